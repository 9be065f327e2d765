/*
 * Runs a libGDX screen that draws two colored panels with headings and reveals six picture sprites
 * and their six caption sprites, while a narration track plays. create builds every object and
 * starts two timelines on one TweenManager: one fades pictures and captions in and raises each
 * caption 10 units, and the other slides the header bar away after four seconds. render advances
 * that manager, then draws shapes, sprites and the stage in that order. Every texture is recorded
 * in loadedTextures so dispose can release it. A flag in ResourceUtil asks render for a
 * screenshot, which is stored back in ResourceUtil.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc02;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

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

public class BalanceUnbalanceForceExamp extends ApplicationAdapter {

	/**
	 * Fixed 960x540 world camera shared by the batch, the shape renderer and the stage, so every
	 * coordinate in this class is in these units.
	 */
	public OrthographicCamera orthoCamera;
	/**
	 * Clear color for each frame; it shows only where drawBg leaves gaps, such as the 4-unit strip
	 * between the panels from x 330 to 334.
	 */
	public Color bgColor;
	public BitmapFont bitmapFontRobotoBold16, bitmapFontRegular18;
	public TweenManager tweenManager;
	public SpriteBatch batch;
	public Stage stage;
	/**
	 * Picture sprites, with the top row at y 260 and the bottom row at y 50; each starts fully
	 * transparent and becomes visible only through startTween.
	 */
	public Sprite firstSprite, secondSprite, thiredSprite, fourthSprite, fifthSprite, sixthSprite;
	/**
	 * Caption sprites, each placed 10 units below the spot startTween moves it to, for example
	 * from y 224 up to 234 in the top row.
	 */
	public Sprite firstTextSprite, secondTextSprite, thiredTextSprite, fourthTextSprite, fifthTextSprite, sixthTextSprite;
	public Music startMusic;
	public ShapeRenderer shapeRenderer;

	/**
	 * Holds every texture this screen creates; dispose frees and clears them, so a texture added
	 * here must not be disposed anywhere else.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	/**
	 * Builds the camera, stage, renderers, fonts, sprites and music, then starts both timelines.
	 * The accessors are registered before startTween builds tweens on Sprite targets, because the
	 * tween engine needs an accessor for each target class.
	 */
	@Override
	public void create () {

		orthoCamera = new OrthographicCamera(960, 540);
		// Centering the camera at half its size puts world (0,0) at the bottom-left corner and
		// (960,540) at the top-right.
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		stage = new Stage();
		// The stage draws through the same camera, so the header bar uses the same 960x540
		// coordinates as the sprites.
		stage.getViewport().setCamera(orthoCamera);
		bgColor= Color.valueOf("f5e4fd");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();

		loadFont();

		batch = new SpriteBatch();


		SpriteAccessor spriteAccess = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, spriteAccess);

		LabelAccessor labelAccess = new LabelAccessor();
		Tween.registerAccessor(Label.class, labelAccess);

		// Each picture is placed at its final spot with alpha 0, and only its alpha is tweened
		// later.
		firstSprite = new Sprite(loadTexture("t1_01_b01"));
		firstSprite.setPosition(110, 260);
		firstSprite.setAlpha(0);

		secondSprite = new Sprite(loadTexture("t1_01_b02"));
		secondSprite.setPosition(446, 260);
		secondSprite.setAlpha(0);

		thiredSprite = new Sprite(loadTexture("t1_01_b03"));
		thiredSprite.setPosition(742, 260);
		thiredSprite.setAlpha(0);

		fourthSprite = new Sprite(loadTexture("t1_01_b04"));
		fourthSprite.setPosition(18,50);
		fourthSprite.setAlpha(0);

		fifthSprite = new Sprite(loadTexture("t1_01_b05"));
		fifthSprite.setPosition(344, 50);
		fifthSprite.setAlpha(0);

		sixthSprite = new Sprite(loadTexture("t1_01_b06"));
		sixthSprite.setPosition(653, 50);
		sixthSprite.setAlpha(0);

		// Caption textures do not follow the picture order: the first caption uses b09, the second
		// b07 and the third b08. The same mix applies in the bottom row.
		firstTextSprite = new Sprite(loadTexture("t1_01_b09"));
		firstTextSprite.setPosition(128, 224);
		firstTextSprite.setAlpha(0);


		secondTextSprite = new Sprite(loadTexture("t1_01_b07"));
		secondTextSprite.setPosition(468, 224);
		secondTextSprite.setAlpha(0);

		thiredTextSprite = new Sprite(loadTexture("t1_01_b08"));
		thiredTextSprite.setPosition(758, 224);
		thiredTextSprite.setAlpha(0);

		fourthTextSprite = new Sprite(loadTexture("t1_01_b12"));
		fourthTextSprite.setPosition(127, 4);
		fourthTextSprite.setAlpha(0);

		fifthTextSprite = new Sprite(loadTexture("t1_01_b10"));
		fifthTextSprite.setPosition(453, 4);
		fifthTextSprite.setAlpha(0);

		sixthTextSprite = new Sprite(loadTexture("t1_01_b11"));
		sixthTextSprite.setPosition(763, 4);
		sixthTextSprite.setAlpha(0);

		// The same base name selects the audio file and is passed again to playMusic.
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t1_01_b"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t1_01_b");

		Label.LabelStyle normalStyleSmall = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		// The header is 50 units high and placed at y 490, so it fills the top of the 540-unit
		// view; the new texture is added to loadedTextures inside getHeaderBar.
		Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), normalStyleSmall, "Balanced and Unbalanced Forces");
		headerBar.setPosition(0, 490);
		stage.addActor(headerBar);
		// Both timelines run on tweenManager, which render advances each frame, so nothing moves
		// until rendering starts.
		startHeaderTween(headerBar);
		startTween();

		// When ResourceUtil reports the screen destroyed, the narration is stopped and
		// ResourceUtil's media player is released; freeing the Music object is left to dispose.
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
	 * Draws the backdrop in world units: a left panel 330 wide and a right panel 626 wide (334 +
	 * 626 = 960), both 434 high. Each panel gets two 1-unit border lines at y 434 and 435, and a
	 * light band fills from y 436 to the top. render calls this before batch.begin because a
	 * ShapeRenderer and a SpriteBatch must not both be between begin and end at the same time.
	 */
	private void drawBg(){

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// Set before begin, which is when ShapeRenderer picks up the matrix for this pass.
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("009688"));
		shapeRenderer.rect(0, 0, 330, 434);

		shapeRenderer.setColor(Color.valueOf("00796b"));
		shapeRenderer.rect(334, 0, 626, 434);

		shapeRenderer.setColor(Color.valueOf("027A79"));
		shapeRenderer.rect(0, 434, 330, 1);
		shapeRenderer.setColor(Color.valueOf("007360"));
		shapeRenderer.rect(0, 435, 330, 1);

		shapeRenderer.setColor(Color.valueOf("026664"));
		shapeRenderer.rect(334, 434, 626, 1);
		shapeRenderer.setColor(Color.valueOf("005D4D"));
		shapeRenderer.rect(334, 435, 626, 1);

		shapeRenderer.setColor(Color.valueOf("e8f5e9"));
		shapeRenderer.rect(0, 436, 960, 106);

		shapeRenderer.end();

	}


	/**
	 * Builds a 960x50 header group from a solid background image and the label combined with the
	 * image by ViewHelper. The bgColor parameter hides the field of the same name and carries the
	 * header color, here c2185b.
	 */
	private Group getHeaderBar(Color bgColor,final Texture image, Label.LabelStyle labelStyle, String Text){
		// The caller's texture is recorded here, so dispose frees it and the caller must not.
		loadedTextures.add(image);

		Group group= ViewHelper.createGroupWithSize(960,50);


		Texture headerBgTexture = TextureUtil.createTexture(960, 50, bgColor, 1);
		loadedTextures.add(headerBgTexture);
		Actor bgImg = new Image(headerBgTexture);
		group.addActor(bgImg);
		// Raised 2 units inside the group.
		bgImg.setPosition(0, 2);

		Label label = new Label(Text, labelStyle);
		label.setBounds(0, 0, 960, 50);

		Actor headingText= ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, group, label, image);
		headingText.setSize(960,16);
		// Set 14 units below the group's bottom, so with the group at y 490 the 16-unit text strip
		// spans y 476 to 492.
		headingText.setPosition(0, -14);
		group.addActor(headingText);

		return group;

	}

	/**
	 * Makes a 16-point Roboto Bold font for the panel headings and an 18-point regular font for
	 * the header label, both with linear filtering. One parameter object is shared, so its size
	 * must be set just before each generateFont call.
	 */
	private void loadFont(){

		FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator fontRobotoBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		fontParameter.size = 16;
		bitmapFontRobotoBold16 = fontRobotoBold.generateFont(fontParameter);
		bitmapFontRobotoBold16.setColor(Color.valueOf("37474f"));
		bitmapFontRobotoBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator fontRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		fontParameter.size = 18;
		bitmapFontRegular18 = fontRegular.generateFont(fontParameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		// Both generators are handed over only after both fonts have been generated from them.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontRegular18.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, fontRobotoBold, fontRegular);

	}

	/**
	 * Loads a PNG from a base name such as t1_01_b01, sets linear filtering for smooth scaling and
	 * records the texture for dispose.
	 */
	private Texture loadTexture (String file) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	// Tween type 1 moves to the given position, type 5 fades in to the given alpha.
	private void startHeaderTween(Group group){

		// A parallel timeline holding a single tween, which waits 4 s after it starts.
		BaseTween sequenceStart = Timeline.createParallel();
		sequenceStart.delay(4f);
		Timeline sequence = (Timeline) sequenceStart;
		// Moves the header from y 490 to 600 in 0.5 s; since the view ends at y 540, the 50-unit
		// bar ends up fully above it.
		ViewHelper.addTweenPairOnly(group, 1, .5f, 0, 600, sequence);
		sequence.start(tweenManager);

	}

	/**
	 * Adds six steps to one sequence timeline that waits 0.5 s. Each step fades a picture to alpha
	 * 1 in 0.2 s, fades its caption in over 0.2 s, then moves the caption in 0.3 s.
	 */
	private void startTween(){

		BaseTween sequenceStart = Timeline.createSequence();
		sequenceStart.delay(.5f);
		Timeline sequence = (Timeline) sequenceStart;

		ViewHelper.addTweenSingleAndEnd(firstSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenSingle(firstTextSprite, 5, 0.2f, 1f, sequence);
		// The target x equals the caption's starting x, so only y changes: from 224 to 234 in the
		// top row and from 4 to 14 in the bottom row.
		ViewHelper.addTweenPairAndComplete(firstTextSprite, 1, 0.3f, 128, 234, sequence);

		ViewHelper.addTweenSingleAndEnd(secondSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenSingle(secondTextSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenPairAndComplete(secondTextSprite, 1, 0.3f, 468, 234, sequence);

		ViewHelper.addTweenSingleAndEnd(thiredSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenSingle(thiredTextSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenPairAndComplete(thiredTextSprite, 1, 0.3f, 758, 234, sequence);

		ViewHelper.addTweenSingleAndEnd(fourthSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenSingle(fourthTextSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenPairAndComplete(fourthTextSprite, 1, 0.3f, 127, 14, sequence);

		ViewHelper.addTweenSingleAndEnd(fifthSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenSingle(fifthTextSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenPairAndComplete(fifthTextSprite, 1, 0.3f, 453, 14, sequence);

		ViewHelper.addTweenSingleAndEnd(sixthSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenSingle(sixthTextSprite, 5, 0.2f, 1f, sequence);
		ViewHelper.addTweenPairAndComplete(sixthTextSprite, 1, 0.3f, 763, 14, sequence);

		// The sequence advances only as render calls tweenManager.update.
		sequence.start(tweenManager);


	}

	/**
	 * Advances the tweens by the frame delta before any drawing, so each frame shows the current
	 * alpha and positions. Then it clears the screen, draws the panels, draws the headings and
	 * sprites in one batch, and draws the stage last so the header sits on top.
	 */
	@Override
	public void render () {

		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();

		// The headings are drawn over the light band that drawBg fills from y 436 upward.
		bitmapFontRobotoBold16.draw(batch, "Balanced Forces", 102, 474);
		bitmapFontRobotoBold16.draw(batch, "Unbalanced Forces", 588, 474);

		firstSprite.draw(batch);
		secondSprite.draw(batch);
		thiredSprite.draw(batch);
		fourthSprite.draw(batch);
		fifthSprite.draw(batch);
		sixthSprite.draw(batch);

		// Captions are drawn after pictures, so where they overlap, a caption appears in front.
		firstTextSprite.draw(batch);
		secondTextSprite.draw(batch);
		thiredTextSprite.draw(batch);
		fourthTextSprite.draw(batch);
		fifthTextSprite.draw(batch);
		sixthTextSprite.draw(batch);

		batch.end();

		// The stage is drawn before act, so changes made in act appear on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// Clearing the flag first means one request produces one capture; postRunnable runs the
		// capture on the rendering thread before the next frame, and the result goes to
		// ResourceUtil.cachedBitmap.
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

	/**
	 * Frees what create made. Clearing the texture list after disposal means a second call would
	 * not dispose the same textures again.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRobotoBold16.dispose();
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
