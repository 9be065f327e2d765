/*
 * Runs one interactive libGDX screen showing a male and a female figure on two coloured halves,
 * each with tappable labels that fade in and play a narration clip. create() loads the atlas,
 * sprites, label buttons and audio, then plays an intro clip and only hands input to the stage
 * once it finishes. Tapping a half hides both halves and the other side's buttons, plays that
 * side's tap clip, and starts a tween sequence on the static label sprites. When the sequence
 * completes, the other half and its buttons are shown again. Its buttons stay untouchable until
 * its tap clip completes. render() advances the shared TweenManager each frame before drawing.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l10.t01.sc04;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

public class Screen4 implements ApplicationListener
{
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public Texture textureBg;
    public ShapeRenderer shapeRenderer;
    public Color leftColor;
    public Color rightColor;
    public BitmapFont bitmapFont16, bitmapFont16Bold;
    /**
     * Static, so it is shared by every instance and by the static label sprites; render() advances
     * it with the frame delta and dispose() kills everything it holds.
     */
    public static TweenManager tweenManager = new TweenManager();
    /**
     * Static sprites are read by render() and by the tween sequences, and are reassigned whenever
     * create() runs.
     */
    public static Sprite manSprite;
    public static Sprite womenSprite; 
    public static Sprite labelSprite1;
    public static Sprite labelSprite2;
    public static Sprite labelSprite3;
    public static Sprite labelSprite4;
    public static Sprite labelSprite5;
    public static Sprite labelSprite6;
    public static Sprite labelSprite7;
    public static Sprite labelSprite8;
    public Button leftButton;
    public Button rightButton;
    public Stage stage;
    /**
     * Backs every sprite created in create(); disposing it invalidates all of them.
     */
    private TextureAtlas adoAtlas1;
    public Music maleTapMusic;
    public Music femaleTapMusic;
    public Music tapMusic; 
    /**
     * Static narration clips that the static playAudio(String) stops and starts, so they must be
     * created in create() before playAudio is first called.
     */
    public static Music penisMusic;
    public static Music scrotumMusic;
    public static Music testesMusic;
    public static Music ovaryMusic;
    public static Music falloMusic;
    public static Music uterusMusic;
    public static Music vaginaMusic;
    public static Music cervixMusic;
    
    /**
     * Builds the camera, batch, stage, sprites, buttons and audio, wires the listeners, and starts
     * the intro clip. Touches reach the stage only after that clip completes.
     */
    @Override
    public void create() {
        camera = new OrthographicCamera(960, 540);
        // The batch helper is given camera.position and half the 960 by 540 viewport size (480,
        // 270).
        batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480, 270, 0);
         
        stage = new Stage();
        stage.getViewport().setCamera(camera);
        textureBg = createPixmap(960,540);
        
        shapeRenderer =  new ShapeRenderer();
        // Channels are 0 to 255 values scaled to 0 to 1, e.g. 206f / 255 is about 0.808 and 255f /
        // 255 is exactly 1.
        leftColor = new Color(123f / 255, 206f / 255, 255f / 255, 1f);
        rightColor = new Color(252f / 255, 187f / 255, 188f / 255, 1f);
        camera.update();
        
        // Registers the Sprite accessor globally with the tween engine; tween type 5, used in the
        // sequences below, is handled by SpriteAccessor.
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        adoAtlas1 = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l10_sc4_adoScreenT1_4"));
        manSprite = adoAtlas1.createSprite("t1_04", 1);
        manSprite.setPosition(90, 0);
        
        // Each label has three variants at one shared position. The _1 sprite becomes the static
        // field that render() draws and the tweens animate; the _2 and _3 sprites are handed to a
        // MyButton.
        Sprite labelSprite1_1 = adoAtlas1.createSprite("t1_04", 3);
        labelSprite1_1.setPosition(14, 174);
        
        Sprite labelSprite1_2 = adoAtlas1.createSprite("t1_04", 4);
        labelSprite1_2.setPosition(14, 174);
        
        Sprite labelSprite1_3 = adoAtlas1.createSprite("t1_04_03a", -1);
        labelSprite1_3.setPosition(14, 174);
        
        labelSprite1 = labelSprite1_1;
        // Labels start with alpha 0, so nothing shows until a tween sequence changes them.
        labelSprite1.setAlpha(0f);
        
        Sprite labelSprite2_1 = adoAtlas1.createSprite("t1_04", 6);
        labelSprite2_1.setPosition(210, 132);
        
        Sprite labelSprite2_2 = adoAtlas1.createSprite("t1_04", 5);
        labelSprite2_2.setPosition(210, 132);
        
        Sprite labelSprite2_3 = adoAtlas1.createSprite("t1_04_05a", -1);
        labelSprite2_3.setPosition(210, 132);
        
        labelSprite2 = labelSprite2_1;
        labelSprite2.setAlpha(0f);
        
        Sprite labelSprite3_1 = adoAtlas1.createSprite("t1_04", 7);
        labelSprite3_1.setPosition(168, 40);
        
        Sprite labelSprite3_2 = adoAtlas1.createSprite("t1_04", 8);
        labelSprite3_2.setPosition(168, 40);
        
        Sprite labelSprite3_3 = adoAtlas1.createSprite("t1_04_07a", -1);
        labelSprite3_3.setPosition(168, 40);
        
        labelSprite3 = labelSprite3_1;
        labelSprite3.setAlpha(0f);

        // The bounds are set separately from the sprite positions, so moving a label needs both
        // values changed. ID runs 1 to 8 across the buttons.
        final MyButton btn1 = new MyButton(labelSprite1_3, labelSprite1_2);
        btn1.setBounds(15, 261, 87, 36);
        btn1.ID = 1;
        
        final MyButton btn2 = new MyButton(labelSprite2_3, labelSprite2_2);
        btn2.setBounds(371, 148, 91, 36);
        btn2.ID = 2;
        
        final MyButton btn3 = new MyButton(labelSprite3_3, labelSprite3_2);
        btn3.setBounds(370, 42, 90, 35);
        btn3.ID = 3;
        
        womenSprite = adoAtlas1.createSprite("t1_04", 2);
        womenSprite.setPosition(566, 0);
        
        Sprite labelSprite4_1 = adoAtlas1.createSprite("t1_04", 9);
        labelSprite4_1.setPosition(770, 237);
        
        Sprite labelSprite4_2 = adoAtlas1.createSprite("t1_04", 10);
        labelSprite4_2.setPosition(770, 237);
        
        Sprite labelSprite4_3 = adoAtlas1.createSprite("t1_04_09a", -1);
        labelSprite4_3.setPosition(770, 237);
        
        labelSprite4 = labelSprite4_1;
        labelSprite4.setAlpha(0f);
        
        Sprite labelSprite5_1 = adoAtlas1.createSprite("t1_04", 11);
        labelSprite5_1.setPosition(484, 200);
        
        Sprite labelSprite5_2 = adoAtlas1.createSprite("t1_04", 12);
        labelSprite5_2.setPosition(484, 200);
        
        Sprite labelSprite5_3 = adoAtlas1.createSprite("t1_04_11a", -1);
        labelSprite5_3.setPosition(484, 200);
        
        labelSprite5 = labelSprite5_1;
        labelSprite5.setAlpha(0f);
        
        Sprite labelSprite6_1 = adoAtlas1.createSprite("t1_04", 13);
        labelSprite6_1.setPosition(484, 40);
        
        Sprite labelSprite6_2 = adoAtlas1.createSprite("t1_04", 14);
        labelSprite6_2.setPosition(484, 40);
        
        Sprite labelSprite6_3 = adoAtlas1.createSprite("t1_04_13a", -1);
        labelSprite6_3.setPosition(484, 40);
        
        labelSprite6 = labelSprite6_1;
        labelSprite6.setAlpha(0f);
        
        Sprite labelSprite7_1 = adoAtlas1.createSprite("t1_04", 15);
        labelSprite7_1.setPosition(490, 262);
        
        Sprite labelSprite7_2 = adoAtlas1.createSprite("t1_04", 16);
        labelSprite7_2.setPosition(490, 262);
        
        Sprite labelSprite7_3 = adoAtlas1.createSprite("t1_04", 17);
        labelSprite7_3.setPosition(490, 262);
        
        labelSprite7 = labelSprite7_1;
        labelSprite7.setAlpha(0f);
        
        Sprite labelSprite8_1 = adoAtlas1.createSprite("t1_04", 18);
        labelSprite8_1.setPosition(728, 102);
        
        Sprite labelSprite8_2 = adoAtlas1.createSprite("t1_04", 20);
        labelSprite8_2.setPosition(728, 102);
        
        Sprite labelSprite8_3 = adoAtlas1.createSprite("t1_04", 19);
        labelSprite8_3.setPosition(728, 102);
        
        labelSprite8 = labelSprite8_1;
        labelSprite8.setAlpha(0f);
        
        final MyButton btn4 = new MyButton(labelSprite4_3, labelSprite4_2);
        btn4.setBounds(854, 369, 89, 34);
        btn4.ID = 4;
        
        
        final MyButton btn5 = new MyButton(labelSprite5_3, labelSprite5_2);
        btn5.setBounds(475, 229, 88, 35);
        btn5.ID = 5;
        
        final MyButton btn6 = new MyButton(labelSprite6_3, labelSprite6_2);
        btn6.setBounds(485, 42, 87, 35);
        btn6.ID = 6;
        
        final MyButton btn7 = new MyButton(labelSprite7_3, labelSprite7_2);
        btn7.setBounds(490, 342, 110, 55);
        btn7.ID = 7;
        
        final MyButton btn8 = new MyButton(labelSprite8_3, labelSprite8_2);
        btn8.setBounds(850, 110, 91, 35);
        btn8.ID = 8;
        
        
        // Each clip stays loaded for the screen's lifetime and is released in dispose().
        penisMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voPenis"));
        scrotumMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voScrotum"));
        testesMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voTestes"));
        ovaryMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voOvary"));
        falloMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voFallopianTube"));
        uterusMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voUterus"));
        vaginaMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voVagina"));
        cervixMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voCervix"));
        
        
        // The two half-screen buttons leave a 2 px strip between x 479 and 481 and stop at y 510,
        // below the top bar.
        leftButton = new Button();
        leftButton.setBounds(0, 0, 479, 510);
        
        rightButton = new Button();
        rightButton.setBounds(481, 0, 479, 510);
        
        // All eight label buttons start untouchable. Each side's buttons are enabled only by the
        // completion listener of that side's tap clip.
        btn1.setTouchable(Touchable.disabled);
        btn2.setTouchable(Touchable.disabled);
        btn3.setTouchable(Touchable.disabled);
        
        btn4.setTouchable(Touchable.disabled);
        btn5.setTouchable(Touchable.disabled);
        btn6.setTouchable(Touchable.disabled);
        btn7.setTouchable(Touchable.disabled);
        btn8.setTouchable(Touchable.disabled);
        
        maleTapMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voMaleTap"));
        // Fires only on natural completion; if the clip is stopped from the right-half handler,
        // buttons 1 to 3 stay disabled.
        maleTapMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music aMusic) {
                btn1.setTouchable(Touchable.enabled);
                btn2.setTouchable(Touchable.enabled);
                btn3.setTouchable(Touchable.enabled);
            }
        });
        
        femaleTapMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voFemaleTap"));
        // Same rule for the female side: buttons 4 to 8 become touchable only after this clip
        // plays through.
        femaleTapMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music aMusic) {
                btn4.setTouchable(Touchable.enabled);
                btn5.setTouchable(Touchable.enabled);
                btn6.setTouchable(Touchable.enabled);
                btn7.setTouchable(Touchable.enabled);
                btn8.setTouchable(Touchable.enabled);
            }
        });
        
        tapMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l10_t1_sc04_voTap"));
        // The intro clip is started before its completion listener is attached.
        ResourceUtil.playMusic(tapMusic, "cbse_g08_s02_l10_t1_sc04_voTap"); 
        // Input goes to the stage only once this intro clip completes, so earlier touches are not
        // handled by the stage.
        tapMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            
            @Override
            public void onCompletion(Music arg0) {
                Gdx.input.setInputProcessor(stage);
                
            }
        });
      
        
        // Touching the left half hides both halves, stops every narration, stops the female tap
        // clip, and hides and disables the female buttons. Hidden actors are skipped by stage hit
        // detection, so the label buttons underneath can then be reached.
        leftButton.addListener(new InputListener() {
            
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                rightButton.setVisible(false); 
                leftButton.setVisible(false);
                
                // "0" matches no branch in playAudio, so this call only stops all eight clips.
                playAudio("0");
                femaleTapMusic.stop();
                btn4.setVisible(false);
                btn5.setVisible(false);
                btn6.setVisible(false);
                btn7.setVisible(false);
                btn8.setVisible(false);
                btn4.setTouchable(Touchable.disabled);
                btn5.setTouchable(Touchable.disabled);
                btn6.setTouchable(Touchable.disabled);
                btn7.setTouchable(Touchable.disabled);
                btn8.setTouchable(Touchable.disabled);
                // Returning true claims the touch so this listener also receives the matching
                // touchUp.
                return true;
            }
            
            // On release the male tap clip starts, and the sequence fades in the male labels. When
            // the sequence ends, the right half and the female buttons are shown again, still
            // untouchable.
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ResourceUtil.playMusic(maleTapMusic, "cbse_g08_s02_l10_t1_sc04_voMaleTap");
                leftStartTween(btn4, btn5, btn6, btn7, btn8); 
            }
            
        });
        // Mirror of the left handler: it stops narration and the male tap clip, then hides and
        // disables buttons 1 to 3.
        rightButton.addListener(new InputListener() {
            
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) { 
                playAudio("0");
                maleTapMusic.stop();
                rightButton.setVisible(false); 
                leftButton.setVisible(false);
                btn1.setVisible(false);
                btn2.setVisible(false);
                btn3.setVisible(false);
                btn1.setTouchable(Touchable.disabled);
                btn2.setTouchable(Touchable.disabled);
                btn3.setTouchable(Touchable.disabled);
                return true;
            }
            
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                ResourceUtil.playMusic(femaleTapMusic, "cbse_g08_s02_l10_t1_sc04_voFemaleTap");
                rightStartTween(btn1, btn2, btn3);
            } 
        });
        
        loadFont();
        
        
        // Scene2d hit-tests the last added actors first, so the half-screen buttons added
        // afterwards sit above the label buttons and take touches while visible.
        stage.addActor(btn1);
        stage.addActor(btn2);
        stage.addActor(btn3);
        
        stage.addActor(btn4);
        stage.addActor(btn5);
        stage.addActor(btn6);
        stage.addActor(btn7);
        stage.addActor(btn8);
        
        stage.addActor(leftButton);
        stage.addActor(rightButton); 
        
        ResourceUtil.forceGcAndNotify();
        
    }
    
    /**
     * Queues the five female labels with values 0f and 0f, then male labels 1, 3 and 2 with 0.3f
     * and 1.0f after delays of 0.3, 0.4 and 0.3 seconds. A sequence runs each entry only after the
     * previous one ends, so the delays add up.
     */
    private void leftStartTween(final Button btn4, final Button btn5, final Button btn6, final Button btn7, final Button btn8) { 
        
        TweenCallback callback = new TweenCallback() { 
            
            @Override
            public void onEvent(int arg0, BaseTween<?> tween) {
                rightButton.setVisible(true);
                btn4.setVisible(true);
                btn5.setVisible(true);
                btn6.setVisible(true);
                btn7.setVisible(true);
                btn8.setVisible(true);
            }
        };
        // The callback is added after the children. The tween engine's default callback trigger is
        // completion, so it runs once the whole sequence ends.
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenSingle(labelSprite4, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingle(labelSprite5, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingle(labelSprite6, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingle(labelSprite7, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingle(labelSprite8, 5, 0f, 0f, timeline);
        
        ViewHelper.addTweenSingleDelay(labelSprite1, 5, 0.3f, 1.0f, timeline, 0.3f);
        ViewHelper.addTweenSingleDelay(labelSprite3, 5, 0.3f, 1.0f, timeline, 0.4f);
        ViewHelper.addTweenSingleDelay(labelSprite2, 5, 0.3f, 1.0f, timeline, 0.3f);
        
        timeline.setCallback(callback);
        timeline.start(tweenManager);
        
    
    
    }

    
    /**
     * Mirror of leftStartTween for the female side. The male labels are queued first, and
     * labelSprite3 waits 4.5 seconds before its entry. Then the female labels run in the order 4,
     * 5, 6, 8, 7 with their own delays. On completion the left half and buttons 1 to 3 are shown
     * again.
     */
    private void rightStartTween(final Button btn1, final Button btn2, final Button btn3) { 
        
        TweenCallback callback = new TweenCallback() { 
            
            @Override
            public void onEvent(int arg0, BaseTween<?> tween) {
                leftButton.setVisible(true);
                btn1.setVisible(true);
                btn2.setVisible(true);
                btn3.setVisible(true);
                
            }
        };
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenSingle(labelSprite1, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingle(labelSprite2, 5, 0f, 0f, timeline);
        ViewHelper.addTweenSingleDelay(labelSprite3, 5, 0f, 0f, timeline, 4.5f);
        
        ViewHelper.addTweenSingleDelay(labelSprite4, 5, 0.3f, 1.0f, timeline, 0.5f);
        ViewHelper.addTweenSingleDelay(labelSprite5, 5, 0.3f, 1.0f, timeline, 0.5f);
        ViewHelper.addTweenSingleDelay(labelSprite6, 5, 0.3f, 1.0f, timeline, 0.5f);
        ViewHelper.addTweenSingleDelay(labelSprite8, 5, 0.3f, 1.0f, timeline, 0.8f);
        ViewHelper.addTweenSingleDelay(labelSprite7, 5, 0.3f, 1.0f, timeline, 0.3f);
        
        timeline.setCallback(callback);
        timeline.start(tweenManager);
        
    
    
    }
    
    /**
     * Fills a w by h RGBA8888 pixmap with one fixed colour and hands it to the ViewHelper to
     * become the background texture. For 960 by 540 that is 518,400 pixels.
     */
    public static Texture createPixmap(int w, int h)
    {
        Pixmap pm = new Pixmap(w, h, Pixmap.Format.RGBA8888);
        pm.setColor(0.96862745f,0.9372549f,0.99215686f, 1.0f);
        pm.fillRectangle(0, 0, w, h);
        return ViewHelper.createTextureAndDispose(pm);
    }
    
    private void drawBoundary() {
        shapeRenderer.setProjectionMatrix(camera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(leftColor);
        // The left rect ends at x 479 and the right starts at 481, so the background texture shows
        // through a 2 px divider.
        shapeRenderer.rect(0, 0, 479, 540);
        
        shapeRenderer.setColor(rightColor);
        shapeRenderer.rect(481, 0, 479, 540);
        
        shapeRenderer.end();
    }
    
    private void drawTopBar() {
        // ShapeRenderer does not enable blending itself; without this the 0.75 alpha bar would
        // draw fully opaque.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        shapeRenderer.setProjectionMatrix(camera.combined);

        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(0f, 0f, 0f, .75f);
        shapeRenderer.rect(0, 480, 960, 64);
        
        shapeRenderer.end();
    }
    /**
     * Both fonts use the same 16 px parameter object. Each generator is disposed right after
     * generating, and the fonts keep their own textures, which dispose() releases.
     */
    private void loadFont() {
        // Font setup
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 16;
        FreeTypeFontGenerator robotoFontGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        bitmapFont16 = robotoFontGen.generateFont(parameter);
        bitmapFont16.setColor(1,1,1,1);
        bitmapFont16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        robotoFontGen.dispose();
        //*****  Bold Font **************//
        FreeTypeFontGenerator robotoBoldFontGen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFont16Bold = robotoBoldFontGen.generateFont(parameter);
        bitmapFont16Bold.setColor(1,1,1,1);
        bitmapFont16Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        robotoBoldFontGen.dispose();
        
    }
    /**
     * Stops all eight clips, then plays the one matching ID "1" to "8". Any other string, such as
     * "0", only stops them. IDs 5, 6 and 7 map to the uterus, vagina and fallopian tube clips, not
     * the field declaration order.
     */
    public static void playAudio(String ID)
    {
        penisMusic.stop();
        scrotumMusic.stop();
        testesMusic.stop();
        ovaryMusic.stop();
        falloMusic.stop();
        uterusMusic.stop();
        vaginaMusic.stop();
        cervixMusic.stop();
        
        if (ID.equals("1")) {
            ResourceUtil.playMusic(penisMusic, "cbse_g08_s02_l10_t1_sc04_voPenis");
        } else if (ID.equals("2")) {
            ResourceUtil.playMusic(scrotumMusic, "cbse_g08_s02_l10_t1_sc04_voScrotum");
        } else if (ID.equals("3")) {
            ResourceUtil.playMusic(testesMusic, "cbse_g08_s02_l10_t1_sc04_voTestes");
        } else if (ID.equals("4")) {
            ResourceUtil.playMusic(ovaryMusic, "cbse_g08_s02_l10_t1_sc04_voOvary");
        } else if (ID.equals("5")) {
            ResourceUtil.playMusic(uterusMusic, "cbse_g08_s02_l10_t1_sc04_voUterus");
        } else if (ID.equals("6")) {
            ResourceUtil.playMusic(vaginaMusic, "cbse_g08_s02_l10_t1_sc04_voVagina");
        } else if (ID.equals("7")) {
            ResourceUtil.playMusic(falloMusic, "cbse_g08_s02_l10_t1_sc04_voFallopianTube");
        } else if (ID.equals("8")) {
            ResourceUtil.playMusic(cervixMusic, "cbse_g08_s02_l10_t1_sc04_voCervix");
        } 
        
    }
    
    /**
     * Kills tweens on the shared manager before the atlas and batch go, so no later update touches
     * sprites whose texture is gone. The static fields still hold their references afterwards.
     */
    @Override
    public void dispose() {
        tweenManager.killAll();
        batch.dispose();
        textureBg.dispose();
        adoAtlas1.dispose();
        shapeRenderer.dispose();
        stage.dispose();
        bitmapFont16.dispose();
        bitmapFont16Bold.dispose();
        maleTapMusic.dispose();
        femaleTapMusic.dispose();
        tapMusic.dispose();
        penisMusic.dispose();
        scrotumMusic.dispose();
        testesMusic.dispose();
        ovaryMusic.dispose();
        falloMusic.dispose();
        uterusMusic.dispose();
        vaginaMusic.dispose();
        cervixMusic.dispose();
    }

    @Override
    public void pause() {
    }

    /**
     * Each frame advances tweens, clears to white, then draws in layers: background, the two
     * coloured halves, the figures, the translucent top bar, and finally the title text and
     * labels. ShapeRenderer passes must sit outside batch.begin/end, which is why the batch is
     * opened three times.
     */
    @Override
    public void render() {
        // Tweens update before drawing, so alpha changes show in the same frame.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
        batch.setProjectionMatrix(camera.combined);
        
        batch.begin();
        batch.draw(textureBg, 0, 0);
        batch.end();
        
        drawBoundary();
        
        batch.begin(); 
        manSprite.draw(batch);
        womenSprite.draw(batch);
        batch.end();
        
        drawTopBar();
        
        batch.begin();
        bitmapFont16.draw(batch, "Primary sexual characteristics", 370, 534);
        bitmapFont16Bold.draw(batch, "Development of reproductive organs", 350, 504);

        labelSprite1.draw(batch);
        
        labelSprite2.draw(batch);
        
        labelSprite3.draw(batch);
        
        labelSprite4.draw(batch);
        
        labelSprite5.draw(batch);
        
        labelSprite6.draw(batch);
        
        labelSprite7.draw(batch);
        
        labelSprite8.draw(batch);
        batch.end();
        
        // A pending screenshot request is served on the render thread
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, so one request yields one capture instead of one
            // per frame until the runnable runs.
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {        
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap =  ScreenshotUtils.captureLibgdxScreenshot();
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

}
