/*
 * Runs a 960 by 540 libGDX scene in which tapping one of six appliance buttons animates water
 * streams across a background picture and brings in a panel that names an appliance and its water
 * use. create builds the camera, the fonts, ten collapsed water sprites, the buttons and the
 * panel, and plays an intro clip whose completion hands input to the stage. A touch-up on any
 * button resets every stream, locks all the buttons, fills the panel labels and starts one of
 * three tween sequences. When a sequence completes, its callback unlocks the buttons again. render
 * advances the shared TweenManager each frame, then draws the streams, the background, the header
 * bar, the title and the stage, in that order.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;

import app.core.ResourceUtil;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.lesson.core.gdx.accessors.SpriteTweenAccessor;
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * libGDX calls create once, render every frame and dispose at shutdown; every field below is set
 * in create, and render and dispose use them without null checks.
 */
public class WasteWaterInteraction extends ApplicationAdapter {

    public OrthographicCamera orthoCamera;
    public Color bgColor;
    public ShapeRenderer shapeRenderer;
    /**
     * All three tween sequences share this manager, and it only advances when render calls update,
     * so the animations move at frame rate and stop whenever render stops.
     */
    public TweenManager tweenManager;

    public Stage stage;
    public SpriteBatch batch;

    public BitmapFont bitmapFontRegular18, bitmapFontRegular24;

    public Button fridgeBtn, dishWaserBtn, washingMachinBtn, toiletBtn, bathTubBtn, sinkBtn;
    public Sprite bgSprite;
    /**
     * Ten flat blue streams, each starting with an x-scale of 0 so it has no visible width until a
     * tween grows it; resetWater collapses them all again before each new sequence.
     */
    public Sprite waterSprite1,waterSprite2,waterSprite3,waterSprite4,waterSprite5,waterSprite6,waterSprite7,waterSprite8,waterSprite9,waterSprite10;

    /**
     * Panel whose child actors the touch handler finds by the names "extra", "object" and
     * "amount"; each sequence tweens it in after its streams.
     */
    public WaterAmountGroup waterAmountGroup;
    public Music introMusic;



