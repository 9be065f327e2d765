/*
 * Builds and plays an animated two-panel scene with libGDX and the Universal Tween Engine. create
 * loads atlas sprites, fonts, labels, solid-colour textures and two image buttons, then starts an
 * intro timeline. Its completion callback sets isDrawWatch and chains startSecondTween, whose own
 * callback reveals the buttons. Releasing either button clears the shared tween and object state
 * through resetObjects, then starts indoorTween or outdoorTween. render advances the one
 * TweenManager every frame and draws in layers: shapes, then sprites, then the stage, then a
 * second sprite and label pass.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc25;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

/**
 * Holds every sprite, label and button as a field because create builds them, the tween methods
 * animate them and render draws them.
 */
public class Lighting extends ApplicationAdapter {
	/**
	 * Shared by the batch, the shape renderer and the stage, so all three use the same world
	 * coordinates.
	 */
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public Color bgColor;
	public TweenManager tweenManager;
	public ShapeRenderer shapeRenderer;

	public BitmapFont bitmapFontRegular16;
	public BitmapFont bitmapFontBold24;

	public Sprite manSprite, manRunSprite, skyLightSprite, skySprite, homeSprite, skySunSprite, manSprite2,
			yellowSprite, blueSprite, timeSprite, minuteNedleSprite, hourNedleSprite, watchSprite, electricSwSprite,
			phoneSprite, bathSprite, baseBoxSprite, vechileSprite, umberallaSprite, tallTreeSprite, treeSprite,
			polesSprite, lakeSprite, leftLayer, rightLayer, fullBgSprite;

	public Label indoorLabel, outdoorLabel;
	public Label electricSwLabel, phoneLabel, bathLabel;
	public Label vechileLabel, umberallaLabel, tallTreeLabel;
	public Label treeLabel, polesLabel, lakeLabel;
	public com.badlogic.gdx.scenes.scene2d.ui.ImageButton leftBtnImage, rightBtnImage;

	public Stage stage;

	/**
	 * Both start at 0, and neither is read or written anywhere else in this class.
	 */
	public float watchAngle = 0, rotateAngle = 0;
	/**
	 * Stays false until the intro timeline completes; drawBg reads it to decide whether to paint
	 * the dial.
	 */
	public boolean isDrawWatch;
	/**
	 * Fills the left half of the background and also paints the left inner arc of the dial.
	 */
	public Color leftColor;
	public Color rightColor;

	@Override
	public void create() {

		// A 960 by 540 viewport centred at (480, 270) makes world coordinates run from (0, 0) at
		// bottom-left to (960, 540), and every position below uses that range.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0.0f);
		orthoCamera.update();

		stage = new Stage();
		// Gives the stage the same camera so button hit tests match where the buttons are drawn.
		stage.getViewport().setCamera(orthoCamera);
		bgColor = new Color(240f / 255f, 240f / 255f, 225f / 255f, 1f);

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();

		leftColor = new Color(Color.valueOf("7B85CC"));
		rightColor = new Color(Color.valueOf("F5BE1B"));

		loadFont();

		// All atlas sprites below come from this atlas, and dispose frees their textures through
		// each sprite.
		final TextureAtlas cbse_g08_s02_l15_lightning = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l15_lightning"));

		// Regions are looked up by the shared name "t2_24" plus an index, so the index alone picks
		// the image.
		skySprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 1);
		skySprite.setPosition(130, 446);

		homeSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 4);
		homeSprite.setPosition(380, 170);

		skyLightSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 3);
		skyLightSprite.setPosition(130, 406);
		// Starting at alpha 0 keeps the sprite invisible until a timeline raises it.
		skyLightSprite.setAlpha(0);

		skySunSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 13);
		skySunSprite.setPosition(730, 430);
		skySunSprite.setAlpha(0);

		manSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 2);
		manSprite.setPosition(160, 196);

		manSprite2 = cbse_g08_s02_l15_lightning.createSprite("t2_24", 2);
		manSprite2.setPosition(760, 196);
		manSprite2.setAlpha(0);

		manRunSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 5);
		manRunSprite.setPosition(140, 196);
		manRunSprite.setAlpha(0);

		yellowSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 6);
		yellowSprite.setPosition(266, 230);
		yellowSprite.setAlpha(0);

		blueSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 7);
		blueSprite.setPosition(656, 230);
		blueSprite.setAlpha(0);

		timeSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 8);
		timeSprite.setPosition(421, 150);
		timeSprite.setAlpha(0);

		hourNedleSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 11);
		hourNedleSprite.setPosition(412, 265);
		// Sets the pivot to the horizontal centre at a height equal to the sprite's width, not its
		// height.
		hourNedleSprite.setOrigin(hourNedleSprite.getWidth() / 2f, hourNedleSprite.getWidth());
		hourNedleSprite.setAlpha(0);

		minuteNedleSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 10);
		minuteNedleSprite.setPosition(474, 270);
		// Places the pivot 0.9 units above the bottom edge, at the horizontal centre.
		minuteNedleSprite.setOrigin(minuteNedleSprite.getWidth() / 2f, 0.9f);
		minuteNedleSprite.setAlpha(0);

		watchSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 12);
		watchSprite.setPosition(465, 255);
		watchSprite.setAlpha(0);

		// register the tween accessors for sprites and labels
		SpriteAccessors spriteTween = new SpriteAccessors();
		// Registration has to come before any Tween.to on a Sprite or Label, and startTween is
		// only called later in create.
		Tween.registerAccessor(Sprite.class, spriteTween);

		LabelAccessors labelTween = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelTween);

		electricSwSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 14);
		electricSwSprite.setPosition(140, 250);
		// The pivot (width/2, width/2) is the true centre only when the image is as tall as it is
		// wide.
		electricSwSprite.setOrigin(electricSwSprite.getWidth() / 2f, electricSwSprite.getWidth() / 2f);

		phoneSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 15);
		phoneSprite.setPosition(398, 250);
		phoneSprite.setOrigin(phoneSprite.getWidth() / 2f, phoneSprite.getWidth() / 2f);

		bathSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 16);
		bathSprite.setPosition(657, 250);
		bathSprite.setOrigin(bathSprite.getWidth() / 2f, bathSprite.getWidth() / 2f);

		// Scale 0 hides these until a button's timeline runs, and resetObjects sets the same value
		// again before each replay.
		electricSwSprite.setScale(0);
		phoneSprite.setScale(0);
		bathSprite.setScale(0);

		vechileSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 17);
		vechileSprite.setPosition(140, 362);
		vechileSprite.setOrigin(vechileSprite.getWidth() / 2f, vechileSprite.getWidth() / 2f);

		umberallaSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 18);
		umberallaSprite.setPosition(398, 362);
		umberallaSprite.setOrigin(umberallaSprite.getWidth() / 2f, umberallaSprite.getWidth() / 2f);

		tallTreeSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 19);
		tallTreeSprite.setPosition(657, 362);
		tallTreeSprite.setOrigin(tallTreeSprite.getWidth() / 2f, tallTreeSprite.getWidth() / 2f);

		treeSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 20);
		treeSprite.setPosition(140, 130);
		treeSprite.setOrigin(treeSprite.getWidth() / 2f, treeSprite.getWidth() / 2f);

		polesSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 21);
		polesSprite.setPosition(398, 130);
		polesSprite.setOrigin(polesSprite.getWidth() / 2f, polesSprite.getWidth() / 2f);

		lakeSprite = cbse_g08_s02_l15_lightning.createSprite("t2_24", 22);
		lakeSprite.setPosition(657, 130);
		lakeSprite.setOrigin(lakeSprite.getWidth() / 2f, lakeSprite.getWidth() / 2f);

		vechileSprite.setScale(0);
		umberallaSprite.setScale(0);
		tallTreeSprite.setScale(0);
		treeSprite.setScale(0);
		polesSprite.setScale(0);
		lakeSprite.setScale(0);

		// The style takes the font's current colour, so the colour set in loadFont must already be
		// applied at this point.
		Label.LabelStyle lbStyle = new Label.LabelStyle(bitmapFontBold24, bitmapFontBold24.getColor());
		indoorLabel = new Label("Indoors", lbStyle);
		// y -60 puts the label below the visible area; startSecondTween later moves it to y 20.
		indoorLabel.setPosition(198, -60);
		indoorLabel.getColor().a = 0;

		outdoorLabel = new Label("Outdoors", lbStyle);
		outdoorLabel.setPosition(674, -60);
		outdoorLabel.getColor().a = 0;

		Label.LabelStyle lbStyle1 = new Label.LabelStyle(bitmapFontRegular16, bitmapFontRegular16.getColor());
		// Leading spaces and the line break centre the two lines by hand, because the label does
		// no alignment of its own.
		electricSwLabel = new Label("       Avoid contact with electric \nswitches and electrical appliances", lbStyle1);
		// These coordinates match the ones resetObjects restores, and indoorTween moves the label
		// 20 units up from here, to y 200.
		electricSwLabel.setPosition(100, 180);
		electricSwLabel.getColor().a = 0;

		phoneLabel = new Label("  Avoid using a \n landline phone", lbStyle1);
		phoneLabel.setPosition(420, 180);
		phoneLabel.getColor().a = 0;

		bathLabel = new Label("Avoid taking a bath \n or washing dishes", lbStyle1);
		bathLabel.setPosition(668, 180);
		bathLabel.getColor().a = 0;

		// Outdoor labels start at y 296 or 62, and outdoorTween lifts each by 20, to 316 or 82.
		vechileLabel = new Label("Avoid open vehicles like \n motorbikes or tractors", lbStyle1);
		vechileLabel.setPosition(136, 296);
		vechileLabel.getColor().a = 0;

		umberallaLabel = new Label("Avoid carrying \n  an umbrella", lbStyle1);
		umberallaLabel.setPosition(430, 296);
		umberallaLabel.getColor().a = 0;

		tallTreeLabel = new Label("Avoid tall trees  \n    in a forest", lbStyle1);
		tallTreeLabel.setPosition(684, 296);
		tallTreeLabel.getColor().a = 0;

		treeLabel = new Label("Avoid any tree in \n   an open area", lbStyle1);
		treeLabel.setPosition(160, 62);
		treeLabel.getColor().a = 0;

		polesLabel = new Label("Avoid metal poles, \n  overhead wires", lbStyle1);
		polesLabel.setPosition(410, 62);
		polesLabel.getColor().a = 0;

		lakeLabel = new Label("Avoid water bodies like \n     lakes and ponds", lbStyle1);
		lakeLabel.setPosition(656, 62);
		lakeLabel.getColor().a = 0;

		baseBoxSprite = new Sprite(
				createPixmap(960, 96, new Color(207 / 255f, 216 / 255f, 221 / 255f, 1f), 1));
		baseBoxSprite.setPosition(0, -100);

		// A full-screen opaque panel with alpha 0; a button release sets it to 1, which covers the
		// first-pass sprites.
		fullBgSprite = new Sprite(
				createPixmap(960, 540, new Color(222 / 255f, 222 / 255f, 190 / 255f, 1f), 1));
		fullBgSprite.setAlpha(0);

		// One drawable each for the up, down and checked states; both buttons share these three
		// objects.
		TextureRegionDrawable upShape = new TextureRegionDrawable(createPixmap(480, 70, Color.WHITE, 1f));
		TextureRegionDrawable downShape = new TextureRegionDrawable(
				createPixmap(480, 70, new Color(59 / 255f, 185 / 255f, 1f, 1f), 1f));
		TextureRegionDrawable checkShape = new TextureRegionDrawable(createPixmap(480, 70, Color.valueOf("82B1FF"), 1f));

		leftBtnImage = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(upShape, downShape, checkShape);
		leftBtnImage.setPosition(0, 0);

		rightBtnImage = new com.badlogic.gdx.scenes.scene2d.ui.ImageButton(upShape, downShape, checkShape);
		// x 481 leaves a one-unit gap at x 480 between the two 480-wide buttons.
		rightBtnImage.setPosition(481, 0);

		leftLayer = new Sprite(createPixmap(480, 70, Color.WHITE, 1f));
		// Starts 80 units below the screen at alpha 0; startSecondTween slides it to y 0 so it
		// lies over the left button.
		leftLayer.setPosition(0, -80);
		leftLayer.setAlpha(0);

		rightLayer = new Sprite(createPixmap(480, 70, Color.WHITE, 1f));
		rightLayer.setPosition(481, -80);
		rightLayer.setAlpha(0);

		// The group keeps the two buttons mutually exclusive, so only the last button pressed
		// shows the checked style.
		final ButtonGroup btnGroup = new ButtonGroup();
		btnGroup.add(leftBtnImage);
		btnGroup.add(rightBtnImage);

		leftBtnImage.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Hides the overlay, shows the full panel, then resets before starting the new
				// timeline, so the new tweens are not killed.
				leftLayer.setAlpha(0);
				fullBgSprite.setAlpha(1);
				resetObjects();
				indoorTween();

				ResourceUtil.playSfxSound();
			}

			// Returning true claims the touch, which is what lets the stage deliver the later
			// touchUp to this listener.
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttun) {
				return true;
			}

		});

		rightBtnImage.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				rightLayer.setAlpha(0);
				fullBgSprite.setAlpha(1);
				resetObjects();
				outdoorTween();

				ResourceUtil.playSfxSound();
			}

			public boolean touchDown(InputEvent event, float x, float y, int pointer, int buttun) {
				return true;
			}

		});

		// Hidden actors receive no touches, so nothing can start before the intro's final callback
		// makes them visible.
		leftBtnImage.setVisible(false);
		rightBtnImage.setVisible(false);

		stage.addActor(leftBtnImage);
		stage.addActor(rightBtnImage);

		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_25");

		// Stage input processing drives the two button listeners.
		Gdx.input.setInputProcessor(stage);
		startTween();
		// The listener releases the media player when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Fills a width by height RGBA8888 pixmap with the RGB of color and the alpha val, then
	 * uploads it as a texture; for example, (480, 70, WHITE, 1f) gives an opaque white 480 by 70
	 * region. The pixmap can be disposed right away because the Texture built from it no longer
	 * needs it, but the caller owns the texture and must dispose it.
	 */
	public static TextureRegion createPixmap(int width, int height, Color color, float val) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, val);
		pixmap.fillRectangle(0, 0, width, height);

		Texture tex = new Texture(pixmap);

		TextureRegion texRegion = new TextureRegion(tex);
		pixmap.dispose();
		return texRegion;
	}



	/**
	 * Blending is turned on so the colours' alpha values mix with what is already drawn. The two
	 * rectangles split the screen at x 480 into the left and right colours. When isDrawWatch is
	 * true, a yellow disc of radius 120 is drawn with a red arc of radius 121 over it, starting at
	 * 90 degrees and sweeping by the minute needle's current rotation. The arc is then covered by
	 * two radius-110 half-discs, leaving only a thin ring. For example, at rotation -90 the red
	 * sweeps from the top to the right-hand side, filling the top-right quarter of the ring.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(leftColor);
		shapeRenderer.rect(0, 0, 480, 540);

		shapeRenderer.setColor(rightColor);
		shapeRenderer.rect(480, 0, 480, 540);

		if (isDrawWatch) {

			shapeRenderer.setColor(253f / 255f, 254f / 255f, 4f / 255f, 1f);
			shapeRenderer.circle(480, 270, 120, 1200);
			shapeRenderer.setColor(211f / 255f, 47f / 255f, 47f / 255f, 1f);
			shapeRenderer.arc(480, 270, 121, 90, minuteNedleSprite.getRotation(), 110);
			shapeRenderer.setColor(leftColor);
			shapeRenderer.arc(480, 270, 110, 90, 180, 110);

			shapeRenderer.setColor(rightColor);
			shapeRenderer.arc(480, 270, 110, -90, 180, 110);
		}
		shapeRenderer.end();
	}

	/**
	 * One parameter object serves both fonts, so size is set to 16 before the first generateFont
	 * call and changed to 24 before the second. The generators are disposed only after both fonts
	 * exist, and the fonts remain usable. Linear filtering smooths the glyph textures when they
	 * are scaled.
	 */
	private void loadFont() {

		FreeTypeFontGenerator.FreeTypeFontParameter par = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		par.size = 16;
		bitmapFontRegular16 = freeTypeFontGenerator.generateFont(par);

		bitmapFontRegular16.setColor(Color.BLACK);
		bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator freeTypeFontGenerator2 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		par.size = 24;
		bitmapFontBold24 = freeTypeFontGenerator2.generateFont(par);

		ViewHelper.setFontColor(0, 0, 0, 0.8f, bitmapFontBold24);
		bitmapFontBold24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		freeTypeFontGenerator.dispose();
		freeTypeFontGenerator2.dispose();

	}

	/**
	 * Frees the stage, batch, renderer and fonts, then each sprite's texture, then the three
	 * button textures. Both buttons share those three drawables, so reading them from the left
	 * button's style reaches all of them.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular16.dispose();
		bitmapFontBold24.dispose();
		for (Sprite sprite : new Sprite[] {manSprite, manRunSprite, skyLightSprite, skySprite, homeSprite, skySunSprite, manSprite2,
				yellowSprite, blueSprite, timeSprite, minuteNedleSprite, hourNedleSprite, watchSprite, electricSwSprite,
				phoneSprite, bathSprite, baseBoxSprite, vechileSprite, umberallaSprite, tallTreeSprite, treeSprite,
				polesSprite, lakeSprite, leftLayer, rightLayer, fullBgSprite}) {
			sprite.getTexture().dispose();
		}
		((TextureRegionDrawable) leftBtnImage.getStyle().imageUp).getRegion().getTexture().dispose();
		((TextureRegionDrawable) leftBtnImage.getStyle().imageDown).getRegion().getTexture().dispose();
		((TextureRegionDrawable) leftBtnImage.getStyle().imageChecked).getRegion().getTexture().dispose();
	}

	private Texture loadTexture(String file) {
		Texture texture = new Texture(Gdx.files.internal(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	/**
	 * Pushes three sprite tweens and their label tweens into one parallel group, each lasting 0.6
	 * s with Quad.OUT easing on the sprites. Each label moves from y 180 to y 200, and the last
	 * label goes through a different ViewHelper call from the first two. The timeline runs on the
	 * shared tweenManager, so resetObjects' killAll can stop it.
	 */
	private void indoorTween() {
		Timeline tm = Timeline.createSequence();
		tm.beginParallel();

		Tween electricSwTween = Tween.to(electricSwSprite, 3, 0.6f);
		electricSwTween.ease(Quad.OUT);
		electricSwTween.target(1f, 1f);
		tm.push(electricSwTween);
		ViewHelper.addTweenPairOnly(electricSwLabel, 1, 0.6f, 100, 200, tm);
		ViewHelper.addTweenSingleCompleteEnd(electricSwLabel, 5, 0.6f, 1, tm);

		Tween phoneTween = Tween.to(phoneSprite, 3, 0.6f);
		phoneTween.ease(Quad.OUT);
		phoneTween.target(1f, 1f);
		tm.push(phoneTween);
		ViewHelper.addTweenPairOnly(phoneLabel, 1, 0.6f, 420, 200, tm);
		ViewHelper.addTweenSingleCompleteEnd(phoneLabel, 5, 0.6f, 1, tm);

		Tween bathTween = Tween.to(bathSprite, 3, 0.6f);
		bathTween.ease(Quad.OUT);
		bathTween.target(1f, 1f);
		tm.push(bathTween);
		ViewHelper.addTweenPairOnly(bathLabel, 1, 0.6f, 668, 200, tm);
		ViewHelper.addTweenSingleAndComplete(bathLabel, 5, 0.6f, 1, tm);

		tm.start(tweenManager);

	}

	/**
	 * Follows the same pattern as indoorTween but covers six sprite and label pairs; row labels
	 * rise 20 units, from 296 to 316 and from 62 to 82.
	 */
	private void outdoorTween() {
		Timeline tm = Timeline.createSequence();
		tm.beginParallel();

		Tween vechileTween = Tween.to(vechileSprite, 3, 0.6f);
		vechileTween.ease(Quad.OUT);
		vechileTween.target(1f, 1f);
		tm.push(vechileTween);
		ViewHelper.addTweenPairOnly(vechileLabel, 1, 0.6f, 136, 316, tm);
		ViewHelper.addTweenSingleCompleteEnd(vechileLabel, 5, 0.6f, 1, tm);

		Tween umberallaTween = Tween.to(umberallaSprite, 3, 0.6f);
		umberallaTween.ease(Quad.OUT);
		umberallaTween.target(1f, 1f);
		tm.push(umberallaTween);
		ViewHelper.addTweenPairOnly(umberallaLabel, 1, 0.6f, 430, 316, tm);
		ViewHelper.addTweenSingleCompleteEnd(umberallaLabel, 5, 0.6f, 1, tm);

		Tween tallTreeTween = Tween.to(tallTreeSprite, 3, 0.6f);
		tallTreeTween.ease(Quad.OUT);
		tallTreeTween.target(1f, 1f);
		tm.push(tallTreeTween);
		ViewHelper.addTweenPairOnly(tallTreeLabel, 1, 0.6f, 684, 316, tm);
		ViewHelper.addTweenSingleCompleteEnd(tallTreeLabel, 5, 0.6f, 1, tm);

		Tween treeTween = Tween.to(treeSprite, 3, 0.6f);
		treeTween.ease(Quad.OUT);
		treeTween.target(1f, 1f);
		tm.push(treeTween);
		ViewHelper.addTweenPairOnly(treeLabel, 1, 0.6f, 160, 82, tm);
		ViewHelper.addTweenSingleCompleteEnd(treeLabel, 5, 0.6f, 1, tm);

		Tween polesTween = Tween.to(polesSprite, 3, 0.6f);
		polesTween.ease(Quad.OUT);
		polesTween.target(1f, 1f);
		tm.push(polesTween);
		ViewHelper.addTweenPairOnly(polesLabel, 1, 0.6f, 410, 82, tm);
		ViewHelper.addTweenSingleCompleteEnd(polesLabel, 5, 0.6f, 1, tm);

		Tween lakeTween = Tween.to(lakeSprite, 3, 0.6f);
		lakeTween.ease(Quad.OUT);
		lakeTween.target(1f, 1f);
		tm.push(lakeTween);
		ViewHelper.addTweenPairOnly(lakeLabel, 1, 0.6f, 656, 82, tm);
		ViewHelper.addTweenSingleAndComplete(lakeLabel, 5, 0.6f, 1, tm);

		tm.start(tweenManager);

	}

	/**
	 * The sequence waits 8 s and then runs one parallel 0.2 s group of fades. It then waits
	 * another 4 s before the callback fires. The engine's default callback trigger is completion,
	 * so startSecondTween starts only after the whole sequence has run.
	 */
	private void startTween() {

		TweenCallback second = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				// The flag is set first so drawBg starts painting the dial in the same frame that
				// the second timeline begins.
				isDrawWatch = true;
				startSecondTween();
			}
		};

		Timeline tm = Timeline.createSequence();
		tm.pushPause(8f);
		tm.beginParallel();
		ViewHelper.addTweenSingle(skySprite, 5, 0.2f, 0f, tm);
		ViewHelper.addTweenSingleCompleteEnd(skyLightSprite, 5, 0.2f, 1f, tm);

		ViewHelper.addTweenSingle(manSprite, 5, 0.2f, 0f, tm);
		ViewHelper.addTweenSingle(manRunSprite, 5, 0.2f, 1f, tm);

		Tween yellowTween = Tween.to(yellowSprite, 5, 0.2f);
		yellowTween.target(1f);
		tm.push(yellowTween);

		tm.end();
		tm.pushPause(4f);

		tm.setCallback(second);
		tm.start(tweenManager);
	}

	/**
	 * The needles and watch fade in and, over 2 s, move toward -180 and -10, while timeSprite
	 * moves from y 150 to y 90. After a 0.5 s pause, the remaining steps bring in the second-scene
	 * sprites, slide both overlay layers to y 0 and lift the two heading labels to y 20.
	 * Completion then makes the buttons visible.
	 */
	private void startSecondTween() {
		TweenCallback third = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				leftBtnImage.setVisible(true);
				rightBtnImage.setVisible(true);
			}
		};

		Timeline timeline = Timeline.createSequence();

		timeline.beginParallel();

		ViewHelper.addTweenSingle(minuteNedleSprite, 5, 0.2f, 1f, timeline);
		ViewHelper.addTweenSingle(hourNedleSprite, 5, 0.2f, 1f, timeline);
		ViewHelper.addTweenSingleCompleteEnd(watchSprite, 5, 0.2f, 1f, timeline);

		// drawBg reads the minute needle's rotation every frame, so the red arc follows whatever
		// this tween does to it.
		ViewHelper.addTweenSingle(minuteNedleSprite, 4, 2f, -180f, timeline);
		ViewHelper.addTweenSingleCompleteEnd(hourNedleSprite, 4, 2f, -10f, timeline);

		ViewHelper.addTweenSingle(timeSprite, 5, 0.5f, 1f, timeline);

		Tween timeTween = Tween.to(timeSprite, 1, 0.5f);
		timeTween.target(421f, 90f);
		timeline.push(timeTween);

		timeline.end();

		timeline.pushPause(0.5f);
		ViewHelper.addTweenSingleAndEnd(blueSprite, 5, 0.2f, 1f, timeline);
		ViewHelper.addTweenSingle(manSprite2, 5, 0.2f, 1f, timeline);
		ViewHelper.addTweenSingleCompleteEnd(skySunSprite, 5, 0.2f, 1f, timeline);

		ViewHelper.addTweenSingle(leftLayer, 5, 0.6f, 1f, timeline);
		ViewHelper.addTweenSingle(rightLayer, 5, 0.6f, 1f, timeline);

		ViewHelper.addTweenPairOnly(leftLayer, 1, 0.6f, 0, 0, timeline);
		ViewHelper.addTweenPairOnly(rightLayer, 1, 0.6f, 481, 0, timeline);

		ViewHelper.addTweenSingle(indoorLabel, 5, 0.6f, 1, timeline);
		ViewHelper.addTweenPairOnly(indoorLabel, 1, 0.6f, 198, 20, timeline);

		ViewHelper.addTweenSingle(outdoorLabel, 5, 0.6f, 1, timeline);
		ViewHelper.addTweenPairAndComplete(outdoorLabel, 1, 0.6f, 674, 20, timeline);

		timeline.setCallback(third);

		timeline.start(tweenManager);

	}

	/**
	 * killAll stops every running timeline, including one started by an earlier button press.
	 * Every result sprite and label then returns to exactly the values create gave it, so each
	 * press replays from the same starting state. The layers and fullBgSprite are not reset here;
	 * the touch listeners set those.
	 */
	private void resetObjects() {
		tweenManager.killAll();

		electricSwSprite.setPosition(140, 250);
		phoneSprite.setPosition(398, 250);
		bathSprite.setPosition(657, 250);

		electricSwSprite.setScale(0);
		phoneSprite.setScale(0);
		bathSprite.setScale(0);

		vechileSprite.setPosition(140, 362);
		umberallaSprite.setPosition(398, 362);
		tallTreeSprite.setPosition(657, 362);
		treeSprite.setPosition(140, 130);
		polesSprite.setPosition(398, 130);
		lakeSprite.setPosition(657, 130);

		vechileSprite.setScale(0);
		umberallaSprite.setScale(0);
		tallTreeSprite.setScale(0);
		treeSprite.setScale(0);
		polesSprite.setScale(0);
		lakeSprite.setScale(0);

		electricSwLabel.setPosition(100, 180);
		electricSwLabel.getColor().a = 0;

		phoneLabel.setPosition(420, 180);
		phoneLabel.getColor().a = 0;

		bathLabel.setPosition(668, 180);
		bathLabel.getColor().a = 0;

		vechileLabel.setPosition(136, 296);
		vechileLabel.getColor().a = 0;

		umberallaLabel.setPosition(430, 296);
		umberallaLabel.getColor().a = 0;

		tallTreeLabel.setPosition(684, 296);
		tallTreeLabel.getColor().a = 0;

		treeLabel.setPosition(160, 62);
		treeLabel.getColor().a = 0;

		polesLabel.setPosition(410, 62);
		polesLabel.getColor().a = 0;

		lakeLabel.setPosition(656, 62);
		lakeLabel.getColor().a = 0;
	}

	@Override
	public void render() {

		// Tweens advance before drawing, so this frame shows the values for the current time.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);

		// The shape renderer's begin and end both run inside drawBg, so it is never open at the
		// same time as the batch.
		drawBg();

		batch.begin();

		skySprite.draw(batch);
		skyLightSprite.draw(batch);

		manSprite.draw(batch);
		manRunSprite.draw(batch);
		yellowSprite.draw(batch);
		blueSprite.draw(batch);

		homeSprite.draw(batch);

		hourNedleSprite.draw(batch);
		minuteNedleSprite.draw(batch);
		watchSprite.draw(batch);

		manSprite2.draw(batch);
		skySunSprite.draw(batch);
		timeSprite.draw(batch);
		// Drawn last in this pass, so once its alpha is 1 it hides every first-scene sprite but
		// not the stage or the second pass.
		fullBgSprite.draw(batch);

		batch.end();

		// The buttons draw after the first pass and before the second, so the layers and results
		// can sit on top of them.
		stage.draw();

		stage.act(Gdx.graphics.getDeltaTime());

		batch.begin();

		leftLayer.draw(batch);
		rightLayer.draw(batch);

		// These labels were never added to the stage, so they are drawn by hand with a parent
		// alpha of 1, and only their own colour alpha decides their visibility.
		indoorLabel.draw(batch, 1);
		outdoorLabel.draw(batch, 1);

		electricSwSprite.draw(batch);
		phoneSprite.draw(batch);
		bathSprite.draw(batch);

		electricSwLabel.draw(batch, 1);
		phoneLabel.draw(batch, 1);
		bathLabel.draw(batch, 1);

		vechileSprite.draw(batch);
		umberallaSprite.draw(batch);
		tallTreeSprite.draw(batch);
		treeSprite.draw(batch);
		polesSprite.draw(batch);
		lakeSprite.draw(batch);

		vechileLabel.draw(batch, 1);
		umberallaLabel.draw(batch, 1);
		tallTreeLabel.draw(batch, 1);
		treeLabel.draw(batch, 1);
		polesLabel.draw(batch, 1);
		lakeLabel.draw(batch, 1);

		batch.end();
		// The flag is cleared right away so each request captures only once, and the posted
		// runnable runs the capture later on the render thread, after this frame has been drawn.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});}
	}

}
