/*
 * Animated libGDX scene on a 960x540 world. create loads textures, a font and a label, and starts
 * two tween timelines and the narration audio. render advances the shared tweenManager by the
 * frame delta, then redraws the background, sprites and label, so alpha and position changes made
 * by the timelines show up each frame. dispose frees the batch, renderer, font and every sprite
 * texture. render and dispose rely on create having run first.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc07;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GLTexture;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class PlatesMovement7 extends ApplicationAdapter{
	
	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public TweenManager tweenManager;
	public ShapeRenderer shapeRenderer;
	public BitmapFont bitmapFont22;
	public Sprite mapSprite,mapBounderySprite,mapArrowSprite,mapTextSprite,boxSprite,boxLineSprite;
	public Label faultZoneLabel;
	public Music music;
	
	@Override
	public void create () {		
		// A 960x540 viewport centred at (480, 270) puts world (0, 0) at the bottom-left, so every
		// position below is in pixels of that 960x540 space.
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(960/2f, 540/2f, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		// Accessors are registered globally before either timeline is built, so Tween can drive
		// Sprite and Label values for the type codes used below.
		Tween.registerAccessor(Sprite.class, new SpriteAccessors());
		Tween.registerAccessor(Label.class, new LabelAccessors());
		
		mapSprite = new Sprite(getTexture("t1_04_01"));
		mapBounderySprite = new Sprite(getTexture("t1_07_01"));
		mapBounderySprite.setPosition(0, 11f);
		mapArrowSprite = new Sprite(getTexture("t1_04_03"));
		mapArrowSprite.setPosition(36f,72f);
		// The arrow starts invisible and is faded in by startTween.
		mapArrowSprite.setAlpha(0);
		mapTextSprite = new Sprite(getTexture("t1_04_04"));
		mapTextSprite.setPosition(26f, 52f);
		// The box fill uses the colour's RGB but the 0.92 argument as its pixel alpha; the sprite
		// alpha stays 0 until startTween shows it.
		boxSprite = new Sprite(createPixmap(200, 50, new Color(42f/255f, 50f/255f, 130f/255f, 1), 0.92f));
		boxSprite.setPosition(690f, 56f);
		boxSprite.setAlpha(0);
		boxLineSprite = new Sprite(createPixmap(76, 5, new Color(1, 0.8f, 0, 1), 1));
		boxLineSprite.setPosition(702f, 76f);
		boxLineSprite.setAlpha(0);
		
		loadFont();
		faultZoneLabel = new Label("Fault Zone", new Label.LabelStyle(bitmapFont22, bitmapFont22.getColor()));
		faultZoneLabel.setPosition(788f, 66f);
		// The label hides through its colour's alpha, which the alpha tween later raises to 1.
		faultZoneLabel.getColor().a = 0;
		
		// Both timelines run at the same time on one manager, each timed from when create runs.
		startBlinkTween();
		startTween();		
		
		ResourceUtil.playAudio("cbse_g08_s02_l15_7");
		// The media player is released only when the screen is destroyed, not in dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Fills a width by height RGBA8888 pixmap with color's RGB and the separate alpha argument,
	 * which replaces color.a; for example, a colour with alpha 1 and alpha 0.92 gives pixels with
	 * alpha 0.92.
	 */
	public static Texture createPixmap(int width, int height, Color color, float alpha) {
		Pixmap pixmap = new Pixmap(width,height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	/**
	 * Runs before batch.begin, so the opaque 960x540 rectangle sits beneath every sprite and
	 * covers the white clear colour; blending is turned off again afterwards.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0/255f, 151/255f, 255/255f, 1.0f);
		shapeRenderer.rect(0, 0, 960, 540);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Linear min and mag filtering smooths the textures when they are scaled to the screen.
	 */
	private Texture getTexture(String name) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}
	
	/**
	 * Generates a white 20-pixel font; the generator is disposed once the font exists, and the
	 * font's own texture is freed later in dispose.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 20;
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Medium.ttf"));
		bitmapFont22 = generator.generateFont(parameter);
		bitmapFont22.setColor(Color.WHITE);
		GLTexture texture = bitmapFont22.getRegion().getTexture();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator.dispose();
	}
	
	@Override
	public void dispose() {
		// Each sprite created its own texture, so each one is disposed separately; the label
		// shares bitmapFont22, which is disposed only once.
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFont22.dispose();
		mapSprite.getTexture().dispose();
		mapBounderySprite.getTexture().dispose();
		mapArrowSprite.getTexture().dispose();
		mapTextSprite.getTexture().dispose();
		boxSprite.getTexture().dispose();
		boxLineSprite.getTexture().dispose();
	}
	
	/**
	 * Each cycle waits 1 s, fades the boundary to alpha 0 over 0.6 s, then back to 1 over 0.6 s.
	 * repeat(3, 0) adds three more cycles, so there are four cycles of 2.2 s, or 8.8 s in all.
	 */
	private void startBlinkTween(){
		Timeline timeline = Timeline.createSequence();
		
		timeline.pushPause(1);
		// 5 is the alpha tween type
		ViewHelper.addTweenSingle(mapBounderySprite, 5, 0.6f, 0, timeline);
		Tween normalTween = Tween.to(mapBounderySprite, 5, 0.6f);
		normalTween.target(1);
		
		timeline.push(normalTween);
		
		timeline.repeat(3, 0);
		
		timeline.start(tweenManager);
	}
	
	/**
	 * The arrow fades in from 4.0 s to 4.4 s. After a further 5 s pause the parallel group begins
	 * at 9.4 s, after the blinking has ended at 8.8 s.
	 */
	private void startTween(){
		Timeline timeline = Timeline.createSequence();
		
		timeline.pushPause(4.0f);
		Tween tween = Tween.to(mapArrowSprite, 5, 0.4f);
		tween.target(1.0f);
		timeline.push(tween);
		
		timeline.pushPause(5.0f);
		
		timeline.beginParallel();
		
		// 5 is the alpha tween type, 1 the position tween type
		ViewHelper.addTweenSingle(faultZoneLabel, 5, 0.6f, 1.0f, timeline);
		ViewHelper.addTweenPairOnly(faultZoneLabel, 1, 0.4f, 788f, 36f, timeline);
		
		ViewHelper.addTweenSingle(boxSprite, 5, 0.6f, 1.0f, timeline);
		ViewHelper.addTweenSingle(boxLineSprite, 5, 0.6f, 1.0f, timeline);
		ViewHelper.addTweenPairOnly(boxSprite, 1, 0.4f, 690f, 26f, timeline);
		ViewHelper.addTweenPairAndComplete(boxLineSprite, 1, 0.4f, 702f, 46f, timeline);
		
		timeline.start(tweenManager);
	}

	@Override
	public void render() {
		// Tweens are advanced before drawing, so this frame already shows the new alpha and
		// position values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();
		// Draw order sets the layering: the map is at the back, and the box, its line and the
		// label are drawn over it.
		mapSprite.draw(batch);
		mapBounderySprite.draw(batch);
		mapArrowSprite.draw(batch);
		mapTextSprite.draw(batch);
		boxSprite.draw(batch);
		boxLineSprite.draw(batch);
		// Parent alpha 1 leaves the label's visibility to its own colour alpha.
		faultZoneLabel.draw(batch, 1.0f);		
		batch.end();
		// The flag is cleared at once, so each request yields one capture; the capture is queued
		// onto the render thread instead of running inside this draw call.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;			
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
	
}
