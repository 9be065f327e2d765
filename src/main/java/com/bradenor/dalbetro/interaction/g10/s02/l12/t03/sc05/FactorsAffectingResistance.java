/*
 * Runs a libGDX simulation of how a wire's length and cross-section affect the current in a
 * circuit. create loads sprites, fonts and four radio-style wire buttons. Picking a wire sets
 * wireIndex and ammeterAngle and starts a short tween on that wire's sprite. Pressing offButton
 * then shows the current, turns the voltmeter needle to -110 degrees and the ammeter needle to
 * ammeterAngle, and locks the wire buttons until onButton resets everything. render draws the
 * header bar, the circuit sprites and the stage each frame. Touches reach the stage only after the
 * intro audio finishes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc05;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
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
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class FactorsAffectingResistance extends ApplicationAdapter {
	public Stage stage;
	public SpriteBatch batch;
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold16;
	public TweenManager tweenManager;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public Color bgColor;
	public Music startMusic;

	public Sprite circuitSprite;
	public Sprite batterySprite;
	public Sprite voltMeterSprite;
	public Sprite ammeterSprite;
	/**
	 * Ammeter needle rotation in degrees, applied when the circuit is switched on; each wire
	 * choice sets it: -80 normal, -25 long, -160 thick, -40 thin.
	 */
	public int ammeterAngle;
	public Sprite ammeterNeddle;
	public Sprite voltmeterNeddle;
	public Sprite normalWireSprite;
	public Sprite longWireSprite;
	public Sprite thickWireSprite;
	public Sprite thinWireSprite;
	public Sprite currentFlowSprite;
	/**
	 * 0 means no wire is chosen and render draws none in the gap; 1 to 4 select the normal, long,
	 * thick or thin wire sprite.
	 */
	public int wireIndex;

	public Button onButton;
	public Button offButton;

	/**
	 * Collects every texture made through loadTexture or track so that dispose can free them
	 * together.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		startMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g10_s02_l12_3_02_a"));

		// A 960 by 540 view centered at (480, 270) maps world x 0..960 and y 0..540, with the
		// origin at the bottom left.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();

		bgColor = Color.valueOf("1a272e");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				orthoCamera);

		// Register the tween accessors for sprites, groups and labels
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new,
				Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(
				LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		Label.LabelStyle lblStyle = new Label.LabelStyle(bitmapFontBold16,
				Color.valueOf("3b3b37"));

		circuitSprite = new Sprite(loadTexture("t3_a05"));
		circuitSprite.setPosition(70, 125);

		currentFlowSprite = new Sprite(loadTexture("t3_a07"));
		currentFlowSprite.setPosition(50, 105);
		// Hidden until the circuit is switched on.
		currentFlowSprite.setAlpha(0);

		batterySprite = new Sprite(loadTexture("t3_a12"));
		batterySprite.setPosition(44, 200);

		voltMeterSprite = new Sprite(loadTexture("t3_a03"));
		voltMeterSprite.setPosition(583, 215);

		ammeterSprite = new Sprite(loadTexture("t3_a01"));
		ammeterSprite.setPosition(270, 345);

		wireIndex = 0;

		ammeterAngle = 0;
		ammeterNeddle = new Sprite(loadTexture("t3_a02"));
		ammeterNeddle.setPosition(298, 400);
		// (32, 8) is the pivot the needle turns around; rotation 0 is the rest position.
		ammeterNeddle.setOrigin(32, 8);
		ammeterNeddle.setRotation(ammeterAngle);

		voltmeterNeddle = new Sprite(loadTexture("t3_a04"));
		voltmeterNeddle.setPosition(611, 270);
		voltmeterNeddle.setOrigin(32, 8);
		voltmeterNeddle.setRotation(0);

		// The plain wires are 8, 12 and 5 pixels wide, and their x positions keep the centers in
		// line: 489.5 + 4 = 493.5, 487 + 6 = 493, 491 + 2.5 = 493.5.
		normalWireSprite = new Sprite(
				track(TextureUtil.createTexture(8, 143, Color.valueOf("bd6631"), 1f)));
		normalWireSprite.setPosition(489.5f, 196);

		longWireSprite = new Sprite(loadTexture("t3_02_a06"));
		longWireSprite.setPosition(482, 190);

		thickWireSprite = new Sprite(track(TextureUtil.createTexture(12, 143,
				Color.valueOf("bd6631"), 1f)));
		thickWireSprite.setPosition(487, 196);

		thinWireSprite = new Sprite(
				track(TextureUtil.createTexture(5, 143, Color.valueOf("bd6631"), 1f)));
		thinWireSprite.setPosition(491, 196);

		onButton = new Button(new SpriteDrawable(new Sprite(
				loadTexture("t3_a14"))));
		onButton.setPosition(260, 125);
		// Only one of onButton and offButton is visible at a time; the listeners below swap them.
		onButton.setVisible(false);

		offButton = new Button(new SpriteDrawable(new Sprite(
				loadTexture("t3_a13"))));
		offButton.setPosition(290, 125);
		// Stays untouchable until a wire button enables it, so the circuit can't be switched on
		// with no wire chosen.
		offButton.setTouchable(Touchable.disabled);

		Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
		SpriteDrawable d1 = new SpriteDrawable(new Sprite(
				track(TextureUtil.createTexture(160, 50, Color.valueOf("3BB9FF"), 1f))));
		SpriteDrawable d2 = new SpriteDrawable(
				new Sprite(track(TextureUtil.createTexture(160, 50,
						Color.valueOf("ffffff"), 0.96f))));
		SpriteDrawable d3 = new SpriteDrawable(
				new Sprite(track(TextureUtil.createTexture(160, 50,
						Color.valueOf("4c6f90"), 1f))));
		buttonStyle.down = d1;
		buttonStyle.up = d2;
		// Checked marks the wire currently selected in the ButtonGroup below.
		buttonStyle.checked = d3;

		final ButtonGroupTxtFactor normalWireBtn = new ButtonGroupTxtFactor(buttonStyle, "l" + "\n" + "A",
				lblStyle, Color.valueOf("bd6631"));
		normalWireBtn.setPosition(798, 337);
		Image thinWireIm = (Image) normalWireBtn.findActor("Wire");
		// Shrinks the strip to 7 of its 10 pixels; the thin-wire button uses 0.4 (4 pixels), and
		// the thick one keeps the full 10.
		thinWireIm.setScaleY(.7f);
		addListnerOnRadioBtn((Button) normalWireBtn.findActor("Btn"), 1);

		final ButtonGroupTxtFactor longWireBtn = new ButtonGroupTxtFactor(buttonStyle, "3l" + "\n" + "A",
				lblStyle, Color.valueOf("999999"));
		longWireBtn.setPosition(798, 279);
		Image longWireIm = (Image) longWireBtn.findActor("Wire");
		SpriteDrawable longWireSp = new SpriteDrawable();
		// The long-wire button shows the image t3_02_a05 instead of the plain colored strip.
		longWireSp.setSprite(new Sprite(loadTexture("t3_02_a05")));
		longWireIm.setDrawable(longWireSp);
		addListnerOnRadioBtn((Button) longWireBtn.findActor("Btn"), 2);

		final ButtonGroupTxtFactor thickWireBtn = new ButtonGroupTxtFactor(buttonStyle, "l" + "\n" + "2A",
				lblStyle, Color.valueOf("bd6631"));
		thickWireBtn.setPosition(798, 221);
		addListnerOnRadioBtn((Button) thickWireBtn.findActor("Btn"), 3);

		final ButtonGroupTxtFactor thinWireBtn = new ButtonGroupTxtFactor(buttonStyle, "l" + "\n" + "A/2",
				lblStyle, Color.valueOf("bd6631"));
		thinWireBtn.setPosition(798, 163);
		Image widerWireIm = (Image) thinWireBtn.findActor("Wire");
		widerWireIm.setScaleY(.4f);
		addListnerOnRadioBtn((Button) thinWireBtn.findActor("Btn"), 4);

		// Each touchDown returns true so that the matching touchUp is delivered to the listener.
		// This one returns the needles to 0, hides the current and unlocks the wire buttons.
		onButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent ev, float x, float y, int pointer,
					int arg4) {
				voltmeterNeddle.setRotation(0);
				currentFlowSprite.setAlpha(0);
				ammeterNeddle.setRotation(0);
				normalWireBtn.setTouchable(Touchable.enabled);
				longWireBtn.setTouchable(Touchable.enabled);
				thickWireBtn.setTouchable(Touchable.enabled);
				thinWireBtn.setTouchable(Touchable.enabled);
				onButton.setVisible(false);
				offButton.setVisible(true);
			}
		});

		// Uses the ammeterAngle chosen at the moment of the press. It disables the wire buttons so
		// the wire can't change while the circuit is on.
		offButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent ev, float x, float y, int pointer,
					int arg4) {
				currentFlowSprite.setAlpha(1);
				voltmeterNeddle.setRotation(-110);
				ammeterNeddle.setRotation(ammeterAngle);
				onButton.setVisible(true);
				offButton.setVisible(false);
				normalWireBtn.setTouchable(Touchable.disabled);
				longWireBtn.setTouchable(Touchable.disabled);
				thickWireBtn.setTouchable(Touchable.disabled);
				thinWireBtn.setTouchable(Touchable.disabled);
			}
		});

		ButtonGroup<Button> bg = new ButtonGroup<Button>();
		bg.add((Button) normalWireBtn.findActor("Btn"));
		bg.add((Button) longWireBtn.findActor("Btn"));
		bg.add((Button) thickWireBtn.findActor("Btn"));
		bg.add((Button) thinWireBtn.findActor("Btn"));
		// Adding buttons can leave the first one checked, so uncheckAll makes sure no wire starts
		// selected; after that the group keeps at most one checked.
		bg.uncheckAll();

		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l12_3_02_a");
		// The stage becomes the input processor only when the intro audio completes, so touches
		// before that are ignored.
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});

		stage.addActor(normalWireBtn);
		stage.addActor(longWireBtn);
		stage.addActor(thickWireBtn);
		stage.addActor(thinWireBtn);
		stage.addActor(onButton);
		stage.addActor(offButton);

		// When the screen is destroyed, the audio is stopped and the media player released.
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
	 * Resets all four wire sprites to scale 1.1 and kills any running tween, so only the chosen
	 * wire animates. It then records index and the matching needle angle. For example, pressing
	 * the thick-wire button (3) gives -160, the widest swing. An index outside 1 to 4 changes
	 * wireIndex but leaves ammeterAngle as it was.
	 */
	private void addListnerOnRadioBtn(final Button btn, final int index) {
		btn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent ev, float x, float y, int pointer,
					int arg4) {
				offButton.setTouchable(Touchable.enabled);
				normalWireSprite.setScale(1.1f);
				longWireSprite.setScale(1.1f);
				thickWireSprite.setScale(1.1f);
				thinWireSprite.setScale(1.1f);
				tweenManager.killAll();
				wireIndex = index;
				switch (wireIndex) {
				case 1:
					ammeterAngle = -80;
					startwireTween(normalWireSprite);
					break;
				case 2:
					ammeterAngle = -25;
					startwireTween(longWireSprite);
					break;
				case 3:
					ammeterAngle = -160;
					startwireTween(thickWireSprite);
					break;
				case 4:
					ammeterAngle = -40;
					startwireTween(thinWireSprite);
					break;
				default:
					break;
				}
			}

		});

	}

	/**
	 * Runs a 0.2 second cubic ease-in tween of type 3 on s toward the values 1, 1. It goes through
	 * tweenManager, so the next killAll in the wire listener can cancel it.
	 */
	private void startwireTween(Sprite s) {
		Timeline t1 = Timeline.createParallel();
		Tween introTwn = Tween.to(s,
				3, .2f);
		introTwn.target(1f, 1f);
		introTwn.ease(Cubic.IN);
		t1.push(introTwn);
		t1.start(tweenManager);
	}

	/**
	 * Draws a 50-pixel red bar across the top (y 490 to 540), with two 1-pixel dark lines just
	 * below it at y 489 and 488. Blending is on so color alpha is respected. It runs before
	 * batch.begin so the ShapeRenderer and SpriteBatch are never active together.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA,
				GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("e43003"));
		shapeRenderer.rect(0, 540 - 50, 960, 50);

		shapeRenderer.setColor(Color.valueOf("0D1215"));
		shapeRenderer.rect(0, 540 - 51, 960, 1);
		shapeRenderer.setColor(Color.valueOf("152024"));
		shapeRenderer.rect(0, 540 - 52, 960, 1);
		shapeRenderer.end();
	}

	/**
	 * Reuses one parameter object and changes only its size between the two fonts: regular at 18
	 * and bold at 16. Both end up with linear filtering.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		/** REGULAR FONT **/
		FreeTypeFontGenerator generatorRegular = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generatorRegular.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		/** BOLD FONT **/
		FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 16;
		bitmapFontBold16 = generatorBold.generateFont(parameter);
		bitmapFontBold16.setColor(Color.WHITE);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16
				.getRegion().getTexture(), Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear, generatorBold, generatorRegular);
	}

	/**
	 * Loads a PNG by name, sets linear filtering, and registers the texture for disposal.
	 */
	private Texture loadTexture(String img) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(img));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * Registers a texture built in code, such as a colored rectangle, for disposal and returns it
	 * unchanged.
	 */
	private Texture track(Texture texture) {
		loadedTextures.add(texture);
		return texture;
	}

	@Override
	public void render() {
		// Tweens advance before drawing, so a wire's new scale shows in this same frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();

		circuitSprite.draw(batch);
		bitmapFontRegular18.draw(batch, "Factors Affecting Resistance", 0, 540 - 20, 960, Align.center, false);
		bitmapFontRegular18.draw(batch, "l = Length of the wire", 660, 100);
		bitmapFontRegular18.draw(batch, "A = Area of cross-section of the wire",
				654, 74);

		// Only the selected wire is drawn; with wireIndex 0 the gap stays empty.
		switch (wireIndex) {
		case 1:
			normalWireSprite.draw(batch);
			break;
		case 2:
			longWireSprite.draw(batch);
			break;
		case 3:
			thickWireSprite.draw(batch);
			break;
		case 4:
			thinWireSprite.draw(batch);
			break;
		default:
			break;
		}
		batterySprite.draw(batch);
		voltMeterSprite.draw(batch);
		ammeterSprite.draw(batch);
		ammeterNeddle.draw(batch);
		voltmeterNeddle.draw(batch);
		// Drawn last so the current-flow overlay sits above the meters; at alpha 0 it is
		// invisible.
		currentFlowSprite.draw(batch);
		batch.end();
		// The stage is drawn after batch.end, so the buttons appear over the circuit; act runs
		// after draw, so its updates show in the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// A one-shot request: the flag is cleared at once. The capture is posted to run on the
		// next pass of the render thread, and the result is stored in cachedBitmap.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils
							.captureLibgdxScreenshot();
				}
			});
		}
	}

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
		// Clearing the list means a second dispose won't free the same textures again.
		loadedTextures.clear();
	}
}
