/*
 * Builds and plays a three-panel candle scene in a 960x540 world, where each 320-wide panel holds
 * a candle under a jar with a caption and a flame caption, and only the first two candles get
 * animated flames. create loads the atlases, sprites, labels, smoke effect and three audio clips,
 * then starts the first clip. When that clip ends, its listener launches startTween and the second
 * clip, and the second clip's listener starts the third. startTween fades arrow sprites in panel
 * by panel while three overlay sprites dim the panels not in focus. render advances a shared clock
 * and the tween manager each frame and draws in a fixed back-to-front order, and dispose frees
 * what create allocated.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc09;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08.SpriteAccessors;

/**
 * The libgdx backend calls create once before any render, calls render every frame, and calls
 * dispose last; all positions below are in the world units of the camera set up in create.
 */
public class BurningCandle9 extends ApplicationAdapter{

    public OrthographicCamera orthoCamera;
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;

    public Stage stage;

    public TweenManager tweenManager;

    /**
     * Total seconds since the first render, not a per-frame delta: render adds each frame's delta
     * and passes the sum as state time to both flame animations, so they run on one clock.
     */
    public float deltaTime;

    /**
     * All three are generated in loadFont; bitmapFont18 styles the three bottom captions and
     * bitmapFontFlame16 styles the three flame captions near the top.
     */
    public BitmapFont bitmapFont18, bitmapFont16,bitmapFontFlame16;

    /**
     * Looped flames drawn above the first and second candles only; the third candle gets no
     * animation.
     */
    public Animation<TextureRegion> firstCandleAnimation,secondCandleAnimation;

    public Sprite candle1Sprite,candle2Sprite,candle3Sprite;

    public Sprite jar1Sprite,jar2Sprite,jar3Sprite;

    public Sprite smokeSprite,woodenTopSprite,woodenBaseSprite;
    /**
     * Red arrows are grouped by their first digit, which matches the panel their x position falls
     * in (1 around x 94 to 182, 2 around 416 to 506, 3 around 738 to 804); each starts at alpha 0
     * and stays invisible until startTween targets it.
     */
    public Sprite redArrSprite111,redArrSprite112,redArrSprite121,redArrSprite122;
    public Sprite redArrSprite211,redArrSprite212,redArrSprite221,redArrSprite222;
    public Sprite redArrSprite321,redArrSprite322;

    // green arow
    public Sprite greenArrSprite111,greenArrSprite112,greenArrSprite121,greenArrSprite122;
    /**
     * Green arrows follow the same grouping, with four in every panel, and in each pair the member
     * ending in 2 is flipped horizontally.
     */
    public Sprite greenArrSprite211,greenArrSprite212,greenArrSprite221,greenArrSprite222;
    public Sprite greenArrSprite311,greenArrSprite312,greenArrSprite321,greenArrSprite322;

    /**
     * Placed just above the second candle's flame and drawn inside the sprite batch in render.
     */
    public ParticleEffect smokeEffect;


    //labels
    public Label openBothLabel,openLabel,closedLabel;
    public Label openFlameLabel,closedFlameLabel,openBothFlameLabel;

    //Flame
    public Sprite openBothFlameSprite,closedFlameSprite,openFlameSprite;


    /**
     * Full-height 320x540 overlays, one per panel, starting at alpha 0; their texture already
     * carries 0.7 alpha, so with sprite alpha 1 they cover at about 0.7 opacity (1 x 0.7).
     */
    public Sprite firstTransparentSprite, secondTransparentSprite, thiredTransparentSprite;

    // blackFlame Sprite
    public Sprite blackFlameSprite;

    /**
     * Narration clips played strictly one after another through completion listeners set in
     * create.
     */
    public Music firstBtnMusic,secondBtnMusic,thiredBtnMusic;
    /**
     * Kept as fields so dispose can free them; every atlas sprite shares these textures, so those
     * sprites need no separate disposal.
     */
    private TextureAtlas flameAtlas, flameAtlas2;

