/*
 * Builds an interactive 960 by 540 screen comparing four energy sources. Four radio buttons pick a
 * source and two text buttons pick benefits or limitations; render then draws the matching bullet
 * list. Touch listeners write the shared buttonId and subButtonId fields and the target
 * coordinates, and render reads them every frame, so state passes through these fields rather than
 * through calls. create must run before render, because it builds the camera, fonts, textures,
 * stage and tween manager. Stage input is switched on only when the opening narration finishes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l14.t02.sc05;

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
import com.badlogic.gdx.utils.Array;

public class ConventionalSourceOfEnergy extends ApplicationAdapter {
    /**
     * World camera shared by the shape renderer, the batch and the stage helper, so every
     * coordinate below is in 960 by 540 units with the origin at the bottom left.
     */
    public OrthographicCamera orthoCamera;
    public Color bgColor;
    public ShapeRenderer shapeRenderer;

    /**
     * The two 18 px fonts differ only in colour. The 16 px bold font is also the font of the text
     * button style, so it must exist before that style is built.
     */
    public BitmapFont bitmapFontRegular18White, bitmapFontRegular18, bitmapFontRegular24, bitmapFontBold16;
    public SpriteBatch batch;

    public Sprite bigSprite, rectangleSprite, fossilFuelSprite, waterSprite, biomassSprite, windSprite;
    public TextButton benefitTButton, limitationTButton;
    public Button fossilFuelButton, waterButton, biomassButton, windButton;
    public Stage stage;
    public TweenManager tweenManager;
    /**
     * Target position for the Benefits and Limitations buttons, consumed by startBtnTween. The y
     * values are always 51 apart, one pair for each source row.
     */
    public float benefitX, benfitY, limitX, limitY;
    /**
     * buttonId is 0 until a source is tapped, then 1 to 4. subButtonId is 0 until a text button is
     * tapped, then 1 for benefits or 2 for limitations. subButtonId is not reset when the source
     * changes, so the same tab stays open for the new source.
     */
    public int buttonId, subButtonId;

    public Music startMusic;

    /**
     * Every texture made through loadTexture is recorded here so dispose can release it; the
     * generated text button textures are not in this list.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // Created first so the completion and destroy listeners registered later in create can
        // refer to it.
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l14_4"));
        orthoCamera = new OrthographicCamera(960, 540);
        // Centring the 960 by 540 view on (480, 270) makes world x run from 0 to 960 and y from 0
        // to 540.
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("f5e4fd");

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        // Must come before the text button style below, which reads bitmapFontBold16.
        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        // register the tween accessors for sprites, groups and labels
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        // One style object shared by all four radio buttons, so they look the same in the up, down
        // and checked states.
        Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
        buttonStyle.down = new SpriteDrawable(new Sprite(loadTexture("t3_g")));
        buttonStyle.up = new SpriteDrawable(new Sprite(loadTexture("t3_f")));
        buttonStyle.checked = new SpriteDrawable(new Sprite(loadTexture("t3_h")));

        bigSprite = new Sprite(loadTexture("t3_e"));
        rectangleSprite = new Sprite(loadTexture("t3_i"));

        // The radio buttons sit 106 px apart vertically (350, 244, 138, 32), and each listener
        // gets the id that render switches on.
        fossilFuelButton = new Button(buttonStyle);
        fossilFuelButton.setPosition(856, 350);
        addListnerOnRadioBtn(fossilFuelButton, 1);

        waterButton = new Button(buttonStyle);
        waterButton.setPosition(856, 244);
        addListnerOnRadioBtn(waterButton, 2);

        biomassButton = new Button(buttonStyle);
        biomassButton.setPosition(856, 138);
        addListnerOnRadioBtn(biomassButton, 3);

        windButton = new Button(buttonStyle);
        windButton.setPosition(856, 32);
        addListnerOnRadioBtn(windButton, 4);

        ButtonGroup mainButtonGroup = new ButtonGroup();
        mainButtonGroup.add(fossilFuelButton);
        mainButtonGroup.add(waterButton);
        mainButtonGroup.add(biomassButton);
        mainButtonGroup.add(windButton);
        // ButtonGroup checks the first button added to satisfy its minimum of one checked;
        // uncheckAll clears that so the screen opens with no source selected.
        mainButtonGroup.uncheckAll();

        // These icons are drawn by render after stage.draw, so they appear on top of the radio
        // buttons. Each icon sits about 40 to 46 px right of and about 46 px above its button's
        // origin.
        fossilFuelSprite = new Sprite(loadTexture("t3_c"));
        fossilFuelSprite.setPosition(896, 396);
        waterSprite = new Sprite(loadTexture("t3_d"));
        waterSprite.setPosition(898, 290);
        biomassSprite = new Sprite(loadTexture("t3_b"));
        biomassSprite.setPosition(892, 182);
        windSprite = new Sprite(loadTexture("t3_a"));
        windSprite.setPosition(894, 80);

        // Solid 100 by 49 textures generated in code serve as the text button backgrounds. They
        // are released through disposeDrawable, not through loadedTextures.
        TextButton.TextButtonStyle buttonStyle1 = new TextButton.TextButtonStyle();
        buttonStyle1.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(100, 49, Color.valueOf("1abc9c"), 1)));
        buttonStyle1.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(100, 49, Color.valueOf("9f6450"), 1)));
        buttonStyle1.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(100, 49, Color.valueOf("558b2f"), 1)));
        buttonStyle1.font = bitmapFontBold16;

        benefitTButton = new TextButton("Benefits", buttonStyle1);
        // The returned Limitations button is then placed at (860, 352), 51 px below the Benefits
        // row used for the first source.
        limitationTButton = ViewHelper.setPositionAndCreateButton(benefitTButton, 860, 403, "Limitations", buttonStyle1);
        limitationTButton.setPosition(860, 352);

        // Initial targets match the fossil fuel row, the same numbers source 1 sets in
        // addListnerOnRadioBtn.
        benefitX = 760;
        benfitY = 403;
        limitX = 760;
        limitY = 352;

        ButtonGroup mainButtonGroup1 = new ButtonGroup();
        mainButtonGroup1.add(benefitTButton);
        mainButtonGroup1.add(limitationTButton);
        mainButtonGroup1.uncheckAll();

        // touchDown must return true for scene2d to deliver the matching touchUp, where the tab id
        // is recorded.
        benefitTButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                subButtonId = 1;

            }

        });

        limitationTButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                subButtonId = 2;

            }

        });

        // Actors draw in the order added, so the radio buttons are drawn over the text buttons
        // where they overlap.
        stage.addActor(benefitTButton);
        stage.addActor(limitationTButton);

        stage.addActor(fossilFuelButton);
        stage.addActor(waterButton);
        stage.addActor(biomassButton);
        stage.addActor(windButton);

        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l14_4");
        // The stage receives touches only once the narration track completes, so no selection can
        // be made while it plays.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);

            }
        });

        // Called when the hosting screen is torn down; it stops the narration before the media
        // player is released.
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
     * Every radio button shares this handler. Only the id differs, and it chooses both the content
     * render shows and the row the two text buttons move to.
     */
    private void addListnerOnRadioBtn(Button button, final int ids) {
        button.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The rows step by 106, matching the radio buttons: for id 2 the button sits at y
                // 244, the benefit target is 244 + 53 = 297 and the limitation target is 244 + 2 =
                // 246.
                buttonId = ids;
                if (buttonId == 1) {
                    benefitX = 760;
                    benfitY = 403;
                    limitX = 760;
                    limitY = 352;
                    buttonId = 1;
                } else if (buttonId == 2) {
                    benefitX = 760;
                    benfitY = 297;
                    limitX = 760;
                    limitY = 246;
                    buttonId = 2;
                } else if (buttonId == 3) {
                    benefitX = 760;
                    benfitY = 191;
                    limitX = 760;
                    limitY = 140;
                    buttonId = 3;
                } else {
                    benefitX = 760;
                    benfitY = 85;
                    limitX = 760;
                    limitY = 34;
                    buttonId = 4;
                }
                // The buttons are placed at once 100 px right of the stored x, then startBtnTween
                // starts from there toward the stored pair.
                benefitTButton.setPosition(benefitX + 100, benfitY);
                limitationTButton.setPosition(limitX + 100, limitY);
                // Starting a new timeline on each tap lets the tween manager drive both buttons
                // from the next render call.
                startBtnTween();

            }

        });
    }

    /**
     * Draws the page background, a 50 px header bar at the top and two 1 px rules just under it.
     * The shape renderer must end before the batch begins, because only one may be active at a
     * time.
     */
    private void drawBg() {
        // Alpha blending is enabled so colours with transparency mix with what is already drawn.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("fff3e0"));
        shapeRenderer.rect(0, 0, 960, 540);
        shapeRenderer.setColor(Color.valueOf("00695c"));
        // The header bar covers y 490 to 540; the two rules follow at y 489 and 488.
        shapeRenderer.rect(0, 540 - 50, 960,  50);
        shapeRenderer.setColor(Color.valueOf("787169"));
        shapeRenderer.rect(0, 540 - 51, 960,  1);
        shapeRenderer.setColor(Color.valueOf("CBC2B3"));
        shapeRenderer.rect(0, 540 - 52, 960,  1);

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
     * One parameter object is reused and its size changed between calls, so each font must be
     * generated before the next size is set.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        fontParameter.size = 18;
        bitmapFontRegular18 = freeTypeFontGenerator.generateFont(fontParameter);
        bitmapFontRegular18.setColor(Color.valueOf("37474f"));
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Same 18 px size as the font above; only the colour set afterwards differs.
        bitmapFontRegular18White = freeTypeFontGenerator.generateFont(fontParameter);
        bitmapFontRegular18White.setColor(Color.valueOf("ffffff"));
        bitmapFontRegular18White.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // From here on the size is 24, so both 18 px fonts must already exist.
        fontParameter.size = 24;
        bitmapFontRegular24 = freeTypeFontGenerator.generateFont(fontParameter);
        bitmapFontRegular24.setColor(Color.valueOf("37474f"));
        bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A second generator is needed because the bold face comes from a separate TTF file.
        FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        fontParameter.size = 16;
        bitmapFontBold16 = boldFontGenerator.generateFont(fontParameter);
        bitmapFontBold16.setColor(Color.WHITE);

        // The bold font texture and both generators are handed to the helper together once every
        // font has been generated.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, boldFontGenerator, freeTypeFontGenerator);

    }

    /**
     * Loads a PNG by name through ResourceUtil with linear filtering, and records the texture so
     * dispose can release it.
     */
    private Texture loadTexture(String file) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Releases the texture behind a SpriteDrawable; null or any other drawable type fails the
     * instanceof test and is skipped.
     */
    private void disposeDrawable(Object drawable) {
        if (drawable instanceof SpriteDrawable) {
            ((SpriteDrawable) drawable).getSprite().getTexture().dispose();
        }
    }

    // moves the benefit and limitation buttons next to the selected source
    private void startBtnTween() {

        // A parallel timeline runs both 0.2 s tweens at once, so the two buttons arrive together.
        Timeline timeline = Timeline.createParallel();
        Tween tween1 = Tween.to(benefitTButton, 1, 0.2f);
        tween1.target(benefitX, benfitY);
        timeline.push(tween1);

        Tween tween2 = Tween.to(limitationTButton, 1, 0.2f);
        tween2.target(limitX, limitY);
        timeline.push(tween2);
        timeline.start(tweenManager);

    }

    @Override
    public void render() {
        // Advancing tweens first means button positions are updated before this frame is drawn.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        // Runs before batch.begin so the shape pass is finished before sprite drawing starts.
        drawBg();
        batch.begin();
        // Title drawn centred (align 1) across the full 960 px width, 20 px below the top edge.
        bitmapFontRegular18White.draw(batch, "Comparing Conventional Sources", 0, 540 - 20, 960, 1, false);
        // Nested branches pick the page: the outer test on buttonId picks the source and the inner
        // test on subButtonId picks benefits or limitations. If subButtonId is still 0, only the
        // title and stage are shown.
        if (buttonId == 1) {
            if (subButtonId == 1) {
                // Each bullet sprite is drawn 20 px below the top of its text line: for example,
                // sprite y 365 pairs with text y 385.
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "Easily available - Fossil fuel reserves are high across the world and the \nsearch for new ones continues.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 235);
                bitmapFontRegular18.draw(batch, "Easily combustible", 136, 540 - 215);
                batch.draw(bigSprite, 102, 540 - 275);
                bitmapFontRegular18.draw(batch, "Produce a large amount of energy", 136, 540 - 255);
                batch.draw(bigSprite, 102, 540 - 315);
                bitmapFontRegular18.draw(batch, "Easily transported", 136, 540 - 295);
                // rectangleSprite marks an indented sub-point at x 152, with its text at x 170.
                batch.draw(rectangleSprite, 152, 540 - 336);
                bitmapFontRegular18.draw(batch, "Oil and gas through pipes\nCoal through railways", 170, 540 - 325);
                batch.draw(rectangleSprite, 152, 540 - 357);
                batch.draw(bigSprite, 102, 540 - 415);
                bitmapFontRegular18.draw(batch, "Cost effective - Due to low installation cost, the overall cost of producing \nelectricity is less than hydroelectric, solar, nuclear energy etc.", 136, 540 - 395);

            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "Global warming - Fossil fuels release carbon dioxide when burning, \nwhich increase the earth\u2019s temperature.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 235);
                bitmapFontRegular18.draw(batch, "Acid rain - Sulphur and nitrogen present in fossil fuels form their \noxides during combustion. These oxides react with rain water \nto cause acid rain.", 136, 540 - 215);
                batch.draw(bigSprite, 102, 540 - 315);
                bitmapFontRegular18.draw(batch, "Deforestation - Mining of coal leads to large scale deforestation \nand affects other dependent life-forms.", 136, 540 - 295);
                batch.draw(bigSprite, 102, 540 - 375);
                bitmapFontRegular18.draw(batch, "Oil spills - Oils spills in the ocean lead to:", 136, 540 - 355);
                batch.draw(rectangleSprite, 152, 540 - 396);
                bitmapFontRegular18.draw(batch, "Pollution of water and air\nDeath of aquatic living organisms", 170, 540 - 385);
                batch.draw(rectangleSprite, 152, 540 - 417);
            }
        } else if (buttonId == 2) {
            if (subButtonId == 1) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "Electricity production is not dependent on day or night.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 215);
                bitmapFontRegular18.draw(batch, "Dams do not consume any water. Water is released and can be used \ndownstream after production of electricity.", 136, 540 - 195);
                batch.draw(bigSprite, 102, 540 - 275);
                bitmapFontRegular18.draw(batch, "There is no waste byproduct from a hydroelectric plant.", 136, 540 - 255);
                batch.draw(bigSprite, 102, 540 - 315);
                bitmapFontRegular18.draw(batch, "Dams collect water , which can be released for use when required.", 136, 540 - 295);
                batch.draw(bigSprite, 102, 540 - 365);
                bitmapFontRegular18.draw(batch, "Once constructed, dams last for many years.", 136, 540 - 345);
                batch.draw(bigSprite, 102, 540 - 415);
                bitmapFontRegular18.draw(batch, "There is no pollution of air or water.", 136, 540 - 395);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "Construction of dams and hydroelectric plants is expensive.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 215);
                bitmapFontRegular18.draw(batch, "Dams can cause flooding upstream or downstream and lead to soil \nerosion.", 136, 540 - 195);
                batch.draw(bigSprite, 102, 540 - 275);
                bitmapFontRegular18.draw(batch, "When a dam is created, downstream areas have less access to water than \nusual, which could lead to water scarcity.", 136, 540 - 255);
                batch.draw(bigSprite, 102, 540 - 335);
                bitmapFontRegular18.draw(batch, "Water stored in a dam is cool. When released, it can affect the aquatic \nanimals on the other side of the dam, which are used to warmer water.", 136, 540 - 318);
            }
        } else if (buttonId == 3) {
            if (subButtonId == 1) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "It is a renewable source of energy as it is created from plants and \nanimal waste.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 235);
                bitmapFontRegular18.draw(batch, "It comprises of 75% methane and burns without smoke or ash.", 136, 540 - 215);
                batch.draw(bigSprite, 102, 540 - 275);
                bitmapFontRegular18.draw(batch, "A byproduct is excellent manure.", 136, 540 - 255);
                batch.draw(bigSprite, 102, 540 - 315);
                bitmapFontRegular18.draw(batch, "When sewage and farm waste is utilized to produce energy on a large scale, \nit is also a safe and efficient method of disposing waste.", 136, 540 - 295);
                batch.draw(bigSprite, 102, 540 - 375);
                bitmapFontRegular18.draw(batch, "The cost of producing energy is much less than fossil fuels.", 136, 540 - 355);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "Bio-gas burns to form carbon dioxide which leads to global warming, though \nin smaller amounts than fossil fuels.", 136, 540 - 155);
            }
        } else if (buttonId == 4) {
            if (subButtonId == 1) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "It neither pollutes air, water or land, nor produces any waste.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 220);
                bitmapFontRegular18.draw(batch, "Wind mills can be installed at a wide variety of places like plains, \ncoastal areas and oceans.", 136, 540 - 200);
                batch.draw(bigSprite, 102, 540 - 285);
                bitmapFontRegular18.draw(batch, "The process of conversion of wind energy to electrical energy can \nhappen throughout the day or night, whenever wind is available.", 136, 540 - 265);
            } else if (subButtonId == 2) {
                batch.draw(bigSprite, 102, 540 - 175);
                bitmapFontRegular18.draw(batch, "The amount of electricity produced is not constant or continuous \nand cannot be predicted, as it is dependent on the wind.", 136, 540 - 155);
                batch.draw(bigSprite, 102, 540 - 235);
                bitmapFontRegular18.draw(batch, "Wind mills can harm birds and disturb the biodiversity of \nthe region.", 136, 540 - 215);
            }
        } else {
            // Shown until a source is tapped, even if a benefits or limitations tab was picked
            // first.
            bitmapFontRegular24.draw(batch, "Tap each of the sources and on benefits and limitations to learn more.", 66, 540 - 275);
        }
        batch.end();
        drawLine();
        batch.begin();
        batch.end();
        // The stage is drawn before it acts, so action changes take effect on screen one frame
        // later.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // A new batch pass draws the source icons over the radio buttons the stage just rendered.
        batch.begin();
        fossilFuelSprite.draw(batch);
        waterSprite.draw(batch);
        biomassSprite.draw(batch);
        windSprite.draw(batch);

        // Each label is centred over the 104 px column that starts at the radio button x of 856.
        bitmapFontBold16.draw(batch, "Fossil Fuel", 856, 540 - 166, 104, 1, false);
        bitmapFontBold16.draw(batch, "Water", 856, 540 - 272, 104, 1, false);
        bitmapFontBold16.draw(batch, "Bio-mass", 856, 540 - 378, 104, 1, false);
        bitmapFontBold16.draw(batch, "Wind", 856, 540 - 484, 104, 1, false);
        batch.end();

        // a pending request stores a screenshot of the current frame
        if (ResourceUtil.speechEnabled) {
            // Clearing the flag before posting ensures one capture per request, not one per frame.
            ResourceUtil.speechEnabled = false;
            // The capture is deferred through postRunnable, so it runs on the rendering thread in
            // a later loop pass rather than in the middle of this frame.
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }

    }

    @Override
    public void dispose() {
        // Releases everything create allocated; after this, render must not run again.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular18White.dispose();
        bitmapFontRegular24.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        // Both text buttons share one style object, so releasing its three drawables here also
        // covers the Limitations button.
        disposeDrawable(benefitTButton.getStyle().down);
        disposeDrawable(benefitTButton.getStyle().up);
        disposeDrawable(benefitTButton.getStyle().checked);
        // Releases every texture loaded through loadTexture, then empties the list so none is
        // released twice.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
