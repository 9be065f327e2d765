/*
 * Runs a libGDX guitar-string scene. The user selects a short or long string, then plucks it with
 * one of two buttons, which plays a frame animation and one guitar sample at a matching volume and
 * pitch. create() builds the scene and starts the first narration; when it ends, the guitar slides
 * into place and the second narration plays. The guitar tween's completion runs showButton to
 * animate the controls in, and only the second narration's end makes the four buttons touchable.
 * Button listeners write the shared currentValue, isLong and deltaTime fields, which render()
 * reads every frame to choose between a still string sprite and one of four animations.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l13.t02.sc05;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Guitar implements ApplicationListener {
	/**
	 * Static, so it is shared by every Guitar instance; render() advances it, and every timeline
	 * in this class is started on it.
	 */
	public static TweenManager tweenManager = new TweenManager();

	public Stage stage;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public ImageButton pluckSoftBtnImage;
	public ImageButton pluckHardBtnImage;
	public ImageButton shortBtnImage;
	public ImageButton longBtnImage;

	/**
	 * render picks long* animations when isLong is false and short* when it is true, hard for
	 * currentValue 1 and soft for 2.
	 */
	public Animation<TextureRegion> shortHardAnimation;
	public Animation<TextureRegion> shortSoftAnimation;
	public Animation<TextureRegion> longHardAnimation;
	public Animation<TextureRegion> longSoftAnimation;
	public Texture textureBg;

	/**
	 * Seconds into the current pluck animation; each pluck button resets it to 0, and it only
	 * grows while render draws an animation branch.
	 */
	public float deltaTime;
	public Sound clickSound;
	public Sound guitarSound;
	public Sprite lengthSprite;
	public Sprite lengthBarSprite;
	public Sprite pluckSoftTxtSprite;
	public Sprite shortTxtSprite;
	public Sprite longTxtSprite;
	public Sprite guitarSprite;
	public Sprite pluckHardTxtSprite;

	/**
	 * 0 means no pluck, so render draws a still string and playGuitarSoun plays nothing;
	 * pluckHardBtnImage sets 1 and pluckSoftBtnImage sets 2.
	 */
	public int currentValue = 0;
	/**
	 * Set true by shortBtnImage and false by longBtnImage; true selects the short-string
	 * animations and the higher pitch 2f instead of 1.4f.
	 */
	public boolean isLong = false;
	public Sprite longStringSprite;
	public Sprite shortStringSprite;
	/**
	 * Narration tracks, chained by completion listeners set in loadAudio.
	 */
	public static Music firstMusic;
	public static Music secondMusic;
	private TextureAtlas textureAtlas;

	@Override
	public void create() {
		// The camera views 1024x550 world units, slightly more than the 960x540 background drawn
		// at the origin.
		camera = new OrthographicCamera(1024, 550);
		// 960/2 and 540/2 (480 and 270) are half the background size, passed with the camera
		// position to ViewHelper, which returns the batch.
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 960 / 2,
				540 / 2, 0);
		stage = new Stage();
		stage.getViewport().setCamera(camera);

		// Solid background texture owned by this class and released in dispose().
		textureBg = createPixmap(960, 540, Color.valueOf("19B697"));

		this.lengthSprite = new Sprite(createPixmap(356, 90,
				Color.valueOf("0C5B4B")));
		this.lengthSprite.setPosition(302, 50);
		ViewHelper.setSpriteOriginFromHeight(this.lengthSprite, 2,
				this.lengthSprite, this.lengthSprite.getWidth() / 2);

		// Horizontal scale 0 gives the panel no visible width until showButton tweens it toward
		// (1, 1); at full scale it spans x 302 to 658 (302 + 356).
		this.lengthSprite.setScale(0, 1);

		this.lengthBarSprite = new Sprite(createPixmap(169, 5,
				Color.valueOf("F8C88A")));
		ViewHelper.setSpriteOriginFromHeight(this.lengthBarSprite, 2,
				this.lengthBarSprite, this.lengthBarSprite.getWidth() / 2);

		this.lengthBarSprite.setPosition(394, 93);
		// Like lengthSprite, the 169x5 bar starts collapsed and is widened by showButton.
		this.lengthBarSprite.setScale(0, 1);

		camera.update();
		// Accessors must be registered before any Tween targets a Sprite or ImageButton; otherwise
		// the tween engine cannot read or write their values.
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(ImageButton.class, new ImageButtonAccessor());

		try {

			// Every sprite, button image and animation frame below comes from this one atlas,
			// which dispose() releases.
			textureAtlas=new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l13_sound"));
			this.pluckSoftTxtSprite = textureAtlas.createSprite("t2_05", 11);
			this.pluckSoftTxtSprite.setPosition(390, 20);
			// Captions start fully transparent and are faded in by showButton.
			this.pluckSoftTxtSprite.setAlpha(0);

			this.shortTxtSprite = textureAtlas.createSprite("t2_05", 12);
			this.shortTxtSprite.setPosition(358, 20);
			this.shortTxtSprite.setAlpha(0);

			this.longTxtSprite = textureAtlas.createSprite("t2_05", 13);
			this.longTxtSprite.setPosition(563, 20);
			this.longTxtSprite.setAlpha(0);

			this.pluckHardTxtSprite = textureAtlas.createSprite("t2_05", 14);
			this.pluckHardTxtSprite.setPosition(482, 20);
			this.pluckHardTxtSprite.setAlpha(0);
			this.guitarSprite = textureAtlas.createSprite("t2_05", 1);
			// The guitar starts at y 122 and the long string at y 226; startGuiterTween moves them
			// to 198 and 302, both up by 76, so the string keeps its place on the guitar.
			this.guitarSprite.setPosition(90, 122);

			// Frame 1 of the same series longHardAnimation uses, so a hard pluck starts from the
			// picture already shown.
			this.longStringSprite = textureAtlas.createSprite("t2_05_02", 1);
			this.longStringSprite.setPosition(152, 226);

			this.shortStringSprite = textureAtlas.createSprite("t2_05_05", 1);
			// Frame 1 of the shortHardAnimation series, already placed at (152, 302), where render
			// draws every animation frame.
			this.shortStringSprite.setPosition(152, 302);

			// Region indexes run 1 to 42 (j + 1). At 0.0417 s per frame a long pluck lasts about
			// 42 × 0.0417 ≈ 1.75 s, after which getKeyFrame with looping off holds the last frame.
			int STRING_FRAMES = 42;
			TextureRegion[] strhardFrames = new TextureRegion[STRING_FRAMES];
			int index = 0;
			for (int j = 0; j < strhardFrames.length; j++) {
				strhardFrames[index++] = textureAtlas.findRegion("t2_05_02",
						j + 1);
			}

			this.longHardAnimation = new Animation<TextureRegion>(0.0417f,
					strhardFrames);

			TextureRegion[] strsoftFrames = new TextureRegion[STRING_FRAMES];
			index = 0;
			for (int j = 0; j < strsoftFrames.length; j++) {
				strsoftFrames[index++] = textureAtlas.findRegion("t2_05_01",
						j + 1);
			}
			this.longSoftAnimation = new Animation<TextureRegion>(0.0417f,
					strsoftFrames);

			// The short-string series have 46 frames, about 46 × 0.0417 ≈ 1.92 s per pluck.
			int SHORT_STRING_FRAMES = 46;
			TextureRegion[] shortstrhardFrames = new TextureRegion[SHORT_STRING_FRAMES];
			index = 0;
			for (int j = 0; j < shortstrhardFrames.length; j++) {
				shortstrhardFrames[index++] = textureAtlas.findRegion(
						"t2_05_05", j + 1);
			}

			this.shortHardAnimation = new Animation<TextureRegion>(0.0417f,
					shortstrhardFrames);

			TextureRegion[] shortstrsoftFrames = new TextureRegion[SHORT_STRING_FRAMES];
			index = 0;
			for (int j = 0; j < shortstrsoftFrames.length; j++) {
				shortstrsoftFrames[index++] = textureAtlas.findRegion(
						"t2_05_04", j + 1);
			}
			this.shortSoftAnimation = new Animation<TextureRegion>(0.0417f,
					shortstrsoftFrames);

			Sprite defbtn = textureAtlas.createSprite("t2_05", 2);

			Sprite prsbtn = textureAtlas.createSprite("t2_05", 8);

			Sprite defbtn2 = textureAtlas.createSprite("t2_05", 3);

			Sprite prsbtn2 = textureAtlas.createSprite("t2_05", 9);

			TextureRegionDrawable defButtonDrawable = new TextureRegionDrawable(
					defbtn);
			TextureRegionDrawable cliButtonDrawable = new TextureRegionDrawable(
					prsbtn);
			// Only up and down images, so the pluck buttons show no checked state.
			this.pluckSoftBtnImage = new ImageButton(defButtonDrawable,
					cliButtonDrawable);
			this.pluckSoftBtnImage.setOrigin(pluckSoftBtnImage.getWidth() / 2,
					pluckSoftBtnImage.getHeight() / 2);

			// Starts at y -110; showButton slides it up to y 50.
			this.pluckSoftBtnImage.setPosition(390, -110);

			TextureRegionDrawable defButtonDrawable2 = new TextureRegionDrawable(
					defbtn2);
			TextureRegionDrawable cliButtonDrawable2 = new TextureRegionDrawable(
					prsbtn2);
			this.pluckHardBtnImage = new ImageButton(defButtonDrawable2,
					cliButtonDrawable2);
			this.pluckHardBtnImage.setPosition(481, -110);

			TextureRegionDrawable defshortButtonDrawable = new TextureRegionDrawable(
					textureAtlas.createSprite("t2_05", 5));
			TextureRegionDrawable cliShortButtonDrawable = new TextureRegionDrawable(
					textureAtlas.createSprite("t2_05", 10));
			TextureRegionDrawable oriShortButtonDrawable = new TextureRegionDrawable(
					textureAtlas.createSprite("t2_05", 4));
			// The third drawable is the checked image, shown while this button is the selected one
			// in the ButtonGroup below.
			this.shortBtnImage = new ImageButton(defshortButtonDrawable,
					cliShortButtonDrawable, oriShortButtonDrawable);

			this.shortBtnImage.setPosition(358, 74);

			TextureRegionDrawable defLongButtonDrawable = new TextureRegionDrawable(
					textureAtlas.createSprite("t2_05", 5));
			TextureRegionDrawable cliLongButtonDrawable = new TextureRegionDrawable(
					textureAtlas.createSprite("t2_05", 10));
			TextureRegionDrawable oriLongButtonDrawable = new TextureRegionDrawable(
					textureAtlas.createSprite("t2_05", 4));
			this.longBtnImage = new ImageButton(defLongButtonDrawable,
					cliLongButtonDrawable, oriLongButtonDrawable);

			this.longBtnImage.setPosition(563, 74);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Grouping makes the two length buttons mutually exclusive, so only one shows as checked
		// at a time.
		ButtonGroup btngrp = new ButtonGroup();
		btngrp.add(this.longBtnImage);
		btngrp.add(this.shortBtnImage);

		// All four buttons start untouchable; only secondMusic's completion listener enables them,
		// so no input reaches them during narration.
		this.pluckSoftBtnImage.setTouchable(Touchable.disabled);
		this.pluckSoftBtnImage.addListener(new InputListener() {
			// touchDown must return true for scene2d to deliver the touchUp that follows.
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// State is set before playGuitarSoun reads it, and zeroing deltaTime restarts the
				// chosen animation at its first frame.
				currentValue = 2;
				deltaTime = 0;
				playGuitarSoun();

			}
		});
		this.pluckHardBtnImage.setTouchable(Touchable.disabled);
		this.pluckHardBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				currentValue = 1;
				deltaTime = 0;
				playGuitarSoun();

			}
		});
		this.shortBtnImage.setTouchable(Touchable.disabled);
		this.shortBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// isLong true selects the short-string assets; currentValue 0 returns render to
				// the still string of that length until the next pluck.
				isLong = true;
				currentValue = 0;
				Gdx.input.vibrate(100);
			}
		});
		this.longBtnImage.setTouchable(Touchable.disabled);
		this.longBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// isLong false selects the long-string assets and, with currentValue 0, the still
				// long string.
				isLong = false;
				 currentValue = 0;
				Gdx.input.vibrate(100);
			}
		});

		stage.addActor(this.pluckSoftBtnImage);
		stage.addActor(this.pluckHardBtnImage);
		stage.addActor(this.shortBtnImage);
		stage.addActor(this.longBtnImage);

		// The stage must receive input for the button listeners above to fire.
		Gdx.input.setInputProcessor(stage);
		loadAudio();
		// Zero-duration type 5 tweens to 0 on both length buttons; showButton later tweens the
		// same type to 1 to reveal them.
		Timeline tl = Timeline.createParallel();
		ViewHelper.addTweenSingle(this.longBtnImage,
				5, 0, 0, tl);
		ViewHelper.addTweenSingle(this.shortBtnImage,
				5, 0, 0, tl);

		tl.start(tweenManager);
		
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * Fills a texture of the given size with one color. The caller owns the returned texture;
	 * dispose() releases the three that create makes.
	 */
	public static Texture createPixmap(int width, int height, Color color) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color);
		pixmap.fillRectangle(0, 0, width, height);

		return ViewHelper.createTextureAndDispose(pixmap);
	}

	private void loadAudio() {
		firstMusic = Gdx.audio
				.newMusic(ResourceUtil
						.getAudioFileHandle("cbse_g08_s02_l13_t02_sc05a"));
		// The first narration starts as soon as it is loaded; its completion listener below starts
		// secondMusic.
		ResourceUtil.playMusic(firstMusic,"cbse_g08_s02_l13_t02_sc05a");
		
		secondMusic = Gdx.audio
				.newMusic(ResourceUtil
						.getAudioFileHandle("cbse_g08_s02_l13_t02_sc05b"));
		
		firstMusic.setOnCompletionListener(new Music.OnCompletionListener() {


			@Override
			public void onCompletion(Music music) {
				// The guitar tween starts together with the second narration, so the controls
				// animate in during that narration.
				startGuiterTween();
				ResourceUtil.playMusic(secondMusic,"cbse_g08_s02_l13_t02_sc05b");
				
				
			}
		});
		secondMusic.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {
				pluckSoftBtnImage.setTouchable(Touchable.enabled);
				pluckHardBtnImage.setTouchable(Touchable.enabled);
				shortBtnImage.setTouchable(Touchable.enabled);
				longBtnImage.setTouchable(Touchable.enabled);
				
			}

		});
		this.clickSound = Gdx.audio.newSound(Gdx.files
				.internal("sfx/btn_click.ogg"));
		// One sample serves every pluck; playGuitarSoun only varies its volume and pitch.
		this.guitarSound = Gdx.audio
				.newSound(ResourceUtil
						.getAudioFileHandle("cbse_g08_s02_l13_t02_sc05_guitar"));
	}

	/**
	 * After a 2.2 s delay, the guitar and long string move together in 0.3 s (type 1) to their
	 * final positions; the completion callback then runs showButton.
	 */
	private void startGuiterTween() {

		TweenCallback showButton = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				showButton();
			}
		};

		BaseTween delayed = Timeline.createParallel();
		delayed.delay(2.2f);
		Timeline tl = (Timeline) delayed;
		// Adding both guitar and string
		ViewHelper.addTweenPairOnly(this.guitarSprite,
				1, 0.3f, 90, 198, tl);
		ViewHelper.addTweenPairOnly(this.longStringSprite,
				1, 0.3f, 152, 302, tl);

		// The callback fires on timeline completion, so the controls appear only after the guitar
		// has settled.
		tl.setCallback(showButton);
		tl.start(tweenManager);
	}

	/**
	 * Each pluck button rises to y 50 in 0.3 s and its caption fades in. After a 1.7 s pause, one
	 * parallel block widens the length panel and bar, spreads the pluck buttons and captions
	 * outward, and fades in the length buttons and their captions.
	 */
	private void showButton() {
		Timeline tl = Timeline.createSequence();
		Tween softBtnTween = Tween.to(this.pluckSoftBtnImage, 1, 0.3f);
		softBtnTween.ease(Quad.OUT);
		softBtnTween.target(390f, 50f);
		tl.push(softBtnTween);
		ViewHelper.addTweenSingleDelay(this.pluckSoftTxtSprite,
				5, 0.1f, 1, tl, 0.3f);

		Tween hardBtnTween = Tween.to(this.pluckHardBtnImage, 1, 0.3f);
		hardBtnTween.ease(Quad.OUT);
		hardBtnTween.target(481f, 50f);
		tl.push(hardBtnTween);
		Tween hardTxtTween = Tween.to(this.pluckHardTxtSprite, 5, 0.1f);
		hardTxtTween.target(1f);
		tl.push(hardTxtTween);

		tl.pushPause(1.7f);
		// After the pause, every tween pushed next starts at the same moment.
		tl.beginParallel();
		ViewHelper.addTweenPairOnly(this.lengthSprite,
				3, 0.3f, 1, 1, tl);

		ViewHelper.addTweenPairOnly(this.pluckSoftBtnImage,
				1, 0.3f, 212, 50, tl);
		// x 658 is the right edge of the widened lengthSprite (302 + 356); the soft button goes to
		// 212, which is 90 left of the panel's left edge at 302.
		ViewHelper.addTweenPairOnly(this.pluckHardBtnImage,
				1, 0.3f, 658, 50, tl);
		ViewHelper.addTweenPairOnly(this.pluckSoftTxtSprite,
				1, 0.3f, 212, 20, tl);
		ViewHelper.addTweenPairCompleteEnd(this.pluckHardTxtSprite,
				1, 0.3f, 658, 20, tl);
		ViewHelper.addTweenPairOnly(this.lengthBarSprite,
				3, 0.05f, 1, 1, tl);

		ViewHelper.addTweenSingle(this.longBtnImage,
				5, 0.05f, 1, tl);
		ViewHelper.addTweenSingle(this.shortBtnImage,
				5, 0.05f, 1, tl);
		ViewHelper.addTweenSingle(this.shortTxtSprite,
				5, 0.05f, 1, tl);
		ViewHelper.addTweenSingleAndComplete(this.longTxtSprite,
				5, 0.05f, 1, tl);

		tl.start(tweenManager);
	}

	@Override
	public void dispose() {
		this.batch.dispose();
		this.stage.dispose();
		// The atlas stays null if creating it threw in create().
		if (this.textureAtlas != null) {
			this.textureAtlas.dispose();
		}
		firstMusic.dispose();
		secondMusic.dispose();
		this.clickSound.dispose();
		this.guitarSound.dispose();
		this.textureBg.dispose();
		// These pixmap-made textures are not part of the atlas, so they are released separately.
		this.lengthSprite.getTexture().dispose();
		this.lengthBarSprite.getTexture().dispose();
	}

	@Override
	public void render() {
		// Tweens advance before drawing, so sprites show this frame's values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		this.batch.begin();
		// Draw order sets the layering: background, length panel, guitar, bar, string, then
		// captions. The stage and its buttons are drawn last, on top.
		this.batch.draw(this.textureBg, 0f, 0f);
		this.lengthSprite.draw(this.batch);
		this.guitarSprite.draw(this.batch);
		this.lengthBarSprite.draw(this.batch);

		// For example, pressing shortBtnImage and then the soft button gives currentValue 2 and
		// isLong true, so shortSoftAnimation plays from deltaTime 0. currentValue 0 with isLong
		// true falls through to the final else and draws the still short string.
		if (currentValue == 0 && !isLong) {
			this.longStringSprite.draw(this.batch);
		} else if (currentValue == 1 && !isLong) {
			// deltaTime only grows in the animation branches, so it measures time since the last
			// pluck.
			deltaTime += Gdx.graphics.getDeltaTime();
			this.batch.draw(this.longHardAnimation.getKeyFrame(deltaTime,
					false), 152, 302);
		} else if (currentValue == 2 && !isLong) {
			deltaTime += Gdx.graphics.getDeltaTime();
			this.batch.draw(
					this.longSoftAnimation.getKeyFrame(deltaTime, false), 152,
					302);
		} else if (currentValue == 1 && isLong) {
			deltaTime += Gdx.graphics.getDeltaTime();
			this.batch.draw(
					this.shortHardAnimation.getKeyFrame(deltaTime, false), 152,
					302);
		} else if (currentValue == 2 && isLong) {
			deltaTime += Gdx.graphics.getDeltaTime();
			this.batch.draw(
					this.shortSoftAnimation.getKeyFrame(deltaTime, false), 152,
					302);
		} else {
			this.shortStringSprite.draw(this.batch);
		}

		this.pluckSoftTxtSprite.draw(this.batch);
		this.shortTxtSprite.draw(this.batch);
		this.longTxtSprite.draw(this.batch);
		this.pluckHardTxtSprite.draw(this.batch);
		this.batch.end();

		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// The flag is cleared before posting, so each request posts exactly one capture;
		// postRunnable moves the capture out of this render call onto the libGDX thread, and its
		// result is stored in ResourceUtil.cachedBitmap.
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

	/**
	 * Nothing happens on resize, pause or resume; the camera keeps its fixed 1024x550 size.
	 */
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Plays the sample at volume 1 for hard (currentValue 1) or 0.4 for soft (2), and at pitch 1.4
	 * for the long string or 2 for the short one, centered with pan 0. For example, a hard pluck
	 * on the short string gives play(1, 2f, 0); currentValue 0 plays nothing.
	 */
	private void playGuitarSoun() {

		if (this.currentValue == 1 && !isLong) {
			guitarSound.play(1, 1.4f, 0);
		} else if (this.currentValue == 2 && !isLong) {
			guitarSound.play(0.4f, 1.4f, 0);
		} else if (this.currentValue == 1 && isLong) {
			guitarSound.play(1, 2f, 0);
		} else if (this.currentValue == 2 && isLong) {
			guitarSound.play(0.4f, 2f, 0);
		}

	}

}
