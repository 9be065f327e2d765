/*
 * Runs a Box2D scene of eight balls resting on a spoked wheel that pivots on a static stand, drawn
 * with the physics debug renderer over a background texture and timed against narration music.
 * create builds the fonts and bodies, and pins the wheel to the stand with a revolute joint.
 * render then steps the world once per frame and changes the ball fixtures and gravity as the
 * music position passes two thresholds. Until the stop flag is set, render pulls balls inside the
 * x1..y2 rectangle harder than balls outside it. Title text fades in over time, and a closing line
 * about friction rises into view once the stop flag is set.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc01;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MyGdxFric01 implements ApplicationListener {
	public static final int BOX_POSITION_ITERATIONS = 2;
	/**
	 * Fixed time step: render advances the world by this much each frame, whatever the real frame
	 * time is.
	 */
	public static final float BOX_STEP = 1 / 60f;
	public static final int BOX_VELOCITY_ITERATIONS = 6;
	public static final float BOX_WORLD_TO = 100f;
	public static final float WORLD_TO_BOX = 0.01f;

	public Image back;

	public BitmapFont font20,font22;
	
	public int ballHeight;

	public CircleShape dynamicCircle;

	public Texture ballTexture;
	public int ballWidth;
	public SpriteBatch batch;

	public Color bgColor;
	public ShapeRenderer bgShapeRen;

	public OrthographicCamera camera;

	/**
	 * Holds the bodies made by createIronBalls. Its size of 8 must match the start-position table
	 * in create and the loop count of 8 in render, or indexing throws.
	 */
	public Body[] balls = new Body[8];

	public Box2DDebugRenderer debugRenderer;

	/**
	 * Bounds of the strong-gravity rectangle tested in render. createTool overwrites these
	 * defaults before any frame runs.
	 */
	public float x1 = 20f;
	public float x2 = 40f;
	public float y1 = 30f;
	public float y2 = 60f;
	public int[] dimension = ResourceUtil.getDpAsPerResolutionXY(960,540);
	
	/**
	 * Set by either music phase and never cleared here. Once it is true, render stops the
	 * per-region gravity change and shows the friction line.
	 */
	public boolean stop = false;
	/**
	 * Each flag guards its phase's one-time pass over the balls, so a phase adds its fixtures only
	 * once.
	 */
	private boolean lightFixturesAdded = false;
	private boolean heavyFixturesAdded = false;
	public Sprite spriteIronball;
	public Sprite spriteWheel;
	public Body toolBody;
	/**
	 * Baseline y of the friction line, raised by 10 per frame until it reaches 60.
	 */
	public float Y = 0;
	
	public Vector2 vector2;
	public World world;
	
	public int wheelHeight;
    public Texture wheelTexture;
	public int wheelWidth;
	public Rectangle viewport;
	public boolean isLoaded = false;
	
	@Override
	public void create() {

		// World units match the 960 by 540 camera, so bodies are placed directly in screen
		// coordinates. The true argument lets resting bodies sleep.
		world = new World(new Vector2(0, -100f), true);
		camera = new OrthographicCamera(960f, 540f);
		camera.position.set(960f / 2f, 540f / 2f, 0);
		
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc01"));
		// Start centres of the eight balls, one row per ball, placed around the wheel's hub at
		// (480, 220).
		float[][] array = {
				{508.8f,324},{576f,297f},{576f,216f},{576f,151.2f},{499.19998f,151.2f},{432f,162f},{432f,221.4f},{432f,297f}
		};
		BodyDef.BodyType bodyType = BodyType.StaticBody;
		Vector2 floorVector2 = new Vector2();
		new Vector2();
		floorVector2.set(new Vector2(0f, 10f));
		new PolygonShape().setAsBox(1920f, 10f);
		
		loadFont();
		
		// One FixtureDef is shared by all the balls. Box2D copies the shape into each fixture, so
		// the shape can be disposed after createIronBalls.
		Shape shape = new CircleShape();
		shape.setRadius(10f);
		FixtureDef fixtureDefball = new FixtureDef();
		fixtureDefball.shape = shape;
		fixtureDefball.density = 1f;
		fixtureDefball.friction = 0.9f;
		createIronBalls(fixtureDefball,array);
		shape.dispose();
		
		wheelTexture = new Texture(ResourceUtil.getImageFileHandle("t1_01_bg01"));

		// the wheel turns around the static stand
		RevoluteJointDef jd = new RevoluteJointDef();
		// Both bodies sit at (480, 220), so zero local anchors put the pivot at the wheel's
		// centre. Setting collideConnected to false stops the stand from colliding with the wheel.
		jd.bodyA = createStand();
		jd.bodyB =  createTool();
		jd.collideConnected = false;
		jd.localAnchorA.set(0, 0);
		jd.localAnchorB.set(0, 0);

		world.createJoint(jd);

		debugRenderer = new Box2DDebugRenderer();
		
		// Start time for the six-second delay before the subtitle fades in.
		timer = System.currentTimeMillis();
	}

	
	/**
	 * Static anchor for the joint, placed at the wheel's position and using the shared fixture
	 * settings.
	 */
	public Body createStand(){
		PolygonShape standShape = new PolygonShape();
		standShape.set(new Vector2[]{new Vector2(0,0)});
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(960f/2f, 440f/2f);
		Filter filter = new Filter();
		Body bodyGlob = world.createBody(bodyDef);
		bodyGlob.createFixture(createFixture(standShape));
		standShape.dispose();
		return bodyGlob;
	}
	
	/**
	 * Builds the wheel as one dynamic body with many fixtures: an octagonal hub of radius 30, a
	 * rim of small boxes from createRing, and eight spokes. Because all are fixtures of one body,
	 * they move rigidly together.
	 */
	public Body createTool() {
		Shape shape = new PolygonShape();
		((PolygonShape) shape).setAsBox(2, 9, new Vector2(0, 0), 2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(960f / 2f, 440f / 2f);
		// region in which a ball gets the strong pull
		x1 = 302.4f;
		x2 = 432f;
		y1 = 170.09999f;
		y2 = 405f;
		Filter filter = new Filter();
		final CircleShape circleShape = new CircleShape();
		circleShape.setRadius(130f);
		shape = new PolygonShape();
		((PolygonShape) shape).set(getNutVertices(30f));
		toolBody = world.createBody(bodyDef);
		toolBody.createFixture(createFixture((PolygonShape) shape));
		shape.dispose();
		createRing(-130f, toolBody);

		PolygonShape polygonShape;

		// Each spoke is a box 4 wide and 150 long, offset from the hub centre and turned by its
		// angle in radians.
		polygonShape = createShape(2f, 75f, -60f, 32f, (float) Math.toRadians(90));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, -67f, -21f, (float) Math.toRadians(135));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, -32f, -62f, (float) Math.toRadians(0));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, 22f, -68f, (float) Math.toRadians(-135));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, 62f, -32f, (float) Math.toRadians(90));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, 68f, 22f, (float) Math.toRadians(135));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, 32f, 62f, (float) Math.toRadians(0));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();

		polygonShape = createShape(2f, 75f, -21f, 67f, (float) Math.toRadians(-135));
		toolBody.createFixture(createFixture(polygonShape));
		polygonShape.dispose();
		
		return toolBody;
		
	}
	
	/**
	 * Generates 22- and 20-pixel fonts from one TrueType file with linear filtering. The generator
	 * is disposed once both fonts exist, and the fonts themselves are released in dispose.
	 */
	private void loadFont(){
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		FreeTypeFontParameter parameter22 = new FreeTypeFontParameter();
		parameter22.size = 22;
		font22 = generator.generateFont(parameter22);
		font22.setColor(1, 1, 1, 0.9f);
		font22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontParameter parameter20 = new FreeTypeFontParameter();
		parameter20.size = 20;
		font20 = generator.generateFont(parameter20);
		font20.setColor(1, 1, 1, 0.9f);
		font20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
		
	}

	/**
	 * Shared settings for every stand and wheel fixture: friction 0.75, no bounce, and group index
	 * 1. In Box2D, fixtures that share a positive group index always collide.
	 */
	public FixtureDef createFixture(final PolygonShape shape){
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 1f;
		fixtureDef.shape = shape;
		fixtureDef.friction = 0.75f;
		fixtureDef.restitution = 0f;
		fixtureDef.filter.groupIndex = 1;
		return fixtureDef;
	}
	
	public void createIronBalls(FixtureDef fixtureDefball,float[][] array) {
		int i = 0;
		// The counter i moves in step with ii, so row ii of the array becomes balls[ii]. More than
		// eight rows overflows balls.
		for ( int ii = 0; ii < array.length; ii++) {
            BodyDef bd = new BodyDef();
            bd.type = BodyDef.BodyType.DynamicBody;
            bd.position.set(new Vector2(array[ii][0],array[ii][1]));

            Body boxBody = world.createBody(bd);
            boxBody.createFixture(fixtureDefball);

            balls[i] = boxBody;
            i++;
        }
		
	}
	
	/**
	 * Builds the rim from small boxes with half-extents 2 by 5, one every 2 degrees from 0 to 360
	 * inclusive, which makes 181 fixtures. Each box's position comes from the ViewHelper cosine
	 * and sine helpers with length, and each box is turned by its own angle.
	 */
	public void createRing(float length, Body body) {
		float[] par = new float[2];
		
		for (int i = 0; i <= 360; i = i + 2) {
			par[0] = (float) ViewHelper.cosScaled(i, length, length);
			par[1] = (float) ViewHelper.sinScaled(i, length, length);

			final PolygonShape paramShape = createShape(2f, 5f, par[0], par[1],
					(float) Math.toRadians(i));

			body.createFixture(createFixture(paramShape));
			paramShape.dispose();
		}
		
		
	}
	
	/**
	 * Returns a new box shape with half-width x and half-height y, centred at (cx, cy) and turned
	 * by angle radians. The caller owns it and must dispose it after use.
	 */
	public PolygonShape createShape(float x, float y, float cx, float cy, float angle) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(x, y, new Vector2(cx, cy), angle);
		return shape;
	}
	
	/**
	 * Releases the native resources made in create. Disposing the world also frees its bodies,
	 * fixtures and joint.
	 */
	@Override
	public void dispose() {
		introMusic.dispose();
		world.dispose();
		batch.dispose();
		wheelTexture.dispose();
		font20.dispose();
		font22.dispose();
		debugRenderer.dispose();
	}

	/**
	 * Returns an eight-sided outline with half-size radius and corners cut at 0.421875 times
	 * radius. For radius 30, the points lie at ±30 and ±12.65625. Eight is Box2D's default vertex
	 * limit for a polygon.
	 */
	public Vector2[] getNutVertices(float radius) {
		Vector2[] vertices;

		vertices = new Vector2[] { new Vector2(-radius, .421875f * radius),
				new Vector2(-.421875f * radius, radius), new Vector2(.421875f * radius, radius),
				new Vector2(radius, .421875f * radius), new Vector2(radius, -.421875f * radius),
				new Vector2(.421875f * radius, -radius), new Vector2(-.421875f * radius, -radius),
				new Vector2(-radius, -.421875f * radius) };

		return vertices;
	}
	
	/**
	 * Centres a dimension-sized area in a width-by-height screen. xpos and ypos are the margins,
	 * viewport is the area, and vector2 is its lower-left corner relative to the screen centre.
	 * For width 1280 and dimension width 960: wHalf is 640, wHalf1 is 480, xpos is 160, and
	 * vector2.x is -640 + 160 = -480.
	 */
	public void ms_resize(int width, int height){

		float wHalf = width / 2f;
		float wHalf1 = dimension[0] / 2f;
		float hHalf = height / 2f;
		float hHalf1 = dimension[1] / 2f;
		Gdx.app.log("ratio", " wHalf :" + wHalf + "  wHalf1:" + wHalf1);
		Gdx.app.log("ratio", " dimension :" + dimension[0] + " " + dimension[1]);
		final int xpos = (int) (wHalf - wHalf1);
		Gdx.app.log("ratio", " xpos:" + xpos);
		final int ypos = (int) (hHalf - hHalf1);

		vector2 = new Vector2((int) (wHalf * -1 + xpos), (int) (hHalf * -1 + ypos));
		Gdx.app.log("ratio", " xpos:" + xpos);

		viewport = new Rectangle(xpos, ypos, dimension[0], dimension[1]);

	}
	
	@Override
	public void pause() {
	}
	public double timer;
	/**
	 * Text alphas and the subtitle's y move by a fixed step per frame, so their pace depends on
	 * the frame rate.
	 */
	public float fontAlfa20 = 0,fontAlfa22=0;
	public float machineY = 490;
	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Phases are tested latest first, so after 22.81 seconds the earlier branch no longer
		// runs. In either phase, the wheel gets gravity scale 20 and velocity (-1, -1) every
		// frame.
		if(introMusic.getPosition()>22.81f){
			// Adds a second circle fixture of radius 10 to each ball. The flag turns true only at
			// the last ball, which ends the loop in later frames.
			for (int ii = 0; !heavyFixturesAdded && ii < balls.length; ii++) {
				Shape shape = new CircleShape();
				shape.setRadius(10f);
				FixtureDef fixtureDefball = new FixtureDef();
				fixtureDefball.shape = shape;
				fixtureDefball.density = 0.9f;
				fixtureDefball.friction = 1f;
				fixtureDefball.restitution = 0f;
				Body boxBody = balls[ii];
				boxBody.createFixture(fixtureDefball);
				shape.dispose();
	            boxBody.setGravityScale(1f);
	            heavyFixturesAdded = ii == balls.length - 1;
    		}
			
			toolBody.setLinearVelocity(-1, -1);
			toolBody.setGravityScale(20f);
		stop = true;
		// Y climbs 0, 10, ... 60, so the friction line reaches its place after six frames of this
		// phase.
		if(Y<60f){
    		Y= Y+10f;
    	}
			
		}else if(introMusic.getPosition()>20.81f){
			
			// A density of 0 adds no mass and friction 0 adds no grip, while gravity scale 40
			// makes the balls fall hard. A ball gets these fixtures only if some frame falls
			// between 20.81 and 22.81 seconds.
			for (int ii = 0; !lightFixturesAdded && ii < balls.length; ii++) {
				Shape shape = new CircleShape();
				shape.setRadius(10f);
				FixtureDef fixtureDefball = new FixtureDef();
				fixtureDefball.shape = shape;
				fixtureDefball.density = 0f;
				fixtureDefball.friction = 0f;
				fixtureDefball.restitution = 0f;
				Body boxBody = balls[ii];
				boxBody.createFixture(fixtureDefball);
				shape.dispose();
	            boxBody.setGravityScale(40f);
	            lightFixturesAdded = ii == balls.length - 1;
    		}
			
			toolBody.setLinearVelocity(-1, -1);
			toolBody.setGravityScale(20f);
		stop = true;	
		}
		
		batch.setProjectionMatrix(camera.combined);

		batch.begin();
		
		batch.draw(wheelTexture, 0, 0);
		
		double tim = System.currentTimeMillis();
		// After six seconds, the subtitle gains 0.01 alpha and drops 1 unit per frame. It reaches
		// about 0.9 alpha and y 450 after roughly 90 and 40 frames.
		if(((tim-timer))>6000){
			if(fontAlfa20 < 0.9f){
				fontAlfa20 += 0.01f;
			}
			if(machineY>450f){
				machineY = machineY-1f;
			}
		}
		// The title fades in from the first frame at half the subtitle's rate, reaching 0.9 in
		// about 180 frames.
		if(fontAlfa22<0.9f)
			fontAlfa22 += 0.005f;
		
		font20.setColor(1f, 1f, 1f, fontAlfa20);
		font22.setColor(1f, 1f, 1f, fontAlfa22);
		font22.draw(batch, "An overbalanced wheel", 358f, 490f);
		font20.draw(batch, "One of the first attempts to create a perpetual motion machine", 214f, machineY);
		if(stop){
    		font22.draw(batch, "Friction is the force that makes moving things stop.", 236, Y);
    	}
		

		batch.end();
		// Draws the outline of every fixture after the batch ends, so the outlines appear on top
		// of the background and text.
		debugRenderer.render(world, camera.combined);

		world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
		
		// Before any phase starts, each ball strictly inside the x1..x2, y1..y2 rectangle gets
		// gravity scale 100 and any other ball gets 10. A ball at (400, 300) is inside; one at
		// (508.8, 324) is not.
		if (!stop) {
		
			for (int ii = 0; ii < 8; ii++) {

				if ((balls[ii].getPosition().x > x1) && (balls[ii].getPosition().x < x2)
						&& (balls[ii].getPosition().y > y1) && (balls[ii].getPosition().y < y2)) {
					balls[ii].setGravityScale(100);

				} else {
					balls[ii].setGravityScale(10);
				}
				if(ii>=18 && ii<=20)
					Gdx.app.log("", "angle:"+balls[ii].getAngle());
				
			}
		}
		// Runs once, at the end of the first frame: it forces garbage collection, then starts the
		// narration.
		if (!isLoaded) {
			isLoaded = true;
			ResourceUtil.forceGcAndNotify();
			ResourceUtil.playMusic(introMusic, "cbse_g08_s02_l12_t01_sc01");
		}
		// The flag is cleared before posting, so each request captures one screenshot. The
		// runnable runs at the start of a later frame and stores the image in
		// ResourceUtil.cachedBitmap.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			// take the screenshot on the rendering thread
			Gdx.app.postRunnable(new  Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
					
				}
			});
		}
	}
	
	/**
	 * Narration created in create; its playback position drives the phases in render.
	 */
	public Music introMusic;

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {

	}

}
