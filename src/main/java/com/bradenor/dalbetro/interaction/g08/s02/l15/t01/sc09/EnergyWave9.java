/*
 * Runs a scripted libGDX animation on a fixed 960 by 540 camera: create builds sprites from
 * textures and solid fills, builds labels from TrueType fonts, starts a tween timeline and plays
 * two audio clips back to back. Every tween target is a field that render draws each frame after
 * advancing the shared TweenManager, so the timelines only change object properties and draw order
 * decides layering. When the first timeline completes, its callback vibrates the device and starts
 * a second timeline for the bottom bar, its caption, the vertical bar and its label. dispose frees
 * the batch, renderer, fonts and each sprite's texture.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc09;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class EnergyWave9 extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public Sprite energyWaveSprite;
	public Sprite forceArrowSprite;
	public Sprite barSprite;
	public Sprite springSprite1, springSprite2, springSprite3;
	public Sprite verticalArrowSprite1, verticalArrowSprite2;
	public Sprite oceanicPlateSprite;
	public Sprite oceanicWaveSprite;
	public Sprite topBarSprite2;
	
	public Label seismicWaveLabel;
	public Label forceLabel;
	public Label topBarLabel;
	public Label topBarLabel2;
	
	public BitmapFont bitmapFontRegu16, bitmapFontRegu18,bitmapFontRegu18Black;
	
	
	/**
	 * Builds one sequence: a 3 second pause, a parallel group holding nearly every scene tween, a
	 * 4 second pause, then the delayed oceanicWaveSprite tween. A tween engine sequence runs its
	 * children one after another, so the callback fires only after that last step.
	 */
	private void startTween() {
		// Fires when the timeline completes, which is the engine's default callback trigger; it
		// vibrates for 300 ms and then starts the follow-up timeline.
		TweenCallback completeCallback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				Gdx.input.vibrate(300);
				startLastTween();
			}
		};
		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(3);
		timeline.beginParallel();
		// create places the arrow at (420, 340); both pair targets here, (420, 156) and later
		// (420, 356), keep the first value at 420.
		ViewHelper.addTweenSingle(forceArrowSprite, 5, 0.6f, 1, timeline);
		ViewHelper.addTweenPairOnly(forceArrowSprite, 1, 0.4f, 420,
				156, timeline);
		
		ViewHelper.addTweenSingle(forceLabel, 5, 0.6f, 1, timeline);
		ViewHelper.addTweenPairOnly(forceLabel, 1, 0.4f, 470,
				210, timeline);
		
		
		ViewHelper.addTweenSingle(springSprite1, 5, 0.6f, 0, timeline);
		// springSprite2's tween carries a 2.5 second delay inside the parallel group, unlike
		// springSprite1's, which has none.
		ViewHelper.addTweenSingleDelay(springSprite2, 5, 0.6f, 1, timeline, 2.5f);
		ViewHelper.addTweenSingle(forceArrowSprite, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenPairOnly(forceArrowSprite, 1, 0.4f, 420,
				356, timeline);
		
		ViewHelper.addTweenSingle(forceLabel, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenPairOnly(forceLabel, 1, 0.4f, 470,
				410, timeline);
		ViewHelper.addTweenSingle(springSprite2, 5, 0.6f, 0, timeline);
		ViewHelper.addTweenSingle(springSprite3, 5, 0.6f, 1, timeline);
		ViewHelper.addTweenSingle(verticalArrowSprite1, 5, 0.4f, 1,
				timeline);
		ViewHelper.addTweenPairOnly(verticalArrowSprite1, 1, 0.4f, 370,
				56, timeline);
		ViewHelper.addTweenSingle(verticalArrowSprite2, 5, 0.4f, 1,
				timeline);
		ViewHelper.addTweenPairOnly(verticalArrowSprite2, 1, 0.4f, 556,
				56, timeline);
		ViewHelper.addTweenSingle(energyWaveSprite, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenPairOnly(energyWaveSprite, 1, 0.4f, 340, 312, timeline);
		
		ViewHelper.addTweenSingle(topBarLabel, 5, 0.6f, 1, timeline);
		// topBarLabel starts at (644, 406), so this pair changes only the first value, by 40,
		// after a 2.4 second delay.
		ViewHelper.addTweenPairDelayOnly(topBarLabel, 1, 0.4f, 684, 406, timeline, 2.4f);
		ViewHelper.addTweenSingle(topBarLabel, 5, 0.2f, 0, timeline);
		
		// Each of these four targets already got a type-5 tween to 1 earlier in this group; these
		// target 0 with a shorter 0.2 second duration.
		ViewHelper.addTweenSingle(springSprite3, 5, 0.2f, 0, timeline);
		ViewHelper.addTweenSingle(verticalArrowSprite1, 5, 0.2f, 0, timeline);
		ViewHelper.addTweenSingle(verticalArrowSprite2, 5, 0.2f, 0, timeline);
		ViewHelper.addTweenSingle(energyWaveSprite, 5, 0.2f, 0, timeline);
		
		// Built directly with Tween.to rather than through ViewHelper, and pushed into the
		// still-open parallel group before end() closes it.
		Tween t=Tween.to(oceanicPlateSprite, 5, 0.2f).target(1);
		timeline.push(t);
		timeline.end();
		// This pause sits in the outer sequence after the parallel group, so it separates the
		// group from the oceanicWaveSprite step.
		timeline.pushPause(4);
		
		ViewHelper.addTweenSingleDelay(oceanicWaveSprite, 5, 0.3f, 1, timeline, 2f);
		// The callback is set before start so the engine holds it when the sequence completes.
		timeline.setCallback(completeCallback);
		timeline.start(tweenManager);
	}

	
	@Override
	public void create() {
		// A 960 by 540 viewport centred at (480, 270) gives world coordinates 0..960 across and
		// 0..540 up from the bottom left, which every position below assumes.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		// register the tween accessors for sprites and labels
		SpriteAccessors accessor = new SpriteAccessors();
		// Accessor registration is static and keyed by class, so it covers every Sprite and Label
		// in the process and must happen before startTween builds tweens for them.
		Tween.registerAccessor(Sprite.class, accessor);
		
		LabelAccessors accessor2 = new LabelAccessors();
		Tween.registerAccessor(Label.class, accessor2);
		
		springSprite1 = new Sprite(getTexture("t1_09_01"));
		springSprite1.setPosition(480 - springSprite1.getWidth() / 2, 0);
		
		springSprite2 = new Sprite(getTexture("t1_09_02"));
		// springSprite2 and springSprite3 centre on springSprite1's width, so all three share the
		// left edge at 480 minus half that width.
		springSprite2.setPosition(480 - springSprite1.getWidth() / 2, 0);
		springSprite2.setAlpha(0);
		
		springSprite3 = new Sprite(getTexture("t1_09_03"));
		springSprite3.setPosition(480 - springSprite1.getWidth() / 2, 0);
		springSprite3.setAlpha(0);
		
		forceArrowSprite = new Sprite(getTexture("t1_09_06"));
		forceArrowSprite.setPosition(420, 340);
		forceArrowSprite.setAlpha(0);
		
		verticalArrowSprite1 = new Sprite(getTexture("t1_09_05"));
		verticalArrowSprite1.setPosition(370, 26);
		verticalArrowSprite1.setAlpha(0);
		
		// getTexture is called again, giving verticalArrowSprite2 its own Texture, which is why
		// dispose frees both arrows' textures separately.
		verticalArrowSprite2 = new Sprite(getTexture("t1_09_05"));
		verticalArrowSprite2.setPosition(556, 26);
		verticalArrowSprite2.setAlpha(0);
		
		energyWaveSprite = new Sprite(getTexture("t1_09_04"));
		energyWaveSprite.setPosition(340, 262);
		energyWaveSprite.setAlpha(0);
		
		oceanicPlateSprite = new Sprite(getTexture("t1_09_07"));
		oceanicPlateSprite.setPosition(40, 52);
		oceanicPlateSprite.setAlpha(0);
		
		oceanicWaveSprite = new Sprite(getTexture("t1_09_08"));
		oceanicWaveSprite.setPosition(40, 52);
		oceanicWaveSprite.setAlpha(0);
		
		// The fourth createPixmap argument, not the Color's alpha, sets the fill alpha; height 50
		// at y = -60 keeps the bar fully below the visible area until startLastTween's pair target
		// (0, 0).
		topBarSprite2 = new Sprite(createPixmap(960, 50, new Color(85/255f, 67/255f, 160/255f, 1), 1f));
		topBarSprite2.setPosition(0, -60);
		topBarSprite2.setAlpha(0);
		
		
		barSprite=new Sprite(createPixmap(3, 140, new Color(96/255f,95/255f,90/255f,1), 1f));
		barSprite.setPosition(600, 268);
		barSprite.setAlpha(0);
		
		// A vertical scale of 0 gives the bar no height at first; with the origin at y = -1,
		// scaling is anchored one unit below its bottom edge, so a growing scale extends it upward
		// from there.
		barSprite.setScale(1, 0);
		barSprite.setOrigin(0, -1);
		
		// Fonts must exist before the label styles below are built from them.
		loadFont();
		
		Label.LabelStyle labelStyle=new Label.LabelStyle(bitmapFontRegu16, bitmapFontRegu16.getColor());
		seismicWaveLabel=new Label("Earthquake", labelStyle);
		seismicWaveLabel.setPosition(560, 394);
		// render draws labels with parent alpha 1, so this colour alpha alone decides whether the
		// label shows.
		seismicWaveLabel.getColor().a=0;
		
		labelStyle=new Label.LabelStyle(bitmapFontRegu18Black, bitmapFontRegu18Black.getColor());
		topBarLabel=new Label("A massive amount of \nenergy is released.", labelStyle);
		topBarLabel.setPosition(644, 406);
		topBarLabel.getColor().a=0;
		
		labelStyle=new Label.LabelStyle(bitmapFontRegu18, bitmapFontRegu18.getColor());
		topBarLabel2=new Label("These tremors which originate from the stress points which give way, are called earthquakes.", labelStyle);
		topBarLabel2.setPosition(110, -44);
		topBarLabel2.getColor().a=0;
		
		// forceLabel reuses the white size-18 style created for topBarLabel2.
		forceLabel=new Label("Force", labelStyle);
		forceLabel.setPosition(470, 394);
		forceLabel.getColor().a=0;
		
		// Runs only after every sprite and label exists, since the timeline holds references to
		// them.
		startTween();

		// Clip 9a plays first and its completion listener starts 9b, so 9b begins only when 9a
		// finishes.
		ResourceUtil.playAudio("cbse_g08_s02_l15_9a",
                new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
						ResourceUtil.playAudio("cbse_g08_s02_l15_9b");
                    }
                });
        // Audio is released through ResourceUtil when the screen is destroyed; dispose does not
        // touch the media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Returns a w by h texture filled with one colour; the Color's own alpha is ignored in favour
	 * of a.
	 */
	public static Texture createPixmap(int w, int h, Color colour, float a){
		Pixmap pixmap = new Pixmap(w, h, Format.RGBA8888);
		pixmap.setColor(colour.r, colour.g, colour.b, a);
		pixmap.fillRectangle(0, 0, w, h);
		return ViewHelper.createTextureAndDispose(pixmap);
	}
	
	/**
	 * Fills the whole 960 by 540 world in cream each frame over the white clear colour; ending the
	 * ShapeRenderer before render begins the SpriteBatch keeps the two renderers from overlapping.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(240 / 255f, 240 / 255f, 225 / 255f, 1f);
		shapeRenderer.rect(0, 0, 960, 540);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}

	/**
	 * Each call creates a new linear-filtered Texture, so the caller owns it and must dispose it.
	 */
	private Texture getTexture(String file) {
		Texture txt = new Texture(ResourceUtil.getTextureFile(file));
		txt.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return txt;
	}

	/**
	 * One generator makes three fonts from a shared parameter object whose size changes between
	 * calls; the generator is disposed only after the last generateFont call.
	 */
	private void loadFont() {
		final FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 16;
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		bitmapFontRegu16 = generator.generateFont(parameter);
		bitmapFontRegu16.setColor(Color.valueOf("111111"));
		bitmapFontRegu16.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		parameter.size = 18;
		bitmapFontRegu18 = generator.generateFont(parameter);
		bitmapFontRegu18.setColor(Color.WHITE);
		bitmapFontRegu18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Same size as before; this font differs from bitmapFontRegu18 only by its black colour.
		parameter.size = 18;
		bitmapFontRegu18Black = generator.generateFont(parameter);
		bitmapFontRegu18Black.setColor(Color.BLACK);
		bitmapFontRegu18Black.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
	}
	
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu16.dispose();
		bitmapFontRegu18.dispose();
		bitmapFontRegu18Black.dispose();
		springSprite1.getTexture().dispose();
		springSprite2.getTexture().dispose();
		springSprite3.getTexture().dispose();
		forceArrowSprite.getTexture().dispose();
		verticalArrowSprite1.getTexture().dispose();
		verticalArrowSprite2.getTexture().dispose();
		energyWaveSprite.getTexture().dispose();
		oceanicPlateSprite.getTexture().dispose();
		oceanicWaveSprite.getTexture().dispose();
		topBarSprite2.getTexture().dispose();
		barSprite.getTexture().dispose();
	}
	
	/**
	 * Runs from startTween's completion callback: after a 3 second pause, one parallel group
	 * tweens the bottom bar sprite, its caption, the vertical bar and the Earthquake label. It
	 * sets no callback, so nothing follows it.
	 */
	private void startLastTween(){
		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(3);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(topBarSprite2, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenPairOnly(topBarSprite2, 1, 0.4f, 0, 0, timeline);

		ViewHelper.addTweenSingle(topBarLabel2, 5, 0.6f, 1, timeline);
		// The pair target (110, 16) keeps topBarLabel2's x of 110 and raises the second value 60
		// units from its start of -44, after a 2 second delay.
		ViewHelper.addTweenPairDelayOnly(topBarLabel2, 1, 0.4f, 110, 16, timeline, 2f);

		ViewHelper.addTweenPairOnly(barSprite, 3, 0.4f, 1,1, timeline);
		ViewHelper.addTweenSingle(barSprite, 5, 0.6f, 1, timeline);
		
		ViewHelper.addTweenSingle(seismicWaveLabel, 5, 0.6f, 1, timeline);
		ViewHelper.addTweenPairOnly(seismicWaveLabel, 1, 0.4f, 560, 414, timeline);
		
		


		timeline.start(tweenManager);
		
		
	}

	@Override
	public void render() {
		// Advancing the tweens before drawing makes each frame show the values for the elapsed
		// time.
		float delta = Gdx.graphics.getDeltaTime();
		tweenManager.update(delta);
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();

		// Draw order sets layering: later draws cover earlier ones, so the oceanic sprites, the
		// bar and its label sit above the spring scene and the force and top bar labels.
		batch.begin();
		topBarSprite2.draw(batch);
		springSprite1.draw(batch);
		springSprite2.draw(batch);
		springSprite3.draw(batch);
		verticalArrowSprite1.draw(batch);
		verticalArrowSprite2.draw(batch);
		energyWaveSprite.draw(batch);
		forceArrowSprite.draw(batch);
		forceLabel.draw(batch, 1);
		topBarLabel.draw(batch, 1);
		topBarLabel2.draw(batch, 1);
		oceanicPlateSprite.draw(batch);
		oceanicWaveSprite.draw(batch);
		barSprite.draw(batch);
		seismicWaveLabel.draw(batch, 1);
		batch.end();
		
		
		// capture a screenshot of the rendered frame once when requested
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag before posting means later frames queue no more captures until it
			// is set again; the runnable runs on the render thread before the next frame.
			ResourceUtil.speechEnabled=false;
			Gdx.app.postRunnable(new Runnable() {

				@Override
				public void run() {
					ResourceUtil.cachedBitmap=ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}

	}
}
