/*
 * Draws a libGDX screen that explains the first law of motion in a fixed 960 by 540 world. create
 * sets up the camera, tween engine, stage, fonts and background, then builds a text group and a
 * header bar, plays narration and starts slide-in tweens. render advances the tweens, draws the
 * background sprite and the stage, and takes a screenshot when ResourceUtil.speechEnabled is set.
 * Every texture the class creates is recorded in loadedTextures so dispose can free it along with
 * the fonts, music, stage and batch.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc04;

import aurelienribon.tweenengine.Timeline;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.TextureUtil;
import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;

public class FirstLawOfMotionExpla extends ApplicationAdapter {

	public SpriteBatch batch;

	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold18;

	public Sprite bgSprite;

	public TweenManager tweenManager;

	public Color bgColor;

	public Stage stage;

	public Music startMusic;

	public OrthographicCamera orthoCamera;

	/**
	 * Each Texture built in this class is added here, and dispose frees only what is listed, so
	 * any new texture must be added too.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		/*
		 * Camera intialisation...
		 */
		orthoCamera = new OrthographicCamera(960, 540);
		// Centering the camera at half its size puts world (0,0) at the bottom-left, so
		// coordinates run from 0 to 960 across and 0 to 540 up.
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();

		/*
		 * Tween initialisation
		 */
		tweenManager = new TweenManager();
		// The tween engine can only animate Actor properties once an accessor is registered for
		// that class.
		Tween.registerAccessor(Actor.class, new ActorAccessor());

		/*
		 * Color intialisation
		 */
		bgColor = Color.valueOf("f5e4fd");

		/*
		 * Stage -- main Stage where all the Actors are to be embedded in the
		 * group
		 */
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				orthoCamera);

		// Load fonts
		loadFont();

		// Set background
		Texture bgTex = new Texture(ResourceUtil.getImageFileHandle("t2_01_01_b01"));
		loadedTextures.add(bgTex);
		bgSprite = new Sprite(bgTex);

		// Header LabelStyles
		LabelStyle lblStyle = new LabelStyle(bitmapFontRegular18,
				bitmapFontRegular18.getColor());

		LabelStyle subHeaderstyle = new LabelStyle(bitmapFontBold18,
				bitmapFontBold18.getColor());

		Group group = new Group();

		// 1st Actor
		Image img = new Image(loadTexture("t2_01_01_c01"));
		Actor actor1 = ViewHelper.addActorAndCreateLabel(group, img,
				"1st Law of Motion or law of inertia:", subHeaderstyle);
		// Positions are relative to the group, so the heading line at y 76 sits above the body
		// text at y 22.
		actor1.setPosition(26, 76);
		group.addActor(actor1);

		// 2nd Actor
		Actor actor2 = new Label(
				"An object remains in a state of rest or of linear uniform motion unless an \nunbalanced force is applied on it.",
				lblStyle);
		actor2.setPosition(26, 22);
		group.addActor(actor2);

		// start the group below the screen
		group.setPosition(127, -120);

		startMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l09_t2_01_01_b"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t2_01_01_b");
		stage.addActor(group);

		LabelStyle ehsstyle = new LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headerGroup = getHeaderBar(Color.valueOf("c2185b"),
				new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
				ehsstyle, "First Law of Motion");
		// 540 - 50 = 490 puts the 50-unit-high bar flush with the top edge of the world.
		headerGroup.setPosition(0, 540 - 50);
		stage.addActor(headerGroup);

		startHeaderTween(headerGroup);
		startTween(group);

		// screen destroy listener
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				// Only playback is stopped here; the music object itself is freed in dispose.
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	private Group getHeaderBar(Color headerBgColor, Texture t,
			LabelStyle headerStyleObj, String title) {
		// Both the passed-in strip texture and the generated bar texture are tracked for disposal.
		loadedTextures.add(t);

		Group headerGroup = ViewHelper.createGroupWithSize(960, 50);
		Texture headerBgTexture = TextureUtil.createTexture(960, 50,
				headerBgColor, 1f);
		loadedTextures.add(headerBgTexture);
		Image headerBgImage = new Image(headerBgTexture);
		headerGroup.addActor(headerBgImage);
		headerBgImage.setPosition(0, 2);

		Label headerLabel = new Label(title, headerStyleObj);
		headerLabel.setBounds(0, 0, 960, 50);

		Actor headerTexture = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, 1,
				headerGroup, headerLabel, t);
		headerTexture.setSize(960, 16);
		// A 16-unit strip placed at y -14 spans y -14 to 2, ending where the bar's background
		// image begins at y 2.
		headerTexture.setPosition(0, -14);
		headerGroup.addActor(headerTexture);

		return headerGroup;
	}

	/**
	 * Both fonts share one parameter of size 18 and the same text color. Both generateFont calls
	 * come before the generators are handed to ViewHelper together with the bold font's texture.
	 */
	private void loadFont() {

		FreeTypeFontParameter parameter = new FreeTypeFontParameter();

		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		parameter.size = 18;

		bitmapFontRegular18 = fontGenerator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("37474f"));
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));

		bitmapFontBold18 = boldFontGenerator.generateFont(parameter);
		bitmapFontBold18.setColor(Color.valueOf("37474f"));
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold18.getRegion()
				.getTexture(), TextureFilter.Linear, TextureFilter.Linear,
				fontGenerator, boldFontGenerator);

	}

	/**
	 * Loads a PNG with linear filtering for smoother scaling and records it for disposal.
	 */
	private Texture loadTexture(String textureName) {

		Texture texture = new Texture(ResourceUtil.getPngFileHandle(textureName));

		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		loadedTextures.add(texture);
		return texture;

	}

	private void startHeaderTween(Group g) {

		// A parallel timeline with a 4-second delay holds back the header animation while the text
		// group slides in.
		aurelienribon.tweenengine.BaseTween sequence = Timeline.createParallel();
		sequence.delay(4.0F);
		Timeline tm = (Timeline) sequence;
		ViewHelper.addTweenPairOnly(g, 1, 0.5f, 0, 600, tm);
		tm.start(tweenManager);
	}

	private void startTween(Group g) {

		Timeline tl = Timeline.createSequence();

		ViewHelper.addTweenPairOnly(g, 1, 0.5f, 127, 100, tl);

		tl.start(tweenManager);
	}

	@Override
	public void render() {

		// Tweens advance before drawing so each frame shows the current positions.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The batch draws with the camera's combined matrix, so the background sprite uses the
		// same 960 by 540 world as the stage.
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		/*
		 * Draw Sprites here
		 */
		bgSprite.draw(batch);
		batch.end();

		/*
		 * Draw actors here
		 */
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// take a screenshot when one has been requested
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

	@Override
	public void dispose() {
		// Frees the stage, batch, both fonts, the music and every tracked texture, then empties
		// the list.
		stage.dispose();
		batch.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
