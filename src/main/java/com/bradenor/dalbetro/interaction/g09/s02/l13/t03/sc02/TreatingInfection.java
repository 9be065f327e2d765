/*
 * Runs a libGDX screen about treating an infection. create builds a 960 by 540 scene of sprites,
 * fonts, two choice buttons, an info button and text panels collapsed to zero height, and render
 * draws it every frame. Pressing a choice button collapses the other choice's panels and plays a
 * tween timeline that opens the chosen choice's panels one after another. Any touch on the screen
 * starts a tween of the info panel back toward 0. All tweens run on one shared tweenManager that
 * render advances each frame, and dispose frees the tracked textures, fonts, batch, stage and
 * music.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc02;

import aurelienribon.tweenengine.Timeline;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.core.ResourceUtil;

import app.gdx.helpers.ViewHelper;

import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * create must run before render or dispose, since both use fields that only create assigns.
 */
public class TreatingInfection extends ApplicationAdapter {

	// graphics
	public Color bgColor;
	/**
	 * Shared by every timeline here; render advances it by the frame delta, and each choice button
	 * calls killAll on it before starting a new sequence.
	 */
	public TweenManager tweenManager;
	public OrthographicCamera orthoCamera;
	public Sprite bgSprite, tratingInfeSprite, reduceSymptomSprite,
			killInfeSprite;
	public ShapeRenderer shapeRenderer;
	/**
	 * Eleven textures filled in create and passed to ReduceWhich in the order they are added.
	 */
	public Array<Texture> textureArray = new Array<Texture>();
	/**
	 * Six textures filled in create and passed to KillWhich.
	 */
	public Array<Texture> virusTextureArray = new Array<Texture>();
	public BitmapFont bitmapFontRegular16, bitmapFontRegular24,
			bitmapFont18Bold, bitmapFont16Bold;
	public Stage stage;
	public SpriteBatch batch;
	/**
	 * Starts at scale 0; infoTween opens it and closeInfoTween runs it back toward 0.
	 */
	public InfoGroup infoGroup;