    @Override
    public void create() {
        // A 960x540 view centred on (480, 270) puts world (0, 0) at the bottom-left corner, so
        // every position below is in screen-sized units.
        orthoCamera = new OrthographicCamera(960,540);
        orthoCamera.position.set(480,270, 0);
        batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        stage = new Stage();
        // Sharing the camera makes labels and actors use the same coordinates as the batch
        // sprites.
        stage.getViewport().setCamera(orthoCamera);

        // The tween engine looks up an accessor by target class, so both must be registered before
        // startTween builds tweens on Sprite and Label objects.
        SpriteAccessors spriteAccessors = new SpriteAccessors();
        Tween.registerAccessor(Sprite.class, spriteAccessors);

        LabelAccessors labelAccessors = new LabelAccessors();
        Tween.registerAccessor(Label.class, labelAccessors);

        flameAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l06_combustion"));
        TextureRegion[] fireFrames = new TextureRegion[52];
        // Region indices are 1-based here, so i = 0..51 loads frames 1 to 52.
        for(int i=0;i<fireFrames.length;i++){
            fireFrames[i] = flameAtlas.findRegion("flame_01",i+1);
        }
        // 0.0617 s per frame over 52 frames gives one loop of about 3.21 s.
        firstCandleAnimation = new Animation<TextureRegion>(61.7f / 1000, fireFrames);

        flameAtlas2 = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l06_combustion2"));
        // every fourth frame of the second flame
        TextureRegion[] fireFrames1 = new TextureRegion[13];
        // y runs 0, 4, 8 ... 48, so the regions loaded are 1, 5, 9 ... 49, thirteen in all.
        for(int i=0,y=0;i<fireFrames1.length;i++,y+=4){
            fireFrames1[i] = flameAtlas2.findRegion("flame_02",y+1);
        }
        // Each frame is held 0.2617 s, so the 13 frames loop in about 3.40 s.
        secondCandleAnimation = new Animation<TextureRegion>(261.7f / 1000, fireFrames1);

        // Each createSprite call returns its own sprite, so alpha, position and flip set here
        // affect only that instance even when two share a region index.
        redArrSprite111 = flameAtlas2.createSprite("t1_09a",4);
        redArrSprite111.setPosition(110,300);
        redArrSprite111.setAlpha(0);

        redArrSprite112 = flameAtlas2.createSprite("t1_09a",4);
        redArrSprite112.setPosition(170,300);
        redArrSprite112.setAlpha(0);

        redArrSprite121 = flameAtlas2.createSprite("t1_09a",7);
        redArrSprite121.setPosition(94,386);
        redArrSprite121.setAlpha(0);

        redArrSprite122 = flameAtlas2.createSprite("t1_09a",7);
        redArrSprite122.setPosition(182,386);
        redArrSprite122.setAlpha(0);
        // Mirrored left-to-right relative to its twin at x 94.
        redArrSprite122.flip(true,false);

        redArrSprite211 = flameAtlas2.createSprite("t1_09a",4);
        redArrSprite211.setPosition(436,280);
        redArrSprite211.setAlpha(0);

        redArrSprite212 = flameAtlas2.createSprite("t1_09a",4);
        redArrSprite212.setPosition(496,280);
        redArrSprite212.setAlpha(0);

        redArrSprite221 = flameAtlas2.createSprite("t1_09a",7);
        redArrSprite221.setPosition(416,370);
        redArrSprite221.setAlpha(0);

        redArrSprite222 = flameAtlas2.createSprite("t1_09a",7);
        redArrSprite222.setPosition(506,370);
        redArrSprite222.setAlpha(0);
        redArrSprite222.flip(true,false);

        redArrSprite321 = flameAtlas2.createSprite("t1_09a",10);
        redArrSprite321.setPosition(738,294);
        redArrSprite321.setAlpha(0);

        redArrSprite322 = flameAtlas2.createSprite("t1_09a",10);
        redArrSprite322.setPosition(804,294);
        redArrSprite322.setAlpha(0);
        redArrSprite322.flip(true,false);

        greenArrSprite111 = flameAtlas2.createSprite("t1_09a",8);
        greenArrSprite111.setPosition(50,106);
        greenArrSprite111.setAlpha(0);

        greenArrSprite112 = flameAtlas2.createSprite("t1_09a",8);
        greenArrSprite112.setPosition(200,106);
        greenArrSprite112.setAlpha(0);
        greenArrSprite112.flip(true,false);

        greenArrSprite121 = flameAtlas2.createSprite("t1_09a",6);
        greenArrSprite121.setPosition(50,380);
        greenArrSprite121.setAlpha(0);

        greenArrSprite122 = flameAtlas2.createSprite("t1_09a",6);
        greenArrSprite122.setPosition(214,380);
        greenArrSprite122.setAlpha(0);
        greenArrSprite122.flip(true,false);

        greenArrSprite211 = flameAtlas2.createSprite("t1_09a",5);
        greenArrSprite211.setPosition(350,82);
        greenArrSprite211.setAlpha(0);

        greenArrSprite212 = flameAtlas2.createSprite("t1_09a",5);
        greenArrSprite212.setPosition(540,82);
        greenArrSprite212.setAlpha(0);
        greenArrSprite212.flip(true,false);

        greenArrSprite221 = flameAtlas2.createSprite("t1_09a",6);
        greenArrSprite221.setPosition(374,356);
        greenArrSprite221.setAlpha(0);

        greenArrSprite222 = flameAtlas2.createSprite("t1_09a",6);
        greenArrSprite222.setPosition(544,356);
        greenArrSprite222.setAlpha(0);
        greenArrSprite222.flip(true,false);


        greenArrSprite311 = flameAtlas2.createSprite("t1_09a",9);
        greenArrSprite311.setPosition(726,366);
        greenArrSprite311.setAlpha(0);

        greenArrSprite312 = flameAtlas2.createSprite("t1_09a",9);
        greenArrSprite312.setPosition(816,366);
        greenArrSprite312.setAlpha(0);
        greenArrSprite312.flip(true,false);

        greenArrSprite321 = flameAtlas2.createSprite("t1_09a",5);
        greenArrSprite321.setPosition(680,82);
        greenArrSprite321.setAlpha(0);

        greenArrSprite322 = flameAtlas2.createSprite("t1_09a",5);
        greenArrSprite322.setPosition(860,82);
        greenArrSprite322.setAlpha(0);
        greenArrSprite322.flip(true,false);



        // Only the RGB of this colour reaches the texture: createPixmap takes alpha from its own
        // argument, here also 0.7.
        Color transparentColor = new Color(21/255f, 30/255f, 35/255f,0.7f);

        // one dimming overlay per third of the screen
        firstTransparentSprite = new Sprite(createPixmap(320, 540, transparentColor,0.7f));
        firstTransparentSprite.setPosition(0,0);
        firstTransparentSprite.setAlpha(0);

        secondTransparentSprite = new Sprite(createPixmap(320, 540, transparentColor,0.7f));
        secondTransparentSprite.setPosition(320,0);
        secondTransparentSprite.setAlpha(0);

        thiredTransparentSprite = new Sprite(createPixmap(320, 540, transparentColor,0.7f));
        thiredTransparentSprite.setPosition(640,0);
        thiredTransparentSprite.setAlpha(0);

        // A 3x10 black patch at 0.7 alpha, drawn right after the third candle in render and never
        // tweened, so it shows from the first frame.
        blackFlameSprite = new Sprite(createPixmap(3, 10, Color.BLACK,0.7f));
        blackFlameSprite.setPosition(793, 243);


        // flame

        openBothFlameSprite = flameAtlas2.createSprite("t1_08",1);
        // Three copies of one region at y 430, one per panel; render draws them before the stage,
        // so the flame captions at about y 454 appear over them.
        openBothFlameSprite.setPosition(76, 430);

        openFlameSprite = flameAtlas2.createSprite("t1_08",1);
        openFlameSprite.setPosition(396,430);

        closedFlameSprite = flameAtlas2.createSprite("t1_08",1);
        closedFlameSprite.setPosition(714,430);

        // Drawn right after the second candle's flame animation, so it sits above that flame.
        smokeSprite = flameAtlas2.createSprite("t1_08",6);
        smokeSprite.setPosition(550,20);

        // Jars are drawn after the candles and flame animations, so they layer over both.
        jar1Sprite = flameAtlas2.createSprite("t1_08",4);
        jar1Sprite.setPosition(46, 134);

        jar2Sprite = flameAtlas2.createSprite("t1_08",4);
        jar2Sprite.setPosition(372, 112);

        jar3Sprite = flameAtlas2.createSprite("t1_08",4);
        jar3Sprite.setPosition(690, 112);

        candle1Sprite = flameAtlas2.createSprite("t1_08",8);
        candle1Sprite.setPosition(140, 116);

        candle2Sprite = flameAtlas2.createSprite("t1_08",8);
        candle2Sprite.setPosition(462, 118);

        candle3Sprite = flameAtlas2.createSprite("t1_08",8);
        candle3Sprite.setPosition(782, 118);

        loadFont();


        // Labels flame
         Label.LabelStyle flameLS = new Label.LabelStyle(bitmapFontFlame16, bitmapFontFlame16.getColor());

        // Gets no position here; it is passed to the setPositionAndCreateLabel call below.
        openBothFlameLabel = new Label("Burns with a \nsteady flame", flameLS
        );

        openFlameLabel = ViewHelper.setPositionAndCreateLabel(openBothFlameLabel, 106, 454, "Burns with a smoky, \nflickering flame", flameLS);

        closedFlameLabel = ViewHelper.setPositionAndCreateLabel(openFlameLabel, 404, 455, "The flame \ndies out", flameLS);

        // closedFlameLabel is never passed to a later setPositionAndCreateLabel call, so its
        // position is set directly.
        closedFlameLabel.setPosition(760,454);


        woodenBaseSprite = flameAtlas2.createSprite("t1_08",5);
        woodenBaseSprite.setPosition(18,112);


        // Drawn after all three jars, over the third panel.
        woodenTopSprite = flameAtlas2.createSprite("t1_08",7);
        woodenTopSprite.setPosition(662,354);

        // Labels
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont18, bitmapFont18.getColor());

