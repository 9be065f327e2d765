/*
 * Runs a libGDX teaching screen titled "Formation of Covalent Bonds", where three radio buttons
 * each start one narrated animation section. create builds every sprite, label and electron image
 * hidden at alpha 0, registers tween accessors and loads five music tracks, and the stage is made
 * the input processor only when the intro narration ends. The first button release slides the
 * buttons into a right-hand column and then starts the chosen section from a timeline callback.
 * Each later release kills all tweens, snaps the buttons into that column, resets all three
 * sections and starts the chosen one at once. render advances the shared TweenManager, draws the
 * header band with a ShapeRenderer, then the sprites with a SpriteBatch, then the stage, and
 * dispose releases the textures, fonts and music.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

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
import com.badlogic.gdx.math.CatmullRomSpline;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Random;

/**
 * As an ApplicationAdapter, libGDX calls create once before the first frame, render every frame
 * and dispose at the end. Every section's state lives in the public fields below, and the reset
 * methods restore the values create gives them.
 */
public class FormationOfCovalentBonds extends ApplicationAdapter {

	public SpriteBatch		batch;
	public TweenManager	tweenManager;
	/**
	 * Chlorine section sprites. atomSprite1/2 and clAtomSprite1/2 start at x 170 and 486 and slide
	 * toward each other in startPopTweenBtn2. clBomdSprite sits between them at x 348 and is
	 * tweened in last.
	 */
	public Sprite			atomSprite1,atomSprite2,clAtomSprite1, clAtomSprite2,clBomdSprite;
	public BitmapFont		bitmapFontRegular18, bitmapFontBold18;
	public BitmapFont		bitmapFontBold16;
	public BitmapFont 		bitmapFontBold30;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public Color bgColor;
	public Stage stage;
	/**
	 * Facts section sprites, revealed one by one in startPopTweenBtn1. The three atom18 sprites
	 * are copies of one sprite, so they share a texture but have separate positions and alpha.
	 */
	public Sprite atom10Sprite, atom12Sprite, atom18Sprite1, atom18Sprite2, atom18Sprite3;
	/**
	 * Each box is searched by name for its "GRP" and "ARROW" children. resetFactBtn sets those
	 * children to zero scale, and startPopTweenBtn1 tweens them back to (1, 1).
	 */
	public PopUpBox popUpBox1, popUpBox2, popUpBox3,popUpBox4;
	/**
	 * introMusic plays from create. startMusic, factBtnMusic and thirdBtnMusic belong to the three
	 * buttons, and secondMusic is chained to start when startMusic completes.
	 */
	public Music startMusic, secondMusic,introMusic,factBtnMusic,thirdBtnMusic;
	public TextButton factButton, chlorineButton,otherButton;
	public Sprite blackBgSprite, bellowBarSprite;
	/**
	 * Filled in create with 14 images. startPopTweenBtn2 sends indices 0 to 6 along the left path
	 * and indices 7 to 13 along the right path.
	 */
	public ArrayList<Image> electronArrList = new ArrayList<Image>();
	public Sprite atomHSprite1, atomHSprite2,nucleausHSprite1,hBondSprite,nucleausHSprite2;
	public Sprite atomOSprite1, atomOSprite2,nucleausOSprite1,oBondSprite,nucleausOSprite2;
	public final Vector2[] pathArray = new Vector2[] { new Vector2(180, 370),
			new Vector2(250, 270), new Vector2(304, 340),
			new Vector2(210, 200),new Vector2(97, 322),new Vector2(240, 300)};
	public Sprite nucleausNSprite1,atomNSprite1,nucleausNSprite2,atomNSprite2,nBondSprite;

	public Sprite nBondS;

	public Sprite firstLineSprite;

	public Sprite secondLineSprite;

	public Label hBond;
	public Label hBondText;

	public Label oBond;

	public Label oBondText;

	public Label nBondText;

