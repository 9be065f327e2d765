/*
 * Runs a libGDX scene that draws six stacked sprites on a white background, fades the top four out
 * one after another, and plays three narration clips in a chain. create sets up the camera and
 * batch, registers SpriteAccessor for Sprite tweens, loads the textures and clips, starts the
 * timeline and then the first clip. render advances the shared static TweenManager by the frame
 * time and draws the stack. When ResourceUtil.speechEnabled is set, render clears the flag and
 * queues a screenshot. dispose releases the batch, every texture and every clip.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t02.sc03;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FrictionScreen3 implements ApplicationListener {
	public SpriteBatch batch;
	public OrthographicCamera camera;
	/**
	 * Static, so every instance shares it; only render updates it, so tweens progress only while a
	 * FrictionScreen3 is rendering.
	 */
	public static TweenManager tweenManager = new TweenManager();
	public Sprite sprite1,sprite2, sprite3, sprite4,sprite6,sprite7;
	public Music music1, music2, music3;
	
	@Override
	public void create() {
		camera = new OrthographicCamera(1024, 560);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480, 270, 0);
		camera.update();

		SpriteAccessor accessor = new SpriteAccessor();
		// Registration is global to the Tween engine for Sprite.class and must happen before
		// startTween builds OPACITY tweens.
		Tween.registerAccessor(Sprite.class, accessor);

		sprite1 = new Sprite(loadImages("t2_02_05"));
		sprite2 = new Sprite(loadImages("t2_03_01"));
		sprite3 = new Sprite(loadImages("t2_03_02"));
		sprite4 = new Sprite(loadImages("t2_03_03"));
		sprite6 = new Sprite(loadImages("t2_02_03"));
		sprite7 = new Sprite(loadPNGImages("t2_03_05"));
		sprite7.setPosition(160, 36);
		
		music1 = loadMusic("cbse_g08_s02_l12_t02_sc03a");
		music2 = loadMusic("cbse_g08_s02_l12_t02_sc03b");
		music3 = loadMusic("cbse_g08_s02_l12_t02_sc03c");
		// The listeners are attached before music1 starts so its completion is not missed; the
		// chain runs music1, then music2, then music3, and ends there.
		music1.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(Music arg0) {
				ResourceUtil.playMusic(music2,"cbse_g08_s02_l12_t02_sc03b");		
			}
		});
		music2.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(Music arg0) {
				ResourceUtil.playMusic(music3, "cbse_g08_s02_l12_t02_sc03c");				
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		startTween();
		ResourceUtil.playMusic(music1, "cbse_g08_s02_l12_t02_sc03a");
		
	}

	private Texture loadImages(String name) {
		Texture texture = new Texture(ResourceUtil.getImageFileHandle(name));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return texture;
	}

	private Music loadMusic(String name) {
		Music music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(name));
		return music;
	}

	private Texture loadPNGImages(String name) {
		Texture tex = new Texture(ResourceUtil.getPngFileHandle(name));
		tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return tex;
	}

	private void startTween()
	{
		// The sequence waits 2.9 s after tl.start and moves only when render updates tweenManager.
		// Every step animates OPACITY, sprite1 first and sprite4 last, which matches render's draw
		// order, so the sprite on top is the first to fade.
		Timeline  tl = Timeline.createSequence();
		tl.delay(2.9f);
		
		
		ViewHelper.addTweenSingleDelay(sprite1, SpriteAccessor.OPACITY, 0.5f, 0.0f,tl,12.8f);
		ViewHelper.addTweenSingleDelay(sprite2, SpriteAccessor.OPACITY, 0.5f, 0.0f,tl,5);
		ViewHelper.addTweenSingleDelay(sprite3, SpriteAccessor.OPACITY, 0.5f, 0.0f,tl,10.9f);
	    ViewHelper.addTweenSingle(sprite4, SpriteAccessor.OPACITY, 0.5f, 0.0f,tl);
		tl.start(tweenManager);
	}
	
	@Override
	public void dispose() {
		batch.dispose();
		// Each sprite was built from its own Texture, so each texture is disposed once here.
		sprite1.getTexture().dispose();
		sprite2.getTexture().dispose();
		sprite3.getTexture().dispose();
		sprite4.getTexture().dispose();
		sprite6.getTexture().dispose();
		sprite7.getTexture().dispose();
		music1.dispose();
		music2.dispose();
		music3.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void render() {
		// Tweens are updated before drawing so the alpha values drawn this frame are current.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Sprites are drawn back to front: sprite6 is the bottom layer, and sprite1, drawn last,
		// sits on top.
		sprite6.draw(batch);
		sprite7.draw(batch);
		sprite4.draw(batch);
		sprite3.draw(batch);
		sprite2.draw(batch);
		sprite1.draw(batch);
		batch.end();
	if(ResourceUtil.speechEnabled)
		{
			// The flag is cleared first so one request yields one capture; the capture is posted
			// to run on the render thread after this frame rather than in the middle of drawing.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
		
	}

}
