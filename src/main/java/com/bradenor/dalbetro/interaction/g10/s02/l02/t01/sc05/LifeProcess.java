/*
 * Builds a 960 by 540 libGDX lesson screen with three tab buttons on the left. The tabs switch the
 * right-hand area between a three-question multiple-choice quiz, a tall scrolling picture strip,
 * and two sprites with captions drawn directly in render. Tab taps write btnId and toggle actor
 * visibility, while taps inside a question group record the checked option into userAnsArray,
 * whose three slots the submit listener compares against a fixed answer key. The stage is made the
 * input processor when the intro narration completes and again when the first scroll-pane tween
 * finishes, and render advances the tween manager every frame so that tween can run. Textures this
 * class creates go through trackTexture so dispose can free them along with the fonts, batch,
 * shape renderer, stage and music.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc05;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.ScrollPaneAccessor;
import app.accessors.SpriteAccessor;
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
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class LifeProcess extends ApplicationAdapter {
    
    /**
     * Used by render's glClear, though drawBg then paints a full-screen rectangle over it.
     */
    public Color bgColor;
    public BitmapFont bitmapFontBold16;
    public BitmapFont bitmapFontRegular18;
    public BitmapFont bitmapFontRegular18Black;
    public Button submitButton;
    public ScrollPane scrollPane;
    public Sprite honeySprite;
    public Sprite leafSprite;
    public ShapeRenderer shapeRenderer;
    public SpriteDrawable wrongDrawable;
    public SpriteDrawable rightDrawable;
    public SpriteDrawable updDrawable;
    public TweenManager tweenManager;
    /**
     * The three quiz rows; their option buttons are looked up by the actor names "1" to "4".
     */
    public QuestionGroup questionGroup1;
    public QuestionGroup questionGroup2;
    public QuestionGroup questionGroup3;
    public Stage stage;
    public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    /**
     * One slot per question, indexed by question id minus one; 0 means nothing checked and 1 to 4
     * name the checked option.
     */
    public Array<Integer> userAnsArray = new Array<Integer>();
    /**
     * Currently selected tab, 1 to 3; render reads it to decide whether to draw the tab-3
     * pictures.
     */
    public int btnId = 1;
    /**
     * Holds true while at least one slot of userAnsArray is still 0, despite its wording.
     */
    public boolean isAllQuesAttempt;
    /**
     * Set on the first visit to tab 2 so the scroll-pane intro tween plays once.
     */
    public boolean isScroolFirstTime;
    public Music startMusic;

    /**
     * Every texture made by loadTexture or passed to trackTexture, kept so dispose can free them.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create () {

        // A 960 by 540 view centred at (480, 270) puts the world origin at the bottom-left corner,
        // so all positions below are pixels in 0..960 by 0..540.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();
        bgColor = Color.valueOf("f5e4fd");
        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();
        // Must run before the button styles below, which read bitmapFontBold16.
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // each helper registers the given accessor and hands back the one for the next class
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, new SpriteAccessor());
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);
        // The tween engine needs an accessor registered for a class before it can animate objects
        // of that class, so these lines must run before startRadioBtnTween starts the scroll-pane
        // timeline.
        Tween.registerAccessor(ScrollPane.class, new ScrollPaneAccessor());
    
        honeySprite = new Sprite(loadTexture("t4_02c1"));
        honeySprite.setPosition(260, 264);
    
        leafSprite = new Sprite(loadTexture("t4_02c2"));
        leafSprite.setPosition(260, 44);
    
        TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
        // Solid-colour 184 by 162 textures give each tab a pressed, released and checked look;
        // they are tracked so dispose frees them.
        textButtonStyle.down = new SpriteDrawable(new Sprite(trackTexture(TextureUtil.createTexture(184, 162, Color.valueOf("6d4c41"), 1))));
        textButtonStyle.up = new SpriteDrawable(new Sprite(trackTexture(TextureUtil.createTexture(184, 162, Color.valueOf("a1887f"), 1))));
        textButtonStyle.checked = new SpriteDrawable(new Sprite(trackTexture(TextureUtil.createTexture(184, 162, Color.valueOf("ff6d00"), 1))));
        textButtonStyle.font = bitmapFontBold16;
    
    
        // The y values step by 164, so the 162-pixel-tall tabs sit at 327, 163 and -1 with 2-pixel
        // gaps, and their 184-pixel width ends at the divider line drawn in drawBg at x 184.
        TextButton textButton1 = ViewHelper.createButtonAt("pH of digestive juice", textButtonStyle, 0, 648-321);
        TextButton textButton2 = ViewHelper.createButtonAt("pH and tooth decay", textButtonStyle, 0, 484-321);
        TextButton textButton3 = ViewHelper.createButtonAt("pH and self defense in \nanimals and plants", textButtonStyle, 0, 320-321);
    
        // Ids 1 to 3 become btnId when the matching tab is released.
        addListnerOnRadioBtn(textButton1,1);
        addListnerOnRadioBtn(textButton2,2);
        addListnerOnRadioBtn(textButton3,3);
    
    
        // Grouping makes the tabs exclusive; with libGDX's default minimum of one checked button,
        // the first button added starts checked, matching btnId's starting value of 1.
        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(textButton1);
        buttonGroup.add(textButton2);
        buttonGroup.add(textButton3);
    
        // Three zeros mark all questions unanswered; addListnerQuestionGrp writes into these slots
        // with set, so they must exist beforehand.
        userAnsArray.add(0);
        userAnsArray.add(0);
        userAnsArray.add(0);
    
        // Each array is a prompt with a blank followed by four choices; the submit listener treats
        // option 4, 1 and 2 as correct for these three.
        String[] strings1 = {"Our stomach contains ________ which helps in digestion of food.","sulphuric \nacid" , "sodium \nhydroxide" ,"ammonium \nnitrate" ,"hydrochloric \nacid" };
        String[] strings2 = {"A person suffering from acidity needs an antacid which is usually a ________.","base", "common salt", "dilute acid" ,"metallic salt" };
        String[] strings3 = {"The most common antacid used to cure acidity is ________.","sodium bicarbonate\n(baking soda)", "magnesium hydroxide\n(milk of magnesia)", "aluminum \nhydroxide" ,"calcium carbonate\n(chalk)" };
        
        Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.valueOf("37474f"));
        Texture texture = loadTexture("t4_02a1");
    
        // The right and wrong images replace option-button drawables after submission; updDrawable
        // is also the unchecked option look.
        rightDrawable = new SpriteDrawable(new Sprite(loadTexture("t4_02a5")));
        wrongDrawable = new SpriteDrawable(new Sprite(loadTexture("t4_02a6")));
        updDrawable = new SpriteDrawable(new Sprite(loadTexture("t4_02a2")));
        TextButton.TextButtonStyle textButtonStyle2 = new TextButton.TextButtonStyle();
        textButtonStyle2.down = new SpriteDrawable(new Sprite(loadTexture("t4_02a3")));
        textButtonStyle2.up = updDrawable;
        textButtonStyle2.checked = new SpriteDrawable(new Sprite(loadTexture("t4_02a4")));
        textButtonStyle2.font = bitmapFontBold16;
        textButtonStyle2.fontColor = Color.valueOf("5a6668");
        textButtonStyle2.checkedFontColor = Color.WHITE;

        // All three rows are built from the same background texture, label style and option style.
        questionGroup1 = new QuestionGroup(texture, strings1, labelStyle, textButtonStyle2);
        // Rows are spaced 124 pixels apart, at y 354, 230 and 106.
        questionGroup1.setPosition(210, 648-294);
        addListnerQuestionGrp(questionGroup1, 1);

        questionGroup2 = new QuestionGroup(texture, strings2, labelStyle, textButtonStyle2);
        questionGroup2.setPosition(210, 648-418);
        addListnerQuestionGrp(questionGroup2, 2);

        questionGroup3 = new QuestionGroup(texture, strings3, labelStyle, textButtonStyle2);
        questionGroup3.setPosition(210, 648-542);
        addListnerQuestionGrp(questionGroup3, 3);

        // Up and down images for the submit button; the disabled image set next shows until all
        // three questions are answered.
        submitButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t4_02c4"))), new SpriteDrawable(new Sprite(loadTexture("t4_02c5"))));
        submitButton.getStyle().disabled = new SpriteDrawable(new Sprite(loadTexture("t4_02c3")));
        submitButton.setPosition(536, 16);
        // The custom listener below would still receive touches on a merely disabled button, so
        // touch is switched off too; addListnerQuestionGrp turns both back on.
        submitButton.setDisabled(true);
        submitButton.setTouchable(Touchable.disabled);
    
        submitButton.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            // mark the correct answer of each question and the user's answer if it is wrong
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // Question 1's correct option is 4. If the user chose it, that checked button just
                // switches to the right image; otherwise button "4" gets the right image as its
                // unchecked look with white text and the user's checked choice gets the wrong
                // image. Example: with 3 chosen, button "3" shows wrongDrawable and button "4"
                // shows rightDrawable.
                if (userAnsArray.get(0) == 4) {
                    ((TextButton) questionGroup1.findActor("4")).getStyle().checked = rightDrawable;
                } else {
                    ((TextButton) questionGroup1.findActor("4")).getStyle().up = rightDrawable;
                    ((TextButton) questionGroup1.findActor("4")).getStyle().fontColor = Color.WHITE;
                    ((TextButton) questionGroup1.findActor(userAnsArray.get(0).toString())).getStyle().checked = wrongDrawable;
                }
    
                // Question 2's correct option is 1, marked the same way.
                if (userAnsArray.get(1) == 1) {
                    ((TextButton) questionGroup2.findActor("1")).getStyle().checked = rightDrawable;
                } else {
                    ((TextButton) questionGroup2.findActor("1")).getStyle().up = rightDrawable;
                    ((TextButton) questionGroup2.findActor("1")).getStyle().fontColor = Color.WHITE;
                    ((TextButton) questionGroup2.findActor(userAnsArray.get(1).toString())).getStyle().checked = wrongDrawable;
                }

                // Question 3's correct option is 2, marked the same way.
                if (userAnsArray.get(2) == 2) {
                    ((TextButton) questionGroup3.findActor("2")).getStyle().checked = rightDrawable;
                } else {
                    ((TextButton) questionGroup3.findActor("2")).getStyle().up = rightDrawable;
                    ((TextButton) questionGroup3.findActor("2")).getStyle().fontColor = Color.WHITE;
                    ((TextButton) questionGroup3.findActor(userAnsArray.get(2).toString())).getStyle().checked = wrongDrawable;
                }

                // Locking the rows and the submit button freezes the marked answers so nothing can
                // be changed after submission.
                questionGroup1.setTouchable(Touchable.disabled);
                questionGroup2.setTouchable(Touchable.disabled);
                questionGroup3.setTouchable(Touchable.disabled);
    
                submitButton.setDisabled(true);
                submitButton.setTouchable(Touchable.disabled);
            }
        });

        // Five picture panels, each 330 pixels above the next at y 1320, 990, 660, 330 and 0, fill
        // the 1650-pixel-tall group the scroll pane moves through.
        Actor img1 = new ImgTextGroup( loadTexture("t4_02b1"), loadTexture("t4_02c7"), 40, 35);
        img1.setPosition(0, 1290+30);

        Actor img2 = new ImgTextGroup( loadTexture("t4_02b2"), loadTexture("t4_02c10"), 40, 35);
        img2.setPosition(0, 960+30);
    
        Actor img3 = new ImgTextGroup( loadTexture("t4_02c11"), loadTexture("t4_02c9"), 40, 35);
        img3.setPosition(0, 630+30);
    
        Actor img4 = new ImgTextGroup( loadTexture("t4_02b3"), loadTexture("t4_02c6"), 40, 35);
        img4.setPosition(0, 300+30);
    
        Actor img5 = new ImgTextGroup( loadTexture("t4_02b4"), loadTexture("t4_02c8"), 0, 30);
        img5.setPosition(0, 0);

        Group imageGroup = new Group();
        imageGroup.setSize(650, 1650);
        imageGroup.addActor(img1);
        imageGroup.addActor(img2);
        imageGroup.addActor(img3);
        imageGroup.addActor(img4);
        imageGroup.addActor(img5);

        // The 489-pixel-high view ends one pixel below the header strip drawn by drawBg, and it
        // starts hidden until tab 2 is chosen.
        scrollPane  = new ScrollPane(imageGroup);
        scrollPane.setSize(650, 489);
        scrollPane.setPosition(260, 0);
        scrollPane.setVisible(false);
    
        // Actors added later draw on top, so the scroll pane covers the tabs and quiz where they
        // overlap.
        stage.addActor(textButton1);
        stage.addActor(textButton2);
        stage.addActor(textButton3);
    
        stage.addActor(questionGroup1);
        stage.addActor(questionGroup2);
        stage.addActor(questionGroup3);
    
        stage.addActor(submitButton);
    
        stage.addActor(scrollPane);

        // The stage becomes the input processor when this narration finishes.
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l02_t4_02"));
        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l02_t4_02");
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });
        // On screen teardown the narration is stopped and the shared media player released.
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
     * Attaches a tab listener that stores id in btnId and shows the quiz and submit button for 1,
     * the scroll pane for 2, and hides both for 3, leaving render to draw the tab-3 content.
     */
    private void addListnerOnRadioBtn(final TextButton textButton, final int id){
        textButton.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                btnId = id;
                if (btnId == 1){
                    questionGroup1.setVisible(true);
                    questionGroup2.setVisible(true);
                    questionGroup3.setVisible(true);
                    submitButton.setVisible(true);
                }else if(btnId == 2){
                    questionGroup1.setVisible(false);
                    questionGroup2.setVisible(false);
                    questionGroup3.setVisible(false);
                    submitButton.setVisible(false);
    
                    scrollPane.setVisible(true);
                    // the first time, block input while the scroll pane is tweened
                    if(!isScroolFirstTime){
                        // Clearing the input processor means stage listeners get no taps until the
                        // tween callback restores it.
                        Gdx.input.setInputProcessor(null);
                        isScroolFirstTime = true;
                        startRadioBtnTween();
                    }
                    // Returning here skips the shared scrollPane.setVisible(false) below, which
                    // ids 1 and 3 both reach.
                    return;
                }else{
                    questionGroup1.setVisible(false);
                    questionGroup2.setVisible(false);
                    questionGroup3.setVisible(false);
                    submitButton.setVisible(false);
                }
                scrollPane.setVisible(false);
            }
            
        });
    }

    /**
     * Builds a two-step sequence on the scroll pane through ViewHelper and, when the sequence
     * completes, gives input back to the stage; tweenManager.update in render advances it each
     * frame.
     */
    private void startRadioBtnTween(){

        TweenCallback callback = new TweenCallback(){
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                Gdx.input.setInputProcessor(stage);
            }
        };

        Timeline timeline = Timeline.createSequence();
        ViewHelper.addTweenPairDelayOnly(scrollPane, 1, 2.5f, 260, 1080+220, timeline, 0.5f);
        ViewHelper.addTweenPairOnly(scrollPane, 1, 2.5f, 260, 0, timeline);
        timeline.setCallback(callback);
        timeline.start(tweenManager);
    }
    
    /**
     * Records which option of a row is checked each time a touch is released inside the row, and
     * enables submit once no slot is 0.
     */
    private void addListnerQuestionGrp(final Group grp, final int id){
        grp.addListener(new InputListener(){

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Options are tested 1 to 4 and the first checked one wins; if none is checked the
                // slot returns to 0. Example: tapping option 3 in row 2 sets userAnsArray slot 1
                // to 3.
                if (((TextButton)grp.findActor("1")).isChecked()) {
                    userAnsArray.set(id-1, 1);
                    
                } else if(((TextButton)grp.findActor("2")).isChecked()){
                    userAnsArray.set(id-1, 2);

                }else if(((TextButton)grp.findActor("3")).isChecked()){
                    userAnsArray.set(id-1, 3);
    
                }else if(((TextButton)grp.findActor("4")).isChecked()){
                    userAnsArray.set(id-1, 4);
    
                }else{
                    userAnsArray.set(id-1, 0);

                }

                // submit becomes available once no question is left unanswered
                isAllQuesAttempt = userAnsArray.contains(0, isAllQuesAttempt);

                // The second argument of Array.contains chooses identity or equals comparison;
                // autoboxed small Integers come from a shared cache, so either mode finds a stored
                // 0. Example: slots {4, 0, 2} leave the button as it is, while {4, 1, 2} enable
                // it.
                if (!isAllQuesAttempt) {
                    submitButton.setDisabled(false);
                    submitButton.setTouchable(Touchable.enabled);
                }
            }
        });
    }

    /**
     * Paints the pale background, a 50-pixel header bar from y 490 to 540, a one-pixel line at y
     * 489 under it, and a one-pixel divider at x 184 beside the tabs; blending is enabled so
     * translucent colours would mix with what is underneath.
     */
    private void drawBg(){
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("e8f5e9"));
        shapeRenderer.rect(0, 0, 960, 540);
        shapeRenderer.setColor(Color.valueOf("9060e6"));
        shapeRenderer.rect(0, 540-50, 960, 50);

        shapeRenderer.setColor(Color.valueOf("63574d"));
        shapeRenderer.rect(0, 540-51, 960, 1);
        shapeRenderer.rect(260-76, 0, 1, 490);

        shapeRenderer.end();
    }

    /**
     * Generates two 18-point regular fonts, one dark and one white, then a 16-point bold font; the
     * shared parameter is changed to 16 only after both 18-point fonts exist, so the order
     * matters.
     */
    private void loadFont(){

        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;

        bitmapFontRegular18Black = fontGen.generateFont(parameter);
        bitmapFontRegular18Black.setColor(Color.valueOf("37474f"));
        // Linear filtering smooths the glyphs when they are drawn at a scale other than 1.
        bitmapFontRegular18Black.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        bitmapFontRegular18 = fontGen.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator boldFontGen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = 16;
        bitmapFontBold16 = boldFontGen.generateFont(parameter);
        bitmapFontBold16.setColor(Color.valueOf("3e434d"));

        // The helper receives both generators after their last use here.
        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, boldFontGen, fontGen);
    }

    /**
     * Loads a PNG resource by its base name, applies linear filtering and registers it for
     * disposal.
     */
    private Texture loadTexture (String file) {

        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return trackTexture(texture);
    }

    /**
     * Returns its argument so creation and tracking fit in one expression.
     */
    private Texture trackTexture (Texture texture) {
        loadedTextures.add(texture);
        return texture;
    }

    @Override
    public void render(){

        // Advancing tweens before drawing makes the scroll pane appear at this frame's animated
        // position.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Giving the batch the camera's matrix lets the title and tab-3 content use the same 960
        // by 540 coordinates as drawBg.
        batch.setProjectionMatrix(orthoCamera.combined);

        drawBg();

        batch.begin();
    
        // y 521 places the title inside the header bar, centred across the full 960-pixel width.
        bitmapFontRegular18.draw(batch, "pH and Life Processes", 0, 540-19,
                960, Align.center, false);
    
        // Tab 3 has no stage actors of its own; its two pictures and wrapped 260-pixel-wide
        // captions at x 544 are drawn here whenever btnId is 3.
        if (btnId == 3){
            honeySprite.draw(batch);
        
            bitmapFontRegular18Black.draw(batch,
                    "When a honey bee stings, it releases \nmethanoic acid , causing pain and \nirritation. This acid can be neutralized \nby applying a base such  as baking \nsoda.",
                    544, 648-247, 260, Align.left, true);
            leafSprite.draw(batch);
            bitmapFontRegular18Black.draw(batch, "Hair on the nettle leaf contain \nmethanoic acid. When touched, \nthis acid causes a burning \nsensation." ,544, 648-477, 260, Align.left, true);
    
        }
    
        batch.end();
    
        // The stage is drawn after the batch pass so its widgets appear over the title and tab-3
        // content.
        stage.draw();// draw buttons, question groups and scroll pane
        // act runs after draw, so actor changes made here show on the next frame.
        stage.act(Gdx.graphics.getDeltaTime());
    
        // A speech request is consumed once: the flag is cleared and the screenshot is taken in a
        // posted runnable, which libGDX runs before the next frame is rendered.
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
     * Frees everything this screen created; textures go through loadedTextures, and clearing the
     * list drops the references to the disposed ones.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18Black.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
