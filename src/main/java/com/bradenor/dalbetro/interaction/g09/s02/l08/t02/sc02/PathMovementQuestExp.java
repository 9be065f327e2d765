/*
 * Plays an animated libGDX slide on uniform and non-uniform motion. create() sets up a 960 by 540
 * camera, a font, three graph sprites, two captions and a header bar, then starts the tweens and
 * the narration. Each frame, render() advances the tween manager and paints background panels with
 * a ShapeRenderer. It then draws the sprites with the batch and the stage last, so captions and
 * header sit on top. dispose frees the tracked textures, batch, stage, font and music. The
 * screen-destroy listener only stops the music and releases the media player.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc02;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class PathMovementQuestExp extends ApplicationAdapter{

	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public TweenManager tweenManager;
	public Sprite firstGraph, secondGraph, thiredGraph;

	public Stage stage;
	public Color bgColor;
	public BitmapFont bitmapFontRegular18;
	public ShapeRenderer shapeRenderer;
	public Music startMusic;
	

	/**
	 * Every texture made by loadTexture is kept here so that dispose can free it.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A 960x540 viewport centred at (480, 270) maps world x 0..960 and y 0..540 onto the
		// screen with the origin at the bottom left; every position below uses these units.
		orthoCamera = new OrthographicCamera(960.0f, 540.0f);
		orthoCamera.position.set(480.0f, 270.0f, 0.0f);
		orthoCamera.update();

		bgColor = Color.valueOf("CFD8DD");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);

		SpriteAccessor spriteAccessor = new SpriteAccessor();
		// Label tweens need an accessor registered for Label.class before startTween runs, or the
		// tween engine cannot drive the labels.
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class,spriteAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		Label.LabelStyle regular18 = new Label.LabelStyle(bitmapFontRegular18,bitmapFontRegular18.getColor());

		// The graphs start at y = -324, below the visible area, and stay hidden until the timeline
		// tweens them.
		firstGraph = new Sprite(loadTexture("t1_02_01_b1"));
		firstGraph.setPosition(20, -324);
		secondGraph = new Sprite(loadTexture("t1_02_01_b2"));
		secondGraph.setPosition(340, -324);
		thiredGraph = new Sprite(loadTexture("t1_02_01_b3"));
		thiredGraph.setPosition(650, -324);

		Label label1 = new Label(
				"Uniform motion: When equal distance \ncovered in equal unit of time ",regular18);
		label1.setPosition(15, 480);
		// Captions start fully transparent at y = 480.
		label1.getColor().a = 0.0f;

		Label label2 = ViewHelper.createLabelAt("Non-uniform motion: When unequal distances are covered in equal \nunits of time",
				regular18, 350, 480);
		label2.getColor().a = 0.0f;

		stage.addActor(label1);
		stage.addActor(label2);

		Label.LabelStyle labelHeader = new Label.LabelStyle(bitmapFontRegular18,Color.WHITE);
		Group group = getHeaderBar(Color.valueOf("0d47a1"), new Texture(
				Gdx.files.internal("libgdx-editor/t_01_06.png")), labelHeader,
				"Uniform and Non-uniform Motion");
		// The bar is 50 units high, so at y = 490 it reaches 540, the top edge of the view.
		group.setPosition(0, 490);
		stage.addActor(group);
		startHeaderTween(group);

		// The stage receives touch input so its actors can react.
		Gdx.input.setInputProcessor(stage);
		
		startTween(label1, label2);
		
		startMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l08_t1_02_01_b"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_02_01_b");
		
		// This listener only stops the music; textures and other GL objects are freed in dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	private void drawBg() {
		// Blending lets shape colours with alpha mix with the cleared background.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(Color.valueOf("7a5a50"));
		// The two lower panels split the width with a 3-unit gap, covering 0..323 and 326..960
		// (326 + 634 = 960), and both are 331 high.
		shapeRenderer.rect(0, 0, 323, 331);
		shapeRenderer.rect(326, 0, 634, 331);

		shapeRenderer.setColor(Color.valueOf("ebe6e4"));
		// The upper panels start at y = 331 and are 291 high, so they end at 622, above the 540
		// top, and fill the rest of the height.
		shapeRenderer.rect(0, 331, 323, 291);
		shapeRenderer.rect(326, 331, 634, 291);

		shapeRenderer.end();
	}

	private Group getHeaderBar(Color color, Texture miniGame,
			Label.LabelStyle tempLabelStyle, String string) {
		Group header = ViewHelper.createGroupWithSize(960, 50);
		// The background sits 2 units up inside the 50-high group.
		Actor bg = new Image(TextureUtil.createTexture(960, 50, color, 1f));
		header.addActor(bg);
		bg.setPosition(0, 2);

		Label label = new Label(string, tempLabelStyle);
		label.setBounds(0, 0, 960, 50);
		Actor lhsHeaderCaption = ViewHelper.setLabelAlignmentAndAddImage(label,
				Align.center, header, label, miniGame);
		// The caption actor is sized 960 by 16 and placed 14 units below the group's origin.
		lhsHeaderCaption.setSize(960, 16);
		lhsHeaderCaption.setPosition(0, -14);
		header.addActor(lhsHeaderCaption);

		return header;
	}

	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// The generator is used once for an 18-pixel font and then disposed; the generated font
		// keeps its own texture.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("2a373e"));
		// Linear filtering smooths the glyphs when they are scaled.
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator.dispose();
	}

	private Texture loadTexture(String name) {
		Texture tex = new Texture(ResourceUtil.getPngFileHandle(name));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(tex);
		return tex;
	}

	private void startHeaderTween(Group group) {
		Timeline timeline = Timeline.createParallel();
		// The header tween waits 4 s, then runs for 0.5 s toward the pair (0, 600).
		timeline.delay(4.0f);
		ViewHelper.addTweenPairOnly(group, 1, 0.5f,
				0.0f, 600.0f, timeline);
		timeline.start(tweenManager);
	}

	private void startTween(Label label1, Label label2) {
		
		// The sequence pauses 0.5 s, then runs everything pushed after beginParallel at the same
		// time.
		Timeline timeline = Timeline.createSequence();
		timeline.delay(0.5f);
		timeline.beginParallel();

		Tween tempTween = Tween.to(label1, 1, 0.4f);
		// label1 is tweened from its start (15, 480) toward (15, 420) over 0.4 s.
		tempTween.target(15, 420);
		timeline.push(tempTween);

		ViewHelper.addTweenSingle(label1, 5, 0.4f, 1.0f, timeline);
		// The first two graphs are tweened over 0.6 s toward the pairs (20, 24) and (340, 24); the
		// third reaches (650, 24) in 0.4 s.
		ViewHelper.addTweenPairCompleteEnd(firstGraph, 1, 0.6f, 20.0f, 24.0f, timeline);
		ViewHelper.addTweenPairOnly(label2, 1, 0.4f, 350.0f, 420.0f, timeline);
		ViewHelper.addTweenSingle(label2, 5, 0.4f, 1.0f, timeline);
		ViewHelper.addTweenPairAndComplete(secondGraph, 1, 0.6f,340.0f, 24.0f, timeline);
		ViewHelper.addTweenPairOnly(thiredGraph, 1, 0.4f, 650.0f, 24.0f, timeline);
		timeline.start(tweenManager);
	}

	@Override
	public void render() {
		// Tweens advance before drawing so this frame shows the updated values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		// Shapes are finished before the batch begins, because ShapeRenderer and SpriteBatch must
		// not be active at the same time.
		drawBg();
		batch.begin();
		
		firstGraph.draw(batch);
    	secondGraph.draw(batch);
		thiredGraph.draw(batch);
		batch.end();
		// The stage draws last, over the panels and graphs.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// Capture the rendered frame on the GL thread when requested
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so each request triggers exactly one capture.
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
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		// Only textures recorded by loadTexture are freed here, and clearing the list drops
		// references to textures that are already disposed.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
