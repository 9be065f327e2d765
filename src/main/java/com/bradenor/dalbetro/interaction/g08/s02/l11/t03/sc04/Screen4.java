/*
 * Plays a timed two-picture scene in libGDX. create loads a left and a right sprite, starts the
 * narration track and queues opacity tweens on one shared TweenManager. render advances that
 * manager each frame before drawing. The first timeline fades the sprites in sequence, and its
 * callback raises isDrawBlackBar, after which render also paints a thin vertical divider. A second
 * timeline waits 16 seconds before tweening the right sprite again, and every tween value reaches
 * the sprites only through SpriteAccessor.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc04;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Screen4 implements ApplicationListener {

	public Sprite leftSprite, rightSprite;
	/**
	 * Written by the first timeline's callback and read by render; nothing resets it, so once true
	 * the divider stays for the life of the screen.
	 */
	public boolean isDrawBlackBar;
	public SpriteBatch batch;
	public Music bgMusic;
	public ShapeRenderer shapeRenderer;
	public OrthographicCamera camera;
	/**
	 * Shared by both timelines; tweens advance only when render calls update on it, so they move
	 * only while frames are drawn.
	 */
	public final TweenManager tweenManager = new TweenManager();

	@Override
	public void create() {
		camera = new OrthographicCamera(960.0F,
				540.0F);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position,
				480.0F, 270.0F, 0.0F);
		shapeRenderer = new ShapeRenderer();
		camera.update();
		// Must run before any timeline starts, or the engine has no accessor for Sprite tween
		// types such as OPACITY.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Texture.TextureFilter linear = Texture.TextureFilter.Linear;
		{
			// The textures are not kept in fields; dispose reaches them again through each
			// sprite's getTexture.
			Texture texture = new Texture(ResourceUtil.getPngFileHandle("t3_03_01"));
			leftSprite = ViewHelper.setTextureFilterSprite(texture, linear, linear, texture);
			leftSprite.setPosition(80, 80);
			// Origin at the middle, e.g. a 400x380 image gets (200, 190), so any scale or rotation
			// pivots on its center.
			leftSprite.setOrigin(leftSprite.getWidth() / 2, leftSprite.getHeight() / 2);
		}
		{
			Texture texture = new Texture(ResourceUtil.getPngFileHandle("t3_03_02"));
			rightSprite = ViewHelper.setTextureFilterSprite(texture, linear, linear, texture);
			// The divider drawn at x 479 to 481 falls between this x offset of 580 and the left
			// sprite's 80.
			rightSprite.setPosition(580, 80);
			ViewHelper.setSpriteOriginFromHeight(rightSprite, 2, rightSprite,
					rightSprite.getWidth() / 2);
		}
		//play sound
		{
			bgMusic = Gdx.audio.newMusic(ResourceUtil
					.getAudioFileHandle("cbse_g08_s02_l11_t03_sc04"));
			ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc04");
		}
		{
			// Only sets the flag; the drawing happens in render on later frames. With
			// setCallback's default trigger the tween engine fires it when the whole sequence
			// completes.
			TweenCallback callback = new TweenCallback() {

				@Override
				public void onEvent(int type, BaseTween<?> source) {
					isDrawBlackBar = true;
				}
			};
			// Children of a sequence play one after another, so each added tween begins only after
			// the previous one ends.
			Timeline timeline = Timeline.createSequence();
			timeline.beginSequence();
			{
				float opacity = 0f;
				ViewHelper.addTweenSingle(rightSprite,
						SpriteAccessor.OPACITY, opacity, 0f, timeline);
				opacity = 1f;
				ViewHelper.addTweenSingleDelay(leftSprite,
						SpriteAccessor.OPACITY, 0f, 0f, timeline, 2f);
				ViewHelper.addTweenSingleAndComplete(leftSprite,
						SpriteAccessor.OPACITY, 2f, opacity, timeline);
				timeline.setCallback(callback);
				timeline.start(tweenManager);
			}
			// Started alongside the first timeline on the same manager, so its 16-second delay
			// counts from the first updates, not from the end of the first sequence.
			Timeline delayedTimeline = Timeline.createSequence();
			delayedTimeline.delay(16.0F);
			{
				float opacity = 2f;
				ViewHelper.addTweenSingle(rightSprite,
						SpriteAccessor.OPACITY, opacity, 1f, delayedTimeline);
				delayedTimeline.start(tweenManager);
			}
		}
		ResourceUtil.forceGcAndNotify();
	}

	private void drawBlackBar() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		{
			ViewHelper.setRendererColor(0.003921569f, 0f, 0.003921569f, 1f,
					shapeRenderer);
			// Two units wide, from x 479 to 481, it is centered on x 480, the middle of the
			// 960-wide camera, and spans the full 540 height.
			shapeRenderer.rect(479.0F, 0,
					2, 540.0F);
		}
		shapeRenderer.end();
	}

	@Override
	public void dispose() {
		// Each sprite's texture was created in create and is owned here, so it is freed through
		// the sprite.
		batch.dispose();
		shapeRenderer.dispose();
		bgMusic.dispose();
		leftSprite.getTexture().dispose();
		rightSprite.getTexture().dispose();
	}

	@Override
	public void render() {
		// Advanced before drawing so the sprites show this frame's opacity.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(0.96862745f, 0.9372549f, 0.99215686f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		{
			leftSprite.draw(batch);
			rightSprite.draw(batch);
		}
		batch.end();
		// Drawn after batch.end because a SpriteBatch and a ShapeRenderer cannot both be between
		// begin and end; this also puts the bar on top of the sprites.
		if (isDrawBlackBar) {
			drawBlackBar();
		}
		// The flag is cleared first so each request yields a single capture, which is posted to
		// run in a later pass of the render loop.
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
}
