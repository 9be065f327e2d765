/*
 * Draws a libGDX scene: a fixed background with two figures whose images change with the time
 * since create. Up to 7 s it shows the first pair. From 7 to 12 s the boy changes, and after 12 s
 * both figures change. create loads the textures, starts the timer and plays the voice-over.
 * render clears, draws and, when speechEnabled is set, schedules one screenshot capture. dispose
 * frees the batch and the five textures.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc03;

import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Topic3Screen2 implements ApplicationListener {
   public Texture girl1_texture;
   public Texture boy1_texture;
   public Texture boy2_texture;
   public Texture girl2_texture;
   public Texture boy3_texture;
   public Texture bg;
   public float w, h;
   public TweenManager tManager;
   public TweenCallback  iqbalCallbackImages;
   public SpriteBatch batch;
   public OrthographicCamera camera;
   public long timeDelay;
   public Music mMusic; 
   public Image boy1_img;
   public Image girl1_img;
   public Image bgImage;

	// Picks the figures to draw by the time elapsed since create().
	private void drawTexture(){
		
		// Exactly 7000 ms falls into the first branch because it is tested first; for example 9500
		// ms falls into the middle branch and 13000 ms into the last.
		long diffTime=System.currentTimeMillis()-timeDelay;
		
		if((System.currentTimeMillis()-timeDelay)<=7000){
				batch.draw(girl1_texture,685f,210f);
			    batch.draw(boy1_texture,180f,210f);
		    System.out.println("System.currentTimeMillis()-timeDelay"+diffTime);
			
		}else if((System.currentTimeMillis()-timeDelay)>=7000 && (System.currentTimeMillis()-timeDelay)<=12000){
			
			batch.draw(girl1_texture,685f,210f);
			batch.draw(boy2_texture,180f,180f);
			
		}else if((System.currentTimeMillis()-timeDelay)>=12000){
			batch.draw(girl2_texture,545f,210f);
			batch.draw(boy3_texture,180f,210f);
		}
	}
	
	@Override
	public void create() {		
		
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
  		
  		// The viewport is a fixed 1024 by 550 world, centred so that (0,0) is the bottom-left
  		// corner; every draw coordinate uses this space whatever the screen size.
  		camera=new OrthographicCamera(1024, 550);
  		camera.position.set(1024/2, 550/2, 0);
  		batch = ViewHelper.updateCameraAndCreateBatch(camera);
  		  		
		bg = new Texture(ResourceUtil.getImageFileHandle("t01_bg"));
		bgImage = new Image(bg);
        bgImage.setWidth(1024f);
        bgImage.setHeight(550f);
		
		// The timer starts before the textures load, so loading time counts toward the first 7 s.
		timeDelay=System.currentTimeMillis();		
		girl1_texture = new Texture(ResourceUtil.getPngFileHandle("t3_02_img_01"));
		boy1_texture = new Texture(ResourceUtil.getPngFileHandle("t3_02_img_02"));
		boy2_texture = new Texture(ResourceUtil.getPngFileHandle("t3_02_img_05"));
		girl2_texture = new Texture(ResourceUtil.getPngFileHandle("t3_02_img_03"));
		boy3_texture = new Texture(ResourceUtil.getPngFileHandle("t3_02_img_04"));
		
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playAudio("cbse_g08_s02_l02_t03_sc02_vo");
        // This callback only releases audio; textures and the batch are freed in dispose.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		
	}
		
	

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {		
		// Each texture created in create is disposed here, together with the background and the
		// batch.
		batch.dispose();
		bg.dispose();
		girl1_texture.dispose();
		boy1_texture.dispose();
		boy2_texture.dispose();
		girl2_texture.dispose();
		boy3_texture.dispose();
	}

	@Override
	public void pause() {		
	}

	@Override
	public void render() {
		// Clears to opaque white before each frame.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		  Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		  batch.setProjectionMatrix(camera.combined);

		  batch.begin();
		  // The background is drawn first at the origin, so the figures drawn after it appear on
		  // top.
		  batch.draw(bg, 0,0);
		  drawTexture();
		  batch.end();
		  
		  Gdx.app.log("onClick", ViewHelper.newBuilderWithString("render").append(ResourceUtil.speechEnabled).toString());
		  if(ResourceUtil.speechEnabled){
			  // The flag is cleared at once, so each time it is set leads to a single capture; the
			  // posted runnable runs on the render thread before a later frame.
			  ResourceUtil.speechEnabled=false;
			  Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.cachedBitmap= ScreenshotUtils.captureLibgdxScreenshot();
					
				}
			});
		  }
	}

	@Override
	public void resize(int width, int height) {	
	}

}
