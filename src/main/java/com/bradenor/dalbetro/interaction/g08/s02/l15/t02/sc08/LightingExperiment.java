/*
 * Draws a libGDX lesson scene on a fixed 960 by 540 world. create loads a font, five picture
 * sprites, a text label and a blue box placed below the screen, then starts two narration clips in
 * sequence. When the first clip ends, a parallel tween timeline is queued on the render thread to
 * lift the box, label and one sprite. Each render advances that timeline, paints background panels
 * and draws everything on top. dispose frees what create built.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc08;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.Tween;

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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class LightingExperiment extends ApplicationAdapter {

	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	public Sprite sprite1, sprite2, sprite3, sprite4, sprite5;
	public Label boxTextLabel;
	public Sprite boxSprite;
	
	public TweenManager tweenManager;
	public BitmapFont bitmapFontMed18;

	@Override
	public void create() {
		// The camera is centred on half its viewport, so world x runs from 0 to 960 and y from 0
		// to 540, with the origin at the bottom left.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480f, 270f, 0);

		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);

		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();

		loadFont();
		
		// Accessors are registered before any tween is built, so Tween can move Sprite and Label
		// positions.
		SpriteAccessors spriteAccessors = new SpriteAccessors();
		Tween.registerAccessor(Sprite.class, spriteAccessors);
		
		LabelAccessors labelAccessors = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessors);
		
		sprite1 = new Sprite(loadTexture("t2_08_03"));
		sprite1.setPosition(10, 70);
		
		sprite2 = new Sprite(loadTexture("t2_08_04"));
		sprite2.setPosition(260, 24);
		
		sprite3 = new Sprite(loadTexture("t2_08_01"));
		sprite3.setPosition(18, 300);
		
		sprite4 = new Sprite(loadTexture("t2_08_02"));
		sprite4.setPosition(224, 300);
		
		sprite5 = new Sprite(loadTexture("t2_08_05"));
		sprite5.setPosition(600, 100);
		
		
		Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFontMed18,bitmapFontMed18.getColor());
		String t15_11 = "Static electricity refers to charge accumulation \nor charge imbalance on poor conductors or \ninsulators, brought about by the transfer of \nnegative charges, resulting from rubbing or \ncontact between two different substances.";
		boxTextLabel = new Label(t15_11, labelStyle1);
		// Label and box start below the visible area; the box spans y -220 to -7, so neither shows
		// until the tween lifts them.
		boxTextLabel.setPosition(532, -164);
		
		boxSprite = new Sprite(createPixmap(471, 213, Color.valueOf("039BE5"), 1));
		boxSprite.setPosition(489, -220);
		

		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_8a", new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_8b");
				// The timeline is started through postRunnable so it joins tweenManager on the
				// thread that updates it in render.
				Gdx.app.postRunnable(new Runnable() {

					@Override
					public void run() {
						startTween();
					}
				});
			}
		});

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fills with the alpha argument rather than color.a, so the colour's own alpha is ignored; the
	 * box passes 1 for an opaque fill.
	 */
	public static Texture createPixmap(final int width, final int height, Color color, float alpha) {
		Pixmap pm = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pm.setColor(color.r, color.g, color.b, alpha);
		pm.fillRectangle(0, 0, width, height);
		final Texture texture = ViewHelper.createTextureAndDispose(pm);

		return texture;
	}
	
	/**
	 * Paints a left column 214 wide and a middle column 275 wide, each split at y 300, plus a
	 * right panel from x 489 to 960 that the box covers exactly.
	 */
	private void drawBg(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		shapeRenderer.setColor(Color.valueOf("82B1FF"));
		shapeRenderer.rect(0, 0, 214, 300);
		
		shapeRenderer.setColor(Color.valueOf("7CB342"));
		shapeRenderer.rect(214, 0, 275, 300);        
		
		shapeRenderer.setColor(Color.valueOf("5D4037"));
		shapeRenderer.rect(0, 300, 214, 240);
		
		shapeRenderer.setColor(Color.valueOf("37474F"));
		shapeRenderer.rect(214, 300, 275, 300);        
		
		shapeRenderer.setColor(Color.valueOf("263238"));
		shapeRenderer.rect(489, 0, 471, 540);
		
		shapeRenderer.end();
	}

	/**
	 * Builds an 18-pixel white Roboto Medium font; the generator is disposed once the font exists,
	 * because only the generated font is kept.
	 */
	private void loadFont() {
		// Loading fonts
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Medium.ttf"));
		parameter.size = 18;
		bitmapFontMed18 = generator.generateFont(parameter);
		bitmapFontMed18.setColor(Color.WHITE);
		bitmapFontMed18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		

		generator.dispose();
	}
	
	/**
	 * Each sprite's texture was created here through loadTexture or createPixmap, so it is
	 * disposed here; the label only borrows bitmapFontMed18.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontMed18.dispose();
		sprite1.getTexture().dispose();
		sprite2.getTexture().dispose();
		sprite3.getTexture().dispose();
		sprite4.getTexture().dispose();
		sprite5.getTexture().dispose();
		boxSprite.getTexture().dispose();
	}
	
	/**
	 * Each call makes a new linearly filtered Texture that this class owns.
	 */
	private Texture loadTexture(String assetName) {
		Texture tempTex = new Texture(ResourceUtil.getPngFileHandle(assetName));
		tempTex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		return tempTex;
	}
	
	/**
	 * Box and label both rise 220 units (y -220 to 0 and -164 to 56) over 0.6 seconds, so the text
	 * stays inside the box, while sprite5 rises from y 100 to 180.
	 */
	private void startTween() {
		Timeline timeline = Timeline.createParallel();
		ViewHelper.addTweenPairOnly(sprite5, 1, 0.8f, 600, 180, timeline);
		
		ViewHelper.addTweenPairOnly(boxTextLabel, 1, 0.6f, 532, 56, timeline);
		ViewHelper.addTweenPairOnly(boxSprite, 1, 0.6f, 489, 0, timeline);

		
		timeline.start(tweenManager);
	}

	@Override
	public void render() {
		// The timeline advances before drawing; until startTween runs, the manager is empty and
		// everything stays where create put it.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		// The background is drawn and ended before batch.begin, so the two renderers never draw at
		// once and the sprites land on top.
		drawBg();
		
		batch.begin();
		
		sprite1.draw(batch);
		sprite2.draw(batch);
		sprite3.draw(batch);
		sprite4.draw(batch);
		
		// The box is drawn before the label so the text shows on it; sprite5 comes last so it
		// overlaps both as it rises.
		boxSprite.draw(batch);
		boxTextLabel.draw(batch, 1f);
		
		sprite5.draw(batch);
		
		batch.end();
		

		// Capture the rendered frame on the GL thread when requested
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared at once so each request posts one capture, which runs after this
			// frame is drawn.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
}
