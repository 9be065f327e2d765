/*
 * Runs a single-screen libGDX matching exercise: six shuffled activity rows on the left, six fixed
 * water-amount rows on the right, and six draggable magnets that start beside the amounts. create
 * builds the sprites, fonts, audio and stage, including an instruction overlay, and the stage gets
 * input only once the intro music finishes. Each frame, render draws the background and rows with
 * the batch, then the connecting lines with the shape renderer, then the stage's magnets, then the
 * dots on top. Releasing a magnet calls validate, which locks it onto the matching activity row or
 * sends it back. The drag listener and validate share the isWrong flag and the rightCounter total.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc02;

import app.gdx.helpers.ViewHelper;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

import app.platform.ScreenshotUtils;

/**
 * Holds all screen state in public fields, and the inner MagnetActor reaches back into it through
 * WasteWaterMatching.this to call validate and set isWrong.
 */
public class WasteWaterMatching extends ApplicationAdapter {
    
    public OrthographicCamera orthoCamera;
    public Color bgColor;
    
    public Stage stage;
    public SpriteBatch batch;
    /**
     * These are Roboto fonts at 18, 16 and 22 pixels, built in loadFont; they are used for the
     * heading, the instruction label and the row labels respectively.
     */
    public BitmapFont bitmapFontRegular18, bitmapFontBold16,
            bitmapFontRegular22;
    public ShapeRenderer shapeRenderer;
    
    /**
     * Each array holds one sprite per row, and index 0 is the top row at y 400, with each later
     * index 75 units lower. quesArraySprite holds the activity backgrounds, while ans1ArraySprite
     * and ans2ArraySprite hold the left and right check marks.
     */
    public Array<Sprite> quesArraySprite, ans1ArraySprite, ans2ArraySprite;
    public Array<MagnetActor> magnetActorArray;
    public Sprite questSprite, ansSprite, blueDotSprite, yelloDotSprite;
    public Sprite rightSprite;
    
    /**
     * Maps each activity to its amount. After shuffling, index i gives the activity shown on row i
     * and the amount its magnet must carry.
     */
    public ArrayMap<String, String> questMap;
    public TextButton textButton;
    /**
     * Set to true when a drag starts and cleared only by a successful match in validate, so any
     * drop that finds no match counts as wrong.
     */
    public boolean isWrong = true;
    
    public Sound negativeSound, positiveSound;
    public Music introMusic, wellDoneMusic;
    /**
     * Counts locked magnets. Each magnet is disabled once matched, so the count reaches 6 only
     * when every row is solved.
     */
    public int rightCounter;
    
    /**
     * Collects every texture made through loadTexture so that dispose can free them all.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960 by 540 world centred at (480, 270) puts (0, 0) at the bottom-left, which all the
        // hard-coded coordinates below assume.
        orthoCamera = new OrthographicCamera(960.0F,
                540.0F);
        orthoCamera.position.set(480.0F,
                270.0F, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("ffffff");
        
        shapeRenderer = new ShapeRenderer();
        
        /**
         * Font Loading
         */
        loadFont();
        
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        
        questSprite = new Sprite(loadTexture("t1_2b1"));
        ansSprite = new Sprite(loadTexture("t1_2a1"));
        rightSprite = new Sprite(loadTexture("t1_2c"));
        
        // A single Sprite is shared by all six magnets, and each MagnetActor draws it at its own
        // position.
        Sprite magnetSprite = new Sprite(loadTexture("t1_2d"));
        
        quesArraySprite = new Array<Sprite>();
        ans1ArraySprite = new Array<Sprite>();
        ans2ArraySprite = new Array<Sprite>();
        
        // Counting down makes index 0 the top row. For i = 5 the first sprites go to y = 25 + 5 *
        // 75 = 400, and for i = 0 the last go to y = 25.
        for (int i = 5; i >= 0; i--) {
            
            Sprite quesPieceSprite = new Sprite(questSprite);
            quesPieceSprite.setPosition(80,
                    25 + i * 65 + 10 * i);
            quesArraySprite.add(quesPieceSprite);
            
            Sprite ans1PieceSprite = new Sprite(rightSprite);
            ans1PieceSprite.setPosition(80,
                    25 + i * 65 + 10 * i);
            // The check marks stay fully transparent until validate sets their alpha to 1 on a
            // correct match.
            ans1PieceSprite.setAlpha(0f);
            ans1ArraySprite.add(ans1PieceSprite);
            
            Sprite ans2PieceSprite = new Sprite(rightSprite);
            ans2PieceSprite.setPosition(579,
                    25 + i * 65 + 10 * i);
            ans2PieceSprite.setAlpha(0f);
            ans2ArraySprite.add(ans2PieceSprite);
        }
        
