package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import aurelienribon.tweenengine.Tween;

import app.accessors.SpriteAccessor;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;

/**
 * The Class Game.
 * 
 * @param <T>
 *            the generic type
 */
public abstract class Game<T extends Game<T>> implements
		ApplicationListener {
	/**
	 * Routes libGDX gesture callbacks to the current screen. The screen field is read at call
	 * time, so a screen swap affects the very next event. Long press, pan stop, pinch and zoom
	 * return false, so the detector treats them as unhandled.
	 */
	class GestureCustom implements GestureDetector.GestureListener {

		@Override
		public boolean fling(float velocityX, float velocityY, int button) {
			return screen.fling(velocityX, velocityY, button);
		}

		@Override
		public boolean longPress(float x, float y) {

			return false;
		}

		@Override
		public boolean pan(float x, float y, float deltaX, float deltaY) {
			// A pan reaches the screen as touchDragged, with the per-event deltas passed through
			// unchanged.
			return screen.touchDragged(x, y, deltaX, deltaY);
		}

		@Override
		public boolean panStop(float x, float y, int pointer, int button) {
			return false;
		}

		@Override
		public boolean pinch(Vector2 initialFirstPointer,
				Vector2 initialSecondPointer, Vector2 firstPointer,
				Vector2 secondPointer) {
			return false;
		}

		@Override
		public void pinchStop() {

		}

		@Override
		public boolean tap(float x, float y, int count, int button) {
			return screen.onClick(x, y, count, button);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer, int button) {
			return screen.touchDown(x, y, pointer, button);
		}

		@Override
		public boolean zoom(float initialDistance, float distance) {
			return false;
		}
	}

	/** Resolution. */
	public static Resolution bestResolution;

	public static float SCREEN_HEIGHT;

	public static float SCREEN_WIDTH;

	/** The batch. */
	public SpriteBatch batch;

	/** The fps logger. */
	public FPSLogger fpsLogger;

	/** The game preferance. */
	public Preferences gamePreferance;

	/**
	 * Set once in create() from the abstract isLandScape().
	 */
	public boolean isLandScape;

	/** The render fps. */
	public boolean renderFPS;

	/** The resolver. */
	public ResolutionFileResolver resolver;

	/** The screen. */
	public Screen<T> screen;

	/** The shape renderer. */
	public ShapeRenderer shapeRenderer;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#create()
	 */
	@Override
	public void create() {
		
		Gdx.input.setInputProcessor(getInputProcessor());

		// register the sprite accessor and set the attribute limit
		SpriteAccessor accessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, accessor);
		Tween.setCombinedAttributesLimit(100);

		isLandScape = isLandScape();

		// The batch, the resolution resolver and the preferences are all set before
		// getStartScreen(). The start screen's loading code reads getResolver() and
		// getBestResolution().
		batch = new SpriteBatch();

		calculateResolution();
		// Preferences are named after the simple class name. For example, "a.b.MyGame" gives
		// "MyGame". With no dot, lastIndexOf gives -1, so the substring starts at 0 and the whole
		// name is used.
		gamePreferance = Gdx.app.getPreferences(getClass().getName().substring(
				getClass().getName().lastIndexOf('.') + 1));

		screen = getStartScreen();
	}

	/**
	 * Calculate resolution.
	 */
	private void calculateResolution() {
		// One array feeds both the resolver and choose(), so loaded files and bestResolution
		// match.
		Resolution[] resolutions = getResolutions();
		resolver = new ResolutionFileResolver(new InternalFileHandleResolver(),
				resolutions);
		// This is a static field shared by every Game instance; the last create() wins.
		bestResolution = ResolutionFileResolver.choose(resolutions);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#dispose()
	 */
	@Override
	public void dispose() {
		screen.dispose();
		batch.dispose();
		if (shapeRenderer != null)
			shapeRenderer.dispose();
	}

	/**
	 * Gets the best resolution.
	 * 
	 * @return the best resolution
	 */
	public Resolution getBestResolution() {
		// Valid only after create(). Before that, bestResolution is still null.
		System.out.println("Game->getBestResolution height "
				+ bestResolution.portraitHeight);
		System.out.println("Game->getBestResolution width "
				+ bestResolution.portraitWidth);
		return Game.bestResolution;
	}

	/**
	 * Gets the current screen.
	 * 
	 * @return the current screen
	 */
	public Screen<T> getCurrentScreen() {
		return screen;
	}

	public InputProcessor getInputProcessor() {
		// The detector subclass also handles keys and touch-up. BACK and DEL both trigger
		// onBackKeyPressed, and false is returned, so the key event is not consumed.
		GestureDetector multiplexer = new GestureDetector(
				new GestureCustom()) {
			@Override
			public boolean keyDown(int keycode) {
				if (keycode == Keys.BACK || keycode == Keys.DEL) {
					screen.onBackKeyPressed();
				}
				return false;
			}

			@Override
			public boolean touchUp(float x, float y, int pointer, int button) {
				// The screen gets a plain touchUp only when the gesture detector did not take the
				// release. A release already used by a gesture is not delivered twice.
				if (!super.touchUp(x, y, pointer, button))
					return screen.touchUp(x, y, pointer, button);
				return false;
			}
		};
		return multiplexer;
	}

	/**
	 * Gets the preferance.
	 * 
	 * @return the preferance
	 */
	public Preferences getPreferance() {
		return gamePreferance;
	}

	/**
	 * Gets the resolutions.
	 * 
	 * @return the resolutions
	 */
	public abstract Resolution[] getResolutions();

	/**
	 * Gets the resolver.
	 * 
	 * @return the resolver
	 */
	public ResolutionFileResolver getResolver() {
		return this.resolver;
	}

	/**
	 * Gets the screen.
	 * 
	 * @return the screen
	 */
	public Screen<T> getScreen() {
		return screen;
	}

	/**
	 * Gets the shape renderer.
	 * 
	 * @return the shape renderer
	 */
	public ShapeRenderer getShapeRenderer() {
		// Created on first request, so a game that never draws shapes never allocates one.
		if (shapeRenderer == null) {
			shapeRenderer = new ShapeRenderer();
		}
		return shapeRenderer;
	}

	/**
	 * Gets the sprite batch.
	 * 
	 * @return the sprite batch
	 */
	public SpriteBatch getSpriteBatch() {
		return batch;
	}

	/**
	 * Gets the start screen.
	 * 
	 * @return the start screen
	 */
	public abstract Screen<T> getStartScreen();

	/**
	 * Checks if is land scape.
	 * 
	 * @return true, if is land scape
	 */
	public abstract boolean isLandScape();

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#pause()
	 */
	@Override
	public void pause() {
		screen.pause();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#render()
	 */
	@Override
	public void render() {
		Graphics g = Gdx.graphics;

		// The frame is cleared to opaque black before the screen draws.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		float deltaTime = g.getDeltaTime();
		// update runs before render with the same delta, so each frame draws post-update state. If
		// update switches screens, the new screen is the one rendered.
		screen.update(deltaTime);
		screen.render(deltaTime);
		if (renderFPS) {
			fpsLogger.log();
		}
		// This is a one-shot request. The flag is cleared first, so only one capture is posted.
		// The capture itself runs on the render thread via postRunnable.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#resize(int, int)
	 */
	@Override
	public void resize(int width, int height) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.ApplicationListener#resume()
	 */
	@Override
	public void resume() {
		screen.resume();
	}

	/**
	 * Sets the render fps.
	 * 
	 * @param renderFPS
	 *            the new render fps
	 */
	public void setRenderFPS(boolean renderFPS) {
		this.renderFPS = renderFPS;
		// The logger is created on first enable and kept when disabled later.
		if (this.renderFPS && fpsLogger == null) {
			fpsLogger = new FPSLogger();
		}
	}

	/**
	 * Sets the screen.
	 * 
	 * @param <V>
	 *            the value type
	 * @param nextScreen
	 *            the new screen
	 */
	public <V extends Screen.ScreenEnumInterface<T, V>> void setScreen(
			V nextScreen) {
		// The old screen is paused and disposed before the next one is built. Its game reference
		// is still read afterwards to build the new screen.
		screen.pause();
		screen.dispose();
		screen = nextScreen.setScreen(nextScreen, screen.game);
	}

}
