/*
 * Runs a libGDX zoom scene. create loads a background, a ball and three tiny images placed at the
 * camera centre, starts a voice-over and three staggered label timelines, and hands input to a
 * gesture detector only when the voice-over ends. Pinch gestures in CameraController change the
 * stage camera's zoom and, at fixed zoom thresholds, set the images' alpha and the shared
 * textDisplay field. render reads textDisplay to choose which label to draw over the background,
 * then draws the stage. The background and labels use a second camera that gestures never change,
 * so only stage actors appear to zoom.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc02;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class Screen2 implements ApplicationListener {

	public Texture bg, ball_texture;
	public SpriteBatch batch;
	public TextureRegion bgRegion;
	public Image ball;
	/**
	 * The stage camera, and the only camera whose zoom the gesture controller changes.
	 */
	public OrthographicCamera camera;
	/**
	 * Camera for the sprite batch; it is never zoomed, so the background and labels stay fixed
	 * while the stage zooms.
	 */
	public OrthographicCamera cameraBatch;
	public Stage stage;
	public CameraController controller;
	public GestureDetector gestureDetector;
	public TweenManager labelManager;
	public Label font1, font2, font3;
	public Skin skin;
	public Image algae, bacteria, virus;
	public Texture algae_texture, bacteria_texture, virus_texture;
	public Music mMusic;
	public Color batchColor;
	/**
	 * Selects the label drawn in render: 1, 2 and 3 pick font1, font2 and font3, and 0 draws
	 * nothing visible. Only the zoom handler writes it.
	 */
	public int textDisplay = 0;
	/**
	 * Set only when pause() stops a playing track, so resume() restarts only music that pause()
	 * itself halted.
	 */
	private boolean musicPaused = false;

	@Override
	public void create() {
		// Virtual world size. The camera is centred at (512, 275), half of each dimension, which
		// is where the three tiny images sit, so zooming in enlarges them in place.
		float w = 1024, h = 550;
		camera = new OrthographicCamera(w, h);

		camera.position.set(w * 0.5f, h * 0.5f, 0);
		float screen_ratio = 0.5f;
		cameraBatch = new OrthographicCamera(w, h);

		batch = ViewHelper.setVectorAndCreateBatch(
				cameraBatch.position, w * screen_ratio, h * screen_ratio, 0);

		stage = new Stage();
		stage.getViewport().setCamera(camera);

		controller = new CameraController();
		// The arguments are a tap square half-size of 20, a tap count interval of 0.5 s, a
		// long-press time of 2 s and a maximum fling delay of 0.15 s.
		gestureDetector = new GestureDetector(20, .5f, 2, 0.15f, controller);

		skin = new Skin(
				ResourceUtil
						.getStyleFileHandle("cbse_g08_s02_l02_t01_sc02uiskin"));
		skin.getFont("default-font").getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		labelManager = new TweenManager();
		SpriteAccessor labelAccessor = new SpriteAccessor();
		// Registered for Actor, so tweens on the Label fields, which are Actor subclasses, go
		// through this accessor.
		Tween.registerAccessor(Actor.class, labelAccessor);

		font1 = new Label("Algae", skin);
		font2 = new Label("Bacteria", skin);
		font3 = new Label("Virus", skin);

		// The labels are never added to the stage; render draws them itself, so these coordinates
		// are in the unzoomed batch camera's space.
		font1.setX(476.0f);
		font1.setY(100.0f);
		font2.setX(462.0f);
		font2.setY(100.0f);
		font3.setX(478.0f);
		font3.setY(100.0f);
		batch.dispose();
		batch = new SpriteBatch();
		bg = new Texture(ResourceUtil.getImageFileHandle("t01_bg"));
		bgRegion = new TextureRegion(bg);

		ball_texture = new Texture(ResourceUtil.getPngFileHandle("t01_sc02_ball"));
		algae_texture = new Texture(
				ResourceUtil.getPngFileHandle("t01_sc02_algae"));
		bacteria_texture = new Texture(
				ResourceUtil.getPngFileHandle("t01_sc02_bacteria_1"));
		virus_texture = new Texture(
				ResourceUtil.getPngFileHandle("t01_sc02_virus"));
		ball = new Image(ball_texture);
		algae = new Image(algae_texture);
		bacteria = new Image(bacteria_texture);
		virus = new Image(virus_texture);
		ball.setX(285.0f);
		ball.setY(40.0f);
		algae.setX(510.5f);
		algae.setY(274.1f);
		// Scales of 0.004 and 0.001 shrink these images almost to a point. For example, at zoom
		// 0.001 the stage camera shows an area only 1.024 units wide, about a thousandfold
		// magnification.
		algae.setScaleX(0.004f);
		algae.setScaleY(0.004f);
		bacteria.setScaleX(0.001f);
		bacteria.setScaleY(0.001f);
		bacteria.setX(511.2f);
		bacteria.setY(275.1f);
		virus.setScaleX(0.001f);
		virus.setScaleY(0.001f);
		virus.setX(511.9f);
		virus.setY(274.9f);

		// Three sequences of the same shape, delayed 9, 10 and 11 seconds, each run one label's
		// tweens on labelManager.
		final Timeline timeline = Timeline.createSequence();
		timeline.beginSequence();
		timeline.delay(9f);
		ViewHelper.addTweenSingle(font1, 4, 0.1f,
				0.0f, timeline);
		ViewHelper.addTweenSingle(font1, 3, 0.03f,
				480.0f, timeline);
		ViewHelper.addTweenSingleAndComplete(font1, 4,
				1f, 1.0f, timeline);
		timeline.start(labelManager);

		final Timeline timeline2 = Timeline.createSequence();
		timeline2.beginSequence();
		timeline2.delay(10f);
		ViewHelper.addTweenSingle(font2, 4, 0.1f,
				0.0f, timeline2);
		ViewHelper.addTweenSingle(font2, 3, 0.03f,
				480.0f, timeline2);
		ViewHelper.addTweenSingleAndComplete(font2, 4,
				1f, 1.0f, timeline2);
		timeline2.start(labelManager);

		final Timeline timeline3 = Timeline.createSequence();
		timeline3.beginSequence();
		timeline3.delay(11f);
		ViewHelper.addTweenSingle(font3, 4, 0.1f,
				0.0f, timeline3);
		ViewHelper.addTweenSingle(font3, 3, 0.03f,
				480.0f, timeline3);
		ViewHelper.addTweenSingleAndComplete(font3, 4,
				1f, 1.0f, timeline3);
		timeline3.start(labelManager);

		// Only the images join the stage, so only they are drawn through the zoomed camera.
		stage.addActor(ball);
		stage.addActor(algae);
		stage.addActor(bacteria);
		stage.addActor(virus);

		ResourceUtil.forceGcAndNotify();

		// This must run before the listener is attached, because it is what creates mMusic.
		wellDoneSound("cbse_g08_s02_l02_t01_sc02_vo");

		// gestures are enabled only once the voice-over has finished
		mMusic.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music aMusic) {
				Gdx.input.setInputProcessor(gestureDetector);

			}
		});
	}

	@Override
	public void dispose() {
		batch.dispose();
		bg.dispose();
		skin.dispose();
		ball_texture.dispose();
		algae_texture.dispose();
		bacteria_texture.dispose();
		virus_texture.dispose();
		stage.dispose();
		if (mMusic != null) {
			mMusic.dispose();
		}

	}

	@Override
	public void pause() {
		// Holds the track so resume can carry on from the same point.
		if (mMusic != null && mMusic.isPlaying()) {
			mMusic.pause();
			musicPaused = true;
		}
	}

	@Override
	public void render() {
		camera.update();
		cameraBatch.update();
		batch.setProjectionMatrix(cameraBatch.combined);
		stage.act(Gdx.graphics.getDeltaTime());

		batch.begin();
		// The batch keeps its current tint, but alpha is forced to 1 so the background is drawn
		// opaque.
		this.batchColor = batch.getColor();

		batch.setColor(batchColor.r, batchColor.g, batchColor.b, 1f);
		batch.draw(bgRegion, 0f, 0f);
		// Label.draw multiplies its colour alpha by the value passed, so case 0 draws font1 fully
		// transparent.
		if (textDisplay == 1) {
			font1.draw(batch, 1f);
		} else if (textDisplay == 2) {

			font2.draw(batch, 1f);
		} else if (textDisplay == 3) {
			font3.draw(batch, 1f);
		} else if (textDisplay == 0) {
			font1.draw(batch, 0f);
		}

		batch.end();
		// The stage uses its own batch, so it is drawn only after this batch has ended; the images
		// therefore appear above the background.
		stage.draw();

		if (ResourceUtil.speechEnabled) {

			// The flag is cleared first so only one capture is queued. postRunnable runs the
			// capture on the render thread before the next frame and stores the bitmap in
			// ResourceUtil.cachedBitmap.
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
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {
		// The flag is cleared afterwards whether or not the music restarted.
		if (mMusic != null && musicPaused) {
			mMusic.play();
		}
		musicPaused = false;
	}

	class CameraController implements GestureDetector.GestureListener {
		public float velX, velY;
		public boolean flinging = false;
		public float initialScale = 1;

		@Override
		public boolean tap(float x, float y, int count, int button) {
			// Only logs the tap position and count, and returns false so the tap is left
			// unhandled.
			ViewHelper.appendIntAndLog(new StringBuilder().append(
					"tap at ").append(x).append(", ").append(y)
					.append(", count: "), count, Gdx.app, "GestureDetectorTest");

			return false;
		}

		@Override
		public boolean longPress(float x, float y) {
			Gdx.app.log("GestureDetectorTest", "long press at " + x + ", " + y);
			return false;
		}

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			flinging = true;
			// Stores the velocity scaled by half the current zoom; for example, zoom 0.5 and 1000
			// px/s give 250. Returns false.
			velX = camera.zoom * velocityX * 0.5f;
			velY = camera.zoom * velocityY * 0.5f;

			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {

			return false;
		}

		@Override
		public boolean panStop(float x, float y, int pointer, int button) {
			return false;
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			// ratio falls below 1 when the fingers spread. For example, with initialScale 1 and
			// the distance going from 100 to 200, ratio is 0.5 and zoom becomes 0.5. Zooming in is
			// allowed only while zoom is above 0.0005675703, and zooming out only while it is at
			// most 1, both tested on the value before it is replaced.
			float ratio = initialDistance / distance;
			if (camera.zoom > 0.0005675703 && initialDistance < distance) {
				camera.zoom = initialScale * ratio;
			} else if (initialDistance > distance && camera.zoom <= 1.0f) {

				camera.zoom = initialScale * ratio;

			}

			System.out.println("camera.zoom" + camera.zoom);

			// fade the ball, algae and bacteria and switch the label as the camera zooms in
			if (camera.zoom <= 0.7929835) {
				ball.setColor(1.0f, 1.0f, 1.0f, 0.5f);
				if (camera.zoom <= 0.15656589) {
					ball.setColor(1.0f, 1.0f, 1.0f, 0.2f);
				}

				// The tests run in order and later matches overwrite earlier ones. At zoom 0.05
				// the first sets textDisplay to 0 and the next sets it to 1, so it ends at 1.
				if (camera.zoom >= 0.02587612) {
					textDisplay = 0;

				}
				if (camera.zoom <= 0.07778433) {
					textDisplay = 1;

				}
				if (camera.zoom <= 0.0031599842) {
					textDisplay = 2;
					bacteria.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}
				// The else pairs only with this test: above 0.0015053753 bacteria is opaque, and
				// at or below it bacteria is half transparent.
				if (camera.zoom <= 0.0015053753) {
					textDisplay = 3;
					bacteria.setColor(1.0f, 1.0f, 1.0f, 0.5f);
				}

				else {
					bacteria.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}

				// Algae fades in steps, each lower threshold overwriting the last. For example,
				// zoom 0.002 passes every test down to 0.0021332246, leaving algae at alpha 0.3
				// and the ball at 0.
				if (camera.zoom <= 0.0031599842) {
					algae.setColor(1.0f, 1.0f, 1.0f, 0.9f);
					ball.setColor(1.0f, 1.0f, 1.0f, 0.1f);
					if (camera.zoom <= 0.0031505588) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.85f);
						ball.setColor(1.0f, 1.0f, 1.0f, 0.0f);
					}
					if (camera.zoom <= 0.0030961188) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.6f);

					}
					if (camera.zoom <= 0.0030374562) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.4f);

					}

					if (camera.zoom <= 0.0021332246) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.3f);

					}
					if (camera.zoom <= 0.0019332246) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.2f);

					}
					if (camera.zoom <= 0.0017217174) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.1f);

					}
					if (camera.zoom <= 0.0016245944) {
						algae.setColor(1.0f, 1.0f, 1.0f, 0.0f);

					}

				} else {
					algae.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				}

			}

			else {
				// Above 0.7929835 the ball is fully opaque, while algae and bacteria keep whatever
				// alpha they last received.
				ball.setColor(1.0f, 1.0f, 1.0f, 1.0f);

			}

			// Returning true marks the zoom event as handled.
			return true;
		}

		@Override
		public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
				Vector2 pointer1, Vector2 pointer2) {
			return false;
		}

		@Override
		public void pinchStop() {
		}

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			// Each new touch ends any fling and records the current zoom as the base that zoom()
			// multiplies by ratio, so every pinch scales from where the last one stopped.
			flinging = false;
			initialScale = camera.zoom;
			return false;
		}

	}

	public void wellDoneSound(String filename) {
		// Releases any earlier track before loading, so repeated calls leave at most one Music
		// instance open.
		if (mMusic != null) {
			mMusic.pause();
			mMusic.stop();
			mMusic.dispose();
			mMusic = null;
			System.gc();
		}
		mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(filename));

		// Volume is set to half, and starting playback is left to ResourceUtil.playMusic.
		mMusic.setVolume(0.5f);
		ResourceUtil.playMusic(mMusic, filename);

	}

}