        // Bottom captions use the 18-point font and sit at y 30, inside the 138-high strip drawn
        // by drawTransperentBg.
        openBothLabel = new Label("Open at the top \nand bottom", labelStyle
        );

        openLabel = ViewHelper.setPositionAndCreateLabel(openBothLabel, 90, 30, "Closed at the bottom \nbut open at the top", labelStyle);

       closedLabel = ViewHelper.setPositionAndCreateLabel(openLabel, 394, 30, "Closed at the top \nand bottom", labelStyle);
        // As with the flame captions, the last label in the chain is placed directly.
        closedLabel.setPosition(730,30);


        // Blank actors whose bounds match the three panels; they draw nothing.
        Actor actor1 = new Actor();
        actor1.setBounds(0, 0, 320, 540);

        Actor actor2 = new Actor();
        actor2.setBounds(320, 0, 320, 540);

        Actor actor3 = new Actor();
        actor3.setBounds(640, 0, 320, 540);



        // Stage actors draw in the order added: captions, panel actors, then flame captions.
        stage.addActor(openBothLabel);
        stage.addActor(openLabel);
        stage.addActor(closedLabel);


        stage.addActor(actor1);
        stage.addActor(actor2);
        stage.addActor(actor3);

        // Flame label

        stage.addActor(openBothFlameLabel);
        stage.addActor(openFlameLabel);
        stage.addActor(closedFlameLabel);


