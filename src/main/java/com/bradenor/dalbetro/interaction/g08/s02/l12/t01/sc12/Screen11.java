/*
 * Draws one background image with libGDX. create must run before render and dispose, because it
 * builds the 1024x550 orthographic camera, the sprite batch and a linearly filtered sprite from
 * the "t1_11" image. render then clears the screen and draws that sprite each frame through the
 * camera's combined matrix. dispose frees the batch, the texture and bgMusic when it is set.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc12;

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

public class Screen11 implements ApplicationListener {
		
		public Sprite 		spriteBg;
		public SpriteBatch 	batch;
		public OrthographicCamera camera;
		public Music 		bgMusic;
		private Texture 	textureBg;
		
		@Override
		public void dispose() {
			batch.dispose();
			if (bgMusic != null) {
				bgMusic.dispose();
			}
			textureBg.dispose();
		}

		@Override
		public void render() {	        
			// Clearing to a fixed opaque colour each frame keeps the previous frame's pixels from
			// showing around the sprite.
			Gdx.gl.glClearColor(0.96862745f, 0.9372549f, 0.99215686f, 1f);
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
		public void create() {
			camera = new OrthographicCamera(1024, 550);
			batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480, 270, 0);
			// Recomputes camera.combined, which render hands to the batch, after the helper has
			// been given the position vector.
			camera.update();
			
			textureBg = new Texture(ResourceUtil.getImageFileHandle("t1_11"));
			spriteBg = ViewHelper.setTextureFilterSprite(
					textureBg, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, textureBg);
			spriteBg.setPosition(0, 0);
			ResourceUtil.forceGcAndNotify();
		}

		@Override
		public void pause() {
			
			
		}

		@Override
		public void resume() {
			
		}

	}
