/*
 * Shows one full-screen image in a libgdx scene, plays this screen's audio track and runs a
 * two-step tween sequence on the image. create builds the camera, batch, sprite, music and
 * timeline, and registers a listener that frees the music. Each frame, render advances the shared
 * TweenManager, clears to a pale background, draws the sprite and takes a screenshot when one is
 * requested. dispose frees the batch and the sprite's texture, while the music is released only
 * through the destroy listener.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc12;

import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Screen implements ApplicationListener {

    public SpriteBatch batch;

    public Sprite sprite;

    public OrthographicCamera camera;

    public final TweenManager tweenManager = new TweenManager();

    public Music bgMusic;

    @Override
    public void create() {

        // The 960×540 view is the scene's fixed world size; the 480 and 270 passed below are
        // exactly half of it.
        camera = new OrthographicCamera(960f, 540f);

        batch = ViewHelper.setVectorAndCreateBatch(camera.position,
                480f, 270f,
                0f);
        // Updated only once here, because nothing in render moves this camera, so the combined
        // matrix set every frame stays valid.
        camera.update();

        // Register the accessor used to tween sprites
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());

        Texture texture = new Texture(ResourceUtil.getImageFileHandle("t3_06a_01"));

        sprite = ViewHelper.setTextureFilterSprite(texture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, texture);
        sprite.setPosition(0f, 0f);

        bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc12"));
        ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc12");

        // The two steps run one after the other, both with tween type 5 of SpriteAccessor and the
        // values shown; they advance only because render feeds elapsed time to tweenManager.
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenSingle(sprite, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingle(sprite, 5, 2f, 1f, timeline);
        timeline.start(tweenManager);

        ResourceUtil.forceGcAndNotify();

        // The music is freed here, not in dispose, so the track is released when ResourceUtil
        // signals that the screen is destroyed.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                bgMusic.dispose();
                ResourceUtil.releaseMediaPlayer();
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void render() {

        // Tweens advance by real frame time, so the sequence takes the same number of seconds at
        // any frame rate.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(0.96862745f, 0.9372549f,
                0.99215686f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);

        batch.begin();
        sprite.draw(batch);
        batch.end();

        // The flag is cleared before posting, so each request gives exactly one capture, stored in
        // ResourceUtil.cachedBitmap and run on the rendering thread.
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
     * Builds a solid texture of the given size in the same pale colour used to clear the screen;
     * with RGBA8888 the alpha of 1 is kept.
     */
    public static Texture createPixmap(int width, int height) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(0.96862745f, 0.9372549f,
                0.99215686f, 1f);
        pixmap.fillRectangle(0, 0, width, height);

        return ViewHelper.createTextureAndDispose(pixmap);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        sprite.getTexture().dispose();
    }
}