        smokeEffect = new ParticleEffect();
        // Loaded from a particle file plus the directory holding its images.
        smokeEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l06_smoke1"), ResourceUtil.getParticleDirHandle("cbse_g08_s02_l06_smoke1"));
        smokeEffect.setPosition(476, 248);
        // allowCompletion lets the emitters finish their current cycle and stop instead of
        // repeating, so the smoke plays once after start.
        smokeEffect.allowCompletion();
        smokeEffect.start();


        // The first clip starts as soon as create runs; the other two are only loaded here.
        firstBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc09_9a"));
        ResourceUtil.playMusic(firstBtnMusic,"cbse_g08_s02_l06_01_sc09_9a");

        secondBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc09_9b"));
        thiredBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc09_9c"));

        // When the first clip ends, the arrow timeline and the second clip start together.
        firstBtnMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                startTween();
                ResourceUtil.playMusic(secondBtnMusic,"cbse_g08_s02_l06_01_sc09_9b");
            }
        });
        // The third clip gets no listener, so the chain stops after it.
        secondBtnMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                ResourceUtil.playMusic(thiredBtnMusic,"cbse_g08_s02_l06_01_sc09_9c");
            }
        });



        ResourceUtil.forceGcAndNotify();
    }


    /**
     * Fills a width x height RGBA8888 pixmap with the colour's RGB and the given alpha, ignoring
     * color.a, and turns it into a texture; the caller owns the returned texture and must dispose
     * it, as dispose does for all four sprites built with it.
     */
    public static Texture createPixmap(int width,int height,Color color,float alpha){
        Pixmap pixmap = new Pixmap(width,height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r,color.g,color.b,alpha);
        pixmap.fillRectangle(0,0, width, height);
        Texture texture = ViewHelper.createTextureAndDispose(pixmap);
        return texture;
    }

    /**
     * Paints three opaque panel shades, each lighter than the one to its left; it runs before
     * batch.begin because ShapeRenderer and SpriteBatch cannot be active at once, and everything
     * drawn later this frame lands on top.
     */
    private void drawTapBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(35 / 255f, 48 / 255f, 56 / 255f, 1);
        shapeRenderer.rect(0, 0, 320, 540);

        shapeRenderer.setColor(45 / 255f, 56 / 255f, 62 / 255f, 1);
        shapeRenderer.rect(320, 0, 320, 540);

        shapeRenderer.setColor(52 / 255f, 65 / 255f, 73 / 255f, 1);
        shapeRenderer.rect(640, 0, 320, 540);

        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);
    }
    /**
     * Lays a 0.2-alpha strip 138 units high across the full width at the bottom; blending must be
     * on for it to mix with the panel shades beneath.
     */
    private void drawTransperentBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(21 / 255f, 30 / 255f, 35 / 255f, 0.2f);
        shapeRenderer.rect(0, 0, 960, 138);
        shapeRenderer.end();

        Gdx.gl.glDisable(GL20.GL_BLEND);

    }

    /**
     * One parameter object is reused: size 16 yields two fonts from the bold face with different
     * colours, then size 18 yields one from the regular face.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
        param.size =16;

        FreeTypeFontGenerator bitmapFontGenerator16 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFont16 = bitmapFontGenerator16.generateFont(param);
        bitmapFont16.setColor(237 / 255f, 231 / 255f, 246 / 255f, 1);
        bitmapFont16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // A second generateFont call gives a separate font with its own texture, so its colour can
        // differ from bitmapFont16.
        bitmapFontFlame16 = bitmapFontGenerator16.generateFont(param);
        bitmapFontFlame16.setColor(39/255f, 51/255f, 57/255f, 1f);
        bitmapFontFlame16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // Generated fonts do not depend on the generator, so it is freed once both size-16 fonts
        // exist.
        bitmapFontGenerator16.dispose();

        param.size =18;

        FreeTypeFontGenerator bitmapFontGenerator18 = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        bitmapFont18 = bitmapFontGenerator18.generateFont(param);
        bitmapFont18.setColor(237/255f, 231/255f, 246/255f, 1f);
        bitmapFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bitmapFontGenerator18.dispose();
    }

    /**
     * Builds one timeline in three focus steps. Step one passes 1 to the panel 1 and 3 overlays
     * and to panel 2's arrows. Step two passes 1 to panel 2's overlay and 0 to panel 1's, along
     * with panel 1's arrows. Step three passes 0 to panel 3's overlay and 1 to panel 1's, along
     * with panel 3's arrows. The last pair passes 0 to the panel 2 and panel 1 overlays, so each
     * step leaves its arrow panel as the only one whose overlay was last given 1 elsewhere.
     */
    private void startTween() {
        Timeline timeline = Timeline.createSequence();
        timeline.beginParallel();

        float delay = 5;


        ViewHelper.addTweenSingle(thiredTransparentSprite, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(firstTransparentSprite, 5, 0.4f, 1, timeline);

        ViewHelper.addTweenSingle(redArrSprite211, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite212, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite221, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite222, 5, 0.4f, 1, timeline);

        ViewHelper.addTweenSingle(greenArrSprite211, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(greenArrSprite212, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(greenArrSprite221, 5, 0.4f, 1, timeline);
        // The last arrow of each group goes through addTweenSingleCompleteDelayEnd with an extra
        // delay: 5 here, and 5 - 1.6 = 3.4 for the panel 1 and panel 3 groups.
        ViewHelper.addTweenSingleCompleteDelayEnd(greenArrSprite222, 5, 0.4f, 1, timeline,delay);

        ViewHelper.addTweenSingle(secondTransparentSprite, 5, 0.2f, 1, timeline);
        ViewHelper.addTweenSingle(firstTransparentSprite, 5, 0.2f, 0, timeline);

        ViewHelper.addTweenSingle(redArrSprite111, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite112, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite121, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite122, 5, 0.4f, 1, timeline);

        ViewHelper.addTweenSingle(greenArrSprite111, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(greenArrSprite112, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(greenArrSprite121, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingleCompleteDelayEnd(greenArrSprite122, 5, 0.4f, 1, timeline,delay - 1.6f);


        ViewHelper.addTweenSingle(thiredTransparentSprite, 5, 0.2f, 0, timeline);
        ViewHelper.addTweenSingle(firstTransparentSprite, 5, 0.2f, 1, timeline);

        // These two red arrows get 0.2 where the other arrows get 0.4.
        ViewHelper.addTweenSingle(redArrSprite321, 5, 0.2f, 1, timeline);
        ViewHelper.addTweenSingle(redArrSprite322, 5, 0.2f, 1, timeline);

        ViewHelper.addTweenSingle(greenArrSprite311, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(greenArrSprite312, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingle(greenArrSprite321, 5, 0.4f, 1, timeline);
        ViewHelper.addTweenSingleCompleteDelayEnd(greenArrSprite322, 5, 0.4f, 1, timeline,delay - 1.6f);

        ViewHelper.addTweenSingle(secondTransparentSprite, 5, 0.2f, 0, timeline);
        ViewHelper.addTweenSingleAndComplete(firstTransparentSprite, 5, 0.2f, 0, timeline);

        // Starting on tweenManager hands the timeline to the manager that render updates every
        // frame; nothing moves before this.
        timeline.start(tweenManager);
    }


    @Override
    public void render() {
        // Accumulates total time for animation state; the tween manager, stage and smoke effect
        // take only this frame's delta.
        deltaTime+= Gdx.graphics.getDeltaTime();
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);

        stage.act(Gdx.graphics.getDeltaTime());


        // Back-to-front order: panel shades, bottom strip, batched scene sprites, stage labels,
        // then overlays, so a raised overlay dims every layer including captions.
        drawTapBg();
        drawTransperentBg();

        batch.begin();
        woodenBaseSprite.draw(batch);

        candle1Sprite.draw(batch);
        // Looping key frame for the accumulated time, drawn above the first candle.
        batch.draw(firstCandleAnimation.getKeyFrame(deltaTime, true),132.5f,228);

        candle2Sprite.draw(batch);
        // Smoke is drawn after the second candle but before its flame, so the flame animation and
        // smokeSprite cover it; passing the frame delta here also advances the effect.
        smokeEffect.draw(batch, Gdx.graphics.getDeltaTime());
        batch.draw(secondCandleAnimation.getKeyFrame(deltaTime, true),458,228);
        smokeSprite.draw(batch);

        candle3Sprite.draw(batch);
       blackFlameSprite.draw(batch);


       jar1Sprite.draw(batch);
        jar2Sprite.draw(batch);
        jar3Sprite.draw(batch);

        woodenTopSprite.draw(batch);

        // flames

        openBothFlameSprite.draw(batch);
        openFlameSprite.draw(batch);
        closedFlameSprite.draw(batch);

        redArrSprite111.draw(batch);
        redArrSprite112.draw(batch);
        redArrSprite121.draw(batch);
        redArrSprite122.draw(batch);

        redArrSprite211.draw(batch);
        redArrSprite212.draw(batch);
        redArrSprite221.draw(batch);
        redArrSprite222.draw(batch);

        redArrSprite321.draw(batch);
        redArrSprite322.draw(batch);

        greenArrSprite111.draw(batch);
        greenArrSprite112.draw(batch);
        greenArrSprite121.draw(batch);
        greenArrSprite122.draw(batch);

        greenArrSprite211.draw(batch);
        greenArrSprite212.draw(batch);
        greenArrSprite221.draw(batch);
        greenArrSprite222.draw(batch);

        greenArrSprite311.draw(batch);
        greenArrSprite312.draw(batch);
        greenArrSprite321.draw(batch);
        greenArrSprite322.draw(batch);

        batch.end();


        stage.draw();

        // A second batch pass after stage.draw, which draws with the stage's own batch, puts the
        // overlays above the labels.
        batch.begin();
        firstTransparentSprite.draw(batch);
        secondTransparentSprite.draw(batch);
        thiredTransparentSprite.draw(batch);
        batch.end();

        // The flag is cleared first so only one capture is queued per request; postRunnable runs
        // the capture on the render thread after this frame's drawing, and the result is stored in
        // ResourceUtil.cachedBitmap.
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
    public void dispose() {
        // Disposing the stage frees the batch the stage created for itself; the camera batch is
        // separate and freed next.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        flameAtlas.dispose();
        flameAtlas2.dispose();
        // These four textures came from createPixmap and belong to no atlas, so each is freed
        // through its sprite.
        for (Sprite sprite : new Sprite[]{firstTransparentSprite, secondTransparentSprite, thiredTransparentSprite, blackFlameSprite}) {
            sprite.getTexture().dispose();
        }
        smokeEffect.dispose();
        // Each generated font owns its texture, so all three are freed here.
        bitmapFont16.dispose();
        bitmapFontFlame16.dispose();
        bitmapFont18.dispose();
        firstBtnMusic.dispose();
        secondBtnMusic.dispose();
        thiredBtnMusic.dispose();
    }

}
