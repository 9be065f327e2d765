/*
 * Draws a world map with trench names on a blue background in a 960 by 540 world. A timed sequence
 * of tweens brings the overlays in one by one. create builds every sprite, font and label,
 * registers the tween accessors and then starts the timeline. After that, each render call
 * advances the tweens by the frame time before drawing, so the positions and alphas it draws are
 * the current ones. render also takes a one-shot screenshot when the shared speechEnabled flag is
 * set, and dispose frees the textures, fonts and renderers that create made.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc14;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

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

public class SeismicZone13 extends ApplicationAdapter {
	public Sprite mapSprite, firstSprite, secondSprite, ringOfFireSprite,
			ringSprite, topBarSprite2;

	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;

	public BitmapFont bitmapFontRegu14, bitmapFont18Reg, bitmapFont14,
			bitmapFont24;
	public Label pacificOceanLabel, regionLabel;

	@Override
	public void create() {

		// The camera sees 960 by 540 units centred at (480, 270), so world coordinates run from
		// (0, 0) at the bottom-left to (960, 540), and every position below is in those units.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);

		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		
		// The Tween Engine needs these accessors registered before any Sprite or Label tween
		// starts, so these calls come before startTween.
		Tween.registerAccessor(Sprite.class, new SpriteAccessors());
		Tween.registerAccessor(Label.class, new LabelAccessors());

		mapSprite = new Sprite(new Texture(
				ResourceUtil.getPngFileHandle("t1_13_01")));

		firstSprite = new Sprite(createPixmap(630, 2, new Color(
				91f / 255f, 189f / 255f, 213f / 255f, 1f), 1f));
		// Two 2-unit-high lines at y 230 leave a gap from x 630 to 702, and render draws "EQUATOR"
		// at x 634 inside that gap.
		firstSprite.setPosition(0f, 230f);

		secondSprite = new Sprite(createPixmap(260, 2, new Color(
				91f / 255f, 189f / 255f, 213f / 255f, 1f), 1f));
		secondSprite.setPosition(702f, 230f);

		ringOfFireSprite = new Sprite(new Texture(
				ResourceUtil.getPngFileHandle("t1_13_03")));
		ringOfFireSprite.setPosition(272f, 434f);
		ringOfFireSprite.setAlpha(0f);

		ringSprite = new Sprite(new Texture(
				ResourceUtil.getPngFileHandle("t1_13_02")));
		ringSprite.setPosition(70f, 40f);
		ringSprite.setAlpha(0f);

		topBarSprite2 = new Sprite(createPixmap(960, 50, new Color(
				85f / 255f, 67f / 255f, 160f / 255f, 1f), 1f));
		// The 50-unit bar at y -60 is fully below the view until its tween lifts it to y 0.
		topBarSprite2.setPosition(0f, -60f);
		topBarSprite2.setAlpha(0f);

		loadFont();

		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont24,
				bitmapFont24.getColor());
		pacificOceanLabel = new Label("PACIFIC OCEAN", labelStyle);
		pacificOceanLabel.setPosition(388f, 256f);
		// The labels start fully transparent, so they stay hidden until their tweens raise the
		// alpha.
		pacificOceanLabel.getColor().a = 0f;

		labelStyle = new Label.LabelStyle(bitmapFont18Reg,
				bitmapFont18Reg.getColor());
		regionLabel = new Label("This region has the most tectonic movements.",
				labelStyle);
		regionLabel.setPosition(300f, -44f);
		regionLabel.getColor().a = 0f;

		startTween();
		ResourceUtil.playAudio("cbse_g08_s02_l15_14");
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fills the whole pixmap with the colour's RGB and uses opacity instead of the colour's own
	 * alpha, then returns the texture made from it.
	 */
	public static Texture createPixmap(int width, int height, Color color,
			float opacity) {
		Pixmap map = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		map.setColor(color.r, color.g, color.b, opacity);
		map.fillRectangle(0, 0, width, height);

		return ViewHelper.createTextureAndDispose(map);
	}

	/**
	 * Blending is turned on only while the full-screen rectangle is drawn and turned off again
	 * afterwards.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0 / 255f, 151 / 255f, 255 / 255f, 1f);
		shapeRenderer.rect(0, 0, 960, 540);
		shapeRenderer.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	private void loadFont() {
		// One generator per typeface makes two sizes each, and parameter.size is changed before
		// each generateFont call. Linear filtering smooths the glyphs when they are scaled.
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 24;

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFont24 = generator.generateFont(parameter);
		ViewHelper.setFontColor(91f / 255f, 189f / 255f, 213f / 255f,
				1f, bitmapFont24);
		bitmapFont24.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 14;
		bitmapFont14 = generator.generateFont(parameter);
		ViewHelper.setFontColor(91f / 255f, 189f / 255f, 213f / 255f,							
				1f, bitmapFont14);	
		bitmapFont14.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The generated fonts stay usable after their generator is disposed, so the generator can
		// be freed here.
		generator.dispose();

		parameter.size = 14;
		generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFontRegu14 = generator.generateFont(parameter);
		bitmapFontRegu14.setColor(Color.WHITE);
		bitmapFontRegu14.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 18;
		bitmapFont18Reg = generator.generateFont(parameter);
		bitmapFont18Reg.setColor(Color.WHITE);
		bitmapFont18Reg.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		generator.dispose();
	}

	/**
	 * Frees everything create made: the batch, the shape renderer, the four fonts and all six
	 * sprite textures.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu14.dispose();
		bitmapFont18Reg.dispose();
		bitmapFont14.dispose();
		bitmapFont24.dispose();
		mapSprite.getTexture().dispose();
		firstSprite.getTexture().dispose();
		secondSprite.getTexture().dispose();
		ringOfFireSprite.getTexture().dispose();
		ringSprite.getTexture().dispose();
		topBarSprite2.getTexture().dispose();
	}

	private void startTween() {
		// The sequence holds its entries for 2 seconds and then runs them in order. Each tween
		// uses a duration in seconds and a target value. The ring fades in first, then the
		// ring-of-fire image, which later moves from y 434 to 454.
		Timeline tl = Timeline.createSequence();
		tl.delay(2f);
		ViewHelper.addTweenSingleAndEnd(ringSprite, 5, .4f, 1f, tl);

		ViewHelper.addTweenSingle(ringOfFireSprite, 5, .4f, 1f, tl);
		ViewHelper.addTweenPairDelayOnly(ringOfFireSprite, 1, .6f, 272f, 454f,
				tl, 2f);

		ViewHelper.addTweenSingle(pacificOceanLabel, 5, .6f, 1f, tl);
		// The label moves 20 units up, from y 256 to 276, the same lift as the ring-of-fire image.
		ViewHelper.addTweenPairDelayOnly(pacificOceanLabel, 1, .6f, 388f,
				276f, tl, 6f);

		ViewHelper.addTweenSingle(topBarSprite2, 5, .6f, 1f, tl);
		ViewHelper.addTweenPairOnly(topBarSprite2, 1, .6f, 0f, 0f, tl);

		ViewHelper.addTweenSingle(regionLabel, 5, .6f, 1f, tl);
		// The bar and the region label both rise 60 units, the bar from -60 to 0 and the label
		// from -44 to 16, so the label ends up on the bar inside the view.
		ViewHelper.addTweenPairAndComplete(regionLabel, 1, .6f, 300f, 16f, tl);

		tl.start(tweenManager);
	}

	@Override
	public void render() {
		// Advancing the tweens by the frame time before drawing means this frame uses the current
		// positions and alphas.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		// ShapeRenderer draws the blue background before batch.begin, because its begin/end pair
		// must not overlap the batch's.
		drawBg();

		batch.begin();
		mapSprite.draw(batch);
		firstSprite.draw(batch);
		secondSprite.draw(batch);
		bitmapFont14.draw(batch, "EQUATOR", 634f, 237f);

		ringOfFireSprite.draw(batch);
		ringSprite.draw(batch);

		bitmapFontRegu14.draw(batch, "Java(Sunda) \nTrench", 52f, 192f);
		bitmapFontRegu14.draw(batch, "RyuKyu Trench", 118f, 342f);
		bitmapFontRegu14.draw(batch, "Philippine \nTrench", 194f, 312f);
		bitmapFontRegu14.draw(batch, "Kurile Trench", 278f, 410f);
		bitmapFontRegu14.draw(batch, "Japan Trench", 258f, 390f);
		bitmapFontRegu14.draw(batch, "Izu Bonin Trench", 258f, 370f);
		bitmapFontRegu14.draw(batch, "Bougainville Trench", 332f, 222f);
		bitmapFontRegu14.draw(batch, "Tonga Trench", 398f, 156f);
		bitmapFontRegu14.draw(batch, "Kermadec Trench", 392f, 122f);
		bitmapFontRegu14.draw(batch, "Aleutian Trench", 468f, 432f);
		bitmapFontRegu14.draw(batch, "Middle America \nTrench", 650f, 282f);
		bitmapFontRegu14.draw(batch, "Puorto Rico", 850f, 336f);
		bitmapFontRegu14.draw(batch, "Peru-Chile \nTrench", 730f, 150f);

		pacificOceanLabel.draw(batch, 1f);
		// Things drawn later appear on top, so the bar covers the map and the region label is
		// drawn over the bar.
		topBarSprite2.draw(batch);
		regionLabel.draw(batch, 1f);

		batch.end();

		// Capture the screen on the GL thread when requested
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before the capture is queued, so each request produces one
			// screenshot, taken on the next frame.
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
