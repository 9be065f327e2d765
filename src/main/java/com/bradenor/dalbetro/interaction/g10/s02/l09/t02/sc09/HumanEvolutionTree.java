/*
 * Runs a libGDX scene that shows one image, moves it with tweens, then swaps it for a scroll pane
 * holding the same sprite, under a fixed title band. create sets up the camera, font, stage, tween
 * accessors and music and starts the timeline. render advances the tween manager each frame and
 * draws the sprite, band, stage and title in that order, while the timeline's callback switches
 * which view is visible. Textures made through loadTexture are tracked so dispose can free them
 * with the other GL and audio resources.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l09.t02.sc09;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.accessors.SpriteAccessor;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class HumanEvolutionTree extends ApplicationAdapter{
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public Color bgColor;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public Sprite sprite;
	public BitmapFont bitmapFontRegular18;
	public Stage stage;
	public ScrollPane scrollPane;
	public Music startMusic;
	/**
	 * Every texture created by loadTexture, kept so dispose can free it.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		orthoCamera = new OrthographicCamera(960, 540);
		// Centring the 960 by 540 camera at (480, 270) makes world coordinates run from 0 to 960
		// and 0 to 540, matching the pixel values used in drawing.
		orthoCamera.position.set(960/2, 540/2, 0);
		orthoCamera.update();
		
		bgColor = Color.valueOf("FEF3E0");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();
		
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		// Accessors must be registered before any Tween on Sprite or ScrollPane is built, so this
		// comes before startTween.
		Tween.registerAccessor(Sprite.class,         spriteAccessor);
		
		ScrollPaneAccessors paneAccessor = new ScrollPaneAccessors();
		Tween.registerAccessor(ScrollPane.class,         paneAccessor);
		
		GroupContainer groupContainer = new GroupContainer(new Label.LabelStyle(bitmapFontRegular18, Color.valueOf("3e4865")));
		groupContainer.setName("BOX");
		
		sprite = new Sprite(loadTexture("t2_3_1 c"));
		Image spimage = new Image(sprite);
		spimage.setPosition(0, 0);
		
		Image sImage = new Image(sprite);
		
		scrollPane = new ScrollPane(sImage);
		scrollPane.setSize(960, 499);
		scrollPane.setPosition(0, 0);
		scrollPane.setScrollY(-512);
		// The pane starts fully transparent and hidden; the timeline callback later makes it
		// visible and opaque.
		scrollPane.getColor().a = 0;
		
		scrollPane.setOverscroll(true, true);
		// Forces layout now rather than on first draw, so the pane's size and scroll state are
		// computed before the tweens read them.
		scrollPane.invalidate();    
		scrollPane.invalidateHierarchy();
		scrollPane.layout();
		
		scrollPane.setVisible(false);
		
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l09_2_3_1b"));
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l09_2_3_1b");
		
		stage.addActor(scrollPane);
		
		Gdx.input.setInputProcessor(stage);
		
		
		startTween();
		
		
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
	 * Sequence: a 0.5 second delay, the scroll pane tween of type POS_XY, which the accessor maps
	 * to scroll offsets, then two sprite tweens of type 1, the first after a further 0.5 second
	 * delay. When the whole timeline completes, the callback hides the sprite by zeroing its alpha
	 * and shows the scroll pane in its place.
	 */
	private void startTween(){
		
		TweenCallback tweenCallback = new TweenCallback(){
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				sprite.setAlpha(0);
				
				scrollPane.setVisible(true);
				scrollPane.getColor().a = 1;
				
			}
		};
		Timeline timeline = Timeline.createSequence();
		timeline.delay(0.5f);
		
		ViewHelper.addTweenPairOnly(scrollPane, ScrollPaneAccessors.POS_XY, 0, 0, 513, timeline);
		
		ViewHelper.addTweenPairDelayOnly(sprite, 1, 1.5f, 0, -513, timeline, 0.5f);
		
		ViewHelper.addTweenPairOnly(sprite, 1, 1.5f, 0, 0, timeline);
		timeline.setCallback(tweenCallback);
		timeline.start(tweenManager);
	}
	/**
	 * Draws the header band over y 500 to 540 and a one-pixel line at y 499, just above the
	 * 499-tall scroll pane; blending is enabled so colour alpha is respected.
	 */
	private void drawBg(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("00A795"));
		shapeRenderer.rect(0, 500, 960, 40);
		shapeRenderer.setColor(Color.valueOf("63574d"));
		shapeRenderer.rect(0, 499, 960, 1);
		shapeRenderer.end();
	}
	/**
	 * The sprite is drawn first, then the band and the stage over it, and the title last so its
	 * text stays on top of the band. The batch is ended before the shape renderer draws and begun
	 * again for the title.
	 */
	@Override
	public void render() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		
		sprite.draw(batch);
		
		batch.end();
		
		drawBg();
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		batch.begin();
		
		
		bitmapFontRegular18.draw(batch, "Human Evolution", 0, 526, 960, Align.center, false);
		
		batch.end();
		
		// The flag is cleared at once so only one capture is queued per request; the screenshot
		// then runs on the render thread and is stored in ResourceUtil.cachedBitmap.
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
	private void loadFont(){
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The generated font holds its own texture, so the generator can be freed right away.
		generator.dispose();
	}
	private Texture loadTexture(String file) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// Clearing the list leaves no references to textures already disposed.
		loadedTextures.clear();
	}

	

}
