/*
 * Runs a scene where the user picks a cannonball mass and a force, presses Fire, and watches the
 * chosen ball sprite tween toward x 1000 while the cannon group tweens back to a smaller x, its
 * wheels turn and a 16-frame explosion plays. create() builds the sprites, buttons and cannon
 * group, then starts an opening cannon timeline; its completion callback unlocks the mass and
 * force selectors. A mass tap sets the ball, its flight time and enables Fire, whose handler picks
 * values by the checked force and starts startFireTween(). That timeline's completion enables
 * Reset, which restores the layout. render() advances the tweens by frame time, draws the batch
 * layers and the stage, and plays the explosion while its flag holds.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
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
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * Every field except the atlases and texture list is public and is shared between create(), the
 * input listeners, the tween callbacks and render().
 */
public class ThiredLawOfMotion extends ApplicationAdapter {

	public SpriteBatch batch;
	public Color bgColor;
	public BitmapFont bitmapFontBold16;
	public BitmapFont bitmapFontBold18;
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontRegular20;
	public Group cannonGroup;
	public TextButton force1;
	public TextButton force2;
	public TextButton force3;
	public Button mass1Button;
	public Button mass2Button;
	public Button mass3Button;
	public Image leftWheel;
	public Image rightWheel;
	/**
	 * Wheel rotation the fire timeline targets, set by calculatewheelRotationAngle() before each
	 * shot.
	 */
	public float wheeRotAngle;
	public Music introMusic;
	public OrthographicCamera orthoCamera;
	public Stage stage;
	public TweenManager tweenManager;
	public TextButton playButton;
	public Animation<TextureRegion> explostionAnimation;
	public Sprite bgSprite;
	public Sprite massBaseSprite;
	public Sprite forceBaseSprite;

	public Sprite smallSprite;
	public Sprite mediumSprite;
	public Sprite largeSprite;
	/**
	 * Target point and duration of the ball's flight; the Fire and mass handlers overwrite these
	 * defaults before every shot.
	 */
	public float massfallX = 1000;
	public float massfallY = 300;
	public float massTime = 0.8f;
	/**
	 * Ball sprite that render() draws and the fire timeline moves; it stays null until a mass
	 * button is tapped.
	 */
	public Sprite moveMassSprite;

	/**
	 * 0 means no mass is chosen, and render() then skips moveMassSprite; 1 to 3 match M1 to M3.
	 */
	public int mass;
	public boolean isExplosionStart;
	/**
	 * Seconds since Fire was pressed; render() adds frame time every frame and the Fire handler
	 * resets it to 0.
	 */
	public float explosionTime;
	public float sizeOfExplostion = .5f;
	public TextButton replayButton;
	public float cannonMoveX;

