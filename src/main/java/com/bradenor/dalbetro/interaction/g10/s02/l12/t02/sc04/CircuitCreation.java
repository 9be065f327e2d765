/*
 * Runs a libGDX screen where the learner builds a circuit on a fixed board image. Tapping the
 * 10-ohm resistor or battery tray button sets currentResistanceSelected. Tapping a board slot then
 * stores that part code in resisArray at the slot's index, while resisPlacedArray holds the
 * matching slot buttons, whose checked drawable shows the part. Tray counts, battery direction
 * buttons and an optional wire all feed calculateCurrent, which the offButton listener calls to
 * fill current and totalVoltage and set the bulb glow alpha. The onButton listener clears the
 * result and unlocks editing, and the refresh listener restores the starting parts. Touch input
 * reaches the stage only after the opening audio finishes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t02.sc04;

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
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import static com.badlogic.gdx.scenes.scene2d.Touchable.disabled;
import static com.badlogic.gdx.scenes.scene2d.Touchable.enabled;

public class CircuitCreation extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public Color bgColor;

	public ShapeRenderer shapeRenderer;
	public BitmapFont bitmapFontRegular18,bitmapFontRegular24,bitmapFontBold16;
	public Stage stage;
	public SpriteBatch batch;
	public Sprite circuitSprite,bulb1Sprite,bulb2Sprite,bulb3Sprite,wireSprite,resistanceSprite10;
	/**
	 * Tray buttons, wire controls and the two switch buttons; onButton and offButton swap
	 * visibility on each tap, so only one of them shows at a time.
	 */
	public Button resis10ohmBtn,batteryBtn,wireHeaderBtn,onButton,offButton;
	public TextButton wireAddTxtButton,wireRemoveTxtButton,resistanceTxtBtn,batteryTxtBtn;
	public SpriteDrawable batterySpriteDr,resistanceSpriteDr10,batterySpriteDrRevers;
	/**
	 * One code per board slot, filled with 11 zeros in create: 0 is empty, 10 is a resistor, and 9
	 * or -9 is a battery whose sign follows its direction button. calculateCurrent and render read
	 * it by index.
	 */
	public Array<Integer> resisArray = new Array<Integer>(true,11);
	/**
	 * Slot buttons in board order, so entry i pairs with resisArray entry i; the loops in this
	 * class cover only the first 11 entries, which are also the only ones put on the stage.
	 */
	public Array<Button> resisPlacedArray = new Array<Button>(true,11);
	/**
	 * Parts still in the tray, starting at 3 resistors and 2 batteries. Placing a part decrements
	 * its count and removing it from a slot increments it; a count of 0 makes
	 * enableAllResistanceButton disable that tray button.
	 */
	public int resistanceCount,batteryCount;
	/**
	 * True while a wire fills the empty slots; render draws wireSprite on every slot whose code is
	 * 0, and without it calculateCurrent reports zero.
	 */
	public boolean isWire;
	/**
	 * Code of the tray part waiting to be dropped: 0 for none, otherwise 10 or 9 as passed to
	 * addListnerOnRadioBtn. A slot tap while this is 0 removes whatever the slot holds.
	 */
	public int currentResistanceSelected;
	public Button battery1DirBtn,battery2DirBtn;
	/**
	 * Slot indices of the batteries driven by battery1DirBtn and battery2DirBtn, -1 while that
	 * button has no battery. removeArrayValu keeps the code a slot held before the latest tap.
	 */
	public int battery1Index,battery2Index,removeArrayValu;
	/**
	 * Results shown in render. calculateCurrent adds to totalVoltage and totalResistance without
	 * clearing them, so they must be zeroed before each call, as the onButton and refresh
	 * listeners do.
	 */
	public float current,totalVoltage,totalResistance;
	// fixed '.' separator so the formatted value can be parsed back with Float.valueOf
	public DecimalFormat df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
	public Music startMusic;
	/**
	 * Every texture made through loadTexture, kept so dispose can free them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// Opening audio; its completion listener further down is what turns on input.
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_7"));
		// 960 by 540 world units with the camera centred at (480, 270), so world (0,0) is the
		// bottom-left corner and all hard-coded positions below are in that space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960/2, 540/2, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("1a272e");
		shapeRenderer = new ShapeRenderer();

		loadFont();
		stage = new Stage();
		// The helper receives the stage viewport and the camera and returns the batch that render
		// uses.
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		wireSprite = new Sprite(loadTexture("t7_02"));
		circuitSprite = new Sprite(loadTexture("t7_18"));
		circuitSprite.setPosition(26,70);
		bulb1Sprite = new Sprite(loadTexture("t7_08"));
		bulb1Sprite.setPosition(616,212);
		bulb2Sprite = new Sprite(loadTexture("t7_10"));
		bulb2Sprite.setPosition(616,200);
		// Bulb glow overlays start fully transparent; their alpha later becomes the computed
		// current.
		bulb2Sprite.setAlpha(0);
		bulb3Sprite = new Sprite(loadTexture("t7_09"));
		bulb3Sprite.setPosition(646,208);
		bulb3Sprite.setAlpha(0);
		resistanceSprite10 = new Sprite(loadTexture("t7_20"));
		// Checked image given to a slot button once a resistor is dropped on it.
		resistanceSpriteDr10 = new SpriteDrawable(resistanceSprite10);
		// battery drawable load
		Sprite spriteBattery = new Sprite(loadTexture("t7_19"));
		spriteBattery.setOrigin(spriteBattery.getWidth() / 2f, spriteBattery.getHeight() / 2f);
		// Second copy of the battery image, turned about its centre and flipped, used for a
		// battery whose code is -9. The listeners tell the two orientations apart by comparing
		// drawable references, so batterySpriteDr and batterySpriteDrRevers must stay distinct
		// objects.
		Sprite batteryDrRevers = new Sprite(loadTexture("t7_19"));
		batteryDrRevers.setOrigin(batteryDrRevers.getWidth() / 2f, batteryDrRevers.getHeight() / 2f);
		batteryDrRevers.setRotation(180);
		batteryDrRevers.flip(true,true);
		batterySpriteDr = new SpriteDrawable(new Sprite(loadTexture("t7_19")));
		batterySpriteDrRevers = new SpriteDrawable(batteryDrRevers);
		// on off btn

		onButton = new Button(new SpriteDrawable( new Sprite(loadTexture("t7_06"))));
		onButton.setPosition(255f,75f);
		// offButton shows first, and its tap computes the circuit and locks editing.
		onButton.setVisible(false);
		offButton = new Button(new SpriteDrawable( new Sprite(loadTexture("t7_05"))));
		offButton.setPosition(264f,75f);
		// text button resistance and battery count
		TextButton.TextButtonStyle txtBtnStyle = new TextButton.TextButtonStyle();
		txtBtnStyle.font = bitmapFontRegular24;
		txtBtnStyle.checkedFontColor =Color.valueOf("ffffff");
		txtBtnStyle.disabledFontColor = Color.valueOf("5d5e61");
		txtBtnStyle.downFontColor = Color.valueOf("3BB9FF");
		txtBtnStyle.fontColor = Color.valueOf("ffffff");
		// Starting stock; the refresh listener restores these same values.
		resistanceCount = 3;// 10ohm resistance
		batteryCount = 2;
		isWire = false;
		battery1Index = -1;
		battery2Index = -1;
		current = 0;
		totalVoltage = 0;
		totalResistance = 0;

		// Count labels are not touchable, so a tap on them passes to the tray button added beneath
		// them at almost the same position.
		resistanceTxtBtn = new TextButton(""+resistanceCount,txtBtnStyle);
		resistanceTxtBtn.setTouchable(disabled);
		resistanceTxtBtn.setSize(60,60);
		resistanceTxtBtn.setPosition(761f,283f);
		batteryTxtBtn = new TextButton(""+batteryCount,txtBtnStyle);
		batteryTxtBtn.setTouchable(disabled);
		batteryTxtBtn.setSize(60,60);
		batteryTxtBtn.setPosition(761f,220f);
		resistanceTxtBtn.setText(""+resistanceCount);
		batteryTxtBtn.setText(""+batteryCount);
		Button.ButtonStyle onBtnStyle = new Button.ButtonStyle();
		onBtnStyle.down = new SpriteDrawable( new Sprite(loadTexture("t3_03r")));
		onBtnStyle.up = new SpriteDrawable( new Sprite(loadTexture("t3_03s")));
		onBtnStyle.disabled = new SpriteDrawable( new Sprite(loadTexture("t3_03q")));
		onBtnStyle.checked = new SpriteDrawable( new Sprite(loadTexture("t3_03x")));

		// radio btn group
		// let's create a radio button group
		Button radioButton1Check = new Button(onBtnStyle);
		radioButton1Check.setPosition(210,400);
		radioButton1Check.setName("1");
		Button radioButton1Check2 = new Button(onBtnStyle);
		radioButton1Check2.setPosition(210,320);
		radioButton1Check2.setName("1");
		Button radioButton1Check3 = new Button(onBtnStyle);
		radioButton1Check3.setPosition(210,240);
		radioButton1Check3.setName("1");
		Button radioButton1Check4 = new Button(onBtnStyle);
		radioButton1Check4.setPosition(210,160);
		radioButton1Check4.setName("1");
		ButtonGroup<Button> radioButtonGroup1 = new ButtonGroup<Button>(radioButton1Check,radioButton1Check2,radioButton1Check3,radioButton1Check4);
		radioButtonGroup1.setMaxCheckCount(2);
		radioButtonGroup1.setMinCheckCount(0);

		Button radioButton2Check = new Button(onBtnStyle);
		radioButton2Check.setPosition(343,400);
		radioButton2Check.setName("2");
		Button radioButton2Check2 = new Button(onBtnStyle);
		radioButton2Check2.setPosition(343,320);
		radioButton2Check2.setName("2");
		Button radioButton2Check3 = new Button(onBtnStyle);
		radioButton2Check3.setPosition(343,240);
		radioButton2Check3.setName("2");
		Button radioButton2Check4 = new Button(onBtnStyle);
		radioButton2Check4.setPosition(343,160);
		radioButton2Check4.setName("2");
		ButtonGroup<Button> radioButtonGroup2 = new ButtonGroup<Button>(radioButton2Check,radioButton2Check2,radioButton2Check3,radioButton2Check4);
		radioButtonGroup2.setMaxCheckCount(2);
		radioButtonGroup2.setMinCheckCount(0);

		Button radioButton3Check = new Button(onBtnStyle);
		radioButton3Check.setPosition(481,400);
		radioButton3Check.setName("3");
		Button radioButton3Check2 = new Button(onBtnStyle);
		radioButton3Check2.setPosition(481,320);
		radioButton3Check2.setName("3");
		Button radioButton3Check3 = new Button(onBtnStyle);
		radioButton3Check3.setPosition(481,240);
		radioButton3Check3.setName("3");
		Button radioButton3Check4 = new Button(onBtnStyle);
		radioButton3Check4.setPosition(481,160);
		radioButton3Check4.setName("3");
		ButtonGroup<Button> radioButtonGroup3 = new ButtonGroup<Button>(radioButton3Check,radioButton3Check2,radioButton3Check3,radioButton3Check4);
		radioButtonGroup3.setMaxCheckCount(2);
		radioButtonGroup3.setMinCheckCount(0);



		Button.ButtonStyle refreshBtnStyle = new Button.ButtonStyle();
		refreshBtnStyle.down = new SpriteDrawable( new Sprite(loadTexture("t3_03j")));
		refreshBtnStyle.up = new SpriteDrawable( new Sprite(loadTexture("t3_03k")));
		refreshBtnStyle.disabled = new SpriteDrawable( new Sprite(loadTexture("t3_03i")));
		final Button refreshButton = new Button(refreshBtnStyle);
		refreshButton.setPosition(814f,30f);

		SpriteDrawable sdSelectedLabelClulor = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200,60, Color.valueOf("3BB9FF"),1f)));
		SpriteDrawable sdOverLableClulor = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200,60, Color.valueOf("ffffff"),0.96f)));
		SpriteDrawable sdNormalBgColor = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200,60, Color.valueOf("4c6f90"),1f)));
		SpriteDrawable sdNormalBgColor1 = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200,60, Color.valueOf("4c6f99"),1f)));


		// The second argument is the code that becomes currentResistanceSelected on a tap: 10 for
		// the resistor and 9 for the battery.
		resis10ohmBtn = new Button(getButtonStyle(loadTexture("t7_21"),loadTexture("t7_25"),loadTexture("t7_27"),loadTexture("t7_29")));
		resis10ohmBtn.setPosition(757f , 280.0f);
		addListnerOnRadioBtn(resis10ohmBtn,10);
		batteryBtn = new Button(getButtonStyle(loadTexture("t7_22"),loadTexture("t7_26"),loadTexture("t7_28"),loadTexture("t7_30")));
		batteryBtn.setPosition(757f , 216.0f);
		addListnerOnRadioBtn(batteryBtn,9);
		// Header image only; it is never touchable, and its disabled flag just switches its image
		// while the circuit is computed.
		wireHeaderBtn = new Button(getButtonStyle(loadTexture("t7_23"),loadTexture("t7_23"),loadTexture("t7_23"),loadTexture("t7_24")));
		wireHeaderBtn.setPosition(757f , 188.0f);
		wireHeaderBtn.setTouchable(disabled);
		TextButton.TextButtonStyle txtBtnAddStyle= new TextButton.TextButtonStyle(
				new SpriteDrawable(new Sprite(TextureUtil.createTexture(100,40, Color.valueOf("00a651"),1))),
				new SpriteDrawable(new Sprite(TextureUtil.createTexture(100,40, Color.valueOf("3BB9FF"),1))),
				new SpriteDrawable(new Sprite(TextureUtil.createTexture(100,40, Color.valueOf("00a651"),1))),bitmapFontBold16);
		txtBtnAddStyle.disabled =  new SpriteDrawable(new Sprite(TextureUtil.createTexture(100,40, Color.valueOf("37594a"),1)));
		txtBtnAddStyle.fontColor = bitmapFontBold16.getColor();
		txtBtnAddStyle.disabledFontColor = Color.valueOf("5d5e61");
		// two button on for add and another one for remove
		wireAddTxtButton = new TextButton("Add",txtBtnAddStyle);
		wireAddTxtButton.setPosition(760,151f);
		wireAddTxtButton.setDisabled(false);
		wireAddTxtButton.setTouchable(enabled);
		wireRemoveTxtButton = new TextButton("Remove",txtBtnAddStyle);
		wireRemoveTxtButton.setPosition(860,151f);
		wireRemoveTxtButton.setDisabled(true);
		wireRemoveTxtButton.setTouchable(disabled);

		// main circuit button for connection array and wire pick circuit from array connect and remove
		Button.ButtonStyle resisBtnStyle = new Button.ButtonStyle();
		resisBtnStyle.down = new SpriteDrawable( new Sprite(TextureUtil.createTexture(89,45, Color.valueOf("3BB9FF"),1f)));
		resisBtnStyle.up = new SpriteDrawable( new Sprite(TextureUtil.createTexture(89,45, Color.valueOf("ffffff"),0f)));
		resisBtnStyle.checked = new SpriteDrawable(resistanceSprite10);
		// Each slot gets its own copy of the style because the listeners overwrite
		// getStyle().checked for one slot at a time; a shared style object would change every slot
		// at once.
		Button resisButton = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton.setPosition(92.0f , 384);
		resisButton.setOrigin(resisButton.getWidth()/2.0f  , resisButton.getHeight()/2.0f);
		// Slot 0 starts with the reversed battery image as its checked drawable, which is replaced
		// as soon as a part is placed there.
		resisButton.getStyle().checked = batterySpriteDrRevers;
		resisPlacedArray.add(resisButton);
		// The index passed is one-based; the listener subtracts 1 to reach resisArray and
		// resisPlacedArray.
		addListnerOnPlacResisBtn(resisButton,1);

		Button resisButton1 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton1.setPosition(181.0f , 384);
		resisButton1.setOrigin(resisButton1.getWidth()/2.0f  , resisButton1.getHeight()/2.0f);
		resisPlacedArray.add(resisButton1);
		resisButton1.setVisible(false);
		addListnerOnPlacResisBtn(resisButton1,2);

		Button resisButton2 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton2.setPosition(270.0f , 384);
		resisButton2.setVisible(false);
		resisPlacedArray.add(resisButton2);
		addListnerOnPlacResisBtn(resisButton2,3);

		Button resisButton3 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton3.setPosition(359.0f , 384);
		resisButton3.setVisible(false);
		resisPlacedArray.add(resisButton3);
		addListnerOnPlacResisBtn(resisButton3,4);

		Button resisButton4 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton4.setPosition(448.0f , 384);
		resisButton4.setVisible(false);
		resisPlacedArray.add(resisButton4);
		addListnerOnPlacResisBtn(resisButton4,5);

		Button resisButton5 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton5.setPosition(537.0f , 384);
		resisButton5.setVisible(false);
		resisPlacedArray.add(resisButton5);
		addListnerOnPlacResisBtn(resisButton5,6);

		Button resisButton6 = new Button(new Button.ButtonStyle(resisBtnStyle));
		// Slots from here sit on the bottom row at y 56; calculateCurrent reverses the sign of
		// batteries at resisArray indices 6 to 10.
		resisButton6.setPosition(92.0f , 56.0f);
		resisButton6.setVisible(false);
		resisPlacedArray.add(resisButton6);
		addListnerOnPlacResisBtn(resisButton6,7);

		Button resisButton7 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton7.setPosition(181.0f , 56.0f);
		resisButton7.setVisible(false);
		resisPlacedArray.add(resisButton7);
		addListnerOnPlacResisBtn(resisButton7,8);

		Button resisButton8 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton8.setPosition(359.0f , 56.0f);
		resisButton8.setVisible(false);
		resisPlacedArray.add(resisButton8);
		addListnerOnPlacResisBtn(resisButton8,9);

		Button resisButton9 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton9.setPosition(448.0f , 56.0f);
		resisButton9.setVisible(false);
		resisPlacedArray.add(resisButton9);
		addListnerOnPlacResisBtn(resisButton9,10);

		Button resisButton10 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton10.setPosition(537.0f , 56.0f);
		resisButton10.setVisible(false);
		resisPlacedArray.add(resisButton10);
		addListnerOnPlacResisBtn(resisButton10,11);

		Button resisButton11 = new Button(new Button.ButtonStyle(resisBtnStyle));
		resisButton11.setPosition(626.0f , 56.0f);
		resisButton11.setVisible(false);
		resisPlacedArray.add(resisButton11);
		addListnerOnPlacResisBtn(resisButton11,12);

		// direction btn for current direction

		battery1DirBtn = new Button(getButtonStyle(loadTexture("t7_15"),loadTexture("t7_16"),loadTexture("t7_15"),loadTexture("t7_17")));
		// Direction buttons sit 20 right of and 50 below their battery's slot. The listeners use
		// this same offset to work out which battery a direction button belongs to, so it must
		// match the offset used on placement.
		battery1DirBtn.setPosition(resisPlacedArray.get(5).getX()+20f , resisPlacedArray.get(5).getY()-50f);
		battery1DirBtn.setVisible(false);
		battery1DirBtn.setDisabled(false);
		battery1DirBtn.setTouchable(enabled);
		battery2DirBtn = new Button(getButtonStyle(loadTexture("t7_15"),loadTexture("t7_16"),loadTexture("t7_15"),loadTexture("t7_17")));
		battery2DirBtn.setPosition(resisPlacedArray.get(6).getX()+20f , resisPlacedArray.get(6).getY()-50f);
		battery2DirBtn.setDisabled(false);
		battery2DirBtn.setTouchable(enabled);
		battery2DirBtn.setVisible(false);

		// Eleven empty slots, matching the 11-step loops used everywhere else.
		for(int i=0;i<11;i++){
			resisArray.add(0);
		}

		// listener for on button----------------
		onButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// Back to editing: the results are cleared so that the next calculateCurrent
				// starts from zero.
				current = 0;
				totalVoltage = 0;
				totalResistance = 0;
				enableAllResistanceButton();
				onButton.setVisible(false);
				offButton.setVisible(true);
				refreshButton.setDisabled(false);
				refreshButton.setTouchable(enabled);
				// Occupied slots stay touchable so a part can be tapped off.
				// disableSelectedResisButton keeps a tray button off when its count is below zero.
				for(int i=0;i<11;i++){
					if(resisArray.get(i) != 0){
						disableSelectedResisButton(resisArray.get(i));
						resisPlacedArray.get(i).setTouchable(enabled);
					}
				}
				battery1DirBtn.setDisabled(false);
				battery1DirBtn.setTouchable(enabled);
				battery2DirBtn.setDisabled(false);
				battery2DirBtn.setTouchable(enabled);
				wireHeaderBtn.setDisabled(false);
				// Restore the wire pair to match isWire, since the offButton listener disabled
				// both.
				if(isWire){
					wireRemoveTxtButton.setTouchable(enabled);
					wireRemoveTxtButton.setDisabled(false);
					wireAddTxtButton.setTouchable(disabled);
					wireAddTxtButton.setDisabled(true);
				}else{
					wireAddTxtButton.setTouchable(enabled);
					wireAddTxtButton.setDisabled(false);
					wireRemoveTxtButton.setTouchable(disabled);
					wireRemoveTxtButton.setDisabled(true);
				}
				// current was just set to 0, so per is 0 and both glows are hidden.
				float per = current*0.724f;
				bulb2Sprite.setAlpha(per);
				bulb3Sprite.setAlpha(per);
			}
		});
		// listener for off btn
		offButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// The circuit is computed before anything is locked. currentResistanceSelected is
				// then cleared, so a part picked but not yet placed is dropped.
				calculateCurrent();
				currentResistanceSelected = 0;
				onButton.setVisible(true);
				offButton.setVisible(false);
				resis10ohmBtn.setTouchable(disabled);
				batteryBtn.setTouchable(disabled);
				refreshButton.setDisabled(true);
				refreshButton.setTouchable(disabled);
				// Slots and all editing controls stay locked until onButton is tapped.
				for(int i=0;i<11;i++){
					resisPlacedArray.get(i).setTouchable(disabled);
				}
				battery1DirBtn.setDisabled(true);
				battery1DirBtn.setTouchable(disabled);
				battery2DirBtn.setDisabled(true);
				battery2DirBtn.setTouchable(disabled);
				wireHeaderBtn.setDisabled(true);
				wireAddTxtButton.setDisabled(true);
				wireRemoveTxtButton.setDisabled(true);
				wireAddTxtButton.setTouchable(disabled);
				wireRemoveTxtButton.setTouchable(disabled);
				// Example: two same-signed batteries and no resistor give 18 / 13 = 1.3846,
				// formatted to 1.38, so both glows get full alpha. Otherwise the current itself
				// becomes the alpha, such as 9 / 23 = 0.39 for one battery and one resistor.
				if(current == 1.38f){
					bulb2Sprite.setAlpha(1f);
					bulb3Sprite.setAlpha(1f);
				}else{
					bulb2Sprite.setAlpha(current);
					bulb3Sprite.setAlpha(current);
				}
			}
		});
		// refresh on button listener
		refreshButton.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// Back to the starting board: wire off, full tray, every slot empty and hidden,
				// and no battery direction buttons. current is not touched because refresh is only
				// touchable after onButton has zeroed it, or before the first calculation.
				isWire = false;
				wireAddTxtButton.setDisabled(false);
				wireAddTxtButton.setTouchable(enabled);
				wireRemoveTxtButton.setDisabled(true);
				wireRemoveTxtButton.setTouchable(disabled);
				resistanceCount = 3;
				batteryCount = 2;
				bulb2Sprite.setAlpha(0);
				enableAllResistanceButton();
				for(int i=0;i<11;i++){
					resisArray.set(i,0);
					resisPlacedArray.get(i).setVisible(false);
					resisPlacedArray.get(i).setChecked(false);
				}
				currentResistanceSelected = 0;
				removeArrayValu = 0;
				totalVoltage = 0;
				totalResistance = 0;
				battery1Index = -1;
				battery2Index = -1;
				resistanceTxtBtn.setText(""+resistanceCount);
				batteryTxtBtn.setText(""+batteryCount);
				battery1DirBtn.setVisible(false);
				battery1DirBtn.setDisabled(false);
				battery1DirBtn.setTouchable(enabled);
				battery2DirBtn.setDisabled(false);
				battery2DirBtn.setTouchable(enabled);
				battery2DirBtn.setVisible(false);
			}
		});
		// add method alg
		wireAddTxtButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// Only the flag and the button pair change here; render and calculateCurrent read
				// isWire.
				isWire = true;
				wireAddTxtButton.setDisabled(true);
				wireAddTxtButton.setTouchable(disabled);
				wireRemoveTxtButton.setDisabled(false);
				wireRemoveTxtButton.setTouchable(enabled);
			}
		});
		// remove method alg
		wireRemoveTxtButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				isWire = false;
				wireAddTxtButton.setDisabled(false);
				wireAddTxtButton.setTouchable(enabled);
				wireRemoveTxtButton.setDisabled(true);
				wireRemoveTxtButton.setTouchable(disabled);
			}
		});
		// listener for direction btn
		battery1DirBtn.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// The tapped button acts on battery1Index if it sits at that slot's offset,
				// otherwise on battery2Index. A toggle swaps both the checked image and the sign
				// stored in resisArray, e.g. 9 becomes -9 with the reversed image.
				if(resisPlacedArray.get(battery1Index).getX()+20f == battery1DirBtn.getX() &&
						resisPlacedArray.get(battery1Index).getY()-50f == battery1DirBtn.getY()){
					if(resisPlacedArray.get(battery1Index).getStyle().checked == batterySpriteDrRevers){
						resisPlacedArray.get(battery1Index).getStyle().checked = batterySpriteDr;
						resisArray.set(battery1Index,9);
					}else{
						resisPlacedArray.get(battery1Index).getStyle().checked = batterySpriteDrRevers;
						resisArray.set(battery1Index,-9);
					}
				}else if(resisPlacedArray.get(battery2Index).getStyle().checked != batterySpriteDrRevers){
					resisPlacedArray.get(battery2Index).getStyle().checked = batterySpriteDrRevers;
					resisArray.set(battery2Index,-9);
				}else{
					resisPlacedArray.get(battery2Index).getStyle().checked = batterySpriteDr;
					resisArray.set(battery2Index,9);
				}
			}
		});
		battery2DirBtn.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// the first battery may already have been removed
				if(battery1Index >= 0 && resisPlacedArray.get(battery1Index).getX()+20f == battery2DirBtn.getX() &&
						resisPlacedArray.get(battery1Index).getY()-50f == battery2DirBtn.getY()){
					if(resisPlacedArray.get(battery1Index).getStyle().checked == batterySpriteDrRevers){
						resisPlacedArray.get(battery1Index).getStyle().checked = batterySpriteDr;
						resisArray.set(battery1Index,9);
					}else{
						resisPlacedArray.get(battery1Index).getStyle().checked = batterySpriteDrRevers;
						resisArray.set(battery1Index,-9);
					}
				}else if(resisPlacedArray.get(battery2Index).getStyle().checked != batterySpriteDrRevers){
					resisPlacedArray.get(battery2Index).getStyle().checked = batterySpriteDrRevers;
					resisArray.set(battery2Index,-9);
				}else{
					resisPlacedArray.get(battery2Index).getStyle().checked = batterySpriteDr;
					resisArray.set(battery2Index,9);
				}
			}
		});
		// Input is enabled only when this audio completes, so no control responds while it plays.
		ResourceUtil.playMusic(startMusic,"cbse_g10_s02_l12_7");
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		// add every button
		stage.addActor(resis10ohmBtn);
		stage.addActor(batteryBtn);
		stage.addActor(wireHeaderBtn);
		stage.addActor(wireAddTxtButton);
		stage.addActor(wireRemoveTxtButton);
		stage.addActor(onButton);
		stage.addActor(offButton);
		stage.addActor(refreshButton);
		stage.addActor(resistanceTxtBtn);
		stage.addActor(batteryTxtBtn);
		for(int i=0;i<11;i++){
			stage.addActor(resisPlacedArray.get(i));
		}
		stage.addActor(battery1DirBtn);
		stage.addActor(battery2DirBtn);
		// Stops the audio and releases the player when the host tears the screen down, separately
		// from dispose.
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
		// Each frame draws, in order: the clear, the header band, the board and title, the wire
		// pieces, the stage buttons, and then the current and voltage text and bulbs, so the
		// values and bulbs stay above the slot buttons.
		Gdx.gl.glClearColor(bgColor.r,bgColor.g,bgColor.b,bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();
		circuitSprite.draw(batch);
		bitmapFontRegular18.draw(batch,"Make Your Own Circuit",0,520,960,Align.center,false);
		// Wire pieces fill only empty slots; the x and y pairs follow the slot buttons' positions
		// on the top and bottom rows.
		if(isWire){
			if(resisArray.get(0) == 0){
				batch.draw(wireSprite,86,401);//resistan 1
			}
			if(resisArray.get(1) == 0){
				batch.draw(wireSprite,176,401);//resistan 2
			}
			if(resisArray.get(2) == 0){
				batch.draw(wireSprite,265,401);//resistan 3
			}
			if(resisArray.get(3) == 0){
				batch.draw(wireSprite,354,401);//resistan 4
			}
			if(resisArray.get(4) == 0){
				batch.draw(wireSprite,444,401);//resistan 5
			}
			if(resisArray.get(5) == 0){
				batch.draw(wireSprite,532,401);//resistan 6
			}
			if(resisArray.get(6) == 0){
				batch.draw(wireSprite,86,74);//resistan 7
			}
			if(resisArray.get(7) == 0){
				batch.draw(wireSprite,176,74);//resistan 8
			}
			if(resisArray.get(8) == 0){
				batch.draw(wireSprite,354,74);//resistan 9
			}
			if(resisArray.get(9) == 0){
				batch.draw(wireSprite,444,74);//resistan 10
			}
			if(resisArray.get(10) == 0){
				batch.draw(wireSprite,532,74);//resistan 11
			}
		}
		batch.end();
		stage.draw();
		// The stage is drawn before act, so actions advance after the frame is shown.
		stage.act(Gdx.graphics.getDeltaTime());
		batch.begin();
		// draw all text
		bitmapFontRegular18.draw(batch,""+current,57f,227f,60,Align.center,false);
		bitmapFontRegular18.draw(batch,""+totalVoltage,484f,227f,60,Align.center,false);
		bulb2Sprite.draw(batch);
		bulb1Sprite.draw(batch);
		bulb3Sprite.draw(batch);
		batch.end();
		// A screenshot request is served once: the flag is cleared immediately and the capture is
		// posted to run after this frame.
		if(ResourceUtil.speechEnabled){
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
	 * Listener for one board slot. A tap records the slot's previous code and stores the pending
	 * selection in its place. With nothing selected, this clears the slot and returns a battery or
	 * resistor to the tray; with a part selected, it takes one from the tray and, for a battery,
	 * binds a free direction button. It then rebuilds slot visibility and tray states and
	 * refreshes both count labels.
	 */
	private void addListnerOnPlacResisBtn(final Button btn,final int index){
		btn.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				// While a part is selected only empty slots can be tapped, because
				// addListnerOnRadioBtn makes occupied slots untouchable, so the old code is 0 in
				// that case.
				removeArrayValu = resisArray.get(index-1);
				resisArray.set(index-1,currentResistanceSelected);
				if(currentResistanceSelected == 0){
					// nothing selected: the placed part is removed and returned to the tray
					if(removeArrayValu == 9 || removeArrayValu == -9) {
						batteryBtn.setDisabled(false);
						batteryBtn.setTouchable(enabled);
						batteryTxtBtn.setDisabled(false);
						batteryBtn.setChecked(false);
						batteryCount++;
						// 1st btn
						if(btn.getX() + 20f == battery1DirBtn.getX() && btn.getY() - 50f == battery1DirBtn.getY()){
							battery1DirBtn.setVisible(false);
							battery1Index = -1;
						}else{
							battery2DirBtn.setVisible(false);
							battery2Index = -1;
						}
					}else if (removeArrayValu == 10) {
						resis10ohmBtn.setDisabled(false);
						resistanceTxtBtn.setDisabled(false);
						resis10ohmBtn.setTouchable(enabled);
						resis10ohmBtn.setChecked(false);
						resistanceCount++;
					}
					removeArrayValu = 0;
				}
				if(currentResistanceSelected == 10){
					// Resistor placed: this slot's own style now shows the resistor image and the
					// selection is consumed. enableAllResistanceButton below then sets the tray
					// button from the new count.
					btn.getStyle().checked = resistanceSpriteDr10;
					currentResistanceSelected = 0;
					resis10ohmBtn.setDisabled(true);
					resistanceTxtBtn.setDisabled(true);
					resis10ohmBtn.setTouchable(disabled);
					resistanceCount--;
				}else if(currentResistanceSelected == 9 || currentResistanceSelected == -9) {
					btn.getStyle().checked = batterySpriteDr;
					currentResistanceSelected = 0;
					batteryBtn.setDisabled(true);
					batteryTxtBtn.setDisabled(true);
					batteryBtn.setTouchable(disabled);
					batteryCount--;
					if(battery1DirBtn.isVisible()){
						battery2DirBtn.setPosition(resisPlacedArray.get(index-1).getX()+20f,resisPlacedArray.get(index-1).getY()-50f);
						battery2DirBtn.setVisible(true);
						battery2Index = index-1;
					}else{
						battery1DirBtn.setPosition(resisPlacedArray.get(index-1).getX()+20f,resisPlacedArray.get(index-1).getY()-50f);
						battery1DirBtn.setVisible(true);
						battery1Index = index-1;
					}
				}
				// Tray buttons are reset by count. Then each occupied slot is shown checked with
				// its part image and kept touchable, and each empty slot is hidden.
				enableAllResistanceButton();
				for(int i=0;i<11;i++){
					if(resisArray.get(i) == 0){
						resisPlacedArray.get(i).setVisible(false);
					}else{
						resisPlacedArray.get(i).setTouchable(enabled);
						resisPlacedArray.get(i).setChecked(true);
					}
					if(resisArray.get(i) != 0){
						disableSelectedResisButton(resisArray.get(i));
					}
				}
				resistanceTxtBtn.setText(""+resistanceCount);
				batteryTxtBtn.setText(""+batteryCount);
			}
		});
	}
	/**
	 * Listener for a tray button. A tap opens every empty slot for dropping, locks occupied slots
	 * and disables the tray buttons that still have stock. It then re-enables and checks only the
	 * picked button, records its code, and makes offButton touchable.
	 */
	private void addListnerOnRadioBtn(final Button btn,final int index){
		btn.addListener(new InputListener(){
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent ev, float x, float y, int pointer,int button) {
				offButton.setTouchable(enabled);
				for(int i=0;i<11;i++){
					if(resisArray.get(i) == 0){
						resisPlacedArray.get(i).setVisible(true);
						resisPlacedArray.get(i).setTouchable(enabled);
					}else{
						resisPlacedArray.get(i).setTouchable(disabled);
					}
				}
				disableAllResistanceButton();
				enableSelectedResisButton(index);
				currentResistanceSelected = index;
			}
		});
	}
	// disable other to click on other button
	private void disableAllResistanceButton(){
		// check radio disbale
		if(resistanceCount>0){
			resis10ohmBtn.setDisabled(true);
			resis10ohmBtn.setTouchable(disabled);
			resistanceTxtBtn.setDisabled(true);
		}
		if(batteryCount>0){
			batteryBtn.setDisabled(true);
			batteryBtn.setTouchable(disabled);
			batteryTxtBtn.setDisabled(true);
		}
	}
	// enable otherbutton after click on wire util check uncheck
	private void enableAllResistanceButton(){
		// check radio disbale
		if(resistanceCount>0){
			resis10ohmBtn.setDisabled(false);
			resis10ohmBtn.setTouchable(enabled);
			resis10ohmBtn.setChecked(false);
			resistanceTxtBtn.setDisabled(false);
		}else{
			resis10ohmBtn.setDisabled(true);
			resis10ohmBtn.setTouchable(disabled);
			resis10ohmBtn.setChecked(true);
			resistanceTxtBtn.setDisabled(true);
		}
		if(batteryCount>0){
			batteryBtn.setDisabled(false);
			batteryBtn.setTouchable(enabled);
			batteryBtn.setChecked(false);
			batteryTxtBtn.setDisabled(false);
		}else{
			batteryBtn.setDisabled(true);
			batteryBtn.setTouchable(disabled);
			batteryBtn.setChecked(true);
			batteryTxtBtn.setDisabled(true);
		}
	}
	// re-enable and check the tray button that was just picked, if any are left
	private void enableSelectedResisButton(int val){
		// For batteries only code 9 is matched, which is the code a tray tap passes in.
		if(val == 10 && resistanceCount > 0){
			resis10ohmBtn.setDisabled(false);
			resistanceTxtBtn.setDisabled(false);
			resis10ohmBtn.setTouchable(enabled);
			resis10ohmBtn.setChecked(true);
		}else if(val == 9 && batteryCount > 0){
			batteryTxtBtn.setDisabled(false);
			batteryBtn.setDisabled(false);
			batteryBtn.setTouchable(enabled);
			batteryBtn.setChecked(true);
		}
	}
	// disable the tray button of the given part once its count has dropped below zero
	private void disableSelectedResisButton(int val){
		// A tray button is disabled at count 0, so counts do not go below zero through the tray
		// and this takes effect only for negative counts. A battery code of -9 matches neither
		// branch.
		if(val == 10 && resistanceCount < 0){
			resis10ohmBtn.setDisabled(true);
			resis10ohmBtn.setTouchable(disabled);
			resistanceTxtBtn.setDisabled(true);
		}else if(val == 9 && batteryCount<0){
			batteryBtn.setDisabled(true);
			batteryBtn.setTouchable(disabled);
			batteryTxtBtn.setDisabled(true);
		}
	}
	// sums battery voltages and resistances of the placed parts and derives the current
	private void calculateCurrent(){
		for(int i=0;i<11;i++){
			// Worked example: a battery at index 0 (9) and a flipped one at index 7 (-9) give 9 +
			// 9 = 18, while the same pair both stored as 9 gives 9 - 9 = 0.
			if(resisArray.get(i) == 9 || resisArray.get(i) == -9) {
				if(i==6||i==7||i==8||i==9||i==10){
					// batteries on the bottom row count with the opposite sign
					totalVoltage += -resisArray.get(i);
				}else{
					totalVoltage += resisArray.get(i);
				}
			}
			if(resisArray.get(i) == 10){
				totalResistance += resisArray.get(i);
			}
		}
		// A fixed 13 is added on every call, so with no resistor the divisor is 13 and never zero.
		totalResistance += 13;
		if(isWire) {
			// With a wire the sign of the sum is dropped. The quotient is rounded to two decimals
			// through df and parsed back, e.g. 9 / 13 = 0.6923 becomes 0.69.
			totalVoltage = Math.abs(totalVoltage);
			current = Float.valueOf(df.format(totalVoltage/totalResistance));
		}else{
			// Without a wire both displayed values are zero, even though totalResistance keeps its
			// sum.
			current = 0;
			totalVoltage = 0;
		}
	}
	// button drawble get
	private Button.ButtonStyle getButtonStyle(Texture up, Texture down, Texture check, Texture disabled){
		Button.ButtonStyle btnStyle = new Button.ButtonStyle() ;
		btnStyle.down = new SpriteDrawable( new Sprite(down));
		btnStyle.up = new SpriteDrawable( new Sprite(up));
		btnStyle.checked = new SpriteDrawable( new Sprite(check));
		btnStyle.disabled = new SpriteDrawable( new Sprite(disabled));
		return btnStyle;
	}
	// loading all fonts
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter param = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// Roboto Regular
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		param.size = 18;
		bitmapFontRegular18 = generator.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		// Linear filtering on each font page texture smooths scaled text.
		final Texture fontTexture1 = bitmapFontRegular18.getRegion().getTexture();
		fontTexture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		param.size = 24;
		bitmapFontRegular24 = generator.generateFont(param);
		bitmapFontRegular24.setColor(Color.WHITE);
		final Texture fontTexture2 = bitmapFontRegular24.getRegion().getTexture();
		fontTexture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		// Roboto Bold font
		FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		param.size = 16;
		bitmapFontBold16 = generatorBold.generateFont(param);
		bitmapFontBold16.setColor(Color.WHITE);
		final Texture fontTexture3 = bitmapFontBold16.getRegion().getTexture();
		ViewHelper.setFilterAndDisposeGenerators(fontTexture3, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, generatorBold, generator);
	}
	private Texture loadTexture(String fileName) {
		// Every texture is registered so that dispose releases it.
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(fileName));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	private void drawBg(){
		// Blending is enabled for the filled shapes: a 50-unit band across the top of the 540-tall
		// view, with two one-unit lines under it.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("e43003"));
		shapeRenderer.rect(0,490,960,50);
		shapeRenderer.setColor(Color.valueOf("0D1215"));
		shapeRenderer.rect(0,489,960,1);
		shapeRenderer.setColor(Color.valueOf("152024"));
		shapeRenderer.rect(0,488,960,1);
		shapeRenderer.end();
	}

	@Override
	public void dispose() {
		// Frees everything create made, including each texture collected by loadTexture, then
		// empties that list.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular24.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
