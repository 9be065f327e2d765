/*
 * Shows a straight current-carrying conductor with charges, field arrows and a compass-needle
 * magnet on a fixed 960x540 world that the user drags around the wire and flips with a Reverse
 * button. create builds the camera, fonts, textures, stage actors and narration, and hands input
 * to the stage only inside the narration's completion listener. render draws a header band, then
 * sprites below the stage, the stage itself, then sprites above it. Dragging MagnetActor turns the
 * touch into an angle that calculateMovingMoonCoordinate places on a tilted ellipse.
 * isReverseDirection, toggled by the button, picks the charge and arrow layout and which magnet
 * sprite is drawn.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t02.sc02;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class MagneticFieldInSCExperi extends ApplicationAdapter {
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    public SpriteBatch batch;
    public Color bgColor;
    public Stage stage;
    public float lastX;

    public BitmapFont bitmapFontBold16, bitmapFontRegular18;
    public Sprite fullRodSprite, halfRodSprite, greenEllipseSprite, pinkEllipseSprit, postiChargeSprite,
            negatChargeSprite, magnetSprite, reverseMagnetSprite, yellowArrowTopSprite,yellowArrowMidSprite,
            yellowArrowBellowSprite,pinkArrowLeftSprite,pinkArrowRightSprite,bellowRodSprite,yellowArrowLeftSprite,yellowArrowRightSprite;
    /**
     * Starts false. The Reverse button's touchUp toggles it, and MagnetActor.draw reads it each
     * frame to pick magnetSprite or the flipped copy.
     */
    public boolean isReverseDirection;
    /**
     * Touch offset from the ellipse centre (484, 281) in world units, set during a drag and passed
     * to atan2.
     */
    public double touchRadiusX;
    public double touchRadiusY;
    public float refrectiveAngle;
    /**
     * Tilt in degrees applied to every ellipse point; create sets it to 13 and nothing shown
     * changes it.
     */
    public float rotedAngle;
    /**
     * Last ellipse point after tilting, truncated to int and used to place the magnet.
     */
    public int rotatingX;
    public int rotatingY;
    public MagnetActor magnetActor;
    /**
     * Result of atan2 in degrees, so always within -180..180.
     */
    public double angleInDegrees;
    public TextButton reverseTextButton;

    /**
     * Every texture made by loadTexture is added here so dispose can release it; the font textures
     * are freed through their fonts instead.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // World is fixed at 960x540 units; every hard-coded position below and the touch handling
        // in MagnetActor assume this size.
        orthoCamera = new OrthographicCamera(960, 540);
        // 960 / 2 and 540 / 2 are int divisions giving 480 and 270, which puts world (0, 0) at the
        // bottom-left corner of the view.
        orthoCamera.position.set(960 / 2, 540 / 2, 0f);
        orthoCamera.update();

        bgColor = Color.valueOf("e8f5e9");
        shapeRenderer = new ShapeRenderer();
        loadFont();
        stage = new Stage();

        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        //sprites
        fullRodSprite = new Sprite(loadTexture("t2_01_01i"));
        fullRodSprite.setPosition(244f, 30f);

        halfRodSprite = new Sprite(loadTexture("t2_01_01j"));
        halfRodSprite.setPosition(318f, 311f);

        bellowRodSprite = new Sprite(loadTexture("t2_01_01z"));
        bellowRodSprite.setPosition(461f, 211f);

        greenEllipseSprite = new Sprite(loadTexture("t2_01_01zb"));
        greenEllipseSprite.setPosition(400f, 80f);

        pinkEllipseSprit = new Sprite(loadTexture("t2_01_01m"));
        pinkEllipseSprit.setPosition(328f, 179f);

        postiChargeSprite = new Sprite(loadTexture("t2_01_01o"));
        postiChargeSprite.setPosition(306f, 432f);
        negatChargeSprite = new Sprite(loadTexture("t2_01_01n"));
        negatChargeSprite.setPosition(306f, 14f);

        magnetSprite = new Sprite(loadTexture("t2_01_01q"));
        // The copy shares magnetSprite's texture, so flipping it vertically loads nothing new. The
        // Reverse state draws this version.
        reverseMagnetSprite = new Sprite(magnetSprite);
        reverseMagnetSprite.flip(false, true);

        // One texture shared by three positioned copies; the local sprite is never drawn itself.
        Sprite yellowArrowSprite = new Sprite(loadTexture("t2_01_01w"));
        yellowArrowTopSprite = new Sprite(yellowArrowSprite);
        yellowArrowTopSprite.setPosition(372f, 437f);
        yellowArrowMidSprite = new Sprite(yellowArrowSprite);
        yellowArrowMidSprite.setPosition(468f, 237f);
        yellowArrowBellowSprite = new Sprite(yellowArrowSprite);
        yellowArrowBellowSprite.setPosition(372f, 15f);

        // These rotations are the default layout. The first branch of the Reverse handler restores
        // exactly these values, so change both places together.
        yellowArrowTopSprite.setRotation(180f);
        yellowArrowMidSprite.setRotation(-20f);
        yellowArrowBellowSprite.setRotation(0f);

        pinkArrowLeftSprite = new Sprite(loadTexture("t2_01_01y"));
        pinkArrowLeftSprite.setPosition(325f, 237f);
        pinkArrowLeftSprite.setRotation(-24f);

        // Loading the same name again gives a second Texture object, and both are tracked for
        // disposal.
        pinkArrowRightSprite = new Sprite(loadTexture("t2_01_01y"));
        pinkArrowRightSprite.setPosition(628f, 317f);
        pinkArrowRightSprite.setRotation(30f);

        yellowArrowLeftSprite = new Sprite(loadTexture("t2_01_01x"));
        yellowArrowLeftSprite.setPosition(400f, 111f);
        yellowArrowLeftSprite.setRotation(-48f);

        yellowArrowRightSprite = new Sprite(loadTexture("t2_01_01x"));
        yellowArrowRightSprite.setPosition(626f, 177f);
        yellowArrowRightSprite.setRotation(-25f);


        //animating sprites
        rotedAngle = 13f;
        // currentAngle is both the magnet's angle on the ellipse and its drawn rotation, so the
        // needle starts at 13 degrees, matching the tilt.
        currentAngle = 13f;
        magnetActor = new MagnetActor(reverseMagnetSprite);

        magnetActor.setPosition(621f, 236f);
        magnetActor.setOrigin(484f, 281f);

        // Must run after magnetActor exists because it calls setPosition; this replaces the
        // position set just above.
        calculateMovingMoonCoordinate(currentAngle);

        //TextButton
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        textButtonStyle.down = new SpriteDrawable(new Sprite(loadTexture("t1_01_bb")));
        textButtonStyle.up = new SpriteDrawable(new Sprite(loadTexture("t1_01_bc")));
        textButtonStyle.disabled = new SpriteDrawable(new Sprite(loadTexture("t1_01_ba")));
        textButtonStyle.font = bitmapFontBold16;
        textButtonStyle.disabledFontColor = Color.valueOf("CFE1E3");
        textButtonStyle.fontColor = Color.WHITE;

        reverseTextButton = new TextButton("Reverse", textButtonStyle);
        reverseTextButton.setPosition(170F, 190F);

        addListnerOnBtn(reverseTextButton);

        textGroup = new Group();
        //for text
        Image thoughtBubleImage = new Image(loadTexture("t2_01_01za"));

        textGroup.addActor(thoughtBubleImage);

        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontBold16, Color.WHITE);

        Label label = new Label("Drag the compass needle \naround the conductor.", labelStyle);
        textGroup.addActor(label);

        // Places the text inside the bubble image, 216 by 50 units and centred.
        label.setBounds(10, 0f, 216f, 50f);
        label.setAlignment( Align.center);

        textGroup.setPosition(680f,320f);

        startMusic = Gdx.audio
                .newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l13_2_01_01_b"));
        ResourceUtil.playMusic(startMusic,"cbse_g10_s02_l13_2_01_01_b");
        // Until the narration finishes, the stage gets no input, so neither the button nor the
        // magnet responds.
        startMusic.setOnCompletionListener(new
            Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music arg0) {
                Gdx.input.setInputProcessor(stage);
            }
        });
        stage.addActor(reverseTextButton);
        stage.addActor(magnetActor);
        stage.addActor(textGroup);

        // When the screen is torn down, stops the narration and releases the shared media player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
                @Override
                public void onScreenDestroy() {
                    startMusic.stop();
                    ResourceUtil.releaseMediaPlayer();
                }
            });
        ResourceUtil.forceGcAndNotify();
    }

    @Override
    public void render() {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Reset every frame so the batch always uses the fixed 960x540 camera.
        batch.setProjectionMatrix(orthoCamera.combined);
        // The shape band is drawn before any batch pass so sprites and the title sit on top of it.
        drawBg();

        batch.begin();
        // Centred across the full 960 width at y 520, inside the 490 to 540 header band.
        bitmapFontRegular18.draw(batch, "Straight Conductor", 0, 520, 960, Align.center, false);
        fullRodSprite.draw(batch);
        greenEllipseSprite.draw(batch);
        pinkEllipseSprit.draw(batch);
        postiChargeSprite.draw(batch);
        negatChargeSprite.draw(batch);
        pinkArrowLeftSprite.draw(batch);
        pinkArrowRightSprite.draw(batch);
        batch.end();


        // The stage is drawn between the two batch passes. The magnet therefore appears over the
        // rod base, ellipses, charges and pink arrows, but under the upper rod piece and the
        // yellow arrows.
        stage.draw();
        // Acting after drawing means changes from this frame's actions show on the next frame.
        stage.act(Gdx.graphics.getDeltaTime());
        batch.begin();
        halfRodSprite.draw(batch);
        bellowRodSprite.draw(batch);
        yellowArrowTopSprite.draw(batch);
        yellowArrowMidSprite.draw(batch);
        yellowArrowBellowSprite.draw(batch);
        yellowArrowLeftSprite.draw(batch);
        yellowArrowRightSprite.draw(batch);
        batch.end();

        // One-shot flag: it is cleared at once, and the screenshot is taken in a runnable posted
        // to the render thread, then stored in ResourceUtil.cachedBitmap.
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

    /**
     * One parameter object is reused, with only its size changed between the 18-point regular and
     * 16-point bold fonts. Both generators are handed to ViewHelper along with the bold texture.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGeneratorRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        fontParameter.size = 18;
        bitmapFontRegular18 = fontGeneratorRegular.generateFont(fontParameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator fontGeneratorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        fontParameter.size = 16;
        bitmapFontBold16 = fontGeneratorBold.generateFont(fontParameter);
        bitmapFontBold16.setColor(Color.WHITE);
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, fontGeneratorBold, fontGeneratorRegular);
    }

    /**
     * Resolves the name through ResourceUtil.getPngFileHandle, applies linear filtering and
     * records the texture for dispose.
     */
    private Texture loadTexture(String url) {
        Texture texture2D = new Texture(ResourceUtil.getPngFileHandle(url));
        texture2D.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture2D);
        return texture2D;
    }

    /**
     * Blending is enabled before the filled draw: a 50-unit brown band across the top (490 to 540)
     * and a 1-unit grey line just below it at 489.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("795548"));
        shapeRenderer.rect(0, 490, 960, 50);
        shapeRenderer.setColor(Color.valueOf("8C938C"));
        shapeRenderer.rect(0, 489f, 960, 1);

        shapeRenderer.end();
    }

    private void drawEllipse() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
        shapeRenderer.setColor(Color.valueOf("795548"));
        shapeRenderer.end();
    }


    /**
     * Needle angle in degrees, set from the drag's atan2 result and used as the drawn rotation in
     * MagnetActor.draw.
     */
    public float currentAngle;

    // Places the magnet on the ellipse around the conductor, tilted by rotedAngle about (484, 281).
    private void calculateMovingMoonCoordinate(double currentAngle) {
        // Ellipse with half-axes 156 and 97 centred at (484, 281), since 328 + 156 = 484 and 184 +
        // 97 = 281. At 13 degrees this gives about (636.0, 302.8); at 0 degrees it gives (640,
        // 281).
        float movingX = (float) (Math.cos(Math.toRadians(currentAngle)) * 312 * 0.5 + 328 + 156);
        float movingY = (float) (Math.sin(Math.toRadians(currentAngle)) * 194 * 0.5 + 184 + 97);

        // The point is moved relative to the centre so the tilt below turns it about (484, 281)
        // rather than the world origin.
        double offsetX = movingX - 484f;
        double offsetY = movingY - 281f;

        // Turns the offset by rotedAngle, with sine terms computed here and cosine terms through
        // ViewHelper.cosScaled, then shifts it back to the centre and truncates to int.
        rotatingX = (int) (ViewHelper.cosScaled(rotedAngle, offsetX, offsetX) - (Math.sin(Math.toRadians(rotedAngle)) * offsetY) + 484f);
        rotatingY = (int) ((Math.sin(Math.toRadians(rotedAngle)) * offsetX) + ViewHelper.cosScaled(rotedAngle, offsetY, offsetY) + 281f);
        // Subtracting 24 and 43 matches the origin that MagnetActor.draw rotates about, so the
        // needle's pivot lands on the ellipse point.
        magnetActor.setPosition(rotatingX - 24, rotatingY - 43);
    }

    public Group textGroup;
    public Music startMusic;

    /**
     * touchDown must return true, or scene2d will not deliver the matching touchUp where the
     * toggle happens.
     */
    private void addListnerOnBtn(final TextButton textButton) {
        textButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Each tap flips the state. The first branch restores the create layout, and the
                // second swaps the charges between y 432 and y 14 and re-angles every arrow.
                if (isReverseDirection) {
                    isReverseDirection
                            = false;
                    postiChargeSprite.setPosition(306f, 432f);
                    negatChargeSprite.setPosition(306f, 14f);

                    yellowArrowTopSprite.setRotation(180f);
                    yellowArrowMidSprite.setRotation(-20f);
                    yellowArrowBellowSprite.setRotation(0f);

                    pinkArrowLeftSprite.setPosition(325f, 237f);
                    pinkArrowLeftSprite.setRotation(-24f);

                    pinkArrowRightSprite.setPosition(628f, 317f);
                    pinkArrowRightSprite.setRotation(30f);

                    yellowArrowLeftSprite.setPosition(400f, 111f);
                    yellowArrowLeftSprite.setRotation(-48f);

                    yellowArrowRightSprite.setPosition(626f, 177f);


                    yellowArrowRightSprite.setRotation(-25f);
                } else {
                    isReverseDirection = true;
                    negatChargeSprite.setPosition(306f, 432f);
                    postiChargeSprite.setPosition(306f, 14f);

                    yellowArrowTopSprite.setRotation(0f);
                    yellowArrowMidSprite.setRotation(40f);
                    yellowArrowBellowSprite.setRotation(180f);

                    pinkArrowLeftSprite.setPosition(325f, 237f);
                    pinkArrowLeftSprite.setRotation(30f);

                    pinkArrowRightSprite.setPosition(626f, 317f);
                    pinkArrowRightSprite.setRotation(-28f);


                    yellowArrowLeftSprite.setPosition(398f, 111f);
                    yellowArrowLeftSprite.setRotation(12f);

                    yellowArrowRightSprite.setPosition(626f, 177f);


                    yellowArrowRightSprite.setRotation(43f);
                }
            }
        });
    }


    /**
     * Image subclass that draws one of two magnet sprites itself, rotated by currentAngle, and
     * turns drags into a new ellipse position.
     */
    public class MagnetActor extends Image {
        public Sprite region;
        public float lastY;
        public float lastX;

        public MagnetActor(Sprite region) {
            // A null drawable makes the Image draw nothing itself; the draw override below renders
            // the sprite instead.
            super((Drawable)null);

            this.region = region;

            // The sprite's size sets the touch area. The actor's own rotation stays 0, so
            // hit-testing uses this unrotated rectangle at getX/getY.
            setWidth(region.getWidth());
            setHeight(region.getHeight());
            this. addListener(

            new InputListener() {

                @Override
                public boolean touchDown(InputEvent event, float tx, float ty, int pointer, int button) {

                    // Touch coordinates arrive already in 960x540 world units.
                    int x = (int) tx;
                    int y = (int) ty;

                    Gdx.app.log("arv", "touch down: ");

                    // Stores the press point in actor-local units.
                    lastX = x;
                    lastY = y;

                   // The first touch on the magnet hides the instruction bubble.
                   textGroup.setVisible(false);
                   return true;
                }

                @Override
                public void touchDragged(InputEvent event, float tx, float ty, int pointer) {
                    int x = (int) tx;
                    int y = (int) ty;

                    // tx and ty are local to the actor, so adding getX/getY gives world units. For
                    // example, with the actor at (612, 259) and a touch at local (24, 43), the
                    // offset is (152, 21) and atan2 gives about 7.9 degrees.
                    touchRadiusX = (x + getX()) - 484;
                    touchRadiusY = (y + getY()) - 281;

                    // atan2 covers all four quadrants, so dragging a full circle moves the needle
                    // continuously round the conductor.
                    angleInDegrees = Math.atan2(touchRadiusY, touchRadiusX) * 180 / Math.PI;
                    currentAngle = (float) angleInDegrees;

                    // Recomputes the ellipse point and moves this actor, so the next drag event's
                    // local coordinates are measured from the new position.
                    calculateMovingMoonCoordinate(angleInDegrees);
                    x -= x - lastX;
                    y -= y - lastY;
                    lastX = x;
                    lastY = y;

                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    int width = Gdx.graphics.getWidth();
                    int height = Gdx.graphics.getHeight();

                }
            });
        }
        /**
         * Draws with pivot (24, 43), scale 1 and the region's size. Both sprites are copies of the
         * same texture, so they have the same size.
         */
        @Override
        public void draw(Batch batch, float parentAlpha) {
            if (isReverseDirection)
                batch.draw(reverseMagnetSprite, getX(), getY(), 24, 43, region.getWidth(), region.getHeight(), 1f, 1f, currentAngle);
            else
                batch.draw(magnetSprite, getX(), getY(), 24, 43, region.getWidth(), region.getHeight(), 1f, 1f, currentAngle);
        }

    }

    /**
     * Releases the stage, batch, renderer, fonts and music, then every texture recorded by
     * loadTexture. The list is emptied afterwards.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }

}
