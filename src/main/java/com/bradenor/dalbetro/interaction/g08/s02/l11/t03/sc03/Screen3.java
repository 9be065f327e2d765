/*
 * Shows two side-by-side images that fade in one after the other while narration audio plays, with
 * no text. create starts the music before the timelines. The first sequence hides the right image,
 * hides the left one through a delayed variant of the helper, fades the left image in and then
 * sets isDrawBlackBar. A second timeline fades the right image in after 12 seconds. render
 * advances the tweens, draws both sprites, then the divider once the flag is set, and answers a
 * raised ResourceUtil.speechEnabled with one screenshot.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc03;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Screen3 implements ApplicationListener{

	public OrthographicCamera camera;
    public SpriteBatch batch;
    public final TweenManager tweenManager = new TweenManager();
    
    public Sprite leftSprite;
    public Sprite rightSprite;  
    
    
    public Music bgMusic;
    
    public ShapeRenderer shapeRenderer;
    
    public boolean isDrawBlackBar = false;
    
    @Override
    public void create() {       
        float w = 960f;
        float h = 540f;
        
        camera = new OrthographicCamera(w, h);
        batch = ViewHelper.setVectorAndCreateBatch(camera.position, w/2f, h/2f, 0);
        shapeRenderer = new ShapeRenderer();
        camera.update();
        
        TweenAccessor spriteAccessor = new SpriteAccessor();
        // Static registration that must come before the Sprite tweens below are built.
        Tween.registerAccessor(Sprite.class, spriteAccessor);
        
        //Loading images for left sprite and right sprite 
        FileHandle image = ResourceUtil.getImageFileHandle("t3_01_01");
        Texture imageTexture = new Texture(image);
        leftSprite = ViewHelper.setTextureFilterSprite(imageTexture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, imageTexture);
        leftSprite.setPosition(0f, 0f);
        leftSprite.setOrigin(leftSprite.getWidth()/2.0f, leftSprite.getHeight()/2.0f);
        
        image = ResourceUtil.getImageFileHandle("t3_01_02");
        imageTexture = new Texture(image);
        rightSprite = ViewHelper.setTextureFilterSprite(imageTexture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, imageTexture);
        // The left image sits at x 0 and the right image at x 481, directly after the divider
        // strip from x 479 to 481.
        rightSprite.setPosition(481f, 0f);
        rightSprite.setOrigin(rightSprite.getWidth()/2.0f, rightSprite.getHeight()/2.0f);
                
        
        TweenCallback blackBarCallback = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// Called from tweenManager.update inside render once the first sequence completes,
				// so the divider never shows before the left image has faded in.
				isDrawBlackBar = true;
			}
		};
		
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc03"));
		// Music starts before the timelines, so the audio and the tween clock begin nearly
		// together.
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc03");
        
        Timeline animSeq = Timeline.createSequence();
        animSeq.beginSequence();
        // Zero-valued tweens hide both images straight away; the right one must be hidden here
        // because its fade waits 12 seconds.
        ViewHelper.addTweenSingle(rightSprite, SpriteAccessor.OPACITY, 0f, 0f, animSeq);
        ViewHelper.addTweenSingleDelay(leftSprite, SpriteAccessor.OPACITY, 0f, 0f, animSeq, 2f);
        ViewHelper.addTweenSingleAndComplete(leftSprite, SpriteAccessor.OPACITY, 2f, 1f, animSeq);        
        animSeq.setCallback(blackBarCallback);
        animSeq.start(tweenManager);
        
        
        Timeline animSeq2 = Timeline.createSequence();
        animSeq2.delay(12f);
        ViewHelper.addTweenSingle(rightSprite, SpriteAccessor.OPACITY, 2f, 1f, animSeq2);
        animSeq2.start(tweenManager);
		
		ResourceUtil.forceGcAndNotify();
    }
    
    private void drawBlackBar() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		ViewHelper.setRendererColor(0.003921569f, 0f, 0.003921569f, 1f, shapeRenderer);
		shapeRenderer.rect(479f, 0, 2f, 540f);
		shapeRenderer.end();	
	}

    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
        bgMusic.dispose();
        leftSprite.getTexture().dispose();
        // Textures are freed through the sprites because the Texture references in create were
        // locals.
        rightSprite.getTexture().dispose();
    }

    @Override
    public void render() {
    	tweenManager.update(Gdx.graphics.getDeltaTime());
    	Gdx.gl.glClearColor(0.968627451f, 0.937254902f, 0.992156863f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        leftSprite.draw(batch);
        rightSprite.draw(batch);
        
        // The batch ends before the ShapeRenderer draws, so the divider lands on top of the
        // images.
        batch.end();
        
        if(isDrawBlackBar) {
        	drawBlackBar();
        }
        
        
        if (ResourceUtil.speechEnabled) {
			// Cleared before posting, so one screenshot is queued per request, not one per frame.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
					
				}
			});        	
		}
    }
    
    /**
     * Builds a solid w by h texture in the same colour render clears to, in RGBA8888 so each pixel
     * has four 8-bit channels; the caller must dispose the returned Texture.
     */
    public static Texture createPixmap(int w, int h) {
		Pixmap pixmap = new Pixmap(w, h, Pixmap.Format.RGBA8888);
		pixmap.setColor(0.968627451f, 0.937254902f, 0.992156863f, 1);
		pixmap.fillRectangle(0, 0, w, h);
		
		return ViewHelper.createTextureAndDispose(pixmap);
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
