/*
 * Runs an interactive scene in which a ball slides on a table inside a walled area and rebounds
 * from a top wall. create() loads the images and sounds, builds the Box2D world and its bodies,
 * installs a contact listener that reacts to body tags (1 ball, 2 stopping boundary, 3 reflecting
 * wall), and starts an intro timeline that fades an overlay and then launches the ball. Each
 * render() call advances the tweens and the physics, then draws the scene in 960x540 design pixels
 * by scaling body positions by LIBGDX_TO_BOX. Touch input is enabled only after the narration
 * music ends; from then on the user can drag the ball by its image and fling it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t01.sc02;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class BallReflection implements ApplicationListener {

	/**
	 * The world advances by a fixed 1/60 s each frame, whatever the real frame time, so motion
	 * slows down if the frame rate drops.
	 */
	private static final float STEP_TIME = 1f / 60f;
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 3;

	public Sprite introSpriteBg;

	/**
	 * False until the first frame has been drawn; render uses it to start the music exactly once.
	 */
	public boolean isLoaded;

	public Sprite ballSprite;
	public Sprite ballShadowSprite;
	public Sound wallHitSound;
	public Sound flingSound;
	public Music music;

	public Texture texture;
	public SpriteBatch batch;
	public OrthographicCamera camera;

	public Box2DDebugRenderer debugRenderer;

	public Body ballBody;
	public World world;

	public Ball ball;

	/**
	 * Set by touchDown only when the touch lands on the ball's image; pan and fling act on the
	 * ball only while it is true.
	 */
	public boolean touchDragging;
	/**
	 * Height in design pixels used by pan to cap how high the ball can be dragged: the cap is
	 * wallY + 26, which is 386 here.
	 */
	public float wallY = 360;

	public final TweenManager tweenManager = new TweenManager();

	@Override
	public void create() {

		// Registering the accessor lets any Tween on a Sprite use the SpriteAccessor tween types,
		// such as the OPACITY fade in startTween.
		TweenAccessor<Sprite> accessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, accessor);

		// The camera is sized in metres: 960 / 40 = 24 by 540 / 40 = 13.5, centred on (12, 6.75).
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH
				/ Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT
				/ Constant.LIBGDX_TO_BOX);
		camera.position.set(Constant.SCREEN_WIDTH * 0.5f
				/ Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT * 0.5f
				/ Constant.LIBGDX_TO_BOX, 0);

		batch = ViewHelper.updateCameraAndCreateBatch(camera);

		debugRenderer = new Box2DDebugRenderer();

		batch.dispose();
		batch = new SpriteBatch();
		texture = new Texture(ResourceUtil.getJpegTextureFile("t1_02a"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// ball image
		Texture ballTexture;

		ballTexture = new Texture(ResourceUtil.getTextureFile("t1_02_img_11"));
		ballSprite = ViewHelper.setTextureFilterSprite(ballTexture,
				TextureFilter.Linear, TextureFilter.Linear, ballTexture);
		// The rotation origin is the sprite's centre, so turning follows the body angle around the
		// ball's middle.
		ballSprite.setOrigin(ballSprite.getWidth() / 2,
				ballSprite.getHeight() / 2);

		ballTexture = new Texture(ResourceUtil.getTextureFile("t1_02_img_13"));
		ballShadowSprite = ViewHelper.setTextureFilterSprite(ballTexture,
				TextureFilter.Linear, TextureFilter.Linear, ballTexture);
		ViewHelper.setSpriteOriginFromHeight(ballShadowSprite, 2,
				ballShadowSprite, ballShadowSprite.getWidth() / 2);

		wallHitSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l16_t01_sc02_ball_hit_wall_01"));
		flingSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l16_t01_sc02_ball_flick"));
		music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t01_f02"));

		// gestures are enabled only after the narration has finished
		music.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music arg0) {
				Gdx.input.setInputProcessor(new GestureDetector(
						new GestureDetection()));
			}
		});

		// intro overlay image
		ballTexture = new Texture(ResourceUtil.getJpegTextureFile("t1_02_img_17"));
		introSpriteBg = ViewHelper.setTextureFilterSprite(ballTexture,
				TextureFilter.Linear, TextureFilter.Linear, ballTexture);
		introSpriteBg.setPosition(0, 0);

		// Order matters: createWorld creates both the world and the Ball helper, which
		// createPhysicsBodyes needs, and every body must exist before the first world step.
		createWorld();
		createPhysicsBodyes();
		createContactListener();
		createWall();

		// ---------------create body----------------------------
		createBody(new Vector2(0.01f, 0.001f));

		createWallBody(new Vector2(0.01f, 0.001f));

		// Started last, because its completion callback reads ballBody.
		startTween();

	}

	private void startTween() {

		// The Universal Tween Engine fires a timeline's callback on completion by default, so the
		// ball is launched only after the 7 s pause and the overlay tween end.
		TweenCallback introTweenCallback = new TweenCallback() {

			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				// (4, 2.5) m/s is (160, 100) px/s, up and to the right, while the negative angular
				// velocity spins the ball clockwise.
				ballBody.setLinearVelocity(new Vector2(4f, 2.5f));
				ballBody.setAngularVelocity(-1f);
			}
		};

		Timeline manager = Timeline.createSequence();
		manager.pushPause(7);

		ViewHelper.addTweenSingleDelay(introSpriteBg, SpriteAccessor.OPACITY,
				0.5f, 0, manager, 3);

		manager.setCallback(introTweenCallback);
		manager.start(tweenManager);
	}

	private void createContactListener() {
		world.setContactListener(new ContactListener() {

			@Override
			public void preSolve(Contact arg0, Manifold arg1) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse arg1) {

			}

			@Override
			public void endContact(Contact arg0) {

			}

			@Override
			public void beginContact(Contact contact) {

				// Box2D does not fix which body is A and which is B, so each test below checks
				// both orders.
				final Fixture fixtureA = contact.getFixtureA();
				final Fixture fixtureB = contact.getFixtureB();

				// ball (1) against a stopping boundary (2)
				if ((fixtureA.getBody().getUserData().equals(1) && fixtureB
						.getBody().getUserData().equals(2))
						|| (fixtureB.getBody().getUserData().equals(1) && fixtureA
								.getBody().getUserData().equals(2))) {

					// Touching a tag-2 body (the U-shaped boundary or the thin vertical bar) stops
					// the ball dead instead of letting it bounce.
					ballBody.setLinearVelocity(0, 0);
					ballBody.setAngularVelocity(0);

				}

				// ball (1) against the reflecting wall (3)
				if ((fixtureA.getBody().getUserData().equals(1) && fixtureB
						.getBody().getUserData().equals(3))
						|| (fixtureB.getBody().getUserData().equals(1) && fixtureA
								.getBody().getUserData().equals(3))) {
					// Against the tag-3 wall only the vertical part is negated: (3, 2) becomes (3,
					// -2), so the horizontal speed is kept.
					ballBody.setLinearVelocity(ballBody.getLinearVelocity().x,
							ballBody.getLinearVelocity().y * -1f);

					ResourceUtil.playSound(
							wallHitSound,
							"cbse_g08_s02_l16_t01_sc02_ball_hit_wall_01", 0f);
				}
			}
		});

	}

	private void createPhysicsBodyes() {

		// The start position (10, 10) px becomes (0.25, 0.25) m; the second vector and the tag
		// argument are not read by Ball.
		ballBody = ball.createStrikerPhysicBody(
				new Vector2(10f, 10f), new Vector2(
						0f, 0f), 1);
	}

	/**
	 * Adds a very thin static vertical bar at x = 0 that reaches 10 m (400 px) above and below its
	 * centre, tagged 2 so that the ball stops on contact.
	 */
	private void createWall() {
		BodyDef wallBodyDef = new BodyDef();

		wallBodyDef.active = true;
		wallBodyDef.type = BodyDef.BodyType.StaticBody;
		wallBodyDef.position.set(new Vector2(0 / Constant.LIBGDX_TO_BOX,
				1 / Constant.LIBGDX_TO_BOX));

		Body body = world.createBody(wallBodyDef);
		body.setUserData(2);

		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(0.0005f, 10);
		body.createFixture(polygonShape, 0);
		polygonShape.dispose();

	}

	private void createWorld() {
		// Zero gravity, since the scene is seen from above; the true argument lets bodies at rest
		// sleep.
		world = new World(new Vector2(0, 0), true);
		ball = new Ball(world);

	}

	@Override
	public void dispose() {
		// The ball, shadow and overlay textures are local variables in create, so they are freed
		// through their sprites.
		batch.dispose();
		texture.dispose();
		ballSprite.getTexture().dispose();
		ballShadowSprite.getTexture().dispose();
		introSpriteBg.getTexture().dispose();
		wallHitSound.dispose();
		flingSound.dispose();
		music.dispose();
		world.dispose();
		debugRenderer.dispose();
	}

	private void updateBall() {

		// When damping has fully stopped the ball, any leftover spin is cleared so the sprite
		// stops turning. The test is exact, so this runs only at a velocity of exactly zero.
		if (ballBody.getLinearVelocity().len() == 0) {
			ballBody.setAngularVelocity(0f);
		}
	}

	@Override
	public void render() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		world.step(STEP_TIME, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		updateBall();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// The projection set from the camera is replaced here by a 960x540 pixel ortho matrix, so
		// every draw call below uses design pixels and body positions are multiplied by
		// LIBGDX_TO_BOX.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Constant.SCREEN_WIDTH,
				Constant.SCREEN_HIGHT);
		batch.begin();
		batch.draw(texture, 0, 0);

		// The shadow is offset from the ball: for a body at (5, 5) m, which is (200, 200) px, the
		// ball is drawn at (178, 178) and the shadow at (170, 166).
		batch.draw(ballShadowSprite,
				ballBody.getPosition().x * Constant.LIBGDX_TO_BOX
						- Constant.BALL_RADIUS * 0.5f - 8,
				ballBody.getPosition().y * Constant.LIBGDX_TO_BOX
						- Constant.BALL_RADIUS + 10);

		// The ball is drawn 44x44 about its centre (22, 22) and rotated by the body angle
		// converted from radians to degrees.
		batch.draw(
				ballSprite,
				ballBody.getPosition().x * Constant.LIBGDX_TO_BOX
						- Constant.BALL_RADIUS * 0.5f,
				ballBody.getPosition().y * Constant.LIBGDX_TO_BOX
						- Constant.BALL_RADIUS * 0.5f,
				Constant.BALL_RADIUS * 0.5f, Constant.BALL_RADIUS * 0.5f,
				Constant.BALL_RADIUS, Constant.BALL_RADIUS, 1f, 1f,
				ballBody.getAngle() * MathUtils.radDeg);

		// The intro overlay is drawn last so it covers the scene until its opacity tween fades it.
		introSpriteBg.draw(batch);

		batch.end();

		if (!isLoaded) {
			isLoaded = true;

			// Done only on the first frame, after the assets have loaded: the music starts, and
			// its completion listener installs the gesture input.
			ResourceUtil.forceGcAndNotify();

			ResourceUtil.playMusic(music, "cbse_g08_s02_l16_t01_f02");
		}
		// -----screen shot--------
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag means one screenshot is captured each time the flag is set; the
			// capture is posted so that it runs after the current frame.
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
	public void pause() {

	}

	@Override
	public void resume() {

	}

	public class GestureDetection implements GestureDetector.GestureListener {

		@Override
		public boolean fling(float velocityX, float velocityY, int arg2) {
			// A fling acts only if the drag began on the ball and the vertical speed is over 70 in
			// either direction.
			boolean patt = touchDragging && (velocityX > 70 || velocityX < 70)
					&& (velocityY > 70 || velocityY < -70);
			if (patt) {
				// Screen y grows downward, so velocityY is negated. A fling of (1000, -500) px/s
				// gives an impulse of (8, 2.5), and the angular impulse -0.9 spins the ball
				// clockwise.
				ballBody.applyLinearImpulse(velocityX * 0.008f,
						-velocityY * 0.005f, ballBody.getWorldCenter().x,
						ballBody.getWorldCenter().y, true);
				ballBody.applyAngularImpulse(-velocityX * 0.0009f, true);

				ResourceUtil.playSound(flingSound,
						"cbse_g08_s02_l16_t01_sc02_ball_flick", 0.2f);

				return true;
			}
			return false;
		}

		@Override
		public boolean pan(float x, float y, float arg2, float arg3) {

			// screen coordinates scaled to the 960x540 design size
			int xx = (int) (960 / (float) Gdx.graphics.getWidth() * x);
			// Raw touch coordinates are scaled to the 960x540 design size; on a 1920x1080 screen,
			// (960, 540) becomes (480, 270).
			int yy = (int) (540 / (float) Gdx.graphics.getHeight() * y);

			if (touchDragging) {
				// Flips y to the bottom-up system that the physics and drawing use.
				y = (540) - yy;
				// Dragging is limited to y in (20, wallY + 26) and x in (20, 930); outside this
				// range the ball stays at its last position.
				if (y > 20 && y < wallY + 6 + 20) {
					if (xx > 20 && xx < (960 - 30)) {
						// Moves the body straight to the finger and sets its angle to 10 degrees;
						// velocity is not changed here, because touchDown already zeroed it.
						ballBody.setTransform(new Vector2(xx
								/ Constant.LIBGDX_TO_BOX, y
								/ Constant.LIBGDX_TO_BOX), 10 * MathUtils.degRad);

					}
				}

			}
			return false;
		}

		@Override
		public boolean longPress(float arg0, float arg1) {

			return false;
		}

		@Override
		public boolean panStop(float arg0, float arg1, int arg2, int arg3) {
			return false;
		}

		@Override
		public boolean pinch(Vector2 arg0, Vector2 arg1, Vector2 arg2,
				Vector2 arg3) {
			return false;
		}

		@Override
		public void pinchStop() {

		}

		@Override
		public boolean tap(float arg0, float arg1, int arg2, int arg3) {
			return false;
		}

		@Override
		public boolean touchDown(float x, float y, int arg2, int arg3) {
			int xx = (int) (960 / (float) Gdx.graphics.getWidth() * x);
			int yy = (int) (540 / (float) Gdx.graphics.getHeight() * y);

			// strikerX and strikerY are the bottom-left corner of the drawn ball, so the hit test
			// below is the 44x44 square of its image.
			float strikerX = ballBody.getPosition().x * Constant.LIBGDX_TO_BOX
					- Constant.BALL_RADIUS * 0.5f;
			float strikerY = ballBody.getPosition().y * Constant.LIBGDX_TO_BOX
					- Constant.BALL_RADIUS * 0.5f;

			// dragging starts only when the touch lands on the ball
			if (xx > strikerX && xx < strikerX + Constant.BALL_RADIUS) {
				y = (540) - yy;
				if (y > strikerY && y < strikerY + Constant.BALL_RADIUS) {
					touchDragging = true;
					// Grabbing the ball stops it, so a drag starts from rest.
					ballBody.setLinearVelocity(0, 0);
					ballBody.setAngularVelocity(0);

					return false;
				}
			}

			// A touch off the ball turns dragging off, so later pans and flings leave the ball
			// alone.
			touchDragging = false;
			return false;
		}

		@Override
		public boolean zoom(float arg0, float arg1) {
			return false;
		}

	}

	/**
	 * Creates a U-shaped static chain open at the top, from (2, 406) down to (2, 2), across to
	 * (958, 2) and up to (958, 406) px, tagged 2, so that the ball stops when it touches it.
	 */
	public Body createBody(Vector2 vector) {

		BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.active = true;
		boxBodyDef.position.set(vector);
		boxBodyDef.type = BodyDef.BodyType.StaticBody;

		Body body = world.createBody(boxBodyDef);
		body.setUserData(2);

		FixtureDef fixtureDef = new FixtureDef();

		ChainShape bottomWall = new ChainShape();

		Vector2 one = new Vector2((2) / Constant.LIBGDX_TO_BOX,
				(540 - 134) / Constant.LIBGDX_TO_BOX);
		Vector2 two = new Vector2((2) / Constant.LIBGDX_TO_BOX,
				(2) / Constant.LIBGDX_TO_BOX);
		Vector2 three = new Vector2((960 - 2) / Constant.LIBGDX_TO_BOX,
				(2) / Constant.LIBGDX_TO_BOX);
		Vector2 four = new Vector2((960 - 2) / Constant.LIBGDX_TO_BOX,
				(540 - 134) / Constant.LIBGDX_TO_BOX);

		bottomWall.createChain(new Vector2[] { one, two, three, four });

		fixtureDef.shape = bottomWall;
		fixtureDef.restitution = 0.5f;

		body.createFixture(fixtureDef);
		bottomWall.dispose();

		return body;
	}

	/**
	 * Creates a single static segment across the width at y = 404 px, just below the top ends of
	 * the U, tagged 3. The contact listener reflects the ball off it and plays the hit sound.
	 */
	public Body createWallBody(Vector2 vector) {

		BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.active = true;
		boxBodyDef.position.set(vector);
		boxBodyDef.type = BodyDef.BodyType.StaticBody;

		Body body = world.createBody(boxBodyDef);
		body.setUserData(3);

		FixtureDef fixtureDef = new FixtureDef();

		ChainShape bottomWall = new ChainShape();

		Vector2 one = new Vector2((2) / Constant.LIBGDX_TO_BOX,
				(540 - 136) / Constant.LIBGDX_TO_BOX);
		Vector2 two = new Vector2((960 - 2) / Constant.LIBGDX_TO_BOX,
				(540 - 136) / Constant.LIBGDX_TO_BOX);

		bottomWall.createChain(new Vector2[] { one, two });

		fixtureDef.shape = bottomWall;
		fixtureDef.restitution = 0.5f;

		body.createFixture(fixtureDef);
		bottomWall.dispose();

		return body;
	}

}
