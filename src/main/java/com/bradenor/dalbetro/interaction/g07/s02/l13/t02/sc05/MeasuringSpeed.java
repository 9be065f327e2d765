/*
 * Runs a speed-measuring exercise on a 960x540 stage. The learner drags a ball within a strip at
 * the left edge and flings it through a zero-gravity Box2D world. A timer runs from when the ball
 * passes x=118 until it reaches x=786 or comes to rest. When the ball stops, updateBall intersects
 * its straight path from the launch point with the vertical lines x=116 and x=786, turns that
 * pixel distance into metres, divides it by the timed seconds, and fills and slides in a bottom
 * panel with the result. A contact between bodies tagged 1 and 2 marks a hit on the net wall, the
 * reset button clears all shared flags so the cycle can repeat, and touches reach the stage only
 * after the intro music completes.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t02.sc05;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class MeasuringSpeed extends ApplicationAdapter {

	// Tween Manager
	public final TweenManager tweenManager = new TweenManager();
	/**
	 * Upper bound, in stage pixels, for the ball's y while it is being dragged.
	 */
	public float		wallY = 448;

	// vectors
	public Vector2		ballPostion = new Vector2(0, 0);
	public Ball		ball;

	// Rect
	public Rectangle	scrennRectangle = new Rectangle(0, 0, 960, 540);

	// Debug
	public Box2DDebugRenderer	debugRenderer;

	public SpriteBatch			batch;

	public BitmapFont					bitmapFontRegular18, bitmapFontRegular22;

	public Stage				stage;

	public OrthographicCamera	camera;
	public World				world;

	public Sound				wallHitSound;
	public Music				introMusic;

	public ShapeRenderer		shapeRenderer;
	public Group						refreshBox;
	public BallActor						ballActor;
	public Body						ballBody;
	public Sprite						rightArrSprite;
	public Sprite						leftArrSprite;
	public Vector2						intersect1Point;
	public Vector2						intersect2Point;
	public float						travelDistance;
	/**
	 * Set by a qualifying fling and cleared once updateBall detects the stop; updateBall looks for
	 * a stop only while it is true.
	 */
	public boolean						isFling			= false;
	/**
	 * True when the stopped path crosses x=786, which decides whether drawLine ends the solid line
	 * at the second crossing or at the ball.
	 */
	public boolean						isItersect		= false;
	/**
	 * Set only by a contact between bodies tagged 1 and 2; it gates the arrows and the distance
	 * text in render.
	 */
	public boolean						isSuccess		= false;
	public long						startTime		= 0;
	/**
	 * timerStart and timerStop bracket the timed run; render refreshes the timer strings only
	 * while started and not stopped, so the last shown value is kept after the stop.
	 */
	public boolean						timerStart		= false;
	public boolean						timerStop		= false;
	public Texture						bgTexture;
	public Sprite						timerSprite;
	/**
	 * Whole seconds and hundredths of the running timer as two-digit text; calculateSpeed parses
	 * them back, so they must stay numeric.
	 */
	public String						travelTimeSec = "00";
	public String						travelTimePer100Sec = "00";
	/**
	 * US symbols keep the digits ASCII, so Integer.valueOf and Float.valueOf can parse the
	 * formatted text.
	 */
	public NumberFormat				decimalFormat	= new DecimalFormat("00", DecimalFormatSymbols.getInstance(Locale.US));
	public float						timeDuration;
	public float						speedOfBall;
	public OrthographicCamera			stageCamera;
	/**
	 * Rounds to two decimals, and the US decimal point lets Float.valueOf read the result back;
	 * values under 1 come out without a leading zero, e.g. 0.5 as .50, which still parses.
	 */
	public DecimalFormat	twoDecimalPlace	= new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

	/**
	 * Converts stage pixels to metres: a 670-pixel path between the two lines becomes 670 × 0.005
	 * = 3.35 m.
	 */
	public float						speedMultipliedFactor = 0.005F;
	public Sprite				ballShadowSprite;
	public boolean						isBallStop;
	/**
	 * Only half of this value is used, as a 19.5-pixel offset that centres the 39-pixel ballActor
	 * on the body position.
	 */
	public float						BALL_RADIUS			= 39;
	
	/**
	 * Every texture made through loadTexture is kept here so that dispose can free it.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// This camera is sized in Box2D units (pixels divided by cellSize); render replaces its
		// projection on the batch with a pixel-space one.
		camera = new OrthographicCamera(TextureUtil.screenWidth / TextureUtil.cellSize,
				TextureUtil.screenHeight / TextureUtil.cellSize);
		camera.position.set(
				TextureUtil.screenWidth * 0.5f / TextureUtil.cellSize,
				TextureUtil.screenHeight * 0.5f / TextureUtil.cellSize, 0);

		camera.update();
		// The stage and drawLine share this fixed 960x540 pixel camera, so stage actors, dotted
		// lines and intersection points all use one pixel space.
		stageCamera = new OrthographicCamera(960, 540);
		stageCamera.position.set(960 * .5f, 540 * .5f, 0);
		stageCamera.update();

		// register the tween accessors
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		batch = new SpriteBatch();

		stage = new Stage();
		stage.getViewport().setCamera(stageCamera);
		shapeRenderer = new ShapeRenderer();

		// Debug
		debugRenderer = new Box2DDebugRenderer();

		// Actors

		bgTexture = loadTexture("l13_t2_03_1");
		// The fonts must exist before the label styles below are built from them.
		loadFont();
		Texture ballTexture = loadTexture("l13_t2_03_2");
		Texture ballShadow = loadTexture("l13_t2_03_7");
		ballShadowSprite = new Sprite(ballShadow);
		ballShadowSprite.setOrigin(ballShadowSprite.getWidth() / 2, ballShadowSprite.getHeight() / 2);
		

		Texture net = loadTexture("l13_t2_03_8");
		Actor netActor = new Image(net);
		netActor.setPosition(940, 158);
		netActor.setTouchable(Touchable.disabled);

		intersect1Point = new Vector2(0, 0);
		intersect2Point = new Vector2(0, 0);

		leftArrSprite = new Sprite(loadTexture("l13_t1_02_a_7"));
		leftArrSprite.setOriginCenter();
		rightArrSprite = new Sprite(loadTexture("l13_t1_02_a_7"));
		rightArrSprite.setOriginCenter();
		rightArrSprite.flip(true, true);
		timerSprite = new Sprite(loadTexture("l13_t2_03_4"));
		timerSprite.setPosition(830, 446);

		wallHitSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_ball_hit_wall"));

		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t2_03"));

		// Physics Bodies
		createWorld();
		// These calls run after createWorld, which builds the world and the Ball helper they rely
		// on.
		createPhysicsBodyes();
		createContactListener();

		createNetWall();

		Texture resetTexDown = loadTexture("l13_t2_03_6");
		Texture resetTex = loadTexture("l13_t2_03_5");
		Button.ButtonStyle resetButtonStyle = new Button.ButtonStyle();
		resetButtonStyle.down = new SpriteDrawable(new Sprite(resetTexDown));
		resetButtonStyle.up = new SpriteDrawable(new Sprite(resetTex));

		Button resetButton = new Button(resetButtonStyle);
		resetButton.setPosition(896, 12);

		Label.LabelStyle square = new Label.LabelStyle(bitmapFontRegular22, bitmapFontRegular22.getColor());

		refreshBox = new Group();
		refreshBox.setSize(960, 75);

		Actor whiteBg = new Image(TextureUtil.createTexture(960, 75, Color.WHITE, 1f));

		refreshBox.addActor(whiteBg);
		refreshBox.addActor(resetButton);
		Texture missedText = loadTexture("l13_t2_03_3");
		final Actor didnotHit = new Image(missedText);
		refreshBox.addActor(didnotHit);
		// These children are found by name through refreshBox.findActor, which also searches
		// nested groups such as equationBox; renaming them breaks the lookups in updateBall and
		// the contact listener.
		didnotHit.setName("MISS");
		didnotHit.setPosition((960 * .5f), 37, Align.center);

		final Group equationBox = new Group();
		equationBox.setVisible(false);
		equationBox.setSize(700, 75);
		equationBox.setName("HIT");
		equationBox.setPosition((960 * .5f), 37, Align.center);

		refreshBox.addActor(equationBox);
		Actor rightSideText = new Image(loadTexture("l13_t2_03_11"));
		equationBox.addActor(rightSideText);
		rightSideText.setPosition(233, 37, Align.center);

		// The placeholder texts are replaced in updateBall once the ball stops.
		Actor QuantityDistance = new Label("12.45", square);
		equationBox.addActor(QuantityDistance);
		QuantityDistance.setName("DISTANCE");
		QuantityDistance.setPosition(437.5f, 53.57143f, Align.center);

		Actor line = new Image(TextureUtil.createTexture(62, 2, Color.valueOf("37474f"), 1f));
		equationBox.addActor(line);
		line.setPosition(432.09875f, equationBox.getHeight() * .5f, Align.center);

		Actor QuantityTime = new Label("12.45", square);
		equationBox.addActor(QuantityTime);
		QuantityTime.setName("TIME");
		QuantityTime.setPosition(437.5f, 22.727274f, Align.center);

		Actor Quantityspeed = new Label("= 12.45 m/s", square);
		equationBox.addActor(Quantityspeed);
		Quantityspeed.setName("SPEED");
		Quantityspeed.setPosition(538.46155f, 37, Align.center);

		// The panel starts below the screen; startTween brings it in and reset puts it back here.
		refreshBox.setPosition(0, -100);

		resetButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, so touchUp is delivered to this listener.
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Puts the ball back at x=55 px with a random y between 100 and 380 px, converted
				// to world units, stops it, and clears every measurement flag so the next fling
				// starts from the initial state.
				isFling = false;
				ballBody.setActive(true);
				ballBody.setTransform(new Vector2(55 / TextureUtil.cellSize, MathUtils.random(100 / TextureUtil.cellSize, 380
						/ TextureUtil.cellSize)), 0);
				ballBody.setLinearVelocity(0, 0);
				ballBody.setAngularVelocity(0);
				intersect1Point.x = 0;
				intersect1Point.y = 0;
				intersect2Point.x = 0;
				intersect2Point.y = 0;
				isItersect = false;
				isSuccess = false;
				startTime = 0;
				timerStart = false;
				timerStop = false;
				travelDistance = 0;
				speedOfBall = 0;
				isBallStop = false;
				timeDuration = 0;
				equationBox.setVisible(false);
				didnotHit.setVisible(true);
				refreshBox.setPosition(0, -100);
				// Dragging and flinging were disabled on fling and are enabled again here.
				ballActor.setTouchable(Touchable.enabled);
			}
		});
		ballActor = new BallActor(ballTexture);
		ballActor.setSize(39, 39);
		float ballOriginX = ballActor.getWidth() / 2;
		ViewHelper.setActorOriginFromHeight(ballActor, 2, ballActor, ballOriginX);
		ballActor.addListener(new ActorGestureListener());
		ballActor.addListener(new ActorGestureListener() {

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				// Moves the body rather than the actor, since updateBall sets the actor from the
				// body every frame. The move applies only while the new corner stays within
				// 0<y<wallY and 0<x<74, which keeps the ball left of the x>=118 timer trigger; the
				// +19 turns the corner back into a centre before scaling to world units.
				if (ballActor.getY() + deltaY > 0) {
					if (ballActor.getY() + deltaY < wallY && ballActor.getX() + deltaX > 0 && ballActor.getX() + deltaX < 74) {
						ballBody.setTransform((ballActor.getX() + deltaX + 19) / TextureUtil.cellSize,
								(ballActor.getY() + deltaY + 19) / TextureUtil.cellSize, 0);
					}
				}
			};

			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);

			}

			@Override
			public void tap(InputEvent event, float x, float y, int count, int button) {
				super.tap(event, x, y, count, button);

			}

			@Override
			public void fling(InputEvent event, float x, float y, int button) {

				System.out.println(x + " :: " + y);
				// x and y are the fling velocities, and only a mainly rightward fling counts:
				// faster than 50 to the right, or faster than 40 to the right with more than 50
				// vertically.
				if (x > 50 || ((y > 50 || y < -50) && x > 40)) {
					float mulX = 0.015f;
					float mulY = 0.009f;
					// Example: a fling of (800, 100) gives a linear impulse of (12, 0.9) and an
					// angular impulse of -0.24.
					ballBody.applyLinearImpulse(x * mulX, y * mulY, ballBody.getWorldCenter().x,
							ballBody.getWorldCenter().y, true);
					ballBody.applyAngularImpulse(-x * 0.0003f, true);
					isFling = true;
					// The shadow marks the launch point; updateBall and drawLine measure the path
					// from its centre.
					ballShadowSprite.setPosition(ballBody.getPosition().x * TextureUtil.cellSize - (BALL_RADIUS * .5f) , ballBody.getPosition().y * TextureUtil.cellSize - (BALL_RADIUS * .5f));
					// The ball cannot be dragged again until reset.
					ballActor.setTouchable(Touchable.disabled);
				}
			}

		});
		Label.LabelStyle headingStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headerBar = getHeaderBar(Color.valueOf("00695B"), loadTexture("t_01_06"), headingStyle, "Measuring Speed");
		headerBar.setPosition(0, 490);

		stage.addActor(ballActor);
		stage.addActor(headerBar);
		stage.addActor(netActor);
		stage.addActor(refreshBox);

		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l13_sc_t2_03");
		// Input is enabled only when the intro music finishes, so nothing can be touched before
		// then.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});

		// When the screen is destroyed, the music is stopped and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	private void calculateSpeed() {
		// Rebuilds the time from the displayed strings, so the speed matches the timer the learner
		// saw: "02" and "34" give 2 + 0.34 = 2.34 s, and 3.35 m / 2.34 s rounds to 1.43 m/s.
		timeDuration = Float.valueOf(twoDecimalPlace.format(Float.valueOf(travelTimeSec) + (Float.valueOf(travelTimePer100Sec) * 0.01F)));
		speedOfBall = travelDistance / timeDuration;
		// If the rounded speed text can't be parsed back as a float, 0.1 is used instead.
		try {
			speedOfBall = Float.valueOf(twoDecimalPlace.format(speedOfBall));
		} catch (Exception e) {
			speedOfBall = 0.1f;
		}

	}

	/**
	 * Builds the 960x50 coloured title bar with its centred label and a 16-pixel strip drawn 14
	 * pixels below it.
	 */
	private Group getHeaderBar(Color color, Texture bg, Label.LabelStyle labelStyle, String title) {
		Group headerContainer = ViewHelper.createGroupWithSize(960, 50);

		Actor headerForegound = new Image(TextureUtil.createTexture(960, 50, color, 1f));
		headerContainer.addActor(headerForegound);
		headerForegound.setPosition(0, 2);

		Label headerLabel = new Label(title, labelStyle);
		headerLabel.setBounds(0, 0, 960, 50);
		Actor topbg = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, Align.center, headerContainer, headerLabel, bg);
		topbg.setSize(960, 16);
		topbg.setPosition(0, -14);
		headerContainer.addActor(topbg);
		return headerContainer;
	}

	@Override
	public void render() {

		// Order matters here: tweens, then one fixed 1/60 s physics step, then updateBall, which
		// reads the stepped body and may stop the timer before the timer text is refreshed.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		// step the physics simulation forward at a rate of 60hz
		world.step(1f / 60f, 8, 3);
		updateBall();

		if (timerStart && !timerStop) {
			getTimeDuration();
		}

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		// The batch draws in screen pixels; this overwrites the camera projection that was just
		// copied in.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, TextureUtil.screenWidth, TextureUtil.screenHeight);
		batch.begin();

		batch.draw(bgTexture, 0, 0);
		// The shadow stays hidden until the ball has stopped, and then it marks where the ball was
		// launched.
		if (isBallStop) {
			ballShadowSprite.draw(batch);
		}
		timerSprite.draw(batch);
		// Shows the timer as seconds.hundredths, e.g. 02.34.
		bitmapFontRegular18.draw(batch, ViewHelper.newBuilderWithString("")
				.append(travelTimeSec).append(".")
				.append(travelTimePer100Sec).toString(), 847, 470);
		bitmapFontRegular18.draw(batch, " s", 896, 471);
		if (isSuccess) {
			leftArrSprite.draw(batch);
			rightArrSprite.draw(batch);
			// The distance text sits 40 px above the midpoint of the two crossings' heights.
			bitmapFontRegular18.draw(batch,
					ViewHelper.appendFloatString(ViewHelper.newBuilderWithString(""), travelDistance, " m"),
					430, (intersect1Point.y + intersect2Point.y) / 2 + 40);
		}
		batch.end();

		// The lines use ShapeRenderer with its own begin and end, so they are drawn after the
		// batch has ended.
		if (isBallStop) {
			drawLine();
		}

		// The stage is drawn before it acts, so actors show the state from the previous act.
		stage.draw();
		stage.act();
	}

	private void startTween() {
		// refreshBox's tween is handed to the shared tweenManager, which render advances each
		// frame.
		Timeline timeLine = Timeline.createParallel();
		ViewHelper.addTweenPairOnly(refreshBox, 1, 0.5f, 0, 0, timeLine);
		timeLine.start(tweenManager);
	}

	private void getTimeDuration() {
		// Example: 2345 ms elapsed gives 2345/1000 = 2, shown as "02", and 234 - 200 = 34, shown
		// as "34"; integer division drops the remainder, so the hundredths stay within 0..99.
		long elapsed = TimeUtils.timeSinceMillis(startTime);
		travelTimeSec = decimalFormat.format(elapsed / 1000);
		travelTimePer100Sec = decimalFormat.format((elapsed / 10) - Integer.valueOf(travelTimeSec)
				* 100);
	}

	private void drawLine() {
		// Blending is enabled so that the colour's alpha is honoured.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(stageCamera.combined);

		shapeRenderer.setColor(Color.WHITE);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Point);

		// Dotted lead-in from the launch point to the first crossing at x=116.
		drawDottedLine(shapeRenderer, 5, ballShadowSprite.getX() + ballShadowSprite.getOriginX(),
				ballShadowSprite.getY() + ballShadowSprite.getOriginY(), intersect1Point.x, intersect1Point.y);

		// When the path crosses x=786, a dotted line continues from there to the ball's centre.
		if (isItersect)
			drawDottedLine(shapeRenderer, 5, intersect2Point.x, intersect2Point.y, ballPostion.x + BALL_RADIUS * .5f, ballPostion.y + BALL_RADIUS * .5f
					);

		shapeRenderer.end();

		// Solid measured segment: from crossing to crossing, or to the ball centre when there is
		// no second crossing.
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.WHITE);
		// Draw the solution lines

		if (isItersect)
			shapeRenderer.rectLine(intersect1Point.x, intersect1Point.y,
					intersect2Point.x, intersect2Point.y, 2);
		else
			shapeRenderer.rectLine(intersect1Point.x, intersect1Point.y,
					ballPostion.x + BALL_RADIUS * .5f, ballPostion.y + BALL_RADIUS * .5f, 2);

		if (isSuccess)
			shapeRenderer.rectLine(intersect1Point.x + 4, intersect1Point.y + 20,
					intersect2Point.x - 4, intersect2Point.y + 20, 3);

		shapeRenderer.end();
	}

	/**
	 * Returns the direction from the first point to the second in degrees within [0, 360); for
	 * example dx=10, dy=-10 gives -45, which is mapped to 315.
	 */
	public float getAngle(Vector2 intersect1Point, Vector2 intersect2Point) {
		float angle = (float) Math.toDegrees(Math.atan2(intersect2Point.y - intersect1Point.y,
				intersect2Point.x - intersect1Point.x));

		if (angle < 0) {
			angle += 360;
		}

		return angle;
	}

	// draws a point every "pattern" pixels along the segment between the two given points
	private void drawDottedLine(ShapeRenderer sr, int pattern, float x1, float y1, float x2, float y2) {
		// c starts as the whole start-to-end vector, and each pass clamps it to the remaining
		// length, so points are placed from the end back towards the start. A length of 12 with
		// pattern 5 puts points at 12, 7 and 2 px from the start; a zero-length segment draws
		// nothing.
		Vector2 start = new Vector2(x1, y1);
		Vector2 end = new Vector2(x2, y2);
		Vector2 c = end.cpy().sub(start);

		float length = c.len();
		for (int step = 0; step < length; step += pattern) {
			float remaining = length - step;
			c.clamp(remaining, remaining);
			sr.point(c.x + start.x, c.y + start.y, 0);
		}
	}

	private void updateBall() {
		// The body position is in world units; multiplying by cellSize and subtracting 19.5 gives
		// the corner of the 39-pixel actor.
		ballPostion.x = ((ballBody.getPosition().x * TextureUtil.cellSize) - (BALL_RADIUS * .5f));
		ballPostion.y = (ballBody.getPosition().y * TextureUtil.cellSize) - (BALL_RADIUS * .5f);
		ballActor.setPosition(ballPostion.x, ballPostion.y);

		// After a fling, the ball counts as stopped when its speed drops below 0.25 or its corner
		// leaves the 960x540 screen. A hit on the net zeroes its velocity in beginContact during
		// the same step, so the stop is caught in that frame.
		if (isFling)
			if (ballBody.getLinearVelocity().len() < 0.25f || !scrennRectangle.contains(ballPostion)) {
				ballBody.setAngularVelocity(0);
				ballBody.setLinearVelocity(0, 0);
				// The path from the launch centre to the current centre is intersected with the
				// full-height line x=116, and the result is written into intersect1Point.
				Intersector.intersectSegments(ballShadowSprite.getX() + ballShadowSprite.getOriginX(),
						ballShadowSprite.getY() + ballShadowSprite.getOriginY(),
						ballPostion.x + BALL_RADIUS * .5f, ballPostion.y + BALL_RADIUS * .5f,
						116, 540, 116, 0,
						intersect1Point);

				// The second crossing is with x=786, and its result sets isItersect.
				isItersect = Intersector.intersectSegments(ballShadowSprite.getX() + ballShadowSprite.getOriginX(),
						ballShadowSprite.getY() + ballShadowSprite.getOriginY(),
						ballPostion.x + BALL_RADIUS * .5f, ballPostion.y + BALL_RADIUS * .5f,
						786, 0, 786, 540,
						intersect2Point);
				isFling = false;
				isBallStop = true;
				// The arrow sprites sit 12 px above each crossing, and both are rotated to the
				// path's direction.
				leftArrSprite.setPosition(intersect1Point.x, intersect1Point.y + 12);
				rightArrSprite.setPosition(intersect2Point.x - 10, intersect2Point.y + 12);
				rightArrSprite.setRotation(getAngle(intersect1Point, intersect2Point));
				leftArrSprite.setRotation(getAngle(intersect1Point, intersect2Point));
				// Stopping the timer freezes the displayed strings that calculateSpeed reads.
				// getTravelDistance must run before calculateSpeed because the speed divides by
				// nothing else than its result over the time.
				timerStop = true;
				getTravelDistance();
				calculateSpeed();

				((Label) refreshBox.findActor("DISTANCE")).setText(ViewHelper.newBuilderWithString("")
						.append(travelDistance).toString());
				((Label) refreshBox.findActor("TIME")).setText(ViewHelper.newBuilderWithString("")
						.append(timeDuration).toString());
				((Label) refreshBox.findActor("SPEED")).setText(ViewHelper.newBuilderWithString("= ")
						.append(speedOfBall).append(" m/s").toString());
				startTween();
			}

		// The timer starts once, when the ball corner reaches x=118, past the first measuring
		// line; it stops on its own at x=786 even if the ball keeps moving.
		if (!timerStart && ballPostion.x >= 118) {
			timerStart = true;
			startTime = System.currentTimeMillis();
		}
		if (!timerStop && ballPostion.x >= 786) {
			timerStop = true;
		}
		// Clearing the shared flag before posting means one screenshot is captured per request;
		// postRunnable defers the capture to the start of the next frame.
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
	 * Creates the ball body through Ball at x=55 and a random y in 100..380; ball must already
	 * exist from createWorld.
	 */
	private void createPhysicsBodyes() {
		// Ball Physic
		ballBody = ball.createStrikerPhysicBody(new Vector2(55, MathUtils
				.random(100, 380)),
				new Vector2(0, 0), 1);
	}

	private void createNetWall() {
		// A static, very thin wall (half-width 0.0005, half-height 1.8 world units) at pixel (940,
		// 246), tagged 2 so the contact listener can recognise it.
		BodyDef bodyDef = new BodyDef();
		bodyDef.active = true;
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(new Vector2(940 / TextureUtil.cellSize, 246 / TextureUtil.cellSize));
		Body wall2Body = world.createBody(bodyDef);
		wall2Body.setUserData(2);
		PolygonShape poly = new PolygonShape();
		poly.setAsBox(0.0005f, 1.8f);
		wall2Body.createFixture(poly, 0);
		// The shape is needed only to create the fixture, so it is disposed right after.
		poly.dispose();

	}

	private void createContactListener() {
		world.setContactListener(new ContactListener() {

			@Override
			public void beginContact(Contact contact) {
				Fixture fixtureA = contact.getFixtureA();
				Fixture fixtureB = contact.getFixtureB();

				// Box2D gives no fixed order for the two fixtures in a contact, so both pairings
				// of tags 1 and 2 are checked.
				if ((fixtureA.getBody().getUserData().equals(1) && fixtureB.getBody().getUserData().equals(2))
						|| (fixtureB.getBody().getUserData().equals(1) && fixtureA.getBody().getUserData().equals(2))) {
					// Zeroing the velocity here lets updateBall detect the stop in the same frame.
					ballBody.setLinearVelocity(0, 0);
					ballBody.setAngularVelocity(0);
					isSuccess = true;
					refreshBox.findActor("MISS").setVisible(false);
					refreshBox.findActor("HIT").setVisible(true);
					ResourceUtil.playSound(wallHitSound, "cbse_g07_s02_l13_ball_hit_wall", 0f);
				}
			}

			@Override
			public void endContact(Contact contact) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse arg1) {
			}

			@Override
			public void preSolve(Contact contact, Manifold arg1) {
			}

		});
	}

	private void createWorld() {
		// Gravity
		Vector2 gravity = new Vector2(0f, 0f);
		// With zero gravity the ball moves only by the impulses applied on fling; the second
		// argument lets resting bodies sleep.
		world = new World(gravity, true);
		ball = new Ball(world);
	}

	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// One generator makes both sizes by reusing param, and it is disposed once both fonts are
		// generated.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		param.size = 18;
		bitmapFontRegular18 = generator.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		param.size = 22;
		bitmapFontRegular22 = generator.generateFont(param);
		bitmapFontRegular22.setColor(Color.valueOf("37474f"));
		bitmapFontRegular22.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		generator.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Draws its texture at native size at the actor position, ignoring size, scale and rotation;
	 * the empty act means no actions run on it.
	 */
	class BallActor extends Actor {

		public Texture texture;

		public BallActor(Texture texture) {
			this.texture = texture;
		}

		@Override
		public void act(float delta) {

		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			batch.draw(texture, getX(), getY());
		}
	}

	private Texture loadTexture(String file) {
		// Each texture gets linear filtering and is recorded for dispose.
		Texture texture = new Texture(ResourceUtil.getTextureFile(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	public void getTravelDistance() {
		// Takes the Euclidean pixel distance between the two crossings, scales it to metres and
		// rounds it to two decimals; for example (116, 200) to (786, 200) is 670 px, which becomes
		// 3.35 m.
		travelDistance = Float.valueOf(twoDecimalPlace.format(Math.sqrt(Math.pow(intersect2Point.y - intersect1Point.y, 2)
				+ Math.pow(intersect2Point.x - intersect1Point.x, 2))
				* speedMultipliedFactor));

	}

	@Override
	public void dispose() {
		// Frees everything created in create, including every texture recorded by loadTexture.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		debugRenderer.dispose();
		world.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular22.dispose();
		wallHitSound.dispose();
		introMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
