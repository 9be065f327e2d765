/*
 * Runs one libGDX scene in which a wagon carrying a gun and a rod slides in, the user drags the
 * rod to raise or lower the gun and taps the gun to fire a Box2D ball to the right. Once the ball
 * passes a fixed x, the scene shows a hit sprite and starts a stream of drops falling along a
 * parabola. The first drop that overlaps a small fire rectangle stops the fire, starts smoke and
 * plays a sound; otherwise a try-again button slides in three seconds after the hit. create must
 * run before render, which steps tweens and physics each frame, draws, then updates the ball and
 * drops. Shared flags such as check, isStart, iswaterOnfire, tryagain, drawpath and isGunOnPostion
 * carry the state between input listeners, render and reset.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc07;

import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc13.ImageSpriteAccessor;
import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08.SpriteAccessor;
import com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc08.MyRectangle;
import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04.Constant;

import java.util.Iterator;

public class MainScreen implements ApplicationListener{
	/**
	 * Set true in updateBullet when the ball crosses the hit line; while true, render draws the
	 * hit sprite and runs the drop logic. Cleared by reset.
	 */
	public boolean isStart = false;
	public Texture textureBg;
	/**
	 * Guards firing: set on the first accepted gun tap so later taps do nothing until reset clears
	 * it.
	 */
	public boolean check;
	public SpriteBatch batch;
	public Sprite hitSprite;
	public ParticleEffect smokeEffect;
	public Sprite projecSprite;
	public OrthographicCamera camera;
	public ShapeRenderer shapeRenderer;
	/**
	 * True only while the rod is held; render then draws the dotted trajectory and the arrow.
	 */
	public boolean drawpath;
	public Vector2 impulse = new Vector2(0,0);
	/**
	 * Vertical base offset added to most y positions below; drops are removed once their y drops
	 * below constant - 50, that is -24.
	 */
	public float constant = 26 ;
	public Array<MyRectangle> raindrops;
	/**
	 * Screen-pixel y of the ball's lower-left corner (Box2D y times LIBGDX_TO_BOX minus half the
	 * 21 px sprite), kept from the last frame before the hit. It places the hit sprite and sets
	 * the drop parabola.
	 */
	public float bodyY ;
	public ParticleEffect effect;
	/**
	 * h and H are the parabola terms used by updateDrop; fallingDrop recomputes both from bodyY
	 * each frame after the hit.
	 */
	public float h = 100;
	public float H = 200;
	public Sprite dropSprite;
	public Stage stage;
	public Box2DDebugRenderer debugRenderer;
	public World world;
	/**
	 * Spawn point in screen pixels; x stays 200 while updateBullet makes y follow the gun every
	 * frame.
	 */
	public Vector2 startPoint = new Vector2(200f,400);
	/**
	 * Initial linear velocity in Box2D units per second, given to the fired body and also fed to
	 * the trajectory preview.
	 */
	public Vector2 StartVel = new Vector2(20f, 5);
	public Body projectBody;
	public Image leftWheel;
	public Image rightWheel;
	public Group imageGroup;
	public RodImage rodImage;
	public Image gunImage;
	public Image popUpImage;
	public ImageButton startBtnImage;
	public ImageButton tryAgainBtnImage;
	public Sprite arrowSprite;
	/**
	 * Time of the last spawned drop; updateDrop spawns a new one only when more than 100 ms have
	 * passed.
	 */
	public long lastDropTime;
	/**
	 * Time of the hit; fallingDrop slides in the try-again button once 3000 ms have passed and no
	 * drop has reached the fire.
	 */
	public long hitGlassTime;

	public Group gunRodGrrp;
	public boolean isGunOnPostion;
	/**
	 * A 2 x 2 pixel target at (408, 90) that a drop's 32 x 32 box must overlap to put the fire
	 * out.
	 */
	public Rectangle fireRectangle;
	public boolean iswaterOnfire;
	public Sprite popUpBoxSprite;
	/**
	 * Time the first drop reached the fire; the fire effect is allowed to finish 1000 ms after it.
	 */
	public long waterOnFireTime;
	public boolean tryagain;
	public Music bgMusic;
	public Sound bulletFireSound;
	public Sound brokenGlassSound;
	public Music fireMusic;
	public Music wateMusic;
	public Sound wellDoneSound;
	public Sound clickSound;
	/**
	 * One-shot guard so the wagon intro tween starts only once.
	 */
	public boolean getCannon;
	/**
	 * Driven by render with the frame delta, so no tween here advances until render runs.
	 */
	public final TweenManager tweenManager = new TweenManager();
	private TextureAtlas atlas;
	private Texture ascPopupBoxTexture;

	
	/**
	 * Runs in parallel, so the popup tween and the start button's move back to its create-time
	 * position (970, 60) play together, with Quad.IN easing.
	 */
	private void startPopUpBackTween() {
		Timeline timeline = Timeline.createParallel();
		Tween tween= Tween.to(popUpImage, 3,0.6f);
		tween.ease(Quad.IN);
		tween.target(0f, 0f);
		timeline.push(tween);
		ViewHelper.addTweenPairOnly(startBtnImage, 1, 0.3f, 970f, 60f, timeline);
		timeline.start(tweenManager);
		
	}


	/**
	 * A sequence, so the start button moves to x 600 only after the 0.6 s popup tween has ended.
	 */
	private void startPopUpTween() {
		Timeline timeline = Timeline.createSequence();
		Tween tween= Tween.to(popUpImage, 3,0.6f);
		tween.ease(Quad.OUT);
		tween.target(1f, 1f);
		timeline.push(tween);
		ViewHelper.addTweenPairOnly(startBtnImage, 1, 0.3f, 600f, 60f, timeline);
		timeline.start(tweenManager);
	}
	
	/**
	 * Slides the try-again button from its create-time x of 970 to 670 over 0.6 s.
	 */
	private void startTryAgainTween() {
		Timeline timeline = Timeline.createSequence();
		Tween tween= Tween.to(tryAgainBtnImage, 1,0.6f);
		tween.ease(Quad.OUT);
		tween.target(670f, 20f);
		timeline.push(tween);
		timeline.start(tweenManager);
	}
	
	/**
	 * Returns the try-again button to (970, 20), where create placed it.
	 */
	private void startTryAgainTweenBack() {
		Timeline timeline = Timeline.createSequence();
		Tween tween= Tween.to(tryAgainBtnImage, 1,0.6f);
		tween.ease(Quad.IN);
		tween.target(970f, 20f);
		timeline.push(tween);
		timeline.start(tweenManager);
	}

	@Override
	public void create() {
		// Gravity of -10 along y; the second argument lets idle bodies sleep.
		world = new World(new Vector2(0, -10f), true);
		debugRenderer = new Box2DDebugRenderer();
		// This camera works in Box2D units, so the screen size is divided by LIBGDX_TO_BOX; the
		// debug renderer and trajectory dots use it.
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH / Constant.LIBGDX_TO_BOX, Constant.SCREEN_HIGHT / Constant.LIBGDX_TO_BOX);
		camera.position.set(Constant.SCREEN_WIDTH * 0.5f / Constant.LIBGDX_TO_BOX,
				Constant.SCREEN_HIGHT * 0.5f / Constant.LIBGDX_TO_BOX, 0);
		
		// The stage gets a second camera in plain screen pixels, so actors are placed with pixel
		// coordinates.
		OrthographicCamera c = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);
		c.position.set(Constant.SCREEN_WIDTH * 0.5f, Constant.SCREEN_HIGHT * 0.5f, 0);
		stage = new Stage();
		stage.getViewport().setCamera(c);

		ImageSpriteAccessor imageSprAccessor = new ImageSpriteAccessor();
		// Accessors are registered before any tween is built, since every Tween.to on an Image or
		// Group needs one.
		Tween.registerAccessor(Image.class, imageSprAccessor);
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		Tween.registerAccessor(Group.class, spriteAccessor);
		textureBg = new Texture(ResourceUtil.getImageFileHandle("t3_05_07"));
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		//----------------------------------------------
				//loading sprites
				atlas = new TextureAtlas(
						ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_forcePressureWater"));
				//wheel image
				leftWheel = new Image(atlas.createSprite("t3_05",3));
				// Wheel origins are set to their centers so the wheel tweens rotate them in place.
				leftWheel.setPosition(90, constant+36);
				leftWheel.setOrigin(leftWheel.getWidth()/2, leftWheel.getHeight()/2);
				rightWheel = new Image(atlas.createSprite("t3_05",3));
				rightWheel.setPosition(90+76, constant+36);
				ViewHelper.setActorOriginFromHeight(rightWheel, 2f, rightWheel, rightWheel.getWidth()/2);
				rightWheel.setRotation(30);
				//wagon image
				Image wagonImage = new Image(atlas.createSprite("t3_05",1));
				wagonImage.setPosition(90,constant+60);
				//rod image
				rodImage = new RodImage(atlas.createSprite("t3_05",2));
				rodImage.setPosition(140,constant+ 72+68);
				//gun image
				gunImage = new Image(atlas.createSprite("t3_05",4));
				gunImage.setPosition(10+90,constant+340);
				gunImage.setName("Button");
				//arrow image
				arrowSprite = atlas.createSprite("t3_05",6);
				//Combine Rod and Gun in One Group for easy movement
				gunRodGrrp = new Group();
				gunRodGrrp.addActor(rodImage);
				gunRodGrrp.addActor(gunImage);
				// The group starts 66 px down; the rod drag then keeps its y between -80 and 48.
				gunRodGrrp.setPosition(0,-66);
				
				//popUp image
				ascPopupBoxTexture = new Texture(ResourceUtil.getPngFileHandle("t03_sc07_instruction_popup"));
				popUpBoxSprite = ViewHelper.setTextureFilterSprite(ascPopupBoxTexture,
			Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,ascPopupBoxTexture);
				ViewHelper.setSpriteOriginFromHeight(popUpBoxSprite, 2f, popUpBoxSprite, popUpBoxSprite.getWidth()/2);
				popUpBoxSprite.setScale(0);
				popUpBoxSprite.setPosition(
						ViewHelper.spriteWidthRemainder(popUpBoxSprite, 2, 480),
						270 - popUpBoxSprite.getHeight() / 2);
				
				popUpImage = new Image(ascPopupBoxTexture);
				ViewHelper.setActorOriginFromHeight(popUpImage, 2f, popUpImage, popUpImage.getWidth()/2);
				popUpImage.setScale(0);
				popUpImage.setPosition(
						ViewHelper.actorWidthRemainder(popUpImage, 2, 480),
						270 - popUpImage.getHeight() / 2);
				// start  and Try Again Button
				
				Sprite startBtnSprite1 = atlas.createSprite("start_btn_default", -1);
				Sprite startBtnSprite2 = atlas.createSprite("start_btn_pressed", -1);
				Sprite tryAgain1 = atlas.createSprite("try_again_btn_default", -1);
				Sprite tryAgain2 = atlas.createSprite("try_again_btn_pressed", -1);
				
				
				//Sounds
				
				brokenGlassSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_sc07_breakglass"));
				fireMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_sc07_fire"));
				fireMusic.setLooping(true);
				fireMusic.setVolume(0.8f);
				ResourceUtil.playMusic(fireMusic, "cbse_g08_s02_l11_sc07_fire");
				wateMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_sc07_waterFall"));
				wateMusic.setLooping(true);
				wateMusic.setVolume(0.7f);
				
				hitSprite = atlas.createSprite("t3_05", 8);
				wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc07_welldone"));
				bulletFireSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc01_striker_flick"));
				clickSound= Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc01_button_tap"));

				// Sits near the fire effect's position set just below, so a drop overlapping it
				// reads as reaching the fire.
				fireRectangle = new Rectangle(48+360, constant+58+6, 2, 2);
				effect = new ParticleEffect();
				effect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l11_fire"), ResourceUtil.getParticleDirHandle("cbse_g08_s02_l11_fire"));
				effect.setPosition(50+360, constant+64+6);
				effect.start();
				smokeEffect = new ParticleEffect();
				
				smokeEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l11_smoke1"), ResourceUtil.getParticleDirHandle("cbse_g08_s02_l11_smoke1"));
				smokeEffect.setPosition(50+360, constant+64+6);
				//projectile image
				projecSprite = atlas.createSprite("t3_05",14);
				projecSprite.setBounds(150, 400, 21, 21);
				dropSprite = atlas
						.createSprite("32X32", -1);
				raindrops = new Array<MyRectangle>();
				//imagegroup
				imageGroup = new Group();
				imageGroup.addActor(gunRodGrrp);
				imageGroup.addActor(wagonImage);
				imageGroup.addActor(leftWheel);
				imageGroup.addActor(rightWheel);
				// Starts 300 px to the left; startTween later moves the group to (0, 0).
				imageGroup.setPosition(-300,0);
				
				TextureRegionDrawable startBtnDrawable = new TextureRegionDrawable(
						startBtnSprite1);
				TextureRegionDrawable startBtnDrawable1 = new TextureRegionDrawable(
						startBtnSprite2);
				startBtnImage = new ImageButton(startBtnDrawable, startBtnDrawable1);
				startBtnImage.setPosition(970, 60);
				
				TextureRegionDrawable tryagain1 = new TextureRegionDrawable(
						tryAgain1);
				TextureRegionDrawable tryagain2 = new TextureRegionDrawable(
						tryAgain2);
				tryAgainBtnImage = new ImageButton(tryagain1, tryagain2);
				tryAgainBtnImage.setPosition(970, 20);
				
				stage.addActor(imageGroup);
				stage.addActor(popUpImage);
				stage.addActor(startBtnImage);
				stage.addActor(tryAgainBtnImage);

				// touchDown returns true so this listener also receives touchUp, where the shot
				// fires.
				gunImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x, float y,
							int pointer, int button) {
						return true;
					}
					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						// Fires only once per round and only after the start button has set
						// isGunOnPostion.
						if (!check&&isGunOnPostion) {
							Gdx.input.vibrate(250);   
							
							check = true;
							
							// The body is built inactive at the current startPoint and activated
							// here, then the impulse is applied at its center.
							projectBody = createStrikerPhysicBody(startPoint, StartVel);
							projectBody.setActive(true);
							projectBody.applyLinearImpulse(impulse, projectBody.getWorldCenter(), true);
							bulletFireSound.play();
						}						
					}
					
					
				});
				// Releasing the start button hides the popup and enables both the rod drag and the
				// gun tap.
				startBtnImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						ResourceUtil.playSound(clickSound, "cbse_g08_s02_l11_t01_sc01_button_tap", 0f);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						startPopUpBackTween();
						isGunOnPostion=true;
					}
				});
				// Clears the round state first, then slides the try-again button away.
				tryAgainBtnImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						ResourceUtil.playSound(clickSound, "cbse_g08_s02_l11_t01_sc01_button_tap", 0f);
						return true;
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						reset();
						startTryAgainTweenBack();
					}
				});
				
				//music
				Gdx.input.setInputProcessor(stage);
				bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc07"));
				ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc07");
				// The instruction popup appears only when the background music finishes.
				bgMusic.setOnCompletionListener(new Music.OnCompletionListener() {
					
					@Override
					public void onCompletion(Music music) {
						startPopUpTween();
					}
				});
				
				ResourceUtil.forceGcAndNotify();
				// On screen destroy these sounds and both looped tracks are released;
				// brokenGlassSound and bgMusic are released in dispose instead.
				ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
					
					@Override
					public void onScreenDestroy() {
						bulletFireSound.dispose();
		                wellDoneSound.dispose();
		                clickSound.dispose();
						fireMusic.dispose();
						wateMusic.dispose();
						ResourceUtil.releaseMediaPlayer();
					}
				});
	}
	
	
	/**
	 * Converts the pixel start point to Box2D units after shifting it 40 px left and 10 px down,
	 * and sets the velocity now. The body stays inactive until the caller activates it, so it does
	 * not fall before the shot.
	 */
	public Body createStrikerPhysicBody(Vector2 start, Vector2 startVelocity){
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.DynamicBody;
		bodyDef.position.set((start.x-40) / Constant.LIBGDX_TO_BOX, (start.y-10) / Constant.LIBGDX_TO_BOX);
		Body body = world.createBody(bodyDef);
		body.setLinearVelocity(startVelocity);
		body.setActive(false);
		createFixtureForStriker(body);
		return body;		
	}
	
	/**
	 * A circle of radius 11 px in Box2D units, close to the 21 px sprite drawn over it; the shape
	 * can be disposed after createFixture because Box2D copies it into the fixture.
	 */
	private void createFixtureForStriker(Body body) {
		CircleShape shape = new CircleShape();
		shape.setRadius(11/Constant.LIBGDX_TO_BOX);
		FixtureDef fDef = new FixtureDef();
		fDef.shape = shape;
		fDef.density = 0.8f;
		fDef.friction = 0.5f;
		body.createFixture(fDef);
		shape.dispose();
	}	
	/**
	 * Ends the shot once the ball's left edge passes x 730. Example: at a Box2D x where x *
	 * LIBGDX_TO_BOX = 745, 745 - 10.5 = 734.5 > 730, so the body is destroyed and the hit state
	 * starts; before that, bodyY tracks the ball each frame.
	 */
	private void updateBullet(){
		// With the gun at constant + 340 = 366 and the group at -66, the spawn y becomes 366 - 66
		// + 64 = 364.
		startPoint.y =gunImage.getY()+gunRodGrrp.getY()+64;
		if(projectBody!=null){
			if(projectBody.getPosition().x*Constant.LIBGDX_TO_BOX-10.5f>(750-20)){
				isStart=true;
				world.destroyBody(projectBody);
				projectBody=null;
				brokenGlassSound.play(0.5f);
				ResourceUtil.playMusic(wateMusic, "cbse_g08_s02_l11_sc07_waterFall");
				hitGlassTime=System.currentTimeMillis();
			}
			else {
				bodyY =projectBody.getPosition().y*Constant.LIBGDX_TO_BOX-10.5f;	
			}
			
		}
	}

	/**
	 * The rod actor draws its own sprite and, through its listener, lets a single-finger drag move
	 * the whole gun-and-rod group up and down.
	 */
	public class RodImage extends Image {
		public Sprite region;
		public float lastY;
		public float lastX;

			public RodImage(Sprite region){
			super((Drawable)null);
			   this.region = region;
			   this.setWidth(region.getWidth());
			   this.setHeight(region.getHeight());
			    
			   this.addListener(new InputListener(){
			    public boolean touchDown (InputEvent event, float x, float y, int pointer,int b) {

		        // Touch coordinates are scaled by 960 / screen width and 540 / screen height
		        // before use.
		        int lastXW = (int) (960f/Gdx.graphics.getWidth()*x);
				int lastYW = (int) (540f/Gdx.graphics.getHeight()*y);   
		              
		        // Only the first pointer is accepted; returning false for others means they get no
		        // drag or up events.
		        if(pointer!=0){
		          return false;
		        } 
		        
		        MainScreen ms =  outerScreen();
		        
		        // Before the start button is released the touch is refused, so neither dragging
		        // nor the path preview can begin.
		        if(!ms.isGunOnPostion) 
		        	return false;
		        
		        lastX=lastXW;
		        lastY=lastYW;
		        drawpath = true;
		        return true;
		       }
		       @Override
		       public void touchDragged(InputEvent event, float x, float y,int pointer) {
				int lastYW = (int) (540f/Gdx.graphics.getHeight()*y);
		        if(pointer!=0){
		          return;
		        } 
		        
		        MainScreen mainScr =  outerScreen();
				if(!isGunOnPostion) 
		        	return;
				
				// Example: group y -66, touch-down y 100, drag at y 130 gives -66 + 30 = -36,
				// inside -80..48, so the group moves up 30 px; a move that would leave the range
				// is skipped.
				float gunY = mainScr.gunRodGrrp.getY();
		        
		        // keep the gun between its lowest and highest offsets
		        if(((lastYW-lastY)+gunY)>=-80&&((lastYW-lastY)+gunY)<=48){
		        	MainScreen mScr =  outerScreen();
		         mScr.gunRodGrrp.moveBy(0, (lastYW-lastY));
		        }
		        lastY = lastYW - (lastYW - lastY);
		        
		        
		       }
		       @Override
		       public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
		        // Ends the path preview and the arrow as soon as the rod is released.
		        drawpath = false;
		        
		       };
			    });
			}
	
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Origin and size come from the outer rodImage field, which is this same instance once
			// create assigns it; scale is fixed at 1 and parentAlpha is not applied.
			batch.draw(region, this.getX(), this.getY(),
					rodImage.getOriginX(), rodImage.getOriginY(),
					rodImage.getWidth(), rodImage.getHeight(), 1, 1,
					this.getRotation(),true);
		}

		final MainScreen outerScreen() {
		        return MainScreen.this;
		    }
		}
	/**
	 * Draws the predicted path in the Box2D-unit camera, dividing each pixel point by 40 to match
	 * it. It samples step counts 0, 8, ... 336, so it always draws 43 dots.
	 */
	private void drawTrajecteryIforce(){
			
			shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer
					.begin(com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(1, 1, 1, 0.7f);
			for (int i = 0; i < 340; i += 8) {
				// scl(1) scales startPoint in place by one, so the shared point is passed
				// unchanged.
				Vector2 p = getTrajectoryPoint(startPoint.scl(1), StartVel, i);
				shapeRenderer.circle(p.x / 40f, p.y / 40f, 0.06f, 200);
			}
			shapeRenderer.end();
		}
		/**
		 * Predicts the position after t fixed 1/60 s steps; the (t * t + t) / 2 factor is the sum
		 * 1 + 2 + ... + t, matching a stepper that updates velocity before position.
		 */
		private Vector2 getTrajectoryPoint(Vector2 startPoint, Vector2 startVelo,
				float t) {

			Vector2 gravity = world.getGravity();
			Vector2 newTime = new Vector2(0, 0);
			Vector2 temp = new Vector2(0, 0);
			Vector2 point = new Vector2(0, 0);
			float dT = 1 / 60f;

			// Projectile Motion
			newTime.x = startVelo.x * dT + 1.3f; // 1.3f and 0.48f are fudge factors
			newTime.y = startVelo.y * dT + 0.48f; // that make the ball path match the motion
			temp.x = (gravity.x * dT * dT);

			temp.y = (gravity.y * dT * dT);
			// Example for y with t = 60: the per-step term is 5 / 60 + 0.48 = 0.563, times 60
			// gives 33.8; gravity adds 0.5 * 3660 * (-10 / 3600) = -5.08, so y = start y + 28.7.
			// At t = 0 the point is the start point.
			point.x = (float) (startPoint.x + (newTime.x * t) + (0.5 * (t * t + t) * temp.x)); // calculate
																						// final
																						// position
																						// horizontally
			point.y = (float) (startPoint.y + (newTime.y * t) + ((0.5 * (t * t + t)) * temp.y)); // calculate
																						// final
																						// position
																						// vertically
			return point;
		}
		
		@Override
		public void resize(int width, int height) {
		}

		/**
		 * With bodyY 300, H = 540 - 300 - 20 = 220 and h = 300 - 100 = 200, so hits higher up give
		 * drops that start higher.
		 */
		private void fallingDrop(){

			H= 540-bodyY-20;
			h= 540-(540-bodyY)-100;
			if(iswaterOnfire){
				if((System.currentTimeMillis()-waterOnFireTime)>1000){
				// Lets the fire effect finish its live particles instead of re-emitting.
				effect.allowCompletion();
				}
			}
			if(!iswaterOnfire&&isStart){
			if((System.currentTimeMillis()-hitGlassTime)>3000){
					// The tryagain flag makes the button slide in only once per round.
					if(!tryagain){
					startTryAgainTween();
					tryagain= true;
					}
				}
			}
		}
		
		/**
		 * Spawns at most one drop per 100 ms, moves each drop left at 150 px per second along y =
		 * h - x^2 / (4H), tests it against the fire and drops it once it falls low enough.
		 */
		private void updateDrop() {
			if ((System.currentTimeMillis() - lastDropTime) > 100)
			createdrop();
			for (Iterator<MyRectangle> iter = raindrops.iterator(); iter
					.hasNext();) {
				Rectangle raindrop = iter.next();
				if (raindrop.x <= 100) {
					raindrop.x -= 150 * Gdx.graphics.getDeltaTime();
					// Example with h 200 and H 220: after one second x is -150, so y = 200 - 22500
					// / 880 = 174.4, drawn at (586, 274.4) after the offsets below.
					raindrop.y = h - (((raindrop.x * raindrop.x) / (4 * H)));
				}
				
				// The collision box uses the same +736 and +100 offsets as the drop drawing in
				// render, so hits match what is seen.
				Rectangle r = new Rectangle();
				r.x = raindrop.x + 736;
				r.y = raindrop.y + 48+48+4;
				r.height = 32;
				r.width = 32;
				
				// Only the first overlapping drop counts; the flag stops the sound and smoke from
				// restarting on later drops.
				if (r.overlaps(fireRectangle)&&!iswaterOnfire) {
					iswaterOnfire= true;
					waterOnFireTime = System.currentTimeMillis();
					fireMusic.stop();
					smokeEffect.start();
					ResourceUtil.playSound(wellDoneSound, "cbse_g08_s02_l11_t03_sc07_welldone", 0f);
				}

				// Removal goes through the iterator, so it is allowed during the loop.
				if (raindrop.y < (constant-50))
					iter.remove();
				}

			}

		/**
		 * Every drop starts at x 0, where the parabola term is zero, so its y equals h.
		 */
		private void createdrop() {
		    MyRectangle raindrop = new MyRectangle();
		    raindrop.x = 00;
		    raindrop.y = h - (((raindrop.x * raindrop.x) / 4 * H));
		    raindrop.width = 32;
		    raindrop.height = 32;
		    raindrops.add(raindrop);
		    lastDropTime = System.currentTimeMillis();
		}
		
		
		

		/**
		 * After a 1 s delay the group and both wheels tween together over 3 s, bringing the wagon
		 * in from x -300.
		 */
		private void startTween() {
			Timeline timeline = Timeline.createSequence().delay(1f);
			timeline.beginParallel();
			ViewHelper.addTweenPairOnly(imageGroup, 1,3f, 0f, 0f,timeline);
			ViewHelper.addTweenSingle(leftWheel, 4,3f, -300f,timeline);
			ViewHelper.addTweenSingleAndComplete(rightWheel, 4,3f, -330f,timeline);
			timeline.start(tweenManager);
		}
		
		@Override
		public void render() {
			
			// The intro starts once the background track has played more than 0.55 s; getPosition
			// is in seconds.
			if (!getCannon) {
	            if (bgMusic.getPosition() > 0.55) {
	                getCannon = true;
	                startTween();
	            }
	        }
			tweenManager.update(Gdx.graphics.getDeltaTime());
			// A fixed 1/60 s step with 8 velocity and 3 position iterations, independent of the
			// real frame time.
			world.step(1/60f, 8, 3);
			
			Gdx.gl.glClearColor(0, 0, 0, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			debugRenderer.render(world, camera.combined);
			camera.update();
			
			
			batch.setProjectionMatrix(camera.combined);
			// Overrides the Box2D-unit matrix just set, so everything drawn by this batch uses
			// screen pixels.
			batch.getProjectionMatrix().setToOrtho2D(0,0,
						Constant.SCREEN_WIDTH,
						Constant.SCREEN_HIGHT );
				batch.begin();
				batch.draw(textureBg, 0,0);
				effect.draw(batch, Gdx.graphics.getDeltaTime());
				smokeEffect.draw(batch, Gdx.graphics.getDeltaTime());
				if (isStart) {
					// The hit sprite sits at x 754 at the ball's last height, 5 px lower.
					batch.draw(hitSprite, 754, bodyY-5);
				}
				for (Rectangle raindrop : raindrops) {
					batch.draw(dropSprite, raindrop.x + 736, raindrop.y
						+48+48+4);
				}
				
				
				// The sprite is drawn centered on the body by subtracting half its 21 px size from
				// the scaled position.
				if(projectBody!=null){
				batch.draw(projecSprite, (projectBody.getPosition().x
					* Constant.LIBGDX_TO_BOX)-10.5f, (projectBody.getPosition().y
					* Constant.LIBGDX_TO_BOX)-10.5f, 10.5f/Constant.LIBGDX_TO_BOX, 
					 10.5f/Constant.LIBGDX_TO_BOX, 21, 21, 1f,1f, 0);
				}
				batch.end();
				if(drawpath){
					drawTrajecteryIforce();
												
				}
				// Runs after drawing, so a hit detected here first shows on the next frame.
				updateBullet();
				// The drop logic runs only after the hit.
				if(isStart){
					fallingDrop();
					updateDrop();
				}
				// Drawn after the scene so the wagon, popup and buttons sit above it; the arrow is
				// drawn after that.
				stage.draw();
				batch.begin();
				if(drawpath){
					// Flips the raw touch y with 540 - y and keeps the arrow between 190 and 310.
					// Example: touch y 240 gives 300, inside 250..350, so the arrow is drawn at
					// 240.
					if((540-Gdx.input.getY())>350){
						batch.draw(arrowSprite, 138, 310);
				     }
					else if((540-Gdx.input.getY())<=350&&(540-Gdx.input.getY())>=250){
						batch.draw(arrowSprite, 138, (540-Gdx.input.getY())-60);
					}
					else{
						batch.draw(arrowSprite, 138, 190);
					}
				}
				 
				batch.end();
				// The flag is cleared first so one request gives one capture, which is posted to
				// run on the render thread after this frame.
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
		public void pause() {
		}
		@Override
		public void resume() {
		}
		@Override
		public void dispose() {
			batch.dispose();
			shapeRenderer.dispose();
			stage.dispose();
			debugRenderer.dispose();
			world.dispose();
			textureBg.dispose();
			ascPopupBoxTexture.dispose();
			atlas.dispose();
			effect.dispose();
			smokeEffect.dispose();
			brokenGlassSound.dispose();
			bgMusic.dispose();
		}
		/**
		 * Restores the fire-ready state for another shot: unlocks the gun tap, hides the hit,
		 * pauses the water track, clears the drops and re-arms the try-again slide. isGunOnPostion
		 * stays true, so the rod and gun work at once.
		 */
		private void reset() {
			check = false;
			isStart = false;
			wateMusic.pause();
			raindrops.clear();
			tryagain=false;
			
		}
	}
