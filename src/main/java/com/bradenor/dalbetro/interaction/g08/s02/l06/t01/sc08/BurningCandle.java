/*
 * Builds a three-column candle scene on a 960x540 camera: an open jar, a jar closed at the bottom
 * and a jar closed at both ends, each with a burning-candle animation. create() loads atlases,
 * fonts, sounds and particle effects, starts intro tweens and narration, and attaches the stage to
 * input only once that narration completes. Three invisible stage actors cover the columns; a
 * click resets its column, stops the other columns' narration, replays its flame-panel tween and
 * sets a flag. render() reads those flags and the shared tween manager to draw shape backgrounds,
 * then sprites and animations, then the stage.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l06.t01.sc08;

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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Shared by create, the click listeners and render; every drawing position below is in the
 * camera's 960x540 world units.
 */
public class BurningCandle extends ApplicationAdapter {

    public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    public Sprite tapToStartSprite , smokeSprite, blackFlameSprite ;
    public Label tapToStartLabel, openBothLabel, openLabel, closedLabel ;
    public Sprite woodenBaseSprite, woodenTopSprite,jar1Sprite, jar2Sprite, jar3Sprite, candle1Sprite, candle2Sprite, candle3Sprite;
    public Sprite openBothFlameSprite, openFlameSprite, closedFlameSprite;
    public Label openBothFlameLabel, openFlameLabel, closedFlameLabel ;
    public TweenManager tweenManager;
    public BitmapFont bitmapFont16;
    public BitmapFont bitmapFont18;
    public BitmapFont bitmapFontFlame16;
    public ShapeRenderer shapeRenderer;
    public Stage stage;
    /**
     * The three looping flame animations, one per column; they are drawn only once the matching
     * click flag is true.
     */
    public Animation<TextureRegion> firstCandleAnimation , secondCandleAnimation ,thiredCandleAnimation;
    /**
     * Total time since start, used as state time for all three animations, so a flame continues
     * its loop rather than restarting when its column is clicked again.
     */
    public float deltaTime;
    /**
     * Click flags are only ever set to true, so a column's flame and background stay visible.
     * isTaped lets the close-prompt tween start once; isTapMusicOver is set by the narration
     * completion listener.
     */
    public boolean  isFirstBtnClicked , isSecondBtnClicked , isThiredBtnClicked, isTaped,isTapMusicOver;
    public Music tapMusic, firstBtnMusic, secondBtnMusic, thiredBtnMusic;
    public ParticleEffect smokeEffect,lessSmokeEffect;
    /**
     * Scale of the third flame. resetThiredBtn sets it back to 1, and render lowers it by 0.002
     * each frame while it is above 0.02.
     */
    public float scaleX=1;
    /**
     * Kept as fields so dispose can free them, since sprites and regions taken from them share
     * their textures.
     */
    private TextureAtlas firstAtlas, secondAtlas;

