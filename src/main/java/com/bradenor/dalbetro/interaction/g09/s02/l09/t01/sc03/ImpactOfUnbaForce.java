/*
 * Draws one animated slide in a fixed 960 by 540 world. create() loads fonts, five sprites that
 * start transparent, a header bar on a scene2d Stage and the starting audio, then queues tween
 * timelines. render() advances those tweens every frame and paints the background shapes,
 * captions, sprites and stage, in that order. Every texture made here is recorded in
 * loadedTextures, so dispose() can free it along with the batch, shape renderer, fonts and music.
 * The shared ResourceUtil supplies file handles, music playback, a screen-destroy hook and a
 * speech flag that triggers a screenshot.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc03;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.Tween;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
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

public class ImpactOfUnbaForce extends ApplicationAdapter
{

	public SpriteBatch 		 batch;
	public Color 				 bgColor;
	public BitmapFont	 bitmapFontRobotoBold16, bitmapFontRegular18;
	public ShapeRenderer 		 shapeRenderer;
	public OrthographicCamera 	 orthoCamera;
	public TweenManager tweenManager;
	public Stage 		 stage;
	public Sprite 		 firstSprite, secondSprite, thiredSprite, fourthSprite, fifthSprite;
	public Music 				 startMusic;


	/**
	 * Holds every texture created through loadTexture or getHeaderBar so dispose can release them;
	 * a texture made here without being added is not freed by dispose.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create()
	{

		// A 960x540 view centred at (480, 270) puts world (0, 0) at the bottom-left and (960, 540)
		// at the top-right, which are the coordinates every draw call below uses.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();

		bgColor = Color.valueOf("f5e4fd");

		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		SpriteAccessor spriteAccessor = new SpriteAccessor();

		// The tween engine looks up accessors per target class in a global registry, so this must
		// run before startTween builds any Sprite tween.
		Tween.registerAccessor(Sprite.class, spriteAccessor);

		firstSprite = new Sprite(loadTexture("t1_01_01a"));
		firstSprite.setPosition(20, 210);
		// Each of the five sprites starts fully transparent, so none shows until the timeline acts
		// on it.
		firstSprite.setAlpha(0);

		secondSprite = new Sprite(loadTexture("t1_01_01b"));
		secondSprite.setPosition(20, 10);
		secondSprite.setAlpha(0);

		thiredSprite = new Sprite(loadTexture("t1_01_01c"));
		thiredSprite.setPosition(350, 210);
		thiredSprite.setAlpha(0);

		fourthSprite = new Sprite(loadTexture("t1_01_01d"));
		fourthSprite.setPosition(650, 210);
		fourthSprite.setAlpha(0);

		fifthSprite = new Sprite(loadTexture("t1_01_01e"));
		fifthSprite.setPosition(497, 10);
		fifthSprite.setAlpha(0);

		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t1_01_01"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t1_01_01");
		Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
									   new Label.LabelStyle(bitmapFontRegular18, Color.WHITE), "Impact of Unbalanced Forces");
		// y = 540 - 50 = 490, so a group 50 high ends at 540, the world height the camera uses.
		headerBar.setPosition(0, 540 - 50);
		stage.addActor(headerBar);

		startHeaderTween(headerBar);
		startTween();

		// Lets ResourceUtil stop this screen's music and release its media player when the screen
		// is torn down, separately from dispose().
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();

			}
		});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Fills two panels, the left one at x 0–330 and the right one at x 334–960 (334 + 626),
	 * leaving a 4-pixel gap where the clear colour shows. Each panel is 432 high and is topped by
	 * 1-pixel lines at y 432 and 433, a white strip from 434 to 480 that holds the captions, and a
	 * 1-pixel line at 540 - 60 = 480. Blending is turned on so that colour alpha is applied.
	 */
	private void drawBg()
	{

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("8d6e63"));
		shapeRenderer.rect(0, 0, 330, 432);
		shapeRenderer.setColor(Color.valueOf("6d4c41"));
		shapeRenderer.rect(334, 0, 626, 432);
		shapeRenderer.setColor(Color.valueOf("736157"));
		shapeRenderer.rect(0, 432, 330, 1);
		shapeRenderer.setColor(Color.valueOf("655B52"));
		shapeRenderer.rect(0, 433, 330, 1);
		shapeRenderer.setColor(Color.valueOf("ffffff"));
		shapeRenderer.rect(0, 434, 330, 46);
		shapeRenderer.setColor(Color.valueOf("E7DCEA"));
		shapeRenderer.rect(0, 540 - 60, 330, 1);

		shapeRenderer.setColor(Color.valueOf("5B453A"));
		shapeRenderer.rect(334, 432, 626, 1);
		shapeRenderer.setColor(Color.valueOf("51433A"));
		shapeRenderer.rect(334, 433, 626, 1);
		shapeRenderer.setColor(Color.valueOf("ffffff"));
		shapeRenderer.rect(334, 434, 626, 46);
		shapeRenderer.setColor(Color.valueOf("E7DCEA"));
		shapeRenderer.rect(334, 540 - 60, 626, 1);
		shapeRenderer.end();

	}

	/**
	 * Builds a 960x50 group holding a solid texture of the given colour, raised 2 pixels, and the
	 * actor returned by the ViewHelper call that combines the label with the passed texture. That
	 * actor is resized to 960x16 and placed at y -14, so it spans -14 to 2 in group space, just
	 * below the colour strip. Both textures go into loadedTextures, so the caller must not dispose
	 * them.
	 */
	private Group getHeaderBar(Color color, Texture texture, Label.LabelStyle labelStyle, String str)
	{
		loadedTextures.add(texture);
		Group headerBarGroup = ViewHelper.createGroupWithSize(960, 50);

		Texture headerBgTexture = TextureUtil.createTexture(960, 50, color, 1);
		loadedTextures.add(headerBgTexture);
		Actor rectActor = new Image(headerBgTexture);
		headerBarGroup.addActor(rectActor);
		rectActor.setPosition(0, 2);

		Label label = new Label(str, labelStyle);
		label.setBounds(0, 0, 960, 50);
		Actor headerBar = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, headerBarGroup, label, texture);
		headerBar.setSize(960, 16);
		headerBar.setPosition(0, -14);
		headerBarGroup.addActor(headerBar);

		return headerBarGroup;
	}

	/**
	 * One parameter object is reused: size 16 for the bold font, then 18 for the regular one, so
	 * the second generateFont must come after the size change. Both generators are passed to the
	 * ViewHelper call only after both fonts exist.
	 */
	private void loadFont()
	{
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator b_fontgen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 16;
		bitmapFontRobotoBold16 = b_fontgen.generateFont(parameter);
		bitmapFontRobotoBold16.setColor(Color.valueOf("37474f"));
		bitmapFontRobotoBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator fontgen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = fontgen.generateFont(parameter);

		bitmapFontRegular18.setColor(Color.WHITE);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontRegular18.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, fontgen, b_fontgen);

	}

	/**
	 * Loads a PNG through ResourceUtil, applies linear filtering for smooth scaling, and records
	 * the texture for dispose.
	 */
	private Texture loadTexture(String fileName)
	{
		Texture tex = new Texture(ResourceUtil.getPngFileHandle(fileName));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(tex);
		return tex;
	}

	/**
	 * Begins after a 4-second delay on the shared tweenManager, so it only advances while render()
	 * calls tweenManager.update.
	 */
	private void startHeaderTween(Group newGroup)
	{
		Timeline t;
		t = Timeline.createParallel();
		t.delay(4);
		ViewHelper.addTweenPairOnly(newGroup, 1, 0.5f, 0, 600, t);
		t.start(tweenManager);
	}

	/**
	 * Runs as a sequence with a 0.5-second lead-in, then a parallel block that the helper calls
	 * fill for each sprite. Each pair target is the sprite's start x with its start y plus 10: the
	 * first sprite at (20, 210) gets (20, 220), and the fifth at (497, 10) gets (497, 20).
	 */
	private void startTween()
	{

		Timeline timeline = Timeline.createSequence();
		timeline.delay(0.5f);
		timeline.beginParallel();

		ViewHelper.addTweenSingle(firstSprite, 5, 0.2f, 1, timeline);
		ViewHelper.addTweenPairCompleteEnd(firstSprite, 1, 0.3f, 20, 220, timeline);

		ViewHelper.addTweenSingle(secondSprite, 5, 0.2f, 1, timeline);
		ViewHelper.addTweenPairCompleteEnd(secondSprite, 1, 0.3f, 20, 20, timeline);

		ViewHelper.addTweenSingle(thiredSprite, 5, 0.2f, 1, timeline);
		ViewHelper.addTweenPairCompleteEnd(thiredSprite, 1, 0.3f, 350, 220, timeline);

		ViewHelper.addTweenSingle(fourthSprite, 5, 0.2f, 1, timeline);
		ViewHelper.addTweenPairCompleteEnd(fourthSprite, 1, 0.3f, 650, 220, timeline);

		ViewHelper.addTweenSingle(fifthSprite, 5, 0.2f, 1, timeline);
		ViewHelper.addTweenPairAndComplete(fifthSprite, 1, 0.3f, 497, 20, timeline);

		timeline.start(tweenManager);

	}

	@Override
	public void render()
	{
		// Tweens advance by this frame's delta before drawing, so their new values show in this
		// same frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Resets the batch to the world camera each frame so captions and sprites use the 960x540
		// coordinates.
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();
		// BitmapFont places text below the given y. Here 516 falls in the header band (490 to
		// 540), and 464 falls inside the white strips from drawBg. Because the stage draws after
		// the batch, the header group paints over anything at the same spot.
		bitmapFontRobotoBold16.draw(batch, "Impact of unbalanced forces", 400, 516);
		bitmapFontRobotoBold16.draw(batch, "On a ball at rest", 98, 464);
		bitmapFontRobotoBold16.draw(batch, "On a ball in motion", 598, 464);
		firstSprite.draw(batch);
		secondSprite.draw(batch);
		thiredSprite.draw(batch);
		fourthSprite.draw(batch);
		fifthSprite.draw(batch);
		batch.end();

		// Draw runs before act, so changes made by actions in act appear one frame later.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// The shared flag is cleared at once, so each request produces one capture. postRunnable
		// defers that capture to a later pass of the render loop instead of running it mid-frame,
		// and the result is stored in ResourceUtil.cachedBitmap.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable(){
				@Override
				public void run ()
				{
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
				});
		}

	}

	/**
	 * Frees the native resources created in create(). The loop covers the sprite, header and
	 * header-background textures, and clearing the array leaves nothing for a later call to
	 * dispose again.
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
