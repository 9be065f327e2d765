/*
 * Runs an interactive libGDX circuit scene. The user changes how many battery cells and resistors
 * are shown, then switches the circuit on to see a computed current. create builds the sprites,
 * the fonts, a stage of six buttons and their listeners, and starts narration; input reaches the
 * stage only after that narration finishes. render draws the fixed background, the parts selected
 * by noOfBattery and noOfResistance, and the current, then draws and advances the stage. The
 * listeners share and change the two counts, currentValu and each count button's touchable state,
 * and dispose frees what create allocated.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc03;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.TextureUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class OhmsLaw extends ApplicationAdapter {
    public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    public Color bgColor;
    public ShapeRenderer shapeRenderer;
    public Stage stage;
    public BitmapFont bitmapFontRegular18, bitmapFontRegular28, bitmapFontBold16;
    public Music startMusic;
    public Sprite circuitSprite, currentFlowSprite, ammeterSprite, resistanceValuSprite, noVoltageSprite, noResistanceSprite;
    public Button onButton, offButton;
    /**
     * Holds five battery sprites, of which render draws only the first 5 - noOfBattery.
     */
    public Array<Sprite> batterySpriteArray = new Array<Sprite>();
    public Array<Sprite> resistanceSpriteArray = new Array<Sprite>();
    public TextButton buttonAddBattery, buttonRemoveBattery, buttonAddResis, buttonRemoveResis;

    /**
     * These count hidden slots rather than shown parts: 5 minus each value is what is drawn.
     * checkAddRemoveBtn keeps both within 0..4, so one to five of each part are shown.
     */
    public int noOfBattery, noOfResistance;
    /**
     * Holds the current printed by the ammeter; it is zero while the circuit is off.
     */
    public float currentValu;

    /**
     * Collects every texture made through loadTexture so that dispose can free them in one pass.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_3_01_a"));

        // A 960x540 view centred at (480, 270) makes world coordinates run from (0,0) at the
        // bottom left to (960,540), the space every position below uses.
        orthoCamera = new OrthographicCamera(960f, 540f);
        orthoCamera.position.set(480f, 270f, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("fff3e0");
        shapeRenderer = new ShapeRenderer();

        // Fonts are generated before any button style is built, since the styles take
        // bitmapFontBold16.
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        circuitSprite = new Sprite(loadTexture("t3_01_a01"));
        circuitSprite.setPosition(40, 120);

        currentFlowSprite = new Sprite(loadTexture("t3_01_a13"));
        currentFlowSprite.setPosition(130, 150);
        // Stays fully transparent until the circuit is switched on, so it is drawn every frame but
        // cannot be seen.
        currentFlowSprite.setAlpha(0f);

        // Both counts start at 4, so one battery and one resistor are shown and both Remove
        // buttons start disabled below.
        noOfBattery = 4;
        noOfResistance = 4;
        currentValu = 0f;

        ammeterSprite = new Sprite(loadTexture("t7_03"));
        ammeterSprite.setPosition(699, 206);

        noVoltageSprite = new Sprite(loadTexture("t3_01_a07"));
        noVoltageSprite.setPosition(837, 210);

        noResistanceSprite = new Sprite(loadTexture("t3_01_a06"));
        noResistanceSprite.setPosition(837, 175);

        Sprite sprite = new Sprite(loadTexture("t3_01_a04"));
        // Each pass appends to the array through the helper and then positions entry i, relying on
        // the array starting empty. Battery x runs 240, 302, 364, 426, 488 at y 392.
        for (int i = 0; i < 5; i++) {
            ViewHelper.addSpriteCopyToArray(sprite, batterySpriteArray);
            batterySpriteArray.get(i).setPosition(240 + 62 * i, 392);
        }

        sprite = new Sprite(loadTexture("t3_01_a05"));
        // Uses the same pattern for resistors, spaced 61 px apart from x 240 at y 110.
        for (int i = 0; i < 5; i++) {
            ViewHelper.addSpriteCopyToArray(sprite, resistanceSpriteArray);
            resistanceSpriteArray.get(i).setPosition(240 + 61 * i, 110);
        }
        // Entry 0 is the only resistor drawn when noOfResistance is 4, and it is moved to x 362
        // rather than 240.
        resistanceSpriteArray.get(0).setPosition(362, 110);

        resistanceValuSprite = new Sprite(loadTexture("t3_01_a16"));
        resistanceValuSprite.setPosition(376, 90);

        // onButton and offButton share one position and their listeners swap their visibility, so
        // only one shows at a time; the circuit starts off.
        onButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t3_01_a03"))));
        onButton.setPosition(40, 225);
        onButton.setVisible(false);

        offButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t3_01_a02"))));
        offButton.setPosition(40, 225);

        // Add buttons use 55-wide textures and Remove buttons use 65-wide ones. The battery and
        // resistor buttons share both styles, so dispose frees just two styles.
        TextButtonStyle buttonStyle1 = new TextButtonStyle();
        buttonStyle1.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(55, 36, Color.valueOf("3BB9FF"), 1)));
        buttonStyle1.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(55, 36, Color.valueOf("263238"), 0.96f)));
        buttonStyle1.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(55, 36, Color.valueOf("263238"), 1)));
        buttonStyle1.font = bitmapFontBold16;

        TextButtonStyle buttonStyle2 = new TextButtonStyle();
        buttonStyle2.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(65, 36, Color.valueOf("3BB9FF"), 1)));
        buttonStyle2.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(65, 36, Color.valueOf("263238"), 0.96f)));
        buttonStyle2.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(65, 36, Color.valueOf("263238"), 1)));
        buttonStyle2.font = bitmapFontBold16;

        buttonAddBattery = new TextButton("Add", buttonStyle1);
        // Each helper call takes the previously created button with coordinates, plus the next
        // button's label and style. buttonRemoveResis is passed to no such call, so its position
        // is set directly.
        buttonRemoveBattery = ViewHelper.setPositionAndCreateButton(buttonAddBattery, 840, 293, "Remove", buttonStyle2);
        buttonAddResis = ViewHelper.setPositionAndCreateButton(buttonRemoveBattery, 895, 293, "Add", buttonStyle1);
        buttonRemoveResis = ViewHelper.setPositionAndCreateButton(buttonAddResis, 840, 142, "Remove", buttonStyle2);

        buttonRemoveResis.setPosition(895, 142);
        // These settings match the starting counts of 4, since checkAddRemoveBtn has not run yet.
        buttonRemoveBattery.setTouchable(Touchable.disabled);
        buttonRemoveResis.setTouchable(Touchable.disabled);

        // The index picks the action in addListnerOnBtn: 1 adds a battery, 2 removes one, 3 adds a
        // resistor and 4 removes one.
        addListnerOnBtn(buttonAddBattery, 1);
        addListnerOnBtn(buttonRemoveBattery, 2);
        addListnerOnBtn(buttonAddResis, 3);
        addListnerOnBtn(buttonRemoveResis, 4);

        onButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // touchDown must return true, or libGDX does not deliver the matching touchUp to
                // this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                currentFlowSprite.setAlpha(0);
                onButton.setVisible(false);
                offButton.setVisible(true);
                checkAddRemoveBtn();
                currentValu = 0f;
            }
        });

        offButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                currentFlowSprite.setAlpha(1);
                onButton.setVisible(true);
                offButton.setVisible(false);
                buttonAddBattery.setTouchable(Touchable.disabled);
                buttonRemoveBattery.setTouchable(Touchable.disabled);
                buttonAddResis.setTouchable(Touchable.disabled);
                buttonRemoveResis.setTouchable(Touchable.disabled);
                // The integer products are converted before dividing so the result keeps its
                // fraction: shown batteries times 9 over shown resistors times 10. For example,
                // counts 4 and 4 give 9/10 = 0.9, counts 0 and 4 give 45/10 = 4.5, and counts 4
                // and 0 give 9/50 = 0.18.
                currentValu = (float) (9 * (5 - noOfBattery)) / (float) (10 * (5 - noOfResistance));
            }
        });
        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l12_3_01_a");
        // Touches reach the stage only once this narration completes, because the input processor
        // is set in its completion listener.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        stage.addActor(onButton);
        stage.addActor(offButton);
        stage.addActor(buttonAddBattery);
        stage.addActor(buttonRemoveBattery);
        stage.addActor(buttonAddResis);
        stage.addActor(buttonRemoveResis);

        // When the screen is torn down, the narration stops and the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);

        // drawBg runs before batch.begin because ShapeRenderer and SpriteBatch must not be active
        // at the same time.
        drawBg();
        batch.begin();
        circuitSprite.draw(batch);
        bitmapFontRegular18.draw(batch, "Ohm's Law", 0, 520, 960f, Align.center, false);
        ammeterSprite.draw(batch);
        currentFlowSprite.draw(batch);
        noVoltageSprite.draw(batch);
        // The number printed is the shown battery count, 5 - noOfBattery, so it runs from 1 to 5.
        bitmapFontRegular28.draw(batch, ViewHelper.newBuilderWithString("").append(5 - noOfBattery).toString(), 860, 263);
        for (int i = 0; i < 5 - noOfBattery; i++) {
            batterySpriteArray.get(i).draw(batch);
        }
        for (int i = 0; i < 5 - noOfResistance; i++) {
            resistanceSpriteArray.get(i).draw(batch);
        }
        resistanceValuSprite.draw(batch);
        // currentValu is printed as Java float text, such as 0.9 or 0.18, centred in an 80-wide
        // box that starts at x 720.
        bitmapFontRegular18.draw(batch, ViewHelper.newBuilderWithString("").append(currentValu).toString(), 720, 255, 80, Align.center, false);
        batch.end();

        // The stage draws after the batch so the buttons sit above the sprites; act then updates
        // the actors for the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // Handles a one-shot request: the flag is cleared at once and the screenshot is taken in a
        // posted runnable, so each request yields one capture.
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
     * Frees the three generated textures behind a style; each drawable must be a SpriteDrawable,
     * as built in create.
     */
    private void disposeStyleTextures(TextButtonStyle style) {
        ((SpriteDrawable) style.up).getSprite().getTexture().dispose();
        ((SpriteDrawable) style.down).getSprite().getTexture().dispose();
        ((SpriteDrawable) style.checked).getSprite().getTexture().dispose();
    }

    /**
     * Enables each count button only where its move stays within 0..4. Add is off at 0, when five
     * parts show, and Remove is off at 4, when one part shows.
     */
    private void checkAddRemoveBtn() {
        if (noOfBattery == 0) {
            buttonAddBattery.setTouchable(Touchable.disabled);
        } else {
            buttonAddBattery.setTouchable(Touchable.enabled);
        }
        if (noOfBattery == 4) {
            buttonRemoveBattery.setTouchable(Touchable.disabled);
        } else {
            buttonRemoveBattery.setTouchable(Touchable.enabled);
        }
        if (noOfResistance == 0) {
            buttonAddResis.setTouchable(Touchable.disabled);
        } else {
            buttonAddResis.setTouchable(Touchable.enabled);
        }
        if (noOfResistance == 4) {
            buttonRemoveResis.setTouchable(Touchable.disabled);
        } else {
            buttonRemoveResis.setTouchable(Touchable.enabled);
        }
    }

    private void addListnerOnBtn(TextButton button, final int index) {
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Add lowers the hidden count and Remove raises it, since the shown count is 5
                // minus it. Any index other than 1 to 3 removes a resistor.
                if (index == 1) {
                    noOfBattery = noOfBattery - 1;
                } else if (index == 2) {
                    noOfBattery = noOfBattery + 1;
                } else if (index == 3) {
                    noOfResistance = noOfResistance - 1;
                } else {
                    noOfResistance = noOfResistance + 1;
                }
                checkAddRemoveBtn();
            }
        });
    }

    private void drawBg() {
        // Blending is turned on so colour alpha applies. The header is a 50-px bar across the top
        // of the 540-high view, with two 1-px lines under it.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);

        shapeRenderer.begin(ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("e43003"));// Headelement ki line ka color
        shapeRenderer.rect(0, 490, 960, 50);

        shapeRenderer.setColor(Color.valueOf("787167"));// Zard Lyr kay upr ki line ka
        // color
        shapeRenderer.rect(0, 489, 960, 1);

        shapeRenderer.setColor(Color.valueOf("CBC2B3"));
        shapeRenderer.rect(0, 488, 960, 1);
        shapeRenderer.end();
    }

    private void loadFont() {
        // One parameter object is reused, so each size must be set just before its generateFont
        // call.
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();

        FreeTypeFontGenerator gFontRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = gFontRegular.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        FreeTypeFontGenerator gFontBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = 28;
        // The 28-px font comes from the regular generator; only the 16-px font uses the bold one.
        bitmapFontRegular28 = gFontRegular.generateFont(parameter);
        bitmapFontRegular28.setColor(Color.WHITE);
        bitmapFontRegular28.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

        parameter.size = 16;
        bitmapFontBold16 = gFontBold.generateFont(parameter);
        bitmapFontBold16.setColor(Color.WHITE);

        // The helper disposes both generators here, so every font must be generated before this
        // call.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, gFontBold, gFontRegular);
    }

    /**
     * Every texture made here goes into loadedTextures. Textures made with TextureUtil do not, and
     * they are freed through their styles instead.
     */
    private Texture loadTexture(String fileName) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(fileName));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular28.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        // Style textures are freed through the two battery buttons' styles, which are the same
        // objects the resistor buttons use.
        disposeStyleTextures(buttonAddBattery.getStyle());
        disposeStyleTextures(buttonRemoveBattery.getStyle());
    }
}
