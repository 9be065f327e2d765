/*
 * Builds one interactive screen that compares the benefits and limitations of four energy sources.
 * create loads the fonts and textures, builds four radio buttons and a Benefits/Limitations pair
 * of text buttons, starts the narration, and gives input to the stage when the narration ends.
 * Tapping a source stores its id in buttonId and slides the text-button pair next to that source's
 * row. Tapping Benefits or Limitations stores its id in subButtonId. Each frame, render reads both
 * ids to choose which bullet list to draw, then draws the stage, and then draws the source icons
 * and captions on top of the buttons.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t03.sc08;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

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
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class NonConventionalSourceOfEnergy extends ApplicationAdapter {
    /**
     * Regular 18 is the dark body text, the white copy is used only for the header title, regular
     * 24 is used for the start instructions, and bold 16 is used for the button text and source
     * captions.
     */
    public BitmapFont bitmapFontRegular18, bitmapFontRegular18White;
    public BitmapFont bitmapFontRegular24;
    public BitmapFont bitmapFontBold16;

    /**
     * Narration started in create; input reaches the stage only from its completion listener.
     */
    public Music startMusic;
    public TweenManager tweenManager;
    public OrthographicCamera orthoCamera;

    public ShapeRenderer shapeRenderer;
    public SpriteBatch batch;
    public Stage stage;
    /**
     * buttonId is 0 until a source is tapped, then 1 to 4 (sun, sea, geothermal, nuclear);
     * subButtonId is 0 until a tab is tapped, then 1 for Benefits or 2 for Limitations. render
     * branches on both every frame.
     */
    public int buttonId, subButtonId;

    /**
     * bigSprite is the bullet drawn before each main point; rectangleSprite marks each line of a
     * sub-list.
     */
    public Sprite bigSprite, rectangleSprite;
    public Color bgColor;
    /**
     * Target coordinates for the Benefits and Limitations buttons, read by startBtnTween; the x
     * values stay at 760 and only the y values change with the chosen row.
     */
    public float benfitY, limitY;
    public float benefitX, limitX;

    public Button sunButton, seaButton, geoThermalButton, nuclearButton;
    public Sprite sunSprite, seaSprite, geoThermalSprite, nuclearSprite;

    public TextButton benefitTButton, limitationTButton;

    /**
     * Collects every texture created through loadTexture so dispose can free them all in one loop.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    /**
     * Builds everything once: camera, fonts, batch and tween accessors first, then the buttons
     * that need the fonts and textures, then the listeners, and last the narration that unlocks
     * input.
     */
    @Override
    public void create() {
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l14_4"));
        // A 960x540 viewport centred on (480, 270) makes world coordinates run from 0 to 960 and 0
        // to 540 with the origin at the bottom left, the space that every hard-coded position in
        // this class uses.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("f5e4fd");
        shapeRenderer = new ShapeRenderer();


        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();

        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        //accesor for tween for sprite and group
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class,
                ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class,
                        new SpriteAccessor()));
        //label Accesor
        Tween.registerAccessor(Label.class, labelAccessor);


        // One style object is shared by all four radio buttons; its checked image is what marks
        // the selected source.
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.down = new SpriteDrawable(new Sprite(loadTexture("t3_g")));
        buttonStyle.up = new SpriteDrawable(new Sprite(loadTexture("t3_f")));
        buttonStyle.checked = new SpriteDrawable(new Sprite(loadTexture("t3_h")));

        bigSprite = new Sprite(loadTexture("t3_e"));
        rectangleSprite = new Sprite(loadTexture("t3_i"));
        // Initializing the radio buttons
        sunButton = new Button(buttonStyle);
        sunButton.setPosition(856, 350);
        addListnerOnRadioBtn(sunButton, 1);

        seaButton = new Button(buttonStyle);
        seaButton.setPosition(856, 244);
        addListnerOnRadioBtn(seaButton, 2);

        geoThermalButton = new Button(buttonStyle);
        geoThermalButton.setPosition(856, 138);
        addListnerOnRadioBtn(geoThermalButton, 3);

        nuclearButton = new Button(buttonStyle);
        nuclearButton.setPosition(856, 32);
        addListnerOnRadioBtn(nuclearButton, 4);

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(sunButton);
        buttonGroup.add(seaButton);
        buttonGroup.add(geoThermalButton);
        buttonGroup.add(nuclearButton);
        // Starts with no source shown as selected; after that, the group lets only one radio
        // button be checked at a time.
        buttonGroup.uncheckAll();

        // Each icon is placed inside the area of its radio button; the captions for these icons
        // are drawn in render after the stage.
        sunSprite = new Sprite(loadTexture("t4_d"));
        sunSprite.setPosition(889, 396);
        seaSprite = new Sprite(loadTexture("t4_c"));
        seaSprite.setPosition(892, 296);
        geoThermalSprite = new Sprite(loadTexture("t4_a"));
        geoThermalSprite.setPosition(892, 192);
        nuclearSprite = new Sprite(loadTexture("t4_b"));
        nuclearSprite.setPosition(894, 86);

        // Initializing the TextButton
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        // Each state uses a solid 100x49 texture from TextureUtil rather than loadTexture, so
        // these textures are not in loadedTextures and dispose frees them separately.
        textButtonStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(100, 49, Color.valueOf("1abc9c"), 1f)));
        textButtonStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(100, 49, Color.valueOf("9f6450"), 1f)));
        textButtonStyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(100, 49, Color.valueOf("558b2f"), 1f)));
        textButtonStyle.font = bitmapFontBold16;

        benefitTButton = new TextButton("Benefits",textButtonStyle);
        limitationTButton = ViewHelper.setPositionAndCreateButton(benefitTButton, 860, 403, "Limitations", textButtonStyle);

        limitationTButton.setPosition(860,352);
        // The stored targets start at the sun row's values, the same ones the id 1 branch of the
        // radio listener sets.
        benefitX = 760;
        benfitY = 403;
        limitX = 760;
        limitY = 352;
        ButtonGroup buttonGroup1 = new ButtonGroup();
        buttonGroup1.add(benefitTButton);
        buttonGroup1.add(limitationTButton);
        // As with the radio buttons, neither tab is selected at first, and afterwards only one of
        // the two can be checked.
        buttonGroup1.uncheckAll();

        // touchUp is only the store of the tab id; render picks up the change on the next frame.
        benefitTButton.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                subButtonId = 1;
            }
            @Override
            public boolean touchDown (InputEvent event, float x, float y,int pointer, int button) {
                // Returning true claims the touch, which scene2d needs before it will deliver the
                // matching touchUp to this listener.
                return true;
            }
        });
        limitationTButton.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                subButtonId = 2;
            }
            @Override
            public boolean touchDown (InputEvent event, float x, float y,int pointer, int button) {
                return true;
            }
        });

        stage.addActor(benefitTButton);
        stage.addActor(limitationTButton);
        stage.addActor(sunButton);
        stage.addActor(seaButton);
        stage.addActor(geoThermalButton);
        stage.addActor(nuclearButton);

        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l14_4");
        // The stage becomes the input processor only when the narration finishes, so taps during
        // the narration do not reach the buttons set up above.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });
        // When ResourceUtil reports the screen destroyed, the narration is stopped before
        // ResourceUtil.releaseMediaPlayer is called.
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
     * Attaches the listener that turns a tap on a source button into a new buttonId and a new
     * position for the tab pair. The chosen y values line each tab up with its row: benefit y is
     * the radio button's y plus 53 and limitation y is its y plus 2. For the sea button at y 244
     * these come to 297 and 246.
     */
    private void addListnerOnRadioBtn(final Button button, final int id) {
        button.addListener(new InputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
               // The id is stored first because the branches test buttonId rather than the
               // parameter; any id other than 1 to 3 falls into the last branch and is stored as
               // 4.
               buttonId = id;
                if(buttonId == 1) {
                    benefitX = 760; benfitY = 403; limitX = 760; limitY = 352;buttonId = 1;
                } else if(buttonId == 2) {
                    benefitX = 760; benfitY = 297; limitX = 760; limitY = 246; buttonId = 2;
                } else if(buttonId == 3) {
                    benefitX = 760; benfitY = 191; limitX = 760; limitY = 140;buttonId = 3;
                } else  {
                    benefitX = 760; benfitY = 85; limitX = 760; limitY = 34;buttonId = 4;
                }
                // The tabs jump to 100 units right of the stored targets, and startBtnTween then
                // animates them toward (760, y). For the sea row they jump to (860, 297) and (860,
                // 246) and then move to (760, 297) and (760, 246).
                benefitTButton.setPosition(benefitX+100, benfitY);
                limitationTButton.setPosition(limitX+100, limitY);
                startBtnTween();
            }
            @Override
            public boolean touchDown (InputEvent event, float x, float y,int pointer, int button) {
                return true;
            }
        });
    }

    /**
     * Draws the cream full-screen fill first and the teal header band over it (y 490 to 540),
     * followed by two 1-pixel rules at y 489 and 488 under the band. Blending is turned on so
     * colours with alpha would blend over what is already drawn.
     */
    private  void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("fff3e0"));
        shapeRenderer.rect(0, 0, 960, 540);
        shapeRenderer.setColor(Color.valueOf("00695c"));
        shapeRenderer.rect(0, 490, 960, 50);
        shapeRenderer.setColor(Color.valueOf("787169"));
        shapeRenderer.rect(0, 489, 960, 1);
        shapeRenderer.setColor(Color.valueOf("CBC2B3"));
        shapeRenderer.rect(0, 488, 960, 1);
        shapeRenderer.end();
    }

    private void drawLine() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.end();
    }

    /**
     * One parameter object is reused, so the order of the size changes matters: both 18-size fonts
     * must be generated before size becomes 24, and the bold font is generated from a second
     * generator after size is set to 16.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        freeTypeFontParameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(freeTypeFontParameter);
        bitmapFontRegular18.setColor(Color.valueOf("37474f"));
        // Linear filtering is set on each font's glyph texture so text scaled by the viewport
        // stays smooth.
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bitmapFontRegular18White = generator.generateFont(freeTypeFontParameter);
        bitmapFontRegular18White.setColor(Color.valueOf("ffffff"));
        bitmapFontRegular18White.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        freeTypeFontParameter.size = 24;
        bitmapFontRegular24 = generator.generateFont(freeTypeFontParameter);
        bitmapFontRegular24.setColor(Color.valueOf("37474f"));
        bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator generator2 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        freeTypeFontParameter.size = 16;
        bitmapFontBold16 = generator2.generateFont(freeTypeFontParameter);
        bitmapFontBold16.setColor(Color.WHITE);
        // Sets the filter on the bold font's texture and passes both generators to ViewHelper
        // after the last font has been generated from them.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, generator2, generator);
    }


    /**
     * Loads a PNG by name through ResourceUtil, smooths it with linear filtering, and records it
     * for disposal; every sprite and button image except the tab textures comes through here.
     */
    private Texture loadTexture(String file) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Runs both tab tweens in parallel, so the two buttons move together over 0.2 seconds toward
     * the stored coordinates. The tweens take effect only as render advances tweenManager each
     * frame.
     */
    private void startBtnTween() {
        Timeline timeline = Timeline.createParallel();
        // Uses tween type 1 of the accessor registered for the button's class, with the two
        // targets taken from the fields set by the radio listener.
        Tween tween1 = Tween.to(benefitTButton, 1, 0.20f);
        tween1.target(benefitX,benfitY);
        timeline.push(tween1);
        tween1 = Tween.to(limitationTButton, 1, 0.20f);
        tween1.target(limitX,limitY);
        timeline.push(tween1);

        timeline.start(tweenManager);
    }
    /**
     * Draws a frame in layers: background shapes, header title and the selected bullet list, then
     * the stage's buttons, then icons and captions over the buttons. The ShapeRenderer pass runs
     * before batch.begin because the two cannot be drawing at the same time.
     */
    @Override
    public void render() {
        // Tweens are advanced before anything is drawn, so the tab buttons appear at this frame's
        // positions.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        drawBg();
        batch.begin();

        // The title is centred across the full 960-unit width at y 520, inside the teal header
        // band.
        bitmapFontRegular18White.draw(batch, "Comparing Non-conventional Sources", 0, 520, 960, Align.center, false);

        // The outer branch picks the source and the inner branch picks the tab. If a source is
        // chosen but no tab has been tapped, the content area stays empty. subButtonId is kept
        // when the source changes, so the same tab stays shown for the new source.
        if (buttonId == 1) {
            if (subButtonId == 1) {
                // Each point is drawn as a bullet at x 102 with its text at x 136 and a baseline
                // 20 above the bullet's y: this bullet at 365 pairs with text at 385.
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "Sunlight is free and readily available on most of the earth.", 136, 385);
                batch.draw(bigSprite, 102, 322);
                bitmapFontRegular18.draw(batch, "It is indefinitely renewable.", 136, 342);
                batch.draw(bigSprite, 102, 274);
                bitmapFontRegular18.draw(batch, "Solar panels can be placed in remote and inaccessible areas too.", 136, 294);
                batch.draw(bigSprite, 102, 229);
                bitmapFontRegular18.draw(batch, "Solar energy does not produce any waste or pollutant.", 136, 249);
                batch.draw(bigSprite, 102, 179);
                bitmapFontRegular18.draw(batch, "Once installed, solar panels require very little maintenance.", 136, 199);
                batch.draw(bigSprite, 102, 129);
                bitmapFontRegular18.draw(batch, "Solar panels do not make any noise.", 136, 149);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "High installation and initial cost", 136, 385);
                batch.draw(bigSprite, 102, 325);
                bitmapFontRegular18.draw(batch, "Limited availability - the process only works:", 136, 345);
                // One sub-bullet is drawn per text line at x 152, with the text at x 170. The
                // marks at 302 and 281 are 21 apart, one for each line of the two-line string
                // drawn at 313.
                batch.draw(rectangleSprite, 152, 302);
                bitmapFontRegular18.draw(batch, "During the day\nOn sunny days, but not on cloudy or rainy days", 170,  313);
                batch.draw(rectangleSprite, 152, 281);
                batch.draw(bigSprite, 102, 225);
                bitmapFontRegular18.draw(batch, "The panels need a large area.", 136,  245);
                batch.draw(bigSprite, 102, 185);
                bitmapFontRegular18.draw(batch, "Special grade silicon required to make solar cells is limited in nature.",
                        136, 205);
                batch.draw(bigSprite, 102, 145);
                bitmapFontRegular18.draw(batch,
                        "Solar panels are made up of harmful substances like silicon, lead, mercury and \ncadmium. Their production and disposal can lead to pollution of air, water and soil.", 136, 165);
            }
        } else if (buttonId == 2) {
            if (subButtonId== 1) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "A sustainable source of electricity", 136, 385);
                batch.draw(bigSprite, 102, 325);
                bitmapFontRegular18.draw(batch, "Involves no fuel and there is no emission of greenhouse gases.",
                        136, 345);
                batch.draw(bigSprite, 102, 280);
                bitmapFontRegular18.draw(batch, "Does not lead to any kind of pollution", 136, 300);
                batch.draw(bigSprite, 102, 239);
                bitmapFontRegular18.draw(batch, "Produces much more electricity than a wind mill", 136, 257);
                batch.draw(bigSprite, 102, 196);
                bitmapFontRegular18.draw(batch, "Has low cost of production of electricity", 136, 215);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "High installation cost", 136, 385);
                batch.draw(bigSprite, 102, 325);
                bitmapFontRegular18.draw(batch, "The process can disturb the ecology of the oceans",
                        136, 345);
                batch.draw(bigSprite, 102, 280);
                bitmapFontRegular18.draw(batch, "Parts corrode frequently and maintenance is difficult", 136, 300);
            }
        } else if (buttonId == 3) {
            if (subButtonId == 1) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "The cost of running a power plant is low.", 136, 385);
                batch.draw(bigSprite, 102, 325);
                bitmapFontRegular18.draw(batch, "No fuel is involved",
                        136, 345);
                batch.draw(bigSprite, 102, 280);
                bitmapFontRegular18.draw(batch, "No emission of greenhouse gases", 136, 300);
                batch.draw(bigSprite, 102, 239);
                bitmapFontRegular18.draw(batch, "Electricity can be produced 24/7", 136, 257);
                batch.draw(bigSprite, 102, 196);
                bitmapFontRegular18.draw(batch, "Does not lead to any kind of pollution", 136, 215);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "Power stations can only be set up at a few locations.",
                        136, 385);
                batch.draw(bigSprite, 102, 325);
                bitmapFontRegular18.draw(batch, "The cost of setting-up a power plant is high.",
                        136, 345);
                batch.draw(bigSprite, 102, 280);
                bitmapFontRegular18.draw(batch, "It is difficult to drill hot rocks.", 136, 300);
                batch.draw(bigSprite, 102, 239);
                bitmapFontRegular18.draw(batch, "Some harmful gases from within the earth can escape into the \natmosphere from the drilled holes.", 136, 257);
            }
        } else if (buttonId == 4) {
            if (subButtonId == 1) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "A nuclear power plant does not:", 136, 385);
                // Three marks at 344, 323 and 302, 21 units apart, line up with the three lines of
                // the string drawn at 355.
                batch.draw(rectangleSprite, 152, 344);
                bitmapFontRegular18.draw(batch, "Require a lot of space\nRelease carbon dioxide\nPollute air", 170, 355);
                batch.draw(rectangleSprite, 152, 323);
                batch.draw(rectangleSprite, 152, 302);
                batch.draw(bigSprite, 102, 255);
                bitmapFontRegular18.draw(batch, "Electricity can be produced at all times through the year.",
                        136, 275);
                batch.draw(bigSprite, 102, 215);
                bitmapFontRegular18.draw(batch, "Output can be controlled depending on the need.", 136, 235);
                batch.draw(bigSprite, 102, 175);
                bitmapFontRegular18.draw(batch, "The amount of energy produced by a nuclear power plant is \nmuch higher than from other sources.", 136, 195);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 365);
                bitmapFontRegular18.draw(batch, "Construction of a nuclear power plant is expensive.", 136, 385);
                batch.draw(bigSprite, 102, 315);
                bitmapFontRegular18.draw(batch, "Nuclear waste emits harmful radiation. It should be disposed in\n" +
                        " a way that does not pollute the environment.", 136, 335);
                batch.draw(bigSprite, 102, 245);
                bitmapFontRegular18.draw(batch, "The reactor requires a large amount of water for cooling so \n" +
                        "the power plant needs to be built near a large body of water.", 136, 265);
                batch.draw(bigSprite, 102, 175);
                bitmapFontRegular18.draw(batch, "Meltdown of nuclear power plants caused the Chernobyl and \nFukushima disasters.", 136, 195);
            }
        } else {
            // Shown whenever buttonId is outside 1 to 4, which includes the starting value 0.
            bitmapFontRegular24.draw(batch, "Tap each of the sources and on benefits and limitations to learn more.", 66, 265);
        }

        batch.end();
        drawLine();
        batch.begin();
        batch.end();

        // The stage is drawn with its actors' current state and then advanced by the frame time,
        // so changes made in act appear on the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // Drawn after the stage so the icons and captions sit on top of the radio buttons. Each
        // caption is centred in a 104-wide box starting near the button's x of 856, and the
        // two-line captions are drawn with wrapping turned on.
        batch.begin();
        sunSprite.draw(batch);
        seaSprite.draw(batch);
        geoThermalSprite.draw(batch);
        nuclearSprite.draw(batch);
        bitmapFontBold16.draw(batch, "Sun", 856, 381, 104, Align.center, false);
        bitmapFontBold16.draw(batch, "Sea", 856, 278, 104, Align.center, false);
        bitmapFontBold16.draw(batch, "Geothermal \nEnergy", 859, 180, 104, Align.center, true);
        bitmapFontBold16.draw(batch, "Nuclear \nEnergy", 856, 74, 104, Align.center, true);

        batch.end();
        // The flag is cleared before the capture is posted, so each request produces one
        // screenshot. The capture runs on the render thread after this frame's drawing has
        // finished.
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
     * Frees the stage, renderers, fonts, music and every texture in loadedTextures, then clears
     * the list so it no longer holds the disposed textures.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular18White.dispose();
        bitmapFontRegular24.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        // The tab textures are reached through benefitTButton's style because both tabs were built
        // with the same style object and its three drawables.
        TextButton.TextButtonStyle textButtonStyle = benefitTButton.getStyle();
        ((SpriteDrawable) textButtonStyle.down).getSprite().getTexture().dispose();
        ((SpriteDrawable) textButtonStyle.up).getSprite().getTexture().dispose();
        ((SpriteDrawable) textButtonStyle.checked).getSprite().getTexture().dispose();
    }
}
