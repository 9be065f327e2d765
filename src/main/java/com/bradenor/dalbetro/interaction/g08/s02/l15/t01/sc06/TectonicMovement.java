/*
 * Renders a 960 by 540 scene split into three 320-pixel columns, each showing one kind of plate
 * movement with a sprite pair and a label. create builds the sprites, fonts and labels and starts
 * a chain of four audio clips. When the first clip ends, startTween schedules a timeline on the
 * shared TweenManager that brings the title bar in and uncovers the columns one after another.
 * render advances that manager before drawing each frame, so tweened values appear at once, and
 * dispose frees the batch, renderer, fonts and sprite textures.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc06;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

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
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class TectonicMovement extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	public TweenManager tweenManager;
	public BitmapFont bitmapFont22, bitmapFont18;
	public Label typesOfLabel;
	public Sprite topBarSprite;

	public Label divergentMovementLabel, convergentMovementLabel, transformMovementLabel;
	public Sprite divergentMovementSprite1, divergentMovementSprite2;
	public Sprite convergentMovementSprite1, convergentMovementSprite2;
	public Sprite transformMovementSprite1, transformMovementSprite2;
	/**
	 * Three 320x540 overlays cover the columns left to right; drawn above the column content, they
	 * hide each column until a tween brings them to target 0.
	 */
	public Sprite firstTransparentSprite, secondTransparentSprite, thiredTransparentSprite;

	@Override
	public void create() {
		// The camera shows 960 by 540 world units centred on (480, 270), so the visible area runs
		// from 0 to 960 in x and from 0 to 540 in y.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);

		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();

		// Setting the accessors
		SpriteAccessors spriteAccessor = new SpriteAccessors();
		// The accessors must be registered before any Tween targets a Sprite or Label; they
		// interpret the tween type numbers used in startTween.
		Tween.registerAccessor(Sprite.class, spriteAccessor);

		LabelAccessors labelAccessor = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessor);

		// Loading the sprites

		TextureAtlas atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l15_natural-phenomina6"));
		
		// createSprite picks the atlas region by name and index; libGDX returns null if that pair
		// is absent, and the following setPosition would then fail.
		divergentMovementSprite1 = atlas.createSprite("t1_06",1);
		divergentMovementSprite1.setPosition(30,150);
		
		// The second sprite of each column starts fully transparent and a few pixels off its
		// partner (32 vs 30 here, 346 vs 354 and 666 vs 670 for the others), ready for the
		// timeline's tween to target 1.
		divergentMovementSprite2 = atlas.createSprite("t1_06",2);
		divergentMovementSprite2.setPosition(32,150);
		divergentMovementSprite2.setAlpha(0);
		
		convergentMovementSprite1 = atlas.createSprite("t1_06",3);
		convergentMovementSprite1.setPosition(354,150);
		
		convergentMovementSprite2 = atlas.createSprite("t1_06",4);
		convergentMovementSprite2.setPosition(346,150);
		convergentMovementSprite2.setAlpha(0);
		
		transformMovementSprite1 = atlas.createSprite("t1_06",5);
		transformMovementSprite1.setPosition(670,150);
		
		transformMovementSprite2 = atlas.createSprite("t1_06",6);
		transformMovementSprite2.setPosition(666,150);
		transformMovementSprite2.setAlpha(0);

		// Only the RGB of this colour reaches the pixmaps, because createPixmap replaces its 0.7
		// alpha with the opacity argument, 0.4 here.
		Color transparentColor = new Color(21f / 255f, 30f / 255f, 35f / 255f,
				.7f);
		
		// The transparent sprites
		firstTransparentSprite = new Sprite(createPixmap(320, 540,
				transparentColor, .4f));
		firstTransparentSprite.setPosition(0, 0);
		firstTransparentSprite.setAlpha(1);

		secondTransparentSprite = new Sprite(createPixmap(320, 540,
				transparentColor, .4f));
		secondTransparentSprite.setPosition(320, 0);
		secondTransparentSprite.setAlpha(1);

		thiredTransparentSprite = new Sprite(createPixmap(320, 540,
				transparentColor, .4f));
		thiredTransparentSprite.setPosition(640, 0);
		thiredTransparentSprite.setAlpha(1);

		// The top bar sprite
		topBarSprite = new Sprite(createPixmap(960, 50,
				new Color(0.33333334f, 0.2627451f, 0.627451f, 1f), 1f));
		// At y 550 the 50-high bar lies wholly above the visible 540, so it is hidden until
		// startTween's tween toward (0, 490), where 490 + 50 reaches exactly the top edge.
		topBarSprite.setPosition(0, 550);
		

		loadFont();

		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont22,
				bitmapFont22.getColor());
		typesOfLabel = new Label("Types of Tectonic Movements", labelStyle);
		typesOfLabel.setPosition(336, 562);
		
		Label.LabelStyle labelStyleSmaller = new Label.LabelStyle(bitmapFont18,
				bitmapFont18.getColor());
		divergentMovementLabel = new Label("Divergent movements",labelStyleSmaller);
		convergentMovementLabel = ViewHelper.setPositionAndCreateLabel(divergentMovementLabel, 76, -30, "Convergent movements", labelStyleSmaller);
		
		transformMovementLabel = ViewHelper.setPositionAndCreateLabel(convergentMovementLabel, 392, -30, "Transform movements", labelStyleSmaller);
		
		// x 716 and y -30 put this label below the visible area until its tween toward (716, 40).
		transformMovementLabel.setPosition(716,-30);

		// Audio callback for the handler
		ResourceUtil.playAudio("cbse_g08_s02_l15_6a",
				new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						// The animation starts only when the first clip finishes; the later clips
						// then play in turn, each started from the previous clip's completion
						// callback.
						startTween();
						ResourceUtil.playAudio("cbse_g08_s02_l15_6b",
								new OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {
										ResourceUtil.playAudio("cbse_g08_s02_l15_6c",
												new OnCompletionListener() {
													@Override
													public void onCompletion(MediaPlayer mp) {
														ResourceUtil.playAudio("cbse_g08_s02_l15_6d");
													}
												});
									}
								});

						
					}
				});
		// Release the audio when the screen is destroyed
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fills a texture of the given size using the colour's RGB with opacity as alpha, ignoring
	 * color.a; createPixmap(320, 540, c, .4f) gives a 320x540 texture at 40% alpha. The pixmap
	 * goes to ViewHelper.createTextureAndDispose and is not used here afterwards.
	 */
	public static Texture createPixmap(int width, int height, Color color,
			float opacity) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, opacity);
		pixmap.fillRectangle(0, 0, width, height);

		return ViewHelper.createTextureAndDispose(pixmap);
	}

	/**
	 * Paints the three column backgrounds with ShapeRenderer before the SpriteBatch begins, since
	 * the two must not draw at the same time. The middle column, from 320 to 640, gets a slightly
	 * darker shade than the outer two.
	 */
	private void drawTapBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		// ShapeRenderer keeps its own projection, so it needs the camera matrix to share the
		// batch's world units.
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(240 / 255F, 240 / 255F, 225 / 255F, 1);
		shapeRenderer.rect(0, 0, 320, 540);

		shapeRenderer.setColor(223 / 255F, 223 / 255F, 208 / 255F, 1);
		shapeRenderer.rect(320, 0, 320, 540);

		shapeRenderer.setColor(240 / 255F, 240 / 255F, 225 / 255F, 1);
		shapeRenderer.rect(640, 0, 320, 540);

		shapeRenderer.end();

		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	/**
	 * One parameter object is reused, so its size is read at each generateFont call: 22 for the
	 * white medium title font, then 18 for the bold font at 70% black.
	 */
	private void loadFont() {
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		param.size = (22);

		FreeTypeFontGenerator btanl = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Medium.ttf"));
		bitmapFont22 = btanl.generateFont(param);
		bitmapFont22.setColor(Color.WHITE);
		
		bitmapFont22.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		param.size = (18);

		FreeTypeFontGenerator roboto = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFont18 = roboto.generateFont(param);
		bitmapFont18.setColor(0, 0, 0, .7f);
		bitmapFont18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		btanl.dispose();
		roboto.dispose();
	}

	
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFont22.dispose();
		bitmapFont18.dispose();
		divergentMovementSprite1.getTexture().dispose();
		divergentMovementSprite2.getTexture().dispose();
		convergentMovementSprite1.getTexture().dispose();
		convergentMovementSprite2.getTexture().dispose();
		transformMovementSprite1.getTexture().dispose();
		transformMovementSprite2.getTexture().dispose();
		firstTransparentSprite.getTexture().dispose();
		secondTransparentSprite.getTexture().dispose();
		thiredTransparentSprite.getTexture().dispose();
		topBarSprite.getTexture().dispose();
	}

	/**
	 * The bar and title tween in first. Then each column, left to right, takes the same steps: a
	 * type-5 tween of its overlay to 0, a pause, a parallel pair giving sprite 1 value 0 and
	 * sprite 2 target 1, another pause, and last the label's type-1 tween from y -30 toward y 40.
	 */
	private void startTween() {
		Timeline timeLine = Timeline.createSequence();
		timeLine.beginParallel();
		ViewHelper.addTweenPairOnly(topBarSprite, 1, .4f, 0, 490, timeLine);
		ViewHelper.addTweenPairAndComplete(typesOfLabel, 1, .4f, 336, 502, timeLine);

		Tween alphaFirstSprite = Tween.to(firstTransparentSprite, 5, .4f);
		alphaFirstSprite.target(0);
		timeLine.push(alphaFirstSprite);
	
		timeLine.pushPause(1);
		
		timeLine.beginParallel();
		ViewHelper.addTweenSingle(divergentMovementSprite1, 5, .4f, 0, timeLine);
		Tween fadeOut1T = Tween.to(divergentMovementSprite2, 5, .4f);
		fadeOut1T.target(1);
		timeLine.push(fadeOut1T);
		
		timeLine.end();
		
		timeLine.pushPause(2);
		ViewHelper.addTweenPairDelayOnly(divergentMovementLabel, 1, .2f, 76, 40, timeLine, 1.5f);
				
		Tween alphaSecondSprite = Tween.to(secondTransparentSprite, 5, .4f);
		alphaSecondSprite.target(0);
		timeLine.push(alphaSecondSprite);
		
		timeLine.pushPause(1);
		timeLine.beginParallel();
		
		ViewHelper.addTweenSingle(convergentMovementSprite1, 5, .4f, 0, timeLine);
		Tween fadeOut2T = Tween.to(convergentMovementSprite2, 5, .4f);
		fadeOut2T.target(1);
		timeLine.push(fadeOut2T);
		
		timeLine.end();
		
		timeLine.pushPause(1.5f);
		ViewHelper.addTweenPairDelayOnly(convergentMovementLabel, 1, .2f, 392, 40, timeLine, 2F);
		
		
		Tween alphaThirdSprite = Tween.to(thiredTransparentSprite, 5, .4f);
		alphaThirdSprite.target(0);
		timeLine.push(alphaThirdSprite);
		
	
		timeLine.pushPause(1);
		timeLine.beginParallel();
		
		ViewHelper.addTweenSingle(transformMovementSprite1, 5, .4f, 0, timeLine);
		Tween fadeOut3T = Tween.to(transformMovementSprite2, 5, .4f);
		fadeOut3T.target(1);
		timeLine.push(fadeOut3T);
		
		timeLine.end();
		
		timeLine.pushPause(2);
		ViewHelper.addTweenPairOnly(transformMovementLabel, 1, .2f, 716, 40, timeLine);
		
		
		// Starting only registers the timeline; values change as render calls tweenManager.update.
		timeLine.start(tweenManager);
	}

	@Override
	public void render() {
		// Tweens are advanced first, so this frame draws the values for the time elapsed since the
		// previous frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		drawTapBg();

		// Draw order sets the layering: sprites, then labels, then the overlays that dim each
		// column, then the bar and title above everything.
		batch.begin();
		divergentMovementSprite1.draw(batch);
		divergentMovementSprite2.draw(batch);
		convergentMovementSprite1.draw(batch);
		convergentMovementSprite2.draw(batch);
		transformMovementSprite1.draw(batch);
		transformMovementSprite2.draw(batch);
		
		divergentMovementLabel.draw(batch, 1);
		convergentMovementLabel.draw(batch, 1);
		transformMovementLabel.draw(batch, 1);
		
		firstTransparentSprite.draw(batch);
		secondTransparentSprite.draw(batch);
		thiredTransparentSprite.draw(batch);
		
		topBarSprite.draw(batch);
		typesOfLabel.draw(batch, 1f);
		
		batch.end();
		
		// The request flag is cleared at once so that each request yields one capture. The capture
		// is posted to run on a later loop pass, after this frame's drawing, and its result is
		// stored in ResourceUtil.cachedBitmap.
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
}
