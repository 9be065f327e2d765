/*
 * Runs a libGDX scene with a background, a looping fire particle effect, a rod-and-gun actor group
 * on wheels, and a stream of water drops that fall along a parabola towards the fire. create
 * builds everything once: a Box2D world, a camera in physics units, a stage whose camera works in
 * screen pixels, tween accessors, atlas sprites, sounds and the effect. Each render steps tweens
 * and physics, draws the batch layer and then the stage, and afterwards moves the drops through
 * fallingDrop and updateDrop. The first drop that overlaps the fire rectangle stops the fire
 * sound, and dragging the rod moves the gun group up or down.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08;

import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc13.ImageSpriteAccessor;
import static com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04.Constant.LIBGDX_TO_BOX;
import static com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04.Constant.SCREEN_HIGHT;
import static com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04.Constant.SCREEN_WIDTH;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

public class MainScreen implements ApplicationListener {

	/**
	 * Advanced by the frame delta at the start of render and emptied by killAll in dispose; create
	 * registers the Image and Group accessors it relies on.
	 */
	public final TweenManager tweenManager = new TweenManager();
	public Music bgMusic;
	public Texture textureBg;
	public SpriteBatch batch;
	public OrthographicCamera camera;
	public Stage stage;

	public Image leftWheel, rightWheel;
	public Sprite projecSprite, arrowSprite, greenButton, dropSprite, hitSprite;

	public RodImage rodImage;
	public Image gunImage;

	/**
	 * Set true at the end of create; the rod's touch handlers ignore all input while it is false.
	 */
	public boolean isGunOnPostion;
	/**
	 * While isStart is true, render draws hitSprite at bodyY; both updateBullet and render set it.
	 */
	public boolean isStart = false, isRodTouched;

	public ParticleEffect effect;

	/**
	 * gunRodGrrp holds the rod and gun so one drag moves both; imageGroup holds that group plus
	 * the tab and wheels and is the only actor put on the stage.
	 */
	public Group gunRodGrrp, imageGroup;

	public Vector2 impulse = new Vector2(0, 0);
	public World world;
	public Vector2 startPoint = new Vector2(200, 400), StartVel = new Vector2(
			20, 5);
	public float timeSeparation = 1, TIMESTER_DIVIDOR = 60;
	/**
	 * While projectBody is non-null, render draws projecSprite at its position and updateBullet
	 * follows it, clearing the reference once the body passes x 730 in pixels.
	 */
	public Body projectBody, projectPathBody;
	public Array<Vector2> trajectoryPoints = new Array<Vector2>();
	public ShapeRenderer shapeRenderer;
	public Box2DDebugRenderer debugRenderer;
	private TextureAtlas at;

	/**
	 * h and H shape the drop path y = h - x*x / (4H), and fallingDrop rebuilds both from bodyY
	 * each frame.
	 */
	public float h = 100, H = 200, rodTouchedPoint, bodyY;
	/**
	 * lastDropTime limits updateDrop to one new drop per 100 ms; time is the create timestamp
	 * behind the 10 second switch in fallingDrop.
	 */
	public long lastDropTime, time;
	/**
	 * A 2x2 target at (408, 90) once tttt is added; drops are tested against it in screen pixels.
	 */
	public Rectangle fireRectangle;
	public Music fireMusic, wateMusic;
	/**
	 * Drop positions are local: render and updateDrop both add (736, 100) to turn them into screen
	 * pixels.
	 */
	public Array<MyRectangle> raindrops;
	/**
	 * iswaterOnfire latches true on the first drop hit, and waterOnFireTime keeps the moment of
	 * that hit.
	 */
	public boolean iswaterOnfire, drawpath, check;
	public long waterOnFireTime;
	public int jarAboveBasement = 304, JarHightFilledWithWater = 400;

	/**
	 * Vertical offset added to the wheels, tab, rod, gun, fire effect, fire rectangle and drop
	 * removal threshold, so changing it moves all of these by the same amount.
	 */
	public float tttt = 26;
	
	@Override
	public void create() {

		// Gravity is -10 on y in Box2D units per second squared; the second argument lets idle
		// bodies sleep.
		world = new World(new Vector2(0, -10), true);
		debugRenderer = new Box2DDebugRenderer();
		// This camera spans the screen in Box2D units, screen size divided by LIBGDX_TO_BOX, and
		// is centred on it; the debug renderer and the trajectory dots draw with its matrix.
		camera = new OrthographicCamera(SCREEN_WIDTH / LIBGDX_TO_BOX,
				SCREEN_HIGHT / LIBGDX_TO_BOX);
		camera.position.set(SCREEN_WIDTH * 0.5f / LIBGDX_TO_BOX,
				SCREEN_HIGHT * 0.5f / LIBGDX_TO_BOX, 0f);

		// A second camera in pixels is given to the stage, so every actor position set below is in
		// screen pixels.
		Camera vpCamera = new OrthographicCamera(SCREEN_WIDTH,
				SCREEN_HIGHT);
		vpCamera.position.set(SCREEN_WIDTH * 0.5f, SCREEN_HIGHT * 0.5f,0f);

		stage = new Stage();
		stage.getViewport().setCamera(vpCamera);

		// register the tween accessors
		ImageSpriteAccessor imgAcc = new ImageSpriteAccessor();
		// Registration lets Tween animate Image actors through ImageSpriteAccessor and Group
		// actors through SpriteAccessor, and has to happen before any tween on those types is
		// built.
		Tween.registerAccessor(Image.class, imgAcc);

		SpriteAccessor spriteAcc = new SpriteAccessor();
		Tween.registerAccessor(Group.class, spriteAcc);

		textureBg = new Texture(ResourceUtil.getImageFileHandle("t3_05_07"));

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();

		// The atlas owns the textures behind every sprite and image created from it below, and it
		// is released in dispose.
		at = new TextureAtlas(
				ResourceUtil
						.getAtlasFileHandle("cbse_g08_s02_l11_forcePressureWater"));

		// Wheel origins are moved to the centre so a rotation turns each wheel about its middle.
		leftWheel = new Image(at.createSprite("t3_05", 3));
		leftWheel.setPosition(90, tttt + 36);
		leftWheel.setOrigin(leftWheel.getWidth() / 2, leftWheel.getHeight() / 2);

		rightWheel = new Image(at.createSprite("t3_05", 3));
		rightWheel.setPosition(166, tttt + 36);
		rightWheel.setOrigin(rightWheel.getWidth() / 2, rightWheel.getHeight() / 2);
		
		rightWheel.setRotation(30);

		Image tab = new Image(at.createSprite("t3_05", 1));
		tab.setPosition(90, tttt + 60);

		// RodImage is an inner class so its touch listener can read isGunOnPostion and move
		// gunRodGrrp.
		rodImage = new RodImage(at.createSprite("t3_05", 2));
		rodImage.setPosition(140, tttt + 140);

		gunImage = new Image(at.createSprite("t3_05", 4));
		gunImage.setPosition(100, tttt + 340);
		gunImage.setName("Button");

		arrowSprite = at.createSprite("t3_05", 6);

		gunRodGrrp = new Group();
		gunRodGrrp.addActor(rodImage);
		gunRodGrrp.addActor(gunImage);
		// With the -66 offset the rod sits at y 100 (166 - 66) and the gun at y 300 (366 - 66)
		// inside imageGroup.
		gunRodGrrp.setPosition(0, -66);

		// The fire loop starts here and keeps playing until updateDrop stops it on the first drop
		// hit.
		fireMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l11_sc07_fire"));
		fireMusic.setLooping(true);
		fireMusic.setVolume(.8f);
		
		ResourceUtil.playMusic(fireMusic, "cbse_g08_s02_l11_sc07_fire");
		
		// The water loop is only prepared; updateBullet starts it when the projectile passes x
		// 730.
		wateMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l11_sc07_waterFall"));
		wateMusic.setLooping(true);
		wateMusic.setVolume(.7f);

		hitSprite = at.createSprite("t3_05", 8);
		fireRectangle = new Rectangle(408, tttt + 64, 2, 2);

		effect = new ParticleEffect();
		// The effect is loaded from a particle file plus its image directory, placed next to
		// fireRectangle and started; render advances and draws it with the frame delta.
		effect.load(
				ResourceUtil
						.getParticleFileHandle("cbse_g08_s02_l11_fire"),
				ResourceUtil
						.getParticleDirHandle("cbse_g08_s02_l11_fire"));
		effect.setPosition(410, tttt + 70);
		effect.start();

		projecSprite = at.createSprite("t3_05", 14);
		projecSprite.setBounds(150, 400, 21, 21);
		dropSprite = at.createSprite("32X32", -1);

		raindrops = new Array<MyRectangle>();

		imageGroup = new Group();
		imageGroup.addActor(gunRodGrrp);
		imageGroup.addActor(tab);
		imageGroup.addActor(leftWheel);
		imageGroup.addActor(rightWheel);
		imageGroup.setPosition(0, 0);

		stage.addActor(imageGroup);

		// Routing input to the stage is what delivers touches to RodImage's listener.
		Gdx.input.setInputProcessor(stage);
		
		bgMusic = Gdx.audio
				.newMusic(ResourceUtil
						.getAudioFileHandle("cbse_g08_s02_l11_t03_sc08"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc08");

		isGunOnPostion = true;

		ResourceUtil.forceGcAndNotify();

		// Only bgMusic is released here; the fire and water tracks are released at dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				bgMusic.dispose();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		// Starts the clock for fallingDrop's 10 second switch.
		time = System.currentTimeMillis();

	}

	/**
	 * Gives a body a circle fixture of 11 pixels radius converted to Box2D units; the shape can be
	 * disposed right after createFixture because the fixture keeps its own copy.
	 */
	private void createFixtureForStriker(Body body) {
		CircleShape circle = new CircleShape();
		circle.setRadius(11/LIBGDX_TO_BOX);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = circle;
		fixtureDef.density = 0.8f;
		fixtureDef.friction = 0.5f;
		body.createFixture(fixtureDef);
		circle.dispose();
	}

	/**
	 * With x set to 0 the y expression reduces to h, so each drop starts at the current top of the
	 * path; resetting lastDropTime puts the next spawn 100 ms later.
	 */
	private void createdrop() {
		MyRectangle rectangle = new MyRectangle();
		rectangle.x = 0;
		rectangle.y = h - (rectangle.x * rectangle.x / 4f) * H;
		rectangle.width = 32;
		rectangle.height = 32;
		raindrops.add(rectangle);
		lastDropTime = System.currentTimeMillis();
	}

	/**
	 * Draws 43 dots, for steps 0, 8, ..., 336, of getTrajectoryPoint from startPoint; point
	 * coordinates are divided by 40 to draw them with the physics camera, each as a 0.06-radius
	 * circle of 200 segments.
	 */
	private void drawTrajecteryIforce() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(1.0f, 1.0f, 1.0f, 0.7f);
		for (int i = 0; i < 340; i += 8) {
			Vector2 v = getTrajectoryPoint(startPoint.scl(1), StartVel, i);
			shapeRenderer.circle(v.x / 40, v.y / 40, 0.06f, 200);
		}
		shapeRenderer.end();
	}

	/**
	 * Picks bodyY from elapsed time and derives the path: for the first 10 seconds bodyY = 367,
	 * giving H = 540 - 367 - 20 = 153 and h = 367 - 100 = 267; afterwards bodyY = 496 gives H = 24
	 * and h = 396.
	 */
	private void fallingDrop() {
		if (System.currentTimeMillis() - time > 10000) {
			bodyY = 496;
		} else {
			bodyY = 367;
		}
		H = 540 - bodyY - 20;
		h = 540 - (540 - bodyY) - 100;
	}

	/**
	 * Predicts the position after n physics steps of 1/60 s: per-step velocity is startingVelocity
	 * / 60 plus the fixed offsets 1.3 and 0.48, per-step gravity is g / 3600, and the n*n + n term
	 * sums gravity added before each position update. For StartVel (20, 5) and n = 8, x grows by
	 * about 1.633 * 8 = 13.07 and y by 0.563 * 8 - 0.1 = 4.41.
	 */
	private Vector2 getTrajectoryPoint(Vector2 startingPosition,
			Vector2 startingVelocity, float n) {
		Vector2 grav = world.getGravity(); // Definitely don't want to do this
											// here!
		Vector2 trajectoryVelocity = new Vector2(0, 0);
		trajectoryVelocity.x = startingVelocity.x * (1 / 60f) + 1.3f;
		trajectoryVelocity.y = startingVelocity.y * (1 / 60f) + 0.48f;

		Vector2 tgrav = new Vector2(0, 0);
		tgrav.x = grav.x * (1 / 60f) * (1 / 60f);
		tgrav.y = grav.y * (1 / 60f) * (1 / 60f);

		Vector2 point = new Vector2(0, 0);
		point.x = (float) (startingPosition.x + trajectoryVelocity.x * n + 0.5
				* tgrav.x * (n * n + n));
		point.y = (float) (startingPosition.y + n * trajectoryVelocity.y + 0.5
				* tgrav.y * (n * n + n));

		return point;

	}

	/**
	 * Keeps startPoint.y on the gun, 366 - 66 + 64 = 364 at rest. Once the projectile's left edge
	 * passes 730 pixels, the flight ends, isStart is set and the water sound starts; otherwise
	 * bodyY takes the projectile's bottom edge, where 10.5 is half the 21-pixel sprite.
	 */
	private void updateBullet() {
		startPoint.y = gunImage.getY() + gunRodGrrp.getY() + 64;
		if (projectBody != null) {
			if ((projectBody.getPosition().x * LIBGDX_TO_BOX - 10.5f) > 730) {
				isStart = true;
				projectBody = null;
				ResourceUtil.playMusic(wateMusic, "cbse_g08_s02_l11_sc07_waterFall");
			} else
				bodyY = (projectBody.getPosition().y * LIBGDX_TO_BOX) - 10.5f;
		}
	}

	/**
	 * Adds a drop once more than 100 ms have passed, then moves each drop left at 150 pixels per
	 * second along y = h - x*x / (4H). Drops start at x 0 and x only decreases, so the x <= 100
	 * branch holds for each one. With H = 153 and h = 267, after one second x = -150 and y = 267 -
	 * 22500 / 612 ≈ 230.2.
	 */
	private void updateDrop() {
		if (System.currentTimeMillis() - lastDropTime > 100)
			createdrop();

		Iterator<MyRectangle> iterator = raindrops.iterator();
		while (iterator.hasNext()) {
			MyRectangle raindrop = iterator.next();

				if (raindrop.x <= 100) {
					raindrop.x -= 150 * Gdx.graphics.getDeltaTime();
					raindrop.y = h - (raindrop.x * raindrop.x / (4f * H));
				}
				
				// The test rectangle uses the same (736, 100) offset as render, so a hit matches
				// what is drawn.
				Rectangle r = new Rectangle(raindrop.x + 736, raindrop.y + 100,
						32, 32);
				
				if (r.overlaps(fireRectangle)) {
					if (!iswaterOnfire) {
						iswaterOnfire = true;
						waterOnFireTime = System.currentTimeMillis();
						fireMusic.stop();
					}
				}
				// Drops go once y falls below tttt - 50 = -24; removing through the iterator keeps
				// the loop valid while the array shrinks.
				if (raindrop.y < 0 + tttt - 50) {
					iterator.remove();
				}
			
		}
	}

	/**
	 * Creates a dynamic body at the point shifted by (-40, -10) pixels and converted to Box2D
	 * units, so (200, 400) becomes (160, 390) / LIBGDX_TO_BOX. The body is left inactive, so it
	 * takes no part in world.step until activated.
	 */
	public Body createStrikerPhysicBody(Vector2 point2, Vector2 direction) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set((point2.x - 40) / LIBGDX_TO_BOX, (point2.y - 10)
				/ LIBGDX_TO_BOX);

		Body b2 = world.createBody(bodyDef);
		b2.setLinearVelocity(direction);
		b2.setActive(false);
		createFixtureForStriker(b2);
		return b2;
	}

	/**
	 * An Image without a drawable that paints its own sprite; width and height come from the
	 * sprite so touches land on the sprite's bounds.
	 */
	public class RodImage extends Image {
		public Sprite region;
		public float lastX, lastY;

		public RodImage(Sprite region) {
			super((Drawable) null);
			this.region = region;
			setWidth(region.getWidth());
			setHeight(region.getHeight());

			addListener(new InputListener() {

				// Accepts only the first pointer and only while the gun is in position; returning
				// true makes the stage send the later drag and up events here.
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {

					// Touch coordinates arrive already in the 960x540 world units of the stage's
					// camera; they are truncated to whole pixels.
					x = (int) x;

					y = (int) y;

					if (pointer != 0)
						return false;
					
					if(!isGunOnPostion)
						return false;

					lastX = x;
					lastY = y;
					drawpath = true;
					return true;
				}

				// Moves the whole gunRodGrrp by the vertical drag delta unless the group would end
				// below y -80; from the initial -66 a delta of -10 is allowed (-76) but -20 is not
				// (-86).
				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					x = (int) x;
					y = (int) y;

					if (pointer != 0)
						return;


					if(!isGunOnPostion)
						return;
					if (((y - lastY) + gunRodGrrp.getY()) >= -80)
						gunRodGrrp.moveBy(0, y - lastY);
					
					// The expression equals the old lastY, so lastY keeps its touch-down value
					// through the drag.
					lastY = y - (y - lastY);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					drawpath = false;
				}
			});
		}

		/**
		 * Draws the sprite at the actor's position with the outer rodImage's origin and size,
		 * scale 1 and the actor's rotation; the final true makes the rotation clockwise.
		 */
		@Override
		public void draw(Batch batch, float parentAlpha) {
			batch.draw(region, getX(), getY(), rodImage.getOriginX(),
					rodImage.getOriginY(), rodImage.getWidth(),
					rodImage.getHeight(), 1, 1, getRotation(), true);
		}
	}

	/**
	 * After this call the sprites and images cut from the atlas cannot be drawn, since their
	 * textures are gone.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		textureBg.dispose();
		world.dispose();
		stage.dispose();
		shapeRenderer.dispose();
		debugRenderer.dispose();
		at.dispose();
		effect.dispose();
		fireMusic.dispose();
		wateMusic.dispose();
		tweenManager.killAll();
	}

	/**
	 * Same step-based prediction as getTrajectoryPoint, with exact 1/3600 gravity scaling and no
	 * fixed offsets. For a velocity of (20, 5) and n = 60, the point moves 20 in x and 5 - 5.083 ≈
	 * -0.083 in y.
	 */
	public Vector2 getTrajectoryPointIforce(Vector2 startingPosition,
			Vector2 startingVelocity, float n) {

		// velocity and gravity are given per second but we want time step
		// values
		// here
		Vector2 stepVelocity = startingVelocity.scl(1f / 60f);
		// 1 time step = 1/60 of a sec
		Vector2 stepGravity = world.getGravity().scl(0.0002777778f);

		Vector2 point = new Vector2();

		point.x = startingPosition.x + stepVelocity.x * n
				+ (0.5f * (n * n + n)) * stepGravity.x;
		point.y = startingPosition.y + stepVelocity.y * n
				+ (0.5f * (n * n + n)) * stepGravity.y;

		return point;
	}

	@Override
	public void pause() {
	}

	/**
	 * Tweens and the world step come first, then clearing, the batch layer and stage.draw on top;
	 * the batch is ended before stage.draw because the stage draws with its own batch. Drops are
	 * moved after drawing, so each frame shows positions from the previous update.
	 */
	@Override
	public void render() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		// Fixed 1/60 s step with 8 velocity and 3 position iterations, whatever the real frame
		// time.
		world.step(1 / 60f, 8, 3);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		debugRenderer.render(world, camera.combined);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// setToOrtho2D overwrites the matrix just copied in, so the batch draws in screen pixels
		// while the debug renderer keeps physics units.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, SCREEN_WIDTH, SCREEN_HIGHT);
		batch.begin();
		batch.draw(textureBg, 0, 0);
		effect.draw(batch, Gdx.graphics.getDeltaTime());
		if (isStart) {
			batch.draw(hitSprite, 754, bodyY - 5);
		}

		for (MyRectangle raindrop : raindrops)
			batch.draw(dropSprite, raindrop.x + 736, raindrop.y + 100);

		// The 21x21 sprite is placed by its corner, 10.5 pixels left of and below the body centre.
		if (projectBody != null)
			batch.draw(projecSprite, (projectBody.getPosition().x
					* LIBGDX_TO_BOX - 10.5f),
					(projectBody.getPosition().y * LIBGDX_TO_BOX - 10.5f),
					10.5f / LIBGDX_TO_BOX, 10.5f / LIBGDX_TO_BOX, 21, 21, 1, 1,
					0.0f);
		batch.end();
		
		stage.draw();
		isStart = true;
		if (isStart) {
			fallingDrop();
			updateDrop();
		}
		
		// The flag is cleared first so only one capture is queued; postRunnable runs the capture
		// on the render thread before the next frame.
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

	@Override
	public void resize(int arg0, int arg1) {
	}

	@Override
	public void resume() {
	}

}
