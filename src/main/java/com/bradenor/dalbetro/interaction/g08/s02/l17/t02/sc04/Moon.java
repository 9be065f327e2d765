/*
 * Runs an interactive moon-phase scene on a 960x540 layout. A 2D moon actor circles an orbit on
 * the left, a lit 3D textured sphere shows the matching view, and a strip of eight phase cells
 * across the top highlights and names the current phase. The shared state is baseAngle. Buttons, a
 * fling on the right half and drags on the moon actor each set it. Then
 * calculateMovingMoonCoordinate places the actor, startMoonLebelBasedOnAngle tweens the highlights
 * and picks the label, and resetMoonViewFrmEarth turns the sphere, the space backdrop and the
 * point lights. Input is connected only once the instruction audio ends, and render redraws
 * everything from the current state each frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc04;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.VertexAttributes;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g3d.Environment;
import com.badlogic.gdx.graphics.g3d.Material;
import com.badlogic.gdx.graphics.g3d.Model;
import com.badlogic.gdx.graphics.g3d.ModelBatch;
import com.badlogic.gdx.graphics.g3d.ModelInstance;
import com.badlogic.gdx.graphics.g3d.attributes.ColorAttribute;
import com.badlogic.gdx.graphics.g3d.attributes.TextureAttribute;
import com.badlogic.gdx.graphics.g3d.environment.PointLight;
import com.badlogic.gdx.graphics.g3d.loader.ObjLoader;
import com.badlogic.gdx.graphics.g3d.utils.ModelBuilder;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

public class Moon extends ApplicationAdapter{
	public ModelBatch modelBatch;
	public ModelBatch spaceModelBatch;
	public Environment environment;

	public TweenManager tweenManager;

	public SpriteBatch batch;
	public Sprite spriteBg;
	public Sprite instructionSprite; 
	public OrthographicCamera  orthoCamera;
	public PerspectiveCamera  spacPerspectiveCamera;
	/**
	 * Orthographic camera for the 3D moon sphere; its 30 by 16 unit view holds the 9-unit sphere,
	 * and create turns it 190 degrees about Y around target.
	 */
	public OrthographicCamera  prospectiveCamera;
	public Model moonModel;
	public ModelInstance moon;
	public ModelInstance spaceModelInstance;
	public Model spaceModel;

	public Stage stage;
	public Actor earthActor;
	public RotatingMoonActor rotatingMoonActor;
	public ImageButton newMoonImgButton;
	public ImageButton waxingCrescentImgButton;
	public ImageButton firstQuarterImgButton;
	public ImageButton waxingGibbousImgButton;
	public ImageButton fullMoonImgButton;
	public ImageButton wanningGibbousImgButton;
	public ImageButton lastQuarterImgButton;
	public ImageButton waningCrescentImgButton;
	public ButtonGroup buttonGroup;
	public ShapeRenderer shapeRenderer;

	public Sprite newMoonSprite;
	public Sprite waxingCrescentSprite;
	public Sprite firstQuarterSprite;
	public Sprite waxingGibbousSprite;
	public Sprite fullMoonSprite;
	public Sprite wanningGibbousSprite;
	public Sprite lastQuarterSprite;
	public Sprite waningCrescentSprite;
	/**
	 * One highlight overlay per phase cell, indexed 0 to 7 in the same order as
	 * cureenMoonPhaseValue; all eight share one texture.
	 */
	public Array<Sprite> spriteMoonShadowArray=new Array<Sprite>();

	/**
	 * Four lights clustered around one sun position and set together by resetSunPosition; with the
	 * ambient light black, they are the only light reaching the moon.
	 */
	public PointLight pointLight1,pointLight2,pointLight3,pointLight4;

	/**
	 * Center of the orbiting moon in layout pixels, recomputed by calculateMovingMoonCoordinate.
	 */
	public int rotatingMoonX;
	public int rotatingMoonY;

	public BitmapFont bitmapFontViewTxt;
	public BitmapFont bitmapFontMoonPhase;
	public Sprite arrowSprite;
	public Sprite earthSprite;
	public Sound clickSound;
	
	/**
	 * Stays false until the instruction music completes; while false, render draws the instruction
	 * sprite over everything.
	 */
	public boolean isHideInstruction;
	public Music instructionMusic;
	private Texture texturX;
	private TextureAtlas textureAtlas;
 
	@Override
	public void create () {

		// The space sphere is turned with baseAngle in resetMoonViewFrmEarth and drawn first each
		// frame through spacPerspectiveCamera.
		spaceModel = new ObjLoader(null).loadModel(Gdx.files.internal("usingmaterials/spacesphere.obj"));
		spaceModelInstance=new ModelInstance(spaceModel, (Matrix4)null, (String[])null);

		environment = new Environment();
		environment.set(new ColorAttribute(ColorAttribute.AmbientLight, 0.0f, 0.0f, 0.0f, 1.0f));  

		pointLight1=new PointLight();
		pointLight2=new PointLight();
		pointLight3=new PointLight();
		pointLight4=new PointLight();
		environment.add(pointLight1);environment.add(pointLight2);
		environment.add(pointLight3);environment.add(pointLight4);
		// Places the lights at angle 0 for the first frame; later calls go through
		// resetMoonViewFrmEarth, which passes sunAngle minus baseAngle.
		resetSunPosition(0.0f);

		// create camera
		prospectiveCamera= new OrthographicCamera(30f, 30f*(16f/30f));
		prospectiveCamera.position.set(-0+17f, 0.0f, -0+17f);
		prospectiveCamera.lookAt(-17f, 0f, 0f);
		prospectiveCamera.near = 0.1f;
		prospectiveCamera.far = 300f;
		prospectiveCamera.update();

		spacPerspectiveCamera = new PerspectiveCamera(67, 960, 540);
		spacPerspectiveCamera.position.set(0f, 0f, -0+-30f);
		spacPerspectiveCamera.lookAt(0,0,0);
		spacPerspectiveCamera.near = 5f;
		spacPerspectiveCamera.far = 300f;
		spacPerspectiveCamera.update();

		ModelBuilder modelBuilder = new ModelBuilder();
		texturX = new Texture(  ResourceUtil.getPngFileHandle("moon"));
		texturX.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear); 
		moonModel = modelBuilder.createSphere(9f, 9f, 9f, 100, 100,new Material(TextureAttribute.createDiffuse(texturX)), VertexAttributes.Usage.Position | VertexAttributes.Usage.Normal| VertexAttributes.Usage.TextureCoordinates );
		moon=new ModelInstance(moonModel, (Matrix4)null, (String[])null);
		moon.transform.setToTranslation(0,0, 0);

		modelBatch = new ModelBatch(null, null,null);
		spaceModelBatch = new ModelBatch(null, null,null);

		// Centering a 960x540 camera at (480, 270) makes world units equal layout pixels with the
		// origin at bottom-left, which every hard-coded position below relies on.
		orthoCamera=new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(960f/2, 540f/2, 0);
		orthoCamera.update();

		stage = new Stage();
		stage.getViewport().setCamera(orthoCamera); 
		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();
		SpriteAccessors spriteAccessor = new SpriteAccessors();
		// Registering the accessor lets the Timeline tweens built in startMoonLebelTween drive
		// Sprite values.
		Tween.registerAccessor(Sprite.class, spriteAccessor);

		batch = new SpriteBatch();
		Texture textureBg = new Texture(ResourceUtil.getImageFileHandle("t2_03_15"));
		spriteBg=new Sprite(textureBg);
		spriteBg.setPosition(-480,0); 
		
		Texture textureInstruction = new Texture(ResourceUtil.getPngFileHandle("instruction_moonPhase"));
		instructionSprite=new Sprite(textureInstruction);
		
		FileHandle atlasFileHandle = ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l17_moon-solar");
		textureAtlas = new TextureAtlas(atlasFileHandle);
		arrowSprite=textureAtlas.createSprite("t2_03", 10);
		earthSprite=textureAtlas.createSprite("t2_03", 11);
		
		loadFont();

		rotatingMoonActor =new RotatingMoonActor(textureAtlas.createSprite("t2_03", 9));
		rotatingMoonActor.setOrigin(250, 250);

		newMoonSprite=textureAtlas.createSprite("t2_03", 1);
		// Each phase icon is centered in its 120-pixel cell, with centers at 60, 180 and so on up
		// to 900, and its bottom edge at 494.
		newMoonSprite.setPosition(60-newMoonSprite.getWidth()/2,494);

		waxingCrescentSprite=textureAtlas.createSprite("t2_03", 2);
		waxingCrescentSprite.setPosition(180-waxingCrescentSprite.getWidth()/2,494);

		firstQuarterSprite=textureAtlas.createSprite("t2_03", 3);
		firstQuarterSprite.setPosition(300-firstQuarterSprite.getWidth()/2,494);

		waxingGibbousSprite=textureAtlas.createSprite("t2_03", 4);
		waxingGibbousSprite.setPosition(420-waxingGibbousSprite.getWidth()/2,494);

		fullMoonSprite=textureAtlas.createSprite("t2_03", 5);
		fullMoonSprite.setPosition(540-fullMoonSprite.getWidth()/2,494);

		wanningGibbousSprite=textureAtlas.createSprite("t2_03", 6);
		wanningGibbousSprite.setPosition(660-wanningGibbousSprite.getWidth()/2,494);

		lastQuarterSprite=textureAtlas.createSprite("t2_03", 7);
		lastQuarterSprite.setPosition(780-lastQuarterSprite.getWidth()/2,494);

		waningCrescentSprite=textureAtlas.createSprite("t2_03", 8);
		waningCrescentSprite.setPosition(900-waningCrescentSprite.getWidth()/2,494);

		// One yellow 120x50 texture backs all eight highlights, so dispose frees it only once,
		// through index 0.
		Texture texture = createPixmap(120, 50,Color.valueOf("fff200"),0.4f);
		spriteMoonShadowArray .add( new Sprite(texture));
		spriteMoonShadowArray .get(0).setPosition(0, 490);
		// An origin at top-center makes a Y scale shrink the highlight toward the top edge of its
		// cell.
		spriteMoonShadowArray.get(0).setOrigin(spriteMoonShadowArray.get(0).getWidth()/2, spriteMoonShadowArray.get(0).getHeight());
		for (int i = 1; i < 8; i++) {
			spriteMoonShadowArray .add(new Sprite(texture));
			spriteMoonShadowArray.get(i).setPosition(i*120, 490);
			spriteMoonShadowArray.get(i).setOrigin(spriteMoonShadowArray.get(i).getWidth()/2, spriteMoonShadowArray.get(i).getHeight());
			// Only index 0 starts visible, matching the starting baseAngle of 180, which
			// startMoonLebelBasedOnAngle maps to phase 0.
			spriteMoonShadowArray.get(i).setScale(1, 0);
		}

		// One style object is shared by all eight buttons, which is why dispose reads the textures
		// from newMoonImgButton alone.
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
		Texture up = createPixmap(120, 50, Color.valueOf("00ffff"),0.4f);
		Sprite upSprite = new Sprite(up); 
		style.imageUp=new TextureRegionDrawable(upSprite);

		Texture down = createPixmap(120, 50, Color.valueOf("8FF0FC"),0.6f);
		Sprite downSprite = new Sprite(down);

		style.imageDown=new TextureRegionDrawable(downSprite);

		Texture checked = createPixmap(120, 50, Color.valueOf("00ffff"),0.4f);
		Sprite checkedSprite = new Sprite(checked);
		style.imageChecked= new TextureRegionDrawable(checkedSprite);


		earthActor = new Actor();
		// The fling area covers x 500 to 900 and y 50 to 450, the right half of the layout.
		earthActor.setBounds(500, 50, 400, 400);

		earthActor.addCaptureListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX,float velocityY, int button) {
				// Only a rightward fling advances the angle, by one 45-degree step; a leftward one
				// leaves baseAngle as it is but still reruns the updates below. Example: 315 plus
				// 45 gives 360, which wraps to 0 and selects the full-moon cell.
				if (velocityX>0) {
					baseAngle+=45;
				}
				if (baseAngle >= 360) {
					baseAngle -= 360;
				}

				// tempAngleInDegree is synced here so the next drag on the moon actor compares
				// against the new position.
				calculateMovingMoonCoordinate(tempAngleInDegree = baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
			}
		});

		// A ButtonGroup allows one checked button by default, so pressing a cell unchecks the
		// previous one.
		buttonGroup = new ButtonGroup<ImageButton>();

		newMoonImgButton=new ImageButton(style);
		newMoonImgButton.setPosition(0,490);


		waxingCrescentImgButton=new ImageButton(style);
		waxingCrescentImgButton.setPosition(0+120,490);

		firstQuarterImgButton=new ImageButton(style);
		firstQuarterImgButton.setPosition(0+240,490);


		waxingGibbousImgButton=new ImageButton(style);
		waxingGibbousImgButton.setPosition(0+360,490);

		fullMoonImgButton=new ImageButton(style);
		fullMoonImgButton.setPosition(0+480,490);

		wanningGibbousImgButton=new ImageButton(style);
		wanningGibbousImgButton.setPosition(0+600,490);

		lastQuarterImgButton=new ImageButton(style);
		lastQuarterImgButton.setPosition(0+720,490);

		waningCrescentImgButton=new ImageButton(style);
		waningCrescentImgButton.setPosition(0+840,490);

		buttonGroup.add(newMoonImgButton);
		buttonGroup.add(waxingCrescentImgButton);
		buttonGroup.add(firstQuarterImgButton);
		buttonGroup.add(waxingGibbousImgButton);
		buttonGroup.add(fullMoonImgButton);
		buttonGroup.add(wanningGibbousImgButton);
		buttonGroup.add(lastQuarterImgButton);
		buttonGroup.add(waningCrescentImgButton);

		stage.addActor(newMoonImgButton);
		stage.addActor(waxingCrescentImgButton);
		stage.addActor(firstQuarterImgButton);
		stage.addActor(waxingGibbousImgButton);
		stage.addActor(fullMoonImgButton);
		stage.addActor(wanningGibbousImgButton);
		stage.addActor(lastQuarterImgButton);
		stage.addActor(waningCrescentImgButton);
		stage.addActor(rotatingMoonActor);
		stage.addActor(earthActor);

		// Returning true from touchDown is what makes the stage deliver touchUp to this listener.
		// The buttons set fixed angles in cell order: 180 new moon, 225, 270, 315, 360 full moon,
		// then 45, 90, 135.
		newMoonImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) {
				// clickSound is assigned further down in create; it is set by the time this runs,
				// because input is attached only after the instruction audio ends.
				clickSound.play();
				baseAngle=180;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		waxingCrescentImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) { 
				clickSound.play();
				baseAngle=225;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		firstQuarterImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) { 
				clickSound.play();
				baseAngle=270;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		waxingGibbousImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) { 
				clickSound.play();
				baseAngle=315;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		fullMoonImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) {
				clickSound.play();
				// startMoonLebelBasedOnAngle treats 360 and 0 alike as full moon, and cosine and
				// sine give the same orbit point for both.
				baseAngle=360;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		wanningGibbousImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) { 
				clickSound.play();
				baseAngle=45;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		lastQuarterImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) { 
				clickSound.play();
				baseAngle=90;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		waningCrescentImgButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent e, float x, float y, int arg3, int arg4) {
				return true;
			}
			public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) { 
				clickSound.play();
				baseAngle=135;
				calculateMovingMoonCoordinate(baseAngle);
				startMoonLebelBasedOnAngle(baseAngle);
				tempAngleInDegree=baseAngle;
			}
		});

		// Places the actor at the start angle 180: x = 250 + 162 * cos 180 = 88 and y = 250, so
		// the actor sits at (56, 218).
		calculateMovingMoonCoordinate(baseAngle);

		clickSound = Gdx.audio.newSound(Gdx.files.internal("sfx/btn_click.ogg"));

		final InputMultiplexer inputMultiplexer = new InputMultiplexer();
		// Only the stage is in the multiplexer, and it is handed to Gdx.input in the completion
		// listener, not here.
		inputMultiplexer.addProcessor(stage);
		
		instructionMusic=loadMusic("cbse_g08_s02_l17_02_sc04_4_1"); 
		ResourceUtil.playMusic(instructionMusic, "cbse_g08_s02_l17_02_sc04_4_1");
		// input is enabled only after the instruction audio has finished
		instructionMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music arg0) {
				isHideInstruction=true;
				Gdx.input.setInputProcessor(inputMultiplexer);		
			}
		});
		
		// target is the origin, so this swings the moon camera 190 degrees about the vertical axis
		// through the sphere.
		prospectiveCamera.rotateAround(target, Vector3.Y, 190);
		prospectiveCamera.update();
		
		ResourceUtil.forceGcAndNotify();
	}
	/**
	 * Last angle accepted from a drag or set by a button; touchDragged compares new drag angles
	 * against it to refuse backward movement.
	 */
	public double tempAngleInDegree = 180;


	/**
	 * Draggable 2D moon on the orbit; draw uses only the actor position, not its origin, scale or
	 * rotation.
	 */
	public class RotatingMoonActor extends Actor{
		public Sprite region;
		public float lastX,lastY;
		public RotatingMoonActor(Sprite region ) {
			this.region=region; 
			setWidth(region.getWidth());
			setHeight(region.getHeight());

			addListener(new InputListener(){ 
				public boolean touchDown(InputEvent e, float x, float y, int pointer, int arg4) {
					// x and y are already local to the actor, in the 960x540 layout.
					// Only the first pointer is tracked. Returning false for other pointers means
					// this listener gets no drag or up events for them.
					if (pointer != 0) return false; 
					lastX=x;
					lastY=y;
					return true;
				}
				public void touchDragged(InputEvent e, float x, float y, int pointer) { 
					if (pointer != 0) return;
					// Adding the actor position turns the local touch into stage pixels, and
					// subtracting 250 measures it from the orbit center. Example: a touch at stage
					// (250, 412) gives (0, 162), and atan2 gives 90 degrees.
					touchRadiusX = (getX()+x)-250;
					touchRadiusY = (getY()+y)-250; 
					angleInDegrees = Math.atan2(touchRadiusY, touchRadiusX) * 180.0d / Math.PI;   
					// Adding 360 before the modulo maps atan2's range of -180 to 180 into 0 up to
					// 360, so -90 becomes 270.
					angleInDegrees = (angleInDegrees + 360.0d) % 360;  

					// Drags that would lower the angle are ignored, so the moon only moves
					// counter-clockwise. Once the stored angle reaches 356, any angle is accepted,
					// which lets the moon pass 360 back to small values.
					if (tempAngleInDegree>angleInDegrees&&tempAngleInDegree<356) { 
						rotateInUp=false;
					}else{  
						rotateInUp=true; 
						// This runs before baseAngle takes the new value, so the 3D view is turned
						// to the angle from the previous accepted drag event.
						resetMoonViewFrmEarth(); 
						baseAngle=tempAngleInDegree=angleInDegrees;
						calculateMovingMoonCoordinate( baseAngle); 
					}
				}

				public void touchUp(InputEvent e, float x, float y, int arg3, int arg4) {
					x = (int)(960/(float)Gdx.graphics.getWidth()*x);  
					y = (int)(540/(float)Gdx.graphics.getHeight()*y);  
					// snap to the nearest multiple of 45 degrees
					int bAngle=(int)(baseAngle/45);float rem = (float) (baseAngle%45); 
					baseAngle =rem>=45/2f? (bAngle+1)*45:bAngle* 45;
					tempAngleInDegree=baseAngle;

					calculateMovingMoonCoordinate( baseAngle); 
					startMoonLebelBasedOnAngle(baseAngle); 
					if (rotateInUp)resetMoonViewFrmEarth(); 
				}
			});
		}
		public void draw( Batch batch, float parentAlpha){
			batch.draw(region, getX(),getY());
		}
	}
	/**
	 * Last drag vector from the orbit center and its angle in degrees, written by touchDragged.
	 */
	public double touchRadiusX;public double touchRadiusY;
	public double angleInDegrees;

	/**
	 * Converts an orbit angle in degrees to the moon center on a circle of radius 162 around (250,
	 * 250), the circle drawCircularShapeRenderer draws. It then places the actor 32 pixels left of
	 * and below that center. Example: 90 degrees gives (250, 412) and an actor position of (218,
	 * 380).
	 */
	private void calculateMovingMoonCoordinate(double angle) {
		rotatingMoonX =(int)( 250+(162.0* Math.cos(Math.toRadians(angle)))) ;
		rotatingMoonY =(int)( 250+(162.0* Math.sin(Math.toRadians(angle))));
		rotatingMoonActor.setPosition(rotatingMoonX-32, rotatingMoonY-32);
	}

	/**
	 * Current orbit angle in degrees; 180 maps to new moon. After a button, a fling or a touchUp,
	 * it holds a multiple of 45 between 0 and 360.
	 */
	public double baseAngle =180;
	/**
	 * Index 0 to 7 of the highlighted cell; drawMoonPhaseTxt picks the label from it.
	 */
	public int cureenMoonPhaseValue=0;
	/**
	 * Whether the most recent drag event was accepted; touchUp turns the 3D view again only when
	 * it is true.
	 */
	public boolean rotateInUp=false;

	@Override
	public void render () {
		Gdx.gl.glClearColor(1, 1, 1,1 );
		// Depth is cleared along with color because two ModelBatch passes draw each frame.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT);
		// Advances the highlight tweens by the frame time before anything is drawn.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		batch.setProjectionMatrix(orthoCamera.combined);

		spacPerspectiveCamera.update();
		// The space backdrop is drawn first, without the environment, through the perspective
		// camera.
		spaceModelBatch.begin(spacPerspectiveCamera);
		spaceModelBatch.render(spaceModelInstance);
		spaceModelBatch.end();

		prospectiveCamera.update();
		// ModelBatch queues the moon here and draws it at modelBatch.end() below, so the lit moon
		// lands over the background and the 2D layers drawn in between.
		modelBatch.begin(prospectiveCamera);
		modelBatch.render(moon,environment);
		batch.begin();
		spriteBg.draw(batch);
		batch.end();
		// Divider lines and the orbit circle go under the stage actors and the top-strip sprites.
		drawShapeRenderer();
		drawCircularShapeRenderer();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		batch.begin();
		// Highlights are drawn before the phase icons so each icon sits over its colored cell;
		// drawMoonPhaseTxt needs this batch to be open.
		spriteMoonShadowArray.get(0).draw(batch);
		spriteMoonShadowArray.get(1).draw(batch);
		spriteMoonShadowArray.get(2).draw(batch);
		spriteMoonShadowArray.get(3).draw(batch);
		spriteMoonShadowArray.get(4).draw(batch);
		spriteMoonShadowArray.get(5).draw(batch);
		spriteMoonShadowArray.get(6).draw(batch);
		spriteMoonShadowArray.get(7).draw(batch);
		newMoonSprite.draw(batch);
		waxingCrescentSprite.draw(batch);
		firstQuarterSprite.draw(batch);
		waxingGibbousSprite.draw(batch);
		fullMoonSprite.draw(batch);
		wanningGibbousSprite.draw(batch);
		lastQuarterSprite.draw(batch);
		waningCrescentSprite.draw(batch);
		drawMoonPhaseTxt();

		batch.draw(arrowSprite, 0, 120);
		batch.draw(arrowSprite, 0, 180);
		batch.draw(arrowSprite, 0, 240);
		batch.draw(arrowSprite, 0, 300);
		batch.draw(arrowSprite, 0, 360);
		// The earth sprite is drawn at (210, 210), inside the orbit circle centered at (250, 250).
		batch.draw(earthSprite, 210, 210);
		batch.end();
  

		modelBatch.end();
		
		// Drawn last, so the instruction overlay covers the whole scene until the audio ends.
		if(!isHideInstruction){
			batch.begin();
			instructionSprite.draw(batch);
			batch.end();
		}
		
		// The flag is cleared first, so one screenshot is taken per request; postRunnable runs the
		// capture on the render thread before a later frame.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled=false;
			Gdx.app.postRunnable(new Runnable(){
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}

	}

	@SuppressWarnings("rawtypes")
	private void startMoonLebelBasedOnAngle(double angle) {
		resetMoonViewFrmEarth();
		if (angle == 180) {
			startMoonLebelTween(spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(2), spriteMoonShadowArray.get(3),
					spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(6), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(0) );
			cureenMoonPhaseValue = 0;

		} else if (angle == 225) {
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(2), spriteMoonShadowArray.get(3),
					spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(6), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(1) );
			cureenMoonPhaseValue = 1;

		} else if (angle == 270) {
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(3),
					spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(6), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(2) );
			cureenMoonPhaseValue = 2;

		} else if (angle == 315) {
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(2),
					spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(6), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(3) );
			cureenMoonPhaseValue = 3;

		} else if (angle == 360 || angle == 0) {
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(2),
					spriteMoonShadowArray.get(3), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(6), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(4));
			cureenMoonPhaseValue = 4;

		} else if (angle == 45) {
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(2),
					spriteMoonShadowArray.get(3), spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(6), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(5));
			cureenMoonPhaseValue = 5;

		} else if (angle == 90) {
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(2),
					spriteMoonShadowArray.get(3), spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(7),
					spriteMoonShadowArray.get(6) );
			cureenMoonPhaseValue = 6;

		} else if (angle == 135) { 
			startMoonLebelTween(spriteMoonShadowArray.get(0), spriteMoonShadowArray.get(1), spriteMoonShadowArray.get(2),
					spriteMoonShadowArray.get(3), spriteMoonShadowArray.get(4), spriteMoonShadowArray.get(5), spriteMoonShadowArray.get(6),
					spriteMoonShadowArray.get(7) );
			cureenMoonPhaseValue = 7; 
		}
	}
	/**
	 * sunAngle offsets the light angle from baseAngle, and sunDensity is passed as each light's
	 * intensity. sunScaleRatio serves both as a vertical offset for two lights and as an angular
	 * offset for the other two.
	 */
	public float sunDistance=15,sunAngle=190,sunDensity=100,sunScaleRatio=10;

	/**
	 * Turns the moon and the space sphere to baseAngle about Y, and moves the lights to sunAngle
	 * minus baseAngle, for example 190 - 180 = 10 for new moon. setToRotation replaces the whole
	 * transform, so any earlier translation is dropped.
	 */
	private void resetMoonViewFrmEarth() {
		resetSunPosition((float) (-baseAngle+sunAngle));
		moon.transform.setToRotation(Vector3.Y, (float)baseAngle);
		spaceModelInstance.transform.setToRotation(Vector3.Y, (float)baseAngle);
	}
	@SuppressWarnings("rawtypes")
	private void startMoonLebelTween(Sprite spriteMoonShadow1, Sprite spriteMoonShadow2, Sprite spriteMoonShadow3,
			Sprite spriteMoonShadow4, Sprite spriteMoonShadow5, Sprite spriteMoonShadow6, Sprite spriteMoonShadow7,
			Sprite spriteMoonShadow8 ) {

		Timeline tl =Timeline.createParallel();

		ViewHelper.addTweenPairOnly(spriteMoonShadow1, 3,0, 1,  0, tl);
		ViewHelper.addTweenPairOnly(spriteMoonShadow2, 3,0, 1,  0, tl);
		ViewHelper.addTweenPairOnly(spriteMoonShadow3, 3,0, 1,  0, tl);
		ViewHelper.addTweenPairOnly(spriteMoonShadow4, 3,0, 1,  0, tl);
		ViewHelper.addTweenPairOnly(spriteMoonShadow5, 3,0, 1,  0, tl);
		ViewHelper.addTweenPairOnly(spriteMoonShadow6, 3,0, 1,  0, tl);
		ViewHelper.addTweenPairOnly(spriteMoonShadow7, 3,0, 1,  0, tl); 
		ViewHelper.addTweenPairOnly(spriteMoonShadow8, 3,0.2f, 1,  1, tl);  

		tl.start(tweenManager); 
	}


	public   float rotateAngle=360  ;
	public  float angleYY =0;
	public float angleY =0;
	public float angleX =0;
	public final Vector3 tmpV1 = new Vector3();  
	public Vector3 target = new Vector3();

	/**
	 * Each call moves angleX about 1.5 degrees (360 times 0.0041666679), resetting it to 0 past
	 * 360. It then tilts the camera around target about its horizontal right axis by the cosine of
	 * that angle, between -1 and 1 degree. Last, it spins the camera about Y by the same 1.5
	 * degrees, since the two negatives cancel.
	 */
	public void cameraMove() {    
		//Move on Circle
		angleX += (float) (rotateAngle * 0.0041666679);
		if(angleX>360)angleX=0;
		double rotationAngle = angleX * Math.PI / 180;
		if (angleX > 180)rotationAngle = angleX * 2 * Math.PI / 360;

		// direction cross up gives the camera's right vector; zeroing y keeps the tilt axis
		// horizontal, and nor() rescales it to unit length.
		tmpV1.set(prospectiveCamera.direction).crs(prospectiveCamera.up).y = 0f;  
		prospectiveCamera.rotateAround(target, tmpV1.nor(), (float) Math.cos(rotationAngle));
		prospectiveCamera.rotateAround(target, Vector3.Y, (float) (-rotateAngle * -0.0041666679));
		prospectiveCamera.update();

		angleY += (float) Math.cos(Math.toRadians(angleX));
		angleYY += (float) Math.cos(Math.toRadians(angleX));

	}
	/**
	 * Both helpers pass their second parameter to ViewHelper first and the distance twice;
	 * resetSunPosition calls them with sunDistance and an angle.
	 */
	public float getCos(float distance,float radius){
		return (float) ViewHelper.cosScaled(radius ,distance,distance);
	}
	public float getSin(float distance,float radius){
		return (float) ViewHelper.sinScaled(radius ,distance,distance);
	}
	/**
	 * Lights 1 and 2 share one horizontal position computed from startingAngle and sit
	 * sunScaleRatio above and below it. Lights 3 and 4 sit at height 0, with the angle shifted by
	 * sunScaleRatio either way. All four are grey-white at 0.8.
	 */
	public void resetSunPosition(float startingAngle) {
		pointLight1.set(0.8f, 0.8f, 0.8f ,getCos( sunDistance, startingAngle),  sunScaleRatio ,getSin( sunDistance, startingAngle),sunDensity);
		pointLight2.set(0.8f, 0.8f, 0.8f  ,getCos( sunDistance, startingAngle),  -sunScaleRatio ,getSin( sunDistance, startingAngle),sunDensity);
		pointLight3.set(0.8f, 0.8f, 0.8f ,getCos( sunDistance, startingAngle- sunScaleRatio),  0 ,getSin( sunDistance, startingAngle- sunScaleRatio),sunDensity);
		pointLight4.set(0.8f, 0.8f, 0.8f ,getCos( sunDistance, sunScaleRatio+ startingAngle),  0 ,getSin( sunDistance, startingAngle+ sunScaleRatio),sunDensity);

	}
	/**
	 * Fills a solid width x height texture; alpha replaces the color's own alpha, so hex colors
	 * given without alpha still come out translucent.
	 */
	public static  Texture createPixmap(int width, int height, Color color,float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture texture =ViewHelper.createTextureAndDispose(pixmap);
		return texture;
	}
	/**
	 * Draws a circle outline on a square 2*radius pixels wide; x and y are the center in pixmap
	 * coordinates, so passing radius for both fits the circle in the square. The Texture takes the
	 * pixel data when built, which is why the pixmap can be disposed right after.
	 */
	public static  Texture createCircularPixmap(int x,int y,int radius, Color color,float alpha) {
		Pixmap pixmap = new Pixmap(radius*2, radius*2, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.drawCircle(x, y, radius);
		Texture texture =new Texture(pixmap);
		pixmap.dispose();
		return texture;
	}
	/**
	 * One generator yields a 16-pixel font for the phase labels and a 22-pixel font for the view
	 * captions; both fonts are generated before the generator is disposed.
	 */
	private void loadFont() {

		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 16;
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));  
		bitmapFontMoonPhase = freeTypeFontGenerator.generateFont(parameter);
		bitmapFontMoonPhase.setColor(0, 1, 1, 1);
		bitmapFontMoonPhase.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		parameter.size = 22;
		bitmapFontViewTxt = freeTypeFontGenerator.generateFont(parameter);
		bitmapFontViewTxt.setColor(0, 1, 1, 1); 
		bitmapFontViewTxt.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		freeTypeFontGenerator.dispose();
	}
	/**
	 * Draws only the label for cureenMoonPhaseValue, just below the top strip at y 483, with an x
	 * chosen per label to sit under its 120-pixel cell. It adds fixed captions for the left and
	 * right halves and must run inside an open batch.
	 */
	private void drawMoonPhaseTxt() {
		String moonText="";   
		/*New moon,
		Waxing crescent,
		First quarter,
		Waxing gibbous,
		Full moon,
		Waning gibbous,
		Last quarter,
		Waning crescent*/
		if (cureenMoonPhaseValue == 0) {  moonText="New moon";
		bitmapFontMoonPhase.draw(batch,  moonText,  22,483);
		} else if (cureenMoonPhaseValue == 1) { moonText="Waxing crescent";
		bitmapFontMoonPhase.draw(batch,  moonText,  120,483);
		} else if (cureenMoonPhaseValue == 2) {  moonText="First quarter";
		bitmapFontMoonPhase.draw(batch,  moonText,  252,483);
		} else if (cureenMoonPhaseValue == 3) {  moonText="Waxing gibbous";
		bitmapFontMoonPhase.draw(batch,  moonText,  361,483); 
		} else if (cureenMoonPhaseValue == 4) {  moonText="Full moon";
		bitmapFontMoonPhase.draw(batch,  moonText,  502,483);
		} else if (cureenMoonPhaseValue == 5) {   moonText="Waning gibbous";
		bitmapFontMoonPhase.draw(batch,  moonText,  600,483);
		} else if (cureenMoonPhaseValue == 6) {  moonText="Last quarter";
		bitmapFontMoonPhase.draw(batch,  moonText,  736,483);
		} else if (cureenMoonPhaseValue == 7) {  moonText="Waning crescent";
		bitmapFontMoonPhase.draw(batch, moonText,  836,483); 
		}
		bitmapFontViewTxt.draw(batch, "View from space",  164,36); 
		bitmapFontViewTxt.draw(batch, "View from earth",  645,36);  
	}
	/**
	 * Translucent orbit guide with the same center and radius as calculateMovingMoonCoordinate.
	 * Blending is switched on around it so the 0.28 alpha shows, then off again for the drawing
	 * that follows.
	 */
	private void drawCircularShapeRenderer() { 
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(0.0f,1.0f,246/255f,0.28f);
		shapeRenderer.circle(250, 250, 162, 300); 
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	/**
	 * Thin cyan dividers between the 120-pixel cells of the top strip, from y 490 to 540, plus one
	 * full-height line at x 479 splitting the space and earth halves.
	 */
	private void drawShapeRenderer() { 
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(0,1,1,0.5f); 
		shapeRenderer.rect(119, 490 ,1+1, 50); 
		shapeRenderer.rect(239,490,1, 50); 
		shapeRenderer.rect(358+1,490,1+1, 50); 
		shapeRenderer.rect(479,0,1, 540); 
		shapeRenderer.rect(598+1,490,1+1, 50);
		shapeRenderer.rect(719,490,1, 50);
		shapeRenderer.rect(838+1,490,1+1, 50);
		shapeRenderer.end();
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	/**
	 * Loads Music from the audio handle that ResourceUtil resolves for the name; the caller keeps
	 * it and disposes it.
	 */
	private Music loadMusic(String soundName) {
		return Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(soundName)); 
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		modelBatch.dispose();
		spaceModelBatch.dispose();
		spaceModel.dispose();
		moonModel.dispose();
		texturX.dispose();
		textureAtlas.dispose();
		spriteBg.getTexture().dispose();
		instructionSprite.getTexture().dispose();
		spriteMoonShadowArray.get(0).getTexture().dispose();
		ImageButton.ImageButtonStyle style = newMoonImgButton.getStyle();
		((TextureRegionDrawable) style.imageUp).getRegion().getTexture().dispose();
		((TextureRegionDrawable) style.imageDown).getRegion().getTexture().dispose();
		((TextureRegionDrawable) style.imageChecked).getRegion().getTexture().dispose();
		bitmapFontMoonPhase.dispose();
		bitmapFontViewTxt.dispose();
		clickSound.dispose();
		instructionMusic.dispose();
	}
}
