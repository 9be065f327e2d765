/*
 * Interactive libGDX screen that plots a 24-value temperature line graph controlled by a slider,
 * while the same slider value swings a sun and moon around a circle and fades a shadow and a
 * starfield. create builds the Stage, images and slider, and chains two narration tracks. Slider
 * changes call generateArray, which rebuilds the shared points list, and rotateOnCircle, which
 * moves and fades the images. Each render draws the Stage, then lines and dots from points, then a
 * temperature label per point. The Stage becomes the input processor in the second track's
 * completion listener.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l07.t01.sc06;

import app.core.ResourceUtil;
import app.motion.screen.GameViewport;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.graphics.GL20;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Main extends ApplicationAdapter {
    public Assets assets;
    /**
     * 24 values, one per possible graph point; generateArray reads entries 0 through currentIndex,
     * so an index above 23 would throw from get.
     */
    public final List<Integer> temps = Arrays.asList(new Integer[]{16, 15, 14, 14, 13, 13, 13, 14, 16, 18, 21, 22, 23, 24, 25, 24, 23, 22, 21, 20, 19, 18, 17, 16});
    /**
     * Rewritten by generateArray and read every frame by render; its size decides how many
     * segments, dots and labels appear.
     */
    public final List<Vector2> points = new ArrayList();
    public Stage stage;
    public ShapeRenderer shapeRenderer;
    public Image shadow;
    public Image stars;
    public Image sun;
    public Image moon;

    @Override
    public void create() {
        setAssets(new Assets());
        Stage createdStage = new Stage(MainKt.getViewPort());
        setStage(createdStage);
        this.shapeRenderer = new ShapeRenderer();
        this.shapeRenderer.setAutoShapeType(true);

        // Fixed 960 by 50 banner pinned to the top edge of the viewport's world height.
        Actor header = new Header("Maximum and Minimum Temperatures", getAssets().getTopHeaderBG(), getAssets().getBitmapFont(), 960.0f, 50.0f, Color.WHITE, false);
        header.setPosition(0.0f, GameViewport.viewport.getWorldHeight() - header.getHeight());
        this.stage.addActor(header);

        Image cloud = new Image(getAssets().getCloud());
        this.shadow = cloud;
        cloud.setPosition(18.0f, 540.0f - cloud.getHeight() - 80.0f);
        this.stage.addActor(cloud);

        Image shadowImage = new Image(getAssets().getShadow());
        this.shadow = shadowImage;
        shadowImage.setPosition(0.0f, 180.0f);
        this.stage.addActor(shadowImage);

        Image starsImage = new Image(getAssets().getStars());
        this.stars = starsImage;
        starsImage.setPosition(18.0f, 540.0f - starsImage.getHeight() - 50.0f);
        this.stage.addActor(starsImage);

        this.stage.addActor(this.sun = new Image(getAssets().getSun()));
        this.stage.addActor(this.moon = new Image(getAssets().getMoon()));

        Image topHouse = new Image(getAssets().getTopHouse());
        topHouse.setPosition(0.0f, 250.0f);
        this.stage.addActor(topHouse);

        this.stage.addActor(new Image(getAssets().getBottomGraph()));

        Sprite trackSprite = new Sprite(getAssets().getPixel());
        trackSprite.setColor(Color.valueOf("#37474f"));
        // The range 0 to 115 divided by 5 yields indices 0 to 23, exactly covering the 24 entries
        // in temps.
        final Slider slider = new Slider(0.0f, 115.0f, 1.0f, false, new Slider.SliderStyle(new SpriteDrawable(trackSprite), new SpriteDrawable(new Sprite(getAssets().getDrag()))));
        slider.setSize(900.0f, 50.0f);
        slider.setPosition(30.0f, 35.0f);
        slider.setAnimateDuration(0.1f);
        slider.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeListener.ChangeEvent event, Actor actor) {
                // Float value truncated to an index, e.g. 47 / 5 = 9.4 becomes 9, so points 0
                // through 9 are drawn.
                float index = slider.getValue() / 5;
                generateArray((int) index);
                rotateOnCircle(slider.getValue());
            }
        });
        slider.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Snap the slider down to the nearest multiple of 5
                slider.setValue(slider.getValue() - slider.getValue() % 5);
                super.touchUp(event, x, y, pointer, button);
            }
        });
        this.stage.addActor(slider);
        // Sets the initial state to match the slider's starting value of 0: a single point and the
        // dawn positions.
        generateArray(0);
        rotateOnCircle(0.0f);
        // The tracks play in sequence: the intro's completion starts the second track, and only
        // the second track's completion hands input to the Stage.
        getAssets().getIntoMusic().setOnCompletionListener(music -> {
            ResourceUtil.playMusic(Main.this.getAssets().getSecondMusic(), "cbse_g07_s02_l07_1_6a2");
        });
        getAssets().getSecondMusic().setOnCompletionListener(music -> {
            Gdx.input.setInputProcessor(Main.this.getStage());
        });
        ResourceUtil.playMusic(getAssets().getIntoMusic(), "cbse_g07_s02_l07_1_6a1");
        // When the screen is torn down, both tracks are stopped before the shared media player is
        // released.
        ResourceUtil.setScreenDestroyListener(() -> {
            Main.this.getAssets().getIntoMusic().stop();
            Main.this.getAssets().getSecondMusic().stop();
            ResourceUtil.releaseMediaPlayer();
        });
        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Clears points, then appends entries 0 through currentIndex inclusive; a negative index
     * leaves the list empty. x = 50 + i * 459 / 12.3 and y = 70 + temp * 159 / 50 (integer
     * division). For example, i = 1 with temp 15 gives x ≈ 87.3 and y = 70 + 47 = 117.
     */
    public final void generateArray(int currentIndex) {
        this.points.clear();
        if (0 <= currentIndex) {
            int i = 0;
            while (true) {
                this.points.add(new Vector2(((float) 50) + (((float) (i * 459)) / 12.3f), ((float) 70) + ((float) (this.temps.get(i).intValue() * 159 / 50))));
                if (i == currentIndex) {
                    return;
                }
                i = i + 1;
            }
        }
    }

    public final Assets getAssets() {
        return this.assets;
    }

    public final void setAssets(Assets assets2) {
        this.assets = assets2;
    }

    public final Stage getStage() {
        return this.stage;
    }

    public final void setStage(Stage stage2) {
        this.stage = stage2;
    }

    @Override
    public void render() {
        // Dark slate background, roughly RGB 38, 50, 56 out of 255.
        Gdx.gl.glClearColor(0.14901961f, 0.19607843f, 0.21960784f, 1.0f);
        // Only the colour buffer is cleared.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.stage.act();
        this.stage.draw();
        // Shapes are drawn after the Stage so the line graph lies on top of the images, and they
        // use the Stage camera so points are in world units.
        this.shapeRenderer.begin();
        this.shapeRenderer.setProjectionMatrix(this.stage.getCamera().combined);
        this.shapeRenderer.set(ShapeRenderer.ShapeType.Filled);
        int size = this.points.size();
        for (int i = 0; i < size; i++) {
            // A segment is drawn only when a next point exists, so a single point shows as just a
            // dot.
            if (i < this.points.size() - 1) {
                this.shapeRenderer.rectLine(this.points.get(i), this.points.get(i + 1), (float) 2);
            }
            this.shapeRenderer.circle(this.points.get(i).x, this.points.get(i).y, 5.0f, 10);
        }
        this.shapeRenderer.end();
        // Labels are drawn in a separate batch pass after the shapes so the text stays above the
        // lines, offset 10 left and 20 above each dot.
        this.stage.getBatch().begin();
        int size2 = this.points.size();
        for (int i2 = 0; i2 < size2; i2++) {
            BitmapFont font = this.assets.getFont();
            font.draw(this.stage.getBatch(), this.temps.get(i2).intValue() + "°C", this.points.get(i2).x - ((float) 10), this.points.get(i2).y + ((float) 20));
        }
        this.stage.getBatch().end();
        // The flag is cleared before posting, so each request queues exactly one screenshot.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(CacheBitmapRunnable.INSTANCE);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true argument recentres the camera on the 960 by 540 world after each resize.
        this.stage.getViewport().update(width, height, true);
    }

    /**
     * Shadow alpha peaks at 1 at degrees 30 and 85 and falls linearly to 0 eight units away, e.g.
     * 26 gives 1 - 4/8 = 0.5. The two windows do not overlap, and outside both the alpha is 0.
     */
    public final void rotateOnCircle(float degree) {
        // The shadow is only visible around slider values 30 and 85
        boolean shadowVisible;
        if (degree > 22 && degree < 38) {
            float distance = Math.abs(30 - degree) / 8;
            this.shadow.getColor().a = 1 - distance;
            shadowVisible = true;
        } else {
            shadowVisible = false;
        }
        if (degree > 77 && degree < 93) {
            float distance = Math.abs(85 - degree) / 8;
            this.shadow.getColor().a = 1 - distance;
            shadowVisible = true;
        }
        if (!shadowVisible) {
            this.shadow.getColor().a = 0.0f;
        }
        if (degree < 25 || degree > 95) {
            this.stars.getColor().a = 1.0f;
        }
        float start = 30;
        float beforeStart = start - degree;
        float step = 8;
        float zero = 0;
        // Below 30, stars fade as (30 - degree) / 30, which overrides the earlier 1: for example,
        // 15 gives 0.5. Above 85, they return as (degree - 85) / 30, so 100 gives 0.5. From 30 to
        // 85 inclusive, neither branch runs, and stars keep their previous alpha. Dividing by step
        // never changes the sign being tested.
        if (beforeStart / step > zero) {
            this.stars.getColor().a = beforeStart / start;
        }
        float afterEnd = degree - 85;
        if (afterEnd / step > zero) {
            this.stars.getColor().a = afterEnd / start;
        }

        // Moon and sun sit on opposite points of a circle centred at (400, 270)
        float angle = 115 - 3 * degree - 20;
        float centerX = 400;
        float radius = 150;
        float moonX = MathUtils.cosDeg(angle) * radius + centerX;
        float centerY = 270;
        float moonY = MathUtils.sinDeg(angle) * radius + centerY;
        this.moon.setPosition(moonX, moonY);
        // The sun is placed 180 degrees from the moon, so one is always below the centre when the
        // other is above.
        float sunAngle = angle + 180;
        float sunX = MathUtils.cosDeg(sunAngle) * radius + centerX;
        float sunY = MathUtils.sinDeg(sunAngle) * radius + centerY;
        this.sun.setPosition(sunX, sunY);
    }

    @Override
    public void dispose() {
        // Frees the Stage, the shape renderer and then every texture, music track and font held by
        // Assets, which is read directly through its fields.
        this.stage.dispose();
        this.shapeRenderer.dispose();
        Assets assets = getAssets();
        assets.border.dispose();
        assets.bottomGraph.dispose();
        assets.topHouse.dispose();
        assets.drag.dispose();
        assets.shadow.dispose();
        assets.cloud.dispose();
        assets.moon.dispose();
        assets.sun.dispose();
        assets.stars.dispose();
        assets.pixel.dispose();
        assets.intoMusic.dispose();
        assets.secondMusic.dispose();
        assets.bitmapFont.dispose();
        assets.font.dispose();
    }
}
