/*
 * Runs a libGDX and Box2D scene in which the learner drags a spring to pull a box along the
 * ground, while two dials show the applied force and the friction. create builds the world, the
 * ground, the box, the spring frames, the dials and the audio. render turns the touch position
 * stored by the touch handlers into a horizontal force. It then switches the box's friction
 * between 0.9 and 0.5, depending on whether that force reaches the static limit, and steps the
 * world. Touches do nothing until the instruction audio ends and onCompletion sets
 * openToStartActivity. Pixel sizes become world units by dividing by 30.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc06;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16.CommonStaticValues;
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16.FillUpDial;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class KineticVsStaticFriction implements ApplicationListener, InputProcessor, Music.OnCompletionListener {

	/**
	 * Virtual screen size in pixels, set to 960 by 540 in create; touches are rescaled to it.
	 */
	public float w = 0, h = 0;
	/**
	 * Size of one spring frame in the sheet; create cuts the sheet into 512x64 cells and takes the
	 * first column of 28 rows.
	 */
	public static final int FRAME_WIDTH = 512, FRAME_HEIGHT = 64;
	public static final int NUMBER_OF_FRAMES = 28;

	/**
	 * Gravity, negative so it points down; the friction formulas also use it as the normal-force
	 * factor.
	 */
	public float g = -9.8f;

	public World world;

	/** Resolution Independent Coordinate windows */
	public float wWorld = 0;
	/**
	 * Set in create to 32 by 18 world units (960/30, 540/30); each origin is its half-extent times
	 * 29, giving 464 and 261.
	 */
	public float hWorld = 0;
	public float worldOriginX = 0;
	public float worldOriginY = 0;

	public OrthographicCamera camera = null;

	/** All the bodies currently present in the world. */
	public Array<Body> bodies = new Array<Body>();

	public BodyDef boxBodyDef = null;
	public Body boxBody = null;
	public FixtureDef fixture = null;
	public FixtureDef surface = null;
	public ArrayList<Texture> boxImages = null;
	public Texture boxImage = null;
	public Texture touchImage = null;
	public PolygonShape box = null;
	public PolygonShape boxSurface = null;
	/**
	 * Ground thickness in pixels; it is divided by 30 for the physics shape and used as is for the
	 * painted bands.
	 */
	public float wallThickness = 30;

	public Texture springImage = null;
	public Texture backgroundImage = null;
	public TextureRegion[] springFrames = null;
	public TextureRegion currentFrame = null;
	public Vector2 springPosition = null;

	public Sprite dialogs[] = null;

	public SpriteBatch batch = null;

	public ShapeRenderer shapeRenderer = null;
	public BitmapFont font = null;

	public Vector2 forceApplied = null;
	/**
	 * Friction shown on the dial: capped at the static limit while dragging, 0 otherwise.
	 */
	public float frictionalForce = 0f;

	public boolean isForceApplied = false;

	public float boxCenterX = 0;

	public int currentFrameIndex = 0;

	/**
	 * 0.9 at rest, or 0.5 once the pull passes the static limit; render keeps it equal to
	 * fixture.friction.
	 */
	public float boxFrictionCoeff = 0.9f;

	public float dragX = 0;
	public float screenTouchX = 0;

	public int numberOfBoxes = 1;
	public int currentBox = 0;

	/**
	 * Pixel size of the largest box; it is used only to derive maxFrictionalForce, so the dial and
	 * the spring frames share one scale.
	 */
	public Vector2 maxBoxDimen = new Vector2(256, 128);

	public float forcePerUnitDrag = 0;
	public float maxFrictionalForce = 0;
	/**
	 * Extra pixels allowed to the left of the spring while dragging, so a drag slightly past the
	 * spring's end keeps pulling.
	 */
	public float dragTolerance = 20;

	public FillUpDial forceDial = null;
	public FillUpDial frictionDial = null;

	public boolean showInstructionLabels = false;
	public Music instructions = null;
	public Music backgroundMusic = null;

	/**
	 * False until the instruction audio ends; both touch handlers ignore input until then.
	 */
	public boolean openToStartActivity = false;

	public KineticVsStaticFriction() {
	}

	/**
	 * Builds a static body with friction 1, so Box2D's mixed friction against the box becomes
	 * sqrt(boxFriction * 1). It leaves surface pointing at this fixture definition, which create
	 * and render later read.
	 */
	public void addBoundaryBody(float positionX, float positionY, PolygonShape box) {

		BodyDef boxBodyDef = new BodyDef();
		boxBodyDef.type = BodyDef.BodyType.StaticBody;

		boxBodyDef.position.set(CommonStaticValues.setInBox(positionX, positionY, worldOriginX, worldOriginY));

		// box
		Body boxBody = world.createBody(boxBodyDef);

		surface = new FixtureDef();

		surface.shape = box;
		surface.restitution = 0.9f;
		surface.friction = 1;
		surface.density = 100f;
		boxBody.createFixture(surface);
	}

	public boolean isLoaded;

	@Override
	public void create() {

		world = new World(new Vector2(0, g), true);

		Gdx.input.setInputProcessor(this);

		w = 960f;
		h = 540f;

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		camera = new OrthographicCamera();

		camera.viewportHeight = h;
		camera.viewportWidth = w;

		camera.position.set(camera.viewportWidth * 0.5f, camera.viewportHeight * 0.5f, 0f);
		camera.update();

		camera.zoom = 1f;

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/myfont.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 24;
		font = generator.generateFont(parameter);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		generator.dispose(); // don't forget to dispose to avoid memory leaks!
		font.setColor(Color.WHITE);

		// 30 pixels per world unit: 960 by 540 pixels gives 32 by 18 units.
		wWorld = w / 30;
		hWorld = h / 30;
		worldOriginX = (wWorld / 2) * 29;
		worldOriginY = (hWorld / 2) * 29;

		boxSurface = new PolygonShape();
		// The ground is 64 units wide and 1 unit thick, centred at a third of the height, so its
		// top lies at 195 pixels (180 + 15).
		boxSurface.setAsBox(wWorld, wallThickness / 2 / 30);
		addBoundaryBody(wWorld / 2, hWorld / 3, boxSurface);

		boxImages = new ArrayList<Texture>();
		for (int x = 0; x < numberOfBoxes; x++) {
			boxImage = CommonStaticValues.getTexturePNG("t1_05_box_" + new DecimalFormat("00").format(x + 1));
			boxImages.add(boxImage);
		}
		boxImage = boxImages.get(0);

		box = new PolygonShape();
		box.setAsBox(boxImage.getWidth() / 2 / 30f, boxImage.getHeight() / 2 / 30f);

		boxBodyDef = new BodyDef();
		boxBodyDef.type = BodyDef.BodyType.DynamicBody;

		// Places the box with its right edge at the screen's right edge and its bottom on the
		// ground: ground centre, plus half the wall, plus half the box height.
		boxBodyDef.position.set(CommonStaticValues.setInBox(
				wWorld - (boxImage.getWidth() / 2) / 30f,
				(hWorld / 3) + (wallThickness + boxImage.getHeight()) / 2 / 30,
				worldOriginX, worldOriginY));

		// box
		boxBody = world.createBody(boxBodyDef);

		fixture = new FixtureDef();

		fixture.shape = box;
		fixture.friction = boxFrictionCoeff;
		fixture.density = 1;
		boxBody.createFixture(fixture);
		boxBody.setUserData(new Sprite(boxImage));
		// With sleep disabled and damping at 1, the box keeps responding to force and slows by
		// itself once the pull stops.
		boxBody.setSleepingAllowed(false);
		boxBody.setLinearDamping(1f);

		springImage = CommonStaticValues.getTexturePNG("t1_05_img_02");
		// The sheet holds one frame per row, so tmp[i][0] is frame i.
		TextureRegion[][] tmp = TextureRegion.split(springImage, FRAME_WIDTH, FRAME_HEIGHT);
		springFrames = new TextureRegion[NUMBER_OF_FRAMES];
		for (int i = 0; i < NUMBER_OF_FRAMES; i++) {
			springFrames[i] = tmp[i][0];
		}

		springPosition = new Vector2(0, 0);

		backgroundImage = CommonStaticValues.getTexturePNG("t1_05_bg_01");

		// Static limit for the largest box: mixed coefficient sqrt(0.9 * 1) ≈ 0.949, times its
		// mass at density 1 (256/30 * 128/30 ≈ 36.4), times 9.8, which gives about 338.5.
		maxFrictionalForce = (float) (Math.sqrt(boxFrictionCoeff * surface.friction)
				* (double) (maxBoxDimen.y / 30 * (maxBoxDimen.x / 30)) * -1 * g);

		// Spreads twice that limit over a 309-pixel drag range, about 2.19 force per pixel.
		forcePerUnitDrag = 2 * maxFrictionalForce / (650 - 341);

		forceDial = new FillUpDial(70, 65, 58);
		forceDial.setDialName("Force");
		forceDial.setDialColor(new Color(0.13333334f, 0.13333334f, 0.13333334f, 0.7f));
		forceDial.setFillColor(new Color(1f, 1f, 0f, 1f));
		forceDial.setMaxScale(500);
		forceDial.setDialStartAngle(270);
		forceDial.setFont(font);
		forceDial.setBatch(batch);
		forceDial.setShapeRenderer(shapeRenderer);

		frictionDial = new FillUpDial(70, 65, 58);
		frictionDial.setDialName("Friction");
		frictionDial.setDialColor(new Color(0.13333334f, 0.13333334f, 0.13333334f, 0.7f));
		frictionDial.setFillColor(new Color(0f, 1f, 1f, 1f));
		frictionDial.setMaxScale(500);
		frictionDial.setDialStartAngle(270);
		frictionDial.setFont(font);
		frictionDial.setBatch(batch);
		frictionDial.setShapeRenderer(shapeRenderer);

		touchImage = CommonStaticValues.getTexturePNG("t1_05_05");

		dialogs = new Sprite[2];
		dialogs[0] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_08"));
		dialogs[0].setPosition(w / 2 - (dialogs[0].getWidth() / 2),
				(h - forceDial.getDialOuterRadius() - 20));
		dialogs[1] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_07"));
		dialogs[1].setPosition(w - boxImage.getWidth() - 512 + 210 - dialogs[1].getWidth() / 2,
				h / 3 + boxImage.getHeight() / 2);

		instructions = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc06"));
		instructions.setOnCompletionListener(this);

		backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sports_card_trimmed"));
		backgroundMusic.setVolume(0.6f);
		backgroundMusic.setLooping(true);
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

	/**
	 * Runs when the instruction track ends: it starts the looping background track, shows the
	 * labels and unlocks touch.
	 */
	@Override
	public void onCompletion(Music music) {
		ResourceUtil.playMusic(backgroundMusic, "cbse_g08_s02_l12_t01_sports_card_trimmed");
		showInstructionLabels = true;
		openToStartActivity = true;
	}

	@Override
	public void pause() {
		;
	}

	@Override
	public void render() {

		Gdx.gl.glClearColor(0.9218f, 0.8906f, 0.8085f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		shapeRenderer.setProjectionMatrix(camera.combined);
		// Paints the ground in bands up to the physics surface at 195 pixels: a base up to 165,
		// then strips of 15, 10 and 5 pixels.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0.3254f, 0.4039f, 0.498f, 1);
		shapeRenderer.rect(0, 0, w, h / 3 - wallThickness / 2);

		shapeRenderer.setColor(0.2549f, 0.3137f, 0.3882f, 1);
		shapeRenderer.rect(0, (h / 3 - wallThickness / 2), w, wallThickness / 2);

		shapeRenderer.setColor(0.796f, 0.6431f, 0.4274f, 1);
		shapeRenderer.rect(0, (h / 3 - wallThickness / 2) + wallThickness / 2, w,
				wallThickness / 3);

		shapeRenderer.setColor(0.4823f, 0.3568f, 0.2039f, 1);
		shapeRenderer.rect(0,
				(h / 3 - wallThickness / 2) + ((wallThickness * 5) / 6), w,
				wallThickness / 6);
		shapeRenderer.end();

		camera.update();

		batch.setProjectionMatrix(camera.combined);

		camera.update();

		batch.begin();

		batch.draw(backgroundImage, 0, h / 3 + wallThickness / 2, w, (h * 2) / 3);

		{
			currentFrame = springFrames[currentFrameIndex];

			// The spring is drawn so its right end meets the box's left edge and its middle lines
			// up with the box centre; the touch hit tests use the same geometry.
			springPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x,
					boxBody.getPosition().y, worldOriginX, worldOriginY);
			batch.draw(currentFrame, springPosition.x * 30 - (boxImage.getWidth() / 2) - currentFrame.getRegionWidth(),
					(springPosition.y * 30 - currentFrame.getRegionHeight() / 2));

			if (showInstructionLabels) {
				for (int x = 0; x < dialogs.length; x++) {
					dialogs[x].draw(batch);
				}
			}

			boxCenterX = CommonStaticValues
					.scaleToBigInWorld(boxBody.getWorldCenter().x, w, 30);

			if (isForceApplied) {
				batch.draw(touchImage, screenTouchX - touchImage.getWidth() / 2,
						(springPosition.y * 30 - currentFrame.getRegionHeight() / 2));

				// The pull grows as the touch moves left of a point 203 pixels beyond the box's
				// left edge. For example, a touch 100 pixels left of that point gives dragX ≈ 219;
				// a touch to the right of it gives a negative value, which max turns into no
				// force.
				dragX = ((screenTouchX - boxCenterX) + ((boxImage.getWidth() / 2) + 203)) * -1 * forcePerUnitDrag;
				// A negative x pulls the box leftward, toward the spring.
				forceApplied = new Vector2(-1 * Math.max(dragX, 0), 0);

				float minFrictionCoeff = (float) Math.sqrt(boxFrictionCoeff * surface.friction);

				// Friction equals the pull until it reaches mass * 0.949 * 9.8; for the largest
				// box that limit is about 338.5.
				frictionalForce = Math.min(Math.abs(forceApplied.x),
						Math.abs(boxBody.getMass() * minFrictionCoeff * g));

				// The frame comes from force plus friction over 2 * maxFrictionalForce, scaled to
				// 0..27 and capped at 27. For example, 219 + 219 over 677, times 27, is about
				// 17.5, which rounds to 17.
				currentFrameIndex = Math.min(
						Math.round(((Math.abs(forceApplied.x) + frictionalForce)
								/ (2 * maxFrictionalForce))
								* (springFrames.length - 1)),
						springFrames.length - 1);

			} else {
				// With no pull, everything returns to rest: no force, friction 0.9 and the first
				// spring frame.
				forceApplied = new Vector2(0, 0);
				frictionalForce = 0;
				fixture.friction = 0.9f;
				boxFrictionCoeff = 0.9f;
				currentFrameIndex = 0;
			}

			world.getBodies(bodies);

			for (int i = 0; i < bodies.size; i++) {
				Body body = bodies.get(i);
				if (body.getUserData() != null && body.getUserData() instanceof Sprite) {
					Sprite sprite = (Sprite) body.getUserData();
					// Body position minus the origin, minus half the sprite size in world units
					// (size/60), times 30 gives the sprite's lower-left pixel.
					sprite.setPosition(
							(body.getPosition().x - worldOriginX - sprite.getWidth() / 60) * 30,
							(body.getPosition().y - worldOriginY - sprite.getHeight() / 60) * 30);
					sprite.setOrigin(sprite.getWidth() / 2, sprite.getHeight() / 2);
					sprite.setRotation(body.getAngle() * (180 / 3.14159265358979323846f));
					sprite.draw(batch);
				}
			}

			if (isForceApplied && forceApplied != null) {
				// The force is applied just before the step, so it acts only on this frame's step.
				boxBody.applyForceToCenter(forceApplied, true);
			}

			if (forceApplied != null) {
				float minFrictionCoeff = Math.abs(forceApplied.x);
				float maxFrictionCoeff = (float) Math.sqrt(boxFrictionCoeff * surface.friction);

				// minFrictionCoeff holds the pull magnitude here. Once it reaches the static
				// limit, the box switches to 0.5; below the limit, friction goes back to 0.9.
				if (minFrictionCoeff >= Math.abs(boxBody.getMass() * maxFrictionCoeff * g)) {
					fixture.friction = 0.5f;
					boxFrictionCoeff = 0.5f;
				} else {
					fixture.friction = 0.9f;
					boxFrictionCoeff = 0.9f;
				}
			} else {
				fixture.friction = 0.9f;
				boxFrictionCoeff = 0.9f;
			}

			// A box with exactly zero horizontal speed counts as static again, overriding the
			// choice above.
			if (Math.abs(boxBody.getLinearVelocity().x) == 0) {
				fixture.friction = 0.9f;
				boxFrictionCoeff = 0.9f;
			}

			// Box2D mixes friction when a contact is created, so existing contacts are reset to
			// pick up the changed value.
			boxBody.getFixtureList().first().setFriction(fixture.friction);
			for (Contact contact : world.getContactList()) {
				contact.resetFriction();
			}

			// Fixed step of 1/60 second, independent of the actual frame time.
			world.step(1 / 60f, 10, 5);
		}

		batch.end();

		shapeRenderer.setProjectionMatrix(camera.combined);
		try {
			// The dials sit at x 240 and 720; the force dial gets the pull as a positive value.
			forceDial.renderDial((w / 2) - (w / 4),
					forceDial.getDialOuterRadius() + 20 + 360, (forceApplied.x * -1));
			frictionDial.renderDial((w / 2) + (w / 4),
					frictionDial.getDialOuterRadius() + 20 + 360, frictionalForce);
		} catch (Exception e) {
		}

		// The first frame starts the instruction track; when it ends, touch is unlocked.
		if (!isLoaded) {
			ResourceUtil.playMusic(instructions, "cbse_g08_s02_l12_t01_sc06");
			isLoaded = true;
			ResourceUtil.forceGcAndNotify();
		}

		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;

			// The capture is queued with postRunnable to run on the render thread, and the flag is
			// cleared so it runs once per request.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void resize(int width, int height) {
		;
	}

	@Override
	public void resume() {
		;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {

		// Scales the touch to the 960 by 540 layout; y still counts from the top, so the checks
		// below use h - touchY.
		int touchX = (int) (x / (Gdx.graphics.getWidth() / 960f));
		int touchY = (int) (y / (Gdx.graphics.getHeight() / 540f));

		if (openToStartActivity) {
			showInstructionLabels = false;
			Vector2 springWorldPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x,
					boxBody.getPosition().y, worldOriginX, worldOriginY);

			springWorldPosition.x = springWorldPosition.x * 30;
			springWorldPosition.y = springWorldPosition.y * 30;

			// Spring hit area: from the spring's left end to the box's left edge, and from two
			// frame heights below the box centre to one frame height above it.
			if ((touchX >= (springWorldPosition.x - (boxImage.getWidth() / 2)
					- currentFrame.getRegionWidth()))
					&& (touchX <= (springWorldPosition.x - (boxImage.getWidth() / 2)))
					&& ((h - touchY) >= (springWorldPosition.y
							- currentFrame.getRegionHeight() * 2))
					&& (h
							- touchY <= (springWorldPosition.y + currentFrame.getRegionHeight()))) {
				isForceApplied = true;
				screenTouchX = touchX;
			}

			// Tapping the box rebuilds it at the start position with the next image, cycling
			// through them; with one box, this simply resets it.
			if ((touchX >= (springWorldPosition.x - (boxImage.getWidth() / 2)))
					&& (touchX <= (springWorldPosition.x + (boxImage.getWidth() / 2)))
					&& ((h - touchY) >= (springWorldPosition.y
							- boxImage.getHeight() / 2))
					&& (h
							- touchY <= (springWorldPosition.y + boxImage.getHeight() / 2))) {
				world.destroyBody(boxBody);

				currentBox = (currentBox + 1) % numberOfBoxes;

				boxImage = boxImages.get(currentBox);

				box.dispose();
				box = new PolygonShape();
				box.setAsBox(boxImage.getWidth() / 2 / 30f, boxImage.getHeight() / 2 / 30f);

				boxBodyDef = new BodyDef();
				boxBodyDef.type = BodyDef.BodyType.DynamicBody;

				boxBodyDef.position.set(CommonStaticValues.setInBox(wWorld - (boxImage.getWidth() / 2) / 30f,
						hWorld / 3 + (wallThickness + boxImage.getHeight()) / 2 / 30,
						worldOriginX, worldOriginY));

				// box
				boxBody = world.createBody(boxBodyDef);

				fixture = new FixtureDef();

				fixture.shape = box;
				fixture.friction = boxFrictionCoeff;
				fixture.density = 1;
				boxBody.setFixedRotation(true);
				boxBody.createFixture(fixture);
				boxBody.setUserData(new Sprite(boxImage));
				boxBody.setSleepingAllowed(false);
				boxBody.setLinearDamping(1f);
			}
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {

		int touchX = (int) (x / (Gdx.graphics.getWidth() / 960f));
		int touchY = (int) (y / (Gdx.graphics.getHeight() / 540f));

		if (openToStartActivity) {
			Vector2 springWorldPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x,
					boxBody.getPosition().y, worldOriginX, worldOriginY);

			springWorldPosition.x = springWorldPosition.x * 30;
			springWorldPosition.y = springWorldPosition.y * 30;

			// Same area as in touchDown, widened by dragTolerance on the left; leaving it stops
			// the pull until the touch comes back.
			if ((touchX >= (springWorldPosition.x - (boxImage.getWidth() / 2)
					- currentFrame.getRegionWidth() - dragTolerance))
					&& (touchX <= (springWorldPosition.x - (boxImage.getWidth() / 2)))
					&& ((h - touchY) >= (springWorldPosition.y
							- currentFrame.getRegionHeight() * 2
							))
					&& (h
							- touchY <= (springWorldPosition.y + currentFrame.getRegionHeight())
					)) {
				isForceApplied = true;
				screenTouchX = touchX;
			} else {
				isForceApplied = false;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// Any release stops the pull and restores rest friction and the first frame, even while
		// input is still locked.
		isForceApplied = false;
		forceApplied = new Vector2(0, 0);
		frictionalForce = 0;
		fixture.friction = 0.9f;
		boxFrictionCoeff = 0.9f;
		currentFrameIndex = 0;
		return true;
	}

	@Override
	public void dispose() {
		batch.dispose();
		box.dispose();
		touchImage.dispose();
		boxSurface.dispose();
		backgroundImage.dispose();
		springImage.dispose();
		shapeRenderer.dispose();
		font.dispose();
		dialogs[0].getTexture().dispose();
		dialogs[1].getTexture().dispose();
		for (int i = 0; i < numberOfBoxes; i++)
			boxImages.get(0).dispose();
		instructions.stop();
		instructions.dispose();
		backgroundMusic.stop();
		backgroundMusic.dispose();
		world.dispose();
	}
}
