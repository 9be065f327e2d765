/*
 * A libGDX Game that draws three candles under jars on a 960x540 camera, with one full-height
 * 320-pixel button over each column. Tapping a column sets the static isSubpart flag and switches
 * to a screen for that candle. create builds the camera, batch, stage, tween accessors, assets,
 * labels and buttons, then starts the intro music. That music's completion listener is the only
 * place the stage becomes the input processor. render redraws the whole scene every frame and
 * hands off to the active screen only once isSubpart is true, so that screen draws on top.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc12;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;
import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08.SpriteAccessors;

public class BurningCandle12 extends Game {

    public static SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public OrthographicCamera orthoCamera;

    public static Stage stage;
    public Label openBothFlameLabel, openFlameLabel, closedFlameLabel;
    public Label openBothLabel, openLabel, closedLabel, tapToStartLabel;


    /**
     * Seconds summed since the first render; used as the state time of the looping flame
     * animations.
     */
    public float deltaTime;

    /**
     * Up is a 0.7-alpha tint and Down is fully transparent; both are built at 320x540 to match one
     * column.
     */
    private SpriteDrawable spDrawableUp, spDrawableDown;

    /**
     * False until a column is tapped; render calls super.render only while it is true.
     */
    public static boolean isSubpart;

    @Override
    public void create() {

        // Reset here because a static field keeps any value set by an earlier instance.
        isSubpart = false;

        orthoCamera = new OrthographicCamera(960, 540);
        // Centring the 960x540 view at (480, 270) puts world (0, 0) at the bottom-left, so the
        // coordinates below run 0..960 by 0..540.
        orthoCamera.position.set(480, 270, 0);

        batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
        shapeRenderer = new ShapeRenderer();

        stage = new Stage();
        stage.getViewport().setCamera(orthoCamera);

        // Accessors must be registered before any tween on a Sprite or Label starts.
        SpriteAccessors spreAcess = new SpriteAccessors();
        Tween.registerAccessor(Sprite.class, spreAcess);
        LabelAccessors labelAccess = new LabelAccessors();
        Tween.registerAccessor(Label.class, labelAccess);

        // Must run before the labels and buttons, which take their styles, sprites and pixmaps
        // from AssestLoad.
        AssestLoad.loadAssest();

        openBothLabel = new Label("Open at the top \nand bottom", AssestLoad.labeStyle18);
        openBothLabel.setPosition(90, 30);

        openLabel = new Label("Closed at the bottom \nbut open at the top", AssestLoad.labeStyle18);
        openLabel.setPosition(394, 30);

        closedLabel = new Label("Closed at the top \nand bottom", AssestLoad.labeStyle18);
        closedLabel.setPosition(730, 30);

        openBothFlameLabel = new Label("Burns with a \nsteady flame", AssestLoad.labeStyle16Flame);
        openBothFlameLabel.setPosition(106, 454);

        openFlameLabel = new Label("Burns with a smoky, \nflickering flame", AssestLoad.labeStyle16Flame);
        openFlameLabel.setPosition(404, 455);

        closedFlameLabel = new Label("The flame \ndies out", AssestLoad.labeStyle16Flame);
        closedFlameLabel.setPosition(760, 454);

        tapToStartLabel = new Label("Tap on each to find out.", AssestLoad.labeStyle);
        tapToStartLabel.setPosition(390, 562);

        spDrawableUp = new SpriteDrawable(new Sprite(AssestLoad.createPixmap(320, 540, Color.valueOf("3BB9FF"), 0.7f)));
        spDrawableDown = new SpriteDrawable(new Sprite(AssestLoad.createPixmap(320, 540, Color.valueOf("3BB9FF"), 0f)));


        // Button takes (up, down), so the transparent drawable is the resting look and the
        // 0.7-alpha tint shows only while pressed.
        Button flame1Btn = new Button(spDrawableDown, spDrawableUp);
        // The three bounds tile the width: x = 0, 320 and 640, each 320 wide.
        flame1Btn.setBounds(0, 0, 320, 540);

        Button flame2Btn = new Button(spDrawableDown, spDrawableUp);
        flame2Btn.setBounds(320, 0, 320, 540);
        
        Button flame3Btn = new Button(spDrawableDown, spDrawableUp);
        flame3Btn.setBounds(640, 0, 320, 540);


        flame1Btn.setVisible(true);
        flame2Btn.setVisible(true);
        flame3Btn.setVisible(true);
        
        flame1Btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Set before setScreen so the next render also draws the new screen.
                isSubpart = true;
                setScreen(new BurningCandle1());
                ResourceUtil.playSfxSound();
            }
        });
        
        flame2Btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                isSubpart = true;
                setScreen(new BurningCandle2());
                ResourceUtil.playSfxSound();
            }
        });
        
        flame3Btn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                isSubpart = true;
                setScreen(new BurningCandle3());
                ResourceUtil.playSfxSound();
            }
        });

        stage.addActor(openBothLabel);
        stage.addActor(openLabel);
        stage.addActor(closedLabel);
        stage.addActor(openBothFlameLabel);
        stage.addActor(openFlameLabel);
        stage.addActor(closedFlameLabel);
        stage.addActor(flame1Btn);
        stage.addActor(flame2Btn);
        stage.addActor(flame3Btn);

        // x 476 falls in the middle column (320..640), near the second candle.
        AssestLoad.smokeEffect.setPosition(476, 248);
        AssestLoad.smokeEffect.allowCompletion();
        AssestLoad.smokeEffect.start();

        ResourceUtil.playMusic(AssestLoad.tapMusic, "cbse_g08_s02_l06_01_sc12_12a");
        // input is enabled only once the intro narration has finished
        AssestLoad.tapMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {

                Gdx.input.setInputProcessor(stage);
            }
        });
        
       ResourceUtil.forceGcAndNotify();
    }


    /**
     * Fills the three columns with opaque greys that lighten from left to right. For example, the
     * left column is 35/255 ≈ 0.137 red. Alpha 1 means blending leaves these fills unchanged.
     */
    private void drawTapBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        shapeRenderer.setProjectionMatrix(orthoCamera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);


        shapeRenderer.setColor((float) (35.0 / 255), (float) (48.0 / 255), (float) (56.0 / 255), 1);
        shapeRenderer.rect(0, 0, 320, 540);


        shapeRenderer.setColor((float) (45.0 / 255), (float) (56.0 / 255), (float) (62.0 / 255), 1);
        shapeRenderer.rect(320, 0, 320, 540);


        shapeRenderer.setColor((float) (52.0 / 255), (float) (65.0 / 255), (float) (73.0 / 255), 1);
        shapeRenderer.rect(640, 0, 320, 540);

        shapeRenderer.end();


        Gdx.gl.glDisable(GL20.GL_BLEND);
    }


    /**
     * Lays a dark strip at 0.2 alpha over the bottom 138 pixels, behind the captions at y 30.
     * Blending must be on for the alpha to mix with the column colours.
     */
    private void drawTransperentBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


        shapeRenderer.setProjectionMatrix(orthoCamera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);


        shapeRenderer.setColor((float) (21.0 / 255), (float) (30.0 / 255), (float) (35.0 / 255), 0.2f);
        shapeRenderer.rect(0, 0, 960, 138);

        shapeRenderer.end();


        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
        stage.dispose();
        // Disposes the textures created from the two pixmaps in create.
        spDrawableUp.getSprite().getTexture().dispose();
        spDrawableDown.getSprite().getTexture().dispose();
        // Game.dispose hides the current screen; the check then disposes it, and is skipped when
        // no column was ever tapped.
        super.dispose();
        if (getScreen() != null) {
            getScreen().dispose();
        }
    }

    @Override
    public void render() {


        // Never reset; getKeyFrame with looping true wraps it over each animation's length.
        deltaTime += Gdx.graphics.getDeltaTime();

        AssestLoad.tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(1f, 1f, 1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // The stage acts before the drawing, so this frame shows any actor or button changes.
        stage.act(Gdx.graphics.getDeltaTime());

        // Draw order sets the layering: column fills, the bottom strip, the batch sprites, then
        // the stage. The labels and button tints therefore appear over the candles.
        drawTapBg();
        drawTransperentBg();

        batch.begin();

        AssestLoad.woodenBaseSprite.draw(batch);

        AssestLoad.candle1Sprite.draw(batch);
        batch.draw(AssestLoad.firstCandleAnimation.getKeyFrame(deltaTime, true), 132.5f, 228);

        AssestLoad.candle2Sprite.draw(batch);
        // Passing the frame delta both advances and draws the particle effect.
        AssestLoad.smokeEffect.draw(batch, Gdx.graphics.getDeltaTime());

        // The second flame is drawn after the smoke effect, so it sits over the smoke.
        batch.draw(AssestLoad.secondCandleAnimation.getKeyFrame(deltaTime, true), 458, 228);
        AssestLoad.smokeSprite.draw(batch);
        AssestLoad.candle3Sprite.draw(batch);
        AssestLoad.blackFlameSprite.draw(batch);


        AssestLoad.jar1Sprite.draw(batch);
        AssestLoad.jar2Sprite.draw(batch);
        AssestLoad.jar3Sprite.draw(batch);
        AssestLoad.woodenTopSprite.draw(batch);

        AssestLoad.openBothFlameSprite.draw(batch);
        AssestLoad.openFlameSprite.draw(batch);
        AssestLoad.closedFlameSprite.draw(batch);

        batch.end();

        stage.draw();

        if (isSubpart) {

            // Game.render forwards the frame delta to the current screen, which draws over the
            // finished scene.
            super.render();
        }

        // Acts as a one-shot request: the flag is cleared first so only one capture is queued.
        // postRunnable runs the capture on a later pass of the render thread, after this frame's
        // drawing.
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

}
