/*
 * Runs a libGDX scene that compares two striker flicks on a zero-gravity Box2D world: the left
 * striker launches with a larger velocity and its target bounces off a height limit, while the
 * right launches with a smaller one. create builds the world, bodies, sprites, audio and a contact
 * listener. When the background music finishes, a hand-sprite tween timeline starts and its start
 * time is stored in timer. Each render frame advances the tweens and launches a striker when the
 * hand crosses set coordinates. It then steps the world, draws the scene, and steers the bodies
 * using flags the contact listener sets during the step.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc02;

import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc01.SpriteAccessor;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;

public class ForceEffect implements ApplicationListener {
	public OrthographicCamera	camera;
	public SpriteBatch			batch;
	public Texture				texture;
	public Sprite				targetSprite, strickerSprite, handSprite;

	public Striker				striker;
	public Target				target;
	public Box2DDebugRenderer	debugRenderer;

	/**
	 * User data tags the bodies for the contact listener: left striker 1, left target 2, right
	 * striker 5, right target 6.
	 */
	public Body					targetBodyRight, targetBodyLeft, strikerBodyRight, strikerBodyLeft;
	public World				world;
	/**
	 * The contact listener sets the left and right flags during world.step, and render sets
	 * wallCollistion; nothing here resets them, so each stays true once set.
	 */
	public boolean				isMidCollistion, isLeftCollistion, isRightCollistion, wallCollistion;

	/**
	 * One-shot guards, so each striker is launched and its flick sound played only once.
	 */
	public boolean				handFirstMove, handSecondMove;
	public int					count	= 0;
	public final TweenManager	tweenManager;

	public Music				bgMusic;

	public BitmapFont			font;
	/**
	 * Wall-clock milliseconds when the hand timeline started; the ghost sprites in render appear
	 * at fixed offsets from it.
	 */
	public long					timer;
	public Sound				pushSound;
	private TextureAtlas		atlas;

	public ForceEffect() {
		tweenManager = new TweenManager();
	}

	@Override
	public void create() {
		SpriteAccessor accessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, accessor);

		// The camera is sized in physics units (24 by 13.5), but render overrides the batch
		// projection with pixel coordinates.
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH / Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT
				/ Constant.LIBGDX_TO_BOX);
		camera.position.set(Constant.SCREEN_WIDTH * 0.5f / Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT * 0.5f
				/ Constant.LIBGDX_TO_BOX, 0);
		texture = new Texture(ResourceUtil.getImageFileHandle("t1_01_01"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		createSprite();
		debugRenderer = new Box2DDebugRenderer();

		createWorld();
		batch = new SpriteBatch();

		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc01"));

		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc01");
		loadFont();
		pushSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc01_striker_flick"));

		// The bodies need world, target and striker from createWorld, so this call must follow it,
		// and the listener needs the world too.
		createPhysicsBodyes();
		createContactListener();

		// The hand animation waits for the background music to finish, so nothing moves before
		// then.
		bgMusic.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(final Music music) {
				// Sequence on handSprite: one tween, then a parallel group padded by a 1 s pause,
				// two delayed tweens, then a nested sequence of two more, then the timeline is
				// handed to ViewHelper and started on tweenManager.
				Timeline timeline = Timeline.createSequence();
				Tween tween = Tween.to(handSprite, 5, 1.6f).target(1);
				timeline.push(tween);

				timeline.beginParallel();
				tween = Tween.to(handSprite, 1, 0.1f).target(170, -30);
				timeline.push(tween);
				timeline.pushPause(1f);
				timeline.end();

				tween = Tween.to(handSprite, 1, 0.4f).delay(0.2f).target(700, -90);
				timeline.push(tween);

				tween = Tween.to(handSprite, 4, 0.4f).delay(0.2f).target(-60);
				timeline.push(tween);

				timeline.beginSequence();
				tween = Tween.to(handSprite, 1, 0.2f).delay(1.5f).target(665, -50);
				timeline.push(tween);
				tween = Tween.to(handSprite, 1, 0.2f).delay(1.5f).target(635, -80);
				timeline.push(tween);
				ViewHelper.addTweenSingleAndComplete(handSprite, 5, 0.9f, 0f, timeline);
				timeline.start(tweenManager);
				timer = System.currentTimeMillis();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	private void createContactListener() {
		// The listener only records which striker touched its target; render reads these flags
		// after world.step and changes velocities there, outside the callback.
		world.setContactListener(new ContactListener() {
			@Override
			public void beginContact(Contact contact) {
				Fixture fa = contact.getFixtureA();
				Fixture fb = contact.getFixtureB();

				// Box2D may report either body as fixture A, so each pair is tested in both
				// orders; the Integer user data compares by value through equals.
				if ((fa.getBody().getUserData().equals(1) && fb.getBody().getUserData().equals(2)) ||
						(fa.getBody().getUserData().equals(2) && fb.getBody().getUserData().equals(1))) {
					isLeftCollistion = true;
				}

				if ((fa.getBody().getUserData().equals(5) && fb.getBody().getUserData().equals(6)) ||
						(fa.getBody().getUserData().equals(6) && fb.getBody().getUserData().equals(5))) {
					isRightCollistion = true;
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
	}

	private void createFixtureForStriker() {
		Shape shape1 = new CircleShape();

		shape1.setRadius(21 / Constant.LIBGDX_TO_BOX);
		FixtureDef fdef = new FixtureDef();

		fdef.shape = shape1;
		fdef.density = 0.8f;
		fdef.friction = 0.5f;

		strikerBodyLeft.createFixture(fdef);
	}

	private void createFixtureForTarget() {
		Shape shape1 = new CircleShape();

		shape1.setRadius(15 / Constant.LIBGDX_TO_BOX);
		FixtureDef fdef = new FixtureDef();

		fdef.shape = shape1;
		fdef.density = 0.6f;
		fdef.friction = 0.5f;

		targetBodyLeft.createFixture(fdef);
	}

	private void createPhysicsBody() {
		BodyDef strickerBodyDef = new BodyDef();
		strickerBodyDef.type = BodyType.DynamicBody;
		strickerBodyDef.position.set(120 / Constant.LIBGDX_TO_BOX, 94 / Constant.LIBGDX_TO_BOX);
		strikerBodyLeft = world.createBody(strickerBodyDef);
		strikerBodyLeft.setUserData(1);
		strikerBodyLeft.setLinearVelocity(3, 3);

		BodyDef targetBodyDef = new BodyDef();
		targetBodyDef.type = BodyType.DynamicBody;
		targetBodyDef.position.set(220 / Constant.LIBGDX_TO_BOX, 172 / Constant.LIBGDX_TO_BOX);
		targetBodyLeft = world.createBody(targetBodyDef);
		targetBodyLeft.setUserData(2);
		targetBodyLeft.setLinearVelocity(3, 3);

		createFixtureForStriker();
		createFixtureForTarget();
	}

	private void createPhysicsBodyes() {
		strikerBodyLeft = striker.createStrikerPhysicBody(new Vector2(120, 128), Constant.STRIKER_VELOCITY_LEFT, 1);
		targetBodyLeft = target.createTargetPhysicsBody(new Vector2(190f, 276), new Vector2(0f, 0f), 2);

		strikerBodyRight = striker.createStrikerPhysicBody(new Vector2(830, 128), Constant.STRIKER_VELOCITY_RIGHT, 5);
		targetBodyRight = target.createTargetPhysicsBody(new Vector2(770f, 276), new Vector2(0f, 0f), 6);
	}

	private void createSprite() {
		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_force-effect"));
		strickerSprite = atlas.createSprite("t1_02", 2);
		strickerSprite.setPosition(120, 72);

		targetSprite = atlas.createSprite("t1_02", 3);
		targetSprite.setPosition(190, 230);

		handSprite = atlas.createSprite("t1_02", 4);
		handSprite.setPosition(120, -75);
		handSprite.setColor(1, 1, 1, 0);
	}

	private void createWorld() {
		// With zero gravity, bodies move only under the velocities and forces set in render; the
		// true argument allows resting bodies to sleep.
		world = new World(new Vector2(0, 0), true);
		target = new Target(world);
		striker = new Striker(world);
	}

	/**
	 * Sets the batch alpha for a single draw and then restores the previous value, so later draws
	 * keep their own transparency; every call here passes 0.5.
	 */
	private void drawWithReduceAlfa(SpriteBatch sp, Sprite sprite, float ammount, float x, float y) {
		Color color = sp.getColor();
		float alfa = color.a;
		color.a = ammount;
		sp.setColor(color);
		sp.draw(sprite, x, y);
		color.a = alfa;
		sp.setColor(color);
	}

	private void loadFont() {

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 22;

		font = generator.generateFont(parameter);
		font.setColor(Color.WHITE);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
	}

	@Override
	public void dispose() {
		batch.dispose();
		pushSound.dispose();
		tweenManager.killAll();
		bgMusic.dispose();
		texture.dispose();
		font.dispose();
		debugRenderer.dispose();
		world.dispose();
		atlas.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {

		// Tweens advance by real frame time, while the world below advances by a fixed step.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		count++;
		// createSprite places the hand at y = -75, so this fires only once the hand tweens lift it
		// above -70; handFirstMove makes it one-shot.
		if (handSprite.getY() > -70 && !handFirstMove) {
			strikerBodyLeft.setActive(true);
			handFirstMove = true;
			ResourceUtil.playSound(pushSound, "cbse_g08_s02_l11_t01_sc01_striker_flick", .6f);
		}

		// The second flick needs the hand past x = 660 and above y = -58, which it reaches only
		// after moving to the right side.
		if (handSprite.getX() > 660 && handSprite.getY() > -58 && !handSecondMove) {
			strikerBodyRight.setActive(true);
			handSecondMove = true;
			ResourceUtil.playSound(pushSound, "cbse_g08_s02_l11_t01_sc01_striker_flick", 0.2f);
		}

		// Fixed 1/60 s per frame with 8 velocity and 3 position iterations, so the simulated speed
		// follows the frame rate rather than wall time.
		world.step(1 / 60f, 8, 3);
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// Replaces the camera matrix just set with a 960 by 540 pixel projection, so every batch
		// draw below uses pixels.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);
		batch.begin();

		batch.draw(texture, 0, 0);

		// Half-transparent ghosts mark each path: the starting striker is always drawn, and
		// further points appear as time since timer passes each threshold; for example, the second
		// left ghost appears after 1.6 s.
		drawWithReduceAlfa(batch, strickerSprite, 0.5f, 98, 106);
		if (handFirstMove) {

			if (System.currentTimeMillis() - timer > 1600)
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 122, 154);
			if (System.currentTimeMillis() - timer > 1800)
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 148, 202);

			if (System.currentTimeMillis() - timer > 1900)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 176, 252);
			if (System.currentTimeMillis() - timer > 2000)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 200, 310);
			if (System.currentTimeMillis() - timer > 2300)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 222, 370);
			// This ghost near the height limit depends on the bounce flag, not on time.
			if (wallCollistion)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 284, 476);

			if (System.currentTimeMillis() - timer > 3100)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 328, 400);
		}

		// Right-side ghosts use later thresholds, 4.8 to 5.5 s, to follow the second flick.
		drawWithReduceAlfa(batch, strickerSprite, 0.5f, 808, 106);
		if (handFirstMove) {
			if (System.currentTimeMillis() - timer > 4800)
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 790, 154);
			if (System.currentTimeMillis() - timer > 5000)
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 770, 202);
			if (System.currentTimeMillis() - timer > 5100)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 758, 254);
			if (System.currentTimeMillis() - timer > 5200)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 740, 290);
			if (System.currentTimeMillis() - timer > 5500)
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 720, 325);
		}

		font.draw(batch, "More force", 196, 28);
		font.draw(batch, "Less force", 666, 28);

		// Body centres are in physics units: multiply by 40 for pixels and subtract the radius (21
		// for a striker, 15 for a target) to get the lower-left corner of the 42 or 30 pixel
		// image. Rotation is 0, so the origin arguments have no visible effect.
		batch.draw(strickerSprite, strikerBodyLeft.getPosition().x * Constant.LIBGDX_TO_BOX - 21,
				strikerBodyLeft.getPosition().y * Constant.LIBGDX_TO_BOX - 21, 21 / Constant.LIBGDX_TO_BOX,
				21 / Constant.LIBGDX_TO_BOX, 42, 42, 1, 1, 0);

		batch.draw(targetSprite, targetBodyLeft.getPosition().x * Constant.LIBGDX_TO_BOX - 15, targetBodyLeft
				.getPosition().y
				* Constant.LIBGDX_TO_BOX - 15, 15 / Constant.LIBGDX_TO_BOX, 15 / Constant.LIBGDX_TO_BOX, 30, 30, 1, 1, 0);

		// Right Body
		batch.draw(strickerSprite, strikerBodyRight.getPosition().x * Constant.LIBGDX_TO_BOX - 21,
				strikerBodyRight.getPosition().y * Constant.LIBGDX_TO_BOX - 21, 21 / Constant.LIBGDX_TO_BOX,
				21 / Constant.LIBGDX_TO_BOX, 42, 42, 1, 1, 0);

		batch.draw(targetSprite, targetBodyRight.getPosition().x * Constant.LIBGDX_TO_BOX - 15, targetBodyRight
				.getPosition().y
				* Constant.LIBGDX_TO_BOX - 15, 15 / Constant.LIBGDX_TO_BOX, 15 / Constant.LIBGDX_TO_BOX, 30, 30, 1, 1, 0);

		handSprite.draw(batch);

		batch.end();
		// Steering runs after world.step, so forces applied here take effect in the next frame's
		// step.
		if (strikerBodyLeft.isActive()) {
			// On contact the striker stops and the target takes over with velocity (3, 6) units/s.
			if (isLeftCollistion) {
				strikerBodyLeft.setActive(false);
				targetBodyLeft.setActive(true);

				targetBodyLeft.setLinearVelocity(3, 6);
			} else {
				// Until contact, a constant force against the launch direction slows the striker.
				strikerBodyLeft.applyForce(new Vector2(-1, -2), strikerBodyLeft.getWorldCenter(), false);
			}
		}

		if (isLeftCollistion) {
			// The target's lower edge at 474 px puts its centre at 489 px, or 12.225 units; there
			// it is sent back down at (3, -6) and the bounce is recorded.
			if (targetBodyLeft.getPosition().y * Constant.LIBGDX_TO_BOX - 15 >= 474) {
				targetBodyLeft.setLinearVelocity(3, -6);
				wallCollistion = true;
			}

			else if (wallCollistion) {
				// After the bounce, the target stops once its left edge reaches 360 px (centre at
				// 9.375 units); until then, a force opposing its (3, -6) motion slows it.
				if (targetBodyLeft.getPosition().x * Constant.LIBGDX_TO_BOX - 15 >= 360) {
					targetBodyLeft.setActive(false);
				} else {

					targetBodyLeft.applyForce(new Vector2(-0.5f, 1.5f), targetBodyLeft.getWorldCenter(), false);
				}
			}
		}

		if (strikerBodyRight.isActive()) {
			if (isRightCollistion) {
				strikerBodyRight.setActive(false);
				targetBodyRight.setActive(true);
				targetBodyRight.setLinearVelocity(-3, 6);

			} else {
				strikerBodyRight.applyForce(new Vector2(1, -2), strikerBodyRight.getWorldCenter(), false);
			}
		}

		if (isRightCollistion) {
			// This runs after the launch above, so on the collision frame it reads the 6 units/s
			// upward speed. The force (1, -2) then brakes the target until its vertical speed
			// falls to 0.02 or below, and it is stopped.
			if (targetBodyRight.getLinearVelocity().y <= 0.02f) {
				targetBodyRight.setActive(false);

			} else {
				targetBodyRight.applyForce(new Vector2(1, -2), targetBodyRight.getWorldCenter(), false);
			}
		}
		// One-shot: the flag is cleared at once, and the screenshot is queued with postRunnable so
		// it runs on the libGDX thread at the start of a later frame.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

}