    /**
     * Holds every texture made by loadTexture so dispose can free them; the stream textures from
     * TextureUtil are not in this array and are freed separately.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create () {

        // The viewport is 960 by 540 world units, centred at (480, 270), so world (0, 0) is the
        // bottom-left corner and every position below is in that space.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(960/2, 540/2, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("A67C52");


        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();
        // The returned batch is the one render draws with and dispose frees.
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);



        // Register the tween accessors for the actor types animated below
        SpriteTweenAccessor actor_accessor = ViewHelper.registerAccessor(SpriteTweenAccessor::new,Actor.class, new ActorAccessor());
        SpriteAccessor sprite_accessor = ViewHelper.registerAccessor(SpriteAccessor::new, Sprite.class, actor_accessor);
        GroupAccessor group_accessor =ViewHelper.registerAccessor(GroupAccessor::new, Group.class, sprite_accessor);

        Tween.registerAccessor(Label.class, group_accessor);

        // Two white label styles at 18 and 24 point, built from the fonts loadFont has just
        // generated, so loadFont must run before this point.
        final Label.LabelStyle style = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        final Label.LabelStyle style1 = new Label.LabelStyle(bitmapFontRegular24, Color.WHITE);

        waterAmountGroup = new WaterAmountGroup(style, style1);
        // resetWater restores this same (0, -80) offset, so the panel's tween starts from the same
        // place in every round.
        waterAmountGroup.setPosition(0, -80);




        // Loaded through loadTexture, so its texture is freed with the others in dispose; render
        // draws it after the streams, which puts it over them.
        bgSprite = new Sprite(loadTexture("t1_1g"));

        // With the origin at the top-right corner (40, 19) and an x-scale of 0, this stream
        // collapses onto world point (48, 195); as its x-scale grows back to 1 it extends leftward
        // from there, tilted 40 degrees.
        waterSprite1 = new Sprite(TextureUtil.createTexture(40, 19, Color.valueOf("02AEEE"), 1));
        waterSprite1.setPosition(8, 360 - 184);
        waterSprite1.setOrigin(waterSprite1.getWidth(), waterSprite1.getHeight());
        waterSprite1.setRotation(40);
        waterSprite1.setScale(0,1);

        waterSprite2 = new Sprite(TextureUtil.createTexture(283, 30, Color.valueOf("02AEEE"), 1));
        // Streams 2 to 9 use their top-left corner as origin, so they grow rightward from their
        // left edge; this one is anchored at (48, 180), reaches 283 units at full scale, and its
        // -30 rotation tilts it downward.
        waterSprite2.setOrigin(0, waterSprite2.getHeight());
        waterSprite2.setPosition(48,360 - 210);
        waterSprite2.setRotation(-30);
        waterSprite2.setScale(0,1);

        waterSprite3 = new Sprite(TextureUtil.createTexture(222, 30, Color.valueOf("02AEEE"), 1));
        waterSprite3.setOrigin(0, waterSprite3.getHeight());
        waterSprite3.setPosition(268,360 - 350);
        waterSprite3.setRotation(30);
        waterSprite3.setScale(0,1);

        waterSprite4 = new Sprite(TextureUtil.createTexture(143, 30, Color.valueOf("02AEEE"), 1));
        waterSprite4.setOrigin(0, waterSprite2.getHeight());
        waterSprite4.setPosition(468,120);
        waterSprite4.setRotation(-30);
        waterSprite4.setScale(0,1);

        waterSprite5 = new Sprite(TextureUtil.createTexture(222, 18, Color.valueOf("02AEEE"), 1));
        waterSprite5.setOrigin(0, waterSprite5.getHeight());
        waterSprite5.setPosition(572,490 - 440);
        waterSprite5.setRotation(30);
        waterSprite5.setScale(0,1);

        waterSprite6 = new Sprite(TextureUtil.createTexture(90, 30, Color.valueOf("02AEEE"), 1));
        waterSprite6.setOrigin(0, waterSprite6.getHeight());
        waterSprite6.setPosition(786, 164);
        waterSprite6.setRotation(-45);
        waterSprite6.setScale(0,1);

        waterSprite7 = new Sprite(TextureUtil.createTexture(50, 18, Color.valueOf("02AEEE"), 1));
        waterSprite7.setOrigin(0, waterSprite7.getHeight());
        waterSprite7.setPosition(672,142);
        waterSprite7.setRotation(-32);
        waterSprite7.setScale(0,1);

        waterSprite8 = new Sprite(TextureUtil.createTexture(74, 18, Color.valueOf("02AEEE"), 1));
        waterSprite8.setOrigin(0, waterSprite8.getHeight());
        waterSprite8.setPosition(702 ,125);
        waterSprite8.setRotation(30);
        waterSprite8.setScale(0,1);

        waterSprite9 = new Sprite(TextureUtil.createTexture(54, 20, Color.valueOf("02AEEE"), 1));
        waterSprite9.setOrigin(0, waterSprite9.getHeight());
        waterSprite9.setPosition(891 ,287 - 20);
        waterSprite9.setRotation(-32);
        waterSprite9.setScale(0,1);

        waterSprite10 = new Sprite(TextureUtil.createTexture(188, 19, Color.valueOf("02AEEE"), 1));
        // Like stream 1, this one has its origin at the top-right (188, 19), which puts the anchor
        // at world (930, 271), so it grows leftward from there.
        waterSprite10.setOrigin(waterSprite10.getWidth(), waterSprite10.getHeight());
        waterSprite10.setPosition(742,30 + 222);
        waterSprite10.setRotation(30);
        waterSprite10.setScale(0,1);


        // Each button takes four images, passed to getButtonStyle in the order up, down, checked
        // and disabled.
        fridgeBtn = new Button(getButtonStyle(getDrawable("t1_1d1"), getDrawable("t1_1d2"),
                getDrawable("t1_1d3"),getDrawable("t1_1d4")));
        // (960 - 722, 540 - 218) places the bottom-left corner at (238, 322).
        fridgeBtn.setPosition(960 - 722, 540 - 218);
        // The id chooses the case in the touch handler's switch: ids 1 to 6 belong to fridgeBtn,
        // dishWaserBtn, washingMachinBtn, sinkBtn, bathTubBtn and toiletBtn.
        addListner(fridgeBtn,1);

        dishWaserBtn = new Button(getButtonStyle(getDrawable("t1_1c1"), getDrawable("t1_1c2"),
                getDrawable("t1_1c3"),getDrawable("t1_1c4")));
        dishWaserBtn.setPosition(960 - 860, 540 - 272);
        addListner(dishWaserBtn,2);

        sinkBtn = new Button(getButtonStyle(getDrawable("t1_1b1"), getDrawable("t1_1b2"),
                getDrawable("t1_1b3"),getDrawable("t1_1b4")));
        sinkBtn.setPosition(960 - 360, 540 - 352);
        addListner(sinkBtn,4);

        toiletBtn = new Button(getButtonStyle(getDrawable("t1_1f1"), getDrawable("t1_1f2"),
                getDrawable("t1_1f3"),getDrawable("t1_1f4")));
        toiletBtn.setPosition(960 - 203, 540 - 200);
        addListner(toiletBtn,6);

        bathTubBtn = new Button(getButtonStyle(getDrawable("t1_1e1"), getDrawable("t1_1e2"),
                getDrawable("t1_1e3"),getDrawable("t1_1e4")));
        bathTubBtn.setPosition(960 - 400, 540 - 182);
        addListner(bathTubBtn,5);

        washingMachinBtn = new Button(getButtonStyle(getDrawable("t1_1a1"), getDrawable("t1_1a2"),
                getDrawable("t1_1a3"),getDrawable("t1_1a4")));
        washingMachinBtn.setPosition(516,242);
        addListner(washingMachinBtn,3);

        // With libGDX defaults a ButtonGroup allows at most one checked button, so checking one of
        // the six unchecks whichever was checked before.
        final ButtonGroup buttonGroup =new ButtonGroup();
        buttonGroup.add(fridgeBtn);
        buttonGroup.add(washingMachinBtn);
        buttonGroup.add(dishWaserBtn);
        buttonGroup.add(toiletBtn);
        buttonGroup.add(bathTubBtn);
        buttonGroup.add(sinkBtn);

        // Adding buttons to a group whose default minimum is one checked button leaves the first
        // one checked; uncheckAll clears it so all six start unchecked.
        buttonGroup.uncheckAll();

        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l18_1_1a"));

        // No input processor is set before this point, so the stage ignores touches while the
        // intro plays.
        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l18_1_1a");
        // Input is enabled only once the intro has finished playing
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);

            }
        });

        stage.addActor(fridgeBtn);
        stage.addActor(washingMachinBtn);
        stage.addActor(dishWaserBtn);
        stage.addActor(sinkBtn);
        stage.addActor(toiletBtn);
        stage.addActor(bathTubBtn);
        stage.addActor(waterAmountGroup);


        // When the host destroys the screen, this stops the intro clip and releases the media
        // player through ResourceUtil.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Each button gets a listener that starts one round of the animation when the touch is
     * released.
     */
    private void addListner(final Button button, final int id) {
        button.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int clicked) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // resetWater runs first, so each round starts with collapsed streams, the panel
                // back at its start offset and all six buttons untouchable until the timeline's
                // callback runs.
                resetWater();

