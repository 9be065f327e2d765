/*
 * Shows six small objects and their picture labels side by side so a pinch zoom can compare their
 * sizes. The objects are drawn through a Stage whose camera the gesture listener zooms, over a
 * background rectangle drawn with a separate fixed camera. The background is fitted into a centred
 * viewport and darkens a little every quarter second for the first few seconds. A voice-over
 * starts in create, and pinch input is only switched on once it finishes, or on resume if the
 * audio was released by pause.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc10;

import android.os.Handler;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * Each lifecycle callback here runs on the libGDX render thread. Render reads viewport, which only
 * resize sets, so resize must run before the first frame.
 */
public class myZoom implements ApplicationListener {
    public Texture sperm_texture;
    public Texture rice_texture;
    public Texture coffee_texture;
    public Texture seed_texture;
    public Texture salt_texture;
    public Texture femaleEgg_texture;
    public Texture sliderKnob;
    public Texture slider_texture;
    public Texture bg;

    public CharSequence coffee = "Coffee bean";
    public CharSequence rice = "Grain of rice";
    public CharSequence seed = "Sesame seed";
    public CharSequence salt = "Grain of salt";
    public CharSequence humanEgg = "Human egg";
    public CharSequence sperm = "Sperm";
    /**
     * Zoom band from 0 to 5, set by the zoom gesture; higher values mean the camera is closer in.
     */
    public int textDisplay = 0;
    public BitmapFont font;


    public Image spermImg;
    public Image riceImg;
    public Image coffeeImg;
    public Image seedImg;
    public Image saltImg;
    public Image femaleEggImg;
    public Image background;
    public OrthographicCamera camera;
    public Stage stage;
    public CameraController controller;
    public GestureDetector gestureDetector;
    public Music mMusic;
    public Handler handlerBtn = new Handler();
    public Slider slider;
    /**
     * Rectangle of dimension size, centred in the window by resize; render passes it to glViewport
     * and uses its size for the background fill.
     */
    public Rectangle viewport;
    /**
     * Offset of the viewport's corner from the window centre; with the viewport centred, this
     * works out to minus half of dimension on each axis.
     */
    public Vector2 vector2;
    public ShapeRenderer shapeRenderer;
    /**
     * Target drawing size in pixels, scaled from a 960 by 540 design by ResourceUtil; used for
     * both the background camera and the viewport.
     */
    public int[] dimension = ResourceUtil.getDpAsPerResolutionXY(960, 540);
    public Color backgroundColor;
    public float r;
    public float g;
    public float b;

    public Texture EggText;
    public Texture saltText;
    public Texture seedText;
    public Texture coffeeText;
    public Texture riceText;
    public Texture spermText;

    public Image spermTextI;
    public Image riceTextI;
    public Image coffeeTextI;
    public Image seedTextI;
    public Image saltTextI;
    public Image EggTextI;

    /**
     * Camera the stage and the pinch gesture share; a larger zoom value shows more of the world,
     * so 2.1 starts well zoomed out.
     */
    public OrthographicCamera cameraForZoom;

