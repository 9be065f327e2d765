/*
 * Draws a fixed 1024 by 550 libgdx scene of a background, one body image and two labels on a Stage
 * while a voice-over plays. create() builds the camera, batch, stage, textures, skin and music, so
 * it must run before render() or dispose() use them. Each frame advances a tween manager, draws
 * the images with the batch and then draws the stage. When the shared speech flag is set, render
 * clears it and queues a screenshot into a shared cache.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc05;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Topic3Screen4 implements ApplicationListener {
	
	public Stage stage;
	public Skin skin;
	public TextureRegion bgRegion;
	public TweenManager labelManager;
	public Label Aedes, Anopheles;
	public SpriteBatch batch;
	public Texture bg, body;
	public Music mMusic;
	public OrthographicCamera camera;

	@Override
	public void create()
	{
		camera = new OrthographicCamera(1024, 550);
		// Centres the camera at (512, 275), so world (0, 0) is the bottom-left corner and the
		// background drawn there fills the view.
		camera.position.set(1024 / 2f, 550 / 2f, 0f);
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		stage = new Stage(); 
		stage.getViewport()
		.setCamera(camera);
		labelManager=new TweenManager();
		// register the accessor used to tween the labels
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		// Tween looks up accessors by the target's class, so any tween on these labels goes
		// through SpriteAccessor.
		Tween.registerAccessor(Label.class, spriteAccessor);

		skin = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l02_t03_uiskin"));
		com.badlogic.gdx.graphics.Texture fontTexture = skin.getFont("default-font")
				.getRegion().getTexture();
		// Linear filtering keeps the font glyphs smooth when the 1024 by 550 world is scaled to
		// the screen.
		fontTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		Aedes = new Label("AEDES", skin);
		Anopheles = new Label("ANOPHELES", skin);
		Aedes.setPosition(180f, 170f);
		Anopheles.setPosition(740f, 355f);
		bg = new Texture(ResourceUtil.getImageFileHandle("t01_bg"));
		bgRegion = new TextureRegion(bg);
		// Clipping the region to 1024 by 550 makes it cover exactly the camera's view when drawn
		// at 0, 0.
		bgRegion.setRegionWidth(1024);
		bgRegion.setRegionHeight(550);
		body = new Texture(ResourceUtil.getPngFileHandle("t3_04_img_01"));
	
		stage.addActor(Aedes);
		stage.addActor(Anopheles);
		
		ResourceUtil.forceGcAndNotify();
		wellDoneSound("cbse_g08_s02_l02_t03_sc04_vo");
	}
	
	
	@Override
    public void resize (int width, int height) {
    }
	
	@Override
    public void render () {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		labelManager.update(Gdx.graphics.getDeltaTime());
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		batch.draw(bgRegion, 0, 0);
		batch.draw(body, 176f, 50f);
		batch.end();
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		// One-shot: the flag is cleared before posting, so each time it is set only one capture is
		// queued; libgdx runs the runnable on the render thread before the next frame.
		if(ResourceUtil.speechEnabled) {
    		ResourceUtil.speechEnabled = false;
    		Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run()
                {
                	ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
    		
    	}
    }
    
    @Override
    public void pause () {
    }
    
    @Override
    public void resume () {
    }
    
    @Override
    public void dispose () {
    	
    	 batch.dispose();
    	 mMusic.dispose();
    	 stage.dispose();
    	 bg.dispose();
    	 body.dispose();
    	 skin.dispose();
    }
    public void wellDoneSound(String s) {
		
	    	
			// Stops and drops any earlier track before loading the new one, so two voice-overs
			// from this method never overlap.
			if(mMusic!=null)
			{
				mMusic.pause();
				mMusic.stop();
				mMusic=null;
				System.gc();
				
			}
			
	        mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(s));
	        mMusic.setVolume(0.5f);
	        ResourceUtil.playMusic(mMusic, s);
	  
    }
}
