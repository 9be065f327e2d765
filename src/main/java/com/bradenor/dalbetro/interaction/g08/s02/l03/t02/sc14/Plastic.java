/*
 * Runs one libGDX scene in which fifty randomly shaped Box2D bodies fall under gravity into a
 * static bin outline and pile up. Each body is drawn with one of six atlas sprites, chosen by an
 * integer stored as its user data. create builds the camera, the physics world (floor, side walls,
 * bin and bodies), the sprites, the font and the voice-over audio. render steps the world once per
 * frame and draws bin cover, bodies, shadow and bin front in that order. When the voice-over
 * finishes, a dark caption strip slides up from below the screen. Physics works in units of 40
 * pixels, so drawing multiplies body positions by LIBGDX_TO_BOX.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc14;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

public class Plastic implements ApplicationListener{
	
	/**
	 * Bin, cover and shadow are fixed scenery; bottle1Sprite to bottle6Sprite are the skins for
	 * bodies whose user data is 1 to 6, each shared by every body of that type and drawn with
	 * per-call position and angle.
	 */
	public Sprite shadowSprite,dustbinSprite,dustbinCoverSprite,bottle1Sprite,bottle2Sprite,bottle3Sprite,bottle4Sprite,bottle5Sprite,bottle6Sprite;

	public Texture bgTexture;
	private TextureAtlas atlas;
	public World world;
	public Body groundBody, leftGroundBody, rightGroundBody;

	public OrthographicCamera camera;
	public ShapeRenderer renderer;
	public SpriteBatch batch;
	/**
	 * Every falling body, filled once in createBoxes; render walks it in order, so later bodies
	 * are drawn over earlier ones.
	 */
	public ArrayList<Body> boxes = new ArrayList<Body>();
	public Body hitBody = null;

	/**
	 * Scratch matrix reused by renderBox so no matrix is allocated per call.
	 */
	public Matrix4 transform = new Matrix4();
	
	public final TweenManager tweenManager = new TweenManager();
	public BitmapFont font22;
	public Music voMusic;
	public boolean drawOST;
	/**
	 * Caption strip's bottom edge in pixels; at -90 the 80 px strip is wholly below the screen
	 * until render raises it.
	 */
	public float OST_Y =-90;

	@Override
	public void create() {

		SpriteAccessor spriteAccess = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class,   spriteAccess);

		// Viewport is the 960x540 screen in physics units, 24 by 13.5, centred at (12, 6.75);
		// render later overwrites the batch projection with pixel coordinates.
		camera = new OrthographicCamera(960 / Constant.LIBGDX_TO_BOX, 540 / Constant.LIBGDX_TO_BOX);
		camera.position.set(Constant.SCREEN_WIDTH * 0.5f / Constant.LIBGDX_TO_BOX,Constant.SCREEN_HIGHT * 0.5f / Constant.LIBGDX_TO_BOX,0);
		camera.update();

		renderer = new ShapeRenderer();
        // The world must exist before render steps it; createPhysicsWorld also spawns the falling
        // bodies.
        createPhysicsWorld();
		batch = new SpriteBatch();
		
		// Dark 960x80 strip drawn behind the closing caption.
		bgTexture=createPixmap(960, 80);
		createSprite();
		loadFont();
		ResourceUtil.forceGcAndNotify();
		
        voMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t02_sc14"));
	    ResourceUtil.playMusic(voMusic, "cbse_g08_s02_l03_t02_sc14");
	    // The caption appears only after the voice-over has played through.
	    voMusic.setOnCompletionListener(new OnCompletionListener() {	
			@Override
			public void onCompletion(Music music) {
				drawOST=true;		
			}
		});
	}	
    
	private void createBoxes() {
		
		// Vertex lists are written in pixels and divided by 40 into physics units: this one is a
		// 24x84 px rectangle, the next three 28x100 px, and the last two the same trapezoid, 70 px
		// wide at the top and 40 px at the bottom.
		PolygonShape plastic = new PolygonShape();
		plastic.set(new float[] { -12/Constant.LIBGDX_TO_BOX, -42/Constant.LIBGDX_TO_BOX, 12/Constant.LIBGDX_TO_BOX, -42/Constant.LIBGDX_TO_BOX,12/Constant.LIBGDX_TO_BOX, 42/Constant.LIBGDX_TO_BOX, -12/Constant.LIBGDX_TO_BOX, 42/Constant.LIBGDX_TO_BOX });
		PolygonShape p_blue = new PolygonShape();
		p_blue.set(new float[] { -14/Constant.LIBGDX_TO_BOX, -50/Constant.LIBGDX_TO_BOX, 14/Constant.LIBGDX_TO_BOX, -50/Constant.LIBGDX_TO_BOX,14/Constant.LIBGDX_TO_BOX, 50/Constant.LIBGDX_TO_BOX, -14/Constant.LIBGDX_TO_BOX, 50/Constant.LIBGDX_TO_BOX });
		PolygonShape p_green = new PolygonShape();
		p_green.set(new float[] { -14/Constant.LIBGDX_TO_BOX, -50/Constant.LIBGDX_TO_BOX, 14/Constant.LIBGDX_TO_BOX, -50/Constant.LIBGDX_TO_BOX,14/Constant.LIBGDX_TO_BOX, 50/Constant.LIBGDX_TO_BOX, -14/Constant.LIBGDX_TO_BOX, 50/Constant.LIBGDX_TO_BOX });
		PolygonShape p_red = new PolygonShape();
		p_red.set(new float[] { -14/Constant.LIBGDX_TO_BOX, -50/Constant.LIBGDX_TO_BOX, 14/Constant.LIBGDX_TO_BOX, -50/Constant.LIBGDX_TO_BOX,14/Constant.LIBGDX_TO_BOX, 50/Constant.LIBGDX_TO_BOX, -14/Constant.LIBGDX_TO_BOX, 50/Constant.LIBGDX_TO_BOX });
		PolygonShape p_yellow = new PolygonShape();
		p_yellow.set(new float[] { -24/Constant.LIBGDX_TO_BOX, -30/Constant.LIBGDX_TO_BOX, 16/Constant.LIBGDX_TO_BOX, -30/Constant.LIBGDX_TO_BOX,34/Constant.LIBGDX_TO_BOX, 26/Constant.LIBGDX_TO_BOX, -36/Constant.LIBGDX_TO_BOX, 26/Constant.LIBGDX_TO_BOX });
		PolygonShape p_cyan = new PolygonShape();
		p_cyan.set(new float[] { -24/Constant.LIBGDX_TO_BOX, -30/Constant.LIBGDX_TO_BOX, 16/Constant.LIBGDX_TO_BOX, -30/Constant.LIBGDX_TO_BOX,34/Constant.LIBGDX_TO_BOX, 26/Constant.LIBGDX_TO_BOX, -36/Constant.LIBGDX_TO_BOX, 26/Constant.LIBGDX_TO_BOX });

		for (int i = 0; i < 50; i++) {
			// body definition
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.DynamicBody;
			// x is an integer pixel from 401 to 540 inclusive, e.g. 480 becomes 12 units, placing
			// the body over the bin's inner floor (406 to 552 px).
			bodyDef.position.x = MathUtils.random(401, 540)/Constant.LIBGDX_TO_BOX; // x
			// y is not divided by 40: it is 10 to 110 physics units, 400 to 4400 px, so most
			// bodies start above the 540 px screen and rain in over time.
			bodyDef.position.y = (float) (Math.random() * 100) + 10;             // y
			bodyDef.angle = (float) (Math.random() * 360) * MathUtils.degreesToRadians;// rotation																				
			Body body = world.createBody(bodyDef);

			// shape definition
			int shape = MathUtils.random(1, 6);
			if (shape == 1) {
				body.createFixture(plastic, 3);
				body.setUserData(1);
			} 
			else if (shape == 2) {
				body.createFixture(p_blue, 4);
				body.setUserData(2);
			} else if (shape == 3) {
				body.createFixture(p_green, 2);
				body.setUserData(3);
			} else if (shape == 4) {
				body.createFixture(p_red, 1);
				body.setUserData(4);
			} else if (shape == 5) {
				body.createFixture(p_yellow, 5);
				body.setUserData(5);	
			} 
			else {
				body.createFixture(p_cyan, 6);
				body.setUserData(6);
			}
			boxes.add(body);
		}

	    // Box2D copies a shape into each fixture, so the shared shapes can be freed once every
	    // body is built.
	    plastic.dispose();
		p_blue.dispose();
		p_green.dispose();
		p_red.dispose();
		p_yellow.dispose();
		p_cyan.dispose();
	}

	private void createPhysicsWorld() {
		// Gravity is 10 units per second squared downward, and resting bodies may sleep.
		world = new World(new Vector2(0, -10), true);
		PolygonShape mSquare = new PolygonShape();
		FixtureDef fixtureDef = new FixtureDef();

		// Floor is a box of half-size 24 by 1/40 units centred at x = 0.75 units, so it runs from
		// -930 to 990 px and covers the full screen width at y = 0.
		mSquare.setAsBox(960/Constant.LIBGDX_TO_BOX, 1/Constant.LIBGDX_TO_BOX);// width,length
		BodyDef mGBodyDef = new BodyDef();
		mGBodyDef.position.set(30/Constant.LIBGDX_TO_BOX, 0);// bottom floor
		mGBodyDef.type = BodyType.StaticBody;// is static

		groundBody = world.createBody(mGBodyDef);
		fixtureDef.shape = mSquare;
		fixtureDef.filter.groupIndex=0;	
		groundBody.createFixture(fixtureDef);
		mSquare.dispose();  
		drawLeftRightWall();
        
	    ChainShape dustbinShape = new ChainShape();
		// Closed chain tracing a walled bin in pixels: the inner wall runs from the rim at y=366
		// down to a floor at y=166 and back up, and the outer wall drops to y=100, where
		// dustbinSprite's bottom is placed.
		dustbinShape.createLoop(new Vector2[] {  new Vector2(380/Constant.LIBGDX_TO_BOX, 366/Constant.LIBGDX_TO_BOX),
				new Vector2(384/Constant.LIBGDX_TO_BOX, 366/Constant.LIBGDX_TO_BOX),
				new Vector2(406/Constant.LIBGDX_TO_BOX, 166/Constant.LIBGDX_TO_BOX),
				new Vector2(552/Constant.LIBGDX_TO_BOX, 166/Constant.LIBGDX_TO_BOX),
				new Vector2(576/Constant.LIBGDX_TO_BOX, 366/Constant.LIBGDX_TO_BOX),			
				new Vector2(580/Constant.LIBGDX_TO_BOX, 366/Constant.LIBGDX_TO_BOX),
				new Vector2(560/Constant.LIBGDX_TO_BOX, 100/Constant.LIBGDX_TO_BOX),
				new Vector2(400/Constant.LIBGDX_TO_BOX, 100/Constant.LIBGDX_TO_BOX),
		});
		BodyDef dustbinBodyDef=new BodyDef();
		dustbinBodyDef.type=BodyDef.BodyType.StaticBody;
		Body dustbinBody=world.createBody(dustbinBodyDef);
		dustbinBody.createFixture(dustbinShape, 0.0f);
		dustbinShape.dispose(); 	
		// Called last, so the bodies are added after every static collider is in place.
		createBoxes();	
	}	

    /**
     * Returns a width by height texture filled with black at 90% opacity, built through ViewHelper
     * from the pixmap.
     */
    public static Texture createPixmap(int width, int height)
	{
    	Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
    	pixmap.setColor(0, 0, 0, 0.9f);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture=ViewHelper.createTextureAndDispose(pixmap);		
        return texture;	
	}	

	private void createSprite() {       
    	// All scenery and bottle sprites share one region name with indices: 1 bin, 8 cover, 9
    	// shadow, and 2 to 7 the bottles for body types 1 to 6.
    	atlas=new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l03_t01_fallingPlastic"));
    	dustbinSprite = atlas.createSprite("t2_13", 1);
    	// Centres the bin at 480 px with its bottom at y = 100, the bottom of the physics bin
    	// outline.
    	dustbinSprite.setPosition(960 / 2 - dustbinSprite.getWidth() / 2, 100);
    	
        dustbinCoverSprite = atlas.createSprite("t2_13", 8);
        dustbinCoverSprite.setPosition(371, 363);
        
        shadowSprite = atlas.createSprite("t2_13", 9);
    	shadowSprite.setPosition(351, 73);
    	
    	bottle1Sprite = atlas.createSprite("t2_13", 2);
    	bottle2Sprite = atlas.createSprite("t2_13", 3);
    	bottle3Sprite = atlas.createSprite("t2_13", 4);
    	bottle4Sprite = atlas.createSprite("t2_13", 5);
    	bottle5Sprite = atlas.createSprite("t2_13", 6);
    	bottle6Sprite = atlas.createSprite("t2_13", 7);	
	}
    
	private void drawFallingObject(Body b,Sprite s) {     
        // Converts the body centre from physics units to pixels (x40, e.g. (12, 5) to (480, 200))
        // and hands it to ViewHelper with divisor 2 for the draw corner; the origin at the
        // sprite's centre makes the Box2D angle, turned into degrees, rotate it about its middle.
        Vector2 position = b.getPosition();
        float angle = MathUtils.radiansToDegrees * b.getAngle();
        batch.draw(s, ViewHelper.spriteWidthRemainder(s, 2, position.x * Constant.LIBGDX_TO_BOX), ViewHelper.spriteHeightRemainder(s, 2, position.y* Constant.LIBGDX_TO_BOX),s.getWidth()*0.5f, s.getHeight() * 0.5f,
        		s.getWidth(), s.getHeight(),1,1, angle);    
	} 	
	
	private void drawLeftRightWall()
	{
	    // One thin box, 2 px wide and 1080 px tall centred on y = 0, is shared by both walls at x
	    // = 0 and x = 960 px so bodies cannot leave the screen sideways; the same FixtureDef
	    // serves both.
	    PolygonShape groundShape = new PolygonShape();
	    FixtureDef fixtureDef=new FixtureDef();
        groundShape.setAsBox(1/Constant.LIBGDX_TO_BOX, 540/Constant.LIBGDX_TO_BOX);  // width,length
        BodyDef groundBodydef1 = new BodyDef();        
        groundBodydef1.position.set(0/Constant.LIBGDX_TO_BOX,0);  // left wall
    	groundBodydef1.type = BodyType.StaticBody;        
        leftGroundBody = world.createBody(groundBodydef1);

        BodyDef groundBodydef2 = new BodyDef();        
        groundBodydef2.position.set(960/Constant.LIBGDX_TO_BOX,0);  // right wall
        groundBodydef2.type = BodyType.StaticBody;        
        rightGroundBody = world.createBody(groundBodydef2);
        fixtureDef.shape = groundShape;
        fixtureDef.filter.groupIndex=0;
	    leftGroundBody.createFixture(fixtureDef); 	
	    rightGroundBody.createFixture(fixtureDef);
	    groundShape.dispose();
	}
	
	/**
	 * Draws an outline rectangle of half-size w by h centred on the body's world centre and turned
	 * by its angle, by moving the renderer's transform rather than the vertices; begin and end
	 * wrap each call.
	 */
	private void renderBox(Body body, float w, float h) {
		Vector2 position = body.getWorldCenter();  // get the box body position
		float angle = body.getAngle();  // get angle
		transform.setToTranslation(position.x, position.y, 0);
		transform.rotate(0, 0, 1, (float) Math.toDegrees(angle));  //set matrix to rotate
		renderer.begin(ShapeRenderer.ShapeType.Line);
		renderer.setTransformMatrix(transform);
		renderer.setColor(1, 1, 1, 1);
		renderer.rect(-w, -h, w * 2, h * 2);
		renderer.end();
	}

	private void loadFont()   //Load Font
	{    
    	 FreeTypeFontGenerator generator;                 
		 FreeTypeFontParameter parameter;		 
         // Builds a 22 px bitmap font from the TTF; the generator is needed only while generating,
         // so it is freed at once while font22 lives until dispose.
         generator=new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
         parameter=new FreeTypeFontParameter();
         parameter.size=22;  
         font22=generator.generateFont(parameter);    
         font22.setColor(1,1,1,0.8f);
         font22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
         generator.dispose();   		
	}	

	@Override
	public void render() {
		// Physics advances a fixed 1/60 s per frame rather than the real delta, with 8 velocity
		// and 3 position iterations, so fall speed follows the frame rate.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		world.step(1/60f, 8, 3);

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();		
		batch.setProjectionMatrix(camera.combined);	
	    // Replaces the camera's unit-based matrix in the batch with a 0 to 960 by 0 to 540 pixel
	    // projection, which is why all batch drawing uses pixel coordinates.
	    batch.getProjectionMatrix().setToOrtho2D(0, 0,Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);
		
	    batch.begin();	    
		// Draw order gives depth: cover first so bodies show in front of it, then bodies, then
		// shadow and bin front so bodies inside the bin look enclosed.
		dustbinCoverSprite.draw(batch);
		
		for (int i = 0; i < boxes.size(); i++) {
			Body b = boxes.get(i);
			// User data is the Integer set in createBoxes; anything other than 1 to 5 falls
			// through to bottle6Sprite.
			if (b.getUserData().equals(1) ) {   //Check box type condition to Sprite
				drawFallingObject(b,bottle1Sprite);
			} 
			else if (b.getUserData().equals(2)) {			
		        drawFallingObject(b,bottle2Sprite);
			} 
			else if (b.getUserData().equals(3)) {			
				drawFallingObject(b,bottle3Sprite);
			} 
			else if (b.getUserData().equals(4)) {			
				drawFallingObject(b,bottle4Sprite);
			} 
			else if (b.getUserData().equals(5)) 
			{			
				drawFallingObject(b,bottle5Sprite);
			} 
			else {   // remaining cyan color object
				drawFallingObject(b,bottle6Sprite);
			}			
		}	
		
		shadowSprite.draw(batch);
		dustbinSprite.draw(batch);        
		
		if(drawOST)
		{
			// Rises 3 px per frame from -90 and stops at exactly 0 after 30 frames, since -90 is a
			// multiple of 3.
			if(OST_Y<0)
				OST_Y+=3;
		batch.draw(bgTexture,0,OST_Y);
		// Text sits 56 px above the strip's bottom, so it moves with the strip.
		font22.draw(batch, "Plastic is non-biodegradable, so it should be recycled.", 220, OST_Y+56);
		}

		batch.end();	
		if(ResourceUtil.speechEnabled){
		
		     // Clearing the flag first makes one capture per request; postRunnable runs the
		     // capture on the render thread after this frame, storing it in
		     // ResourceUtil.cachedBitmap.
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
	public void dispose() {
		// The sprites draw from the atlas textures, so disposing the atlas frees them; bodies and
		// fixtures go with the world.
		batch.dispose();
		atlas.dispose();
		world.dispose();
		renderer.dispose();
		bgTexture.dispose();
		font22.dispose();
		voMusic.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}
}
