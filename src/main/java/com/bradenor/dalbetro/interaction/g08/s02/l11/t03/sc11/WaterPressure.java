/*
 * Simulates water pressure in a tank: a draggable inlet handle fills the tank, a draggable outlet
 * handle drains it, and a draggable barometer's needle turns further the deeper it sits below the
 * water surface. The inlet and outlet actors change the shared waterHight field and the stream
 * widths while the stage draws them. render() reads those fields each frame to paint the water,
 * the falling streams and the needle angle. Hit tests use vertex arrays built once in create() for
 * the water region, two wall regions and an outer bounded region. Frames must follow create(),
 * which builds every renderer, polygon and actor that render() uses.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t03.sc11;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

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

/**
 * Each frame runs one render pass. Shapes are drawn first, sprites next and stage actors last, so
 * the actors appear on top.
 */
public class WaterPressure implements ApplicationListener {
    public ShapeRenderer shapeRenderer;
    public Stage stage;
    public Music      bgMusic;
    public SpriteBatch batch;

    public Sprite       waterInSprite;
    public Sprite       waterOutSprite;
    public Sprite       barometerSprite;
    public Sprite       barometerBarSprite;
    public Sprite       barSprite;
    public Sprite       barometerBoxSprite;
    public Sprite       wallSprite;
    public InActor      waterInBarActor;
    public OutActor     waterOutBarActor;
    public Actor        barometerActor;
    public Actor        barometerBarActor;
    public Actor        barometerBarActor2;
    public BaroMeterGroup baroMeterGroup;
    /**
     * waterWidht and waterWidhtOut hold half the width of the inlet and outlet streams. They stay
     * 0 while each tap is closed.
     */
    public float        waterWidht       = 0;
    public float        waterWidhtOut    = 0;
    /**
     * Height of the water column above its base at y=130, so the surface is at y = 130 +
     * waterHight. The inlet stops adding water above 236, and the outlet stops draining once the
     * value is no longer positive.
     */
    public float        waterHight       = 160;
    public OrthographicCamera camera;
    public BitmapFont bitmapFont;
    private TextureAtlas atlas;
    /**
     * Flat x,y pairs used only to draw debug outlines. Each array has the same vertices, in the
     * same order, as the matching VectorArray built in create().
     */
    public float[]      fullWaterBoundedRegion = new float[]{74, 366, 74, 333, 92, 314, 99, 263, 132, 231, 140, 142, 152, 131, 736, 132, 736, 160, 748, 192, 760, 265, 759, 367, 567, 367, 567, 246, 498, 247, 518, 298, 524, 367, 346, 367, 341, 321, 344, 309, 314, 309, 321, 367};
    public float[]      leftWallRegion = new float[]{316, 293, 353, 293, 365, 267, 383, 181, 304, 181, 307, 219, 320, 249};
    public float[]      rightWallRegion = new float[]{492, 229, 568, 229, 571, 177, 592, 147, 444, 147, 461, 195, 490, 221};
    public float[]      fullBoundedRegion = new float[]{0, 0, 0, 367, 776, 367, 784, 333, 797, 207, 815, 156, 898, 151, 903, 108, 874, 106, 874, 129, 817, 129, 832, 29, 845, 0};
    public float        x1               = 868;
    public float        y1               = 415;
    
    
    /**
     * Hit-test polygons: poly1Array is the water area, poly2Array and poly3Array are the left and
     * right walls, and fullBoundedRegionArray is the outer bounded area.
     */
    public Array<Vector2> poly1Array         = new Array();
    public Array<Vector2> poly2Array         = new Array();
    public Array<Vector2> poly3Array         = new Array();
    public Array<Vector2> fullBoundedRegionArray = new Array();

    /**
     * this is the Angle of the Barometer Bar
     */
    public float angle=0;
    

