/*
 * Plays a timed summary scene in which four picture panels fade in one after another, each
 * followed by a caption that slides down into place. create loads the atlas, fonts and background
 * music and starts a clock. Each frame, render compares the elapsed milliseconds with offsets from
 * value to decide which panels to draw. The alpha and caption-height fields carry each panel's
 * animation from frame to frame. dispose frees what create loaded, and a pending request flag in
 * ResourceUtil makes render queue one screenshot.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc10;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class PullPushConclustion implements ApplicationListener {

	// 	GRAPHICS

	public SpriteBatch batch;
	public OrthographicCamera camera ;
	public Sprite forceSprite,directionSprite,addForceSprite,subtForceSprite;
	public BitmapFont lightFont,darkFont;
	private TextureAtlas atlas;
	public Color color;
	//	SOUND
	
	public Music bgMusic ;
	
	//	VARIABLES
	public float forceValueY = 475,directionValueY = 340,addForceValueY = 210,subtForceValueY = 80;
	/**
	 * Starting alpha of each panel; render adds 0.02 per frame once the panel is due, so from 0.1
	 * it passes 0.99 after about 45 frames and is then held at 1.
	 */
	public float forceValueAlfa = 0.1f,directionValueAlfa = 0.1f,addForceValueAlfa = 0.1f,subtForceValueAlfa = 0.1f;
	
	/**
	 * Delay in milliseconds before the first panel; later panels are offsets from it, e.g. the
	 * fourth starts at 2800 + 14600 = 17400 ms.
	 */
	public float value = 2800;
	/**
	 * Clock start in epoch milliseconds, set at the end of create so loading time does not eat
	 * into the first delay.
	 */
	public long timer;
	@Override
	public void create() {

		color = new Color(247f/255f, 239f/255f, 253f/255f, 1f);

		// The viewport matches the virtual screen, and centring the camera puts world (0,0) at the
		// bottom-left, so every position below is in 960x540 units.
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);

		camera.position.set(Constant.SCREEN_WIDTH / 2f, Constant.SCREEN_HIGHT / 2f,
				0);
		batch = new SpriteBatch();
		// update computes camera.combined, which render hands to the batch every frame.
		camera.update();
		
		//-----------------------LOADING GRAPHICS	AND SOUND----------------------------------
		
		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pullPushResult"));
		
		// Index -1 selects the region stored without an index suffix.
		forceSprite = atlas.createSprite("t1_05c_img01", -1);
		forceSprite.setPosition(400,465);
		
		directionSprite = atlas.createSprite("t1_05c_img02", -1);
		directionSprite.setPosition(444,330);
		
		addForceSprite = atlas.createSprite("t1_05c_img03", -1);
		addForceSprite.setPosition(440, 200);
		
		subtForceSprite = atlas.createSprite("t1_05c_img04", -1);
		subtForceSprite.setPosition(440, 70);
		
		lightFont = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l11_roboto-light-20"), false);
		// Linear filtering keeps the glyphs smooth when the screen is scaled.
		lightFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		darkFont = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l11_roboto-medium-22bold"), false);
		darkFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc09"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc09");

		timer = System.currentTimeMillis();
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void dispose() {
		// The sprites draw from the atlas textures, so disposing the atlas releases them too.
		batch.dispose();
		bgMusic.dispose();
		atlas.dispose();
		lightFont.dispose();
		darkFont.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(color.r,color.g, color.b, color.a);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		// First panel fades in from 2800 ms and its caption appears at 3200 ms.
		if(System.currentTimeMillis() - timer > value) {
			if(forceValueAlfa <= 0.99f) {
				forceValueAlfa += 0.02f;
			} else {
				forceValueAlfa = 1f;
			}
			
			forceSprite.setColor(1, 1, 1, forceValueAlfa);
			forceSprite.draw(batch);
			
			if(System.currentTimeMillis() - timer > value + 400) {
				
				// The caption drops one unit per frame from 475 while it is at least 445, so it
				// settles at 444 after 31 frames.
				if(forceValueY >= 445) {
					forceValueY -= 1;
				}
				
				// Each word is a separate call at a fixed x so that key words use the bold font;
				// editing one word means re-spacing its neighbours.
				lightFont.draw(batch, "Force is a", 396, forceValueY);
				darkFont.draw(batch, "push", 486,forceValueY);
				lightFont.draw(batch, "or", 541,forceValueY);
				darkFont.draw(batch, "pull.", 564,forceValueY);
			}
			
		} 
		
		// Second panel from 5400 ms, caption from 5600 ms; draw with an alpha argument scales the
		// sprite's own alpha by that value for the call.
		if(System.currentTimeMillis() - timer > value + 2600) {
			if(directionValueAlfa <= 0.99f) {
				directionValueAlfa += 0.02f;
			} else {
				directionValueAlfa = 1f;
			}
			
			directionSprite.setColor(1, 1, 1, directionValueAlfa);
			directionSprite.draw(batch ,directionValueAlfa);
			
			if(System.currentTimeMillis() - timer > value + 2800) {
				
				if(directionValueY >= 310) {
					directionValueY -= 1;
				}
				
				lightFont.draw(batch, "Force has", 330, directionValueY);
				darkFont.draw(batch, "magnitude", 420,directionValueY);
				lightFont.draw(batch, "and", 536,directionValueY);
				darkFont.draw(batch, "direction.", 572,directionValueY);
			}
		}
		
		// Third panel from 11000 ms, caption from 11200 ms, sliding from 210 down to 179.
		if(System.currentTimeMillis() - timer > value + 8200) {
			if(addForceValueAlfa <= 0.99f) {
				addForceValueAlfa += 0.02f;
			} else {
				addForceValueAlfa = 1f;
			}
			
			directionSprite.setColor(1, 1, 1, addForceValueAlfa);
			addForceSprite.draw(batch ,addForceValueAlfa);
			
			if(System.currentTimeMillis() - timer > value + 8400) {
				
				if(addForceValueY >= 180) {
					addForceValueY -= 1;
				}
				
				lightFont.draw(batch, "For forces in the same direction,", 284, addForceValueY);
				darkFont.draw(batch, "resultant=sum.", 570,addForceValueY);
			}
		}
		
		// Fourth panel from 17400 ms, caption from 17600 ms, sliding from 80 down to 49.
		if(System.currentTimeMillis() - timer > value + 14600) {
			if(subtForceValueAlfa <= 0.99f) {
				subtForceValueAlfa += 0.02f;
			} else {
				subtForceValueAlfa = 1f;
			}
			
			directionSprite.setColor(1, 1, 1, subtForceValueAlfa);
			subtForceSprite.draw(batch ,subtForceValueAlfa);
			
			if(System.currentTimeMillis() - timer > value + 14800) {
				
				if(subtForceValueY >= 50) {
					subtForceValueY -= 1;
				}
				
				lightFont.draw(batch, "For forces in opposite directions,", 254, subtForceValueY);
				darkFont.draw(batch, "resultant=difference.", 542,subtForceValueY);
			}
		}
		
		batch.end();
		// Clearing the flag before posting makes each request queue exactly one capture.
		if(ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			// Capture the rendered screen on the GL thread
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
					ResourceUtil.cachedBitmap =  ScreenshotUtils.captureLibgdxScreenshot();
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
