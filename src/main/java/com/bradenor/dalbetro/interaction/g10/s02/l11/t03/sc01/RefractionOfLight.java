/*
 * Shows an interactive refraction diagram in which a light source can be dragged up or down and a
 * block switched between prism and glass slab, with the rays, normal and angle arcs redrawn to
 * match. create builds the camera, sprites, scene2d actors and audio, and render draws each frame
 * in layers: shape background, sprites, shape rays and panel, stage actors, then text. The diagram
 * lives in shared float fields (ray endpoints, normal endpoints, arc parameters, label baselines)
 * that the two tap areas and LightGroup's touchUp overwrite with fixed preset values. render reads
 * them and recomputes only y0, from the group's Y. The slider sprite's X, 443 or 477, is the
 * record of which block is chosen, and touch input reaches the stage only after both narration
 * clips have played.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t03.sc01;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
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
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Runs as a libGDX application whose whole scene is built in create and redrawn every frame in
 * render against a fixed 960x540 world.
 */
public class RefractionOfLight extends ApplicationAdapter {

    public OrthographicCamera orthoCamera;
    public Stage stage;
    public SpriteBatch batch;

    public TweenManager tweenManager;

    public ShapeRenderer shapeRenderer;

    public Color bgColor;

    public BitmapFont bitmapFontRegular16, bitmapFontBold16, bitmapFontBlackBold16;

    /**
     * Sprites drawn through the batch rather than the stage, so they take no input; sliderSprite's
     * X doubles as the prism/glass selection state.
     */
    public Sprite sliderBoxSprite, sliderSprite, prismSprite, glassSprite, prismLightSprite, glassLightSprite;

    /**
     * When false, render skips the rays, normal, angle arcs and the two ray labels; it is cleared
     * while the light is being dragged and set again on release.
     */
    public boolean isLineDraw;
    /**
     * Ray geometry in world units: the incident ray runs from (80, y0) to (x1, y1), the refracted
     * ray from (x1, y1) to (x2, y2), and the emergent ray from (x2, y2) to (970, y3). The normal
     * is a dotted line from (normalX1, normalY1) to (normalX2, normalY2).
     */
    public float x1, y1, x2, y2, y0, y3, normalX1, normalY1, normalX2, normalY2;
    public float angleX1, angleY1, angleX2, angleY2; // angle draw
    /**
     * Arc parameters for ShapeRenderer.arc: centre (angleX, angleY), radius angleR, start angle
     * and sweep in degrees. For example, start 156 with sweep 34 fills the wedge from 156 to 190
     * degrees.
     */
    public float angleR1, angleR2, angleStart1, angleStart2, angleDegrees1, angleDegrees2;


    /**
     * Baselines for the "Incident ray" and "Emergent ray" labels; their X positions are fixed in
     * render.
     */
    public float incidentY1, emergenceY1;

    public Image lighSource;


    /**
     * Draggable holder for the light source, whose Y drives y0 and selects which preset ray
     * geometry is applied on release.
     */
    public LightGroup lightHolderGrp;

    public Music startMusic, secondMusic;


