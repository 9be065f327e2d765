/*
 * A minimal libGDX application that draws one texture region as a centered sprite on a white
 * background each frame. At start-up it logs accelerometer availability and the native
 * orientation. Each time ResourceUtil.speechEnabled is found set, it saves one screenshot; create
 * loads what render draws, and dispose frees it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07;

import app.core.ResourceUtil;
import app.platform.ScreenshotSaver;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyGdxGame implements ApplicationListener {
	public Texture texture;
	public SpriteBatch batch;
	public Sprite        sprite;
	public OrthographicCamera camera;
	@Override
	public void create() {
		
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		
		// The viewport is 1 unit wide and h/w tall, so the sizes below are fractions of the screen
		// width; a 1920x1080 surface gives a height of 0.5625.
		camera = new OrthographicCamera(1, h/w);
		batch = new SpriteBatch();
		texture = new Texture(Gdx.files.internal("data/libgdx.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Uses the top-left 512x275 pixels of the texture.
		TextureRegion region = new TextureRegion(texture, 0, 0, 512, 275);
		
		sprite = new Sprite(region);
		// Keeps the region's aspect ratio at 90% of the view width: 0.9 * 275 / 512 gives a height
		// of about 0.483.
		sprite.setSize(0.9f, 0.9f * sprite.getHeight() / sprite.getWidth());
		sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
		// Putting the bottom-left corner at minus half the size centers the sprite on the camera's
		// origin.
		sprite.setPosition(-sprite.getWidth()/2, -sprite.getHeight()/2);
		
		boolean ss = Gdx.input.isPeripheralAvailable(Input.Peripheral.Accelerometer);
		Gdx.app.log("", "available:" + ss);
		Input.Orientation or = Gdx.input.getNativeOrientation();
		Gdx.app.log("", "Orientation:" + or.toString());
	}

	@Override
	public void dispose() {
		batch.dispose();
		texture.dispose();
	}

	@Override
	public void render() {		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		sprite.draw(batch);
		batch.end();
		
		// Clears the flag before posting, so each time it is set only one screenshot is queued;
		// postRunnable runs it on the rendering thread.
		if(ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ScreenshotSaver.saveMarkSharkScreenshot();
				}
			});
		}
	}
	@Override
	public void resize(int arg0, int arg1) {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		
	}
}