    @Override
    public void create() {
        // Centering the camera at 480,270 puts the world origin at the bottom-left corner of the
        // 960x540 view.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0f);
        batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        stage = new Stage();
        // The stage shares the batch's camera, so actor bounds and label positions use the same
        // coordinates as the sprites.
        stage.getViewport().setCamera(orthoCamera);

        SpriteAccessors spriteAccessors = new SpriteAccessors();
        // Registering the accessors lets Tween.to animate Sprite and Label targets with the tween
        // types used below.
        Tween.registerAccessor(com.badlogic.gdx.graphics.g2d.Sprite.class,spriteAccessors);
        LabelAccessors labelAccessors = new LabelAccessors();
        Tween.registerAccessor(Label.class, labelAccessors);

        TextureAtlas atlas = firstAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l06_combustion"));

        // Takes frames flame_01 index 1 to 52 in order.
        TextureRegion[] firstCandleTexture = new TextureRegion[52];
        for(int i=0;i<firstCandleTexture.length ;i++){
            firstCandleTexture[i] = atlas.findRegion("flame_01",i+1);
        }
        // 52 frames at 0.0617 s give a loop of about 3.2 s.
        firstCandleAnimation = new Animation<TextureRegion>(0.0617f, firstCandleTexture);

       atlas = secondAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l06_combustion2"));

        // Every fourth frame of flame_02: i = 0, 4, ..., 48 gives indices 1, 5, ..., 49, which is
        // 13 frames and exactly fills the array.
        TextureRegion[] secondCandleTexture = new TextureRegion[13];
        int index=0;
        for(int i=0;i<49 ;i+=4){
            secondCandleTexture[index] = atlas.findRegion("flame_02",i+1);
            index++;
        }
        // 13 frames at 0.2617 s give a loop of about 3.4 s, slower than the first flame.
        secondCandleAnimation = new Animation<TextureRegion>(0.2617f, secondCandleTexture);

        // Every eighth frame: i = 0, 8, ..., 48 gives indices 1, 9, 17, 25, 33, 41, 49, which is 7
        // frames.
        TextureRegion[] thiredCandleTexture = new TextureRegion[7];
        index =0;
        for(int i=0;i<49 ;i+=8){
            thiredCandleTexture[index] = atlas.findRegion("flame_02",i+1);
            index++;
        }
        // A 3x10 black strip at alpha 0.7 over the third candle; it owns its texture, which
        // dispose frees.
        blackFlameSprite = new Sprite(createPixmap(3,10,Color.BLACK,.7f));

        blackFlameSprite.setPosition(793,243);
        // Hidden until startSmokeTween fades it in.
        blackFlameSprite.setAlpha(0);
        // The three flame panels share one region and start invisible at y 330; startFlameTxtTween
        // later raises them to y 430 and fades them in.
        openBothFlameSprite = atlas.createSprite("t1_08",1);
        openBothFlameSprite.setPosition(76, 330 );
        openBothFlameSprite.setAlpha(0);
        openFlameSprite = atlas.createSprite("t1_08",1);
        openFlameSprite.setPosition(396,330);
        openFlameSprite.setAlpha(0);
        closedFlameSprite = atlas.createSprite("t1_08",1);
        closedFlameSprite.setPosition(714,330);
        closedFlameSprite.setAlpha(0);

        smokeSprite = atlas.createSprite("t1_08",6);
        smokeSprite.setPosition(550, 20);
        smokeSprite.setAlpha(0);

        // 7 frames at 0.4617 s give a loop of about 3.2 s.
        thiredCandleAnimation = new Animation<TextureRegion>(0.4617f, thiredCandleTexture);

        jar1Sprite = atlas.createSprite("t1_08",4);
        jar1Sprite.setPosition(46, 134 );
        jar2Sprite = atlas.createSprite("t1_08",4);
        jar2Sprite.setPosition(372, 112);
        jar3Sprite = atlas.createSprite("t1_08",4);
        jar3Sprite.setPosition(690, 112);

        candle1Sprite = atlas.createSprite("t1_08",8);
        candle1Sprite.setPosition(140, 116);
        candle2Sprite = atlas.createSprite("t1_08",8);
        candle2Sprite.setPosition(462, 118);
        candle3Sprite = atlas.createSprite("t1_08",8);
        candle3Sprite.setPosition(782, 118);

      // y 556 is above the 540-high view, so the prompt starts off screen until startTween moves
      // it down.
      tapToStartSprite = atlas.createSprite("t1_08",9);
        tapToStartSprite.setPosition(348, 556);

        // Must run before the label styles below, which read these fonts and their colours.
        loadFont();

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFont16, bitmapFont16.getColor());
        tapToStartLabel = new Label("Tap on each to find out.", labelStyle);
        tapToStartLabel.setPosition(390, 562);

        labelStyle = new Label.LabelStyle(bitmapFont18, bitmapFont18.getColor());
        openBothLabel = new Label("Open at the top \nand bottom", labelStyle);
        // The column captions start below the view at y -20 and transparent; startTween raises
        // them to y 40.
        openBothLabel.setPosition(90, -20);
        openBothLabel.getColor().a=0;

        openLabel = new Label("Closed at the bottom \nbut open at the top", labelStyle);
        openLabel.setPosition(394, -20);
        openLabel.getColor().a=0;

        closedLabel = new Label("Closed at the top \nand bottom", labelStyle);
        closedLabel.setPosition(730, -20);
        closedLabel.getColor().a=0;