        /*
         * Question
         */
        questMap = new ArrayMap<String, String>(true, 6);
        questMap.put("Taking a shower", "60-120 litres");
        questMap.put("Washing dishes", "35-70 litres");
        questMap.put("Brushing teeth", "3 litres");
        questMap.put("Washing clothes", "120 litres");
        questMap.put("Watering lawn", "700 litres");
        questMap.put("Flushing toilet", "4-6 litres");
        
        // Shuffle the question set
        questMap.shuffle();
        
        /**
         * Using TextButton Widget
         */
        TextButtonStyle quesButtonStyle = new TextButtonStyle();
        quesButtonStyle.down = new SpriteDrawable(ansSprite);
        quesButtonStyle.up = new SpriteDrawable(questSprite);
        quesButtonStyle.disabled = new SpriteDrawable(rightSprite);
        quesButtonStyle.font = bitmapFontRegular22;
        
        textButton = new TextButton(questMap.getKeyAt(0),
                quesButtonStyle);
        textButton.setPosition(80, 400);
        
        yelloDotSprite = new Sprite(loadTexture("t1_2a2"));
        yelloDotSprite.setPosition(596, 414);
        
        blueDotSprite = new Sprite(loadTexture("t1_2b2"));
        
        magnetActorArray = new Array<MagnetActor>();
        
        // This order must match the right-column labels drawn in render, because each magnet's
        // index is its starting row and the row whose check mark validate reveals.
        magnetActorArray.add(new MagnetActor(magnetSprite, "120 litres", 0));
        magnetActorArray.add(new MagnetActor(magnetSprite, "700 litres", 1));
        magnetActorArray.add(new MagnetActor(magnetSprite, "4-6 litres", 2));
        magnetActorArray.add(new MagnetActor(magnetSprite, "35-70 litres", 3));
        magnetActorArray.add(new MagnetActor(magnetSprite, "3 litres", 4));
        magnetActorArray.add(new MagnetActor(magnetSprite, "60-120 litres", 5));
        
        for (int i = 0; i < magnetActorArray.size; i++) {
            // Row i starts at y = 414 - 75 * i - 8, so magnet 0 sits at (546, 406) and magnet 5 at
            // (546, 31), just left of the yellow dots.
            magnetActorArray.get(i).setPosition(546, 414 - 65 * i - 10 * i - 8);
            ViewHelper.setActorOriginFromHeight(magnetActorArray.get(i),
                    2,
                    magnetActorArray.get(i),
                    magnetActorArray.get(i)
                            .getWidth() / 2);
            
            stage.addActor(magnetActorArray.get(i));
        }
        
        // The overlay is added after the magnets, so it draws above them and receives touches
        // first until it is hidden.
        final Group startInstrGrp = ViewHelper.createGroupWithSize(960.0F,
                540.0F);
        
        Image blackTransImage = new Image(TextureUtil.createTexture(960,
                540,
                Color.BLACK,
                0.7f));
        startInstrGrp.addActor(blackTransImage);
        
        Image dragImage = new Image(loadTexture("drag_left"));
        dragImage.setPosition(540, 360);
        startInstrGrp.addActor(dragImage);
        
        LabelStyle startInstrLabelStyle = new LabelStyle(bitmapFontBold16,
                Color.WHITE);
        Label startInstrLabel = new Label("Match the daily activities \n"
                + "with the amount of water \n"
                + "used in each.", startInstrLabelStyle);
        startInstrGrp.addActor(startInstrLabel);
        startInstrLabel.setAlignment(Align.center);
        startInstrLabel.setPosition(344, 360);
        
