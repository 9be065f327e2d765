/*
 * A libGDX application that animates a lesson on tectonic plates on a 960 by 540 world. create
 * loads fonts, textures and labels, starting every piece except the earth image fully transparent.
 * It then builds one tween timeline and starts the narration audio. render advances that timeline
 * by the frame's delta time and draws everything in a fixed back-to-front order. It also captures
 * a screenshot once each time the shared speech flag is raised. dispose frees each texture, font
 * and renderer it created.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc04;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

/**
 * The Android CustomView creates this application and hands it to the activity, which drives
 * create, render and dispose.
 */
public class EarthTectonicMovements extends ApplicationAdapter{

	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public BitmapFont bitmapFontRegu24, bitmapFontRegu18, bitmapFontBold18;
	public Sprite earthSprite, earthCrackSprite, plate1Sprite, plate2Sprite,
			leftSprite, rightSprite, baseBoxSprite;
	public Label theEarthLabel, brokenLabel, tectonicLabel, aFewLabel,
			overKiloLabel, overMillLabel, plate1Label, plate2Label;

	/**
	 * This manager is advanced only from render, so the timeline moves only while frames are
	 * drawn.
	 */
	public TweenManager tweenManager;
	
	@Override
	public void create() {
		orthoCamera = new OrthographicCamera(960, 540);
		// Centring the camera at (480, 270) maps world x from 0 to 960 and y from 0 to 540, with
		// the origin at the bottom left. Every position below uses these units.
		orthoCamera.position.set(480, 270, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		shapeRenderer = new ShapeRenderer();
		
		tweenManager = new TweenManager();
		loadFont();
		
		SpriteAccessors spAcc = new SpriteAccessors();
		// The accessors must be registered before startTween builds tweens on sprites and labels,
		// or the engine has no way to read or write their values.
		Tween.registerAccessor(Sprite.class, spAcc);
		
		LabelAccessors labAcc = new LabelAccessors();
		Tween.registerAccessor(Label.class, labAcc);
		
		earthSprite = new Sprite(loadTexture("t1_04_05"));
		// Subtracting half the width centres the image on x = 480. For example, a 400-wide texture
		// lands at x = 280.
		earthSprite.setPosition(480 - (earthSprite.getWidth()/2), 88);
		
		earthCrackSprite = new Sprite(loadTexture("t1_04_06"));
		earthCrackSprite.setPosition(480 - (earthCrackSprite.getWidth()/2), 56);
		earthCrackSprite.setAlpha(0);
		
		plate1Sprite = new Sprite(loadTexture("t1_04_08"));
		plate1Sprite.setPosition(-2, -3);
		plate1Sprite.setAlpha(0);
		
		plate2Sprite = new Sprite(loadTexture("t1_04_07"));
		plate2Sprite.setPosition(435, -3);
		plate2Sprite.setAlpha(0);
		
		rightSprite = new Sprite(loadTexture("t1_04_09"));
		rightSprite.setPosition(534, 176);
		rightSprite.setAlpha(0);
		
		// This loads the same asset as the right arrow but as its own texture, mirrored on x. Each
		// sprite then owns one texture, and dispose frees each texture exactly once.
		leftSprite = new Sprite(loadTexture("t1_04_09"));
		leftSprite.flip(true, false);
		leftSprite.setPosition(110, 176);
		leftSprite.setAlpha(0);
		
		// Each style takes the font's colour at creation, so these labels draw white. The variable
		// is reassigned later, but the labels already built keep their own style.
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegu24,
				bitmapFontRegu24.getColor());

		brokenLabel = new Label("broken into large pieces called Tectonic plates", labelStyle);
		// A negative y starts this label below the visible area, and the timeline later raises it
		// into view.
		brokenLabel.setPosition(220, -44);
		// A label's colour alpha controls its fade, so zero here hides it until its tween runs.
		brokenLabel.getColor().a = 0;
		
		aFewLabel = new Label("a few centimetres each year", labelStyle);
		aFewLabel.setPosition(328, 206);
		aFewLabel.getColor().a = 0;
		
		overKiloLabel = new Label("over thousands of kilometres", labelStyle);
		overKiloLabel.setPosition(318, 206);
		overKiloLabel.getColor().a = 0;
		
		labelStyle = new Label.LabelStyle(bitmapFontRegu18,
				bitmapFontRegu18.getColor());
		
		theEarthLabel = new Label("The Earth's crust and upper part of the mantle are", labelStyle);
		theEarthLabel.setPosition(278, -14);	
		theEarthLabel.getColor().a = 0;
		
		tectonicLabel = new Label("Tectonic plates are constantly moving", labelStyle);
		tectonicLabel.setPosition(330, 236);	
		tectonicLabel.getColor().a = 0;
		
		overMillLabel = new Label("Over millions of years these plates shift by", labelStyle);
		overMillLabel.setPosition(312, 336);	
		overMillLabel.getColor().a = 0;
		
		labelStyle = new Label.LabelStyle(bitmapFontBold18,
				bitmapFontBold18.getColor());
		
		plate1Label = new Label("Plate 1", labelStyle);
		plate1Label.setPosition(110, 84);	
		plate1Label.getColor().a = 0;
		
		plate2Label = new Label("Plate 2", labelStyle);
		plate2Label.setPosition(790, 84);	
		plate2Label.getColor().a = 0;
		
		// A solid 960 by 167 band across the bottom of the world, built from a colour string with
		// full opacity. It starts hidden like the others.
		baseBoxSprite = new Sprite(createPixmap(960, 167, Color.valueOf("304ffe"), 1));
		baseBoxSprite.setPosition(0, 0);
		baseBoxSprite.setAlpha(0);
		
		// The timeline starts only after every sprite and label it targets has been created.
		startTween();
		
		// The second narration clip plays only when the first completes, so the two run back to
		// back.
		ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc04_4a", new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer arg0) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_t01_sc04_4b");
			}
		});
		
		// This listener only releases the media player. Textures and fonts are freed in dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * The fourth argument sets the pixel alpha and replaces the colour's own alpha. The pixmap
	 * goes to ViewHelper.createTextureAndDispose and is not used again here.
	 */
	public static Texture createPixmap(int width, int height, Color color, float tranparency) {
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, tranparency);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	@Override
	public void render() {
		// Tweens are updated first so this frame draws the values for the current time, with delta
		// given in seconds.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		// The shape pass must finish before batch.begin, because a ShapeRenderer and a SpriteBatch
		// cannot draw at the same time. The dark rectangle covers the whole camera area, so the
		// white clear colour does not show.
		drawBg();
		batch.begin();
		
		// Draw order is back to front. The blue band covers the earth images, the plates and
		// labels sit on the band, and the arrows and plate labels are drawn last.
		earthSprite.draw(batch);
		earthCrackSprite.draw(batch);
		baseBoxSprite.draw(batch);
		plate1Sprite.draw(batch);
		plate2Sprite.draw(batch);
		// The label is drawn outside a Stage with parent alpha 1, so only its own colour alpha
		// decides how faded it looks.
		aFewLabel.draw(batch, 1);
		tectonicLabel.draw(batch, 1);
		overKiloLabel.draw(batch, 1);
		overMillLabel.draw(batch, 1);
		rightSprite.draw(batch);
		leftSprite.draw(batch);
		plate1Label.draw(batch, 1);
		plate2Label.draw(batch, 1);
		theEarthLabel.draw(batch, 1);
		brokenLabel.draw(batch, 1);
		
		batch.end();

		
		if (ResourceUtil.speechEnabled == true) {

			// Clearing the flag before posting means one request produces one capture, not one per
			// frame.
			ResourceUtil.speechEnabled = false;
			
			// The capture is posted to run later on the rendering thread rather than inside this
			// draw.
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
	
	private void drawBg() {
		/**
		 * Enable blending and draw the background
		 */
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		
		shapeRenderer.begin(ShapeType.Filled);
		// 33/255 for each channel gives a dark grey at about 13 percent brightness, fully opaque.
		shapeRenderer.setColor(33f/255f, 33f/255f, 33f/255f, 1f);
		shapeRenderer.rect(0, 0, 960, 540);
		shapeRenderer.end();
	}
	
	private void loadFont() {
		// One parameter object is reused, so its size must be set before each generateFont call.
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		
		// Android internal asset paths match case exactly, so these paths must match the font
		// files exactly, including case.
		FreeTypeFontGenerator fontRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		parameter.size = 24;
		bitmapFontRegu24 = fontRegular.generateFont(parameter);
		bitmapFontRegu24.setColor(Color.WHITE);
		bitmapFontRegu24.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		parameter.size = 18;
		bitmapFontRegu18 = fontRegular.generateFont(parameter);
		bitmapFontRegu18.setColor(Color.WHITE);
		bitmapFontRegu18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		FreeTypeFontGenerator fontBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		
		parameter.size = 18;
		bitmapFontBold18 = fontBold.generateFont(parameter);
		bitmapFontBold18.setColor(Color.BLACK);
		// Both generators are handed over here after all three fonts exist, and neither is used
		// again in this class.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold18.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, 
				fontRegular, fontBold);
	}
	
	/**
	 * A linear filter keeps scaled textures smooth, and each call makes a new texture that the
	 * caller's sprite owns.
	 */
	private Texture loadTexture(String assetIdentifier) {
		Texture texture = new Texture(ResourceUtil.getTextureFile(assetIdentifier));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return texture;
	}
	
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu24.dispose();
		bitmapFontRegu18.dispose();
		bitmapFontBold18.dispose();
		// Each sprite holds its own texture, including both arrows, so each texture is disposed
		// once.
		earthSprite.getTexture().dispose();
		earthCrackSprite.getTexture().dispose();
		plate1Sprite.getTexture().dispose();
		plate2Sprite.getTexture().dispose();
		leftSprite.getTexture().dispose();
		rightSprite.getTexture().dispose();
		baseBoxSprite.getTexture().dispose();
	}
	
	private void startTween() {
		// A sequence runs each pushed step after the previous one, so this opening pause holds the
		// screen for 6 seconds before any text appears.
		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(6);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(theEarthLabel, 5, 0.6f, 1f, timeline);
		// The value pair (278, 36) keeps the label's x and raises its y from -14 to 36. That is a
		// 50-unit rise from below into view. brokenLabel likewise goes from -44 to 6.
		ViewHelper.addTweenPairDelayOnly(theEarthLabel, 1, 0.6f, 278f, 36f, timeline, 2);
		
		ViewHelper.addTweenSingle(brokenLabel, 5, 0.6f, 1f, timeline);
		ViewHelper.addTweenPairAndComplete(brokenLabel, 1, 0.6f, 220f, 6f, timeline);
		
		// The crack image is tweened after the opening labels, with a single target value of 1.
		Tween tween = Tween.to(earthCrackSprite, 5, 0.4f).target(1);
		timeline.push(tween);
		// A 3-second pause separates the crack from the swap to the plate view.
		timeline.pushPause(3);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(brokenLabel, 5, 0f, 0f, timeline);
		ViewHelper.addTweenSingle(theEarthLabel, 5, 0f, 0f, timeline);
		ViewHelper.addTweenSingle(earthCrackSprite, 5, 0f, 0f, timeline);
		ViewHelper.addTweenSingle(earthSprite, 5, 0f, 0f, timeline);
		ViewHelper.addTweenSingle(plate1Sprite, 5, 0f, 1f, timeline);
		ViewHelper.addTweenSingle(plate2Sprite, 5, 0f, 1f, timeline);
		ViewHelper.addTweenSingle(leftSprite, 5, 0f, 1f, timeline);
		ViewHelper.addTweenSingle(rightSprite, 5, 0f, 1f, timeline);
		ViewHelper.addTweenSingle(plate1Label, 5, 0f, 1f, timeline);
		ViewHelper.addTweenSingle(plate2Label, 5, 0f, 1f, timeline);
		ViewHelper.addTweenSingleCompleteDelayEnd(baseBoxSprite, 5, 0f, 1f, timeline, 2);
		
		ViewHelper.addTweenSingle(tectonicLabel, 5, 0.6f, 1f, timeline);
		// The pair (330, 336) lifts the label 100 units from y = 236. The next label's pair (328,
		// 306) does the same from y = 206.
		ViewHelper.addTweenPairCompleteEnd(tectonicLabel, 1, 0.6f, 330f, 336f, timeline);
		
		ViewHelper.addTweenSingle(aFewLabel, 5, 0.6f, 1f, timeline);
		ViewHelper.addTweenPairDelayOnly(aFewLabel, 1, 0.6f, 328f, 306f, timeline,4);
		
		ViewHelper.addTweenSingle(tectonicLabel, 5, 0f, 0f, timeline);
		ViewHelper.addTweenSingle(aFewLabel, 5, 0f, 0f, timeline);
		
		// This label was placed at y = 336, where the tectonic label ends, so it takes that spot
		// after the two earlier labels are cleared.
		ViewHelper.addTweenSingleCompleteDelayEnd(overMillLabel, 5, 0f, 1f, timeline, 2);
		
		ViewHelper.addTweenSingle(overKiloLabel, 5, 0.6f, 1f, timeline);
		// The pair (318, 306) raises this label by 100 units from y = 206. The plate and arrow
		// steps below keep their y and shift x outward. Plate 1 goes from -2 to -98 and plate 2
		// from 435 to 535. The left arrow goes from 110 to 10 and the right arrow from 534 to 634.
		ViewHelper.addTweenPairOnly(overKiloLabel, 1, 0.6f, 318f, 306f, timeline);
		
		// Tween for moving plate 1
		ViewHelper.addTweenPairOnly(plate1Sprite, 1, 0.6f, -98f, -3f, timeline);
		
		// Tween for moving plate 2
		ViewHelper.addTweenPairOnly(plate2Sprite, 1, 0.6f, 535f, -3f, timeline);
		
		// Tween for moving left sprite
		ViewHelper.addTweenPairOnly(leftSprite, 1, 0.6f, 10f, 176f, timeline);
		
		// Tween for moving right sprite
		ViewHelper.addTweenPairAndComplete(rightSprite, 1, 0.6f, 634f, 176f, timeline);
		
		// The timeline only advances when render calls tweenManager.update.
		timeline.start(tweenManager);
	}
}
