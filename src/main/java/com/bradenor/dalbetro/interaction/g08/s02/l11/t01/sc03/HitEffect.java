/*
 * Plays a three-lane physics demo in which a hand sprite pushes a striker into a target on the
 * left, middle and right lanes. The hand moves on a tween timeline that starts only when the
 * background music finishes. create builds the sprites, a zero-gravity Box2D world and six bodies,
 * then registers a contact listener whose only job is to raise one collision flag per lane. Each
 * render call advances the tweens, activates strikers as the hand crosses position or time
 * thresholds, steps the world, draws faded trail copies keyed to elapsed time and draws the live
 * bodies. It then turns a lane's raised flag into a launched target that slows down until it is
 * switched off.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc03;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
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
import app.accessors.SpriteAccessor;

/**
 * Implements the libGDX application lifecycle: all setup happens in create and all per-frame work
 * in render, while pause, resize and resume do nothing.
 */
public class HitEffect implements ApplicationListener
{

	public World world;
	public Box2DDebugRenderer debugRenderer;
	public SpriteBatch batch;
	public OrthographicCamera camera;
	public Texture texture;
	private TextureAtlas atlas;
	public int count = 0;

	/**
	 * Advanced by the frame delta at the top of render, so the hand timeline only moves while
	 * frames are being rendered.
	 */
	public final TweenManager tweenManager = new TweenManager();
	public Sprite handSprite, targetSprite, strickerSprite;
	public Target target;
	public Striker striker;
	/**
	 * Set by the contact listener when a lane's striker and target touch and never cleared here,
	 * so each lane's target is launched once per run.
	 */
	public boolean isLeftCollistion, isRightCollistion, isMidCollistion;
	public Body strikerBodyLeft, targetBodyLeft, strikerBodyMid, targetBodyMid, strikerBodyRight, targetBodyRight;
	public Music bgMusic;
	public Sound pushSound;
	/**
	 * One-shot guards so each striker push and its sound fire a single time even though the
	 * trigger conditions stay true over later frames.
	 */
	public boolean handFirstMove, handSecondMove, handThiredMove;
	/**
	 * Wall-clock millis when the hand timeline starts; it stays 0 until the music completes. Trail
	 * copies and the right-lane push measure elapsed time from it.
	 */
	public long timer;

