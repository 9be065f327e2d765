/*
 * Runs a single-screen libGDX lesson: six category buttons down the right edge each reveal a set
 * of topic buttons, and each topic button plays a tween-engine animation that uncovers prebuilt
 * content for the chosen category. create() builds every actor up front in a hidden state (alpha 0
 * or Y scale 0), adds them all to one Stage and wires the listeners; no actors are created after
 * that. The shared int rootBtnSelectedValue records the chosen category, and howItAct,
 * diseaseCaused and partOfBody branch on it to pick which actors to animate. Every listener kills
 * all running tweens and calls resetAll before starting new ones, so each reveal starts from the
 * layout values that resetAll restores. render advances the TweenManager, then draws background
 * sprites, shapes, the stage and overlay text in a fixed layering order.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc03;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Holds every actor and sprite as a public field so the anonymous listeners built inside create()
 * and the private animation methods can all reach them; fields are grouped per category under the
 * cont 1 to cont 6 markers.
 */
public class MeansOfSpread extends ApplicationAdapter {

    /**
     * The camera is 960x540 and centred at (480, 270), so world coordinates run from 0 to 960 and
     * 0 to 540; every position in this class uses that space, and both the batch and the shape
     * renderer take its combined matrix each frame.
     */
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    /**
     * One TweenManager drives every animation; render advances it by the frame delta, and each
     * listener calls killAll on it before starting a new reveal, so a half-finished tween stops
     * where it is until resetAll snaps the actor back.
     */
    public TweenManager tweenManager;
    /**
     * The regular fonts come from one TTF file and the bold ones from another, both built in
     * loadFont; the 18 and 22 regular fonts carry the colour that the label styles in create read
     * back with getColor().
     */
    public BitmapFont bitmapFont16Bold, bitmapFont18Bold, bitmapFontRegular16, bitmapFontRegular18, bitmapFontRegular22;
    public Stage stage;
    /**
     * Clear colour for every frame; the same hex value is reused for rightBarImage so that strip
     * matches the cleared background.
     */
    public Color bgColor;
    /**
     * Created by a helper from the stage viewport and the shared camera; render resets its
     * projection to the camera each frame before drawing sprites and text.
     */
    public SpriteBatch batch;

    // cont 1
    public ImageTextBottomGroup partOfBody11, partOfBody12, partOfBody13;
    /**
     * Category 1 actors: a heading label and bullet rows for the disease list, image-text rows and
     * arrow images for the spread chain, and three body-part panels that all start at the same
     * spot.
     */
    public Label disesCaused11;
    public ImageTextGroup disesCaused12, disesCaused13, disesCaused14, disesCaused15;
    public Image howItAct12, howItAct14;
    public ImageTextGroup howItAct11, howItAct13, howItAct15;

    // cont 2
    public Label disesCaused21;
    public ImageTextGroup disesCaused22, disesCaused23, disesCaused24;
    public ImageTextGroup howItAct21, howItAct23, howItAct25, howItAct27;
    /**
     * Category 2 shows its body-part content as a plain Label plus a separate Image rather than as
     * image-text panels.
     */
    public Label partOfBody21;
    public Image partOfBody22, howItAct22, howItAct24, howItAct26;

    // cont 3
    public Label disesCaused31;
    public ImageTextGroup disesCaused32, disesCaused33, disesCaused34, disesCaused35,
            disesCaused36, disesCaused37;
    public Image partOfBody32;
    public Label partOfBody31;
    /**
     * Ten sprites shared by both MeansList views, which receive the index ranges 0 to 5 and 5 to
     * 10; stringArray is filled in the same order, so an entry added to one array must be matched
     * in the other at the same index.
     */
    public Array<Sprite> spriteArray = new Array<Sprite>();
    public Array<String> stringArray = new Array<String>();
    /**
     * The two category 3 list views, placed side by side at x 170 and x 512; the scroll pane
     * inside each is looked up by name and kept in scrolPane1 and scrolPane2 for the preview
     * tween.
     */
    public MeansList howItAct31, howItAct32;
    public ScrollPane scrolPane1, scrolPane2;
    /**
     * True while the category 3 lists are showing; render then draws the top strip, the two
     * captions and barSprite, and resetAll sets it back to false.
     */
    public boolean isShowListObject;

    // cont 4
    public Label disesCaused41;
    public ImageTextGroup disesCaused42, disesCaused43, disesCaused44;
    public Image howItAct42, howItAct44;
    public ImageTextBottomGroup partOfBody41, partOfBody42;
    public ImageTextGroup howItAct41, howItAct43, howItAct45;

    // cont 5
    public Label disesCaused51;
    public ImageTextGroup disesCaused52, disesCaused53, disesCaused54, disesCaused55;
    public ImageTextGroup howItAct51, howItAct53, howItAct55, howItAct57, howItAct59;
    public Image howItAct52, howItAct54, howItAct56, howItAct58;
    public ImageTextBottomGroup partOfBody51, partOfBody52;

    // cont 6
    public Label howItAct61;
    public ImageTextGroup howItAct62, howItAct63, howItAct64, howItAct65;
    public ImageTextBottomGroup partOfBody61;

    /**
     * Sprites drawn straight with the batch in render rather than through the stage: bgSprite
     * until the first topic press, barSprite while the lists show, and the six category icons on
     * every frame.
     */
    public Sprite bgSprite, arrowSprite, barSprite, directIndirectContSprite, airSprite, foodWaterSprite,
            animalSprite, mosquitoSprite, otherContSprite;
    /**
     * Read by howItAct, diseaseCaused and partOfBody; any value outside 1 to 6 makes all three
     * return without animating anything.
     */
    public int rootBtnSelectedValue = 0; // 0 -> none selected, 1..6 -> left category button in top-down order

    /**
     * isTouched is set by every topic button and stops render drawing bgSprite; no shown code sets
     * it back. isFirstTime records that the category 3 scroll preview has already played.
     */
    public boolean isTouched, isFirstTime;

    /**
     * Intro track; the stage only becomes the input processor in its completion listener, so until
     * the track finishes no button on the screen responds.
     */
    public Music startMusic;

    /**
     * Kept as a field so dispose can free it; every createSprite call in create reads from this
     * one atlas.
     */
    private TextureAtlas atlas;
    /**
     * Textures this class loads from files, disposed together in dispose.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    /**
     * Builds the whole screen in one pass: camera, renderers and fonts first, because the button
     * and label styles below take the font objects, then sprites, hidden content actors,
     * listeners, music and the header, all before the first render call.
     */
    @Override
    public void create() {
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0);
        orthoCamera.update();
        shapeRenderer = new ShapeRenderer();
        tweenManager = new TweenManager();

        // font generator
        loadFont();
        // The stage is created after the fonts; the helper receives its viewport and the shared
        // camera and returns the batch that render draws with.
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        bgColor = Color.valueOf("FFF2E1");

        // tw accs
        Tween.registerAccessor(Sprite.class, new SpriteAccessor());
        // Accessor registration is global in the tween engine, which uses the accessor registered
        // for the target's own class or else its nearest registered superclass; Image tweens
        // therefore go through the Actor accessor and TextButton tweens through the Group
        // accessor, and the numeric tween types used later are whatever each accessor defines.
        Tween.registerAccessor(Label.class, new LabelAccessor());
        Tween.registerAccessor(Group.class, new GroupAccessor());
        Tween.registerAccessor(Actor.class, new ActorAccessor());
        // Required by startScrolTween, which tweens the two ScrollPane objects directly.
        Tween.registerAccessor(ScrollPane.class, new ScrollPaneAccessors());

        // root cont
        bgSprite = new Sprite(loadTexture("t1_03_01_01_50"));
        bgSprite.setPosition(2, 2);
        arrowSprite = new Sprite(loadTexture("t3_02_21"));

        // atlas tp
        atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l13_meansofspread"));
        // barSprite sits at x 340, the same x as the 2-wide divider that drawBar paints between
        // the two list captions.
        barSprite = atlas.createSprite("t1_03_01_01", 49);
        barSprite.setPosition(340, 0);

        // A 40x540 strip at x 830 in the background colour, added to the stage after the topic
        // buttons: while those sit at x 710 they are 150 wide and reach x 860, so the part beyond
        // 830 lies beneath this strip.
        Image rightBarImage = new Image(createPixmap(40, 540, Color.valueOf("FFF2E1"), 1));
        rightBarImage.setPosition(830, 0);

        // The six category icons are drawn by render on top of the category buttons, one per
        // button row; their positions are fixed here and they are not stage actors, so they take
        // no touches.
        directIndirectContSprite = atlas.createSprite("t1_03_01_01", 11);
        directIndirectContSprite.setPosition(854, 482);

        airSprite = atlas.createSprite("t1_03_01_01", 8);
        airSprite.setPosition(880, 380);

        foodWaterSprite = atlas.createSprite("t1_03_01_01", 7);
        foodWaterSprite.setPosition(870, 298);

        animalSprite = atlas.createSprite("t1_03_01_01", 10);
        animalSprite.setPosition(876, 210);

        mosquitoSprite = atlas.createSprite("t1_03_01_01", 9);
        mosquitoSprite.setPosition(862, 126);

        otherContSprite = atlas.createSprite("t1_03_01_01", 12);
        otherContSprite.setPosition(878, 22);

