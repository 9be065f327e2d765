/*
 * Shows two full-height images side by side that start transparent and fade in together over two
 * seconds. It also plays background music and draws a thin dark bar over the seam between the
 * images. create builds the camera, batch, shape renderer, sprites, music and tween timeline.
 * render advances the shared tween manager, clears to a light tint, draws both sprites and then
 * the bar. When ResourceUtil.speechEnabled is set, render clears the flag and queues one
 * screenshot into ResourceUtil.cachedBitmap.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01;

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
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public class Screen1 implements ApplicationListener {
	
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	public Sprite leftSprite, rightSprite;
	public final TweenManager tweenManager = new TweenManager();	
	public Music bgMusic;

	@Override
	public void create() {
		
		// The viewport is 960 by 540 world units; the sprites at x 0 and 481 and the 540-high bar
		// are placed in this space.
		camera = new OrthographicCamera(480*2,270*2);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480, 270, 0);
		
		shapeRenderer = new ShapeRenderer();
		camera.update();
		
		// The accessor must be registered before any Tween on a Sprite is built, or the engine
		// cannot read or write sprite opacity.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		
		try {
			Texture mTexture;
			
			mTexture = new Texture(ResourceUtil.getImageFileHandle("t3_01_01"));
			mTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			leftSprite = new Sprite(mTexture);
			leftSprite.setPosition(0, 0);
			leftSprite.setOrigin(leftSprite.getWidth()/2, leftSprite.getHeight()/2);
			
			mTexture = new Texture(ResourceUtil.getImageFileHandle("t3_01_02"));
			mTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			rightSprite = new Sprite(mTexture);
			rightSprite.setPosition(481, 0);
			rightSprite.setOrigin(rightSprite.getWidth()/2, rightSprite.getHeight()/2);
			
			bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc01"));
			ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc01");		
			
			Timeline timeline = Timeline.createSequence();
			
			// These zero-duration tweens in the sequence set both alphas to 0 at once, so the
			// images start hidden before the fade.
			Tween tween1 = Tween.to(leftSprite, SpriteAccessor.OPACITY, 0);
			tween1.target(0);
			timeline.push(tween1);
			Tween tween2 = Tween.to(rightSprite, SpriteAccessor.OPACITY, 0);
			tween2.target(0);
			timeline.push(tween2);			

			// Both fades share one parallel block, so the whole fade takes two seconds rather than
			// four.
			timeline.beginParallel();
			tween1 = Tween.to(leftSprite, SpriteAccessor.OPACITY, 2);
			tween1.target(1);
			timeline.push(tween1);
			tween2 = Tween.to(rightSprite, SpriteAccessor.OPACITY, 2);
			tween2.target(1);
			timeline.push(tween2);			
			timeline.end();

			timeline.start(tweenManager);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Makes a texture of the given size filled with the same light tint that render clears to.
	 */
	public static Texture createPixmap(int width, int height) {
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(247f / 255f, 239f / 255f, 253f / 255f, 1);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}
	
	private void drawBlackBar(){
		// Uses the camera's matrix so the bar sits in the same coordinates as the sprites.
		shapeRenderer.setProjectionMatrix(camera.combined);

		shapeRenderer.begin(ShapeType.Filled);
		ViewHelper.setRendererColor(1f/255f, 0/255f, 1f/255f, 1, shapeRenderer);
		// A bar 2 units wide, from x 479 to 481, covers the join where the right image begins at
		// 481.
		shapeRenderer.rect(479, 0, 2, 540);
		shapeRenderer.end();
	}
	
	@Override
	public void dispose() {
		// The textures were created as locals in create, so they are reached through the sprites
		// for disposal.
		batch.dispose();
		bgMusic.dispose();
		shapeRenderer.dispose();
		leftSprite.getTexture().dispose();
		rightSprite.getTexture().dispose();
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void render() {
		// Tweens advance before drawing, so each frame shows the alpha for the current time.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(247f / 255f, 239f / 255f, 253f / 255f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		leftSprite.draw(batch);
		rightSprite.draw(batch);
		batch.end();
		
		drawBlackBar();
		// Capture the rendered frame once when requested
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag first limits each request to one capture. The runnable runs on the
			// render thread in a later frame, after this one has been drawn.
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
