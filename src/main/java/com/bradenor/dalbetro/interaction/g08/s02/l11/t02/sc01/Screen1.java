/*
 * Shows one background image on a white clear colour and fades it in with a tween timeline while
 * the screen's music plays. create sets up the camera, batch, texture, tween and music. render
 * advances the tweens, draws, and turns a pending speech request into a screenshot. dispose frees
 * what create made.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc01;

import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Screen1 implements ApplicationListener {

	public SpriteBatch batch;
	public Sprite spriteBg;
	public OrthographicCamera camera;
	public final TweenManager tweenManager = new TweenManager();
	public Music bgMusic;

	@Override
	public void create() {

		camera = new OrthographicCamera(960, 540);
		// The camera's position vector is passed along with 480, 270 and 0, which are half of each
		// viewport dimension.
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480, 270, 0);
		Texture texture = new Texture(ResourceUtil.getImageFileHandle("t1_00"));
		texture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		// The Sprite accessor is registered before the timeline below tweens the sprite.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());

		spriteBg = new Sprite(texture);
		// Alpha starts at zero, so the sprite stays invisible until the tween raises it.
		spriteBg.setColor(1, 1, 1, 0);
		camera.update();

		// Fade the background in
		Timeline mTimeline = Timeline.createSequence();
		ViewHelper.addTweenSingle(spriteBg, 5, 0.5f * 3, 1.0f, mTimeline);
		mTimeline.start(tweenManager);

        bgMusic=Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t02_sc01"));
        ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t02_sc01");
        
        ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void dispose() {
		batch.dispose();
		spriteBg.getTexture().dispose();
		tweenManager.killAll();
		bgMusic.dispose();
	}

	@Override
	public void pause() {}

	@Override
	public void render() {
		// Advancing the tweens before drawing means this frame shows the current fade value.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		spriteBg.draw(batch);
		batch.end();
		// The flag is cleared at once, so each request yields one capture. The capture is posted
		// to the render thread instead of running inside this render call.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils
							.captureLibgdxScreenshot();
				}
			});
		}
	};

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		
	}
}
