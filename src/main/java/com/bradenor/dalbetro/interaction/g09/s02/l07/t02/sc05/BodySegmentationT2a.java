/*
 * Runs a sorting exercise on a fixed 960 by 540 camera: ten organism cards are shuffled and slide
 * up one at a time from below the screen, and the learner taps a card's button and then the left
 * (Monera, id 1) or right (Protista, id 2) zone. create builds the fonts, sounds, cards, zones and
 * listeners, and startTween drives each step through the shared TweenManager that render advances
 * every frame. A right choice leaves a colored frame in the next free two-column slot of that zone
 * and removes the card. A wrong one shakes the frame and, through validationInvalid and
 * validationValid, sends the card to the back of the queue. When no cards remain, a Well Done
 * label animates in; input reaches the stage only after the opening music finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc05;

import aurelienribon.tweenengine.Timeline;

import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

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

public class BodySegmentationT2a extends ApplicationAdapter {

    public Stage stage;
    public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    /**
     * Built in loadFont; the two size-18 fonts are separate instances because each label style
     * here takes its color from its own font.
     */
    public BitmapFont bitmapFontLight40, bitmapFontLight24, bitmapFontRegular16, bitmapFontRegular18, bitmapFontRegular18White;
    public Color bgColor;
    /**
     * Queue of cards still to sort; the card at currentIndex is the one on screen, correct cards
     * are removed and wrong ones rotated to the end.
     */
    public ArrayList<ItemPropertiesT2a> propertiesItemList = new ArrayList<ItemPropertiesT2a>();
    /**
     * Frames placed in the zones, in placement order; the last entry is the frame being judged.
     */
    public ArrayList<Group> propertiesItemFrmList = new ArrayList<Group>();
    /**
     * currentIndex is never changed in the shown code, so index 0 is always the active card.
     */
    public int currentIndex = 0, currentFrmIndex = 0;
    public Label wellDoneLabel;
    public Sound negativeSound, positiveSound, wellDoneSound;
    public Music startMusic;
    public Actor moneraButton, protistaButton;
    public TweenManager tweenManager;
    /**
     * Per-zone counts of correctly placed cards and the current row; the count's parity picks the
     * column, and every second match moves to the next row.
     */
    public int itemInMonera = 0, itemInProtista = 0, rowCountInMonera = 0, rowCountInProtista = 0;
    /**
     * Static style with transparent up and down images and a 70% opaque blue checked image; its
     * three textures are freed in dispose.
     */
    public static ImageButton.ImageButtonStyle shortButtonStyle;


    /**
     * Every texture made by loadTexture, so dispose can release them all.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {

        // The camera is centered on half its size, putting the origin at the bottom-left corner;
        // every coordinate below uses this 960 by 540 space.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960 / 2, 540 / 2, 0);
        orthoCamera.update();
        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();
        // Fonts must exist before the label styles below read them.
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        bgColor = Color.valueOf("5D4136");


        final SpriteAccessor spriteAccessor = new SpriteAccessor();
        // Tween.to looks up an accessor by the target's class, so these registrations must run
        // before any tween starts; cards and frames are animated as Groups.
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
        Tween.registerAccessor(Group.class, groupAccessor);


        Label.LabelStyle labelStyle18Regular = new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
        final Label.LabelStyle labeStyle18RegularWhite = new Label.LabelStyle(bitmapFontRegular18White, bitmapFontRegular18White.getColor());
        Label.LabelStyle labelStyle16Regular = new Label.LabelStyle(bitmapFontRegular16, bitmapFontRegular16.getColor());
        Label.LabelStyle labelStyle40Light = new Label.LabelStyle(bitmapFontLight40, bitmapFontLight40.getColor());
        // The label spans the bottom 160-pixel band; its near-zero font scale hides it until the
        // closing tween in startTween takes it toward (1, 1).
        wellDoneLabel = new Label("Well Done!", labelStyle40Light);
        wellDoneLabel.setBounds(0, 0, 960, 160);
        wellDoneLabel.setAlignment(Align.center);
        wellDoneLabel.setFontScale(0.0001f);


        shortButtonStyle = new ImageButton.ImageButtonStyle();
        // Up and down images have alpha 0, so only the checked state shows, as a 136 by 136 blue
        // square at 70% opacity.
        shortButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(createPixmap(136, 136, Color.BLACK, 0)));
        shortButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(createPixmap(136, 136, Color.BLACK, 0)));
        shortButtonStyle.imageChecked = new TextureRegionDrawable(new TextureRegion(createPixmap(136, 136, Color.valueOf("3BB9FF"), 0.7f)));


        // The ten cards must exist before the loop that adds them to the stage and before any zone
        // listener reads propertiesItemList.
        addBellowItem(labelStyle16Regular, labelStyle18Regular);

        // Zones are invisible Actors that only catch touches: the left and right halves from y 160
        // to the top, covering each colored panel and its title band.
        moneraButton = new Actor();
        moneraButton.setBounds(0, 160, 479, 380);
        protistaButton = new Actor();
        protistaButton.setBounds(480, 160, 480, 380);


        // Input stays off until this clip completes, then the stage becomes the input processor,
        // so nothing can be tapped during the intro.
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_2_a_38"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l07_2_a_38");
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_flyback"));
        positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_success"));
        wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t03_sc07_welldone"));


        // touchDown returns true because scene2d sends touchUp only to a listener that accepted
        // the touchDown.
        moneraButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Acts only if the on-screen card's button is checked, meaning the card was tapped
                // first; otherwise the tap on the zone does nothing.
                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
                    // Both zones stay disabled until a card's button is tapped again, so one card
                    // cannot be dropped twice.
                    moneraButton.setTouchable(Touchable.disabled);
                    protistaButton.setTouchable(Touchable.disabled);


                    // The frame is built before the answer is checked, from a new Image sharing
                    // the card's drawable, the header split by getSubString, and the Monera pink.
                    propertiesItemFrmList.add(new BodySegmentationFrameT2a(new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()), new Label(getSubString((CharSequence) (((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText())), labeStyle18RegularWhite), Color.valueOf("EC407A")));

                    // The slot comes from counts of correct cards only, so a rejected frame reuses
                    // the same slot: an even count gives x 0, an odd one x 234, and each row sits
                    // 88 lower, e.g. the third match lands at (0, 270).
                    if (itemInMonera % 2 == 0)
                        ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(0, 358 - rowCountInMonera * 88);
                    else
                        ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(234, 358 - rowCountInMonera * 88);

                    ((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(112, 40);

                    // The frame is shown before the check below, so a wrong one can be shaken in
                    // place by validationInvalid.
                    stage.addActor((Actor) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));

                    // The card goes back below the screen in both outcomes; startTween later
                    // raises the next one.
                    propertiesItemList.get(currentIndex).setPosition(270, -160);
                    // id 1 marks a Monera card; counts rise only on a match, and every second
                    // match starts a new row.
                    if (propertiesItemList.get(currentIndex).id == 1) {
                        itemInMonera++;
                        if (itemInMonera % 2 == 0)
                            rowCountInMonera++;
                        // Removing the card shifts the next one into currentIndex, which
                        // startTween then animates.
                        propertiesItemList.remove(currentIndex);

                        startTween(currentIndex);

                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0.0f);
                    } else {
                        // Wrong zone: the frame stays in the list for validationInvalid to shake
                        // and then retire.
                        validationInvalid();
                    }
                }
            }
        });

        // Mirrors the Monera listener for the right zone, with id 2, blue frames and columns at x
        // 480 and 714.
        protistaButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
                    ((ImageButton) propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
                    moneraButton.setTouchable(Touchable.disabled);
                    protistaButton.setTouchable(Touchable.disabled);


                    propertiesItemFrmList.add(new BodySegmentationFrameT2a(new Image(((Image) propertiesItemList.get(currentIndex).findActor("IMAGE")).getDrawable()), new Label(getSubString((CharSequence) (((Label) propertiesItemList.get(currentIndex).findActor("HEADER")).getText())), labeStyle18RegularWhite), Color.valueOf("039BE6")));

                    // Same parity rule shifted by 480: an even count gives x 480, an odd one x
                    // 714, rows 88 apart from y 358.
                    if (itemInProtista % 2 == 0)
                        (ViewHelper.getListItemOffset(propertiesItemFrmList, -1)).setPosition(480, 358 - rowCountInProtista * 88);
                    else
                        (ViewHelper.getListItemOffset(propertiesItemFrmList, -1)).setPosition(714, 358 - rowCountInProtista * 88);

                    ViewHelper.getListItemOffset(propertiesItemFrmList, -1).setOrigin(112, 40);

                    stage.addActor((Actor) ViewHelper.getListItemOffset(propertiesItemFrmList, -1));

                    propertiesItemList.get(currentIndex).setPosition(270, -160);
                    if (propertiesItemList.get(currentIndex).id == 2) {
                        itemInProtista++;
                        if (itemInProtista % 2 == 0)
                            rowCountInProtista++;

                        // Six cards carry id 2, so the sixth match ends the Protista column; the
                        // count is held at 6 and the row stepped back, e.g. going from 5 to 6
                        // raises the row from 2 to 3 and this returns it to 2.
                        if (itemInProtista >= 6) {
                            itemInProtista = 6;
                            rowCountInProtista--;
                        }

                        propertiesItemList.remove(currentIndex);

                        // currentIndex is still 0, so this animates the card that moved to the
                        // front.
                        startTween(currentIndex);

                        ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0.0f);
                    } else {
                        validationInvalid();
                    }
                }
            }
        });

        // Zones start disabled; only a tap on a card's button enables them.
        moneraButton.setTouchable(Touchable.disabled);
        protistaButton.setTouchable(Touchable.disabled);

        stage.addActor(wellDoneLabel);

        // Each card joins the stage and its button's touchUp unlocks both zones; the ImageButton's
        // own click handling toggles its checked state, which the zone listeners then read.
        for (int i = 0; i < propertiesItemList.size(); i++) {
            stage.addActor(propertiesItemList.get(i));
            propertiesItemList.get(i).findActor("BUTTON").addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    Gdx.app.log("arv", "BUTTON");
                    moneraButton.setTouchable(Touchable.enabled);
                    protistaButton.setTouchable(Touchable.enabled);
                }
            });
        }

        // Zones are added after the cards, so they sit above them in draw and hit order.
        stage.addActor(moneraButton);
        stage.addActor(protistaButton);

        Label.LabelStyle labelStyle18 = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        // The header bar sits at y 490 (960 - 470) and is moved by startHeaderTween.
        Group group = getHeaderBar(Color.valueOf("795547"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyle18, "Differentiating Monera and Protista");
        group.setPosition(0, 960 - 470);
        stage.addActor(group);
        startHeaderTween(group);
        ResourceUtil.forceGcAndNotify();
        // Shuffled after the cards are on the stage, so only the order in which they rise changes,
        // not their drawing order.
        Collections.shuffle(propertiesItemList);
        // Raises the first card of the shuffled list to (270, 0) after a one-second pause.
        startTween(currentIndex);

    }

    /**
     * Each card gets an image, a header, a description and an id: 1 for the Monera zone, 2 for
     * Protista; four cards use 1 and six use 2, which the Protista cap in create relies on. Every
     * card is parked at (270, -160), below the visible area, until startTween raises it.
     */
    private void addBellowItem(Label.LabelStyle labelStyle16Regular, Label.LabelStyle labelStyle18Regular) {
        propertiesItemList.add(new ItemPropertiesT2a(loadTexture("t2_a_02"), new Label("Amoeba", labelStyle18Regular), new Label("Parasite causing diseases to several vertebrates, has a pseudopod " + "\nto move around, two copies of DNA", labelStyle16Regular), 2));
        this.propertiesItemList.get(0).setPosition(270, -160);

        propertiesItemList.add(new ItemPropertiesT2a(loadTexture("t2_a_03"), new Label("Cyanobacteria or Blue-green algae", labelStyle18Regular), new Label("Single copy of DNA with no nuclear membrane, has chlorophyll " + "\nto produce its own food", labelStyle16Regular), 1));
        this.propertiesItemList.get(1).setPosition(270, -160);

        propertiesItemList
                .add(new ItemPropertiesT2a(loadTexture("t2_a_04"), new Label("Diatom", labelStyle18Regular), new Label("Unicellular autotroph living in water, body made of two overlapping " + "\nhalves, has well defined nucleus", labelStyle16Regular), 2));
        this.propertiesItemList.get(2).setPosition(270, -160);

        propertiesItemList.add(new ItemPropertiesT2a(loadTexture("t2_a_05"), new Label("Euglena", labelStyle18Regular), new Label("Algae with flagella to move around, chloroplast to produce " + "\nits own food, double copies of DNA", labelStyle16Regular), 2));
        this.propertiesItemList.get(3).setPosition(270, -160);

        propertiesItemList
                .add(new ItemPropertiesT2a(loadTexture("t2_a_06"), new Label("Gracilaria", labelStyle18Regular), new Label("Autotroph living in water, has well defined nucleus", labelStyle16Regular), 2));
        this.propertiesItemList.get(4).setPosition(270, -160);

        propertiesItemList
                .add(new ItemPropertiesT2a(loadTexture("t2_a_07"), new Label("Halobacteriales", labelStyle18Regular), new Label("Single celled body, survives in highly saline water, autotroph", labelStyle16Regular), 1));
        this.propertiesItemList.get(5).setPosition(270, -160);

        propertiesItemList
                .add(new ItemPropertiesT2a(loadTexture("t2_a_08"), new Label("Methanococcus", labelStyle18Regular), new Label("Prokaryote, lives in hot and oxygen deprived waters", labelStyle16Regular), 1));
        this.propertiesItemList.get(6).setPosition(270, -160);

        propertiesItemList.add(new ItemPropertiesT2a(loadTexture("t2_a_09"), new Label("Paramecium", labelStyle18Regular), new Label("Moves around with cilia, nucleus has membrane with double " + "\ncopies of DNA", labelStyle16Regular), 2));
        this.propertiesItemList.get(7).setPosition(270, -160);

        propertiesItemList.add(new ItemPropertiesT2a(loadTexture("t2_a_10"), new Label("Plasmodium", labelStyle18Regular), new Label("Unicellular parasite feeding on RBC of mammals, nucleus " + "\nhas nuclear membrane with two copies of DNA", labelStyle16Regular), 2));
        this.propertiesItemList.get(8).setPosition(270, -160);

        propertiesItemList.add(new ItemPropertiesT2a(loadTexture("t2_a_11"), new Label("Salmonella typhimurium", labelStyle18Regular), new Label("Heterotroph causing food poisoning in human being, has single " + "\ncopy of DNA", labelStyle16Regular), 1));
        this.propertiesItemList.get(9).setPosition(270, -160);
    }

    /**
     * With cards left, waits one second and then takes the card at index to (270, 0) over 0.6 s
     * with tween type 1; with none left, locks both zones and eases the Well Done label in,
     * playing its sound when that timeline completes.
     */
    private void startTween(int index) {
        Timeline timeline;
        if (propertiesItemList.size() > 0) {
            timeline = Timeline.createSequence();
            // Leaves a one-second gap after each answer before the next card rises.
            timeline.pushPause(1);
            Tween tween = Tween.to(propertiesItemList.get(index), 1, 0.6f);
            tween.target(270, 0);
            timeline.push(tween);
        } else {
            moneraButton.setTouchable(Touchable.disabled);
            protistaButton.setTouchable(Touchable.disabled);
            TweenCallback tc = new TweenCallback() {
                @Override
                public void onEvent(int type, BaseTween<?> source) {
                    ResourceUtil.playSound(wellDoneSound, "cbse_g09_s02_l07_t03_sc07_welldone", 0.0f);
                }
            };

            timeline = Timeline.createSequence();

            Tween tween = Tween.to(wellDoneLabel, 3, 0.6f);
            tween.ease(Quad.OUT);
            tween.target(1, 1);
            timeline.push(tween);
            // A timeline callback with default triggers fires on completion, so the sound plays
            // after the label's 0.6 s ease-out.
            timeline.setCallback(tc);
        }
        // All timelines share tweenManager, which advances only when render calls update.
        timeline.start(tweenManager);
    }

    /**
     * Wrong-answer path: vibrates for 300 ms, plays the flyback sound, and after 0.1 s shakes the
     * last frame 8 pixels right and back six times, 0.36 s in all, which ends inside the
     * one-second pause before that frame is tweened toward (0, 0) with type 3 over 0.3 s.
     */
    private void validationInvalid() {
        Gdx.input.vibrate(300);
        ResourceUtil.playSound(negativeSound, "cbse_g09_s02_l07_t01_sc01_flyback", 0.0f);

        ViewHelper.getListItemOffset(propertiesItemFrmList, -1).addAction(Actions.delay(0.1f, Actions.repeat(6, Actions.sequence(Actions.moveBy(8, 0, 0.03f), Actions.moveBy(-8, 0, 0.03f)))));

        // Runs at the end of the timeline; the card must be rotated before startTween reads
        // currentIndex, so the next card, not the rejected one, rises.
        TweenCallback tc = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                validationValid();
                // Only the list entry is removed; since slots come from the counters, the next
                // frame in this zone takes the same position.
                propertiesItemFrmList.remove(propertiesItemFrmList.size() - 1);
                startTween(currentIndex);

            }
        };
        Timeline timeline = Timeline.createSequence();
        timeline.pushPause(1);

        Tween tween = Tween.to(propertiesItemFrmList.get(propertiesItemFrmList.size() - 1), 3, 0.3f);
        tween.target(0, 0);


        timeline.push(tween);
        timeline.setCallback(tc);
        timeline.start(tweenManager);
    }

    /**
     * Moves the current card to the end of the list so a wrongly sorted card returns after the
     * others; with one card left it simply stays at index 0.
     */
    private void validationValid() {
        ItemPropertiesT2a editorFrame1 = this.propertiesItemList.get(currentIndex);
        this.propertiesItemList.remove(currentIndex);
        this.propertiesItemList.add(editorFrame1);
    }


    @Override
    public void render() {
        // Tweens advance first so positions are current before anything is drawn.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        // Panels are filled before the batch draws the column titles over them.
        drawBg();

        batch.begin();
        // Titles are centered in each 480-wide half at y 512, inside the 460 to 540 title bands.
        bitmapFontLight24.draw(batch, "Kingdom Monera", 0, 512, 480, Align.center, false);
        bitmapFontLight24.draw(batch, "Kingdom Protista", 480, 512, 480, Align.center, false);
        batch.end();

        // The stage is drawn before act, so changes made by actions this frame show on the next
        // one.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // One-shot capture: the flag is cleared first so only one screenshot is queued, and
        // postRunnable runs it on the render thread before the next frame.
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
     * Builds a solid width by height texture of the color's RGB with the given alpha in place of
     * the color's own; ViewHelper turns the Pixmap into the returned texture.
     */
    public static Texture createPixmap(int width, int height, Color color, float alpha) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r, color.g, color.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);
        return ViewHelper.createTextureAndDispose(pixmap);
    }


    private void drawBg() {
        // Blending is on so the black strips with alpha 0.2 to 0.5 darken the panels rather than
        // paint them black.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        // Two one-pixel lines at y 158 and 159 split the card band below from the zones.
        shapeRenderer.setColor(Color.valueOf("463730"));
        shapeRenderer.rect(0, 158, 960, 1);

        shapeRenderer.setColor(Color.valueOf("2A1F1D"));
        shapeRenderer.rect(0, 159, 960, 1);

        // Title bands fill y 460 to 540 on each half, under the column titles drawn in render.
        shapeRenderer.setColor(Color.valueOf("AE154D"));
        shapeRenderer.rect(0, 460, 480, 80);

        shapeRenderer.setColor(Color.valueOf("366ECD"));
        shapeRenderer.rect(480, 460, 480, 80);

        // Zone panels fill y 160 to 460, the area where frames are placed.
        shapeRenderer.setColor(Color.valueOf("FF80AB"));
        shapeRenderer.rect(0, 160, 480, 300);

        shapeRenderer.setColor(Color.valueOf("28B6F6"));
        shapeRenderer.rect(481, 160, 480, 300);

        // A faint vertical divider at x 479 between the two zones.
        shapeRenderer.setColor(0, 0, 0, 0.2f);
        shapeRenderer.rect(479, 160, 1, 380);

        // Three lines of rising opacity, 0.3 to 0.5, form a shadow under the title bands.
        shapeRenderer.setColor(0, 0, 0, 0.3f);
        shapeRenderer.rect(0, 460, 960, 1);
        shapeRenderer.setColor(0, 0, 0, 0.4f);
        shapeRenderer.rect(0, 461, 960, 1);
        shapeRenderer.setColor(0, 0, 0, 0.5f);
        shapeRenderer.rect(0, 462, 960, 1);
        shapeRenderer.end();
    }

    /**
     * Builds a 960 by 50 group holding a color strip raised 2 pixels and a centered label, plus a
     * 960 by 16 actor from ViewHelper made with the given texture and placed 14 pixels below the
     * group.
     */
    private Group getHeaderBar(Color color, Texture texture, Label.LabelStyle labelStyle, final String labelText) {
        final Group frmbg = ViewHelper.createGroupWithSize(960f, 50f);
        Actor frmbg2 = new Image(TextureUtil.createTexture(960, 50, color, 1));
        frmbg.addActor(frmbg2);

        frmbg2.setPosition(0, 2);
        Label label = new Label(labelText, labelStyle);
        label.setBounds(0, 0, 960, 50);

        Actor bg2Icon = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, frmbg, label, texture);
        bg2Icon.setSize(960, 16);
        bg2Icon.setPosition(0, -14);
        frmbg.addActor(bg2Icon);

        return frmbg;
    }

    // Breaks the header onto new lines before " B" and " t" so it fits the frame
    private CharSequence getSubString(CharSequence header) {
        // Only the first match of each pattern counts and a match at index 0 is skipped; the
        // newline goes before the space, e.g. "Cyanobacteria or Blue-green algae" becomes
        // "Cyanobacteria or" and " Blue-green algae", and "Salmonella typhimurium" splits at index
        // 10.
        StringBuffer sb = new StringBuffer(header);
        int multiLineIndex = sb.indexOf(" B");
        if (multiLineIndex > 0) {
            sb.insert(multiLineIndex, "\n");
        }

        multiLineIndex = sb.indexOf(" t");
        if (multiLineIndex > 0) {
            sb.insert(multiLineIndex, "\n");
        }

        return sb;
    }


    /**
     * Builds five fonts from two TrueType files, reusing one parameter object and changing its
     * size before each generateFont call; each font's texture gets linear filtering so scaled text
     * stays smooth.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 16;
        bitmapFontRegular16 = freeTypeFontGenerator.generateFont(parameter);
        bitmapFontRegular16.setColor(Color.WHITE);
        bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Size 18 is generated twice so one font can stay yellow and the other white.
        parameter.size = 18;
        bitmapFontRegular18 = freeTypeFontGenerator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.valueOf("ffe500"));
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bitmapFontRegular18White = freeTypeFontGenerator.generateFont(parameter);
        bitmapFontRegular18White.setColor(Color.WHITE);
        bitmapFontRegular18White.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator lightFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Light.ttf"));
        parameter.size = 24;
        bitmapFontLight24 = lightFontGenerator.generateFont(parameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFontLight24);
        bitmapFontLight24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        parameter.size = 40;
        bitmapFontLight40 = lightFontGenerator.generateFont(parameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFontLight40);
        // This call also receives both generators, so every font must be generated before it.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontLight40.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, freeTypeFontGenerator, lightFontGenerator);
    }

    /**
     * Loads a PNG by name through ResourceUtil, applies linear filtering and records it in
     * loadedTextures so dispose frees it.
     */
    private Texture loadTexture(String name) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Starts a parallel timeline that waits 4 seconds and then runs what
     * ViewHelper.addTweenPairOnly adds for the header group: tween type 1 over 0.5 s with the
     * values 0 and 600.
     */
    private void startHeaderTween(Group frame) {
        BaseTween headerTween = Timeline.createParallel();
        headerTween.delay(4f);
        Timeline timeline = (Timeline) headerTween;

        ViewHelper.addTweenPairOnly(frame, 1, 0.5f, 0, 600, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Frees the stage, batch, renderer, fonts, audio and tracked textures; the button style's
     * three textures are freed separately because they come from createPixmap, not loadTexture.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular16.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular18White.dispose();
        bitmapFontLight24.dispose();
        bitmapFontLight40.dispose();
        startMusic.dispose();
        negativeSound.dispose();
        positiveSound.dispose();
        wellDoneSound.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        ((TextureRegionDrawable) shortButtonStyle.imageUp).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) shortButtonStyle.imageDown).getRegion().getTexture().dispose();
        ((TextureRegionDrawable) shortButtonStyle.imageChecked).getRegion().getTexture().dispose();
    }
}
