package com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc01;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.lib.android.core.AssetUtils;
import app.platform.ScreenshotUtils;

import b.a.g_2;
import b.a.k_2;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * libGDX screen that fades a background sprite in while music plays.
 */
public class Screen1 implements ApplicationListener {

	public SpriteBatch batch;
	public Sprite spriteBg;
	public OrthographicCamera camera;
	public final k_2 tweenManager = new k_2();
	public Music bgMusic;

	@Override
	public void create() {

		// The viewport is 960x540. The batch is placed at its centre, 480 and 270.
		camera = new OrthographicCamera(960, 540);
		batch = ViewHelper.createSpriteBatchAt(camera.position, 480, 270, 0);
		Texture texture = new Texture(AssetUtils.getImageFileHandle("t1_00"));
		texture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		// Registered before the Sprite tween below is built.
		g_2.w.put(Sprite.class, new SpriteAccessor());

		spriteBg = new Sprite(texture);
		// Alpha starts at 0, so the fade begins from invisible.
		spriteBg.setColor(1, 1, 1, 0);
		camera.update();

		// Fade the background in
		Timeline mTimeline = Timeline.m();
		ViewHelper.addTweenSingle(spriteBg, 5, 0.5f * 3, 1.0f, mTimeline);
		mTimeline.a(tweenManager);

        bgMusic=Gdx.audio.newMusic(AssetUtils.getAudioFileHandle("cbse_g08_s02_l11_t02_sc01"));
        AssetUtils.playMusic(bgMusic, "cbse_g08_s02_l11_t02_sc01");
        
        AssetUtils.forceGcAndNotify();
	}

	@Override
	public void dispose() {
		// This assumes create() ran, since batch and bgMusic are only set there.
		batch.dispose();
		tweenManager.a();
		bgMusic.dispose();
	}

	@Override
	public void pause() {}

	@Override
	public void render() {
		// Tweens advance by the frame delta before drawing, so the sprite shows this frame's
		// alpha.
		tweenManager.a(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		spriteBg.draw(batch);
		batch.end();
		// The flag is cleared before posting, so each request takes only one screenshot, on the
		// render thread.
		if (AssetUtils.speechEnabled) {
			AssetUtils.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					AssetUtils.cachedBitmap = ScreenshotUtils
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