    @Override
    public void create() {
        // A 960x540 camera centred at (480,270) makes world coordinates run from 0..960 by 0..540,
        // which matches the hard-coded positions below.
        camera = new OrthographicCamera(960, 540);
        camera.position.set(480, 270, 0);
        camera.update();


        // Vertices of the water area, in the order the polygon outline follows.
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

        // Left wall. A point inside it counts as out of the water even though it is also inside
        // poly1Array.
        ViewHelper.addVector2ToArray(316, 293, poly2Array);
        ViewHelper.addVector2ToArray(353, 293, poly2Array);
        ViewHelper.addVector2ToArray(365, 267, poly2Array);
        ViewHelper.addVector2ToArray(383, 181, poly2Array);
        ViewHelper.addVector2ToArray(304, 181, poly2Array);
        ViewHelper.addVector2ToArray(307, 219, poly2Array);
        ViewHelper.addVector2ToArray(320, 249, poly2Array);


        // Right wall, tested the same way as the left wall in checkCollistion.
        ViewHelper.addVector2ToArray(492, 229, poly3Array);
        ViewHelper.addVector2ToArray(568, 229, poly3Array);
        ViewHelper.addVector2ToArray(571, 177, poly3Array);
        ViewHelper.addVector2ToArray(592, 147, poly3Array);
        ViewHelper.addVector2ToArray(444, 147, poly3Array);
        ViewHelper.addVector2ToArray(461, 195, poly3Array);
        ViewHelper.addVector2ToArray(490, 221, poly3Array);

        // Outer region that decides whether the barometer is dimmed when it is out of the water.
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

        // The stage gets its own camera sized by Constant, separate from the 960x540 camera used
        // for shapes and the batch.
        Camera stageCamera = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);
        stageCamera.position.set(Constant.SCREEN_WIDTH * 0.5f, Constant.SCREEN_HIGHT * .5f, 0f);
        stage = new Stage();
        stage.getViewport().setCamera(stageCamera);
        shapeRenderer = new ShapeRenderer();
        batch = new SpriteBatch();
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pressure"));
        waterInSprite = atlas.createSprite("t3_06_img03", -1);
        waterOutSprite = atlas.createSprite("t3_06_img04", -1);
        barometerSprite = atlas.createSprite("t3_06_img06", -1);
        barometerBarSprite = atlas.createSprite("t3_06_img07", -1);
        barSprite = atlas.createSprite("t3_06_img05", -1);

        wallSprite = atlas.createSprite("t3_06_img02", -1);
        barometerBoxSprite = atlas.createSprite("t3_06_img08", -1);
        // The inlet handle rests at x=31. InActor.draw treats x<=31 as closed and clamps anything
        // from 88 up as fully open.
        waterInBarActor = new InActor(barSprite);
        waterInBarActor.setPosition(31, 447);
        waterInBarActor.setBounds(31, 447, 45, 45);
        // The outlet handle rests at x=757. OutActor.draw treats x<=757 as closed and clamps
        // anything from 830 up as fully open.
        waterOutBarActor = new OutActor(barSprite);
        waterOutBarActor.setPosition(757, 120);
        waterOutBarActor.setBounds(757, 120, 45, 45);

        /**
         * Creating BitMap Font
         */
        bitmapFont = new BitmapFont();
        bitmapFont.setColor(Color.BLACK);


        // The needle sits at (54,14) inside the group with its pivot at (2,2). The batch needles
        // in render() use the same offset from their dial, for example 874-820 = 54 and 429-415 =
        // 14.
        barometerBarActor = new Image(barometerBarSprite);
        barometerBarActor.setPosition(54, 14);
        barometerBarActor.setOrigin(2, 2);

        barometerActor = new Image(barometerSprite);
        Image image = new Image((Drawable) null);

        stage.addActor(waterInBarActor);
        stage.addActor(waterOutBarActor);
        baroMeterGroup = new BaroMeterGroup();
        baroMeterGroup.addActor(barometerActor);
        baroMeterGroup.addActor(barometerBarActor);
        baroMeterGroup.addActor(image);
        // Starting place of the draggable barometer. Its probe point is (group x + 57, group y).
        baroMeterGroup.setPosition(480, 235);

        stage.addActor(baroMeterGroup);

        // The stage takes input so the drag listeners on the three actors receive touches.
        Gdx.input.setInputProcessor(stage);
        bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t03_sc11"));

        ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t03_sc11");