    @Override
    public void create() {
        backgroundColor = new Color();
        backgroundColor.set(R, G, B, 1);
        // The background camera is centred on half its own size so that world (0,0) is its
        // bottom-left corner, which lets the background fill start at the origin.
        camera = new OrthographicCamera(dimension[0], dimension[1]);
        camera.position.set(dimension[0] / 2, dimension[1] / 2, 0);
        cameraForZoom = new OrthographicCamera(1024, 550);
        cameraForZoom.position.set(1024 / 2, 550 / 2, 0);
        cameraForZoom.zoom = 2.1f;

        bgShapeRen = new ShapeRenderer();
        stage = new Stage();
        // Swapping in cameraForZoom ties all actors to the gesture-controlled zoom, while the
        // background keeps its own camera and is not scaled.
        stage.getViewport().setCamera(cameraForZoom);

        controller = new CameraController();
        // Arguments are tap square half-size 20, tap count interval 0.5 s, long-press time 2 s and
        // max fling delay 0.15 s; events go to the controller.
        gestureDetector = new GestureDetector(20, 0.5f, 2, .15f, controller);


        sperm_texture = new Texture(ResourceUtil.getPngFileHandle("t1_10_01"));
        sperm_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        rice_texture = new Texture(ResourceUtil.getPngFileHandle("t1_10_02"));
        rice_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        coffee_texture = new Texture(ResourceUtil.getPngFileHandle("t1_10_03"));
        coffee_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        seed_texture = new Texture(ResourceUtil.getPngFileHandle("t1_10_04"));
        seed_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        salt_texture = new Texture(ResourceUtil.getPngFileHandle("t1_10_05"));
        salt_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        femaleEgg_texture = new Texture(ResourceUtil.getPngFileHandle("t1_10_06"));
        femaleEgg_texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        spermText = new Texture(ResourceUtil.getPngFileHandle("t1_10_13"));
        spermText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        riceText = new Texture(ResourceUtil.getPngFileHandle("t1_10_09"));
        riceText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        coffeeText = new Texture(ResourceUtil.getPngFileHandle("t1_10_08"));
        coffeeText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        seedText = new Texture(ResourceUtil.getPngFileHandle("t1_10_10"));
        seedText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        saltText = new Texture(ResourceUtil.getPngFileHandle("t1_10_11"));
        saltText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        EggText = new Texture(ResourceUtil.getPngFileHandle("t1_10_12"));
        EggText.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        spermTextI = new Image(spermText);
        riceTextI = new Image(riceText);
        coffeeTextI = new Image(coffeeText);
        seedTextI = new Image(seedText);
        saltTextI = new Image(saltText);
        EggTextI = new Image(EggText);


        spermImg = new Image(sperm_texture);
        riceImg = new Image(rice_texture);
        coffeeImg = new Image(coffee_texture);
        seedImg = new Image(seed_texture);
        saltImg = new Image(salt_texture);
        femaleEggImg = new Image(femaleEgg_texture);


        // The objects sit around the world point (512, 275), the centre of cameraForZoom. The
        // smallest items are only a few units wide, so they only become readable at high zoom-in.
        spermImg.setBounds(512 - 3, 274.50f, 2, 0.25f);
        femaleEggImg.setBounds(512, 274f, 3.5f, 3.5f);
        saltImg.setBounds(512 + 18, 270, 15, 15);
        seedImg.setBounds(512 + 78, 245, 50, 28);
        seedImg.setRotation(15);
        riceImg.setBounds(512 + 58, 180, 140, 40);
        coffeeImg.setBounds(250 - 10, 150, 171, 121);


        // Each label sits just under or beside its object and is scaled to match it, so it reads
        // at the same zoom level as that object.
        spermTextI.setBounds(512 - 2.65f, 273f, 1.026f, .3369f);


        EggTextI.setBounds(512 + .8f, 273f, 1.872f, 0.36f);
        saltTextI.setBounds(512 + 10, 273f - 10f, 31.95f, 3.5f);
        seedTextI.setBounds(512 + 60, 245 - 10f, 82, 10);
        riceTextI.setBounds(512 + 56, 180 - 30f, 145, 18);
        coffeeTextI.setBounds(250 + 4, 150 - 33, 147, 22);
        // Actors are drawn in the order they are added, so every label added after the images is
        // painted on top of them.
        stage.addActor(spermImg);
        stage.addActor(femaleEggImg);
        stage.addActor(saltImg);
        stage.addActor(seedImg);
        stage.addActor(riceImg);
        stage.addActor(coffeeImg);

        stage.addActor(spermTextI);
        stage.addActor(EggTextI);
        stage.addActor(saltTextI);
        stage.addActor(seedTextI);
        stage.addActor(riceTextI);
        stage.addActor(coffeeTextI);
        ResourceUtil.forceGcAndNotify();


        // Gestures stay off while the voice-over plays and are turned on by its completion
        // listener. This listener is set right after wellDoneSound has assigned mMusic.
        wellDoneSound("cbse_g08_s02_l09_t01_sc10_vo");
        mMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(gestureDetector);
            }
        });

        Gdx.app.log("bg change", "bg change create" + bgColor.r + "g==" + bgColor.g + "b==" + bgColor.b);
        // Starts the first quarter-second interval of the background fade in render.
        timeStamp = System.currentTimeMillis();
    }


    /**
     * mMusic is checked because pause may already have disposed it and set it to null.
     */
    @Override
    public void dispose() {
        sperm_texture.dispose();
        rice_texture.dispose();
        seed_texture.dispose();
        salt_texture.dispose();
        femaleEgg_texture.dispose();
        coffee_texture.dispose();
        spermText.dispose();
        riceText.dispose();
        coffeeText.dispose();
        seedText.dispose();
        saltText.dispose();
        EggText.dispose();
        bgShapeRen.dispose();
        stage.dispose();
        if (mMusic != null) {
            mMusic.dispose();
        }
    }

    /**
     * Releasing the music and nulling it is what tells resume that the voice-over is gone. Resume
     * then enables gestures directly, because the completion listener will no longer fire.
     */
    @Override
    public void pause() {

        if (mMusic != null) {
            mMusic.pause();
            mMusic.stop();
            mMusic.dispose();
            mMusic = null;
            System.gc();
        }
    }

    @Override
    public void render() {
        // Every 250 ms, until tillTime reaches 2500, each channel drops by colorRange. That is ten
        // steps, so R goes from 240 to 240 − 10 × 2.975 = 210.25, and 210.25 / 255 ≈ 0.82.
        if (timeStamp + 250 < System.currentTimeMillis()) {
            if (tillTime < 2500) {
                tillTime += 250;
                R -= colorRange;
                G -= colorRange;
                B -= colorRange;
                backgroundColor.r = R / 255f;
                backgroundColor.g = G / 255f;
                backgroundColor.b = B / 255f;
                backgroundColor.a = 1;
                timeStamp = System.currentTimeMillis();
                Gdx.app.log("dorjee", " R:" + R + " " + tillTime);
                Gdx.app.log("bg change", "bg change" + backgroundColor.r + "g==" + backgroundColor.g + "b==" + backgroundColor.b);
            }
        }
        // The window is cleared to white first, then glViewport limits drawing to the centred
        // rectangle, so the area outside it stays white.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glViewport((int) viewport.x, (int) viewport.y, (int) viewport.width, (int) viewport.height);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Because camera spans exactly dimension, a rectangle the viewport's size from the origin
        // fills the whole viewport with the fading colour.
        bgShapeRen.setProjectionMatrix(camera.combined);
        bgShapeRen.begin(ShapeRenderer.ShapeType.Filled);
        bgShapeRen.setColor(backgroundColor.r, backgroundColor.g, backgroundColor.b, backgroundColor.a);
        bgShapeRen.rect(0, 0, viewport.width, viewport.height);
        bgShapeRen.end();

        // The stage is drawn after the background so the objects and labels appear over it.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        // A pending capture request is served on the GL thread after this frame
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
    public void resize(int width, int height) {
        // Offsets that centre the viewport: for a 1280-wide window and dimension[0] of 960, wHalf
        // is 640 − 480 = 160.
        int wHalf = (int) (width / 2f - dimension[0] / 2f);
        int hHalf = (int) (height / 2f - dimension[1] / 2f);
        Gdx.app.log("ratio", " wHalf :" + (width / 2f) + "  wHalf1:" + (dimension[0] / 2f));
        Gdx.app.log("ratio", " dimension :" + dimension[0] + " " + dimension[1]);
        int xpos = wHalf;
        Gdx.app.log("ratio", " xpos:" + xpos);
        // With xpos 160 and width 1280, x is 160 − 640 = −480.
        vector2 = new Vector2((int) (xpos + (-1f * width / 2f)), (int) (hHalf + (-1f * height / 2f)));

        Gdx.app.log("ratio", " xpos:" + xpos);
        viewport = new Rectangle(xpos, hHalf, dimension[0], dimension[1]);
    }

    /**
     * Gestures are enabled here only when pause has already released the audio; otherwise the
     * completion listener is left to do it.
     */
    @Override
    public void resume() {
        if (mMusic == null) {
            Gdx.input.setInputProcessor(gestureDetector);
        }
    }

    /**
     * Filled-shape renderer for the background rectangle, created in create and released in
     * dispose.
     */
    public ShapeRenderer bgShapeRen = null;
    public int tymcount = 0;
    public Color bgColor = Color.valueOf("F0F0E1");
    public Color bgColor1 = Color.valueOf("79796A");


    /**
     * Any current track is stopped and disposed before the new one is loaded, so only one Music
     * instance is held at a time. It plays at half volume through ResourceUtil.playMusic.
     */
    public void wellDoneSound(String sound) {
        if (mMusic != null) {
            mMusic.pause();
            mMusic.stop();
            mMusic.dispose();
            mMusic = null;
            System.gc();
        }
        mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(sound));
        mMusic.setVolume(.5f);
        ResourceUtil.playMusic(mMusic, sound);
    }

    /**
     * Gesture listener for cameraForZoom. Only the zoom event changes the camera; the others log
     * or record state and return false, so the detector keeps handling them.
     */
    class CameraController implements GestureDetector.GestureListener {
        public float velX, velY;
        public boolean flinging = false;
        public float initialScale = 1;

        /**
         * Captures the zoom at the start of a gesture, because zoom() scales from this value
         * rather than from the current zoom.
         */
        @Override
        public boolean touchDown(float x, float y, int pointer, int button) {
            flinging = false;
            initialScale = cameraForZoom.zoom;
            return false;
        }

        @Override
        public boolean tap(float x, float y, int count, int button) {
            Gdx.app.log("GestureDetectorTest", "tap at " + x + ", " + y + ", count: " + count);

            return false;
        }

        @Override
        public boolean longPress(float x, float y) {
            Gdx.app.log("GestureDetectorTest", "long press at " + x + ", " + y);
            return false;
        }

        /**
         * Stores the fling speed scaled by half the current zoom, so the same swipe gives a
         * smaller value when zoomed in.
         */
        @Override
        public boolean fling(float velocityX, float velocityY, int button) {
            flinging = true;
            velX = cameraForZoom.zoom * velocityX * 0.5f;
            velY = cameraForZoom.zoom * velocityY * 0.5f;
            return false;
        }

        @Override
        public boolean pan(float x, float y, float deltaX, float deltaY) {
            return false;
        }

        @Override
        public boolean panStop(float x, float y, int pointer, int button) {
            return false;
        }

        /**
         * Sets the zoom from initialScale and the ratio of finger distances, then maps the result
         * to a textDisplay band.
         */
        @Override
        public boolean zoom(float originalDistance, float currentDistance) {

            // Spreading the fingers makes currentDistance larger, so the ratio falls below 1 and
            // the zoom value drops, which zooms in.
            float ratio = originalDistance / currentDistance;

            // Zooming in is allowed while zoom is above about 0.00995, and zooming out only while
            // zoom is at most 1. From the starting 2.1, pinching out does nothing until the view
            // has first been zoomed in to 1 or below.
            if (cameraForZoom.zoom > 0.009950071 && originalDistance < currentDistance) {
                cameraForZoom.zoom = initialScale * ratio;

            } else if (originalDistance > currentDistance && cameraForZoom.zoom <= 1) {
                cameraForZoom.zoom = initialScale * ratio;
            }

            System.out.println("cameraForZoom.zoom" + cameraForZoom.zoom);


            // The checks run from coarse to fine so the last one that matches wins. For example,
            // initialScale 1 with fingers going from 100 to 200 gives zoom 0.5: it is below 0.981
            // (band 1), then at most 0.5318 (band 2), but not at most 0.389, so textDisplay ends
            // at 2.
            if (cameraForZoom.zoom >= 0.9810505) {
                textDisplay = 0;
            } else {
                textDisplay = 1;
            }
            if (cameraForZoom.zoom <= 0.53178364) {
                textDisplay = 2;
            }
            if (cameraForZoom.zoom <= 0.38895747) {
                textDisplay = 3;
            }
            if (cameraForZoom.zoom <= 0.24310912) {
                textDisplay = 4;
            }
            if (cameraForZoom.zoom <= 0.06506928) {
                textDisplay = 5;
            }

            // Returning true marks the zoom event as handled by this listener.
            return true;
        }

        @Override
        public boolean pinch(Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer, Vector2 secondPointer) {
            return false;
        }

        @Override
        public void pinchStop() {

        }
    }

    /**
     * Time of the last fade step, in milliseconds; create sets it so the first step comes 250 ms
     * after start.
     */
    public long timeStamp = 0;
    /**
     * Background channels on a 0–255 scale, lowered in render and divided by 255 into
     * backgroundColor.
     */
    public float R = 240, G = 240, B = 225;
    /**
     * Total fade time applied so far, in 250 ms steps up to 2500.
     */
    public int tillTime = 0;
    /**
     * Amount each channel drops per step.
     */
    public float colorRange = 2.975f;


}
