/*
 * Animates a moon circling the Earth in a 960 by 540 scene, then fades in labels, arrows and
 * outline lines. create loads the textures, fonts, labels and audio, registers the accessors and
 * starts one timeline. Each render advances the tweens and stage, moves the moon by moonAngle
 * through updateMoon, then draws the background, orbit circle, sprites and stage labels in that
 * order.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenAccessor;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MoonRevolution extends ApplicationAdapter {

    public SpriteBatch batch;
    public BitmapFont bitmapFont22, bitmapFont18;
    public TweenManager tweenManager;
    public Label timeLabel, equalLabel, revoLabel, rotaLabel;
    public Stage stage;
    public Sprite moonSprite, earthSprite, bgSprite, circularArrowSprite, bottamSprite, sideSprite, roateArrowSprite;
    public ShapeRenderer shapeRenderer;
    public Music firstMusic, secondMusic;
    /**
     * moonAngle is in degrees and grows by 1.5 per updateMoon call; moonX and moonY hold the orbit
     * point derived from it.
     */
    public float moonAngle = 0f, moonX, moonY;
    public OrthographicCamera orthoCamera;

    @Override
    public void create() {
        batch = new SpriteBatch();
        // Centred at (480, 270), the camera maps world x from 0 to 960 and y from 0 to 540, the
        // space all positions below use.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);

        orthoCamera.update();

        stage = new Stage();
        stage.getViewport().setCamera(orthoCamera);

        tweenManager = new TweenManager();
        TweenAccessor<Sprite> sprite_accessor = new SpriteAccessors();
        // Registration is global and keyed by class, so OPACITY, which is 5 in both accessors,
        // reaches the right one through the target's type.
        Tween.registerAccessor(Sprite.class, sprite_accessor);

        TweenAccessor<Label> label_accessor = new LabelAccessors();
        Tween.registerAccessor(Label.class, label_accessor);

        Texture img = new Texture(ResourceUtil.getImageFileHandle("t2_03_08"));
        bgSprite = ViewHelper.setTextureFilterSprite(img, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, img);
        bgSprite.setPosition(0, 0);

        img = new Texture(ResourceUtil.getPngFileHandle("t2_06_07"));
        moonSprite = ViewHelper.setTextureFilterSprite(img, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, img);
        // Origin at the centre so updateMoon's rotation spins the moon in place.
        moonSprite.setOrigin(moonSprite.getWidth() / 2f, moonSprite.getHeight() / 2f);

        img = new Texture(ResourceUtil.getPngFileHandle("t2_06_06"));
        earthSprite = new Sprite(img);
        earthSprite.setPosition(ViewHelper.spriteWidthRemainder(earthSprite, 2, 480), 270 - earthSprite.getHeight() / 2f);

        img = new Texture(ResourceUtil.getPngFileHandle("t2_06_02"));
        circularArrowSprite = ViewHelper.setTextureFilterSprite(img, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, img);
        circularArrowSprite.setPosition(300, 90);
        circularArrowSprite.setAlpha(0f);

        img = new Texture(ResourceUtil.getPngFileHandle("t2_06_03"));
        roateArrowSprite = ViewHelper.setTextureFilterSprite(img, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, img);
        roateArrowSprite.setPosition(624, 260);
        roateArrowSprite.setAlpha(0f);

        // bottamSprite uses createSideLine's texture and sideSprite uses createBottomLine's. Both
        // textures are full 960 by 540, so once a sprite is tweened to (0, 0) its lines land on
        // matching world points.
        bottamSprite = new Sprite(createSideLine(960, 540));
        bottamSprite.setAlpha(0f);
        bottamSprite.setPosition(0, -56);
        sideSprite = new Sprite(createBottomLine(960, 540));
        sideSprite.setAlpha(0f);
        sideSprite.setPosition(100, 0);

        firstMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l17_02_sc05_5a"));
        secondMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l17_02_sc05_5b"));
        // When the first narration ends the second starts, so the two clips play back to back.
        firstMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                ResourceUtil.playMusic(secondMusic, "cbse_g08_s02_l17_02_sc05_5b");
            }
        });
        loadFont();
        // The two 18-point labels share one turquoise style; zeroing alpha hides them until the
        // timeline fades them in.
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont18, bitmapFont18.getColor());
        revoLabel = new Label("Revolution", labelStyle);
        revoLabel.setPosition(220, 260);
        revoLabel.getColor().a = 0;

        rotaLabel = new Label("Rotation", labelStyle);
        rotaLabel.setPosition(680, 260);
        rotaLabel.getColor().a = 0;


        Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFont22, bitmapFont22.getColor());
        timeLabel = new Label("Time period = 27.3 \ndays or one month", labelStyle1);
        timeLabel.setPosition(866, 194);
        timeLabel.getColor().a = 0f;

        equalLabel = new Label("Period of revolution = Period of rotation", labelStyle1);
        equalLabel.setPosition(286, -40);
        equalLabel.getColor().a = 0f;

        stage.addActor(equalLabel);
        stage.addActor(timeLabel);
        stage.addActor(revoLabel);
        stage.addActor(rotaLabel);
        startMoonLebelTween();
        shapeRenderer = new ShapeRenderer();
        updateMoon();
        ResourceUtil.forceGcAndNotify();
        ResourceUtil.playMusic(firstMusic, "cbse_g08_s02_l17_02_sc05_5a");
    }

    /**
     * Pixmap rows count down from the top, so rows 290 and 350 show at world y 250 and 190. The
     * three lines make a box open on the right that frames timeLabel's final spot at (766, 194).
     */
    public static Texture createBottomLine(int width, int height) {
        Pixmap pix = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pix.setColor(0.007843138f, 0.9529412f, 0.8980392f, 0.90f);// turquoise
        pix.drawLine(760, 350, 960, 350);
        pix.drawLine(760, 350, 760, 290);
        pix.drawLine(760, 290, 960, 290);
        return ViewHelper.createTextureAndDispose(pix);

    }

    /**
     * A line at row 480 from x 193 to 767 and two verticals down to row 540 form a frame open at
     * the bottom, covering world y 0 to 60 around equalLabel's final (286, 14).
     */
    public static Texture createSideLine(int width, int height) {
        Pixmap pix = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pix.setColor(0.007843138f, 0.9529412f, 0.8980392f, 0.90f);// turquoise
        pix.drawLine(3 + 190, 480, 763 + 4, 480);
        pix.drawLine(3 + 190, 540, 3 + 190, 480);
        pix.drawLine(763 + 4, 540, 763 + 4, 480);
        return ViewHelper.createTextureAndDispose(pix);

    }


    @Override
    public void render() {
        tweenManager.update(Gdx.graphics.getDeltaTime());
        stage.act(Gdx.graphics.getDeltaTime());
        updateMoon();
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        // The background batch ends before the shape renderer begins, because both can't draw at
        // once. Reopening the batch afterwards puts the orbit circle between the background and
        // the moon.
        batch.begin();
        bgSprite.draw(batch);
        batch.end();
        drawCircularShapeRenderer();
        batch.begin();
        moonSprite.draw(batch);
        earthSprite.draw(batch);
        circularArrowSprite.draw(batch);
        roateArrowSprite.draw(batch);
        bottamSprite.draw(batch);
        sideSprite.draw(batch);
        batch.end();
        stage.draw();
        // take a screenshot of the current frame once it has been requested
        if (ResourceUtil.speechEnabled) {
            // Clearing the flag before posting means each request yields one capture; the runnable
            // runs later on the rendering thread.
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    private void drawCircularShapeRenderer() {
        // The circle's 0.16 alpha only shows as translucent with blending on, and blending is
        // turned off again before the batch resumes.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(0.8509804f, 0.8509804f, 0.8509804f, 0.16f);
        // Same centre and radius as the orbit in updateMoon, with 800 segments so the outline
        // looks round.
        shapeRenderer.circle(480, 270, 175, 800);
        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 22;
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        bitmapFont22 = generator.generateFont(parameter);
        bitmapFont22.setColor(0f, 1f, 1f, 1f);
        bitmapFont22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        parameter.size = 18;
        bitmapFont18 = generator.generateFont(parameter);
        bitmapFont18.setColor(0.007843138f, 0.9529412f, 0.8980392f, 1f);
        bitmapFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        generator.dispose();
    }

    private void startMoonLebelTween() {
        BaseTween sequence = Timeline.createSequence();
        sequence.delay(6f);
        Timeline timeli = (Timeline) sequence;
        // First group, after a 6 second delay: both labels fade in over 2 seconds while sliding 20
        // pixels outward to x 200 and 700, and both arrows fade in.
        timeli.beginParallel();
        ViewHelper.addTweenSingleAndEnd(revoLabel, LabelAccessors.OPACITY, 2f, 1, timeli);
        ViewHelper.addTweenPairOnly(revoLabel, LabelAccessors.POS_XY, 1f, 200f, 260f, timeli);

        ViewHelper.addTweenSingleCompleteDelayEnd(circularArrowSprite, SpriteAccessors.OPACITY, 2, 1, timeli, 1);

        ViewHelper.addTweenSingleAndEnd(rotaLabel, LabelAccessors.OPACITY, 2f, 1, timeli);
        ViewHelper.addTweenPairOnly(rotaLabel, LabelAccessors.POS_XY, 1f, 700f, 260f, timeli);

        Tween sub = Tween.to(roateArrowSprite, SpriteAccessors.OPACITY, 2f);
        sub.target(1f);
        timeli.push(sub);
        timeli.end();

        // Second group: equalLabel and bottamSprite slide up from below the screen, and timeLabel
        // and sideSprite slide 100 pixels left, each fading in over 2 seconds.
        timeli.beginParallel();
        timeli.pushPause(2);
        ViewHelper.addTweenPairOnly(equalLabel, LabelAccessors.POS_XY, 1f, 286, 14, timeli);
        ViewHelper.addTweenPairOnly(bottamSprite, SpriteAccessors.POS_XY, 1f, 0, 0, timeli);
        ViewHelper.addTweenSingleAndEnd(equalLabel, LabelAccessors.OPACITY, 2f, 1, timeli);
        ViewHelper.addTweenSingleAndEnd(bottamSprite, SpriteAccessors.OPACITY, 2f, 1, timeli);
        ViewHelper.addTweenPairOnly(timeLabel, LabelAccessors.POS_XY, 1f, 766, 194, timeli);
        ViewHelper.addTweenPairOnly(sideSprite, SpriteAccessors.POS_XY, 1f, 0, 0, timeli);
        ViewHelper.addTweenSingleAndEnd(timeLabel, LabelAccessors.OPACITY, 2f, 1, timeli);
        ViewHelper.addTweenSingleAndComplete(sideSprite, SpriteAccessors.OPACITY, 2f, 1, timeli);
        // Starting hands the sequence to tweenManager; only render's update call advances it, by
        // the frame time.
        timeli.start(tweenManager);
    }

    private void updateMoon() {
        moonAngle += 1.5f;
        // The angle is clamped, so the moon makes one orbit and stops. At 1.5 per frame it reaches
        // 360 after 240 frames (about 4 seconds at 60 fps) and rests at (655, 270).
        if (moonAngle > 360) {
            moonAngle = 360;
        }
        moonX = (float) (480 + 175 * Math.cos(Math.toRadians(moonAngle)));
        moonY = (float) (270 + 175 * Math.sin(Math.toRadians(moonAngle)));
        // The sprite is set 16 pixels left and below the orbit point and rotated by the same
        // angle, turning once per orbit.
        moonSprite.setPosition(moonX - 16, moonY - 16);
        moonSprite.setRotation(moonAngle);
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        for (Sprite sprite : new Sprite[]{bgSprite, moonSprite, earthSprite, circularArrowSprite, roateArrowSprite, bottamSprite, sideSprite}) {
            sprite.getTexture().dispose();
        }
        bitmapFont22.dispose();
        bitmapFont18.dispose();
        firstMusic.dispose();
        secondMusic.dispose();
    }

}
