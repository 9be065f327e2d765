/*
 * Runs a libGDX screen in which seeds drop into two tumblers under Box2D physics, and the user
 * taps a tumbler to hear narration about it. create loads textures and label groups, derives all
 * positions from the texture sizes, builds the physics world and starts a tween timeline. That
 * timeline turns the grains dynamic in two waves, shows the prompt and finally sets btnEnble. Each
 * render steps the world once and changes the collision filter and gravity scale of any grain that
 * first enters a tumbler's region, using the shared counters count and count1 to pick the filter.
 * It then draws in physics units, draws the Stage and advances the tweens. Once btnEnble is set,
 * touchDown records which tumbler was hit and touchUp plays that tumbler's narration and swaps the
 * visible label group, at most once per tumbler.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t02.sc08;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.HashMap;
import java.util.Map;

/**
 * Serves as both the application listener and its own input processor; create registers this
 * object with Gdx.input, so taps reach touchDown and touchUp directly.
 */
public class GdxScreen implements ApplicationListener, InputProcessor {
	/**
	 * World-space camera of w by h physics units; the sprite batch is switched to its matrix each
	 * frame, and resetPosition unprojects through it.
	 */
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public long id;
	public int w, h;
	public World world;
	public Body upperPlate, plateSurface, lowerPlate;
	public Box2DDebugRenderer debugRenderer;
	/**
	 * WORLD_TO_BOX and BOX_WORLD_TO are reciprocal scale factors (0.01 and 100), so multiplying by
	 * one undoes the other.
	 */
	public static final float WORLD_TO_BOX = 0.01f;
	public static final float BOX_WORLD_TO = 100f;
	/**
	 * One fixed physics step of 1/60 s is taken per render call, whatever the real frame time is.
	 */
	public static final float BOX_STEP = 1 / 60f;
	public static final int BOX_VELOCITY_ITERATIONS = 8;
	public static final int BOX_POSITION_ITERATIONS = 3;

	/**
	 * Stage-space camera of 1024 by 552 pixels, handed to ViewHelper when the sprite batch is
	 * created.
	 */
	public OrthographicCamera camera1;
	public Color bgColor;
	public float bgWidth, bgHeight;
	public TextureRegion grainTextReg;
	public TextureRegion glassTextReg;
	public float grainWidth, grainHeight;
	public float glassWidth, glassHeight;
	public TextureRegion glassBottomTextReg;
	public float glassBottomWidth, glassBottomHeight;
	public TextureRegion grayPanel;
	/**
	 * Maps each grain body to whether render has already handled it on entering a tumbler region;
	 * the flag flips to true once, so filter swaps and counter increments happen only once per
	 * grain.
	 */
	public HashMap<Body, Boolean> grainsLeft = new HashMap<Body, Boolean>();
	public HashMap<Body, Boolean> grainsRight = new HashMap<Body, Boolean>();
	public boolean inside = false;
	/**
	 * Set by the query callbacks to the first body whose fixture contains testPoint.
	 */
	public Body hitBody = null;
	public Stage stage;
	public Body glassLeft, glassRight, surface, surface1, surface2, surface3,
			surface4, surface5;
	public float xLeftGlass, xRightGlass;
	public Body groundBody = null;
	/**
	 * Divisor from texture pixels to physics units, and multiplier from physics x to stage pixels
	 * for the touch bounds; a region 200 pixels wide becomes 20 units.
	 */
	public int objSizeRatio = 10;
	public float midPanelWidth;
	public float midPanelHeight;

	/**
	 * leftGlassX1, leftGlassX2 and leftGlassY bound, in physics units, the region where render
	 * reassigns a grain; touchLeftX1 and touchLeftX2 are the same tumbler's horizontal tap bounds
	 * in stage pixels.
	 */
	public float leftGlassX1, leftGlassX2, leftGlassY, touchLeftX1,
			touchLeftX2;

	public float rightGlassX1, rightGlassX2, rightGlassY, touchRightX1,
			touchRightX2;

	/**
	 * Stage-pixel y, in the y-down coordinates of touch input, below which a tap counts as hitting
	 * a tumbler.
	 */
	public float touchY;
	public float yPlate1, yPlate2;
	public float plateWidth, plateHeight;
	/**
	 * btnEnble gates all touch handling; leftAudio and rightAudio mark a tap on a tumbler, and
	 * leftAudioT and rightAudioT mark that its narration has already started.
	 */
	public boolean btnEnble, rightAudio, leftAudio, rightAudioT, leftAudioT;
	/**
	 * Number of grains that have been reassigned so far; each new value selects the band of filter
	 * settings for the next grain. count is also advanced by the contact listener, and count1 is
	 * shared by both render loops.
	 */
	public int count, count1;
	/**
	 * Read only by the conditions inside callback1.
	 */
	public boolean rightGlassPlateFlag = true, leftGlassPlateFlag = true;
	public TextureRegion ostLabel, ostLabel1, ostLabel2;
	public TweenCallback fallingLeftGrainCallback;
	public TweenCallback fallingRightGrainCallback;
	public TweenCallback visibleOST;
	public TweenCallback btnEnbleCheck;
	public TweenManager tweenManager;
	public Music mMusic;
	public int soundIndex = 0;
	/**
	 * Id of the last click playback, kept so the next click can stop it first; it stays null until
	 * the first click.
	 */
	public Long soundId;
	public Sound sound;
	public float xMidPanel;
	/**
	 * Pixel sizes for the generated label textures; create later overwrites ostLbWidth and
	 * ostLbHeight with the texture size divided by objSizeRatio.
	 */
	public int ostLbWidth = 400;
	public int ostLbHeight = 60;
	public int ostLbRadius = 12;
	public int ostLbWidth1 = 205;
	public int ostLbHeight1 = 60;
	/**
	 * arrowPos is computed at field initialisation from ostLbHeight1, which is declared earlier,
	 * so it is 60 / 2 = 30.
	 */
	public int ostLbRadius1 = 12, arrowW = 10, arrowH = 20, arrowPos = ostLbHeight1 / 2;
	public float grayPanelH;
	public Group ostGroup1, ostGroup2, ostGroup3;
	/**
	 * Height of the floor strip in physics units; create recomputes it from h before anything is
	 * positioned.
	 */
	public float glassSurfaceY = 3f;
	/**
	 * Point tested by both query callbacks; it must be set before a query runs, because the
	 * callbacks read it rather than receiving it.
	 */
	public Vector3 testPoint = new Vector3();
	public float upperPlateX1, upperPlateX2, upperPlateY1, upperPlateY2;
	private Skin skin;