	@Override
	public void create()
	{

		SpriteAccessor accessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, accessor);
		// The viewport is in Box2D units (screen size divided by LIBGDX_TO_BOX) and is centred on
		// the screen midpoint; render later replaces the batch projection with a pixel one.
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH / Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT / Constant.LIBGDX_TO_BOX);
		camera.position.set(Constant.SCREEN_WIDTH * 0.5f / Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT * 0.5f / Constant.LIBGDX_TO_BOX, 0);
		texture = new Texture(ResourceUtil.getImageFileHandle("t1_02_01"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		createSprite();
		debugRenderer = new Box2DDebugRenderer();
		// The world, and the target and striker built from it, must exist before
		// createPhysicsBodyes and createContactListener run, which is why this call comes first.
		createWorld();
		batch = new SpriteBatch();
		bgMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l11_t01_sc02"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc02");
		createPhysicsBodyes();
		createContactListener();
		pushSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l11_t01_sc01_striker_flick"));
		// The hand animation is built only when the background music completes, so no tween runs
		// and no striker is pushed before then.
		bgMusic.setOnCompletionListener(new Music.OnCompletionListener()
		{

			@Override
			public void onCompletion(Music aMusic)
			{
				Timeline animation = Timeline.createSequence();

				// for apperead
				Tween appear = Tween.to(handSprite, 5, 1.6f);
				appear.target(1);
				animation.push(appear);
				// Tweens pushed after this point run one after another, each first waiting out its
				// own delay.
				animation.beginSequence();

				// for left hit
				ViewHelper.addTweenPairOnly(handSprite, 1,
						0.4f, 180, -50, animation);
				Tween tween = Tween.to(handSprite,
						1, 0.4f).delay(
						0.2f);

				tween.target(475, -100);
				animation.push(tween);
				tween = Tween.to(handSprite, 1,
						0.4f).delay(0.5f);
				tween.target(500, -70);
				animation.push(tween);
				animation.pushPause(0.4f);

				// Both tweens in this block start together with the same 0.2 s delay and 0.4 s
				// duration, so they finish at the same moment.
				animation.beginParallel();
				// for middel hit
				tween = Tween.to(handSprite, 1,
						0.4f).delay(0.2f);
				tween.target(480 + 225, -110);
				animation.push(tween);
				Tween rotate = Tween.to(handSprite,
						4, 0.4f)
						.delay(0.2f);
				rotate.target(-60);
				animation.push(rotate);
				animation.end();

				// for rea-appered
				tween = Tween.to(handSprite, 1, 0.2f).delay(0.3f);
				tween.target(295 + 370, -50);
				animation.push(tween);
				tween = Tween.to(handSprite, 1, 0.2f).delay(0.3f);
				tween.target(250 + 370, -90);
				animation.push(tween);

				// fade out
				ViewHelper.addTweenSingleAndComplete(handSprite,
						5, 0.9f, 0f, animation);
				animation.start(tweenManager);
				
				// Zero point for render's elapsed-time checks; for example, the right striker is
				// pushed once more than 4800 ms have passed since this moment.
				timer = System.currentTimeMillis();

			}
		});
		ResourceUtil.forceGcAndNotify();
		
	}

	/**
	 * beginContact only raises flags; the response to a hit is applied later in render, after the
	 * world step has finished.
	 */
	private void createContactListener()
	{
		world.setContactListener(new ContactListener()
		{
			@Override
			public void endContact(Contact aContact)
			{

			}

			@Override
			public void beginContact(Contact aContact)
			{
				Fixture a = aContact.getFixtureA();
				Fixture b = aContact.getFixtureB();

				// Each lane is identified by a pair of body user-data ids (1 with 2, 3 with 4, 5
				// with 6). Both fixture orders are tested because Box2D may report either body as
				// A. equals compares against boxed Integers, so a match needs Integer user data.
				if ((a.getBody().getUserData().equals(1) && b.getBody()
						.getUserData().equals(2))
						|| (a.getBody().getUserData().equals(2) && b.getBody()
								.getUserData().equals(1)))
				{
					isLeftCollistion = true;
				}

				if ((a.getBody().getUserData().equals(3) && b.getBody()
						.getUserData().equals(4))
						|| (a.getBody().getUserData().equals(4) && b.getBody()
								.getUserData().equals(3)))
				{
					isMidCollistion = true;
				}
				if ((a.getBody().getUserData().equals(5) && b.getBody()
						.getUserData().equals(6))
						|| (a.getBody().getUserData().equals(6) && b.getBody()
								.getUserData().equals(5)))
				{
					isRightCollistion = true;
				}

			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold)
			{

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse)
			{

			}
		});

	}

	@SuppressWarnings("unused")
	private void createFixtureForStriker()
	{
		Shape shape = new CircleShape();
		shape.setRadius((float) 21 / Constant.LIBGDX_TO_BOX);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0.8f;
		fixtureDef.friction = 0.5f;
		strikerBodyLeft.createFixture(fixtureDef);
	}

	@SuppressWarnings("unused")
	private void createFixtureForTarget()
	{
		Shape shape = new CircleShape();
		shape.setRadius((float) 15 / Constant.LIBGDX_TO_BOX);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0.6f;
		fixtureDef.friction = 0.5f;
		targetBodyLeft.createFixture(fixtureDef);
	}

	@SuppressWarnings("unused")
	private void createPhysicsBody()
	{
		BodyDef bodyDef = new BodyDef();

		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(120f / Constant.LIBGDX_TO_BOX,
				94f / Constant.LIBGDX_TO_BOX);

		strikerBodyLeft = world.createBody(bodyDef);
		strikerBodyLeft.setUserData(1);
		strikerBodyLeft.setLinearVelocity(3, 3);

		bodyDef = new BodyDef();

		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set(220f / Constant.LIBGDX_TO_BOX,
				172f / Constant.LIBGDX_TO_BOX);

		targetBodyLeft = world.createBody(bodyDef);
		targetBodyLeft.setUserData(2);
		targetBodyLeft.setLinearVelocity(3, 3);
		createFixtureForStriker();
		createFixtureForTarget();

	}

	private void createPhysicsBodyes()
	{
		// Positions are given in pixels: each striker sits at y 94 with its target 148 px higher,
		// and targets start at zero velocity. The last arguments 1 to 6 match the pairs the
		// contact listener tests.
		strikerBodyLeft = striker.createStrikerPhysicBody(new Vector2(120, 94),
				Constant.STRIKER_VELOCITY_LEFT, 1);
		targetBodyLeft = target.createTargetPhysicsBody(new Vector2(120 + 70, 94 + 148),
				new Vector2(0, 0), 2);

		strikerBodyMid = striker.createStrikerPhysicBody(new Vector2(480, 94),
				Constant.STRIKER_VELOCITY_MID, 3);
		targetBodyMid = target.createTargetPhysicsBody(new Vector2(480,
				94 + 148), new Vector2(0, 0), 4);

		strikerBodyRight = striker.createStrikerPhysicBody(new Vector2(830,
				94), Constant.STRIKER_VELOCITY_RIGHT, 5);
		targetBodyRight = target.createTargetPhysicsBody(new Vector2(770,
				94 + 148), new Vector2(0, 0), 6);
	}

	private void createSprite()
	{
		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_force-effect"));
		// Striker, target and hand come from the same atlas region name, at indexes 2, 3 and 4.
		strickerSprite = atlas.createSprite("t1_02", 2);
		strickerSprite.setPosition(120, 72);
		targetSprite = atlas.createSprite("t1_02", 3);
		targetSprite.setPosition(190, 230);
		handSprite = atlas.createSprite("t1_02", 4);
		handSprite.setPosition(120, -105);
		// Alpha 0 makes the hand invisible when it is drawn before any tween changes its colour.
		handSprite.setColor(1, 1, 1, 0);

	}

	private void createWorld()
	{
		// With zero gravity, bodies move only from the velocities and forces render sets; the
		// second argument lets idle bodies sleep.
		world = new World(new Vector2(0, 0), true);
		target = new Target(world);
		striker = new Striker(world);
	}

	@Override
	public void dispose()
	{
		batch.dispose();
		pushSound.dispose();
		tweenManager.killAll();
		bgMusic.dispose();
		atlas.dispose();
		texture.dispose();
		world.dispose();
		debugRenderer.dispose();
	}

	@Override
	public void pause()
	{

	}

	/**
	 * Draws a sprite's region at a fixed pixel position with the given alpha, then restores the
	 * batch's previous alpha so later draws are unaffected. The sprite's own position and colour
	 * are not used.
	 */
	private void drawWithReduceAlfa(SpriteBatch aBatch, Sprite aSprite, float red,
			float x, float y)
	{

		Color color = aBatch.getColor();
		float a = color.a;
		color.a = red;
		aBatch.setColor(color);
		aBatch.draw(aSprite, x, y);
		color.a = a;
		aBatch.setColor(color);

	}

	@Override
	public void render()
	{
		tweenManager.update(Gdx.graphics.getDeltaTime());
		count++;
		// The hand starts at y -105, so this check fires only after the timeline lifts it above
		// -102. The flag it sets also gates all trail drawing below.
		if (handSprite.getY() > -102 && !handFirstMove)
		{
			strikerBodyLeft.setActive(true);
			handFirstMove = true;
			ResourceUtil.playSound(pushSound, "cbse_g08_s02_l11_t01_sc01_striker_flick", 0.6f);
		}
		// Fires once, when the hand is both right of x 475 and above y -98, activating the middle
		// striker.
		if (handSprite.getX() > 475 && handSprite.getY() > -98 && !handSecondMove)
		{
			strikerBodyMid.setActive(true);
			handSecondMove = true;
			ResourceUtil.playSound(pushSound, "cbse_g08_s02_l11_t01_sc01_striker_flick", 0.6f);
		}
		// Time-based rather than position-based. Requiring handFirstMove stops this from firing
		// while timer is still 0, when the difference would be the whole epoch time.
		if (((System.currentTimeMillis() - timer) > 4800)
				&& !handThiredMove && handFirstMove)
		{
			strikerBodyRight.setActive(true);
			handThiredMove = true;
			ResourceUtil.playSound(pushSound, "cbse_g08_s02_l11_t01_sc01_striker_flick", 0.6f);
		}
		// Fixed 1/60 s step with 8 velocity and 3 position iterations, independent of the real
		// frame delta.
		world.step(0.016666668f, 8, 3);
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);

		// Overwrites the camera matrix that was just set, so everything below is drawn in pixel
		// coordinates from 0,0 to SCREEN_WIDTH by SCREEN_HIGHT.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);

		batch.begin();
		batch.draw(texture, 0, 0);

		// left side
		drawWithReduceAlfa(batch, strickerSprite, 0.5f, 98, 72);
		// After the static half-alpha start copy, trail copies appear as elapsed time passes each
		// threshold. For example, at 2050 ms the left lane shows striker copies from the 1700 and
		// 1900 ms thresholds and the target copy from 2000 ms.
		if (handFirstMove)
		{
			if (((System.currentTimeMillis() - timer) > 1700))
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 98 + 24, 120);
			if (((System.currentTimeMillis() - timer) > 1900))
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 98 + 50, 168);
			if (((System.currentTimeMillis() - timer) > 2000))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 98 + 78, 218);
			if (((System.currentTimeMillis() - timer) > 2100))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 98 + 94, 254);
			if (((System.currentTimeMillis() - timer) > 2400))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 98 + 112, 290);
		}

		// middle
		drawWithReduceAlfa(batch, strickerSprite, 0.5f, 458, 72);
		if (handFirstMove)
		{
			if (((System.currentTimeMillis() - timer) > 3200))
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 458 + 2, 120);
			if (((System.currentTimeMillis() - timer) > 3400))
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 458 + 2, 168);
			if (((System.currentTimeMillis() - timer) > 3500))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 458 + 8, 226);
			if (((System.currentTimeMillis() - timer) > 3600))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 458 + 8, 276);
			if (((System.currentTimeMillis() - timer) > 3900))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 458 + 8, 318);
		}

		// right side
		drawWithReduceAlfa(batch, strickerSprite, 0.5f, 808, 72);
		if (handFirstMove)
		{
			if (((System.currentTimeMillis() - timer) > 5100))
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 808 - 18, 120);
			if (((System.currentTimeMillis() - timer) > 5300))
				drawWithReduceAlfa(batch, strickerSprite, 0.5f, 808 - 38, 168);
			if (((System.currentTimeMillis() - timer) > 5300))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 808 - 50, 220);
			if (((System.currentTimeMillis() - timer) > 5300))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 808 - 68, 256);
			if (((System.currentTimeMillis() - timer) > 5350))
				drawWithReduceAlfa(batch, targetSprite, 0.5f, 808 - 88, 290);
		}

		// Body positions are in Box2D units: multiplying by LIBGDX_TO_BOX gives pixels, and
		// subtracting half of the 42 px striker or 30 px target size centres the sprite on its
		// body. With rotation 0 and scale 1 the origin arguments do not change the result.
		batch.draw(
				strickerSprite,
				strikerBodyLeft.getPosition().x * Constant.LIBGDX_TO_BOX - 21,
				(strikerBodyLeft.getPosition().y) * Constant.LIBGDX_TO_BOX - 21,
				21f / Constant.LIBGDX_TO_BOX, 21f / Constant.LIBGDX_TO_BOX,
				42f, 42f, 1f, 1f, 0f);
		batch.draw(
				targetSprite,
				targetBodyLeft.getPosition().x * Constant.LIBGDX_TO_BOX - 15,
				(targetBodyLeft.getPosition().y) * Constant.LIBGDX_TO_BOX - 15,
				15f / Constant.LIBGDX_TO_BOX, 15f / Constant.LIBGDX_TO_BOX,
				30f, 30f, 1f, 1f, 0f);
		batch.draw(
				strickerSprite,
				strikerBodyMid.getPosition().x * Constant.LIBGDX_TO_BOX - 21,
				(strikerBodyMid.getPosition().y) * Constant.LIBGDX_TO_BOX - 21,
				21f / Constant.LIBGDX_TO_BOX, 21f / Constant.LIBGDX_TO_BOX,
				42f, 42f, 1f, 1f, 0f);
		batch.draw(
				targetSprite,
				targetBodyMid.getPosition().x * Constant.LIBGDX_TO_BOX - 15,
				(targetBodyMid.getPosition().y) * Constant.LIBGDX_TO_BOX - 15,
				15f / Constant.LIBGDX_TO_BOX, 15f / Constant.LIBGDX_TO_BOX,
				30f, 30f, 1f, 1f, 0f);
		batch.draw(
				strickerSprite,
				strikerBodyRight.getPosition().x * Constant.LIBGDX_TO_BOX - 21,
				(strikerBodyRight.getPosition().y) * Constant.LIBGDX_TO_BOX - 21,
				21f / Constant.LIBGDX_TO_BOX, 21f / Constant.LIBGDX_TO_BOX,
				42f, 42f, 1f, 1f, 0f);
		batch.draw(
				targetSprite,
				targetBodyRight.getPosition().x * Constant.LIBGDX_TO_BOX - 15,
				(targetBodyRight.getPosition().y) * Constant.LIBGDX_TO_BOX - 15,
				15f / Constant.LIBGDX_TO_BOX, 15f / Constant.LIBGDX_TO_BOX,
				30f, 30f, 1f, 1f, 0f);

		handSprite.draw(batch);
		batch.end();
		// Before contact, the striker receives this force every frame, and it takes effect in the
		// next step. On contact the striker is switched off and the target is launched; because
		// the striker is then inactive, the launch happens only once.
		if (strikerBodyLeft.isActive())
			if (isLeftCollistion)
			{
				strikerBodyLeft.setActive(false);
				targetBodyLeft.setActive(true);
				targetBodyLeft.setLinearVelocity(3, 6);
			}
			else
			{
				strikerBodyLeft.applyForce(new Vector2(-1, -2),
						strikerBodyLeft.getWorldCenter(), false);

			}
		// The force (-1,-2) points directly against the launch velocity (3,6), slowing the target
		// until its x velocity drops to 0.02, when it is switched off.
		if (isLeftCollistion)
		{
			if (targetBodyLeft.getLinearVelocity().x <= .02)
				targetBodyLeft.setActive(false);
			else
				targetBodyLeft.applyForce(new Vector2(-1, -2),
						targetBodyLeft.getWorldCenter(), false);

		}

		if (strikerBodyMid.isActive())
			if (isMidCollistion)
			{
				strikerBodyMid.setActive(false);
				targetBodyMid.setActive(true);
				targetBodyMid.setLinearVelocity(0, 7);
			}
			else
			{
				strikerBodyMid.applyForce(new Vector2(0, -2),
						strikerBodyMid.getWorldCenter(), false);

			}
		// Same braking as the left lane but along y only: launched at 7, slowed by a force of -2,
		// and stopped at 0.08 or less.
		if (isMidCollistion)
		{
			if (targetBodyMid.getLinearVelocity().y <= .08)
				targetBodyMid.setActive(false);
			else
				targetBodyMid.applyForce(new Vector2(0, -2),
						targetBodyMid.getWorldCenter(), false);

		}

		if (strikerBodyRight.isActive())
			if (isRightCollistion)
			{
				strikerBodyRight.setActive(false);
				targetBodyRight.setActive(true);
				targetBodyRight.setLinearVelocity(-3, 6);
			}
			else
			{
				strikerBodyRight.applyForce(new Vector2(1, -2),
						strikerBodyRight.getWorldCenter(), false);

			}
		// The right target moves with a negative x velocity, so the stop test uses y instead;
		// (1,-2) opposes the launch velocity (-3,6).
		if (isRightCollistion)
		{
			if (targetBodyRight.getLinearVelocity().y <= .02f)
				targetBodyRight.setActive(false);
			else
				targetBodyRight.applyForce(new Vector2(1, -2),
						targetBodyRight.getWorldCenter(), false);

		}
		
		// One-shot request: the flag is cleared before the capture is posted, so each request
		// yields a single screenshot, which postRunnable runs on the render thread before the next
		// frame.
		if(ResourceUtil.speechEnabled)
		{
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
			
		}

	}

	@Override
	public void resize(int aWidth, int aHeight)
	{

	}

	@Override
	public void resume()
	{
	}
}
