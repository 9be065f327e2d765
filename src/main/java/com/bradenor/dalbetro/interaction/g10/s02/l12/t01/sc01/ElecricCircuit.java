/*
 * Draws a 960×540 libGDX lesson screen on electric current: a red title bar, explanatory text with
 * the formula I = Q/t, and a 61-frame animation that plays once inside a 400×200 box. create loads
 * fonts, atlas sprites, textures and narration audio. render advances detaTime and draws the
 * shapes, then the sprite batch, then the stage. When the animation ends, a translucent overlay
 * and a replay button appear; releasing the button hides them and zeroes detaTime, so the
 * animation replays. The stage becomes the input processor only when the narration finishes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t01.sc01;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public class ElecricCircuit extends ApplicationAdapter {

    public OrthographicCamera orthoCamera;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public Color bgColor;

    public BitmapFont bitmapFontBold16Red;
    public BitmapFont bitmapFontBold16;
    public BitmapFont bitmapFontRegular18;

    public Animation<TextureRegion> boyAnimation;
    /**
     * Seconds since the scene started or since the last replay; it picks the animation key frame
     * and decides when the animation is finished.
     */
    public float detaTime;
    public Stage stage;
    public Sprite totiSprite;
    public Sprite electronFolwSprite;
    public Sprite boyBoxSprite;
    public Button refereshBtn;
    public Image transImage;
    public Music startMusic;

    private TextureAtlas boyAtlas;
    private Texture transTexture;
    /**
     * Every texture made by loadTexture is kept here so dispose can free it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        orthoCamera = new OrthographicCamera(960, 540);
        // Centring a 960×540 camera at (480, 270) puts the world origin at the bottom-left, so all
        // positions below run from 0 to 960 across and 0 to 540 up.
        orthoCamera.position.set(960 / 2, 540 / 2, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("FEF3E1");
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        shapeRenderer = new ShapeRenderer();
        loadFont();

        boyAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g10_s02_l12_electricCurrent"));
        // The atlas frames are numbered 1 to 61, so index i fills slot i - 1 and the array ends up
        // covering slots 0 to 60.
        Sprite[] runningFrames = new Sprite[61];
        for (int i = 1; i <= runningFrames.length; i++) {
            runningFrames[i - 1] = boyAtlas.createSprite("t1_01", i);
        }
        // 61 frames at 0.07 s each give a run of about 4.27 s.
        boyAnimation = new Animation<TextureRegion>(0.07f, runningFrames);

        // An index of -1 asks the atlas for the region stored without an index number.
        totiSprite = boyAtlas.createSprite("t1_01a", -1);
        totiSprite.setPosition(10, 219);
        electronFolwSprite = boyAtlas.createSprite("t1_01b", -1);
        electronFolwSprite.setPosition(540 + 24, 394);

        // Cuts a 400×200 region starting 25 px into the texture; placed at (540, 180), it fills
        // the box from 540 to 940 across and 180 to 380 up that drawBg outlines.
        TextureRegion bodyBoxRegion = new TextureRegion(loadTexture("t1_01_bg"), 0, 25, 400, 200);
        boyBoxSprite = new Sprite(bodyBoxRegion);
        boyBoxSprite.setPosition(540, 180);

        Texture texture;
        texture = loadTexture("02_replay_normal_70");
        Sprite sprite = new Sprite(texture);
        Drawable spriteDrawable = new SpriteDrawable(sprite);
        Texture tapTexture = loadTexture("02_replay_tap_70");
        Drawable tapSpriteDrawable = new SpriteDrawable(new Sprite(tapTexture));
        refereshBtn = new Button(spriteDrawable, tapSpriteDrawable);
        refereshBtn.setPosition(710, 250);
        // A half-transparent black texture of the same size is placed at the same spot to dim the
        // box once the animation is over.
        transTexture = TextureUtil.createTexture(400, 200, Color.BLACK, 0.5f);
        transImage = new Image(transTexture);
        transImage.setPosition(540, 180);

        // Both actors stay hidden until render sees the animation finish.
        refereshBtn.setVisible(false);
        transImage.setVisible(false);
        refereshBtn.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch; without it scene2d would not deliver the
                // matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                refereshBtn.setVisible(false);
                transImage.setVisible(false);
                // Zeroing the time makes getKeyFrame start from the first frame again and makes
                // isAnimationFinished false, so render does not show the button again until the
                // next run ends.
                detaTime = 0;
            }
        });
        stage.addActor(transImage);
        stage.addActor(refereshBtn);

        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_1_01"));
        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l12_1_01");
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                // Touches reach the stage, and so the replay button, only after the narration has
                // completed.
                Gdx.input.setInputProcessor(stage);
            }
        });

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // When the screen is destroyed, the narration is stopped and the shared media
                // player is released, even if playback has not finished.
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void render() {
        detaTime += Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // Shapes are drawn before batch.begin, because ShapeRenderer and SpriteBatch cannot be
        // active at the same time, and drawing them first keeps the panels underneath the text and
        // sprites.
        drawBg();
        batch.begin();
        // A target width of 960 with align 1 (centre) centres the title across the screen at y
        // 520, inside the red bar that spans y 490 to 540.
        bitmapFontRegular18.draw(batch, "Electric Current", 0, 520, 960, 1, false);
        bitmapFontBold16
                .draw(batch,
                        "Just like the flow of water molecules, \nflow of marbles in a pipe or the movement \nof the boys as shown, negative charges \nflow inside a conductor, creating \nelectric current.",
                        149, 366, 460, 1, true);
        // The three line breaks leave an empty gap in the wrapped paragraph, and the red "I = Q/t"
        // drawn at (460, 104) sits in that gap.
        bitmapFontBold16
                .draw(batch,
                        "Electric current is charge flowing through a conductor in a unit time or,\n\n\nwhere I is the current (expressed in ampere), Q is the charge \n(expressed in coulombs) and t is the time (expressed in seconds).",
                        0, 132, 960, 1, true);

        bitmapFontBold16Red.draw(batch, "I = Q/t", 460, 104);
        boyBoxSprite.draw(batch);
        // With looping off, the last frame stays on screen after the run ends; the offset (36, 22)
        // places the frames inside the box.
        batch.draw(boyAnimation.getKeyFrame(detaTime, false), 540 + 36, 180 + 22);
        // Checked every frame, so the overlay and button reappear once each run ends, after a
        // replay reset.
        if (boyAnimation.isAnimationFinished(detaTime)) {
            refereshBtn.setVisible(true);
            transImage.setVisible(true);
        }

        totiSprite.draw(batch);
        electronFolwSprite.draw(batch);
        batch.end();

        // The stage is drawn after batch.end, so the overlay and button cover the animation box;
        // act then advances the actors for the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared first, so each request leads to one screenshot only; the capture
            // is queued through postRunnable instead of running inside this render call.
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    private void drawBg() {
        // Blending is turned on so that colours with alpha are mixed with what is already drawn.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("E53003"));
        // Red title bar across the top 50 px, with two 1 px shaded lines under it at y 489 and
        // 488.
        shapeRenderer.rect(0, 490, 960, 50);
        shapeRenderer.setColor(Color.valueOf("787167"));
        shapeRenderer.rect(0, 489, 960, 1);
        shapeRenderer.setColor(Color.valueOf("9A9287"));
        shapeRenderer.rect(0, 488, 960, 1);
        shapeRenderer.setColor(Color.valueOf("ffffff"));
        // Two white panels: the lower one for the formula text (y 15 to 157) and the upper one for
        // the main content (y 167 to 477).
        shapeRenderer.rect(0, 15, 960, 142);
        shapeRenderer.rect(0, 167, 960, 310);

        shapeRenderer.setColor(Color.valueOf("D8CFBE"));
        // 1 px divider lines along the bottom and top edges of both white panels.
        shapeRenderer.rect(0, 14, 960, 1);
        shapeRenderer.rect(0, 157, 960, 1);
        shapeRenderer.rect(0, 166, 960, 1);
        shapeRenderer.rect(0, 477, 960, 1);

        // border around the animation box
        shapeRenderer.rect(540 - 1, 180 - 1, 1, 201);
        // Right edge at x 940; the 402-wide horizontal lines run from 539 to 941, so they cover
        // both side lines and close the corners around the 540 to 940 box.
        shapeRenderer.rect(940, 180 - 1, 1, 201);
        shapeRenderer.rect(540 - 1, 180 - 1, 402, 1);
        shapeRenderer.rect(540 - 1, 180 + 200, 402, 1);

        shapeRenderer.end();
    }

    private void loadFont() {
        // One parameter object is shared by all fonts, so its size must be set before each
        // generateFont call.
        FreeTypeFontParameter fontParameter = new FreeTypeFontParameter();
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        fontParameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(fontParameter);
        // White, so the title reads against the red bar.
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture()
                .setFilter(TextureFilter.Linear, TextureFilter.Linear);

        FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

        fontParameter.size = 16;
        bitmapFontBold16Red = boldFontGenerator.generateFont(fontParameter);
        bitmapFontBold16Red.setColor(Color.valueOf("dd2c00"));
        bitmapFontBold16Red.getRegion().getTexture()
                .setFilter(TextureFilter.Linear, TextureFilter.Linear);

        // A second font from the same bold generator at size 16, given a different colour; the
        // generator has to stay open until both bold fonts are made.
        bitmapFontBold16 = boldFontGenerator.generateFont(fontParameter);
        bitmapFontBold16.setColor(Color.valueOf("455a64"));
        // Sets the filter on the last font's texture and disposes both generators, which is only
        // valid once every font has been generated.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear,
                TextureFilter.Linear, boldFontGenerator, fontGenerator);

    }

    /**
     * Loads a texture with linear filtering and records it in loadedTextures, so callers do not
     * need to dispose it themselves.
     */
    private Texture loadTexture(String filename) {
        Texture texture = new Texture(ResourceUtil.getTextureFile(filename));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        boyAtlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16Red.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        // transTexture is not created by loadTexture, so it is not in the list and must be freed
        // on its own.
        transTexture.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        // Empties the list once its textures have been disposed.
        loadedTextures.clear();
    }
}