        ResourceUtil.forceGcAndNotify();
        // bgMusic is released in this callback rather than in dispose().
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                bgMusic.dispose();
                ResourceUtil.releaseMediaPlayer();
            }
        });

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void render() {

        // The rotation is set before angle is recomputed, so the stage needle shows the value from
        // the previous frame. The batch needles below use the current frame's value.
        barometerBarActor.setRotation(angle);

        // The sign is flipped because libGDX rotates counter-clockwise for positive angles, so
        // this needle turns the other way.
        angle = -pressureCalculation();

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Order matters: the background, water and streams are drawn with ShapeRenderer before the
        // batch. The wall sprite and the stage actors are then drawn over them.
        batch.setProjectionMatrix(camera.combined);
        drawBackground();
        drawWaterLevel();
        drawFallingWater();
        drawFallingWaterOut();

        batch.begin();
        batch.draw(wallSprite, 0, 0);
        batch.draw(waterInSprite, 0, 386); //Water In Image
        batch.draw(waterOutSprite, 737, 105);// Water Out Image
        batch.draw(barometerBoxSprite, 820, 415);
        batch.draw(barometerSprite, 820, 415);
        // The same needle is drawn rotated about the pivot (2,2) on two fixed dials, so both copy
        // the draggable barometer's reading.
        batch.draw(barometerBarSprite, 874, 429, 2, 2, barometerBarSprite.getWidth(), barometerBarSprite.getHeight(),
                1, 1, angle);
        batch.draw(barometerSprite, 630, 235);
        batch.draw(barometerBarSprite, 684, 249, 2, 2, barometerBarSprite.getWidth(), barometerBarSprite.getHeight(), 1, 1, angle);
        batch.end();

        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        // Alpha is set after stage.draw(), so a change in dimming appears on the next frame.
        updateBarometerVisibility();

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before the runnable is posted, so each time it is set, one
            // screenshot is captured.
            ResourceUtil.speechEnabled = false;
            // Execute taking screenshot on render thread.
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
        atlas.dispose();
        bitmapFont.dispose();
    }
    
    /**
     * Angle of the barometer bar, based on the depth of the barometer below the water surface.
     */
    private float pressureCalculation() {
        // The needle only turns while the probe is in water. For example, with waterHight 160 the
        // surface is at 290, and a barometer at y=235 is 55 deep, giving 55*90/366 ≈ 13.5. A probe
        // above the surface gives 100/y instead, for example about 0.33 at y=300.
        if (checkCollistion()) {
            if (baroMeterGroup.getY() <= waterHight + 130)
                angle = (waterHight + 130 - baroMeterGroup.getY()) * 90 / 366;
            else angle = 100 / baroMeterGroup.getY();

        } else {
            angle = 0;
        }

        return angle;
    }

    private boolean checkCollistion() {
        // Returns true only when the probe is inside the water polygon and inside neither wall. A
        // probe inside the water area but also inside a wall falls through to false.
        if (Intersector.isPointInPolygon(poly1Array, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
            if (Intersector.isPointInPolygon(poly2Array, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
                return false;
            }
            if (!Intersector.isPointInPolygon(poly3Array, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
                return true;
            }
        }


        return false;    
        
    }
      
    
    private void updateBarometerVisibility() {
        
        // Inside the outer region but out of the water, the barometer is faded (needle alpha 0.4,
        // dial alpha 0.3). In water, or outside the outer region, it is fully opaque.
        if (Intersector.isPointInPolygon(fullBoundedRegionArray, new Vector2(baroMeterGroup.getX() + 57, baroMeterGroup.getY()))) {
            if (!checkCollistion()) {
                barometerBarActor.setColor(1, 1, 1, 0.4f);
                barometerActor.setColor(1, 1, 1, 0.3f);
            } else {
                barometerBarActor.setColor(1, 1, 1, 1f);
                barometerActor.setColor(1, 1, 1, 1f);
            }
        } else {
            barometerBarActor.setColor(1, 1, 1, 1f);
            barometerActor.setColor(1, 1, 1, 1f);
        }
    }


    /**
     * Drain handle dragged sideways. Its draw method doubles as the per-frame update that lowers
     * waterHight.
     */
    public class OutActor extends Actor {
          public TextureRegion region;
        public float lastX;
        public float lastY;

        public OutActor(TextureRegion region) {
            this.region = region;
            setWidth(region.getRegionWidth());
            setHeight(region.getRegionHeight());
                addListener(new InputListener() {


                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                    // Scales the touch x by 960 over the screen width. screenY is computed but not
                    // read.
                    int screenX = (int) (960f / Gdx.graphics.getWidth() * x);
                    int screenY = (int) (540f / Gdx.graphics.getHeight() * y);

                    // Returning true only for the first pointer makes this listener receive drags
                    // from that pointer alone.
                    if (pointer == 0) {
                        lastX = screenX;
                        return true;
                    }

                    return false;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {

                    int screenX = (int) (960f / Gdx.graphics.getWidth() * x);
                    int screenY = (int) (540f / Gdx.graphics.getHeight() * y);


                    if (pointer == 0) {


                        Gdx.app.log("arv", ("arv ::: " + waterHight));
                        // Once the water has gone below zero the handle can no longer be dragged,
                        // though draw() still sets its flow from where it sits.
                        if(WaterPressure.this.waterHight<0) return;


                        float dx = screenX - lastX;
                        moveBy(dx, 0);


                        // px works out to lastX, since screenX - (screenX - lastX) = lastX.
                        // Because x is local to the actor, moving the actor by dx brings the
                        // finger back to the same offset, keeping the grab point under it.
                        float px = screenX - dx;

                        lastX = px;
                    }
                }

            });
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // An open tap drains 0.003*(x-640) per frame, so even x=758 removes about 0.35. At
            // x=800 the drain is 0.48 and the half-width is 2*43/11.5 ≈ 7.5.
            if(getX()>757 && getX()<830 && waterHight>0) {
                batch.draw(region,getX(),getY());
                waterLevelCalculationOut(getX()-640);
                upadteFallingWaterWidthOut(getX());
            }
            else if(getX()>=830 && waterHight>0)
            {
                // Past 830 the handle is drawn clamped at 830 and drains at the maximum rate,
                // 0.003*330 = 0.99 per frame, so the level can end up to about 0.99 below zero.
                batch.draw(region, 830f, getY());
                waterLevelCalculationOut(330);
                upadteFallingWaterWidthOut(830);
            }
            else{
                // The tap is closed, or the tank is empty: the handle is drawn at rest, there is
                // no drain and the outlet stream vanishes. The actor's own x is left unchanged.
                batch.draw(region, 757f, getY());
                waterLevelCalculationOut(0);
                waterWidhtOut=0;
            }
        }
        
  }  
        /**
         * Fill handle dragged sideways. Its draw method raises waterHight each frame while it is
         * open.
         */
        public class InActor extends Actor {
            public TextureRegion region;
            public float lastX;
            public float lastY;

            public InActor(TextureRegion region) {
                this.region = region;

                setWidth(region.getRegionWidth());
                setHeight(region.getRegionHeight());
                addListener(new InputListener() {


                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    }

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                        int screenX = (int) (960f / Gdx.graphics.getWidth() * x);
                        int screenY = (int) (540f / Gdx.graphics.getHeight() * y);

                        if (pointer == 0) {
                            lastX = screenX;
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {


                        int screenX = (int) (960f / Gdx.graphics.getWidth() * x);
                        int screenY = (int) (540f / Gdx.graphics.getHeight() * y);

                             if (pointer == 0) {

                            Gdx.app.log("arv", ("arv ::: " + waterHight));
                            // Dragging is blocked once the tank reaches 236, so the handle stays
                            // where it was.
                            if(WaterPressure.this.waterHight>=236) return;


                            float dx = screenX - lastX;
                            moveBy(dx, 0);


                            float px = screenX - dx;

                            lastX = px;
                        }
                    }

                });
            }

            @Override
            public void draw(Batch batch, float parentAlpha) {

                // An open tap adds 0.007*x per frame. At x=60 that is 0.42 per frame with a stream
                // half-width of 2*29/11.5 ≈ 5.0. At x=88 or beyond it is clamped to 0.616 and a
                // half-width of about 9.9.
                if (getX() > 31 && getX() < 88 && waterHight <= 236) {
                    batch.draw(region, getX(), getY());
                    waterLevelCalculation(getX());
                    upadteFallingWaterWidth(getX());

                } else if (getX()>=88 && waterHight<= 236){
                    batch.draw(region, 88, getY());
                    waterLevelCalculation(88);
                    upadteFallingWaterWidth(88);
                }
                else{
                    // x<=31, or a full tank: the handle is drawn at rest and
                    // waterLevelCalculation(0) adds nothing.
                    batch.draw(region, 31, getY());
                    waterLevelCalculation(0);
                    waterWidht=0;
                    // Bring The Object to It's Original Place
                }
            }

        }   



      /**
       * Container for the dial, the needle and an empty image. Dragging any child moves the whole
       * group, and with it the probe point.
       */
      public class BaroMeterGroup extends Group {
            public TextureRegion region;
            public float lastX;
            public float lastY;

            public BaroMeterGroup() {

                addListener(new InputListener() {

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                        int screenX = (int) (960f / Gdx.graphics.getWidth() * x);
                        int screenY = (int) (540f / Gdx.graphics.getHeight() * y);

                        if (pointer == 0) {
                            lastX = screenX;
                            lastY = screenY;
                            return true;
                        }

                        return false;
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        int screenX = (int) (960f / Gdx.graphics.getWidth() * x);
                        int screenY = (int) (540f / Gdx.graphics.getHeight() * y);
                        if (pointer == 0) {
                            float dx = screenX - lastX;
                            float dy = screenY - lastY;
                            // Unlike the taps, this group moves on both axes. The px/py anchor
                            // arithmetic keeps the grab point fixed the same way.
                            moveBy(dx, dy);

                            float px = screenX - dx;
                            float py = screenY - dy;

                            lastX = px;
                            lastY = py;
                    }
                    }});

        } 
    }

    /**
     * Draws the hit-test outlines and the probe point in red, for checking the polygons against
     * the artwork.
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

    private void drawFallingWater() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        ViewHelper.setRendererColor(0.31764707f, 0.7058824f, 0.96862745f, 1f, shapeRenderer);
        // Two rectangles grow in opposite directions from x=157, making a stream of total width
        // 2*waterWidht centred there, running from y=100 to 390.
        shapeRenderer.rect(157, 100, waterWidht, 290);
        shapeRenderer.rect(157, 100, -waterWidht, 290);

        shapeRenderer.end();
    }
    private void upadteFallingWaterWidth(float x) {
        // Maps handle x from 31 (closed) towards 88 (full) to a half-width from 0 to about 9.9.
        waterWidht = 2 * (x - 31) / 11.5f;
    }


    private void drawFallingWaterOut() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        ViewHelper.setRendererColor(0.31764707f, 0.7058824f, 0.96862745f, 1f, shapeRenderer);
        // Outlet stream centred on x=888, running from the bottom up to y=120.
        shapeRenderer.rect(888, 0, waterWidhtOut, 120);
        shapeRenderer.rect(888, 0, -waterWidhtOut, 120);

        shapeRenderer.end();
    }

    private void upadteFallingWaterWidthOut(float x) {
        // Maps handle x from 757 to 830 to a half-width from 0 to about 12.7.
        waterWidhtOut = 2 * (x - 757) / 11.5f;
    }



    private void drawWaterLevel() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        ViewHelper.setRendererColor(0.31764707f, 0.7058824f, 0.96862745f, 1f, shapeRenderer);
        // The water fills 770 wide from y=130, so its top edge is the surface height that
        // pressureCalculation compares against.
        shapeRenderer.rect(0, 130, 770, waterHight);
        shapeRenderer.end();


    }

    private void waterLevelCalculation(float x) {

        // The check runs before adding, so the level can pass 236 by at most one step, 0.007*88 ≈
        // 0.62.
        if(waterHight >236) return;
        else
            waterHight = 0.007f *(x) + waterHight;


    }

    private void waterLevelCalculationOut(float x) {
        if(waterHight>0) {
          // Only a positive level is lowered, but one step can take it below zero.
          waterHight=waterHight-0.003f*x;
        }
    }

    private void drawBarometerPoint() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Point);
        shapeRenderer.setColor(Color.RED);

        // Marks the same probe point that the hit tests use.
        shapeRenderer.point(baroMeterGroup.getX() + 57, baroMeterGroup.getY(), 0);
        shapeRenderer.end();
    }

    private void drawBackground() {
        shapeRenderer.setProjectionMatrix(camera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        // Gradient sky: the top two corner colours differ slightly from the bottom two.
        shapeRenderer.rect(0, 0, 960, 540, new Color(0.72156864f, 0.84313726f, 1f, 1f), new Color(0.72156864f, 0.84313726f, 1f, 1f), new Color(0.72156864f, 0.8235294f, 0.96862745f, 1f), new Color(0.72156864f, 0.8235294f, 0.96862745f, 1f));
        shapeRenderer.end();
    }

}
