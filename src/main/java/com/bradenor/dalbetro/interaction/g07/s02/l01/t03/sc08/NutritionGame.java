/*
 * Runs an eight-round game on a 960x540 camera. In each round a plant name and picture drop in
 * from above the screen, the player taps one of four category buttons, drags a handle around a
 * circle to aim a bow, and taps fire. Firing records the chosen category and tests whether a 2x2
 * marker, rotated with the bow and never drawn, overlaps the plant sprite; render then plays the
 * string and arrow frame animations and scores 10 only for a hit with the matching category. Three
 * seconds after each shot a timer starts the next round, or after the eighth fills and tweens in a
 * results table whose replay button reshuffles and restarts. The listeners and render share
 * currentIndex, currentAngleBall and the isFire, isWright, isAnimationFinised and isTargetMiss
 * flags, and the stage gets input only after the intro music completes.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l01.t03.sc08;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Timer;

public class NutritionGame extends ApplicationAdapter {

	/**
	 * All hard-coded coordinates in this class are world units of this 960x540 camera, centred at
	 * (480, 270) in create.
	 */
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public SpriteBatch batch;
	/**
	 * The test sprites show the resting bow string and arrow while no shot is in flight;
	 * arrowHaedSprite and arrowHaedAngleSprite serve only as hit-test points and are never drawn.
	 */
	public Sprite bgSprite, scoreBoxSprite, navigateBoxSprite, leftLayerSprite, rightLayerSprite, bowSprite, plantsBoxSprite, plantSprite, tapSprite, rotaSprite, testBowStringSprite, testArrSprite, testArrSprite1, wrongSprite, wrightSprite, arrowHaedSprite,
	arrowHaedAngleSprite;
	public Label testLabel;
	public Button playButton, parasiticBtn, insectivorousBtn, saprotrophicBtn, symbioticBtn;
	public BallActor ballActor;
	public double touchRadiusXBall, touchRadiusYBall, angleInDegreesBall;
	/**
	 * currentAngleBall is the aim in degrees, 90 meaning straight up, and only changes to values
	 * strictly between 16 and 162. bowStringAnimTime is the seconds since fire, the one clock
	 * shared by all three animations.
	 */
	public float currentAngleBall, rotedAngleBall, refrectiveAngleBall, bowStringAnimTime = 0, lastXBall;
	public Image transparentBg;
	/**
	 * targetX and targetY are the random start corner of the current target, picked above the top
	 * of the screen.
	 */
	public int rotatingXBall, rotatingYBall, targetX, targetY;
	public Animation<TextureRegion> bowStringAnimation, arrowAnimation, arrowAngleAnimation;
	public BitmapFont bitmapFontRegular48, bitmapFontBold18, bitmapFontBold16, bitmapFontMedium18;
	/**
	 * Iteration order of plantsArrayMap is the round order, so shuffling it reorders the game.
	 * Keys must match those of the correct-answer map character for character, newlines included,
	 * because the lookups go by name.
	 */
	public ArrayMap<String, Sprite> plantsArrayMap = new ArrayMap<String, Sprite>();
	public ArrayMap<String, String> plantsAndTypeCorrAnsArrayMap = new ArrayMap<String, String>();
	/**
	 * Filled with one entry per shot, in play order, keyed by plant name and valued with the
	 * chosen category; gameOver reads it by position.
	 */
	public ArrayMap<String, String> plantsAndTypeUserAnsArrayMap = new ArrayMap<String, String>();
	/**
	 * Counts the rounds started; the current plant sits at index currentIndex - 1.
	 */
	public int currentIndex = 0;
	/**
	 * Category picked this round; it stays empty until a category button is released.
	 */
	public String plantsTypeStr = "";
	public ButtonGroup btnGroup;
	public Group gameOverBox;
	public int score;
	public boolean isWright, isAnimationFinised, isFire, isTargetMiss;
	public Stage stage;
	public Sound negativeSound, positiveSound;
	public Image missedTTxImage;
	//sound
	public Music introMusic;
	public TweenManager tweenManager;
	/**
	 * False while the instruction hints and dark overlay are showing; set back to true when the
	 * overlay is tapped.
	 */
	public boolean isInstructionFinise = true;
	private TextureAtlas textureAtlas;
	/**
	 * Every texture made by loadTexture is kept here so dispose can release it.
	 */
	private final Array<Texture> loadedTextures = new Array<Texture>();

	@Override
	public void create() {
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(960 / 2f, 540 / 2f, 0f);
		orthoCamera.update();
		shapeRenderer = new ShapeRenderer();
		loadFont();

		stage = new Stage();
		// Fonts must exist before this point, because the label styles built below take them.
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		// Tween.to on a Label or an Actor needs an accessor registered for that class, so this
		// must happen before any tween starts.
		Tween.registerAccessor(Label.class, labelAccessor);
		ActorAccessor actorAccessor = new ActorAccessor();
		Tween.registerAccessor(Actor.class, actorAccessor);
		tweenManager = new TweenManager();
		// create animations from assets
		textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g07_s02_l01_neutrition"));

		// Atlas frames are numbered from 1, hence i + 1. At 0.03 s per frame the string animation
		// lasts 57 x 0.03 = 1.71 s.
		TextureRegion[] bowStringFrames = new TextureRegion[57];
		for (int i = 0; i < bowStringFrames.length; i++) {
			bowStringFrames[i] = textureAtlas.createSprite("string", i + 1);
		}
		// In the default play mode getKeyFrame stays on the last frame once the time passes the
		// end, so render can keep drawing a finished animation.
		bowStringAnimation = new Animation(0.03f, bowStringFrames);

		testBowStringSprite = textureAtlas.createSprite("string", 1);
		testBowStringSprite.setPosition(260, 99);
		testBowStringSprite.setRotation(currentAngleBall);
		testBowStringSprite.setOrigin(testBowStringSprite.getWidth() / 2f + 10, 27f);

		TextureRegion[] arrowFrames = new TextureRegion[45];
		for (int i = 0; i < arrowFrames.length; i++) {
			arrowFrames[i] = textureAtlas.createSprite("arrow01", i + 1);
		}
		// The straight arrow animation finishes after 45 x 0.03 = 1.35 s, the angled one after 44
		// x 0.03 = 1.32 s; render scores a shot at that moment.
		arrowAnimation = new Animation(0.03f, arrowFrames);
		testArrSprite = textureAtlas.createSprite("arrow01", 1);
		testArrSprite.setPosition(470, 99);
		testArrSprite.setRotation(currentAngleBall);
		// render draws the animation frames with this same origin (half width, 25), so the moving
		// arrow rotates exactly like this resting sprite.
		testArrSprite.setOrigin(testArrSprite.getWidth() / 2f, 25f);

		TextureRegion[] arrowAngleFrames = new TextureRegion[44];
		for (int i = 0; i < arrowAngleFrames.length; i++) {
			arrowAngleFrames[i] = textureAtlas.createSprite("arrow05", i + 1);
		}
		arrowAngleAnimation = new Animation(0.03f, arrowAngleFrames);
		testArrSprite1 = textureAtlas.createSprite("arrow05", 1);
		testArrSprite1.setPosition(470.5f, 99);
		testArrSprite1.setRotation(currentAngleBall);
		testArrSprite1.setOrigin(testArrSprite1.getWidth() / 2f, 25f);

		bowSprite = new Sprite(loadTexture("bow_01"));
		bowSprite.setPosition(960 / 2f - bowSprite.getWidth() / 2f, 146);
		bowSprite.setRotation(currentAngleBall);
		// The origin lies 20 units below the sprite, so rotating the bow swings it about a point
		// under its bottom edge.
		bowSprite.setOrigin(bowSprite.getWidth() / 2f + 10, -20f);

		plantsBoxSprite = new Sprite(loadTexture("t3_7b_target00"));
		// Keys contain newlines so the target label shows two lines. The values must equal the
		// strings passed to addListnerOnBtn, because scoring compares them with equals.
		plantsAndTypeCorrAnsArrayMap.put("Cuscuta \n(akash bel)", "Parasitic plant");
		plantsAndTypeCorrAnsArrayMap.put("Pitcher \nplant", "Insectivorous plant");
		plantsAndTypeCorrAnsArrayMap.put("Venus \nflytrap", "Insectivorous plant");
		plantsAndTypeCorrAnsArrayMap.put("Butterwort", "Insectivorous plant");
		plantsAndTypeCorrAnsArrayMap.put("Mushroom", "Saprotrophic plant");
		plantsAndTypeCorrAnsArrayMap.put("Yeast", "Saprotrophic plant");
		plantsAndTypeCorrAnsArrayMap.put("Fungus and \nlichens", "Symbiotic plant");
		plantsAndTypeCorrAnsArrayMap.put("Legumes and \nrhizobium", "Symbiotic plant");

		plantsArrayMap.put("Cuscuta \n(akash bel)", new Sprite(loadTexture("t3_7b_cuscuta")));
		plantsArrayMap.put("Fungus and \nlichens", new Sprite(loadTexture("t3_7b_fungusandlichens")));
		plantsArrayMap.put("Mushroom", new Sprite(loadTexture("t3_7b_mushroom")));
		plantsArrayMap.put("Yeast", new Sprite(loadTexture("t3_7b_yeast")));
		plantsArrayMap.put("Pitcher \nplant", new Sprite(loadTexture("t3_7b_pitcherplant")));
		plantsArrayMap.put("Butterwort", new Sprite(loadTexture("t3_7b_butterwort")));
		plantsArrayMap.put("Venus \nflytrap", new Sprite(loadTexture("t3_7b_venusflytrap")));
		plantsArrayMap.put("Legumes and \nrhizobium", new Sprite(loadTexture("t3_7b_rhizobium")));
		// Only the picture map is shuffled; the correct-answer map is read by key, so its order
		// never matters.
		plantsArrayMap.shuffle();
		// Plain red and green overlays for the target, hidden at alpha 0 and shown at 0.5 once a
		// shot is judged.
		wrongSprite = new Sprite(TextureUtil.createTextureRegion(140, 77, Color.RED, 1f));
		wrongSprite.setAlpha(0f);
		wrightSprite = new Sprite(TextureUtil.createTextureRegion(140, 77, Color.GREEN, 1f));
		wrightSprite.setAlpha(0f);
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontBold16, Color.valueOf("411611"));

		testLabel = new Label(plantsArrayMap.getKeyAt(currentIndex), labelStyle);
		testLabel.setAlignment(Align.center);
		bgSprite = new Sprite(loadTexture("t3_7b_bg"));
		leftLayerSprite = new Sprite(loadTexture("t3_7b01"));
		rightLayerSprite = new Sprite(loadTexture("t3_7b02"));
		rightLayerSprite.setPosition(960 - rightLayerSprite.getWidth(), 0);
		scoreBoxSprite = new Sprite(loadTexture("t3_7b_coin"));
		scoreBoxSprite.setPosition(0, 60);
		navigateBoxSprite = new Sprite(loadTexture("t3_7b03a"));
		navigateBoxSprite.setPosition(790, 80);
		arrowHaedSprite = new Sprite(TextureUtil.createTextureRegion(2, 2, Color.RED, 1f));
		arrowHaedSprite.setPosition(486, 444);
		// Both markers pivot on the same world point: 486 + 1 = 487 and 444 - 321 = 123, and for
		// the other 560 - 437 = 123. Rotating them with the bow moves them along arcs of radius
		// 321 and 437 around (487, 123).
		arrowHaedSprite.setOrigin(1f, -321f);
		arrowHaedAngleSprite = new Sprite(TextureUtil.createTextureRegion(2, 2, Color.RED, 1f));
		arrowHaedAngleSprite.setPosition(486, 540 + 20);
		arrowHaedAngleSprite.setOrigin(1f, -437f);
		Drawable optionUp = new SpriteDrawable(new Sprite(loadTexture("t3_7b_option01")));
		Drawable optionDown = new SpriteDrawable(new Sprite(loadTexture("t3_7b_option03")));
		Drawable optionChecked = new SpriteDrawable(new Sprite(loadTexture("t3_7b_option02")));
		// The three drawables are the up, down and checked states. The ButtonGroup below lets at
		// most one of the four buttons be checked at a time.
		Button.ButtonStyle optionBtnStyle = new Button.ButtonStyle(optionUp, optionDown, optionChecked);
		parasiticBtn = new Button(optionBtnStyle);
		parasiticBtn.setPosition(193, 0);
		// Releasing a button stores this string as the answer and enables fire.
		addListnerOnBtn(parasiticBtn, "Parasitic plant");
		insectivorousBtn = new Button(optionBtnStyle);
		insectivorousBtn.setPosition(340, 0);
		addListnerOnBtn(insectivorousBtn, "Insectivorous plant");
		saprotrophicBtn = new Button(optionBtnStyle);
		saprotrophicBtn.setPosition(487, 0);
		addListnerOnBtn(saprotrophicBtn, "Saprotrophic plant");
		symbioticBtn = new Button(optionBtnStyle);
		symbioticBtn.setPosition(634, 0);
		addListnerOnBtn(symbioticBtn, "Symbiotic plant");
		btnGroup = new ButtonGroup();
		btnGroup.add(parasiticBtn);
		btnGroup.add(insectivorousBtn);
		btnGroup.add(saprotrophicBtn);
		btnGroup.add(symbioticBtn);
		btnGroup.uncheckAll();
		Label.LabelStyle labelStylePlantName = new Label.LabelStyle(bitmapFontBold18, Color.valueOf("411611"));
		Label parasiticLbl = new Label("Parasitic \nPlants", labelStylePlantName);
		parasiticLbl.setBounds(193, 7, 133, 40);
		parasiticLbl.setAlignment(Align.center);
		// These labels are added to the stage after the buttons and lie over them, so they must
		// not take touches or the buttons underneath would miss taps.
		Label insectivorousePlantLbl = ViewHelper.setTouchableAndCreateLabel(parasiticLbl, Touchable.disabled, "Insectivorous \nPlants", labelStylePlantName);
		insectivorousePlantLbl.setBounds(344, 7, 133, 40);
		insectivorousePlantLbl.setAlignment(Align.center);
		Label saprotrophicPlantLbl = ViewHelper.setTouchableAndCreateLabel(insectivorousePlantLbl, Touchable.disabled, "Saprotrophic \nPlants", labelStylePlantName);
		saprotrophicPlantLbl.setBounds(490, 7, 133, 40);
		saprotrophicPlantLbl.setAlignment(Align.center);
		Label symbioticPlantLbl = ViewHelper.setTouchableAndCreateLabel(saprotrophicPlantLbl, Touchable.disabled, "Symbiotic \nPlants", labelStylePlantName);
		symbioticPlantLbl.setBounds(635, 7, 133, 40);
		symbioticPlantLbl.setAlignment(Align.center);
		symbioticPlantLbl.setTouchable(Touchable.disabled);
		gameOverBox = new Group();
		Image gameOverImage = new Image(loadTexture("t3_7b05"));
		gameOverBox.addActor(gameOverImage);
		// The results box starts at y -510, below the screen, and is made visible before its tween
		// starts in gameOver.
		gameOverBox.setPosition(960 / 2f - gameOverImage.getWidth() / 2f, -510);
		Label.LabelStyle labelStyleForGameOverBox = new Label.LabelStyle(bitmapFontBold16, Color.WHITE);
		String userAndCorrAnsStr = "           Plant Names                         Your Answer                      Correct Answer";
		Label gameOverTitleLabel = ViewHelper.createLabelAt(userAndCorrAnsStr, labelStyleForGameOverBox, 35, 462);
		gameOverBox.addActor(gameOverTitleLabel);
		Label.LabelStyle listLabelStyleForGameOverBox = new Label.LabelStyle(bitmapFontMedium18, Color.WHITE);
		// Eight rows of three columns, one per plant, with rows 42 units apart (row 7 at y 417 - 7
		// x 42 = 123). The names "1i", "2i" and "3i" let gameOver find each cell; the text set
		// here is replaced there.
		for (int i = 0; i < 8; i++) {
			Label plantNameLabel = ViewHelper.createAlignedLabel("Legumes and rhizobium", listLabelStyleForGameOverBox, Align.center);
			plantNameLabel.setBounds(32, 417 - i * 42, 189, 42);
			plantNameLabel.setName("1" + i);
			gameOverBox.addActor(plantNameLabel);
			Label plantYourAnsLabel = new Label("Fungus and lichens", listLabelStyleForGameOverBox);
			plantYourAnsLabel.setAlignment(Align.center);
			plantYourAnsLabel.setBounds(221, 417 - i * 42, 189, 42);
			plantYourAnsLabel.setName("2" + i);
			gameOverBox.addActor(plantYourAnsLabel);
			Label corrctAnsLabel = new Label("Legumes and rhizobium", listLabelStyleForGameOverBox);
			corrctAnsLabel.setAlignment(Align.center);
			corrctAnsLabel.setBounds(410, 417 - i * 42, 189, 42);
			corrctAnsLabel.setName("3" + i);
			gameOverBox.addActor(corrctAnsLabel);
		}
		gameOverBox.setVisible(false);
		Actor replayBtn = new Button(new SpriteDrawable(new Sprite(loadTexture("t3_7b_replay1"))), new SpriteDrawable(new Sprite(loadTexture("t3_7b_replay2"))));
		replayBtn.setPosition(gameOverImage.getWidth() / 2f - replayBtn.getWidth() / 2f, 60);
		gameOverBox.addActor(replayBtn);

		// create buttons
		Button.ButtonStyle bsi = new Button.ButtonStyle();
		bsi.up = new SpriteDrawable(new Sprite(loadTexture("t3_7b_fire01")));
		bsi.down = new SpriteDrawable(new Sprite(loadTexture("t3_7b_fire02")));
		bsi.disabled = new SpriteDrawable(new Sprite(loadTexture("t3_7b_fire03")));
		// 65% black overlay, used behind the instruction hints and behind the results box; a tap
		// on it dismisses the instructions.
		transparentBg = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, 0.65f));

		rotaSprite = new Sprite(loadTexture("horizontal_drag"));
		tapSprite = new Sprite(loadTexture("tap"));
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_3_7b"));
		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l01_3_7b");
		// The stage becomes the input processor only when the intro music completes, so no button,
		// drag or fire works until then.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});

		playButton = new Button(bsi);
		playButton.setPosition(960 / 2f - playButton.getWidth() / 2f + 7, 100);
		// Fire stays disabled and untouchable until a category is chosen.
		playButton.setDisabled(true);
		playButton.setTouchable(Touchable.disabled);
		playButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// A fresh clock makes all three animations start from frame 0 for this shot.
				isFire = true;
				bowStringAnimTime = 0f;
				ballActor.setTouchable(Touchable.disabled);
				playButton.setVisible(false);
				parasiticBtn.setTouchable(Touchable.disabled);
				insectivorousBtn.setTouchable(Touchable.disabled);
				saprotrophicBtn.setTouchable(Touchable.disabled);
				symbioticBtn.setTouchable(Touchable.disabled);
				// The answer is keyed by the current plant, which createNewTarget placed at
				// currentIndex - 1.
				plantsAndTypeUserAnsArrayMap.put(plantsArrayMap.getKeyAt(currentIndex - 1), plantsTypeStr);

				// The same 35 to 130 degree band picks the arrow animation in render; this test
				// and render must use the same bounds or the hit result would belong to the other
				// arrow. The hit is judged now, at release time, against the plant's position in
				// this frame.
				if (currentAngleBall < 130 && currentAngleBall > 35) {
					if (arrowHaedSprite.getBoundingRectangle().overlaps(plantSprite.getBoundingRectangle())) {
						isWright = true;
					} else {
						isWright = false;
					}
				} else {
					if (arrowHaedAngleSprite.getBoundingRectangle().overlaps(plantSprite.getBoundingRectangle())) {
						isWright = true;
					} else {
						isWright = false;
					}
				}
				// render sets this back to true after a hit so scoring runs only once per shot.
				isAnimationFinised = false;
				goForNextTarget();
			}
		});
		replayBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				reSet();
			}
		});
		transparentBg.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isInstructionFinise = true;
				transparentBg.setTouchable(Touchable.disabled);
				transparentBg.setVisible(false);
			}
		});
		rotedAngleBall = 0f;
		// calculateBallCoordinate(90) gives x = 847 + 58 x cos 90 = 847 and y = 140 + 58 = 198,
		// the same point set just below.
		currentAngleBall = 90f;
		ballActor = new BallActor(new Sprite(loadTexture("t3_7b04")));
		ballActor.setPosition(847, 198);
		ballActor.setTouchable(Touchable.disabled);
		ballActor.setOrigin(871, 164);
		calculateBallCoordinate(90);
		missedTTxImage = new Image(loadTexture("t3_7b_1_oops"));
		missedTTxImage.setPosition(382, 229);
		missedTTxImage.setTouchable(Touchable.disabled);
		// Kept at alpha 0 until a miss starts startMissedTextTween.
		missedTTxImage.getColor().a = 0f;
		transparentBg.setVisible(false);
		
		// Actors draw in the order they are added, so the overlay covers the game and the results
		// box is drawn above the overlay.
		stage.addActor(parasiticBtn);
		stage.addActor(insectivorousBtn);
		stage.addActor(saprotrophicBtn);
		stage.addActor(symbioticBtn);
		stage.addActor(ballActor);
		stage.addActor(playButton);
		stage.addActor(testLabel);
		stage.addActor(parasiticLbl);
		stage.addActor(insectivorousePlantLbl);
		stage.addActor(saprotrophicPlantLbl);
		stage.addActor(symbioticPlantLbl);
		stage.addActor(missedTTxImage);
		stage.addActor(transparentBg);
		stage.addActor(gameOverBox);
		negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_flyback"));
		positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l01_success"));
		// Only this first target passes true, so the instruction hints appear once, after a 2 s
		// delay and the drop.
		createNewTarget(true, 2.0f);
		// Stops all audio when the screen is destroyed, before the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				negativeSound.stop();
				positiveSound.stop();
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Wires a category button; typeStr must equal one of the values in the correct-answer map.
	 */
	private void addListnerOnBtn(Button btn, final String typeStr) {
		btn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				plantsTypeStr = typeStr;
				playButton.setDisabled(false);
				playButton.setTouchable(Touchable.enabled);
			}
		});
	}

	/**
	 * Places the handle's corner on a circle of radius 58 around (847, 140). Because the handle is
	 * drawn with origin (24, 24), its pivot runs on the radius 58 circle around (871, 164) that
	 * the drag handler measures from. rotedAngleBall is only ever set to 0, so the angle is used
	 * as given: for 45 degrees, x = (int)(847 + 41.01) = 888 and y = (int)(140 + 41.01) = 181.
	 */
	private void calculateBallCoordinate(double angle) {
		rotatingXBall = (int) (847 + 58 * Math.cos(Math.toRadians(rotedAngleBall + angle)));
		rotatingYBall = (int) (140 + 58 * Math.sin(Math.toRadians(rotedAngleBall + angle)));
		ballActor.setPosition(rotatingXBall, rotatingYBall);
	}

	/**
	 * Resets the per-round state, then moves to the next plant. The caller must make sure
	 * currentIndex is below 8 beforehand, since it is incremented first and the picture is read at
	 * the new currentIndex - 1.
	 */
	private void createNewTarget(boolean isFirstTarget, float delay) {
		missedTTxImage.getColor().a = 0;
		isTargetMiss = false;
		btnGroup.uncheckAll();
		parasiticBtn.setTouchable(Touchable.enabled);
		insectivorousBtn.setTouchable(Touchable.enabled);
		saprotrophicBtn.setTouchable(Touchable.enabled);
		symbioticBtn.setTouchable(Touchable.enabled);
		isFire = false;
		isAnimationFinised = false;
		playButton.setVisible(true);
		ballActor.setTouchable(Touchable.enabled);
		playButton.setDisabled(true);
		playButton.setTouchable(Touchable.disabled);
		rotedAngleBall = 0f;
		plantsTypeStr = "";
		currentAngleBall = 90;
		bowSprite.setRotation(0);
		testBowStringSprite.setRotation(0);
		testArrSprite.setRotation(0);
		testArrSprite1.setRotation(0);
		arrowHaedSprite.setRotation(0);
		arrowHaedAngleSprite.setRotation(0);
		ballActor.setPosition(847, 198);
		calculateBallCoordinate(90);
		isWright = false;
		currentIndex++;
		wrightSprite.setAlpha(0);
		wrongSprite.setAlpha(0);
		plantSprite = plantsArrayMap.getValueAt(currentIndex - 1);
		testLabel.setText(plantsArrayMap.getKeyAt(currentIndex - 1));
		// MathUtils.random with ints includes both ends, so the target starts at x 280 to 690 and
		// y 715 to 733, above the 540-high screen. The 400-unit drop later ends it at y 315 to
		// 333.
		targetX = MathUtils.random(280, 690);
		targetY = MathUtils.random(715, 733);
		plantsBoxSprite.setPosition(targetX, targetY);
		plantSprite.setPosition(targetX + 5, targetY + 5);
		wrongSprite.setPosition(targetX + 14, targetY + 38);
		wrightSprite.setPosition(targetX + 14, targetY + 38);
		// The offsets used here for the picture, overlays and label are repeated in
		// startTargetTween so the pieces stay aligned while they move.
		testLabel.setBounds(targetX, targetY + 1, 169, 40);
		startTargetTween(isFirstTarget, delay);
	}

	/**
	 * Moves the box, picture, overlays and label together for 1.2 s after a delay of i seconds,
	 * each to its start values with 400 taken off y. The timeline's callback fires on completion,
	 * and only for the first target does it show the instructions.
	 */
	private void startTargetTween(final boolean isFirstTarget, final float i) {
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if (isFirstTarget) {
					isInstructionFinise = false;
					transparentBg.setVisible(true);
				}
			}
		};
		Timeline seq = Timeline.createParallel();
		seq.delay(i);
		Tween boxTween = Tween.to(plantsBoxSprite, 1, 1.2f);
		boxTween.target((float) targetX, (float) (targetY - 400));
		seq.push(boxTween);
		Tween plantTween = Tween.to(plantSprite, 1, 1.2f);
		plantTween.target((float) (targetX + 5), (float) (targetY + 5 - 400));
		seq.push(plantTween);
		Tween wrongTween = Tween.to(wrongSprite, 1, 1.2f);
		wrongTween.target((float) (targetX + 14), (float) (targetY + 38 - 400));
		seq.push(wrongTween);
		Tween wrightTween = Tween.to(wrightSprite, 1, 1.2f);
		wrightTween.target((float) (targetX + 14), (float) (targetY + 38 - 400));
		seq.push(wrightTween);
		Tween labelTween = Tween.to(testLabel, 1, 1.2f);
		labelTween.target((float) targetX, (float) (targetY + 1 - 400));
		seq.push(labelTween);
		seq.setCallback(cb);
		seq.start(tweenManager);
	}

	/**
	 * An Image with no drawable that paints its own sprite rotated by the shared aim angle; its
	 * size is taken from the sprite so the touch area matches the picture.
	 */
	public class BallActor extends Image {
		public Sprite region;
		public float lastX, lastY;

		public BallActor(Sprite region) {
			super((Drawable) null);
			this.region = region;
			setWidth(region.getWidth());
			setHeight(region.getHeight());
			addListener(new InputListener() {
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					// The touch is scaled from screen size to the 960x540 world and truncated;
					// adding the actor position and subtracting (871, 164) gives the vector from
					// the circle's centre.
					float tempX = (int) (((960f / Gdx.graphics.getWidth()) * x));
					float tempY = (int) (((540f / Gdx.graphics.getHeight()) * y));
					touchRadiusXBall = getX() + tempX - 871;
					touchRadiusYBall = getY() + tempY - 164;
					// atan2 gives degrees in (-180, 180]. A vector of (-30, 52) gives about 120
					// degrees, so the bow tilts (120 - 90) / 1.5 = 20 degrees.
					angleInDegreesBall = Math.atan2(touchRadiusYBall, touchRadiusXBall) * 180 / Math.PI;
					// Angles at or beyond 162 or 16 are clamped in the field and the method
					// returns, so the handle and the bow stay at their last in-range position.
					if (angleInDegreesBall >= 162) {
						angleInDegreesBall = 162;
						return;
					} else if (angleInDegreesBall <= 16) {
						angleInDegreesBall = 16;
						return;
					} else {
						currentAngleBall = (float) angleInDegreesBall;
						calculateBallCoordinate(angleInDegreesBall);
						// Dividing by 1.5 maps the 16 to 162 degree drag range onto about -49.3 to
						// 48 degrees of bow tilt. All six bow parts get the same rotation so the
						// markers used for hit tests follow the drawn arrow.
						bowSprite.setRotation((currentAngleBall - 90) / 1.5f);
						testBowStringSprite.setRotation((currentAngleBall - 90) / 1.5f);
						testArrSprite.setRotation((currentAngleBall - 90) / 1.5f);
						testArrSprite1.setRotation((currentAngleBall - 90) / 1.5f);
						arrowHaedSprite.setRotation((currentAngleBall - 90) / 1.5f);
						arrowHaedAngleSprite.setRotation((currentAngleBall - 90) / 1.5f);
					}
					lastX = tempX - (tempX - lastX);
					lastY = tempY - (tempY - lastY);
				}

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					int tempX = (int) (((960f / Gdx.graphics.getWidth()) * x));
					int tempY = (int) (((540f / Gdx.graphics.getHeight()) * y));
					lastX = tempX;
					lastY = tempY;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					Gdx.graphics.getWidth();
					Gdx.graphics.getHeight();
				}
			});
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Draws at the actor's position, rotated by currentAngleBall about (24, 24), rather
			// than through the Image drawable.
			batch.draw(region, getX(), getY(), 24, 24, region.getWidth(), region.getHeight(), 1, 1, currentAngleBall);
		}
	}

	/**
	 * Outlines the handle's circle of radius 58 around (871, 164) and marks its centre; blending
	 * is enabled so colour alpha applies.
	 */
	private void drawEllipse() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(Color.PINK);
		shapeRenderer.circle(871, 164, 58, 100);
		shapeRenderer.point(871, 164, 0);
		shapeRenderer.end();
	}

	/**
	 * Requires eight recorded answers, which goForNextTarget guarantees by calling this only once
	 * currentIndex reaches 8. Each row shows the plant name, the chosen category in red (ee2e0c)
	 * when it differs from the correct one, and the correct category.
	 */
	private void gameOver() {
		gameOverBox.setVisible(true);
		transparentBg.setVisible(true);
		for (int i = 0; i < 8; i++) {
			String plantName = plantsAndTypeUserAnsArrayMap.getKeyAt(i);
			String userAns = plantsAndTypeUserAnsArrayMap.getValueAt(i);
			String cunntAns = plantsAndTypeCorrAnsArrayMap.get(plantName);
			// Only "Legumes and \nrhizobium" keeps its line break; any other name loses it, so
			// "Pitcher \nplant" becomes "Pitcher plant".
			String plantNameTmp = "Legumes and \nrhizobium";
			if (!plantNameTmp.equals(plantName))
				plantNameTmp = plantName.replace("\n", "");
			((Label) gameOverBox.findActor("1" + i)).setText(plantNameTmp);
			gameOverBox.findActor("1" + i).setColor(Color.valueOf("271614"));
			((Label) gameOverBox.findActor("2" + i)).setText(userAns);
			if (userAns.equals(cunntAns)) {
				gameOverBox.findActor("2" + i).setColor(Color.valueOf("271614"));
			} else
				gameOverBox.findActor("2" + i).setColor(Color.valueOf("ee2e0c"));
			((Label) gameOverBox.findActor("3" + i)).setText(cunntAns);
			gameOverBox.findActor("3" + i).setColor(Color.valueOf("271614"));
		}
		startGameOverTween();
	}

	/**
	 * Builds the box's entrance tween through ViewHelper and starts it on tweenManager, which
	 * render advances every frame.
	 */
	private void startGameOverTween() {
		Timeline seq = Timeline.createSequence();
		ViewHelper.addTweenPairOnly(gameOverBox, 1, 1.0f, 162f, 0f, seq);
		seq.start(tweenManager);
	}

	/**
	 * Starts a new game from the results screen: answers are cleared, the plants are reshuffled
	 * into a new order, and the score and currentIndex go back to 0. The closing createNewTarget
	 * call then raises currentIndex to 1 with no delay and no instructions.
	 */
	private void reSet() {
		gameOverBox.setVisible(false);
		transparentBg.setVisible(false);
		plantsAndTypeUserAnsArrayMap.clear();
		parasiticBtn.setTouchable(Touchable.enabled);
		insectivorousBtn.setTouchable(Touchable.enabled);
		saprotrophicBtn.setTouchable(Touchable.enabled);
		symbioticBtn.setTouchable(Touchable.enabled);
		btnGroup.uncheckAll();
		plantsArrayMap.shuffle();
		isFire = false;
		isAnimationFinised = false;
		currentIndex = 0;
		score = 0;
		plantsTypeStr = "";
		isWright = false;
		rotedAngleBall = 0f;
		currentAngleBall = 90;
		ballActor.setPosition(847, 198);
		bowSprite.setRotation(0);
		testBowStringSprite.setRotation(0);
		testArrSprite.setRotation(0);
		testArrSprite1.setRotation(0);
		arrowHaedSprite.setRotation(0);
		arrowHaedAngleSprite.setRotation(0);
		calculateBallCoordinate(90);
		playButton.setVisible(true);
		ballActor.setTouchable(Touchable.enabled);
		playButton.setDisabled(true);
		playButton.setTouchable(Touchable.disabled);
		createNewTarget(false, 0.0f);
	}

	@Override
	public void render() {
		// Both clocks advance before drawing, so the animation frame and tweened positions drawn
		// below belong to this frame.
		bowStringAnimTime += Gdx.graphics.getDeltaTime();
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();

		bgSprite.draw(batch);
		plantsBoxSprite.draw(batch);
		plantSprite.draw(batch);
		wrongSprite.draw(batch);
		wrightSprite.draw(batch);
		leftLayerSprite.draw(batch);
		rightLayerSprite.draw(batch);
		scoreBoxSprite.draw(batch);
		navigateBoxSprite.draw(batch);
		bowSprite.draw(batch);

		// Before a shot, the resting string and angled arrow sprites are drawn with the current
		// rotation.
		if (!isFire) {
			testBowStringSprite.draw(batch);
			testArrSprite1.draw(batch);
		} else {
			batch.draw(bowStringAnimation.getKeyFrame(bowStringAnimTime), 260, 99, ViewHelper.spriteWidthOffset(testBowStringSprite, 2f, 10f), 27, testBowStringSprite.getWidth(), testBowStringSprite.getHeight(), 1f, 1f,
					(currentAngleBall - 90) / 1.5f);
			if (currentAngleBall < 130 && currentAngleBall > 35) {
				// While the arrow animation runs, or after a hit has been scored, the frame for
				// the current time is drawn; once it has ended, the last frame stays.
				if (!arrowAnimation.isAnimationFinished(bowStringAnimTime) || isAnimationFinised) {
					batch.draw(arrowAnimation.getKeyFrame(bowStringAnimTime), 470, 99, testArrSprite.getWidth() / 2f, 25, testArrSprite.getWidth(), testArrSprite.getHeight(), 1f, 1f, (currentAngleBall - 90) / 1.5f);
				} else {
					// On a miss the arrow is no longer drawn. The green or red overlay still shows
					// whether the category was right, and isTargetMiss keeps the missed-text tween
					// from restarting on every later frame.
					if (!isWright) {
						((plantsAndTypeCorrAnsArrayMap.get(plantsArrayMap.getKeyAt(currentIndex - 1)).equals(plantsTypeStr)) ? wrightSprite : wrongSprite).setAlpha(0.5f);
						if (!isTargetMiss) {
							isTargetMiss = true;
							startMissedTextTween();
						}
					} else {
						// Setting this first sends every later frame of this shot into the branch
						// above, so the block below runs once per shot and adds 10 only once.
						isAnimationFinised = true;
						batch.draw(arrowAnimation.getKeyFrame(bowStringAnimTime), 470, 99, testArrSprite.getWidth() / 2f, 25, testArrSprite.getWidth(), testArrSprite.getHeight(), 1f, 1f, (currentAngleBall - 90) / 1.5f);
						if (!plantsAndTypeCorrAnsArrayMap.get(plantsArrayMap.getKeyAt(currentIndex - 1)).equals(plantsTypeStr)) {
							wrongSprite.setAlpha(0.5f);
							Gdx.input.vibrate(300);
							ResourceUtil.playSound(negativeSound, "cbse_g07_s02_l01_flyback", 0);
						} else {
							score += 10;
							wrightSprite.setAlpha(0.5f);
							ResourceUtil.playSound(positiveSound, "cbse_g07_s02_l01_success", 0);
						}
					}
				}
			} else {
				// Outside the 35 to 130 degree band the angled arrow animation and its 470.5
				// offset are used, otherwise the same logic as above applies.
				if (!arrowAngleAnimation.isAnimationFinished(bowStringAnimTime) || isAnimationFinised) {
					batch.draw(arrowAngleAnimation.getKeyFrame(bowStringAnimTime), 470.5f, 99, testArrSprite1.getWidth() / 2f, 25, testArrSprite1.getWidth(), testArrSprite1.getHeight(), 1f, 1f, (currentAngleBall - 90) / 1.5f);
				} else {
					if (!isWright) {
						((plantsAndTypeCorrAnsArrayMap.get(plantsArrayMap.getKeyAt(currentIndex - 1)).equals(plantsTypeStr)) ? wrightSprite : wrongSprite).setAlpha(0.5f);
						if (!isTargetMiss) {
							isTargetMiss = true;
							startMissedTextTween();
						}
					} else {
						isAnimationFinised = true;
						batch.draw(arrowAngleAnimation.getKeyFrame(bowStringAnimTime), 470.5f, 99, testArrSprite1.getWidth() / 2f, 25, testArrSprite1.getWidth(), testArrSprite1.getHeight(), 1f, 1f, (currentAngleBall - 90) / 1.5f);
						if (!plantsAndTypeCorrAnsArrayMap.get(plantsArrayMap.getKeyAt(currentIndex - 1)).equals(plantsTypeStr)) {
							wrongSprite.setAlpha(0.5f);
							Gdx.input.vibrate(300);
							ResourceUtil.playSound(negativeSound, "cbse_g07_s02_l07_flyback", 0);
						} else {
							score += 10;
							wrightSprite.setAlpha(0.5f);
							ResourceUtil.playSound(positiveSound, "cbse_g07_s02_l01_success", 0);
						}
					}
				}
			}
		}

		// The score is centred in a 132-wide column starting at x 0, over the coin box.
		bitmapFontRegular48.draw(batch, ViewHelper.newBuilderWithString("").append(score).toString(), 0, 174, 132, Align.center, false);
		bitmapFontBold18.draw(batch, "Navigate \narrow", 808, 129, 133, Align.center, false);

		// The batch is closed for the stage and reopened after it, so the hints and the score
		// drawn next appear above the stage actors, the overlay included.
		batch.end();
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		batch.begin();
		if (!isInstructionFinise) {
			batch.draw(rotaSprite, 960 - 114, 540 - 386);
			bitmapFontMedium18.draw(batch, "Drag to \nSet Angle", 750, 540 - 300);
			batch.draw(tapSprite, 230, -15);
			bitmapFontMedium18.draw(batch, "Tap to \nSelect Option", 110, 50);
			batch.draw(tapSprite, 462, 45);
			bitmapFontMedium18.draw(batch, "Tap to Shoot", 520, 135);
		} else {
			// Redrawn here so the score box and score stay above stage actors when no instructions
			// are shown.
			scoreBoxSprite.draw(batch);
			bitmapFontRegular48.draw(batch, ViewHelper.newBuilderWithString("").append(score).toString(), 0, 174, 132, Align.center, false);
		}
		batch.end();
		// One-shot request: the flag is cleared at once and the screenshot is taken in a runnable
		// posted to run after this frame.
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
	 * Tweens the missed-shot image with accessor type 5 toward 1 over 0.4 s, easing out;
	 * createNewTarget sets its alpha back to 0 for each round.
	 */
	private void startMissedTextTween() {
		Timeline seq = Timeline.createSequence();
		Tween alpheShow = Tween.to(missedTTxImage, 5, 0.4f);
		alpheShow.ease(Quad.OUT);
		alpheShow.target(1);
		seq.push(alpheShow);
		seq.start(tweenManager);
	}

	/**
	 * libGDX Timer runs the task on the render thread 3 seconds after the shot, which leaves time
	 * for the 1.32 to 1.35 s arrow animation and the feedback. The bound 8 is the number of plants
	 * added in create.
	 */
	private void goForNextTarget() {
		Timer.schedule(new Timer.Task() {
			@Override
			public void run() {
				if (currentIndex < 8) {
					createNewTarget(false, 0.0f);
				} else {
					gameOver();
				}
			}
		}, 3);
	}

	/**
	 * One parameter object is reused, with its size changed before each generateFont call; four
	 * fonts come from three generators. This runs at the start of create because the label styles
	 * need the fonts.
	 */
	private void loadFont() {
		FreeTypeFontGenerator openSansGenerator;
		FreeTypeFontParameter fontParameter = new FreeTypeFontParameter();
		openSansGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		fontParameter.size = 48;
		bitmapFontRegular48 = openSansGenerator.generateFont(fontParameter);
		bitmapFontRegular48.setColor(0f, 0f, 0f, 0.7f);
		bitmapFontRegular48.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		FreeTypeFontGenerator openSansGenerator1= new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		fontParameter.size=18;
		bitmapFontBold18= openSansGenerator1.generateFont(fontParameter);
		bitmapFontBold18.setColor(Color.valueOf("411611"));
		bitmapFontBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontParameter.size=16;
		bitmapFontBold16= openSansGenerator1.generateFont(fontParameter);
		bitmapFontBold16.setColor(Color.valueOf("411611"));
		bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		FreeTypeFontGenerator openSansGenerator2= new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Medium.ttf"));
		fontParameter.size=18;
		bitmapFontMedium18= openSansGenerator2.generateFont(fontParameter);
		bitmapFontMedium18.setColor(Color.WHITE);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontMedium18.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, openSansGenerator2, openSansGenerator1);
		openSansGenerator.dispose();
	}

	/**
	 * Every texture loaded here goes into loadedTextures, so dispose frees it; linear filtering
	 * smooths the scaled drawing.
	 */
	private Texture loadTexture(String fileString) {
		Texture tempTexture = new Texture(ResourceUtil.getPngFileHandle(fileString));
		tempTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(tempTexture);
		return tempTexture;
	}

	/**
	 * Frees the stage, renderers, atlas, every tracked texture, the audio and the four generated
	 * fonts.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		textureAtlas.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
		negativeSound.dispose();
		positiveSound.dispose();
		introMusic.dispose();
		bitmapFontRegular48.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		bitmapFontMedium18.dispose();
	}

}
