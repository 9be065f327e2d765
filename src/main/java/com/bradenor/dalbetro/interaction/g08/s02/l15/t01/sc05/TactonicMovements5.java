/*
 * Draws and animates a 960x540 libGDX scene about why tectonic plates move. create loads textures
 * and fonts, places every sprite except the base one and both labels fully transparent, starts the
 * tween timeline and a chain of three narration clips; the end of the first clip rebuilds and
 * restarts the timeline. render advances the shared TweenManager and then draws, so tweened values
 * show in the same frame. dispose frees what create made.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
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
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public class TactonicMovements5 extends ApplicationAdapter {

	/**
	 * Shared by both startTween runs and advanced only in render.
	 */
	public TweenManager tweenManager;

	public SpriteBatch batch;

	public Sprite baseSprite;
	public Sprite circularSprite1;

	public OrthographicCamera orthoCamera;

	public Sprite oceanicPlateSprite, coldRockSprite, redSprite;

	public Sprite topBarSprite;
	public Label topBarLabel, oceanicPlateDensLabel;

	public BitmapFont bitmapFontRegu20, bitmapFontRegu22;

	public ShapeRenderer shapeRenderer;

	@Override
	public void create() {
		float w = 960f;
		float h = 540f;

		orthoCamera = new OrthographicCamera(w, h);
		// Centres a 960x540 view on (480, 270), so world (0,0) is the bottom-left screen corner
		// and every position below uses that frame.
		orthoCamera.position.set(w / 2f, h / 2f, 0);

		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		// Initialize accessors
		Tween.registerAccessor(Sprite.class, new SpriteAccessors());
		Tween.registerAccessor(Label.class, new LabelAccessors());

		float paddingX = 15;
		baseSprite = new Sprite(getTexture("t1_05_01"));
		// Centres the base image horizontally: x = 480 - width/2, with y lifted 15 units off the
		// bottom.
		baseSprite.setPosition(w / 2f - baseSprite.getWidth() / 2f, paddingX);

		circularSprite1 = new Sprite(getTexture("t1_05_02"));
		circularSprite1.setPosition(252f, 90f);
		circularSprite1.setAlpha(0f);

		redSprite = new Sprite(getTexture("t1_05_03"));
		redSprite.setPosition(380f, 40f);
		redSprite.setAlpha(0f);

		oceanicPlateSprite = new Sprite(getTexture("t1_05_04"));
		oceanicPlateSprite.setPosition(158f, 144f);
		oceanicPlateSprite.setAlpha(0f);

		coldRockSprite = new Sprite(getTexture("t1_05_05"));
		coldRockSprite.setPosition(172f, 110f);
		coldRockSprite.setAlpha(0f);

		// top bar label, starts above the screen
		Texture pixmap = createPixmap((int) w, 50, new Color(85f / 255f,
				67f / 255f, 160f / 255f, 1f), 1f);
		topBarSprite = new Sprite(pixmap);
		// The bar is 50 units tall and starts at y = 590, above the screen; startTween slides it
		// to y = 490 so it fills the top strip.
		topBarSprite.setPosition(0, h + 50f);
		topBarSprite.setAlpha(0f);

		// Must run before the label styles below, which read both fonts.
		loadFont();

		LabelStyle labelSt1 = new LabelStyle(bitmapFontRegu22,
				bitmapFontRegu22.getColor());
		topBarLabel = new Label("Why do Tectonic Plates Move", labelSt1);
		// Starts at y = 602, off screen, and is tweened to y = 502 inside the bar.
		topBarLabel.setPosition(352, h + 62);
		topBarLabel.getColor().a = 0f;

		// text label
		LabelStyle labelSt2 = new LabelStyle(bitmapFontRegu20,
				bitmapFontRegu20.getColor());
		oceanicPlateDensLabel = new Label("Oceanic plates are denser than\n"
				+ "            Continental plates", labelSt2);
		// Starts at y = 302 and slides up 20 units to y = 322 while fading in.
		oceanicPlateDensLabel.setPosition(326, h - 238);
		oceanicPlateDensLabel.getColor().a = 0f;

		startTween();

		// Narration chain: clip 5a, then on its completion startTween runs again and 5b plays, and
		// when 5b ends 5c plays.
		ResourceUtil.playAudio("cbse_g08_s02_l15_5a",
				new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						startTween();
						ResourceUtil.playAudio("cbse_g08_s02_l15_5b",
								new OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										ResourceUtil.playAudio("cbse_g08_s02_l15_5c");
									}
								});

					}
				});
		// Releases the narration chain's player when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();

			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Builds a solid w x h texture; the alpha argument replaces color.a, so one colour can be
	 * drawn at any opacity.
	 */
	public static Texture createPixmap(int w, int h, Color color, float alpha) {
		
		Pixmap pixmap = new Pixmap(w, h, Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, w, h);
		return ViewHelper.createTextureAndDispose(pixmap);
		
	}
	
	/**
	 * Runs in render before batch.begin, so this full-screen fill sits behind every sprite;
	 * blending is on only for this fill.
	 */
	private void drawBg() {

		float w = 960f;
		float h = 540f;
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(240f / 255f, 240f / 255f, 225f / 255f, 1f);
		shapeRenderer.rect(0, 0, w, h);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	private Texture getTexture(String name) {

		Texture t = new Texture(ResourceUtil.getPngFileHandle(name));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return t;
	}

	/**
	 * One generator yields two white sizes from the bundled TTF, 22 then 20, by reusing the
	 * parameter object; it is disposed once both fonts exist.
	 */
	private void loadFont() {
		FreeTypeFontParameter fontParam = new FreeTypeFontParameter();
		fontParam.size = 22;
		FreeTypeFontGenerator fontgenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFontRegu22 = fontgenerator.generateFont(fontParam);
		bitmapFontRegu22.setColor(Color.WHITE);
		bitmapFontRegu22.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// For regular
		fontParam.size = 20;
		bitmapFontRegu20 = fontgenerator.generateFont(fontParam);
		bitmapFontRegu20.setColor(Color.WHITE);
		bitmapFontRegu20.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontgenerator.dispose();
	}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu22.dispose();
		bitmapFontRegu20.dispose();
		// Sprites do not own their textures, so each texture from getTexture or createPixmap is
		// freed through its sprite.
		baseSprite.getTexture().dispose();
		circularSprite1.getTexture().dispose();
		redSprite.getTexture().dispose();
		oceanicPlateSprite.getTexture().dispose();
		coldRockSprite.getTexture().dispose();
		topBarSprite.getTexture().dispose();
	}

	/**
	 * After a 1 s pause the title and top bar fade in and slide down over 0.6 s; then, after an 8
	 * s pause, the circle, red and cold rock images appear, a 4.5 s wait precedes the density text
	 * fading in and rising, and after 3 s more the oceanic plate fades in.
	 */
	private void startTween() {

		float time = 0.6f;
		float delay1 = 1f;
		float delay2 = 1.5f;

		Timeline timeline = Timeline.createSequence();

		timeline.pushPause(delay1);

		// For screen text label
		timeline.beginParallel();
		ViewHelper.addTweenSingle(topBarLabel, LabelAccessors.OPACITY, time, 1f, timeline);
		Tween tween = Tween.to(topBarLabel, LabelAccessors.POS_XY,
				time);
		tween.target(352f, 502f);
		timeline.push(tween);
		timeline.beginParallel();
		// LabelAccessors codes equal the SpriteAccessors ones, and the engine picks the accessor
		// by target class, so the Sprite accessor handles these.
		ViewHelper.addTweenSingle(topBarSprite, LabelAccessors.OPACITY, time, 1f, timeline);
		Tween tw = Tween.to(topBarSprite, LabelAccessors.POS_XY, time);
		tw.target(0f, 490f);
		timeline.push(tw);
		timeline.end();

		// For bg image
		timeline.beginSequence();
		timeline.pushPause(8f);

		ViewHelper.addTweenSingleDelay(circularSprite1, LabelAccessors.OPACITY, time, 1f,
				timeline, 4f);

		ViewHelper.addTweenSingleDelay(redSprite, LabelAccessors.OPACITY, time, 1f,
				timeline, 4.5f);

		Tween tw3 = Tween.to(coldRockSprite, LabelAccessors.OPACITY, time);
		tw3.target(1f);
		timeline.push(tw3);

		timeline.pushPause(delay2 + 3f);

		timeline.beginParallel();
		ViewHelper.addTweenSingle(oceanicPlateDensLabel, SpriteAccessors.OPACITY, time, 1f,
				timeline);
		Tween tween2 = Tween.to(oceanicPlateDensLabel,
				SpriteAccessors.POS_XY, time);
		tween2.target(326f, 322f);
		timeline.push(tween2);
		timeline.beginParallel();
		timeline.end();
		
		timeline.pushPause(3f);
		
		ViewHelper.addTweenSingleAndComplete(oceanicPlateSprite, LabelAccessors.OPACITY, time,
				1f, timeline);
		timeline.start(tweenManager);
	}

	@Override
	public void render() {
		// Tweens advance before drawing, so this frame shows the newest alpha and positions.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();
		// Draw order is stacking order: later sprites cover earlier ones, and both labels go on
		// top.
		baseSprite.draw(batch);
		topBarSprite.draw(batch);
		circularSprite1.draw(batch);
		redSprite.draw(batch);
		oceanicPlateSprite.draw(batch);
		coldRockSprite.draw(batch);
		topBarLabel.draw(batch, 1);
		oceanicPlateDensLabel.draw(batch, 1);
		batch.end();
		// The flag is cleared first so one request yields one capture; postRunnable defers the
		// screenshot until this frame has been drawn.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils
							.captureLibgdxScreenshot();
				}
			});
		}

	}
}