	/**
	 * Stopping the previous instance by id keeps rapid taps from stacking click sounds; on the
	 * first call soundId is null, so nothing is stopped.
	 */
	public void clickSound() {
		if (soundId != null) {
			sound.stop(soundId);
		}
		soundId = sound.play(ResourceUtil.streamVolume);
	}

	/**
	 * The order of steps matters here: glass positions come from the texture sizes, touch bounds
	 * from the glass positions, and label placement from the touch bounds. createPhysicsEnvi reads
	 * all of these, and the tween manager and accessor must exist before callTweenManager starts
	 * the timeline.
	 */
	@Override
	public void create() {
		Pixmap grayPixmap = createGrayPanel(10);
		grayPanel = new TextureRegion(new Texture(grayPixmap));
		// The texture has already been built from the pixmap, so the pixmap is no longer needed.
		grayPixmap.dispose();
		bgColor = Color.valueOf("14A6D5");
		ostGroup1 = new Group();
		ostGroup2 = new Group();
		ostGroup3 = new Group();
		// These callbacks fire from tweenManager.update inside render, so they run on the render
		// thread between physics steps.
		fallingLeftGrainCallback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				fallingLeftGrain();

			}
		};
		fallingRightGrainCallback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				fallingRightGrain();

			}
		};
		visibleOST = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				ostGroup1.setVisible(true);
				startSound("cbse_g08_s02_l01_t02_sc08_aud4");

			}
		};
		// Touch handling stays inactive until this last callback in the timeline fires.
		btnEnbleCheck = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				btnEnble = true;

			}
		};
		// The local h shadows the field, so the field is assigned explicitly on the next line.
		w = 102;
		int h = 55;
		this.h = h;
		// With h = 55 this gives 2.75 units, which is also the height of the gray floor strip and
		// the base the glasses stand on.
		glassSurfaceY = Math.abs(h * 0.05f);
		grayPanelH = glassSurfaceY;
		bgWidth = w;

		// w / 2 and h / 2 are integer divisions, so the camera centre is (51, 27) rather than (51,
		// 27.5).
		camera = new OrthographicCamera(w, h);
		camera.position.set(w / 2, h / 2, 0);
		camera.update();
		// Stage space of 1024 by 552 pixels; touchDown rescales raw screen coordinates into this
		// same space.
		int stageWidth = 1024;
		int stageHeight = 552;
		camera1 = new OrthographicCamera(stageWidth, stageHeight);
		camera1.setToOrtho(false, stageWidth, stageHeight);
		camera1.update();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), camera1);

		grainTextReg = new TextureRegion(new Texture(
				ResourceUtil.getPngFileHandle("t2_07_img_07")));
		// The pixel size and objSizeRatio are both ints, so the division truncates before becoming
		// float: a 57-pixel region gives 5 units, not 5.7.
		grainWidth = (grainTextReg.getRegionWidth()) / objSizeRatio;
		grainHeight = (grainTextReg.getRegionHeight()) / objSizeRatio;

		glassTextReg = new TextureRegion(new Texture(
				ResourceUtil.getPngFileHandle("t2_07_img_05")));
		glassWidth = (glassTextReg.getRegionWidth()) / objSizeRatio;
		glassHeight = (glassTextReg.getRegionHeight()) / objSizeRatio;

		glassBottomTextReg = new TextureRegion(new Texture(
				ResourceUtil.getPngFileHandle("t2_07_img_03")));
		glassBottomWidth = (glassBottomTextReg.getRegionWidth())
				/ objSizeRatio;
		glassBottomHeight = (glassBottomTextReg.getRegionHeight())
				/ objSizeRatio;

		// The left glass spans centre minus 1.5 widths to centre minus 0.5 widths, and the right
		// glass starts at centre plus 0.5 widths, leaving a gap of one glass width; with
		// glassWidth 20 they start at 21 and 61.
		xLeftGlass = (w * .5f)
				- Math.abs((glassWidth / 2f) + (glassWidth / 1f));
		xRightGlass = (w * .5f) + (Math.abs(glassWidth / 2f));

		// Both plates are placed 5 units plus 5 percent of plateWidth below and above the vertical
		// centre of 27.5.
		yPlate1 = (h * .5f) - 5f - plateWidth * 0.05f;
		yPlate2 = (h) * .5f + 5f + (plateWidth) * 0.05f;

		// The region for reassigning grains covers only the first 80 percent of each glass's
		// width, measured from its left edge.
		leftGlassX1 = xLeftGlass;
		leftGlassX2 = xLeftGlass + glassWidth * 0.8f;

		rightGlassX1 = xRightGlass;
		rightGlassX2 = xRightGlass + glassWidth * 0.8f;

		// Physics x times 10 gives stage pixels, so a glass at x = 21 with width 20 is tappable
		// from 210 to 410.
		touchLeftX1 = objSizeRatio * xLeftGlass;
		touchLeftX2 = objSizeRatio * (xLeftGlass + glassWidth);

		touchRightX1 = objSizeRatio * xRightGlass;
		touchRightX2 = objSizeRatio * (xRightGlass + glassWidth);

		// The glass top in stage pixels is flipped into y-down coordinates: glassHeight 30 gives
		// 300, then 552 - 300 = 252, so taps with screenY above 252 (lower on screen) count.
		touchY = objSizeRatio * glassHeight;
		touchY = stageHeight - touchY;

		// Region tops are measured from 1.0 unit above the ground: 70 percent of the glass height
		// on the left and 74 percent on the right.
		leftGlassY = 1.0f + glassHeight * 0.7f;
		rightGlassPlateY = 1.0f + glassHeight;
		rightGlassY = 1.0f + glassHeight * 0.74f;

		// The label backgrounds are generated at runtime; linear filtering keeps them smooth when
		// the stage scales them.
		ostLabel = new TextureRegion(
				ResourceUtil.createCircleTexture(Color.WHITE,
						ostLbWidth, ostLbHeight, ostLbRadius));
		ostLabel.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		ostLabel1 = new TextureRegion(ResourceUtil.createTriangleTexture(
				Color.WHITE, ostLbWidth1, ostLbHeight1,
				ostLbRadius1, arrowW, arrowH, arrowPos));
		ostLabel1.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		ostLabel2 = new TextureRegion(ResourceUtil.createTriangleTexture(
				Color.WHITE, ostLbWidth1, ostLbHeight1,
				ostLbRadius1, arrowW, arrowH, arrowPos));
		ostLabel2.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		ostLbWidth = (ostLabel.getRegionWidth()) / objSizeRatio;
		ostLbHeight = (ostLabel.getRegionHeight()) / objSizeRatio;
		// ostLabel1 and ostLabel2 come from identical textures, and flipping ostLabel1
		// horizontally makes the two arrow bubbles mirror each other.
		ostLabel1.flip(true, false);
		Image top = new Image(ostLabel);
		Image midtxt = new Image(ostLabel1);
		Image bottomTxt = new Image(ostLabel2);
		
		
		skin = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l01_sc28skin"));
		BitmapFont font = skin.get("default-font", BitmapFont.class);
		// The font texture uses linear filtering so that scaled text is not blocky.
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		Label topLbl = new Label("Tap the tumbler with the healthy seeds." ,skin,"default");
		Label midLbl = new Label("Damaged seeds float",skin,"default" );
		Label bottomLbl = new Label("Healthy seeds sink",skin,"default");

		ostGroup1.addActor(top);
		ostGroup1.addActor(topLbl);
		// Centres the text inside its background image, in the group's local coordinates.
		topLbl.setY((top.getHeight() / 2f) - (topLbl.getHeight() / 2f));
		topLbl.setX((top.getWidth() / 2f) - (topLbl.getWidth() / 2f));
		// The prompt group is centred horizontally on the stage and placed 50 pixels above the
		// glass top (glass height times 10).
		ostGroup1.setX((stageWidth * .5f) - (top.getWidth() * .5f));
		ostGroup1.setY((glassHeight * objSizeRatio) + 50f);
		ostGroup1.setVisible(false);

		ostGroup2.addActor(midtxt);
		ostGroup2.addActor(midLbl);
		midLbl.setY((midtxt.getHeight() / 2f) - (midLbl.getHeight() / 2f));
		// arrowW / 2 is integer 5; the text is shifted left by that much, presumably to centre it
		// in the bubble body rather than across the arrow.
		midLbl.setX((midtxt.getWidth() / 2f) - ((midLbl.getWidth() / 2f)+arrowW/2));
		// The left group sits 10 pixels to the left of the left tumbler's tap bound, and the right
		// group 6 pixels past the right tumbler's bound.
		ostGroup2
				.setX((touchLeftX1) - (midtxt.getWidth() + 10f));
		ostGroup2.setY(stageHeight * .3f);

		ostGroup3.addActor(bottomTxt);
		ostGroup3.addActor(bottomLbl);
		bottomLbl
				.setY((bottomTxt.getHeight() / 2f) - (bottomLbl.getHeight() / 2f));
		bottomLbl.setX(ViewHelper.actorWidthOffset(bottomTxt, 2f, arrowW/2)
				- (bottomLbl.getWidth() / 2f));
		ostGroup3
				.setX((touchRightX2) + 6f);
		ostGroup3.setY(stageHeight * .3f);
		ostGroup3.setVisible(false);

		ostGroup2.setVisible(false);

		// All three groups start hidden; visibleOST and touchUp reveal them.
		stage.addActor(ostGroup1);
		stage.addActor(ostGroup2);
		stage.addActor(ostGroup3);
		createPhysicsEnvi();

		tweenManager = new TweenManager();
		// Tween accessors are registered globally per class, so this must happen before any Body
		// tween is started.
		Tween.registerAccessor(Body.class, new BodyAccessor());
		callTweenManager();
		// Narration starts at once, while the timeline is still in its first 6-second wait.
		startSound("cbse_g08_s02_l01_t02_sc08_aud3");

		// The click sound must exist before btnEnble can become true, because clickSound uses it
		// without a null check.
		sound = Gdx.audio.newSound(Gdx.files.internal("sfx/btn_click.ogg"));
		Gdx.input.setInputProcessor(this);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Creates a static upper plate centred horizontally at yPlate2, using the five-point shape;
	 * fixed rotation keeps it level if the query callback later makes it dynamic.
	 */
	public void createPlate1() {
		// The outline runs from an apex at the body origin up to a top edge 17 units wide at y =
		// 4.
		Vector2[] point = new Vector2[5];
		point[0] = new Vector2(0, 0);
		point[1] = new Vector2(-8.5f, 2);
		point[2] = new Vector2(-8.5f, 4);
		point[3] = new Vector2(8.5f, 4);
		point[4] = new Vector2(8.5f, 2);
		PolygonShape shape = new PolygonShape();
		shape.set(point);

		Vector2[] point1 = new Vector2[3];
		point1[0] = new Vector2(0, 0);
		point1[1] = new Vector2(-8, glassSurfaceY);
		point1[2] = new Vector2(8, glassSurfaceY);
		PolygonShape surface = new PolygonShape();
		surface.set(point1);

		PolygonShape chinUp = new PolygonShape();
		chinUp.setAsBox(plateWidth / 2f, plateHeight * 0.25f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(this.w * .5f, yPlate2);
		upperPlate = world.createBody(bodyDef);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 50;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 50f;
		Filter filter = new Filter();

		upperPlate.createFixture(fixtureDef);

		upperPlate.setFixedRotation(true);

	}

	/**
	 * Builds the lower plate the same way as the upper one, but at yPlate1, and stores it in
	 * lowerPlate.
	 */
	public void createPlate2() {
		Vector2[] point = new Vector2[5];
		point[0] = new Vector2(0, 0);
		point[1] = new Vector2(-8.5f, 2);
		point[2] = new Vector2(-8.5f, 4);
		point[3] = new Vector2(8.5f, 4);
		point[4] = new Vector2(8.5f, 2);
		PolygonShape shape = new PolygonShape();
		shape.set(point);

		Vector2[] point1 = new Vector2[3];
		point1[0] = new Vector2(0, 0);
		point1[1] = new Vector2(-8, glassSurfaceY);
		point1[2] = new Vector2(8, glassSurfaceY);
		PolygonShape surface = new PolygonShape();
		surface.set(point1);
		
		Vector2[] point2 = new Vector2[4];
		point2[0] = new Vector2(0, 0);
		point2[1] = new Vector2(8.5f, 2);
		point2[2] = new Vector2(8.5f, 4);
		point2[3] = new Vector2(5, glassSurfaceY);
		PolygonShape rightsurface = new PolygonShape();
		rightsurface.set(point2);

		PolygonShape chinUp = new PolygonShape();
		chinUp.setAsBox(plateWidth / 2f, plateHeight * 0.25f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(this.w * .5f, yPlate1);
		lowerPlate = world.createBody(bodyDef);

		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 50;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 50f;
		Filter filter = new Filter();
		Filter filter1 = new Filter();

		lowerPlate.createFixture(fixtureDef);

		lowerPlate.setFixedRotation(true);

	}

	/**
	 * The previous Music is paused, stopped and disposed before the new one is created, so only
	 * one narration plays and its native audio resources are released.
	 */
	public void startSound(String sound) {
		if (this.mMusic != null) {
			this.mMusic.pause();
			this.mMusic.stop();
			this.mMusic.dispose();
			this.mMusic = null;
			System.gc();
		}

		FileHandle musicFile = ResourceUtil.getAudioFileHandle(sound);
		this.mMusic = Gdx.audio.newMusic(musicFile);
		this.mMusic.setVolume(ResourceUtil.streamVolume);
		// The volume is taken from ResourceUtil.streamVolume each time a track is created, so
		// later volume changes affect only the next track.
		ResourceUtil.playMusic(mMusic, sound);

	}

	/**
	 * Reacts when fixture A belongs to a body with user data 23 and fixture B to one with user
	 * data 20; the reversed order is not matched. The listener flips gravity on body A and
	 * replaces its first fixture's filter.
	 */
	private void createCollisionListener() {
		world.setContactListener(new ContactListener() {

			@Override
			public void beginContact(Contact contact) {
				Fixture fa = contact.getFixtureA();
				Fixture fb = contact.getFixtureB();

				// Both user-data values must be non-null before equals is called on them.
				if (fa.getBody().getUserData() != null
						&& fb.getBody().getUserData() != null) {

					if (fa.getBody().getUserData().equals(23)
							&& fb.getBody().getUserData().equals(20)) {
						fa.getBody().setGravityScale(-1f);
						Filter filter = new Filter();

						// The band is chosen by count: below 6, from 6 to 10, and 11 or more. For
						// example, count 7 selects the middle settings.
						if (count < 6) {
							filter.categoryBits = 0x0040;
							filter.maskBits = (short) -0x25;
						} else if (count >= 6 && count < 11) {
							filter.categoryBits = 0x008;
							filter.maskBits = (short) -0x07;

						} else if (count >= 11) {
							filter.categoryBits = 0x0010;
							filter.maskBits = (short) -0x23;
						}

						// Box2D never lets fixtures that share the same negative group index
						// collide, whatever their category and mask bits.
						filter.groupIndex = -2;
						fa.getBody().setGravityScale(-1f);

						fa.getBody().getFixtureList().get(0).setFilterData(filter);
						

						fa.getBody().setGravityScale(-1f);
						// Begin and end contact both increment count, so one full touch between
						// such bodies usually advances the band by two.
						count++;
					}
					 
				}
			}

			@Override
			public void endContact(Contact contact) {
				Fixture fa = contact.getFixtureA();
				Fixture fb = contact.getFixtureB();

				if (fa.getBody().getUserData() != null
						&& fb.getBody().getUserData() != null) {

					if (fa.getBody().getUserData().equals(23)
							&& fb.getBody().getUserData().equals(20)) {
						fa.getBody().setGravityScale(-1f);
						Filter filter = new Filter();

						if (count < 6) {
							filter.categoryBits = 0x0040;
							filter.maskBits = (short) -0x25;
						} else if (count >= 6 && count < 11) {
							filter.categoryBits = 0x008;
							filter.maskBits = (short) -0x07;

						} else if (count >= 11) {
							filter.categoryBits = 0x0010;
							filter.maskBits = (short) -0x23;
						}

						filter.groupIndex = -2;
						fa.getBody().setGravityScale(-1f);

						fa.getBody().getFixtureList().get(0).setFilterData(filter);
						

						fa.getBody().setGravityScale(-1f);
						count++;
					}
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold manifold) {

			}

			@Override
			public void postSolve(Contact contact, ContactImpulse contactImpulse) {

			}

		});
	}

	/**
	 * Returns a size by size black pixmap that the batch stretches into the floor strip; the
	 * caller owns it and must dispose it.
	 */
	private Pixmap createGrayPanel(int size) {
		Pixmap pixmap = new Pixmap(size, size * 1, Pixmap.Format.RGBA8888);
		pixmap.setColor(Color.BLACK);
		pixmap.fillRectangle(0, 0, size, size);
		return pixmap;
	}

	private void createPhysicsEnvi() {
		// A gravity of -500 units/s² is strong for this small world, so grains reach the tumblers
		// within a short time; sleeping bodies are allowed.
		world = new World(new Vector2(0, -500f), true);
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(new Vector2(0f, 0));
		groundBody = world.createBody(bodyDef);
		PolygonShape groundBox = new PolygonShape();
		// setAsBox takes half extents, so the ground is 408 units wide and 0.2 thick, centred on x
		// = 0 and covering the whole 102-unit view.
		groundBox.setAsBox(camera.viewportWidth * 2, 0.1f);
		groundBody.createFixture(groundBox, 0.0f);
		groundBox.dispose();
		// The glasses and surfaces are created before the grains, and all of them before the first
		// world step.
		createGlassLeft();
		createGlassRight();
		createWaterSurface();
		createWaterSurface1();
		createWaterSurface2();
		createWaterSurface3();
		createGrains();
		// Each water surface is created inactive by its builder and switched on here.
		surface.setActive(true);
		surface1.setActive(true);
		surface2.setActive(true);
		surface3.setActive(true);
		debugRenderer = new Box2DDebugRenderer();
	}

	/**
	 * The left grains start falling at 6 s and the right ones at 9 s; the prompt appears at 15 s
	 * and taps are enabled at 17 s, because each delay in the sequence adds to the one before.
	 */
	public void callTweenManager() {
		Timeline tl = Timeline.createSequence();
		tl.beginSequence();
		tl.delay(6f);
		tl.push(Tween.call(fallingLeftGrainCallback));
		tl.push(Tween.call(fallingRightGrainCallback).delay(3f));
		tl.push(Tween.call(visibleOST).delay(6f));
		tl.push(Tween.call(btnEnbleCheck).delay(2f));
		tl.start(tweenManager);
	}

	/**
	 * Builds a thin inactive bar 96 percent as wide as the right glass, at y = h times 0.07 (3.85
	 * when h is 55), with category 2048.
	 */
	public void createGlassBottomSurface() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(((glassWidth * 0.96f) / 2f), 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = xRightGlass + ((glassWidth * .96f) / 2f);
		bodyDef.position.y = h * 0.07f;
		surface4 = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 5;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		Filter filter = new Filter();
		filter.categoryBits = 2048;
		// Box2D always lets fixtures with the same positive group index collide, overriding their
		// masks.
		filter.groupIndex = 1;
		fixtureDef.filter.set(filter);
		surface4.createFixture(fixtureDef);
		surface4.setActive(false);

	}

	/**
	 * Same bar and position as createGlassBottomSurface, stored in surface5, with category 4096.
	 */
	public void createGlassBottomSurface1() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(((glassWidth * 0.96f) / 2f), 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = xRightGlass + ((glassWidth * .96f) / 2f);
		bodyDef.position.y = h * 0.07f;
		surface5 = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 5;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		Filter filter = new Filter();
		filter.categoryBits = 4096;
		filter.groupIndex = 1;
		fixtureDef.filter.set(filter);
		surface5.createFixture(fixtureDef);
		surface5.setActive(false);

	}

	/**
	 * The glass is built by GlassDef at xLeftGlass on top of the floor strip; render draws the
	 * glass sprite at the returned body's position.
	 */
	public void createGlassLeft() {
		GlassDef gd;
		gd = new GlassDef(xLeftGlass, glassSurfaceY, objSizeRatio, glassWidth, glassHeight,
				glassBottomHeight);
		glassLeft = gd.createGlass(world);
	}

	public void createGlassRight() {
		GlassDef gd;
		gd = new GlassDef(xRightGlass, glassSurfaceY, objSizeRatio, glassWidth, glassHeight,
				glassBottomHeight);
		glassRight = gd.createGlass(world);
	}

	/**
	 * Creates 80 static grains, 40 above each tumbler, which hang in place until fallingLeftGrain
	 * or fallingRightGrain makes them dynamic. Each new grain is recorded as not yet handled.
	 */
	public void createGrains() {
		PolygonShape grainPolygonShape = new PolygonShape();
		grainPolygonShape.setAsBox(grainWidth / 2f, grainHeight / 2f);
		Vector2[] point = new Vector2[5];
		point[0] = new Vector2(-1.0f, 0.0f);
		point[1] = new Vector2(-1.5f, -0.9f);
		point[2] = new Vector2(1.0f, 0.19f);
		point[3] = new Vector2(2.0f, 0.2f);
		point[4] = new Vector2(1.0f, 0.0f);
		PolygonShape polygon = new PolygonShape();
		polygon.set(point);
		// Every fixture reuses the same PolygonShape; Box2D copies the shape into each fixture, so
		// disposing it after both loops is allowed.
		for (int i = 0; i < 40; i++) {
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.StaticBody;
			// x lies within the glass, inset 3 units on each side; y uses the int overload of
			// MathUtils.random, so with h = 55 it is a whole number from 75 to 155, above the
			// view.
			bodyDef.position.x = MathUtils.random(xLeftGlass + 3f, xLeftGlass + glassWidth
					- 3f);
			bodyDef.position.y = MathUtils
					.random(h + 20, h + 100);
			Body grain = world.createBody(bodyDef);
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = polygon;
			fixtureDef.density = 1f;
			fixtureDef.restitution = 0f;
			fixtureDef.friction = 200f;
			Filter filter = fixtureDef.filter;
			filter.categoryBits = 8;
			filter.maskBits = -39;
			// All grains on both sides share positive group 2, so grains always collide with one
			// another whatever their masks.
			filter.groupIndex = 2;
			grain.createFixture(fixtureDef);

			grain.setGravityScale(1f);
			grainsLeft.put(grain, false);
		}
		for (int i = 0; i < 40; i++) {
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyDef.BodyType.StaticBody;
			bodyDef.position.x = MathUtils.random(xRightGlass + 3f, xRightGlass
					+ glassWidth - 3f);
			bodyDef.position.y = MathUtils.random(h + 20, h
					+ 100);
			Body grain = world.createBody(bodyDef);
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = polygon;
			fixtureDef.density = 1f;
			fixtureDef.restitution = 0f;

			fixtureDef.friction = 200f;

			Filter filter = fixtureDef.filter;
			filter.categoryBits = 16;
			filter.maskBits = -0x401;
			filter.groupIndex = 2;
			grain.createFixture(fixtureDef);
			grain.setGravityScale(1f);
			grainsRight.put(grain, false);

		}
		grainPolygonShape.dispose();
		polygon.dispose();
	}

	/**
	 * Builds a thin active bar at yPlate1 whose total width is half of midPanelWidth, since
	 * setAsBox takes half extents.
	 */
	public void createPlate1SurfaceLower() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(midPanelWidth / 4f, 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(this.w * .5f, yPlate1);
		plateSurface = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 10;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		plateSurface.createFixture(fixtureDef);
		plateSurface.setActive(true);

	}

	/**
	 * Like the lower version, but at yPlate2; both write plateSurface, so calling both leaves the
	 * field on whichever body was built last.
	 */
	public void createPlate1SurfaceUpper() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(midPanelWidth / 4f, 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.set(this.w * .5f, yPlate2);
		plateSurface = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 10;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		plateSurface.createFixture(fixtureDef);
		plateSurface.setActive(true);

	}

	/**
	 * Builds a thin static bar across 96 percent of the left glass at 77 percent of its height
	 * above the floor, with category 2; the shape is disposed once the fixture holds its own copy.
	 */
	public void createWaterSurface() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(((glassWidth * 0.96f) / 2f), 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = xLeftGlass + ((glassWidth * 0.96f) / 2f);
		bodyDef.position.y = glassSurfaceY + glassHeight * .77f;
		surface = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 5;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		Filter filter = new Filter();
		filter.categoryBits = 2;
		filter.groupIndex = 1;
		fixtureDef.filter.set(filter);
		surface.createFixture(fixtureDef);
		polygonShape.dispose();
		surface.setActive(false);

	}

	/**
	 * Same bar as surface, but slightly higher at 79 percent, with category 4.
	 */
	public void createWaterSurface1() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(((glassWidth * 0.96f) / 2f), 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = xLeftGlass + ((glassWidth * 0.96f) / 2f);
		bodyDef.position.y = glassSurfaceY + glassHeight * .79f;
		surface1 = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 5;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		Filter filter = new Filter();
		filter.categoryBits = 4;
		filter.groupIndex = 1;
		fixtureDef.filter.set(filter);
		surface1.createFixture(fixtureDef);
		polygonShape.dispose();
		surface1.setActive(false);

	}

	/**
	 * Left glass bar at 80 percent of its height, with category 32 and double density.
	 */
	public void createWaterSurface2() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(((glassWidth * 0.96f) / 2f), 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = xLeftGlass + ((glassWidth * 0.96f) / 2f);
		bodyDef.position.y = glassSurfaceY + glassHeight * .8f;
		surface2 = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 10;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		Filter filter = new Filter();
		filter.categoryBits = 32;
		filter.groupIndex = 1;
		fixtureDef.filter.set(filter);
		surface2.createFixture(fixtureDef);
		polygonShape.dispose();
		surface2.setActive(false);

	}

	/**
	 * Right glass bar at 77 percent of its height, with category 1024.
	 */
	public void createWaterSurface3() {
		PolygonShape polygonShape = new PolygonShape();
		polygonShape.setAsBox(((glassWidth * 0.96f) / 2f), 0.2f);
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;
		bodyDef.position.x = xRightGlass + ((glassWidth * 0.96f) / 2f);
		bodyDef.position.y = glassSurfaceY + glassHeight * .77f;
		surface3 = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = polygonShape;
		fixtureDef.density = 5;
		fixtureDef.restitution = 0f;
		fixtureDef.friction = 1f;
		Filter filter = new Filter();
		filter.categoryBits = 1024;
		filter.groupIndex = 1;
		fixtureDef.filter.set(filter);
		surface3.createFixture(fixtureDef);
		polygonShape.dispose();
		surface3.setActive(false);

	}

	/**
	 * Releases the textures behind every TextureRegion built in create, together with the skin,
	 * stage, music and click sound.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		world.dispose();
		debugRenderer.dispose();
		grayPanel.getTexture().dispose();
		grainTextReg.getTexture().dispose();
		glassTextReg.getTexture().dispose();
		glassBottomTextReg.getTexture().dispose();
		ostLabel.getTexture().dispose();
		ostLabel1.getTexture().dispose();
		ostLabel2.getTexture().dispose();
		skin.dispose();
		stage.dispose();
		if (mMusic != null) {
			mMusic.dispose();
			mMusic = null;
		}
		sound.dispose();
	}

	public void dropSoundStop() {
	}

	/**
	 * Waits 8 s, then adds a ViewHelper tween pair for the prompt group; it runs on the shared
	 * tweenManager, so it only advances while render updates it.
	 */
	public void fadeInOSTAnimation() {
		Timeline tl = Timeline.createSequence();
		tl.beginSequence();
		tl.delay(8f);
		ViewHelper.addTweenPairOnly(ostGroup1, 4, 0.5f, 0f, 1f, tl);
		tl.start(tweenManager);
	}

	/**
	 * Switching to dynamic lets gravity act on each left grain; the map values are left false, so
	 * render still handles each grain on its first entry.
	 */
	public void fallingLeftGrain() {
		for (Map.Entry<Body, Boolean> grain : grainsLeft.entrySet()) {
			grain.getKey().setType(BodyDef.BodyType.DynamicBody);
		}
	}

	public void fallingRightGrain() {
		for (Map.Entry<Body, Boolean> grain : grainsRight.entrySet()) {
			grain.getKey().setType(BodyDef.BodyType.DynamicBody);
		}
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
	public void pause() {
	}

	/**
	 * Clears the screen, takes one physics step and draws the sprites in physics units. It then
	 * draws the Stage with its own camera and advances the tweens last, so tween callbacks take
	 * effect from the next frame.
	 */
	@Override
	public void render() {
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		world.step(BOX_STEP, BOX_VELOCITY_ITERATIONS, BOX_POSITION_ITERATIONS);
		// The batch was created for the stage camera; its projection is replaced here so that
		// every draw below uses physics units.
		batch.getProjectionMatrix().set(camera.combined);
		batch.begin();

		batch.draw(grayPanel, 0, 0, (bgWidth / 2f), 0, bgWidth, grayPanelH,
				1f, 1f, 0);

		// Glass bottoms are drawn 0.4 units narrower than the texture, at each glass's left x,
		// standing on the floor strip.
		batch.draw(glassBottomTextReg, xLeftGlass, glassSurfaceY,
				(glassBottomWidth / 2f), (glassBottomHeight / 2f),
				glassBottomWidth - 0.4f, glassBottomHeight, 1f, 1f, 0);

		batch.draw(glassBottomTextReg, xRightGlass, glassSurfaceY,
				(glassBottomWidth / 2f), (glassBottomHeight / 2f),
				glassBottomWidth - 0.4f, glassBottomHeight, 1f, 1f, 0);
	
		Float angleInDegrees;
		for (Map.Entry<Body, Boolean> grain : grainsLeft.entrySet()) {
		
			// Body positions are centres; subtracting half the grain size gives the lower-left
			// corner used for both the region tests and drawing.
			Vector2 position = grain.getKey().getPosition();
			angleInDegrees = grain.getKey().getAngle() * MathUtils.radiansToDegrees;
			float grainXPos = position.x - grainWidth / 2f;
			float grainYPos = position.y - grainHeight / 2f;
			// Left grains are checked against three regions in order: below leftGlassY inside the
			// left glass, then inside the right region, then the thin band between leftGlassY and
			// rightGlassY inside the left glass. HashMap iteration order is unspecified, so which
			// grain gets which band depends on map order as well as timing.
			if ((grainXPos > leftGlassX1 && grainXPos < leftGlassX2
					&& grainYPos < leftGlassY && !grain.getValue())) {
				grain.setValue(true);
				Filter filter = new Filter();
				
				// Counts 10 to 19 are tested first, then counts below 3; every other count (3 to
				// 9, and 20 or more) takes the last branch. For example, count 5 gets category
				// 0x0010.
				if (count >= 10 && count < 20) {
					filter.categoryBits = 0x0100;
					filter.maskBits = (short) -0x425;
					filter.groupIndex = -2;
				} else if (count < 3) {
					filter.categoryBits = 8;
					filter.maskBits = -0x407;
					filter.groupIndex = 2;
				} else {
					filter.categoryBits = 0x0010;
					filter.maskBits = (short) -0x423;
					filter.groupIndex = -2;
				}
				// Against gravity of -500, a scale of -0.02 gives an upward acceleration of 10
				// units/s², so the grain drifts slowly upward.
				grain.getKey().setGravityScale(-.02f);

				grain.getKey().getFixtureList().get(0).setFilterData(filter);
				

				count++;

			} else if (grainXPos > rightGlassX1 && grainXPos < rightGlassX2
					&& grainYPos < rightGlassY && !grain.getValue()) {

				grain.setValue(true);
				Vector2 dir = grain.getKey().getLinearVelocity();
				// A scale of 0.01 leaves a gentle downward acceleration of 5 units/s².
				grain.getKey().setGravityScale(0.01f);
				Filter filter = new Filter();
				if (count1 >= 10 && count1 < 20) {
					filter.categoryBits = 0x0200;
					filter.maskBits = (short) -0x801;
					filter.groupIndex = -2;
				} else if (count1 < 4) {
					filter.categoryBits = 0x2000;
					filter.maskBits = (short) -0x1005;
					filter.groupIndex = 2;
				} else {
					filter.categoryBits = 0x4000;
					filter.maskBits = (short) -0x1805;
					filter.groupIndex = -2;
				}

				grain.getKey().getFixtureList().get(0).setFilterData(filter);


				count1++;
			} else if (grainXPos > leftGlassX1 && grainXPos < leftGlassX2
					&& grainYPos < rightGlassY && !grain.getValue()) {
				// This band is not marked as handled, so the grain is pushed down at 10 units/s
				// each frame, with gravity off, until it drops below leftGlassY and the first
				// branch takes it; with glassHeight 30 the band runs from 22 to 23.2.
				Vector2 dir = grain.getKey().getLinearVelocity();
				dir.y = -10f;
				grain.getKey().setLinearVelocity(dir);
				grain.getKey().setGravityScale(0f);
			}
			batch.draw(grainTextReg, grainXPos, grainYPos, grainWidth / 2f,
					grainHeight / 2f, grainWidth, grainHeight, 1f, 1f,
					angleInDegrees);

		}

		// Right grains have only one region test; their middle band covers count1 from 10 to 24,
		// unlike the left loop's 10 to 19, and both loops advance the same count1.
		for (Map.Entry<Body, Boolean> grain : grainsRight.entrySet()) {
			Vector2 position = grain.getKey().getPosition();
			angleInDegrees = grain.getKey().getAngle() * MathUtils.radiansToDegrees;
			float grainXPos = position.x - grainWidth / 2f;
			float grainYPos = position.y - grainHeight / 2f;

			if (grainXPos > rightGlassX1 && grainXPos < rightGlassX2
					&& grainYPos < rightGlassY && !grain.getValue()) {

				grain.setValue(true);
				// The grain's vertical speed is replaced with 1 unit/s downward before its gravity
				// is reduced, so it sinks slowly.
				Vector2 dir = grain.getKey().getLinearVelocity();
				dir.y = -1f;
				grain.getKey().setLinearVelocity(dir);
				grain.getKey().setGravityScale(0.01f);
				Filter filter = new Filter();
				if (count1 >= 10 && count1 < 25) {
					filter.categoryBits = 0x0200;
					filter.maskBits = (short) -0x801;
					filter.groupIndex = -2;
				} else if (count1 < 4) {
					filter.categoryBits = 0x2000;
					filter.maskBits = (short) -0x1005;
					filter.groupIndex = 2;
				} else {
					filter.categoryBits = 0x4000;
					filter.maskBits = (short) -0x1805;
					filter.groupIndex = -2;
				}

				grain.getKey().getFixtureList().get(0).setFilterData(filter);
				
				

				count1++;
			}
			batch.draw(grainTextReg, grainXPos, grainYPos, grainWidth / 2f,
					grainHeight / 2f, grainWidth, grainHeight, 1f, 1f,
					angleInDegrees);

		}

		// Glasses are drawn after the grains, so they appear in front of them.
		Vector2 positionLeftGlass = glassLeft.getPosition();
		batch.draw(glassTextReg, positionLeftGlass.x - 0.5f,
				positionLeftGlass.y - 0.5f, glassWidth, glassHeight);

		Vector2 positionRightGlass = glassRight.getPosition();
		batch.draw(glassTextReg, positionRightGlass.x - 0.5f,
				positionRightGlass.y - 0.5f, glassWidth, glassHeight);

		batch.end();
		// The Stage uses its own camera, so the labels are laid out in 1024 by 552 pixels and
		// drawn over the world.
		stage.draw();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		// The flag is cleared first, so one request leads to one capture; the capture is posted so
		// it runs after this frame has finished drawing.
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

	/**
	 * Converts screen coordinates to physics units through the world camera and returns a new
	 * vector.
	 */
	public Vector3 resetPosition(int x, int y) {
		Vector3 vec1 = new Vector3(x, y, 0);
		camera.unproject(vec1);
		return vec1;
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

	/**
	 * Registers this screen again as the input processor, for when another processor has replaced
	 * it.
	 */
	public void setGlassTappable() {
		Gdx.input.setInputProcessor(this);
	}

	/**
	 * Box2D reports each fixture whose bounding box overlaps the query area; returning true
	 * continues the search, and returning false ends it.
	 */
	public QueryCallback callback = new QueryCallback() {

		@Override
		public boolean reportFixture(Fixture fixture) {

			// The ground is skipped, so it can never become hitBody.
			if (fixture.getBody() == groundBody) {
				return true;
			}

			// A plate becomes dynamic as soon as its bounding box is reported, before the exact
			// point test, so overlapping the query box is enough.
			if (fixture.getBody() == upperPlate) {
				upperPlate.setType(BodyDef.BodyType.DynamicBody);
			}
			if (fixture.getBody() == lowerPlate) {
				lowerPlate.setType(BodyDef.BodyType.DynamicBody);
			}
			if (fixture.testPoint(testPoint.x, testPoint.y)) {
				hitBody = fixture.getBody();
				return false;
			} else {
				return true;
			}

		}
	};
	/**
	 * Records the first fixture whose shape contains testPoint; unlike callback, it does not skip
	 * the ground.
	 */
	public QueryCallback callback1 = new QueryCallback() {

		@Override
		public boolean reportFixture(Fixture fixture) {
			if (fixture.getBody() == upperPlate && !rightGlassPlateFlag
					&& leftGlassPlateFlag) {
			}
			if (fixture.getBody() == lowerPlate && !rightGlassPlateFlag
					&& leftGlassPlateFlag) {
			}

			if (fixture.testPoint(testPoint.x, testPoint.y)) {
				hitBody = fixture.getBody();
				return false;
			} else {
				return true;
			}
		}

	};
	public float rightGlassPlateY;
	public Vector2 target = new Vector2();

	/**
	 * Handles a tap only after btnEnble is set. The first tap inside each tumbler's bounds is
	 * recorded and plays a click; every other tap while enabled is consumed silently, and false is
	 * returned only while input is disabled.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {

		// Scale screen coordinates to the 1024x552 stage space
		float ratioX = 1024f;
		float ratioY = 552f;
		float screenRatioX = ratioX / Gdx.graphics.getWidth();
		float screenRatioY = ratioY / Gdx.graphics.getHeight();

		// On a 2048 by 1104 display both ratios are 0.5, so a tap at (1000, 800) becomes (500,
		// 400); the int casts truncate.
		screenX = (int) (screenX * screenRatioX);
		screenY = (int) (screenY * screenRatioY);

		if (btnEnble) {
			// A tumbler already tapped falls through to the next test, so a repeated tap lands in
			// the final else.
			if (screenX > touchLeftX1 && screenX < touchLeftX2
					&& screenY > touchY && !leftAudio) {
				leftAudio = true;
			} else if (screenX > touchRightX1 && screenX < touchRightX2
					&& screenY > touchY && !rightAudio) {
				rightAudio = true;
			} else {
				return true;
			}
			clickSound();
			return true;
		} else {
			return false;
		}

	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;

	}

	/**
	 * On release, plays the narration for the pending tumbler whose narration has not yet played,
	 * checking left before right. It hides the prompt and shows that tumbler's label group; the T
	 * flags limit each narration to one playback.
	 */
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {

		String sound;
		if (btnEnble) {
			if (leftAudio && !leftAudioT) {
				leftAudio = true;
				leftAudioT = true;
				ostGroup1.setVisible(false);
				ostGroup2.setVisible(true);
				sound = "cbse_g08_s02_l01_t02_sc08_aud1";
			} else if (rightAudio && !rightAudioT) {
				rightAudio = true;
				rightAudioT = true;
				ostGroup1.setVisible(false);
				ostGroup3.setVisible(true);
				sound = "cbse_g08_s02_l01_t02_sc08_aud2";
			} else {
				// Releases with no new pending tap are consumed without any sound.
				return true;
			}
			startSound(sound);
			return true;
		} else {
			return false;
		}
	}
}
