/*
 * Simulates a box on a floor being pulled left by a spring, to show static and kinetic friction
 * with Box2D. create builds the world, a static floor and one dynamic box, and loads the textures,
 * dials and audio. Each frame, render turns the finger's position relative to the box into a
 * leftward force and applies it. It then switches the box's friction between 0.9 and 0.5 depending
 * on whether that force reaches the friction limit, steps the world and draws the scene and two
 * dials. The touch handlers set isForceApplied and screenTouchX, which render reads, and touch
 * stays inactive until the instruction audio has finished.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc11;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16.CommonStaticValues;
import com.bradenor.dalbetro.interaction.g08.s02.l12.t01.sc16.FillUpDial;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class KineticVsStaticShapeFriction implements ApplicationListener,
		InputProcessor, OnCompletionListener {

	public World world;
	/**
	 * Design size in pixels; touch coordinates are rescaled to it, and 30 pixels make one world
	 * unit throughout.
	 */
	public float w = 0f, h = 0f;
	public float g = -9.8f;
	/**
	 * World size in units, 32 by 18 for 960 by 540; the origin offsets are 29 half-sizes, (464,
	 * 261), which sprite drawing subtracts from body positions.
	 */
	public float wWorld = 0f, hWorld = 0f;
	public float worldOriginX = 0f, worldOriginY = 0f;
	public OrthographicCamera camera = null;
	/**
	 * Refilled by world.getBodies every frame instead of being reallocated.
	 */
	public Array<Body> bodies = new Array<Body>();
	public BodyDef boxBodyDef = null;
	public Body boxBody = null;
	/**
	 * Definition of the current box's fixture; render uses its friction field as a staging value
	 * and copies it onto the live fixture each frame, because editing a FixtureDef after
	 * createFixture does not change the body.
	 */
	public FixtureDef fixture = null;
	/**
	 * Holds the floor's definition once addBoundaryBody has run; its friction of 1 enters every
	 * friction limit computed below.
	 */
	public FixtureDef surface = null;
	public ArrayList<Texture> boxImages = null;
	public Texture boxImage = null, touchImage = null;
	public PolygonShape box = null;
	public PolygonShape boxSurface = null;
	public float wallThickness = 30f;
	public Texture springImage = null, backgroundImage = null;
	public TextureRegion[] springFrames = null;
	public TextureRegion currentFrame = null;
	public Vector2 springPosition = null;
	public Sprite[] dialogs = null;
	public SpriteBatch batch = null;
	public ShapeRenderer shapeRenderer = null;
	public BitmapFont font;
	public Vector2 forceApplied = null;
	public float frictionalForce = 0f;
	public boolean isForceApplied = false;
	public float boxCenterX = 0f;
	/**
	 * The spring sheet is cut into 512 by 64 frames and the first 28 rows are used, with frame 0
	 * as the rest pose.
	 */
	public static final int FRAME_WIDTH = 512, FRAME_HEIGHT = 64;
	public static final int NUMBER_OF_FRAMES = 28;
	public int currentFrameIndex = 0;
	/**
	 * Current box friction: 0.9 while static and 0.5 once the pull reaches the limit; render and
	 * touchUp switch it.
	 */
	public float boxFrictionCoeff = 0.9f;
	public float dragX = 0f, screenTouchX = 0f;
	public int numberOfBoxes = 2, currentBox = 0;
	/**
	 * Largest box size in pixels, used only to scale maxFrictionalForce and, through it, the
	 * drag-to-force rate.
	 */
	public Vector2 maxBoxDimen = new Vector2(256,128);
	public float forcePerUnitDrag = 0f;
	public float maxFrictionalForce = 0f;
	/**
	 * Extra pixels left of the spring zone that touchDragged still accepts, so a drag slightly
	 * past the spring keeps pulling.
	 */
	public float dragTolerance=20f;
	public FillUpDial forceDial = null;
	public FillUpDial frictionDial = null;
	public boolean showInstructionLabels = false;
	public Music instructions = null, backgroundMusic =null;
	public Sound boxChangeSound = null;
	/**
	 * openToStartActivity blocks touch until the instructions end; isLoaded makes render start the
	 * instructions only once.
	 */
	public boolean openToStartActivity=false,isLoaded=false;
	
	/**
	 * Creates a static body at the given point, shifted by setInBox with the world origin, and
	 * stores its fixture definition in surface, whose friction the limits below read.
	 */
	public void addBoundaryBody(float x, float y, PolygonShape boundary) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.StaticBody;
		bodyDef.position.set(CommonStaticValues.setInBox(x, y, worldOriginX,
				worldOriginY));
		Body surfaceBody = world.createBody(bodyDef);
		surface = new FixtureDef();
		surface.shape = boundary;
		surface.restitution = 0.9f;
		surface.friction = 1f;
		surface.density = 100f;
		surfaceBody.createFixture(surface);
	}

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
		camera.position.set(camera.viewportWidth * .5f,
				camera.viewportHeight * .5f, 0f);
		camera.update();
		camera.zoom = 1f;

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/myfont.ttf"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		parameter.size = 24;
		font = generator.generateFont(parameter);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose(); 
		font.setColor(Color.WHITE);
	
		// 30 pixels per world unit, so 960 by 540 becomes 32 by 18.
		wWorld = w / 30f;
		hWorld = h / 30f;
		worldOriginX = wWorld / 2f * 29f;
		worldOriginY = hWorld / 2f * 29f;
		
		boxSurface = new PolygonShape();
		// A half-width of wWorld makes the floor twice the screen width, and the half-height is 15
		// pixels (0.5 units). Centred at hWorld/3, which is 6 units or 180 px, its top lies at 195
		// px, where render's floor bands end.
		boxSurface.setAsBox(wWorld, wallThickness / 2f / 30f);
		addBoundaryBody(wWorld / 2f, hWorld / 3f, boxSurface);

		//Image of boxes array
		boxImages = new ArrayList<Texture>();
		for (int i=0;i<numberOfBoxes;i++){
			// Loads numbered textures with two-digit suffixes, "01" up to numberOfBoxes, on one
			// base name.
			boxImage = CommonStaticValues.getTexturePNG(ViewHelper.newBuilderWithString("t1_05_box_shape").append(new DecimalFormat("00").format(i+1)).toString());
			boxImages.add(boxImage);
		}
	
			// The first box starts flush with the right screen edge, resting on the floor top. For
			// a 256 by 128 image: x = 32 - 4.27 = 27.73 and y = 6 + (30 + 128) / 60 = 8.63, so its
			// bottom is at 8.63 - 2.13 = 6.5, the floor top. Half-sizes use integer division, so
			// an odd pixel size loses half a pixel.
			boxImage=boxImages.get(0);
			box = new PolygonShape();
			box.setAsBox(boxImage.getWidth() / 2 / 30f,
					boxImage.getHeight() / 2 / 30f);
			boxBodyDef = new BodyDef();
			boxBodyDef.type = BodyType.DynamicBody;
			boxBodyDef.position.set(CommonStaticValues.setInBox(wWorld
					- (boxImage.getWidth() / 2 / 30f),
					hWorld/3f + (wallThickness + boxImage.getHeight()) / 2f
							/ 30f, worldOriginX, worldOriginY));
			boxBody = world.createBody(boxBodyDef);
			fixture = new FixtureDef();
			fixture.shape = box;
			fixture.friction = boxFrictionCoeff;
			fixture.density = 1f;
			boxBody.createFixture(fixture);
			boxBody.setUserData(new Sprite(boxImage));
			// Sleeping is off and damping of 1 slows the box once the pull stops.
			boxBody.setSleepingAllowed(false);
			boxBody.setLinearDamping(1f);
		
		//Spring animation frames
		springImage = CommonStaticValues.getTexturePNG("t1_05_img_02");
		// split returns regions by rows and columns; only column 0 of each row is taken, so the
		// sheet must hold at least 28 frame rows stacked vertically.
		TextureRegion[][] tmpFrames = TextureRegion.split(springImage,
				FRAME_WIDTH, FRAME_HEIGHT);
		springFrames = new TextureRegion[NUMBER_OF_FRAMES];
		for (int i = 0; i < NUMBER_OF_FRAMES; i++) {
			springFrames[i] = tmpFrames[i][0];
		}
		springPosition = new Vector2(0f, 0f);

		//Background image
		backgroundImage = CommonStaticValues.getTexturePNG("t1_05_bg_01");

		//Deciding forcePerUnitDrag, maxFrictionalForce getting from drag Finger to touch Finger
		maxFrictionalForce = (float) (Math.sqrt(boxFrictionCoeff*surface.friction) * ((maxBoxDimen.y / 30f) * (maxBoxDimen.x / 30f)) * -1.0 * g);
		forcePerUnitDrag = (maxFrictionalForce*2f) / (1080f-771f);
		
		//sample force dial
		forceDial = new FillUpDial(70f,65f,58f);
		forceDial.setDialName("Force");
		forceDial.setDialColor(new Color(34f/255f, 34f/255f, 34f/255f, 0.7f));
		forceDial.setFillColor(new Color(255f/255f, 255f/255f, 0f, 1f));
		forceDial.setMaxScale(500f);
		forceDial.setDialStartAngle(270f);
		forceDial.setFont(font);
		forceDial.setBatch(batch);
		forceDial.setShapeRenderer(shapeRenderer);
		
		//sample friction dial
		frictionDial = new FillUpDial(70f,65f,58f);
		frictionDial.setDialName("Friction");
		frictionDial.setDialColor(new Color(34f/255f, 34f/255f, 34f/255f, 0.7f));
		frictionDial.setFillColor(new Color(0f, 255f/255f, 255f/255f,1f));
		frictionDial.setMaxScale(500f);
		frictionDial.setDialStartAngle(270f);
		frictionDial.setFont(font);
		frictionDial.setBatch(batch);
		frictionDial.setShapeRenderer(shapeRenderer);
		
		//Image of fingers
		touchImage=CommonStaticValues.getTexturePNG("t1_05_05");
		
		//Dialogs
		dialogs = new Sprite[3];
		dialogs[0] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_08"));
		dialogs[0].setPosition(ViewHelper.spriteWidthRemainder(dialogs[0],2f,w/2f), h-forceDial.getDialOuterRadius()-20f);
		dialogs[1] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_07"));
		dialogs[1].setPosition(ViewHelper.spriteWidthRemainder(dialogs[1],2f,(w-boxImage.getWidth()-FRAME_WIDTH+210f)), (h/3f)+(boxImage.getHeight()/2));
		dialogs[2] = new Sprite(CommonStaticValues.getTexturePNG("t1_05_06"));
		dialogs[2].setPosition((w-dialogs[2].getWidth()-30f),(h/3f)+boxImage.getHeight()+wallThickness/2f);
	
		instructions = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sc11"));
		// When the instructions finish, onCompletion starts the looping background music and
		// enables touch.
		instructions.setOnCompletionListener(this);
		backgroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_sports_card_trimmed"));
		backgroundMusic.setVolume(0.6f);
			
		backgroundMusic.setLooping(true);
		boxChangeSound =Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l12_t01_tech_rollover"));
		
	}

	@Override
	public void dispose() {
		// Each Sprite only references its texture, so dialog textures are freed through their
		// sprites and box textures through boxImages; the spring frames go with springImage.
		batch.dispose();
		box.dispose();
		touchImage.dispose();
		boxSurface.dispose();
		backgroundImage.dispose();
		springImage.dispose();
		shapeRenderer.dispose();
		font.dispose();
		for (int i=0;i<dialogs.length;i++){
			dialogs[i].getTexture().dispose();
		}
		for (int i=0;i<numberOfBoxes;i++){
			 boxImages.get(i).dispose();
			}
		instructions.stop();
		instructions.dispose();
		backgroundMusic.stop();
		backgroundMusic.dispose();
		boxChangeSound.dispose();
		world.dispose();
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
		// Starts the background music, shows the labels and opens touch input.
		ResourceUtil.playMusic(backgroundMusic,"cbse_g08_s02_l12_t01_sports_card_trimmed");
		showInstructionLabels=true;
		openToStartActivity=true;
	}

	@Override
	public void pause() {
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0.9218f, 0.8906f, 0.8085f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//Basic shapes
		shapeRenderer.begin(ShapeType.Filled);
		// Four bands stack from the bottom at 0–165, 165–180, 180–190 and 190–195 pixels, ending
		// at the floor body's top, h/3 + 15.
		shapeRenderer.setColor(0.3254f, 0.4039f, 0.498f, 1f);
		shapeRenderer.rect(0, 0, w, h/3f - wallThickness / 2f);
		shapeRenderer.setColor(0.2549f, 0.3137f, 0.3882f, 1f);
		shapeRenderer.rect(0, h/3f - wallThickness / 2f, w, wallThickness / 2f);
		shapeRenderer.setColor(0.796f, 0.6431f, 0.4274f, 1f);
		shapeRenderer.rect(0, wallThickness / 2f + (h / 3f - wallThickness / 2f), w, wallThickness / 3f);
		shapeRenderer.setColor(0.4823f, 0.3568f, 0.2039f, 1f);
		shapeRenderer.rect(0, 5*wallThickness / 6f + (h / 3f - wallThickness / 2f), w, wallThickness / 6f);
		shapeRenderer.end();
		
		//Update camera
		camera.update();

		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Background starts at the floor top, 195 px, and is 360 px tall, so it runs 15 px past
		// the top of the 540 px view.
		batch.draw(backgroundImage, 0f,(h / 3f + wallThickness / 2f), w, h * 2f / 3f);
		
		//Spring image
		currentFrame=springFrames[currentFrameIndex];
		springPosition = CommonStaticValues.getInWorld(boxBody.getPosition().x,boxBody.getPosition().y,worldOriginX, worldOriginY);
		// The spring's right end touches the box's left edge and it is centred vertically on the
		// box; touchDown reuses this x-range as the finger hit zone.
		batch.draw(currentFrame,springPosition.x * 30.0f-boxImage.getWidth() / 2- currentFrame.getRegionWidth(),springPosition.y * 30.0f- currentFrame.getRegionHeight() / 2);
		
		//Dialogs
		if(showInstructionLabels){
			for(int i=0;i<dialogs.length;i++){
				dialogs[i].draw(batch);
				}
		}

		boxCenterX = CommonStaticValues.scaleToBigInWorld(boxBody.getWorldCenter().x, w, 30f);
		//applying of force
		if(isForceApplied) {
			batch.draw(touchImage, screenTouchX - touchImage.getWidth() / 2,springPosition.y * 30.0f - currentFrame.getRegionHeight()/ 2);
			// dragX grows as the touch moves left of the point boxCenterX - (half box width +
			// 203), scaled by forcePerUnitDrag. A touch right of that point gives a negative
			// value, which the max below clamps to no force. For example, a touch 69 px left of it
			// gives 69 * 2.19 ≈ 151, so forceApplied is (-151, 0), a pull to the left.
			dragX=(screenTouchX - boxCenterX + (boxImage.getWidth() / 2 +203)) * -1f * forcePerUnitDrag;
			forceApplied = new Vector2((Math.max(dragX,0f))*-1f, 0.0f);
			// The shown friction equals the pull until it reaches the limit mass *
			// sqrt(boxFrictionCoeff * 1) * |g|, then stays at that limit.
			frictionalForce= Math.min(Math.abs(forceApplied.x), Math.abs(boxBody.getMass() * (float) Math.sqrt(boxFrictionCoeff*surface.friction) * g));
			// The spring frame follows pull plus friction divided by twice maxFrictionalForce,
			// over 27 steps and capped at the last frame. For example, 151 + 151 = 302, and 302 /
			// 677 * 27 ≈ 12.04, so frame 12.
			currentFrameIndex = Math.min((Math.round((Math.abs(forceApplied.x)+frictionalForce)/(maxFrictionalForce*2f) * (springFrames.length-1))), springFrames.length-1);
		} else {
			// With no touch, the force and friction readouts clear and the box returns to static
			// friction and the rest frame.
			forceApplied = new Vector2(0.0f, 0.0f);
			frictionalForce=0f;
			fixture.friction= 0.9f;
			boxFrictionCoeff=0.9f;
			currentFrameIndex=0;
		}
		//Get data of the world bodies
		world.getBodies(bodies);
		for (int i = 0; i < bodies.size; i++) {
			Body body = bodies.get(i);
			//Check if it's not null and is an instance of Sprite
			if (body.getUserData() != null&& body.getUserData() instanceof Sprite) {
				Sprite sprite = (Sprite) body.getUserData();
				// Body positions become pixels by subtracting the world origin and half the sprite
				// size (width / 60 is half the width in units), then multiplying by 30; rotation
				// pivots on the sprite centre.
				sprite.setPosition((body.getPosition().x - worldOriginX - (sprite.getWidth() / 60f)) * 30,(body.getPosition().y - worldOriginY - (sprite.getHeight() / 60f)) * 30);

				sprite.setOrigin(sprite.getWidth()/2,sprite.getHeight()/2);
				sprite.setRotation(body.getAngle() * MathUtils.radiansToDegrees);
				sprite.draw(batch);
			}
		}
		// The force is added after drawing, so the sprite shows the position from before this
		// frame's step.
		if(isForceApplied && forceApplied != null) boxBody.applyForceToCenter(forceApplied, true);
		
		/**
		 * When we apply force to box for pull effect then velocity of the 
		 * box and friction implies Static friction as velocity of the box increases it
		 * becomes Kinetic friction
		 */
		if(forceApplied !=null){
			// Switches to kinetic friction at 0.5 once the pull reaches the static limit. Because
			// the limit uses the current coefficient, after the switch it falls to about 0.745 of
			// its former value (sqrt 0.5 / sqrt 0.9), so a slightly smaller pull keeps the box
			// sliding.
			if(Math.abs(forceApplied.x) >= Math.abs(boxBody.getMass() * (float) Math.sqrt(boxFrictionCoeff*surface.friction) * g)){
				fixture.friction=0.5f;
				boxFrictionCoeff=0.5f;
			} else {
				fixture.friction=0.9f;
				boxFrictionCoeff=0.9f;
			} 
		}else {
			fixture.friction=0.9f;
			boxFrictionCoeff=0.9f;
		}
		// A box with zero x velocity goes back to static friction, overriding the switch above.
		if(Math.abs(boxBody.getLinearVelocity().x)==0){
			fixture.friction=0.9f;
			boxFrictionCoeff=0.9f;
		}
		// Copies the staged value onto the live fixture; resetFriction makes existing contacts
		// re-mix friction, since Box2D otherwise keeps the mix computed when the contact began.
		boxBody.getFixtureList().first().setFriction(fixture.friction);
		for (Contact contact : world.getContactList()) contact.resetFriction();
		// A fixed 1/60 s step regardless of frame time, with 10 velocity and 5 position
		// iterations.
		world.step(1f / 60f, 10, 5);
		batch.end();
	
		shapeRenderer.setProjectionMatrix(camera.combined);
		try{
			// The pull points in negative x, so it is negated to show a positive reading; both
			// branches above always assign forceApplied before this point.
			forceDial.renderDial((w/2f)-(w/4f),forceDial.getDialOuterRadius()+20f+360f,  forceApplied.x*-1f);
			frictionDial.renderDial((w/2f)+(w/4f),frictionDial.getDialOuterRadius()+20f+360f, frictionalForce);
		} catch(Exception e){}

		/**
		 * Playing instructions when screen is loaded
		 */
		if(!isLoaded){
			ResourceUtil.playMusic(instructions,"cbse_g08_s02_l12_t01_sc11");
			isLoaded=true;
			ResourceUtil.forceGcAndNotify();
		}
		// The speechEnabled request is cleared at once and a screenshot is queued with
		// postRunnable, so it is taken on the render thread after this frame and stored in
		// cachedBitmap.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled=false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run () {
					ResourceUtil.cachedBitmap=ScreenshotUtils.captureLibgdxScreenshot();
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

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Rescales device pixels to the 960 by 540 design space; y still grows downward, so the
		// tests below use h - currentDeviceY.
		int currentDeviceX = (int) ((x) / (Gdx.graphics.getWidth() /960f));
		int currentDeviceY = (int) ((y) / (Gdx.graphics.getHeight() /540f));
		
		// The first accepted touch hides the labels.
		if(openToStartActivity){
			showInstructionLabels=false;
			Vector2 body=CommonStaticValues.getInWorld(boxBody.getPosition().x,boxBody.getPosition().y,worldOriginX, worldOriginY);
			body.x *=30f;body.y *=30f;
			/**
			 * Check fingers
			 */
			if(currentDeviceX>=(body.x-boxImage.getWidth()/2 - currentFrame.getRegionWidth()) && currentDeviceX <= (body.x-boxImage.getWidth()/2) ){
				if((h-currentDeviceY)>=(body.y-currentFrame.getRegionHeight()*2)  && (h-currentDeviceY)<=(body.y+currentFrame.getRegionHeight())){
					isForceApplied=true;
					screenTouchX = currentDeviceX;
				}
			}

			/**
			 * Check box
			 */
			if(currentDeviceX>=(body.x-(boxImage.getWidth()/2)) && currentDeviceX <= (body.x+(boxImage.getWidth()/2)) ){
				if((h-currentDeviceY)>=(body.y-(boxImage.getHeight()/2)) && (h-currentDeviceY) <=(body.y+(boxImage.getHeight()/2))){
					/**
					 * Start box appearance and removing
					 */
					world.destroyBody(boxBody);
					ResourceUtil.playSound(boxChangeSound,"cbse_g08_s02_l12_t01_tech_rollover",0);
					currentBox=(currentBox+1)%numberOfBoxes;
					boxImage=boxImages.get(currentBox);
					
					// The old shape can be disposed because Box2D copied it into the destroyed
					// body's fixture.
					box.dispose();
					box = new PolygonShape();
					box.setAsBox(boxImage.getWidth() / 2 / 30f,boxImage.getHeight() / 2 / 30f);
					boxBodyDef = new BodyDef();
					boxBodyDef.type = BodyType.DynamicBody;
					boxBodyDef.position.set(CommonStaticValues.setInBox(wWorld- (boxImage.getWidth() / 2 / 30f),hWorld / 3f+ (wallThickness + boxImage.getHeight()) / 2f / 30f, worldOriginX, worldOriginY));
					boxBody = world.createBody(boxBodyDef);
					fixture = new FixtureDef();
					fixture.shape = box;
					// The new fixture takes whatever coefficient is current at the moment of the
					// tap.
					fixture.friction = boxFrictionCoeff;
					fixture.density = 1f;
					boxBody.setFixedRotation(true);
					boxBody.createFixture(fixture);
					boxBody.setUserData(new Sprite(boxImage));
					boxBody.setSleepingAllowed(false);
					boxBody.setLinearDamping(1f);
					/**
					 * End box appearance and removing
					 */
				}
			}
		}
	return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		int currentDeviceX = (int) ((x) / (Gdx.graphics.getWidth() /960f));
		int currentDeviceY = (int) ((y) / (Gdx.graphics.getHeight() /540f));
		if(openToStartActivity){
			Vector2 body=CommonStaticValues.getInWorld(boxBody.getPosition().x,boxBody.getPosition().y,worldOriginX, worldOriginY);
			body.x *=30f;body.y *=30f;
			// Same zone as touchDown but dragTolerance pixels wider on the left; a drag outside it
			// releases the pull, and render clears the force on its next frame.
			if(currentDeviceX>=(body.x-boxImage.getWidth()/2 - currentFrame.getRegionWidth()- dragTolerance) && currentDeviceX <= (body.x-boxImage.getWidth()/2) ){
				if((h-currentDeviceY)>=(body.y-currentFrame.getRegionHeight()*2)  && (h-currentDeviceY)<=(body.y+currentFrame.getRegionHeight())){
					isForceApplied=true;
					screenTouchX = currentDeviceX;
					return false;
				}
			}
			isForceApplied=false;
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Releasing anywhere resets the pull, the readouts, static friction and the spring frame,
		// and reports the event as handled.
		isForceApplied = false;
		forceApplied = new Vector2(0.0f, 0.0f);
		frictionalForce=0f;
		fixture.friction= 0.9f;
		boxFrictionCoeff=0.9f;
		currentFrameIndex=0;
		return true;
	}
}
