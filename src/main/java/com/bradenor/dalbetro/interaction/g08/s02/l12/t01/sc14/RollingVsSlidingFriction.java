/*
 * Runs a libGDX and Box2D scene in which a box on an upper floor and a ball on a lower floor get
 * the same leftward push. create builds the world, floors, bodies, launcher animation and audio,
 * and render draws the floors and sprites and steps the physics each frame. Narration sets the
 * order: the first render plays instructions, its end starts a camera zoom-out and plays
 * instructions2, and the end of that allows touch. One touch then starts the launcher animation,
 * and when the animation ends both bodies get the impulse.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc14;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16.CommonStaticValues;

public class RollingVsSlidingFriction implements ApplicationListener,
		InputProcessor, Music.OnCompletionListener {

	public OrthographicCamera camera;

	public BodyDef boxBodyDef;
	public Body boxBody;

	public BodyDef ballBodyDef;
	public Body ballBody;

	public PolygonShape box;
	public CircleShape ball;
	public PolygonShape boxSurface;
	public PolygonShape ballSurface;
	public PolygonShape launcher;
	
	public float wallThickness;

	public boolean isLaunched;
	public boolean startZoomOut;
	public Vector2 forceApplied;

	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	public Texture launcherImage;
	public TextureRegion[] launcherFrames;
	public TextureRegion currentFrame;
	public Animation<TextureRegion> launcherAnimation;
	public float stateTime;

	public int numberOfTimesAllowed;
	public int numberOfTimesPlayed;
	public Music instructions;
	public Music instructions2;
	public Sound launchSound;
	public Sound fired;
	public boolean openToStartActivity;
	public World world;
	public float w;
	public float h;
	public float wWorld;
	public float hWorld;
	public float worldOriginX ;
	public float worldOriginY ;
	/**
	 * Creates a static floor body at a position in metres; restitution 0.7 and friction 0.5 set
	 * how the box and ball bounce and slide on it.
	 */
	public void addBoundaryBody(float posX, float posY, PolygonShape shape){
		BodyDef boundaryBodyDef = new BodyDef();
		boundaryBodyDef.type = BodyDef.BodyType.StaticBody;
		boundaryBodyDef.position.set(CommonStaticValues.setInBox(posX, posY, worldOriginX, worldOriginY));
		Body boundaryBody = world.createBody(boundaryBodyDef);
		FixtureDef fdef = new FixtureDef();
		fdef.shape = shape;
		fdef.restitution = 0.7f;
		fdef.friction = 0.5f;
		fdef.density = 100f;
		boundaryBody.createFixture(fdef);
	}
	
	/**
	 * Launcher sprite sheet cell size in pixels; the sheet is cut into cells of this size, and
	 * LAUNCHER_FRAMES rows of the first column are used.
	 */
	public static final int FRAME_WIDTH = 137;
	public static final int FRAME_HEIGHT = 64;
	public static final int LAUNCHER_FRAMES =  3;

	@Override
	public void create() {
		
		// Gravity is 9.8 downward in metres per second squared; true lets resting bodies sleep,
		// though both dynamic bodies below turn sleeping off.
		world = new World(new Vector2(0f, -9.8f), true);
		
		isLaunched = false;
		startZoomOut = false;
		forceApplied = null;

		// Only one launch is allowed per scene, counted by pushObjects.
		numberOfTimesAllowed = 1;
		numberOfTimesPlayed = 0;

		instructions = null;
		instructions2 = null;

		launchSound = null;
		fired = null;

		openToStartActivity = false;

		Gdx.input.setInputProcessor(this);
		
		w = 960f;
		h = 540f;

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();

		camera = new OrthographicCamera();
		camera.viewportHeight =  h  ;
		camera.viewportWidth =  w ;
		camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0f);
		camera.update();
		camera.zoom = 1.0f;
		
		// Pixels map to metres at 30 to 1, so the 960 by 540 screen is 32 by 18 metres; every /30f
		// below converts pixels to metres.
		wWorld = w/30f;
		hWorld = h/30f;
		
		// With wWorld 32 and hWorld 18 these are 464 and 261; they go to setInBox for every body
		// position, and renderBody subtracts worldOriginX again when turning x back into pixels.
		worldOriginX = (wWorld/2)*29;
		worldOriginY = (hWorld/2)*29;
		
		wallThickness = 30;
		
		boxSurface = new PolygonShape();
		// setAsBox takes half extents: a half height of 15/30 = 0.5 m makes a 1 m (30 px) slab,
		// and a half width of wWorld*4 = 128 m spans well past the screen.
		boxSurface.setAsBox(wWorld*4f, (wallThickness/2)/30);
		
		ballSurface = new PolygonShape();
		ballSurface.setAsBox(wWorld*4f, (wallThickness/2)/30);
		
		// Lower floor is centred at (16, 0.5) m and upper floor at (16, 9) m, so their top faces
		// are at 1 m and 9.5 m.
		addBoundaryBody(wWorld/2, (wallThickness/2)/30, boxSurface);
		addBoundaryBody(wWorld/2, hWorld/2, ballSurface);
		
		Texture boxImage = CommonStaticValues.getTexturePNG("t1_16_img_02");
		
		//shape for objects
		box = new PolygonShape();
		// Half extents come from the image size; the integer division by 2 happens before the
		// float divide.
		box.setAsBox(boxImage.getWidth()/2/30f, boxImage.getHeight()/2/30f);
		

		Texture ballImage = CommonStaticValues.getTexturePNG("t1_16_img_03");
		
		ball = new CircleShape();
		ball.setRadius((ballImage.getHeight()/2)/30f);
		
		launcher = new PolygonShape();
		
		launcherImage = CommonStaticValues.getTexturePNG("t1_16_img_08");

		// split returns rows then columns, so [i][0] takes the first cell of each of the first
		// three rows.
		TextureRegion[][] launcherSpriteSheet = TextureRegion.split(launcherImage,
				FRAME_WIDTH, FRAME_HEIGHT);

		launcherFrames = new TextureRegion[LAUNCHER_FRAMES];

		for (int i = 0; i < LAUNCHER_FRAMES; i++) {
			launcherFrames[i] = launcherSpriteSheet[i][0];
		}

		// Each frame lasts 0.07 s, so the three frames span 0.21 s; render treats the end of that
		// span as the moment to fire.
		launcherAnimation = new Animation<TextureRegion>(.07f, launcherFrames);
		launcherAnimation.setPlayMode(Animation.PlayMode.LOOP_REVERSED);
		stateTime = 0f;
		launcher.setAsBox(FRAME_WIDTH/2/30f, FRAME_WIDTH/2/30f);
		
		boxBodyDef = new BodyDef();
		
		boxBodyDef.type = BodyDef.BodyType.DynamicBody;
		// x puts the box's right edge at w - FRAME_WIDTH, the left edge of the launcher drawn in
		// render; y adds half the wall and half the image height to hWorld/2, setting the box's
		// bottom on the upper floor top at 9.5 m.
		boxBodyDef.position.set(CommonStaticValues.setInBox(((w - FRAME_WIDTH - boxImage.getWidth()/2)/30f), ((hWorld/2) + (((wallThickness + boxImage.getHeight())/2)/30f)), worldOriginX, worldOriginY));
		
		boxBody = world.createBody(boxBodyDef);
		
		FixtureDef boxFixtureDef = new FixtureDef();
		boxFixtureDef.shape = box;
		boxFixtureDef.friction = 0.7f;
		boxFixtureDef.density = 0.1f;
		
		boxBody.createFixture(boxFixtureDef);
		
		boxBody.setUserData(new Sprite(boxImage));
		
		// Sleeping is off, and damping slows each body a little every step, so after the push both
		// bodies slow down even between contacts.
		boxBody.setSleepingAllowed(false);
		boxBody.setLinearDamping(0.5f);
		
		ballBodyDef = new BodyDef();
		
		ballBodyDef.type = BodyDef.BodyType.DynamicBody;
		// Same right-edge alignment as the box; y is 0.5 + (30 + height)/2/30, which puts the
		// ball's bottom on the lower floor top at 1 m.
		ballBodyDef.position.set(CommonStaticValues.setInBox(((w - FRAME_WIDTH - ballImage.getWidth()/2)/30f), (((wallThickness/2)/30f) + (((wallThickness + ballImage.getHeight())/2)/30f)), worldOriginX, worldOriginY));
		
		ballBody = world.createBody(ballBodyDef);
		
		FixtureDef ballFixtureDef = new FixtureDef();
		ballFixtureDef.shape = ball;
		ballFixtureDef.friction = 0.7f;
		ballFixtureDef.density = 0.07f;
		
		ballBody.createFixture(ballFixtureDef);
		
		ballBody.setUserData(new Sprite(ballImage));
		
		ballBody.setSleepingAllowed(false);
		ballBody.setLinearDamping(0.4f);
		
		instructions = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_sc14"));
		// Both narration tracks report to onCompletion, which chains them.
		instructions.setOnCompletionListener(this);
		instructions2 = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_instructions2"));
		instructions2.setOnCompletionListener(this);
		launchSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_firework_explosion_001"));
		fired = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l12_t01_whoosh_123"));

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void render() {

		// Floors are drawn here as coloured pixel strips, apart from the Box2D slabs; each floor
		// gets a dark half-thickness band, a brown third starting at wallThickness/2 and a darker
		// sixth starting at 5/6 of the thickness.
		Gdx.gl.glClearColor(0.9218f, 0.8906f, 0.8085f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		shapeRenderer.setColor(0.3254f, 0.4039f, 0.4980f, 1f);
		
		// Upper floor strips start at 270 - 15 = 255 px, the pixel bottom of the upper slab
		// centred at 9 m.
		float reversed = ( h/2) -  (wallThickness/2);
		
		shapeRenderer.setColor(0.2549f, 0.3137f, 0.3882f, 1f);
		shapeRenderer.rect(CommonStaticValues.scaleToBigInWorld(0f, w, camera.zoom) , 
				CommonStaticValues.scaleToBigInWorld(reversed, h, camera.zoom) ,
				w * camera.zoom, wallThickness * camera.zoom/2);
		
		shapeRenderer.setColor(0.796f, 0.6431f, 0.4274f, 1f);
		shapeRenderer.rect(CommonStaticValues.scaleToBigInWorld(0f, w, camera.zoom) , 
				CommonStaticValues.scaleToBigInWorld(reversed + (wallThickness/2), h, camera.zoom) ,
				w * camera.zoom, wallThickness * camera.zoom/3);
		
		shapeRenderer.setColor(0.4823f, 0.3568f, 0.2039f, 1f);
		
		shapeRenderer.rect(CommonStaticValues.scaleToBigInWorld(0f, w, camera.zoom) , 
				CommonStaticValues.scaleToBigInWorld(reversed + (wallThickness* 5/6), h, camera.zoom) ,
				w * camera.zoom, wallThickness * camera.zoom/6);
		
		shapeRenderer.setColor(0.2549f, 0.3137f, 0.3882f, 1f);
		shapeRenderer.rect(CommonStaticValues.scaleToBigInWorld(0f, w, camera.zoom) , 
				CommonStaticValues.scaleToBigInWorld(0f, h, camera.zoom) ,
				w * camera.zoom, wallThickness * camera.zoom/2);
		
		shapeRenderer.setColor(0.796f, 0.6431f, 0.4274f, 1f);
		shapeRenderer.rect(CommonStaticValues.scaleToBigInWorld(0f, w, camera.zoom), 
				CommonStaticValues.scaleToBigInWorld(0f + (wallThickness/2), h, camera.zoom),
				w * camera.zoom, wallThickness * camera.zoom/3);
		
		shapeRenderer.setColor(0.4823f, 0.3568f, 0.2039f, 1f);
		
		shapeRenderer.rect(CommonStaticValues.scaleToBigInWorld(0f, w, camera.zoom) , 
				CommonStaticValues.scaleToBigInWorld(0f + (wallThickness* 5/6), h, camera.zoom) ,
				w * camera.zoom, wallThickness * camera.zoom/6);
		
		shapeRenderer.end();

		// A zoom change made later in this frame reaches the projection only at this update in the
		// next frame, so the strips above use the previous matrix.
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// Frame 0 shows while idle; once launched, the animation advances by real frame time.
		currentFrame = launcherFrames[0];
		
		if(isLaunched){
			stateTime += Gdx.graphics.getDeltaTime();
			currentFrame = launcherAnimation.getKeyFrame(stateTime, false);
		}
		// With three 0.07 s frames this turns true once stateTime passes 0.21 s; isLaunched gates
		// the impulse and is then cleared, so the impulse fires in one frame only.
		if(launcherAnimation.isAnimationFinished(stateTime)){
			if(isLaunched){
				// Both bodies get the same (-30, 0) impulse; the change in velocity is impulse
				// over mass, so the body with less mass (density times area) starts faster.
				ballBody.applyLinearImpulse(forceApplied, ballBody.getWorldCenter(), true);
				boxBody.applyLinearImpulse(forceApplied, boxBody.getWorldCenter(), true);
			}
			isLaunched = false;
		}
		
		// One launcher is drawn at the right edge beside each floor, and both show the same frame.
		batch.draw(currentFrame,
				CommonStaticValues.scaleToBigInWorld(w, w, camera.zoom) - currentFrame.getRegionWidth(),
				CommonStaticValues.scaleToBigInWorld(wallThickness*3/2, h, camera.zoom));
		
		batch.draw(currentFrame,
				CommonStaticValues.scaleToBigInWorld(w, w, camera.zoom) - currentFrame.getRegionWidth(),
				CommonStaticValues.scaleToBigInWorld(h/2 + wallThickness, h, camera.zoom));

		renderBody(ballBody);
		renderBody(boxBody);
		
		// Zoom rises by 0.01 per frame from 1.0 and stops once it reaches 3, after about 200
		// frames.
		if(startZoomOut){
			if(camera.zoom < 3f){
				camera.zoom += .01f;
			}
		}
		
		// Fixed 1/60 s step with 10 velocity and 5 position iterations, whatever the actual frame
		// time.
		world.step(1 / 60f, 10, 5);
		
		batch.end();

		// isLoaded starts false, so the first narration plays on the first rendered frame only.
		if (!isLoaded) {
			ResourceUtil.playMusic(instructions, "cbse_g08_s02_l12_t01_sc14");
			isLoaded = true;
			ResourceUtil.forceGcAndNotify();
		}

		// One-shot request: the flag is cleared first, then a screenshot capture is posted to run
		// later on the render thread, and its bitmap is stored in ResourceUtil.cachedBitmap.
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
	
	/**
	 * Plays both launch sounds, arms the launcher and sets the impulse, but only while
	 * numberOfTimesPlayed is below numberOfTimesAllowed; with one allowed, later touches do
	 * nothing.
	 */
	public void pushObjects(){
		if (numberOfTimesPlayed < numberOfTimesAllowed) {
			
			ResourceUtil.playSound(launchSound, "cbse_g08_s02_l12_t01_firework_explosion_001" ,0f);
			fired.play();
			isLaunched = true;
			forceApplied = new Vector2(-30f, 0f);
			++numberOfTimesPlayed;
		}
	}
	
	/**
	 * Turns a body's centre in metres into the sprite's lower-left corner in pixels by subtracting
	 * half the sprite size and scaling by 30; bodies without Sprite user data are skipped.
	 */
	public void renderBody(Body body) {
		if (body.getUserData() == null)
			return;
		if (body.getUserData() instanceof Sprite) {
			Sprite drawingHandle = (Sprite) body.getUserData();
			
			drawingHandle.setPosition(
					CommonStaticValues.offsetToScale((body.getPosition().x - worldOriginX - drawingHandle.getWidth()/2/30f)*30f,
							w, camera.zoom),
					CommonStaticValues.scaleToBigInWorld((body.getPosition().y - drawingHandle.getHeight()/2/30f),
							h, camera.zoom*30f));
			// The origin sits at the sprite centre, so rotating by the body angle turns the sprite
			// about the same point as the body.
			drawingHandle.setOrigin(drawingHandle.getWidth()/2, drawingHandle.getHeight()/2);
			drawingHandle.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
			drawingHandle.draw(batch);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Shapes can be disposed here because Box2D copies a shape into each fixture when the
		// fixture is created; the world is disposed last.
		batch.dispose();

		box.dispose();
		ball.dispose();
		boxSurface.dispose();
		ballSurface.dispose();
		
		launcher.dispose();
		shapeRenderer.dispose();
		instructions.stop();
		instructions.dispose();
		instructions2.stop();
		instructions2.dispose();

		launchSound.dispose();
		fired.dispose();
		
		world.dispose();
	}

	/**
	 * Set on the first render, after the first narration starts.
	 */
	public boolean isLoaded;

	@Override
	public boolean keyDown(int arg0) {
		return false;
	}

	@Override
	public boolean keyTyped(char arg0) {
		return false;
	}

	@Override
	public boolean keyUp(int arg0) {
		return false;
	}

	@Override
	public boolean mouseMoved(int arg0, int arg1) {
		return false;
	}

	/**
	 * Chains the narration: the end of instructions starts the zoom-out and plays instructions2,
	 * and the end of instructions2 opens touch input to pushObjects.
	 */
	@Override
	public void onCompletion(Music music) {
		if (music == instructions) {
			startZoomOut = true;
			ResourceUtil.playMusic(instructions2,
					"cbse_g08_s02_l12_t01_instructions2");
		}

		if (music == instructions2) {
			openToStartActivity = true;
		}
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Touches before both narrations finish are ignored; returning false leaves the event
		// unconsumed.
		if (openToStartActivity) {
			pushObjects();
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

}
