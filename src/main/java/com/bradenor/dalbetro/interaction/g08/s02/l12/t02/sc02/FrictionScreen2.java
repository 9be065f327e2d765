/*
 * Runs a libGDX screen that draws four sprites and plays three narration clips in turn, chained
 * through completion listeners. The end of the first clip starts a tween sequence on the shared
 * static tweenManager and then the second clip, and the third clip follows the second. render
 * advances the tweens, draws the sprites and, on request, queues a screenshot.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc02;

import com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc03.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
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

public class FrictionScreen2 implements ApplicationListener {

	public OrthographicCamera camera;
	public SpriteBatch batch;
	/**
	 * Static: all instances share this manager, and render advances whatever is queued on it.
	 */
	public static TweenManager tweenManager = new TweenManager();

	public Sprite sprite2, sprite3, sprite4, sprite5;

	public Music music1, music2, music3;

	@Override
	public void create() {

		camera = new OrthographicCamera(1024, 560);

		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480, 270, 0);
		// Updating after the helper has been given camera.position recomputes camera.combined,
		// which render applies to the batch.
		camera.update();

		SpriteAccessor accessor = new SpriteAccessor();
		// Must be registered before any tween on a Sprite, such as those in startTween.
		Tween.registerAccessor(Sprite.class, accessor);

		sprite2 = new Sprite(loadImages("t2_02_02"));
		sprite3 = new Sprite(loadImages("t2_02_03"));
		sprite4 = new Sprite(loadImages("t2_02_04"));
		sprite5 = new Sprite(loadImages("t2_02_05"));

		music1 = loadMusic("cbse_g08_s02_l12_t02_sc02a");
		music2 = loadMusic("cbse_g08_s02_l12_t02_sc02b");
		music3 = loadMusic("cbse_g08_s02_l12_t02_sc02c");

		music1.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {

				startTween();
				ResourceUtil.playMusic(music2, "cbse_g08_s02_l12_t02_sc02b");
			}
		});
		music2.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {

				ResourceUtil.playMusic(music3, "cbse_g08_s02_l12_t02_sc02c");
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playMusic(music1, "cbse_g08_s02_l12_t02_sc02a");
	}

	private Texture loadImages(String resName) {
		Texture texture = new Texture(ResourceUtil.getImageFileHandle(resName));
		// Linear filtering smooths sprites that are drawn at a scale other than 1.
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	private Music loadMusic(String resName) {
		return Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(resName));
	}

	private void startTween() {
		Timeline timeline = Timeline.createSequence();
		int targetData = 5;

		// The timeline is a sequence, so the entries the helpers add play in the order added.
		ViewHelper.addTweenSingleDelay(sprite2, targetData, 0.5f, 0.0f, timeline, 5.8f);
		ViewHelper.addTweenSingleDelay(sprite3, targetData, 0.5f, 0.0f, timeline, 5.5f);
		ViewHelper.addTweenSingle(sprite4, targetData, 0.5f, 0.0f, timeline);

		timeline.start(tweenManager);

	}

	@Override
	public void dispose() {

		// Listeners are cleared before disposal so that no completion callback starts another clip
		// or the tween on a disposed player.
		music1.setOnCompletionListener(null);
		music2.setOnCompletionListener(null);
		music1.dispose();
		music2.dispose();
		music3.dispose();
		sprite2.getTexture().dispose();
		sprite3.getTexture().dispose();
		sprite4.getTexture().dispose();
		sprite5.getTexture().dispose();
		batch.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {

		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Drawn back to front: sprite5 sits underneath and sprite2, drawn last, sits on top.
		sprite5.draw(batch);
		sprite4.draw(batch);
		sprite3.draw(batch);
		sprite2.draw(batch);
		batch.end();
		// Clearing the flag first queues one capture per request, and the runnable runs on the
		// render thread after this frame.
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
	public void resize(int arg0, int arg1) {

	}

	@Override
	public void resume() {

	}

}
