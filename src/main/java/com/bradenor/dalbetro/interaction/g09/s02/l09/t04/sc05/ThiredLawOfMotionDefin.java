/*
 * Draws a static libGDX slide with a central image, four images in a two-by-two grid, a heading
 * and a short text, under a coloured header bar that animates after a delay. create builds the
 * camera, batch, stage, tween accessors, fonts, sprites, music and header, in that order. render
 * advances tweens, draws the sprites and text through the batch, then draws the stage on top.
 * Every texture made here goes into loadedTextures, and dispose releases it along with the fonts,
 * batch, stage and music.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc05;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ThiredLawOfMotionDefin extends ApplicationAdapter{
	
	public OrthographicCamera orthoCamera;
	public Stage stage;
	public Color bgColor;
	public SpriteBatch batch;
	public Sprite centerSprite,centerSprite1,centerSprite2,centerSprite3,centerSprite4;
	public TweenManager tweenManager;
	public BitmapFont bitmapFontBold22 , bitmapFontRegu20 ,bitmapFontRegular18;
	public Music introMusic;
	/**
	 * Owns every texture made in this class, so dispose can release them in one loop; a texture
	 * that is not added here is never disposed.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// The viewport is 960 by 540 world units, and centring the camera at (480, 270) puts world
		// (0, 0) at the bottom-left corner, so all later positions count from there.
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(960f / 2f, 540f / 2f, 0f);
		orthoCamera.update();
		
		bgColor = Color.valueOf("f5e4fd");
		
		stage = new Stage();
		
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		tweenManager = new TweenManager();
		// add all the Required Accessors...
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, new ActorAccessor());
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		Tween.registerAccessor(Group.class, groupAccessor);

		// Must come before getHeaderBar, which uses bitmapFontRegular18 in its label style.
		loadFont();
		
		centerSprite = new Sprite(loadTexture("t2_03_c01"));
		// y = 270 minus half the height centres the sprite vertically; for example, a sprite 200
		// high sits at y 170.
		centerSprite.setPosition(ViewHelper.spriteWidthRemainder(centerSprite, 2, 960 / 2f),
				540 / 2f - centerSprite.getHeight() / 2f);
		
		centerSprite1 = new Sprite(loadTexture("t2_03_b01a"));
		// The four images form a grid: columns at x 90 and 490, rows at y 286 and 46.
		centerSprite1.setPosition(90, 286);
		
		centerSprite2 = new Sprite(loadTexture("t2_03_b02a"));
		centerSprite2.setPosition(490, 286);
		
		centerSprite3= new Sprite(loadTexture("t2_03_b03a"));
		centerSprite3.setPosition(90, 46);
		
		centerSprite4= new Sprite(loadTexture("t2_03_b04a"));
		centerSprite4.setPosition(490, 46);
		
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_03_c"));
		ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_03_c");
		
		LabelStyle style = new LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
				style, "Third Law of Motion");
		// The bar is 50 high, so y 490 puts its top at the 540 top edge.
		headerBar.setPosition(0, 490);
		stage.addActor(headerBar);
		
		// Needs tweenManager, which is created above and is advanced each frame in render.
		startHeaderTween(headerBar);
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Builds a 960 by 50 group with a solid background texture and a centred label with the icon.
	 * The icon and the generated background both go into loadedTextures, so the caller passes
	 * ownership of the icon here.
	 */
	private Group getHeaderBar(final Color barColor, Texture icon, LabelStyle baseStyle, String barText) {
		loadedTextures.add(icon);
		Group barGroup = ViewHelper.createGroupWithSize(960, 50);
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, barColor, 1f);
		loadedTextures.add(headerBgTexture);
		Actor background = new Image(headerBgTexture);
		barGroup.addActor(background);
		// Raising the background by 2 leaves a 2-unit strip of the group uncovered at the bottom.
		background.setPosition(0, 2);

		Label text = new Label(barText, baseStyle);
		text.setBounds(0, 0, 960, 50);

		Actor labelOverlay = ViewHelper.setLabelAlignmentAndAddImage(text, Align.center, barGroup, text, icon);
		labelOverlay.setSize(960, 16);
		// At y -14 the 16-high overlay hangs 14 units below the group's bottom edge.
		labelOverlay.setPosition(0, -14);
		barGroup.addActor(labelOverlay);

		return barGroup;
	}
	
	private void loadFont() {
		// One parameter object is reused, so size must be set before each generateFont call.
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

		param.size = 22;
		bitmapFontBold22 = freeTypeGenerator.generateFont(param);
		bitmapFontBold22.setColor(Color.valueOf("263238"));
		bitmapFontBold22.getRegion().getTexture().setFilter(TextureFilter.Linear,
				TextureFilter.Linear);
		
		 FreeTypeFontGenerator regularGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		 param.size = 20;
		 bitmapFontRegu20 = regularGenerator.generateFont(param);
		 bitmapFontRegu20.setColor(Color.valueOf("263238"));
		 bitmapFontRegu20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		param.size = 18;
		// The regular generator is reused for a second size; it must stay open until this call.
		bitmapFontRegular18 = regularGenerator.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		// Receives the last font's texture with the filter to apply and both generators, so the
		// generators are not used after this line.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontRegular18.getRegion().getTexture(), TextureFilter.Linear,
				TextureFilter.Linear, regularGenerator, freeTypeGenerator);
	}

	/**
	 * Loads the PNG for the given asset name, applies linear filtering and records the texture for
	 * disposal.
	 */
	private Texture loadTexture(final String assetFileName) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(assetFileName));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	
	private void startHeaderTween(Group headerBar){
		// The timeline is delayed by 4 time units; since render feeds tweenManager the frame time
		// in seconds, that is 4 seconds after start.
		Timeline tl = Timeline.createParallel().delay(4);
		ViewHelper.addTweenPairOnly(headerBar, 1, 0.5f, 0.0f, 600f, tl);
		tl.start(tweenManager);
	}
	
	@Override
	public void render() {
		// Tweens are advanced first, so the positions drawn this frame are up to date.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Draw calls land in the 960 by 540 world space of orthoCamera, not in the stage viewport.
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		// Drawn in order, so later sprites cover earlier ones where they overlap.
		centerSprite.draw(batch);
		centerSprite1.draw(batch);
		centerSprite2.draw(batch);
		centerSprite3.draw(batch);
		centerSprite4.draw(batch);
		
		bitmapFontBold22.draw(batch, "3rd Law of Motion:", 386, 340);
		
		// Each newline starts a new line below the previous one, so the text is drawn as four
		// lines below y 292.
		bitmapFontRegu20.draw(batch, "For every action in \nnature, there is an \nequal and opposite \nreaction.", 392, 292);
		
		batch.end();
		// Drawn after batch.end, so the header bar appears over the sprites and text.
		stage.draw();
		// Acting after drawing means changes made by stage actions show on the next frame.
		stage.act(Gdx.graphics.getDeltaTime());
		// For Screenshot
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag first means each time it is set, only one capture is posted.
			ResourceUtil.speechEnabled = false;
		// postRunnable runs the capture on the rendering thread after the current frame, and the
		// result is stored in ResourceUtil.cachedBitmap.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
			}
		});
		}
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		bitmapFontBold22.dispose();
		bitmapFontRegu20.dispose();
		bitmapFontRegular18.dispose();
		introMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// Emptying the list keeps it from holding textures that have already been disposed.
		loadedTextures.clear();
	}

}
