/*
 * Plays a timed, narrated animation on a 960x540 world, using sprites, charge markers and text
 * labels that create builds and hides before one tween timeline reveals, moves and swaps them
 * while four audio clips play back to back. create must run first: it loads fonts before the
 * labels that read them, registers the Sprite and Label tween accessors before startTween builds
 * any tween, and only then starts the timeline and the audio. render advances the shared
 * TweenManager by the frame delta and redraws everything in a fixed back-to-front order, so
 * timeline values appear only through that per-frame update. dispose frees the batch, renderer,
 * fonts and each sprite texture made here.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc10;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class ElectricShock extends ApplicationAdapter {
    public SpriteBatch batch;
    public ShapeRenderer shapeRenderer;
    public OrthographicCamera orthoCamera;

    /**
     * Owns the single timeline built in startTween; its targets change only when render calls
     * update.
     */
    public TweenManager tweenManager;

    /**
     * Clear colour for every frame, so any area no sprite covers shows this tone.
     */
    public Color bgColor;

    /**
     * Generated at size 18 from the regular face and coloured black; backs the two charge captions
     * and baseLabel.
     */
    public BitmapFont bitmapFontRegu16;
    /**
     * Regular face, size 18, white; backs the circuit heading and the flow caption drawn over the
     * dark circuit panel.
     */
    public BitmapFont bitmapFontRegu18;
    /**
     * Bold face, size 18, black; used only by theNegativeChargLabel.
     */
    public BitmapFont bitmapFontBold18;

    public Sprite walkSprite;
    public Sprite handSprite;
    public Sprite handSparkSprite;
    public Sprite circuitBg;
    public Sprite circuitSprite;
    public Sprite baseBoxSprite;

    public Label lossNegaChargLabel;
    public Label gainNegaChargLabel;
    public Label baseLabel;
    public Label elecCircLabel;
    public Label flowOfChargLabel;
    public Label theNegativeChargLabel;

    /**
     * Seventeen sprites; indices 0–13 sit left of x=479 and join the first fade-in block, while
     * 14–16 sit to the right (x 484, 588, 672) and join the shock block.
     */
    public Array<Sprite> positiveChargArray = new Array<Sprite>();
    /**
     * Twenty-four sprites; 0–13 lie left of x=479 and 14–23 to the right, and indices 1, 3, 5, 21
     * and 22 are later given new pair targets.
     */
    public Array<Sprite> negativeChargArray = new Array<Sprite>();
    /**
     * Ten arrow sprites, some rotated by ±90 degrees or flipped horizontally; each starts at alpha
     * 0.
     */
    public Array<Sprite> arraowArray = new Array<Sprite>();


    @Override
    public void create() {
        // The viewport is 960x540 centred at (480, 270), so world x runs 0–960 and y 0–540
        // whatever the screen size; every position in this class uses those units.
        orthoCamera = new OrthographicCamera(960f, 540f);
        orthoCamera.position.set(480f, 270f, 0);
        orthoCamera.update();

        // 240/255, 240/255 and 225/255 give a pale warm tone that shows wherever no sprite covers
        // the screen.
        bgColor = new Color(240f/255f, 240f/255f, 225f/255f, 1);

        batch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        // Fonts must exist before the LabelStyles below read them.
        loadFont();
        //load tween accessor
        SpriteAccessors spriteAccessor = new SpriteAccessors();
        // The tween engine looks up the accessor by the target's class, so both registrations must
        // precede startTween, which builds tweens on Sprite and Label objects.
        Tween.registerAccessor(Sprite.class, spriteAccessor);
        LabelAccessors labelAccessor = new LabelAccessors();
        Tween.registerAccessor(Label.class, labelAccessor);

        //add array of positive charges
        for (int i = 0; i < 17; i++) {
            // loadTexture runs once per iteration, so each of the 17 sprites owns a separate
            // Texture; dispose relies on this when it frees them one by one.
            positiveChargArray.add(new Sprite(loadTexture("t2_10_05")));
        }
        // Each charge is placed in world units and made fully transparent, so it stays hidden
        // until the timeline reaches it.
        positiveChargArray.get(0).setPosition(6, 14);
        positiveChargArray.get(0).setAlpha(0);
        positiveChargArray.get(1).setPosition(80, 14);
        positiveChargArray.get(1).setAlpha(0);
        positiveChargArray.get(2).setPosition(152, 10);
        positiveChargArray.get(2).setAlpha(0);
        positiveChargArray.get(3).setPosition(260, 10);
        positiveChargArray.get(3).setAlpha(0);
        positiveChargArray.get(4).setPosition(334, 10);
        positiveChargArray.get(4).setAlpha(0);
        positiveChargArray.get(5).setPosition(406, 10);
        positiveChargArray.get(5).setAlpha(0);

        positiveChargArray.get(6).setPosition(94, 80);
        positiveChargArray.get(6).setAlpha(0);
        positiveChargArray.get(7).setPosition(242, 90);
        positiveChargArray.get(7).setAlpha(0);
        positiveChargArray.get(8).setPosition(198, 170);
        positiveChargArray.get(8).setAlpha(0);

        positiveChargArray.get(9).setPosition(268, 234);
        positiveChargArray.get(9).setAlpha(0);
        positiveChargArray.get(10).setPosition(158, 254);
        positiveChargArray.get(10).setAlpha(0);
        positiveChargArray.get(11).setPosition(92, 244);
        positiveChargArray.get(11).setAlpha(0);

        positiveChargArray.get(12).setPosition(148, 304);
        positiveChargArray.get(12).setAlpha(0);
        positiveChargArray.get(13).setPosition(184, 404);
        positiveChargArray.get(13).setAlpha(0);

        positiveChargArray.get(14).setPosition(484, 254);
        positiveChargArray.get(14).setAlpha(0);
        positiveChargArray.get(15).setPosition(588, 274);
        positiveChargArray.get(15).setAlpha(0);
        positiveChargArray.get(16).setPosition(672, 244);
        positiveChargArray.get(16).setAlpha(0);

        //add array of negative charges
        for (int i = 0; i < 24; i++) {
            negativeChargArray.add(new Sprite(loadTexture("t2_10_04")));
        }
        negativeChargArray.get(0).setPosition(46, 14);
        negativeChargArray.get(0).setAlpha(0);
        negativeChargArray.get(1).setPosition(120, 14);
        negativeChargArray.get(1).setAlpha(0);
        negativeChargArray.get(2).setPosition(192, 10);
        negativeChargArray.get(2).setAlpha(0);
        negativeChargArray.get(3).setPosition(300, 10);
        negativeChargArray.get(3).setAlpha(0);
        negativeChargArray.get(4).setPosition(374, 10);
        negativeChargArray.get(4).setAlpha(0);
        negativeChargArray.get(5).setPosition(446, 10);
        negativeChargArray.get(5).setAlpha(0);

        negativeChargArray.get(6).setPosition(134, 154);
        negativeChargArray.get(6).setAlpha(0);

        negativeChargArray.get(7).setPosition(87, 210);
        negativeChargArray.get(7).setAlpha(0);
        negativeChargArray.get(8).setPosition(170, 200);
        negativeChargArray.get(8).setAlpha(0);

        negativeChargArray.get(9).setPosition(206, 300);
        negativeChargArray.get(9).setAlpha(0);
        negativeChargArray.get(10).setPosition(106, 286);
        negativeChargArray.get(10).setAlpha(0);

        negativeChargArray.get(11).setPosition(224, 260);
        negativeChargArray.get(11).setAlpha(0);

        negativeChargArray.get(12).setPosition(204, 428);
        negativeChargArray.get(12).setAlpha(0);

        negativeChargArray.get(13).setPosition(224, 404);
        negativeChargArray.get(13).setAlpha(0);

        negativeChargArray.get(14).setPosition(514, 274);
        negativeChargArray.get(14).setAlpha(0);

        negativeChargArray.get(15).setPosition(558, 244);
        negativeChargArray.get(15).setAlpha(0);

        negativeChargArray.get(16).setPosition(622, 244);
        negativeChargArray.get(16).setAlpha(0);

        negativeChargArray.get(17).setPosition(642, 274);
        negativeChargArray.get(17).setAlpha(0);

        negativeChargArray.get(18).setPosition(682, 274);
        negativeChargArray.get(18).setAlpha(0);

        negativeChargArray.get(19).setPosition(722, 264);
        negativeChargArray.get(19).setAlpha(0);

        negativeChargArray.get(20).setPosition(752, 234);
        negativeChargArray.get(20).setAlpha(0);

        negativeChargArray.get(21).setPosition(782, 254);
        negativeChargArray.get(21).setAlpha(0);

        negativeChargArray.get(22).setPosition(812, 274);
        negativeChargArray.get(22).setAlpha(0);

        negativeChargArray.get(23).setPosition(752, 282);
        negativeChargArray.get(23).setAlpha(0);


        //add arrows
        for (int i = 0; i < 10; i++) {
            arraowArray.add(new Sprite(loadTexture("t2_10_07")));
        }
        arraowArray.get(0).setPosition(78, 238);
        arraowArray.get(0).setAlpha(0);
        arraowArray.get(1).setPosition(366, 238);
        arraowArray.get(1).setAlpha(0);
        // Sprite rotates about its origin, which the Sprite(Texture) constructor sets to the
        // texture centre, so rotation and flipping change the arrow's direction without moving its
        // placement.
        arraowArray.get(2).setRotation(90);
        arraowArray.get(2).setPosition(390, 320);
        arraowArray.get(2).setAlpha(0);
        arraowArray.get(3).setPosition(300, 394);
        arraowArray.get(3).setFlip(true, false);
        arraowArray.get(3).setAlpha(0);
        arraowArray.get(4).setPosition(84, 394);
        arraowArray.get(4).setFlip(true, false);
        arraowArray.get(4).setAlpha(0);
        arraowArray.get(5).setRotation(-90);
        arraowArray.get(5).setPosition(32, 320);
        arraowArray.get(5).setAlpha(0);
        arraowArray.get(6).setPosition(504, 324);
        arraowArray.get(6).setAlpha(0);
        arraowArray.get(7).setPosition(584, 324);
        arraowArray.get(7).setAlpha(0);
        arraowArray.get(8).setPosition(570, 200);
        arraowArray.get(8).setAlpha(0);
        arraowArray.get(9).setPosition(662, 200);
        arraowArray.get(9).setAlpha(0);


        // Drawn first in render, so every other sprite and label layers over it.
        walkSprite = new Sprite(loadTexture("t2_10_01"));
        walkSprite.setPosition(0, 0);

        // x=1000 is beyond the right edge at 960, so this sprite is hidden by position rather than
        // alpha until the timeline gives it the pair (479, 0).
        handSparkSprite = new Sprite(loadTextureJPG("t2_10_02"));
        handSparkSprite.setPosition(1000, 0);

        // Already at its final x=479, matching the spark's target, but transparent until the shock
        // block.
        handSprite = new Sprite(loadTextureJPG("t2_10_03"));
        handSprite.setPosition(479, 0);
        handSprite.setAlpha(0);

        //add the Label
        Label.LabelStyle labelStyleRegu = new Label.LabelStyle(bitmapFontRegu16, bitmapFontRegu16.getColor());
        lossNegaChargLabel = new Label("The carpet looses \n" +
                "negative charges",
                labelStyleRegu);
        lossNegaChargLabel.setPosition(325, 40);
        // Label.draw multiplies its colour alpha by the parentAlpha of 1 passed in render, so a=0
        // draws nothing until the label is tweened.
        lossNegaChargLabel.getColor().a = 0;

        gainNegaChargLabel = new Label("The body gains \n" +
                "negative charges",
                labelStyleRegu);
        gainNegaChargLabel.setPosition(270, 280);
        gainNegaChargLabel.getColor().a = 0;

        baseLabel = new Label("This phenomenon is considered static electricity \n" +
                "       because the current has risen out of static \n" +
                "                               build-up of charges.",
                labelStyleRegu);
        // y=-86 is below the view's bottom at 0, so this label starts off-screen and is given y=14
        // at the end of the timeline.
        baseLabel.setPosition(538, -86);

        Label.LabelStyle labelStyleText = new Label.LabelStyle(bitmapFontRegu18, bitmapFontRegu18.getColor());
        elecCircLabel = new Label("Electric circuit", labelStyleText);
        flowOfChargLabel = ViewHelper.setPositionAndCreateLabel(elecCircLabel, -300.0f,
                496f, "Flow of negatively charged particles", labelStyleText);
        // x=-394 is left of the view; the circuit block later targets x=86, the same +480 shift
        // that brings circuitBg from -480 to 0.
        flowOfChargLabel.setPosition(-394, 162);

        Label.LabelStyle labelStyleBold = new Label.LabelStyle(bitmapFontBold18, bitmapFontBold18.getColor());
        theNegativeChargLabel = new Label("The negative charges in the current are obviously not static \ufffd they move \ufffd" +
                " just as they do in the circuit.",
                labelStyleBold);
        theNegativeChargLabel.setPosition(90, 4);
        theNegativeChargLabel.getColor().a = 0;


        // The panel is 479 wide, so at x=-480 its right edge is at -1, just off-screen; at its
        // target x=0 it covers 0–479 and meets handSprite at 479.
        circuitBg = new Sprite(createPixmap(479,
                540, new Color(54f/255f, 71f/255f, 79f/255f, 1), 1));
        circuitBg.setPosition(-480, 0);

        circuitSprite = new Sprite(loadTexture("t2_10_06"));
        circuitSprite.setPosition(-470, 190);

        baseBoxSprite = new Sprite(createPixmap(481, 96,
                new Color(207f/255f, 216f/255f, 221f/255f, 1), 1));
        // Width 481 from x=479 reaches exactly 960; with height 96 at y=-100 its top is at -4, so
        // it starts fully below the view.
        baseBoxSprite.setPosition(479, -100);
        //call tween
        startTween();

        // Each completion listener starts the next clip, so the four clips play strictly in order;
        // the timeline runs on its own clock and is not synchronised with them.
        ResourceUtil.playAudio("cbse_g08_s02_l15_t02_10a", new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                ResourceUtil.playAudio("cbse_g08_s02_l15_t02_10b", new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        ResourceUtil.playAudio("cbse_g08_s02_l15_t02_10c", new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                ResourceUtil.playAudio("cbse_g08_s02_l15_t02_10d");
                            }
                        });
                    }
                });
            }
        });

        // Releases the media player when the screen is destroyed, so a clip still playing does not
        // outlive this screen.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                ResourceUtil.releaseMediaPlayer();
            }
        });


        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Fills the whole Pixmap with one colour whose alpha comes from the alpha argument, not from
     * color.a, then lets ViewHelper.createTextureAndDispose turn it into a Texture; the caller
     * owns the result, as dispose shows for circuitBg and baseBoxSprite.
     */
    public static Texture createPixmap(int width, int height, Color color, float alpha) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r, color.g, color.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);
        return ViewHelper.createTextureAndDispose(pixmap);
    }

    private void drawGraph() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);

        //to draw graph
        shapeRenderer.setColor(96f / 255f, 125f / 255f, 139f / 255f, 1);
        shapeRenderer.end();
    }

    /**
     * One FreeTypeFontParameter is reused for all three fonts; its size is assigned before each
     * generateFont call, so a change to one font's size means editing only that assignment.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generatorRegu = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        fontParameter.size = 18;
        bitmapFontRegu16 = generatorRegu.generateFont(fontParameter);
        bitmapFontRegu16.setColor(Color.BLACK);
        // Linear filtering on the glyph page texture smooths text drawn at non-integer positions
        // during tweens.
        bitmapFontRegu16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontParameter.size = 18;
        bitmapFontRegu18 = generatorRegu.generateFont(fontParameter);
        bitmapFontRegu18.setColor(Color.WHITE);
        bitmapFontRegu18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        fontParameter.size = 18;
        bitmapFontBold18 = generatorBold.generateFont(fontParameter);
        bitmapFontBold18.setColor(Color.BLACK);

        // Both generators are handed over only after the last generateFont call, so every font is
        // produced before this helper receives them; the bold font's filter is set here rather
        // than inline.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold18.getRegion().getTexture(),
                Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
                generatorRegu, generatorBold);
    }

    /**
     * Frees each GPU resource made in create, reaching textures through their sprites; the three
     * loops free 17 + 24 + 10 = 51 separate textures because each sprite loaded its own.
     */
    @Override
    public void dispose() {
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegu16.dispose();
        bitmapFontRegu18.dispose();
        bitmapFontBold18.dispose();
        walkSprite.getTexture().dispose();
        handSprite.getTexture().dispose();
        handSparkSprite.getTexture().dispose();
        circuitBg.getTexture().dispose();
        circuitSprite.getTexture().dispose();
        baseBoxSprite.getTexture().dispose();
        for (Sprite sprite : positiveChargArray) {
            sprite.getTexture().dispose();
        }
        for (Sprite sprite : negativeChargArray) {
            sprite.getTexture().dispose();
        }
        for (Sprite sprite : arraowArray) {
            sprite.getTexture().dispose();
        }
    }

    /**
     * Loads through ResourceUtil's PNG handle and sets linear min/mag filtering so moving sprites
     * render smoothly.
     */
    private Texture loadTexture(String filename) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(filename));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }


    /**
     * Same as loadTexture but through getImageFileHandle; used for the two hand images.
     */
    private Texture loadTextureJPG(String filename) {
        Texture texture = new Texture(ResourceUtil.getImageFileHandle(filename));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }



    /**
     * Builds one sequence: each push or pause starts after the previous item ends, and each
     * beginParallel…end block starts its children together, lasting as long as its longest child.
     * Durations are seconds, since render feeds the manager Gdx delta time. Order: 3 s pause, 0.4
     * s spark tween, 3 s pause, first charge block, 1 s pause, two caption blocks, move block, 2 s
     * pause, circuit block, 6 s pause, then the closing steps.
     */
    private void startTween() {
        Timeline timeline = Timeline.createSequence();
        timeline.pushPause(3);

        // Type 1 with a target pair of (479, 0), the same placement as handSprite, starting from
        // x=1000.
        Tween sparkTween = Tween.to(handSparkSprite, 1, 0.4f);
        sparkTween.target(479, 0);
        timeline.push(sparkTween);

        timeline.pushPause(3);

        timeline.beginParallel();
        // Indices 0–13 of both arrays get identical arguments in one parallel block, so they all
        // start together; positive 14–16 and negative 14–23 are left for the shock block.
        ViewHelper.addTweenArraySingle(positiveChargArray, 0, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 1, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 2, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 3, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 4, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 5, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(positiveChargArray, 6, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 7, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 8, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(positiveChargArray, 9, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 10, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 11, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(positiveChargArray, 12, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 13, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 0, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 1, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 2, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 3, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 4, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 5, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 6, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 7, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 8, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 9, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 10, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 11, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 12, 5, 0.6f, 1, timeline);

        // Negative 13 is tweened directly rather than through ViewHelper, with the same type 5,
        // 0.6 s and target 1 as its neighbours.
        Tween chargeTween1 = Tween.to(negativeChargArray.get(13), 5, 0.6f);
        chargeTween1.target(1f);
        timeline.push(chargeTween1);

        timeline.end();

        timeline.pushPause(1);

        // lossNegaChargLabel appear
        timeline.beginParallel();
        ViewHelper.addTweenSingle(lossNegaChargLabel, 5, 0.6f, 1, timeline);
        // Pair target (325, 70), 30 units above the caption's start at (325, 40), in the same
        // block as the fade.
        ViewHelper.addTweenPairCompleteEnd(lossNegaChargLabel, 1, 0.6f,
                325, 70, timeline);

        // Charges 1, 3 and 5 get new pairs in the same block, e.g. index 3 goes from (300, 10) to
        // (260, 60).
        ViewHelper.addTweenArrayPair(negativeChargArray, 1, 1, 0.6f,
                120, 114, timeline);
        ViewHelper.addTweenArrayPair(negativeChargArray, 3, 1, 0.6f,
                260, 60, timeline);
        Tween chargeTween2 = Tween.to(negativeChargArray.get(5), 1, 0.6f);
        chargeTween2.target(220, 134);
        timeline.push(chargeTween2);
        timeline.end();

        //gainNegaChargLabel appear
        timeline.beginParallel();
        ViewHelper.addTweenSingle(gainNegaChargLabel, 5, 0.6f, 1, timeline);
        // Pair target (270, 310), 30 above the start at (270, 280), with an extra argument of 3
        // passed to the DelayOnly helper.
        ViewHelper.addTweenPairDelayOnly(gainNegaChargLabel, 1, 0.6f,
                270, 310, timeline, 3);

        //shocking
        ViewHelper.addTweenSingle(handSprite, 5, 0, 1, timeline);
        // Both hand sprites get zero-duration tweens, targets 1 and 0, so the swap between them
        // lands at the block start with no gradual change.
        ViewHelper.addTweenSingleCompleteEnd(handSparkSprite, 5, 0, 0, timeline);

        // Right-half charges are revealed here, in the same block as the hand swap, not with the
        // first fade-in.
        ViewHelper.addTweenArraySingle(positiveChargArray, 14, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 15, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(positiveChargArray, 16, 5, 0.6f, 1, timeline);

        ViewHelper.addTweenArraySingle(negativeChargArray, 14, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 15, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 16, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 17, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 18, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 19, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 20, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 21, 5, 0.6f, 1, timeline);
        ViewHelper.addTweenArraySingle(negativeChargArray, 22, 5, 0.6f, 1, timeline);
        Tween chargeTween3 = Tween.to(negativeChargArray.get(23), 5, 0.6f);
        chargeTween3.target(1f);
        timeline.push(chargeTween3);

        timeline.end();

        //to move
        timeline.beginParallel();
        // Charge 21 goes from (782, 254) to (852, 254) and charge 22 from (812, 274) to (858,
        // 286), side by side in one block, followed by a 2 s pause.
        ViewHelper.addTweenArrayPair(negativeChargArray, 21, 1, 0.6f,
                852, 254, timeline);
        Tween chargeTween4 = Tween.to(negativeChargArray.get(22), 1, 0.6f);
        chargeTween4.target(858, 286);
        timeline.push(chargeTween4);
        timeline.end();
        timeline.pushPause(2);

        //circuit
        timeline.beginParallel();
        // Reverses the shock swap: handSprite gets target 0 and the spark target 1, with an extra
        // argument of 3 for the spark.
        ViewHelper.addTweenSingle(handSprite, 5, 0, 0, timeline);
        ViewHelper.addTweenSingleCompleteDelayEnd(handSparkSprite, 5, 0, 1, timeline, 3);


        // circuitBg and circuitSprite both gain +480 in x (-480 to 0, -470 to 10) in one block, so
        // the diagram stays 10 units inside the panel throughout.
        ViewHelper.addTweenPairOnly(circuitBg, 1, 0.6f,
                0, 0, timeline);
        ViewHelper.addTweenPairOnly(circuitSprite, 1, 0.6f,
                10, 190, timeline);

        ViewHelper.addTweenPairOnly(elecCircLabel, 1, 0.6f,
                180, 496, timeline);
        ViewHelper.addTweenPairDelayOnly(flowOfChargLabel, 1, 0.6f,
                86, 162, timeline, 3.5f);

        // The closing caption gets both a fade and the pair (90, 26), 22 above its start at (90,
        // 4).
        ViewHelper.addTweenSingle(theNegativeChargLabel, 5, 0.6f, 1, timeline);
        Tween labelTween5 = Tween.to(theNegativeChargLabel, 1, 0.6f);
        labelTween5.target(90, 26);
        timeline.push(labelTween5);
        timeline.end();
        timeline.pushPause(6);

        //label disappear
        ViewHelper.addTweenSingleAndEnd(theNegativeChargLabel, 5, 0.1f, 0, timeline);

        // Box and caption both rise by 100 (y -100 to 0 and -86 to 14), keeping the caption 14
        // units inside the box.
        ViewHelper.addTweenPairOnly(baseBoxSprite, 1, 0.6f,
                479, 0, timeline);
        ViewHelper.addTweenPairAndComplete(baseLabel, 1, 0.6f,
                538, 14, timeline);

        // Hands the timeline to the manager; nothing advances until render's update calls.
        timeline.start(tweenManager);

    }

    @Override
    public void render() {

        // Updating before drawing makes each frame show this frame's tween values rather than the
        // previous frame's.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        // Draw order sets layering: each later draw lands on top of earlier ones.
        batch.begin();
        walkSprite.draw(batch);
        handSparkSprite.draw(batch);
        handSprite.draw(batch);
        for (int i = 0; i < positiveChargArray.size; i++) {
            positiveChargArray.get(i).draw(batch);
        }
        for (int i = 0; i < negativeChargArray.size; i++) {
            negativeChargArray.get(i).draw(batch);
        }
        lossNegaChargLabel.draw(batch, 1);
        gainNegaChargLabel.draw(batch, 1);

        // Drawn after the charges and captions, so once at (0, 0) the panel hides everything left
        // of x=479, such as positive charges 0–13 and gainNegaChargLabel at x=270, while
        // right-half charges 14–23 stay visible.
        circuitBg.draw(batch);
        circuitSprite.draw(batch);
        elecCircLabel.draw(batch, 1);
        flowOfChargLabel.draw(batch, 1);
        theNegativeChargLabel.draw(batch, 1);

        // Arrows come after the circuit panel, so they show over it rather than under it.
        for (int i = 0; i < arraowArray.size; i++) {
            arraowArray.get(i).draw(batch);
        }
        // Base box and its caption are drawn last, so they cover the bottom band of both halves
        // once raised.
        baseBoxSprite.draw(batch);
        baseLabel.draw(batch, 1);
        batch.end();

        // take a screenshot on the GL thread when one is requested
        if (ResourceUtil.speechEnabled) {
            // Clearing the flag before posting makes one request yield one capture even though
            // render runs every frame; postRunnable runs the capture on the rendering thread at
            // the start of a later frame.
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }



    }


}
