/*
 * Draws one animated libgdx screen: a flat-colour background, a dark top bar with two lines of
 * title text, and a set of atlas sprites whose properties are animated by a single tween timeline.
 * create sets up the 960 by 540 camera, the renderers, the atlas sprites and the timeline, then
 * starts the voice-over music and builds the fonts. Each render advances the static tween manager
 * by the frame time and draws everything in a fixed back-to-front order. dispose kills the
 * timeline and releases the GPU and audio resources made in create.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc07;

import com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc04.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;

public class Screen7 implements ApplicationListener {

	/**
	 * Static, so every Screen7 instance shares it; render advances it, and dispose kills only this
	 * screen's own timeline on it.
	 */
	public static TweenManager tweenManager = new TweenManager();
	public SpriteBatch batch;
	public Texture textureBg;
	public OrthographicCamera camera;
	public ShapeRenderer shapeRenderer;

	public Sprite sprite1, sprite2, sprite1_1, sprite2_2, sprite3, sprite4,
			sprite5, sprite6, sprite7, sprite8, sprite10, sprite11, sprite12,
			sprite13, sprite14, sprite15, sprite16;

	public Music firstVOMusic;
	public BitmapFont bitmapFont16, bitmapFont16Bold;
	public Sprite leftCircleSprite, rightCircleSprite;
	/**
	 * Kept so dispose can release the atlas that all sprites here were created from.
	 */
	private TextureAtlas screenAtlas;
	/**
	 * The started timeline from firsrtTweenStart, which dispose kills, so dispose relies on create
	 * having run first.
	 */
	private Timeline screenTimeline;

	@Override
	public void create() {
		// World units are 960 by 540. Centring the camera at (480, 270) puts the world origin at
		// the bottom-left corner, which all sprite positions below assume.
		camera = new OrthographicCamera(960, 540);
		camera.position.set(camera.viewportWidth / 2f,
				camera.viewportHeight / 2f, 0f);

		shapeRenderer = new ShapeRenderer();
		batch = new SpriteBatch();
		textureBg = createPixmap(960, 540);
		camera.update();

		// Registered before the timeline is built, because the tween engine needs this accessor to
		// tween the Sprite objects that firsrtTweenStart uses.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		TextureAtlas atlas = null;
		atlas = new TextureAtlas(
				ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l10_sc5adoScreenT1-5"));
		screenAtlas = atlas;
		sprite1 = atlas.createSprite("t1_05c", 1);
		sprite1.setPosition(10, 0);
		sprite2 = atlas.createSprite("t1_05c", 2);
		sprite2.setPosition(592, 0);
		// sprite1_1 and sprite2_2 sit exactly on sprite1 and sprite2 at alpha 0, and render draws
		// them after that pair, so they lie over it.
		sprite1_1 = atlas.createSprite("t1_05c", 18);
		sprite1_1.setPosition(10, 0);
		sprite1_1.setAlpha(0f);
		sprite2_2 = atlas.createSprite("t1_05c", 19);
		sprite2_2.setPosition(592, 0);
		sprite2_2.setAlpha(0f);

		sprite3 = atlas.createSprite("t1_05c", 3);
		// The y value centres the sprite vertically; for a 200-unit-high region it is 270 - 100 =
		// 170.
		sprite3.setPosition(ViewHelper.spriteWidthRemainder(sprite3, 2,
				camera.viewportWidth / 2f), camera.viewportHeight / 2
				- sprite3.getHeight() / 2);
		ViewHelper.setSpriteOriginFromHeight(sprite3, 2, sprite3,
				sprite3.getWidth() / 2);
		sprite3.setAlpha(0f);
		sprite3.setScale(0.2f);

		sprite4 = atlas.createSprite("t1_05c", 4);
		sprite4.setPosition(190, 370);
		sprite4.setAlpha(0f);
		sprite5 = atlas.createSprite("t1_05c", 5);
		sprite5.setPosition(106, 191);
		sprite5.setAlpha(0f);
		sprite6 = atlas.createSprite("t1_05c", 6);
		sprite6.setPosition(188, 90);
		sprite6.setAlpha(0f);
		sprite7 = atlas.createSprite("t1_05c", 7);
		sprite7.setPosition(534, 356);
		sprite7.setAlpha(0f);
		sprite8 = atlas.createSprite("t1_05c", 8);
		sprite8.setPosition(552, 170);
		sprite8.setAlpha(0f);
		sprite10 = atlas.createSprite("t1_05c", 10);
		sprite10.setPosition(134, 250);
		sprite10.setAlpha(0f);

		sprite11 = atlas.createSprite("t1_05c", 11);
		sprite11.setPosition(ViewHelper.spriteWidthRemainder(sprite11, 2,
				camera.viewportWidth / 2f), camera.viewportHeight / 2
				- sprite11.getHeight() / 2);
		sprite11.setAlpha(0f);

		sprite12 = atlas.createSprite("t1_05c", 12);
		sprite12.setPosition(134, 220);
		sprite12.setAlpha(0f);
		sprite13 = atlas.createSprite("t1_05c", 13);
		sprite13.setPosition(482, 392);
		sprite13.setAlpha(0f);

		sprite14 = atlas.createSprite("t1_05c", 14);
		sprite14.setPosition(ViewHelper.spriteWidthRemainder(sprite14, 2,
				camera.viewportWidth / 2f), camera.viewportHeight / 2
				- sprite14.getHeight() / 2);
		sprite14.setAlpha(0f);

		sprite15 = atlas.createSprite("t1_05c", 15);
		sprite15.setPosition(134, 234);
		sprite15.setAlpha(0f);
		sprite16 = atlas.createSprite("t1_05c", 16);
		sprite16.setPosition(482, 392);
		sprite16.setAlpha(0f);

		// Both circles come from the same atlas region 17 but are separate Sprite objects, so each
		// keeps its own position, origin and alpha.
		leftCircleSprite = atlas.createSprite("t1_05c", 17);
		leftCircleSprite.setPosition(266, 138);
		ViewHelper.setSpriteOriginFromHeight(leftCircleSprite, 2, leftCircleSprite,
				leftCircleSprite.getWidth() / 2);
		leftCircleSprite.setAlpha(0f);

		rightCircleSprite = atlas.createSprite("t1_05c", 17);
		ViewHelper.setSpriteOriginFromHeight(rightCircleSprite, 2,
				rightCircleSprite, rightCircleSprite.getWidth() / 2);
		rightCircleSprite.setPosition(630, 144);
		rightCircleSprite.setAlpha(0f);

		// Runs after every sprite exists, since the timeline holds references to them. render
		// draws all sprites and both fonts, so all of them are set here before the first frame.
		firsrtTweenStart();
		loadSound();
		loadFont();

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Makes a texture filled with one colour. Color takes floats from 0 to 1, so each 0-255
	 * channel value is divided by 255; for example, 247/255 is about 0.969.
	 */
	public static Texture createPixmap (int width, int height) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(new Color(247f/255, 239f/255, 253f/255, 1f));
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	private void drawTopBar() {
		// Blending stays enabled after this method. The bar is a 64-unit strip in camera
		// coordinates, from y = 476 (540 - 64) up to the top edge at 540.
		Gdx.gl.glEnable(GL20.GL_BLEND);

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(new Color(50f / 255f, 64f / 255f, 67f / 255f, 1f)); // topBar color
		shapeRenderer.rect(0, 540 - 64, 960, 64);
		shapeRenderer.end();
	}

	// Builds the whole sprite sequence of this screen and starts it on the tween manager
	private void firsrtTweenStart() {
		// In a sequence, each pushed item or parallel block starts after the previous one ends.
		// Inside a beginParallel block, all items start together, and each beginParallel needs a
		// matching end.
		Timeline timeline = Timeline.createSequence();
		timeline.delay(1f);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(leftCircleSprite, 5, 1f, 1f, timeline);
		Tween rightCircleIn = Tween.to(rightCircleSprite, 5, 1f);
		rightCircleIn.target(1f);
		timeline.push(rightCircleIn);
		timeline.end();

		timeline.pushPause(3f);
		// The two nested parallel blocks opened here are both closed by the two end calls after
		// rightCircleOut, so everything added between them starts at the same moment.
		timeline.beginParallel();
		timeline.beginParallel();
		ViewHelper.addTweenPairOnly(leftCircleSprite, 1, 0.4f, 440, 228, timeline);
		ViewHelper.addTweenPairOnly(rightCircleSprite, 1, 0.4f, 440, 228, timeline);

		ViewHelper.addTweenSingle(sprite3, 5, 1f, 0.4f, timeline);
		ViewHelper.addTweenSingle(leftCircleSprite, 5, 0.4f, 0, timeline);
		Tween rightCircleOut = Tween.to(rightCircleSprite, 5, 0.4f);
		rightCircleOut.target(0);
		timeline.push(rightCircleOut);
		timeline.end();
		timeline.end();

		timeline.beginParallel();
		// A pause inside a parallel block does not delay its siblings; it only makes the block
		// last at least 6 seconds.
		timeline.pushPause(6f);
		ViewHelper.addTweenSingle(sprite1, 5, 1f, 0, timeline);
		ViewHelper.addTweenSingle(sprite2, 5, 1f, 0, timeline);
		ViewHelper.addTweenPairOnly(sprite3, 3, 1f, 1f, 1f, timeline);
		ViewHelper.addTweenSingle(sprite3, 5, 1f, 1f, timeline);

		ViewHelper.addTweenSingle(sprite5, 5, 2.6f, 1, timeline);
		Tween sprite8In = Tween.to(sprite8, 5, 2.6f);
		sprite8In.target(1);
		timeline.push(sprite8In);
		timeline.end();

		timeline.pushPause(3f);
		ViewHelper.addTweenSingleDelay(sprite6, 5, 0.6f, 1, timeline, 5f);
		ViewHelper.addTweenSingleDelay(sprite10, 5, 0.6f, 1, timeline, 3f);
		ViewHelper.addTweenSingleDelay(sprite7, 5, 0.6f, 1, timeline, 0.2f);
		// sprite4In and the pauses around it are sequence steps, each starting only after the step
		// before it has finished.
		Tween sprite4In = Tween.to(sprite4, 5, 0.6f);
		sprite4In.target(1);
		timeline.push(sprite4In);
		timeline.pushPause(1f);

		// s2
		timeline.beginParallel();
		// This parallel block stays open past sprite11In and its 3-second pause and closes only at
		// the following end call, so those items start together with the fade-out tweens.
		timeline.pushPause(2f);
		ViewHelper.addTweenSingle(sprite6, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite5, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite10, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite7, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite4, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite8, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingleDelay(sprite3, 5, 2f, 0, timeline, 3f);
		Tween sprite11In = Tween.to(sprite11, 5, 2f);
		sprite11In.target(1);
		timeline.push(sprite11In);
		timeline.pushPause(3);

		timeline.end();
		// Back in the sequence, so this step and sprite13In begin only once the whole parallel
		// block above has finished.
		ViewHelper.addTweenSingleDelay(sprite12, 5, 0.6f, 1, timeline, 3.4f);
		Tween sprite13In = Tween.to(sprite13, 5, 0.6f);
		sprite13In.target(1);
		timeline.push(sprite13In);
		timeline.pushPause(4f);

		timeline.beginParallel();
		ViewHelper.addTweenSingle(sprite12, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite13, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingleDelay(sprite11, 5, 2f, 0, timeline, 3f);
		Tween sprite14In = Tween.to(sprite14, 5, 2f);
		sprite14In.target(1);
		timeline.push(sprite14In);

		timeline.pushPause(3);
		timeline.end();
		// s3
		ViewHelper.addTweenSingleDelay(sprite15, 5, 0.6f, 1, timeline, 1f);
		Tween sprite16In = Tween.to(sprite16, 5, 0.6f);
		sprite16In.target(1);
		timeline.push(sprite16In);

		// s4
		timeline.pushPause(10.2f);
		// After a 10.2-second pause, this last block runs its tweens together: three sprites
		// toward target 0 and the two overlay sprites toward target 1.
		timeline.beginParallel();
		ViewHelper.addTweenSingle(sprite14, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite15, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite16, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(sprite1_1, 5, 0.6f, 1, timeline);

		ViewHelper.addTweenSingle(sprite2_2, 5, 0.6f, 1, timeline);
		timeline.end();
		// start hands the timeline to the static manager, which advances it on each render, and
		// returns it so dispose can kill it later.
		screenTimeline = timeline.start(tweenManager);

	}

	private void loadFont() {
		// One 16-pixel parameter set serves both fonts. Each generator is disposed once its font
		// is built, while the font keeps its own texture until dispose.
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		param.size = 16;

		FreeTypeFontGenerator robotoRegular = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFont16 = robotoRegular.generateFont(param);
		bitmapFont16.setColor(Color.WHITE);
		// Linear filtering smooths the glyph texture when the 960 by 540 world is scaled to the
		// real screen size.
		bitmapFont16.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		robotoRegular.dispose();

		FreeTypeFontGenerator robotoBold = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));

		bitmapFont16Bold = robotoBold.generateFont(param);
		bitmapFont16Bold.setColor(Color.WHITE);
		bitmapFont16Bold.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		robotoBold.dispose();

	}

	private void loadSound() {
		// The Music object is owned here, and dispose stops and releases it;
		// ResourceUtil.playMusic gets it along with its file name.
		firstVOMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t01_vo5c"));
		ResourceUtil.playMusic(firstVOMusic, "cbse_g08_s02_l10_t01_vo5c");
	}

	private void stratTween() {

		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(3f);
		ViewHelper.addTweenSingleDelay(sprite3, 5, 2f, 0, timeline, 3f);
		ViewHelper.addTweenSingleDelay(sprite11, 5, 2f, 1, timeline, 3f);
		timeline.start(tweenManager);

	}

	@Override
	public void dispose() {
		// Killing the timeline first stops the shared static manager from driving this screen's
		// sprites once their resources are released.
		screenTimeline.kill();
		batch.dispose();
		textureBg.dispose();
		firstVOMusic.stop();
		firstVOMusic.dispose();
		shapeRenderer.dispose();
		bitmapFont16.dispose();
		bitmapFont16Bold.dispose();
		screenAtlas.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void render() {
		camera.update();

		// Advancing the tweens by the last frame's seconds before drawing means each frame shows
		// the sprite state for the current time.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// The background is drawn in its own batch pass and the batch is ended before the shape
		// renderer starts, because the two must not be active at once.
		batch.draw(textureBg, 0f, 0f);
		batch.end();

		drawTopBar();

		batch.begin();

		// Draw order is back to front, so later sprites cover earlier ones and the circles and
		// text end up on top.
		sprite1.draw(batch);
		sprite2.draw(batch);
		sprite1_1.draw(batch);
		sprite2_2.draw(batch);
		sprite14.draw(batch);
		sprite11.draw(batch);
		sprite3.draw(batch);
		sprite4.draw(batch);
		sprite5.draw(batch);
		sprite6.draw(batch);
		sprite7.draw(batch);
		sprite8.draw(batch);
		sprite10.draw(batch);
		sprite12.draw(batch);
		sprite13.draw(batch);
		sprite15.draw(batch);

		sprite16.draw(batch);
		leftCircleSprite.draw(batch);
		rightCircleSprite.draw(batch);
		// BitmapFont places y at the top of the text, so y = 530 and y = 502 put both lines inside
		// the top bar, which spans y 476 to 540.
		bitmapFont16.draw(batch, "Secondary sexual characteristics", 386, 540 - 10);
		bitmapFont16Bold.draw(batch,
				"Increased activity of sweat and sebaceous glands", 326,
				540 - 38);
		batch.end();

		batch.begin();

		batch.end();

		// Each speech request is handled once. The flag is cleared here, and postRunnable runs the
		// capture on the render thread at the start of the next frame, storing the result in
		// ResourceUtil.cachedBitmap.
		if (ResourceUtil.speechEnabled) {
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
	public void resume() {
	}

}
