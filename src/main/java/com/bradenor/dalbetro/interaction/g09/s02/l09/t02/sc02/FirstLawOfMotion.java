/*
 * An interactive scene scrolls a layered landscape past a walking figure at a speed set by a
 * shared velocity value, which Push and Pull buttons raise and lower. A two-way picker selects a
 * friction or frictionless surface, which changes the step size, the cap, the walk animations and
 * whether velocity decays. create builds the sprites, animations, buttons and listeners, and
 * enables input only after the intro music finishes. Each render moves the scroll layers, advances
 * the animation clocks and draws in two batch passes around a filled ground band. It then decays
 * velocity and re-enables Push once velocity reaches zero. The listeners and render share
 * velocity, isPush, isFriction, slideValue and the clocks.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc02;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;

public class FirstLawOfMotion extends ApplicationAdapter {
    public Sprite greenBushSprite, greenBushSprite2, blueBushSprite, blueBushSprite2;
    public Sprite baseWithfricSprite, baseWithoutfricSprite, chairSprite, girlSprite;
    public Sprite pullSprite, pullSpriteIce, sliderSprite, sliderSpriteBox;
    /**
     * isPush picks the render branch: true plays the push animation and then walks, false shows
     * the pull pose and then coasts. isFriction starts false, so the scene opens in frictionless
     * mode.
     */
    public boolean isPush = true, isFriction;
    public BitmapFont bitmapFontRegular18, bitmapFontRegular18Black;
    /**
     * These clocks grow by the frame delta in render and are reset to zero on every button
     * release, so the non-looping push animation starts again from its first frame.
     */
    public float pushAnimationTime = 0f, walkAnimationTime = 0f, pushAnimationTimeIce = 0f, walkAnimationTimeIce = 0f;
    /**
     * Scroll speeds are velocity times 70, 80 or 90 pixels per second, and frame durations are
     * derived from it. Push caps it at 3 with friction (steps 0, 1, 2, 3) and at 4.5 without
     * (steps 0, 1.5, 3, 4.5).
     */
    public float velocity = 0f;
    public TweenManager tweenManager;
    public Color bgColor;
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    public SpriteBatch batch;
    public Stage stage;
    public Button pushButton, pullButton, replayButton;
    public Label pushLabel, pullLabel;
    /**
     * Counts render frames spent in the pull branch. Pull resets it to 0, and walking resumes only
     * once it exceeds 50.
     */
    public int slideValue;

    public Animation<TextureRegion> pushAnimation, walkAnimation1, walkAnimation2, walkAnimation3, walkAnimationIce,
            pushAnimationIce;
    public int currentFrameIndex;
    /**
     * spriteArray holds the five tree templates. spriteDrawArray holds the pooled copies that are
     * actually moved and drawn.
     */
    public Array<Sprite> spriteArray = new Array<Sprite>();
    public Array<Sprite> spriteDrawArray = new Array<Sprite>();
    public Music startMusic;

    private TextureAtlas atlas;
    /**
     * Every texture created here by hand is added to this list so that dispose can release it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // CAMERA SETUP
        orthoCamera = new OrthographicCamera(960, 540);
        // Centring the camera on half of the 960x540 view puts world origin (0,0) at the
        // bottom-left corner, which all the hard-coded positions assume.
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();
        // COLOR SETUP
        bgColor = Color.valueOf("f5e4fd");

        // SHAPE RENDERER SETUP
        shapeRenderer = new ShapeRenderer();
        // TWEENMANAGER SETUP
        tweenManager = new TweenManager();
        // TWEEN SETUP
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // The Group accessor returned by the helper is registered for Group, so the header group
        // can be tweened through tweenManager.
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        Tween.registerAccessor(Group.class, groupAccessor);

        // FONT SETUP
        loadFont();

        // STAGE SETUP
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.BLACK);

        // All sprites, animation frames and button images come from this one atlas, which is
        // disposed in dispose.
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_lawsofmotion"));

        // BACKGROUND SETUP
        greenBushSprite = new Sprite(atlas.createSprite("t2_01_01_a06", -1));
        greenBushSprite.setPosition(0, 216);
        // The second copy always sits 960 px right of the first, so the pair covers the screen
        // while scrolling. updateGreenLayer snaps the first copy back to 0 once it reaches -960.
        greenBushSprite2 = new Sprite(greenBushSprite);
        greenBushSprite2.setPosition(greenBushSprite.getX() + 960, 216);

        blueBushSprite = new Sprite(atlas.createSprite("t2_01_01_a07", -1));
        blueBushSprite.setPosition(0, 216);
        blueBushSprite2 = new Sprite(blueBushSprite);
        blueBushSprite2.setPosition(blueBushSprite.getX() + 960, 216);

        // Exactly five templates are added, matching the index range 0..4 that addTreeSprite draws
        // from.
        spriteArray.add(atlas.createSprite("t2_01_01_a08", -1));
        spriteArray.add(atlas.createSprite("t2_01_01_a09", -1));
        spriteArray.add(atlas.createSprite("t2_01_01_a10", -1));
        spriteArray.add(atlas.createSprite("t2_01_01_a11", -1));
        spriteArray.add(atlas.createSprite("t2_01_01_a12", -1));

        // Passing 960 places these four trees at x 140..840, on screen at start. The three calls
        // with 0 place trees at 1100..1800, off the right edge, so they scroll in later.
        addTreeSprite(960);
        addTreeSprite(960);
        addTreeSprite(960);
        addTreeSprite(960);
        addTreeSprite(0);
        addTreeSprite(0);
        addTreeSprite(0);

        // PUSH ANIMATION TEXTUREREGION
        TextureRegion[] pushTexture = new TextureRegion[14];
        for (int i = 0; i < pushTexture.length; i++) {
            // Frame indexes in the atlas run from 1, hence i + 1 for frames 1..14.
            pushTexture[i] = atlas.createSprite("t2_01_01_a_push", i + 1);
        }

        // This frame duration is only a starting value: render overwrites it with 1/(velocity*50)
        // before each use.
        pushAnimation = new Animation<TextureRegion>(0.008f, pushTexture);

        // push animation Ice
        TextureRegion[] pushTextureIce = new TextureRegion[14];
        for (int i = 0; i < pushTextureIce.length; i++) {
            pushTextureIce[i] = atlas.createSprite("push boy02", i + 1);
        }

        // Likewise overwritten in render, with 1/(velocity*30).
        pushAnimationIce = new Animation<TextureRegion>(0.8f, pushTextureIce);

        // WALK ANIMATION TEXTUREREGION
        TextureRegion[] walkTexture = new TextureRegion[14];
        for (int i = 0; i < walkTexture.length; i++) {
            walkTexture[i] = atlas.createSprite("t2_01_01_a_walk", i + 1);
        }

        // The three walk animations share the same frames at different speeds. A 14-frame cycle
        // lasts 2.8 s at 0.20, 1.4 s at 0.10 and 1.12 s at 0.08, and render picks one by velocity
        // band in friction mode.
        walkAnimation1 = new Animation<TextureRegion>(0.20f, walkTexture);
        walkAnimation2 = new Animation<TextureRegion>(0.10f, walkTexture);
        walkAnimation3 = new Animation<TextureRegion>(0.08f, walkTexture);

        // WALK_ICE ANIMATION TEXTUREREGION
        TextureRegion[] walkTextureIce = new TextureRegion[14];
        for (int i = 0; i < walkTextureIce.length; i++) {
            walkTextureIce[i] = atlas.createSprite("walk boy02", i + 1);
        }

        // Render resets this duration each frame to 1/(velocity*10), so at velocity 4.5 a frame
        // lasts about 0.022 s.
        walkAnimationIce = new Animation<TextureRegion>(0.05f, walkTextureIce);

        // PULL SPRITE
        pullSprite = atlas.createSprite("t2_01_01_pull", 1);
        pullSpriteIce = atlas.createSprite("pull boy02", 1);

        // SLIDER SPRITE
        sliderSpriteBox = atlas.createSprite("t2_01_01_a15", -1);
        // Centres the box horizontally: x = 480 minus half its width.
        sliderSpriteBox.setPosition(480 - sliderSpriteBox.getWidth() / 2f, 54);

        sliderSprite = atlas.createSprite("t2_01_01_a16", -1);
        // x 439 is the knob position for the frictionless side and 495 for the friction side. The
        // picker listeners move it between these two.
        sliderSprite.setPosition(439, 85);

        baseWithfricSprite = atlas.createSprite("t2_01_01_a04", -1);
        baseWithfricSprite.setPosition(0, 189);

        baseWithoutfricSprite = atlas.createSprite("t2_01_01_a05", -1);
        baseWithoutfricSprite.setPosition(0, 194);

        chairSprite = atlas.createSprite("t2_01_01_a01", -1);
        chairSprite.setPosition(350, 214);

        girlSprite = atlas.createSprite("t2_01_01_a02", -1);
        girlSprite.setPosition(387, 265);

        replayButton = new Button(new SpriteDrawable(atlas.createSprite("t2_01_01_a17a", -1)),
                new SpriteDrawable(atlas.createSprite("t2_01_01_a17b", -1)));
        replayButton.setPosition(480 - replayButton.getWidth() / 2f, 70);
        // Replay stays hidden until the first push. Its visibility also decides in render whether
        // the friction slider is drawn.
        replayButton.setVisible(false);
        pullButton = new Button(new SpriteDrawable(atlas.createSprite("t2_01_01_a13", -1)),
                new SpriteDrawable(atlas.createSprite("t2_01_01_a14", -1)));
        pullButton.setPosition(60, 44);
        // Pull starts disabled and dimmed to 60% alpha because velocity is 0 and there is nothing
        // to slow down.
        pullButton.setTouchable(Touchable.disabled);
        pullButton.getColor().a = 0.6f;

        pullLabel = new Label("Pull", labelStyle);
        pullLabel.setTouchable(Touchable.disabled);
        pullLabel.setBounds(60, 44, 108, 108);
        pullLabel.setAlignment(Align.center);
        pullLabel.getColor().a = 0.6f;

        pushButton = new Button(new SpriteDrawable(atlas.createSprite("t2_01_01_a13", -1)),
                new SpriteDrawable(atlas.createSprite("t2_01_01_a14", -1)));
        pushLabel = ViewHelper.setPositionAndCreateLabel(pushButton, 792, 44, "Push", labelStyle);
        pushLabel.setTouchable(Touchable.disabled);
        // The label bounds match the 108x108 button area, so the centred text sits over the
        // button. The label ignores touches so taps reach the button.
        pushLabel.setBounds(792, 44, 108, 108);
        pushLabel.setAlignment(Align.center);

        // Images without a drawable act as invisible hit areas over the left half (344..480) and
        // right half (480..616) of the slider box.
        final Image withoutFricImage = new Image((Drawable) null);
        withoutFricImage.setBounds(344, 54, 136, 85);

        final Image withFricImage = new Image((Drawable) null);
        withFricImage.setBounds(480, 54, 136, 85);

        replayButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which is needed for this actor to receive the
                // matching touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Replay unlocks the mode picker, zeroes the clocks and velocity and sets isPush
                // false. On the next frame render shows the standing pose and its zero-velocity
                // branch dims Pull and keeps Push enabled.
                replayButton.setVisible(false);
                withFricImage.setTouchable(Touchable.enabled);
                withoutFricImage.setTouchable(Touchable.enabled);

                pushAnimationTime = 0f;
                walkAnimationTime = 0f;
                pushAnimationTimeIce = 0f;
                walkAnimationTimeIce = 0f;

                pushButton.setTouchable(Touchable.enabled);
                pushButton.getColor().a = 1.0f;

                pushLabel.getColor().a = 1.0f;

                isPush = false;
                velocity = 0;

            }
        });

        pullButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Resetting slideValue makes render show the pull pose for about 51 frames
                // (roughly 0.85 s at 60 fps) before any walking resumes.
                slideValue = 0;
                pushAnimationTime = 0f;
                walkAnimationTime = 0f;
                pushAnimationTimeIce = 0f;
                walkAnimationTimeIce = 0f;

                pushButton.setTouchable(Touchable.enabled);
                pushButton.getColor().a = 1.0f;

                pushLabel.getColor().a = 1.0f;

                isPush = false;
                // Pull removes 1.0 with friction and 1.5 without. Without friction, 4.5 goes to 3,
                // 1.5, 0, and the next press disables Pull. With friction, decay can leave a
                // fraction, e.g. 0.4 - 1.0 = -0.6, which the next render clamps back to 0.
                if ((velocity > 0.0f) && isFriction) {
                    if (velocity > 0f) {
                        velocity = velocity - 1.0f;
                    }
                } else {
                    if ((velocity > 0.0f) && !isFriction) {
                        if (velocity > 0f) {
                            velocity = velocity - 1.5f;
                        }
                    } else {
                        pullButton.setTouchable(Touchable.disabled);
                        pullButton.getColor().a = 0.6f;

                        pullLabel.getColor().a = 0.6f;

                        return;

                    }
                }
            }
        });

        pushButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The first push shows Replay and locks the mode picker, so the surface cannot
                // change mid-run. Render also stops drawing the slider while Replay is visible.
                if (!replayButton.isVisible()) {
                    replayButton.setVisible(true);
                    withFricImage.setTouchable(Touchable.disabled);
                    withoutFricImage.setTouchable(Touchable.disabled);
                }

                pushAnimationTime = 0f;
                walkAnimationTime = 0f;
                pushAnimationTimeIce = 0f;
                walkAnimationTimeIce = 0f;

                pullButton.setTouchable(Touchable.enabled);
                pullButton.getColor().a = 1.0f;

                pullLabel.getColor().a = 1.0f;
                isPush = true;
                // With friction, velocity 2 goes to 3. Because render decays it by 0.01 a frame, a
                // press at 2.97 adds nothing (over 2) but still disables Push (over 2.5). A press
                // at 1.5 gives 2.5, which is not over 2.5, so Push stays enabled.
                if ((velocity <= 2.0f) && isFriction) {
                    velocity = velocity + 1.0f;
                } else if ((velocity <= 3.0f) && !isFriction) {
                    velocity = velocity + 1.5f;
                }

                // Push is dimmed and disabled once the cap is reached. Render turns it back on
                // only when velocity returns to zero.
                if ((velocity >= 4.5) && !isFriction) {
                    pushButton.setTouchable(Touchable.disabled);
                    pushButton.getColor().a = 0.6f;

                    pushLabel.getColor().a = 0.6f;

                } else if ((velocity > 2.5) && isFriction) {
                    pushButton.setTouchable(Touchable.disabled);
                    pushButton.getColor().a = 0.6f;

                    pushLabel.getColor().a = 0.6f;

                }
            }

        });

        withoutFricImage.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the mode flag and knob position change here. Render reads isFriction every
                // frame to pick the base, animations and decay.
                isFriction = false;
                sliderSprite.setPosition(439, 85);
            }
        });

        withFricImage.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isFriction = true;
                sliderSprite.setPosition(495, 85);
            }
        });
        // The stage becomes the input processor only in the completion callback, so no button
        // responds until the intro audio has finished playing.
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_01_01_a1"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t2_01_01_a1");
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music aMusic) {
                Gdx.input.setInputProcessor(stage);
            }
        });
        stage.addActor(withFricImage);
        stage.addActor(withoutFricImage);
        stage.addActor(pullButton);
        stage.addActor(pushButton);
        stage.addActor(pushLabel);
        stage.addActor(pullLabel);
        stage.addActor(replayButton);

        Label.LabelStyle headerLabelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        Texture textTexture1 = new Texture(Gdx.files.internal("libgdx-editor/" + "t_01_06.png"));
        // Tracked so that dispose frees this header icon texture.
        loadedTextures.add(textTexture1);
        Group headerGroup = getHeaderBar(Color.valueOf("c2185b"), textTexture1, headerLabelStyle, "First Law of Motion");
        headerGroup.setPosition(0f, 490f);
        stage.addActor(headerGroup);
        // Tween animation
        startHeaderTween(headerGroup);

        // When the host destroys the screen, the music is stopped and the shared media player
        // released.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                FirstLawOfMotion.this.startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Copies a randomly chosen template (MathUtils.random is inclusive, so indexes 0..4) into a
     * pooled sprite at y 220 and x in [1100 - offset, 1800 - offset]. An offset of 960 gives
     * 140..840 and an offset of 0 gives 1100..1800.
     */
    private void addTreeSprite(int random) {
        Sprite treeSprite = Pools.obtain(Sprite.class);
        treeSprite.set(spriteArray.get(MathUtils.random(0, 4)));
        treeSprite.setPosition(MathUtils.random(1100 - random, 1800 - random), 220);
        spriteDrawArray.add(treeSprite);
    }

    /**
     * Draws the solid ground band over the bottom 197 px between the two batch passes, since the
     * shape renderer and the batch cannot draw at the same time. Everything in the second pass
     * lands on top of the band.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("4D2758"));
        shapeRenderer.rect(0, 0, 960, 197);
        shapeRenderer.end();
    }

    /**
     * Builds a 960x50 group with a solid colour strip raised 2 px, a full-width label, and the
     * actor the helper returns, sized 960x16 and placed 14 px below the group.
     */
    private Group getHeaderBar(Color headerBgcolor, Texture iconTexture, Label.LabelStyle headerLabelStyle, String text) {
        Group group = ViewHelper.createGroupWithSize(960, 50);
        Texture bgTexture1 = TextureUtil.createTexture(960, 50, headerBgcolor, 1f);
        loadedTextures.add(bgTexture1);

        Image bgImage1 = new Image(bgTexture1);
        group.addActor(bgImage1);
        bgImage1.setPosition(0, 2);

        Label headerLabel = new Label(text, headerLabelStyle);
        headerLabel.setBounds(0, 0, 960, 50);

        Actor aActor = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, 1, group, headerLabel, iconTexture);
        aActor.setSize(960, 16);
        aActor.setPosition(0, -14);

        group.addActor(aActor);
        return group;
    }

    /**
     * Both fonts come from the same 18 px parameters. One is tinted dark grey for on-canvas
     * captions. The generator is disposed once both fonts exist, and the fonts themselves are
     * disposed in dispose.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter1 = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = parameter1;
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        freeTypeFontParameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(freeTypeFontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        bitmapFontRegular18Black = fontGenerator.generateFont(freeTypeFontParameter);
        bitmapFontRegular18Black.setColor(Color.valueOf("37474f"));
        bitmapFontRegular18Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        fontGenerator.dispose();
    }

    /**
     * Loads a PNG with linear filtering and records it in loadedTextures for disposal.
     */
    private Texture loadTexture(String aFileString) {
        Texture aTexture = new Texture(ResourceUtil.getPngFileHandle(aFileString));
        aTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(aTexture);
        return aTexture;
    }

    /**
     * Returns the sprite to the pool and removes it by identity, since true makes removeValue
     * compare with == rather than equals.
     */
    private void removeTree(Sprite aSpriteRemove) {
        Pools.free(aSpriteRemove);
        spriteDrawArray.removeValue(aSpriteRemove, true);
    }

    /**
     * The parallel timeline waits 4 s before its header tween runs. It advances only because
     * render calls tweenManager.update each frame.
     */
    private void startHeaderTween(Group aHeaderGroup) {
        Timeline aTimeline = Timeline.createParallel();
        aTimeline.delay(4f);
        ViewHelper.addTweenPairOnly(aHeaderGroup, 1, 0.5f, 0f, 600f, aTimeline);
        aTimeline.start(tweenManager);
    }

    private void updateBlueLayer() {
        // At velocity 3 and 60 fps this layer moves 70*3/60 = 3.5 px per frame. Its second copy is
        // pinned 960 px to the right, so resetting the first copy from -960 to 0 leaves no visible
        // seam.
        blueBushSprite.translateX(-velocity * 70 * Gdx.graphics.getDeltaTime());
        blueBushSprite2.setX(blueBushSprite.getX() + 960);

        if (blueBushSprite.getX() <= -960) {
            blueBushSprite.setX(0);
        }
    }

    private void updateGreenLayer() {
        // Iterates backwards because removeTree deletes from this array inside the loop. A forward
        // loop would skip the element that shifts into the removed slot.
        for (int i = spriteDrawArray.size - 1; i >= 0; i--) {
            Sprite aGreenSprite = spriteDrawArray.get(i);
            // Trees move at 80 px per second per velocity unit, between the blue layer (70) and
            // the green bushes (90), which gives the parallax depth. A tree is dropped once it is
            // more than 125 px off the left edge.
            aGreenSprite.translateX(-velocity * 80 * Gdx.graphics.getDeltaTime());
            if (aGreenSprite.getX() < -125) {
                removeTree(aGreenSprite);
            }
        }
        greenBushSprite.translateX(-velocity * 90 * Gdx.graphics.getDeltaTime());
        greenBushSprite2.setX(greenBushSprite.getX() + 960);

        // Each wrap of the green layer spawns three new trees off-screen at x 1100..1800,
        // replacing the ones that scrolled away.
        if (greenBushSprite.getX() <= -960) {
            greenBushSprite.setX(0);
            addTreeSprite(0);
            addTreeSprite(0);
            addTreeSprite(0);
        }
    }

    /**
     * Each frame scrolls the layers and advances the clocks and tweens, then draws the background
     * pass, the ground band and the figure and UI pass. After that the stage draws and acts.
     */
    @Override
    public void render() {
        updateBlueLayer();
        updateGreenLayer();

        float deltaTime = Gdx.graphics.getDeltaTime();
        walkAnimationTime += deltaTime;// walk time count
        pushAnimationTime += deltaTime;// push time count

        walkAnimationTimeIce += deltaTime;// walk time count Ice
        pushAnimationTimeIce += deltaTime;// push time count Ice

        tweenManager.update(Gdx.graphics.getDeltaTime());
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        batch.begin();
        blueBushSprite.draw(batch);
        blueBushSprite2.draw(batch);
        for (Sprite aGreenSprite : spriteDrawArray) {
            aGreenSprite.draw(batch);
        }
        greenBushSprite.draw(batch);
        greenBushSprite2.draw(batch);

        // The friction base is drawn in the first pass, before the ground band. The frictionless
        // base is drawn in the second pass, after the figure.
        if (isFriction) {
            baseWithfricSprite.draw(batch);
            bitmapFontRegular18Black.draw(batch, "With friction", 428, 490);

        }

        batch.end();
        drawBg();

        batch.begin();
        if (isPush) {
            if (isFriction) {
                // The push animation plays once from the clock the button reset. At
                // 1/(velocity*50), velocity 1 gives 0.02 s per frame (0.28 s for 14 frames). At
                // velocity 0, as in the first frames, the float division gives infinity and the
                // animation holds its first frame.
                if (!pushAnimation.isAnimationFinished(pushAnimationTime)) {
                    pushAnimation.setFrameDuration(1 / (velocity * 50));
                    batch.draw(pushAnimation.getKeyFrame(pushAnimationTime, false), 194, 210);
                } else {
                    // In friction mode the walk speed follows the velocity band: 0.05..1.5 slow,
                    // 1.5..2.5 medium, above 2.5 fast. Below 0.05 the standing pose is drawn.
                    if ((velocity >= 0.05F) && (velocity <= 1.5F)) {
                        batch.draw(walkAnimation1.getKeyFrame(walkAnimationTime, true), 194, 210);
                    } else if ((velocity >= 1.5F) && (velocity < 2.5F)) {
                        batch.draw(walkAnimation2.getKeyFrame(walkAnimationTime, true), 194, 210);
                    } else if (velocity > 2.5F) {
                        batch.draw(walkAnimation3.getKeyFrame(walkAnimationTime, true), 194, 210);
                    } else {
                        batch.draw(pullSprite, 202, 210);
                    }
                }
            } else {
                if (!pushAnimationIce.isAnimationFinished(pushAnimationTimeIce)) {
                    pushAnimationIce.setFrameDuration((float) 1 / (velocity * 30));
                    batch.draw(pushAnimationIce.getKeyFrame(pushAnimationTimeIce, false), 194, 210);
                } else {
                    walkAnimationIce.setFrameDuration((float) 1 / (velocity * 10));
                    batch.draw(walkAnimationIce.getKeyFrame(walkAnimationTimeIce, true), 194, 210);
                }
            }
            // with friction the velocity slowly decays to zero
            if ((velocity >= 0.01f) && isFriction) {
                velocity = velocity - 0.01f;
            } else if (velocity > 0 && velocity < 0.01f && isFriction) {
                velocity = 0;
            } else {
                if (!(velocity > 0f)) {
                    velocity = 0;
                    pullButton.setTouchable(Touchable.disabled);
                    pullButton.getColor().a = 0.6f;

                    pullLabel.getColor().a = 0.6f;

                    pushButton.setTouchable(Touchable.enabled);
                    pushButton.getColor().a = 1.0f;

                    pushLabel.getColor().a = 1.0f;

                }
            }
        } else {
            // After a pull the figure holds its pull pose while slideValue counts frames. Only
            // past 50 frames, and only while velocity is still positive, does the walk animation
            // resume.
            if ((velocity > 0.0f) && (slideValue > 50)) {
                if (isFriction) {
                    if ((velocity >= 0.05F) && (velocity <= 1.5F)) {
                        batch.draw(walkAnimation1.getKeyFrame(walkAnimationTime, true), 194, 210);
                    } else if ((velocity >= 1.5F) && (velocity < 2.5F)) {
                        batch.draw(walkAnimation2.getKeyFrame(walkAnimationTime, true), 194, 210);
                    } else if (velocity > 2.5F) {
                        batch.draw(walkAnimation3.getKeyFrame(walkAnimationTime, true), 194, 210);
                    } else {
                        batch.draw(pullSprite, 202, 210);
                    }
                } else {
                    walkAnimationIce.setFrameDuration((float) 1 / (velocity * 10));
                    batch.draw(walkAnimationIce.getKeyFrame(walkAnimationTimeIce, true), 194, 210);
                }
            } else {
                // slideValue also keeps counting while velocity is 0, so the pull pose stays until
                // velocity is positive and the count is past 50.
                slideValue++;
                if (!isFriction) {
                    batch.draw(pullSpriteIce, 202, 210);
                } else {
                    batch.draw(pullSprite, 202, 210);
                }
            }
            // This mirrors the push branch's decay and zero handling, so both branches stop the
            // same way and restore the same button states.
            if ((velocity > 0.01f) && isFriction) {
                velocity = velocity - 0.01f;
            } else if (velocity > 0f && velocity < 0.01f && isFriction) {
                velocity = 0;
            } else {
                if (!(velocity > 0)) {
                    velocity = 0;

                    pullButton.setTouchable(Touchable.disabled);
                    pullButton.getColor().a = 0.6f;

                    pullLabel.getColor().a = 0.6f;

                    pushButton.setTouchable(Touchable.enabled);
                    pushButton.getColor().a = 1.0f;

                    pushLabel.getColor().a = 1.0f;

                }
            }
        }
        // The girl and chair are drawn after the figure, so they appear in front of it.
        girlSprite.draw(batch);
        chairSprite.draw(batch);
        if (!isFriction) {
            baseWithoutfricSprite.draw(batch);
            bitmapFontRegular18Black.draw(batch, "Without friction", 420, 490);

        }
        // The slider and its two captions are shown only while Replay is hidden, which is before
        // the first push and after each replay.
        if (!replayButton.isVisible()) {
            sliderSpriteBox.draw(batch);
            sliderSprite.draw(batch);

            bitmapFontRegular18.draw(batch, "Without \nFriction", 328, 114, 130, 1, false);
            bitmapFontRegular18.draw(batch, "With \nFriction", 504, 114, 130, 1, false);
        }

        batch.end();
        // The stage draws its buttons over everything drawn by the batch, then act advances actor
        // actions by the frame delta.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        if (ResourceUtil.speechEnabled) {
            // Clearing the flag first limits this to one capture per request. The capture runs
            // through postRunnable on a later frame, and its bitmap is stored in the shared cache.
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
     * Releases what create allocated, including every texture tracked in loadedTextures. The list
     * is then cleared so no texture is disposed twice.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        atlas.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular18Black.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
