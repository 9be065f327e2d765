/*
 * Runs an interactive circuit screen: the user places 5, 10, 15 and 20 ohm resistors into nine
 * slots, arranged as three parallel branches of three. Once the circuit is switched on, it shows
 * each branch current, the combined resistance, and the voltage between two probe points the user
 * picks in one branch. All state lives in shared fields: resisArray holds each slot's value,
 * resisPlacedArray holds the matching slot buttons, and voltagePlacedArray holds twelve probe
 * buttons, four per branch. Listeners built in create() change this state and render() reads it
 * every frame before drawing the stage. The stage receives input only after an audio clip
 * completes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc07;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.TextureUtil;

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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MultipleResistances extends ApplicationAdapter {
    public Music startMusic;
    public Music secondMusic;
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    public BitmapFont bitmapFontRegular18;
    public BitmapFont bitmapFontRegular26;

    public Color bgColor;

    public BitmapFont bitmapFontBold16;

    public SpriteBatch batch;

    public Sprite wireSprite;
    public Button refVolButton;
    public Label labelVoltageLab;
    /**
     * Indexes into voltagePlacedArray of the lower and higher checked probe in the active branch,
     * found by getVoltage; both are reset to 0 before each probe tap and whenever the circuit is
     * reset.
     */
    public int firstVolIndx, secondVolIndex;

    public Sprite totalResiSprite;
    public Sprite circuitSprite;

    public Button onButton;
    public Button offButton;

    /**
     * Ohm value chosen on a resistance button and waiting to be placed; 0 means nothing is chosen,
     * and a slot tap then empties that slot instead of filling it.
     */
    public int currentResistanceSelected;
    /**
     * Combined resistance of the non-empty branches in parallel, rounded to two decimals by
     * calculateCurrent and drawn only while the circuit is on.
     */
    public float totalResistance;

    /**
     * checkSeletedVolPoint is set once getVoltage has taken its first checked probe, so any later
     * one goes to secondVolIndex; isFirstTime stays true after the first switch-on so the second
     * clip plays only once.
     */
    public boolean checkSeletedVolPoint, isFirstTime;

    public SpriteDrawable resistanceSpriteDr5;
    public SpriteDrawable resistanceSpriteDr10;
    public SpriteDrawable resistanceSpriteDr15;
    public SpriteDrawable resistanceSpriteDr20;

    public Sprite resistanceSprite5;
    public Sprite resistanceSprite10;
    public Sprite resistanceSprite15;
    public Sprite resistanceSprite20;

    /**
     * One entry per slot in slot order (branch 1 slots, then branch 2, then branch 3); each is 0
     * for empty or an ohm value, and create() fills it with nine zeros before any listener reads
     * it.
     */
    public Array<Integer> resisArray = new Array<Integer>(true, 9);
    /**
     * Slot buttons at the same indexes as resisArray; a filled slot is kept checked so it draws
     * its resistor sprite.
     */
    public Array<Button> resisPlacedArray = new Array<Button>(true, 9);
    /**
     * Probe buttons in branch order, four per branch from top to bottom; within a branch the k-th
     * and (k+1)-th probes bound the k-th resistor of that branch.
     */
    public Array<Button> voltagePlacedArray = new Array<Button>(true, 12);

    public Button resis5ohmBtn;
    public Button resis10ohmBtn;
    public Button resis15ohmBtn;
    public Button resis20ohmBtn;
    public Stage stage;
    /**
     * Rounds to at most two decimals; US symbols keep the separator a dot, so Float.valueOf can
     * parse the text back, e.g. 18f / 7 formats as 2.57.
     */
    public DecimalFormat df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * Branch currents: 18 divided by each branch's total resistance, or 0 for an empty branch;
     * they stay 0 while the circuit is off.
     */
    public float currenrI1, currenrI2, currenrI3;

    /**
     * Sum of the resistances between the two checked probes; multiplied by the branch current to
     * give the voltage shown.
     */
    public int volatageResis;


    /**
     * Every texture this screen creates, so dispose() can free them; any new texture must go
     * through loadTexture or keepTexture to be released.
     */
    private final Array<Texture> loadedTextures = new Array<>();

    @Override
    public void create() {
        // A 960 by 540 view centred at (480, 270) puts world (0, 0) at the bottom-left, matching
        // the fixed positions used below.
        orthoCamera = new OrthographicCamera(960, 540);
        orthoCamera.position.set(480, 270, 0f);
        orthoCamera.update();
        bgColor = Color.valueOf("1a272e");
        shapeRenderer = new ShapeRenderer();

        // Fonts must exist before the voltage label style below uses bitmapFontRegular26.
        loadFont();
        stage = new Stage();
        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        // wireSprite is drawn over empty slots in render; circuitSprite and totalResiSprite are
        // fixed backgrounds.
        wireSprite = new Sprite(loadTexture("t3_03p"));
        circuitSprite = new Sprite(loadTexture("t3_03a"));
        circuitSprite.setPosition(40, 25);
        totalResiSprite = new Sprite(loadTexture("t3_03o"));
        totalResiSprite.setPosition(706, 15);
        // Resistance Open
        resistanceSprite5 = new Sprite(loadTexture("t3_03b"));//5ohm
        // Each resistor sprite is also wrapped as a drawable so a slot's checked look can be
        // switched to it when that value is placed.
        resistanceSpriteDr5 = new SpriteDrawable(resistanceSprite5);

        resistanceSprite10 = new Sprite(loadTexture("t3_03e"));//10ohm
        resistanceSpriteDr10 = new SpriteDrawable(resistanceSprite10);

        resistanceSprite15 = new Sprite(loadTexture("t3_03c"));//15ohm
        resistanceSpriteDr15 = new SpriteDrawable(resistanceSprite15);

        resistanceSprite20 = new Sprite(loadTexture("t3_03d"));//20ohm
        resistanceSpriteDr20 = new SpriteDrawable(resistanceSprite20);
        // on button
        SpriteDrawable onSprite = new SpriteDrawable(new Sprite(loadTexture("t3_01_a03")));
        onButton = new Button(onSprite);
        onButton.setPosition(64, 65);
        // The on button starts hidden; the off button is shown first, and tapping it switches the
        // circuit on.
        onButton.setVisible(false);

        //off button
        SpriteDrawable offSprite = new SpriteDrawable(new Sprite(loadTexture("t3_01_a02")));
        offButton = new Button(offSprite);
        offButton.setPosition(64, 65);
        // One style shared by all twelve probe buttons; they differ only by position and by name,
        // which records their branch.
        Button.ButtonStyle multipleRes = new Button.ButtonStyle();
        multipleRes.down = new SpriteDrawable(new Sprite(loadTexture("t3_03r")));
        multipleRes.up = new SpriteDrawable(new Sprite(loadTexture("t3_03s")));
        multipleRes.disabled = new SpriteDrawable(new Sprite(loadTexture("t3_03q")));
        multipleRes.checked = new SpriteDrawable(new Sprite(loadTexture("t3_03x")));
        // voltage array place
        final Button vbtn1 = new Button(multipleRes);
        vbtn1.setPosition(210, 400);
        // The name 1, 2 or 3 is the branch; addListnerOnVoltageBtn reads it to choose which probes
        // to lock and where getVoltage starts.
        vbtn1.setName("1");
        addListnerOnVoltageBtn(vbtn1, 0);

        final Button vbtn2 = new Button(multipleRes);
        vbtn2.setPosition(210, 320);
        vbtn2.setName("1");
        addListnerOnVoltageBtn(vbtn2, 1);

        final Button vbtn3 = new Button(multipleRes);
        vbtn3.setPosition(210, 240);
        vbtn3.setName("1");
        addListnerOnVoltageBtn(vbtn3, 2);

        final Button vbtn4 = new Button(multipleRes);
        vbtn4.setPosition(210, 160);
        vbtn4.setName("1");
        addListnerOnVoltageBtn(vbtn4, 3);

        ButtonGroup vbg1 = new ButtonGroup(vbtn1, vbtn2, vbtn3, vbtn4);
        // At most two probe points per branch can be checked at once, and a minimum of zero lets
        // every probe be cleared.
        vbg1.setMaxCheckCount(2);
        vbg1.setMinCheckCount(0);

        // Probes are stored as indexes 0-3 for branch 1, 4-7 for branch 2 and 8-11 for branch 3;
        // getVoltage depends on this order.
        voltagePlacedArray.add(vbtn1);
        voltagePlacedArray.add(vbtn2);
        voltagePlacedArray.add(vbtn3);
        voltagePlacedArray.add(vbtn4);

        final Button vbtn5 = new Button(multipleRes);
        vbtn5.setPosition(343, 400);
        vbtn5.setName("2");
        addListnerOnVoltageBtn(vbtn5, 4);

        final Button vbtn6 = new Button(multipleRes);
        vbtn6.setPosition(343, 320);
        vbtn6.setName("2");
        addListnerOnVoltageBtn(vbtn6, 5);

        final Button vbtn7 = new Button(multipleRes);
        vbtn7.setPosition(343, 240);
        vbtn7.setName("2");
        addListnerOnVoltageBtn(vbtn7, 6);

        final Button vbtn8 = new Button(multipleRes);
        vbtn8.setPosition(343, 160);
        vbtn8.setName("2");
        addListnerOnVoltageBtn(vbtn8, 7);

        ButtonGroup vbg2 = new ButtonGroup(vbtn5, vbtn6, vbtn7, vbtn8);
        vbg2.setMaxCheckCount(2);
        vbg2.setMinCheckCount(0);

        voltagePlacedArray.add(vbtn5);
        voltagePlacedArray.add(vbtn6);
        voltagePlacedArray.add(vbtn7);
        voltagePlacedArray.add(vbtn8);

        final Button vbtn9 = new Button(multipleRes);
        vbtn9.setPosition(481, 400);
        vbtn9.setName("3");
        addListnerOnVoltageBtn(vbtn9, 8);

        final Button vbtn10 = new Button(multipleRes);
        vbtn10.setPosition(481, 320);
        vbtn10.setName("3");
        addListnerOnVoltageBtn(vbtn10, 9);

        final Button vbtn11 = new Button(multipleRes);
        vbtn11.setPosition(481, 240);
        vbtn11.setName("3");
        addListnerOnVoltageBtn(vbtn11, 10);

        final Button vbtn12 = new Button(multipleRes);
        vbtn12.setPosition(481, 160);
        vbtn12.setName("3");
        addListnerOnVoltageBtn(vbtn12, 11);

        ButtonGroup vbg3 = new ButtonGroup(vbtn9, vbtn10, vbtn11, vbtn12);
        vbg3.setMaxCheckCount(2);
        vbg3.setMinCheckCount(0);

        voltagePlacedArray.add(vbtn9);
        voltagePlacedArray.add(vbtn10);
        voltagePlacedArray.add(vbtn11);
        voltagePlacedArray.add(vbtn12);
        // refresh button
        final Button.ButtonStyle refButtonstyle = new Button.ButtonStyle();
        refButtonstyle.down = new SpriteDrawable(new Sprite(loadTexture("t3_03j")));
        refButtonstyle.up = new SpriteDrawable(new Sprite(loadTexture("t3_03k")));
        refButtonstyle.disabled = new SpriteDrawable(new Sprite(loadTexture("t3_03i")));
        // Refresh starts enabled and is locked only while the circuit is on.
        final Button refreshButton = new Button(refButtonstyle);
        refreshButton.setPosition(814, 110);

        // voltage box group
        final Button.ButtonStyle reVolbtnStyle = new Button.ButtonStyle();
        reVolbtnStyle.down = new SpriteDrawable(new Sprite(loadTexture("t3_03n")));
        reVolbtnStyle.up = new SpriteDrawable(new Sprite(loadTexture("t3_03m")));

        Label.LabelStyle volLabelStyle = new Label.LabelStyle(bitmapFontRegular26, Color.WHITE);
        final VoltageBoxGroup voltageBoxGroup = new VoltageBoxGroup(reVolbtnStyle, volLabelStyle, new Sprite(
                loadTexture("t3_03l")));

        // Hidden until the circuit is switched on.
        voltageBoxGroup.setVisible(false);
        voltageBoxGroup.setPosition(560, 240);

        // The casts rely on the group holding a Label named Volt and a Button named Btn; findActor
        // returns null when no child has the name.
        labelVoltageLab = (Label) voltageBoxGroup.findActor("Volt");
        refVolButton = (Button) voltageBoxGroup.findActor("Btn");
        // resistance button
        SpriteDrawable selectResis = new SpriteDrawable(new Sprite(keepTexture(TextureUtil.createTexture(200, 60,
                Color.valueOf("3BB9FF"), 1))));
        SpriteDrawable optionNotSelec = new SpriteDrawable(new Sprite(keepTexture(TextureUtil.createTexture(200, 60,
                Color.valueOf("ffffff"), 0.96f))));
        SpriteDrawable resisDisable = new SpriteDrawable(new Sprite(keepTexture(TextureUtil.createTexture(200, 60,
                Color.valueOf("4c6f90"), 1))));
        SpriteDrawable resisArrayColor = new SpriteDrawable(new Sprite(keepTexture(TextureUtil.createTexture(200, 60,
                Color.valueOf("4c6f99"), 1))));
        // Textures are passed in getButtonStyle's order of up, down, checked, disabled; each
        // listener is given the ohm value its button stands for.
        resis5ohmBtn = new Button(getButtonStyle(loadTexture("t3_03xa"), loadTexture("t3_03xe"),
                loadTexture("t3_03xi"), loadTexture("t3_03xm")));
        resis5ohmBtn.setPosition(759, 420);
        addListnerOnRadioBtn(resis5ohmBtn, 5);

        resis10ohmBtn = new Button(getButtonStyle(loadTexture("t3_03xb"), loadTexture("t3_03xf"),
                loadTexture("t3_03xj"), loadTexture("t3_03xn")));
        resis10ohmBtn.setPosition(759, 352);
        addListnerOnRadioBtn(resis10ohmBtn, 10);

        resis15ohmBtn = new Button(getButtonStyle(loadTexture("t3_03xc"), loadTexture("t3_03xg"),
                loadTexture("t3_03xk"), loadTexture("t3_03xo")));
        resis15ohmBtn.setPosition(759, 284);
        addListnerOnRadioBtn(resis15ohmBtn, 15);

        resis20ohmBtn = new Button(getButtonStyle(loadTexture("t3_03xd"), loadTexture("t3_03xh"),
                loadTexture("t3_03xl"), loadTexture("t3_03xp")));
        resis20ohmBtn.setPosition(759, 216);
        addListnerOnRadioBtn(resis20ohmBtn, 20);

        // multiple resistances place in button
        final Button.ButtonStyle placeResisStyle = new Button.ButtonStyle();
        placeResisStyle.down = new SpriteDrawable(new Sprite(keepTexture(TextureUtil.createTexture(24, 74, Color.valueOf("3BB9FF"),
                1))));
        placeResisStyle.up = new SpriteDrawable(new Sprite(keepTexture(TextureUtil.createTexture(24, 74, Color.valueOf("ffffff"), 0))));
        // Base style for the slots; checked starts as the 5 ohm sprite and is replaced per slot
        // when a value is placed.
        placeResisStyle.checked = new SpriteDrawable(resistanceSprite5);

        // Each slot gets its own copy of the style, so changing one slot's checked drawable leaves
        // the other slots alone.
        Button placeResis1 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis1.setPosition(218.5f, 340);
        placeResis1.setVisible(false);
        resisPlacedArray.add(placeResis1);
        // Slots form three columns, one per branch, at x 218.5, 351.5 and 489.5, with rows at y
        // 340, 260 and 180; the number passed is the 1-based slot, so slot k maps to resisArray
        // index k - 1.
        addListnerOnPlacResisBtn(placeResis1, 1);

        Button placeResis2 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis2.setPosition(218.5f, 260);
        resisPlacedArray.add(placeResis2);
        placeResis2.setVisible(false);
        addListnerOnPlacResisBtn(placeResis2, 2);

        Button placeResis3 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis3.setPosition(218.5f, 180);
        placeResis3.setVisible(false);
        resisPlacedArray.add(placeResis3);
        addListnerOnPlacResisBtn(placeResis3, 3);

        Button placeResis4 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis4.setPosition(351.5f, 340);
        placeResis4.setVisible(false);
        resisPlacedArray.add(placeResis4);
        addListnerOnPlacResisBtn(placeResis4, 4);

        Button placeResis5 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis5.setPosition(351.5f, 260);
        placeResis5.setVisible(false);
        resisPlacedArray.add(placeResis5);
        addListnerOnPlacResisBtn(placeResis5, 5);

        Button placeResis6 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis6.setPosition(351.5f, 180);
        placeResis6.setVisible(false);
        resisPlacedArray.add(placeResis6);
        addListnerOnPlacResisBtn(placeResis6, 6);

        Button placeResis7 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis7.setPosition(489.5f, 340);
        placeResis7.setVisible(false);
        resisPlacedArray.add(placeResis7);
        addListnerOnPlacResisBtn(placeResis7, 7);

        Button placeResis8 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis8.setPosition(489.5f, 260);
        placeResis8.setVisible(false);
        resisPlacedArray.add(placeResis8);
        addListnerOnPlacResisBtn(placeResis8, 8);

        Button placeResis9 = new Button(new Button.ButtonStyle(placeResisStyle));
        placeResis9.setPosition(489.5f, 180);
        placeResis9.setVisible(false);
        resisPlacedArray.add(placeResis9);
        addListnerOnPlacResisBtn(placeResis9, 9);

        // Zero marks an empty slot; the array must hold nine entries before any listener calls get
        // or set on it.
        for (int i = 0; i < 9; i++) {
            resisArray.add(0);
        }
        // Tapping the visible on button switches the circuit off, clearing probes, currents, total
        // and the voltage reading, then reopening editing.
        onButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch so this listener also receives the matching
                // touchUp, where the action happens; every listener here works this way.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                reSetVoltagBtn();
                voltageBoxGroup.setVisible(false);
                currenrI1 = 0;
                currenrI2 = 0;
                currenrI3 = 0;
                firstVolIndx = 0;
                secondVolIndex = 0;
                volatageResis = 0;
                totalResistance = 0;
                checkSeletedVolPoint = false;
                labelVoltageLab.setText("0");

                // Every resistance button is re-enabled, then the loop disables those whose value
                // already sits in a slot, since each value may be placed only once; filled slots
                // become tappable again so they can be removed.
                enableAllResistanceButton();
                onButton.setVisible(false);
                offButton.setVisible(true);
                refreshButton.setDisabled(false);
                refreshButton.setTouchable(Touchable.enabled);
                for (int i = 0; i < 9; i++) {
                    if (resisArray.get(i) != 0) {
                        disableSelectedResisButton(resisArray.get(i));
                        resisPlacedArray.get(i).setTouchable(Touchable.enabled);
                    }
                }

            }
        });

        // The off button switches the circuit on.
        offButton.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                // On the first switch-on only, the second clip plays and input is taken from the
                // stage until that clip's completion listener gives it back.
                if (!isFirstTime) {
                    ResourceUtil.playMusic(secondMusic, "cbse_g10_s02_l12_3_03b");
                    isFirstTime = true;
                    Gdx.input.setInputProcessor(null);
                }
                voltageBoxGroup.setVisible(true);
                visiblityOfVoltagBtn();

                // Currents must be set before any probe tap, since getVoltage multiplies by them.
                calculateCurrent();

                // A resistance chosen but not yet placed is dropped, so a later slot tap does not
                // place it.
                currentResistanceSelected = 0;
                onButton.setVisible(true);
                offButton.setVisible(false);
                // While the circuit is on, resistance buttons, refresh and every slot are locked,
                // so resisArray cannot change under the shown results.
                resis5ohmBtn.setTouchable(Touchable.disabled);
                resis10ohmBtn.setTouchable(Touchable.disabled);
                resis15ohmBtn.setTouchable(Touchable.disabled);
                resis20ohmBtn.setTouchable(Touchable.disabled);
                refreshButton.setDisabled(true);
                refreshButton.setTouchable(Touchable.disabled);

                for (int i = 0; i < 9; i++) {

                    resisPlacedArray.get(i).setTouchable(Touchable.disabled);
                }
            }
        });

        refreshButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Empties all nine slots and clears every result; refresh can only be tapped while
                // the circuit is off, so the switch itself is left alone.
                enableAllResistanceButton();
                for (int i = 0; i < 9; i++) {
                    resisArray.set(i, 0);
                    resisPlacedArray.get(i).setVisible(false);
                    resisPlacedArray.get(i).setChecked(false);
                }
                currentResistanceSelected = 0;
                totalResistance = 0;
                removeArrayValu = 0;
                reSetVoltagBtn();
                currenrI1 = 0;
                currenrI2 = 0;
                currenrI3 = 0;
                firstVolIndx = 0;
                secondVolIndex = 0;
                volatageResis = 0;
                checkSeletedVolPoint = false;
                labelVoltageLab.setText("0");
            }
        });
        // Clears the probe choice in every branch and unlocks all twelve probes without hiding
        // them, so a new pair can be picked while the circuit stays on.
        refVolButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                for (int i = 0; i < 12; i++) {
                    voltagePlacedArray.get(i).setChecked(false);
                    voltagePlacedArray.get(i).setTouchable(Touchable.enabled);
                    voltagePlacedArray.get(i).setDisabled(false);
                }
                firstVolIndx = 0;
                secondVolIndex = 0;
                volatageResis = 0;
                checkSeletedVolPoint = false;
                labelVoltageLab.setText("0");


            }
        });

        stage.addActor(resis5ohmBtn);
        stage.addActor(resis10ohmBtn);
        stage.addActor(resis15ohmBtn);
        stage.addActor(resis20ohmBtn);
        stage.addActor(onButton);
        stage.addActor(offButton);
        stage.addActor(refreshButton);
        stage.addActor(voltageBoxGroup);

        //audio
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_3_03a"));

        ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l12_3_03a");
        // The stage becomes the input processor only when this intro clip completes, so nothing
        // can be tapped before then.
        startMusic.setOnCompletionListener(new Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });
        // The second clip, played on the first switch-on, also hands input back to the stage when
        // it ends.
        secondMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_3_03b"));
        secondMusic.setOnCompletionListener(new Music.OnCompletionListener() {

            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        // Slots and probes are added after the other actors, so they are drawn above them and
        // hit-tested first.
        for (int i = 0; i < 9; i++) {
            stage.addActor(resisPlacedArray.get(i));
        }
        for (int i = 0; i < 12; i++) {
            // Probes stay hidden until the circuit is switched on.
            voltagePlacedArray.get(i).setVisible(false);
            stage.addActor(voltagePlacedArray.get(i));
        }

        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {
                startMusic.stop();
                secondMusic.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

    /**
     * Unchecks, unlocks and hides all twelve probes; used when switching off and on refresh,
     * unlike refVolButton, which leaves them visible.
     */
    private void reSetVoltagBtn() {
        for (int i = 0; i < 12; i++) {
            voltagePlacedArray.get(i).setChecked(false);
            voltagePlacedArray.get(i).setTouchable(Touchable.enabled);
            voltagePlacedArray.get(i).setDisabled(false);
            voltagePlacedArray.get(i).setVisible(false);
        }
    }

    /**
     * Shows every probe; called when the circuit is switched on.
     */
    private void visiblityOfVoltagBtn() {
        for (int i = 0; i < 12; i++) {
            voltagePlacedArray.get(i).setVisible(true);
        }
    }

    /**
     * Value held by the slot just tapped, read before it is overwritten so its resistance button
     * can be released when the slot is emptied.
     */
    public int removeArrayValu;

    /**
     * Handles a tap on 1-based slot i: with a value chosen it places it, with none chosen it
     * empties the slot. For example, choose 10, then tap slot 4: resisArray[3] becomes 10, the
     * slot shows the 10 ohm sprite and the 10 ohm button is locked. Tapping slot 4 again with
     * nothing chosen sets it back to 0 and frees that button. The radio listener locks filled
     * slots while a value is chosen, so only empty slots can take a placement.
     */
    private void addListnerOnPlacResisBtn(Button placeht, final int i) {
        placeht.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The old value must be read before the write below replaces it.
                removeArrayValu = resisArray.get(i - 1);
                resisArray.set(i - 1, currentResistanceSelected);

                // Nothing chosen means the slot was just emptied, so the button of the value it
                // held is unlocked.
                if (currentResistanceSelected == 0) {
                    if (removeArrayValu == 5) {
                        resis5ohmBtn.setDisabled(false);
                        resis5ohmBtn.setTouchable(Touchable.enabled);
                        resis5ohmBtn.setChecked(false);
                    } else
                    if (removeArrayValu == 10) {
                        resis10ohmBtn.setDisabled(false);
                        resis10ohmBtn.setTouchable(Touchable.enabled);
                        resis10ohmBtn.setChecked(false);
                    } else
                    if (removeArrayValu == 15) {
                        resis15ohmBtn.setDisabled(false);
                        resis15ohmBtn.setTouchable(Touchable.enabled);
                        resis15ohmBtn.setChecked(false);
                    } else if (removeArrayValu == 20) {
                        resis20ohmBtn.setDisabled(false);
                        resis20ohmBtn.setTouchable(Touchable.enabled);
                        resis20ohmBtn.setChecked(false);
                    }

                    removeArrayValu = 0;
                } else if (currentResistanceSelected == 5) {
                    // Only this slot's own style copy changes, so this slot alone shows the 5 ohm
                    // sprite when checked.
                    placeht.getStyle().checked = resistanceSpriteDr5;
                    currentResistanceSelected = 0;
                    resis5ohmBtn.setDisabled(true);
                    resis5ohmBtn.setTouchable(Touchable.disabled);

                } else if (currentResistanceSelected == 10) {
                    placeht.getStyle().checked = resistanceSpriteDr10;
                    currentResistanceSelected = 0;

                    resis10ohmBtn.setDisabled(true);
                    resis10ohmBtn.setTouchable(Touchable.disabled);
                } else if (currentResistanceSelected == 15) {
                    placeht.getStyle().checked = resistanceSpriteDr15;
                    currentResistanceSelected = 0;

                    resis15ohmBtn.setDisabled(true);
                    resis15ohmBtn.setTouchable(Touchable.disabled);
                } else if (currentResistanceSelected == 20) {
                    placeht.getStyle().checked = resistanceSpriteDr20;
                    currentResistanceSelected = 0;

                    resis20ohmBtn.setDisabled(true);
                    resis20ohmBtn.setTouchable(Touchable.disabled);
                }
                // Whatever the branches above did, this call and the loop below set the final
                // state: every resistance button enabled except those whose value sits in some
                // slot.
                enableAllResistanceButton();

                // Empty slots are hidden; filled ones stay tappable and are set checked so they
                // keep drawing their resistor sprite.
                for (int i = 0; i < 9; i++) {
                    if (resisArray.get(i) == 0) {
                        resisPlacedArray.get(i).setVisible(false);
                    } else {
                        resisPlacedArray.get(i).setTouchable(Touchable.enabled);
                        resisPlacedArray.get(i).setChecked(true);
                    }
                    if (resisArray.get(i) != 0) {
                        disableSelectedResisButton(resisArray.get(i));
                    }
                }
            }
        });
    }

    /**
     * Finds the checked probes among the four starting at start, sums the resistors between them
     * and shows that sum times the branch current. end shifts a probe index to a resisArray index
     * (0, 1 or 2 for branches 1, 2, 3). For example, branch 2 holding 5, 10 and 15 has a current
     * of 18 / 30 = 0.6. With probes 5 and 7 checked, i runs over 5 and 6, reading resisArray[4] +
     * resisArray[5] = 25, and the label shows 25 * 0.6 = 15.
     */
    private void getVoltage(int start, int end) {

        for (int i = start; i < start + 4; i++) {

            if (voltagePlacedArray.get(i).isChecked()) {

                // The first checked probe found is the lower index; a later checked one becomes
                // the second, and the group limit allows at most one more.
                if (!checkSeletedVolPoint) {
                    firstVolIndx = i;
                    checkSeletedVolPoint = true;
                } else {
                    secondVolIndex = i;
                }
            }
        }
        // With one probe checked both ends coincide and the sum below stays 0; with none checked
        // both indexes are 0 and the loop also adds nothing, so the reading is 0.
        if (secondVolIndex == 0)
            secondVolIndex = firstVolIndx;

        // sum the resistances between the two selected points; "end" shifts the button index to the resistance index
        for (int i = firstVolIndx; i < secondVolIndex; i++)
            volatageResis += resisArray.get(i - end);

        // start selects the branch current: 0 for branch 1, 4 for branch 2, otherwise branch 3.
        if (start == 0) {
            labelVoltageLab.setText(ViewHelper.newBuilderWithString("").append(df.format(volatageResis * currenrI1)).toString());

        } else if (start == 4) {

            labelVoltageLab.setText(ViewHelper.newBuilderWithString("").append(df.format(volatageResis * currenrI2)).toString());
        } else {

            labelVoltageLab.setText(ViewHelper.newBuilderWithString("").append(df.format(volatageResis * currenrI3)).toString());
        }

    }

    /**
     * On each probe tap, clears the previous pair's indexes and sum, then locks the probes of the
     * other two branches so a pair stays within one branch. It then recomputes the reading from
     * whatever is now checked in this branch.
     */
    private void addListnerOnVoltageBtn(Button button, final int i) {

        button.addListener(new InputListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int ButtonDisabled) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int ButtonDisabled) {
                firstVolIndx = 0;
                secondVolIndex = 0;
                volatageResis = 0;
                checkSeletedVolPoint = false;

                // The button's name gives its branch; the getVoltage arguments are that branch's
                // first probe index and its index shift.
                if (button.getName().equals("1")) {
                    for (int j = 4; j < 12; j++) {
                        voltagePlacedArray.get(j).setTouchable(Touchable.disabled);
                        voltagePlacedArray.get(j).setDisabled(true);
                    }
                    getVoltage(0, 0);
                } else if (button.getName().equals("2")) {

                    voltagePlacedArray.get(0).setDisabled(true);
                    voltagePlacedArray.get(0).setTouchable(Touchable.disabled);
                    voltagePlacedArray.get(1).setDisabled(true);
                    voltagePlacedArray.get(1).setTouchable(Touchable.disabled);
                    voltagePlacedArray.get(2).setDisabled(true);
                    voltagePlacedArray.get(2).setTouchable(Touchable.disabled);
                    voltagePlacedArray.get(3).setDisabled(true);
                    voltagePlacedArray.get(3).setTouchable(Touchable.disabled);

                    voltagePlacedArray.get(8).setDisabled(true);
                    voltagePlacedArray.get(8).setTouchable(Touchable.disabled);
                    voltagePlacedArray.get(9).setDisabled(true);
                    voltagePlacedArray.get(9).setTouchable(Touchable.disabled);
                    voltagePlacedArray.get(10).setDisabled(true);
                    voltagePlacedArray.get(10).setTouchable(Touchable.disabled);
                    voltagePlacedArray.get(11).setDisabled(true);
                    voltagePlacedArray.get(11).setTouchable(Touchable.disabled);
                    getVoltage(4, 1);

                } else {
                    for (int j = 0; j < 8; j++) {
                        voltagePlacedArray.get(j).setTouchable(Touchable.disabled);
                        voltagePlacedArray.get(j).setDisabled(true);
                    }
                    getVoltage(8, 2);
                }

            }
        });
    }

    /**
     * Choosing a resistance of i ohms shows every empty slot as a drop target and locks the filled
     * ones so they are not overwritten. It leaves only this button enabled and checked, so the
     * choice cannot change until a slot is tapped.
     */
    private void addListnerOnRadioBtn(Button button, final int i) {
        button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int ButtonDisabled) {

                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int ButtonDisabled) {

                offButton.setTouchable(Touchable.enabled);
                for (int j = 0; j < 9; j++) {
                    if (resisArray.get(j) == 0) {
                        resisPlacedArray.get(j).setVisible(true);
                        resisPlacedArray.get(j).setTouchable(Touchable.enabled);
                    } else {
                        resisPlacedArray.get(j).setTouchable(Touchable.disabled);
                    }
                }
                disableAllResistanceButton();
                enableSelectedResisButton(i);
                currentResistanceSelected = i;
            }
        });
    }

    /**
     * Locks the button for ohm value i; any other value, including 0, changes nothing.
     */
    private void disableSelectedResisButton(int i) {
        if (i == 5) {
            resis5ohmBtn.setDisabled(true);
            resis5ohmBtn.setTouchable(Touchable.disabled);
        } else if (i == 10) {
            resis10ohmBtn.setDisabled(true);
            resis10ohmBtn.setTouchable(Touchable.disabled);
        } else if (i == 15) {
            resis15ohmBtn.setDisabled(true);
            resis15ohmBtn.setTouchable(Touchable.disabled);
        } else if (i == 20) {
            resis20ohmBtn.setDisabled(true);
            resis20ohmBtn.setTouchable(Touchable.disabled);
        }
    }

    /**
     * Locks all four resistance buttons without touching their checked state.
     */
    private void disableAllResistanceButton() {
        resis5ohmBtn.setDisabled(true);
        resis5ohmBtn.setTouchable(Touchable.disabled);

        resis10ohmBtn.setDisabled(true);
        resis10ohmBtn.setTouchable(Touchable.disabled);

        resis15ohmBtn.setDisabled(true);
        resis15ohmBtn.setTouchable(Touchable.disabled);

        resis20ohmBtn.setDisabled(true);
        resis20ohmBtn.setTouchable(Touchable.disabled);
    }

    /**
     * Unlocks all four resistance buttons and unchecks them, clearing any shown choice.
     */
    private void enableAllResistanceButton() {
        resis5ohmBtn.setDisabled(false);
        resis5ohmBtn.setTouchable(Touchable.enabled);
        resis5ohmBtn.setChecked(false);

        resis10ohmBtn.setDisabled(false);
        resis10ohmBtn.setTouchable(Touchable.enabled);
        resis10ohmBtn.setChecked(false);

        resis15ohmBtn.setDisabled(false);
        resis15ohmBtn.setTouchable(Touchable.enabled);
        resis15ohmBtn.setChecked(false);

        resis20ohmBtn.setDisabled(false);
        resis20ohmBtn.setTouchable(Touchable.enabled);
        resis20ohmBtn.setChecked(false);

    }

    /**
     * Unlocks and checks only the button for value i; any other value changes nothing.
     */
    private void enableSelectedResisButton(int i) {
        if (i == 5) {
            resis5ohmBtn.setDisabled(false);
            resis5ohmBtn.setTouchable(Touchable.enabled);
            resis5ohmBtn.setChecked(true);
        } else if (i == 10) {
            resis10ohmBtn.setDisabled(false);
            resis10ohmBtn.setTouchable(Touchable.enabled);
            resis10ohmBtn.setChecked(true);
        } else if (i == 15) {
            resis15ohmBtn.setDisabled(false);
            resis15ohmBtn.setTouchable(Touchable.enabled);
            resis15ohmBtn.setChecked(true);
        } else if (i == 20) {
            resis20ohmBtn.setDisabled(false);
            resis20ohmBtn.setTouchable(Touchable.enabled);
            resis20ohmBtn.setChecked(true);
        }
    }

    /**
     * Each branch current is 18 divided by the sum of its three slots. The total is the parallel
     * combination 1 / (1/R1 + 1/R2 + 1/R3) over non-empty branches; an empty branch contributes 0
     * instead of dividing by zero. Results are rounded to two decimals through df. For example,
     * branches of 5, 10 + 15 = 25 and 20 give currents 3.6, 0.72 and 0.9, and 0.2 + 0.04 + 0.05 =
     * 0.29, so the total is 1 / 0.29 = 3.448..., stored as 3.45.
     */
    private void calculateCurrent() {

        currenrI1 = Float
                .valueOf(df.format((resisArray.get(0) + resisArray.get(1) + resisArray.get(2)) != 0 ? 18f
                        / (resisArray.get(0) + resisArray.get(1) + resisArray.get(2)) : 0));
        currenrI2 = Float
                .valueOf(df.format((resisArray.get(3) + resisArray.get(4) + resisArray.get(5)) != 0 ? 18f
                        / (resisArray.get(3) + resisArray.get(4) + resisArray.get(5)) : 0));
        currenrI3 = Float
                .valueOf(df.format((resisArray.get(6) + resisArray.get(7) + resisArray.get(8)) != 0 ? 18f
                        / (resisArray.get(6) + resisArray.get(7) + resisArray.get(8)) : 0));
        // total resistance
        float resistanceR1 = (resisArray.get(0) + resisArray.get(1) + resisArray.get(2)) != 0 ? 1f
                / (resisArray.get(0) + resisArray.get(1) + resisArray.get(2)) : 0;
        float resistanceR2 = (resisArray.get(3) + resisArray.get(4) + resisArray.get(5)) != 0 ? 1f
                / (resisArray.get(3) + resisArray.get(4) + resisArray.get(5)) : 0;

        float resistanceR3 = (resisArray.get(6) + resisArray.get(7) + resisArray.get(8)) != 0 ? 1f
                / (resisArray.get(6) + resisArray.get(7) + resisArray.get(8)) : 0;

        float resisFormated = resistanceR1 + resistanceR2 + resistanceR3;
        // With no resistor placed anywhere the sum is 0 and the total is shown as 0 rather than
        // dividing by zero.
        totalResistance = Float.valueOf(df.format(resisFormated != 0 ? (1f / (resisFormated)) : 0));
    }

    /**
     * Wraps each texture in its own Sprite and drawable; the textures themselves stay registered
     * in loadedTextures for disposal.
     */
    private Button.ButtonStyle getButtonStyle(Texture up, Texture down, Texture check, Texture disable) {
        Button.ButtonStyle btnStyle = new Button.ButtonStyle();
        btnStyle.down = new SpriteDrawable(new Sprite(down));
        btnStyle.up = new SpriteDrawable(new Sprite(up));
        btnStyle.checked = new SpriteDrawable(new Sprite(check));
        btnStyle.disabled = new SpriteDrawable(new Sprite(disable));

        return btnStyle;
    }

    /**
     * Loads a PNG by resource name through ResourceUtil, sets linear filtering for smooth scaling
     * and registers the texture for disposal.
     */
    private Texture loadTexture(String path) {
        Texture ttemptTexture = new Texture(ResourceUtil.getPngFileHandle(path));
        ttemptTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(ttemptTexture);
        return ttemptTexture;
    }

    /**
     * Registers a texture built elsewhere, such as by TextureUtil, so dispose() frees it too.
     */
    private Texture keepTexture(Texture texture) {
        loadedTextures.add(texture);
        return texture;
    }

    /**
     * Draws the header bar over the top 50 units and two 1-unit lines just below it, with alpha
     * blending enabled. ShapeRenderer and SpriteBatch cannot be active together, so render calls
     * this before batch.begin().
     */
    private void drawBg() {
        Gdx.gl.glEnable(Gdx.gl.GL_BLEND);
        Gdx.gl.glBlendFunc(Gdx.gl.GL_SRC_ALPHA, Gdx.gl.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("e43003"));
        shapeRenderer.rect(0, 540 - 50, 960, 50);
        shapeRenderer.setColor(Color.valueOf("0D1215"));
        shapeRenderer.rect(0, 489, 960, 1);
        shapeRenderer.setColor(Color.valueOf("152024"));
        shapeRenderer.rect(0, 488, 960, 1);
        shapeRenderer.end();
    }

    /**
     * Generates regular fonts at sizes 18 and 26 and a bold font at 16, reusing one parameter
     * object and changing its size before each call. Both generators are kept until all three
     * fonts exist, then handed to ViewHelper with the bold font's texture.
     */
    private void loadFont() {
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
        parameter.size = 18;
        bitmapFontRegular18 = fontGenerator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 26;
        bitmapFontRegular26 = fontGenerator.generateFont(parameter);
        bitmapFontRegular26.setColor(Color.WHITE);
        bitmapFontRegular26.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        FreeTypeFontGenerator fontGenBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

        parameter.size = 16;
        bitmapFontBold16 = fontGenBold.generateFont(parameter);
        bitmapFontBold16.setColor(Color.WHITE);

        ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, fontGenBold, fontGenerator);
    }

    /**
     * Each frame clears the screen and draws the header and circuit; while the circuit is on it
     * adds wires and the total. It then draws the three current readings and finally the stage on
     * top.
     */
    @Override
    public void render() {
        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);
        drawBg();
        batch.begin();
        circuitSprite.draw(batch);

        bitmapFontRegular18.draw(batch, "Multiple Resistances in a Circuit", 0, 520, 960, Align.center, false);

        // onButton is visible exactly while the circuit is switched on.
        if (onButton.isVisible()) {
            // A branch with at least one resistor is drawn closed, with a wire sprite over each of
            // its empty slots; a branch with none gets no wires and stays open, matching its
            // current of 0.
            if (resisArray.get(0) != 0 || resisArray.get(1) != 0 || resisArray.get(2) != 0) {
                if (resisArray.get(0) == 0) {
                    batch.draw(wireSprite, 226, 338);
                }

                if (resisArray.get(1) == 0) {
                    batch.draw(wireSprite, 226, 256);
                }
                if (resisArray.get(2) == 0) {
                    batch.draw(wireSprite, 226, 173);
                }
            }

            if (resisArray.get(3) != 0 || resisArray.get(4) != 0 || resisArray.get(5) != 0) {
                if (resisArray.get(3) == 0) {
                    batch.draw(wireSprite, 359, 338);
                }
                if (resisArray.get(4) == 0) {
                    batch.draw(wireSprite, 359, 256);
                }
                if (resisArray.get(5) == 0) {
                    batch.draw(wireSprite, 359, 173);
                }
            }
            if (resisArray.get(6) != 0 || resisArray.get(7) != 0 || resisArray.get(8) != 0) {
                if (resisArray.get(6) == 0) {
                    batch.draw(wireSprite, 497, 338);
                }
                if (resisArray.get(7) == 0) {
                    batch.draw(wireSprite, 497, 256);
                }
                if (resisArray.get(8) == 0) {
                    batch.draw(wireSprite, 497, 173);
                }
            }
            totalResiSprite.draw(batch);
            // totalResistance is appended as a float rather than through df; it was already
            // rounded in calculateCurrent.
            bitmapFontRegular26.draw(batch, ViewHelper.newBuilderWithString("").append(totalResistance).toString(), 846, 64, 100, Align.center, false);
        }

        // Currents are drawn even while off; switching off and refresh set them to 0.
        bitmapFontRegular18.draw(batch, ViewHelper.newBuilderWithString("").append(currenrI1).toString(), 202, 90, 60, Align.center, false);
        bitmapFontRegular18.draw(batch, ViewHelper.newBuilderWithString("").append(currenrI2).toString(), 334, 90, 60, Align.center, false);
        bitmapFontRegular18.draw(batch, ViewHelper.newBuilderWithString("").append(currenrI3).toString(), 472, 90, 60, Align.center, false);
        batch.end();
        // The stage is drawn after batch.end(), so buttons and the voltage box sit above the
        // circuit.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());
        // When a screenshot is requested through ResourceUtil.speechEnabled, the flag is cleared
        // at once so only one capture happens, and the capture is posted to run on the render
        // thread after this frame.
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
     * Frees the stage, batch, renderer, fonts and both clips created in create().
     */
    @Override
    public void dispose() {
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontRegular26.dispose();
        bitmapFontBold16.dispose();
        startMusic.dispose();
        secondMusic.dispose();
        // Frees every texture registered through loadTexture or keepTexture, including the
        // generated ones.
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
    }
}
