/*
 * Runs a seismograph simulation in which three traces, one per accelerometer axis, scroll across
 * three horizontal bands while pencil sprites follow the current readings. create builds the
 * cameras, sprites, font and point lists, then chains two audio clips. After the first clip, an
 * overlay and a map are tweened. After the second, a timer samples every 0.1 s while render pans a
 * moving camera one unit per frame. render draws the background, traces, pencils, side bars,
 * labels and finally the overlay, and it captures a screenshot on request.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc11;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

import java.util.Calendar;

public class Sismograph extends ApplicationAdapter {
    public SpriteBatch          batch;
    public OrthographicCamera   orthoCamera, orthoCameraMove;
    public ShapeRenderer        shapeRenderer;
    public TweenManager                  tweenManager;
    /**
     * Trace points in orthoCameraMove world units. Each list is a sliding window: on every timer
     * tick the oldest point is dropped and the newest is appended.
     */
    public Array<Vector2>       pointsArrayX, pointsArrayY, pointsArrayZ;

    public Sprite               pencilSpriteX, pencilSpriteY, pencilSpriteZ, trasparentBgSprite, mapSprite;
    /**
     * Screen y of each pencil sprite, 16 or 17 units below its trace baseline of 412, 247 or 82.
     * updateGraph moves each pencil by the same scaled reading as its trace.
     */
    public float                pencilX = 396, pencilY = 230, pencilZ = 65;
    public BitmapFont           bitmapFontRegu20;
    public float                accelX, accelY, accelZ;
    /**
     * tempX is the x of the first seeded point. tempCount is how many units the moving camera has
     * panned, one per frame.
     */
    public int                  tempX = -5, tempCount = 0;
    public int                  noOfSeconds, noOfHours, noOfMinutes;
    /**
     * isStartUpdating gates camera panning in drawPolyLine. timeCount counts timer ticks toward
     * the next clock second.
     */
    public boolean              isStartUpdating;
    public int                  timeCount = 0;

    @Override
    public void create () {

        pointsArrayX = new Array<Vector2>();
        pointsArrayY = new Array<Vector2>();
        pointsArrayZ = new Array<Vector2>();

        // Seeds 182 points per trace at x = -5, 0, 5 up to 900, on each band's baseline, so a flat
        // line spans the width before any sample arrives.
        for (int i = 0; i < 906; i = i + 5) {
            pointsArrayX.add(new Vector2(tempX + i, 412));
            pointsArrayY.add(new Vector2(tempX + i, 247));
            pointsArrayZ.add(new Vector2(tempX + i, 82));
        }

        // Fixed camera for the background, bars, pencils and text. Centred at (480, 270), it maps
        // world units one to one onto the 960 by 540 view with (0, 0) at the bottom left.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960 / 2, 540 / 2, 0);
        orthoCamera.update();

        // Starts at the same spot as the fixed camera. drawPolyLine translates it right so the
        // traces scroll left.
        orthoCameraMove = new OrthographicCamera(960, 540);
        orthoCameraMove.position.set(960 / 2, 540 / 2, 0);

        batch = ViewHelper.updateCameraAndCreateBatch(orthoCameraMove);

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();
        loadFont();
        SpriteAccessors accessors = new SpriteAccessors();

        // startTween tweens sprites through this accessor, so it is registered before the audio
        // callback can start them.
        Tween.registerAccessor(Sprite.class, accessors);
        // Each pencil loads its own texture, which is why dispose frees three pencil textures.
        pencilSpriteX = new Sprite(loadTexture("t1_11_02"));
        pencilSpriteY = new Sprite(loadTexture("t1_11_02"));
        pencilSpriteZ = new Sprite(loadTexture("t1_11_02"));

        mapSprite = new Sprite(loadTexture("t1_11_01"));
        mapSprite.setPosition(ViewHelper.spriteWidthRemainder(mapSprite, 2, 960 / 2), 540 / 2 - mapSprite.getHeight() / 2);
        mapSprite.setOrigin(mapSprite.getWidth() / 2, mapSprite.getHeight() / 2);

        // Full-screen black layer at 0.8 alpha, drawn just under the map and above everything
        // else.
        trasparentBgSprite = new Sprite(createPixmap(960, 540, Color.BLACK, 0.8f));
        trasparentBgSprite.setOrigin(trasparentBgSprite.getWidth() / 2, trasparentBgSprite.getHeight() / 2);

        // The clock is seeded from three separate Calendar reads. After that, only timeCalculation
        // advances it.
        noOfHours = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        noOfMinutes = Calendar.getInstance().get(Calendar.MINUTE);
        noOfSeconds = Calendar.getInstance().get(Calendar.SECOND);
        
        // When the first clip ends, the tween starts and the second clip plays. When that clip
        // ends, panning is enabled and a repeating timer fires every 0.1 s after a 0.2 s delay.
        ResourceUtil.playAudio("cbse_g08_s02_l15_11a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer arg0) {
                startTween();
                
                ResourceUtil.playAudio("cbse_g08_s02_l15_11b", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer arg0) {
                        isStartUpdating = true;
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                // Every 11th tick the clock gains a second and timeCount resets to
                                // 0, so timeCount cycles from 1 to 11.
                                timeCount++;
                                doWhatEverYouWant();
                                if (timeCount == 11) {
                                    timeCalculation();
                                }
                            }
                        }, 0.2f, 0.1f);
                    }
                });
            }
        });
        // Only the media player is released here. The textures, batch, font and renderer are freed
        // in dispose.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Builds a solid texture of the given size, with opacity replacing the colour's own alpha. For
     * example, Color.BLACK with opacity 0.8 fills every pixel with RGBA (0, 0, 0, 0.8).
     */
    public static Texture createPixmap (int width, int height, Color color, float opacity) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r, color.g, color.b, opacity);
        pixmap.fillRectangle(0, 0, width, height);
        return ViewHelper.createTextureAndDispose(pixmap);
    }

    /**
     * One sample step: drops the oldest point of each trace, then updateGraph appends a new one.
     * Outside Android nothing is appended, so each list shrinks by one per tick.
     */
    private void doWhatEverYouWant () {

        pointsArrayX.removeIndex(0);
        pointsArrayY.removeIndex(0);
        pointsArrayZ.removeIndex(0);
        updateGraph();
    }

    /**
     * In fixed screen space, draws a 40-unit strip at x 920 split into three 165-unit pieces,
     * coloured like the X, Y and Z traces from top to bottom. It also draws a 45-unit header band
     * across the top. Blending is enabled so the colours' alpha is honoured.
     */
    private void drawBar () {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        {
            shapeRenderer.setColor(0.6784314f, 0.078431375f, 0.34117648f, 1.0f);
            shapeRenderer.rect(920, 165 * 2, 40, 165);

            shapeRenderer.setColor(0.32941177f, 0.54509807f, 0.18039216f, 1.0f);
            shapeRenderer.rect(920, 165, 40, 165);

            shapeRenderer.setColor(0.08627451f, 0.39607844f, 0.75686276f, 1.0f);
            shapeRenderer.rect(920, 0, 40, 165);

            shapeRenderer.setColor(0.41568628f, 0.105882354f, 0.6039216f, 1.0f);
            shapeRenderer.rect(0, 495, 960, 45);

        }
        shapeRenderer.end();
    }

    /**
     * Fills the three 165-unit bands from 0 up to 495 in two tones, with the middle band in the
     * second tone.
     */
    private void drawBg () {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        {
            shapeRenderer.setColor(1.0f, 0.9098039f, 0.8156863f, 1.0f);
            shapeRenderer.rect(0, 165 * 2, 960, 165);
            shapeRenderer.rect(0, 0, 960, 165);

            shapeRenderer.setColor(1.0f, 0.8627451f, 0.7372549f, 1.0f);
            shapeRenderer.rect(0, 165, 960, 165);

        }
        shapeRenderer.end();
    }

    /**
     * Panning happens here, once per rendered frame, while points are added by the timer.
     * Together, the frame rate and tick rate set the x spacing of new points. Each trace is drawn
     * as segments between consecutive points, so a list with fewer than two points draws nothing.
     */
    private void drawPolyLine () {

        if (isStartUpdating) {
            orthoCameraMove.translate(1, 0);
            tempCount += 1;
        }
        // Updated every frame, even without translation, so the projection matrix reflects the
        // current position.
        orthoCameraMove.update();
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCameraMove.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        {

            for (int i = 1; i < pointsArrayX.size; i++) {

                shapeRenderer.setColor(0.6784314f, 0.078431375f, 0.34117648f, 1.0f);
                shapeRenderer.line(pointsArrayX.get(i - 1), pointsArrayX.get(i));

                shapeRenderer.setColor(0.32941177f, 0.54509807f, 0.18039216f, 1.0f);
                shapeRenderer.line(pointsArrayY.get(i - 1), pointsArrayY.get(i));

                shapeRenderer.setColor(0.08627451f, 0.39607844f, 0.75686276f, 1.0f);
                shapeRenderer.line(pointsArrayZ.get(i - 1), pointsArrayZ.get(i));
            }

        }
        shapeRenderer.end();
    }

    /**
     * Generates a 20 px Roboto font with linear filtering. The generator is disposed once the font
     * has been built.
     */
    private void loadFont () {
        FreeTypeFontGenerator.FreeTypeFontParameter ft = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generatorRegu = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        ft.size = 20;
        bitmapFontRegu20 = generatorRegu.generateFont(ft);
        bitmapFontRegu20.setColor(Color.WHITE);
        bitmapFontRegu20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generatorRegu.dispose();
    }

    /**
     * Frees everything created in create. None of these objects may be used after this call.
     */
    @Override
    public void dispose () {
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegu20.dispose();
        pencilSpriteX.getTexture().dispose();
        pencilSpriteY.getTexture().dispose();
        pencilSpriteZ.getTexture().dispose();
        mapSprite.getTexture().dispose();
        trasparentBgSprite.getTexture().dispose();
    }

    private Texture loadTexture (String path) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(path));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * The map and the overlay receive identical tweens in one parallel timeline, so they animate
     * together. Tween types 5 and 3 are defined by SpriteAccessors.
     */
    private void startTween () {

        Timeline tl = Timeline.createParallel();
        ViewHelper.addTweenSingle(mapSprite, 5, 0.6f, 1.0f, tl);
        ViewHelper.addTweenSingle(trasparentBgSprite, 5, 0.6f, 1.0f, tl);

        ViewHelper.addTweenPairOnly(mapSprite, 3, 0.6f, 0.0f, 0.0f, tl);
        ViewHelper.addTweenPairOnly(trasparentBgSprite, 3, 0.6f, 0.0f, 0.0f, tl);

        tl.start(tweenManager);
    }

    /**
     * Advances the clock by one second with carry. For example, 23:59:59 becomes 00:00:00.
     */
    private void timeCalculation () {
        timeCount = 0;
        noOfSeconds += 1;
        if (noOfSeconds > 59) {
            noOfSeconds = 0;
            noOfMinutes += 1;
            if (noOfMinutes > 59) {
                noOfMinutes = 0;
                noOfHours += 1;
                if (noOfHours > 23) {
                    noOfHours = 0;
                }
            }
        }
    }

    /**
     * The device's X and Y axes are swapped, and 9.8 is subtracted from Z to cancel gravity when
     * the device lies flat. Readings within ±0.5 count as zero; otherwise they are scaled by 4.
     * For example, accelX 2.0 gives a point at (896 + tempCount, 420) and pencilX 404.
     */
    private void updateGraph () {

        if (Gdx.app.getType() == Application.ApplicationType.Android) {
            accelX = Gdx.input.getAccelerometerY();
            accelY = Gdx.input.getAccelerometerX();
            accelZ = Gdx.input.getAccelerometerZ() - 9.8f;

            if (-0.5f > accelX || accelX > 0.5f) {
                // Adding tempCount cancels the camera pan, so each new point lands at screen x
                // 896, beside the pencils drawn from x 886.
                pointsArrayX.insert(pointsArrayX.size, new Vector2(896 + tempCount, 412 + (accelX * 4)));
                pencilX = 396 + (accelX * 4);
            }
            else {
                pointsArrayX.insert(pointsArrayX.size, new Vector2(896 + tempCount, 412));

                pencilX = 396;
            }

            if (-0.5f > accelY || accelY > 0.5f) {
                pointsArrayY.insert(pointsArrayY.size, new Vector2(896 + tempCount, 247 + (accelY * 4)));
                pencilY = 230 + (accelY * 4);
            }
            else {
                pointsArrayY.insert(pointsArrayY.size, new Vector2(896 + tempCount, 247));

                pencilY = 230;
            }

            if (-0.5f > accelZ || accelZ > 0.5f) {
                pointsArrayZ.insert(pointsArrayZ.size, new Vector2(896 + tempCount, 82 + (accelZ * 4)));
                pencilZ = 65 + (accelZ * 4);
            }
            else {
                pointsArrayZ.insert(pointsArrayZ.size, new Vector2(896 + tempCount, 82));

                pencilZ = 65;
            }
        }
    }

    /**
     * Drawing order matters: background first, then traces, pencils, bars and labels, with the
     * overlay and map last so they cover the scene.
     */
    @Override
    public void render () {

        // Updated first so the sprites carry this frame's tweened values before they are drawn.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // ::::::::::::::::::::::::::::::::::::::: Drawing Background ::::::::::::::::::::::::::::::::::::::::::::
        batch.setProjectionMatrix(orthoCamera.combined);
        drawBg();

        // :::::::::::::::::::::::::::::::::::::::: Drawing Polylines :::::::::::::::::::::::::::::::::::::::::::
        drawPolyLine();

        // :::::::::::::::::::::::::::::::::::::::::: Drawing Pencils :::::::::::::::::::::::::::::::::::::::::::::
        batch.begin();
        {
            // Drawn with the fixed camera set above, so the pencils stay in place while the traces
            // scroll.
            batch.draw(pencilSpriteX, 896 - 10, pencilX);
            batch.draw(pencilSpriteY, 896 - 10, pencilY);
            batch.draw(pencilSpriteZ, 896 - 10, pencilZ);
        }
        batch.end();

        // :::::::::::::::::::::::::::::::::::::::::: Drawing bars ::::::::::::::::::::::::::::::::::::::::::::::::
        drawBar();

        batch.begin();
        {
            bitmapFontRegu20.draw(batch, "X", 920 + 14, 495 - 73);

            bitmapFontRegu20.draw(batch, "Y", 920 + 14, 330 - 73);

            bitmapFontRegu20.draw(batch, "Z", 920 + 14, 165 - 73);

            bitmapFontRegu20.draw(batch, "Seismograph Simulation", 374, 540 - 14);

            trasparentBgSprite.draw(batch);
            mapSprite.draw(batch);
        }
        batch.end();

        // The flag is cleared first so each request triggers one capture. The capture is queued to
        // run on the libGDX thread.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run () {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }
}
