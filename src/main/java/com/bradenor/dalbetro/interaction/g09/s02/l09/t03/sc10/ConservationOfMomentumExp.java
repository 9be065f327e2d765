/*
 * libGDX scene for a momentum experiment, drawn with a fixed 960×540 camera: a teal ground band
 * under an ice strip, two ball sprites, a box sprite that starts below the view, and a header bar
 * with a title. create loads every asset, registers each texture in loadedTextures, starts two
 * tween timelines and the narration music. render advances the shared TweenManager, draws the
 * shapes, then the sprites, then the stage, and queues a screenshot when
 * ResourceUtil.speechEnabled is set. dispose frees what create made, so create must run before
 * render or dispose.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc10;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class ConservationOfMomentumExp extends ApplicationAdapter {

    public OrthographicCamera orthoCamera;
    public Color bgColor;
    public ShapeRenderer shapeRenderer;

    public Music startMusic;

    public SpriteBatch batch;
    public Stage stage;

    public Sprite iceSprite, boxSprite, ballTypeA1Sprite, ballTypeB1Sprite;
    public BitmapFont bitmapFontRegular18;
    public TweenManager tweenManager;

    /**
     * Textures made here are added to this list so that dispose can free them together, including
     * the header icon and the generated header background.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // The view is 960×540 units centred at (480, 270), so x runs 0–960 and y runs 0–540 with
        // the origin at bottom-left. Every position below is in this space.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("f5e4fd");
        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // The helper is given Sprite.class with the SpriteAccessor and returns the GroupAccessor,
        // which is then registered for Group so the header group can be tweened.
        GroupAccessor groupAccessor = ViewHelper
                .registerAccessor(GroupAccessor::new, Sprite.class,
                        spriteAccessor);
        Tween.registerAccessor(Group.class, groupAccessor);

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
                orthoCamera);

        // The font must exist before the LabelStyle below is built from it.
        loadFont();
        iceSprite = new Sprite(
                loadTexture("t2_01_01_a05"));
        // The ice strip's bottom edge sits at y 251, which is the top of the teal band that drawBg
        // fills from y 0.
        iceSprite.setPosition(0, 251);

        ballTypeA1Sprite = new Sprite(loadTexture("t2_02_02_a14"));
        ballTypeA1Sprite.setPosition(140, 271);


        ballTypeB1Sprite = new Sprite(loadTexture("t2_02_02_a17"));
        ballTypeB1Sprite.setPosition(710, 271);

        boxSprite = new Sprite(loadTexture("t2_02_02_b1"));
        // At y -235 the box lies below the visible 0–540 range and is hidden until its position
        // changes. startTween sets up a timeline for it.
        boxSprite.setPosition(137, -235);
        startTween();

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18,
                Color.WHITE);
        // This icon texture is created here rather than through loadTexture, and getHeaderBar adds
        // it to loadedTextures so it is still disposed.
        Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyle, "Law of Conservation of Momentum");
        // At y 490, the bar's 50-unit height fills the top of the 540-unit view.
        headerBar.setPosition(0, 490);

        stage.addActor(headerBar);
        startHeaderTween(headerBar);
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_02_02_b"));
        ResourceUtil.playMusic(startMusic,"cbse_g09_s02_l09_t2_02_02_b");

        // When the screen is destroyed, the music is stopped and the media player is released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener()
        {
            @Override
            public void onScreenDestroy()
            {
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // Shapes use the same camera matrix as the sprite batch, so the band lines up with the ice
        // sprite.
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("006064"));
        shapeRenderer.rect(0, 0, 960, 251);
        shapeRenderer.end();
    }

    /**
     * Here bgColor is the parameter that holds the bar colour, not the field used to clear the
     * screen. The method builds a 960×50 group holding a solid background image set 2 units up and
     * a label covering the whole bar. It also adds the actor returned by the helper, which is
     * sized 960×16 and hung 14 units below the group's origin.
     */
    private Group getHeaderBar(Color bgColor, Texture texture,
                               Label.LabelStyle style, String rightLabelString) {
        loadedTextures.add(texture);
        Group headerGroup = ViewHelper.createGroupWithSize(960, 50);

        Texture headerBgTexture = TextureUtil.createTexture(960, 50, bgColor, 1);
        loadedTextures.add(headerBgTexture);
        Actor mainBg = new Image(headerBgTexture);
        headerGroup.addActor(mainBg);
        mainBg.setPosition(0, 2);

        Label headerLabel = new Label(rightLabelString, style);
        headerLabel.setBounds(0, 0, 960, 50);
        Actor fitLabel = ViewHelper.setLabelAlignmentAndAddImage(headerLabel,
                1, headerGroup, headerLabel, texture);

        fitLabel.setSize(960, 16);
        fitLabel.setPosition(0, -14);
        headerGroup.addActor(fitLabel);

        return headerGroup;
    }

    private void loadFont() {
        // Generates an 18 px Roboto font at runtime, with linear filtering so it stays smooth when
        // scaled. The generator is disposed right away because the generated font keeps its own
        // texture.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture()
                .setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        generator.dispose();
    }

    private Texture loadTexture(String file) {
        // ResourceUtil resolves the name to a PNG file handle. Tracking the texture lets dispose
        // free it.
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    private void startHeaderTween(Group headerGroup) {
        // A parallel timeline with a 4 s delay, so the header's tweens start 4 s after create and
        // run together.
        BaseTween headerSequence = Timeline.createParallel();
        headerSequence.delay(4f);
        // The cast requires Timeline.createParallel() to return a Timeline.
        Timeline headerTimeline = (Timeline) headerSequence;
        ViewHelper.addTweenPairOnly(headerGroup, 1,
                0.5f, 0, 600,
                headerTimeline);
        // The timeline advances only while render calls tweenManager.update on the shared manager.
        headerTimeline.start(tweenManager);
    }

    private void startTween() {
        // A sequence that waits 0.5 s before the helper's tweens on boxSprite run, driven by the
        // same manager as the header.
        BaseTween boxSpriteSequence = Timeline.createSequence();
        boxSpriteSequence.delay(0.5f);
        Timeline boxSpriteTimeLine = (Timeline) boxSpriteSequence;
        ViewHelper.addTweenPairOnly(boxSprite, 1, 0.4f, 137, 35, boxSpriteTimeLine);
        boxSpriteTimeLine.start(tweenManager);
    }

    @Override
    public void render() {
        // Tweens advance first, so the box and header are drawn at this frame's positions.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g,
                bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // The shapes are drawn before the batch, so the sprites appear on top of the teal band.
        drawBg();

        batch.begin();
        // Draw order sets the layering: ice, then the balls, then the box, each over the ones
        // before.
        iceSprite.draw(batch);
        ballTypeA1Sprite.draw(batch);
        ballTypeB1Sprite.draw(batch);
        boxSprite.draw(batch);
        batch.end();

        // The stage draws after the sprites, so the header sits on top. act runs after draw, so
        // actor updates show from the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // The flag is cleared before queueing, so each request yields one capture. The runnable
        // runs later on the libGDX thread and stores the bitmap in ResourceUtil.cachedBitmap.
        if (ResourceUtil.speechEnabled)
        {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable()
            {

                @Override
                public void run()
                {
                    ResourceUtil.cachedBitmap = ScreenshotUtils
                            .captureLibgdxScreenshot();
                }
            });
        }
    }

    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        startMusic.dispose();
        // Frees each tracked texture, then empties the list so it holds no disposed textures.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
