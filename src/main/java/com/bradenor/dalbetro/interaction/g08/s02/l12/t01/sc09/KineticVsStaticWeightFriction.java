/*
 * Runs an interactive Box2D scene where the user pulls a box along a surface by dragging a spring
 * on its left. Two dials show the applied pull and the friction opposing it. Touch handlers only
 * set isForceApplied and screenTouchX. Each render call turns those into a leftward force and
 * switches the box fixture's friction between 0.9 and 0.5, depending on whether the pull reaches
 * the static limit, before stepping the world. Touching the box itself rebuilds its body with the
 * next box image. Input is ignored until the instruction audio finishes and onCompletion enables
 * it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc09;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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


public class KineticVsStaticWeightFriction implements ApplicationListener, InputProcessor, Music.OnCompletionListener {
	
	public float w = 0;
	public float h = 0;
	
	/**
	 * Gravity is negative so the world pulls downward; create and render multiply by it again to
	 * get a positive weight magnitude.
	 */
	public float g = -1 * 9.8f;
	
	/**
	 * Screen size in meters at 30 px per meter, which after create is 960/30 = 32 by 540/30 = 18.
	 */
	public float wWorld = 0;
	public float hWorld = 0;
	
	/**
	 * Offset passed to setInBox and getInWorld when converting positions; with 32 by 18 meters it
	 * becomes 16*29 = 464 and 9*29 = 261.
	 */
	public float worldOriginX = 0;
	public float worldOriginY = 0;
	
	public OrthographicCamera camera = null;
	
	public World world;
	
	/**
	 * Refilled by world.getBodies each frame rather than reallocated.
	 */
	public Array<Body> bodies = new Array<Body>();
	
	public BodyDef boxBodyDef = null;
	public Body boxBody = null;
	
	/**
	 * Box2D copies a def's values at createFixture, so editing this object changes nothing until
	 * render copies its friction onto the live fixture.
	 */
	public FixtureDef fixture = null;
	
	/**
	 * Set by addBoundaryBody; create reads surface.friction afterwards, so addBoundaryBody must
	 * run first.
	 */
	public FixtureDef surface = null;	
	
	public static final int FRAME_WIDTH = 512;
	public static final int FRAME_HEIGHT = 64;
	public static final int NUMBER_OF_FRAMES = 28;
	
	public ArrayList<Texture> boxImages = null;
	public Texture boxImage = null;
	public Texture touchImage = null;
	
	public PolygonShape box = null;
	
	public PolygonShape boxSurface = null;
	
	public float wallThickness = 30;
	
	public Texture springImage = null;
	public Texture backgroundImage = null;
	
	public TextureRegion[] springFrames = null;
	public TextureRegion currentFrame = null;
	
	public Vector2 springPosition = null;
	
	public Sprite[] dialogs = null;
	
	public SpriteBatch batch = null;
	public ShapeRenderer shapeRenderer = null;
	public BitmapFont font = null;
	
	public Vector2 forceApplied = null;
	
	public float frictionalForce = 0;
	
	public boolean isForceApplied = false;
	
	public float boxCenterX = 0;	
	/**
	 * Index into springFrames: 0 at rest and never above NUMBER_OF_FRAMES - 1.
	 */
	public int currentFrameIndex = 0;
	
	//coefficient of friction
	public float boxFrictionCoeff = 0.9f;
	/**
	 * screenTouchX is the last touch x in 960-wide virtual pixels; dragX is recomputed from it
	 * every frame as the pull force.
	 */
	public float dragX = 0, screenTouchX = 0;
	
	public int numberOfBoxes = 2;
	/**
	 * Cycles through 0 to numberOfBoxes - 1 each time the box is tapped.
	 */
	public int currentBox = 0;
	
	/**
	 * Pixel size of a fixed reference box, used only to derive maxFrictionalForce, so the dial and
	 * spring scales do not change when the box is swapped.
	 */
	public Vector2 maxBoxDimen = new Vector2(8*32, 4*32);
	public float forcePerUnitDrag = 0, maxFrictionalForce = 0;
	
	public float dragTolerance = 20;//pixels
	
	public FillUpDial forceDial = null;
	public FillUpDial frictionDial = null;
	
	/**
	 * Both this flag and openToStartActivity become true only in onCompletion.
	 */
	public boolean showInstructionLabels = false;
	
	public Music instructions = null;
	public Music backgroundMusic = null;
	public Sound boxChangeSound = null;
	/**
	 * Stays false until the first render starts the instruction audio.
	 */
	public boolean isLoaded;
	
	public boolean openToStartActivity = false;
	
	@Override
	public void create() {
		
		// Builds the world, graphics and dials, then places a static surface and a dynamic box
		// resting on it at the right edge.
		world = new World(new Vector2(0, g), true);
		
		Gdx.input.setInputProcessor(this);
		
		w = 960f;
		h = 540f;
		
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
	
		camera = new OrthographicCamera();
		camera.viewportWidth = w;
		camera.viewportHeight = h;
		// Centering the camera on half the viewport puts (0, 0) at the bottom-left, so drawing
		// uses raw 960x540 pixel coordinates.
		camera.position.set(camera.viewportWidth * .5f, camera.viewportHeight * .5f, 0f);  
		camera.update();
		
		camera.zoom = 1;
		
		//using myfont.ttf for the texts
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/myfont.ttf"));
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 24;
		font = generator.generateFont(parameter);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Don't forget to dispose to avoid memory leaks!
		generator.dispose();
		
		font.setColor(Color.WHITE);
		
		wWorld = w/30;
		hWorld = h/30;
		
		worldOriginX = (wWorld/2)*29;
		worldOriginY = (hWorld/2)*29;

		boxSurface = new PolygonShape();
		// Half-extents are the full world width, 32 m each way, and half the 30 px wall, 0.5 m.
		boxSurface.setAsBox(wWorld, wallThickness/2/30);
		
		// Places the surface center at (16, 6) before setInBox; this must precede the
		// maxFrictionalForce line, which reads surface.
		addBoundaryBody(wWorld/2, hWorld/3, boxSurface);
		// add box for movement
		
		boxImages = new ArrayList<Texture>();
		
		for(int i=0; i<numberOfBoxes; i++){
			// DecimalFormat "00" yields names ending in 01 and 02 for the two boxes.
			boxImage = CommonStaticValues.getTexturePNG(ViewHelper.newStringBuilder("t1_05_box_weight").append(new DecimalFormat("00").format(i+1)).toString());
			boxImages.add(boxImage);
		}
		
		boxImage = boxImages.get(0);
		
		box = new PolygonShape();
		box.setAsBox(boxImage.getWidth()/2/30f, boxImage.getHeight()/2/30f);

		boxBodyDef = new BodyDef();
		boxBodyDef.type = BodyDef.BodyType.DynamicBody;
		
		// The x value puts the box's right edge at the world's right edge. The y value is the
		// surface center 6 plus the 0.5 m half wall plus half the box height, so the box rests on
		// the surface top.
		boxBodyDef.position.set(CommonStaticValues.setInBox(wWorld - boxImage.getWidth()/2/30f, 
				hWorld/3 + (wallThickness + boxImage.getHeight())/2/30, worldOriginX, worldOriginY));
		
		boxBody = world.createBody(boxBodyDef);
		
		fixture = new FixtureDef();
		fixture.shape = box;
		fixture.friction = boxFrictionCoeff;
		fixture.density = 1;
		
		boxBody.createFixture(fixture);
		// render's body loop draws only bodies whose user data is a Sprite.
		boxBody.setUserData(new Sprite(boxImage));
		boxBody.setSleepingAllowed(false);
		boxBody.setLinearDamping(1);
		
		springImage = CommonStaticValues.getTexturePNG("t1_05_img_02");
		
		// split cuts the sheet into 512x64 tiles; only column 0 of each of the 28 rows is kept, so
		// the sheet must be at least 28*64 = 1792 px tall.
		TextureRegion[][] tmp = TextureRegion.split(springImage, FRAME_WIDTH, FRAME_HEIGHT);
		
		springFrames = new TextureRegion[NUMBER_OF_FRAMES];
		
		for(int i=0; i<NUMBER_OF_FRAMES; i++){
			springFrames[i] = tmp[i][0];
		}

		springPosition = new Vector2(0, 0);
		
		backgroundImage = CommonStaticValues.getTexturePNG("t1_05_bg_01");
		
		// Area in square meters is 256/30 * 128/30 ≈ 8.53 * 4.27 ≈ 36.4, which equals the mass at
		// density 1.
		float f = maxBoxDimen.x/30 * (maxBoxDimen.y/30);
		
		// Box2D mixes two friction values as the square root of their product; with 0.9 and 1.0
		// that is 0.949, giving about 36.4 * 0.949 * 9.8 ≈ 338.5.
		maxFrictionalForce = (float) (-1 * f * Math.sqrt(boxFrictionCoeff * surface.friction) * g);
		
		// About 2.19 force units per pixel, so a 309-pixel drag produces twice maxFrictionalForce.
		forcePerUnitDrag = maxFrictionalForce * 2 / 309;
		
		forceDial = new FillUpDial(70, 65, 58);
		forceDial.setDialName("Force");
		forceDial.setDialColor(new Color(1f/255f * 34, 1f/255f * 34, 1f/255f * 34, .70f));
		forceDial.setFillColor(new Color(1, 1, 0, 1));
		forceDial.setMaxScale(500);
		forceDial.setDialStartAngle(270);
		forceDial.setFont(font);
		forceDial.setBatch(batch);
		forceDial.setShapeRenderer(shapeRenderer);
		
		frictionDial = new FillUpDial(70, 65, 58);
		frictionDial.setDialName("Friction");
		frictionDial.setDialColor(new Color(1f/255f * 34, 1f/255f * 34, 1f/255f * 34, .70f));
		frictionDial.setFillColor(new Color(0, 1, 1, 1));
		frictionDial.setMaxScale(500);
		frictionDial.setDialStartAngle(270);
		frictionDial.setFont(font);
		frictionDial.setBatch(batch);
		frictionDial.setShapeRenderer(shapeRenderer);
		
		touchImage = CommonStaticValues.getTexturePNG("t1_05_05");
		
		dialogs = new Sprite[3];	

		dialogs[0] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_08"));
		
		// Centers dialog 0 horizontally, just under the top by the dial radius plus 20.
		dialogs[0].setPosition(ViewHelper.spriteWidthRemainder(dialogs[0], 2,  w/2), h - forceDial.getDialOuterRadius() - 20);
		
		//dialogs 2 and 3 are for instructions for the activity
		dialogs[1] = new Sprite(new Texture(ResourceUtil.getTextureFile("t1_05_07")));
		dialogs[1].setPosition(ViewHelper.spriteWidthRemainder(dialogs[1], 2,  w - boxImage.getWidth() - 512 + 210),
				h/3 + boxImage.getHeight()/2);

		dialogs[2] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_09"));
	
		dialogs[2].setPosition(w - dialogs[2].getWidth() - 30, h/3 + boxImage.getHeight() + wallThickness/2);
		
		instructions = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc09"));
		// Completion of this track calls onCompletion, which is what unlocks touch input.
		instructions.setOnCompletionListener(this);
		
		backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sports_card_trimmed"));
		backgroundMusic.setVolume(.60f);
		backgroundMusic.setLooping(true);
		
		boxChangeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_tech_rollover"));
	}

	/**
	 * Creates a static body at (x, y) through setInBox and stores its fixture def in surface,
	 * overwriting any earlier one.
	 */
	public void addBoundaryBody(float x, float y, PolygonShape boxSurface) {
		BodyDef surfaceDef = new BodyDef();
		surfaceDef.type = BodyDef.BodyType.StaticBody;
		surfaceDef.position.set(CommonStaticValues.setInBox(x, y, worldOriginX, worldOriginY));

		Body surfaceBody = world.createBody(surfaceDef);

		surface = new FixtureDef();
		surface.shape = boxSurface;
		surface.restitution = .90f;
		surface.friction = 1f;
		surface.density = 100;
		surfaceBody.createFixture(surface);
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
		
		for(int i=0; i<dialogs.length; i++)
			dialogs[i].getTexture().dispose();
		
		for(int i=0; i<numberOfBoxes; i++)
			boxImages.get(i).dispose();
		
		instructions.stop();
		instructions.dispose();
		
		backgroundMusic.stop();
		backgroundMusic.dispose();
		
		boxChangeSound.dispose();
		
		world.dispose();
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(.9218f, .8906f, .8085f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		// ground
		shapeRenderer.setColor(.3254f, .4039f, .4980f, 1);
		// With h = 540 the ground fills y 0 to 165, and the bands above it reach the surface top
		// near 195.
		shapeRenderer.rect(0, 0, w, h / 3 - wallThickness / 2);

		// surface
		shapeRenderer.setColor(.2549f, .3137f, .3882f, 1);
		shapeRenderer.rect(0, h / 3 - wallThickness / 2, w,
				wallThickness / 2);

		shapeRenderer.setColor(.7960f, .6431f, .4274f, 1);
		shapeRenderer.rect(0, h / 3 - wallThickness / 2 + wallThickness / 2, w,
				wallThickness / 3);
		shapeRenderer.setColor(.4823f, .3568f, .2039f, 1);
		shapeRenderer.rect(0, h / 3 - wallThickness / 2 + (5 * wallThickness) / 6,
				w, wallThickness / 6);

		shapeRenderer.end();
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		
		// The background starts at h/3 + 15 = 195, which is the surface top.
		batch.draw(backgroundImage, 0, h / 3 + wallThickness / 2, w,
				h * 2 / 3);
		
		// getting ready for the spring animation
		currentFrame = springFrames[currentFrameIndex];
		
		// the spring is drawn next to the box, so its position comes from the box body position
		springPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x, boxBody.getPosition().y, 
				worldOriginX, worldOriginY);
		
		// Puts the spring's right edge at the box's left edge and centers it vertically on the
		// body.
		batch.draw(currentFrame, (springPosition.x*30)-(boxImage.getWidth()/2)-(currentFrame.getRegionWidth()), 
				(springPosition.y*30) - (currentFrame.getRegionHeight()/2));

		if (showInstructionLabels) {
			for (int i = 0; i < dialogs.length; i++) {
				dialogs[i].draw(batch);
			}
		}
		
		//box center x in screen pixels (1m = 30px)
		boxCenterX = CommonStaticValues.scaleToBigInWorld(boxBody.getWorldCenter().x, w, 30);

		
		if (isForceApplied) {
			//drawing touch animation
				batch.draw(touchImage, screenTouchX - touchImage.getWidth()/2, 
						((springPosition.y*30) - (currentFrame.getRegionHeight()/2)));
			
			// dragX is positive only when the touch lies more than boxWidth/2 + 203 px left of the
			// box center; 100 px beyond that gives about 100 * 2.19 ≈ 219.
			dragX = (screenTouchX - boxCenterX + (boxImage.getWidth()/2 + 203)) * -1 * forcePerUnitDrag;
			
			//this is in negative drag x for pulling
			forceApplied = new Vector2(Math.max(dragX, 0) * -1, 0);
			frictionalForce = Math.abs(forceApplied.x);

			// The friction shown equals the pull, but is capped at the static limit mass *
			// sqrt(coefficient * 1) * 9.8 for the current coefficient.
			frictionalForce = Math.min(frictionalForce, Math.abs(boxBody.getMass() * (float) Math.sqrt(boxFrictionCoeff * surface.friction) * g));

			// For example, a pull of 100 with friction 100 gives 200/677 * 27 ≈ 8, so frame 8;
			// larger values clamp at 27.
			currentFrameIndex = Math.min(Math.round(((Math.abs(forceApplied.x) + frictionalForce)/(maxFrictionalForce*2)) * (springFrames.length - 1)), springFrames.length-1);
			
		}else{
			// With no pull, everything returns to rest values and static friction 0.9.
			forceApplied = new Vector2(0, 0);
			frictionalForce = 0;
			fixture.friction = .90f;
			boxFrictionCoeff = .90f;
			currentFrameIndex = 0;
		}

		world.getBodies(bodies);
		for (int i = 0; i < bodies.size; ++i) {
			Body body = bodies.get(i);
			
			if(body.getUserData() != null && body.getUserData() instanceof Sprite){
				Sprite sprite = (Sprite) body.getUserData();
				// width/60 is half the sprite width in meters, so this converts the body center
				// into the sprite's bottom-left in pixels.
				sprite.setPosition((body.getPosition().x - worldOriginX - sprite.getWidth()/60) * 30,  
						(body.getPosition().y - worldOriginY - sprite.getHeight()/60) * 30); 
				sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight()/2);
				// Converts Box2D radians to the degrees that Sprite expects.
				sprite.setRotation(body.getAngle() * 57.295776f);
				sprite.draw(batch);
			}
			
		}
		
		
		//apply force for pulling
		if(isForceApplied && forceApplied != null)
			boxBody.applyForceToCenter(forceApplied, true);
		
		if (forceApplied != null) {
			// The pull switches the box to kinetic 0.5 once it reaches the static limit. Because
			// the check uses the current coefficient, the threshold then drops from 0.949 to
			// sqrt(0.5) ≈ 0.707 of the weight, so a slightly weaker pull keeps the box sliding.
			if (Math.abs(forceApplied.x) >= Math.abs(boxBody.getMass() * (float) Math.sqrt(boxFrictionCoeff * surface.friction) * g)) {
				fixture.friction = .50f;
				boxFrictionCoeff = .50f;
			} else {
				fixture.friction = .90f;
				boxFrictionCoeff = .90f;
			}
		} else {
			fixture.friction = .90f;
			boxFrictionCoeff = .90f;
		}
		
		// A box with exactly zero horizontal velocity is forced back to static 0.9, overriding the
		// branch above.
		if(Math.abs(boxBody.getLinearVelocity().x) == 0){
			fixture.friction = .90f;
			boxFrictionCoeff = .90f;
		}
		
		// Box2D contacts cache mixed friction when they form, so each contact is reset after the
		// fixture changes.
		boxBody.getFixtureList().first().setFriction(fixture.friction);
		for (Contact contact : world.getContactList()) contact.resetFriction();
		// Fixed 1/60 s step regardless of frame time, with 10 velocity and 5 position iterations.
		world.step(1 / 60f, 10,  5);
		
		batch.end();
		
		shapeRenderer.setProjectionMatrix(camera.combined);
		
		try{
			// forceApplied.x is zero or negative, so it is negated to fill the dial; both dials
			// sit at outer radius plus 380.
			forceDial.renderDial(w/2 - w/4, 
					forceDial.getDialOuterRadius() + 20 + 360, forceApplied.x * -1);
			frictionDial.renderDial(w/2 + w/4, 
					frictionDial.getDialOuterRadius() + 20 + 360, frictionalForce);			
		}catch(Exception e){
			//the dials are skipped when they fail to render
		}

		// Starts the instruction audio once, on the first frame.
		if(!isLoaded) {
			ResourceUtil.playMusic(instructions, "cbse_g08_s02_l12_t01_sc09");
			isLoaded=true;
			ResourceUtil.forceGcAndNotify();
		}
			

		// The flag is consumed so each request yields one screenshot, taken from a runnable posted
		// after this frame.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled=false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});		
		}
		
	}

	@Override
	public void resize(int width, int height) { }

	@Override
	public void pause() { }

	@Override
	public void resume() { }

	@Override
	public boolean keyDown(int keycode) { return false; }

	@Override
	public boolean keyUp(int keycode) {	return false; }

	@Override
	public boolean keyTyped(char character) { return false; }

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		
		// Maps device pixels to the 960x540 virtual frame; on a 1920-wide screen, x 960 becomes
		// 480.
		screenX = (int) (screenX / (Gdx.graphics.getWidth() / 960f));
		screenY = (int) (screenY / (Gdx.graphics.getHeight() / 540f));
		
		// Touches are ignored until the instruction audio has finished.
		if(openToStartActivity){
			//deactivates labels upon touch of screen
			showInstructionLabels = false;
				
			Vector2 springPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x, boxBody.getPosition().y, 
					worldOriginX, worldOriginY);

			springPosition.x *= 30;
			springPosition.y *= 30;
			
			// The spring zone runs from the box's left edge minus the 512 px frame width up to
			// that edge.
			if(screenX >= (springPosition.x - boxImage.getWidth()/2 - currentFrame.getRegionWidth()) 
					&& screenX <= springPosition.x - boxImage.getWidth()/2){
				// Touch y grows downward, so h - screenY flips it; the band spans two frame
				// heights below the body center to one above.
				if((h - screenY) >= springPosition.y - currentFrame.getRegionHeight()*2
						&& (h - screenY) <= springPosition.y + currentFrame.getRegionHeight()){
					
					screenTouchX = screenX;
					isForceApplied = true;
				}
			}
			
			
			//touching the box switches to the next box image
			if(screenX >= springPosition.x - boxImage.getWidth()/2  
					&& screenX <= springPosition.x + boxImage.getWidth()/2){
				if((h - screenY) >= springPosition.y - boxImage.getHeight()/2
					&& (h - screenY) <= springPosition.y + boxImage.getHeight()/2){
					//changing the box image
					
					//removing previous one from the world
					world.destroyBody(boxBody);

					//playing sound for update
					ResourceUtil.playSound(boxChangeSound, "cbse_g08_s02_l12_t01_tech_rollover", 0);

					//fixing the boxImage
					currentBox = (currentBox+1)%numberOfBoxes;
					// With two boxes, currentBox alternates 0, 1, 0.
					boxImage = boxImages.get(currentBox);
					
					//bringing the box body from world to match position with the new changed image
					box.dispose();
					box = new PolygonShape();
					box.setAsBox(boxImage.getWidth()/2/30f, boxImage.getHeight()/2/30f);

					// making change to the box body 
			
					boxBodyDef = new BodyDef();
					boxBodyDef.type = BodyDef.BodyType.DynamicBody;
			
					// Same resting position as in create, so the box returns to the right edge.
					boxBodyDef.position.set(CommonStaticValues.setInBox(wWorld - boxImage.getWidth()/2/30f, 
						hWorld/3 + (wallThickness + boxImage.getHeight())/2/30, 
						worldOriginX, worldOriginY));
				
					boxBody = world.createBody(boxBodyDef);
			
					fixture = new FixtureDef();
					fixture.shape = box;
					fixture.friction = boxFrictionCoeff;
					fixture.density = 1;
					
					// The replacement body keeps a fixed rotation.
					boxBody.setFixedRotation(true);
					boxBody.createFixture(fixture);
					boxBody.setUserData(new Sprite(boxImage));
					boxBody.setSleepingAllowed(false);
					boxBody.setLinearDamping(1);
				}
	
			}
			
		}
				
		return false;
	}

	//the force stays applied only while the drag remains on the spring
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		// Uses the same scaling and zone as touchDown, but the left bound is widened by
		// dragTolerance.
		screenX = (int) (screenX / (Gdx.graphics.getWidth() / 960f));
		screenY = (int) (screenY / (Gdx.graphics.getHeight() / 540f));
		
		if(openToStartActivity){
			
			Vector2 springPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x, boxBody.getPosition().y, 
					worldOriginX, worldOriginY);

			springPosition.x *= 30;
			springPosition.y *= 30;
			
			if(screenX >= (springPosition.x - boxImage.getWidth()/2 - currentFrame.getRegionWidth() - dragTolerance) 
					&& screenX <= springPosition.x - boxImage.getWidth()/2){
				if((h - screenY) >= springPosition.y - currentFrame.getRegionHeight()*2
						&& (h - screenY) <= springPosition.y + currentFrame.getRegionHeight()){
					
					isForceApplied = true;
					screenTouchX = screenX;
				}else{
					isForceApplied = false;
				}
			}else{
				// Dragging outside the spring zone drops the force, even if the finger is still
				// down.
				isForceApplied = false;
			}
		}
		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

			// Any lift ends the pull and restores static friction and the resting spring frame.
			isForceApplied = false;
		
		forceApplied = new Vector2(0, 0);
		frictionalForce = 0;
		fixture.friction = .90f;
		boxFrictionCoeff = .90f;
		currentFrameIndex = 0;

		// Returns true, so the touch-up counts as handled.
		return true;
	}
	
	@Override
	public boolean scrolled(float amountX, float amountY) { return false; }

	@Override
	public boolean mouseMoved(int screenX, int screenY) { return false;}

	@Override
	public void onCompletion(Music music) {
		// Runs when the instruction track ends: it starts the looping background music, then shows
		// the labels and enables touch input.
		ResourceUtil.playMusic(backgroundMusic, "cbse_g08_s02_l12_t01_sports_card_trimmed");
		
		showInstructionLabels = true;
		openToStartActivity = true;
	}
}
