/*
 * Shows two sprites in a fixed 960 by 540 camera space and plays background music, fading the left
 * sprite in, holding, and then moving both into a parallel group. Its tweens live in tweenManager,
 * so they advance only as render feeds it the frame delta. render then clears to a pale colour and
 * draws both sprites. When the shared speech flag is raised, render queues one screenshot capture.
 * Music cleanup runs through the destroy listener registered at the end of create, not through
 * dispose.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc16;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Screen implements ApplicationListener {

	public OrthographicCamera camera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	public Music bgMusic;

	public final TweenManager tweenManager = new TweenManager();

	public Sprite leftSprite;
	public Sprite rightSprite;

	@Override
	public void create() {
		// Viewport is fixed at 960 by 540 world units, and resize does nothing, so drawing keeps
		// these units whatever the surface size.
		camera = new OrthographicCamera(960, 540);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 960 / 2, 540 / 2, 0);
		shapeRenderer = new ShapeRenderer();
		// Updated after the helper receives camera.position, so the combined matrix read in render
		// reflects that position.
		camera.update();

		// Must run before any Tween targets a Sprite, since the tween engine looks up this
		// accessor by class and fails without it.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Texture img = new Texture(ResourceUtil.getImageFileHandle("t03_09_imag01"));
		leftSprite = ViewHelper.setTextureFilterSprite(img, TextureFilter.Linear, TextureFilter.Linear, img);
		leftSprite.setPosition(0, 0);
		// A centred origin makes any scale or rotation act about the sprite's middle.
		leftSprite.setOrigin(leftSprite.getWidth() / 2, leftSprite.getHeight() / 2);

		img = new Texture(ResourceUtil.getImageFileHandle("t03_09_imag02"));
		rightSprite = ViewHelper.setTextureFilterSprite(img, TextureFilter.Linear, TextureFilter.Linear, img);
		rightSprite.setPosition(0, 0);
		ViewHelper.setSpriteOriginFromHeight(rightSprite, 2f, rightSprite, rightSprite.getWidth() / 2);

		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc16"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc16");

		// In this sequence the left sprite fades to opacity 1 over 0.5 s and a 9 s pause follows,
		// so the parallel group starts no sooner than 9.5 s after start.
		Timeline timeline = Timeline.createSequence();
		ViewHelper.addTweenSingle(leftSprite,SpriteAccessor.OPACITY, 0,0,timeline);
		ViewHelper.addTweenSingle(rightSprite,SpriteAccessor.OPACITY, 0,0,timeline);
		Tween leftrolenter = Tween.to(leftSprite, SpriteAccessor.OPACITY, 0.5f);
		
		leftrolenter.target(1f);
		timeline.push(leftrolenter);
		timeline.pushPause(9f);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(leftSprite,SpriteAccessor.OPACITY, 1,0,timeline);
		ViewHelper.addTweenSingleAndComplete(rightSprite,SpriteAccessor.OPACITY, 1,1,timeline);
		
		timeline.start(tweenManager);

		ResourceUtil.forceGcAndNotify();
		// to dispose assets
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				bgMusic.dispose();
				ResourceUtil.releaseMediaPlayer();

			}
		});
	}

	/**
	 * Fills a width by height RGBA8888 pixmap with the same pale colour render clears to, then
	 * passes it to the helper to become a texture.
	 */
	public static Texture createPixmap(int width, int height) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(247f / 255, 239f / 255, 253f / 255, 1);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		leftSprite.getTexture().dispose();
		rightSprite.getTexture().dispose();
	}

	@Override
	public void render() {
		// Advanced before drawing so this frame shows the current tweened opacity.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(247f / 255, 239f / 255, 253f / 255, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		leftSprite.draw(batch);
		rightSprite.draw(batch);
		
		batch.end();

		if (ResourceUtil.speechEnabled) {
			// Cleared before posting so one raise of the flag queues one capture, not one per
			// frame.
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
}
