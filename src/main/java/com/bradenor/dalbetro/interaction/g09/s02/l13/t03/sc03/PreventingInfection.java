/*
 * A libGDX lesson screen about preventing infection. create loads every texture, font and actor
 * and wires two buttons to the shared TweenManager; render advances that manager each frame and
 * draws in layers: background sprite, header band, stage, then overlay text and icons. The top
 * button collapses the vaccine view and grows eight prevention groups in staggered pairs. The
 * bottom button collapses those groups, grows a vaccine heading with six rows, and shows a
 * step-by-step explainer. Touches reach the stage only after the narration track finishes, and
 * dispose frees everything that loadTexture created.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc03;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class PreventingInfection extends ApplicationAdapter {
    public  SpriteBatch batch;
    public Sprite bgSprite;

    public TweenManager tweenManager;
    public OrthographicCamera orthoCamera;

    public BitmapFont bitmapFont18Bold, bitmapFont16Bold;
    public BitmapFont bitmapFontRegular24, bitmapFontRegular16;

    public ShapeRenderer shapeRenderer;
    public Sprite reduceSpraedSprite;

    public Sprite tratingInfeSprite;

    public Color bgColor;

    public Music startMusic;

    public Sprite immunizationSprite;

    /**
     * Sixteen textures in load order. Indices 0 to 7 are the icons of the eight prevention groups,
     * and the whole array goes to HowImmunization together with stringArray.
     */
    public Array <Texture> textureArray = new Array<Texture>();
    public Array <String> stringArray = new Array<String>();

    public Stage stage;

    /**
     * Holds exactly the textures created through loadTexture, so that dispose can walk this list
     * and free them.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960 by 540 view centred at (480, 270) puts world (0, 0) at the bottom-left corner, so
        // every position below is in pixels of a 960 x 540 layout with y growing upward.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        //PreRequisites
        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // Used by render as the clear colour behind everything else.
        bgColor = Color.valueOf("FDF0BB");

        SpriteAccessor spriteAccessor = new SpriteAccessor();
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
        Tween.registerAccessor(Group.class, groupAccessor);
        ActorAccessor actorAccessor = new ActorAccessor();
        Tween.registerAccessor(Actor.class, actorAccessor);

        // The background sprite is drawn first in render, so everything else appears on top of it.
        bgSprite = new Sprite(loadTexture("t3_02_25"));    //bg
        bgSprite.setPosition(2, 2);

        // These three sprites are drawn after the stage in render, so they sit above every actor.
        // This one is in the blue header band, which starts at y 475; the other two are in the
        // right-hand button column, which spans x 810 to 960.
        tratingInfeSprite = new Sprite(loadTexture("t3_03_01"));
        tratingInfeSprite.setPosition(346, 490);

        reduceSpraedSprite = new Sprite(loadTexture("t3_03_02"));
        reduceSpraedSprite.setPosition(864, 364);

        immunizationSprite = new Sprite(loadTexture("t3_03_03"));
        immunizationSprite.setPosition(866, 102);

        //Textures
        for (int i = 1; i < 7; i++) {
            // With i from 1 to 6, i + 3 runs from 4 to 9 and is appended to the prefix, giving
            // t3_03_04 up to t3_03_09 at indices 0 to 5.
            Texture texture = loadTexture(ViewHelper.newBuilderWithString("t3_03_0").append(i+3).toString());
            textureArray.add(texture);
        }

        for (int i = 10; i < 17; i++) {
            // Gives t3_03_10 to t3_03_16 at indices 6 to 12.
            Texture texture = loadTexture(ViewHelper.concatStringInt("t3_03_", i));
            textureArray.add(texture);
        }

        // Indices 13 to 15. t3_03_14 is loaded here a second time as its own Texture, and that
        // copy is also tracked for disposal.
        textureArray.add(loadTexture("t3_03_14"));
        textureArray.add(loadTexture("t3_03_17"));
        textureArray.add(loadTexture("t3_02_21"));

        //Strings
        stringArray.add("A weak or dead form of \n" +
                "microorganism is injected in \n" +
                "a healthy body.");

        // Together with the caption above, stringArray holds seven captions in order; the explicit
        // newlines set where each caption breaks.
        stringArray.add("The host body takes note of the \n" +
                "antigen or layer of protein outside \n" +
                "the body of the microorganism.");

        stringArray.add("Antibodies are released by \n" +
                "white blood cells.");


        stringArray.add("Antibodies bind with the antigens \n" +
                "to make them inactive. The action \n" +
                "stays in the memory of white blood \n" +
                "cells.");


        stringArray.add("Next time a strong microorganism \n" +
                "attacks the body.");


        stringArray.add("White blood cells recognise the \n" +
                "antigen and release the same \n" +
                "antibody as registered in \n" +
                "their memory.");


        stringArray.add("Antibodies bind with the antigens \n" +
                "of healthy microorganism, making \n" +
                "it ineffective.");

        //RegionDrawable
        TextureRegionDrawable upDrawable = new TextureRegionDrawable(createPixmap(150, 237, Color.valueOf("3949ab"), 1));
        TextureRegionDrawable downDrawable = new TextureRegionDrawable(createPixmap(150, 237, Color.valueOf("ff4081"), 1));
        TextureRegionDrawable checkDrawable = new TextureRegionDrawable(createPixmap(150, 237, Color.valueOf("ff4081"), 1));

        // The up state is blue, while the down and checked states share the same pink fill, so a
        // checked button looks pressed. Each fill is 150 x 237, matching the two buttons stacked
        // at y 238 and y 0 in the column from x 810 to 960.
        TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(upDrawable, downDrawable, checkDrawable, bitmapFontRegular16);
        // The button text is empty; render draws the column titles over the same area instead.
        final TextButton whichButton = ViewHelper.createButtonAt("", buttonStyle, 810, 238);
        final TextButton howButton = ViewHelper.createButtonAt("", buttonStyle, 810, 0);

        // The group allows only one checked button at a time, and uncheckAll leaves both unchecked
        // at start.
        final ButtonGroup <TextButton> buttonGroup = new ButtonGroup<TextButton>();
        buttonGroup.add(whichButton);
        buttonGroup.add(howButton);
        buttonGroup.uncheckAll();

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular16, Color.WHITE);

        // The left column is at x 15, with rows 101 px apart from y 316 down to y 13.
        final PreventingInfectionGrp airGrp = new PreventingInfectionGrp(textureArray.get(0), 20, 18, labelStyle, "Air");
        airGrp.setPosition(15, 316);

        final PreventingInfectionGrp waterGrp = new PreventingInfectionGrp(textureArray.get(1), 24, 18, labelStyle, "Water");
        waterGrp.setPosition(15, 215);

        final PreventingInfectionGrp vectorGrp = new PreventingInfectionGrp(textureArray.get(2), 5, 2, labelStyle, "Vector");
        vectorGrp.setPosition(15, 114);

        final PreventingInfectionGrp contactGrp = new PreventingInfectionGrp(textureArray.get(3), 20, 24, labelStyle, "Direct and indirect contact");
        contactGrp.setPosition(15, 13);

        //How Actors Prevention
        final PreventingInfectionGrp livingGrp = new PreventingInfectionGrp(textureArray.get(4), 20, 18, labelStyle, "Living in uncrowded \n" +
                "living conditions");
        // The right column is 392 px to the right of the left one and uses the same four row
        // heights.
        livingGrp.setPosition(15 + 392, 316);

        final PreventingInfectionGrp drinkingGrp = new PreventingInfectionGrp(textureArray.get(5), 24, 8, labelStyle, "Safe drinking water for \n" +
                "all sections of society");
        drinkingGrp.setPosition(15 + 392, 215);

        final PreventingInfectionGrp environmentGrp = new PreventingInfectionGrp(textureArray.get(6), 24, 18, labelStyle, "Clean environment, proper disposal \n" +
                "of garbage and no stagnant water");
        environmentGrp.setPosition(15 + 392, 114);

        PreventingInfectionGrp hygieneGrp = new PreventingInfectionGrp(textureArray.get(7), 20, 8, labelStyle, "Personal and public hygiene");
        hygieneGrp.setPosition(15 + 392, 13);

        //Images and Label
        Texture texture = TextureUtil.createTexture(790 - 400, 50, Color.valueOf("fd669a"), 1);
        // Both header images share this one 390 x 50 texture (790 - 400 = 390): the How header
        // sits at x 407 and the Which header at x 15.
        final Image howImage = new Image(texture);
        howImage.setPosition(15 + 392, 415);
        howImage.setVisible(false);

        // The header label and image stay hidden until either button's touchUp shows both headers.
        final Label howLabel = new Label("How?", labelStyle);
        howLabel.setBounds(15 + 392, 415, 790 - 400, 50);
        howLabel.setAlignment(Align.center);
        howLabel.setVisible(false);

        final Image whichImage = new Image(texture);
        whichImage.setPosition(15, 415);
        whichImage.setVisible(false);

        final Label whichLabel = new Label("Which?", labelStyle);
        whichLabel.setBounds(15, 415, 790 - 400, 50);
        whichLabel.setAlignment(Align.center);
        whichLabel.setVisible(false);

        final Group immunizationGrp = new Group();
        // The pink bar is added to the group first and the label after it, so the text draws on
        // top of the bar.
        Image labelImage = new Image(TextureUtil.createTexture(790 - 400, 50, Color.valueOf("ff4081"), 1));
        Label immunLabel = ViewHelper.addActorAndCreateLabel(immunizationGrp, labelImage, "Vaccines for \n" +
                "immunization are available for:", labelStyle);

        immunLabel.setBounds(0, 0, 790 - 400, 50);
        immunLabel.setColor(Color.WHITE);
        immunLabel.setAlignment(Align.center);

        immunizationGrp.addActor(immunLabel);
        // The heading sits at y 365, just above the first vaccine row at 315. scaleY 0 hides it
        // until startTweenImmun runs. The origin (195, 50) is the top middle of the 390 x 50 bar,
        // so scaling in y grows it downward from its top edge.
        immunizationGrp.setPosition(15, 315 + 50);
        immunizationGrp.setScaleY(0);
        immunizationGrp.setOrigin(200 - 5, 50);

        final WhichImmunization diptheriaImmun = new WhichImmunization(labelStyle, "Diphtheria");
        // The vaccine rows are 51 px apart, stepping from y 315 down to y 60.
        diptheriaImmun.setPosition(15, 315);

        final WhichImmunization tetanusImmun = new WhichImmunization(labelStyle, "Tetanus");
        tetanusImmun.setPosition(15, 264);

        final WhichImmunization whoopingImmun = new WhichImmunization(labelStyle, "Whooping cough");
        whoopingImmun.setPosition(15, 213);

        final WhichImmunization measlesImmun = new WhichImmunization(labelStyle, "Measles");
        measlesImmun.setPosition(15, 162);

        final WhichImmunization hepatitisImmun = new WhichImmunization(labelStyle, "Hepatitis A and B");
        hepatitisImmun.setPosition(15, 111);

        final WhichImmunization polioImmun = new WhichImmunization(labelStyle, "Polio");
        polioImmun.setPosition(15, 60);

        // Receives the full texture and caption arrays and stays hidden until the bottom button is
        // released.
        final HowImmunization howImmun = new HowImmunization(textureArray, stringArray, labelStyle);
        howImmun.setVisible(false);

        //Adding actors to stage
        stage.addActor(whichButton); stage.addActor(howButton);
        // Actors draw in the order they are added, so later ones cover earlier ones; howImmun,
        // added last, covers everything beneath it when visible.
        stage.addActor(howImage);
        stage.addActor(whichImage);
        stage.addActor(howLabel); stage.addActor(whichLabel);
        stage.addActor(airGrp); stage.addActor(waterGrp); stage.addActor(vectorGrp); stage.addActor(contactGrp);
        stage.addActor(livingGrp); stage.addActor(drinkingGrp); stage.addActor(environmentGrp); stage.addActor(hygieneGrp);
        stage.addActor(immunizationGrp);
        stage.addActor(diptheriaImmun); stage.addActor(tetanusImmun);
        stage.addActor(whoopingImmun); stage.addActor(measlesImmun);
        stage.addActor(hepatitisImmun);
        stage.addActor(polioImmun);
        stage.addActor(howImmun);

        whichButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // scene2d sends touchUp only to a listener whose touchDown returned true, so this
                // return value is what lets the release handler run.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Stops any timeline still running from an earlier press, so that two sequences
                // never drive the same actors at once.
                tweenManager.killAll();

                howImage.setVisible(true); howLabel.setVisible(true);
                whichImage.setVisible(true); whichLabel.setVisible(true);

                howImmun.setVisible(false);

                // Collapses the vaccine heading and rows so the vaccine view disappears before
                // startTween brings in the eight groups.
                diptheriaImmun.setScaleY(0.0f);
                tetanusImmun.setScaleY(0.0f);
                whoopingImmun.setScaleY(0.0f);
                measlesImmun.setScaleY(0.0f);
                hepatitisImmun.setScaleY(0.0f);
                polioImmun.setScaleY(0.0f);
                immunizationGrp.setScaleY(0.0f);

                startTween(airGrp, livingGrp, waterGrp, drinkingGrp, vectorGrp, environmentGrp, contactGrp, hygieneGrp);
            }
        });

        howButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Same reset as the other button: any running timeline is dropped before the
                // scales change.
                tweenManager.killAll();

                whichImage.setVisible(true); whichLabel.setVisible(true);
                howImage.setVisible(true); howLabel.setVisible(true);

                // Collapses all eight prevention groups; startTweenImmun then grows the heading
                // and the six rows back one after another.
                airGrp.setScaleY(0); waterGrp.setScaleY(0); vectorGrp.setScaleY(0); contactGrp.setScaleY(0);
                livingGrp.setScaleY(0); drinkingGrp.setScaleY(0); environmentGrp.setScaleY(0); hygieneGrp.setScaleY(0);

                startTweenImmun(immunizationGrp, diptheriaImmun, tetanusImmun, whoopingImmun, measlesImmun, hepatitisImmun, polioImmun);

                howImmun.setVisible(true);
            }
        });

        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_t3_03"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l13_t3_03");

        // Input is handed to the stage only when the narration ends, so touches on the buttons do
        // nothing while it plays.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        // Stops the narration and releases the player when the screen is destroyed, separately
        // from dispose.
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
     * Fills a Pixmap with one colour on the CPU and uploads it into a new Texture. The Pixmap is
     * then disposed at once, because the Texture keeps its own copy. alpha replaces the colour's
     * own alpha. The returned region covers the whole texture, and the caller owns that texture.
     */
    public static TextureRegion createPixmap(int width, int height, Color color, float alpha){
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r, color.g, color.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);

        Texture textureSolid = new Texture(pixmap);
        TextureRegion textureRegion = new TextureRegion(textureSolid);

        pixmap.dispose();

        return textureRegion;
    }

    /**
     * Blending is enabled so the filled shapes mix with what is already drawn. The projection uses
     * the same camera as the batch, so both share one coordinate space.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("2196f3"));    //blue color
        // A 65 px blue band covers the top of the view from y 475 to 540, with two 1 px lines of
        // different shades at y 474 and 473 just below it.
        shapeRenderer.rect(0, 475, 960, 65);

        shapeRenderer.setColor(Color.valueOf("988E75"));
        shapeRenderer.rect(0, 474, 960, 1);

        shapeRenderer.setColor(Color.valueOf("B4A87E"));
        shapeRenderer.rect(0, 473, 960, 1);
        shapeRenderer.end();
    }

    /**
     * Builds two regular fonts (16 and 24) and two bold fonts (18 and 16), each with linear
     * filtering.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        // One parameter object is reused for all four fonts; only size changes before each
        // generateFont call, so each font is rendered at the size set just before it.
        fontParameter.size = 16;
        bitmapFontRegular16 = fontGenerator.generateFont(fontParameter);
        bitmapFontRegular16.setColor(Color.WHITE);
        bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontParameter.size = 24;
        bitmapFontRegular24 = fontGenerator.generateFont(fontParameter);
        bitmapFontRegular24.setColor(Color.WHITE);
        bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        fontParameter.size = 18;
        bitmapFont18Bold = boldFontGenerator.generateFont(fontParameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFont18Bold);
        bitmapFont18Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontParameter.size = 16;
        bitmapFont16Bold = boldFontGenerator.generateFont(fontParameter);
        ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFont16Bold);

        // This call sets the last font's filter and also receives both generators. It must stay
        // after every generateFont call, since those need the generators.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFont16Bold.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, fontGenerator, boldFontGenerator);
    }

    /**
     * Loads a texture by name through ResourceUtil, turns on linear filtering so scaled drawing
     * stays smooth, and records the texture for dispose.
     */
    private Texture loadTexture (String file) {
        Texture texture = new Texture(ResourceUtil.getTextureFile(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Builds a sequence of four parallel blocks, each pairing a left-column group with the
     * right-column group in the same row, so the rows appear top to bottom. In the first block,
     * each pushPause inside the parallel section is a 0.5 s child, so that block lasts 0.5 s even
     * though each tween takes 0.3 s.
     */
    private void startTween(final Group whichGroup1, final Group howGroup1, final Group whichGroup2, final Group howGroup2,
                            final Group whichGroup3, final Group howGroup3, final Group whichGroup4, final Group howGroup4) {

        Timeline timeline = Timeline.createSequence();
        timeline.beginParallel();
        // Every group is driven with tween type 3 to the target (1, 1).
        timeline.push(Tween.to(whichGroup1, 3, 0.3f).target(1, 1));
        timeline.pushPause(0.5f);
        timeline.push(Tween.to(howGroup1, 3, 0.3f).target(1, 1));
        timeline.pushPause(0.5f);
        timeline.end();

        timeline.beginParallel();
        ViewHelper.addTweenPairDelayOnly(whichGroup2, 3, 0.3f, 1, 1, timeline, 0.5f);
        timeline.push(Tween.to(howGroup2, 3, 0.3f).target(1, 1));
        timeline.pushPause(0.5f);
        timeline.end();

        timeline.beginParallel();
        ViewHelper.addTweenPairDelayOnly(whichGroup3, 3, 0.3f, 1, 1, timeline, 0.5f);
        timeline.push(Tween.to(howGroup3, 3, 0.3f).target(1, 1));
        timeline.pushPause(0.5f);
        timeline.end();

        timeline.beginParallel();
        ViewHelper.addTweenPairDelayOnly(whichGroup4, 3, 0.3f, 1, 1, timeline, 0.5f);
        timeline.push(Tween.to(howGroup4, 3, 0.3f).target(1, 1));
        timeline.pushPause(0.5f);
        timeline.end();

        timeline.start(tweenManager);
    }

    /**
     * Builds one sequence: the heading first, then the six rows in the order given. The delay
     * argument is 0.3 after the heading and 0.2 after each row, except the last row, which uses
     * the variant with no delay.
     */
    private void startTweenImmun (final Group immunGrp, final Group itemGrp1, final Group itemGrp2,
                                  final Group itemGrp3, final Group itemGrp4, final Group itemGrp5, final Group itemGrp6) {
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenPairDelayOnly(immunGrp, 3, 0.3f, 1, 1, timeline, 0.3f);
        ViewHelper.addTweenPairDelayOnly(itemGrp1, 3, 0.3f, 1, 1, timeline, 0.2f);
        ViewHelper.addTweenPairDelayOnly(itemGrp2, 3, 0.3f, 1, 1, timeline, 0.2f);
        ViewHelper.addTweenPairDelayOnly(itemGrp3, 3, 0.3f, 1, 1, timeline, 0.2f);
        ViewHelper.addTweenPairDelayOnly(itemGrp4, 3, 0.3f, 1, 1, timeline, 0.2f);
        ViewHelper.addTweenPairDelayOnly(itemGrp5, 3, 0.3f, 1, 1, timeline, 0.2f);
        ViewHelper.addTweenPairOnly(itemGrp6, 3, 0.3f, 1, 1, timeline);

        timeline.start(tweenManager);
    }

    @Override
    public void render() {
        // The tweens advance before anything is drawn, so the values changed this frame show in
        // the same frame.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The first batch pass draws only the background sprite, so drawBg and the stage paint
        // over it.
        batch.setProjectionMatrix(orthoCamera.combined);
        batch.begin();
        bgSprite.draw(batch);
        batch.end();

        drawBg();

        // The stage draws before act, so actors appear with the state from the previous frame's
        // act.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // A second batch pass after the stage puts the titles and icons above every actor.
        batch.begin();
        // halign 1 centres "Prevention" in a 960 px wide box starting at x 22.
        bitmapFontRegular24.draw(batch, "Prevention", 22, 516, 960, 1, false);
        // The 150 px width (790 - 640) matches the button width, so this title is centred over the
        // top button, whose area runs from y 238 to 475.
        bitmapFont16Bold.draw(batch, "Reduce the \n" +
                "spread", 6 + 810, 340, 790 - 640, Align.center, false);
        // This title is centred in the same way over the bottom button, which runs from y 0 to
        // 237.
        bitmapFont16Bold.draw(batch, "Immunization", 5 + 805, 90, 790 - 640, Align.center, false);

        tratingInfeSprite.draw(batch);
        reduceSpraedSprite.draw(batch);
        immunizationSprite.draw(batch);
        batch.end();

        // Take a screenshot when one is requested
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, so each request produces one capture;
            // postRunnable runs the capture on the render thread after this frame.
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
        // Each font owns its own glyph textures, so all four fonts are disposed individually.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular16.dispose();
        bitmapFontRegular24.dispose();
        bitmapFont18Bold.dispose();
        bitmapFont16Bold.dispose();
        startMusic.dispose();
        // Frees every texture loaded through loadTexture, then empties the list so that it no
        // longer refers to disposed textures.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
