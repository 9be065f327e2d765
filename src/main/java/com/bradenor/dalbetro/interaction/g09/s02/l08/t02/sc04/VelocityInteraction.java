/*
 * Runs a libGDX screen with four velocity demonstrations (a ball rolling to a stop, a car speeding
 * up, a robot that slows once its battery icon shows, and a sprinter speeding up) plus graph
 * images that slide up for each one. create() builds cameras, fonts, tween accessors, textures,
 * animations, a Box2D world with an inactive ball body and a floor, and the stage with buttons and
 * a header bar. Each button handler kills running tweens, sets btnId and velocity, resets the
 * graph sprites and calls startGaphTween. render() then scrolls the bushes at a speed set by
 * velocity, advances tweens and physics, and draws the branch chosen by btnId. The stage becomes
 * the input processor only in the start music's completion callback.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc04;

import aurelienribon.tweenengine.Timeline;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.core.ResourceUtil;

import app.gdx.helpers.ViewHelper;

import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Array;

public class VelocityInteraction extends ApplicationAdapter {
	/**
	 * bitmapFont16Bold labels the right-hand panel in render; bitmapFontRegular18 is used for the
	 * header and the top caption label.
	 */
	public BitmapFont bitmapFont16Bold, bitmapFontRegular18;
	/**
	 * orthoCamera is sized in physics cells (screen size divided by cellSize); stageCamera covers
	 * a fixed 960x540 area centred on (480, 270).
	 */
	public OrthographicCamera orthoCamera, stageCamera;
	public World world;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	public Sprite blueBushSprite, greenBushSprite, blueBushSprite2,
			greenBushSprite2, ballSprite, carSprite, robotSprite,
			sprinterSprite;

	/**
	 * Creates the ball's Box2D body in world; built by createWorld.
	 */
	public Ball ball;
	public Sprite ballRollSprite1, carMoveSprite, ballGraph1, ballGraph2,
			carGraph1, carGraph2, robotGraph1, robotGraph2, sprinterGraph1,
			sprinterGraph2, verticalLine1Sprite, verticalLine2Sprite,
			robotWalkSprite;
	/**
	 * Static and reassigned to 63 in create before the ball body is built; the same value is the
	 * ball's drawn width and height in pixels.
	 */
	public static float BALL_RADIUS = 127;
	public TweenManager tweenManager;
	public Stage stage;
	public Music startMusic;
	public Animation<TextureRegion> batteryAnimation, robotAnimation;
	public Animation<TextureRegion> sprinterAnimation;
	/**
	 * Scroll factor for the bush layers (times 70 and 90 pixels per second); the car and sprinter
	 * branches of render change it every frame, and the sprinter also derives its frame duration
	 * from it.
	 */
	public float velocity = 0;
	public Body ballBody;
	/**
	 * While true, render skips both bush scroll updates.
	 */
	public boolean isStop = false;
	/**
	 * isShowBattery toggles the battery frames above the robot; isWalkRobot freezes the robot on
	 * its last frame once false.
	 */
	public boolean isShowBattery;
	public boolean isWalkRobot = true;
	/**
	 * 0 before any button is tapped, so render draws no demonstration; 1 ball, 2 car, 3 robot, 4
	 * sprinter.
	 */
	public int btnId = 0;
	/**
	 * Grows by the frame delta in every render call, is reset at the end of each robot cycle, and
	 * is also the state time for the battery and sprinter animations.
	 */
	public float robotAnimationTime = 0;
	/**
	 * Robot x in pixels; updateRobot steps it 62, 142, 222, 302, 384 and compares with ==, which
	 * holds because only these literals are ever assigned.
	 */
	public float robotX = 62;
	/**
	 * Scales the time passed to the robot's getKeyFrame: 1 walks at full frame rate, 0.5 shows
	 * half as many frames per cycle.
	 */
	public float robotFactor;
	/**
	 * Frames rendered since the sprinter button was released; picks the sprinter's speed step.
	 */
	public int count = 0;
	/**
	 * Millisecond timestamp taken by the car and sprinter handlers; render forces velocity to 0
	 * once 8000 ms have passed.
	 */
	public long startTime = 0;
	/**
	 * Impulse given to the ball when its tween callback fires: 7.5 to the right, none upward.
	 */
	public Vector2 velocityBall = new Vector2();

	private TextureAtlas spritesJson;
	/**
	 * Holds every texture made by loadTexture so dispose can release them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		// Viewport measured in physics cells, so Box2D coordinates multiplied by cellSize give
		// pixels.
		orthoCamera = new OrthographicCamera(TextureUtil.screenWidth
				/ TextureUtil.cellSize, TextureUtil.screenHeight
				/ TextureUtil.cellSize);
		orthoCamera.position.set(TextureUtil.screenWidth * .5f
				/ TextureUtil.cellSize, TextureUtil.screenHeight * .5f
				/ TextureUtil.cellSize, 0);
		orthoCamera.update();

		stageCamera = new OrthographicCamera(960, 540);
		stageCamera.position.set(480, 270, 0);
		stageCamera.update();

		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();

		loadFont();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				stageCamera);

		// each helper registers the given accessor and returns the next one
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new,
				Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new,
				Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new,
				Group.class, groupAccessor);
		// Label is the last accessor in the chain and is registered directly.
		Tween.registerAccessor(Label.class, labelAccessor);

		spritesJson = new TextureAtlas(
				ResourceUtil
						.getAtlasFileHandle("cbse_g09_s02_l08_velocityinterac"));

		// Regions "robo" indices 1 to 46; at 0.03 s a frame one walk cycle lasts 46 x 0.03 = 1.38
		// s, the unit updateRobot counts in.
		TextureRegion[] roboTextureRegion = new TextureRegion[46];
		for (int i = 0; i < roboTextureRegion.length; i++) {
			roboTextureRegion[i] = spritesJson.createSprite("robo", i + 1);
		}
		robotAnimation = new Animation(.03f, roboTextureRegion);

		TextureRegion[] runTextureRegion = new TextureRegion[20];
		// i runs 26 to 45, loading "run_b26" to "run_b45" into slots 0 to 19; index -1 asks for a
		// region stored without an index.
		for (int i = 26; i < runTextureRegion.length + 26; i++) {
			runTextureRegion[i - 26] = spritesJson
					.createSprite("run_b" + i, -1);
		}

		// The 0.04 s frame duration is overwritten each frame in the sprinter branch of render.
		sprinterAnimation = new Animation(.04f, runTextureRegion);

		TextureRegion[] battery = new TextureRegion[2];
		battery[0] = spritesJson.createSprite("t1_02_02_02_b7", -1);
		battery[1] = spritesJson.createSprite("t1_02_02_02_b8", -1);
		// Two battery frames alternating every 0.01 s.
		batteryAnimation = new Animation(.01f, battery);
		// ........animation.........
		// ........Graph indicator.............................................
		ballGraph1 = new Sprite(loadTexture("t1_03_01_02_bg101"));
		ballGraph1.setPosition(140, -230);
		ballGraph2 = new Sprite(loadTexture("t1_03_01_02_bg102"));
		ballGraph2.setPosition(402, -230);

		// Both vertical lines reuse one texture file but are separate textures; they start 43
		// pixels right of their graphs, at y = -179.
		verticalLine1Sprite = new Sprite(loadTexture("line_140x2pix"));
		verticalLine1Sprite.setPosition(183, -179);
		verticalLine2Sprite = new Sprite(loadTexture("line_140x2pix"));
		verticalLine2Sprite.setPosition(445, -179);

		carGraph1 = new Sprite(loadTexture("t1_03_01_02_bg201"));
		carGraph1.setPosition(140, -230);
		carGraph2 = new Sprite(loadTexture("t1_03_01_02_bg202"));
		carGraph2.setPosition(402, -230);

		robotGraph1 = new Sprite(loadTexture("t1_03_01_02_bg301"));
		robotGraph1.setPosition(140, -230);
		robotGraph2 = new Sprite(loadTexture("t1_03_01_02_bg302"));
		robotGraph2.setPosition(402, -230);

		sprinterGraph1 = new Sprite(loadTexture("t1_03_01_02_bg401"));
		sprinterGraph1.setPosition(140, -230);
		sprinterGraph2 = new Sprite(loadTexture("t1_03_01_02_bg402"));
		sprinterGraph2.setPosition(402, -230);
		// ........Graph
		carMoveSprite = new Sprite(spritesJson
				.createSprite("t1_02_02_02_b6", -1));
		carMoveSprite.setPosition(230, 277);
		greenBushSprite = new Sprite(loadTexture("t1_02_01_a1"));
		greenBushSprite.setPosition(0, 277);
		// The copy sits 960 pixels to the right so the two bush sprites tile without a gap while
		// scrolling.
		greenBushSprite2 = new Sprite(greenBushSprite);
		greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 277);
		blueBushSprite = new Sprite(loadTexture("t1_02_01_a2"));
		blueBushSprite.setPosition(0, 277);
		blueBushSprite2 = new Sprite(blueBushSprite);
		blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 277);
		ballSprite = new Sprite(spritesJson
				.createSprite("t1_02_02_02_b1", -1));
		ballSprite.setPosition(846, 408);
		carSprite = new Sprite(spritesJson
				.createSprite("t1_02_02_02_b2", -1));
		carSprite.setPosition(820, 234);
		robotSprite = new Sprite(spritesJson
				.createSprite("t1_02_02_02_b3", -1));
		robotSprite.setPosition(840, 156);
		sprinterSprite = new Sprite(spritesJson
				.createSprite("t1_02_02_02_b4", -1));
		sprinterSprite.setPosition(838, 46);
		// style is 176x168 for the car, robot and sprinter buttons; style2 is 176x202 for the
		// taller ball button. Both use the same up, down and checked colours.
		ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle();
		style.imageUp = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 168,
				Color.valueOf("00838f"), 1));
		style.imageDown = new TextureRegionDrawable(TextureUtil.createTextureRegion(176,
				168, Color.valueOf("80c1c7"), 1));
		style.imageChecked = new TextureRegionDrawable(TextureUtil.createTextureRegion(176,
				168, Color.valueOf("fbc02d"), 1));
		ImageButton.ImageButtonStyle style2 = new ImageButton.ImageButtonStyle();
		style2.imageUp = new TextureRegionDrawable(TextureUtil.createTextureRegion(176, 202,
				Color.valueOf("00838f"), 1));
		style2.imageDown = new TextureRegionDrawable(TextureUtil.createTextureRegion(176,
				202, Color.valueOf("80c1c7"), 1));
		style2.imageChecked = new TextureRegionDrawable(TextureUtil.createTextureRegion(176,
				202, Color.valueOf("fbc02d"), 1));

		final ImageButton ballRollBtn = new ImageButton(style2);

		ballRollBtn.setPosition(784, 338);
		final ImageButton carMovingBtn = new ImageButton(style);
		carMovingBtn.setPosition(784, 169);
		final ImageButton robotMovingBtn = new ImageButton(style);
		robotMovingBtn.setPosition(784, 127);
		final ImageButton sprinterMovingBtn = new ImageButton(style);
		sprinterMovingBtn.setPosition(784, 0);

		// The group keeps at most one button checked, so the checked colour marks the active
		// demonstration; uncheckAll leaves none highlighted at start.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(carMovingBtn);
		buttonGroup.add(ballRollBtn);
		buttonGroup.add(robotMovingBtn);
		buttonGroup.add(sprinterMovingBtn);
		buttonGroup.uncheckAll();

		// Must run before the ball body is created, because it builds world and ball.
		createWorld();

		ballRollSprite1 = new Sprite(spritesJson.createSprite("t1_02_02_02_b5",
				-1));

		ViewHelper.setSpriteOriginFromHeight(ballRollSprite1, 2,
				ballRollSprite1, ballRollSprite1.getWidth() / 2);
		// Body starts at (-80, 308) with radius 63 and is then deactivated, so it neither falls
		// nor moves until startGaphTween's callback activates it.
		velocityBall.x = 7.5f;
		velocityBall.y = 0f;
		BALL_RADIUS = 63;
		ballBody = createPhysicsBodyes(ballBody, BALL_RADIUS, -80, 308,
				velocityBall, 1);
		ballBody.setActive(false);
		// Floor the ball rolls on.
		createWall();

		final Label topLabel = new Label("", new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor()));
		topLabel.setBounds(0, 490, 781, 30);
		topLabel.setAlignment(Align.center);

		// Each touchDown returns true so the same listener gets the touchUp where the
		// demonstration starts.
		ballRollBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				topLabel.setText("A ball rolling  at a decreasing velocity");
				// Stops the previous demonstration's tweens, which would otherwise keep moving the
				// shared vertical line sprites.
				tweenManager.killAll();
				btnId = 1;
				velocity = 0;
				reSetGraph();
				// createPhysicsBodyes destroys the old body first, so the ball restarts from (-80,
				// 308) instead of keeping its previous position and speed.
				ballBody = createPhysicsBodyes(ballBody, BALL_RADIUS, -80,
						308, velocityBall, 1);
				startGaphTween();
			}
		});

		carMovingBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				topLabel.setText("A car in uniformly accelerated motion");
				tweenManager.killAll();
				btnId = 2;
				// Starts at 0.2; render adds 0.02 per frame for 8 s, so the bushes scroll faster
				// while the car sprite itself stays at x = 230.
				velocity = .2f;
				carMoveSprite.setPosition(230, 277);
				reSetGraph();
				startGaphTween();
				// Taken after the tween starts; render compares against it for the 8000 ms cutoff.
				startTime = System.currentTimeMillis();
			}
		});

		robotMovingBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				topLabel.setText("A robot moving with constant velocity till the battery dies");
				tweenManager.killAll();
				btnId = 3;
				// Robot velocity stays 0, so the bushes don't scroll; the robot moves across by
				// robotX instead.
				velocity = 0;
				isWalkRobot = true;
				robotAnimationTime = 0;
				robotX = 62;
				isShowBattery = false;
				reSetGraph();
				startGaphTween();
				// Restores full walking frame rate after a previous run halved it.
				robotFactor = 1f;
			}
		});

		sprinterMovingBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				topLabel.setText("An athlete sprinting with increasing velocity");
				tweenManager.killAll();
				btnId = 4;
				// Only used for the first frame's duration, 1 / (0.8 x 10) = 0.125 s; render then
				// sets 1.2.
				velocity = .8f;
				count = 0;
				reSetGraph();
				startGaphTween();
				startTime = System.currentTimeMillis();
			}
		});

		stage.addActor(ballRollBtn);
		stage.addActor(carMovingBtn);
		stage.addActor(sprinterMovingBtn);
		stage.addActor(topLabel);

		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18,
				Color.WHITE);
		Group headerBarGroup = getHeaderBar(Color.valueOf("0d47a1"),
				new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
				labelStyle, "Velocity");
		headerBarGroup.setPosition(0, 490);
		stage.addActor(headerBarGroup);
		startHeaderTween(headerBarGroup);

		startMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l08_t1_02_02_02_b"));
		// Plays the opening narration; the buttons only become usable when it finishes.
		ResourceUtil.playMusic(startMusic,
				"cbse_g09_s02_l08_t1_02_02_02_b");
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);

			}
		});

		// Stops the narration and releases the player when the screen is torn down.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds the graph tween for the active btnId; with btnId 0 nothing starts. In each case the
	 * graph pair and both lines are given their reset x with new y values (20 for graphs, 71 for
	 * lines), then the lines sweep 178 pixels right (183 to 361 and 445 to 623) with a duration of
	 * 8, matching render's 8000 ms cutoff.
	 */
	private void startGaphTween() {

		// launches the ball and moves the graph lines on
		TweenCallback callback = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				ballBody.setActive(true);
				ballBody.applyLinearImpulse(velocityBall,
						ballBody.getWorldCenter(), true);
				Timeline mGraphAnim = Timeline.createParallel();

				ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
						8, 361, 71, mGraphAnim);
				ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1,
						8, 623, 71, mGraphAnim);
				mGraphAnim.start(tweenManager);
			}
		};

		Timeline mGraphAnim = null;
		if (btnId == 1) {

			mGraphAnim = Timeline.createParallel();

			ViewHelper.addTweenPairOnly(ballGraph1, 1, .5f,
					140, 20, mGraphAnim);

			ViewHelper.addTweenPairOnly(ballGraph2, 1, .5f,
					402, 20, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					.5f, 183, 71, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine2Sprite, 1,
					.5f, 445, 71, mGraphAnim);

			mGraphAnim.setCallback(callback);
			mGraphAnim.start(tweenManager);
		} else if (btnId == 2) {
			// Car, robot and sprinter use a sequence: the rise of graphs and lines runs first,
			// then the two lines sweep right.
			mGraphAnim = Timeline.createSequence();
			mGraphAnim.beginParallel();

			ViewHelper.addTweenPairOnly(carGraph1, 1, .5f, 140,
					20, mGraphAnim);
			ViewHelper.addTweenPairOnly(carGraph2, 1, .5f, 402,
					20, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					.5f, 183, 71, mGraphAnim);
			ViewHelper.addTweenPairCompleteEnd(verticalLine2Sprite, 1,
					.5f, 445, 71, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					8, 361, 71, mGraphAnim);

			ViewHelper.addTweenPairCompleteEnd(verticalLine2Sprite, 1,
					8, 623, 71, mGraphAnim);

			mGraphAnim.start(tweenManager);
		} else if (btnId == 3) {

			mGraphAnim = Timeline.createSequence();
			mGraphAnim.beginParallel();

			ViewHelper.addTweenPairOnly(robotGraph1, 1, .5f,
					140, 20, mGraphAnim);
			ViewHelper.addTweenPairOnly(robotGraph2, 1, .5f,
					402, 20, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					.5f, 183, 71, mGraphAnim);
			ViewHelper.addTweenPairCompleteEnd(verticalLine2Sprite, 1,
					.5f, 445, 71, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					8, 361, 71, mGraphAnim);

			ViewHelper.addTweenPairCompleteEnd(verticalLine2Sprite, 1,
					8, 623, 71, mGraphAnim);

			mGraphAnim.start(tweenManager);
		} else if (btnId == 4) {
			mGraphAnim = Timeline.createSequence();
			mGraphAnim.beginParallel();

			ViewHelper.addTweenPairOnly(sprinterGraph1, 1, .5f,
					140, 20, mGraphAnim);
			ViewHelper.addTweenPairOnly(sprinterGraph2, 1, .5f,
					402, 20, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					.5f, 183, 71, mGraphAnim);
			ViewHelper.addTweenPairCompleteEnd(verticalLine2Sprite, 1,
					.5f, 445, 71, mGraphAnim);

			ViewHelper.addTweenPairOnly(verticalLine1Sprite, 1,
					8, 361, 71, mGraphAnim);
			ViewHelper.addTweenPairCompleteEnd(verticalLine2Sprite, 1,
					8, 623, 71, mGraphAnim);

			mGraphAnim.start(tweenManager);
		}
	}

	/**
	 * Destroys b when non-null so the world never holds two ball bodies; on the first call b is
	 * null and only creation runs. The BALL_RADIUS parameter hides the static field of the same
	 * name.
	 */
	private Body createPhysicsBodyes(Body b, float BALL_RADIUS, float ballX,
									 float ballY, Vector2 forceV, int condition) {
		if (b != null) {
			world.destroyBody(b);
		}
		b = ball.createStrikerPhysicBody(ballX, ballY, BALL_RADIUS, forceV,
				condition);
		return b;
	}

	/**
	 * Static body at 275 / cellSize world units, a box 480 wide either side and 0.01 tall with
	 * density 1, giving the ball a floor; user data 0 marks the body.
	 */
	private void createWall() {

		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vector2(0,
				275 / TextureUtil.cellSize));

		Body wallBody = world.createBody(bodyDef);
		wallBody.setUserData(0);

		PolygonShape polygonShape = new PolygonShape();

		polygonShape.setAsBox(480, .01f);
		wallBody.createFixture(polygonShape, 1);
		polygonShape.dispose();

	}

	private void createWorld() {
		// Gravity has a leftward part of -1 besides the downward -9.8, which keeps slowing the
		// ball after its rightward impulse; the true argument lets idle bodies sleep.
		world = new World(new Vector2(-1, -9.8f), true);
		ball = new Ball(world);
	}

	public float accumulator = 0;

	/**
	 * Fixed-step physics: the frame delta is capped at 0.25 s so a long pause can't queue a huge
	 * number of steps, and any remainder below one step carries to the next frame. With a step of
	 * 0.02 and a delta of 0.05, two steps run and 0.01 stays in accumulator.
	 */
	private void doPhysicsStep(float deltaTime) {

		float frameTime = Math.min(deltaTime, 0.25f);
		accumulator += frameTime;
		while (accumulator >= TextureUtil.frameDuration) {
			world.step(TextureUtil.frameDuration, TextureUtil.sampleCount,
					TextureUtil.layerCount);
			accumulator -= TextureUtil.frameDuration;
		}
	}

	/**
	 * Blending is enabled for the shape colours. Layout in stage pixels: a grey backdrop, a
	 * two-pixel divider at x 782 to 784 before the button panel, brown ground up to y 260 and a
	 * dark strip to y 277, the height where bushes, car, robot and sprinter are drawn.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(stageCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("CFD8DD"));
		shapeRenderer.rect(0, 0, 960, 540);
		shapeRenderer.setColor(Color.valueOf("A5ADAF"));
		shapeRenderer.rect(782, 0, 1, 540);
		shapeRenderer.setColor(Color.valueOf("919699"));
		shapeRenderer.rect(783, 0, 1, 540);
		shapeRenderer.setColor(Color.valueOf("8d6e63"));
		shapeRenderer.rect(0, 0, 783, 260);
		shapeRenderer.setColor(Color.valueOf("333333"));
		shapeRenderer.rect(0, 260, 783, 17);
		shapeRenderer.end();
	}

	/**
	 * Builds a 960x50 group: a coloured bar raised 2 pixels, the title label, and a 960x16 image
	 * hung 14 pixels below the bar.
	 */
	private Group getHeaderBar(Color headerColor, Texture flipTexture,
							   Label.LabelStyle style, String title) {
		Group headerBarGroup = ViewHelper.createGroupWithSize(960, 50f);
		Actor blueImgActor = new Image(TextureUtil.createTexture(960, 50,
				headerColor, 1));
		headerBarGroup.addActor(blueImgActor);
		blueImgActor.setPosition(0, 2);

		Label headerLabel = new Label(title, style);
		headerLabel.setBounds(0, 0, 960, 50);
		Actor flipActor = ViewHelper.setLabelAlignmentAndAddImage(headerLabel,
				1, headerBarGroup, headerLabel, flipTexture);
		flipActor.setSize(960, 16);
		flipActor.setPosition(0, -14);
		headerBarGroup.addActor(flipActor);
		return headerBarGroup;

	}

	/**
	 * One parameter object serves both fonts, with only its size changed between them; each
	 * generator is disposed right after generating, while the generated fonts stay in use until
	 * dispose.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator openSansFont = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 16;
		bitmapFont16Bold = openSansFont.generateFont(parameter);
		ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont16Bold);
		bitmapFont16Bold.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear,
						Texture.TextureFilter.Linear);
		openSansFont.dispose();

		FreeTypeFontGenerator openSansFontRegular = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = openSansFontRegular.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("37474f"));
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		openSansFontRegular.dispose();
	}

	/**
	 * Every texture made here is added to loadedTextures so dispose can free it.
	 */
	private Texture loadTexture(String FILE_NAME) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(FILE_NAME));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * Returns all graph and line sprites to their create-time positions below the visible area, so
	 * each tween starts from the same place whichever demonstration ran before.
	 */
	private void reSetGraph() {
		ballGraph1.setPosition(140, -230);
		ballGraph2.setPosition(402, -230);

		verticalLine1Sprite.setPosition(183, -179);
		verticalLine2Sprite.setPosition(445, -179);
		carGraph1.setPosition(140, -230);
		carGraph2.setPosition(402, -230);
		robotGraph1.setPosition(140, -230);
		robotGraph2.setPosition(402, -230);
		sprinterGraph1.setPosition(140, -230);
		sprinterGraph2.setPosition(402, -230);
	}

	/**
	 * After 4 s the header is tweened up to y = 600, above the 540-pixel view.
	 */
	private void startHeaderTween(Group headerBarGroup) {
		Timeline mHeaderAnim = Timeline.createParallel();
		mHeaderAnim.delay(4.0f);

		ViewHelper.addTweenPairOnly(headerBarGroup, 1, .5f, 0, 600,
				mHeaderAnim);

		mHeaderAnim.start(tweenManager);
	}

	/**
	 * Moves left by delta x velocity x 70 pixels; the copy follows 960 to the right, and when the
	 * first sprite reaches -960 it jumps back to 0 so the pair loops. At velocity 1 and a 0.016 s
	 * frame this is 1.12 pixels.
	 */
	private void updateBlueLayer() {
		blueBushSprite.setX(blueBushSprite.getX() - Gdx.graphics.getDeltaTime()
				* (velocity * 70f));
		blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 277);
		if (blueBushSprite.getX() <= -960) {
			blueBushSprite.setX(0);
		}
	}

	/**
	 * Same loop at 90 per unit of velocity, so the green layer moves faster than the blue one; at
	 * velocity 1 and 0.016 s it moves 1.44 pixels.
	 */
	private void updateGreenLayer() {
		greenBushSprite.setX(greenBushSprite.getX()
				- Gdx.graphics.getDeltaTime() * (velocity * 90f));
		greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 277);
		if (greenBushSprite.getX() <= -960) {
			greenBushSprite.setX(0);
		}

	}

	/**
	 * Runs once per finished walk cycle, measured on unscaled robotAnimationTime, so each cycle
	 * lasts 1.38 s even when robotFactor is 0.5. robotX moves 62, 142, 222, 302, 384; reaching 302
	 * shows the battery and halves the frame rate, and the cycle after 384 stops walking and hides
	 * the battery. Any other x value falls through to 142.
	 */
	private void updateRobot() {
		if (robotAnimation.isAnimationFinished(robotAnimationTime)) {
			robotAnimationTime = 0;
			if (robotX == 384) {
				isWalkRobot = false;
				isShowBattery = false;
			} else if (robotX == 302) {
				robotX = 384;
			} else if (robotX == 222) {

				robotFactor = .5f;
				isShowBattery = true;
				robotX = 302;
			} else if (robotX == 142) {
				robotX = 222;
			} else {
				robotX = 142;
			}
		}
	}

	@Override
	public void render() {
		// --------------update------------------
		robotAnimationTime = robotAnimationTime + Gdx.graphics.getDeltaTime();

		// Bushes scroll before tweens and physics advance, all with the same frame delta.
		if (!isStop) {

			updateBlueLayer();
			updateGreenLayer();
		}

		tweenManager.update(Gdx.graphics.getDeltaTime());
		doPhysicsStep(Gdx.graphics.getDeltaTime());
		// --------------end update------------------
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// setToOrtho2D then replaces the projection with one in screen pixels, so batch drawing
		// uses pixel coordinates.
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				TextureUtil.screenWidth, TextureUtil.screenHeight);

		// ------------------------------------------bg --------------------------------------------------
		drawBg();

		// ------------------------------------------.bg --------------------------------------------------

		batch.begin();
		blueBushSprite.draw(batch);
		blueBushSprite2.draw(batch);
		greenBushSprite.draw(batch);
		greenBushSprite2.draw(batch);
		batch.end();

		// -----------------------------------------stage start------------------------------------------------------
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		// -----------------------------------------stage end--------------------------------------------------------

		// -----------------------------------------sprites start
		batch.begin();

		ballSprite.draw(batch);
		bitmapFont16Bold.draw(batch, "A rolling ball", 828, 378);
		carSprite.draw(batch);
		bitmapFont16Bold.draw(batch, "A moving car", 824, 209);
		sprinterSprite.draw(batch);
		bitmapFont16Bold.draw(batch, "A sprinting athlete", 810, 40);

		if (btnId == 1) {

			// Once the ball's rightward speed drops under 0.5 the body is deactivated and the ball
			// stays where it stopped.
			if (ballBody.getLinearVelocity().x < .5f) {
				ballBody.setActive(false);
			}
			// Converts world units to pixels via cellSize and subtracts half the 63-pixel size so
			// the sprite centres on the body; it rotates about its centre by the body angle in
			// degrees.
			batch.draw(ballRollSprite1, ballBody.getPosition().x
					* TextureUtil.cellSize - (BALL_RADIUS * .5f), ballBody.getPosition().y
					* TextureUtil.cellSize - (BALL_RADIUS * .5f), BALL_RADIUS * .5f, BALL_RADIUS * .5f,
					BALL_RADIUS, BALL_RADIUS, 1, 1, ballBody.getAngle()
							* MathUtils.radiansToDegrees);
			ballGraph1.draw(batch);
			ballGraph2.draw(batch);
			verticalLine1Sprite.draw(batch);
			verticalLine2Sprite.draw(batch);

		} else if (btnId == 2) {

			carMoveSprite.draw(batch);
			carGraph1.draw(batch);
			carGraph2.draw(batch);
			// Speed grows by 0.02 per rendered frame until 8 s, then drops to 0; at 60 frames per
			// second it reaches 0.2 + 60 x 0.02 = 1.4 after one second.
			if (TimeUtils.timeSinceMillis(startTime) > 8000) {
				velocity = 0;
			} else {
				velocity += .02f;
			}

			verticalLine1Sprite.draw(batch);
			verticalLine2Sprite.draw(batch);

		} else if (btnId == 3) {
			robotGraph1.draw(batch);
			robotGraph2.draw(batch);
			updateRobot();

			// Once walking ends the last frame stays in robotWalkSprite; the cast holds because
			// the frames come from createSprite.
			if (isWalkRobot) {
				robotWalkSprite = (Sprite) robotAnimation.getKeyFrame(
						robotAnimationTime * robotFactor, true);
			}
			batch.draw(robotWalkSprite, robotX, 277);
			if (isShowBattery) {
				batch.draw(batteryAnimation.getKeyFrame(robotAnimationTime,
						true), 490, 377);
			}

			verticalLine1Sprite.draw(batch);
			verticalLine2Sprite.draw(batch);
		} else if (btnId == 4) {

			sprinterGraph1.draw(batch);
			sprinterGraph2.draw(batch);
			// Duration uses the previous frame's speed: 1.2 gives 1 / 12 = 0.083 s per frame, 3
			// gives 0.033 s. At 0 the float division gives Infinity, so the frame index stays 0.
			sprinterAnimation.setFrameDuration(1f / (velocity * 10));
			count++;

			// Speed steps up every 100 frames: 1.2, 1.6, 2, then 3 from frame 300 on.
			if (count < 100) {
				velocity = 1.2f;
			} else if (count < 200) {
				velocity = 1.6f;
			} else if (count < 300) {
				velocity = 2;
			} else {
				velocity = 3;
			}
			if (TimeUtils.timeSinceMillis(startTime) > 8000) {
				velocity = 0;
			}

			batch.draw(sprinterAnimation.getKeyFrame(robotAnimationTime, true), 260, 277);
			verticalLine1Sprite.draw(batch);
			verticalLine2Sprite.draw(batch);
		}

		batch.end();

		// The flag is cleared first so only one capture runs per request; postRunnable takes the
		// screenshot on the render thread and stores it in cachedBitmap.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils
							.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void dispose() {
		// Releases everything create allocated, then empties loadedTextures so those textures
		// aren't disposed twice.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		world.dispose();
		spritesJson.dispose();
		bitmapFont16Bold.dispose();
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