    private TextureAtlas atlas;
    /**
     * Collects every texture made by loadTexture so that dispose can free them together.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {


        // A 960x540 viewport centred at half its size puts world (0,0) at the bottom-left, which
        // all the hard-coded coordinates below assume.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(orthoCamera.viewportWidth / 2, orthoCamera.viewportHeight / 2, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("f5e4fd");

        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();

        // The stage and the batch share orthoCamera through this helper, so actors and sprites use
        // the same world coordinates.
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // The tween accessors must be registered before any Tween targets Sprite, Group or Label
        // objects.
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);

        // making sprites
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g10_s02_l11_refractionOfLight"));

        // Index -1 asks the atlas for the region that has no index suffix.
        sliderBoxSprite = atlas.createSprite("t3b09", -1);
        sliderBoxSprite.setPosition(378, 20);

        prismSprite = atlas.createSprite("t3b07a", -1);
        prismSprite.setPosition(394, 50);

        glassSprite = atlas.createSprite("t3b08a", -1);
        glassSprite.setPosition(534, 50);

        glassLightSprite = atlas.createSprite("t3b12", -1);
        glassLightSprite.setPosition(446, 230);

        prismLightSprite = atlas.createSprite("t3b11", -1);
        prismLightSprite.setPosition(374, 230);


        //making image
        Image t3b01Img = new Image(atlas.createSprite("t3b01", -1));
        t3b01Img.setPosition(52, 0);

        sliderSprite = atlas.createSprite("t3b10", -1);
        sliderSprite.setPosition(443, 48);


        // making group

        //initialisation intial value
        lightHolderGrp = new LightGroup();

        // The group's bounds form its touch area, so a width of 50 and a height of 290 decide
        // where a drag can start.
        lightHolderGrp.setWidth(50);
        lightHolderGrp.setHeight(290);


        Image t3b04 = new Image(atlas.createSprite("t3b04", -1));
        t3b04.setPosition(61, 347);
        lightHolderGrp.addActor(t3b04);


        lighSource = new Image(atlas.createSprite("t3b03", -1));
        lighSource.setPosition(37, 380);
        // Rotations of lighSource turn about the origin set here, so the beam tilts around that
        // point.
        ViewHelper.setActorOriginFromHeight(lighSource, 2, lighSource, lighSource.getWidth() / 2);
        lightHolderGrp.addActor(lighSource);

        lighSource.setRotation(15);

        Image t3b02 = new Image(atlas.createSprite("t3b02", -1));
        t3b02.setPosition(56, 116);
        lightHolderGrp.addActor(t3b02);

        // initialise the start value
        lightHolderGrp.setY(-110);
        // Incident ray start height: -110 + 402 = 292. render recomputes this every frame, so the
        // value also tracks the group while it is dragged.
        y0 = lightHolderGrp.getY() + 402;

        isLineDraw = true;

        x1 = 450;
        y1 = 354;
        x2 = 512;
        y2 = 354;
        y3 = 120;

        normalX1 = 470;
        normalY1 = 333;
        normalX2 = 550;
        normalY2 = 373;


        // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
        angleX1 = 450;
        angleY1 = 354;
        angleR1 = 20;
        angleStart1 = 156;
        angleDegrees1 = 34;

        angleX2 = 510;
        angleY2 = 354;
        angleR2 = 20;
        angleStart2 = -14;
        angleDegrees2 = 34;


        // assigning y value for text start point of incident and emergence
        incidentY1 = 296;
        emergenceY1 = 200;


        // A drawable-less Image renders nothing but still receives touches within its bounds,
        // acting as an invisible hit area.
        Image transparentArea1 = new Image((Drawable) null);

        // Covers the left half of the slider box (x 378 to 480, y 20 to 105); the second area
        // covers the right half from 480 to 582.
        transparentArea1.setBounds(378, 20, 102, 85);

        Image transparentArea2 = new Image((Drawable) null);
        transparentArea2.setBounds(480, 20, 102, 85);


        transparentArea1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                // Returning true claims the touch so that scene2d delivers the matching touchUp,
                // where the selection is applied.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Selects the prism by putting the slider back at 443 and restoring the whole
                // diagram to the prism preset at group Y -110, matching create's starting state.
                lighSource.setRotation(15);

                sliderSprite.setPosition(443, 48);


                lightHolderGrp.setY(-110);

                y0 = lightHolderGrp.getY() + 402;

                x1 = 450;
                y1 = 354;
                x2 = 512;
                y2 = 354;
                y3 = 120;

                normalX1 = 470;
                normalY1 = 333;
                normalX2 = 550;
                normalY2 = 373;


                // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                angleX1 = 450;
                angleY1 = 354;
                angleR1 = 20;
                angleStart1 = 156;
                angleDegrees1 = 34;

                angleX2 = 510;
                angleY2 = 354;
                angleR2 = 20;
                angleStart2 = -14;
                angleDegrees2 = 34;


                // assigning y value for text start point of incident and emergence
                incidentY1 = 296;
                emergenceY1 = 200;


            }
        });

        transparentArea2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


                // Selects the glass by moving the slider to 477. The light holder is reset to Y
                // -110 and the light source rotation to 15.
                lighSource.setRotation(15);
                sliderSprite.setPosition(477, 48);

                lightHolderGrp.setY(-110);

                y0 = lightHolderGrp.getY() + 402;


                // Glass preset: the refracted ray runs from (450,374) to (560,386) and the normal
                // is horizontal at y 386. The emergent ray climbs to y 500 at the right edge.
                x1 = 450;
                y1 = 374;
                x2 = 560;
                y2 = 386;
                y3 = 500;

                normalX1 = 520;
                normalY1 = 386;
                normalX2 = 600;
                normalY2 = 386;


                // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                angleX1 = 450;
                angleY1 = 374;
                angleR1 = 30;
                angleStart1 = 176;
                angleDegrees1 = 16;

                angleX2 = 560;
                angleY2 = 386;
                angleR2 = 30;
                angleStart2 = -2;
                angleDegrees2 = 16;


                // assigning y value for text start point of incident and emergence
                incidentY1 = 298;
                emergenceY1 = 414;


            }
        });


        //Audio

        //For plain Cases
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l11_3a"));
        // Only the first clip starts here; the second is chained from its completion listener.
        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l11_3a");
        secondMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l11_3b"));


        // Chains the narration: when the first clip finishes, the second starts.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                ResourceUtil.playMusic(secondMusic, "cbse_g10_s02_l11_3b");
            }
        });

        secondMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                // The stage becomes the input processor only after the second clip ends, so
                // neither tap area nor the light holder responds while narration plays.
                Gdx.input.setInputProcessor(stage);
            }
        });


        // Later-added actors are drawn above earlier ones, and hit tests try them first, so
        // t3b01Img sits on top of the light holder and the tap areas.
        stage.addActor(transparentArea1);
        stage.addActor(transparentArea2);
        stage.addActor(lightHolderGrp);
        stage.addActor(t3b01Img);


        //For plain cases
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {

                // Stops both clips on screen teardown before the shared media player is released.
                startMusic.stop();
                secondMusic.stop();

                ResourceUtil.releaseMediaPlayer();


            }
        });
        ResourceUtil.forceGcAndNotify();

    }

    /**
     * Paints the full-screen backdrop plus two one-pixel rules just under the red title band at y
     * 490.
     */
    private void drawBg() {

        // Enable Blend so that transparent are work
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);


