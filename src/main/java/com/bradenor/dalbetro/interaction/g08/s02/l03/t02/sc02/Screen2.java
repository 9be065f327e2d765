/*
 * Renders a libGDX screen that draws one background texture under a fixed orthographic camera and
 * starts narration music when it is created. create builds the camera, batch, texture and music,
 * and dispose frees them, so create must run first. Each render clears the screen and draws the
 * texture. When ResourceUtil.speechEnabled is set, render also queues one screen capture into
 * ResourceUtil.cachedBitmap.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc02;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Screen2 implements ApplicationListener {
    public OrthographicCamera camera;
    public SpriteBatch batch;

    public Texture bgTexture;
    public Music introMusic;

    public Screen2() {
    }

    @Override
    public void create() {
        // The 1024x550 view is centred at (480, 270), so world x runs from -32 to 992 and y from
        // -5 to 545; the texture drawn at (0, 0) therefore sits slightly in from the lower-left
        // edge.
        camera = new OrthographicCamera(1024, 550);
        camera.position.set(480, 270, 0);

        batch = ViewHelper.updateCameraAndCreateBatch(camera);

        bgTexture = new Texture(ResourceUtil.getImageFileHandle("t2_01_01"));
        ResourceUtil.forceGcAndNotify();
        
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t03_sc02"));
        ResourceUtil.playMusic(introMusic,"cbse_g08_s02_l03_t03_sc02");
    }

    @Override
    public void dispose() {
        batch.dispose();
        bgTexture.dispose();
        introMusic.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(247 / 255.0f, 239 / 255.0f, 253 / 255.0f, 1.0f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(bgTexture, 0, 0);
        batch.end();
        // Capture the rendered frame once when requested
        if(ResourceUtil.speechEnabled) {
            // Clearing the flag before posting means only one capture is queued per request, not
            // one per frame.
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
    public void resume() {
    }
}