	/**
	 * False until the first button release. It decides whether a release slides the buttons aside
	 * first or kills running tweens and resets. This class only ever sets it to true.
	 */
	public boolean isFirstTimeClicked;
	
	
	/**
	 * Each texture made by loadTexture is recorded here so dispose can release it. Textures from
	 * CommonClass.createTexture are not added and are disposed separately.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		// A 960 by 540 viewport centred on (480, 270) maps world x 0 to 960 and y 0 to 540 with
		// the origin at the bottom left. All hard-coded positions in this class use that space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		
		bgColor = Color.valueOf("F5F5F5");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		// Must run before the label styles below, which read bitmapFontBold16 and
		// bitmapFontBold30. With a null font they would fail.
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		ActorAccessors actorAccessors = new ActorAccessors();
		// Tween.registerAccessor fills a static registry. Every target class used with Tween.to
		// (actors, sprites, groups, labels) must be registered before a timeline is started, or
		// the tween engine cannot animate it.
		Tween.registerAccessor(Actor.class, actorAccessors);
		
		SpriteAccessors spriteAccessors = new SpriteAccessors();
		Tween.registerAccessor(Sprite.class, spriteAccessors);
		
		GroupAccessors groupAccessors = new GroupAccessors();
		Tween.registerAccessor(Group.class, groupAccessors);
		
		LabelAccessors labelAccessors = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessors);
		
		// One sprite backs all 14 electron images. Each image starts at alpha 0, so the electrons
		// stay invisible until the chlorine section sets them to 1.
		Sprite tempSprite = new Sprite(loadTexture("t2_01_h"));
		
		for (int i = 0; i < 14; i++) {
			Image actor = new Image(tempSprite);
			electronArrList.add(actor);
			electronArrList.get(i).getColor().a=0f;
		}
		
		LabelStyle labelStyle = new LabelStyle(bitmapFontBold16, Color.WHITE);
		LabelStyle labelStyle2 = new LabelStyle(bitmapFontBold30, bitmapFontBold30.getColor());

		// temp1's texture is shared by the four bond sprites: hBondSprite, oBondSprite,
		// nBondSprite and clBomdSprite.
		Sprite temp1 = new Sprite(loadTexture("t2_01_o"));
		
		
		
		Sprite temp2 = new Sprite(loadTexture("t2_01_v"));
		
		// Sprite's copy constructor gives each copy its own position, alpha and flip while it
		// keeps drawing the same texture.
		nucleausHSprite1 = new Sprite(temp2);
		nucleausHSprite1.setPosition(100, 300);
		nucleausHSprite1.setAlpha(0);
		
		nucleausHSprite2 = new Sprite(temp2);
		// Flipped horizontally so the second copy mirrors the first. The N copy further down is
		// flipped on both axes.
		nucleausHSprite2.flip(true, false);
		nucleausHSprite2.setPosition(176, 300);
		nucleausHSprite2.setAlpha(0);
		
		atomHSprite1 = new Sprite(loadTexture("t2_01_q"));
		atomHSprite1.setPosition(80, 86);
		atomHSprite1.setAlpha(0);
		
		atomHSprite2 = new Sprite(loadTexture("t2_01_r"));
		atomHSprite2.setPosition(214, 86);
		atomHSprite2.setAlpha(0);
		
		
		hBondSprite = new Sprite(temp1);
		hBondSprite.setPosition(154, 77);
		hBondSprite.setAlpha(0);
		
		hBond = new Label("H - H", labelStyle2);
		hBond.setPosition(130, 79);
		hBond.getColor().a=0;
		
		hBondText = new Label("This bond is indicated as:", labelStyle);
		hBondText.setPosition(78, 120);
		hBondText.getColor().a=0;
		
		
		Sprite temp3 = new Sprite(loadTexture("t2_01_x"));
		
		nucleausOSprite1 = new Sprite(temp3);
		nucleausOSprite1.setPosition(310, 278);
		nucleausOSprite1.setAlpha(0);
		
		nucleausOSprite2 = new Sprite(temp3);
		nucleausOSprite2.setPosition(405, 278);
		nucleausOSprite2.setAlpha(0);
		
		atomOSprite1 = new Sprite(loadTexture("t2_01_s"));
		atomOSprite1.setPosition(298, 72);
		atomOSprite1.setAlpha(0);
		
		atomOSprite2 = new Sprite(loadTexture("t2_01_s"));
		atomOSprite2.setPosition(450, 72);
		atomOSprite2.setAlpha(0);
		
		oBondSprite = new Sprite(temp1);
		oBondSprite.setPosition(387, 77);
		// Scaled by 1.5 about the sprite's origin, so the O and N bond sprites draw larger than
		// the H and Cl ones at the same texture size.
		oBondSprite.setScale(1.5f);
		oBondSprite.setAlpha(0);
		
		// The text labels sit at y 120, and startPopTweenBtn3 raises them to y 140 while they fade
		// in. The reset methods put them back at 120.
		oBond = new Label("O = O", labelStyle2);
		oBond.setPosition(360, 80);
		oBond.getColor().a=0;
		
		oBondText = new Label("Double bond is indicated as:", labelStyle);
		oBondText.setPosition(298, 120);
		oBondText.getColor().a=0;
		
		
		Sprite temp4 = new Sprite(loadTexture("t2_01_y"));
		
		nucleausNSprite1 = new Sprite(temp4);
		nucleausNSprite1.setPosition(537, 299);
		nucleausNSprite1.setAlpha(0);
		
		nucleausNSprite2 = new Sprite(temp4);
		nucleausNSprite2.flip(true, true);
		nucleausNSprite2.setPosition(635, 299);
		nucleausNSprite2.setAlpha(0);
		
		atomNSprite1 = new Sprite(loadTexture("t2_01_t"));
		atomNSprite1.setPosition(530, 81);
		atomNSprite1.setAlpha(0);
		
		atomNSprite2 = new Sprite(loadTexture("t2_01_u"));
		atomNSprite2.setPosition(680, 81);
		atomNSprite2.setAlpha(0);
		
		nBondSprite = new Sprite(temp1);
		nBondSprite.setPosition(620, 77);
		nBondSprite.setScale(1.5f);
		nBondSprite.setAlpha(0);
		
		nBondS =  new Sprite(loadTexture("t2_01_z"));
		nBondS.setPosition(596, 88);
		nBondS.setAlpha(0);
		
		nBondText = new Label("Triple bond is indicated as:", labelStyle);
		nBondText.setPosition(540, 120);
		nBondText.getColor().a=0;
		
		Sprite temp = new Sprite(loadTexture("t2_01_g"));
		
		atomSprite1 = new Sprite(temp);
		atomSprite1.setPosition(170, 260);
		atomSprite1.setAlpha(0);
		
		atomSprite2 = new Sprite(temp);
		atomSprite2.setPosition(486, 260);
		atomSprite2.setAlpha(0);
		
		clAtomSprite1 = new Sprite(loadTexture("t2_01_m"));
		clAtomSprite1.setPosition(170, 70);
		clAtomSprite1.setAlpha(0);
		
		clAtomSprite2 = new Sprite(loadTexture("t2_01_n"));
		clAtomSprite2.setPosition(486, 70);
		clAtomSprite2.setAlpha(0);
		
		clBomdSprite = new Sprite(temp1);
		clBomdSprite.setPosition(348, 80);
		clBomdSprite.setAlpha(0);
		
		// Two 2 by 394 px black lines at x 283 and x 516 split the dark panel into three columns.
		// The H atoms use x 80 to 214, the O atoms x 298 to 450, and the N atoms x 530 to 680.
		firstLineSprite = new Sprite(CommonClass.createTexture(2, 394, Color.BLACK, 1f));
		firstLineSprite.setPosition(283, 60);
		firstLineSprite.setAlpha(0);
		
		secondLineSprite = new Sprite(CommonClass.createTexture(2, 394, Color.BLACK, 1f));
		secondLineSprite.setPosition(516, 60);
		secondLineSprite.setAlpha(0);
		
		atom10Sprite = new Sprite(loadTexture("t2_01_a"));
		atom10Sprite.setPosition(650, 352);
		atom10Sprite.setAlpha(0);
		
		atom12Sprite = new Sprite(loadTexture("t2_01_c"));
		atom12Sprite.setPosition(40, 226);
		atom12Sprite.setAlpha(0);
		
		Sprite temp0 = new Sprite(loadTexture("t2_01_b"));
		
		atom18Sprite1 = new Sprite(temp0);
		atom18Sprite1.setPosition(640, 136);
		atom18Sprite1.setAlpha(0);
		
		atom18Sprite2 = new Sprite(temp0);
		atom18Sprite2.setPosition(50, 20);
		atom18Sprite2.setAlpha(0);
		
		atom18Sprite3 = new Sprite(temp0);
		atom18Sprite3.setPosition(199, 20);
		atom18Sprite3.setAlpha(0);
		
		LabelStyle labelStyle5 = new LabelStyle(bitmapFontRegular18, Color.valueOf("5c5b5c"));
		LabelStyle labelStyle6 = new LabelStyle(bitmapFontBold18, Color.valueOf("5c5b5c"));
		
		// Both sprites load the same image as separate textures. Only the second is flipped
		// horizontally. Boxes 1 and 3 receive the flipped one with 430, false and 0, and boxes 2
		// and 4 receive the unflipped one with 0, true and 12.
		Sprite ninetyDegree1 = new Sprite(loadTexture("t2_01_e"));
		Sprite oneEighithDegree = new Sprite(loadTexture("t2_01_e"));
		oneEighithDegree.flip(true, false);
		
		popUpBox1 = new PopUpBox(oneEighithDegree, 430.0f, false, 0.0f, labelStyle6, labelStyle5, "Octet Rule:", "                           Atoms have a tendency to complete an \noctet i.e. eight electrons in their outermost shell.");
		popUpBox1.setPosition(190, 375);
		
		popUpBox2 = new PopUpBox(ninetyDegree1, 0.0f, true, 12.0f, labelStyle6, labelStyle5, "", "Atoms with 1, 2 or 3 electrons in the \nvalence shell can easily lose electrons.");
		popUpBox2.setPosition(178, 270);
		
		popUpBox3 = new PopUpBox(oneEighithDegree, 430.0f, false, 0.0f, labelStyle6, labelStyle5, "", "Atoms with 5, 6 or 7 electrons in the \nvalence shell can easily gain electrons.");
		popUpBox3.setPosition(190, 180);
		
		popUpBox4 = new PopUpBox(ninetyDegree1, 0.0f, true, 12.0f, labelStyle6, labelStyle5, "", "What would happen when two chlorine \natoms come together?");
		popUpBox4.setPosition(350, 70);
		
		// The dark panel is 700 by 394 at (50, 60), so it covers x 50 to 750 and y 60 to 454. The
		// light bar is 694 by 68 at (53, 63), inset 3 px from the panel's bottom-left corner.
		blackBgSprite = new Sprite(CommonClass.createTexture(700, 394, Color.valueOf("263238"), 1f));
		blackBgSprite.setPosition(50, 60);
		blackBgSprite.setAlpha(0);
		
		bellowBarSprite = new Sprite(CommonClass.createTexture(694, 68, Color.valueOf("fff3e0"), 1f));
		bellowBarSprite.setPosition(53, 63);
		bellowBarSprite.setAlpha(0);
		
		
		int buttonWidth = 156;
		int buttonHeight = 60;
		TextButton.TextButtonStyle buttonStyle;
		buttonStyle = new TextButton.TextButtonStyle();
		// All three button states share the 156 by 60 size. Because of the ButtonGroup, the
		// checked colour stays on the last button pressed.
		buttonStyle.down = new SpriteDrawable(new Sprite(CommonClass.createTexture(buttonWidth, buttonHeight, Color.valueOf("1565c0"), 1f)));
		buttonStyle.up= new SpriteDrawable(new Sprite(CommonClass.createTexture(buttonWidth, buttonHeight, Color.valueOf("ba68c8"), 1f)));
		buttonStyle.checked = 	new SpriteDrawable(new Sprite(CommonClass.createTexture(buttonWidth, buttonHeight, Color.valueOf("00b0ff"), 1f)));
		buttonStyle.font=bitmapFontBold16;
		buttonStyle.fontColor = Color.WHITE;		
		
		factButton = new TextButton("Facts you know", buttonStyle);
		chlorineButton = ViewHelper.setPositionAndCreateButton(factButton, 242f, 240f,"Covalent bond in \nchlorine", buttonStyle);
		otherButton = ViewHelper.setPositionAndCreateButton(chlorineButton, 402f, 240f,"Covalent bond in \nother molecules", buttonStyle);
		// This moves otherButton after the helper call that passed x 402 for it, so it ends up 160
		// px to the right of chlorineButton at the same height.
		otherButton.setPosition(562f, 240);
		
		// A libGDX ButtonGroup allows one checked button and, by default, checks the first button
		// added. uncheckAll clears that, so no button appears selected before the first touch.
		ButtonGroup radioButtonGroup = new ButtonGroup();
		radioButtonGroup.add(factButton);
		radioButtonGroup.add(chlorineButton);
		radioButtonGroup.add(otherButton);
		radioButtonGroup.uncheckAll();
		addListnerOnRadioBtn(factButton);
		addListnerOnRadioBtn(chlorineButton);
		addListnerOnRadioBtn(otherButton);
		
		
		startMusic= Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l04_2_01_19"));
		secondMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l04_2_01_20"));
		introMusic= Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l04_2_01"));
		ResourceUtil.playMusic(introMusic, "cbse_g10_s02_l04_2_01");
		factBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l04_2_01a"));
		thirdBtnMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l04_2_01b"));
		
		// The stage is set as the input processor only here. Touches on the buttons are therefore
		// not routed to them until the intro narration has finished.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		// Chains the narration. When startMusic from the chlorine button ends, secondMusic starts,
		// which is why every button branch also stops secondMusic.
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				ResourceUtil.playMusic(secondMusic, "cbse_g10_s02_l04_2_01_20");
			}
		});
		
		
		// A Stage draws its actors in the order they were added. Buttons come first, then pop-up
		// boxes, then electrons and labels, so later actors cover earlier ones. The whole stage
		// draws over the batch sprites in render.
		stage.addActor(otherButton);
		stage.addActor(chlorineButton);
		stage.addActor(factButton);
		
		stage.addActor(popUpBox1);
		stage.addActor(popUpBox2);
		stage.addActor(popUpBox3);
		stage.addActor(popUpBox4);
		
		stage.addActor(electronArrList.get(0));
		stage.addActor(electronArrList.get(1));
		stage.addActor(electronArrList.get(2));
		stage.addActor(electronArrList.get(3));
		stage.addActor(electronArrList.get(4));
		stage.addActor(electronArrList.get(5));
		stage.addActor(electronArrList.get(6));
		stage.addActor(electronArrList.get(7));
		stage.addActor(electronArrList.get(8));
		stage.addActor(electronArrList.get(9));
		stage.addActor(electronArrList.get(10));
		stage.addActor(electronArrList.get(11));
		stage.addActor(electronArrList.get(12));
		stage.addActor(electronArrList.get(13));
		
		stage.addActor(hBond);
		stage.addActor(hBondText);
		stage.addActor(oBond);
		stage.addActor(oBondText);
		
		stage.addActor(nBondText);
		
		
		// On screen destroy, all five narration tracks are stopped before the shared media
		// player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				secondMusic.stop();
				introMusic.stop();
				factBtnMusic.stop();
				thirdBtnMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
			
	}
	
	/**
	 * Adds the same handler to all three buttons. The branch is chosen by comparing the button's
	 * label text, so these strings must match the texts given in create exactly, "\n" included.
	 * Any button that matches neither text falls through to the third branch.
	 */
	private void addListnerOnRadioBtn(final TextButton textButton) {
		textButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,	int pointer, int button) {
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button) {
				if (!isFirstTimeClicked) {
					if (textButton.getLabel().getText().toString().equals("Facts you know")) {
						// All four button tracks are stopped before one is played, so at most one
						// of them is heard. Stopping secondMusic also keeps the chained chlorine
						// track from carrying on.
						secondMusic.stop();
						startMusic.stop();
						factBtnMusic.stop();
						thirdBtnMusic.stop();
						ResourceUtil.playMusic(factBtnMusic, "cbse_g10_s02_l04_2_01a");
						// The first time, the buttons slide aside and the section starts from
						// startBtnTween's completion callback, not right away.
						startBtnTween(1);						
					} else if (textButton.getLabel().getText().toString().equals("Covalent bond in \nchlorine")) {
						secondMusic.stop();
						startMusic.stop();
						factBtnMusic.stop();
						thirdBtnMusic.stop();
						ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l04_2_01_19");
						startBtnTween(2);
					}else{					
						secondMusic.stop();
						startMusic.stop();
						factBtnMusic.stop();
						thirdBtnMusic.stop();
						ResourceUtil.playMusic(thirdBtnMusic, "cbse_g10_s02_l04_2_01b");
						startBtnTween(3);
					}
					// Set after the branch, so every later release takes the reset path below.
					isFirstTimeClicked = true;
				} else {
					// killAll also removes a startBtnTween timeline that has not finished. If a
					// second button is pressed during the slide, that callback never fires and
					// only the section started below runs.
					tweenManager.killAll();
					// These are the end positions of startBtnTween (x 804, y 303, 240 and 177).
					// This places the buttons correctly even when the slide was cut short.
					factButton.setPosition(804f, 303f);
					chlorineButton.setPosition(804f, 240f);
					otherButton.setPosition(804f, 177f);
					if (textButton.getLabel().getText().toString().equals("Facts you know")) {
						secondMusic.stop();
						startMusic.stop();
						factBtnMusic.stop();
						thirdBtnMusic.stop();
						ResourceUtil.playMusic(factBtnMusic, "cbse_g10_s02_l04_2_01a");
						// All three sections are reset, not only the chosen one, because the
						// section shown before may still be visible. The resets touch separate
						// objects, except for the panel and bar, which both set to alpha 0, so
						// their order does not matter.
						resetFactBtn();
						resetClorineBtn();
						resetOtherBtn();
						startPopTweenBtn1();
					} else if (textButton.getLabel().getText().toString().equals("Covalent bond in \nchlorine")) {
						secondMusic.stop();
						startMusic.stop();
						factBtnMusic.stop();
						thirdBtnMusic.stop();
						ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l04_2_01_19");
						resetFactBtn();
						resetClorineBtn();
						resetOtherBtn();
						startPopTweenBtn2();
					}else{
						secondMusic.stop();
						startMusic.stop();
						factBtnMusic.stop();
						thirdBtnMusic.stop();
						ResourceUtil.playMusic(thirdBtnMusic, "cbse_g10_s02_l04_2_01b");
						resetOtherBtn();
						resetFactBtn();
						resetClorineBtn();
						startPopTweenBtn3();
					}
				}
			}
		});
	}
	
	
	
	/**
	 * Called from render before batch.begin, because a ShapeRenderer and a SpriteBatch cannot draw
	 * at the same time. Blending is enabled so colour alpha is respected. The 40 px band covers y
	 * 500 to 540, with two 1 px grey lines at y 499 and 498 beneath it.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		Color color = Color.valueOf("536dfe");
		Color color2 = Color.valueOf("727272");
		Color color3 = Color.valueOf("949494");
		
		shapeRenderer.setColor(color);
		shapeRenderer.rect(0, 500,960, 40);
		
		shapeRenderer.setColor(color2);
		shapeRenderer.rect(0, 499,960, 1);
		
		shapeRenderer.setColor(color3);
		shapeRenderer.rect(0, 498,960, 1);
		
		shapeRenderer.end();
	}
	/**
	 * Moves each button to x 402 over 0.3 s, then to x 804 over 0.5 s, keeping its y. The grouping
	 * of those six tweens is decided by the ViewHelper calls.
	 */
	private void startBtnTween(final int btnIndex) {
		// Only indices 1, 2 and 3 start a section. Any other value finishes the slide and starts
		// nothing.
		TweenCallback callBack = new TweenCallback() {
			@Override
			public void onEvent(int i, BaseTween<?> baseTween) {
				if(btnIndex == 1){					
					startPopTweenBtn1();
				}else if(btnIndex == 2){
					startPopTweenBtn2();
				}else if(btnIndex == 3){
					startPopTweenBtn3();
				}
			}
		};

		Timeline timeline = Timeline.createSequence();

		timeline.beginParallel();
		ViewHelper.addTweenPairOnly(factButton, 1, 0.3f,402f,303f,timeline);
		ViewHelper.addTweenPairOnly(chlorineButton, 1, 0.3f,402f,240f,timeline);
		ViewHelper.addTweenPairCompleteEnd(otherButton, 1, 0.3f,402f,177f,timeline);
		
		ViewHelper.addTweenPairOnly(factButton, 1, 0.5f,804f,303f,timeline);
		ViewHelper.addTweenPairOnly(chlorineButton, 1, 0.5f,804f,240f,timeline);
		ViewHelper.addTweenPairAndComplete(otherButton, 1, 0.5f,804f,177f,timeline);
		
		// A TweenCallback fires on COMPLETE by default, so the section starts only once the whole
		// button slide has finished.
		timeline.setCallback(callBack);
		timeline.start(tweenManager);

	}
	
	/**
	 * One parameter object is reused for all four fonts, and generateFont reads its size at call
	 * time. Regular18 and Bold18 are made at size 18 before the size changes to 16 and then 30, so
	 * reordering these steps changes the font sizes.
	 */
	private void loadFont(){
		FreeTypeFontGenerator.FreeTypeFontParameter freeTypeFontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		freeTypeFontParameter.size = 18;
		bitmapFontRegular18 = freeTypeFontGenerator.generateFont(freeTypeFontParameter);
		bitmapFontRegular18.setColor(Color.valueOf("37474f"));
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFontBold18 = boldFontGenerator.generateFont(freeTypeFontParameter);
		bitmapFontBold18.setColor(1f, 1f, 1f, 1f);
		bitmapFontBold18.getRegion()
				.getTexture()
				.setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		freeTypeFontParameter.size = 16;
		bitmapFontBold16 = boldFontGenerator.generateFont(freeTypeFontParameter);
		bitmapFontBold16.setColor(Color.WHITE);
		bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		freeTypeFontParameter.size=30;
		bitmapFontBold30 = boldFontGenerator.generateFont(freeTypeFontParameter);
		// Bold30's colour is set here and read by labelStyle2 in create, so the "H - H" and "O =
		// O" labels take this grey.
		bitmapFontBold30.setColor(Color.valueOf("5c5b5c"));
		
		// The generators are handed over only after every font has been generated from them.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold30.getRegion().getTexture(), 
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, boldFontGenerator,
				freeTypeFontGenerator);
	}
	
	/**
	 * Every call creates a new Texture, even for a name already loaded. "t2_01_s" and "t2_01_e"
	 * are each loaded twice, as separate textures that are all recorded for dispose.
	 */
	private Texture loadTexture(String src){
		Texture tmpTexture = new Texture(ResourceUtil.getPngFileHandle(src));
		tmpTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(tmpTexture);
		return tmpTexture;
	}
	/**
	 * Builds a fresh array and Random on each call, so each of the seven left electrons gets its
	 * own point order. CatmullRomSpline with continuous set to true closes the curve, so the last
	 * point joins back to the first.
	 */
	private MoveAlongAction getPathPointsAction1() {
		
		Vector2[] temp = new Vector2[] { new Vector2(180, 370),
				new Vector2(250, 270), new Vector2(304, 340),
				new Vector2(210, 200),new Vector2(97, 322),new Vector2(240, 300),new Vector2(440, 300)};
		Random random = new Random();
		// shuffle the points so every electron follows its own random closed path
		for (int i = 0; i < temp.length; i++) {
			int index = random.nextInt(temp.length);
			Vector2 tmp = temp[i];
			temp[i] = temp[index];
			temp[index] = tmp;
		}
		CatmullRomSpline<Vector2> catmullRomSpline = new CatmullRomSpline<Vector2>(temp, true);
		return MoveAlongAction.obtain(catmullRomSpline, 6);
	}
	/**
	 * Same construction as getPathPointsAction1, using the right atom's points plus the shared
	 * point (440, 300). The seven electrons at indices 7 to 13 use it.
	 */
	private MoveAlongAction getPathPointsAction2() {
		
		Vector2[] temp = new Vector2[] { new Vector2(500, 370),
				new Vector2(570, 270), new Vector2(624, 340),
				new Vector2(530, 200),new Vector2(415, 322),new Vector2(560, 300),new Vector2(440, 300)};
		Random random = new Random();
		for (int i = 0; i < temp.length; i++) {
			int index = random.nextInt(temp.length);
			Vector2 tmp = temp[i];
			temp[i] = temp[index];
			temp[index] = tmp;
		}
		CatmullRomSpline<Vector2> catmullRomSpline = new CatmullRomSpline<Vector2>(temp, true);
		return MoveAlongAction.obtain(catmullRomSpline, 6);
	}
	/**
	 * Restores the chlorine section to its state after create. clearActions matters because
	 * startPopTweenBtn2 adds a new path action on every run. Without it, an electron could carry
	 * two movement actions at once.
	 */
	private void resetClorineBtn() {
		blackBgSprite.setAlpha(0);
		bellowBarSprite.setAlpha(0);

		atomSprite1.setAlpha(0);
		atomSprite2.setAlpha(0);
		atomSprite1.setPosition(170, 260);
		atomSprite2.setPosition(486, 260);

		clAtomSprite1.setAlpha(0);
		clAtomSprite2.setAlpha(0);
		clAtomSprite1.setPosition(170, 70);
		clAtomSprite2.setPosition(486, 70);
		clBomdSprite.setAlpha(0);
		
		for (int i = 0; i < 14; i++) {
			electronArrList.get(i).getColor().a=0f;
			electronArrList.get(i).setPosition(0, 0);
			electronArrList.get(i).clearActions();
		}
	}
	
	/**
	 * Sets each box's GRP to scale (0, 1) and ARROW to (0, 0), so the pop tweens in
	 * startPopTweenBtn1, which target (1, 1), replay from hidden.
	 */
	private void resetFactBtn() {
		popUpBox1.findActor("GRP").setScale(0, 1);
		popUpBox1.findActor("ARROW").setScale(0, 0);
		popUpBox2.findActor("GRP").setScale(0, 1);
		popUpBox2.findActor("ARROW").setScale(0, 0);
		popUpBox3.findActor("GRP").setScale(0, 1);
		popUpBox3.findActor("ARROW").setScale(0, 0);
		popUpBox4.findActor("GRP").setScale(0, 1);
		popUpBox4.findActor("ARROW").setScale(0, 0);

		atom10Sprite.setAlpha(0);
		atom12Sprite.setAlpha(0);
		atom18Sprite1.setAlpha(0);
		atom18Sprite2.setAlpha(0);
		atom18Sprite3.setAlpha(0);
	}
	/**
	 * Undoes startPopTweenBtn3. The atoms return to the x positions they slide from, and the three
	 * text labels drop back from y 140 to 120 so their rise can repeat.
	 */
	private void resetOtherBtn() {
		blackBgSprite.setAlpha(0);
		bellowBarSprite.setAlpha(0);
		
		firstLineSprite.setAlpha(0);
		secondLineSprite.setAlpha(0);
		
		atomHSprite1.setPosition(80, 86);
		atomHSprite2.setPosition(214, 86);
		atomHSprite1.setAlpha(0);
		atomHSprite2.setAlpha(0);
		nucleausHSprite1.setAlpha(0);
		nucleausHSprite2.setAlpha(0);
		hBondSprite.setAlpha(0);
		
		hBond.getColor().a=0;
		
		hBondText.setPosition(78, 120);
		hBondText.getColor().a=0;
		
		atomOSprite1.setPosition(298, 72);
		atomOSprite2.setPosition(450, 72);
		atomOSprite1.setAlpha(0);
		atomOSprite2.setAlpha(0);
		nucleausOSprite1.setAlpha(0);
		nucleausOSprite2.setAlpha(0);
		oBondSprite.setAlpha(0);
		
		oBond.getColor().a=0;
		oBondText.setPosition(298, 120);
		oBondText.getColor().a=0;
		
		atomNSprite1.setPosition(530,81);
		atomNSprite2.setPosition(680,81);
		atomNSprite1.setAlpha(0);
		atomNSprite2.setAlpha(0);
		nucleausNSprite1.setAlpha(0);
		nucleausNSprite2.setAlpha(0);
		nBondSprite.setAlpha(0);
		 
		nBondS.setAlpha(0);
		
		nBondText.setPosition(540, 120);
		nBondText.getColor().a=0;
		
	}

	/**
	 * Shows the facts in order: atom10 with popUpBox1, a 6.5 s pause, atom12 with popUpBox2,
	 * atom18Sprite1 with popUpBox3, a 4 s pause, then the last two atoms with popUpBox4. Each
	 * box's arrow tween is pushed before its group tween, so the arrow appears first.
	 */
	private void startPopTweenBtn1() {

		Timeline timeline = Timeline.createSequence();

		ViewHelper.addTweenPairOnly(atom10Sprite, 5,	0.3f, 1, 1, timeline);
		Tween tween = Tween.to(popUpBox1.findActor("ARROW"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);
		tween = Tween.to(popUpBox1.findActor("GRP"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);

		// If each helper call adds a single 0.3 s tween, popUpBox1 is complete 0.9 s in and atom12
		// begins at 7.4 s.
		timeline.pushPause(6.5f);
		ViewHelper.addTweenPairOnly(atom12Sprite,5,	0.3f, 1, 1, timeline);
		tween = Tween.to(popUpBox2.findActor("ARROW"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);
		tween = Tween.to(popUpBox2.findActor("GRP"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);

		ViewHelper.addTweenPairOnly(atom18Sprite1,5,	0.3f, 1, 1, timeline);
		tween = Tween.to(popUpBox3.findActor("ARROW"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);
		tween = Tween.to(popUpBox3.findActor("GRP"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);

		timeline.pushPause(4.0f);
		timeline.beginParallel();
		
		ViewHelper.addTweenPairOnly(atom18Sprite2, 5, 0.3f, 1, 1, timeline);
		ViewHelper.addTweenPairAndComplete(atom18Sprite3,5,
		0.3f, 1, 1, timeline);
		tween = Tween.to(popUpBox4.findActor("ARROW"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);
		tween = Tween.to(popUpBox4.findActor("GRP"), 3, 0.3f);
		tween.target(1, 1);
		timeline.push(tween);

		timeline.start(tweenManager);

	}

	/**
	 * Starts the timeline with a 2.8 s delay, then moves the atoms inward over 2.8 s. atomSprite1
	 * goes from 170 to 230, atomSprite2 from 486 to 430, clAtomSprite1 from 170 to 303 and
	 * clAtomSprite2 from 486 to 355. clBomdSprite at x 348 lands in the 52 px gap between the two
	 * chlorine sprites.
	 */
	private void startPopTweenBtn2()
	{
		Timeline timeline = Timeline.createSequence();
		timeline.delay(2.8f);
		timeline.beginParallel();
		ViewHelper.addTweenPairOnly(atomSprite1, 1, 2.8f, 230, 260, timeline);
		ViewHelper.addTweenPairOnly(atomSprite2, 1, 2.8f, 430, 260, timeline);
		ViewHelper.addTweenPairOnly(clAtomSprite1, 1, 2.8f, 303, 70, timeline);
		ViewHelper.addTweenPairAndComplete(clAtomSprite2, 1, 2.8f, 355, 70, timeline);
		ViewHelper.addTweenSingle(clBomdSprite, 5, 0.2f, 1, timeline);
		timeline.start(tweenManager);
		
		// These alpha values are set right after start, so the panel and atoms show at once while
		// their movement waits out the timeline delay.
		blackBgSprite.setAlpha(1);
		bellowBarSprite.setAlpha(1);
		
		atomSprite1.setAlpha(1);
		atomSprite2.setAlpha(1);
		
		clAtomSprite1.setAlpha(1);
		clAtomSprite2.setAlpha(1);
		// Each electron becomes visible and starts its path 0.3 s later. Each call to
		// getPathPointsAction1 or 2 builds a new shuffled spline, so no two electrons share a path
		// object.
		for (int i = 0; i < 7; i++) {
			electronArrList.get(i).getColor().a=1f;
			electronArrList.get(i).addAction(Actions.delay(0.3f, getPathPointsAction1()));
		}
		for (int i = 7; i < 14; i++) {
			electronArrList.get(i).getColor().a=1f;
			electronArrList.get(i).addAction(Actions.delay(0.3f, getPathPointsAction2()));
		}
		
	}
	
	/**
	 * After a 1 s delay, runs the H, O and N columns in turn. In each, the atoms and nuclei
	 * appear, the two atoms slide together, and the bond sprite shows. After a 0.8 s pause, the
	 * bond symbol appears, the atoms and bond sprite fade out, and the text rises from y 120 to
	 * 140.
	 */
	private void startPopTweenBtn3() {
		Timeline timeline = Timeline.createSequence();
		timeline.delay(1f);
		
		timeline.beginParallel();
		ViewHelper.addTweenSingle(atomHSprite1, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingle(atomHSprite2, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingle(nucleausHSprite1, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingleCompleteEnd(nucleausHSprite2, 5, 0.4f, 1, timeline);
		// The H atoms slide from 80 and 214 to 133 and 161, 28 px apart, with hBondSprite at x 154
		// between them. The O pair (348 and 400) and the N pair (577 and 633) follow the same
		// pattern.
		ViewHelper.addTweenPairOnly(atomHSprite1, 1, 0.8f, 133, 86, timeline);
		ViewHelper.addTweenPairAndComplete(atomHSprite2, 1, 0.8f, 161, 86, timeline);
		Tween tween = Tween.to(hBondSprite, 5, 0.4f);
		tween.target(1);
		timeline.push(tween);
		
		timeline.pushPause(0.8f);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(hBond, 5,	0.4f, 1, timeline);
		ViewHelper.addTweenSingle(atomHSprite1, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenSingle(atomHSprite2, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenSingleCompleteEnd(hBondSprite, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenPairOnly(hBondText, 1, 0.8f, 78, 140, timeline);
		tween = Tween.to(hBondText, 5, 0.8f);
		tween.target(1);
		timeline.push(tween);
		
		// timeline.end closes the H column's group, so the O column's group below runs after it in
		// the outer sequence.
		timeline.end();
		
		timeline.beginParallel();
		timeline.pushPause(0.5f);
		ViewHelper.addTweenSingle(atomOSprite1, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingle(atomOSprite2, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingle(nucleausOSprite1, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingleCompleteEnd(nucleausOSprite2, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenPairOnly(atomOSprite1, 1, 0.8f, 348, 72, timeline);
		ViewHelper.addTweenPairAndComplete(atomOSprite2, 1, 0.8f, 400, 72, timeline);
		tween = Tween.to(oBondSprite, 5, 0.4f);
		tween.target(1);
		timeline.push(tween);
		
		
		timeline.pushPause(0.8f);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(oBond, 5,	0.4f, 1, timeline);
		ViewHelper.addTweenSingle(atomOSprite1, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenSingle(atomOSprite2, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenSingleCompleteEnd(oBondSprite, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenPairOnly(oBondText, 1, 0.8f, 298, 140, timeline);
		tween = Tween.to(oBondText, 5, 0.8f);
		tween.target(1);
		timeline.push(tween);
		
		
		timeline.end();
		
		timeline.beginParallel();
		timeline.pushPause(0.5f);
		ViewHelper.addTweenSingle(atomNSprite1, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingle(atomNSprite2, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingle(nucleausNSprite1, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenSingleCompleteEnd(nucleausNSprite2, 5, 0.4f, 1, timeline);
		ViewHelper.addTweenPairOnly(atomNSprite1, 1, 0.8f, 577, 81, timeline);
		ViewHelper.addTweenPairAndComplete(atomNSprite2, 1, 0.8f, 633, 81, timeline);
		tween = Tween.to(nBondSprite, 5, 0.4f);
		tween.target(1);
		timeline.push(tween);
		
		
		timeline.pushPause(0.8f);
		timeline.beginParallel();
		ViewHelper.addTweenSingle(nBondS, 5,	0.4f, 1, timeline);
		ViewHelper.addTweenSingle(atomNSprite1, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenSingle(atomNSprite2, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenSingleCompleteEnd(nBondSprite, 5, 0.4f, 0, timeline);
		ViewHelper.addTweenPairOnly(nBondText, 1, 0.8f, 540, 140, timeline);
		ViewHelper.addTweenSingleAndComplete(nBondText, 5, 0.8f, 1, timeline);
		timeline.start(tweenManager);
		
		// As in startPopTweenBtn2, the panel and divider lines are shown at once, before the 1 s
		// delayed timeline begins.
		blackBgSprite.setAlpha(1);
		bellowBarSprite.setAlpha(1);
		
		firstLineSprite.setAlpha(1);
		secondLineSprite.setAlpha(1);
	}
	
	@Override
	public void render () {
		// Tweens update before anything is drawn, so this frame shows the values for the current
		// time step.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The batch uses the same camera as drawBg, so sprites and shapes share the 960 by 540
		// world space.
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();
		bitmapFontBold18.draw(batch,
				"Formation of Covalent Bonds", 0, 525, 960,
				Align.center, false);
		
		// Draw order sets overlap. The facts sprites come first, so the dark panel drawn next
		// covers them, and the molecule and chlorine sprites are drawn on top of the panel.
		atom10Sprite.draw(batch);
		atom12Sprite.draw(batch);
		atom18Sprite1.draw(batch);
		atom18Sprite2.draw(batch);
		atom18Sprite3.draw(batch);
		
		blackBgSprite.draw(batch);
		bellowBarSprite.draw(batch);
		
		firstLineSprite.draw(batch);
		secondLineSprite.draw(batch);
		
		nucleausHSprite1.draw(batch);
		nucleausHSprite2.draw(batch);
		atomHSprite1.draw(batch);
		atomHSprite2.draw(batch);
		hBondSprite.draw(batch);
		
		nucleausOSprite1.draw(batch);
		nucleausOSprite2.draw(batch);
		atomOSprite1.draw(batch);
		atomOSprite2.draw(batch);
		oBondSprite.draw(batch);
		
		nucleausNSprite1.draw(batch);
		nucleausNSprite2.draw(batch);
		atomNSprite1.draw(batch);
		atomNSprite2.draw(batch);
		nBondSprite.draw(batch);
		nBondS.draw(batch);
		
		atomSprite1.draw(batch);
		atomSprite2.draw(batch);
		clAtomSprite1.draw(batch);
		clAtomSprite2.draw(batch);
		clBomdSprite.draw(batch);
		batch.end();
		batch.begin();
		batch.end();
		// The stage draws before it acts, so actor actions such as the electron paths advance
		// after drawing and appear on screen one frame later.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		// The flag is cleared before the runnable is posted, so each request gives one capture.
		// postRunnable runs the capture on the render thread before a later frame, after this
		// frame has been drawn.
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
	 * Releases what create allocated: the stage, batch, shape renderer, the four fonts, the five
	 * music tracks, and every texture recorded by loadTexture.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		bitmapFontBold30.dispose();
		startMusic.dispose();
		secondMusic.dispose();
		introMusic.dispose();
		factBtnMusic.dispose();
		thirdBtnMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
		// These four sprites hold textures made by CommonClass.createTexture, which are not in
		// loadedTextures, so each is released here.
		Sprite[] sprites = { firstLineSprite, secondLineSprite, blackBgSprite, bellowBarSprite };
		for (Sprite sprite : sprites) {
			sprite.getTexture().dispose();
		}
		// The three button state textures come from the one style built in create. It is reached
		// through factButton, and each state's texture is released.
		TextButton.TextButtonStyle buttonStyle = factButton.getStyle();
		((SpriteDrawable) buttonStyle.up).getSprite().getTexture().dispose();
		((SpriteDrawable) buttonStyle.down).getSprite().getTexture().dispose();
		((SpriteDrawable) buttonStyle.checked).getSprite().getTexture().dispose();
	}
}