        labelStyle = new Label.LabelStyle(bitmapFontFlame16, bitmapFontFlame16.getColor());
        openBothFlameLabel = new Label("Burns with a \nsteady flame", labelStyle);
        openBothFlameLabel.setPosition(106, 354);
        openBothFlameLabel.getColor().a=0;

        openFlameLabel = new Label("Burns with a smoky, \nflickering flame", labelStyle);
        openFlameLabel.setPosition(404, 355);
        openFlameLabel.getColor().a=0;

        closedFlameLabel = new Label("The flame \ndies out", labelStyle);
        closedFlameLabel.setPosition(760, 354);
        closedFlameLabel.getColor().a=0;

        woodenBaseSprite = atlas.createSprite("t1_08",5);
        woodenBaseSprite.setPosition(18, 112);
        woodenTopSprite = atlas.createSprite("t1_08",7);
        woodenTopSprite.setPosition(662, 354);

        // Invisible actors that split the width into three 320-wide columns and serve as the tap
        // areas.
        Actor firstBtn = new Actor();
        firstBtn.setBounds(0,0,320,540);

        Actor secondBtn = new Actor();
        secondBtn.setBounds(320,0,320,540);

        Actor thiredBtn = new Actor();
        thiredBtn.setBounds(640,0,320,540);

        stage.addActor(tapToStartLabel);
        stage.addActor(openBothLabel);
        stage.addActor(openLabel);
        stage.addActor(closedLabel);

        stage.addActor(firstBtn);
        stage.addActor(secondBtn);
        stage.addActor(thiredBtn);

        // Added after the column actors, so the flame captions draw above them.
        stage.addActor(openBothFlameLabel);
        stage.addActor(openFlameLabel);
        stage.addActor(closedFlameLabel);


        // Smoke for the open-top jar; the second column's listener starts it only on its first
        // click.
        smokeEffect = new ParticleEffect();
        smokeEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l06_smoke1"),ResourceUtil.getParticleDirHandle("cbse_g08_s02_l06_smoke1"));
        smokeEffect.setPosition(476f, 248f);
        smokeEffect.allowCompletion();


        // Lighter smoke over the closed jar at x 796; it starts on every third-column click, and
        // resetThiredBtn calls allowCompletion on it first.
        lessSmokeEffect = new ParticleEffect();
        lessSmokeEffect.load(ResourceUtil.getParticleFileHandle("cbse_g08_s02_l06_smoke2"),ResourceUtil.getParticleDirHandle("cbse_g08_s02_l06_smoke2"));
        lessSmokeEffect.setPosition(796f, 248f);



        firstBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The reset hides and repositions this column's panel so the tween below replays
                // from the same start on every click.
                resetFirstBtn();
                secondBtnMusic.stop();
                thiredBtnMusic.stop();
                startFlameTxtTween(openBothFlameLabel,openBothFlameSprite,106,454,76,430);
                ResourceUtil.playMusic(firstBtnMusic,"cbse_g08_s02_l06_01_sc08_8b");
                isFirstBtnClicked =true;
            }
        });

        secondBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                resetSecondBtn();
                firstBtnMusic.stop();
                thiredBtnMusic.stop();
                // Without this guard, each repeated click would restart the smoke; only the panel
                // tween and narration replay.
                if(!isSecondBtnClicked)
                smokeEffect.start();
                startFlameTxtTween(openFlameLabel,openFlameSprite,404,455,396,430);
                ResourceUtil.playMusic(secondBtnMusic,"cbse_g08_s02_l06_01_sc08_8c");
                isSecondBtnClicked =true;
            }
        });

        thiredBtn.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                resetThiredBtn();
                firstBtnMusic.stop();
                secondBtnMusic.stop();
                ResourceUtil.playMusic(thiredBtnMusic,"cbse_g08_s02_l06_01_sc08_8d");
                // Fades in the smoke and black strip over 8 s while the flame shrinks in render.
                startSmokeTween();
                lessSmokeEffect.start();
                startFlameTxtTween(closedFlameLabel,closedFlameSprite,760,454,714,430);
                isThiredBtnClicked =true;
            }
        });

        // The intro narration starts at once. The three button sounds are created after the
        // listeners that use them, which is fine because input reaches the stage only when this
        // narration ends.
        tapMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc08_8a"));
        ResourceUtil.playMusic(tapMusic,"cbse_g08_s02_l06_01_sc08_8a");
        firstBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc08_8b"));
        secondBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc08_8c"));
        thiredBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l06_01_sc08_8d"));


        // input is enabled only after the intro narration finishes
        tapMusic.setOnCompletionListener(new Music.OnCompletionListener() {
        @Override
        public void onCompletion(Music music) {
            isTapMusicOver =true;
            // Until this point the stage gets no input, so no click listener can run.
            Gdx.input.setInputProcessor(stage);
        }
    });


        ResourceUtil.forceGcAndNotify();
        // Captions and tap prompt begin their entrance; the prompt is closed later in render once
        // narration is over.
        startTween();
    }

    /**
     * Builds a filled texture of the given size using the colour's RGB but the alpha argument in
     * place of the colour's own alpha; the caller owns and must dispose the result.
     */
    public static Texture createPixmap(int width, int height, Color color, float alpha) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r, color.g, color.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);
        Texture pixmaptex = ViewHelper.createTextureAndDispose(pixmap);
        return pixmaptex;
    }

    /**
     * For each clicked column, paints an opaque rectangle that covers the dark column shade
     * drawRendered by drawTapBg, so it must be called after drawTapBg. The middle column uses a
     * darker shade than the outer two.
     */
    private void drawFinalBg(){

        Gdx.gl.glEnable( GL20.GL_BLEND );
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        if (isFirstBtnClicked){
            shapeRenderer.setColor(20/255f, 117/255f, 134/255f, 1);
            shapeRenderer.rect(0, 0, 320, 540);
        }
        if (isSecondBtnClicked){
            shapeRenderer.setColor(18f/255f, 91f/255f, 98f/255f, 1);
            shapeRenderer.rect(320, 0, 320, 540);
        }
        if (isThiredBtnClicked){
            shapeRenderer.setColor(20/255f, 117/255f, 134/255f, 1);
            shapeRenderer.rect(640, 0, 320, 540);
        }

        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    /**
     * Paints the three columns each frame in three slightly different dark shades, left to right
     * from darkest to lightest.
     */
    private void drawTapBg(){

        Gdx.gl.glEnable( GL20.GL_BLEND );
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);


        shapeRenderer.setColor(35f/255f, 48f/255f, 56f/255f, 1);
        shapeRenderer.rect(0, 0, 320, 540);

        shapeRenderer.setColor(45f/255f, 56f/255f, 62f/255f, 1);
        shapeRenderer.rect(320, 0, 320, 540);

        shapeRenderer.setColor(52f/255f, 65f/255f, 73f/255f, 1);
        shapeRenderer.rect(640, 0, 320, 540);


        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);

    }

    /**
     * A 20% alpha strip over the bottom 138 units; blending must be enabled for that alpha to tint
     * rather than cover what is under it.
     */
    private void drawTransperentBg() {

        Gdx.gl.glEnable( GL20.GL_BLEND );
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(21f/255f, 30f/255f, 35f/255f, 0.2f);
        shapeRenderer.rect(0, 0, 960, 138);

        shapeRenderer.end();
        Gdx.gl.glDisable(GL20.GL_BLEND);
    }

    /**
     * Both bold fonts come from one generator at size 16 and differ only in colour; the generator
     * is disposed after use, then the shared parameter is changed to 18 for the regular font.
     */
    private void loadFont() {

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        parameter.size = 16;
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFont16 = fontGenerator.generateFont(parameter); // font size 16 pixels
        // This colour is read back by the label style in create, so it becomes the labels' text
        // colour.
        bitmapFont16.setColor(237/255f,231/255f,246/255f,1f);
        bitmapFont16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bitmapFontFlame16 = fontGenerator.generateFont(parameter); // font size 16 pixels
        bitmapFontFlame16.setColor(39/255f, 51/255f, 57/255f,1f);
        bitmapFontFlame16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        fontGenerator.dispose();

        parameter.size = 18;

        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        bitmapFont18 = fontGenerator.generateFont(parameter);
        bitmapFont18.setColor(237/255f,231/255f,246/255f,1f);
        bitmapFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();

    }

    private Texture loadTexture(String fileName) {
        Texture texture = new Texture(Gdx.files.internal(fileName));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return texture;
    }

    /**
     * Stops this column's narration and returns its caption and panel to the hidden start state
     * set in create.
     */
    private void resetFirstBtn() {
        firstBtnMusic.stop();
        openBothFlameLabel.getColor().a=0;
       openBothFlameSprite.setAlpha(0);
        openBothFlameLabel.setPosition(106, 354);
        openBothFlameSprite.setPosition(76, 330 );
    }

    private void resetSecondBtn() {
        secondBtnMusic.stop();
        openFlameLabel.getColor().a=0;
        openFlameSprite.setAlpha(0);
        openFlameLabel.setPosition(404, 355);
        openFlameSprite.setPosition(396,330);
    }

    /**
     * Also sets scaleX back to 1, so the closed-jar flame grows back and shrinks again, and hides
     * the smoke and black strip for startSmokeTween to fade in again.
     */
    private void resetThiredBtn() {
        scaleX=1 ;
        lessSmokeEffect.allowCompletion();
        thiredBtnMusic.stop();
        closedFlameLabel.getColor().a=0;
       closedFlameSprite.setAlpha(0);
        closedFlameLabel.setPosition(760, 354);
        closedFlameSprite.setPosition(714,330);
        blackFlameSprite.setAlpha(0);
        smokeSprite.setAlpha(0);
    }


    /**
     * Runs one step at a time after a 1 s delay: the sprite moves to spriteX,spriteY, then the
     * label to xPos,yPos, then the sprite's type-5 tween goes to 1, then the label's. For the
     * first column the panel rises from 76,330 to 76,430 and the caption from 106,354 to 106,454,
     * the first three steps taking 0.4 s each.
     */
    private void startFlameTxtTween(final Label label ,final Sprite sprite,float xPos, float yPos ,float spriteX ,float spriteY){

        Timeline sequence = Timeline.createSequence()
                .delay(1f);

        Tween spriteMove = Tween.to(sprite,1,.4f);
        // Target values: the sprite's x,y first, then the label's.
        spriteMove.target(spriteX, spriteY);
        sequence.push(spriteMove);

        Tween labelMove = Tween.to(label,1,0.4f);
        labelMove.target(xPos, yPos);
        sequence.push(labelMove);

        sequence.push(Tween.to(sprite, 5,.4f).target(1));
        ViewHelper.addTweenSingle(label,5,.4f,1f, sequence);
        sequence.start(tweenManager);
    }

    /**
     * Moves the tap prompt and its text back to 348,556 and 390,562, the off-screen start
     * coordinates set in create.
     */
    private void startCloseTapTween(){
        Timeline sequence = Timeline.createSequence();

        ViewHelper.addTweenPairOnly(tapToStartSprite,1, 0.4f, 348, 556f, sequence);
        ViewHelper.addTweenPairOnly(tapToStartLabel,1, 0.4f, 390, 562f, sequence);
        sequence.start(tweenManager);

    }

    /**
     * In sequence, so the black strip's 4 s fade to 0.7 begins only after the smoke's 4 s fade to
     * 1.
     */
    private void startSmokeTween(){
        Timeline sequence = Timeline.createSequence();

        ViewHelper.addTweenSingle(smokeSprite,5, 4f,1f, sequence);
        ViewHelper.addTweenSingle(blackFlameSprite,5, 4f,.7f, sequence);
        sequence.start(tweenManager);

    }

    /**
     * After a 1 s delay the three column captions fade in and rise from y -20 to 40, the third
     * with a last argument of 3 instead of 0.5. The tap prompt and its text each move down 120
     * units, from y 556 to 436 and 562 to 442, into the top of the view.
     */
    private void startTween() {

        Timeline mainSequence = Timeline.createParallel()
                .delay(1f)
                .beginParallel();

        ViewHelper.addTweenSingle(openBothLabel,5, 0.4f,1f, mainSequence);
        ViewHelper.addTweenPairDelayOnly(openBothLabel,1,0.4f,90,40,mainSequence,0.5f);
        ViewHelper.addTweenSingle(openLabel,5, 0.4f,1f, mainSequence);
        ViewHelper.addTweenPairDelayOnly(openLabel,1,0.4f,394,40,mainSequence,.5f);
        ViewHelper.addTweenSingle(closedLabel,5, 0.4f,1f, mainSequence);
        ViewHelper.addTweenPairDelayOnly(closedLabel,1,0.4f,730,40,mainSequence,3f);
        ViewHelper.addTweenPairOnly(tapToStartSprite,1, 0.4f, 348, 436f, mainSequence);
        ViewHelper.addTweenPairAndComplete(tapToStartLabel,1, 0.4f, 390, 442f, mainSequence);
        mainSequence.start(tweenManager);
    }

    @Override
    public void render() {
        // Accumulated here, separate from the per-frame delta passed to tweens, stage and
        // particles.
        deltaTime+=Gdx.graphics.getDeltaTime();
        // Tweens advance before anything is drawn, so this frame shows their new positions and
        // alphas.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);

        stage.act(Gdx.graphics.getDeltaTime());

        // Order sets layering: shape backgrounds first, then the sprite batch, then the stage on
        // top.
        drawTapBg();
        drawFinalBg();
        drawTransperentBg();

        batch.begin();

       woodenBaseSprite.draw(batch);
       candle1Sprite.draw(batch);
       // Drawn after its candle and before the jars, so the jar sprite lies over the flame.
       if(isFirstBtnClicked)
      batch.draw(firstCandleAnimation.getKeyFrame(deltaTime,true),132.5f,228);
       candle2Sprite.draw(batch);
        // draw with a delta both updates and draws the effect, so it is called every frame whether
        // or not the smoke has started.
        smokeEffect.draw(batch, Gdx.graphics.getDeltaTime());
        if (isSecondBtnClicked)
        batch.draw(secondCandleAnimation.getKeyFrame(deltaTime,true),458,228);
        lessSmokeEffect.draw(batch, Gdx.graphics.getDeltaTime());
        smokeSprite.draw(batch);
        candle3Sprite.draw(batch);
        if (isThiredBtnClicked){
            // the flame in the closed jar shrinks until it dies out
            if (scaleX>.02)scaleX-=0.002f;
            // The 43x53 frame is scaled about its centre (21.5, 26.5) and rotated -90. From 1 down
            // to 0.02 at 0.002 per frame takes about 490 frames, roughly 8 s at 60 frames per
            // second.
            batch.draw(thiredCandleAnimation.getKeyFrame(deltaTime,true),
                    778, 228, 21.5f, 26.5f, 43, 53, scaleX, scaleX , -90, false);
            }
        // Drawn after the third flame and before the jars, so the dark strip covers the shrinking
        // flame but stays inside the jar.
        blackFlameSprite.draw(batch);
        jar1Sprite.draw(batch);
        jar2Sprite.draw(batch);
        jar3Sprite.draw(batch);
         woodenTopSprite.draw(batch);
        // The prompt and flame panels are drawn last in the batch, so they lie above the jars and
        // wooden top.
        tapToStartSprite.draw(batch);
        openBothFlameSprite.draw(batch);
        openFlameSprite.draw(batch);
        closedFlameSprite.draw(batch);
        batch.end();
        // Drawn after batch.end because the stage draws with its own batch; labels therefore sit
        // above every sprite.
        stage.draw();

        // Runs once: the first frame after the intro narration ends starts closing the tap prompt,
        // and isTaped blocks any repeat.
        if(!isTaped && isTapMusicOver){
            isTaped = true;
            startCloseTapTween();

        }
        // The flag is cleared before the capture is queued, so one request gives one screenshot;
        // postRunnable runs the capture on the render thread after this frame.
        if( ResourceUtil.speechEnabled){
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    /**
     * Frees what create allocated; atlas sprites and regions are not disposed one by one because
     * their textures belong to the two atlases, while the black strip owns its texture.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        firstAtlas.dispose();
        secondAtlas.dispose();
        blackFlameSprite.getTexture().dispose();
        smokeEffect.dispose();
        lessSmokeEffect.dispose();
        bitmapFont16.dispose();
        bitmapFontFlame16.dispose();
        bitmapFont18.dispose();
        tapMusic.dispose();
        firstBtnMusic.dispose();
        secondBtnMusic.dispose();
        thiredBtnMusic.dispose();
    }
}
