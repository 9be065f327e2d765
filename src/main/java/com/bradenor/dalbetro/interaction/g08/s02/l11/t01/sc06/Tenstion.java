/*
 * Draws a two-image libGDX scene in which, after a 12-second pause, the first image fades out
 * while the second fades in over it. create loads both sprites and the music and starts a tween
 * timeline. render advances that timeline, draws both sprites and, when ResourceUtil.speechEnabled
 * is set, queues one screenshot into ResourceUtil.cachedBitmap. dispose frees what create
 * allocated.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc06;

import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Tenstion implements ApplicationListener {
    public final TweenManager tweenManager = new TweenManager();

    // basic stuff for the libGDX
    public OrthographicCamera camera;
    public SpriteBatch batch;
    public Sprite pushSprite, pullSprite;
    public Music bgMusic;

    @Override
    public void create() {
        // The world is 960x540 units; half of each, 480 and 270, goes to the helper with
        // camera.position.
        camera = new OrthographicCamera(960, 540);
        batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480f, 270f, 0f);

        // creating tween accessor object
        SpriteAccessor spriteAccessor = new SpriteAccessor();

        // registering the accessor for Sprite
        Tween.registerAccessor(Sprite.class, spriteAccessor);

        // The accessor registration above is global to the Tween engine and must come before any
        // Sprite tween is built.
        Texture pushTexture = new Texture(ResourceUtil.getImageFileHandle("t1_03b_img01"));

        pushSprite = ViewHelper.setTextureFilterSprite(pushTexture, Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, pushTexture);

        Texture pullTexture = new Texture(ResourceUtil.getImageFileHandle("t1_04"));

        pullSprite = ViewHelper.setTextureFilterSprite(pullTexture, Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, pullTexture);
        // Alpha 0 keeps the pull sprite invisible until its tween raises it to 1.
        pullSprite.setColor(1, 1, 1, 0);

        bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc05"));
        ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc05");


        Timeline timeline = Timeline.createSequence();
        // Pause units are seconds, because render feeds the manager Gdx delta time.
        timeline.pushPause(12);
        timeline.beginParallel();

        // fade the push sprite out and the pull sprite in
        ViewHelper.addTweenSingle(pushSprite, 5, 2, 0f, timeline);
        ViewHelper.addTweenSingleAndComplete(pullSprite, 5, 2, 1f, timeline);

        timeline.start(tweenManager);

        ResourceUtil.forceGcAndNotify();
    }


    @Override
    public void render() {
        // Tweens advance before drawing, so each frame shows current alphas; pull is drawn after
        // push and so lies on top.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();

        batch.setProjectionMatrix(camera.combined);

        batch.begin();

        pushSprite.draw(batch);
        pullSprite.draw(batch);

        batch.end();

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared first, so one request gives one capture; the runnable runs on
            // the render thread after this frame's batch has ended.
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
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        bgMusic.dispose();
        // Both textures were created in create and are reached here through their sprites.
        pushSprite.getTexture().dispose();
        pullSprite.getTexture().dispose();
        tweenManager.killAll();
    }

}
