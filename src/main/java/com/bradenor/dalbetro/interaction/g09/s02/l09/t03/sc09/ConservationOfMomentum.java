/*
 * Runs an interactive two-ball collision demo in which the user picks a mass and a starting speed
 * for each ball, presses play and reads both balls' velocities after they collide. create builds
 * the cameras, fonts, sprites, buttons and the Box2D world, with both ball bodies inactive, and
 * hands input to the stage only once the intro music completes. The selector listeners rebuild or
 * re-speed the shared ballBodyA and ballBodyB through createPhysicsBodyes, while play, pause and
 * replay switch body activity and lock or unlock the selectors. Each render call steps the world,
 * lets the contact listener raise collisionOccur, and then draws the panel, labels, result text
 * and ball sprites at the body positions.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc09;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;

public class ConservationOfMomentum extends ApplicationAdapter{
	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public Stage stage;
	public OrthographicCamera stageCamera;
	public BitmapFont bitmapFontBold18, bitmapFontRegular18, bitmapFontRegular24;
	public BitmapFont bitmapFontRegular18Black;
	public BitmapFont bitmapFontRegular24Balck;
	public Color bgColor;

	public World world;
	public Body ballBodyA,ballBodyB;
	/**
	 * Factory for ball bodies, built in createWorld around the current world; every ball body is
	 * created through it by createPhysicsBodyes.
	 */
	public Ball ball;
	public Box2DDebugRenderer debugRenderer;
	public Vector2 velocityA = new Vector2(), velocityB = new Vector2();
	/**
	 * Raised by the contact listener during world.step when balls A and B touch, and cleared only
	 * by replay; while true, render shows the after-collision velocities and stops balls that
	 * leave the screen.
	 */
	public boolean collisionOccur;
	/**
	 * Static, so the value is shared by every instance; render uses it as the drawn width and
	 * height of each ball sprite, and it is also passed as the radius when a ball body is built.
	 */
	public static float BALL_RADIUS_A = 127, BALL_RADIUS_B=127;

	public Sprite iceSprite, massASprite, velocityASprite, massBSprite,velocityBSprite;
	public Button playButton,pauseButton,replayButton;
	public Sprite ballASprite, ballTypeA1Sprite,ballTypeA2Sprite,ballTypeA3Sprite,ballBSprite, ballTypeB1Sprite,ballTypeB2Sprite,ballTypeB3Sprite;

	/**
	 * The "0.00" pattern gives two decimals, so a velocity of 1.5 is shown as 1.50.
	 */
	public DecimalFormat df = new DecimalFormat("0.00");
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public Music introMusic;

	/**
	 * Every texture in this list is disposed in dispose, so a texture loaded through loadTexture
	 * or getHeaderBar must not be disposed elsewhere.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		// The physics camera's viewport is the screen size divided by TextureUtil.cellSize, so its
		// units are the ones physics positions use; render multiplies body positions by cellSize
		// to get pixels back.
		orthoCamera = new OrthographicCamera(TextureUtil.screenWidth/TextureUtil.cellSize,TextureUtil.screenHeight/TextureUtil.cellSize);
		orthoCamera.position.set(TextureUtil.screenWidth*0.5f/TextureUtil.cellSize, TextureUtil.screenHeight*0.5f/TextureUtil.cellSize,0);
		orthoCamera.update();
		
		// The stage works in a fixed 960 by 540 space centred at (480, 270), and all hard-coded UI
		// positions in this class assume that size.
		stageCamera = new OrthographicCamera(960,540);
		stageCamera.position.set(480,270,0);
		stageCamera.update();
		
		tweenManager = new TweenManager();
		GroupAccessor groupAccessor = new GroupAccessor();
		// Registers the sprite accessor globally with the tween engine, so any later Tween on a
		// Sprite in the app goes through it.
		SpriteAccessor  spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new , Group.class, groupAccessor);
		Tween.registerAccessor(Sprite.class, spriteAccessor);
		
		debugRenderer = new Box2DDebugRenderer();
		bgColor = Color.valueOf("f5e4fd");
		shapeRenderer = new ShapeRenderer();
		loadFont();
		// stage
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), stageCamera);
		
		Texture iceTexture = loadTexture("t2_01_01_a05");
		iceSprite = new Sprite(iceTexture);
		iceSprite.setPosition(0, 251);
		
		Sprite massSprite = new Sprite(loadTexture("t2_02_02_a3"));
		// Copies of one shared texture: the mass panels for A and B differ only in position.
		massASprite = new Sprite(massSprite); //50,180
		massASprite.setPosition(50, 180);
		
		massBSprite = new Sprite(massSprite); //556,180
		massBSprite.setPosition(556, 180);
		
		Sprite velocitySprite = new Sprite(loadTexture("t2_02_02_a4"));
		velocityASprite = new Sprite(velocitySprite); //50,70
		velocityASprite.setPosition(50, 70);
		
		velocityBSprite = new Sprite(velocitySprite); //556,70
		velocityBSprite.setPosition(556, 70);
		
		// The second drawable is the pressed image, so the button changes look while it is held
		// down.
		playButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t2_02_02_a6"))), new SpriteDrawable(new Sprite(loadTexture("t2_02_02_a8"))));
		playButton.setPosition(960/2 - playButton.getWidth()/2,134);
		
		pauseButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t2_02_02_a10"))), new SpriteDrawable(new Sprite(loadTexture("t2_02_02_a11"))));
		pauseButton.setPosition(960/2 - pauseButton.getWidth()/2,134);
		// Play and pause sit at the same spot, and the handlers below keep exactly one of them
		// visible.
		pauseButton.setVisible(false);
		
		ButtonStyle style = new ButtonStyle();
		style.down = new SpriteDrawable(new Sprite( loadTexture("t2_02_02_a12")));
		style.up = new SpriteDrawable(new Sprite(loadTexture("t2_02_02_a9")));
		style.disabled = new SpriteDrawable(new Sprite(loadTexture("t2_02_02_a7")));
		
		replayButton = new Button(style);
		replayButton.setPosition(960/2 - replayButton.getWidth()/2,50);
		replayButton.setTouchable(Touchable.disabled);
		// Replay starts disabled and untouchable; the play handler enables it, so a reset is only
		// possible after a run has started.
		replayButton.setDisabled(true);

		ballTypeA1Sprite = new Sprite( loadTexture("t2_02_02_a14"));
		ballTypeA2Sprite = new Sprite( loadTexture("t2_02_02_a2"));
		ballTypeA3Sprite = new Sprite( loadTexture("t2_02_02_a1"));
		
		ballTypeB1Sprite = new Sprite( loadTexture("t2_02_02_a17"));
		ballTypeB2Sprite = new Sprite( loadTexture("t2_02_02_a16"));
		ballTypeB3Sprite = new Sprite( loadTexture("t2_02_02_a15"));
		
		ballASprite = ballTypeA1Sprite;
		// Only the initial A sprite has its origin set through the helper; render later passes its
		// own origin to batch.draw, so the sprite origin does not affect how balls are drawn.
		ViewHelper.setSpriteOriginFromHeight(ballASprite, 2, ballASprite, ballASprite.getWidth()/2);
		ballBSprite = ballTypeB1Sprite;
		ballBSprite.setOrigin(ballBSprite.getWidth()/2, ballBSprite.getHeight()/2);
		
		// SELECTION BUTTONS
		Drawable upDrawable = new SpriteDrawable(new Sprite( TextureUtil.createTexture(50, 50, Color.RED, 0)));
		Drawable checkedDrawable  = new SpriteDrawable(new Sprite( loadTexture("t2_02_02_a5")));
		
		TextButtonStyle textButtonStyle = new TextButtonStyle(
				upDrawable, // UP
				upDrawable, // DOWN
				checkedDrawable, // CHECKED
				bitmapFontBold18);
		textButtonStyle.checkedFontColor = Color.valueOf("37474f");
		textButtonStyle.fontColor = Color.WHITE;
		
		final TextButton massA1 = ViewHelper.createButtonAt("1", textButtonStyle, 38, 168);
		TextButton massA2 = ViewHelper.createButtonAt("2", textButtonStyle, 202, 169);
		TextButton massA3 = ViewHelper.createButtonAt("3", textButtonStyle, 365, 169);
		
		// A ButtonGroup keeps one button checked at a time, so choosing a new mass unchecks the
		// old one.
		ButtonGroup massAGroup = new ButtonGroup<>();
		// The id tells applyListner what to do: 1 to 3 set mass A, 4 to 6 set mass B, 7 to 10 set
		// velocity A and 11 to 14 set velocity B.
		massAGroup.add(massA1); applyListner(massA1, 1);
		massAGroup.add(massA2); applyListner(massA2, 2);
		massAGroup.add(massA3); applyListner(massA3, 3);
		
		final TextButton velocityA0 = ViewHelper.createButtonAt("0", textButtonStyle, 38, 59);
		// The button text is the speed in m/s it selects: id 8 sets velocityA.x to 2, matching the
		// label.
		final TextButton velocityA1 = ViewHelper.createButtonAt("2", textButtonStyle, 147, 59);
		final TextButton velocityA2 = ViewHelper.createButtonAt("4", textButtonStyle, 257, 59);
		final TextButton velocityA3 = ViewHelper.createButtonAt("6", textButtonStyle, 365, 59);
		
		ButtonGroup velocityAGroup = new ButtonGroup<>();
		velocityAGroup.add(velocityA0); applyListner(velocityA0, 7);
		velocityAGroup.add(velocityA1); applyListner(velocityA1, 8);
		velocityAGroup.add(velocityA2); applyListner(velocityA2, 9);
		velocityAGroup.add(velocityA3); applyListner(velocityA3, 10);
		
		final TextButton massB1 = ViewHelper.createButtonAt("1", textButtonStyle, 544, 168);
		final TextButton massB2 = ViewHelper.createButtonAt("2", textButtonStyle, 708, 169);
		final TextButton massB3 = ViewHelper.createButtonAt("3", textButtonStyle, 871, 169);
		
		ButtonGroup massBGroup = new ButtonGroup<>();
		massBGroup.add(massB1); applyListner(massB1, 4);
		massBGroup.add(massB2); applyListner(massB2, 5);
		massBGroup.add(massB3); applyListner(massB3, 6);
		
		final TextButton velocityB0 = ViewHelper.createButtonAt("0", textButtonStyle, 544, 59); 
		final TextButton velocityB1 = ViewHelper.createButtonAt("2", textButtonStyle, 653, 59);
		final TextButton velocityB2 = ViewHelper.createButtonAt("4", textButtonStyle, 763, 59);
		final TextButton velocityB3 = ViewHelper.createButtonAt("6", textButtonStyle, 871, 59);
		
		ButtonGroup velocityBGroup = new ButtonGroup<>();
		velocityBGroup.add(velocityB0); applyListner(velocityB0, 11);
		velocityBGroup.add(velocityB1); applyListner(velocityB1, 12);
		velocityBGroup.add(velocityB2); applyListner(velocityB2, 13);
		velocityBGroup.add(velocityB3); applyListner(velocityB3, 14);
		
		velocityB0.setTouchable(Touchable.enabled);
		
		playButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				replayButton.setDisabled(false);
				replayButton.setTouchable(Touchable.enabled);
				// Box2D skips inactive bodies in the step, so the balls only begin to move once
				// play sets both bodies active.
				ballBodyA.setActive(true);
				ballBodyB.setActive(true);
				pauseButton.setVisible(true);
				playButton.setVisible(false);
				// All selectors are locked during a run so that no listener rebuilds or re-speeds
				// a body while it is moving; replay is the only place that unlocks them.
				velocityA0.setTouchable(Touchable.disabled);
				velocityA1.setTouchable(Touchable.disabled);
				velocityA2.setTouchable(Touchable.disabled);
				velocityA3.setTouchable(Touchable.disabled);
				massA1.setTouchable(Touchable.disabled);
				massA2.setTouchable(Touchable.disabled);
				massA3.setTouchable(Touchable.disabled);
				velocityB0.setTouchable(Touchable.disabled);
				velocityB1.setTouchable(Touchable.disabled);
				velocityB2.setTouchable(Touchable.disabled);
				velocityB3.setTouchable(Touchable.disabled);
				massB1.setTouchable(Touchable.disabled);
				massB2.setTouchable(Touchable.disabled);
				massB3.setTouchable(Touchable.disabled);
			}
		});
		
		pauseButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				// Pausing only deactivates the bodies, which keeps their positions and velocities;
				// the selectors stay locked, so play resumes the same run.
				ballBodyA.setActive(false);
				ballBodyB.setActive(false);
				pauseButton.setVisible(false);
				playButton.setVisible(true);
				
			}
		});
		
		replayButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				collisionOccur = false;
				playButton.setVisible(true);
				pauseButton.setVisible(false);
				ballBodyA.setActive(false);
				ballBodyB.setActive(false);
				
				// setChecked triggers no InputEvent, so the touchUp handlers in applyListner do
				// not run; the lines below therefore rebuild the bodies and zero the velocities by
				// hand to match the reset buttons.
				velocityB0.setChecked(true);
				velocityA0.setChecked(true);
				massA1.setChecked(true);
				massB1.setChecked(true);
				
				float mass = 1f;
				
				BALL_RADIUS_A = 128;
				ballASprite = ballTypeA1Sprite;
				// Passing the old body lets createPhysicsBodyes destroy it first, so the world
				// never holds more than one body for ball A.
				ballBodyA = createPhysicsBodyes(ballBodyA, mass, BALL_RADIUS_A, 220, 334, velocityA, 1);
				
				BALL_RADIUS_B = 128;
				ballBSprite = ballTypeB1Sprite;
				ballBodyB = createPhysicsBodyes(ballBodyB, mass, BALL_RADIUS_B, 720, 334, velocityB, 2);
				
				velocityA.x = 0;
				velocityA.y = 0;
				// velocityA was handed to the new body before it was zeroed, so the zero velocity
				// is applied to the body explicitly here.
				ballBodyA.setLinearVelocity(velocityA);
				
				velocityB.x = 0;
				velocityB.y = 0;
				ballBodyB.setLinearVelocity(velocityB);
				
				velocityA0.setTouchable(Touchable.enabled);
				velocityA1.setTouchable(Touchable.enabled);
				velocityA2.setTouchable(Touchable.enabled);
				velocityA3.setTouchable(Touchable.enabled);
				massA1.setTouchable(Touchable.enabled);
				massA2.setTouchable(Touchable.enabled);
				massA3.setTouchable(Touchable.enabled);
				velocityB0.setTouchable(Touchable.enabled);
				velocityB1.setTouchable(Touchable.enabled);
				velocityB2.setTouchable(Touchable.enabled);
				velocityB3.setTouchable(Touchable.enabled);
				massB1.setTouchable(Touchable.enabled);
				massB2.setTouchable(Touchable.enabled);
				massB3.setTouchable(Touchable.enabled);
				
				replayButton.setDisabled(false);
				replayButton.setTouchable(Touchable.enabled);
			}
		});
		
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_02_02_a"));
		// Input goes to the stage only in the completion callback below, so no button responds
		// until the intro music reports completion.
		ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_02_02_a");
		introMusic.setOnCompletionListener(new OnCompletionListener(){
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		stage.addActor(playButton);
		stage.addActor(replayButton);
		stage.addActor(pauseButton);
		
		stage.addActor(massA1);
		stage.addActor(massA2);
		stage.addActor(massA3);
		
		stage.addActor(velocityA0);
		stage.addActor(velocityA1);
		stage.addActor(velocityA2);
		stage.addActor(velocityA3);
		
		stage.addActor(massB1);
		stage.addActor(massB2);
		stage.addActor(massB3);
		
		stage.addActor(velocityB0);
		stage.addActor(velocityB1);
		stage.addActor(velocityB2);
		stage.addActor(velocityB3);
		
		// The world and the Ball factory must exist before any ball body is created, so this call
		// has to come before createPhysicsBodyes.
		createWorld();
		
		velocityA.x = 0;
		velocityA.y = 0;
		
		float mass = 1f;
		BALL_RADIUS_A = 128;
		ballBodyA = createPhysicsBodyes(ballBodyA, mass, BALL_RADIUS_A, 220, 334, velocityA, 1);
		// Both balls start inactive and stay in place until play is pressed.
		ballBodyA.setActive(false);
		
		velocityB.x = 0;
		velocityB.y = 0;
		
		BALL_RADIUS_B = 128;
		ballBodyB = createPhysicsBodyes(ballBodyB, mass, BALL_RADIUS_B, 720, 334, velocityB, 2);
		ballBodyB.setActive(false);
		
		// The contact listener and floor are added after the balls; neither depends on the order,
		// as long as the world exists.
		createContactListener();
		createWall();
		
		// HEADER
		LabelStyle style1 = new LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), style1, "Law of Conservation of Momentum");
		headerBar.setPosition(0, 540-50);
		stage.addActor(headerBar);
		// The header is added to the stage and then started on tweenManager, which render advances
		// every frame.
		startHeaderTween(headerBar);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				// Registered so that leaving the screen stops the intro music and releases the
				// media player even if dispose is not reached.
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Attaches a touch handler to a selector button that acts on the id given at creation,
	 * replacing or updating one ball body. Mass ids rebuild the body with the new mass and the
	 * current shared velocity vector, so a speed chosen earlier is kept. Velocity ids only set the
	 * linear velocity on the existing body. In every case the body is left inactive so nothing
	 * moves until play.
	 */
	private void applyListner(final TextButton button, final int id) {
		button.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int buttonIndex) {
				// Returning true claims the touch, which is required for touchUp to be delivered
				// to this listener.
				return true;
			}
			
			public void touchUp(InputEvent event, float x, float y, int pointer, int buttonIndex) {
				switch(id){
				case 1:
					BALL_RADIUS_A = 128;
					ballASprite = ballTypeA1Sprite;
					ballBodyA = createPhysicsBodyes(ballBodyA, 1f, BALL_RADIUS_A, 220, 334 ,velocityA, 1);
					ballBodyA.setActive(false);
					break;
					
				case 2:
					BALL_RADIUS_A = 128;
					ballASprite = ballTypeA2Sprite;
					// Only the mass and sprite differ between cases 1 to 3; the radius and start
					// point (220, 334) stay the same for ball A.
					ballBodyA = createPhysicsBodyes(ballBodyA, 2f, BALL_RADIUS_A, 220, 334, velocityA, 1);
					ballBodyA.setActive(false);
					break;
					
				case 3:
					BALL_RADIUS_A = 128;
					ballASprite = ballTypeA3Sprite;
					ballBodyA = createPhysicsBodyes(ballBodyA, 3f, BALL_RADIUS_A, 220, 334, velocityA, 1);
					ballBodyA.setActive(false);
					break;

				case 4:
					BALL_RADIUS_B = 128;
					ballBSprite = ballTypeB1Sprite;
					ballBodyB = createPhysicsBodyes(ballBodyB, 1f, BALL_RADIUS_B, 720, 334, velocityB, 2);
					ballBodyB.setActive(false);
					break;

				case 5:
					BALL_RADIUS_B = 128;
					ballBSprite = ballTypeB2Sprite;
					ballBodyB = createPhysicsBodyes(ballBodyB, 2f, BALL_RADIUS_B, 720, 334, velocityB, 2);
					ballBodyB.setActive(false);
					break;

				case 6:
					BALL_RADIUS_B = 128;
					ballBSprite = ballTypeB3Sprite;
					ballBodyB = createPhysicsBodyes(ballBodyB, 3f, BALL_RADIUS_B, 720, 334, velocityB, 2);
					ballBodyB.setActive(false);
					break;

				case 7:
					velocityA.x = 0f;
					velocityA.y = 0f;
					ballBodyA.setActive(false);
					// Setting velocity on an inactive body stores it without moving the ball; it
					// takes effect when play activates the body.
					ballBodyA.setLinearVelocity(velocityA);
					break;
					
				case 8:
					velocityA.x = 2f;
					velocityA.y = 0f;
					ballBodyA.setActive(false);
					ballBodyA.setLinearVelocity(velocityA);
					break;
					
				case 9:
					velocityA.x = 4f;
					velocityA.y = 0f;
					ballBodyA.setActive(false);
					ballBodyA.setLinearVelocity(velocityA);
					break;
					
				case 10:
					velocityA.x = 6f;
					velocityA.y = 0f;
					ballBodyA.setActive(false);
					ballBodyA.setLinearVelocity(velocityA);
					break;
					
				case 11:
					velocityB.x = 0f;
					velocityB.y = 0f;
					ballBodyB.setActive(false);
					ballBodyB.setLinearVelocity(velocityB);
					break;
					
				case 12:
					// Ball B starts on the right, at x 720, so its speeds are negative to send it
					// left toward ball A; choosing 4 for B gives velocityB.x = -4.
					velocityB.x = -2f;
					velocityB.y = 0f;
					ballBodyB.setActive(false);
					ballBodyB.setLinearVelocity(velocityB);
					break;
					
				case 13:
					velocityB.x = -4f;
					velocityB.y = 0f;
					ballBodyB.setActive(false);
					ballBodyB.setLinearVelocity(velocityB);
					break;
					
				case 14:
					velocityB.x = -6f;
					velocityB.y = 0f;
					ballBodyB.setActive(false);
					ballBodyB.setLinearVelocity(velocityB);
					break;	
				}
			}
		});
	}
	
	/**
	 * Called from inside world.step, so collisionOccur changes in the middle of render's physics
	 * update. The test checks both fixture orders because Box2D does not fix which body is fixture
	 * A. It compares user data against 1 and 2, the same numbers passed as type for ball A and
	 * ball B, and the floor carries 0, so contacts between a ball and the floor do not raise the
	 * flag.
	 */
	private void createContactListener() {
		world.setContactListener(new ContactListener(){
			@Override
			public void beginContact(Contact contact) {
				Fixture fixtureA = contact.getFixtureA();
				Fixture fixtureB = contact.getFixtureB();
				
				if((fixtureA.getBody().getUserData().equals(1) && fixtureB.getBody().getUserData().equals(2)) 
					|| (fixtureA.getBody().getUserData().equals(2) && fixtureB.getBody().getUserData().equals(1))){
					collisionOccur = true;
				}
			}

			@Override
			public void endContact(Contact contact) { }

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) { }

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) { }
		});
	}
	
	/**
	 * Destroys the given body, if any, before building a new one, so repeated selections replace a
	 * ball instead of adding a body; callers must store the returned body back into the same
	 * field.
	 */
	private Body createPhysicsBodyes(Body body, float mass, float radius, float x, float y, Vector2 velocity, int type) {
		if(body != null){
			world.destroyBody(body);
		}
		return ball.createStrikerPhysicBody(x, y, mass, radius, velocity, type);
	}
	
	private void createWall(){
		// Floor
		BodyDef bodyDef = new BodyDef();
		// The floor line is placed 21 pixels above the bottom of the ice sprite and converted to
		// world units by dividing by cellSize, so the balls rest on the ice image.
		bodyDef.position.set(new Vector2(0, (iceSprite.getY()+21)/TextureUtil.cellSize));
		Body body = world.createBody(bodyDef);
		body.setUserData(0);
		PolygonShape wallPolygon = new PolygonShape();
		// setAsBox takes half extents, so this gives a floor 960 units wide and 0.02 thick.
		wallPolygon.setAsBox(480, 0.01f);
		body.createFixture(wallPolygon, 1f); wallPolygon.dispose();
	}

	private void createWorld(){
		// Gravity of -9.8 pulls the balls onto the floor; the true flag lets resting bodies sleep.
		world = new World(new Vector2(0, -9.8f), true);
		ball = new Ball(world);
	}
	
	/**
	 * Fills the lower 251 pixels behind the selectors, the same height where iceSprite starts, and
	 * draws a 2-pixel line at x 479 that splits ball A's controls from ball B's.
	 */
	private void drawBg() {
		// Blending is enabled before drawing so the shapes can be drawn with transparency.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA) ;	// for transparency	
		
		shapeRenderer.setProjectionMatrix(stageCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("006064"));
		shapeRenderer.rect(0, 0, 960, 251);
		shapeRenderer.setColor(Color.WHITE);
		shapeRenderer.rect(480-1, 0, 2, 251);
		shapeRenderer.end();
	}
	
	/**
	 * Builds a 960 by 50 header group with a solid colour strip and a title label combined with a
	 * logo through the helper. Both the logo texture and the generated strip texture are added to
	 * loadedTextures, so the caller hands ownership of the logo to this class.
	 */
	private Group getHeaderBar(Color color, Texture logoTexture, LabelStyle labelStyle, String text) {
		loadedTextures.add(logoTexture);
		final Group group = ViewHelper.createGroupWithSize(960, 50);
		
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, color, 1f);
		loadedTextures.add(headerBgTexture);
		Image headerBar = new Image(headerBgTexture);
		group.addActor(headerBar);
		// The strip is raised by 2 pixels inside the group, and the label and logo actor is set 14
		// pixels below the group's origin.
		headerBar.setPosition(0,2);
		
		final Label labelTitle = new Label(text, labelStyle);
		labelTitle.setBounds(0, 0, 960, 50);
		
		Actor textWithLogo = ViewHelper.setLabelAlignmentAndAddImage(labelTitle, 1, group, labelTitle, logoTexture);
		textWithLogo.setSize(960, 16);
		textWithLogo.setPosition(0, -14);
		
		group.addActor(textWithLogo);
		return group;
	}
	
	/**
	 * Creates five bitmap fonts from two FreeType generators, reusing one parameter object and
	 * changing only its size between calls, so each generateFont uses the size set just before it.
	 * The final helper call disposes both generators, so any new font has to be generated before
	 * that line.
	 */
	private void loadFont(){
		FreeTypeFontParameter fontParameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator fontRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		fontParameter.size = 18;
		
		bitmapFontRegular18 = fontRegular.generateFont(fontParameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Same size-18 glyphs as bitmapFontRegular18, but a separate font object so it can keep
		// its own dark colour.
		bitmapFontRegular18Black = fontRegular.generateFont(fontParameter);
		bitmapFontRegular18Black.setColor(Color.valueOf("263238"));
		bitmapFontRegular18Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		fontParameter.size = 24;
		bitmapFontRegular24 = fontRegular.generateFont(fontParameter);
		bitmapFontRegular24.setColor(Color.WHITE);
		bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		bitmapFontRegular24Balck = fontRegular.generateFont(fontParameter);
		bitmapFontRegular24Balck.setColor(Color.valueOf("263238"));
		bitmapFontRegular24Balck.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator fontGeneratorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		fontParameter.size = 18;
		bitmapFontBold18 = fontGeneratorBold.generateFont(fontParameter);
		bitmapFontBold18.setColor(Color.WHITE);

		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold18.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, fontGeneratorBold, fontRegular);
	}
	
	/**
	 * Loads a PNG by name through ResourceUtil, applies linear filtering for smooth scaling and
	 * records the texture for disposal.
	 */
	private Texture loadTexture( String filePath){
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(filePath));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	
	/**
	 * Builds a parallel timeline that waits 4 seconds before the header tween added by the helper
	 * runs; the cast is possible because createParallel returns a Timeline.
	 */
	private void startHeaderTween(Group group) {
		BaseTween timeline = Timeline.createParallel();

		timeline.delay(4f); Timeline timeline2=(Timeline) timeline;
		ViewHelper.addTweenPairOnly(group, 1, 0.5f, 0, 600,timeline2);

        timeline2.start(tweenManager);
	}
	
	@Override
	public void render(){
		// The physics step is fixed at 1/60 s with 8 velocity and 3 position iterations whatever
		// the real frame time, while tweens advance by the actual delta.
		world.step(1/60f, 8, 3);
		tweenManager.update(Gdx.graphics.getDeltaTime());
        
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// The projection is then reset to a pixel ortho over the screen size each frame, so batch
		// coordinates are pixels and body positions must be multiplied by cellSize.
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.getProjectionMatrix().setToOrtho2D(0, 0, TextureUtil.screenWidth, TextureUtil.screenHeight);
		batch.begin();
		batch.end();
		
		drawBg();
		batch.begin();
		iceSprite.draw(batch);
		
		massASprite.draw(batch);
		// Material names shown above the three mass buttons of each ball; the button with id 1
		// builds a 1 kg ball, 2 a 2 kg ball and 3 a 3 kg ball.
		bitmapFontBold18.draw(batch, "Wood", 40, 180+50);
		bitmapFontBold18.draw(batch, "Aluminium", 186, 180+50);
		bitmapFontBold18.draw(batch, "Iron", 375, 180+50);
		
		bitmapFontBold18.draw(batch, "Wood", 544, 180+50);
		bitmapFontBold18.draw(batch, "Aluminium", 690, 180+50);
		bitmapFontBold18.draw(batch, "Iron", 880, 180+50);
		
		bitmapFontRegular18.draw(batch, "Mass of Ball      (kg)", 50, 180-20);
		bitmapFontRegular24.draw(batch, "A", 153, 164);
		
		massBSprite.draw(batch);
		bitmapFontRegular18.draw(batch, "Mass of Ball      (kg)", 556, 180-20);
		bitmapFontRegular24.draw(batch, "B", 659, 164);

		velocityASprite.draw(batch);
		bitmapFontRegular18.draw(batch, "Velocity of Ball      before collision (m/s)", 50, 70-20);
		bitmapFontRegular24.draw(batch, "A", 173, 54);
		
		velocityBSprite.draw(batch);
		bitmapFontRegular18.draw(batch, "Velocity of Ball      before collision (m/s)", 556, 70-20);
		bitmapFontRegular24.draw(batch, "B", 679, 54);

		if(collisionOccur){
			// The result reads the body's current linear velocity every frame, so the text follows
			// the ball as it slows or bounces rather than showing one value from the moment of
			// impact.
			bitmapFontRegular18Black.draw(batch,ViewHelper.newStringBuilder("Velocity of Ball      after collision = ").append(df.format(ballBodyA.getLinearVelocity().x)).append(" (m/s)").toString(),50, 200+270);
			bitmapFontRegular24Balck.draw(batch, "A",173,254+220);
			bitmapFontRegular18Black.draw(batch, ViewHelper.newStringBuilder("Velocity of Ball      after collision = ").append(df.format(ballBodyB.getLinearVelocity().x)).append(" (m/s)").toString(),556,200+270);
			bitmapFontRegular24Balck.draw(batch, "B", 679, 254+220);
			
			// After a collision, a ball whose centre moves more than 130 pixels past the left edge
			// or beyond x 1100 is made inactive, which stops it far off screen.
			if(ballBodyA.getPosition().x*TextureUtil.cellSize < -130 || ballBodyA.getPosition().x*TextureUtil.cellSize > 1100)
				ballBodyA.setActive(false);
			if(ballBodyB.getPosition().x*TextureUtil.cellSize < -130|| ballBodyB.getPosition().x*TextureUtil.cellSize > 1100)
				ballBodyB.setActive(false);
		}
		
		// Draws the sprite as a BALL_RADIUS square centred on the body, rotating about its middle:
		// with 128, a body at pixel x 220 gives a left edge of 156 and an origin of (64, 64). The
		// body angle is turned from radians to degrees for the batch.
		batch.draw(ballASprite, ballBodyA.getPosition().x*TextureUtil.cellSize-BALL_RADIUS_A*0.5f, ballBodyA.getPosition().y*TextureUtil.cellSize-BALL_RADIUS_A*0.5f, 
				BALL_RADIUS_A*0.5f, BALL_RADIUS_A*0.5f, BALL_RADIUS_A, BALL_RADIUS_A, 1, 1, ballBodyA.getAngle()* MathUtils.radiansToDegrees);
		
		
	    batch.draw(ballBSprite, ballBodyB.getPosition().x*TextureUtil.cellSize-BALL_RADIUS_B*0.5f, ballBodyB.getPosition().y*TextureUtil.cellSize-BALL_RADIUS_B*0.5f, 
	    		BALL_RADIUS_B*0.5f, BALL_RADIUS_B*0.5f, BALL_RADIUS_B, BALL_RADIUS_B, 1, 1, ballBodyB.getAngle()* MathUtils.radiansToDegrees);
		
		batch.end();
		// The stage is drawn after the batch ends so the buttons appear above the balls and panel.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// The flag is cleared first so exactly one screenshot is taken per request; the capture is
		// posted to run after the current frame instead of in the middle of rendering.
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
	public void dispose() {
		stage.dispose();
		batch.dispose();
		debugRenderer.dispose();
		shapeRenderer.dispose();
		world.dispose();
		// Fonts are not in loadedTextures, so each is disposed on its own here.
		bitmapFontRegular18.dispose();
		bitmapFontRegular18Black.dispose();
		bitmapFontRegular24.dispose();
		bitmapFontRegular24Balck.dispose();
		bitmapFontBold18.dispose();
		introMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// Clearing the list after disposal keeps a second dispose call from disposing the same
		// textures again.
		loadedTextures.clear();
	}

}
