/*
 * Runs a libGDX scene with an electroscope, a charged object and rows of plus and minus charge
 * sprites, animated by two tapped buttons. create builds the camera, stage, sprites and buttons.
 * Each button's touchUp first calls resetObjects, which stops running tweens and audio and
 * restores start positions, then queues a Tween Engine timeline (startTween or startTween1) with
 * chained narration clips. render advances tweenManager every frame and draws the sprites, then
 * the stage. loadTexture and loadTextureJPG record each texture in loadedTextures so dispose can
 * free it.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc12;

import android.media.MediaPlayer;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class ElectroscopeTestExpla extends ApplicationAdapter {

	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public ImageButton leftBtnImage, rightBtnImage;
	public Stage stage;

	public Sprite chargeObjecSprite, electroscopeSprite1,electroscopeSprite2,baseBoxSprite;
	/**
	 * Nine sprites share one image. Indices 0–7 sit at x 448–482, and index 8 sits at (790,442) in
	 * the row with negatives 8–12. Only 6, 7 and 8 are ever moved.
	 */
	public Array<Sprite> positiveChargArray = new Array<Sprite>();
	/**
	 * Thirteen sprites. Indices 8–12 form the row at y 442, 3–7 move in both timelines, and 0–2
	 * never move.
	 */
	public Array<Sprite> negativeChargArray = new Array<Sprite>();
	/**
	 * The createPixmap texture is not added here, so dispose frees it separately.
	 */
	private final Array<Texture> loadedTextures = new Array<Texture>();




	public BitmapFont bitmapFontReg16;

	public Color bgColor;
	/**
	 * Shows the tap prompt in render until the first touchDown on either button; nothing sets it
	 * back to true.
	 */
	public boolean isDrawLayer = true;






	@Override
	public void create() {

		// A 960x540 view centered at (480,270) puts world (0,0) at the bottom-left corner. All
		// positions below are in this fixed space, whatever the screen size.
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(480f, 270f, 0f);
		orthoCamera.update();

		stage = new Stage();
		// Sharing orthoCamera gives the buttons the same coordinates as the sprites drawn by
		// batch.
		stage.getViewport().setCamera(orthoCamera);

		// Each component is divided by 255 to get GL's 0–1 range, e.g. 240/255 ≈ 0.941.
		bgColor = new Color(240f/255f, 240f/255f, 225f/255f, 1);

		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();

		loadFont();
		// Accessors must be registered before any Tween on a Sprite or Label is built; the
		// timelines in startTween and startTween1 depend on them.
		Tween.registerAccessor(Sprite.class, new SpriteAccessors());

		Tween.registerAccessor(Label.class, new LabelAccessors());

		chargeObjecSprite = new Sprite(loadTextureJPG("t2_12_02"));
		chargeObjecSprite.setPosition(666, 440);
		chargeObjecSprite.setAlpha(0f);

		electroscopeSprite1 = new Sprite(loadTexture("t2_13_05"));
		electroscopeSprite1.setPosition(378, 50);
		// Sits at the same spot as electroscopeSprite2. Sprite1 starts hidden and sprite2 shown,
		// and resetObjects restores that state before each run.
		electroscopeSprite1.setAlpha(0f);

		electroscopeSprite2 = new Sprite(loadTexture("t2_13_02"));
		electroscopeSprite2.setPosition(378, 50);

		// Each iteration calls loadTexture, so nine separate Texture objects of one image are
		// created, all tracked for disposal.
		for (int i = 0; i <9; i++) {
			positiveChargArray.add(new Sprite(loadTexture("t2_13_03")));
		}

		// Positives 0–2 pair with negatives 3, 4 and 6 at the same heights (410, 380, 352), about
		// 40 px apart in x.
		positiveChargArray.get(0).setPosition(450, 410);
		positiveChargArray.get(1).setPosition(448,380);
		positiveChargArray.get(2).setPosition(448,352);


		positiveChargArray.get(3).setPosition(468,310);
		positiveChargArray.get(4).setPosition(468,250);
		positiveChargArray.get(5).setPosition(468,190);

		positiveChargArray.get(6).setPosition(458, 114);
		positiveChargArray.get(7).setPosition(482, 112);

		positiveChargArray.get(8).setPosition(790, 442);

		for (int i = 0; i < 13; i++) {
			negativeChargArray.add(new Sprite(loadTexture("t2_13_04")));
		}

		// Index 6 is placed before 5 below. Each index is set once, so the order has no effect.
		negativeChargArray.get(0).setPosition(468, 280);
		negativeChargArray.get(1).setPosition(468, 220);
		negativeChargArray.get(2).setPosition(468, 160);

		negativeChargArray.get(3).setPosition(490,410);
		negativeChargArray.get(4).setPosition(490,380);
		negativeChargArray.get(6).setPosition(490,352);
		negativeChargArray.get(5).setPosition(488, 86);
		negativeChargArray.get(7).setPosition(450, 90);
		// The row at y 442 is spaced 30 px from x 670. Positive 8 at 790 fills the gap between
		// negative 11 (760) and 12 (820).
		negativeChargArray.get(8).setPosition(670, 442);
		negativeChargArray.get(9).setPosition(700, 442);
		negativeChargArray.get(10).setPosition(730, 442);
		negativeChargArray.get(11).setPosition(760, 442);
		negativeChargArray.get(12).setPosition(820, 442);



		// A solid 960x96 strip. At y -100 its top edge is at -4, below the camera's visible range
		// of 0–540.
		baseBoxSprite = new Sprite(createPixmap(960, 96, new Color(207f/255f, 216f/255f, 221f/255f, 1f), 1f));
		baseBoxSprite.setPosition(0, -100);

		SpriteDrawable btnImg1 = new SpriteDrawable(new Sprite(
				loadTexture("left_up")));

		SpriteDrawable btnImg2 = new SpriteDrawable(new Sprite(
				loadTexture("left_touch")));
		SpriteDrawable btnImg3 = new SpriteDrawable(new Sprite(
				loadTexture("left_selected")));

		leftBtnImage = new ImageButton(btnImg1, btnImg2, btnImg3);
		leftBtnImage.setPosition(0, 490);



		SpriteDrawable btnImg4 = new SpriteDrawable(new Sprite(
				loadTexture("right_up")));

		SpriteDrawable btnImg5 = new SpriteDrawable(new Sprite(
				loadTexture("right_touch")));
		SpriteDrawable btnImg6 = new SpriteDrawable(new Sprite(
				loadTexture("right_selected")));

		rightBtnImage = new ImageButton(btnImg4, btnImg5, btnImg6);
		rightBtnImage.setPosition(481, 490);


		// A ButtonGroup defaults to exactly one checked button, so adding the first button checks
		// it. uncheckAll clears that, so both start unchecked; checking one later unchecks the
		// other.
		ButtonGroup<ImageButton> bgroup = new ButtonGroup<ImageButton>();
		bgroup.add(leftBtnImage);
		bgroup.add(rightBtnImage);
		bgroup.uncheckAll();

		leftBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// touchDown must return true for this listener to receive touchUp. It also hides
				// the prompt for good.
				isDrawLayer = false;
				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// resetObjects must run before startTween. It kills the previous timeline and
				// audio, so tweens from an earlier tap cannot overwrite the new ones.
				ResourceUtil.playSfxSound();
				resetObjects();

				startTween();
			}
		});

		rightBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				isDrawLayer = false;

				return true;
			};

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Same flow as the left button, but it runs startTween1 and its narration.
				ResourceUtil.playSfxSound();
				resetObjects();

				startTween1();
			}
		});

		stage.addActor(leftBtnImage);
		stage.addActor(rightBtnImage);

	    

		// The charged object and the row start hidden. resetObjects makes them visible on the
		// first tap, so before any tap only the electroscope, the fixed charges and the prompt
		// show.
		chargeObjecSprite.setAlpha(0f);
		negativeChargArray.get(8).setAlpha(0f);
		negativeChargArray.get(9).setAlpha(0f);
		negativeChargArray.get(10).setAlpha(0f);
		negativeChargArray.get(11).setAlpha(0f);
		negativeChargArray.get(12).setAlpha(0f);
		positiveChargArray.get(8).setAlpha(0f);

		// input is enabled only after the intro audio has finished
		final String introAudio = "cbse_g08_s02_l15_t02_12a";
		ResourceUtil.playAudio(introAudio,
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						Gdx.input.setInputProcessor(stage);
					}
				});
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						ResourceUtil.releaseMediaPlayer();
					}
				});
		ResourceUtil.forceGcAndNotify();
	}


	/**
	 * Fills an RGBA8888 pixmap with color's RGB and the given alpha (color.a is not used) and
	 * uploads it to a new Texture. The pixmap is then disposed, since the texture holds its own
	 * copy. The caller owns the returned texture.
	 */
	public static TextureRegion createPixmap(int width, int height,
										  Color color, float alpha) {
		Pixmap pix = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pix.setColor(color.r, color.g, color.b, alpha);
		pix.fillRectangle(0, 0, width, height);
		Texture texture = new Texture(pix);
		TextureRegion tRegion = new TextureRegion(texture);
		pix.dispose();
		return tRegion;
	}

	private void drawGraph() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(96f / 255f, 125f / 255f, 139f / 255f, 1);

		shapeRenderer.end();

	}

	/**
	 * Rasterises Roboto at 16 px into bitmapFontReg16. The generator is disposed right away
	 * because only the generated font is kept, and linear filtering smooths the font when the
	 * camera scales.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		parameter.size = 16;
		bitmapFontReg16 = generator.generateFont(parameter);
		bitmapFontReg16.setColor(Color.BLACK);
		bitmapFontReg16.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
	}

	/**
	 * The createPixmap texture is freed through baseBoxSprite because it is not in loadedTextures.
	 * Nothing created in create may be used after this.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontReg16.dispose();
		baseBoxSprite.getTexture().dispose();
		for (Texture t : loadedTextures) {
			t.dispose();
		}
		loadedTextures.clear();
	}

	/**
	 * Resolves a PNG through ResourceUtil, applies linear filtering and records the texture for
	 * dispose. Each call creates a new Texture, even for a name already loaded.
	 */
	private Texture loadTexture(String filePath) {
		Texture t = new Texture(ResourceUtil.getPngFileHandle(filePath));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(t);
		return t;
		
	}

	/**
	 * Same as loadTexture, but the name is resolved with getImageFileHandle.
	 */
	private Texture loadTextureJPG(String filePath) {
		Texture t = new Texture(ResourceUtil.getImageFileHandle(filePath));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(t);
		return t;
		
	}

	/**
	 * Puts the scene back in its start state so either timeline runs from the same positions.
	 * Negatives 8–10 must be restored here because startTween1 leaves them at (468,306), (468,260)
	 * and (468,182). Negatives 5 and 7 and positives 6 and 7 must be restored because startTween1
	 * leaves them spread apart.
	 */
	private void resetObjects() {
		ResourceUtil.releaseMediaPlayer();
		// Tweens are killed before positions are reset; otherwise a live tween would overwrite
		// them on the next update.
		tweenManager.killAll();
		electroscopeSprite1.setAlpha(0f);
		electroscopeSprite2.setAlpha(1f);
		chargeObjecSprite.setPosition(666, 440);
		negativeChargArray.get(8).setPosition(670, 442);
		negativeChargArray.get(9).setPosition(700, 442);
		negativeChargArray.get(10).setPosition(730, 442);
		negativeChargArray.get(11).setPosition(760, 442);
		negativeChargArray.get(12).setPosition(820, 442);
		positiveChargArray.get(8).setPosition(790, 442);

		negativeChargArray.get(3).setPosition(490,410);
		negativeChargArray.get(4).setPosition(490,380);
		negativeChargArray.get(6).setPosition(490,352);

		positiveChargArray.get(3).setPosition(468,310);
		positiveChargArray.get(4).setPosition(468,250);
		positiveChargArray.get(5).setPosition(468,190);

		negativeChargArray.get(5).setPosition(488, 86);
		negativeChargArray.get(7).setPosition(450, 90);
		positiveChargArray.get(6).setPosition(458, 114);
		positiveChargArray.get(7).setPosition(482, 112);

		
		 chargeObjecSprite.setAlpha(1f);
		negativeChargArray.get(8).setAlpha(1f);
		negativeChargArray.get(9).setAlpha(1f);
		negativeChargArray.get(10).setAlpha(1f);
		negativeChargArray.get(11).setAlpha(1f);
		negativeChargArray.get(12).setAlpha(1f);
		positiveChargArray.get(8).setAlpha(1f);
	}

	/**
	 * Left-button sequence. A narration clip plays, and a second clip starts when it completes.
	 * Meanwhile the timeline waits 4 s, slides the object and row 100 px left, brings negatives 3,
	 * 4 and 6 down, and pauses 1 s. It then runs one group of instant moves, electroscope changes
	 * and returns, and a final instant group. timeline.start hands it to tweenManager, which
	 * render advances.
	 */
	private void startTween() {
		final String filePath1 = "cbse_g08_s02_l15_t02_12d";
		ResourceUtil.playAudio(filePath1,
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						final String filePath2 = "cbse_g08_s02_l15_t02_12e";
						ResourceUtil.playAudio(filePath2);
					}
				});

		// A sequence runs its children one after another. Each beginParallel…end block counts as
		// one step whose members run together.
		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(4f);


		timeline.beginParallel();

		ViewHelper.addTweenPairOnly(chargeObjecSprite, 1, 0.4f, 566, 440, timeline);

		// The row shifts 100 px left in step with the object (666→566), keeping its 30 px spacing,
		// e.g. negative 8 moves from 670 to 570.
		ViewHelper.addTweenArrayPair(negativeChargArray, 8, 1, 0.4f,570, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 9, 1, 0.4f,600, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 10, 1, 0.4f,630, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 11, 1, 0.4f,660, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 12, 1, 0.4f,720, 442, timeline);
		Tween positiveTween = Tween.to(positiveChargArray.get(8), 1, 0.4f);
		positiveTween.target(690f, 442f);
		timeline.push(positiveTween);

		timeline.end();




		timeline.beginParallel();

		// Negatives 3, 4 and 6 drop from y 410/380/352 to y 124/126/96, near negatives 5 and 7 at
		// y 86–90.
		ViewHelper.addTweenArrayPair(negativeChargArray, 3, 1, 0.4f, 480, 124, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 4, 1, 0.4f, 458,126, timeline);
		Tween negativeTween = Tween.to(negativeChargArray.get(6), 1, 0.4f);
		negativeTween.target(448f, 96f);
		timeline.push(negativeTween);

		timeline.end();

		timeline.pushPause(1f);
		timeline.beginParallel();

		// Zero-duration tweens jump to their targets when this step starts. Negatives 5 and 7 and
		// positives 6 and 7 spread apart in x, e.g. negative 5 from 488 to 514 and negative 7 from
		// 450 to 428.
		ViewHelper.addTweenArrayPair(negativeChargArray, 3, 1, 0.0f, 486, 124, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 6, 1, 0.0f, 437,100, timeline);

		ViewHelper.addTweenArrayPair(negativeChargArray, 5, 1, 0.0f,514, 89, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 7, 1, 0.0f, 428,90, timeline);

		ViewHelper.addTweenArrayPair(positiveChargArray, 6, 1, 0.0f,448,114, timeline);
		ViewHelper.addTweenArrayPair(positiveChargArray, 7, 1, 0.0f, 496,112, timeline);
		// The two electroscope sprites get opposite final values here (1 for sprite1, 0 for
		// sprite2), and the final group below swaps them back.
		ViewHelper.addTweenSingle(electroscopeSprite1,5, 0,1,timeline);

		ViewHelper.addTweenSingleDelay(electroscopeSprite2, 5, 0, 0,timeline,17f);

		// These return moves share the step, so the object and row slide back to their start x
		// (566→666) after the instant changes above.
		ViewHelper.addTweenPairOnly(chargeObjecSprite, 1, 0.2f, 666, 440, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 8, 1, 0.4f,670, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 9, 1, 0.4f,700, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 10, 1, 0.4f,730, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 11, 1, 0.4f,760, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 12, 1, 0.4f,820, 442, timeline);
		ViewHelper.addTweenArrayPair(positiveChargArray, 8, 1, 0.4f,790, 442, timeline);

		ViewHelper.addTweenArrayPair(negativeChargArray, 3, 1, 0.2f, 490,410, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 4, 1, 0.2f, 490,380, timeline);
		Tween returnTween = Tween.to(negativeChargArray.get(6), 1, 0.2f);
		returnTween.target(490f, 352f);
		timeline.push(returnTween);

		timeline.end();

		// The final step restores negatives 5 and 7 and positives 6 and 7 instantly and swaps the
		// electroscope sprites back.
		timeline.beginParallel();

		ViewHelper.addTweenSingle(electroscopeSprite1,5, 0,0,timeline);

		ViewHelper.addTweenSingle(electroscopeSprite2, 5, 0,1,timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 5, 1, 0.0f, 488,86, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 7, 1, 0.0f, 450,90, timeline);

		ViewHelper.addTweenArrayPair(positiveChargArray, 6, 1, 0.0f,458,114, timeline);
		Tween finalTween = Tween.to(positiveChargArray.get(7), 1, 0.0f);
		finalTween.target(482f, 112f);
		timeline.push(finalTween);
		timeline.end();


	

		timeline.start(tweenManager);
	}

	/**
	 * Right-button variant. After a 3 s pause the object and row slide 200 px left (object
	 * 666→466, negative 8 670→470). After 0.4 s, negatives 3, 4 and 6 and row negatives 8–10 move
	 * down and to x 468. After 0.5 s one group spreads negatives 5 and 7 and positives 6 and 7,
	 * changes the electroscope sprites, and returns the object, negatives 11 and 12 and positive
	 * 8.
	 */
	private void startTween1() {
		final String filePath1 = "cbse_g08_s02_l15_t02_12b";
		ResourceUtil.playAudio(filePath1,
				new MediaPlayer.OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {

						final String filePath2 = "cbse_g08_s02_l15_t02_12c";
						ResourceUtil.playAudio(filePath2);
					}
				});

		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(3f);


		timeline.beginParallel();

		ViewHelper.addTweenPairOnly(chargeObjecSprite, 1, 0.4f, 466, 440, timeline);

		ViewHelper.addTweenArrayPair(negativeChargArray, 8, 1, 0.4f,470, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 9, 1, 0.4f,500, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 10, 1, 0.4f,530, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 11, 1, 0.4f,560, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 12, 1, 0.4f,620, 442, timeline);
		Tween positiveTween = Tween.to(positiveChargArray.get(8), 1, 0.4f);
		positiveTween.target(590f, 442f);
		timeline.push(positiveTween);

		timeline.end();

		timeline.pushPause(0.4f);

		timeline.beginParallel();

		ViewHelper.addTweenArrayPair(negativeChargArray, 3, 1, 0.4f, 480, 112, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 4, 1, 0.4f, 458,126, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 6, 1, 0.4f, 452,100, timeline);
		// Negatives 8–10 leave the row for x 468, beside positives 3–5 at (468, 310/250/190); this
		// timeline never moves them back.
		ViewHelper.addTweenArrayPair(negativeChargArray, 8, 1, 0.4f, 468,306, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 9, 1, 0.4f, 468,260, timeline);

		Tween negativeTween = Tween.to(negativeChargArray.get(10), 1, 0.4f);
		negativeTween.target(468f, 182f);
		timeline.push(negativeTween);
		timeline.end();

		timeline.pushPause(0.5f);
		timeline.beginParallel();

	
		ViewHelper.addTweenArrayPair(negativeChargArray, 3, 1, 0.0f, 486,122, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 6, 1, 0.0f, 440,100, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 5, 1, 0.0f, 515,89, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 7, 1, 0.0f, 428,90, timeline);
		ViewHelper.addTweenArrayPair(positiveChargArray, 6, 1, 0.0f,448,114, timeline);
		ViewHelper.addTweenArrayPair(positiveChargArray, 7, 1, 0.0f, 496,112, timeline);
		ViewHelper.addTweenSingle(electroscopeSprite1,5, 0,1,timeline);

		ViewHelper.addTweenSingleDelay(electroscopeSprite2, 5, 0, 0,timeline,12f);

		// Only the object, negatives 11 and 12 and positive 8 return. Unlike startTween there is
		// no final group, so every other moved sprite stays put until resetObjects.
		ViewHelper.addTweenPairOnly(chargeObjecSprite, 1, 0.4f, 666, 440, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 11, 1, 0.4f,760, 442, timeline);
		ViewHelper.addTweenArrayPair(negativeChargArray, 12, 1, 0.4f,820, 442, timeline);
		Tween returnTween = Tween.to(positiveChargArray.get(8), 1, 0.4f);
		returnTween.target(790f, 442f);
		timeline.push(returnTween);
		timeline.end();

		timeline.start(tweenManager);
	}


	/**
	 * Tweens advance by the frame time before drawing, so sprites show their latest values. Draw
	 * order sets layering: electroscope sprites first, then the object, positives, negatives and
	 * prompt, with the stage buttons on top.
	 */
	@Override
	public void render() {
		
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();

		electroscopeSprite1.draw(batch);
		electroscopeSprite2.draw(batch);
		chargeObjecSprite.draw(batch);

		for (int i = 0; i < positiveChargArray.size; i++) {
			positiveChargArray.get(i).draw(batch);
		}

		for (int i = 0; i < negativeChargArray.size; i++) {
			negativeChargArray.get(i).draw(batch);
		}


		if (isDrawLayer) {
			bitmapFontReg16.draw(batch, "Tap to see what happens in each case.", 342, 476);
		}



		batch.end();


		// The stage is drawn after batch.end because it uses its own batch. act runs after draw,
		// so button changes appear on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// capture the current frame on the GL thread when requested
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag first means each request yields one capture, taken when libGDX
			// runs posted runnables before the next render.
			ResourceUtil.speechEnabled = false;

			Gdx.app.postRunnable( new Runnable() {
				@Override
				public void run() {
					
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			} );
		}
	}

	
	
	
}