	/**
	 * Rolls the cannon group and both wheels over 3.2 s. Because a Tween Engine callback fires on
	 * COMPLETE by default, the selectors become touchable only after the roll finishes.
	 */
	private void startCannonTween() {
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> p) {
				force1.setTouchable(Touchable.enabled);
				force2.setTouchable(Touchable.enabled);
				force3.setTouchable(Touchable.enabled);
				mass1Button.setTouchable(Touchable.enabled);
				mass2Button.setTouchable(Touchable.enabled);
				mass3Button.setTouchable(Touchable.enabled);
			}
		};
		Timeline cannonTimeline = Timeline.createSequence();
		cannonTimeline.beginParallel();
		// These end values, position (364, 157) and wheel angle -2001.53, are the same ones the
		// Reset handler restores.
		ViewHelper.addTweenPairOnly(cannonGroup, 1, 3.2f, 364, 157, cannonTimeline);
		ViewHelper.addTweenSingle(leftWheel, 4, 3.2f, -2001.53f, cannonTimeline);
		ViewHelper.addTweenSingleAndComplete(rightWheel, 4, 3.2f, -2001.53f, cannonTimeline);
		cannonTimeline.setCallback(cb);
		cannonTimeline.start(tweenManager);
	}

	/**
	 * Plays the shot with a 0.9 s start delay: the ball, the cannon group and both wheels tween in
	 * parallel for massTime seconds. The fields are read when the tweens are built, so the Fire
	 * handler must set them before calling this.
	 */
	private void startFireTween(Sprite sprite) {
		TweenCallback cb = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> p) {
				// Reset stays untouchable and disabled from the Fire press until the shot timeline
				// completes here.
				replayButton.setTouchable(Touchable.enabled);
				replayButton.setDisabled(false);
			}
		};
		Timeline fireCannonTimeline = Timeline.createSequence().delay(0.9f);
		fireCannonTimeline.beginParallel();
		Tween massTween = Tween.to(sprite, 1, massTime).target(massfallX, massfallY);
		fireCannonTimeline.push(massTween);
		// The cannon keeps its y of 157 and only its x changes, to the per-force cannonMoveX.
		Tween cannonTween = Tween.to(cannonGroup, 1, massTime).target(cannonMoveX, 157);
		fireCannonTimeline.push(cannonTween);

		Tween leftWheelTweenIn = Tween.to(leftWheel, 4, massTime).target(wheeRotAngle);
		fireCannonTimeline.push(leftWheelTweenIn);
		Tween rightWheelTweenIn = Tween.to(rightWheel, 4, massTime).target(wheeRotAngle);
		fireCannonTimeline.push(rightWheelTweenIn);

		fireCannonTimeline.end();
		fireCannonTimeline.setCallback(cb);
		fireCannonTimeline.start(tweenManager);
	}

	private TextureAtlas atlas0;
	private TextureAtlas atlas;
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		// A 960 by 540 view centred at (480, 270) places world (0, 0) at the lower-left corner,
		// which the hard-coded positions below rely on.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2, 540 / 2, 0);
		orthoCamera.update();
		tweenManager = new TweenManager();
		// Register tween accessors for actors, sprites and groups
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class,
				actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class,
				spriteAccessor);
		Tween.registerAccessor(Group.class, groupAccessor);

		bgColor = Color.valueOf("f5e4fd");

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// The fonts must exist before the button styles below read them.
		loadFont();

		atlas0 = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_explosion_1"));
		// Frames are named by two-digit index: i 0 to 9 gives "00" to "09", and 10 to 15 gives
		// "10" to "15".
		Sprite sprites[] = new Sprite[16];

		for (int i = 0; i < sprites.length; i++) {

			if (i <= 9) {
				sprites[i] = atlas0.createSprite("0" + i, -1);
			}

			else {
				sprites[i] = atlas0.createSprite(i + "", -1);
			}
		}

		// 16 frames at 0.07 s each last about 1.12 s, after which render() stops drawing the
		// explosion.
		explostionAnimation = new Animation<TextureRegion>(0.07f, sprites);

		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_thiredLawofmotion"));
		massBaseSprite = atlas.createSprite("t2_03_a03", -1);
		massBaseSprite.setPosition(74, 40);
		forceBaseSprite = atlas.createSprite("t2_03_a07", -1);
		forceBaseSprite.setPosition(368, 40);
		// A copy of the up image at half alpha serves as the disabled look for Fire and Reset.
		Sprite sprite = new Sprite(atlas.createSprite("t2_03_a12", -1));
		sprite.setAlpha(0.5f);
		TextButton.TextButtonStyle playButtonStyle = new TextButton.TextButtonStyle();
		playButtonStyle.down = new SpriteDrawable(atlas.createSprite("t2_03_a13", -1));
		playButtonStyle.up = new SpriteDrawable(atlas.createSprite("t2_03_a12", -1));
		playButtonStyle.disabled = new SpriteDrawable(sprite);
		playButtonStyle.disabledFontColor = new Color(1f, 1f, 1f, 0.6f);
		playButtonStyle.font = this.bitmapFontRegular20;

		// Fire starts disabled; a mass tap enables it.
		playButton = new TextButton("Fire", playButtonStyle);
		playButton.setPosition(810, 26);
		playButton.setTouchable(Touchable.disabled);
		playButton.setDisabled(true);

		// Reset shares Fire's style and position, so only one of the two is visible at a time.
		replayButton = new TextButton("Reset", playButtonStyle);
		replayButton.setPosition(810, 26);
		replayButton.setVisible(false);

		// The three ball sprites start at slightly different points so that each sits in place at
		// its own size; Reset puts them back at these same positions.
		smallSprite = atlas.createSprite("t2_03_a04a", -1);
		smallSprite.setPosition(582, 268);

		mediumSprite = atlas.createSprite("t2_03_a05", -1);
		mediumSprite.setPosition(579, 267);
		largeSprite = atlas.createSprite("t2_03_a06", -1);
		largeSprite.setPosition(574, 265);

		// Buttons for force
		SpriteDrawable massUpDrawble = new SpriteDrawable(atlas.createSprite("t2_03_a08", -1));
		SpriteDrawable massDownDrawble = new SpriteDrawable(atlas.createSprite("t2_03_a08a", -1));
		SpriteDrawable massCheckDrawble = new SpriteDrawable(atlas.createSprite("t2_03_a09", -1));
		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle(massUpDrawble, massDownDrawble,
				massCheckDrawble, this.bitmapFontBold18);
		textButtonStyle.fontColor = Color.WHITE;
		textButtonStyle.checkedFontColor = Color.valueOf("37474f");
		textButtonStyle.downFontColor = Color.valueOf("37474f");

		bgSprite = new Sprite(new Texture(ResourceUtil.getImageFileHandle("t2_03_a01")));
		loadedTextures.add(bgSprite.getTexture());

		force1 = new TextButton("1", textButtonStyle);
		force1.setPosition(386, 54);
		force1.setName("F1");
		force2 = new TextButton("2", textButtonStyle);
		force2.setPosition(458, 54);
		force2.setName("F2");
		force3 = new TextButton("3", textButtonStyle);
		force3.setPosition(536, 54);
		force3.setName("F3");

		// A ButtonGroup allows one checked force at a time; with its default minimum of one
		// checked button, force1, added first, starts checked.
		ButtonGroup forceButtonGroup = new ButtonGroup<Button>();
		forceButtonGroup.add(force1);
		forceButtonGroup.add(force2);
		forceButtonGroup.add(force3);

		// Buttons for mass

		mass1Button = new Button(new SpriteDrawable(atlas.createSprite("t2_03_a04a", -1)),
				new SpriteDrawable(atlas.createSprite("t2_03_a04b", -1)),
				new SpriteDrawable(atlas.createSprite("t2_03_a04c", -1)));
		mass1Button.setPosition(90, 60);
		mass1Button.setName("M1");
		addMassListener(mass1Button);

		mass2Button = new Button(new SpriteDrawable(atlas.createSprite("t2_03_a05", -1)),
				new SpriteDrawable(atlas.createSprite("t2_03_a05b", -1)),
				new SpriteDrawable(atlas.createSprite("t2_03_a05c", -1)));
		mass2Button.setPosition(140, 58);
		mass2Button.setName("M2");
		addMassListener(mass2Button);

		mass3Button = new Button(new SpriteDrawable(atlas.createSprite("t2_03_a06", -1)),
				new SpriteDrawable(atlas.createSprite("t2_03_a06b", -1)),
				new SpriteDrawable(atlas.createSprite("t2_03_a06c", -1)));
		mass3Button.setPosition(192, 56);
		mass3Button.setName("M3");
		addMassListener(mass3Button);

		final ButtonGroup massButtonGroup = new ButtonGroup<Button>();

		massButtonGroup.add(mass1Button);
		massButtonGroup.add(mass2Button);
		massButtonGroup.add(mass3Button);

		// Clearing the mass group leaves no mass selected, so Fire can't be enabled until the user
		// taps one.
		massButtonGroup.uncheckAll();

		// canon

		cannonGroup = new Group();
		// The group starts at x -300; the opening timeline brings it to x 364.
		cannonGroup.setPosition(-300, 157);

		Image cannoImage = new Image(atlas.createSprite("t2_03_a10", -1));
		cannonGroup.addActor(cannoImage);
		cannoImage.setPosition(0, 4);

		rightWheel = new Image(atlas.createSprite("t2_03_a11", -1));
		cannonGroup.addActor(rightWheel);
		rightWheel.setPosition(114, 0);

		// Both wheels rotate about their centres so the rotation tweens spin them in place.
		rightWheel.setOrigin(rightWheel.getWidth() / 2, rightWheel.getHeight() / 2);

		leftWheel = new Image(atlas.createSprite("t2_03_a11", -1));
		cannonGroup.addActor(leftWheel);
		leftWheel.setPosition(1, 0);
		ViewHelper.setActorOriginFromHeight(leftWheel, 2, leftWheel, leftWheel.getWidth() / 2);

		// All selectors stay untouchable until startCannonTween()'s callback enables them.
		force1.setTouchable(Touchable.disabled);
		force2.setTouchable(Touchable.disabled);
		force3.setTouchable(Touchable.disabled);
		mass1Button.setTouchable(Touchable.disabled);
		mass2Button.setTouchable(Touchable.disabled);
		mass3Button.setTouchable(Touchable.disabled);

		/********************* Add Listener **************************/

		playButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Reset becomes visible right away but stays inert until the shot timeline
				// completes.
				replayButton.setTouchable(Touchable.disabled);
				replayButton.setDisabled(true);
				replayButton.setVisible(true);

				playButton.setVisible(false);
				force1.setTouchable(Touchable.disabled);
				force2.setTouchable(Touchable.disabled);
				force3.setTouchable(Touchable.disabled);
				mass1Button.setTouchable(Touchable.disabled);
				mass2Button.setTouchable(Touchable.disabled);
				mass3Button.setTouchable(Touchable.disabled);

				// Only one force is checked, and the else branch covers force3. Example for
				// force1: the wheel target is 60 × 3.02 − 2001.53 = −1820.33 and the cannon's
				// target x is 304.
				if (force1.isChecked()) {
					sizeOfExplostion = .5f;
					massfallX = 1000;
					massfallY = 305;
					cannonMoveX = 364 - 60;
					calculatewheelRotationAngle(20 * 3);
				}

				else if (force2.isChecked()) {
					sizeOfExplostion = .7f;
					massfallX = 1000;
					massfallY = 320;
					cannonMoveX = 364 - 120;
					calculatewheelRotationAngle(40 * 3);

				}

				else {
					sizeOfExplostion = .9f;
					massfallX = 1000;
					massfallY = 350;
					cannonMoveX = 364 - 160;
					// Force 3 passes 160 directly, giving −2001.53 + 483.2 = −1518.33, and a
					// cannon target x of 204.
					calculatewheelRotationAngle(160);
				}
				// Restarting the clock and setting the flag makes render() play the explosion from
				// frame 0. It starts at once, while the ball and cannon move only after the 0.9 s
				// delay.
				explosionTime = 0;
				isExplosionStart = true;
				startFireTween(moveMassSprite);
			}
		});

		replayButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Reset returns the scene to how the opening timeline leaves it: no mass chosen,
				// cannon and wheels at their end values, balls back in place, selectors touchable
				// and Fire disabled. The force choice is kept.
				isExplosionStart = false;
				replayButton.setVisible(false);
				playButton.setVisible(true);
				playButton.setTouchable(Touchable.disabled);
				playButton.setDisabled(true);
				massButtonGroup.uncheckAll();
				// With mass 0, render() stops drawing the moved ball sprite.
				mass = 0;
				leftWheel.setRotation(-2001.53f);
				rightWheel.setRotation(-2001.53f);
				cannonGroup.setPosition(364, 157);
				smallSprite.setPosition(582, 268);
				mediumSprite.setPosition(579, 267);
				largeSprite.setPosition(574, 265);
				force1.setTouchable(Touchable.enabled);
				force2.setTouchable(Touchable.enabled);
				force3.setTouchable(Touchable.enabled);
				mass1Button.setTouchable(Touchable.enabled);
				mass2Button.setTouchable(Touchable.enabled);
				mass3Button.setTouchable(Touchable.enabled);
			}
		});

		// play music
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_03_a"));
		ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_03_a");
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {
				// The stage receives input only after the narration finishes, so nothing is
				// clickable while it plays.
				Gdx.input.setInputProcessor(stage);

			}
		});

		stage.addActor(playButton);
		stage.addActor(replayButton);
		stage.addActor(force1);
		stage.addActor(force2);
		stage.addActor(force3);
		stage.addActor(mass1Button);
		stage.addActor(mass2Button);
		stage.addActor(mass3Button);
		stage.addActor(cannonGroup);

		Label.LabelStyle headerLabelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headerGroup = getHeaderBar(Color.valueOf("c2185b"),
				new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), headerLabelStyle,
				"Third Law of Motion");
		// The 50-pixel header bar sits along the top edge, from y 490 to 540.
		headerGroup.setPosition(0, 540 - 50);
		stage.addActor(headerGroup);
		startHeaderTween(headerGroup);
		// Stops the narration and releases the shared media player when the host destroys the
		// screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
		// Starting the cannon timeline last means it runs over the full scene and unlocks the
		// selectors once done.
		startCannonTween();
	}

	/**
	 * Adds a touch listener that picks mass, flight time and ball sprite by button name; any name
	 * other than M1 or M2 falls to mass 3. A heavier ball gets a shorter massTime, 0.8, 0.7 or 0.6
	 * s.
	 */
	private void addMassListener(final Button massButton) {

		massButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// touchDown must return true, or Scene2D won't send the touchUp that does the
				// work.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if (massButton.getName().equals("M1")) {
					mass = 1;
					massTime = 0.8f;
					moveMassSprite = smallSprite;
				}

				else if (massButton.getName().equals("M2")) {
					mass = 2;
					massTime = 0.7f;
					moveMassSprite = mediumSprite;
				}

				else {
					mass = 3;
					massTime = 0.6f;
					moveMassSprite = largeSprite;
				}

				// Picking any mass enables Fire; the force needs no step because one force is
				// always checked.
				playButton.setTouchable(Touchable.enabled);
				playButton.setDisabled(false);

			}

		});

	}

	/**
	 * Maps a travel amount to an absolute wheel angle measured from the rest angle −2001.53.
	 * Example: 120 gives 120 × 3.02 − 2001.53 = −1639.13.
	 */
	private void calculatewheelRotationAngle(float angle) {
		wheeRotAngle = angle * 3.02f + -2001.53f;
	}

	/**
	 * Builds a 960 by 50 header of a solid-colour texture and a centred label. Both textures go
	 * into loadedTextures so that dispose() frees them.
	 */
	private Group getHeaderBar(Color goalbarbgColor, Texture bglogoTexture, Label.LabelStyle labelstyle,
			String goalLabel) {
		loadedTextures.add(bglogoTexture);
		Group goalBar = ViewHelper.createGroupWithSize(960, 50);

		Texture headerBgTexture = TextureUtil.createTexture(960, 50, goalbarbgColor, 1);
		loadedTextures.add(headerBgTexture);
		Image bg = new Image(headerBgTexture);
		goalBar.addActor(bg);
		bg.setPosition(0, 2);

		Label goalLbl = new Label(goalLabel, labelstyle);
		goalLbl.setBounds(0, 0, 960, 50);
		Actor g = ViewHelper.setLabelAlignmentAndAddImage(goalLbl, Align.center, goalBar, goalLbl, bglogoTexture);

		// The actor returned by the helper is resized and shifted to y −14, just below the bar,
		// before it joins the group.
		g.setSize(960, 16);
		g.setPosition(0, -14);
		goalBar.addActor(g);

		return goalBar;
	}

	/**
	 * Generates four fonts, regular 20 and 18 and bold 18 and 16, from two TrueType files. One
	 * parameter object is reused with its size changed before each generateFont call. Linear
	 * filtering smooths the glyph textures.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter size2Params = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		size2Params.size = 20;
		bitmapFontRegular20 = generator.generateFont(size2Params);
		bitmapFontRegular20.setColor(Color.WHITE);
		Texture texture = bitmapFontRegular20.getRegion().getTexture();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		size2Params.size = 18;
		bitmapFontRegular18 = generator.generateFont(size2Params);
		bitmapFontRegular18.setColor(Color.WHITE);
		texture = bitmapFontRegular18.getRegion().getTexture();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		size2Params.size = 18;
		bitmapFontBold18 = boldGenerator.generateFont(size2Params);
		bitmapFontBold18.setColor(Color.WHITE);
		texture = bitmapFontBold18.getRegion().getTexture();
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		size2Params.size = 16;
		bitmapFontBold16 = boldGenerator.generateFont(size2Params);
		bitmapFontBold16.setColor(Color.WHITE);
		texture = bitmapFontBold16.getRegion().getTexture();

		// Sets the last font's filter and releases both generators
		ViewHelper.setFilterAndDisposeGenerators(texture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
				boldGenerator, generator);

	}

	/**
	 * Loads a PNG with linear filtering and records it in loadedTextures, so dispose() frees it.
	 */
	private Texture loadTexture(String name) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(name));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	private void startHeaderTween(Group group) {

		// After a 4 s delay, a 0.5 s tween drives the header group toward (0, 600).
		Timeline timeline = Timeline.createParallel().delay(4);
		ViewHelper.addTweenPairOnly(group, 1, 0.5f, 0, 600, timeline);
		timeline.start(tweenManager);

	}

	@Override
	public void render() {

		// Tweens advance by the same frame delta that the explosion clock uses.
		explosionTime += Gdx.graphics.getDeltaTime();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		// Draw order sets the layers: background, the two selector panels, their labels, then the
		// moving ball. The stage's buttons and cannon are drawn over these.
		bgSprite.draw(batch);
		massBaseSprite.draw(batch);
		forceBaseSprite.draw(batch);
		bitmapFontBold16.draw(batch, "Mass of the cannonball", 72, 116);
		bitmapFontBold16.draw(batch, "Force on the cannonball", 392, 116);
		bitmapFontBold16.draw(batch, "<", 120, 78);
		bitmapFontBold16.draw(batch, "<", 175, 78);
		bitmapFontBold16.draw(batch, "<", 435, 78);
		bitmapFontBold16.draw(batch, "<", 510, 78);

		if (mass == 1 | mass == 2 | mass == 3)
			moveMassSprite.draw(batch);

		batch.end();
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		batch.begin();
		// Frames are drawn with origin (48, 48) on a 96-pixel box, so the scale grows the
		// explosion about its centre at (418, 274). Once the clip ends, the flag is cleared so
		// later frames skip it.
		if (!explostionAnimation.isAnimationFinished(explosionTime) && isExplosionStart == true) {
			batch.draw(explostionAnimation.getKeyFrame(explosionTime, false), 370, 226, 48, 48, 96, 96,
					sizeOfExplostion, sizeOfExplostion, 0);

		}

		else {
			isExplosionStart = false;
		}

		batch.end();

		// The capture request is a one-shot flag: it is cleared at once, and the screenshot is
		// queued with postRunnable to run on the render thread after the current frame.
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

	@Override
	public void dispose() {
		// The atlases own the textures of every sprite cut from them, and the fonts own their
		// glyph textures. loadedTextures holds the separately loaded background and header
		// textures.
		stage.dispose();
		batch.dispose();
		atlas0.dispose();
		atlas.dispose();
		bitmapFontRegular20.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		introMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
