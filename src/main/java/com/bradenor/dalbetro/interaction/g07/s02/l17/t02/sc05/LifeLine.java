/*
 * Runs a libGDX game in which Box2D particles rise, and the player must keep them below the top of
 * the screen with a paddle that slides left and right. Meanwhile three cutters clear rows of
 * trees, six fog emitters sit beside three industry sprites, and seven vehicle sprites loop across
 * the scene. create builds every sprite, button, body, sound and tween. render advances the world,
 * tweens, fog and stage actions only while gameState is RUNNING, but draws everything on every
 * frame. Timer tasks from startTimers and createParticle drive the cutters, a score that rises
 * five points a second, and particle spawning. The listeners from addListner spend that score,
 * pause the game by stopping the shared Timer, and run the win check, while drawParticleBody runs
 * the loss check; restartGame then resets all shared state.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l17.t02.sc05;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;

import app.core.ResourceUtil;

import app.accessors.ActorAccessor;
import app.accessors.BodyEditorLoader;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;

public class LifeLine extends ApplicationAdapter {
    
    public SpriteBatch batch;
    public OrthographicCamera camera;
    public OrthographicCamera stageCamera;
    public Texture bgTexture,transBgTexture;
    public Sprite sliderSprite,particleSprite,scoreBoxSprite;
    public Sprite solar1Sprite,solar2Sprite,solar3Sprite;
    public Sprite industry1Sprite,industry2Sprite,industry3Sprite;

    public float stateTime;
    public TextureRegion cutterIdleTex;
    
    public final TweenManager tweenManager = new TweenManager();
    public Stage stage;
    /**
     * Static, so every instance of this class shares it. It is set to RIGHT or LEFT while an arrow
     * is held, cleared to IDLE on release, and read once per running frame by updateSlider.
     */
    public static STATE sliderState;
    /**
     * Static as well. It is IDLE until play is first pressed, RUNNING while the simulation
     * advances, PAUSE while help or a shop group is open, and OVER after a win or loss. render,
     * drawParticleBody and the play button all branch on it.
     */
    public static GAME_STATE gameState;
    public ParticleEffect effect;
    /**
     * The emitters of effect, used in pairs, one pair per industry: 0 and 1 for industry 1, 2 and
     * 3 for industry 2, 4 and 5 for industry 3. The loaded effect file must define at least six
     * emitters.
     */
    public Array<ParticleEmitter> emiiterSource;
    /**
     * Each key is the sprite the tweens move; its value is the alternate sprite that is drawn in
     * the key's place once isVechilesElectryfy is set. updateElectrifyVechiclesPosition and render
     * index exactly three up entries and four down entries.
     */
    public ArrayMap<Sprite, Sprite> upMoveVechiles = new ArrayMap<Sprite, Sprite>(),downMoveVechiles = new ArrayMap<Sprite, Sprite>();
    public Sound co2DestroySound,btnClickSound,popUpSound,wellDoneSound;
    public Body sliderBody,wallBody;
    /**
     * Maps each live particle body to its creation time in wall-clock milliseconds.
     * drawParticleBody removes entries that leave the top or grow older than 18 seconds, and
     * restartGame destroys every body still listed.
     */
    public ArrayMap<Body,Long> particleArrayMap = new ArrayMap<Body,Long>();
    
    public float deltaTime = 0.0f;
    /**
     * scoreCounter gains one point per 0.2 s tick and is spent at the prices below. solarCount
     * counts converted industries, from 0 to 3. co2InDangerCount counts particles that passed the
     * top; at 10 the round is lost.
     */
    public int solarCount,scoreCounter,co2InDangerCount;
    /**
     * Twelve trees in three rows of four: indices 0–3 belong to cutter 1, 4–7 to cutter 2 and 8–11
     * to cutter 3. Alpha 0 marks a cut tree and uncovers the stump at the same index in
     * treesCutArray, which render draws first.
     */
    public Array<Sprite> treesArray = new Array<Sprite>();
    public Array<Sprite> treesCutArray = new Array<Sprite>(); 
    public Button helpButton,treeButton,industryButton,carButton;
    public Group treeBtnGroup,industryBtnGroup,gameOverPopUpGrp;
    public SpriteDrawable wellDoneTxtDrawable,gameOvertxtDrawable;
    public Image transparentImage,healthbar;
    /**
     * Cutter draw positions, always recomputed from the first tree of their row and that row's
     * counter. Each cut tree moves the cutter 34 px left and 20 px up.
     */
    public float cutter1X,cutter1Y,cutter2X,cutter2Y,cutter3X,cutter3Y;
    /**
     * Trees cut in each row, from 0 to 4. The cut task hides the tree at the counter's index and
     * then increments. Replanting decrements and then shows that index, so the last tree cut is
     * the first one restored.
     */
    public int cutterChare1Counter = 0,cutterChare2Counter = 0,cutterChare3Counter = 0;
    public Animation<TextureRegion> cutterAnimation1,cutterAnimation2,cutterAnimation3;
    public boolean isVechilesElectryfy;
    public World world;
    public BodyEditorLoader loader;
    public Box2DDebugRenderer debugRenderer;
    /**
     * Prices in score points. The purchase handlers deduct these amounts; the enable thresholds in
     * startTimers are written as separate literals.
     */
    public final int TREE_PRICE = 10, VECHILES_PRICE = 50,INDUSTRY_PRICE = 100;
    public Label vechilsPriceLabel,treePriceLabel,indusPriceLabel;
    
    public Music introMusic,bgMusic;
    private TextureAtlas imgAtlas;

    //Font
    public BitmapFont bitmapFontRegular18;
    public BitmapFont bitmapFontRegular22;
    public Color gameOverColorBg = Color.valueOf("ff3d00");
    
    
    //Help
    public Group helpGroup;
    /**
     * Index into helpInfoArray. It stays within 0..2 only because checkHelpInfo disables the arrow
     * at each end.
     */
    public int helpIndex;
    public Array<SpriteDrawable> helpInfoArray = new Array<SpriteDrawable>(); 
    
    /**
     * Every texture created through loadTexture, so dispose can release them all. bgTexture is
     * loaded directly and disposed on its own.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        
        // This camera measures the screen in cells of TextureUtil.cellSize pixels and is centred
        // on that area. render overwrites the batch projection with a pixel ortho matrix right
        // after applying this camera's matrix, so the batch actually draws in screen pixels.
        camera = new OrthographicCamera( TextureUtil.screenWidth / TextureUtil.cellSize,
                                         TextureUtil.screenHeight / TextureUtil.cellSize);

        camera.position.set(TextureUtil.screenWidth * 0.5f / TextureUtil.cellSize,
                            TextureUtil.screenHeight * 0.5f / TextureUtil.cellSize, 0f);

        camera.update();
        
        // Stage actors are positioned for a 960×540 area, with the camera centred on it.
        stageCamera = new OrthographicCamera(960, 540);
        stageCamera.position.set(960 * 0.5f, 540 * 0.5f, 0f);
        stageCamera.update();
        
        // These registrations must happen before startVechilesMoveTween, at the end of create,
        // builds tweens on the vehicle sprites. The Tween Engine needs an accessor for a target's
        // class before a tween on that target can run.
        ActorAccessor actor = new ActorAccessor();
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);
        
        
        batch = new SpriteBatch();
        stage = new Stage();
        stage.getViewport().setCamera(stageCamera);
    
        debugRenderer = new Box2DDebugRenderer();
                
        // Loaded directly instead of through loadTexture, so it is not in loadedTextures and
        // dispose releases it by name.
        bgTexture = new Texture( ResourceUtil.getImageFileHandle("t2_3b_01"));
        bgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        // Drawn over the whole playfield near the end of each batch pass, after the particles and
        // before the score box.
        transBgTexture = loadTexture("t2_3b_29");
        
        loadFont();

        sliderState = STATE.IDLE;
        gameState = GAME_STATE.IDLE;
        
        imgAtlas = new TextureAtlas(
                ResourceUtil.getAtlasFileHandle("cbse_g07_s02_l17_lifeline"));
        
        String atlasName = "t2_3b";
        
        int counter = 0;
        // Regions are looked up by name and index. Index -1, used further down, selects a region
        // stored without an index.
        sliderSprite = imgAtlas.createSprite(atlasName,49);
        particleSprite = imgAtlas.createSprite(atlasName,48);
        Sprite tempSprite = imgAtlas.createSprite(atlasName,2);
        
        // All three industries copy one region into separate Sprites, so each keeps its own
        // position and alpha; conversion later hides just one of them.
        industry1Sprite = new Sprite(tempSprite);
        industry1Sprite.setPosition(98,186);
        
        industry2Sprite = new Sprite(tempSprite);
        industry2Sprite.setPosition(364,44);
       
        industry3Sprite = new Sprite(tempSprite);
        industry3Sprite.setPosition(794,44);
        
        
        
        
        scoreBoxSprite = imgAtlas.createSprite(atlasName, 32);
        scoreBoxSprite.setPosition(10,95);
        
        Sprite greenTreeSp1 = imgAtlas.createSprite(atlasName, 6);
        Sprite greenTreeSp2 = imgAtlas.createSprite(atlasName, 4); 
        
        // Each tree row grows from its lowest tree in steps of 34 px left and 20 px up; row 1, for
        // example, runs (102,333), (68,353), (34,373), (0,393). The cutter and replant code reach
        // trees only by index, so this add order fixes each row's base index as 0, 4 and 8.
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(102,333);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(68,353);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(34,373);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(0,393);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(382,299);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(348,319);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(314,339);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp1, treesArray);
        treesArray.get(counter++).setPosition(280,359);
       
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp2, treesArray);
        treesArray.get(counter++).setPosition(662,162);

        ViewHelper.addSpriteCopyToArray(greenTreeSp2, treesArray);
        treesArray.get(counter++).setPosition(628,182);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp2, treesArray);
        treesArray.get(counter++).setPosition(594,202);
        
        ViewHelper.addSpriteCopyToArray(greenTreeSp2, treesArray);
        treesArray.get(counter++).setPosition(560,222);
        
        counter = 0;
        
        
        Sprite cutTree1Sp1 = imgAtlas.createSprite(atlasName, 7);
        Sprite cutTree2Sp1 = imgAtlas.createSprite(atlasName, 5); 
        
        // Stumps use the same index layout as treesArray and sit 13–14 px right and 2 px up of
        // their trees. They are always drawn, and become visible when the tree above them is given
        // alpha 0.
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(116,335);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(82,355);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(48,375);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(13,395);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(395,301);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(361,321);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(327,341);
        
        ViewHelper.addSpriteCopyToArray(cutTree1Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(293,361);
       
        
        ViewHelper.addSpriteCopyToArray(cutTree2Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(675,164);

        ViewHelper.addSpriteCopyToArray(cutTree2Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(641,184);
        
        ViewHelper.addSpriteCopyToArray(cutTree2Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(607,204);
        
        ViewHelper.addSpriteCopyToArray(cutTree2Sp1, treesCutArray);
        treesCutArray.get(counter++).setPosition(573,224);
        
        counter = 0;
        
        // Key and value regions are paired in one put. The new key at index counter is then moved
        // to the start of the upward route, (-90,-50).
        upMoveVechiles.put(imgAtlas.createSprite(atlasName,14), imgAtlas.createSprite(atlasName, 16));
        upMoveVechiles.getKeyAt(counter++).setPosition( -90, -50);
        
        upMoveVechiles.put(imgAtlas.createSprite(atlasName,18), imgAtlas.createSprite(atlasName, 20));
        upMoveVechiles.getKeyAt(counter++).setPosition( -90, -50);
        
        upMoveVechiles.put(imgAtlas.createSprite(atlasName,14), imgAtlas.createSprite(atlasName, 16));
        upMoveVechiles.getKeyAt(counter++).setPosition( -90, -50);
        
        // ArrayMap.shuffle swaps keys and values at the same indices, so the pairs stay intact
        // while their order changes. Because startVechilesMoveTween assigns start delays by index,
        // each run staggers the vehicles differently.
        upMoveVechiles.shuffle();
        
        counter = 0;
        
        // Down vehicles start at (960,510), the opposite corner from the up vehicles.
        downMoveVechiles.put(imgAtlas.createSprite(atlasName,15), imgAtlas.createSprite(atlasName, 17));
        downMoveVechiles.getKeyAt(counter++).setPosition(960, 510);
        
        downMoveVechiles.put(imgAtlas.createSprite(atlasName,19), imgAtlas.createSprite(atlasName, 21));
        downMoveVechiles.getKeyAt(counter++).setPosition(960, 510);
        
        downMoveVechiles.put(imgAtlas.createSprite(atlasName,22), imgAtlas.createSprite(atlasName, 24));
        downMoveVechiles.getKeyAt(counter++).setPosition(960, 510);
        
        downMoveVechiles.put(imgAtlas.createSprite(atlasName,23), imgAtlas.createSprite(atlasName, 25));
        downMoveVechiles.getKeyAt(counter++).setPosition(960, 510);
        
        downMoveVechiles.shuffle();
        
        
        counter = 0;
        
        // Six frames named wood_cutter with indices 1 to 6; all three cutter animations share this
        // one array.
        TextureRegion cutterAtlasTexArray1[] = new TextureRegion[6];    
       
        while (counter < cutterAtlasTexArray1.length) {
            cutterAtlasTexArray1[counter] = imgAtlas
                    .createSprite("wood_cutter",counter+1);
            
            counter++;
        }
        
        // At 0.11 s per frame, one loop of six frames lasts 0.66 s. render always asks for a
        // looping key frame using stateTime.
        cutterAnimation1 = new Animation<TextureRegion>(
                                0.11f,
                                cutterAtlasTexArray1);
        
        // With counter 0 and tree 0 at (102,333), cutter 1 starts at (144,348). After one cut it
        // moves to (110,368).
        cutter1X = treesArray.get(0).getX() + 42 - cutterChare1Counter*34;
        cutter1Y = treesArray.get(0).getY() + 15 + cutterChare1Counter*20;
        
        cutterAnimation2 = new Animation<TextureRegion>(
                0.11f,
                cutterAtlasTexArray1);

        // Tree 4 is at (382,299), so cutter 2 starts at (424,314).
        cutter2X = treesArray.get(4).getX() + 42 -cutterChare2Counter*34;
        cutter2Y = treesArray.get(4).getY() + 15 + cutterChare2Counter*20;
        
        cutterAnimation3 = new Animation<TextureRegion>(
                0.11f,
                cutterAtlasTexArray1);

        // Row 3 uses larger offsets. Tree 8 is at (662,162), so cutter 3 starts at (730,194).
        cutter3X = treesArray.get(8).getX() + 68 -cutterChare2Counter*34;
        cutter3Y = treesArray.get(8).getY() + 32 + cutterChare2Counter*20;

        
        // Shown in place of the animation once a row's counter passes 3, that is, after all four
        // of its trees are cut.
        cutterIdleTex = imgAtlas.createSprite("wood_cutter",1);
        
        // Solar sprites share one region and stay invisible at alpha 0 until the matching industry
        // is converted; each sits slightly left of its industry.
        Sprite tempSprite1 = imgAtlas.createSprite("t2_3b",3);
        
        solar1Sprite = new Sprite(tempSprite1);
        solar1Sprite.setPosition(76,180);
        solar1Sprite.setAlpha(0.0f);
        
        solar2Sprite = new Sprite(tempSprite1);
        solar2Sprite.setPosition(350,36);
        solar2Sprite.setAlpha(0.0f);
       
        solar3Sprite = new Sprite(tempSprite1);
        solar3Sprite.setPosition(780,36);
        solar3Sprite.setAlpha(0.0f);
        
        // The order matters. The world must exist before any body is created. createWallBody
        // builds the BodyEditorLoader that createSliderBody, and later every particle spawn, use
        // to attach fixtures.
        createWorld();
        createWallBody();
        createSliderBody();
        
        
        // Both arrows share this style. The left one is the same button turned 180° about its
        // centre, and setTransform(true) makes that rotation apply when it is drawn.
        Button.ButtonStyle bs = new Button.ButtonStyle();
        bs.down  = new SpriteDrawable(imgAtlas.createSprite("t2_3b",31));
        bs.up   = new SpriteDrawable(imgAtlas.createSprite("t2_3b",30));
       
        final Button btn = new Button(bs);
        btn.setPosition(880, 0);
        addListner(btn, 1);
           
        
        final Button btn1 = new Button(bs);
        btn1.setPosition(0, 0);
        btn1.setOrigin(Align.center);
        btn1.setRotation(180);
        btn1.setTransform(true);
        addListner(btn1, -1);
       
       
        // Button(up, down). The disabled drawable is then set on the style the button built, shown
        // while startTimers keeps it disabled.
        carButton = new Button( 
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_34b",-1)),
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_34c",-1)));
        
        carButton.getStyle().disabled = new SpriteDrawable(imgAtlas.createSprite("t2_3b_34a",-1));
        carButton.setPosition(240, 7);
        addListner(carButton, 2);
        
        
        // Button(up, down, checked). Pressing it leaves it checked, so the resume handlers call
        // setChecked(false).
        treeButton = new Button( 
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_35b",-1)),
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_35c",-1)),
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_35d",-1)));
        
        treeButton.getStyle().disabled = new SpriteDrawable(imgAtlas.createSprite("t2_3b_35a",-1));
        
        // Centred on x = 480; the industry button below is right-aligned to x = 720.
        treeButton.setPosition(480 - treeButton.getWidth()/2, 7);
        addListner(treeButton, 3);
        
        
        industryButton = new Button( 
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_36b",-1)),
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_36c",-1)),
                new SpriteDrawable(imgAtlas.createSprite("t2_3b_36d",-1)));
        industryButton.getStyle().disabled = new SpriteDrawable(imgAtlas.createSprite("t2_3b_36a",-1));
        industryButton.setPosition(720 - industryButton.getWidth(), 7);
        addListner(industryButton, 4);
        
        // One style shared by all six option buttons. Its disabled drawable appears on an industry
        // option after that industry is converted.
        TextButton.TextButtonStyle tbs = new TextButton.TextButtonStyle();
        tbs.font = bitmapFontRegular18;
        tbs.fontColor = Color.BLACK;
        tbs.up = new SpriteDrawable(imgAtlas.createSprite("t2_3b",43));
        tbs.down = new SpriteDrawable(imgAtlas.createSprite("t2_3b",44));
        tbs.disabled = new SpriteDrawable(imgAtlas.createSprite("t2_3b",42));
        
        // Both option groups stay hidden until the tree or industry button opens one. Ids 31–33
        // choose a tree row to replant; ids 41–43 choose an industry to convert.
        treeBtnGroup = new Group();
        treeBtnGroup.setSize(120, 60);
        treeBtnGroup.setPosition(420, 26);
        
        industryBtnGroup = new Group();
        industryBtnGroup.setSize(120, 60);
        industryBtnGroup.setPosition(642, 26);
        
        treeBtnGroup.setVisible(false);
        industryBtnGroup.setVisible(false);
        
        TextButton tempButton = new TextButton("1", tbs);
        tempButton.setPosition(0, 0);
        addListner(tempButton, 31);
        
        TextButton tempButton2 = ViewHelper.createButtonAt("2", tbs, 40, 20);
        addListner(tempButton2, 32);
        
        TextButton tempButton3 = ViewHelper.createButtonAt("3", tbs, 80, 0);
        addListner(tempButton3, 33);
        
        treeBtnGroup.addActor(tempButton);
        treeBtnGroup.addActor(tempButton2);
        treeBtnGroup.addActor(tempButton3);
        
         //Industry
        
        TextButton tempIndustryButton = new TextButton("1", tbs);
        tempIndustryButton.setPosition(0, 0);
        // restartGame finds these three buttons by name to re-enable them. The tree options are
        // never disabled, so they need no names.
        tempIndustryButton.setName("1");
        addListner(tempIndustryButton, 41);
        
        TextButton tempIndustryButton2 = new TextButton("2", tbs);
        tempIndustryButton2.setPosition(40, 20);
        tempIndustryButton2.setName("2");
        addListner(tempIndustryButton2, 42);
        
        TextButton tempIndustryButton3 = new TextButton("3", tbs);
        tempIndustryButton3.setPosition(80, 0);
        tempIndustryButton3.setName("3");
        addListner(tempIndustryButton3, 43);
       
        
        industryBtnGroup.addActor(tempIndustryButton);
        industryBtnGroup.addActor(tempIndustryButton2);
        industryBtnGroup.addActor(tempIndustryButton3);
        
        effect = new ParticleEffect();
        effect.load(Gdx.files.internal("libgdx-editor/foglist.p"), 
                         imgAtlas);
        
        emiiterSource = effect.getEmitters();
        
        // Each pair of emitters is placed over one industry. Converting that industry lets its
        // pair complete, and restartGame starts them again.
        emiiterSource.get(0).setPosition(116,310);
        emiiterSource.get(0).start();
        emiiterSource.get(1).start();
        emiiterSource.get(1).setPosition(173,318);
        
        emiiterSource.get(2).start();
        emiiterSource.get(2).setPosition(382,168);
        emiiterSource.get(3).start();
        emiiterSource.get(3).setPosition(439,176);
        
        emiiterSource.get(4).start();
        emiiterSource.get(4).setPosition(812,168);
        emiiterSource.get(5).start();
        emiiterSource.get(5).setPosition(869,176);
        
        
        LabelStyle labelStyle = new LabelStyle(
                bitmapFontRegular18, Color.WHITE);

        // Header bar for the top of the screen; later statementGrp is resized to 960×540.
        Group statementGrp = getHeaderBar(Color.valueOf("009788"), loadTexture("t_01_06"), labelStyle,"Balance of Oxygen and Carbon Dioxide");
        
        
        // Price labels ignore touches, so a tap on a price reaches the button drawn beneath it.
        // The labels are added to the stage after the buttons and would otherwise catch the hit.
        vechilsPriceLabel = ViewHelper.setPositionAndCreateLabel(statementGrp, 0, 490,String.valueOf(VECHILES_PRICE), labelStyle);
        vechilsPriceLabel.setColor(Color.valueOf("646f6a"));
        vechilsPriceLabel.setTouchable(Touchable.disabled);
        
        
        
        treePriceLabel = ViewHelper.setPositionAndCreateLabel(vechilsPriceLabel,282, 12, String.valueOf(TREE_PRICE), labelStyle);
        treePriceLabel.setColor(Color.valueOf("646f6a"));
        treePriceLabel.setPosition(505, 12);
        
        indusPriceLabel = ViewHelper.setTouchableAndCreateLabel(treePriceLabel, Touchable.disabled, String.valueOf(INDUSTRY_PRICE), labelStyle);
        indusPriceLabel.setColor(Color.valueOf("646f6a"));
        indusPriceLabel.setTouchable(Touchable.disabled);
        indusPriceLabel.setPosition(725, 12);
        
        // An 8×110 red bar. Its Y scale is set to (10 − escaped)/10, so after 3 escapes it shows
        // 0.7 of its height.
        healthbar = new Image(TextureUtil.createTexture(8, 110, Color.valueOf("FE0000"), 1f));
        healthbar.setPosition(36, 198);
        
        gameOvertxtDrawable = new SpriteDrawable(imgAtlas.createSprite("t2_3b",55));
        wellDoneTxtDrawable = new SpriteDrawable(imgAtlas.createSprite("t2_3b",50));
        // The end-of-round popup holds actors named STAR, TEXT and BUTTON. The win and loss paths
        // swap the TEXT drawable and toggle STAR before playing the same entrance.
        gameOverPopUpGrp = new Group();
        gameOverPopUpGrp.setSize(441, 240);
        
        Actor starActor = new Image(loadTexture("t2_3b_53"));
        starActor.setPosition(0, 7);
        starActor.setName("STAR");
        gameOverPopUpGrp.addActor(starActor);
        
        Actor textActor = new Image(wellDoneTxtDrawable);
        // Horizontal placement comes from ViewHelper.actorWidthRemainder; vertically the text is
        // centred on y = 120 of the 240-high group.
        textActor.setPosition(
              ViewHelper.actorWidthRemainder(textActor, 2f, 220f), 
              120 - textActor.getHeight()/2);
        
        textActor.setName("TEXT");
        gameOverPopUpGrp.addActor(textActor);
        
        Button okButton = new Button( 
                                new SpriteDrawable(imgAtlas.createSprite("t2_3b",51)),
                                new SpriteDrawable(imgAtlas.createSprite("t2_3b",52)));
        
        okButton.setPosition(220 - okButton.getWidth()/2, -20);
        // The OK button starts invisible, fully transparent and 20 px below its resting place.
        // startGameOverTween shows it, fades it in and lifts it.
        okButton.getColor().a = 0f;
        
        gameOverPopUpGrp.addActor(okButton);
        gameOverPopUpGrp.setPosition(260, 166);
        
        okButton.setName("BUTTON");
        gameOverPopUpGrp.findActor("BUTTON").setVisible(false);
        addListner(okButton, 7);
        
        // A 960×492 overlay at 0.4 alpha, tinted black. It is visible from the start as the
        // backdrop of the help panel, and the loss path tints it red.
        transparentImage = new Image(TextureUtil.createTexture(960, 492, Color.WHITE, 0.4f));
        transparentImage.setVisible(true);
        transparentImage.setColor(Color.BLACK);
        
        gameOverPopUpGrp.setVisible(false);
        // Scale 0 about the group's centre makes the popup grow from its middle when
        // startGameOverTween scales it to 1.
        gameOverPopUpGrp.setScale(0f);
        gameOverPopUpGrp.setOrigin(Align.center);
        
        helpButton = new Button(getButtonStyle(
                imgAtlas.createSprite("t2_3b",64),
                imgAtlas.createSprite("t2_3b",65),
                imgAtlas.createSprite("t2_3b",66) ));
        
        helpButton.setPosition(892, 140);
        // Help stays locked until play is pressed; its handler and the resume paths turn it on and
        // off.
        helpButton.setDisabled(true);
        helpButton.setTouchable(Touchable.disabled);
        addListner(helpButton, 8);
        
        helpGroup = new Group();
        
        statementGrp.setSize(960, 540);
        
        // The play button's disabled look is its up sprite at 30% alpha, shown until the intro
        // music finishes.
        Sprite playFilledSprite = imgAtlas.createSprite("t2_3b_56a",-1);
        playFilledSprite.setAlpha(0.3f);
                        
        final Button playBtn = new Button(getButtonStyle(
                imgAtlas.createSprite("t2_3b_56a",-1),
                imgAtlas.createSprite("t2_3b_56b",-1),
                playFilledSprite));
        
        playBtn.setPosition(480 - playBtn.getWidth()/2, 76);
        playBtn.setDisabled(true);
                
        addListner(playBtn, 88);
        helpGroup.addActor(playBtn);
        
        
        Button.ButtonStyle buttonStyle = getButtonStyle(
                imgAtlas.createSprite("t2_3b", 58),
                imgAtlas.createSprite("t2_3b", 59), 
                imgAtlas.createSprite("t2_3b", 57));
        
        final Button rightHelpBtn = new Button(buttonStyle);
        rightHelpBtn.setPosition(690, 76);
        addListner(rightHelpBtn, 81);
        
        rightHelpBtn.setName("RIGHT");
        rightHelpBtn.setDisabled(true);
        helpGroup.addActor(rightHelpBtn);
        
        final Button leftHelpBtn = new Button(buttonStyle);
        leftHelpBtn.setPosition(220, 76);
        leftHelpBtn.setOrigin(Align.center);
        leftHelpBtn.setRotation(180);
        leftHelpBtn.setTransform(true);
        leftHelpBtn.setName("LEFT");
        leftHelpBtn.setDisabled(true);
        leftHelpBtn.setTouchable(Touchable.disabled);
        helpGroup.addActor(leftHelpBtn);
        addListner(leftHelpBtn, 80);
       
        Actor top_Actor = new Image(loadTexture("t2_3b_60"));
        top_Actor.setPosition(480 - top_Actor.getWidth()/2, 130);
        top_Actor.setTouchable(Touchable.disabled);
        helpGroup.addActor(top_Actor);
       
        Sprite firstInfoSprite = new Sprite(loadTexture("t2_3b_61"));
        helpInfoArray.add(new SpriteDrawable(firstInfoSprite));
        
        Sprite secondInfoSprite = new Sprite(loadTexture("t2_3b_62"));
        helpInfoArray.add(new SpriteDrawable(secondInfoSprite));
        
        Sprite thirdInfoSprite = new Sprite(loadTexture("t2_3b_63"));
        helpInfoArray.add(new SpriteDrawable(thirdInfoSprite));
        
        // Starts with no drawable and at once receives page helpIndex, which is 0 here.
        // checkHelpInfo swaps pages by the name INFO.
        Actor infoActor = new Image((Drawable)null); 
        infoActor.setSize(467, 243);
        infoActor.setPosition(230, 155);
        helpGroup.addActor(infoActor);
        infoActor.setName("INFO");
        ((Image)infoActor).setDrawable(helpInfoArray.get(helpIndex));
        
        // Stage add order is draw and hit order, so the overlay sits above the game buttons, the
        // help group above the overlay, and the popup on top of everything.
        stage.addActor(statementGrp);
        stage.addActor(btn);
        stage.addActor(btn1);
        stage.addActor(carButton);
        stage.addActor(treeBtnGroup);
        stage.addActor(industryBtnGroup);
        stage.addActor(treeButton);
        stage.addActor(industryButton);
        stage.addActor(treePriceLabel);
        stage.addActor(vechilsPriceLabel);
        stage.addActor(indusPriceLabel);
        stage.addActor(healthbar);
        stage.addActor(helpButton);
        stage.addActor(transparentImage);
        stage.addActor(helpGroup);
        stage.addActor(gameOverPopUpGrp);
        
        bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l17_bg"));
        bgMusic.setLooping(true);
        bgMusic.setVolume(0.3f);
        
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l17_t3_3b"));
        co2DestroySound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l17_marimba"));
        btnClickSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l17_keypad"));
        popUpSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l17_popup"));
        wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l17_welldone"));

        //Start The Game
        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l17_t3_3b");
        // Input is given to the stage only when the intro music completes. Until then no button,
        // play included, can receive a touch.
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                
                playBtn.setDisabled(false);
                rightHelpBtn.setDisabled(false);
                
                Gdx.input.setInputProcessor(stage);
                
            }

        });
        
        // Stops playback when ResourceUtil reports the screen destroyed; releasing the clips is
        // left to dispose.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

            @Override
            public void onScreenDestroy() {
                bgMusic.stop();
                co2DestroySound.stop();
                btnClickSound.stop();
                introMusic.stop();

                ResourceUtil.releaseMediaPlayer();
            }
        });
        

        ResourceUtil.forceGcAndNotify();
        
       
        // The vehicle tweens are created now, but tweenManager is updated only on RUNNING frames,
        // so the vehicles stay at their start corners until play is pressed.
        startVechilesMoveTween();
        
    }

    /**
     * Installs one listener per button and dispatches on a numeric id. Holding an arrow and
     * opening a shop group happen on touchDown; every other action happens on touchUp, which then
     * plays the click sound and runs the win check. The button parameter is the pressed button, so
     * handlers can disable exactly that one.
     */
    private void addListner(final Button button, final int id){
        
        button.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y,
                    int pointer, int mouseButton) {
                
                // The arrows act while held: touchDown starts the slide and touchUp stops it.
                if(id == 1){
                    
                    sliderState = STATE.RIGHT;
                    
                } else if(id == -1){
                    
                    sliderState = STATE.LEFT;
                }
                
                // Opening a shop group pauses everything. Stopping the shared Timer freezes the
                // cutters, the score tick and the particle spawner, and render stops stepping the
                // world while gameState is PAUSE. Help is locked so it cannot open over the group.
                if(id == 3){
                    
                    gameState = GAME_STATE.PAUSE;
                    
                    Timer.instance().stop();
                    
                    bgMusic.pause();
                    treeBtnGroup.setVisible(true);
                    treeButton.setTouchable(Touchable.disabled);
                    helpButton.setDisabled(true);
                    helpButton.setTouchable(Touchable.disabled);
                    
                } else if(id == 4){
                    
                    gameState = GAME_STATE.PAUSE;
                    
                    Timer.instance().stop();
                    
                    bgMusic.pause();
                    industryBtnGroup.setVisible(true);
                    industryButton.setTouchable(Touchable.disabled);
                    helpButton.setDisabled(true);
                    helpButton.setTouchable(Touchable.disabled);
                    
                } 
                
                
                
                // Claiming the touch makes scene2d send this listener the matching touchUp, where
                // most actions run.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                    int pointer, int mouseButton) {
                
                if(id == 1 || id == -1){
                    sliderState = STATE.IDLE;
                }
                
                if(id == 2){
                    
                    // With 57 points the purchase leaves 7. The car button is then locked for the
                    // rest of the round; the score task keeps it disabled while
                    // isVechilesElectryfy is true.
                    if(scoreCounter >= VECHILES_PRICE){
                        scoreCounter -= VECHILES_PRICE;
                        isVechilesElectryfy = true;
                        
                        button.setDisabled(true);
                        button.setTouchable(Touchable.disabled);
                        
                        vechilsPriceLabel.setVisible(false);
                    }
                }
                
                if(id == 31){

                  // The loop replants as many trees as the score pays for, newest cut first. From
                  // counter 3 with 25 points, trees 2 and 1 return, the counter ends at 1, 5
                  // points remain and cutter 1 steps back two places.
                  while(cutterChare1Counter > 0 && scoreCounter >= TREE_PRICE){
                      
                     cutterChare1Counter--;
                     scoreCounter -= TREE_PRICE;
                     
                     treesArray.get(cutterChare1Counter)
                               .setAlpha(1.0f);
                     
                     cutter1X = treesArray.get(0).getX() + 42 - (cutterChare1Counter*34);
                     cutter1Y = treesArray.get(0).getY() + 15 + (cutterChare1Counter*20);
                     
                  }
                  
                  //Resume the game
                  
                    gameState = GAME_STATE.RUNNING;
                    
                    Timer.instance().start();

                    ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                    treeBtnGroup.setVisible(false);
                    treeButton.setChecked(false);
                    treeButton.setTouchable(Touchable.enabled);
                    helpButton.setDisabled(false);
                    helpButton.setTouchable(Touchable.enabled);
                } 
                
                if(id == 32){

                    
                    //Resume the game
                    
                      gameState = GAME_STATE.RUNNING;
                      
                      Timer.instance().start();

                      ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                      treeBtnGroup.setVisible(false);
                      treeButton.setChecked(false);
                      treeButton.setTouchable(Touchable.enabled);
                      helpButton.setDisabled(false);
                      helpButton.setTouchable(Touchable.enabled);
                      
                      // Same replant loop for row 2, whose trees sit at indices 4–7.
                      while(cutterChare2Counter > 0 && scoreCounter >= TREE_PRICE){
                     
                        cutterChare2Counter--;
                        scoreCounter -= TREE_PRICE;
                        
                        treesArray.get(cutterChare2Counter+4)
                                  .setAlpha(1.0f);
                        
                        cutter2X = treesArray.get(4).getX() + 42 -cutterChare2Counter*34;
                        cutter2Y = treesArray.get(4).getY() + 15 + cutterChare2Counter*20;
                        
                      }
                      
                      
                  } 
                
                if(id == 33){
                    
                    
                    //Resume the game
                    
                    gameState = GAME_STATE.RUNNING;
                    
                    Timer.instance().start();

                    ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                    treeBtnGroup.setVisible(false);
                    treeButton.setChecked(false);
                    treeButton.setTouchable(Touchable.enabled);
                    helpButton.setDisabled(false);
                    helpButton.setTouchable(Touchable.enabled);
                    
                    // Row 3 trees sit at indices 8–11, and the cutter offsets (68,32) match the
                    // ones used in create.
                    while(cutterChare3Counter > 0 && scoreCounter >= TREE_PRICE){
                    
                    
                        cutterChare3Counter--;
                        scoreCounter -= TREE_PRICE;
                        
                        treesArray.get(cutterChare3Counter+8)
                                  .setAlpha(1.0f);
                    
                        cutter3X = treesArray.get(8).getX() + 68 -cutterChare3Counter*34;
                        cutter3Y = treesArray.get(8).getY() + 32 + cutterChare3Counter*20;
                    }
                    
                    
                } 
                
                if(id == 41){
                    
                    gameState = GAME_STATE.RUNNING;
                    
                    Timer.instance().start();

                    ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                    industryBtnGroup.setVisible(false);
                    industryButton.setChecked(false);
                    industryButton.setTouchable(Touchable.enabled);
                    helpButton.setDisabled(false);
                    helpButton.setTouchable(Touchable.enabled);
                  
                    // The conversion swaps the industry for its solar sprite and ends its two
                    // emitters. It then locks this option button, so each industry converts at
                    // most once per round and solarCount tops out at 3.
                    if(scoreCounter >= INDUSTRY_PRICE){
                         
                        scoreCounter-= INDUSTRY_PRICE;
                         
                         industry1Sprite.setAlpha(0f);
                         solar1Sprite.setAlpha(1f);
                         //Particle 
                         emiiterSource.get(0).allowCompletion();
                         emiiterSource.get(1).allowCompletion();
                       
                         button.setDisabled(true);
                         button.setTouchable(Touchable.disabled);
                         
                         solarCount++;
                         
                     }
                    
                } 
                
                if(id == 42){
                    
                    
                    //Resume the game
                    
                    gameState = GAME_STATE.RUNNING;
                    
                    Timer.instance().start();

                    ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                    industryBtnGroup.setVisible(false);
                    industryButton.setChecked(false);
                    industryButton.setTouchable(Touchable.enabled);
                    helpButton.setDisabled(false);
                    helpButton.setTouchable(Touchable.enabled);
                    
                   
                    if(scoreCounter >= INDUSTRY_PRICE){
                        
                       scoreCounter-= INDUSTRY_PRICE;
                        
                        industry2Sprite.setAlpha(0f);
                        solar2Sprite.setAlpha(1f);
                        //Particle 
                        emiiterSource.get(2).allowCompletion();
                        emiiterSource.get(3).allowCompletion();
                        
                        button.setDisabled(true);
                        button.setTouchable(Touchable.disabled);
                        
                        solarCount++;
                        
                    }
                    
                } 
                
                if(id == 43){
                    
                    
                    //Resume the game
                    
                    gameState = GAME_STATE.RUNNING;
                    
                    Timer.instance().start();

                    ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                    industryBtnGroup.setVisible(false);
                    industryButton.setChecked(false);
                    industryButton.setTouchable(Touchable.enabled);
                    helpButton.setDisabled(false);
                    helpButton.setTouchable(Touchable.enabled);
                    
                    if(scoreCounter >= INDUSTRY_PRICE){

                        scoreCounter-= INDUSTRY_PRICE;
                        
                        industry3Sprite.setAlpha(0f);
                        solar3Sprite.setAlpha(1f);
                        //Particle 
                        emiiterSource.get(4).allowCompletion();
                        emiiterSource.get(5).allowCompletion();
                        
                        button.setDisabled(true);
                        button.setTouchable(Touchable.disabled);
                       
                        solarCount++;
                        
                    }
                    
                } 
                
                if(id == 7){
                     
                    // The popup's OK button is the only way to leave the OVER state.
                    restartGame();
                        
                }
                
                // Help always opens on page 0. It pauses like a shop group, and its play button is
                // what resumes.
                if(id == 8 ){
                     
                   helpIndex = 0;
                   checkHelpInfo();
                   helpButton.setDisabled(true);
                   helpButton.setTouchable(Touchable.disabled);
                   gameState = GAME_STATE.PAUSE;
                   
                   bgMusic.pause();
                   Timer.instance().stop();
                    
                    transparentImage.setVisible(true);
                    helpGroup.setVisible(true);
                
                }
                if(id == 80){
                   
                    helpIndex--;
                    checkHelpInfo();
                    
                    
                }
                
                if(id == 81){
                    
                    helpIndex++;
                    checkHelpInfo();
                    
                }
                
                // These are two separate if statements, not an else chain. The IDLE branch sets
                // RUNNING, so the PAUSE branch cannot also run on the first press. Only that first
                // press starts the spawner and the timers; later presses restart the stopped
                // Timer.
                if(id == 88){
                    
                    if(gameState == GAME_STATE.IDLE){
                        
                        createParticle();
                        
                        gameState = GAME_STATE.RUNNING;
                        
                        ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                        
                        startTimers();

                    }
                    
                   
                    if(gameState == GAME_STATE.PAUSE){
                        
                        gameState = GAME_STATE.RUNNING;
                        ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
                        
                        Timer.instance().start();
                    }
                    
                   helpButton.setDisabled(false);
                   helpButton.setTouchable(Touchable.enabled);
                    
                    transparentImage.setVisible(false);
                    helpGroup.setVisible(false);
                    
                }
                
                // Plays on every release, including arrow releases.
                ResourceUtil.playSound(btnClickSound, "cbse_g07_s02_l17_keypad", 0f);
                
                //CheckStratgy
                if( isVechilesElectryfy &&
                    cutterChare1Counter == 0 &&
                    cutterChare2Counter == 0 &&
                    cutterChare3Counter == 0 &&
                    solarCount == 3){
                    
                   // Runs after every release, with any button, and ends the round as won. That
                   // happens once vehicles are bought, every row is fully replanted (all counters
                   // back to 0) and all three industries are converted. It stops the Timer and
                   // music and shows the popup with the well-done text and star.
                   gameState = GAME_STATE.OVER;
                    
                   Timer.instance().stop();
                   bgMusic.pause();

                   
                   ResourceUtil.playSound( wellDoneSound, "cbse_g07_s02_l17_welldone", 0);
                    
                   transparentImage.setColor(Color.BLACK);
                   transparentImage.setVisible(true);

                   gameOverPopUpGrp.setVisible(true);
                   ((Image)gameOverPopUpGrp.findActor("TEXT")).setDrawable(wellDoneTxtDrawable);
                   gameOverPopUpGrp.findActor("STAR").setVisible(true);
                   
                   startGameOverTween();
                    
                }
                
            }
            
        });
    }

    /**
     * Shows page helpIndex, then sets the arrows so the index cannot leave 0..2. At 0 left is off
     * and right on; at 2 right is off and left is left as it was, which is on because 2 is reached
     * only from 1; at 1 both are on.
     */
    private void checkHelpInfo(){
        
        ((Image)helpGroup.findActor("INFO")).setDrawable(helpInfoArray.get(helpIndex));
        
        if (helpIndex == 0) {
            
            ((Button) helpGroup.findActor("LEFT")).setDisabled(true);
            helpGroup.findActor("LEFT").setTouchable(Touchable.disabled);
            
            ((Button)helpGroup.findActor("RIGHT")).setDisabled(false);
            helpGroup.findActor("RIGHT").setTouchable(Touchable.enabled);
            
       } else if (helpIndex == 2) {
            
            ((Button)helpGroup.findActor("RIGHT")).setDisabled(true);
            helpGroup.findActor("RIGHT").setTouchable(Touchable.disabled);
            
       } else {
    
            ((Button)helpGroup.findActor("LEFT")).setDisabled(false);
            helpGroup.findActor("LEFT").setTouchable(Touchable.enabled);
    
            ((Button)helpGroup.findActor("RIGHT")).setDisabled(false);
            helpGroup.findActor("RIGHT").setTouchable(Touchable.enabled);
        }
        
    }
    

    
    /**
     * Only the key sprites are tweened. Each frame this copies every key's position onto its
     * paired value sprite so the alternate sprites follow the same path; it assumes three up
     * entries and four down entries.
     */
    private void updateElectrifyVechiclesPosition(){
        
      //Up Maving Vechiles
        
        upMoveVechiles.getValueAt(0).setPosition(
                upMoveVechiles.getKeyAt(0).getX(),
                upMoveVechiles.getKeyAt(0).getY()
                );
        
        upMoveVechiles.getValueAt(1).setPosition(
                upMoveVechiles.getKeyAt(1).getX(),
                upMoveVechiles.getKeyAt(1).getY()
                );
        
        upMoveVechiles.getValueAt(2).setPosition(
                upMoveVechiles.getKeyAt(2).getX(),
                upMoveVechiles.getKeyAt(2).getY()
                );
       
       //Down Moving Vechiles
        
        downMoveVechiles.getValueAt(0).setPosition(
                downMoveVechiles.getKeyAt(0).getX(),
                downMoveVechiles.getKeyAt(0).getY()
                );
        
        downMoveVechiles.getValueAt(1).setPosition(
                downMoveVechiles.getKeyAt(1).getX(),
                downMoveVechiles.getKeyAt(1).getY()
                );
        
        downMoveVechiles.getValueAt(2).setPosition(
                downMoveVechiles.getKeyAt(2).getX(),
                downMoveVechiles.getKeyAt(2).getY()
                );
        
        downMoveVechiles.getValueAt(3).setPosition(
                downMoveVechiles.getKeyAt(3).getX(),
                downMoveVechiles.getKeyAt(3).getY()
                );
        
    }
    
    
    /**
     * Each vehicle gets its own timeline holding one 9-second tween of type 1 toward a corner:
     * (960,560) for up vehicles, (-40,-60) for down ones. Different start delays keep the vehicles
     * apart on the road.
     */
    private void startVechilesMoveTween(){
        
        Timeline seq = Timeline.createParallel();
        Tween tween = Tween.to(upMoveVechiles.getKeyAt(0), 1,9)
                .target(960, 560);
        seq.push(tween);
        // repeat(-1, 0) loops forever with no gap, each pass starting again from the values
        // captured when the tween started.
        seq.repeat(-1, 0).start(tweenManager);
         
        Timeline seq1 = Timeline.createParallel();
        seq1.delay(3);
        Tween tween1 = Tween.to(upMoveVechiles.getKeyAt(1), 1,9)
                .target(960, 560);
        seq1.push(tween1);
        seq1.repeat(-1, 0).beginSequence().start(tweenManager);
        
        Timeline seq2 = Timeline.createParallel();
        seq2.delay(6);
        Tween tween2 = Tween.to(upMoveVechiles.getKeyAt(2), 1,9)
                .target(960, 560);
        seq2.push(tween2);
        seq2.repeat(-1, 0).beginSequence().start(tweenManager);
        
        Timeline seq3 = Timeline.createParallel();
        Tween tween3 = Tween.to(downMoveVechiles.getKeyAt(0), 1,9)
                .target(-40, -60);
        seq3.push(tween3);
        seq3.repeat(-1, 0).start(tweenManager);
        
        Timeline seq4 = Timeline.createParallel();
        seq4.delay(1.6f);
        Tween tween4 = Tween.to(downMoveVechiles.getKeyAt(1), 1,9)
                .target(-40, -60);
        seq4.push(tween4);
        seq4.repeat(-1, 0).start(tweenManager);
        
       
        Timeline seq5 = Timeline.createParallel();
        seq5.delay(3.5f);
        Tween tween5 = Tween.to(downMoveVechiles.getKeyAt(2), 1,9)
                .target(-40, -60);
        seq5.push(tween5);
        seq5.repeat(-1, 0).start(tweenManager);
        
        Timeline seq6 = Timeline.createParallel();
        seq6.delay(6);
        Tween tween6 = Tween.to(downMoveVechiles.getKeyAt(3), 1,9)
                .target(-40, -60);
        seq6.push(tween6);
        seq6.repeat(-1, 0).start(tweenManager);
    }
    
    
    /**
     * A stage action, so it plays only while stage.act runs in render, that is in the RUNNING or
     * OVER state. After 0.3 s the popup scales from 0 to 1 over 0.4 s; then the OK button appears,
     * fades to opaque and slides to (158, 0) over 0.3 s.
     */
    private void startGameOverTween(){
        gameOverPopUpGrp.addAction(sequence(
                delay(0.3f,scaleTo(1f, 1f, 0.4f)),
                run(new Runnable() {
                    
                    @Override
                    public void run() {
                        
                       gameOverPopUpGrp.findActor("BUTTON").setVisible(true);
                       
                       gameOverPopUpGrp.findActor("BUTTON").addAction(
                               parallel( alpha(1.0f, 0.3f),
                                         moveTo(158f, 0f, 0.3f))
                               );

                    }
                })));
          
    }
    
   /**
    * Resets every piece of round state and goes straight to RUNNING without the help panel.
    */
   private void restartGame(){
       
       deltaTime = 0;
       // Clearing the shared Timer drops the old cutter, score and spawner tasks, so startTimers
       // and createParticle below do not schedule a second copy of each.
       Timer.instance().clear();
       
       sliderState = STATE.IDLE;
       gameState = GAME_STATE.RUNNING;
       
       vechilsPriceLabel.setVisible(true);
       isVechilesElectryfy = false;
       
       //industry
       
       industry1Sprite.setAlpha(1f);
       solar1Sprite.setAlpha(0);
       

       industry2Sprite.setAlpha(1f);
       solar2Sprite.setAlpha(0);
       

       industry3Sprite.setAlpha(1f);
       solar3Sprite.setAlpha(0);
       
       solarCount = 0;
       
       //Particle
       emiiterSource.get(0).start();
       // start() restarts the emitter pairs that conversions let complete.
       emiiterSource.get(1).start();
       
       emiiterSource.get(2).start();
       emiiterSource.get(3).start();
       
       emiiterSource.get(4).start();
       emiiterSource.get(5).start();
       

       ((Button)industryBtnGroup.findActor("1")).setDisabled(false);
       ((Button)industryBtnGroup.findActor("1")).setTouchable(Touchable.enabled);
       
       ((Button)industryBtnGroup.findActor("2")).setDisabled(false);
       ((Button)industryBtnGroup.findActor("2")).setTouchable(Touchable.enabled);
       
       ((Button)industryBtnGroup.findActor("3")).setDisabled(false);
       ((Button)industryBtnGroup.findActor("3")).setTouchable(Touchable.enabled);
       

       // The industry options above are looked up by the names set in create. The car, tree and
       // industry buttons themselves are re-evaluated by the score task within 0.2 s.
       helpButton.setDisabled(false);
       helpButton.setTouchable(Touchable.enabled);
       
       //Ground TreePasition
       cutterChare1Counter = 0;
       cutterChare2Counter = 0;
       cutterChare3Counter = 0;
       
       // With every counter back to 0, the cutters return to (144,348), (424,314) and (730,194).
       cutter1X = treesArray.get(0).getX() + 42 - cutterChare1Counter*34;
       cutter1Y = treesArray.get(0).getY() + 15 + cutterChare1Counter*20;
       
       
       cutter2X = treesArray.get(4).getX() + 42 -cutterChare2Counter*34;
       cutter2Y = treesArray.get(4).getY() + 15 + cutterChare2Counter*20;
        
       
       cutter3X = treesArray.get(8).getX() + 68 -cutterChare2Counter*34;
       cutter3Y = treesArray.get(8).getY() + 32 + cutterChare2Counter*20;
       

        for (Sprite temp : treesArray) {
            temp.setAlpha(1.0f);
        }
        
        
        
        //Car Button
        carButton.setDisabled(false);
        carButton.setTouchable(Touchable.enabled);
        
        // Destroying all remaining particle bodies before the map is cleared means no body is left
        // in the world without an entry here.
        for (Body temp : particleArrayMap.keys()) {
            world.destroyBody(temp);
       }
        
       particleArrayMap.clear();
       
       // The spawner was cleared with the Timer, so it has to be scheduled again.
       createParticle();
       
       scoreCounter = 0;
       co2InDangerCount = 0;
       // With zero escapes this restores the health bar to full height.
       healthbar.setScaleY((10f-(float)co2InDangerCount)/10f);
       
       // Old tweens are killed before the vehicles are repositioned and the tweens recreated. The
       // new tweens take their start values from these reset positions.
       tweenManager.killAll();
       
       transparentImage.setVisible(false);
       
       
       gameOverPopUpGrp.setVisible(false);
       
       transparentImage.setColor(Color.BLACK);
       gameOverPopUpGrp.setScale(0f);
       // Puts the OK button back 20 px below its resting place, invisible and transparent, ready
       // for the next entrance.
       gameOverPopUpGrp.findActor("BUTTON").setPosition(158, -20f);
       gameOverPopUpGrp.findActor("BUTTON").getColor().a = 0f;
       gameOverPopUpGrp.findActor("BUTTON").setVisible(false);
       
       upMoveVechiles.getKeyAt(0).setPosition(-90, -50);
       upMoveVechiles.getKeyAt(1).setPosition(-90, -50);
       upMoveVechiles.getKeyAt(2).setPosition(-90, -50);
       upMoveVechiles.shuffle();
       
       downMoveVechiles.getKeyAt(0).setPosition(960, 510);
       downMoveVechiles.getKeyAt(1).setPosition(960, 510);
       downMoveVechiles.getKeyAt(2).setPosition(960, 510);
       downMoveVechiles.getKeyAt(3).setPosition(960, 510);
       downMoveVechiles.shuffle();
       
       startVechilesMoveTween();

       ResourceUtil.playMusic(bgMusic, "cbse_g07_s02_l17_bg");
       
       helpIndex = 0;
       
       
       
       ((Button) helpGroup.findActor("LEFT")).setDisabled(true);
       helpGroup.findActor("LEFT").setTouchable(Touchable.disabled);

       helpGroup.setVisible(false);
       
       startTimers();
       
       // Both the win and loss paths stopped the shared Timer, and clear() does not restart it, so
       // the new tasks would never fire without this.
       Timer.instance().start();
   }
    
   /**
    * Schedules the two repeating game tasks on the shared libGDX Timer, which runs them on the
    * application's render thread. Nothing here cancels them; only Timer.instance().clear() in
    * restartGame and dispose does.
    */
   private void startTimers(){
       
       // The first cut comes 6 s after scheduling, then one every 8 s of running Timer time, so a
       // row is bare after four cuts at 6, 14, 22 and 30 s. A row stops once its counter reaches
       // 4; replanting lowers the counter and cutting continues.
       Timer.schedule(new Task(){
           @Override
           public void run() {
               if(cutterChare1Counter <=3){
                   treesArray.get(cutterChare1Counter).setAlpha(0.0f);
                   cutterChare1Counter++;
                   cutter1X = treesArray.get(0).getX() + 42 - cutterChare1Counter*34;
                   cutter1Y = treesArray.get(0).getY() + 15 + cutterChare1Counter*20;
               }
               
               if(cutterChare2Counter <=3){
                   treesArray.get(cutterChare2Counter+4).setAlpha(0.0f);
                   cutterChare2Counter++;
                   cutter2X = treesArray.get(4).getX() + 42 -cutterChare2Counter*34;
                   cutter2Y = treesArray.get(4).getY() + 15 + cutterChare2Counter*20;
               }
               
               if(cutterChare3Counter <=3){
                   treesArray.get(cutterChare3Counter+8).setAlpha(0.0f);
                   cutterChare3Counter++;
                   cutter3X = treesArray.get(8).getX() + 68 -cutterChare3Counter*34;
                   cutter3Y = treesArray.get(8).getY() + 32 + cutterChare3Counter*20;
               }
           }
       }, 6, 8);
       
       // One point every 0.2 s, starting at once. Each tick also recomputes whether the three shop
       // buttons are usable, so their state never lags the score by more than one tick.
       Timer.schedule(new Task(){
           
           @Override
           public void run() {
               
                 scoreCounter++;
                 
                 // The car button unlocks above 50 points while vehicles are not yet bought; with
                 // 0.2 s ticks from 0, that is about 10 s.
                 if(scoreCounter>50 && !isVechilesElectryfy){
                     carButton.setDisabled(false);
                     carButton.setTouchable(Touchable.enabled);
                 } else {
                     carButton.setDisabled(true);
                     carButton.setTouchable(Touchable.disabled);
                 }
                
                 // Replanting needs more than 10 points and at least one cut tree in any row.
                 if(scoreCounter> 10 && (cutterChare1Counter >0 || cutterChare2Counter >0 || cutterChare3Counter >0 )){
                    treeButton.setDisabled(false);
                    treeButton.setTouchable(Touchable.enabled);
                } else {
                    treeButton.setDisabled(true);
                    treeButton.setTouchable(Touchable.disabled);
                }
                 
                 // Conversion needs more than 100 points and at least one industry not yet
                 // converted.
                 if(scoreCounter > 100 && solarCount < 3){
                    industryButton.setDisabled(false);
                    industryButton.setTouchable(Touchable.enabled); 
                } else {
                    industryButton.setDisabled(true);
                    industryButton.setTouchable(Touchable.disabled);
                }
            }
        }, 0, 0.2f);
   }
   
   private void createWorld(){
        
        // Positive Y gravity of 0.05 makes dynamic bodies drift slowly upward; the true argument
        // lets resting bodies sleep.
        world = new World(new Vector2( 0f, 0.05f ), true);
          
    }
 
    /**
     * The paddle is a static body whose shape comes from the "slider" entry of the body-editor
     * file. updateSlider moves it with setTransform, and drawBody draws it using sliderSprite as
     * its user data.
     */
    private void createSliderBody(){
        
        BodyDef boxBodyDef = new BodyDef();
        boxBodyDef.type    = BodyDef.BodyType.StaticBody;
        boxBodyDef.position.set(400*TextureUtil.smoothing, 468*TextureUtil.smoothing);

        FixtureDef  bFixtureDef  = new FixtureDef();
        bFixtureDef.density      = 0.5f;
        bFixtureDef.friction     = 0.0f;
        bFixtureDef.restitution  = 1.0f;

        sliderBody = world.createBody(boxBodyDef);
        sliderBody.setFixedRotation(true);
        sliderBody.setUserData(sliderSprite);

        loader.attachFixture(
                sliderBody, "slider", 
                bFixtureDef, 200 * TextureUtil.smoothing);
    }

    
    
    /**
     * Builds the loader used for every fixture in this class, then attaches the "wall" shape to a
     * static body scaled to 960 units.
     */
    private void createWallBody(){
        
        loader = new BodyEditorLoader(
                            Gdx.files.internal("libgdx-editor/lifeline"));
        
        BodyDef boxBodyDef = new BodyDef();
        boxBodyDef.type    = BodyDef.BodyType.StaticBody;
        boxBodyDef.position.set(-10*TextureUtil.smoothing,-10*TextureUtil.smoothing);

        FixtureDef  bFixtureDef  = new FixtureDef();
        bFixtureDef.density      = 1000f;
        bFixtureDef.friction     = 0.0f;
        // Box2D mixes restitution by taking the larger value, so particles with restitution 1.0
        // still bounce off the wall without losing speed.
        bFixtureDef.restitution  = 0.9f;

        wallBody = world.createBody(boxBodyDef);

        loader.attachFixture(
                wallBody, "wall", 
                bFixtureDef, 960 * TextureUtil.smoothing);
    }
    
    /**
     * Schedules a spawner that adds one particle 2 s after scheduling and then every 5 s while the
     * Timer runs. One fixture definition is shared by every spawn.
     */
    private void createParticle(){
        
        final FixtureDef fXtureDef  = new FixtureDef();
        fXtureDef.density      = 0.5f;
        fXtureDef.friction     = 0.0f;
        fXtureDef.restitution  = 1.0f;
        
        Timer.schedule(new Task(){
            @Override
            public void run() {
                
                BodyDef boxBodyDef = new BodyDef();
                
                boxBodyDef.type    = BodyDef.BodyType.DynamicBody;
                
                // MathUtils.random with int bounds returns an int, so the start x is a whole
                // number from 100 to 700, and the start y from 50 to 180.
                float startLocation = MathUtils.random(100, 700);
                               
                boxBodyDef.position.set(
                        startLocation*TextureUtil.smoothing, 
                        MathUtils.random(50, 180)*TextureUtil.smoothing);
                
                // The horizontal speed also uses int bounds and is one of the seven whole values
                // from -3 to 3; the vertical speed is a float from 1.5 to 3.3.
                boxBodyDef.linearVelocity.set(MathUtils.random(-3, 3), MathUtils.random(1.5f, 3.3f));
                
                Body boxBody = world.createBody(boxBodyDef);
                boxBody.setFixedRotation(true);
               
                boxBody.setUserData(particleSprite);
                boxBody.setGravityScale(1.0f);
                
                loader.attachFixture(
                        boxBody, "particle", 
                        fXtureDef, 40 * TextureUtil.smoothing);
                
                // The spawn time in milliseconds is the age that drawParticleBody compares against
                // 18 seconds.
                particleArrayMap.put(boxBody, System.currentTimeMillis());
                
            }
        }, 2, 5);
        
        
    }
    
    
    /**
     * Centres the body's sprite on its position, converted from world units by cellSize, then
     * draws it straight into the open batch.
     */
    private void drawBody(Body body){
           
            Sprite sprite = (Sprite)body.getUserData();
         
            Vector2 position = body.getPosition();
          
            float halfWidth = (sprite.getWidth()/2);
            float halfHeight = (sprite.getHeight()/2);
           
            sprite.setPosition(position.x * TextureUtil.cellSize - halfWidth, 
                               position.y * TextureUtil.cellSize - halfHeight);
            
            sprite.setOrigin(halfWidth, 
                             halfHeight);
            
            sprite.draw(batch);
            
    }
    
    /**
     * Draws one particle, and while RUNNING also retires it. A particle whose sprite bottom passes
     * y = 520 counts as escaped; one older than 18 s vanishes without penalty. When the game is
     * not RUNNING, particles are only drawn.
     */
    private void drawParticleBody(Body body){
        
        

        // particleArrayMap.getKeyAt can return null only for an index that has no entry.
        if(body == null){
            return;
        }
        

        Sprite sprite = (Sprite)body.getUserData();

        Vector2 position = body.getPosition();


        float halfWidth = (sprite.getWidth()/2);
        float halfHeight = (sprite.getHeight()/2);
       
        float xpos = position.x * TextureUtil.cellSize - halfWidth;
        float ypos = position.y * TextureUtil.cellSize - halfHeight;

        if(gameState == GAME_STATE.RUNNING){

            // An escape removes the body from both the map and the world, plays the sound and
            // shrinks the health bar. The tenth escape ends the round, tinting the overlay red and
            // showing the game-over text without the star. The body is gone, so it is not drawn.
            if( ypos > 520){

                particleArrayMap.removeKey(body);
                world.destroyBody(body);
               
                //Sound 
                ResourceUtil.playSound(co2DestroySound, "cbse_g07_s02_l17_marimba", 0);
                co2InDangerCount++;
                healthbar.setScaleY((10f-(float)co2InDangerCount)/10f);
                
                if(co2InDangerCount>=10){
                    gameState = GAME_STATE.OVER;
                    
                    Timer.instance().stop();
                    bgMusic.pause();
                    
                    ResourceUtil.playSound(popUpSound, "cbse_g07_s02_l17_popup", 0);
                    
                    transparentImage.setColor(gameOverColorBg);
                    transparentImage.setVisible(true);
                    
                    gameOverPopUpGrp.setVisible(true);
                    ((Image)gameOverPopUpGrp.findActor("TEXT")).setDrawable(gameOvertxtDrawable);
                    gameOverPopUpGrp.findActor("STAR").setVisible(false);
                    startGameOverTween();
                    
                }
                return;

            } else if (TimeUtils.timeSinceMillis(particleArrayMap.get(body)) > 18000){

                // The age is wall-clock time, so time spent paused also counts toward the 18 s
                // limit.
                particleArrayMap.removeKey(body);
                world.destroyBody(body);
                return;
            }

        } 

        // Every particle body shares the single particleSprite. This works because each draw call
        // is queued to the batch with the sprite's current position before it is moved again.
        sprite.setPosition(xpos, ypos);
        sprite.setOrigin(halfWidth, 
                         halfHeight);

        sprite.draw(batch);
    }
    
    
    /**
     * Returns the direction from center to position in degrees within [0, 360). For position
     * (0,-1) around (0,0), atan2 gives -90, which becomes 270.
     */
    public float getAngle(Vector2 center, Vector2 position) {
        float bound = (float) Math.toDegrees(Math.atan2((position.y - center.y), (position.x - center.x)));
        if(bound < 0){
            bound += 360;
        }
        return bound;
    }
    
    /**
     * Moves the static paddle by 0.2 world units per rendered frame in the held direction. At 60
     * fps that is 12 units a second.
     */
    private void updateSlider(){
     
        
        // getPosition returns a vector the body does not read back, so the clamp below takes
        // effect only through setTransform.
        Vector2 position = sliderBody.getPosition();

        // The clamp runs before the step, so holding right moves x from 21.2 to 21.4 each frame
        // and it is clamped back next frame; the paddle's true range is therefore 2.5 to 21.4.
        position.x = MathUtils.clamp(position.x, 2.7f, 21.2f);
        
        if(sliderState == STATE.RIGHT){
            sliderBody.setTransform(position.x + 0.2f, position.y, 0f);
        }else if(sliderState == STATE.LEFT){
            sliderBody.setTransform(position.x - 0.2f, position.y, 0f);
        }else{
            sliderBody.setTransform(position.x, position.y, 0f);
        }
        
    }
    
    /**
     * Renders the same font at 18 and 22 px. The generator is disposed once both fonts exist, and
     * the fonts are released in dispose.
     */
    private void loadFont(){
        
        FreeTypeFontParameter parameter = new FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files
                .internal("font/ROBOTO-REGULAR.TTF"));

        
        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        parameter.size = 22;
        bitmapFontRegular22 = generator.generateFont(parameter);
        bitmapFontRegular22.setColor(Color.valueOf("37474f"));
        bitmapFontRegular22.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        generator.dispose();
        
    }
    
    
    /**
     * Each frame advances the simulation only when RUNNING; in OVER, only stage actions run so the
     * popup can animate. IDLE and PAUSE freeze everything. All states draw the full scene, with
     * the batch drawn first and the stage on top.
     */
    @Override
    public void render() {
            
        if(gameState == GAME_STATE.RUNNING){
         
            // stateTime drives the cutter animations, so they also freeze while paused.
            stateTime += Gdx.graphics.getDeltaTime();
    
            tweenManager.update(Gdx.graphics.getDeltaTime());
            effect.update(Gdx.graphics.getDeltaTime());
            
            updateSlider();
            
            // Physics uses a fixed 1/60 s step whatever the real frame time is, so the particles'
            // speed scales with frame rate.
            world.step(1f/60f, 8, 3);
            
            stage.act(Gdx.graphics.getDeltaTime());
        
        } else if(gameState == GAME_STATE.OVER){
            
            // Only stage actions advance here, which lets the popup and OK button tweens finish
            // while the world stays frozen.
            stage.act(Gdx.graphics.getDeltaTime());
            
        }
        
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        
        batch.setProjectionMatrix(camera.combined);
        // This overwrites the matrix just copied from the camera: the batch draws in screen
        // pixels, 0 to screenWidth by 0 to screenHeight.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, TextureUtil.screenWidth, TextureUtil.screenHeight);

        batch.begin();
        // Background
        batch.draw(bgTexture, 0, 0);
       
        industry1Sprite.draw(batch);
        industry2Sprite.draw(batch);
        industry3Sprite.draw(batch);
        
        solar1Sprite.draw(batch);
        solar2Sprite.draw(batch);
        solar3Sprite.draw(batch);
        
        
        // Stumps are drawn before trees, so a tree at alpha 0 uncovers the stump under it.
        for(Sprite temp: treesCutArray){
        
            temp.draw(batch);
            
        }
        
        for(Sprite temp: treesArray){
            
            temp.draw(batch);
            
        }
        
        // A counter of 4 means the row is bare, and that cutter switches to its still frame.
        if(cutterChare1Counter <=3){
            batch.draw(
                    cutterAnimation1.getKeyFrame(stateTime, true), 
                    cutter1X,  
                    cutter1Y);
        } else {
            batch.draw(cutterIdleTex, 
                    cutter1X,  
                    cutter1Y);
        }
        
        
        if(cutterChare2Counter <=3){
            batch.draw(
                    cutterAnimation2.getKeyFrame(stateTime, true), 
                    cutter2X,  
                    cutter2Y);
        } else {
            batch.draw(cutterIdleTex, 
                    cutter2X,  
                    cutter2Y);
        }
        
        if(cutterChare3Counter <=3){
            batch.draw(
                    cutterAnimation3.getKeyFrame(stateTime, true), 
                    cutter3X,  
                    cutter3Y);
        } else {
            batch.draw(cutterIdleTex, 
                    cutter3X,  
                    cutter3Y);
        }
        
        // Once bought, the alternate sprites are moved onto the tweened keys and drawn instead;
        // otherwise the keys themselves are drawn.
        if(isVechilesElectryfy){
            
            updateElectrifyVechiclesPosition();
            
            upMoveVechiles.getValueAt(0).draw(batch);
            upMoveVechiles.getValueAt(1).draw(batch);
            upMoveVechiles.getValueAt(2).draw(batch);
            
            downMoveVechiles.getValueAt(0).draw(batch);
            downMoveVechiles.getValueAt(1).draw(batch);
            downMoveVechiles.getValueAt(2).draw(batch);
            downMoveVechiles.getValueAt(3).draw(batch);
            
        } else {
            
            upMoveVechiles.getKeyAt(0).draw(batch);
            upMoveVechiles.getKeyAt(1).draw(batch);
            upMoveVechiles.getKeyAt(2).draw(batch);
            
            downMoveVechiles.getKeyAt(0).draw(batch);
            downMoveVechiles.getKeyAt(1).draw(batch);
            downMoveVechiles.getKeyAt(2).draw(batch);
            downMoveVechiles.getKeyAt(3).draw(batch);
          
        }
        
        
        drawBody(sliderBody);
        
        for(ParticleEmitter temp: emiiterSource){
            
            temp.draw(batch);
            
        }
        
        // The loop walks backwards because drawParticleBody may remove the current entry.
        // removeKey shifts only later entries, which have already been visited.
        for (int i = particleArrayMap.size - 1; i >= 0; i--) {
             
             drawParticleBody(particleArrayMap.getKeyAt(i));
        }
    
        // The overlay texture covers the playfield and particles, and the score box and score text
        // are drawn over it.
        batch.draw(transBgTexture, 0, 0);
        
        scoreBoxSprite.draw(batch);
        
        // The score is centred in a 100-px-wide box starting at x = 50, with its baseline at y =
        // 124.
        bitmapFontRegular18.draw(batch, 
                ViewHelper.appendIntToBuilder(new StringBuilder(), scoreCounter, ""), 
                50, 124, 100, Align.center, false);
    
        batch.end();
        
        stage.draw();
        
        // A screenshot is taken once per request. The flag is cleared at once, and the capture
        // runs in a posted runnable after this frame has been drawn.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {

                    ResourceUtil.cachedBitmap = ScreenshotUtils
                            .captureLibgdxScreenshot();
                }
            });
        }
        
        
    }
    
    
    /**
     * Wraps three sprites as the up, down and disabled drawables of a new style.
     */
    private Button.ButtonStyle getButtonStyle(Sprite up, Sprite down, Sprite disable){
        Button.ButtonStyle bs = new Button.ButtonStyle();
        bs.up = new SpriteDrawable(up);
        bs.down = new SpriteDrawable(down);
        bs.disabled = new SpriteDrawable(disable);
        
        return bs;
    }

    
    /**
     * Builds a 960×50 bar in the given colour, lifted 2 px, with the text centred across it.
     * ViewHelper attaches the label together with tableBottomImage, and the result is placed 14 px
     * below the bar.
     */
    private Group getHeaderBar(Color imgColor, Texture tableBottomImage, LabelStyle style, String text){

        Group grp = ViewHelper.createGroupWithSize(960, 50);
        
        Actor imageActor = new Image(TextureUtil.createTexture(960, 50, imgColor, 1f));
        grp.addActor(imageActor);
        imageActor.setPosition(0, 2);
        
        // create the header label
        Label label = new Label(text, style);
        label.setBounds(0, 0, 960, 50);
        
        Actor labelActor = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, grp, label, tableBottomImage);
        labelActor.setSize(960, 16);
        labelActor.setPosition(0, -14);
        grp.addActor(labelActor);

        return grp;
    }

    /**
     * Loads a PNG with linear filtering and records it in loadedTextures so dispose releases it.
     */
    private Texture loadTexture (String file) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }
    
    
    
    /**
     * Does nothing; render rebuilds the batch projection from TextureUtil's screen size every
     * frame.
     */
    @Override
    public void resize(int width, int height) {
    }
    
    
    

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }
    
    private enum STATE{
        IDLE,
        LEFT,
        RIGHT
    }

    private enum GAME_STATE{
        IDLE,
        RUNNING,
        PAUSE,
        OVER
    }

    @Override
    public void dispose() {
        // The shared Timer would go on running this game's tasks, the particle spawner among them,
        // on the world disposed below.
        Timer.instance().clear();
        stage.dispose();
        batch.dispose();
        debugRenderer.dispose();
        world.dispose();
        bgTexture.dispose();
        imgAtlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular22.dispose();
        bgMusic.dispose();
        introMusic.dispose();
        co2DestroySound.dispose();
        btnClickSound.dispose();
        popUpSound.dispose();
        wellDoneSound.dispose();
        // Releases every texture made through loadTexture, including transBgTexture, the help
        // pages and the header image.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }

}