	/**
	 * Only textures made by loadTexture are collected here; dispose frees them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		// A 960 by 540 view centred at 480, 270 makes world coordinates run from 0 to 960 and 0 to
		// 540 with the origin at bottom left, which every position below uses.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();

		this.stage = new Stage();
		this.batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				orthoCamera);

		bgColor = Color.valueOf("FDF0BB");
		// register the tween accessors of the animated types
		SpriteAccessor spriteAcc = new SpriteAccessor();
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(
				LabelAccessor::new, Sprite.class, spriteAcc);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(
				GroupAccessor::new, Label.class, labelAccessor);
		Tween.registerAccessor(Group.class, groupAccessor);
		ActorAccessor actorAccessor = new ActorAccessor();
		Tween.registerAccessor(Actor.class, actorAccessor);

		bgSprite = new Sprite(loadTexture("t3_02_25"));
		bgSprite.setPosition(2, 2);

		tratingInfeSprite = new Sprite(loadTexture("t3_02_03"));
		tratingInfeSprite.setPosition(346, 490);

		reduceSymptomSprite = new Sprite(loadTexture("t3_02_04"));
		reduceSymptomSprite.setPosition(846, 352);

		killInfeSprite = new Sprite(loadTexture("t3_02_05"));
		killInfeSprite.setPosition(854, 102);

		// The first loop gives t3_02_06 to t3_02_09 (t + 5 is 6 to 9, behind the literal 0) and
		// the second gives t3_02_10 to t3_02_15, so the array holds 11 entries after t3_02_21.
		textureArray.add(loadTexture("t3_02_21"));
		for (int t = 1; t < 5; t++) {
			textureArray.add(loadTexture("t3_02_0" + (t + 5)));
		}
		for (int t = 5; t < 11; t++) {
			textureArray.add(loadTexture("t3_02_" + (t + 5)));
		}

		// Gives t3_02_23, then t3_02_16 to t3_02_20, six entries in all; t3_02_23 is loaded again
		// below as a separate texture for ReduceHowSecond.
		virusTextureArray.add(loadTexture("t3_02_23"));
		for (int t = 1; t < 6; t++) {
			virusTextureArray.add(loadTexture("t3_02_" + (t + 15)));
		}

		TextureRegionDrawable btnDU = new TextureRegionDrawable(
				new TextureRegion(loadTexture("t3_02_01")));
		TextureRegionDrawable btnDD = new TextureRegionDrawable(
				new TextureRegion(loadTexture("t3_02_02")));
		ImageButton infoButton = new ImageButton(btnDU, btnDD);
		infoButton.setPosition(815, 486);

		TextureRegionDrawable btnDownUp = new TextureRegionDrawable(
				createPixmap(150, 237, Color.valueOf("3949ab"), 1f));
		TextureRegionDrawable btnDownUp1 = new TextureRegionDrawable(
				createPixmap(150, 237, Color.valueOf("ff4081"), 1f));
		TextureRegionDrawable btnDU1 = new TextureRegionDrawable(
				createPixmap(150, 237, Color.valueOf("ff4081"), 1f));

		// graphics
		TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle(
				btnDownUp, btnDownUp1, btnDU1, bitmapFontRegular16);
		// Both choice buttons share one style of 150 by 237 solid rectangles: blue for up, pink
		// for down and checked, in the up, down, checked order of the TextButtonStyle constructor.
		TextButton reduceInfectionBtn = ViewHelper.createButtonAt(
				"", btnStyle, 810, 238);
		TextButton killInfBtn = ViewHelper.createButtonAt("",
				btnStyle, 810, 0);

		// The group keeps at most one of the two buttons checked, and uncheckAll starts with
		// neither.
		ButtonGroup<TextButton> btnGroup = new ButtonGroup<TextButton>();
		btnGroup.add(reduceInfectionBtn);
		btnGroup.add(killInfBtn);
		btnGroup.uncheckAll();

		Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFont18Bold,
				Color.BLACK);
		Label.LabelStyle labelStyle2 = new Label.LabelStyle(
				bitmapFontRegular16, Color.WHITE);
		Label.LabelStyle labelStyle24 = new Label.LabelStyle(
				bitmapFontRegular24, Color.WHITE);
		infoGroup = new InfoGroup(loadTexture("t3_02_22"), labelStyle1,
				labelStyle2);
		// Scale 0 hides the group until infoTween runs; 484, 195 is the point it scales around.
		infoGroup.setOrigin(484, 195);
		infoGroup.setScale(0);
		// One texture backs both header bars, placed side by side at x 15 and x 407, each 390
		// wide; the bars and their labels stay invisible until a choice button is pressed.
		Texture t = TextureUtil.createTexture(390, 50, Color.valueOf("fd669a"),
				1f);
		Image image = new Image(t);
		image.setPosition(15, 415);
		image.setVisible(false);
		Label labelHow = new Label("How?", labelStyle2);
		labelHow.setBounds(15, 415, 390, 50);
		labelHow.setAlignment(Align.center);
		labelHow.setVisible(false);
		Image image2 = new Image(t);
		image2.setPosition(407, 415);
		image2.setVisible(false);
		Label labelWhich = new Label("Which?", labelStyle2);
		labelWhich.setBounds(407, 415, 390, 50);
		labelWhich.setAlignment(Align.center);
		labelWhich.setVisible(false);
		Group reduceInfeHowGroup = new Group();
		reduceInfeHowGroup.setPosition(15, 212);
		Texture texture = TextureUtil.createTexture(390, 202,
				Color.valueOf("fffde7"), 1);
		reduceInfeHowGroup.addActor(new Image(texture));
		Texture texture1 = TextureUtil.createTexture(40, 40,
				Color.valueOf("ff80ab"), 1);
		Image image3 = new Image(texture1);
		image3.setPosition(0, 86);
		reduceInfeHowGroup.addActor(image3);
		Label l2 = new Label("01", labelStyle24);
		l2.setBounds(0, 86, 40, 40);
		l2.setAlignment(Align.center);
		reduceInfeHowGroup.addActor(l2);
		Label labelTxt1 = new Label(
				"The body mechanism fights \nthe infection on its own.",
				labelStyle2);
		labelTxt1.setBounds(0, 10, 390, 202);
		labelTxt1.setAlignment(Align.center);
		labelTxt1.setColor(Color.BLACK);
		// setColor copies BLACK with alpha 1, so the alpha is lowered afterwards on the label's
		// own colour to soften the text.
		labelTxt1.getColor().a = 0.8f;
		reduceInfeHowGroup.addActor(labelTxt1);
		// Scale Y 0 about origin 195, 202 (half the 390 width, the full 202 height) collapses the
		// panel onto its top edge, so tweening it open unfolds it downward.
		reduceInfeHowGroup.setScaleY(0);
		reduceInfeHowGroup.setOrigin(195, 202);

		ReduceHowSecond reduceInfeHowGroup2 = new ReduceHowSecond(
				loadTexture("t3_02_23"), labelStyle24, labelStyle2);
		reduceInfeHowGroup2.setScaleY(0f);
		reduceInfeHowGroup2.setOrigin(195, 202);

		ReduceWhich reduceInfecWhichActor = new ReduceWhich(textureArray,
				labelStyle24, labelStyle2);
		reduceInfecWhichActor.setScaleY(0f);
		reduceInfecWhichActor.setOrigin(195, 406);

		// Declared final because the listeners below capture it.
		final KillWhich killInfecWhichActor = new KillWhich(virusTextureArray,
				labelStyle2);
		killInfecWhichActor.setScaleY(0f);
		killInfecWhichActor.setOrigin(195, 406);

		Group killInfecHowGroup = new Group();
		killInfecHowGroup.setPosition(15, 212);
		final Label killinfecLabel2 = ViewHelper.addActorAndCreateLabel(
				killInfecHowGroup,
				new Image(TextureUtil.createTexture(390, 202,
						Color.valueOf("fffde7"), 1)),
				"Identify and use medicines  to block \ncritical biochemical process of the \ninfection-causing organism.",
				labelStyle2);
		killinfecLabel2.setBounds(0, 10, 390, 202);
		killinfecLabel2.setAlignment(Align.center);
		killinfecLabel2.setColor(Color.BLACK);
		killinfecLabel2.getColor().a = 0.8f;
		killInfecHowGroup.addActor(killinfecLabel2);
		killInfecHowGroup.setScaleY(0);
		killInfecHowGroup.setOrigin(195, 202);

		Group killInfecHowGroup2 = new Group();
		// Placed at y 8, below the first kill panel at y 212, in the same spots as the two reduce
		// panels.
		killInfecHowGroup2.setPosition(15, 8);
		Label killinfecLabel3 = ViewHelper.addActorAndCreateLabel(
				killInfecHowGroup2,
				new Image(TextureUtil.createTexture(390, 202,
						Color.valueOf("fffde7"), 1)), "For example:",
				labelStyle24);
		killinfecLabel3.setBounds(0, 60, 390, 202);
		killinfecLabel3.setAlignment(Align.center);
		killinfecLabel3.setColor(Color.BLACK);
		killinfecLabel3.getColor().a = 0.7f;
		Label killinfecLabel4 = ViewHelper
				.addActorAndCreateLabel(
						killInfecHowGroup2,
						killinfecLabel3,
						"Bacteria has a cell wall around it while \nhuman cells don't. There are antibiotics \nwhich identify these cell walls and kill \nthe bacteria.",
						labelStyle2);
		killinfecLabel4.setBounds(0, -10, 390, 202);
		killinfecLabel4.setAlignment(Align.center);
		killinfecLabel4.setColor(Color.BLACK);
		killinfecLabel4.getColor().a = 0.8f;
		killInfecHowGroup2.addActor(killinfecLabel4);
		killInfecHowGroup2.setScaleY(0);
		killInfecHowGroup2.setOrigin(195, 202);

		// Actors draw in the order they are added, so infoGroup, added last, covers every panel.
		stage.addActor(reduceInfectionBtn);
		stage.addActor(killInfBtn);
		stage.addActor(infoButton);
		stage.addActor(image);
		stage.addActor(image2);
		stage.addActor(labelHow);
		stage.addActor(labelWhich);
		stage.addActor(reduceInfeHowGroup);
		stage.addActor(reduceInfeHowGroup2);
		stage.addActor(reduceInfecWhichActor);
		stage.addActor(killInfecHowGroup);
		stage.addActor(killInfecHowGroup2);
		stage.addActor(killInfecWhichActor);
		stage.addActor(infoGroup);

		// Final copies of these locals are what the anonymous listeners below capture.
		final Group killInfecHowGroupfinal = killInfecHowGroup;
		final Group killInfecHowGroupfinal2 = killInfecHowGroup2;

		infoButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true from touchDown is what makes scene2d send the later touchUp to
				// this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Opens only when the group's X scale is exactly 0.
				if (infoGroup.getScaleX() == 0) {
					infoTween();
				}
			}
		});

		final Label labelHowfinal = labelHow;
		final Image image1 = image;
		final Label labelWhichfinal = labelWhich;
		final Image image4 = image2;
		final Group reduceInfeHowGroupfinal = reduceInfeHowGroup;
		final Group reduceInfeHowGroupfinal2 = reduceInfeHowGroup2;
		final ReduceWhich reduceInfecWhichfinal = reduceInfecWhichActor;

		reduceInfectionBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Resets the shared state first: hides the info group and shows both headers.
				infoGroup.setScale(0);
				// Stops every running timeline, including a half-played opening of the kill
				// panels, so it cannot regrow panels collapsed in the next lines.
				tweenManager.killAll();
				image1.setVisible(true);
				labelHowfinal.setVisible(true);
				image4.setVisible(true);
				labelWhichfinal.setVisible(true);
				killInfecHowGroupfinal.setScaleY(0);
				killInfecHowGroupfinal2.setScaleY(0);
				killInfecWhichActor.setScaleY(0);
				startTween(reduceInfeHowGroupfinal, reduceInfeHowGroupfinal2,
						reduceInfecWhichfinal);
			}
		});

		killInfBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Mirrors the reduce button: same reset, then the reduce panels collapse and the
				// kill panels open.
				infoGroup.setScale(0);
				tweenManager.killAll();
				image1.setVisible(true);
				labelHowfinal.setVisible(true);
				image4.setVisible(true);
				labelWhichfinal.setVisible(true);
				reduceInfecWhichfinal.setScaleY(0);
				reduceInfeHowGroupfinal2.setScaleY(0);
				reduceInfeHowGroupfinal.setScaleY(0);
				startTween(killInfecHowGroupfinal, killInfecHowGroupfinal2,
						killInfecWhichActor);
			}
		});
		startMusic = Gdx.audio
				.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_t3_02"));
		ResourceUtil
				.playMusic(startMusic, "cbse_g09_s02_l13_t3_02");
		// The stage becomes the input processor only when the narration finishes; no other line in
		// this class sets one, so the buttons do nothing until then.
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {

				Gdx.input.setInputProcessor(stage);
			}
		});

		// On screen destroy the narration is stopped and the media player released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * A one-step sequence that tweens infoGroup toward 0, 0, the reverse of infoTween's 1, 1.
	 */
	private void closeInfoTween() {
		Timeline m = Timeline.createSequence();
		ViewHelper.addTweenPairOnly(infoGroup, 3, 0.3f, 0, 0, m);
		m.start(tweenManager);
	}

