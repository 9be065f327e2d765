/*
 * Runs a libGDX screen about acceleration: create builds a fixed 960x540 camera, two fonts, three
 * graph sprites, two text labels and a title bar, then starts two parallel tween timelines and the
 * narration audio. render advances the shared TweenManager each frame, paints a two-band
 * background, the sprites and the stage, and takes a screenshot when ResourceUtil.speechEnabled is
 * raised. loadTexture records every texture it makes so dispose can free them with the other owned
 * resources.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc04;

import static com.badlogic.gdx.graphics.Texture.TextureFilter.Linear;

import aurelienribon.tweenengine.Timeline;

import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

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
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class RatOfChangeOfVelocity extends ApplicationAdapter {


    public OrthographicCamera orthoCamera;
    public BitmapFont bitmapFontRegular18, bitmapFontBold;
    public Stage stage;
    public SpriteBatch batch;
    public Color bgColor;
    public TweenManager tweenManager;
    public ShapeRenderer shapeRenderer;
    public Music startMusic;
    public Sprite firstGraph, secondGraph, thiredGraph;

    /**
     * Filled only by loadTexture; dispose walks it to free each texture and then empties it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960x540 viewport centred at (480, 270) makes world x run 0..960 and y run 0..540, the
        // space every position below uses.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960 * 0.5f, 540 * 0.5f, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("CFD8DD");

        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);

        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // The returned LabelAccessor is registered for Label so the Tween.to calls on labels in
        // startTween find an accessor.
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
        Tween.registerAccessor(Label.class,labelAccessor);

        final Label.LabelStyle defaultLabelStyle = new LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
        final Label.LabelStyle defaultLabelStyleBold = new LabelStyle(bitmapFontBold, bitmapFontBold.getColor());

        // The graphs start at y = -344, below the visible bottom at 0, with x about 305 apart;
        // startTween moves each to y = 44 at the same x.
        firstGraph = new Sprite(loadTexture("t1_03_01_02_bg401"));
        firstGraph.setPosition(50, -344);

        secondGraph = new Sprite(loadTexture("t1_03_01_02_bg402"));
        secondGraph.setPosition(355,-344);

        thiredGraph = new Sprite(loadTexture("t1_03_01_02_bg403"));
        thiredGraph.setPosition(658,-344);

        Label boldLabel = new Label("Acceleration:",defaultLabelStyleBold);
        boldLabel.setPosition(245,460);
        // Both labels start at alpha 0, so they are invisible until the type-5 tweens in
        // startTween drive them to 1.
        boldLabel.getColor().a = 0;

        Label headerLabel = ViewHelper.createLabelAt(" The rate of change of velocity of a moving object",defaultLabelStyle,350,460);
        headerLabel.getColor().a = 0;

        stage.addActor(boldLabel);
        stage.addActor(headerLabel);

        LabelStyle labStyle = new LabelStyle(bitmapFontRegular18, Color.WHITE);
        Group topBar = getHeaderBar(Color.valueOf("0d47a1"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labStyle, "Acceleration");
        topBar.setPosition(0, 490);
        stage.addActor(topBar);

        startHeaderTween(topBar);

        Gdx.input.setInputProcessor(stage);

        startTween(boldLabel,headerLabel);

        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_03_01_02_b"));
        ResourceUtil.playMusic(startMusic,"cbse_g09_s02_l08_t1_03_01_02_b");

        // On screen destruction the narration is stopped before ResourceUtil releases its media
        // player; the Music object itself is freed in dispose.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Runs outside batch.begin/end because a ShapeRenderer and a SpriteBatch must not be active
     * together. The lower band covers y 0..331 and the upper 331..622, past the 540 top.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("7a5a50"));
        shapeRenderer.rect(0,0,960,331);

        shapeRenderer.setColor(Color.valueOf("ebe6e4"));
        shapeRenderer.rect(0,331,960,291);

        shapeRenderer.end();
    }

    /**
     * Returns a 960x50 group: a solid bar raised 2 units, a title label spanning the bar with
     * centred text, and a 960x16 strip at y = -14 that reaches from 14 below the bar's bottom to 2
     * above; at the caller's y of 490 that is 476..492.
     */
    private Group getHeaderBar(Color color, Texture textureRect, LabelStyle labStyle, String titleText) {
        Group header = ViewHelper.createGroupWithSize(960, 50);

        Image rectangle = new Image(TextureUtil.createTexture(960, 50, color, 1f));
        header.addActor(rectangle);
        rectangle.setPosition(0, 2);

        Label label = new Label(titleText, labStyle);
        label.setBounds(0, 0, 960, 50);

        Actor triangle = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, header, label, textureRect);
        triangle.setSize(960, 16);
        triangle.setPosition(0, -14);
        header.addActor(triangle);

        return header;
    }

    /**
     * One parameter object at size 18 serves both generators, and the generators go to ViewHelper
     * only after both fonts are generated.
     */
    private void loadFont() {
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        FreeTypeFontGenerator regularRobotoGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        parameter.size = 18;
        bitmapFontRegular18 = regularRobotoGen.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.valueOf("2a373e"));
        bitmapFontRegular18.getRegion().getTexture().setFilter(Linear, Linear);

        FreeTypeFontGenerator boldRobotoGen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = 18;
        bitmapFontBold = boldRobotoGen.generateFont(parameter);
        bitmapFontBold.setColor(Color.valueOf("2a373e"));

        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold.getRegion().getTexture(), Linear, Linear, boldRobotoGen, regularRobotoGen);

    }

    private Texture loadTexture(String name) {

        Texture tex = new Texture(ResourceUtil.getPngFileHandle(name));
        tex.setFilter(Linear, Linear);

        loadedTextures.add(tex);
        return tex;
    }

    /**
     * After a 4 s delay the bar gets a 0.5 s type-1 tween to (0, 600), finishing at 4.5 s; y = 600
     * lies above the 540-unit top.
     */
    private void startHeaderTween(Group topBar){
        BaseTween sequence = Timeline.createParallel();
        sequence.delay(4f);
        Timeline tl = (Timeline) sequence;

        ViewHelper.addTweenPairOnly(topBar,1,0.5f,0,600,tl);

        tl.start(tweenManager);
    }

    /**
     * In a parallel timeline every child starts after the single 0.5 s delay, so durations set
     * finish times: labels and first graph at 0.9 s, second graph 1.0 s, third 1.1 s. Labels go
     * from y 460 to 420.
     */
    private void startTween(Label boldLabel, Label simpleLabel){
        BaseTween sequence = Timeline.createParallel();
        sequence.delay(0.5f);
        Timeline tl = (Timeline) sequence;

        ViewHelper.addTweenPairOnly(boldLabel,1,0.4f,245,420,tl);
        Tween boldLabelTween = Tween.to(boldLabel, 5, 0.4f);
        boldLabelTween.target(1f);
        tl.push(boldLabelTween);

        Tween simpleLabelTween = Tween.to(simpleLabel,1,0.4f);
        simpleLabelTween.target(350f,420f);
        tl.push(simpleLabelTween);
        ViewHelper.addTweenSingle(simpleLabel,5,0.4f,1,tl);
        ViewHelper.addTweenPairOnly(firstGraph,1,0.4f,50,44,tl);

        ViewHelper.addTweenPairOnly(secondGraph,1,0.5f,355,44,tl);
        ViewHelper.addTweenPairOnly(thiredGraph,1,0.6f,658,44,tl);

        tl.start(tweenManager);
    }

    @Override
    public void render() {
        // Tweens advance first so this frame draws the sprites at their updated positions.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // The background goes down before the batch, so the graphs and then the stage actors are
        // painted over it.
        drawBg();

        batch.begin();

        firstGraph.draw(batch);
        secondGraph.draw(batch);
        thiredGraph.draw(batch);

        batch.end();

        stage.draw();
        // Acting after drawing means actor changes made here show up in the next frame.
        stage.act(Gdx.graphics.getDeltaTime());

        // Clearing the flag before posting yields one screenshot per raise; the capture runs on
        // the render thread at the start of a later frame and lands in ResourceUtil.cachedBitmap.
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
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }


}
