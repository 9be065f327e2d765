/*
 * Runs an interactive defects-of-vision screen in libGDX. Three radio buttons pick myopia,
 * hypermetropia or presbyopia, and a draggable slider snaps to one of four stops. Each stop
 * rescales the eye lens sprite, moves the ray apex x0 and switches the alphas of six stacked view
 * sprites. create builds the camera, fonts, sprites, buttons, slider and side panel. Button and
 * slider listeners only change shared fields (lenseTypeId, x0, alphas, panel position), and render
 * reads those fields every frame to draw the background, sprites, light ray and stage.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc02;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.TextureUtil;
import app.accessors.SpriteAccessor;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;
import app.accessors.ActorAccessor;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PolygonRegion;
import com.badlogic.gdx.graphics.g2d.PolygonSprite;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public class DefectsOfVision extends ApplicationAdapter {
    public Stage                             stage;
    public OrthographicCamera                orthoCamera;
    public SpriteBatch                       batch;
    public TweenManager                               tweenManager;
    public Color                              bgColor;
    public Sprite                              eyeSprite,sliderBoxSprite,eyeLens,eyeView,birdShadow;
    /**
     * Six view images stacked at the same x. Only their alphas change, so the picture shown is
     * whichever combination is opaque. The reset combination, used in create, at the first slider
     * stop and on button release, has 1c, 3b and 1a at 1 and 3a, 2b and 3c at 0.
     */
    public Sprite viewSprite1a,viewSprite1c,viewSprite2b,viewSprite3a,viewSprite3b,viewSprite3c;
    public BitmapFont                          bitmapFontRegular18, bitmapFontBold16;
    public Music startMusic;

    public TextButton                        hyperButton, myopiaButton, presbyopiaButton;
    /**
     * 0 selects myopia and 1 hypermetropia. The slider treats any other value as presbyopia, and
     * the buttons set 2 for it.
     */
    public int lenseTypeId;
    /**
     * An Image that can only be dragged horizontally between x 31 and 401. On release it snaps to
     * one of four stops (31, 154, 278, 401) and applies that stop's lens scale, ray apex and view
     * alphas for the current lenseTypeId.
     */
    public class SliderActor extends Image {

        public Texture region;
        /**
         * Last touch x in 960-wide virtual units; the next drag position is compared with it to
         * get the move delta.
         */
        public float lastX;
        public float lastY;
        public SliderActor(final Texture region) {
            super(region);
            this.region = region;
            setWidth(region.getWidth());
            setHeight(region.getHeight());

            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Scales the local x to the 960-wide virtual width and truncates it to whole
                    // units; with a 1920-pixel-wide window, x 400 becomes 200.
                    float touchX = (int) (960f / Gdx.graphics.getWidth() * x);
                    float touchY = (int) ((540f) - (y * 540f / Gdx.graphics.getHeight()));

                    // Pressing the slider pushes the side panel to x 942, the same position a
                    // rightward fling gives it.
                    slideBarGroup.setPosition(942,0);

                    lastX = touchX;
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The ranges split at 94, 216 and 340; a release at x 250 falls in the third
                    // range and snaps to 278. Each stop sets eyeLens x scale, x0 and all six
                    // alphas together, so the lens, ray and view picture stay consistent.
                    if(getX()>=31f && getX() <94f ){

                        // The first stop is the unaided eye: scale 1 and x0 126 for every lens
                        // type, with the same alphas as the reset state.
                        setX(31);
                        x0 = 137f-11f;

                        viewSprite1c.setAlpha(1f);
                        viewSprite3a.setAlpha(0f);
                        viewSprite3b.setAlpha(1f);
                        viewSprite2b.setAlpha(0f);
                        viewSprite1a.setAlpha(1f);
                        viewSprite3c.setAlpha(0f);

                        eyeLens.setScale(1f, 1f);
                    }else if(getX() >=94f && getX() < 216f ){
                        // Second stop at 154. Myopia widens the lens to 1.05 and moves the ray
                        // apex right to 136. Hypermetropia (0.95) and presbyopia (0.9) narrow it
                        // and move the apex left to 116.
                        setX(94f+60f);
                        if(lenseTypeId == 0) {     // MYOPIA
                            eyeLens.setScale(1.05f, 1f);
                            x0 = 137f-1f;

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(1f);
                            viewSprite2b.setAlpha(0f);
                            viewSprite1a.setAlpha(1f);
                            viewSprite3c.setAlpha(0f);

                        }else if(lenseTypeId == 1) {     // HYPERMETROPIA
                            eyeLens.setScale(0.95f, 1f);
                            x0 = 137f-21f;

                            viewSprite1c.setAlpha(1f);
                            viewSprite3a.setAlpha(0f);
                            viewSprite3b.setAlpha(1f);
                            viewSprite2b.setAlpha(0f);
                            viewSprite1a.setAlpha(0f);
                            viewSprite3c.setAlpha(1f);

                        }else {     // PRESBYOPIA
                            eyeLens.setScale(0.9f, 1f);
                            x0 = 137f-21f;

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(0.5f);
                            viewSprite3c.setAlpha(0.8f);
                        }

                    }else if(getX() >=216f && getX() < 340f ){
                        // Third stop: myopia uses scale 1.1 with apex 146; hypermetropia uses 0.9
                        // and presbyopia 0.8, both with apex 106.
                        setX(278f);
                        if(lenseTypeId == 0) {     // MYOPIA
                            eyeLens.setScale(1.1f, 1f);
                            x0 = 137f+9f;

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(1f);
                            viewSprite3c.setAlpha(0f);

                        }else if(lenseTypeId == 1) {     // HYPERMETROPIA
                            eyeLens.setScale(0.9f, 1f);
                            x0 = 137f-31f;

                            viewSprite1c.setAlpha(1f);
                            viewSprite3a.setAlpha(0f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(0f);
                            viewSprite3c.setAlpha(1f);

                        }else {     // PRESBYOPIA
                            eyeLens.setScale(0.8f, 1f);
                            x0 = 137f-31f;

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(0f);
                            viewSprite3c.setAlpha(1f);

                        }

                    }else {
                        // Anything from 340 up snaps to the last stop, including a drop at the 401
                        // limit. Myopia uses 1.2 with apex 156; hypermetropia uses 0.8 and
                        // presbyopia 0.7, both with apex 96. All three types end with the same
                        // alphas here.
                        setX(401f);

                        if(lenseTypeId == 0) {     // MYOPIA
                            eyeLens.setScale(1.2f, 1f);
                            x0 = 137f+19f;

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(0f);
                            viewSprite3c.setAlpha(1f);

                        }else if(lenseTypeId == 1) {     // HYPERMETROPIA
                            x0 = 137f-41f;
                            eyeLens.setScale(0.8f, 1f);

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(0f);
                            viewSprite3c.setAlpha(1f);

                        }else {     // PRESBYOPIA
                            eyeLens.setScale(0.7f, 1f);
                            x0 = 137f-41f;

                            viewSprite1c.setAlpha(0f);
                            viewSprite3a.setAlpha(1f);
                            viewSprite3b.setAlpha(0f);
                            viewSprite2b.setAlpha(1f);
                            viewSprite1a.setAlpha(0f);
                            viewSprite3c.setAlpha(1f);

                        }
                    }

                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    float touchX = (int) (960f / Gdx.graphics.getWidth() * x);
                    float touchY = (int) ((540f) - (y * 540f / Gdx.graphics.getHeight()));

                    // if we try to drag out actor out of the table, don't allow it
                    if (getX() + (touchX - lastX) < 31f) {
                        return;
                    }
                    // Together with the check above, this keeps x within 31..401, the first and
                    // last snap stops. A move that would cross either bound is dropped whole
                    // rather than clamped: at x 395, a delta of 10 is ignored.
                    if (getX() + (touchX - lastX) > 401) {
                        return;
                    }
                    // apply drag translation to actor
                    moveBy((touchX - lastX), 0);
                    // reset last location of the cursor or finger
                    lastX = touchX - (touchX - lastX);

                }

            });

        }


    }

    public ShapeRenderer                     shapeRenderer;

    public SlideBarGroup slideBarGroup;
    public SliderActor sliderActor;

    public PolygonSprite poly;

    public PolygonSpriteBatch polyBatch;
    public Texture textureSolid;
    /**
     * Four x,y corners of the light-ray quad drawn by poly. At x 270 it spans y 292..313 and it
     * widens to y 256..353 at x 440. Its left edge matches the base of the triangle drawn in
     * drawLine.
     */
    public float[] verticesBeforLens  = new float[] {
            270, 292,
            270, 313,
            440, 353,
            440, 256};

    /**
     * Apex x of the ray triangle in drawLine. It starts at 126 and the slider stops move it
     * between 96 and 156.
     */
    public float x0;
    public Color rayColor;

    /**
     * Textures made through loadTexture, all disposed in dispose.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960x540 view centred at (480, 270), so world coordinates run from 0,0 at the bottom
        // left to 960,540.
        orthoCamera = new OrthographicCamera(960f, 540f);
        orthoCamera.position.set(480f, 270f, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("f5e4fd");

        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        ActorAccessor actorAccessor = new ActorAccessor();
        // Each registration call returns the accessor passed into the next one, so these calls
        // must keep this order. The label accessor is then registered with Tween for Label
        // targets.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);

        Tween.registerAccessor(Label.class, labelAccessor);

        // Label style with the size-18 regular font, handed to the side panel.
        Label.LabelStyle style2 = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

        {
            x0 = 137f-11f;
            // Half-transparent colour shared by the triangle in drawLine and the 1x1 texture that
            // fills the polygon, so both parts of the ray look alike.
            rayColor = new Color(0.25882354f, 0.64705884f, 0.9607843f, 0.5f);
            Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
            pixmap.setColor(rayColor);
            pixmap.fill();

            textureSolid = new Texture(pixmap);                 //creates a texture from the pixmap
            // The pixmap's pixels now live in textureSolid, so the pixmap can be freed at once.
            pixmap.dispose();

            PolygonRegion polyReg = new PolygonRegion(new TextureRegion(textureSolid),
                    verticesBeforLens, new short[] { 0, 1, 2, 0, 2, 3 });

            poly = new PolygonSprite(polyReg);
            poly.setOrigin(0f, 0f);
            polyBatch = new PolygonSpriteBatch();

        }

        eyeSprite = new Sprite(loadTexture("t2_1g"));
        eyeSprite.setPosition(37f,200f);

        sliderBoxSprite = new Sprite(loadTexture("t2_1e"));
        sliderBoxSprite.setPosition(0,0);

        birdShadow = new Sprite(loadTexture("2_1_1a03a"));
        birdShadow.setPosition(515f-40f,0f);

        eyeLens = new Sprite(loadTexture("t2_1g01"));
        eyeLens.setPosition(170f+80f,263f);

        eyeView = new Sprite(loadTexture("t2_1h"));
        eyeView.setPosition(400f+10f,250f);

        // This texture and the one for viewSprite3a skip loadTexture. They keep the default
        // filter, are not in loadedTextures and are disposed one by one in dispose.
        viewSprite1c = new Sprite(new Texture(ResourceUtil.getImageFileHandle("1c")));
        viewSprite1c.setX(480+0);


        viewSprite3a = new Sprite(new Texture(ResourceUtil.getImageFileHandle("03a")));
        viewSprite3a.setX(480+0);

        viewSprite3b = new Sprite(loadTexture("03b"));
        viewSprite3b.setX(480+0);

        viewSprite2b = new Sprite(loadTexture("02b"));
        viewSprite2b.setX(480+0);

        viewSprite1a = new Sprite(loadTexture("01a"));
        viewSprite1a.setX(480+0);

        viewSprite3c = new Sprite(loadTexture("03c"));
        viewSprite3c.setX(480+0);

        // Starts in the reset alpha combination, matching the slider's first stop.
        viewSprite1c.setAlpha(1f);
        viewSprite3a.setAlpha(0f);
        viewSprite3b.setAlpha(1f);
        viewSprite2b.setAlpha(0f);
        viewSprite1a.setAlpha(1f);
        viewSprite3c.setAlpha(0f);




        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        // Three solid 160x37 textures give the pressed, released and checked looks. The
        // checkedSprite variable is reused, so down and checked hold different textures.
        Drawable checkedSprite = new SpriteDrawable(new Sprite(TextureUtil.createTexture(160, 37, Color.valueOf(("5e9b9d")), 1f)));
        style.down = checkedSprite;

        Drawable upSprite = new SpriteDrawable(new Sprite(TextureUtil.createTexture(160, 37, Color.valueOf("006064"), 1f)));
        style.up = upSprite;

        checkedSprite = new SpriteDrawable(new Sprite(TextureUtil.createTexture(160, 37, Color.valueOf("1abc9c"), 1f)));
        style.checked = checkedSprite;

        style.font = bitmapFontBold16;
        style.fontColor = Color.WHITE;


        myopiaButton = new TextButton("Myopia", style);

        hyperButton = ViewHelper.setPositionAndCreateButton(myopiaButton, 0,99f, "Hypermetropia", style);

        presbyopiaButton = ViewHelper.setPositionAndCreateButton(hyperButton, 160, 99f,"Presbyopia", style);
        // Presbyopia ends at x 320, two 160-wide button widths from the left edge, at the same y
        // 99.
        presbyopiaButton.setPosition(320f,99f);


        // The ButtonGroup lets only one of the three be checked at a time, so the buttons act as
        // radio buttons.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(myopiaButton);
        buttonGroup.add(hyperButton);
        buttonGroup.add(presbyopiaButton);


        // Each listener decides the lens type from its button's text, so the order of these calls
        // does not matter.
        addListnerOnRadioBtn(presbyopiaButton);
        addListnerOnRadioBtn(myopiaButton);
        addListnerOnRadioBtn(hyperButton);

        // The slider starts at the first stop, matching the initial x0 and alphas.
        sliderActor = new SliderActor(loadTexture("2_1_1a16"));
        sliderActor.setPosition(31f,36f);

        // Myopia is the starting type, matching the panel text passed below.
        lenseTypeId = 0;
        slideBarGroup = new SlideBarGroup(style2,
                "Myopia is also known as \nnear- sightedness","Nearby objects are seen \nclearly, while distant \nobjects are not",
                "The far point is nearer \nthan infinity", "An image of a distant \nobject is formed in front \nof the retina","The defect is caused due \nto excessive curvature \nof the lens, high focusing \npower of the cornea and \nlens or elongation of the \neye ball");

        // A capture listener sees pan and fling on the panel before its children do.
        applyActorGestureListener(slideBarGroup);

        // sound stuff
        {

            // Here the stage is made the input processor in the completion callback, so the
            // stage's buttons, slider and panel get input once this music finishes.
            startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l11_2_1"));
            ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l11_2_1");
            startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
                @Override
                public void onCompletion(Music music) {
                    Gdx.input.setInputProcessor(stage);
                }
            });
        }


        // Actors added later draw on top and are hit first, so slideBarGroup lies above the
        // buttons and the slider.
        stage.addActor(hyperButton);
        stage.addActor(myopiaButton);
        stage.addActor(presbyopiaButton);
        stage.addActor(sliderActor);
        stage.addActor(slideBarGroup);

        // When the screen is torn down, the music stops and ResourceUtil releases its media
        // player.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Gives a button a listener that acts on release. It resets the slider to its first stop with
     * the unaided-eye apex and alphas and moves the panel to x 726. It then sets lenseTypeId,
     * resets the lens scale and rewrites the five panel labels according to the button text.
     */
    private void addListnerOnRadioBtn(final TextButton textButton) {
        textButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, so this listener also receives touchUp.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                x0 = 137f-11f;
                sliderActor.setPosition(31f,36f);

                viewSprite1c.setAlpha(1f);
                viewSprite3a.setAlpha(0f);
                viewSprite3b.setAlpha(1f);
                viewSprite2b.setAlpha(0f);
                viewSprite1a.setAlpha(1f);
                viewSprite3c.setAlpha(0f);

                slideBarGroup.setPosition(726f,0f);
                // The text decides the type: any text other than the two checked here falls
                // through to lenseTypeId 0.
                if(textButton.getText().toString().equals("Hypermetropia")){
                    lenseTypeId =1;
                    eyeLens.setScale(1f,1f);

                    ((Label)slideBarGroup.findActor("label1")).setText("Hypermetropia is also \nknown as far- \nsightedness");

                    ((Label)slideBarGroup.findActor("label2")).setText("Distant objects are \nseen clearly, while \nnearby objects are not");
                    ((Label)slideBarGroup.findActor("label3")).setText("The near point is more \nthan 25cm");
                    ((Label)slideBarGroup.findActor("label4")).setText("An image of nearby \nobjects is formed behind \nthe retina");
                    ((Label)slideBarGroup.findActor("label4")).setY(46f+8f+50f+66f);
                    ((Label)slideBarGroup.findActor("label5")).setText("The defect is caused \ndue to large focal length \nof the lens, low focusing \npower of the cornea and \nlens or a very small eye \nball");

                }else if(textButton.getText().toString().equals("Presbyopia")){
                    // This branch sets no y for label4. In the other two branches label4's y is
                    // set to 46+8+50+66 = 170, so here label4 keeps whatever y it last had.
                    lenseTypeId = 2;
                    eyeLens.setScale(1f,1f);

                    ((Label)slideBarGroup.findActor("label1")).setText("Presbyopia is a \ncondition related to \nage");

                    ((Label)slideBarGroup.findActor("label2")).setText("Nearby objects are \nnot seen clearly");
                    ((Label)slideBarGroup.findActor("label3")).setText("Sometimes distant \nobjects may also be \nnot seen properly");
                    ((Label)slideBarGroup.findActor("label4")).setText("The image of a nearby \nobject is formed behind \nthe retina");
                    ((Label)slideBarGroup.findActor("label5")).setText("Presbyopia is caused \ndue to weakening of \nciliary muscles which \nleads to flattening of the \nlens as a result of age");

                }else {
                    lenseTypeId = 0;
                    eyeLens.setScale(1f,1f);



                    ((Label)slideBarGroup.findActor("label1")).setText("Myopia is also known as \nnear- sightedness");

                    ((Label)slideBarGroup.findActor("label2")).setText("Nearby objects are seen \nclearly, while distant \nobjects are not");
                    ((Label)slideBarGroup.findActor("label3")).setText("The far point is nearer \nthan infinity");
                    ((Label)slideBarGroup.findActor("label4")).setText("An image of a distant \nobject is formed in front \nof the retina");
                    ((Label)slideBarGroup.findActor("label4")).setY(46f+8f+50f+66f);
                    ((Label)slideBarGroup.findActor("label5")).setText("The defect is caused due \nto excessive curvature \nof the lens, high focusing \npower of the cornea and \nlens or elongation of the \neye ball");
                }
            }

        });
    }

    /**
     * Lets the panel slide horizontally by pan, or snap by fling, between x 726 and 942. The other
     * gesture callbacks do nothing.
     */
    private void applyActorGestureListener(final Group actor) {

        actor.addCaptureListener(new ActorGestureListener() {

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
            }

            @Override
            public void tap(InputEvent event, float x, float y, int count, int button) {
            }

            @Override
            public boolean longPress(Actor actor, float x, float y) {

                return false;
            }

            @Override
            public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
                // Keeps the panel's x strictly inside 726..942. The new x is the current x plus
                // the drag delta: at x 800 a drag of 50 moves it to 850.
                if(actor.getX() == 726 && deltaX < 0) return;
                // A move landing exactly on 726 or 942 is also refused, so panning alone never
                // reaches either end; only fling sets those exact values.
                if(actor.getX()+deltaX  <= 726) return;

                if(actor.getX()+deltaX  >= 942) return;
                actor.setX(actor.getX()+deltaX);

            }

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // A fast rightward fling (over 50) sends the panel to 942 (726 + 192 + 24). Any
                // leftward fling faster than 10 returns it to 726, and slower flings leave it
                // where pan put it.
                if(velocityX>50f) {
                    actor.setX(726f+192f+24f);
                }else if(velocityX<-10f) {
                    actor.setX(726f);
                }else {
                    return;
                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

            }

            @Override
            public void pinch(InputEvent event, Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
            }
        });
    }

    /**
     * Fills the whole 960x540 view with one colour and adds two 1-unit lines at y 488 and 489,
     * just under the header band drawn in drawLine. Blending is turned on so colours with alpha
     * mix with what lies below.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        {
            shapeRenderer.setColor(Color.valueOf("d7ccc8"));
            shapeRenderer.rect(0f,0f,960f,540f);

            shapeRenderer.setColor(Color.valueOf("C6BCB8"));
            shapeRenderer.rect(0f,489f,960f,1f);
            shapeRenderer.setColor(Color.valueOf("CFC4C0"));
            shapeRenderer.rect(0f,488f,960f,1f);
        }
        shapeRenderer.end();
    }

    /**
     * Draws the red header band over y 490..540, then the light ray in two parts: a triangle from
     * (x0, 302.5) to the edge at x 270, then the quad poly beyond it. 302.5 is the midpoint of 292
     * and 313, so the apex sits on the ray's axis. With myopia at the last stop, for example, the
     * apex is at x 156.
     */
    private void drawLine() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        {
            shapeRenderer.setColor(Color.valueOf("ef5350"));
            shapeRenderer.rect(0f,490f,960f,50f);

            shapeRenderer.setColor(rayColor);
            shapeRenderer.triangle(x0, 302.5f,
                    270,292, 270, 313);
        }
        shapeRenderer.end();


        {
            // The polygon batch is separate from batch, so it gets its own projection set to the
            // same camera.
            polyBatch.begin();
            polyBatch.setProjectionMatrix(orthoCamera.combined);
            poly.draw(polyBatch);
            polyBatch.end();
        }
    }

    /**
     * One parameter object is reused: size 18 for the regular font, then 16 for the bold one, so
     * each generateFont call must follow its own size assignment.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = (int) 18f;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.valueOf("37474f"));
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator generatorBold16 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = (int) 16f;
        bitmapFontBold16 = generatorBold16.generateFont(parameter);
        bitmapFontBold16.setColor(Color.WHITE);

        // Both generators go to ViewHelper along with the bold font texture; the regular font's
        // filter is already set above.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, generatorBold16, generator);
    }

    /**
     * Loads a PNG with linear filtering and records it so that dispose frees it.
     */
    private Texture loadTexture(final String fileName) {
        Texture tex = new Texture(ResourceUtil.getPngFileHandle(fileName));
        tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        loadedTextures.add(tex);
        return tex;
    }


    /**
     * Builds a parallel timeline of two tweens, for the myopia and hypermetropia buttons, with
     * delays 0.1 and 0.2. It starts the timeline on tweenManager, which render advances every
     * frame. Their second values, 399 and 362, differ by 37, the button height.
     */
    private void startRadioBtnTween() {

        float delay = 0.1f;

        Timeline cb3 = Timeline.createParallel();

        ViewHelper.addTweenPairOnly(myopiaButton,1,delay,170f,362f+37f,cb3);
        ViewHelper.addTweenPairOnly(hyperButton,1,0.2f,170f,362f,cb3);

        cb3.start(tweenManager);                  // start tween


    }

    @Override
    public void render() {
        float dt = Gdx.graphics.getDeltaTime();
        // Advancing tweens before any drawing means tweened values are current in this frame.
        tweenManager.update(dt);

        // rendering stuff
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(orthoCamera.combined);

        // The draw order sets the layering: background shapes, then sprites, then the header band
        // and ray from drawLine, then the title, then stage actors on top. The batch is ended
        // before drawLine because ShapeRenderer and PolygonSpriteBatch run their own begin and
        // end.
        drawBg();
        batch.begin();
        birdShadow.draw(batch);
        sliderBoxSprite.draw(batch);
        eyeSprite.draw(batch);
        eyeLens.draw(batch);
        eyeView.draw(batch);

        viewSprite1c.draw(batch);
        viewSprite3a.draw(batch);
        viewSprite3b.draw(batch);
        viewSprite2b.draw(batch);
        viewSprite1a.draw(batch);
        viewSprite3c.draw(batch);
        batch.end();
        drawLine();
        batch.begin();
        // Title centred across the full 960 width at y 520, inside the header band; align 1 is
        // centre in libGDX.
        bitmapFontBold16.draw(batch, "Defects of Vision", 0, 520f, 960f, 1, false);
        batch.end();

        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // One-shot flag, cleared first so only one capture is queued. postRunnable runs the
        // capture on the render thread after this frame and stores the bitmap in
        // ResourceUtil.cachedBitmap.
        if(ResourceUtil.speechEnabled == true){
            ResourceUtil.speechEnabled = false;

            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    @Override
    public void dispose() {
        // Frees the stage, batches, shape renderer, fonts, music and every texture created in
        // create.
        stage.dispose();
        batch.dispose();
        polyBatch.dispose();
        textureSolid.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        // The TextureUtil button textures are not tracked in loadedTextures. They are reached
        // through myopiaButton's style, the same style object passed for all three buttons.
        TextButton.TextButtonStyle buttonStyle = myopiaButton.getStyle();
        ((SpriteDrawable) buttonStyle.up).getSprite().getTexture().dispose();
        ((SpriteDrawable) buttonStyle.down).getSprite().getTexture().dispose();
        ((SpriteDrawable) buttonStyle.checked).getSprite().getTexture().dispose();
        // These two view textures were made outside loadTexture, so they are freed here by hand.
        viewSprite1c.getTexture().dispose();
        viewSprite3a.getTexture().dispose();
    }



}