	private Texture createCircle() {
		Pixmap pixmap = new Pixmap(200, 200, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.RED.r, Color.RED.g, Color.RED.b, 1f);
		pixmap.fillCircle(200, 200, 100);
		Texture texture = new Texture(pixmap);
		pixmap.dispose();
		return texture;

	}

	@Override
	public void render() {
		// Tweens update first so this frame draws their new values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		bgSprite.draw(batch);
		batch.end();
		// Draw order is background sprite, header band, stage, then the text and icons below on
		// top; stage.draw comes before act, so the stage shows the state from the previous act.
		drawBg();
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// Title, button captions and icon sprites are drawn after the stage so they stay above
		// every panel.
		batch.begin();
		bitmapFontRegular24.draw(batch, "Treatment", 20, 516, 960,
				Align.center, false);
		bitmapFont16Bold.draw(batch, "Reduce \nsymptom severity", 810, 340,
				150, Align.center, false);
		bitmapFont16Bold.draw(batch, "Kill infection", 810, 90, 150,
				Align.center, false);
		tratingInfeSprite.draw(batch);
		reduceSymptomSprite.draw(batch);
		killInfeSprite.draw(batch);
		batch.end();

		// Fires on any new touch, including one on the buttons.
		if (Gdx.input.justTouched()) {
			closeInfoTween();
		}
		// The flag is cleared before posting so each request yields one screenshot; the capture
		// runs later on the rendering thread and is stored in ResourceUtil.cachedBitmap.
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

	/**
	 * Created in create, stopped by the screen destroy listener and disposed in dispose.
	 */
	public Music startMusic;

	/**
	 * Builds a sequence that brings hShow, then howShow2, then whichShow to 1, 1; the first two
	 * steps also pass 0.5f. Because it is a sequence, each panel opens only after the one before
	 * it.
	 */
	private void startTween(final Group hShow, final Group howShow2,
			Group whichShow) {
		Timeline m = Timeline.createSequence();
		ViewHelper.addTweenPairDelayOnly(hShow, 3, 0.3f, 1, 1, m, 0.5f);
		ViewHelper.addTweenPairDelayOnly(howShow2, 3, 0.3f, 1, 1, m, 0.5f);
		ViewHelper.addTweenPairOnly(whichShow, 3, 0.3f, 1, 1, m);
		m.start(tweenManager);
	}

	private void infoTween() {
		Timeline m = Timeline.createSequence();
		ViewHelper.addTweenPairOnly(infoGroup, 3, 0.3f, 1, 1, m);
		m.start(tweenManager);
	}

	/**
	 * Blending is on so colour alpha applies. The blue band runs from y 475 to the 540 top edge,
	 * with two 1-pixel lines at y 474 and 473 just beneath it.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("2196f3"));
		shapeRenderer.rect(0, 475, 960, 65);
		shapeRenderer.setColor(Color.valueOf("988E75"));
		shapeRenderer.rect(0, 474, 960, 1);
		shapeRenderer.setColor(Color.valueOf("B4A87E"));
		shapeRenderer.rect(0, 473, 960, 1);
		shapeRenderer.end();
	}

	/**
	 * One parameter object is reused, with its size set just before each generateFont call, so
	 * moving a size line changes which font gets it. Both generators stay open until the last font
	 * is made, and the final helper call receives them together with that font's texture.
	 */
	private void loadFont() {
		FreeTypeFontGenerator generator2, generator3;
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		generator3 = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 16;
		bitmapFontRegular16 = generator3.generateFont(parameter);
		bitmapFontRegular16.setColor(Color.WHITE);
		bitmapFontRegular16.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		parameter.size = 24;
		bitmapFontRegular24 = generator3.generateFont(parameter);
		bitmapFontRegular24.setColor(Color.WHITE);
		bitmapFontRegular24.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		generator2 = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 18;
		bitmapFont18Bold = generator2.generateFont(parameter);
		ViewHelper.setFontColor(1f, 1f, 1f, 1, bitmapFont18Bold);
		bitmapFont18Bold.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 16;
		bitmapFont16Bold = generator2.generateFont(parameter);
		ViewHelper.setFontColor(1f, 1f, 1f, 1, bitmapFont16Bold);

		ViewHelper.setFilterAndDisposeGenerators(bitmapFont16Bold.getRegion()
				.getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
				generator3, generator2);

	}

	/**
	 * The pixmap is disposed right after the Texture is built from it; the texture lives on inside
	 * the returned region and is not added to loadedTextures.
	 */
	public static TextureRegion createPixmap(int width, int height,
			Color bgColor, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(bgColor.r, bgColor.g, bgColor.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture pixmaptextur = new Texture(pixmap);
		TextureRegion dailyRect = new TextureRegion(pixmaptextur);
		pixmap.dispose();
		return dailyRect;

	}

	/**
	 * Every texture is linearly filtered and added to loadedTextures, so dispose frees it.
	 */
	private Texture loadTexture(String file) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * After the tracked textures are freed, the list is cleared, leaving it empty.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular16.dispose();
		bitmapFontRegular24.dispose();
		bitmapFont18Bold.dispose();
		bitmapFont16Bold.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