                // Each case disables the five other buttons so they show their disabled image,
                // sets the panel's "object" and "amount" labels, and starts a sequence: ids 1 and
                // 2 use startTween, 3 and 4 use startTween2, 5 and 6 use startTween3. Every case
                // except 3 hides the "extra" actor, which resetWater has just made visible.
                switch (id){
                    case 1:
                        waterAmountGroup.findActor("extra").setVisible(false);
                        ((Label)waterAmountGroup.findActor("object")).setText("Dishwasher");
                        ((Label)waterAmountGroup.findActor("amount")).setText("35-75 litres");
                        washingMachinBtn.setDisabled(true);
                        dishWaserBtn.setDisabled(true);
                        sinkBtn.setDisabled(true);
                        toiletBtn.setDisabled(true);
                        bathTubBtn.setDisabled(true);
                        startTween();
                        break;
                    case 2:
                        fridgeBtn.setDisabled(true);
                        washingMachinBtn.setDisabled(true);
                        waterAmountGroup.findActor("extra").setVisible(false);
                        ((Label)waterAmountGroup.findActor("object")).setText("Kitchen sink");
                        ((Label)waterAmountGroup.findActor("amount")).setText("20-40 litres");
                        sinkBtn.setDisabled(true);
                        toiletBtn.setDisabled(true);
                        bathTubBtn.setDisabled(true);
                        startTween();
                        break;
                    case 3:
                        fridgeBtn.setDisabled(true);
                        ((Label)waterAmountGroup.findActor("object")).setText("Washing machine");
                        ((Label)waterAmountGroup.findActor("amount")).setText("40-200 litres");
                        dishWaserBtn.setDisabled(true);
                        sinkBtn.setDisabled(true);
                        toiletBtn.setDisabled(true);
                        bathTubBtn.setDisabled(true);
                        startTween2();
                        break;
                    case 4:
                        fridgeBtn.setDisabled(true);
                        washingMachinBtn.setDisabled(true);
                        dishWaserBtn.setDisabled(true);
                        waterAmountGroup.findActor("extra").setVisible(false);
                        toiletBtn.setDisabled(true);
                        bathTubBtn.setDisabled(true);
                        ((Label)waterAmountGroup.findActor("object")).setText("Bath room sink");
                        ((Label)waterAmountGroup.findActor("amount")).setText("4-40 litres per use");
                        startTween2();
                        break;
                    case 5:
                        fridgeBtn.setDisabled(true);
                        washingMachinBtn.setDisabled(true);
                        dishWaserBtn.setDisabled(true);
                        sinkBtn.setDisabled(true);
                        toiletBtn.setDisabled(true);
                        waterAmountGroup.findActor("extra").setVisible(false);
                        ((Label)waterAmountGroup.findActor("object")).setText("Bath tub");
                        ((Label)waterAmountGroup.findActor("amount")).setText("20-110 litres");
                        startTween3();
                        break;
                    case 6:
                        fridgeBtn.setDisabled(true);
                        washingMachinBtn.setDisabled(true);
                        dishWaserBtn.setDisabled(true);
                        sinkBtn.setDisabled(true);
                        waterAmountGroup.findActor("extra").setVisible(false);
                        ((Label)waterAmountGroup.findActor("object")).setText("Toilets");
                        ((Label)waterAmountGroup.findActor("amount")).setText("4-6 litres per flush");
                        bathTubBtn.setDisabled(true);
                        startTween3();
                        break;

                }
            }
        });



    }

    /**
     * Makes all six buttons untouchable, so the stage sends them no hits while a sequence plays;
     * enableButtons undoes this.
     */
    private void disableButtons(){
        fridgeBtn.setTouchable(Touchable.disabled);
        washingMachinBtn.setTouchable(Touchable.disabled);
        dishWaserBtn.setTouchable(Touchable.disabled);
        toiletBtn.setTouchable(Touchable.disabled);
        bathTubBtn.setTouchable(Touchable.disabled);
        sinkBtn.setTouchable(Touchable.disabled);
    }
    /**
     * Plays streams 1 to 6 and then the panel; the callback is set on the timeline, which by
     * default fires it on completion, so enableButtons runs only after the panel tween has
     * finished.
     */
    private void startTween() {
        final TweenCallback tween_callback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                enableButtons();
            }
        };

        // A sequence timeline runs its children back to back, so each stream starts growing when
        // the one before it has finished.
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenPairOnly(waterSprite1, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite2, 3, 0.4f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite3, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite4, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite5, 3, 0.6f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite6, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairDelayOnly(waterAmountGroup, 1, 0.2f, 0, 0, timeline, 0.5f);
        timeline.setCallback(tween_callback);
        // Starting hands the timeline to tweenManager, and nothing moves until render calls
        // update.
        timeline.start(tweenManager);

    }

    /**
     * Follows the same pattern as startTween but plays streams 7, 8 and 6; stream 6 is part of all
     * three sequences.
     */
    private void startTween2() {
        final TweenCallback tween_callback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                enableButtons();
            }
        };

        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenPairOnly(waterSprite7, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite8, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite6, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairDelayOnly(waterAmountGroup, 1, 0.2f, 0, 0, timeline, 0.5f);
        timeline.setCallback(tween_callback);
        timeline.start(tweenManager);

    }



    /**
     * Follows the same pattern with streams 9, 10 and 6, then the panel, and unlocks the buttons
     * on completion.
     */
    private void startTween3() {
        final TweenCallback tween_callback = new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                enableButtons();
            }
        };

        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenPairOnly(waterSprite9, 3, 0.6f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite10, 3, 0.4f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairOnly(waterSprite6, 3, 0.5f, 1.0f, 1, timeline);
        ViewHelper.addTweenPairDelayOnly(waterAmountGroup, 1, 0.2f, 0, 0, timeline, 0.5f);
        timeline.setCallback(tween_callback);
        timeline.start(tweenManager);

    }

    /**
     * Only the timeline callbacks call this; it undoes both locks, the touchability set by
     * disableButtons and the disabled state set in the touch handler, so all six buttons are
     * usable for the next round.
     */
    private void enableButtons(){
        fridgeBtn.setTouchable(Touchable.enabled);
        washingMachinBtn.setTouchable(Touchable.enabled);
        dishWaserBtn.setTouchable(Touchable.enabled);
        toiletBtn.setTouchable(Touchable.enabled);
        bathTubBtn.setTouchable(Touchable.enabled);
        sinkBtn.setTouchable(Touchable.enabled);
        fridgeBtn.setDisabled(false);
        washingMachinBtn.setDisabled(false);
        dishWaserBtn.setDisabled(false);
        sinkBtn.setDisabled(false);
        toiletBtn.setDisabled(false);
        bathTubBtn.setDisabled(false);
    }

    /**
     * ButtonStyle's constructor takes the up, down and checked images; the disabled image is
     * assigned to its field afterwards and shows while setDisabled(true) is in force.
     */
    private Button.ButtonStyle getButtonStyle(Drawable up, Drawable down,Drawable checker,Drawable disable) {
        Button.ButtonStyle style = new Button.ButtonStyle(up, down, checker);
        style.disabled = disable;
        return style;
    }
    /**
     * Each call loads a new texture through loadTexture, so the 24 button images are 24 separate
     * textures, all freed in dispose.
     */
    private SpriteDrawable getDrawable(String s) {
        return new SpriteDrawable(new Sprite(loadTexture(s)));
    }

    /**
     * One generator produces both sizes by reusing the same parameter object with only the size
     * changed between calls. The generator is disposed right after, while the fonts keep their own
     * textures until dispose; linear filtering smooths them when scaled.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        freeTypeFontParameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(freeTypeFontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        freeTypeFontParameter.size = 24;
        bitmapFontRegular24 = fontGenerator.generateFont(freeTypeFontParameter);
        bitmapFontRegular24.setColor(Color.WHITE);
        bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();
    }

    /**
     * Linear filtering smooths the texture when it is scaled or rotated, and recording it in
     * loadedTextures is what lets dispose free it.
     */
    private Texture loadTexture(String s) {
        Texture tex = new Texture(ResourceUtil.getTextureFile(s));
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(tex);
        return tex;
    }

    /**
     * Returns the scene to its starting state before a round: all buttons untouchable, every
     * stream at an x-scale of 0 with its y-scale kept at 1, "extra" visible and the panel back at
     * (0, -80).
     */
    private void resetWater() {

        disableButtons();
        waterSprite1.setScale(0, 1);
        waterSprite2.setScale(0, 1);
        waterSprite3.setScale(0, 1);
        waterSprite4.setScale(0, 1);
        waterSprite5.setScale(0, 1);
        waterSprite6.setScale(0, 1);
        waterSprite7.setScale(0, 1);
        waterSprite8.setScale(0, 1);
        waterSprite9.setScale(0, 1);
        waterSprite10.setScale(0, 1);
        waterAmountGroup.findActor("extra").setVisible(true);
        waterAmountGroup.setPosition(0, -80);


    }

    @Override
    public void render () {
        // Tweens advance by the frame's delta before anything is drawn, so each frame shows the
        // current stream widths and panel position.
        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        batch.begin();
        // The streams are drawn before bgSprite in the same batch, so the background image is
        // layered over them.
        waterSprite1.draw(batch);
        waterSprite2.draw(batch);
        waterSprite3.draw(batch);
        waterSprite4.draw(batch);
        waterSprite5.draw(batch);
        waterSprite6.draw(batch);
        waterSprite7.draw(batch);
        waterSprite8.draw(batch);
        waterSprite9.draw(batch);
        waterSprite10.draw(batch);

        bgSprite.draw(batch);
        // The batch must end before drawBg, because a SpriteBatch and a ShapeRenderer cannot both
        // be between begin and end at the same time.
        batch.end();

        drawBg();

        // A second batch pass draws the title over the bar drawBg has just filled, centred across
        // the full 960 width with y set to 520.
        batch.begin();
        bitmapFontRegular18.draw(batch, "Water Wastage at Home", 0, 540 - 20, 960, Align.center, false);
        batch.end();


        // Because draw runs before act, changes made to actors in act appear on the following
        // frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // Capture the current frame once when requested
        if (ResourceUtil.speechEnabled) {
            // The flag is cleared before posting, and postRunnable defers the capture to the
            // render thread, where it runs before a later call to render.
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
     * Draws the header: a 48-unit bar from y 492 to the top edge, then 1-unit lines at y 491 (30%
     * black) and y 490 (10% black) as a fading shadow beneath it. Blending is switched on first so
     * the translucent lines mix with what lies below, and it stays enabled afterwards.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("01AEF0"));
        // At this blue, the rectangle starts at y 540 - 48 = 492, so it runs exactly to the top of
        // the 540-unit view.
        shapeRenderer.rect(0,540 - 48, 960,48);
        shapeRenderer.setColor(0,0,0,0.3f);
        shapeRenderer.rect(0,540 - 49, 960,1);
        shapeRenderer.setColor(0,0,0,0.1f);
        shapeRenderer.rect(0,540 - 50, 960,1);

        shapeRenderer.end();
    }

    /**
     * Frees what create allocated: the stage, the batch, the shape renderer, both fonts, the intro
     * clip and every texture in loadedTextures.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular24.dispose();
        introMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        // The stream textures came from TextureUtil instead of loadTexture, so they are not in
        // loadedTextures and are freed here through each sprite's texture.
        for (Sprite sprite : new Sprite[]{waterSprite1, waterSprite2, waterSprite3, waterSprite4, waterSprite5,
                waterSprite6, waterSprite7, waterSprite8, waterSprite9, waterSprite10}) {
            sprite.getTexture().dispose();
        }
    }


}
