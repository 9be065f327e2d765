/*
 * Simulates a water tank with a draggable pressure gauge in libGDX, laid out in a 960 by 540
 * design space. Dragging the inlet tap (InActor) to the right raises waterHight every frame and
 * widens a falling stream; dragging the outlet tap (OutActor) lowers it, and both taps spring back
 * when released. The gauge group can be dragged around the screen, and its probe point, 57 units
 * right of the group origin, is tested against a water polygon and two wall polygons. render()
 * turns the probe's depth below the surface into a needle angle and draws the shapes, then the
 * sprites, then the stage. The stage draws the tap actors, whose draw() methods change the shared
 * water state.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc09;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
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

public class WaterPressure implements ApplicationListener {
	/**
	 * Half-widths of the inlet and outlet streams. Each stream is drawn in both directions from
	 * its centre, so its width on screen is twice this value; the tap actors' draw() methods set
	 * it.
	 */
	public float waterWidht = 0, waterWidhtOut = 0;
	/**
	 * Height of the water rectangle above y=130, so the surface sits at waterHight + 130. The
	 * inlet adds only while it is at most 236 (surface near 366) and the outlet subtracts only
	 * while it is above 0.
	 */
	public float waterHight = 100;
	/**
	 * Needle rotation in degrees; render() stores the negated pressureCalculation result here.
	 */
	public float angle;
	public Music bgMusic;
	/**
	 * These x,y pair lists feed only drawPolyRegion's outlines. The hit tests use the Vector2
	 * arrays built in create(), which repeat these vertices, so edit both together.
	 */
	public float[] fullWaterBoundedRegion = new float[] { 74, 366, 74, 333, 92, 314, 99, 263, 132, 231, 140, 142, 152, 131, 736, 132, 736,
			160, 748, 192, 760, 265, 759, 367, 567, 367, 567, 246, 498, 247, 518, 298, 524, 367, 346, 367, 341, 321, 344,
			309, 314, 309, 321, 367 };
	public float[] leftWallRegion = new float[] { 316, 293, 353, 293, 365, 267, 383, 181, 304, 181, 307, 219, 320, 249 };
	public float[] rightWallRegion = new float[] { 492, 229, 568, 229, 571, 177, 592, 147, 444, 147, 461, 195, 490, 221 };
	public float[] fullBoundedRegion = new float[] { 0, 0, 0, 367, 776, 367, 784, 333, 797, 207, 815, 156, 898, 151, 903, 108, 874,
			106, 874, 129, 817, 129, 832, 29, 845, 0 };
	public float x1 = 868, y1 = 415;
	/**
	 * poly1Array is the water body; poly2Array and poly3Array are the wall blocks that sit inside
	 * it.
	 */
	public Array<Vector2> poly1Array = new Array<Vector2>();
	public Array<Vector2> poly2Array = new Array<Vector2>();
	public Array<Vector2> poly3Array = new Array<Vector2>();

	/**
	 * A wider area than the water body, used only by updateBarometerVisibility.
	 */
	public Array<Vector2> fullBoundedRegionArray = new Array<Vector2>();

	public OrthographicCamera camera;
	public Stage stage;
	public ShapeRenderer shapeRenderer;

	public BaroMeterGroup baroMeterGroup;

	public Actor barometerActor, barometerBarActor;
	public Sprite waterInSprite, waterOutSprite, wallSprite;
	public Sprite barometerSprite, barometerBarSprite, barometerBoxSprite;
	public Sprite barSprite;
	public BitmapFont bitmapFont;
	private TextureAtlas textureAtlas;

	public InActor waterInBarActor;
	public OutActor waterOutBarActor;

	public SpriteBatch batch;

	@Override
	public void create() {
		// Centring the camera at (480,270) makes world coordinates run from 0 to 960 and 0 to 540
		// from the bottom-left, which matches every hard-coded position below.
		camera = new OrthographicCamera(960f, 540f);
		camera.position.set(960 / 2, 540 / 2, 0);
		camera.update();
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

		ViewHelper.addVector2ToArray(0, 0, fullBoundedRegionArray);
		ViewHelper.addVector2ToArray(0, 367, fullBoundedRegionArray);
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

		stage = new Stage();
		// The stage shares the camera, so actor positions use the same coordinates as the shapes.
		stage.getViewport().setCamera(camera);

		shapeRenderer = new ShapeRenderer();

		batch = new SpriteBatch();
		textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pressure"));

		waterInSprite = textureAtlas.createSprite("t3_06_img03",-1);
		waterOutSprite = textureAtlas.createSprite("t3_06_img04",-1);
		barometerSprite = textureAtlas.createSprite("t3_06_img06",-1);
		barometerBarSprite = textureAtlas.createSprite("t3_06_img07",-1);
		barSprite = textureAtlas.createSprite("t3_06_img05",-1);
		wallSprite = textureAtlas.createSprite("t3_06_img02",-1);
		barometerBoxSprite	= textureAtlas.createSprite("t3_06_img08",-1);
		
		waterInBarActor = new InActor(barSprite);
		waterInBarActor.setPosition(31, 447);
		// setBounds makes the touch area 45 by 45, replacing the size the constructor took from
		// the region.
		waterInBarActor.setBounds(31, 447, 45, 45);
		
		waterOutBarActor = new OutActor(barSprite);
		waterOutBarActor.setPosition(757, 120);
		waterOutBarActor.setBounds(757, 120, 45, 45);
		
		bitmapFont = new BitmapFont();
		bitmapFont.setColor(Color.BLACK);

		// The needle sits at (54,14) inside the group and turns about (2,2). render() draws a
		// fixed copy at (874,429), which is (820+54, 415+14).
		barometerBarActor =  new Image(barometerBarSprite);
		barometerBarActor.setPosition(54, 14);
		barometerBarActor.setOrigin(2, 2);
		
		barometerActor = new Image (barometerSprite);
		
		// An Image with no drawable, so it adds nothing visible to the group.
		Image barometerBoxActor = new Image ((Drawable) null);
		stage.addActor(waterInBarActor);
		stage.addActor(waterOutBarActor);

		baroMeterGroup = new BaroMeterGroup();
		baroMeterGroup.addActor(barometerActor);
		baroMeterGroup.addActor(barometerBarActor);
		baroMeterGroup.addActor(barometerBoxActor);
		// The group starts at (820,415), where render() draws the fixed barometer sprites, so the
		// draggable gauge begins on top of them.
		baroMeterGroup.setPosition(820, 415);
		stage.addActor(baroMeterGroup);

		// Routing input to the stage is what lets the tap and gauge listeners receive touches.
		Gdx.input.setInputProcessor(stage);
		
		// audio stuffz
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc09"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc09");
		// dispose() below never touches bgMusic, so this callback is what frees the music and
		// media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			public void onScreenDestroy() {
				bgMusic.dispose();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Returns true only when the probe is inside the water polygon and outside both wall polygons.
	 * For example, a probe inside the left wall block returns false even though that block lies
	 * within poly1.
	 */
	private boolean checkCollistion() {
		if (Intersector.isPointInPolygon(poly1Array, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
			if (Intersector.isPointInPolygon(poly2Array, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
				return false;
			} else {
				if (Intersector.isPointInPolygon(poly3Array, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
					return false;
				} else {
					return true;
				}
			}

		} else {
			return false;
		}

	}

	/**
	 * Draws the polygon outlines and the red probe point, to help line the regions up with the
	 * art.
	 */
	private void debugTest() {
		drawPolyRegion();
		drawBarometerPoint();
	}

	private void drawBackground() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);

		// The corner colours run bottom-left, bottom-right, top-right, top-left, so the top of the
		// gradient is a slightly darker blue.
		shapeRenderer.rect(0, 0, 960, 540, new Color(184 / 255f, 215 / 255f, 255 / 255f, 1), new Color(
				184 / 255f, 215 / 255f, 255 / 255f, 1), new Color(184 / 255f, 210 / 255f, 247 / 255f, 1), new Color(184 / 255f,
				210 / 255f, 247 / 255f, 1));

		shapeRenderer.end();

		
	}

	private void drawBarometerPoint() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Point);

		shapeRenderer.setColor(Color.RED);
		shapeRenderer.point(baroMeterGroup.getX() + 57, baroMeterGroup.getY(), 0);

		shapeRenderer.end();
	}

	private void drawFallingWater() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		ViewHelper.setRendererColor(81 / 255f, 180 / 255f, 247 / 255f, 1, shapeRenderer);
		// Two rectangles from x=157, one with width +w and one with -w, give a stream 2w wide
		// centred on 157, spanning y 100 to 390.
		shapeRenderer.rect(157, 100, waterWidht, 290);
		shapeRenderer.rect(157, 100, -waterWidht, 290);

		shapeRenderer.end();
	}

	private void drawFallingWaterOut() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		ViewHelper.setRendererColor(81 / 255f, 180 / 255f, 247 / 255f, 1, shapeRenderer);
		// Same layout for the outlet stream: centred on x=888 and spanning y 0 to 120.
		shapeRenderer.rect(888, 0, waterWidhtOut, 120);
		shapeRenderer.rect(888, 0, -waterWidhtOut, 120);

		shapeRenderer.end();
	}

	private void drawPolyRegion() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Line);

		shapeRenderer.setColor(Color.RED);

		shapeRenderer.polygon(fullWaterBoundedRegion);
		shapeRenderer.polygon(leftWallRegion);
		shapeRenderer.polygon(rightWallRegion);
		shapeRenderer.polygon(fullBoundedRegion);
		shapeRenderer.end();
	}

	private void drawWaterLevel() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		ViewHelper.setRendererColor(81 / 255f, 180 / 255f, 247 / 255f, 1, shapeRenderer);
		// The water rectangle rises waterHight units from y=130 and is 770 wide. The wall sprite
		// drawn later covers its edges.
		shapeRenderer.rect(0, 130, 770, waterHight);

		shapeRenderer.end();

	}

	/**
	 * Depth below the surface maps to degrees at 90 per 366 units. With waterHight 100 and the
	 * probe at y=130, (100+130-130)*90/366 gives about 24.6. Any probe outside the water gives 0.
	 */
	private float pressureCalculation() {
		float degrees = 0;
		if (checkCollistion()) {
			if (baroMeterGroup.getY() <= waterHight + 130) {
				degrees = (waterHight + 130 - baroMeterGroup.getY()) * 90 / 366;
			} else {
				// The probe is inside the polygon but above the surface. For example, y=300 gives
				// 100/300, about 0.33 degrees.
				degrees = 100 / baroMeterGroup.getY();
			}

			angle = degrees;
		}else {
			angle = 0;
		}

		return angle;

	}

	/**
	 * The move happens only if the new x stays within (-4, 848) and the new y within (0, 450).
	 * Otherwise the whole drag step is dropped rather than clamped: at x=845, a drag of +10
	 * discards its y part too.
	 */
	private void setBounderyRestriction(float x, float y) {
		if (baroMeterGroup.getX() + x > -4 && baroMeterGroup.getX() + x < 960 - 112)
			if (baroMeterGroup.getY() + y > 0 && baroMeterGroup.getY() + y < 540 - 90)
				baroMeterGroup.moveBy(x, y);
	}

	/**
	 * Maps the tap position to a stream half-width: 88 gives (88-31)*2/11.5, about 9.9, and 31
	 * gives 0.
	 */
	private void upadteFallingWaterWidth(float f) {
		waterWidht = (f - 31) * 2 / 11.5f;
	}
	
	/**
	 * The outlet's version: 830 gives (830-757)*2/11.5, about 12.7.
	 */
	private void upadteFallingWaterWidthOut(float f) {
		waterWidhtOut = (f - 757) * 2 / 11.5f;
	}
	
	/**
	 * The gauge fades, to alpha 0.4 for the needle and 0.3 for the body, when the probe is inside
	 * the scene area but not in water. It stays opaque in water or outside the scene area.
	 */
	private void updateBarometerVisibility() {
		if (Intersector.isPointInPolygon(fullBoundedRegionArray, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
			if(!checkCollistion()){
				barometerBarActor.setColor(1, 1, 1, 0.4f);
				barometerActor.setColor(1, 1, 1, 0.3f);
			}else{
			barometerBarActor.setColor(1, 1, 1, 1);
			barometerActor.setColor(1, 1, 1, 1);
			}
		} else {
			barometerBarActor.setColor(1, 1, 1, 1);
			barometerActor.setColor(1, 1, 1, 1);
		}
	}
	
	/**
	 * Runs once per drawn frame and is not scaled by delta time, so the fill speed depends on
	 * frame rate. At f=88 it adds 0.616 per frame. The check comes before the add, so the level
	 * can pass 236 by one step.
	 */
	private void waterLevelCalculation(float f) {
		
		if(waterHight<=236)
		waterHight += f * 0.007f;
		
		
	}
	/**
	 * Also per frame. OutActor passes x-640, so x=800 drains 0.48 per frame, and the level can
	 * fall just below zero.
	 */
	private void waterLevelCalculationOut(float f) {
		
		if(waterHight>0)
		waterHight -= f * 0.003f;
		
		
	}

	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		stage.dispose();
		textureAtlas.dispose();
		bitmapFont.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {
		// The group's needle takes the angle stored last frame, while the batch needle below uses
		// this frame's. The value is negated because libGDX treats positive rotation as
		// counterclockwise, so greater depth turns the needle clockwise.
		barometerBarActor.setRotation(angle);
		angle = -pressureCalculation();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		drawBackground();
		drawWaterLevel();
		drawFallingWater();
		drawFallingWaterOut();
		// The batch runs after the shapes so the wall sprite covers the edges of the water and
		// streams.
		batch.begin();
		batch.draw(wallSprite, 0, 0);
		batch.draw(waterInSprite, 0, 386);
		batch.draw(waterOutSprite, 737, 105);
		batch.draw(barometerBoxSprite, 820, 415);
		batch.draw(barometerSprite, 820, 415);
		batch.draw(barometerBarSprite, 874, 429, 2, 2, barometerBarSprite.getWidth(),
				barometerBarSprite.getHeight(), 1, 1, angle);
		batch.end();
		// Drawing the stage runs the tap actors' draw() methods, which update waterHight and the
		// stream widths. The shapes above show those values on the next frame.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

        // This runs after stage.draw, so the new tint appears on the next frame.
        updateBarometerVisibility();

		// Clearing the flag first gives one capture per request. postRunnable runs the capture on
		// the render thread before the next frame.
		if(ResourceUtil.speechEnabled){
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
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	/**
	 * Draggable gauge: a drag moves the whole group through setBounderyRestriction, and
	 * pressureCalculation reads the group's position.
	 */
	public class BaroMeterGroup extends Group {
		public float lastX, lastY;
		public TextureRegion region;

		public BaroMeterGroup() {
			addListener(new InputListener() {

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Scales the event coordinate by 960 over the screen width and truncates it to
					// a whole number.
					float newX = (int) (960f / (Gdx.graphics.getWidth()) * x);
					float newY = (int) (540f / (Gdx.graphics.getHeight()) * y);
					
					// Only the first pointer is handled. Returning true for it subscribes this
					// listener to that pointer's drag and up events.
					if (pointer != 0)
						return false;
					
					lastX = newX;
					lastY = newY;
					
					return true;
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					float newX = (int) (960f / (Gdx.graphics.getWidth()) * x);
					float newY = (int) (540f / (Gdx.graphics.getHeight()) * y);
					
					if (pointer != 0)
						return;
					
					getWaterPressure().setBounderyRestriction(newX - lastX, newY - lastY);
					// This evaluates to the old lastX, so the anchor stays at the touch-down
					// point. Listener coordinates are relative to the actor, which has just moved
					// by the delta, so the spot that was grabbed keeps following the pointer.
					lastX = newX - (newX - lastX);
					lastY = newY - (newY - lastY);
				}

			});
		}

		final WaterPressure getWaterPressure() {
			return WaterPressure.this;
		}
	}

	/**
	 * Inlet tap that slides only horizontally. Its draw() clamps the drawn position to 31..88 and
	 * feeds that position into the fill rate and stream width.
	 */
	public class InActor extends Actor {
		public float lastX;
		public float lastY;
		public TextureRegion region;

		public InActor(TextureRegion region) {
			this.region = region;
			this.setWidth(region.getRegionWidth());
			this.setHeight(region.getRegionHeight());

			addListener(new InputListener() {
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					float newX = (int) (960f / (Gdx.graphics.getWidth()) * x);
					float newY = (int) (540f / (Gdx.graphics.getHeight()) * y);

					if (pointer != 0)
						return;

					Gdx.app.log("arv", "arv ::: " + waterHight);

					// Once the tank reaches 236, drags are ignored, but the tap keeps its current
					// position.
					if (getWaterPressure().waterHight >= 236)
						return;
					else
						moveBy(newX - lastX, 0);

					lastX = newX - (newX - lastX);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					float newX = (int) (960f / (Gdx.graphics.getWidth()) * x);
					float newY = (int) (540f / (Gdx.graphics.getHeight()) * y);

					if (pointer != 0)
						return false;
					else {
						lastX = newX;
					}

					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Resetting to x=30 fails the "> 31" test in draw(), so the tap is drawn at 31
					// with no inflow.
					setPosition(30, 447);
				}

			});
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Between 31 and 88 the flow follows the position; at or beyond 88 it is capped at the
			// rate for 88. When the tank is full or the tap is at rest, no water is added and the
			// stream width is 0.
			if (getX() > 31 && getX() < 88 && waterHight<=236) {
				batch.draw(region, getX(), getY());
				waterLevelCalculation(getX());
				upadteFallingWaterWidth(getX());
			} else if (getX() >= 88 && waterHight<=236) {
				batch.draw(region, 88, getY());
				waterLevelCalculation(88);
				upadteFallingWaterWidth(88);
			} else {
				batch.draw(region, 31, getY());
				waterLevelCalculation(0);
				waterWidht = 0;
			}

		}

		final WaterPressure getWaterPressure() {
			return WaterPressure.this;
		}
	}
	
/**
 * Outlet tap, mirroring InActor between 757 and 830. It drains the tank while waterHight is above
 * zero.
 */
public class OutActor extends Actor {
	public float lastX;
	public float lastY;
	public TextureRegion region;

	public OutActor(TextureRegion region) {
		this.region = region;
		this.setWidth(region.getRegionWidth());
		this.setHeight(region.getRegionHeight());

		addListener(new InputListener() {
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float newX = (int) (960f / (Gdx.graphics.getWidth()) * x);
				float newY = (int) (540f / (Gdx.graphics.getHeight()) * y);

				if (pointer != 0)
					return;

				Gdx.app.log("arv", "arv ::: " + waterHight);

				// Drags are blocked only once the level has gone below zero.
				if (getWaterPressure().waterHight < 0)
					return;
				else
					moveBy(newX - lastX, 0);

				lastX = newX - (newX - lastX);

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				float newX = (int) (960f / (Gdx.graphics.getWidth()) * x);
				float newY = (int) (540f / (Gdx.graphics.getHeight()) * y);

				if (pointer != 0)
					return false;
				else {
					lastX = newX;
				}

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				setPosition(757, 120);
			}

		});
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// Between 757 and 830 the drain rate follows x-640, so 760 drains 0.36 per frame. At or
		// beyond 830 it is capped at 330, which drains 0.99 per frame.
		if (getX() > 757 && getX() < 830 && waterHight>0) {
			batch.draw(region, getX(), getY());
			waterLevelCalculationOut(getX()-640);
			upadteFallingWaterWidthOut(getX());
		} else if (getX() >= 830 && waterHight>0) {
			batch.draw(region, 830, getY());
			waterLevelCalculationOut(330);
			upadteFallingWaterWidthOut(830);
		} else {
			batch.draw(region, 757, getY());
			waterLevelCalculationOut(0);
			waterWidhtOut = 0;
		}

	}

	final WaterPressure getWaterPressure() {
		return WaterPressure.this;
	}
}
}
