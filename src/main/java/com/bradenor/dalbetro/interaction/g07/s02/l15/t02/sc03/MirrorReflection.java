/*
 * Runs an interactive plane-mirror scene in a 960x540 world. The user drags an object, and every
 * frame a half-transparent flipped copy is placed at the mirrored spot beyond the vertical mirror
 * line. Rays are then drawn from the object to the mirror to the eye, with a line from the mirror
 * back to the image. create() builds the camera, fonts, sprites, banners and a full-screen hint
 * overlay, then plays narration. render() recomputes the ray points and the mirror crossing before
 * drawing. Stage input starts when the narration ends, and the first touch on the object starts a
 * tween on the instruction banner.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l15.t02.sc03;

import aurelienribon.tweenengine.Timeline;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class MirrorReflection extends ApplicationAdapter {
    public OrthographicCamera orthoCamera;
    public SpriteBatch batch;
    public TweenManager tweenManager;
    public Color bgColor;
    public BitmapFont bitmapFontRegular18, bitmapFontRegular22, bitmapFontBold16;
    public Sprite mirrorSprite, eyeSprite, objectReflectionSprite;
    public ShapeRenderer shapeRenderer;
    /**
     * Ray end points in world units. The eye point is set once in create(); the object, image and
     * mirror-crossing points are refreshed in every render().
     */
    public Vector2 eyeRayPosVector2, objectRayPosVector2, objectRefleRayPosVector2, midPointRayVector2;
    /**
     * Set by the first touch on the object, so startTween runs only once.
     */
    public boolean isOSTShown;
    public Music introMusic;
    public ObjectActor objectActor;
    public Group instrtGroup;
    public Stage stage;

    /**
     * Each texture made by loadTexture is kept here so dispose() can release it.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        orthoCamera = new OrthographicCamera(960, 540);
        // Centring a 960x540 camera at (480, 270) puts the world origin at the bottom-left corner,
        // so the coordinates below run from 0 to 960 and 0 to 540.
        orthoCamera.position.set(960f / 2, 540f / 2f, 0);
        orthoCamera.update();
        tweenManager = new TweenManager();
        bgColor = Color.valueOf("545454");
        shapeRenderer = new ShapeRenderer();
        // Accessors are registered at the start of create(), before any tween on these classes can
        // be built.
        ActorAccessor actorAccessor = new ActorAccessor();
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);
        // Must come before the labels below, which read bitmapFontRegular18 and its colour.
        loadFont();

        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
        mirrorSprite = new Sprite(loadTexture("l15_t2_3a"));
        // Centres the mirror horizontally at x = 480 - width/2. y = -1 sits it one unit below the
        // bottom edge.
        mirrorSprite.setPosition(960f / 2 - mirrorSprite.getWidth() / 2f, 0 - 1f);

        eyeSprite = new Sprite(loadTexture("l15_t2_3b"));
        eyeSprite.setPosition(28, 332);


        objectReflectionSprite = new Sprite(loadTexture("l15_t2_3c"));
        // Half alpha and a horizontal flip make this read as the mirror image of the object, which
        // uses the same picture.
        objectReflectionSprite.setAlpha(.5f);
        objectReflectionSprite.flip(true, false);

        // Title bar: a 49-unit yellow strip over a 1-unit dark line, with a centred label. Placed
        // at y = 490, it fills the top 50 units.
        Group osTGroup = new Group();
        Actor yellowBG = new Image(TextureUtil.createTexture(960, 49, Color.valueOf("FFD741"), 1));
        osTGroup.addActor(yellowBG);
        yellowBG.setPosition(0, 1);
        Actor grayLine = new Image(TextureUtil.createTexture(960, 1, Color.BLACK, .15f));
        osTGroup.addActor(grayLine);
        grayLine.setPosition(0, 0);
        Label l = new Label("Position of Image and Object from the Mirror", new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor()));
        osTGroup.addActor(l);
        l.setAlignment(Align.center);
        l.setBounds(0, 0, 960, 49);
        osTGroup.setPosition(0, 540f - 50f);

        // With touch disabled, the banner never catches events meant for actors beneath it.
        osTGroup.setTouchable(Touchable.disabled);


        // Instruction banner, 46 units tall. At y = 494 it spans the same top strip, and since it
        // is added to the stage before osTGroup, it is drawn beneath the title bar.
        instrtGroup = new Group();
        Actor greenBG = new Image(TextureUtil.createTexture(960, 46, Color.valueOf("019934"), 1));
        instrtGroup.addActor(greenBG);
        Label instrtLabel = new Label("In a plane mirror, the image formed is at the same distance behind the mirror as the object is in front of it.", new Label.LabelStyle(bitmapFontRegular18, Color.WHITE));
        instrtGroup.addActor(instrtLabel);
        instrtLabel.setAlignment(Align.center);
        instrtLabel.setBounds(0, 0, 960, 46);
        instrtGroup.setPosition(0, 540 - 46);

        instrtGroup.setTouchable(Touchable.disabled);


        midPointRayVector2 = new Vector2();
        objectActor = new ObjectActor(new Sprite(loadTexture("l15_t2_3c")));
        // The start corner (90, 50) lies inside the drag limits of 20..340 by 20..160.
        objectActor.setPosition(90, 50);

        // The reflection mirrors the object around the mirror line at x = 462
        objectReflectionSprite.setPosition(3 * 154 - objectActor.getX() + 3 * 154 - objectActor.getWidth(), objectActor.getY());

        // Fixed offsets choose the points on each sprite where rays meet. The eye never moves, so
        // its point is not recomputed in render().
        eyeRayPosVector2 = new Vector2(eyeSprite.getX() + 80, eyeSprite.getY() + 30);
        objectRayPosVector2 = new Vector2(objectActor.getX() + 60, objectActor.getY() + 70);
        objectRefleRayPosVector2 = new Vector2(objectReflectionSprite.getX() + 11, objectReflectionSprite.getY() + 70);

        // intersectLines treats both as infinite lines and writes where the eye-to-image line
        // crosses x = 462 into midPointRayVector2. For example, eye (108, 362) and image point
        // (734, 120) give t = 354/626 ≈ 0.566, so the crossing is near (462, 225).
        Intersector.intersectLines(eyeRayPosVector2.x, eyeRayPosVector2.y, objectRefleRayPosVector2.x, objectRefleRayPosVector2.y, 462, 0, 462, 400, midPointRayVector2);

        // Full-screen overlay that dims the scene and shows the drag hint. It is added to the
        // stage last, so it is hit first.
        Group startInstrGrp = ViewHelper.createGroupWithSize(960, 540);
        Image dimImage = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, .4f));
        startInstrGrp.addActor(dimImage);
        final Image infoActor = new Image(loadTexture("omnidirectional_drag"));
        infoActor.setPosition(96, 16);
        startInstrGrp.addActor(infoActor);
        startInstrGrp.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so the stage also delivers the matching
                // touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Hidden actors are skipped in hit tests, so later touches pass through to the
                // object.
                startInstrGrp.setVisible(false);
            }
        });

        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l15_t2_3"));

        stage.addActor(objectActor);
        stage.addActor(instrtGroup);
        stage.addActor(osTGroup);
        stage.addActor(startInstrGrp);
        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l15_t2_3");

        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                // The stage becomes the input processor only here, so no actor, the overlay
                // included, receives touches until the narration has finished.
                Gdx.input.setInputProcessor(stage);
            }
        });
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                // When the screen is destroyed, the narration stops and the shared media player is
                // released.
                introMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
        ResourceUtil.forceGcAndNotify();
    }

    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("FFD741"));
        shapeRenderer.rect(0, 540 - 49, 960, 49);
        shapeRenderer.setColor(0, 0, 0, .15f);
        shapeRenderer.rect(0, 540 - 50, 960, 1);
        shapeRenderer.setColor(Color.valueOf("019934"));
        shapeRenderer.rect(0, 540 - 96, 960, 46);
        shapeRenderer.end();
    }

    private void drawDottedLine(int gap, Vector2 objectRayPosVector2, Vector2 objectRefleRayPosVector2) {
        shapeRenderer.begin(ShapeRenderer.ShapeType.Point);
        Vector2 p1 = objectRefleRayPosVector2.sub(objectRayPosVector2);
        float length = p1.len();
        for (int i = 0; i < length; i += gap) {
            float len = length - i;
            p1.clamp(len, len);
            shapeRenderer.point(objectRayPosVector2.x + p1.x, objectRayPosVector2.y + p1.y, 0);
        }
        shapeRenderer.end();
    }

    /**
     * Blending lets colours with alpha mix with the frame. The camera projection keeps the rays in
     * the same world units as the sprites. Red segments trace object to mirror point to eye; the
     * white one runs from the mirror point to the image, the line the eye traces back. Each line
     * is 4 units thick.
     */
    private void drawLine() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("F85B62"));
        shapeRenderer.rectLine(objectRayPosVector2, midPointRayVector2, 4);
        shapeRenderer.rectLine(midPointRayVector2, eyeRayPosVector2, 4);
        shapeRenderer.setColor(Color.WHITE);
        shapeRenderer.rectLine(midPointRayVector2, objectRefleRayPosVector2, 4);
        shapeRenderer.end();
    }

    /**
     * One generator produces both regular sizes before it is disposed. The parameter object is
     * reused, so size is set before each generateFont. Linear filtering smooths glyphs when they
     * are scaled.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        fontParameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(fontParameter);
        bitmapFontRegular18.setColor(Color.valueOf("37474f"));
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontParameter.size = 22;
        bitmapFontRegular22 = fontGenerator.generateFont(fontParameter);
        bitmapFontRegular22.setColor(Color.WHITE);
        bitmapFontRegular22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();

        fontParameter.size = 16;
        fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        bitmapFontBold16 = fontGenerator.generateFont(fontParameter);
        bitmapFontBold16.setColor(Color.WHITE);
        bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fontGenerator.dispose();
    }

    /**
     * Two calls with the same name, as for the object picture, load two separate textures, and
     * both are tracked for disposal.
     */
    private Texture loadTexture(String textureFile) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(textureFile));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    @Override
    public void render() {
        // Ray points and the image follow the actor's current position at the start of each frame,
        // so they track the drag.
        objectRayPosVector2.set(objectActor.getX() + 60, objectActor.getY() + 70);
        // Example: with the object at x = 90 and width w, the image is at 924 - 90 - w = 834 - w.
        // The object's right edge, 90 + w, is 372 - w in front of the mirror, and the image's left
        // edge is 372 - w behind it.
        objectReflectionSprite.setPosition(3 * 154 - objectActor.getX() + 3 * 154 - objectActor.getWidth(), objectActor.getY());
        objectRefleRayPosVector2.set(objectReflectionSprite.getX() + 11, objectReflectionSprite.getY() + 70);

        Intersector.intersectLines(eyeRayPosVector2.x, eyeRayPosVector2.y, objectRefleRayPosVector2.x, objectRefleRayPosVector2.y, 3 * 154, 0, 3 * 154, 400, midPointRayVector2);
        // Advances tweens started by startTween; the timeline would never progress without this.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);
        // Mirror, eye and image are drawn first, so the rays and stage actors drawn after them
        // appear on top.
        batch.begin();
        mirrorSprite.draw(batch);
        eyeSprite.draw(batch);

        objectReflectionSprite.draw(batch);
        batch.end();
        drawLine();
        // The stage is drawn after the rays, so the object and banners cover them. act runs after
        // draw, so its changes appear in the next frame.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        if (ResourceUtil.speechEnabled) {
            // The flag is cleared first, so each request queues only one screenshot, which is
            // posted to run on the render thread.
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
     * Builds a one-step sequence on instrtGroup through ViewHelper and starts it on tweenManager,
     * which render() advances each frame.
     */
    private void startTween() {
        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenPairOnly(instrtGroup, 1, .5f, 0, 540 - 46, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Draggable object drawn from its sprite. Its actor size and bounds both come from the sprite,
     * and drags move it only within a fixed box.
     */
    public class ObjectActor extends ActorBounds {
        public Sprite region;
        /**
         * Touch point in the actor's local coordinates, recorded on touchDown.
         */
        public float lastX, lastY;

        public ObjectActor(final Sprite region) {
            super();


            this.region = region;

            setWidth(region.getWidth());
            setHeight(region.getHeight());
            setWidthHight(region.getWidth(), region.getHeight());
            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // The local touch point is already in the 960x540 world's units.
                    lastX = x;
                    lastY = y;

                    if (!isOSTShown) {
                        startTween();
                        isOSTShown = true;
                    }

                    return true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    // A step is applied only if the new corner stays within x 20..340 and y
                    // 20..160. A step that breaks either limit is dropped whole: at x = 330, a +15
                    // step gives 345, and the y part is lost too.
                    if (getX() + x - lastX < 20 || getX() + x - lastX > 340 || getY() + y - lastY < 20 || getY() + y - lastY > 160) {
                        return;
                    }
                    moveBy(x - lastX, y - lastY);
                    // Both expressions reduce to the old lastX and lastY, so the grab point stays
                    // fixed in local coordinates and the finger keeps the same spot on the object.
                    lastX = x - (x - lastX);
                    lastY = y - (y - lastY);

                    Gdx.app.log("arv", ViewHelper.newBuilderWithString("lastX :").append(ObjectActor.this.lastX).append(" lastY: ").append(ObjectActor.this.lastY).toString());
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    x = (int) (960f / Gdx.graphics.getWidth() * (x));
                    y = (int) (540f / Gdx.graphics.getHeight() * (y));

                }
            });
        }

        @Override
        public void draw(Batch batch, float parentAlpha) {
            // Uses the region overload, so the actor's position is drawn, with the origin at the
            // region centre, scale 1 and the sprite's rotation.
            batch.draw(region, getX(), getY(), region.getWidth() / 2, region.getHeight() / 2, region.getWidth(), region.getHeight(), 1, 1, region.getRotation());
        }


    }

    @Override
    public void dispose() {
        // Releases what create() made. The texture list is cleared so it no longer holds disposed
        // textures.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular22.dispose();
        bitmapFontBold16.dispose();
        introMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