        shapeRenderer.setColor(Color.valueOf("d7ccc8"));
        shapeRenderer.rect(0, 0, 960, 540);
        shapeRenderer.setColor(Color.valueOf("C6BCB8"));
        shapeRenderer.rect(0, 489, 960, 1);

        shapeRenderer.setColor(Color.valueOf("CFC4C0"));
        shapeRenderer.rect(0, 488, 960, 1);


        shapeRenderer.end();


    }

    /**
     * Places 2x2 dots from the end point back toward the start, every dotSpacing units, by
     * shrinking a copy of the direction vector to length - i. For example, (400,374) to (490,374)
     * is 90 long, so i runs 0, 5 ... 85 and dots land at x 490, 485 ... 405, which is 18 dots. The
     * start point itself gets no dot. The colour is forced to orange, overriding whatever the
     * caller set.
     */
    private void drawDottedLine(ShapeRenderer shapeRenderer, int dotSpacing, float x1, float y1, float x2, float y2) {
        shapeRenderer.setColor(Color.valueOf("f26522")); // Orange
        Vector2 s = new Vector2(x2, y2).sub(new Vector2(x1, y1));
        float length = s.len();
        for (int i = 0; i < length; i += dotSpacing) {
            s.clamp(length - i, length - i);
            shapeRenderer.rect(s.x + x1, s.y + y1, 2, 2);
        }
    }


    /**
     * Draws every ShapeRenderer element that sits above the sprites: the arcs, the rays, the
     * normal, the guide line, the red title band and the angle panel with its two colour swatches.
     * A single begin/end pair covers all of it.
     */
    private void drawLine() {

        //Enable Blend so that transparent are work
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);


        if (isLineDraw) {


            shapeRenderer.setColor(Color.valueOf("ff00cc"));

            // drawing angle
            shapeRenderer.arc(angleX1, angleY1, angleR1, angleStart1, angleDegrees1, 20);

            shapeRenderer.setColor(Color.valueOf("651fff"));
            // drawing angle
            shapeRenderer.arc(angleX2, angleY2, angleR2, angleStart2, angleDegrees2, 20);


            shapeRenderer.setColor(Color.valueOf("26c6da"));

            // incident ray
            shapeRenderer.rectLine(80, y0, x1, y1, 4);

            // emergence ray
            shapeRenderer.rectLine(x2, y2, 970, y3, 4);

            // refracted ray
            shapeRenderer.setColor(38f / 255f, 198f / 255f, 218f / 255f, 0.6f);
            shapeRenderer.rectLine(x1, y1, x2, y2, 4);


            // normal line
            shapeRenderer.setColor(Color.valueOf("f26522"));


            drawDottedLine(shapeRenderer, 5, normalX1, normalY1, normalX2, normalY2);

        }


        //letting the turning point of arc
        if (sliderSprite.getX() == 443)
            drawDottedLine(shapeRenderer, 5, 400, 380, 490, 330);
        else
        drawDottedLine(shapeRenderer, 5, 400, 374, 490,374);


        // drawing red area

        shapeRenderer.setColor(Color.valueOf("ef5350"));

        // The band spans y 490 to 540; the title text drawn later by render at y 520 lands inside
        // it.
        shapeRenderer.rect(0, 490, 960, 50);


        // drawing panel

        shapeRenderer.setColor(Color.valueOf("374146"));

        shapeRenderer.rect(708, 20, 242, 84);


        // angle 1

        shapeRenderer.setColor(Color.valueOf("ff00cc"));

        // The swatch colours match the two arcs, acting as a legend beside the "Angle of
        // incidence" and "Angle of emergence" texts drawn at x 790.
        shapeRenderer.rect(728, 66, 42, 20);


        // angle 2


        shapeRenderer.setColor(Color.valueOf("7c4dff"));

        shapeRenderer.rect(728, 34, 42, 20);


        shapeRenderer.end();


    }

    private void loadFont() {

        // One parameter object is shared by all three fonts, so each takes size 16.
        FreeTypeFontGenerator.FreeTypeFontParameter mParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

        FreeTypeFontGenerator ROBOTO_REGULAR16 = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        mParameter.size = 16;
        bitmapFontRegular16 = ROBOTO_REGULAR16.generateFont(mParameter);
        bitmapFontRegular16.setColor(Color.WHITE);
        bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        FreeTypeFontGenerator ROBOTO_BOLD16 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        mParameter.size = 16;
        bitmapFontBold16 = ROBOTO_BOLD16.generateFont(mParameter);
        bitmapFontBold16.setColor(Color.WHITE);
        bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        // Comes from the same bold generator with a different colour, so it must be generated
        // before the generators are handed off for disposal below.
        bitmapFontBlackBold16 = ROBOTO_BOLD16.generateFont(mParameter);
        bitmapFontBlackBold16.setColor(Color.valueOf("37474f"));
        ViewHelper.setFilterAndDisposeGenerators(
                bitmapFontBlackBold16.getRegion().getTexture(),
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear,
                ROBOTO_BOLD16,
                ROBOTO_REGULAR16
        );

    }

    private Texture loadTexture(String file) {
        Texture texture;
        // Every texture made here is tracked in loadedTextures and freed in dispose.
        texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    @Override
    public void render() {

        // Recomputed first so that this frame's incident ray starts at the light holder's current
        // height, including mid-drag.
        y0 = lightHolderGrp.getY() + 402;

        this.tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The sprite batch and ShapeRenderer passes alternate, and each pair of begin and end is
        // closed before the other starts.
        batch.setProjectionMatrix(orthoCamera.combined);

        drawBg();

        // drawing through sprite batch

        batch.begin();
        sliderBoxSprite.draw(batch);
        sliderSprite.draw(batch);
        glassSprite.draw(batch);
        prismSprite.draw(batch);

        // drawing light when slider move : at position 443 is prism and 477 is glass
        if (sliderSprite.getX() == 443) {

            prismLightSprite.draw(batch);

        } else {
            glassLightSprite.draw(batch);

        }


        batch.end();


        //draw line or shape using shape renderer

        drawLine();


        // draw scene2d object

        stage.draw();
        // stage.act runs after stage.draw, so actor changes show on the following frame.
        stage.act(Gdx.graphics.getDeltaTime());


        //draw text through bitmap font
        batch.begin();


        // Centred across the full 960 width by giving a target width together with Align.center.
        bitmapFontBold16.draw(batch, "Refraction of Light", 0, 520, 960, Align.center, false);

        bitmapFontRegular16.draw(batch, "Angle of incidence", 790, 82);
        bitmapFontRegular16.draw(batch, "Angle of emergence", 790, 50);


        if (isLineDraw) {


            bitmapFontBlackBold16.draw(batch, "Incident ray", 170, incidentY1);
            bitmapFontBlackBold16.draw(batch, "Emergent ray", 700, emergenceY1);
        }


        batch.end();


        // The flag is cleared at once, so each request yields a single screenshot. The capture is
        // posted to run later on the render thread rather than mid-frame.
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
     * A group that moves vertically only under a touch drag and snaps to one of three preset
     * heights on release. On release it also writes the matching preset ray geometry into the
     * outer fields.
     */
    public class LightGroup extends Group {

        /**
         * Records the touch's Y in the group's own coordinates at touchDown; drag deltas are
         * measured against it.
         */
        public float lastX;
        public float lastY;

        {

            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    int w = Gdx.graphics.getWidth();
                    int h = Gdx.graphics.getHeight();

                    int h1 = 540;

                    // Rescales y by 540 over the back-buffer height. For example, with a height of
                    // 1080, y = 200 becomes 100, and the cast truncates the result to a whole
                    // number.
                    y = (int) (h1 / (float) h * y);

                    // Hides the rays and labels for the length of the drag.
                    RefractionOfLight.this.isLineDraw = false;

                    LightGroup.this.lastY = y;

                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                    Gdx.app.log("arv", "slider Y :" + LightGroup.this.getY());


                    // Snaps the released group to one of three rest positions: (-95, -80] goes to
                    // -80, (-125, -95] to -110 and [-140, -125] to -140.
                    if (LightGroup.this.getY() <= -80 && LightGroup.this.getY() > -95) {
                        // In the prism branch, x1 and y1 are not reassigned and keep the values
                        // from the last prism reset (450, 354). Only the exit point, the emergent
                        // end, the normal, the arcs and the labels change.
                        LightGroup.this.setY(-80);

                        if (sliderSprite.getX() == 443) {

                            lighSource.setRotation(12);


                            x2 = 512;
                            y2 = 350;
                            y3 = 80;

                            normalX1 = 470;
                            normalY1 = 328;
                            normalX2 = 550;
                            normalY2 = 368;

                            // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                            angleX1 = 450;
                            angleY1 = 354;
                            angleR1 = 20;
                            angleStart1 = 156;
                            angleDegrees1 = 34;

                            angleX2 = 510;
                            angleY2 = 349;
                            angleR2 = 20;
                            angleStart2 = -14;
                            angleDegrees2 = 34;


                            // assigning y value for text start point of incident and emergence
                            incidentY1 = 318;
                            emergenceY1 = 258;
                        } else {
                            lighSource.setRotation(15);


                            x1 = 450;
                            y1 = 374;
                            x2 = 560;
                            y2 = 380;
                            y3 = 460;

                            normalX1 = 520;
                            normalY1 = 380;
                            normalX2 = 600;
                            normalY2 = 380;


                            // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                            angleX1 = 450;
                            angleY1 = 374;
                            angleR1 = 30;
                            angleStart1 = 176;
                            angleDegrees1 = 16;

                            angleX2 = 560;
                            angleY2 = 380;
                            angleR2 = 30;
                            angleStart2 = -2;
                            angleDegrees2 = 16;


                            // assigning y value for text start point of incident and emergence
                            incidentY1 = 322;
                            emergenceY1 = 400;
                        }


                    } else if (LightGroup.this.getY() <= -95 && LightGroup.this.getY() > -125) {

                        // Snapping back to -110 restores the same presets that create and the two
                        // tap areas use for this height.
                        LightGroup.this.setY(-110);

                        if (sliderSprite.getX() == 443) {

                            lighSource.setRotation(15);


                            x2 = 512;
                            y2 = 354;
                            y3 = 120;

                            normalX1 = 470;
                            normalY1 = 333;
                            normalX2 = 550;
                            normalY2 = 373;


                            // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                            angleX1 = 450;
                            angleY1 = 354;
                            angleR1 = 20;
                            angleStart1 = 156;
                            angleDegrees1 = 34;

                            angleX2 = 510;
                            angleY2 = 354;
                            angleR2 = 20;
                            angleStart2 = -14;
                            angleDegrees2 = 34;


                            // assigning y value for text start point of incident and emergence
                            incidentY1 = 296;
                            emergenceY1 = 200;
                        } else {
                            lighSource.setRotation(15);


                            x1 = 450;
                            y1 = 374;
                            x2 = 560;
                            y2 = 386;
                            y3 = 500;

                            normalX1 = 520;
                            normalY1 = 386;
                            normalX2 = 600;
                            normalY2 = 386;


                            // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                            angleX1 = 450;
                            angleY1 = 374;
                            angleR1 = 30;
                            angleStart1 = 176;
                            angleDegrees1 = 16;

                            angleX2 = 560;
                            angleY2 = 386;
                            angleR2 = 30;
                            angleStart2 = -2;
                            angleDegrees2 = 16;


                            // assigning y value for text start point of incident and emergence
                            incidentY1 = 298;
                            emergenceY1 = 414;
                        }


                    } else if (LightGroup.this.getY() <= -125 && LightGroup.this.getY() >= -140) {

                        // At -140, y0 becomes 262, the lowest incident start. The glass preset
                        // tilts the source to 19 and raises the emergent end to y 530.
                        LightGroup.this.setY(-140);

                        if (sliderSprite.getX() == 443) {

                            lighSource.setRotation(15);

                            x2 = 512;
                            y2 = 358;
                            y3 = 160;

                            normalX1 = 470;
                            normalY1 = 337;
                            normalX2 = 550;
                            normalY2 = 377;

                            // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                            angleX1 = 450;
                            angleY1 = 354;
                            angleR1 = 20;
                            angleStart1 = 156;
                            angleDegrees1 = 34;

                            angleX2 = 510;
                            angleY2 = 358;
                            angleR2 = 20;
                            angleStart2 = -14;
                            angleDegrees2 = 34;


                            // assigning y value for text start point of incident and emergence
                            incidentY1 = 278;
                            emergenceY1 = 232;
                        } else {

                            lighSource.setRotation(19);

                            x1 = 450;
                            y1 = 374;
                            x2 = 560;
                            y2 = 396;
                            y3 = 530;

                            normalX1 = 520;
                            normalY1 = 396;
                            normalX2 = 600;
                            normalY2 = 396;


                            // just convenient variable for angle drawing for first slide : assigning default value it will be over ride by slider move or touch down
                            angleX1 = 450;
                            angleY1 = 374;
                            angleR1 = 30;
                            angleStart1 = 176;
                            angleDegrees1 = 16;

                            angleX2 = 560;
                            angleY2 = 396;
                            angleR2 = 30;
                            angleStart2 = -2;
                            angleDegrees2 = 16;


                            // assigning y value for text start point of incident and emergence
                            incidentY1 = 278;
                            emergenceY1 = 430;

                        }
                    }

                    // Lines are shown again even when Y matched no band, leaving the group where
                    // it was released.
                    RefractionOfLight.this.isLineDraw = true;
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    int w = Gdx.graphics.getWidth();
                    int h = Gdx.graphics.getHeight();

                    int h1 = 540;

                    // Uses the same rescaling as touchDown, so y and lastY are on one scale.
                    y = (int) (h1 / (float) h * y);

                    // Rejects a step that would take the group's Y below -140 or above -80, so a
                    // drag keeps Y within the range the snap bands cover.
                    if (LightGroup.this.getY() + (y - LightGroup.this.lastY) < -140) {
                        return;
                    }

                    if (LightGroup.this.getY() + (y - LightGroup.this.lastY) > -80) {
                        return;
                    }


                    LightGroup.this.moveBy(0, y - LightGroup.this.lastY);

                    // Algebraically this leaves lastY unchanged. Because the listener's
                    // coordinates are local to the group, moving the group by the delta brings the
                    // grab point back to the same local y, so lastY stays the reference for the
                    // next drag event.
                    LightGroup.this.lastY = y - (y - LightGroup.this.lastY);
                }
            });


        }


    }

    @Override
    public void dispose() {
        // Frees each native resource that create allocated, along with any textures loaded through
        // loadTexture.
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        atlas.dispose();
        bitmapFontRegular16.dispose();
        bitmapFontBold16.dispose();
        bitmapFontBlackBold16.dispose();
        startMusic.dispose();
        secondMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }


}