        // array
        // array 1
        spriteArray.add(atlas.createSprite("t1_03_01_01", 13));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 14));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 15));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 18));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 19));

        // array 2
        spriteArray.add(atlas.createSprite("t1_03_01_01", 20));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 21));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 23));
        spriteArray.add(atlas.createSprite("t1_03_01_01", 22));
        // Index 19 is requested a second time; createSprite returns a new Sprite on each call, so
        // the last entry of each half is a separate Sprite object.
        spriteArray.add(atlas.createSprite("t1_03_01_01", 19));

        // Ten captions in the same order as spriteArray, entries 0 to 4 going with the first range
        // and 5 to 9 with the second; the embedded newline characters set where each caption
        // breaks.
        stringArray.add("Infected waste");
        stringArray.add("Soil");
        stringArray.add("Surface water");
        stringArray.add("Source of \ndrinking water");
        stringArray.add("Healthy person");
        stringArray.add("Flies sit on \ninfected waste");
        stringArray.add("Germs stick to \nflies' bodies");
        stringArray.add("Flies sit on food \nwe eat");
        stringArray.add("Germs are \ntransferred to the \nfood");
        stringArray.add("Healthy person is \naffected");

        /*
         * // ----------- cont 1 -----------
         */
        // left btn
        TextureRegionDrawable textureRegionDrawable;
        // The left-button style uses one drawable for up and two same-colour drawables for down
        // and checked; each createPixmap call makes its own Texture, so the two identical ones are
        // separate textures.
        textureRegionDrawable = new TextureRegionDrawable(((createPixmap(130, 85, Color.valueOf("2e7d32"), 1))));

        TextureRegionDrawable textureRegionDrawable2;
        textureRegionDrawable2 = new TextureRegionDrawable(((createPixmap(130, 85, Color.valueOf("2f3c43"), 1))));

        TextureRegionDrawable textureRegionDrawable3;
        textureRegionDrawable3 = new TextureRegionDrawable(((createPixmap(130, 85, Color.valueOf("2f3c43"), 1))));

        // TextButtonStyle takes up, down and checked drawables plus a font, so a pressed or
        // checked category button shows the second colour while the others show the first.
        TextButton.TextButtonStyle btnStyleLeft = new TextButton.TextButtonStyle(textureRegionDrawable,
                textureRegionDrawable2,
                textureRegionDrawable3, bitmapFont16Bold);

        // btnDire is the first of six category buttons; each following helper call receives the
        // previous button and a y 86 below the last one (430, 344, 258, 172, 86).
        final TextButton btnDire = new TextButton("", btnStyleLeft);
        btnDire.setSize(130, 110);

        final TextButton btnL1 = ViewHelper.setPositionAndCreateButton(btnDire, 830, 430, "", btnStyleLeft);
        final TextButton btnL2 = ViewHelper.setPositionAndCreateButton(btnL1, 830, 344, "", btnStyleLeft);
        final TextButton btnL3 = ViewHelper.setPositionAndCreateButton(btnL2, 830, 258, "", btnStyleLeft);
        final TextButton btnL4 = ViewHelper.setPositionAndCreateButton(btnL3, 830, 172, "", btnStyleLeft);
        final TextButton btnL5 = ViewHelper.setPositionAndCreateButton(btnL4, 830, 86, "", btnStyleLeft);
        // Set to (830, 0) after the helper call, so this button's final place does not depend on
        // what the helper did with the 86 passed to it.
        btnL5.setPosition(830, 0);

        // Grouping the six category buttons makes pressing one uncheck the others; uncheckAll
        // starts the screen with none checked, which matches rootBtnSelectedValue 0.
        final ButtonGroup btnGrpLeft = new ButtonGroup<TextButton>();
        btnGrpLeft.add(btnDire);
        btnGrpLeft.add(btnL1);
        btnGrpLeft.add(btnL2);
        btnGrpLeft.add(btnL3);
        btnGrpLeft.add(btnL4);
        btnGrpLeft.add(btnL5);
        btnGrpLeft.uncheckAll();

        // right btn
        TextureRegionDrawable textbtnRegDwbl4;
        // The topic buttons share one style built from 150x179 drawables; btnR2 is later stretched
        // to 180 high and the category 6 pair to 270 and 269 with setSize.
        textbtnRegDwbl4 = new TextureRegionDrawable(((createPixmap(150, 179, Color.valueOf("37474f"), 1))));

        TextureRegionDrawable textbtnRegDwbl5;
        textbtnRegDwbl5 = new TextureRegionDrawable(((createPixmap(150, 179, Color.valueOf("e53935"), 1))));

        TextureRegionDrawable textbtnRegDwbl6;
        textbtnRegDwbl6 = new TextureRegionDrawable(((createPixmap(150, 179, Color.valueOf("e53935"), 1))));

        TextButton.TextButtonStyle btnTxtStyle6 = new TextButton.TextButtonStyle(textbtnRegDwbl4,
                textbtnRegDwbl5,
                textbtnRegDwbl6, bitmapFont16Bold);

        final TextButton btnR1 = ViewHelper.createButtonAt("How it acts \nin spreading\ndisease", btnTxtStyle6,
                710, 361);
        // Each topic button starts transparent and invisible; startBtnTween raises its alpha, and
        // resetButton puts alpha back to 0 and x back to 710 on every category change.
        btnR1.getColor().a = 0;

        final TextButton btnR2 = ViewHelper.createButtonAt("Diseases \ncaused", btnTxtStyle6, 710,
                180);
        // With this height the three rows cover the column: btnR3 spans 0 to 179, btnR2 180 to 360
        // and btnR1 361 to 540.
        btnR2.setSize(150, 180);
        btnR2.getColor().a = 0;

        final TextButton btnR3 = ViewHelper.createButtonAt("Parts of body \naffected", btnTxtStyle6,
                710, 0);
        btnR3.getColor().a = 0;

        // Groups the three topic buttons so only the last pressed one stays checked; the category
        // 1 to 5 handlers clear it on every category change.
        final ButtonGroup btnGrpRight = new ButtonGroup<TextButton>();
        btnGrpRight.add(btnR1);
        btnGrpRight.add(btnR2);
        btnGrpRight.add(btnR3);
        btnGrpRight.uncheckAll();

        btnR1.setVisible(false);
        btnR2.setVisible(false);
        btnR3.setVisible(false);

        // right btn for "other contact"
        final TextButton btnOther = new TextButton("How it acts \nin spreading\ndisease", btnTxtStyle6);
        // Category 6 gets its own pair instead of the three-button set: from y 270 this 270-high
        // button reaches 540, and btnR32 below it spans 0 to 269.
        btnOther.setPosition(710, 270);
        btnOther.setSize(150, 270);
        btnOther.getColor().a = 0;

        final TextButton btnR32 = ViewHelper.createButtonAt("Parts of body \naffected", btnTxtStyle6,
                710, 0);
        btnR32.setSize(150, 269);
        btnR32.getColor().a = 0;

        // A separate group for the category 6 pair, so their checked state is kept apart from the
        // three-button set; only the category 6 handler clears it.
        final ButtonGroup btnGrpRight2 = new ButtonGroup<TextButton>();
        btnGrpRight2.add(btnOther);
        btnGrpRight2.add(btnR32);
        btnGrpRight2.uncheckAll();

        btnOther.setVisible(false);
        btnR32.setVisible(false);

        // label16Style uses fixed white, while the 18 and 22 styles take the colour given to those
        // fonts in loadFont.
        Label.LabelStyle label16Style = new Label.LabelStyle(bitmapFontRegular16, Color.WHITE);
        Label.LabelStyle label18Style = new Label.LabelStyle(bitmapFontRegular18,
                bitmapFontRegular18.getColor());
        Label.LabelStyle label22Style = new Label.LabelStyle(bitmapFontRegular22,
                bitmapFontRegular22.getColor());

        // --------------- how it act cont 1 ----------------------

        Sprite directIndDot = new Sprite(TextureUtil.createTexture(6, 6, Color.valueOf("ee6f0b"), 1));
        // The 6x6 directIndDot sprite created just above is passed to every bullet row of every
        // category, so all disease bullets receive the same Sprite object.
        Sprite directIndImg1 = atlas.createSprite("t1_03_01_01", 39);
        String str1 = "A healthy person touches or kisses an infected person";
        // Every chain row uses the same layout arguments (10, 60, 553, 100, 1), and the rows of
        // one chain stack 101 units apart: 320, 219 and 118 here.
        howItAct11 = new ImageTextGroup(directIndImg1, str1, label16Style, 10, 60, 553, 100, 1);
        howItAct11.setPosition(63, 320);
        // Rows start with Y scale 0; howItAct tweens them with type 3 toward (1, 1) one after
        // another, and resetAll sets the scale back to 0.
        howItAct11.setScaleY(0);

        // image arrow
        howItAct12 = new Image(arrowSprite);
        howItAct12.setPosition(378, 310);
        // The origin (10, 16) is the point that a Y-scale change on this image is applied about,
        // instead of the bottom-left corner.
        howItAct12.setOrigin(10, 16);
        howItAct12.setScaleY(0);

        Sprite dirIndImg2 = atlas.createSprite("t1_03_01_01", 40);
        String str2 = "Germs get transferred to healthy person";
        howItAct13 = new ImageTextGroup(dirIndImg2, str2, label16Style, 10, 60, 553, 100, 1);
        howItAct13.setPosition(63, 219);
        howItAct13.setScaleY(0);

        // image arrow
        howItAct14 = new Image(arrowSprite);
        howItAct14.setPosition(378, 208);
        howItAct14.setOrigin(10, 16);
        howItAct14.setScaleY(0);

        Sprite dirIndImg3 = atlas.createSprite("t1_03_01_01", 19);
        String str3 = "Healthy person gets affected";
        howItAct15 = new ImageTextGroup(dirIndImg3, str3, label16Style, 10, 60, 553, 100, 1);
        howItAct15.setPosition(63, 118);
        howItAct15.setScaleY(0);

        // ---------------- dis cuased cont 1 ------------------------------

        disesCaused11 = new Label("Diseases caused due to infection through direct \nor indirect contact are:",
                label22Style);
        // Headings start at y 390, 20 units above the y 370 that diseaseCaused's type-1 tween
        // targets; resetAll returns them to 390 so the move replays on every press.
        disesCaused11.setPosition(82, 390);
        disesCaused11.getColor().a = 0;

        String str4 = "Plague";
        // Bullet rows use (0, 20, 400, 30, 0) and are spaced 36 apart from y 342 downwards;
        // diseaseCaused targets each one 10 lower, for example 342 to 332.
        disesCaused12 = new ImageTextGroup(directIndDot, str4, label18Style, 0, 20, 400, 30, 0);
        disesCaused12.setPosition(84, 342);
        disesCaused12.getColor().a = 0;

        String str5 = "SARS";
        disesCaused13 = new ImageTextGroup(directIndDot, str5, label18Style, 0, 20, 400, 30, 0);
        disesCaused13.setPosition(84, 306);
        disesCaused13.getColor().a = 0;

        String str6 = "Anthrax";
        disesCaused14 = new ImageTextGroup(directIndDot, str6, label18Style, 0, 20, 400, 30, 0);
        disesCaused14.setPosition(84, 270);
        disesCaused14.getColor().a = 0;

        String str7 = "Foot and nail infection";
        disesCaused15 = new ImageTextGroup(directIndDot, str7, label18Style, 0, 20, 400, 30, 0);
        disesCaused15.setPosition(84, 234);
        disesCaused15.getColor().a = 0;

        // ------------- part of body cont 1 -------------------

        Sprite bodypart1 = new Sprite(loadTexture("t1_03_01_01_57"));
        String str8 = "Lymphatic system is \naffected by plague \nbacteria.";
        // All three category 1 panels start at (231, 10) with alpha 0; partOfBody reveals them and
        // then gives panel 11 a type-1 tween to (10, 10) and panel 13 one to (452, 10), while
        // panel 12 stays at 231.
        partOfBody11 = new ImageTextBottomGroup(bodypart1, str8, label18Style, 56, 20, 26f, 218, 468, 1);
        partOfBody11.setPosition(231, 10);
        partOfBody11.getColor().a = 0;

        Sprite bodypart2 = atlas.createSprite("t1_03_01_01", 41);
        String str9 = "Fungi causing foot and \nnail infection and bact-\neria causing anthrax \nmainly affect the skin.";
        partOfBody12 = new ImageTextBottomGroup(bodypart2, str9, label18Style, 110, 10, 4, 218, 468, 1);

        partOfBody12.setPosition(231, 10);
        partOfBody12.getColor().a = 0;

        Sprite bodypart3 = new Sprite(loadTexture("t1_03_01_01_58"));
        String str10 = "SARS virus affects the\nrespiratory system.";
        partOfBody13 = new ImageTextBottomGroup(bodypart3, str10, label18Style, 150, 15, 44, 218, 468, 1);
        partOfBody13.setPosition(231, 10);
        partOfBody13.getColor().a = 0;

        // ------ how it act 2 -------------//
        Sprite sprInd1 = atlas.createSprite("t1_03_01_01", 26);
        String strInd1 = "Infected person sneezes or coughs";
        howItAct21 = new ImageTextGroup(sprInd1, strInd1, label16Style, 10, 60, 553, 100, 1);
        // Category 2 has four rows, so its chain starts higher, at y 370, and steps down 101 each
        // time: 370, 269, 168, 67.
        howItAct21.setPosition(63, 370);
        howItAct21.setScaleY(0);

        howItAct22 = new Image(arrowSprite);
        howItAct22.setPosition(378, 359);
        howItAct22.setOrigin(10, 16);
        howItAct22.setScaleY(0);

        Sprite sprInd2 = atlas.createSprite("t1_03_01_01", 27);
        String strInd2 = "Germs released in air";
        howItAct23 = new ImageTextGroup(sprInd2, strInd2, label16Style, 10, 60, 553, 100, 1);
        howItAct23.setPosition(63, 269);
        howItAct23.setScaleY(0);

        howItAct24 = new Image(arrowSprite);
        howItAct24.setPosition(378, 258);
        howItAct24.setOrigin(10, 16);
        howItAct24.setScaleY(0);

        Sprite sprInd3 = atlas.createSprite("t1_03_01_01", 28);
        String strInd3 = "Healthy person breathes in infected air";
        howItAct25 = new ImageTextGroup(sprInd3, strInd3, label16Style, 10, 60, 553, 100, 1);
        howItAct25.setPosition(63, 168);
        howItAct25.setScaleY(0);

        howItAct26 = new Image(arrowSprite);
        howItAct26.setPosition(378, 157);
        howItAct26.setOrigin(10, 16);
        howItAct26.setScaleY(0);

        Sprite sprInd4 = atlas.createSprite("t1_03_01_01", 25);
        String strInd4 = "Healthy person is affected";
        howItAct27 = new ImageTextGroup(sprInd4, strInd4, label16Style, 10, 60, 553, 100, 1);
        howItAct27.setPosition(63, 67);
        howItAct27.setScaleY(0);

        // ------------ dis cau 2 ----------------------

        String strDisCa1 = "Diseases caused due to infection through air are:";
        // Same start position as every other heading, so resetAll and diseaseCaused use one pair
        // of values for all of them.
        disesCaused21 = new Label(strDisCa1, label22Style);
        disesCaused21.setPosition(82, 390);
        disesCaused21.getColor().a = 0;

        String strDisCa2 = "Common cough and cold";
        disesCaused22 = new ImageTextGroup(directIndDot, strDisCa2, label18Style, 0, 20, 400, 30, 0);
        disesCaused22.setPosition(84, 342);
        disesCaused22.getColor().a = 0;

        String strDisCa3 = "Pneumonia";
        disesCaused23 = new ImageTextGroup(directIndDot, strDisCa3, label18Style, 0, 20, 400, 30, 0);
        disesCaused23.setPosition(84, 306);
        disesCaused23.getColor().a = 0;

        String strDisCa4 = "Tuberculosis";
        disesCaused24 = new ImageTextGroup(directIndDot, strDisCa4, label18Style, 0, 20, 400, 30, 0);
        disesCaused24.setPosition(84, 270);
        disesCaused24.getColor().a = 0;

        // --------- part of body 2 ------------

        String strPatOfBody1 = "Microorganisms using \nair as medium to enter \nour body mainly attack \nour respiratory system. ";
        // Category 2's body text starts at (30, 240); partOfBody's final tween targets (50, 240),
        // and resetAll restores the 30.
        partOfBody21 = new Label(strPatOfBody1, label22Style);
        partOfBody21.setPosition(30, 240);
        partOfBody21.getColor().a = 0;

        partOfBody22 = new Image(loadTexture("t1_03_01_01_52"));
        partOfBody22.setPosition(320, 82);
        partOfBody22.getColor().a = 0;

        // -------------- how it act cont 3 -------------

        howItAct31 = new MeansList(spriteArray, stringArray, label16Style, arrowSprite, 0, 5);
        howItAct31.setPosition(170, 228);
        howItAct31.getColor().a = 0;
        // The scroll pane inside each list is found by the name Scroll; the cast needs that actor
        // to be a ScrollPane, and startScrolTween tweens these two references.
        scrolPane1 = (ScrollPane) howItAct31.findActor("Scroll");

        howItAct32 = new MeansList(spriteArray, stringArray, label16Style, arrowSprite, 5, 10);
        howItAct32.setPosition(512, 228);
        howItAct32.getColor().a = 0;
        scrolPane2 = (ScrollPane) howItAct32.findActor("Scroll");

        // ------------------ cont 3 dis cus 3 ---------------------------
        String strDisCau3_1 = "Diseases caused due to infection through \nfood and water are:";
        disesCaused31 = new Label(strDisCau3_1, label22Style);
        disesCaused31.setPosition(82, 390);
        disesCaused31.getColor().a = 0;

        String strDisCau3_2 = "Dysentery";
        disesCaused32 = new ImageTextGroup(directIndDot, strDisCau3_2, label18Style, 0, 20, 400, 30, 0);
        disesCaused32.setPosition(84, 342);
        disesCaused32.getColor().a = 0;

        String strDisCau3_3 = "Stomach ulcers";
        disesCaused33 = new ImageTextGroup(directIndDot, strDisCau3_3, label18Style, 0, 20, 400, 30, 0);
        disesCaused33.setPosition(84, 306);
        disesCaused33.getColor().a = 0;

        String strDisCau3_4 = "Chronic and acute diarrhoea";
        disesCaused34 = new ImageTextGroup(directIndDot, strDisCau3_4, label18Style, 0, 20, 400, 30, 0);
        disesCaused34.setPosition(84, 270);
        disesCaused34.getColor().a = 0;

        String strDisCau3_5 = "Typhoid";
        disesCaused35 = new ImageTextGroup(directIndDot, strDisCau3_5, label18Style, 0, 20, 400, 30, 0);
        disesCaused35.setPosition(84, 234);
        disesCaused35.getColor().a = 0;

        String strDisCau3_6 = "Mumps";
        disesCaused36 = new ImageTextGroup(directIndDot, strDisCau3_6, label18Style, 0, 20, 400, 30, 0);
        disesCaused36.setPosition(84, 198);
        disesCaused36.getColor().a = 0;

        String strDisCau3_7 = "Hepatitis A, B and C";
        // The sixth bullet starts at y 162 and diseaseCaused moves it to 152, the lowest bullet of
        // any category.
        disesCaused37 = new ImageTextGroup(directIndDot, strDisCau3_7, label18Style, 0, 20, 400, 30, 0);
        disesCaused37.setPosition(84, 162);
        disesCaused37.getColor().a = 0;

        // --------- part of body 3 ------------

        String strPatOfBody3_1 = "The microorganisms \nthat enter our body \nthrough food and \nwater primarily attack \nour digestive system.";
        // Category 3's body text starts at (30, 220); partOfBody's final tween targets (50, 220),
        // and resetAll restores the 30.
        partOfBody31 = new Label(strPatOfBody3_1, label22Style);
        partOfBody31.setPosition(30, 220);
        partOfBody31.getColor().a = 0;

        partOfBody32 = new Image(loadTexture("t1_03_01_01_53"));
        // resetAll resets only the alpha of this image, which is enough because partOfBody never
        // gives it a type-1 tween.
        partOfBody32.setPosition(326, 26);
        partOfBody32.getColor().a = 0;

        // ----------- how it act cont 4 -----

        Sprite strIndCont4_1 = atlas.createSprite("t1_03_01_01", 36);
        String str1Cont4 = "Germs in saliva or nails of animals";
        howItAct41 = new ImageTextGroup(strIndCont4_1, str1Cont4, label16Style, 10, 60, 553, 100, 1);
        // Category 4 reuses category 1's row layout: y 320, 219 and 118 with arrows at x 378.
        howItAct41.setPosition(63, 320);
        howItAct41.setScaleY(0);

        // image arrow
        howItAct42 = new Image(arrowSprite);
        howItAct42.setPosition(378, 309);
        howItAct42.setOrigin(10, 16);
        howItAct42.setScaleY(0);

        Sprite strIndCont4_2 = atlas.createSprite("t1_03_01_01", 37);
        String str2Cont4 = "Animal bites or scratches a human being";
        howItAct43 = new ImageTextGroup(strIndCont4_2, str2Cont4, label16Style, 10, 60, 553, 100, 1);
        howItAct43.setScaleY(0);
        howItAct43.setPosition(63, 219);

        // image arrow
        howItAct44 = new Image(arrowSprite);
        howItAct44.setPosition(378, 208);
        howItAct44.setOrigin(10, 16);
        howItAct44.setScaleY(0);

        Sprite strIndCont4_3 = atlas.createSprite("t1_03_01_01", 25);
        String str3Cont4 = "Healthy person is affected";
        howItAct45 = new ImageTextGroup(strIndCont4_3, str3Cont4, label16Style, 10, 60, 553, 100, 1);
        howItAct45.setPosition(63, 118);
        howItAct45.setScaleY(0);

        // ------------- dis caused cont 4 ------------------------------
        String strDisCondCont4_1 = "Diseases caused due to animal bites includes:";
        disesCaused41 = new Label(strDisCondCont4_1, label22Style);
        disesCaused41.setPosition(82, 390);
        disesCaused41.getColor().a = 0;

        String strDisCondCont4_2 = "Rabies";
        disesCaused42 = new ImageTextGroup(directIndDot, strDisCondCont4_2, label18Style, 0, 20, 400, 30, 0);
        disesCaused42.setPosition(84, 342);
        disesCaused42.getColor().a = 0;

        String strDisCondCont4_3 = "Plague";
        disesCaused43 = new ImageTextGroup(directIndDot, strDisCondCont4_3, label18Style, 0, 20, 400, 30, 0);
        disesCaused43.setPosition(84, 306);
        disesCaused43.getColor().a = 0;

        String strDisCondCont4_4 = "Japanese encephalitis";
        disesCaused44 = new ImageTextGroup(directIndDot, strDisCondCont4_4, label18Style, 0, 20, 400, 30, 0);
        disesCaused44.setPosition(84, 270);
        disesCaused44.getColor().a = 0;

        // ------- part of body cont 4 ----------------
        Sprite partOfBodyCont41 = new Sprite(loadTexture("t1_03_01_01_55"));
        String strPartOfBodyCont41 = "Lymphatic system is affected by \nplague bacteria.";
        // Category 4 panels are wider (327) and start at (172, 10); partOfBody sends panel 41 to
        // (10, 10) and panel 42 to (342, 10), and resetAll restores 172 for both.
        partOfBody41 = new ImageTextBottomGroup(partOfBodyCont41, strPartOfBodyCont41, label18Style, 56, 40, 26f, 327, 468,
                1);
        partOfBody41.setPosition(172, 10);
        partOfBody41.getColor().a = 0;

        Sprite partOfBodyCont42 = new Sprite(loadTexture("t1_03_01_01_54"));
        String strPartOfBodyCont42 = "Virus causing rabies and encephalitis \nattacks the brain and also the spinal \ncord of the host.";
        partOfBody42 = new ImageTextBottomGroup(partOfBodyCont42, strPartOfBodyCont42, label18Style, 30, 14, 4f, 327, 468,
                1);
        partOfBody42.setPosition(172, 10);
        partOfBody42.getColor().a = 0;

        // ---------- how it act cont 5 ----------------
        Sprite howItActImg1 = atlas.createSprite("t1_03_01_01", 33);
        String str1Cont5 = "A mosquito bites an infected person";
        howItAct51 = new ImageTextGroup(howItActImg1, str1Cont5, label16Style, 10, 60, 553, 100, 1);
        // Category 5 has five rows at x 83, stepping down 101 from y 420 to 16 (420, 319, 218,
        // 117, 16), with its arrows shifted to x 398.
        howItAct51.setPosition(83, 420);
        howItAct51.setScaleY(0);

        // image arrow
        howItAct52 = new Image(arrowSprite);
        howItAct52.setPosition(398, 409);
        howItAct52.setOrigin(10, 16);
        howItAct52.setScaleY(0);

        Sprite howItActImg2 = atlas.createSprite("t1_03_01_01", 32);
        String str2Cont5 = "Mosquito sucks infected blood";
        howItAct53 = new ImageTextGroup(howItActImg2, str2Cont5, label16Style, 10, 60, 553, 100, 1);
        howItAct53.setPosition(83, 319);
        howItAct53.setScaleY(0);

        // image arrow
        howItAct54 = new Image(arrowSprite);
        howItAct54.setPosition(398, 308);
        howItAct54.setOrigin(10, 16);
        howItAct54.setScaleY(0);

        Sprite howItActImg3 = atlas.createSprite("t1_03_01_01", 30);
        String str3Cont5 = "Mosquito bites a healthy person";
        howItAct55 = new ImageTextGroup(howItActImg3, str3Cont5, label16Style, 10, 60, 553, 100, 1);
        howItAct55.setPosition(83, 218);
        howItAct55.setScaleY(0);

        // image arrow
        howItAct56 = new Image(arrowSprite);
        howItAct56.setPosition(398, 207);
        howItAct56.setOrigin(10, 16);
        howItAct56.setScaleY(0);

        Sprite howItActImg4 = atlas.createSprite("t1_03_01_01", 31);
        String str4Cont5 = "Infection in blood is transferred";
        howItAct57 = new ImageTextGroup(howItActImg4, str4Cont5, label16Style, 10, 60, 553, 100, 1);
        howItAct57.setPosition(83, 117);
        howItAct57.setScaleY(0);

        // image arrow
        howItAct58 = new Image(arrowSprite);
        howItAct58.setPosition(398, 106);
        howItAct58.setOrigin(10, 16);
        howItAct58.setScaleY(0);

        Sprite howItActImg5 = atlas.createSprite("t1_03_01_01", 25);
        String str5Cont5 = "Healthy person falls ill";
        howItAct59 = new ImageTextGroup(howItActImg5, str5Cont5, label16Style, 10, 60, 553, 100, 1);
        howItAct59.setPosition(83, 16);
        howItAct59.setScaleY(0);

        // ---------------- dis cuased cont 5----------------------------
        String strDisCond_1 = "Diseases caused due to infection through mosquito \nbites are:";
        // Category 5 heading and bullets use the same positions and offsets as categories 1 and 4,
        // so the diseaseCaused targets are identical.
        disesCaused51 = new Label(strDisCond_1, label22Style);
        disesCaused51.setPosition(82, 390);
        disesCaused51.getColor().a = 0;

        String strDisCond_2 = "Malaria";
        disesCaused52 = new ImageTextGroup(directIndDot, strDisCond_2, label18Style, 0, 20, 400, 30, 0);
        disesCaused52.setPosition(84, 342);
        disesCaused52.getColor().a = 0;

        String strDisCond_3 = "Dengue";
        disesCaused53 = new ImageTextGroup(directIndDot, strDisCond_3, label18Style, 0, 20, 400, 30, 0);
        disesCaused53.setPosition(84, 306);
        disesCaused53.getColor().a = 0;

        String strDisCond_4 = "Chikungunya";
        disesCaused54 = new ImageTextGroup(directIndDot, strDisCond_4, label18Style, 0, 20, 400, 30, 0);
        disesCaused54.setPosition(84, 270);
        disesCaused54.getColor().a = 0;

        String strDisCond_5 = "Japanese encephalitis, or brain fever";
        disesCaused55 = new ImageTextGroup(directIndDot, strDisCond_5, label18Style, 0, 20, 400, 30, 0);
        disesCaused55.setPosition(84, 234);
        disesCaused55.getColor().a = 0;

        // ------------- part of body cont 5 ----------------
        Sprite patOfBodygroup1 = new Sprite(loadTexture("t1_03_01_01_56"));
        String strPatBodyGrp1 = "Infections that spread through \nmosquito bites attack our \ncirculatory system.";
        // Same 327-wide layout and (172, 10) start as category 4, with the same partOfBody
        // targets: (10, 10) for panel 51 and (342, 10) for panel 52.
        partOfBody51 = new ImageTextBottomGroup(patOfBodygroup1, strPatBodyGrp1, label18Style, 56, 50, 4f, 327, 468, 1);
        partOfBody51.setPosition(172, 10);
        partOfBody51.getColor().a = 0;

        // This image name was already loaded for category 4; loadTexture makes a second Texture
        // object, and both are tracked in loadedTextures and freed in dispose.
        Sprite patOfBodygroup2 = new Sprite(loadTexture("t1_03_01_01_54"));
        String strPatBodyGrp2 = "Virus causing Japanese encephalitis, \nor brain fever,  attacks the brain and \ncentral nervous system.";
        partOfBody52 = new ImageTextBottomGroup(patOfBodygroup2, strPatBodyGrp2, label18Style, 30, 14, 4f, 327, 468, 1);
        partOfBody52.setPosition(172, 10);
        partOfBody52.getColor().a = 0;

        // ---------- how it act cont 6 -----------

        String strHowItCont6_1 = "AIDS virus is transmitted through:";
        howItAct61 = new Label(strHowItCont6_1, label22Style);
        // The category 6 title starts at (182, 480) with alpha 0; howItAct tweens it to (182, 450)
        // alongside a type-5 tween before the rows follow.
        howItAct61.setPosition(182, 480);
        howItAct61.getColor().a = 0;

        Sprite howItActImg6 = atlas.createSprite("t1_03_01_01", 47);
        String str1Cont6 = "Sexual contact";
        howItAct62 = new ImageTextGroup(howItActImg6, str1Cont6, label16Style, 10, 60, 553, 100, 1);
        // Category 6 rows step down 101 from y 329 to 26 (329, 228, 127, 26), with no arrows
        // between them.
        howItAct62.setPosition(83, 329);
        howItAct62.setScaleY(0);

        Sprite strHowItCont6_2 = atlas.createSprite("t1_03_01_01", 45);
        String str2Cont6 = "Blood transfusion";
        howItAct63 = new ImageTextGroup(strHowItCont6_2, str2Cont6, label16Style, 10, 60, 553, 100, 1);
        howItAct63.setPosition(83, 228);
        howItAct63.setScaleY(0);

        Sprite strHowItCont6_3 = atlas.createSprite("t1_03_01_01", 46);
        String str3Cont6 = "Pregnant mother to the child in the womb";
        howItAct64 = new ImageTextGroup(strHowItCont6_3, str3Cont6, label16Style, 10, 60, 553, 100, 1);
        howItAct64.setPosition(83, 127);
        howItAct64.setScaleY(0);

        Sprite strHowItCont6_4 = atlas.createSprite("t1_03_01_01", 44);
        String str4Cont6 = "Lactating mother to the child";
        howItAct65 = new ImageTextGroup(strHowItCont6_4, str4Cont6, label16Style, 10, 60, 553, 100, 1);
        howItAct65.setPosition(83, 26);
        howItAct65.setScaleY(0);

        Sprite patOfBodyGrp5 = new Sprite(loadTexture("t1_03_01_01_55"));
        String strPatOfBodyGrp5 = "AIDS virus is called HIV. It spreads all over the body to the \nlymph nodes.";
        // The single category 6 panel has no tween; partOfBody shows it by setting its alpha
        // straight to 1.
        partOfBody61 = new ImageTextBottomGroup(patOfBodyGrp5, strPatOfBodyGrp5, label18Style, 50, 24, 10f, 510, 467,
                1);
        partOfBody61.setPosition(80, 10);
        partOfBody61.getColor().a = 0;

        // -------------------- root cont ----------

        btnDire.addListener(new InputListener() {
            // Returning true from touchDown is what lets the stage deliver the matching touchUp to
            // this listener; with false the handler below would never run.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Tweens are killed first so an unfinished reveal cannot keep changing actors
                // after resetAll puts them back.
                tweenManager.killAll();
                btnGrpRight.uncheckAll();

                // resetAll does not read rootBtnSelectedValue, so running it before the assignment
                // here and after it in the other category handlers gives the same result.
                resetAll();
                // Returning the topic buttons to x 710 and alpha 0 lets startBtnTween replay their
                // slide-in each time a category is pressed.
                resetButton(btnR1, btnR2, btnR3, btnOther, btnR32);
                // Category presses do not set isTouched, so bgSprite stays on screen until a topic
                // button is pressed.
                rootBtnSelectedValue = 1;

                // Invisible actors are skipped by stage hit testing, so hiding the category 6 pair
                // means only the three-button set can be touched.
                btnOther.setVisible(false);
                btnR32.setVisible(false);

                btnR1.setVisible(true);
                btnR2.setVisible(true);
                btnR3.setVisible(true);
                // The three topic buttons were made visible just above; the tween then lifts their
                // alpha from the 0 that resetButton set.
                startBtnTween(btnR1, btnR2, btnR3);
            }
        });

        btnL1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tweenManager.killAll();
                btnGrpRight.uncheckAll();

                // Same steps as the category 1 handler with value 2, which selects the howItAct2x,
                // disesCaused2x and partOfBody2x actors.
                rootBtnSelectedValue = 2;

                btnOther.setVisible(false);
                btnR32.setVisible(false);

                btnR1.setVisible(true);
                btnR2.setVisible(true);
                btnR3.setVisible(true);

                resetAll();
                resetButton(btnR1, btnR2, btnR3, btnOther, btnR32);
                startBtnTween(btnR1, btnR2, btnR3);
            }
        });

        btnL2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tweenManager.killAll();
                btnGrpRight.uncheckAll();
                // Value 3 makes howItAct show the two list views instead of building a row
                // timeline.
                rootBtnSelectedValue = 3;
                btnOther.setVisible(false);
                btnR32.setVisible(false);
                btnR1.setVisible(true);
                btnR2.setVisible(true);
                btnR3.setVisible(true);

                resetAll();
                resetButton(btnR1, btnR2, btnR3, btnOther, btnR32);
                startBtnTween(btnR1, btnR2, btnR3);
            }
        });

        btnL3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tweenManager.killAll();
                btnGrpRight.uncheckAll();
                // Value 4 selects the howItAct4x, disesCaused4x and partOfBody4x actors in the
                // three topic methods.
                rootBtnSelectedValue = 4;
                btnOther.setVisible(false);
                btnR32.setVisible(false);
                btnR1.setVisible(true);
                btnR2.setVisible(true);
                btnR3.setVisible(true);
                resetAll();
                resetButton(btnR1, btnR2, btnR3, btnOther, btnR32);
                startBtnTween(btnR1, btnR2, btnR3);
            }
        });

        btnL4.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tweenManager.killAll();
                // Value 5 selects the howItAct5x, disesCaused5x and partOfBody5x actors.
                rootBtnSelectedValue = 5;
                btnGrpRight.uncheckAll();
                resetAll();
                btnOther.setVisible(false);
                btnR32.setVisible(false);
                btnR1.setVisible(true);
                btnR2.setVisible(true);
                btnR3.setVisible(true);
                resetButton(btnR1, btnR2, btnR3, btnOther, btnR32);
                startBtnTween(btnR1, btnR2, btnR3);
            }

        });

        btnL5.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                tweenManager.killAll();
                // Only the category 6 pair's group is cleared here; the three-button group is
                // cleared by the other category handlers.
                btnGrpRight2.uncheckAll();
                rootBtnSelectedValue = 6;
                resetAll();
                btnR1.setVisible(false);
                btnR2.setVisible(false);
                btnR3.setVisible(false);
                btnOther.setVisible(true);
                btnR32.setVisible(true);
                resetButton(btnR1, btnR2, btnR3, btnOther, btnR32);
                // Category 6 swaps in its two-button set, so both of its topic buttons are
                // revealed with their own positions through startBtnTweenOther.
                startBtnTweenOther(btnOther, btnR32);
            }
        });

        btnR1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // killAll below also stops any topic-button slide-in still running, and resetAll
                // does not touch the topic buttons, so they stay wherever that tween left them.
                isTouched = true;
                tweenManager.killAll();
                resetAll();
                // The topic buttons are invisible until a category is pressed, so this call always
                // sees a value from 1 to 6 once input reaches it.
                howItAct();
            }
        });

        btnR2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouched = true;
                tweenManager.killAll();
                resetAll();
                // diseaseCaused has no branch for category 6; its buttons never show btnR2, so
                // that case is not reached through the shown handlers.
                diseaseCaused();

            }
        });

        btnR3.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouched = true;
                tweenManager.killAll();
                resetAll();
                // For categories 1 to 5 this plays a timeline; for category 6 partOfBody shows
                // partOfBody61 directly.
                partOfBody();
            }
        });

        btnOther.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouched = true;
                tweenManager.killAll();
                resetAll();
                // btnOther reaches the same howItAct as btnR1; with value 6 that plays the title
                // and four category 6 rows.
                howItAct();
            }
        });

        btnR32.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                isTouched = true;
                tweenManager.killAll();
                resetAll();
                // btnR32 does the same as btnR3, and with value 6 partOfBody only sets
                // partOfBody61's alpha.
                partOfBody();
            }
        });

        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_T1_03_01_01"));
        ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l13_T1_03_01_01");
        // Input stays unset until the intro finishes; startScrolTween later clears and restores
        // the input processor in the same way.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                // Handing input to the stage here is the only place in create that enables
                // touches.
                Gdx.input.setInputProcessor(stage);
            }

        });

        // Add order is draw order: topic buttons first, then rightBarImage over their right part,
        // then the category buttons, the content actors and finally the header on top of
        // everything.
        stage.addActor(btnR1);
        stage.addActor(btnR2);
        stage.addActor(btnR3);
        stage.addActor(btnOther);
        stage.addActor(btnR32);
        stage.addActor(rightBarImage);
        stage.addActor(btnDire);
        stage.addActor(btnL1);
        stage.addActor(btnL2);
        stage.addActor(btnL3);
        stage.addActor(btnL4);
        stage.addActor(btnL5);

        // cont 1
        stage.addActor(howItAct11);
        stage.addActor(howItAct13);
        stage.addActor(howItAct15);

        // Arrows are added after their rows, so where the two overlap the arrows draw on top.
        stage.addActor(howItAct12);
        stage.addActor(howItAct14);

        stage.addActor(disesCaused11);
        stage.addActor(disesCaused12);
        stage.addActor(disesCaused13);
        stage.addActor(disesCaused14);
        stage.addActor(disesCaused15);

        stage.addActor(partOfBody11);
        stage.addActor(partOfBody13);
        stage.addActor(partOfBody12);

        // cont 2
        stage.addActor(howItAct21);
        stage.addActor(howItAct23);
        stage.addActor(howItAct25);
        stage.addActor(howItAct27);

        stage.addActor(howItAct22);
        stage.addActor(howItAct24);
        stage.addActor(howItAct26);

        stage.addActor(disesCaused21);
        stage.addActor(disesCaused22);
        stage.addActor(disesCaused23);
        stage.addActor(disesCaused24);

        stage.addActor(partOfBody21);
        stage.addActor(partOfBody22);

        // cont 4
        stage.addActor(howItAct41);
        stage.addActor(howItAct43);
        stage.addActor(howItAct45);

        stage.addActor(howItAct42);
        stage.addActor(howItAct44);

        stage.addActor(disesCaused41);
        stage.addActor(disesCaused42);
        stage.addActor(disesCaused43);
        stage.addActor(disesCaused44);

        stage.addActor(partOfBody41);
        stage.addActor(partOfBody42);

        // cont 5
        stage.addActor(howItAct51);
        stage.addActor(howItAct53);
        stage.addActor(howItAct55);
        stage.addActor(howItAct57);
        stage.addActor(howItAct59);

        stage.addActor(howItAct52);
        stage.addActor(howItAct54);
        stage.addActor(howItAct56);
        stage.addActor(howItAct58);

        stage.addActor(disesCaused51);
        stage.addActor(disesCaused52);
        stage.addActor(disesCaused53);
        stage.addActor(disesCaused54);
        stage.addActor(disesCaused55);

        stage.addActor(partOfBody51);
        stage.addActor(partOfBody52);

        // cont 6
        stage.addActor(howItAct61);
        stage.addActor(howItAct62);
        stage.addActor(howItAct63);
        stage.addActor(howItAct64);
        stage.addActor(howItAct65);
        stage.addActor(partOfBody61);

        // cont 3
        stage.addActor(disesCaused31);
        stage.addActor(disesCaused32);
        stage.addActor(disesCaused33);
        stage.addActor(disesCaused34);
        stage.addActor(disesCaused35);
        stage.addActor(disesCaused36);
        stage.addActor(disesCaused37);

        stage.addActor(partOfBody31);
        stage.addActor(partOfBody32);

        // The lists are added after category 3's text actors; all categories' content shares the
        // same area and relies on alpha 0 or Y scale 0 to stay out of view.
        stage.addActor(howItAct31);
        stage.addActor(howItAct32);

        Label.LabelStyle labelStyle18Hwhite = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
        // This texture is read from an internal path rather than through ResourceUtil, and is
        // added to loadedTextures so dispose frees it like the others.
        Texture texture18 = new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png"));
        loadedTextures.add(texture18);
        // The 50-high header group is placed at y 490, filling the band from 490 to the top edge
        // at 540.
        Group strHeader1 = getHeaderBar(Color.valueOf("f57c00"), texture18, labelStyle18Hwhite, "Means of spread");
        strHeader1.setPosition(0, 490);
        stage.addActor(strHeader1);
        startHeaderTween(strHeader1);

        // Called by ResourceUtil when the screen is torn down; it stops the intro and lets
        // ResourceUtil release its player, while the Music object itself is freed in dispose.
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
        // Tweens advance before anything is drawn, so this frame already shows the values they
        // set.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The sprite pass under the stage draws only bgSprite, and only until the first topic
        // press.
        batch.setProjectionMatrix(orthoCamera.combined);
        batch.begin();
        if (!isTouched) {
            bgSprite.draw(batch);
        }
        batch.end();

        // The divider is drawn after the background sprite and before the stage, so stage actors
        // paint over it wherever they overlap.
        drawBg();

        // stage.draw runs before stage.act, so changes made by actor actions appear from the next
        // frame; values set by the tween engine were already applied by the update above.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // drawBar runs after the stage, so the list strip covers stage actors in the band from y
        // 466 to the top edge.
        if (isShowListObject) {
            drawBar();
        }
        // The second batch pass draws the category captions, drawn here because the buttons were
        // created with empty text, centred (align 1) in 150-wide boxes from x 822, plus the list
        // captions and the icons, all over the stage and the shapes.
        batch.begin();

        // text
        bitmapFont16Bold.draw(batch, "Direct & indirect \ncontact", 822, 468, 150, 1, false);
        bitmapFont16Bold.draw(batch, "Air", 822, 368, 150, 1, false);
        bitmapFont16Bold.draw(batch, "Food & water", 822, 284, 150, 1, false);
        bitmapFont16Bold.draw(batch, "Animal bite", 822, 200, 150, 1, false);
        bitmapFont16Bold.draw(batch, "Mosquito bite", 822, 114, 150, 1, false);
        bitmapFont16Bold.draw(batch, "Other contact", 822, 20, 150, 1, false);

        if (isShowListObject) {
            // The list captions and barSprite share the isShowListObject check with drawBar, so
            // strip and captions always appear and disappear together.
            bitmapFont16Bold.draw(batch, "Infection through water", 90, 510);
            bitmapFont16Bold.draw(batch, "Infection through food", 450, 510);
            barSprite.draw(batch);
        }
        // The category icons are drawn last on every frame, over the category buttons, whatever
        // category is selected.
        directIndirectContSprite.draw(batch);
        airSprite.draw(batch);
        foodWaterSprite.draw(batch);
        animalSprite.draw(batch);
        mosquitoSprite.draw(batch);
        otherContSprite.draw(batch);
        batch.end();

        // a pending screenshot request is served on the GL thread
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            // The flag is cleared before posting, so one request produces one capture;
            // postRunnable runs the capture on the render thread in a later loop iteration.
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
                }
            });
        }
    }

    /**
     * Loads a PNG by asset name through ResourceUtil, applies linear filtering for both
     * minification and magnification, and records the Texture in loadedTextures so dispose frees
     * it; the caller gets that same instance to wrap in a Sprite or Image.
     */
    private Texture loadTexture(String imgTxt) {

        Texture texture = new Texture(ResourceUtil.getPngFileHandle(imgTxt));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Builds a solid width x height texture region whose colour takes the RGB of color with the
     * given alpha in place of the colour's own; for example (40, 540, ..., 1) gives the 40x540
     * opaque strip used for rightBarImage.
     */
    public static TextureRegion createPixmap(int width, int height, Color color, float alpha) {
        Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
        pixmap.setColor(color.r, color.g, color.b, alpha);
        pixmap.fillRectangle(0, 0, width, height);

        Texture texture = new Texture(pixmap);
        TextureRegion tempRegionBg = new TextureRegion(texture);
        // The pixels are uploaded when the Texture is constructed, which is why the pixmap can be
        // disposed right after.
        pixmap.dispose();
        return tempRegionBg;
    }

    /**
     * Draws a 2-wide vertical line at x 828, right beside the x 830 edge where the category column
     * and rightBarImage begin.
     */
    private void drawBg() {

        // Alpha blending is enabled before the filled shapes are drawn, so any colour alpha below
        // 1 would blend with what is underneath.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("93957F"));
        shapeRenderer.rect(828, 0, 2, 540);
        shapeRenderer.end();
    }

    /**
     * Paints the category 3 strip: 680 wide and 74 high from y 466 to 540, plus a 2-wide, 60-high
     * divider at x 340 that separates the captions drawn at x 90 and x 450.
     */
    private void drawBar() {

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        shapeRenderer.setColor(Color.valueOf("5d4037"));
        shapeRenderer.rect(0, 466, 680, 74);

        shapeRenderer.setColor(Color.valueOf("3e2b25"));
        shapeRenderer.rect(340, 472, 2, 60);

        shapeRenderer.end();
    }

    /**
     * Builds five fonts from two TTF generators. One parameter object is reused, so each
     * generateFont call must set size first: the regular file yields sizes 16, 18 and 22 and the
     * bold file 18 and 16. Each font's page texture gets linear filtering; for bitmapFont16Bold
     * the final helper call does this and also receives both generators.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
                Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 16;
        // Regular 16 is set to white, while 18 and 22 both get the same colour with 0.8 alpha
        // through the helper.
        bitmapFontRegular16 = generator.generateFont(parameter);
        bitmapFontRegular16.setColor(Color.WHITE);
        bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        ViewHelper.setFontColor(0.30588236f, 0.20392157f, 0.18039216f, 0.8f, bitmapFontRegular18);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        parameter.size = 22;
        bitmapFontRegular22 = generator.generateFont(parameter);
        ViewHelper.setFontColor(0.30588236f, 0.20392157f, 0.18039216f, 0.8f, bitmapFontRegular22);
        bitmapFontRegular22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        FreeTypeFontGenerator getFontNew = new FreeTypeFontGenerator(
                Gdx.files.internal("font/Roboto-Bold.ttf"));
        parameter.size = 18;
        bitmapFont18Bold = getFontNew.generateFont(parameter);
        ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont18Bold);
        bitmapFont18Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        parameter.size = 16;
        bitmapFont16Bold = getFontNew.generateFont(parameter);
        // bitmapFont16Bold is generated last because the closing helper call takes its texture
        // together with both generators; generating another font after that call would depend on
        // what the helper did with them.
        ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont16Bold);
        // generators
        ViewHelper.setFilterAndDisposeGenerators(bitmapFont16Bold.getRegion().getTexture(), Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear, generator, getFontNew);
    }

    /**
     * Builds a 960x50 group holding a solid bar at y 2 and a label spanning the whole group, plus
     * the actor the helper returns from the label, group and texture, which is sized 960x16 and
     * placed at y -14, below the group's bottom edge.
     */
    private Group getHeaderBar(Color clr, Texture tplTexture, Label.LabelStyle lblStyle, String string_desc) {
        Group stringGrp = ViewHelper.createGroupWithSize(960, 50);
        Image imgBar = new Image(TextureUtil.createTexture(960, 50, clr, 1));
        stringGrp.addActor(imgBar);
        imgBar.setPosition(0, 2);

        Label stringDesc = new Label(string_desc, lblStyle);
        stringDesc.setBounds(0, 0, 960, 50);
        Actor strhead = ViewHelper.setLabelAlignmentAndAddImage(stringDesc, 1, stringGrp, stringDesc,
                tplTexture);
        strhead.setSize(960, 16);
        strhead.setPosition(0, -14);
        stringGrp.addActor(strhead);

        return stringGrp;
    }

    /**
     * Reveals the chain content for the selected category. Categories 1, 2, 4, 5 and 6 build a
     * sequence of helper tweens (type 3 toward (1, 1), with a 0.2 delay argument) one actor after
     * another, so rows and arrows appear top to bottom; category 3 shows the two lists instead,
     * and any other value does nothing.
     */
    private void howItAct() {
        howItAct21.setScaleY(0);
        howItAct22.setScaleY(0);
        howItAct23.setScaleY(0);
        howItAct24.setScaleY(0);
        howItAct25.setScaleY(0);
        howItAct26.setScaleY(0);
        howItAct27.setScaleY(0);

        // Category 1 builds and starts its own timeline inside this block; the chain below then
        // reaches its final else and returns, so the timeline is not started twice.
        if (rootBtnSelectedValue == 1) {
            Timeline timeline1 = Timeline.createSequence();
            ViewHelper.addTweenPairDelayOnly(howItAct11, 3, 0.3f, 1, 1, timeline1, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct12, 3, 0.3f, 1, 1, timeline1, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct13, 3, 0.3f, 1, 1, timeline1, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct14, 3, 0.3f, 1, 1, timeline1, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct15, 3, 0.3f, 1, 1, timeline1, 0.2f);
            timeline1.start(tweenManager);
        }

        Timeline timeline;
        if (rootBtnSelectedValue == 2) {
            timeline = Timeline.createSequence();
            ViewHelper.addTweenPairDelayOnly(howItAct21, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct22, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct23, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct24, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct25, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct26, 3, 0.3f, 1, 1, timeline, 0.2f);
            // The last actor of each chain goes through the helper without a delay argument, so no
            // extra wait is added after it.
            ViewHelper.addTweenPairOnly(howItAct27, 3, 0.3f, 1, 1, timeline);
        } else if (rootBtnSelectedValue == 3) {
            // Category 3 has no timeline: the lists appear by setting alpha straight to 1, and
            // isShowListObject switches on the strip drawn in render.
            isShowListObject = true;
            howItAct31.getColor().a = 1;
            howItAct32.getColor().a = 1;
            // the scroll preview runs only once; input is blocked until it finishes
            if (!isFirstTime) {
                startScrolTween();
                isFirstTime = true;
                Gdx.input.setInputProcessor(null);
            }
            // Returns before the shared start call because this branch built no timeline.
            return;
        } else if (rootBtnSelectedValue == 4) {
            timeline = Timeline.createSequence();
            ViewHelper.addTweenPairDelayOnly(howItAct41, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct42, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct43, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct44, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct45, 3, 0.3f, 1, 1, timeline, 0.2f);
        } else if (rootBtnSelectedValue == 5) {
            timeline = Timeline.createSequence();
            ViewHelper.addTweenPairDelayOnly(howItAct51, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct52, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct53, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct54, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct55, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct56, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct57, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct58, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(howItAct59, 3, 0.3f, 1, 1, timeline);
        } else if (rootBtnSelectedValue == 6) {
            timeline = Timeline.createSequence();
            // The parallel block plays the title's type-1 tween to (182, 450) and its type-5 tween
            // together; end() closes that block so the pause and the rows that follow run in
            // sequence after it.
            timeline.beginParallel();
            ViewHelper.addTweenPairOnly(howItAct61, 1, 0.3f, 182, 450, timeline);
            Tween titleFade = Tween.to(howItAct61, 5, 0.3f);
            titleFade.target(1);
            timeline.push(titleFade);
            timeline.end();
            // Adds a 0.2 s gap between the title and the first row.
            timeline.pushPause(0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct62, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct63, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairDelayOnly(howItAct64, 3, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(howItAct65, 3, 0.3f, 1, 1, timeline);
        } else {
            return;
        }
        // Reached only by the branches that assigned timeline, so the variable always holds a
        // built sequence here.
        timeline.start(tweenManager);
    }

    /**
     * Animates the heading and bullets of the selected category inside one parallel block: each
     * actor gets a type-1 tween to a point 20 (heading) or 10 (bullets) units below its reset
     * position and a type-5 tween with a 0.2 delay argument. The last bullet's type-5 tween is
     * added after the branch, which is why each branch records lastItem; category 6 and any other
     * value return without building anything.
     */
    private void diseaseCaused() {
        Timeline timeline;
        ImageTextGroup lastItem;
        if (rootBtnSelectedValue == 1) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();
            // For category 1 the heading goes from (82, 390) to (82, 370), and the bullets from y
            // 342, 306, 270 and 234 to 332, 296, 260 and 224.
            ViewHelper.addTweenPairOnly(disesCaused11, 1, 0.3f, 82, 370, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused11, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused12, 1, 0.3f, 84, 332, timeline);
            ViewHelper.addTweenPairDelayOnly(disesCaused12, 5, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused13, 1, 0.3f, 84, 296, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused13, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused14, 1, 0.3f, 84, 260, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused14, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused15, 1, 0.3f, 84, 224, timeline);
            lastItem = disesCaused15;
        } else if (rootBtnSelectedValue == 2) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();
            ViewHelper.addTweenPairOnly(disesCaused21, 1, 0.3f, 82, 370, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused21, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused22, 1, 0.3f, 84, 332, timeline);
            ViewHelper.addTweenPairDelayOnly(disesCaused22, 5, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused23, 1, 0.3f, 84, 296, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused23, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused24, 1, 0.3f, 84, 260, timeline);
            lastItem = disesCaused24;
        } else if (rootBtnSelectedValue == 3) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();
            ViewHelper.addTweenPairOnly(disesCaused31, 1, 0.3f, 82, 370, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused31, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused32, 1, 0.3f, 84, 332, timeline);
            ViewHelper.addTweenPairDelayOnly(disesCaused32, 5, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused33, 1, 0.3f, 84, 296, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused33, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused34, 1, 0.3f, 84, 260, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused34, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused35, 1, 0.3f, 84, 224, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused35, 5, 0.3f, 1, timeline, 0.2f);
            // Category 3's extra bullets continue the 36-unit step: 188 and 152.
            ViewHelper.addTweenPairOnly(disesCaused36, 1, 0.3f, 84, 188, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused36, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused37, 1, 0.3f, 84, 152, timeline);
            lastItem = disesCaused37;
        } else if (rootBtnSelectedValue == 4) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();
            ViewHelper.addTweenPairOnly(disesCaused41, 1, 0.3f, 82, 370, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused41, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused42, 1, 0.3f, 84, 332, timeline);
            ViewHelper.addTweenPairDelayOnly(disesCaused42, 5, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused43, 1, 0.3f, 84, 296, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused43, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused44, 1, 0.3f, 84, 260, timeline);
            lastItem = disesCaused44;
        } else if (rootBtnSelectedValue == 5) {
            timeline = Timeline.createSequence();
            timeline.beginParallel();
            ViewHelper.addTweenPairOnly(disesCaused51, 1, 0.3f, 82, 370, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused51, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused52, 1, 0.3f, 84, 332, timeline);
            ViewHelper.addTweenPairDelayOnly(disesCaused52, 5, 0.3f, 1, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused53, 1, 0.3f, 84, 296, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused53, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused54, 1, 0.3f, 84, 260, timeline);
            ViewHelper.addTweenSingleDelay(disesCaused54, 5, 0.3f, 1, timeline, 0.2f);
            ViewHelper.addTweenPairOnly(disesCaused55, 1, 0.3f, 84, 224, timeline);
            lastItem = disesCaused55;
        } else {
            return;
        }
        // Uses the helper variant ending in AndComplete for the final actor, then starts the
        // timeline that every branch above has built.
        ViewHelper.addTweenSingleAndComplete(lastItem, 5, 0.3f, 1, timeline);
        timeline.start(tweenManager);
    }

    /**
     * Reveals the body-part content of the selected category: categories 1 to 5 build a sequence,
     * and each branch leaves one tween in slideTween that is pushed after the branch so it plays
     * last, followed by end() and start(); category 6 sets one panel's alpha directly.
     */
    private void partOfBody() {
        Timeline timeline;
        Tween slideTween;
        if (rootBtnSelectedValue == 1) {
            timeline = Timeline.createSequence();
            // Category 1: panel 12 gets a 0.8 s type-5 tween, then panels 11 and 13 get
            // zero-duration type-5 tweens, then panel 11 goes to (10, 10) and panel 13 to (452,
            // 10), in the order they are added.
            ViewHelper.addTweenSingle(partOfBody12, 5, 0.8f, 1, timeline);
            ViewHelper.addTweenSingle(partOfBody11, 5, 0, 1, timeline);
            ViewHelper.addTweenSingleAndEnd(partOfBody13, 5, 0, 1, timeline);
            ViewHelper.addTweenPairOnly(partOfBody11, 1, 0.3f, 10, 10, timeline);
            slideTween = Tween.to(partOfBody13, 1, 0.3f);
            slideTween.target(452, 10);
        } else if (rootBtnSelectedValue == 2) {
            timeline = Timeline.createSequence();
            // Categories 2 and 3 bring in the image first and then the text, and the text then
            // moves 20 units right, from x 30 to x 50.
            ViewHelper.addTweenSingleAndEnd(partOfBody22, 5, 0.3f, 1, timeline);
            ViewHelper.addTweenSingle(partOfBody21, 5, 0.3f, 1, timeline);
            slideTween = Tween.to(partOfBody21, 1, 0.3f);
            slideTween.target(50, 240);
        } else if (rootBtnSelectedValue == 3) {
            timeline = Timeline.createSequence();
            ViewHelper.addTweenSingleAndEnd(partOfBody32, 5, 0.3f, 1, timeline);
            ViewHelper.addTweenSingle(partOfBody31, 5, 0.3f, 1, timeline);
            slideTween = Tween.to(partOfBody31, 1, 0.3f);
            slideTween.target(50, 220);
        } else if (rootBtnSelectedValue == 4) {
            timeline = Timeline.createSequence();
            // Categories 4 and 5 follow category 1's pattern with two panels: the second panel
            // first over 0.8 s, the first panel at once, then the two pulled apart to x 10 and x
            // 342.
            ViewHelper.addTweenSingle(partOfBody42, 5, 0.8f, 1, timeline);
            ViewHelper.addTweenSingleAndEnd(partOfBody41, 5, 0, 1, timeline);
            ViewHelper.addTweenPairOnly(partOfBody41, 1, 0.3f, 10, 10, timeline);
            slideTween = Tween.to(partOfBody42, 1, 0.3f);
            slideTween.target(342, 10);
        } else if (rootBtnSelectedValue == 5) {
            timeline = Timeline.createSequence();
            ViewHelper.addTweenSingle(partOfBody52, 5, 0.8f, 1, timeline);
            ViewHelper.addTweenSingleAndEnd(partOfBody51, 5, 0, 1, timeline);
            ViewHelper.addTweenPairOnly(partOfBody51, 1, 0.3f, 10, 10, timeline);
            slideTween = Tween.to(partOfBody52, 1, 0.3f);
            slideTween.target(342, 10);
        } else {
            // Category 6 has a single panel and no animation; any other value leaves everything as
            // resetAll set it.
            if (rootBtnSelectedValue == 6) {
                partOfBody61.getColor().a = 1;
            }
            return;
        }
        // The slide tween is pushed after the helper calls, and end() then closes the current
        // nested block before the timeline starts.
        timeline.push(slideTween);
        timeline.end();
        timeline.start(tweenManager);
    }

    /**
     * Brings in the three topic buttons at once: a parallel timeline gives each a type-1 tween
     * toward (680, y) at its own y (361, 180, 0) and a type-5 tween toward 1, all over 0.3 s;
     * resetButton undoes these values before every call.
     */
    private void startBtnTween(TextButton desBtn, TextButton proBtn, TextButton preBtn) {

        Timeline timeline6_1 = Timeline.createParallel();

        ViewHelper.addTweenPairOnly(desBtn, 1, 0.3f, 680, 361, timeline6_1);
        Tween desBtnFade = Tween.to(desBtn, 5, 0.3f);
        desBtnFade.target(1);
        timeline6_1.push(desBtnFade);

        Tween proBtnMove = Tween.to(proBtn, 1, 0.3f);
        proBtnMove.target(680, 180);
        timeline6_1.push(proBtnMove);
        Tween proBtnFade = Tween.to(proBtn, 5, 0.3f);
        proBtnFade.target(1);
        timeline6_1.push(proBtnFade);

        Tween preBtnMove = Tween.to(preBtn, 1, 0.3f);
        preBtnMove.target(680, 0);
        timeline6_1.push(preBtnMove);
        ViewHelper.addTweenSingle(preBtn, 5, 0.3f, 1, timeline6_1);

        timeline6_1.start(tweenManager);
    }

    /**
     * Same as startBtnTween for the category 6 pair: type-1 tweens toward (680, 270) and (680, 0)
     * plus type-5 tweens toward 1, run in parallel over 0.3 s.
     */
    private void startBtnTweenOther(TextButton picBtn, TextButton perBtn) {
        Timeline timeline6_2 = Timeline.createParallel();

        ViewHelper.addTweenPairOnly(picBtn, 1, 0.3f, 680, 270, timeline6_2);
        Tween picBtnFade = Tween.to(picBtn, 5, 0.3f);
        picBtnFade.target(1);
        timeline6_2.push(picBtnFade);

        Tween perBtnMove = Tween.to(perBtn, 1, 0.3f);
        perBtnMove.target(680, 0);
        timeline6_2.push(perBtnMove);
        ViewHelper.addTweenSingle(perBtn, 5, 0.3f, 1, timeline6_2);

        timeline6_2.start(tweenManager);
    }

    /**
     * Restores the content actors of all six categories to their create-time state, Y scale 0 or
     * alpha 0 plus the start position where a tween moves them, and hides the category 3 lists, so
     * switching categories leaves no other category's content showing. Any value a new tween
     * changes must also be restored here, or the next replay starts from where the last one ended.
     */
    private void resetAll() {

        // cont 1
        howItAct11.setScaleY(0);
        howItAct13.setScaleY(0);
        howItAct15.setScaleY(0);

        howItAct14.setScaleY(0);
        howItAct12.setScaleY(0);

        disesCaused11.setPosition(82, 390);
        disesCaused11.getColor().a = 0;

        disesCaused12.setPosition(84, 342);
        disesCaused12.getColor().a = 0;

        disesCaused13.setPosition(84, 306);
        disesCaused13.getColor().a = 0;

        disesCaused14.setPosition(84, 270);
        disesCaused14.getColor().a = 0;

        disesCaused15.setPosition(84, 234);
        disesCaused15.getColor().a = 0;

        partOfBody11.setPosition(231, 10);
        partOfBody11.getColor().a = 0;

        partOfBody12.setPosition(231, 10);
        partOfBody12.getColor().a = 0;

        partOfBody13.setPosition(231, 10);
        partOfBody13.getColor().a = 0;

        // cont 2
        howItAct21.setScaleY(0);
        howItAct22.setScaleY(0);
        howItAct23.setScaleY(0);
        howItAct24.setScaleY(0);
        howItAct25.setScaleY(0);
        howItAct26.setScaleY(0);
        howItAct27.setScaleY(0);

        disesCaused21.setPosition(82, 390);
        disesCaused21.getColor().a = 0;

        disesCaused22.setPosition(84, 342);
        disesCaused22.getColor().a = 0;

        disesCaused23.setPosition(84, 306);
        disesCaused23.getColor().a = 0;

        disesCaused24.setPosition(84, 270);
        disesCaused24.getColor().a = 0;

        partOfBody21.setPosition(30, 240);
        partOfBody21.getColor().a = 0;

        partOfBody22.setPosition(320, 82);
        partOfBody22.getColor().a = 0;

        // cont3
        isShowListObject = false;
        // Clearing isShowListObject just above also stops render drawing the list strip, the
        // captions and barSprite.
        howItAct31.getColor().a = 0;
        howItAct32.getColor().a = 0;

        disesCaused31.setPosition(82, 390);
        disesCaused31.getColor().a = 0;

        disesCaused32.setPosition(84, 342);
        disesCaused32.getColor().a = 0;

        disesCaused33.setPosition(84, 306);
        disesCaused33.getColor().a = 0;

        disesCaused34.setPosition(84, 270);
        disesCaused34.getColor().a = 0;

        disesCaused35.setPosition(84, 234);
        disesCaused35.getColor().a = 0;

        disesCaused36.setPosition(84, 198);
        disesCaused36.getColor().a = 0;

        disesCaused37.setPosition(84, 162);
        disesCaused37.getColor().a = 0;

        partOfBody31.setPosition(30, 220);
        partOfBody31.getColor().a = 0;

        // Only alpha is reset because partOfBody never gives this image a type-1 tween.
        partOfBody32.getColor().a = 0;

        // cont 4
        howItAct41.setScaleY(0);
        howItAct43.setScaleY(0);
        howItAct45.setScaleY(0);

        howItAct44.setScaleY(0);
        howItAct42.setScaleY(0);

        disesCaused41.setPosition(82, 390);
        disesCaused41.getColor().a = 0;

        disesCaused42.setPosition(84, 342);
        disesCaused42.getColor().a = 0;

        disesCaused43.setPosition(84, 306);
        disesCaused43.getColor().a = 0;

        disesCaused44.setPosition(84, 270);
        disesCaused44.getColor().a = 0;

        partOfBody41.setPosition(172, 10);
        partOfBody41.getColor().a = 0;

        partOfBody42.setPosition(172, 10);
        partOfBody42.getColor().a = 0;

        // cont 5
        howItAct51.setScaleY(0);
        howItAct52.setScaleY(0);
        howItAct53.setScaleY(0);
        howItAct54.setScaleY(0);
        howItAct55.setScaleY(0);
        howItAct56.setScaleY(0);
        howItAct57.setScaleY(0);
        howItAct58.setScaleY(0);
        howItAct59.setScaleY(0);

        disesCaused51.setPosition(82, 390);
        disesCaused51.getColor().a = 0;

        disesCaused52.setPosition(84, 342);
        disesCaused52.getColor().a = 0;

        disesCaused53.setPosition(84, 306);
        disesCaused53.getColor().a = 0;

        disesCaused54.setPosition(84, 270);
        disesCaused54.getColor().a = 0;

        disesCaused55.setPosition(84, 234);
        disesCaused55.getColor().a = 0;

        partOfBody51.setPosition(172, 10);
        partOfBody51.getColor().a = 0;

        partOfBody52.setPosition(172, 10);
        partOfBody52.getColor().a = 0;

        // cont 6
        howItAct61.setPosition(182, 480);
        // With the title set back to y 480 just above, howItAct's tween to 450 replays the full
        // 30-unit move on every press.
        howItAct61.getColor().a = 0;

        howItAct62.setScaleY(0);
        howItAct63.setScaleY(0);
        howItAct64.setScaleY(0);

        howItAct65.setScaleY(0);
        partOfBody61.getColor().a = 0;
    }

    /**
     * Returns all five topic buttons to x 710 with alpha 0, whichever set is currently visible, so
     * both slide-in methods start from the same place; btnR2's height is set to 180 again here
     * along with its position.
     */
    private void resetButton(final TextButton btnR1, final TextButton btnR2, final TextButton btnR3,
            final TextButton btnOther,
            final TextButton btnR32) {
        btnR1.setPosition(710, 361);
        btnR1.getColor().a = 0;

        btnR2.setPosition(710, 180);
        btnR2.setSize(150, 180);
        btnR2.getColor().a = 0;

        btnR3.setPosition(710, 0);
        btnR3.getColor().a = 0;

        // -----------------
        btnOther.setPosition(710, 270);
        btnOther.getColor().a = 0;

        btnR32.setPosition(710, 0);
        btnR32.getColor().a = 0;

    }

    /**
     * After a 4 s delay the header group gets a 0.5 s type-1 tween toward (0, 600) from its (0,
     * 490) start; it is started once, from create, and a killAll from any listener also stops it
     * if it is still running.
     */
    private void startHeaderTween(Group grpHead) {

        Timeline timeline1_1;
        timeline1_1 = Timeline.createParallel();
        timeline1_1.delay(4f);

        ViewHelper.addTweenPairOnly(grpHead, 1, 0.5f, 0, 600, timeline1_1);

        timeline1_1.start(tweenManager);
    }

    /**
     * Plays a one-time preview of both list panes in parallel: each pane runs a 1.2 s type-1 tween
     * toward (0, 513) with a 0.3 delay argument, then a 1.2 s tween toward (0, -513). The timeline
     * callback fires on completion, the tween engine's default trigger, and restores the stage as
     * the input processor that howItAct cleared.
     */
    private void startScrolTween() {

        TweenCallback tweenCallback = new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                Gdx.input.setInputProcessor(stage);
            }
        };

        Timeline timeline6_3 = Timeline.createParallel();

        // Each beginSequence block makes one pane's two steps run one after the other, while the
        // parallel root runs the two panes side by side.
        timeline6_3.beginSequence();
        ViewHelper.addTweenPairDelayOnly(scrolPane1, 1, 1.2f, 0, 513, timeline6_3, 0.3f);
        Tween scrollBack1 = Tween.to(scrolPane1, 1, 1.2f);
        scrollBack1.target(0, -513);
        timeline6_3.push(scrollBack1);
        timeline6_3.end();
        timeline6_3.beginSequence();

        ViewHelper.addTweenPairDelayOnly(scrolPane2, 1, 1.2f, 0, 513, timeline6_3, 0.3f);
        ViewHelper.addTweenPairAndComplete(scrolPane2, 1, 1.2f, 0, -513, timeline6_3);

        // input is given back when the preview has finished
        timeline6_3.setCallback(tweenCallback);
        timeline6_3.start(tweenManager);
    }

    /**
     * Frees what this class owns: stage, batch, shape renderer, atlas, the five fonts, the intro
     * Music and every Texture in loadedTextures, after which the list is cleared.
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        atlas.dispose();
        bitmapFontRegular16.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular22.dispose();
        bitmapFont18Bold.dispose();
        bitmapFont16Bold.dispose();
        startMusic.dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
