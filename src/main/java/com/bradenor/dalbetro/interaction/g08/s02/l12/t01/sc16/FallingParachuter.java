/*
 * Runs a screen in which a body falls under Box2D gravity against a velocity-squared drag force
 * until the drag nearly matches its weight, then freezes it and frames it with viewfinder corners.
 * show builds the world, camera, font and two dials. On its first frame, render sets up the plane
 * sprite and audio. After that, each frame it moves the camera, draws sky, plane, clouds and
 * bodies, applies drag and steps the world. The fall can start only after the instruction audio
 * finishes, because onCompletion sets the flag that touchDown checks before it creates the body.
 * Textures, sounds and the cloud list live in Assest statics, and the static screen number can
 * switch screens at the end of any frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;

public class FallingParachuter implements Screen, InputProcessor, Music.OnCompletionListener {
	public FluidFrictionGame game;
	/**
	 * View size in pixels; show sets w to 540*16/9, which is 960 in integer arithmetic, and h to
	 * 540.
	 */
	public float w = 0, h = 0;
	public BitmapFont font;

	public Array<Body> bodies = new Array<Body>();
	public OrthographicCamera camera;
	public World world;
	public BodyDef parachuterBodyDef;
	public Body parachuterBody;
	public PolygonShape parachuter;
	public Sprite planeImage;
	public ShapeRenderer shapeRenderer;

	/**
	 * World size at 30 pixels per unit (32 by 18 for a 960 by 540 view), and an origin offset of
	 * 29 half-sizes (464, 261) that every pixel conversion subtracts before multiplying by 30.
	 */
	public float wWorld = 0, hWorld = 0;
	public float worldOriginX = 0, worldOriginY = 0;
	
	public static final int numberOfClouds = 4;
	public double lastCloudCreateTime = 0;
	/**
	 * Milliseconds between cloud pairs during the fall; the gap shrinks as downward speed grows.
	 */
	public double timeGapBetweenClouds = 800;
	
	/**
	 * Vertical velocity at the previous cloud spawn, used to measure the speed gained since then.
	 */
	public float lastVelocity = 0;
	public boolean isFallStarted = false;
	public float dragX = 0, dragY = 0;
	public float stateTime = 0;
	
	/**
	 * Wall-clock time of the snapshot; zero means no snapshot yet, which keeps it from firing
	 * twice.
	 */
	public long timeAtCameraStop = 0;
	public boolean stopCamera = false;
	
	/**
	 * If the graphics width equals actualDeviceWidth, the adjustment is 0. Otherwise it is the
	 * missing width scaled to view units: the camera is shifted left by half of it and the body's
	 * start point right by half.
	 */
	public float actualDeviceWidth = 0, adjustmentForMenuStrip = 0;
	
	public DecimalFormat decFormat;
	public FillUpDial velocityDial;
	public FillUpDial frictionDial;
	/**
	 * Vertical velocity sampled before drag is applied each frame; it is negative while falling
	 * and feeds the velocity dial.
	 */
	public float finalVelocity = 0;
	
	/**
	 * instructionsPlayed limits the instruction audio to one play, openToStartActivity is set when
	 * that audio completes and gates touchDown, and activityInitialized marks the one-time setup
	 * in render.
	 */
	public boolean instructionsPlayed = false;
	public boolean openToStartActivity = false;
	public boolean activityInitialized = false;

	public FallingParachuter(float value) {
	}

	public FallingParachuter(FluidFrictionGame game) {
		this.game = game;
		actualDeviceWidth = FluidFrictionGame.getDisplayMetrics;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {

		Gdx.app.log("arv", "FallingParachuter   show   :"
				+ FluidFrictionGame.screenNo);

		// Gravity is 9.8 downward until the snapshot sets it to zero, so the frozen body stays in
		// place.
		world = new World(new Vector2(0, -9.8f), true);
		Gdx.input.setInputProcessor(this);

		w = 540 * 16 / 9;
		h = 540;

		adjustmentForMenuStrip = w
				- (Gdx.graphics.getWidth() * w / actualDeviceWidth);

		shapeRenderer = new ShapeRenderer();

		camera = new OrthographicCamera();
		camera.viewportHeight = h;
		camera.viewportWidth = w;
		camera.position.set(
				camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0f);
		camera.update();
		camera.zoom = 1;

		wWorld = (w / 30);
		hWorld = (h / 30);
		worldOriginX = wWorld / 2 * 29;
		worldOriginY = hWorld / 2 * 29;

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("data/myfont.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 24;
		font = generator.generateFont(parameter);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
		font.setColor(Color.WHITE);
		
		decFormat = new DecimalFormat("#000");
		// The velocity dial runs from 0 to 250 and formats its value with three digits, so 36
		// shows as 036 km/h. The friction dial gets no scale or units here.
		velocityDial = new FillUpDial(100, 90, 82);
		velocityDial.setDialColor(new Color(0.13333334f, 0.13333334f, 0.13333334f, 0.7f));
		velocityDial.setFillColor(new Color(1, 1, 0, 1));
		velocityDial.setDialName("Velocity");
		velocityDial.setMinScale(0);
		velocityDial.setMaxScale(250);
		velocityDial.setDialStartAngle(270);
		velocityDial.setFont(font);
		velocityDial.setDisplayDialValue(true);
		velocityDial.setUnitsFormat(decFormat);
		velocityDial.setValueUnits("km/h");
		velocityDial.setBatch(game.batch);
		velocityDial.setShapeRenderer(shapeRenderer);
		
		
		frictionDial = new FillUpDial(100, 90, 82);
		frictionDial.setDialColor(new Color(0.13333334f, 0.13333334f, 0.13333334f, 0.7f));
		frictionDial.setFillColor(new Color(0, 1, 1, 1));
		frictionDial.setDialName("Friction");
		frictionDial.setDialStartAngle(270);
		frictionDial.setFont(font);
		frictionDial.setBatch(game.batch);
		frictionDial.setShapeRenderer(shapeRenderer);

	}

	@Override
	public void render(float delta) {
		// This runs on the first rendered frame. It builds the plane sprite, hooks the completion
		// listener onto the instruction track and sets the fall music to loop at 0.6 volume.
		if(!activityInitialized) {
			Gdx.app.log("Asset loaded time",""+System.currentTimeMillis());
			planeImage = new Sprite(Assest.planeTexture);
			planeImage.setPosition(ViewHelper.spriteWidthRemainder(planeImage, 2, w), h - planeImage.getHeight() - 20);
			Assest.instructions.setOnCompletionListener(this);
			Assest.fallMusic.setVolume(0.6f);
			Assest.fallMusic.setLooping(true);
			activityInitialized = true;
		}
		
		// The camera follows the body only while its y is at most hWorld/2 above worldOriginY and
		// before the snapshot. Its centre is (world position minus origin) times 30, offset by
		// half the image so the sprite's middle is tracked.
		if (parachuterBody != null
				&& parachuterBody.getPosition().y - worldOriginY <= hWorld / 2 && stopCamera == false) {
			camera.position.set((parachuterBody.getPosition().x - worldOriginX) * 30
					- (adjustmentForMenuStrip / 2) + Assest.parachuterImage.getWidth()/2,
					(parachuterBody.getPosition().y - worldOriginY) * 30
					+ Assest.parachuterImage.getHeight()/2, 0f);
		}
		camera.update();
		game.batch.setProjectionMatrix(camera.combined);

		game.batch.begin();
		// The sky is drawn as a full-view quad centred on the camera, so it fills the screen
		// wherever the camera has moved.
		game.batch.draw(Assest.skyTexture, camera.position.x - (w / 2),
				camera.position.y - (h / 2), w, h);

		planeImage.draw(game.batch);
		// The plane moves left by stateTime pixels each frame while stateTime grows by the frame
		// time, so it speeds up until its x no longer exceeds the helper's position.
		if (planeImage.getX() > ViewHelper.spriteWidthRemainder(planeImage, 2, w/2)) {
			planeImage.translate(-1 * stateTime, 0);
			stateTime += Gdx.graphics.getDeltaTime();
		}
		
		// Instruction audio starts once, when the plane crosses the view's middle.
		if(planeImage.getX() < w / 2 && !instructionsPlayed) {
			ResourceUtil.playMusic(Assest.instructions, "cbse_g08_s02_l12_t01_sc16_1");
			instructionsPlayed = true;
		}

		// Before the fall, the stock cloud sprites are scattered over the view once; the
		// empty-list check stops them being re-scattered every frame.
		if (!isFallStarted && Assest.clouds.size == 0) {
			for (Sprite s : Assest.cloudImages) {
				s.setPosition(MathUtils.random(0, w - 60),
						MathUtils.random(0, h - planeImage.getHeight()));
			}
			lastCloudCreateTime = System.currentTimeMillis();
			for (Sprite s : Assest.cloudImages) {
				Assest.clouds.add(s);
			}
		}

		// A cloud more than half a view above the camera centre has scrolled off the top. The
		// batch is flushed so that cloud's queued draw is sent before its texture is disposed, and
		// i steps back so the next cloud isn't skipped.
		for (int i = 0; i < Assest.clouds.size; i++) {
			Sprite temp = Assest.clouds.get(i);
			temp.draw(game.batch);
			if (temp.getY() - camera.position.y > h / 2) {
				game.batch.flush();
				temp.getTexture().dispose();
				Assest.clouds.removeIndex(i);
				i--;
			}
		}

		if(isFallStarted && !stopCamera) {
			// The gap drops by the speed gained since the last spawn. With lastVelocity 0 and a
			// new y velocity of -5, it goes from 800 to 795 ms, so clouds arrive faster as the
			// fall speeds up.
			if (System.currentTimeMillis() - lastCloudCreateTime > timeGapBetweenClouds) {
				createClouds();
				timeGapBetweenClouds = timeGapBetweenClouds	- (lastVelocity - parachuterBody.getLinearVelocity().y);
				lastVelocity = parachuterBody.getLinearVelocity().y;
			}
		}
		
		if (parachuterBody != null && stopCamera == false) {
			Vector2 vel = parachuterBody.getLinearVelocity();
			dragX = 0;
			dragY = 0;
			// Drag is 0.02 times speed squared, opposing motion: at a y velocity of -20 it is +8.
			// Only the vertical part is applied.
			if (Math.abs(vel.x) > 0)
				dragX = -1 * (float) (0.02 * Math.pow(vel.x, 2)) * Math.signum(vel.x);
			if (Math.abs(vel.y) > 0)
				dragY = -1 * (float) (0.02 * Math.pow(vel.y, 2)) * Math.signum(vel.y);
			
			finalVelocity = parachuterBody.getLinearVelocity().y;
			parachuterBody.applyForceToCenter(new Vector2(0, dragY), true);
			// Mass is density 1.5 times the box area, so the test fires when 0.02·v² reaches 98.5%
			// of m·9.8, compared at hundredths.
			if(parachuterBody != null) {
				// Drag has almost balanced the weight: terminal velocity reached, take the snapshot
				if(Math.round(dragY * 100) >= Math.round(parachuterBody.getMass() * 9.8 * 100 * 0.985f) && timeAtCameraStop == 0) {
					ResourceUtil.playSound(Assest.cameraClickSound, "cbse_g08_s02_l12_t01_camera_shutter", 0);
					// Zeroing velocity and gravity and adding damping hold the body still; its
					// sprite is swapped for the open image.
					parachuterBody.setLinearVelocity(new Vector2(0, 0));
					parachuterBody.setLinearDamping(1f);
					parachuterBody.setUserData(new Sprite(
						Assest.openParachuterImage));
					world.setGravity(new Vector2(0,0));
					timeAtCameraStop = System.currentTimeMillis();
					stopCamera = true;
				}
			}
		}

		// getBodies refills the reused array. Each body whose user data is a Sprite is drawn at
		// its pixel position, offset by width/60 world units (half the sprite in pixels) so it is
		// centred, and rotated about its middle.
		world.getBodies(bodies);
		for (int i = 0; i < bodies.size; ++i) {
			Body body = bodies.get(i);
			if (body.getUserData() != null
					&& body.getUserData() instanceof Sprite) {
				Sprite sprite = (Sprite) body.getUserData();
				sprite.setPosition(
						(body.getPosition().x - worldOriginX - (sprite.getWidth() / 60)) * 30,
						(body.getPosition().y - worldOriginY - (sprite.getHeight() / 60)) * 30);
				sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
				sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
				sprite.draw(game.batch);
			}
		}

		// One viewfinder texture is drawn four times, flipped in x, y or both, to form the corners
		// of a frame around the stopped body.
		if (stopCamera) {
			Vector2 finalPoint = CommonStaticValues.getInWorld(parachuterBody.getPosition(), worldOriginX, worldOriginY);
			finalPoint = CommonStaticValues.toBig(finalPoint);
			game.batch.draw(Assest.cameraViewFinder, finalPoint.x - Assest.parachuterImage.getWidth()/2 - Assest.cameraViewFinder.getWidth() - 20, finalPoint.y + Assest.cameraViewFinder.getHeight() - 40,
					Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					0, 0, Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					false, false);
			game.batch.draw(Assest.cameraViewFinder, finalPoint.x + Assest.parachuterImage.getWidth()/2 + Assest.cameraViewFinder.getWidth() - 30, finalPoint.y + Assest.cameraViewFinder.getHeight() - 40,
					Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					0, 0, Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					true, false);
			game.batch.draw(Assest.cameraViewFinder, finalPoint.x + Assest.parachuterImage.getWidth()/2 + Assest.cameraViewFinder.getWidth() - 30, finalPoint.y - Assest.cameraViewFinder.getHeight() - 20,
					Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					0, 0, Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					true, true);
			game.batch.draw(Assest.cameraViewFinder, finalPoint.x - Assest.parachuterImage.getWidth()/2 - Assest.cameraViewFinder.getWidth() - 20, finalPoint.y - Assest.cameraViewFinder.getHeight() - 20,
					Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					0, 0, Assest.cameraViewFinder.getWidth(), Assest.cameraViewFinder.getHeight(),
					false, true);
		}
			
		// The step is a fixed 1/60 s with 10 velocity and 5 position iterations, whatever delta
		// is. It runs after drawing, so sprites show the previous step's positions.
		world.step(1 / 60f, 10, 5);

		game.batch.end();

		shapeRenderer.setProjectionMatrix(camera.combined);

		// For 250 ms after the snapshot, a white rectangle over the whole view acts as a flash and
		// the looping music is stopped; the dials are hidden meanwhile.
		if (stopCamera && System.currentTimeMillis() - timeAtCameraStop <= 250) {
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(1, 1, 1, 1);
			shapeRenderer.rect(camera.position.x - w / 2, camera.position.y - h / 2, w, h);
			shapeRenderer.end();
			
			if(Assest.fallMusic.isPlaying()) {
				Assest.fallMusic.stop();
			}
			
		} else if (parachuterBody != null) {
			try {
				// The y velocity is negated and multiplied by 18/5 to convert m/s to km/h: -10
				// becomes 36. A dial failure is logged instead of ending the frame.
				velocityDial.renderDial(camera.position.x - w/2 + velocityDial.getDialOuterRadius() + 20, camera.position.y - h/2 + velocityDial.getDialOuterRadius() + 20, finalVelocity * -1 * 18f/5);
				frictionDial.renderDial(camera.position.x + w / 2 - frictionDial.getDialOuterRadius() - 120, camera.position.y - h/2 + frictionDial.getDialOuterRadius() + 20, dragY);
			} catch(Exception e) {
				Gdx.app.error("FillUpDial error",e.getMessage());
			}
		}
		
		// The static screen number is checked after drawing; sounds are stopped first so they
		// don't carry into the next screen.
		if (FluidFrictionGame.screenNo == 3) {
			stopPlayingSounds();
			game.setScreen(new FallingBodies(game));
		} else if (FluidFrictionGame.screenNo == 2) {
			stopPlayingSounds();
			game.setScreen(new FallingProjectiles(game));
		}

	}
	
	private void createClouds() {
		Sprite image1, image2;
		// One of four cloud images is chosen and loaded twice as new textures; n of 2 builds the
		// name t1_19a_cloud3. The left copy's x lies in 0 to w/3-64 and the right's in w/2+64 to
		// w-64. Both start up to a view height below the bottom edge, so they come into view as
		// the camera descends, and render disposes their textures on removal.
		int n = MathUtils.random(0, numberOfClouds - 1);
		image1 = new Sprite();
		image2 = new Sprite();
		image1 = new Sprite(new Texture(ResourceUtil.getPngFileHandle("t1_19a_cloud" + (n+1))));
		image2 = new Sprite(new Texture(ResourceUtil.getPngFileHandle("t1_19a_cloud" + (n+1))));
		image1.setPosition(
				MathUtils.random(0, w * 1 / 3 - 64),
				camera.position.y - h / 2
						- MathUtils.random(0, h));
		image2.setPosition(
				MathUtils.random(w * 1 / 2 + 64, w - 64),
				camera.position.y - h / 2
						- MathUtils.random(0, h));
		Assest.clouds.add(image1);
		Assest.clouds.add(image2);
		lastCloudCreateTime = System.currentTimeMillis();
	}

	public Application getGdxApp() {
		return Gdx.app;
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// The world check lets a second call, such as from dispose, do nothing, since world is
		// nulled here.
		if (world != null) {
			font.dispose();
			if (parachuter != null) parachuter.dispose();
			shapeRenderer.dispose();
			world.dispose();
			world = null;
		}
	}

	@Override
	public void dispose() {
		// Game.dispose may have called hide() already.
		hide();
		// Beyond hide's cleanup, this disposes the Assest textures and music, so they can't be
		// drawn or played afterwards without reloading.
		if (parachuter != null) {
			Assest.parachuterImage.dispose();
		}
		Assest.skyTexture.dispose();
		planeImage.getTexture().dispose();
		for (Sprite s : Assest.cloudImages)
			s.getTexture().dispose();
		Assest.instructions.stop();
		Assest.instructions.dispose();
		Assest.fallMusic.setLooping(false);
		Assest.fallMusic.pause();
		Assest.fallMusic.stop();
		Assest.fallMusic.dispose();
		stopPlayingSounds();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Touches do nothing until the instructions finish. The first accepted touch starts the
		// music and creates the body once; later touches change nothing. Returning false leaves
		// the event unconsumed.
		if (openToStartActivity) {
			if(!isFallStarted) {
				ResourceUtil.playMusic(Assest.fallMusic, "cbse_g08_s02_l12_t01_marimba_mix_loop");
			}
			isFallStarted = true;
			if (parachuterBody == null) {
				parachuter = new PolygonShape();
				// Half extents are half the image size in pixels divided by 30, matching render's
				// scale.
				parachuter.setAsBox(Assest.parachuterImage.getWidth()/2/30f, Assest.parachuterImage.getHeight()/2/30f);
						
	
				parachuterBodyDef = new BodyDef();
				parachuterBodyDef.type = BodyType.DynamicBody;
				// The start point is the view's centre less half the image plus half the
				// menu-strip adjustment, just below the plane, converted to world units and passed
				// with the origin to setInBox.
				parachuterBodyDef.position.set(CommonStaticValues.setInBox(
						(w/2 - (Assest.parachuterImage.getWidth()/2) + (adjustmentForMenuStrip/2))/ 30,
						(h - planeImage.getHeight() - (Assest.parachuterImage.getHeight())) / 30, worldOriginX,worldOriginY));
						
				parachuterBody = world.createBody(parachuterBodyDef);
	
				FixtureDef fixtureDef = new FixtureDef();
				fixtureDef.shape = parachuter;
				fixtureDef.density = 1.5f;
				fixtureDef.friction = 0.02f;
	
				parachuterBody.createFixture(fixtureDef);
				parachuterBody.setUserData(new Sprite(Assest.parachuterImage));
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	public void stopPlayingSounds() {
		// The null checks let this run even before the Assest audio exists.
		if(Assest.instructions != null) {
			Assest.instructions.stop();
		}
		if(Assest.fallMusic != null) {
			Assest.fallMusic.stop();
		}
	}

	@Override
	public void onCompletion(Music music) {
		openToStartActivity = true;
	}
}
