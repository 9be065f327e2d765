/*
 * Draws a closing screen on the third law of motion with libGDX: a background, a box image, four
 * fixed lines of text and a colored title header that a tween moves after a delay. create builds
 * the camera, stage, tween manager, font, textures and music. render advances tweens, then draws
 * the sprites and text through the batch and the stage on top each frame. dispose frees it all,
 * and every texture made here is kept in loadedTextures for that purpose.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc03;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.BaseTween;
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

public class ThiredLawOfMotionConclusion extends ApplicationAdapter {
	public Stage stage;

	public SpriteBatch batch;
	public Sprite bgSprite;
	public Sprite boxSprite;

	public OrthographicCamera orthoCamera;
	public TweenManager tweenManager;
	public Music startMusic;
	public BitmapFont bitmapFontRegular18;

	/**
	 * Holds each texture created by loadTexture and getHeaderBar, so dispose can free them in one
	 * pass.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A 960 by 540 view centered at (480, 270) puts the world origin at the bottom-left
		// corner, so every position below lies in a 960 x 540 space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);;
		orthoCamera.update();


		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				orthoCamera);
		tweenManager = new TweenManager();

		ActorAccessor actorAccessor = new ActorAccessor();

		SpriteAccessor spriteAccessor = ViewHelper
				.registerAccessor(
						SpriteAccessor::new, Actor.class,
						actorAccessor);
		GroupAccessor groupAccessor = ViewHelper
				.registerAccessor(
						GroupAccessor::new, Sprite.class,
						spriteAccessor);
		Tween.registerAccessor(Group.class,
				groupAccessor);

		loadFont();

		bgSprite = new Sprite(loadTexture("t2_03_a24"));

		boxSprite = new Sprite(loadTexture("t2_03_a25"));
		// (66, 50) is the box's bottom-left corner. It is drawn after the background, so it sits
		// on top.
		boxSprite.setPosition(66f, 50f);
		startMusic = Gdx.audio.newMusic(
				ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_03_a2"));
		ResourceUtil.playMusic(startMusic,
				"cbse_g09_s02_l09_t2_03_a2");

		// Stops the music and releases the media player when ResourceUtil reports the screen
		// destroyed. The Music object itself is disposed later in dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		LabelStyle style1 = new LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headBar = getHeaderBar(Color.valueOf("c2185b"),
				new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
				style1, "Third Law of Motion");
		// With a height of 50 at y 490, the bar's top edge meets the top of the 540-unit world.
		headBar.setPosition(0, 490);
		stage.addActor(headBar);
		startHeaderTween(headBar);

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds a 960 x 50 group with a solid background image raised 2 units and a full-width title
	 * label. It adds the actor returned by ViewHelper as a 960 x 16 strip placed 14 units below
	 * the group's bottom edge. Both textures are tracked so dispose frees them.
	 */
	private Group getHeaderBar(Color headColor, Texture rollTexture,
			LabelStyle style, String text) {
		loadedTextures.add(rollTexture);

		Group group = ViewHelper.createGroupWithSize(960f, 50f);
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, headColor, 1f);
		loadedTextures.add(headerBgTexture);
		Image image = new Image(headerBgTexture);
		group.addActor(image);
		image.setPosition(0, 2f);

		Label label = new Label(text, style);
		label.setBounds(0, 0, 960, 50);
		Actor rollActor = ViewHelper.setLabelAlignmentAndAddImage(
				label,
				1,
				group,
				label, rollTexture);
		rollActor.setSize(960f, 16f);
		rollActor.setPosition(0f, -14f);
		group.addActor(rollActor);

		return group;
	}

	/**
	 * Generates an 18-pixel font from the bundled TTF. The generator is disposed right away
	 * because the font keeps its own texture, and the font is disposed in dispose.
	 */
	private void loadFont() {

		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		parameter.size = 18;
		bitmapFontRegular18 = generator1.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);

		// Linear filtering smooths the glyphs when the font texture is scaled.
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator1.dispose();

	}

	/**
	 * Each texture made here gets linear filtering and is registered in loadedTextures, so callers
	 * need not dispose it.
	 */
	private Texture loadTexture(String name) {
		Texture t = new Texture(ResourceUtil.getPngFileHandle(name));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(t);
		return t;
	}

	/**
	 * Runs the header's tween pair in a parallel timeline that waits 4 seconds first. The timeline
	 * only moves forward as render calls tweenManager.update.
	 */
	private void startHeaderTween(Group header) {
		BaseTween seq1 = Timeline.createParallel();

		seq1.delay(4f);

		// createParallel returns a Timeline, so this cast holds.
		Timeline tName1 = (Timeline) seq1;

		ViewHelper.addTweenPairOnly(header,
				1, 0.5f, 0, 600,
				tName1);

		tName1.start(tweenManager);
	}

	@Override
	public void render() {
		// Tweens advance first so the header's new position shows in this same frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Setting the projection every frame keeps the batch in orthoCamera's 960 x 540 world.
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		bgSprite.draw(batch);
		boxSprite.draw(batch);

		// All four lines share x 96 and step down 50 units, from y 256 to 106. For BitmapFont, y
		// marks the top of the text.
		bitmapFontRegular18.draw(batch,
				"The explosion in the cannon forces the cannonball  to move forward.", 96f,
				256f);
		bitmapFontRegular18.draw(batch,
				"The cannonball, in turn, forces the cannon in the backward direction and the cannon recoils.", 96f,
				206f);
		bitmapFontRegular18.draw(batch,
				"The action force on the cannonball and the reaction force on the cannon are equal and opposite.", 96f,
				156f);
		bitmapFontRegular18.draw(batch,
				"Also, when the force on the cannonball increases, the recoil velocity of the cannon increases.", 96f,
				106f);
		batch.end();
	

		// The stage draws after batch.end, so the header covers the sprites and text. act runs
		// after draw, so its changes appear on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// Capture the screen on the GL thread when requested
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag before posting queues just one capture per request.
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
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

	

}
