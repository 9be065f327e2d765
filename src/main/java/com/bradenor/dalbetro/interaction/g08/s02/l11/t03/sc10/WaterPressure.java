/*
 * Runs an interactive water tank screen: dragging an inlet tap right raises the water level,
 * dragging an outlet tap right lowers it, and a draggable barometer's needle turns with how deep
 * its probe sits below the surface. Each frame, render reads the shared waterHight and angle to
 * paint the water and the needles. The stage then draws the two tap actors, whose draw methods
 * change waterHight and the falling-water widths. The probe point, 57 units right of the barometer
 * group's origin at its y, is tested against polygons built in create, so create must run before
 * render.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc10;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g08.s02.l11.t02.sc04.Constant;

public class WaterPressure implements ApplicationListener {

	/**
	 * Sprites cut from the one atlas loaded in create; the bar sprite is shared by both tap
	 * actors.
	 */
	public Sprite waterInSprite, waterOutSprite, barometerSprite,
			barometerBarSprite, barSprite, wallSprite,barometerBoxSprite;

	public SpriteBatch batch;

	public InActor waterInBarActor;
	public OutActor waterOutBarActor;
	/**
	 * barometerActor and barometerBarActor are the dial and needle inside baroMeterGroup, so they
	 * follow its drags; render changes the needle's rotation and updateBarometerVisibility changes
	 * both alphas.
	 */
	public Actor barometerActor, barometerBarActor, barometerBarActor2;

	public Stage stage;

	public BitmapFont bitmapFont;
	private TextureAtlas waterAtlas;

	/**
	 * World camera for the shape renderer and sprite batch, fixed at 960 by 540 and centred so
	 * world units match the hard-coded coordinates below.
	 */
	public OrthographicCamera camera;

	public ShapeRenderer shapeRenderer;

	/**
	 * Half width of the inlet's falling column; drawFallingWater draws it on both sides of x =
	 * 157, so the column is twice this wide.
	 */
	public float waterWidht = 0;
	/**
	 * Half width of the outlet's falling column, mirrored about x = 888 the same way.
	 */
	public float waterWidhtOut = 0;
	/**
	 * Height of the water rectangle above y = 130, so the surface is at 130 + waterHight (290 at
	 * the start); filling stops once it passes 236 and draining once it drops to 0.
	 */
	public float waterHight = 230 - 70;

	/**
	 * Same corner list as poly1Array, kept as flat x,y pairs because ShapeRenderer.polygon takes a
	 * float array; drawPolyRegion outlines it.
	 */
	public float[] fullWaterBoundedRegion = { 74, 366, 74, 333, 92, 314, 99,
			263, 132, 231, 140, 142, 152, 131, 736, 132, 736, 160, 748, 192,
			760, 265, 759, 367, 567, 367, 567, 246, 498, 247, 518, 298, 524,
			367, 346, 367, 341, 321, 344, 309, 314, 309, 321, 367 };

	/**
	 * Flat copy of poly2Array, the left wall cut out of the water region.
	 */
	public float[] leftWallRegion = { 316, 293, 353, 293, 365, 267, 383, 181,
			304, 181, 307, 219, 320, 249 };

	/**
	 * Flat copy of poly3Array, the right wall cut out of the water region.
	 */
	public float[] rightWallRegion = { 492, 229, 568, 229, 571, 177, 592, 147,
			444, 147, 461, 195, 490, 221 };

	/**
	 * Flat copy of fullBoundedRegionArray, the area where an out-of-water barometer is faded.
	 */
	public float[] fullBoundedRegion = { 0, 0, 0, 367, 776, 367, 784, 333,
			797, 207, 815, 156, 898, 151, 903, 108, 874, 106, 874, 129, 817,
			129, 832, 29, 845, 0 };

	public BaroMeterGroup baroMeterGroup;
	public float x1 = 868, y1 = 415;
	/**
	 * The Vector2 forms used by Intersector.isPointInPolygon: poly1 is the water region, and poly2
	 * and poly3 are walls inside it that count as dry.
	 */
	public Array<Vector2> poly1Array = new Array<Vector2>();
	public Array<Vector2> poly2Array = new Array<Vector2>();
	public Array<Vector2> poly3Array = new Array<Vector2>();
	public Array<Vector2> fullBoundedRegionArray = new Array<Vector2>();

	/**
	 * Needle angle in degrees, written by pressureCalculation and then negated in render, so the
	 * needle turns clockwise as depth grows.
	 */
	public float angle = 0;
	public Music bgMusic;

	@Override
	public void create() {

		camera = new OrthographicCamera(960, 540);
		camera.position.set(960 * .5f, 540 * .5f, 0f);
		camera.update();

		// check collistion
		ViewHelper.addVector2ToArray(74, 366, poly1Array);
		ViewHelper.addVector2ToArray(74, 333, poly1Array);
		ViewHelper.addVector2ToArray(92, 314, poly1Array);
		ViewHelper.addVector2ToArray(99, 263, poly1Array);
		ViewHelper.addVector2ToArray(132, 231, poly1Array);
		ViewHelper.addVector2ToArray(140, 142, poly1Array);
		ViewHelper.addVector2ToArray(152, 131, poly1Array);
		ViewHelper.addVector2ToArray(736, 132, poly1Array);
		ViewHelper.addVector2ToArray(736, 160, poly1Array);
		ViewHelper.addVector2ToArray(748, 192, poly1Array);
		ViewHelper.addVector2ToArray(760, 265, poly1Array);
		ViewHelper.addVector2ToArray(759, 367, poly1Array);
		ViewHelper.addVector2ToArray(567, 367, poly1Array);
		ViewHelper.addVector2ToArray(567, 246, poly1Array);
		ViewHelper.addVector2ToArray(498, 247, poly1Array);
		ViewHelper.addVector2ToArray(518, 298, poly1Array);
		ViewHelper.addVector2ToArray(524, 367, poly1Array);
		ViewHelper.addVector2ToArray(346, 367, poly1Array);
		ViewHelper.addVector2ToArray(341, 321, poly1Array);
		ViewHelper.addVector2ToArray(344, 309, poly1Array);
		ViewHelper.addVector2ToArray(314, 309, poly1Array);
		ViewHelper.addVector2ToArray(321, 367, poly1Array);

		ViewHelper.addVector2ToArray(316, 293, poly2Array);
		ViewHelper.addVector2ToArray(353, 293, poly2Array);
		ViewHelper.addVector2ToArray(365, 267, poly2Array);
		ViewHelper.addVector2ToArray(383, 181, poly2Array);
		ViewHelper.addVector2ToArray(304, 181, poly2Array);
		ViewHelper.addVector2ToArray(307, 219, poly2Array);
		ViewHelper.addVector2ToArray(320, 249, poly2Array);

		ViewHelper.addVector2ToArray(492, 229, poly3Array);
		ViewHelper.addVector2ToArray(568, 229, poly3Array);
		ViewHelper.addVector2ToArray(571, 177, poly3Array);
		ViewHelper.addVector2ToArray(592, 147, poly3Array);
		ViewHelper.addVector2ToArray(444, 147, poly3Array);
		ViewHelper.addVector2ToArray(461, 195, poly3Array);
		ViewHelper.addVector2ToArray(490, 221, poly3Array);

		// update barometer visibility
		ViewHelper.addVector2ToArray(000, 000, fullBoundedRegionArray);
		// Region used only for fading the barometer; the last corner is added directly rather than
		// through the helper.
		ViewHelper.addVector2ToArray(000, 367, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(776, 367, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(784, 333, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(797, 207, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(815, 156, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(898, 151, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(903, 108, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(874, 106, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(874, 129, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(817, 129, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(832, 29, fullBoundedRegionArray);
		fullBoundedRegionArray.add(new Vector2(845, 0));

		// A second camera, local to create, sized from Constant for the stage, so actor positions
		// are in the stage's own coordinates and not the world camera's.
		Camera camera = new OrthographicCamera(Constant.SCREEN_WIDTH,
				Constant.SCREEN_HIGHT);

		camera.position
				.set(Constant.SCREEN_WIDTH * .5f, Constant.SCREEN_HIGHT * .5f, 0);

		stage = new Stage();
		stage.getViewport().setCamera(camera);

		shapeRenderer = new ShapeRenderer();
		batch = new SpriteBatch();

		waterAtlas = new TextureAtlas(
				ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pressure"));

		waterInSprite = waterAtlas.createSprite("t3_06_img03", -1);
		waterOutSprite = waterAtlas.createSprite("t3_06_img04", -1);
		barometerSprite = waterAtlas.createSprite("t3_06_img06", -1);
		barometerBarSprite = waterAtlas.createSprite("t3_06_img07", -1);
		barSprite = waterAtlas.createSprite("t3_06_img05", -1);
		wallSprite = waterAtlas.createSprite("t3_06_img02", -1);
		barometerBoxSprite = waterAtlas.createSprite("t3_06_img08", -1);

		// Both taps start at the left end of their travel: the inlet at x = 31 and the outlet at x
		// = 757, the same values their draw methods treat as closed.
		waterInBarActor = new InActor(barSprite);
		waterInBarActor.setPosition(31, 447);
		waterInBarActor.setBounds(31, 447, 45, 45);
		waterOutBarActor = new OutActor(barSprite);
		waterOutBarActor.setPosition(757, 120);
		waterOutBarActor.setBounds(757, 120, 45, 45);

		bitmapFont = new BitmapFont();
		bitmapFont.setColor(Color.BLACK);

		// Origin (2, 2) is the needle's pivot; render's batch.draw calls pass the same origin so
		// all needles turn about the same point.
		barometerBarActor = new Image(barometerBarSprite);
		barometerBarActor.setPosition(54, 14);
		barometerBarActor.setOrigin(2, 2);

		barometerActor = new Image(barometerSprite);

		// An image with no drawable, added to the group with the dial and needle.
		Image barometerBoxActor = new Image((Drawable) null);

		stage.addActor(waterInBarActor);

		stage.addActor(waterOutBarActor);

		baroMeterGroup = new BaroMeterGroup();
		baroMeterGroup.addActor(barometerActor);
		baroMeterGroup.addActor(barometerBarActor);
		baroMeterGroup.addActor(barometerBoxActor);
		// The barometer starts with its probe at (433, 190); with the starting surface at 290 that
		// is 100 units deep.
		baroMeterGroup.setPosition(376, 190);

		stage.addActor(baroMeterGroup);
		
		// The stage takes input, so touches reach the taps and the barometer through their
		// listeners.
		Gdx.input.setInputProcessor(stage);
		
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc10"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc10");
		
		ResourceUtil.forceGcAndNotify();
		
		// The music is released by this listener, not by dispose.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				
				bgMusic.dispose();
				ResourceUtil.releaseMediaPlayer();
			}
		});

	}
 
	/**
	 * Sets angle to depth × 90 / 366 when the probe is in water and below the surface. For
	 * example, with waterHight 160 and y 190 the depth is 100, giving about 24.6 degrees. A probe
	 * above the surface but still inside poly1 gets 100 / y instead, and a probe out of water gets
	 * 0.
	 */
	private float pressureCalculation() {

		if (checkCollistion()) {
			if (baroMeterGroup.getY() <= waterHight + 130) {
				angle = (waterHight + 130 - baroMeterGroup.getY()) * 90f / 366f;
			} else if (baroMeterGroup.getY() > waterHight + 130) {
				angle = 100f / baroMeterGroup.getY();

			}

		} else {
			angle = 0f;
		}
		return angle;

	}

	/**
	 * True only when the probe point is inside poly1 and in neither wall polygon; the same point
	 * is built afresh for each test.
	 */
	private boolean checkCollistion() {

		if (Intersector.isPointInPolygon(poly1Array, new Vector2(baroMeterGroup
				.getX() + 57, baroMeterGroup.getY()))) {

			if (Intersector.isPointInPolygon(poly2Array, new Vector2(
					baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
				return false;
			} else if (Intersector.isPointInPolygon(poly3Array, new Vector2(
					baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
				return false;
			} else {
				return true;
			}

		} else {
			return false;
		}

	}

	/**
	 * Fades the dial to 0.3 and the needle to 0.4 alpha while the probe is inside the bounded
	 * region but not in water; otherwise both are fully opaque. It runs after stage.draw, so the
	 * change shows on the next frame.
	 */
	private void updateBarometerVisibility() {
		if (Intersector.isPointInPolygon(fullBoundedRegionArray, new Vector2(
				baroMeterGroup.getX() + 57, baroMeterGroup.getY()))
				&& !checkCollistion()) {
			barometerBarActor.setColor(1, 1, 1, 0.4f);
			barometerActor.setColor(1, 1, 1, 0.3f);
		} else {
			barometerBarActor.setColor(1, 1, 1, 1f);
			barometerActor.setColor(1, 1, 1, 1f);
		}
	}

	/**
	 * Adds valueX × 0.007 for each drawn frame while the level is at most 236, so the last step
	 * can carry it a little past 236. At x = 60 that is 0.42 a frame.
	 */
	private void waterLevelCalculation(float valueX) {

		if (waterHight <= 236) {
			waterHight = waterHight + valueX * .007f;

		}

	}

	/**
	 * Subtracts valueX × 0.003 each frame while the level is above 0, so the last step can carry
	 * it a little below 0.
	 */
	private void waterLevelCalculationOut(float valueX) {

		if (waterHight > 0f) {
			waterHight = waterHight - valueX * .003f;
		}
	}

	/**
	 * Maps the inlet position to a half width: x = 31 gives 0 and x = 88 gives 57 × 2 / 11.5 ≈
	 * 9.9.
	 */
	private void upadteFallingWaterWidth(float valueX) {
		waterWidht = (valueX - 31) * 2f / 11.5f;

	}

	/**
	 * Maps the outlet position the same way from x = 757: x = 830 gives 73 × 2 / 11.5 ≈ 12.7.
	 */
	private void upadteFallingWaterWidthOut(float valueX) {
		waterWidhtOut = (valueX - 757) * 2f / 11.5f;

	}

	/**
	 * Outlines the four regions and marks the probe point in red so the polygons can be lined up
	 * with the artwork.
	 */
	private void debugTest() {
		drawPolyRegion();
		drawBarometerPoint();
	}

	private void drawPolyRegion() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(Color.RED);
		shapeRenderer.polygon(fullWaterBoundedRegion);
		shapeRenderer.polygon(leftWallRegion);
		shapeRenderer.polygon(rightWallRegion);
		shapeRenderer.polygon(fullBoundedRegion);
		shapeRenderer.end();
	}

	private void drawBarometerPoint() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Point);
		shapeRenderer.setColor(Color.RED);
		shapeRenderer.point(baroMeterGroup.getX() + 57, baroMeterGroup.getY(), 0);
		shapeRenderer.end();

	}

	/**
	 * The rectangle rises from y = 130, so the surface line pressureCalculation compares against
	 * is 130 + waterHight.
	 */
	private void drawWaterLevel() {

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		ViewHelper.setRendererColor(0.31764705882352941176470588235294f, 0.70588235294117647058823529411765f, 0.96862745098039215686274509803922f, 1, shapeRenderer);

		shapeRenderer.rect(000, 130, 770, waterHight);

		shapeRenderer.end();
	}

	private void drawFallingWater() {

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		ViewHelper.setRendererColor(0.31764705882352941176470588235294f, 0.70588235294117647058823529411765f, 0.96862745098039215686274509803922f, 1, shapeRenderer);

		// Two rectangles with opposite widths make one column centred on x = 157.
		shapeRenderer.rect(157, 100, waterWidht, 290);
		shapeRenderer.rect(157, 100, -waterWidht, 290);
		shapeRenderer.end();
	}

	private void drawBackground() {

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		// Each corner of the background gets its own colour, giving a slight gradient from the top
		// of the screen to the bottom.
		shapeRenderer.rect(0, 0, 960, 540,
				new Color(0.72156862745098039215686274509804f,
						0.84313725490196078431372549019608f, 1f, 1f),
				new Color(0.72156862745098039215686274509804f,
						0.84313725490196078431372549019608f, 1f, 1f),
				new Color(0.72156862745098039215686274509804f,
						0.82352941176470588235294117647059f,
						0.96862745098039215686274509803922f, 1f), new Color(
						0.72156862745098039215686274509804f,
						0.82352941176470588235294117647059f,
						0.96862745098039215686274509803922f, 1f));
		shapeRenderer.end();
	}

	private void drawFallingWaterOut() {

		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		ViewHelper.setRendererColor(0.31764705882352941176470588235294f, 0.70588235294117647058823529411765f, 0.96862745098039215686274509803922f, 1, shapeRenderer);

		// Same mirrored pair about x = 888, from the ground up to y = 120.
		shapeRenderer.rect(888, 000, waterWidhtOut, 120);
		shapeRenderer.rect(888, 000, -waterWidhtOut, 120);
		shapeRenderer.end();
	}
	
	

	@Override
	public void dispose() {
		batch.dispose();

		shapeRenderer.dispose();
		stage.dispose();
		waterAtlas.dispose();
		bitmapFont.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {
		// Uses the previous frame's angle, so the draggable needle lags the two batch-drawn
		// needles by one frame.
		barometerBarActor.setRotation(angle);

		angle = -pressureCalculation();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Every ShapeRenderer pass begins and ends before batch.begin, because the two must not be
		// active at once.
		batch.setProjectionMatrix(camera.combined);
		drawBackground();

		drawWaterLevel();

		drawFallingWater();

		drawFallingWaterOut();

		batch.begin();

		batch.draw(wallSprite, 0, 0);
		batch.draw(waterInSprite, 0, 386);
		batch.draw(waterOutSprite, 737, 105);
		// A fixed dial and needle at (820, 415) and a second one at (606, 190) both show the
		// draggable barometer's current angle.
		batch.draw(barometerBoxSprite, 820, 415);
		batch.draw(barometerSprite, 820, 415);
		batch.draw(barometerBarSprite, 820 + 54, 415 + 14, 2, 2, barometerBarSprite.getWidth(), barometerBarSprite.getHeight(), 1, 1, angle);

		batch.draw(barometerSprite, 606, 190);
		batch.draw(barometerBarSprite, 606 + 54, 190 + 14, 2, 2, barometerBarSprite.getWidth(), barometerBarSprite.getHeight(), 1, 1, angle);

		batch.end();

		// stage.draw calls the tap actors' draw methods, and those methods change the water level,
		// so filling and draining advance once per drawn frame.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		updateBarometerVisibility();
		
		// The flag is cleared before posting, so a screenshot is captured only once per request;
		// the capture runs later on the render thread.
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
	public void resize(int arg0, int arg1) {

	}

	@Override
	public void resume() {

	}

	/**
	 * Inlet tap: dragging it right opens it further, and its draw method both places the tap and
	 * feeds the water level.
	 */
	public class InActor extends Actor {
		public TextureRegion region;
		public float lastX, lastY;

		public InActor(TextureRegion region) {
			this.region = region;

			setWidth(region.getRegionWidth());
			setHeight(region.getRegionHeight());

			addListener(new InputListener() {

				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
				}

				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					// Touch coordinates are scaled by 960 over the window width and truncated to
					// whole units, the same way as in touchDown, so the drag delta is consistent.
					float deltaX = (int) ((960f / Gdx.graphics.getWidth()) * x);
					float deltaY = (int) ((540f / Gdx.graphics.getHeight()) * y);

					// Only the first pointer moves the tap.
					if (pointer != 0) {
						return;
					}

					Gdx.app.log("arv", "arv ::: " + waterHight);
					// Once the tank is full the tap no longer moves.
					if (getPressure().waterHight >= 236) {
						return;
					}

					// The move is horizontal only: the offset from the grab point recorded in
					// touchDown keeps that point under the finger.
					InActor.this.moveBy(deltaX - InActor.this.lastX, 0);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					float deltaX = (int) ((960f / Gdx.graphics.getWidth()) * x);
					float deltaY = (int) ((540f / Gdx.graphics.getHeight()) * y);

					if (pointer != 0) {
						return false;
					}

					InActor.this.lastX = deltaX;

					return true;
				}

			});
		}

		public void draw(Batch batch, float alpha) {

			// Between 31 and 88 the tap opens in proportion to x. The actor's own x is not
			// clamped, so the next branch clamps only where the tap is drawn and how much water
			// flows.
			if ((getX() > 31 && getX() < 88) && waterHight <= 236) {
				batch.draw(region, getX(), getY());

				waterLevelCalculation(getX());
				upadteFallingWaterWidth(getX());

			}

			else if (getX() >= 88 && waterHight <= 236) {
				// Beyond 88 the tap counts as fully open: a 0.616 rise a frame and a half width of
				// about 9.9.
				batch.draw(region, 88, getY());

				waterLevelCalculation(88);
				upadteFallingWaterWidth(88);

			}

			else {
				// At or before 31, or when the tank is full, the tap is drawn closed and adds
				// nothing.
				batch.draw(region, 31, getY());
				waterLevelCalculation(0);

				waterWidht = 0f;

			}
		}

		final WaterPressure getPressure() {
			return WaterPressure.this;
		}
	}

	/**
	 * Outlet tap: like the inlet, but it drains the tank, and its rate grows with its distance
	 * from x = 640.
	 */
	public class OutActor extends Actor {
		public TextureRegion region;
		public float lastX, lastY;

		public OutActor(TextureRegion region) {
			this.region = region;

			setWidth(region.getRegionWidth());
			setHeight(region.getRegionHeight());

			addListener(new InputListener() {
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
				}

				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					float deltaX = (int) ((960f / Gdx.graphics.getWidth()) * x);
					float deltaY = (int) ((540f / Gdx.graphics.getHeight()) * y);

					if (pointer != 0) {
						return;
					}

					Gdx.app.log("arv", "arv ::: " + waterHight);
					// Dragging stops only once the level goes below 0, which can happen after the
					// last drain step.
					if (getPressure().waterHight < 0f) {
						return;
					}

					OutActor.this.moveBy(deltaX - OutActor.this.lastX, 0);

				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					float deltaX = (int) ((960f / Gdx.graphics.getWidth()) * x);
					float deltaY = (int) ((540f / Gdx.graphics.getHeight()) * y);

					if (pointer != 0) {
						return false;
					}

					OutActor.this.lastX = deltaX;

					return true;
				}

			});
		}

		public void draw(Batch batch, float alpha) {

			if ((getX() > 757 && getX() < 830) && waterHight > 0f) {
				batch.draw(region, getX(), getY());

				// At x = 800 this drains 160 × 0.003 = 0.48 a frame, with a half width of about
				// 7.5.
				waterLevelCalculationOut(getX() - 640);
				upadteFallingWaterWidthOut(getX());

			}

			else if (getX() >= 830 && waterHight > 0f) {
				batch.draw(region, 830, getY());

				// When clamped at 830, the drain uses 830 − 500 = 330, giving 0.99 a frame and a
				// half width of about 12.7.
				waterLevelCalculationOut(830 - 500);
				upadteFallingWaterWidthOut(830);

			}

			else {
				// Closed or empty: the tap is drawn at 757, nothing drains and the outlet column
				// disappears.
				batch.draw(region, 757, getY());
				waterLevelCalculationOut(0);

				waterWidhtOut = 0f;

			}
		}

		final WaterPressure getPressure() {
			return WaterPressure.this;
		}
	}

	// -------------Barometer Implementation
	// -------------------------------------------------------------------------------

	public class BaroMeterGroup extends Group {
		public TextureRegion region;
		public float lastX, lastY;

		/**
		 * Unlike the taps, the barometer drags on both axes, and its new position is read by the
		 * probe tests on the next render.
		 */
		public BaroMeterGroup() {

			this.addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					float deltaX = (int) ((960f / Gdx.graphics.getWidth()) * x);
					float deltaY = (int) ((540f / Gdx.graphics.getHeight()) * y);
					if (pointer != 0) {
						return false;
					}

					BaroMeterGroup.this.lastX = deltaX;
					BaroMeterGroup.this.lastY = deltaY;
					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
					float deltaX = (int) ((960f / Gdx.graphics.getWidth()) * x);
					float deltaY = (int) ((540f / Gdx.graphics.getHeight()) * y);
					if (pointer != 0) {
						return;
					}

					// lastX and lastY are the grab point recorded in touchDown, so the group keeps
					// the same spot under the finger as it moves.
					BaroMeterGroup.this.moveBy(deltaX - BaroMeterGroup.this.lastX,
							deltaY - BaroMeterGroup.this.lastY);

				}

			});

		}
	}

}
