/*
 * Draws one background image with libGDX. create loads the texture and builds the camera, batch
 * and sprite. render clears the screen and draws the sprite through the camera on each frame.
 * dispose frees the batch and texture that create made. create must run before render or dispose,
 * since both use the fields it sets.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc10;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Screen9 implements ApplicationListener {
	public SpriteBatch batch;
	public Sprite spriteBg;
	public Music bgMusic;
    public OrthographicCamera camera;
	private Texture bgTexture;

	@Override
	public void create() {

        camera = new OrthographicCamera(1024, 550);
        // The helper gets the camera's position vector along with 480 and 270, and camera.update
        // follows so the combined matrix used in render reflects any change.
        batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480f, 270f, 0);
        camera.update();

        bgTexture = new Texture(
				ResourceUtil.getImageFileHandle("t1_09"));

		spriteBg = ViewHelper.setTextureFilterSprite(bgTexture,
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, bgTexture);
		spriteBg.setPosition(0, 0);

		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void dispose() {
		batch.dispose();
		bgTexture.dispose();

		// bgMusic is never assigned in this class
		if (bgMusic != null) {
			bgMusic.dispose();
		}
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.96862745f, 0.9372549f, 0.99215686f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(camera.combined);
		batch.begin();
        spriteBg.draw(batch);
		batch.end();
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
