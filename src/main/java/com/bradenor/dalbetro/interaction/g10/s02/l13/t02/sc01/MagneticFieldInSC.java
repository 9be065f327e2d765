/*
 * Plays a short libGDX animation on a fixed 960x540 world. create loads textures, a font, sprites
 * and a scene2d Group with an image and a text label, starts narration music and builds one tween
 * timeline. render advances that timeline each frame, then draws the header bar, the sprites and
 * the stage in that order. The timeline and render share the sprite and group fields, so changes
 * made by tweens appear on the next frame. Every texture goes into loadedTextures, which dispose
 * frees together with the other GL and audio objects.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;

import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class MagneticFieldInSC extends ApplicationAdapter{

	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public SpriteBatch batch;
	public Color bgColor;
	public TweenManager tweenManager;
	public BitmapFont bitmapFontRegular18;
	public Stage stage;
	public Group group;

	public Sprite circuitSprite;
	public Sprite onSprite, offSprite, currentSprite, arrowSprite1, arrowSprite2;
	public Sprite conductorSprite1,conductorSprite2;
	public Music startMusic;

	/**
	 * Holds every texture made by loadTexture so that dispose can free each one; nothing else
	 * removes entries.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A 960x540 viewport centred on (480,270) puts world (0,0) at the bottom-left corner,
		// which all the fixed positions below assume.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("e8f5e9");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		// Tween.to on these classes needs their accessors registered first, so this block must
		// stay ahead of startTween.
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(
				LabelAccessor::new, Sprite.class, spriteAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
		Tween.registerAccessor(Group.class, groupAccessor);
		// The font must exist before the LabelStyle below is built from it.
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		circuitSprite = new Sprite(loadTexture("t2_01_01a"));
		// Subtracting half the width centres the sprite on x=480; for example, a 600-wide texture
		// is placed at x=180.
		circuitSprite.setPosition(480 - circuitSprite.getWidth() / 2, 30);
		arrowSprite1 = new Sprite(loadTexture("t2_01_01f"));
		arrowSprite1.setPosition(480 - arrowSprite1.getWidth() / 2 + 8, 22);
		// Both arrows, the "on" sprite and the current sprite start fully transparent, so only the
		// timeline can reveal them. offSprite starts visible.
		arrowSprite1.setAlpha(0);
		arrowSprite2 = new Sprite(loadTexture("t2_01_01e"));
		arrowSprite2.setPosition(480 - arrowSprite2.getWidth() / 2 + 8, 22);
		arrowSprite2.setAlpha(0);
		
		onSprite = new Sprite(loadTexture("t2_01_01c"));
		onSprite.setPosition(95, 191);
		onSprite.setAlpha(0);
		
		offSprite = new Sprite(loadTexture("t2_01_01b"));
		offSprite.setPosition(85, 200);
		
		currentSprite = new Sprite(loadTexture("t2_01_01d"));
		currentSprite.setPosition(480 - currentSprite.getWidth() / 2 - 10, 116);
		currentSprite.setAlpha(0);
		
		conductorSprite1 = new Sprite(loadTexture("t2_01_01g"));
		conductorSprite1.setPosition(777, 119);
		
		conductorSprite2 = new Sprite(loadTexture("t2_01_01h"));
		// Both conductor sprites share one position; render draws currentSprite and circuitSprite
		// between them, so they overlap them differently.
		conductorSprite2.setPosition(777, 119);
		
		group = new Group();
		group.setSize(260, 160);
		group.setPosition(260, 160);
		
		Image conductorSprite = new Image(loadTexture("t2_01_01zd"));
		group.addActor(conductorSprite);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.valueOf("263238"));
		Label label = new Label("When an electric current passes "
								 +"\nthrough a conductor, a magnetic field "
								 +"\nis generated around it.", labelStyle);
		label.setBounds(0, 0, 418, 168);
		label.setAlignment(Align.center);
		ViewHelper.setActorOriginFromHeight(group, 2, group, group.getWidth() / 2);
		group.addActor(conductorSprite);
		group.addActor(label);
		group.setScale(0.8f);
		// Group alpha multiplies into its children when the stage draws, so the image and label
		// also stay hidden until a tween raises it.
		group.getColor().a = 0;
		
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l13_2_01_01_a"));
		ResourceUtil.playMusic(startMusic,"cbse_g10_s02_l13_2_01_01_a");

		startTween();
		stage.addActor(group);
		// On screen destruction the music is stopped and the media player released. Freeing the
		// Music object itself is left to dispose.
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
	 * Fills the top 50-unit band (y 490 to 540) and a 1-unit line just below it. Blending is
	 * enabled first so that colours with alpha below 1 mix with the clear colour.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("795548"));
		shapeRenderer.rect(0, 490, 960, 50);
		shapeRenderer.setColor(Color.valueOf("8C938C"));
		shapeRenderer.rect(0, 489, 960, 1);
		shapeRenderer.end();
	}

	/**
	 * The generator is disposed right after producing the 18px font, which keeps its own texture.
	 * Linear filtering smooths the glyphs when they are scaled.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generatorRegular = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		parameter.size = 18;

		bitmapFontRegular18 = generatorRegular.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generatorRegular.dispose();
	}

	/**
	 * It creates a GL texture, so call it only on the render thread (here, from create).
	 */
	private Texture loadTexture(String file) {
		Texture tex = new Texture(ResourceUtil.getPngFileHandle(file));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(tex);
		return tex;

	}

	/**
	 * After a 1.5s delay, onSprite is tweened in parallel with a zero-duration tween that sets
	 * offSprite's value for the same tween type to 0, swapping them at once. After a 0.5s pause,
	 * currentSprite, arrowSprite1 and an instant arrowSprite2 step follow. Another 0.5s pause
	 * comes before the group tweens.
	 */
	private void startTween() {
		BaseTween sequence = Timeline.createSequence();
		sequence.delay(1.5f);
		Timeline tl = (Timeline) sequence;
		tl.beginParallel();
		ViewHelper.addTweenSingle(onSprite, 5, 0, 1, tl);
		Tween offTween = Tween.to(offSprite, 5, 0);
		offTween.target(0);
		tl.push(offTween);
		tl.end();
		tl.pushPause(0.5f);
		ViewHelper.addTweenSingleDelay(currentSprite, 5, 0, 1, tl, 1);
		ViewHelper.addTweenSingle(arrowSprite1, 5, 0, 1, tl);
		Tween arrowTween = Tween.to(arrowSprite2, 5, 0);
		arrowTween.target(1);
		tl.push(arrowTween);
		tl.pushPause(0.5f);
		tl.beginParallel();
		ViewHelper.addTweenSingle(group, 5, 0.5f, 1, tl);
		ViewHelper.addTweenPairAndComplete(group, 3, 0.5f, 1, 1, tl);
		
		// The timeline advances only through tweenManager.update in render, so it moves only while
		// frames are rendered.
		tl.start(tweenManager);
	}

	@Override
	public void render() {
		// Tweens are updated before drawing, so each frame shows the values for the current time.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);

		drawBg();
		batch.begin();
		bitmapFontRegular18.draw(batch, "Straight Conductor", 0, 520, 960,
				Align.center, false);
		
		// Later draws appear on top: arrowSprite1 sits beneath the circuit, arrowSprite2 above
		// every other sprite, and the stage drawn after batch.end covers them all.
		arrowSprite1.draw(batch);
		conductorSprite1.draw(batch);
		currentSprite.draw(batch);
		circuitSprite.draw(batch);
		conductorSprite2.draw(batch);
		
		offSprite.draw(batch);
		onSprite.draw(batch);
		arrowSprite2.draw(batch);
		batch.end();
		
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		// The flag is cleared before posting, so one request produces one screenshot. The capture
		// runs on the render thread before a later frame.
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
	 * Disposes each GL and audio resource created in create, then empties the texture list.
	 */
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
		loadedTextures.clear();
	}
}
