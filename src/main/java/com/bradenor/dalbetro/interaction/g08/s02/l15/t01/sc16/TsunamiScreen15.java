/*
 * Builds and plays a timed, narrated scene in a 960x540 orthographic view. First a bar and a
 * question label rise into view. Then a cream panel fades in over the map, showing plates, arrows
 * and labels, and at the end the plates swap while the wave labels and arrows appear. create()
 * loads textures and fonts, builds each sprite and label (most at alpha 0), queues one tween
 * timeline and starts four chained audio clips. render() advances the shared TweenManager every
 * frame and draws in a fixed back-to-front order, so later draws cover earlier ones. dispose()
 * frees the batch, the shape renderer, the fonts and each sprite's texture.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc16;

import android.media.MediaPlayer;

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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class TsunamiScreen15 extends ApplicationAdapter {

	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public TweenManager tweenManager;
	public ShapeRenderer shapeRenderer;

	/**
	 * Each sprite gets its own texture object, and dispose() frees them one by one, so no texture
	 * is shared between sprites.
	 */
	public Sprite baseSprite,topBarSprite2,mapSprite,sourceSprite1,sourceSprite2,sourceSprite3,plate1Sprite,plate2Sprite;

	public Sprite angleArrow,angleArrowRevert,dottedLineSprite,verticalArrowSprite,horizontalArrSprite,oceanBedSprite;
	public BitmapFont bitmapFont14,bitmapFont24,bitmapFont14Black,bitmapFontRegu18;

	public Label tectonicPlateLabel, waveLenghtLabel, waveGrowsLabel,indianOceanLabel,plates1,plates2,oceanBedLabel;
	public Label whyTsunamiLabel;

	@Override
	public void create () {

		//setting up the camera with coordinates from the left-bottom corner
		orthoCamera = new OrthographicCamera(960, 540);
		// Centring the camera at (480, 270) puts world (0, 0) at the bottom-left corner and (960,
		// 540) at the top-right.
		orthoCamera.position.set(960 / 2f, 540 / 2f, 0);

		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		shapeRenderer = new ShapeRenderer();

		// -------------------------------------------------------------

		tweenManager = new TweenManager();

		// Registration must come before any Tween.to on a Sprite or Label, including those queued
		// by startTween().
		Tween.registerAccessor(Sprite.class, new SpriteAccessors());
		Tween.registerAccessor(Label.class, new LabelAccessors());

		//Sprite initialization
		mapSprite=new Sprite(getTexture("t1_01_01"));
		
		topBarSprite2 = new Sprite(createPixmap(960, 50,
				new Color(0.33333334f,0.2627451f,0.627451f,1), 1));
		// At y -60 with a height of 50, the bar spans -60 to -10, which is fully below the visible
		// area until the timeline moves it.
		topBarSprite2.setPosition(0, -60);
		topBarSprite2.setAlpha(0);

		sourceSprite1=new Sprite(getTexture("t1_01_02"));
		sourceSprite1.setPosition(596, 230);
		sourceSprite1.setOrigin(0.5f,0.5f);

		sourceSprite2=new Sprite(getTexture("t1_01_03"));
		sourceSprite2.setPosition(586, 222);

		plate1Sprite=new Sprite(getTexture("t1_15_01"));
		plate1Sprite.setPosition(75, 66);
		plate1Sprite.setAlpha(0);

		plate2Sprite=new Sprite(getTexture("t1_15_09"));
		plate2Sprite.setPosition(75, 66);
		plate2Sprite.setAlpha(0);

		sourceSprite3=new Sprite(getTexture("t1_15_03"));
		sourceSprite3.setPosition(233, 74);
		sourceSprite3.setAlpha(0);

		dottedLineSprite=new Sprite(getTexture("t1_15_02"));
		dottedLineSprite.setPosition(75, 167);
		dottedLineSprite.setAlpha(0);

		angleArrow=new Sprite(getTexture("t1_15_04"));
		angleArrow.setPosition(200, 68);
		angleArrow.setAlpha(0);

		// The same image is loaded a second time rather than shared, so this sprite's texture can
		// be disposed separately.
		angleArrowRevert=new Sprite(getTexture("t1_15_04"));
		angleArrowRevert.setPosition(286, 68);
		// Flipping both axes mirrors the arrow horizontally and vertically; it sits 86 units to
		// the right of angleArrow.
		angleArrowRevert.flip(true,true);
		angleArrowRevert.setAlpha(0);

		verticalArrowSprite=new Sprite(getTexture("t1_15_08"));
		verticalArrowSprite.setPosition(696, 198);
		verticalArrowSprite.setAlpha(0);

		horizontalArrSprite=new Sprite(getTexture("t1_15_07"));
		horizontalArrSprite.setPosition(320, 276);
		horizontalArrSprite.setAlpha(0);

		// This is a full-screen cream panel. Because render() draws it after the map and source
		// sprites, it hides them once its alpha reaches 1.
		baseSprite= new Sprite(createPixmap(960, 540, new Color(0.94117647f,0.94117647f,0.882352941f,1), 1));
		baseSprite.setAlpha(0);

		// The sprite's top edge is at -78 + 540 = 462, so pixmap row r lands at world y 462 - r.
		// The bracket drawn at rows 130 to 331 therefore spans about y 131 to 332, beside
		// oceanBedLabel at y 322.
		oceanBedSprite= new Sprite(createOceanPixmap(960, 540));
		oceanBedSprite.setPosition(0, -78);
		oceanBedSprite.setAlpha(0);


		loadFont();

		//label initialization
		Label.LabelStyle labelStyle0 = new Label.LabelStyle(bitmapFontRegu18, bitmapFontRegu18.getColor());
		// The label starts below the view at y -44, and the timeline raises it.
		whyTsunamiLabel = new Label("What lead to the Indian ocean tsunami in 2004?", labelStyle0);
		whyTsunamiLabel.setPosition(292,-44);
		whyTsunamiLabel.getColor().a = 0;


		// This one style, with black 14 px text, is shared by every label below, so changing its
		// colour affects all of them.
		Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFont14Black, bitmapFont14Black.getColor());
		tectonicPlateLabel=new Label("Tectonic plates",labelStyle1);
		tectonicPlateLabel.setPosition(214,36);
		tectonicPlateLabel.getColor().a = 0;

		waveLenghtLabel=new Label("100\' of kilometres",labelStyle1);
		waveLenghtLabel.setPosition(310,288);
		waveLenghtLabel.getColor().a = 0;

		waveGrowsLabel=new Label("Wave grows taller",labelStyle1);
		waveGrowsLabel.setPosition(726,330);
		waveGrowsLabel.getColor().a = 0;

		indianOceanLabel=new Label("Indian ocean",labelStyle1);
		indianOceanLabel.setPosition(96,140);
		indianOceanLabel.getColor().a = 0;

		plates1=new Label("Plate 1",labelStyle1);
		plates1.setPosition(120,90);
		plates1.getColor().a = 0;

		plates2=new Label("Plate 2",labelStyle1);
		plates2.setPosition(520,90);
		plates2.getColor().a = 0;

		oceanBedLabel=new Label("Oceans bed",labelStyle1);
		oceanBedLabel.setPosition(80,322);
		oceanBedLabel.getColor().a = 0;


		// This call must come after every sprite and label above is built, because the timeline
		// holds references to them.
		startTween();


		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});

		// Each clip starts only in the previous clip's completion callback, so the four play
		// strictly in order; 16d has no listener and ends the chain. The audio runs apart from the
		// tween timeline and is not synced with it.
		ResourceUtil.playAudio("cbse_g08_s02_l15_16a", new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_16b", new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						ResourceUtil.playAudio("cbse_g08_s02_l15_16c", new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								ResourceUtil.playAudio("cbse_g08_s02_l15_16d");
							}
						});
					}
				});
			}
		});
		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Only three rectangles are filled: a 26x2 tick at row 130, a 2x200 bar at x 48 and a 26x2
	 * tick at row 330. Together they form a bracket open to the right.
	 */
	public static Texture createOceanPixmap(int width, int height) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(0.725490196f,0.717647059f,0.729411765f,1);
        pixmap.fillRectangle(48, 130, 26, 2);
        pixmap.fillRectangle(48, 130, 2, 200);
        pixmap.fillRectangle(48, 330, 26, 2);

		return ViewHelper.createTextureAndDispose(pixmap);
	}

	/**
	 * The alpha argument replaces color.a, so a caller's colour alpha is ignored; both callers
	 * pass 1.
	 */
	public static Texture createPixmap (int width, int height, Color color, float alpha) {

		Pixmap pixmap = new Pixmap( width, height, Pixmap.Format.RGBA8888);
		// fill the whole pixmap with the given color
		pixmap.setColor(color.r,color.g,color.b,alpha);
		pixmap.fillRectangle(0,0,width,height);
		Texture imageTex = ViewHelper.createTextureAndDispose(pixmap);

		return imageTex;
	}

	/**
	 * This fills the whole view with blue before the batch starts, so every sprite is drawn over
	 * it. Blending is switched off again afterwards so the GL state does not carry over.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0.0f, 0.592156899f, 1, 1);
		shapeRenderer.rect(0, 0, 960, 540);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Each call creates a new Texture that the caller owns; here the sprite that wraps it is
	 * responsible for it, and dispose() frees it through that sprite.
	 */
	private Texture getTexture(String name) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	private void loadFont() {
		// One parameter object is reused, so its size must be set again before each generateFont
		// call.
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator;

		param.size=24;//Dont use scaling in font size param
		generator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFont24 = generator.generateFont(param);
		ViewHelper.setFontColor(0.35686275f, 0.7411765f, 0.8352941f, 0.6f, bitmapFont24);
		bitmapFont24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		param.size=14;//Dont use scaling in font size param
		bitmapFont14 = generator.generateFont(param);
		bitmapFont14.setColor(Color.WHITE);
		bitmapFont14.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// The generated fonts stay usable after the generator is disposed, so it is freed once
		// both bold sizes exist.
		generator.dispose();

		param.size=18;//Dont use scaling in font size param
		generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFontRegu18 = generator.generateFont(param);
		bitmapFontRegu18.setColor(Color.WHITE);
		bitmapFontRegu18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		param.size=14;//Dont use scaling in font size param
		bitmapFont14Black = generator.generateFont(param);
		bitmapFont14Black.setColor(Color.BLACK);
		bitmapFont14Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		generator.dispose();

	}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFont14.dispose();
		bitmapFont24.dispose();
		bitmapFont14Black.dispose();
		bitmapFontRegu18.dispose();
		for (Sprite sprite : new Sprite[] {baseSprite, topBarSprite2, mapSprite, sourceSprite1, sourceSprite2, sourceSprite3,
				plate1Sprite, plate2Sprite, angleArrow, angleArrowRevert, dottedLineSprite, verticalArrowSprite,
				horizontalArrSprite, oceanBedSprite}) {
			sprite.getTexture().dispose();
		}
	}

	/**
	 * The sequence opens with a 2 s pause and then a parallel group. In that group the bar and
	 * question label come in together, each tween lasting 0.4 to 0.6 s.
	 */
	private void startTween(){

		Timeline timeline_01 = Timeline.createSequence();
		timeline_01.pushPause(2);

		timeline_01.beginParallel();{
			ViewHelper.addTweenSingle(topBarSprite2, 5, 0.4f, 1, timeline_01);
			ViewHelper.addTweenPairOnly(topBarSprite2, 1, 0.4f, 0, 0, timeline_01);
			ViewHelper.addTweenSingle(whyTsunamiLabel, 5, 0.6f, 1, timeline_01);

			// Type 1 on the label is given the targets 292 and 16. These match its x and a y 60
			// above its start of -44.
			Tween tween = Tween.to(whyTsunamiLabel, 1, 0.4f);
			tween.target(292, 16);
			timeline_01.push(tween);
		}
		timeline_01.end();
		timeline_01.pushPause(3);

		ViewHelper.addTweenSingleAndEnd(baseSprite, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(dottedLineSprite, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(plate1Sprite, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(oceanBedSprite, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(indianOceanLabel, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(plates1, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(plates2, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingleCompleteDelayEnd(oceanBedLabel, 5, 0.6f, 1, timeline_01, 1);

		ViewHelper.addTweenSingle(tectonicPlateLabel, 5, 0.6f, 1, timeline_01);
		ViewHelper.addTweenSingle(angleArrow, 5, 0.6f, 1, timeline_01);

		Tween tween =Tween.to(angleArrowRevert, 5, 0.6f);
		tween.target(1);
		timeline_01.push(tween);	
		timeline_01.end();
		
		// A 1 s gap separates the plate scene from sourceSprite3 appearing.
		timeline_01.pushPause(1);

		Tween tween1 =Tween.to(sourceSprite3, 5, 0.6f);
		tween1.target(1);
		timeline_01.push(tween1);	
		timeline_01.pushPause(4);

		// In this final group plate1Sprite goes toward 0 while plate2Sprite goes toward 1, so the
		// two plates, which share a position, swap in place.
		timeline_01.beginParallel();{
			ViewHelper.addTweenSingle(plate1Sprite, 5, 0.6f, 0, timeline_01);
			ViewHelper.addTweenSingle(plate2Sprite, 5, 0.6f, 1, timeline_01);
			ViewHelper.addTweenSingleCompleteDelayEnd(sourceSprite3, 5, 0.6f, 0, timeline_01, 18.5f);
			ViewHelper.addTweenSingle(waveLenghtLabel, 5, 0.6f, 1, timeline_01);
			ViewHelper.addTweenSingleCompleteDelayEnd(horizontalArrSprite, 5, 0.6f, 1, timeline_01,2);
			ViewHelper.addTweenSingle(waveGrowsLabel, 5, 0.6f, 1, timeline_01);
			ViewHelper.addTweenSingleAndComplete(verticalArrowSprite, 5, 0.6f, 1, timeline_01);
		}
		
		// Timing follows render(): the timeline advances only by the frame deltas passed to
		// tweenManager.update.
		timeline_01.start(tweenManager);
	}

	@Override
	public void render () {
		// Updating before drawing makes this frame show the newest tween values.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		// The white clear is fully covered by drawBg's opaque blue rectangle.
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();

		//Batch started
		batch.begin();

		// Draw order sets stacking. baseSprite comes after the map and source sprites, so it hides
		// them, and everything after it shows on top of the panel.
		mapSprite.draw(batch);
		topBarSprite2.draw(batch);
		// A parent alpha of 1 leaves each label's own colour alpha, which the tweens change, in
		// full control of its visibility.
		whyTsunamiLabel.draw(batch, 1);
		
		sourceSprite1.draw(batch);
		sourceSprite2.draw(batch);
		baseSprite.draw(batch);

		plate1Sprite.draw(batch);
		plate2Sprite.draw(batch);
		angleArrow.draw(batch);
		angleArrowRevert.draw(batch);
		sourceSprite3.draw(batch);

		dottedLineSprite.draw(batch);
		indianOceanLabel.draw(batch,1);
		plates1.draw(batch,1);
		plates2.draw(batch,1);

		oceanBedLabel.draw(batch,1);
		oceanBedSprite.draw(batch);
		
		tectonicPlateLabel.draw(batch, 1);
		waveGrowsLabel.draw(batch, 1);
		verticalArrowSprite.draw(batch);
		waveLenghtLabel.draw(batch, 1);
		horizontalArrSprite.draw(batch);
		//Batch ended
		batch.end();

		// capture the rendered frame once when requested
		if(ResourceUtil.speechEnabled) {
			// Clearing the flag before posting queues exactly one capture per request. The
			// runnable runs on the render thread before the next render call.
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
