/*
 * Plays a timed two-panel animation on a 960 by 540 canvas while narration audio plays. create
 * loads two sprites, a font and music, then starts two tween timelines: the left sprite fades in
 * first and, when that sequence completes, a callback sets isDrawBlackBar; the right sprite fades
 * in after a 6 second delay. render advances the tweens by the frame delta and draws the sprites.
 * It then adds text labels and underlines at fixed millisecond offsets from time, and draws the
 * divider once the flag is set. It also takes one screenshot each time ResourceUtil.speechEnabled
 * is raised.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc02;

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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Screen2 implements ApplicationListener{

	public OrthographicCamera camera;
    public SpriteBatch batch;
    
    public final TweenManager tweenManager = new TweenManager();
    
    public Sprite leftSprite;
    public Sprite rightSprite;
    
    public Music bgMusic;
    
    public BitmapFont bitmapFont;
    
    public long time;
    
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
        // Static registration that must come before the Sprite tweens below are built, or they
        // have no accessor.
        Tween.registerAccessor(Sprite.class, spriteAccessor);
        
        //Loading images for left sprite and right sprite 
        FileHandle image = ResourceUtil.getPngFileHandle("t3_02_01");
        Texture imageTexture = new Texture(image);
        leftSprite = ViewHelper.setTextureFilterSprite(imageTexture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, imageTexture);
        // The left panel at x 5 and the right panel at x 490 sit either side of the divider drawn
        // from x 479 to 481.
        leftSprite.setPosition(5f, 96f);
        leftSprite.setOrigin(leftSprite.getWidth()/2.0f, leftSprite.getHeight()/2.0f);
        
        image = ResourceUtil.getPngFileHandle("t3_02_02");
        imageTexture = new Texture(image);
        rightSprite = ViewHelper.setTextureFilterSprite(imageTexture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, imageTexture);
        rightSprite.setPosition(490f, 96f);
        rightSprite.setOrigin(rightSprite.getWidth()/2.0f, rightSprite.getHeight()/2.0f);
        
        FileHandle bitmapFontHandle = ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l11_roboto_regu_b0_22");
        bitmapFont = new BitmapFont(bitmapFontHandle, false);
        bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        
        TweenCallback blackBarCallback = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// Runs inside tweenManager.update in render, so the flag is written on the render
				// thread; a Timeline's default trigger is completion.
				isDrawBlackBar = true;
			}
		};
		
        Timeline animSeq = Timeline.createSequence();
        animSeq.beginSequence();
        // Zero-valued tweens hide both sprites at once; the right one needs this because its own
        // fade waits 6 seconds.
        ViewHelper.addTweenSingle(rightSprite, SpriteAccessor.OPACITY, 0f, 0f, animSeq);
        ViewHelper.addTweenSingle(leftSprite, SpriteAccessor.OPACITY, 0f, 0f, animSeq);
        ViewHelper.addTweenSingleAndComplete(leftSprite, SpriteAccessor.OPACITY, 2f, 1f, animSeq);        
        animSeq.setCallback(blackBarCallback);
        animSeq.start(tweenManager);
        
        
        Timeline animSeq2 = Timeline.createSequence();
        animSeq2.delay(6f);
        ViewHelper.addTweenSingle(rightSprite, SpriteAccessor.OPACITY, 2f, 1f, animSeq2);
        animSeq2.start(tweenManager);
		
		//Loading audio 
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc02"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc02");
		
		// Taken after loading, so the text thresholds in render count from the end of setup.
		time = System.currentTimeMillis();
		
		ResourceUtil.forceGcAndNotify();
    }
    
    private void drawBlackBar() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		ViewHelper.setRendererColor(0.003921569f, 0f, 0.003921569f, 1f, shapeRenderer);
		// Two units wide and the full 540 high, centred on x 480, half the 960 width.
		shapeRenderer.rect(479f, 0, 2f, 540f);
		shapeRenderer.end();
	}
    
    private void drawBlackLine(float x, float y, float width, float height) {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		ViewHelper.setRendererColor(0.125490196f, 0.184313725f, 0.239215686f, 1f, shapeRenderer);
		shapeRenderer.rect(x, y, width, height);
		shapeRenderer.end();
	}

    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
        bgMusic.dispose();
        // Textures are freed through the sprites because the Texture references in create were
        // locals.
        leftSprite.getTexture().dispose();
        rightSprite.getTexture().dispose();
        bitmapFont.dispose();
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
        
        // These are independent checks, not else-if, so the groups accumulate: at 16000 ms the
        // first two groups show, and after 18000 ms all three do.
        if(System.currentTimeMillis()-time > 11200) {
			// Force at y 500 sits over Area at y 470, with the bar drawn at y 472 between them, so
			// it reads as Force/Area = Pressure.
			bitmapFont.draw(batch, "Force", 420, 500);
			bitmapFont.draw(batch, "Area", 424, 470);
			bitmapFont.draw(batch, "= Pressure", 486, 484);
		}
		
		if(System.currentTimeMillis()-time > 15500) {
			bitmapFont.draw(batch, "Force (Weight)", 60, 80);
			bitmapFont.draw(batch, "More area", 74, 50);
			bitmapFont.draw(batch, "= Less pressure", 216, 62);
		}
		
		if(System.currentTimeMillis()-time > 18000) {
			bitmapFont.draw(batch, "Force (Weight)", 554, 80);
			bitmapFont.draw(batch, "Less area", 568, 50);
			bitmapFont.draw(batch, "= More pressure", 710, 62);
		}
        // The batch ends before any ShapeRenderer work because both cannot be drawing at once; the
        // shapes therefore land on top.
        batch.end();
        
         //Drawing the divider once the first fade-in sequence has completed.
        if(isDrawBlackBar) {
        	drawBlackBar();
        }
        
        //Three lines drawn for text
        if(System.currentTimeMillis()-time > 11200)
        	drawBlackLine(416, 472, 60, 2);
        
        // Uses the same thresholds as the label groups, so each underline appears in the same
        // frame as its text.
        if(System.currentTimeMillis()-time > 15500)
        	drawBlackLine(54, 50, 150, 2);
        
        if(System.currentTimeMillis()-time > 18000)
        	drawBlackLine(548, 50, 150, 2);
        
        
        if (ResourceUtil.speechEnabled) {
			// Cleared before posting, so one capture is queued per request rather than one per
			// frame.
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
    public void pause() {
        
    }

    @Override
    public void resume() {
        
    }
}