        // touchDown must return true for the stage to deliver the matching touchUp, and that
        // touchUp is what hides the overlay.
        startInstrGrp.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int button) {
                return true;
            }
            
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int button) {
                startInstrGrp.setVisible(false);
            }
        });
        
        negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l18_flyback"));
        positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l18_success"));
        
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l18_t1_1b"));
        wellDoneMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l18_welldone"));
        
        stage.addActor(startInstrGrp);
        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l18_t1_1b");
        // The stage becomes the input processor only here, so neither the overlay nor the magnets
        // react to touch until the intro music has finished.
        introMusic.setOnCompletionListener(new OnCompletionListener() {
            
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
                
            }
        });
        
        // When the screen is torn down, every sound and music track is stopped before the shared
        // media player is released.
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
            
            @Override
            public void onScreenDestroy() {
                negativeSound.stop();
                positiveSound.stop();
                introMusic.stop();
                wellDoneMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }
    
    private void drawBg() {
        // Blending has to be on for the translucent shadow lines to mix with the white clear
        // colour instead of painting solid black.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeType.Filled);
        
        shapeRenderer.setColor(Color.valueOf("00ADEF"));
        // This fills a 49-unit header band from y 491 to the top edge, behind the heading text
        // drawn at y 520.
        shapeRenderer.rect(0, 540 - 49, 960, 49);
        
        // Two 1-unit lines at 35% and then 20% black run just under the band to form a fading
        // shadow.
        shapeRenderer.setColor(0, 0, 0, 0.35f);
        shapeRenderer.rect(0, 539 - 49, 960, 1);
        
        shapeRenderer.setColor(0, 0, 0, 0.2f);
        shapeRenderer.rect(0, 538 - 49, 960, 1);
        
        shapeRenderer.end();
        
    }
    
    private void drawLine() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("880e4f"));
        // For each magnet i, a 4-unit line runs from a fixed anchor beside yellow dot i, at (613,
        // 414 - 75 * i + 17), to the magnet's position offset by (30, 25). The line therefore
        // follows the magnet while it is dragged and after it is snapped into place.
        for (int i = 0; i < magnetActorArray.size; i++) {
            shapeRenderer.rectLine(613,
                    414 - 65 * i - 10 * i + 17,
                    magnetActorArray.get(i)
                            .getX() + 25 + 5,
                    magnetActorArray.get(i)
                            .getY() + 25, 4);
        }
        shapeRenderer.end();
        
    }
    
    private void loadFont() {
        FreeTypeFontGenerator generator;
        // One parameter object is reused for every font, so its size must be set before each
        // generateFont call.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        
        generator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion()
                .getTexture()
                .setFilter(Texture.TextureFilter.Linear,
                        Texture.TextureFilter.Linear);
        
        parameter.size = 22;
        bitmapFontRegular22 = generator.generateFont(parameter);
        bitmapFontRegular22.setColor(Color.WHITE);
        bitmapFontRegular22.getRegion()
                .getTexture()
                .setFilter(Texture.TextureFilter.Linear,
                        Texture.TextureFilter.Linear);
        
        // The generated fonts keep their own textures, so the generator can be disposed once the
        // fonts from this file exist.
        generator.dispose();
        
        parameter.size = 16;
        generator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFontBold16 = generator.generateFont(parameter);
        bitmapFontBold16.setColor(Color.WHITE);
        bitmapFontBold16.getRegion()
                .getTexture()
                .setFilter(Texture.TextureFilter.Linear,
                        Texture.TextureFilter.Linear);
        
        generator.dispose();
        
    }
    
    /**
     * Creates a linear-filtered texture from the named resource and records it for disposal.
     */
    private Texture loadTexture(String filename) {
        Texture texture = new Texture(ResourceUtil.getTextureFile(filename));
        texture.setFilter(TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }
    
    @Override
    public void render() {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        batch.setProjectionMatrix(orthoCamera.combined);
        // The shape renderer draws the background before batch.begin, because the ShapeRenderer
        // and the SpriteBatch are never open at the same time in this method.
        drawBg();
        
        batch.begin();
        
        // Draw the Heading
        bitmapFontRegular18.draw(batch,
                "Water Wastage at Home",
                0,
                520,
                960,
                Align.center,
                false);
        
        // The row backgrounds are drawn first and the still-transparent check marks over them, so
        // a revealed mark covers its row.
        for (Sprite quesSprite : quesArraySprite) {
            quesSprite.draw(batch);
        }
        
        for (Sprite ans1Sprite : ans1ArraySprite) {
            ans1Sprite.draw(batch);
        }
        
        batch.draw(ansSprite, 579, 400);
        batch.draw(ansSprite, 579, 325);
        batch.draw(ansSprite, 579, 250);
        batch.draw(ansSprite, 579, 175);
        batch.draw(ansSprite, 579, 100);
        batch.draw(ansSprite, 579, 25);
        
        for (Sprite ans2Sprite : ans2ArraySprite) {
            ans2Sprite.draw(batch);
        }
        
        // Row i's activity text is centred in a 301-unit-wide box at y = 440 - 75 * i, inside the
        // row sprite that starts at y = 400 - 75 * i.
        bitmapFontRegular22.draw(batch,
                questMap.getKeyAt(0),
                80,
                65 + 375,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                questMap.getKeyAt(1),
                80,
                65 + 300,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                questMap.getKeyAt(2),
                80,
                65 + 225,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                questMap.getKeyAt(3),
                80,
                65 + 150,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                questMap.getKeyAt(4),
                80,
                65 + 75,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                questMap.getKeyAt(5),
                80,
                65,
                301,
                Align.center,
                false);
        
        // These fixed amounts are listed in the same order as the magnets in create, so each
        // magnet starts next to its own amount.
        bitmapFontRegular22.draw(batch,
                "120 litres",
                579,
                65 + 375,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                "700 litres",
                579,
                65 + 300,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                "4-6 litres",
                579,
                65 + 225,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                "35-70 litres",
                579,
                65 + 150,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                "3 litres",
                579,
                65 + 75,
                301,
                Align.center,
                false);
        bitmapFontRegular22.draw(batch,
                "60-120 litres",
                579,
                65,
                301,
                Align.center,
                false);
        
        // The batch must end before drawLine begins its own shape pass.
        batch.end();
        
        drawLine();
        
        // The stage is drawn before it acts, so the magnets appear at the positions they had at
        // the end of the previous frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        
        // The dots are drawn after the stage so that they sit above the lines and the magnets.
        batch.begin();
        batch.draw(blueDotSprite, 330, 414);
        batch.draw(blueDotSprite, 330, 339);
        batch.draw(blueDotSprite, 330, 264);
        batch.draw(blueDotSprite, 330, 189);
        batch.draw(blueDotSprite, 330, 114);
        batch.draw(blueDotSprite, 330, 39);
        
        batch.draw(yelloDotSprite, 596, 414);
        batch.draw(yelloDotSprite, 596, 339);
        batch.draw(yelloDotSprite, 596, 264);
        batch.draw(yelloDotSprite, 596, 189);
        batch.draw(yelloDotSprite, 596, 114);
        batch.draw(yelloDotSprite, 596, 39);
        batch.end();
        
        // When speech is requested, the flag is cleared first so that only one capture is posted.
        // The runnable runs on the render thread after this frame and stores the screenshot in
        // ResourceUtil.cachedBitmap.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
        
    }
    
    /**
     * Checks a dropped magnet. It finds the row whose shuffled amount equals sentAns and accepts
     * the drop only if that row's background overlaps the actor's bounds. The amounts are all
     * different, so at most one row can match.
     */
    public void validate(int indexAns, String sentAns, MagnetActor actorSent) {
        for (int i = 0; i < quesArraySprite.size; i++) {
            
            if (questMap.getValueAt(i)
                    .equals(sentAns)) {
                
                if (quesArraySprite.get(i)
                        .getBoundingRectangle()
                        .overlaps(actorSent.getBounds())) {
                    
                    ans1ArraySprite.get(i)
                            .setAlpha(1f);
                    // The right-hand check mark goes on the magnet's starting row indexAns, not on
                    // row i, because the right column never moves.
                    ans2ArraySprite.get(indexAns)
                            .setAlpha(1f);
                    
                    // This snaps the magnet beside the blue dots. For example, if "Washing
                    // clothes" was shuffled to row 2, magnet 0 ("120 litres") dropped over the
                    // background at y 250 lands at (322, 414 - 150 - 8 = 256).
                    actorSent.setPosition(322,
                            414 - i * 65 - i * 10 - 8);
                    // A locked magnet no longer takes touches, so it cannot be counted twice.
                    actorSent.setTouchable(Touchable.disabled);
                    rightCounter++;
                    // Matches one to five play the short success sound, and the sixth plays the
                    // well-done music instead.
                    if (rightCounter < 6) {
                        ResourceUtil.playSound(positiveSound,
                                "cbse_g07_s02_l18_success",
                                0f);
                    } else {
                        ResourceUtil.playMusic(wellDoneMusic, "cbse_g07_s02_l18_welldone");
                    }
                    isWrong = false;
                    break;
                }
                
            }
        }
        // isWrong is still true from touchDown when no row accepted the drop, so the device
        // vibrates for 300 ms, plays the flyback sound and returns the magnet to its starting row.
        if (isWrong) {
            Gdx.input.vibrate(300);
            ResourceUtil.playSound(negativeSound,
                    "cbse_g07_s02_l18_flyback",
                    0f);
            actorSent.setPosition(546, 414 - 65 * indexAns - 10 * indexAns - 8);
        }
        
    }
    
    /**
     * A draggable magnet carrying one amount. Its listener moves it with the pointer and passes it
     * to validate when released.
     */
    public class MagnetActor extends ActorBounds {
        
        public Sprite region;
        /**
         * These fields hold the local point where the magnet was grabbed. It stays fixed for the
         * whole drag.
         */
        public float lastX, lastY;
        public String answer;
        /**
         * The magnet's starting row, used both to send it back and to choose the right-hand check
         * mark.
         */
        public int indexAns;
        
        /**
         * The actor is sized from the shared sprite, and the same size goes to setWidthHight in
         * ActorBounds.
         */
        public MagnetActor(Sprite regionSent, String answerSent, int indexAns) {
            region = regionSent;
            answer = answerSent;
            this.indexAns = indexAns;
            setWidth(regionSent.getWidth());
            setHeight(regionSent.getHeight());
            setWidthHight(regionSent.getWidth(), regionSent.getHeight());
            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y,
                        int pointer, int button) {
                    // The local touch point is already in world units. The same point is used in
                    // touchDragged, which keeps the two in step.
                    float worldX = x;
                    float worldY = y;
                    
                    lastX = worldX;
                    lastY = worldY;
                    // Each new drag starts as a failure until validate proves a match.
                    isWrong = true;
                    return true;
                }
                
                @Override
                public void touchDragged(InputEvent event, float x, float y,
                        int pointer) {
                    float worldX = x;
                    float worldY = y;
                    
                    // The coordinates are local to the actor. If it was grabbed at (10, 20) and
                    // the pointer is now at local (15, 22), the actor moves by (5, 2), which puts
                    // the grab point back under the pointer.
                    moveBy(worldX - lastX, worldY - lastY);
                    
                    // Both expressions simplify to the old lastX and lastY, so the grab point does
                    // not change during the drag.
                    lastX = worldX - (worldX - lastX);
                    lastY = worldY - (worldY - lastY);
                }
                
                @Override
                public void touchUp(InputEvent event, float x, float y,
                        int pointer, int button) {
                    Gdx.graphics.getWidth();
                    Gdx.graphics.getHeight();
                    
                    // The final position is handed to setXY in ActorBounds before validate reads
                    // getBounds for the overlap test.
                    MagnetActor.this.setXY(MagnetActor.this.getX(),
                            MagnetActor.this.getY());
                    
                    WasteWaterMatching.this.validate(indexAns, answer, MagnetActor.this);
                    
                }
            });
        }
        
        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Draws the shared sprite at the actor's position with its origin at the centre and a
            // scale of 1. Rotation comes from the sprite itself, and parentAlpha and the actor's
            // own scale are not applied.
            batch.draw(region,
                    getX(),
                    getY(),
                    region.getWidth() / 2,
                    region.getHeight() / 2,
                    region.getWidth(),
                    region.getHeight(),
                    1f,
                    1f,
                    region.getRotation());
            
        }
    }

    /**
     * Frees the stage, renderers, fonts and audio created in create, then every texture tracked by
     * loadTexture.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular22.dispose();
        bitmapFontBold16.dispose();
        negativeSound.dispose();
        positiveSound.dispose();
        introMusic.dispose();
        wellDoneMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        // Clearing the list stops a second dispose call from freeing the same textures again.
        loadedTextures.clear();
    }
    
}
