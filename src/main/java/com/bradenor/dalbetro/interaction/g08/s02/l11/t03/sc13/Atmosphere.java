/*
 * Draws a background picture and ten copies of a ray image arranged in a ring. After a one-second
 * pause all the rays slide inward together over 0.8 seconds while the screen's audio track plays.
 * The background goes through a SpriteBatch and a 960×540 camera, while the rays are scene2d
 * Images on a Stage with its own camera, sized by Constant's screen values. Each frame, render
 * advances the shared TweenManager, draws the background and then the stage, and handles
 * screenshot requests. dispose frees the textures, the batch, the stage and any pending tweens,
 * and the destroy listener frees the music.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc13;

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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04.Constant;

public class Atmosphere implements ApplicationListener {

    public SpriteBatch batch;

    public Texture textureBg;
    private Texture rayTexture;

    public Stage stage;

    public OrthographicCamera camera;

    public Music bgMusic;

    public final TweenManager tweenManager = new TweenManager();

    @Override
    public void create() {
        camera = new OrthographicCamera(960f, 540f);

        batch = ViewHelper.setVectorAndCreateBatch(camera.position,
                480f, 270f,
                0f);

        // The stage camera is centred on half of Constant's width and height, so stage coordinates
        // start at the bottom-left corner.
        OrthographicCamera cameraStage = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT); // Ortho
        cameraStage.position.set(Constant.SCREEN_WIDTH * 0.5f, Constant.SCREEN_HIGHT * 0.5f,
                0f);

        stage = new Stage();
        stage.getViewport().setCamera(cameraStage);

        // Register the accessor used to tween images
        Tween.registerAccessor(Image.class, new ImageSpriteAccessor());

        textureBg = new Texture(ResourceUtil.getImageFileHandle("t3_06b_01"));
        textureBg.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        rayTexture = new Texture(ResourceUtil.getPngFileHandle("t3_06b_04"));
        // All ten Images share this one sprite and its texture, so rayTexture is disposed only
        // once, in dispose.
        Sprite sprite = ViewHelper.setTextureFilterSprite(rayTexture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
                rayTexture);

        Image ray;

        // The first eight rays step by 45 degrees around the ring: 0, -45, -90, -135, 180, 135, 90
        // and 45. Two more sit at -100 and 100 degrees.
        ray = new Image(sprite);
        ray.setPosition(540f, 510f);
        Image ray1 = new Image(sprite);
        ray1.setPosition(586f, 500f);
        ray1.setRotation(-45f);
        Image ray2 = new Image(sprite);
        ray2.setPosition(610f, 460f);
        ray2.setRotation(-90f);
        Image ray3 = new Image(sprite);
        ray3.setPosition(590f, 420f);
        ray3.setRotation(-135f);
        Image ray4 = new Image(sprite);
        ray4.setPosition(548f, 330f);
        ray4.setRotation(180f);
        Image ray5 = new Image(sprite);
        ray5.setPosition(504f, 410f);
        ray5.setRotation(135f);
        Image ray6 = new Image(sprite);
        ray6.setPosition(480f, 440f);
        ray6.setRotation(90f);
        Image ray7 = new Image(sprite);
        ray7.setPosition(490f, 480f);
        ray7.setRotation(45f);
        Image ray8 = new Image(sprite);
        ray8.setPosition(570f, 370f);
        ray8.setRotation(-100f);
        Image ray9 = new Image(sprite);
        ray9.setPosition(514f, 354f);
        ray9.setRotation(100f);

        stage.addActor(ray);
        stage.addActor(ray1);
        stage.addActor(ray2);
        stage.addActor(ray3);
        stage.addActor(ray4);
        stage.addActor(ray5);
        stage.addActor(ray6);
        stage.addActor(ray7);
        stage.addActor(ray8);
        stage.addActor(ray9);

        Timeline timeline = Timeline.createSequence();

        // The one-second delay runs before any ray moves; every tween pushed after beginParallel
        // starts at the same moment.
        timeline.delay(1f);
        timeline.beginParallel();

        // Move every ray towards the centre at the same time
        Tween rayTween = Tween.to(ray, ImageSpriteAccessor.POS_XY, 0.8f);
        // Each target pulls its ray towards the middle of the ring. For example, ray goes from
        // (540, 510) to (540, 494), 16 units down, while ray4 goes from (548, 330) to (548, 346),
        // 16 units up.
        rayTween.target(540f, 494f);
        timeline.push(rayTween);

        ViewHelper.addTweenPairOnly(ray1, ImageSpriteAccessor.POS_XY, 0.8f,
                570f, 488f, timeline);

        ViewHelper.addTweenPairOnly(ray2, ImageSpriteAccessor.POS_XY, 0.8f,
                590f, 460f, timeline);

        ViewHelper.addTweenPairOnly(ray3, ImageSpriteAccessor.POS_XY, 0.8f,
                580f, 430f, timeline);

        ViewHelper.addTweenPairOnly(ray4, ImageSpriteAccessor.POS_XY, 0.8f,
                548f, 346f, timeline);

        ViewHelper.addTweenPairOnly(ray5, ImageSpriteAccessor.POS_XY, 0.8f,
                518f, 424f, timeline);

        ViewHelper.addTweenPairOnly(ray6, ImageSpriteAccessor.POS_XY, 0.8f,
                504f, 440f, timeline);

        ViewHelper.addTweenPairOnly(ray7, ImageSpriteAccessor.POS_XY, 0.8f,
                508f, 473f, timeline);

        ViewHelper.addTweenPairOnly(ray8, ImageSpriteAccessor.POS_XY, 0.8f,
                554f, 378f, timeline);

        // The last ray goes through addTweenPairAndComplete instead of addTweenPairOnly and is the
        // last push into the parallel block begun above.
        ViewHelper.addTweenPairAndComplete(ray9, ImageSpriteAccessor.POS_XY, 0.8f,
                529f, 360f, timeline);

        // Nothing moves until this start call, and after it rays move only as render calls
        // tweenManager.update.
        timeline.start(tweenManager);

        bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc13"));
        ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc13");

        ResourceUtil.forceGcAndNotify();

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

        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(0.96862745f, 0.9372549f,
                0.99215686f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The camera matrix is refreshed every frame before it is handed to the batch.
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        batch.begin();
        batch.draw(textureBg, 0f, 0f);
        batch.end();

        // The stage is drawn after batch.end because it uses its own batch and camera; drawing it
        // later puts the rays over the background.
        stage.draw();

        // The flag is cleared before posting, so each request gives exactly one capture, stored in
        // ResourceUtil.cachedBitmap.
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

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {
        batch.dispose();
        textureBg.dispose();
        rayTexture.dispose();

        stage.dispose();
        // Kills the pending tweens so that none keep updating the disposed images.
        tweenManager.killAll();
    }
}
