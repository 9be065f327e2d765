/*
 * Runs a libGDX screen with a Box2D scene in which a ball and a box body drawn with the bullet
 * image rest on ledges in the lower and upper halves of a 960x540 view. A touch fires both
 * leftward with the same impulse. show() builds the camera, world, shapes and bodies, then starts
 * the instruction music. The music's completion callback unlocks touch, and touchDown arms the
 * launch. Each render() call advances the launcher animation, applies the impulse once the
 * animation ends, moves sprites onto their bodies and steps the physics. hide() frees the physics
 * objects, and dispose() also frees the assets.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.core.ResourceUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

public class FallingProjectiles implements Screen, InputProcessor, Music.OnCompletionListener {
	public FluidFrictionGame game;

	/**
	 * Pixel size of the view, fixed to 960x540 in show(); the camera viewport matches, so drawing
	 * uses pixel coordinates and physics uses pixels divided by 30.
	 */
	public float w = 0.0f, h = 0.0f;

	// world dimensions in physics units
	public float wWorld = 0, hWorld = 0;
	// world origin offset
	public float worldOriginX = 0.0f, worldOriginY = 0.0f;

	public OrthographicCamera camera = null;
	public World world = null;
	public Array<Body> bodies = new Array<Body>();

	public BodyDef bulletBodyDef = null;
	public Body bulletBody = null;

	public BodyDef ballBodyDef = null;
	public Body ballBody = null;

	public PolygonShape bullet = null;
	public CircleShape ball = null;
	public PolygonShape bulletSurface = null;
	public PolygonShape ballSurface = null;
	public PolygonShape bulletBaseSurface = null;
	public PolygonShape ballBaseSurface = null;
	public PolygonShape launcher = null;

	/**
	 * Thickness in pixels of the divider, floor and ledges; physics shapes use it divided by 30.
	 */
	public float wallThickness = 10.0f;

	/**
	 * Set by touchDown and cleared by render once the launcher animation has finished, in the same
	 * frame the impulse is applied, so the impulse is applied only once.
	 */
	public boolean isLaunched = false;
	public Vector2 forceApplied = null;

	public ShapeRenderer shapeRenderer = null;

	public TextureRegion[] launcherFrames = null;
	public TextureRegion currentFrame = null;
	public Animation<TextureRegion> launcherAnimation = null;
	public static final int FRAME_WIDTH = 137;
	public static final int FRAME_HEIGHT = 64;
	public static final int LAUNCHER_FRAMES = 3;
	/**
	 * Grows only while a launch is active and is never reset, so the animation stays at its
	 * finished state afterwards.
	 */
	public float stateTime = 0f;

	/**
	 * Stays false until the instruction music finishes, so touches are ignored while it plays.
	 */
	public boolean openToStartActivity = false;

	public int numberOfTimesAllowed = 1;
	public int numberOfTimesPlayed = 0;

	public FallingProjectiles(FluidFrictionGame game) {
		this.game = game;
	}

	/**
	 * Adds a static body at (x, y) in physics units, taken before the origin offset, using the
	 * given shape. The fixture keeps its own copy of the shape, which is why hide() can dispose
	 * the shapes afterwards.
	 */
	public void addBoundaryBody(float x, float y, PolygonShape shape) {
		// define a rigid body
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;// this shape is not going to move!
		bodyDef.position.set(CommonStaticValues.setInBox(x, y, worldOriginX, worldOriginY));
		Body body = world.createBody(bodyDef);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.restitution = .7f;
		fixtureDef.friction = 0.5f;
		fixtureDef.density = 100.0f;
		body.createFixture(fixtureDef);
	}

	@Override
	public void dispose() {
		// camera is assigned only in show(), so a screen never shown is skipped. hide() releases
		// the world, shapes and renderer, unless Game.dispose has already called it.
		if (camera != null) {
			hide();

			Assest.pjojectilelBackground.dispose();
			Assest.bulletImage.dispose();
			Assest.pjojectilelImage.dispose();
			Assest.pjojectileLauncherImage.dispose();
			Assest.pjojectilelInstructions.stop();
			Assest.pjojectilelInstructions.dispose();
			Assest.pjojectilelLaunchSound.dispose();
			Assest.pjojectilelfired.dispose();
			stopPlayingSounds();
		}
	}

	@Override
	public void hide() {
		// The null check plus the reset at the end make a second hide() call do nothing, for
		// example when dispose() runs after the screen was already hidden.
		if (world != null) {
			bullet.dispose();
			ball.dispose();
			bulletSurface.dispose();
			ballSurface.dispose();
			bulletBaseSurface.dispose();
			ballBaseSurface.dispose();
			launcher.dispose();
			shapeRenderer.dispose();
			world.dispose();
			world = null;
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public void onCompletion(Music music) {
		openToStartActivity = true;

	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0.9218f, 0.8906f, 0.8085f, 1f);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);
		game.batch.begin();
		// The background is drawn once per half, leaving a wallThickness gap at the middle for the
		// divider: with h 540 the lower band is 0 to 265 and the upper band starts at 275.
		game.batch.draw(Assest.pjojectilelBackground, 0, 0, w, h / 2 - wallThickness / 2);
		game.batch.draw(Assest.pjojectilelBackground, 0, h / 2 + wallThickness / 2, w, h / 2 - wallThickness / 2);

		// animation
		// start from the first frame
		currentFrame = launcherFrames[0];
		// The REVERSED play mode runs the frames from last to first, so frame 0, shown at rest, is
		// also the last frame of a launch, reached after 3 x 0.07 = 0.21 s.
		if (isLaunched) {
			stateTime += Gdx.graphics.getDeltaTime(); // keep track of time
														// between
														// last render call
														// and the current
														// one
			currentFrame = launcherAnimation.getKeyFrame(stateTime, false);
		}
		if (launcherAnimation.isAnimationFinished(stateTime)) {
			if (isLaunched) {
				// Both bodies get the same impulse, but the ball's fixture is denser (0.8 against
				// 0.1), and velocity change is impulse divided by mass, so each body leaves at its
				// own speed.
				ballBody.applyLinearImpulse(forceApplied, ballBody.getWorldCenter(), true);
				bulletBody.applyLinearImpulse(forceApplied, bulletBody.getWorldCenter(), true);
			}
			isLaunched = false;
		}
		// Each launcher frame is right-aligned above its ledge: y = 180 + 10 = 190 for the ball
		// and 450 + 10 = 460 for the bullet.
		game.batch.draw(currentFrame, w - currentFrame.getRegionWidth(), h / 3f + wallThickness);
		game.batch.draw(currentFrame, w - currentFrame.getRegionWidth(), h * 5 / 6f + wallThickness);

		world.getBodies(bodies);
		for (int i = 0; i < bodies.size; i++) {
			Body body = bodies.get(i);
			if (body.getUserData() != null && body.getUserData() instanceof Sprite) {
				Sprite sprite = (Sprite) body.getUserData();
				// Removes the origin offset, shifts by half the sprite size in physics units, then
				// scales by 30 to get the bottom-left pixel. Example: a body 10 units right of the
				// origin with a 60 px wide sprite gives (10 - 1) x 30 = 270.
				sprite.setPosition(((body.getPosition().x - worldOriginX) - sprite.getWidth() / 2 / 30) * 30,
						((body.getPosition().y - worldOriginY) - sprite.getHeight() / 2 / 30) * 30);
				sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
				sprite.setRotation(MathUtils.radiansToDegrees * body.getAngle());
				sprite.draw(game.batch);
			}
		}
		// Uses a fixed 1/60 s step whatever the frame time, so the sprites drawn this frame show
		// the previous step's positions.
		world.step(1f / 60f, 10, 5);
		game.batch.end();

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0.2549f, 0.3137f, 0.3882f, 1);
		shapeRenderer.rect(0, h / 2 - wallThickness / 2, w, wallThickness);

		shapeRenderer.setColor(0.2549f, 0.3137f, 0.3882f, 1);
		shapeRenderer.rect(0, 0, w, wallThickness);

		// Pixel ledge under the ball: 540 / 3 - 5 = 175. It is right-aligned, and its width is
		// 0.75 of the ball image plus the launcher sheet width.
		float ballBoxY = h / 3 - wallThickness / 2.00f;
		shapeRenderer.setColor(0.796f, 0.3803f, 0.2235f, 1);
		shapeRenderer.rect(w - Assest.pjojectilelImage.getWidth() * .75f - Assest.pjojectileLauncherImage.getWidth(),
				ballBoxY, Assest.pjojectilelImage.getWidth() * .75f + Assest.pjojectileLauncherImage.getWidth(),
				wallThickness);

		// Upper ledge: 540 x 5 / 6 - 5 = 445.
		ballBoxY = h * 5 / 6f - wallThickness / 2.0f;
		shapeRenderer.rect(w - Assest.bulletImage.getWidth() * .75f - Assest.pjojectileLauncherImage.getWidth(),
				ballBoxY, Assest.bulletImage.getWidth() * .75f + Assest.pjojectileLauncherImage.getWidth(),
				wallThickness);
		shapeRenderer.end();

		camera.update();

		// The static screenNo can change this screen from outside. The music is stopped before
		// switching because the next screen is created while this one is still alive.
		if (FluidFrictionGame.screenNo == 3) {
			stopPlayingSounds();
			game.setScreen(new FallingBodies(game));
		} else if (FluidFrictionGame.screenNo == 1) {
			stopPlayingSounds();
			game.setScreen(new FallingParachuter(game));
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(this);
		// Gravity points down at 9.8 units/s²; with 30 px per unit that is 294 px/s².
		world = new World(new Vector2(0.0f, -9.8f), true);

		w = 960.0f;
		h = 540.0f;

		shapeRenderer = new ShapeRenderer();
		camera = new OrthographicCamera();
		camera.viewportHeight = h;
		camera.viewportWidth = w;
		// Centers the camera so world (0, 0) is the bottom-left corner of the view.
		camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0.0f);
		camera.update();
		camera.zoom = 1.0f;

		// 30 pixels per physics unit: 960 / 30 = 32 and 540 / 30 = 18.
		wWorld = w / 30.f;
		hWorld = h / 30.f;

		// With the values above: 16 x 29 = 464 and 9 x 29 = 261. render subtracts these before
		// converting back to pixels.
		worldOriginX = wWorld / 2.0f * 29.0f;
		worldOriginY = hWorld / 2.0f * 29.0f;

		bullet = new PolygonShape();
		bullet.setAsBox(Assest.bulletImage.getWidth() / 2 / 30.0f, Assest.bulletImage.getHeight() / 2 / 30.0f);

		ball = new CircleShape();
		ball.setRadius(Assest.pjojectilelImage.getHeight() / 2 / 30.0f);

		launcher = new PolygonShape();
		// Create our Texture Regions
		TextureRegion[][] temp = TextureRegion.split(Assest.pjojectileLauncherImage, FRAME_WIDTH, FRAME_HEIGHT);

		// Initialize the Animation with the frame
		// interval and array of frames
		launcherFrames = new TextureRegion[LAUNCHER_FRAMES];
		// Takes the first column of each of the first three rows, so the sheet must hold at least
		// three 137x64 rows.
		for (int i = 0; i < LAUNCHER_FRAMES; i++) {
			launcherFrames[i] = temp[i][0];
		}

		launcherAnimation = new Animation<TextureRegion>(0.07f, launcherFrames);
		launcherAnimation.setPlayMode(Animation.PlayMode.REVERSED);
		launcher.setAsBox(2.2666667f, 2.2666667f);

		bulletBodyDef = new BodyDef();
		bulletBodyDef.type = BodyDef.BodyType.DynamicBody;
		// Places the bullet just left of the launcher sprite, resting on the upper ledge at hWorld
		// x 5/6 = 15 units. Half the ledge thickness plus half the image height, converted to
		// units, are added to that height.
		bulletBodyDef.position.set(
				CommonStaticValues.setInBox(
						(w - FRAME_WIDTH - Assest.bulletImage.getWidth() / 2) / 30.0f,
						hWorld * 5 / 6f + (wallThickness + Assest.bulletImage.getHeight()) / 2.0f / 30.0f,
						worldOriginX, worldOriginY));

		bulletBody = world.createBody(bulletBodyDef);

		// Create the fixture of the bullet
		FixtureDef fixtureDef1 = new FixtureDef();
		fixtureDef1.shape = bullet;
		fixtureDef1.friction = 0.7f;
		fixtureDef1.density = 0.1f;
		bulletBody.createFixture(fixtureDef1);
		bulletBody.setUserData(new Sprite(Assest.bulletImage));
		// The bodies never fall asleep, so they keep responding at rest until launched.
		bulletBody.setSleepingAllowed(false);
		bulletBody.setLinearDamping(1f);

		ballBodyDef = new BodyDef();
		ballBodyDef.type = BodyDef.BodyType.DynamicBody;
		ballBodyDef.position.set(CommonStaticValues.setInBox(
				(w - FRAME_WIDTH - Assest.pjojectilelImage.getWidth() / 2) / 30.0f,
				hWorld / 3.0f + (wallThickness + Assest.pjojectilelImage.getHeight()) / 2.0f / 30, worldOriginX,
				worldOriginY));

		ballBody = world.createBody(ballBodyDef);

		// Create the fixture of the ball
		fixtureDef1 = new FixtureDef();
		fixtureDef1.shape = ball;
		fixtureDef1.friction = 0.7f;
		fixtureDef1.density = 0.8f;
		ballBody.createFixture(fixtureDef1);
		ballBody.setUserData(new Sprite(Assest.pjojectilelImage));
		ballBody.setSleepingAllowed(false);
		ballBody.setLinearDamping(0.8f);

		bulletSurface = new PolygonShape();
		bulletSurface.setAsBox(
				(Assest.bulletImage.getWidth() + Assest.pjojectileLauncherImage.getWidth()) / 2 / 30.0f,
				(wallThickness) / 2.0f / 30.0f);

		bulletBaseSurface = new PolygonShape();
		// Spans the full 32-unit width; it is used for the floor at y 0.
		bulletBaseSurface.setAsBox(wWorld / 2.0f, (wallThickness) / 2.0f / 30.0f);

		ballSurface = new PolygonShape();
		ballSurface.setAsBox(
				(Assest.pjojectilelImage.getWidth() + Assest.pjojectileLauncherImage.getWidth()) / 2 / 30.0f,
				(wallThickness) / 2.0f / 30.0f);

		ballBaseSurface = new PolygonShape();
		// Also full width; it is used for the divider at hWorld / 2 = 9 units (270 px).
		ballBaseSurface.setAsBox(wWorld / 2.0f, (wallThickness) / 2.0f / 30.0f);

		addBoundaryBody(
				wWorld
						- ((Assest.pjojectilelImage.getWidth() + Assest.pjojectileLauncherImage.getWidth()) / 2 / 30.0f),
				hWorld / 3.0f, ballSurface);

		addBoundaryBody(
				wWorld
						- ((Assest.bulletImage.getWidth() + Assest.pjojectileLauncherImage.getWidth()) / 2 / 30.0f),
				hWorld * 5 / 6.0f, bulletSurface);

		addBoundaryBody(wWorld / 2.0f, 0.0f, bulletBaseSurface);
		addBoundaryBody(wWorld / 2.0f, hWorld / 2.0f, ballBaseSurface);

		// Registered before playback starts so that completion unlocks touch input.
		Assest.pjojectilelInstructions.setOnCompletionListener(this);

		// sound
		ResourceUtil.resetHook();
		ResourceUtil.playMusic(Assest.pjojectilelInstructions, "cbse_g08_s02_l12_t01_sc16_2");
	}

	public void stopPlayingSounds() {
		if (Assest.pjojectilelInstructions != null) {
			Assest.pjojectilelInstructions.stop();
		}
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Launches only after the instructions end and while plays remain; with one allowed, only
		// the first qualifying touch fires. Touches are consumed either way.
		if (numberOfTimesPlayed < numberOfTimesAllowed && openToStartActivity) {
			ResourceUtil.playSound(Assest.pjojectilelLaunchSound, "cbse_g08_s02_l12_t01_firework_explosion_001", 0.0f);
			ResourceUtil.playSound(Assest.pjojectilelfired, "cbse_g08_s02_l12_t01_whoosh_123", 0.0f);

			isLaunched = true;// Shoot in left direction
			// Negative x pushes leftward, away from the launchers at the right edge.
			forceApplied = new Vector2(-27.0f, 0);
			numberOfTimesPlayed++;
		}
		return true;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
