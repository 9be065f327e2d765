/*
 * Draws and animates a libGDX scene on a fixed 960x540 world: a title label, two electroscope
 * images stacked in one spot, and a hand image. create builds the camera, font, tween accessors
 * and sprites, then plays a first narration clip. When that clip ends, startTween is posted to the
 * libGDX thread and a second clip plays. render steps tweenManager by the frame time before
 * drawing, so sprites change only while the timeline runs. dispose frees the batch, renderer, font
 * and sprite textures.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc13;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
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

public class NeutralizeCharge extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;

	public ShapeRenderer shapeRenderer;

	public SpriteBatch batch;
	public Color bgColor;

	public TweenManager tweenManager;

	// fonts
	public BitmapFont bitmapFontRegu18;
	public Sprite handSprite;
	public Sprite electroscopeSprite1, electroscopeSprite2;
	public Label chargedLabel;

	// objects
	public Sprite baseBoxSprite;

	@Override
	public void create() {
		// A 960x540 viewport centred at (480, 270) puts world (0,0) at the bottom-left and
		// (960,540) at the top-right, so every position below is in these units.
		orthoCamera = new OrthographicCamera(960.0f, 540.0f);
		// sets the center to the current world
		orthoCamera.position.set(480.0f, 270.0f, 0);
		// updates the camera to match with the new position
		orthoCamera.update();

		// Each channel is divided by 255 to turn a 0–255 value into libGDX's 0–1 range.
		bgColor = new Color(240.0f / 255.0f, 240.0f / 255.0f, 225.0f / 255.0f, 1.0f);
		batch = new SpriteBatch();

		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();

		loadFont();

		// initialize accessors
		SpriteAccessors spriteAccessor = new SpriteAccessors();
		// Registration must come before startTween builds tweens on Sprite and Label, or Tween has
		// no accessor for those classes.
		Tween.registerAccessor(Sprite.class, spriteAccessor);

		LabelAccessors labelAccessor = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessor);

		handSprite = new Sprite(loadTexture("t2_13_01"));
		handSprite.setPosition(548, 360);
		// The hand starts fully transparent and stays hidden until the timeline changes it.
		handSprite.setAlpha(0.0f);

		// ElectroScope
		electroscopeSprite1 = new Sprite(loadTexture("t2_13_05"));
		electroscopeSprite1.setPosition(378, 50);

		electroscopeSprite2 = new Sprite(loadTexture("t2_13_02"));
		electroscopeSprite2.setPosition(378, 50);
		// Same position as electroscopeSprite1 and drawn after it, so it covers the first image
		// wherever its alpha is above zero.
		electroscopeSprite2.setAlpha(0);

		// Labels
		Label.LabelStyle fontStyle50 = new Label.LabelStyle(bitmapFontRegu18, bitmapFontRegu18.getColor());

		chargedLabel = new Label("Discharging or neutralising the charge in an electrically charged electroscope",
				fontStyle50);
		chargedLabel.setPosition(180, 500);

		// A 960x96 single-colour texture; placed at y = -100, its top edge is at -4, just below
		// the camera's bottom edge at 0.
		baseBoxSprite = new Sprite(createPixmap(960, 96, new Color(207.0f / 255.0f, 216.0f / 255.0f, 221.0f / 255.0f, 1),
				1f));
		baseBoxSprite.setPosition(0, -100);

		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_13a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				// The completion callback does not run on the render thread, so startTween is
				// posted there to build the timeline on the thread that updates tweenManager in
				// render.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						startTween();
					}
				});
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_13b");
			}
		});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * The alpha argument replaces col.a, so any alpha already in col is ignored; the whole width x
	 * height area is filled with one colour.
	 */
	public static Texture createPixmap(int width, int height, Color col, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(col.r, col.g, col.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture pixmaptex = ViewHelper.createTextureAndDispose(pixmap);
		return pixmaptex;
	}

	private void drawGraph() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(96.0f / 255.0f, 125.0f / 255.0f, 139.0f / 255.0f, 1.0f);
		shapeRenderer.end();
	}

	/**
	 * The font is generated at 18 px and the generator is disposed right after, so its file is
	 * read only once per create.
	 */
	private void loadFont() {

		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator gener = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		param.size = 18;
		bitmapFontRegu18 = gener.generateFont(param);
		bitmapFontRegu18.setColor(Color.BLACK);
		bitmapFontRegu18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		gener.dispose();
	}

	/**
	 * Every sprite got its own texture from loadTexture or createPixmap, so each texture is freed
	 * here; chargedLabel's style uses bitmapFontRegu18, which is disposed with it.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu18.dispose();
		handSprite.getTexture().dispose();
		electroscopeSprite1.getTexture().dispose();
		electroscopeSprite2.getTexture().dispose();
		baseBoxSprite.getTexture().dispose();
	}

	private Texture loadTexture(String file) {
		Texture tex = new Texture(ResourceUtil.getPngFileHandle(file));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return tex;
	}

	/**
	 * Sequence: a 1 s pause, a tween on the hand, then a 0.5 s tween of type 1 to (448, 360) from
	 * the hand's start at (548, 360), a 0.2 s pause, and finally both electroscope tweens in one
	 * parallel group.
	 */
	private void startTween() {
		Timeline tl = Timeline.createSequence();
		tl.pushPause(1f);
		ViewHelper.addTweenSingle(handSprite, 5, 0.3f, 1f, tl);
		Tween moveTween = Tween.to(handSprite, 1, 0.5f);
		moveTween.target(448.0f, 360.0f);
		tl.push(moveTween);
		tl.pushPause(0.2f);
		tl.beginParallel();
		ViewHelper.addTweenSingle(electroscopeSprite1, 5, 0.0f, 0.0f, tl);
		ViewHelper.addTweenSingleAndComplete(electroscopeSprite2, 5, 0.0f, 1f, tl);
		tl.start(tweenManager);
	}

	@Override
	public void render() {
		// Advancing tweens before drawing makes this frame show the values for the current time.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();

		// Draw order sets layering: the second electroscope over the first, the label next, and
		// the hand on top.
		electroscopeSprite1.draw(batch);
		electroscopeSprite2.draw(batch);
		chargedLabel.draw(batch, 1f);
		handSprite.draw(batch);
		batch.end();

		if (ResourceUtil.speechEnabled) {
			// The flag is cleared at once so one request leads to one capture; the capture is
			// posted to run on the GL thread, where reading the frame buffer is possible.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// Generate bitmap on opengl thread
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
}
