/*
 * Draws a libGDX scene with a sky-and-ground backdrop, a box between two looping 19-frame
 * character animations, a horizontal orange arrow whose length comes from finalAngle, and two
 * half-ring gauges filled in red. create builds the camera, batch, font, atlas sprites,
 * animations, music and a DynamicGameObject. render then runs each frame and alternates
 * ShapeRenderer and SpriteBatch passes, so shapes and sprites stack in a set order. dispose
 * releases what create allocated.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc08;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class PullPushResultant implements ApplicationListener {
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public ShapeRenderer shapeRenderer;
    public Sprite boxSprite, selectedLeftSprite, selectedRightSprite, downLeftsSprite, downRightSprite;
    public Animation<TextureRegion> boyPullAnimation, girlPushAnimation;
    public boolean check, checkRight;
    public float deltaTime;
    public float angle = -50f;
    public float angleRight = -30f;
    public DynamicGameObject dynamicObject;
    public Music bgMusic;
    public float finalAngle;
    public BitmapFont bitmapFont;
    public float resultantValue;
    public Color colorRed, colorArc;
    private TextureAtlas textureAtlas;

    @Override
    public void create() {
        // The viewport is 1024x550 world units and every coordinate below is in this space, so
        // x=512 is the horizontal centre.
        camera = new OrthographicCamera(1024f, 550f);
        // 512 and 275 are half of the 1024x550 viewport.
        batch = ViewHelper.setVectorAndCreateBatch(camera.position, 512f, 275f, 0.0f);


        // Colour components are divided by 255 to turn 0-255 byte values into the 0-1 floats Color
        // expects.
        colorRed = new Color(1f, 56f / 255f, 56f / 255f, 1f);
        colorArc = new Color(131f / 255f, 140f / 255f, 152f / 255f, 1f);
        shapeRenderer = new ShapeRenderer();
        loadFont();

        textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pullpush"));

        // boyPullAnimation
        TextureRegion[] animationFrame = new TextureRegion[19];
        // Frame i loads the region named by the prefix plus i+1, so regions 1 to 19 fill slots 0
        // to 18; findRegion gives null for a name the atlas lacks.
        for (int i = 0; i < animationFrame.length; i++) {
            animationFrame[i] = textureAtlas.findRegion(ViewHelper.newBuilderWithString("t1_05a_img").append(i + 1).toString(), -1);
        }
        // With 19 frames at 0.0617 s each, one loop lasts about 1.17 s.
        boyPullAnimation = new Animation<TextureRegion>(0.0617f, animationFrame);

        downLeftsSprite = textureAtlas.createSprite("t1_05h", -1);
        downLeftsSprite.setPosition(640, 0);
        selectedLeftSprite = textureAtlas.createSprite("t1_05f", -1);
        selectedLeftSprite.setPosition(244, 0);

        downRightSprite = textureAtlas.createSprite("t1_05k", -1);
        downRightSprite.setPosition(320, 0);

        selectedRightSprite = textureAtlas.createSprite("t1_05i", -1);
        selectedRightSprite.setPosition(716, 0);


        boxSprite = textureAtlas.createSprite("t1_05l", -1);
        // Centres the box horizontally: x = 512 - width/2.
        boxSprite.setPosition(512f - (boxSprite.getWidth() / 2), 158);


        //girlPushAnimation
        TextureRegion[] animationFrame1 = new TextureRegion[19];
        for (int i = 0; i < animationFrame1.length; i++) {
            animationFrame1[i] = textureAtlas.findRegion(ViewHelper.newBuilderWithString("t1_05d_img").append(i + 1).toString(), -1);
        }
        bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc07"));
        ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc07");
        girlPushAnimation = new Animation<TextureRegion>(0.0617f, animationFrame1);
        // The object gets six sprites and the shared batch, and it is drawn inside render's
        // batch.begin/end block.
        dynamicObject = new DynamicGameObject(textureAtlas.createSprite("t1_05_BG2b", -1), textureAtlas.createSprite("t1_05_BG2d", -1), textureAtlas.createSprite("t1_05_BG2e", -1),
                textureAtlas.createSprite("t1_05_BG3a", -1), batch, textureAtlas.createSprite("t1_05_BG4", -1), textureAtlas.createSprite("t1_05t", -1));
        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void render() {
        // Accumulated time drives the looping animations: at 1.3 s, (int)(1.3/0.0617) = 21, and 21
        // mod 19 gives frame 2.
        deltaTime += Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        // Reset each frame before drawDesultant reads it, so the arrow length stays at 120/2 = 60.
        finalAngle = 120;
        drawBackground();
        // Shape passes run outside batch.begin/end because a ShapeRenderer block and a SpriteBatch
        // block must not be open at once.
        drawDesultant();
        batch.begin();
        Gdx.app.log("arv","render");
        // This call gets the single-frame delta, not the accumulated deltaTime.
        dynamicObject.updateDynamicObj(Gdx.graphics.getDeltaTime(), finalAngle);
        dynamicObject.drawDynamicObj();
        boxSprite.draw(batch);
        batch.draw(boyPullAnimation.getKeyFrame(deltaTime, true), 221, 160);
        batch.draw(girlPushAnimation.getKeyFrame(deltaTime, true), 674, 160);
        bitmapFont.draw(batch, "Resultant Force", 456, 496);
        batch.end();
        // Gauges are drawn after the characters and before the second sprite pass, so the bottom
        // sprites cover them.
        drawShapAtAngle();
        drawShapAtAngle();
        drawShapAtAngleRight();
        drawShapAtAngleRight();
        batch.begin();
        downLeftsSprite.draw(batch);
        selectedLeftSprite.draw(batch);
        downRightSprite.draw(batch);
        selectedRightSprite.draw(batch);
        batch.end();
        // One-shot request: capture the current frame on the GL thread
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting so later frames do not queue further captures.
            ResourceUtil.speechEnabled = false;
            // postRunnable defers the capture to a later pass of the application loop.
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
        // Releases each native-backed object that create allocated.
        batch.dispose();
        bgMusic.dispose();
        shapeRenderer.dispose();
        textureAtlas.dispose();
        bitmapFont.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void resume() {

    }

    private void calculateResultantAngle() {
        finalAngle = 120;
    }

    /**
     * Layers the backdrop: a gradient sky from y=195 to the top edge (195+355=550), a strip from
     * 134 to 195, the ground from 0 to 134, then two translucent half-discs at the gauge centres.
     */
    private void drawBackground() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // The four colours map to bottom-left, bottom-right, top-right and top-left, so the sky
        // shades from the lighter value at the bottom to the deeper one at the top.
        shapeRenderer.rect(0, 195, 1024f, 355f,
                new Color(0xB8D7FFFF), new Color(0xB8D7FFFF), new Color(0x9CC7FFFF), new Color(0x9CC7FFFF));
        ViewHelper.setRendererColor(150f / 255f, 154f / 255f, 175f / 255f, 1f, shapeRenderer);
        shapeRenderer.rect(0, 134, 1024f, 61);
        shapeRenderer.setColor(colorArc);
        shapeRenderer.rect(0, 0, 1024f, 134);
        ViewHelper.setRendererColor(1, 1, 1, 0.5f, shapeRenderer);
        // The arc starts at 180 degrees and sweeps -184 clockwise, a little past the horizontal,
        // and uses 100 segments for a smooth edge.
        shapeRenderer.arc(709.5f, -3, 113.5f, 180, -184, 100);
        shapeRenderer.arc(313.8f, -5, 113.5f, 180, -184, 100);
        shapeRenderer.setColor(Color.RED);
        shapeRenderer.end();

    }

    private void drawShap() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(colorRed);
        // Draws a red wedge from 180 degrees, sweeping angle degrees; -50 covers 180 down to 130.
        shapeRenderer.arc(313.5f, -3, 113.5f, 180, angle, 100);
        shapeRenderer.setColor(colorArc);
        // A ground-coloured half-disc of radius 91.8 covers the wedge centre and leaves a red band
        // 113.5 - 91.8 = 21.7 units thick.
        shapeRenderer.arc(313.8f, -5, 91.8f, 0, 180, 100);
        shapeRenderer.end();
    }

    private void drawShapAtAngle() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(colorRed);
        shapeRenderer.arc(313.5f, -3, 113.5f, 180, angle, 100);
        shapeRenderer.setColor(colorArc);
        shapeRenderer.arc(313.8f, -5, 91.8f, 0, 180, 100);
        shapeRenderer.end();
    }

    private void drawShapAtAngleRight() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(colorRed);
        // Same ring as the left gauge, centred at x=709.5, with the sweep taken from angleRight;
        // -30 covers 180 down to 150.
        shapeRenderer.arc(709.5f, -3, 113.5f, 180, angleRight, 100);
        shapeRenderer.setColor(colorArc);
        shapeRenderer.arc(709.8f, -5, 91.8f, 0, 180, 100);
        shapeRenderer.end();
    }

    private void drawShapRight() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(colorRed);
        shapeRenderer.arc(709.5f, -3, 113.5f, 180, angleRight, 100);
        shapeRenderer.setColor(colorArc);
        shapeRenderer.arc(709.8f, -5, 91.8f, 0, 180, 100);
        shapeRenderer.end();
    }

    private void drawDesultant() {
        // With finalAngle 120 this gives -60, so the bar below has a negative width and runs left
        // from 512 to 452.
        resultantValue = -(finalAngle / 2);
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        ViewHelper.setRendererColor(1f, 102f / 255f, 0f, 1f, shapeRenderer);
        shapeRenderer.rect(512f, 500, resultantValue, 20);
        // Values within ±0.5 draw the bar with no arrowhead.
        if (resultantValue > 0.5) {
            shapeRenderer.triangle(resultantValue + 512f, 500f, resultantValue + 512f, 520f, resultantValue + 520f, 510f);
        } else if (resultantValue < -0.5) {
            // For -60 the head has its base at x=452 and its tip at 444, so it points left.
            shapeRenderer.triangle(resultantValue + 512f, 500f, resultantValue + 512f, 520f, resultantValue + 504f, 510f);
        }
        shapeRenderer.end();
    }


    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 18;

        // Builds an 18-pixel BitmapFont from the TTF. The generator is disposed afterwards because
        // the font keeps its own texture.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        bitmapFont = generator.generateFont(parameter);
        bitmapFont.setColor(Color.BLACK);
        // Linear filtering smooths the glyphs when the camera scales them.
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }
}
