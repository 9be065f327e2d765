/*
 * Builds an interactive vision-correction diagram in libGDX. create() loads the sprites, fonts and
 * buttons, render() redraws the scene every frame from public fields, and input listeners change
 * those fields between frames. A header button opens three choices. Picking one copies its text
 * onto the header, and that text then selects the text box, the bird sprite alphas and the ray end
 * points. For Myopia and Hypermetropia a slider snaps to one of seven slots, and each slot picks a
 * lens sprite and a new ray shape. Touch input reaches the stage only after the opening narration
 * ends, and dispose() frees the textures, fonts and music.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l11.t02.sc03;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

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
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Input listeners write the shared fields below and render() reads them on the next frame. Both
 * run on the libGDX render thread, so no locking is used.
 */
public class CorrectionOfVision extends ApplicationAdapter {

	//BG
	public OrthographicCamera orthoCamera;
	/**
	 * Used as the glClear colour, but drawBg() then fills the whole 960x540 view with its own
	 * colour over it.
	 */
	public Color bgColor;
	public ShapeRenderer shapeRenderer;

	//TWEEN
	public TweenManager tweenManager;

	/**
	 * The stage holds the header button, the three choices and the slider. The batch is built by
	 * ViewHelper from the stage's viewport and orthoCamera.
	 */
	public Stage stage;
	public SpriteBatch batch;

	//SOUND
	public Music startMusic;

	//FONT
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold16;

	//BUTTON
	public TextButton button;

	/**
	 * These three are the choice buttons. They are hidden until the header button is released and
	 * hidden again once one of them is picked.
	 */
	public TextButton myopiaButton;
	public TextButton hyperButton;
	public TextButton normalButton;

	//SPRITE
	public Sprite eyeSprite;
	/**
	 * All seven lens sprites sit at (360,218). render() draws at most one of them per frame,
	 * chosen by lenseTypeId.
	 */
	public Sprite lense0;
	public Sprite lense1;
	public Sprite lense2;
	public Sprite lense3;
	public Sprite lense4;
	public Sprite lense5;
	public Sprite lense6;
	/**
	 * birdSprite3 and the three birdSprite2 variants are stacked at (717,0). The listeners switch
	 * between them only by setting their alpha.
	 */
	public Sprite birdSprite;
	public Sprite birdSprite2;
	public Sprite birdSprite2a;
	public Sprite birdSprite2b;
	public Sprite birdSprite3;
	public Sprite birdShadow;
	/**
	 * Both eye sprites share (608,264). Every listener branch that touches them makes one opaque
	 * and the other transparent.
	 */
	public Sprite birdEyeSprite;
	public Sprite birdEyeFadeSprite;

	/**
	 * Drawn only while boxId is 1 or 2. The two box textures come from TextureUtil rather than
	 * loadTexture, so dispose() frees them separately.
	 */
	public Sprite boxSprite;
	public Sprite boxShadowSprite;
	public Sprite sliderBoxSprite;

	//light ray points, changed by the slider
	public float x0 = 100;
	public float x1 = 400;
	public float x2;
	public float x3;
	/**
	 * y0 is the optical axis. drawLine() mirrors each upper point about it, so y1 = 333 gives a
	 * lower point at 317 - (333 - 317) = 301.
	 */
	public float y0 = 317;
	public float y1 = 333;
	public float y2;
	/**
	 * Every listener branch sets y3 back to y0 after its assignments, so the upper and lower rays
	 * always meet on the axis at x3.
	 */
	public float y3;

	//LENSE CHOICE
	public int lenseTypeId;
	/**
	 * 0 hides the text box, 1 shows the concave-lens text and 2 shows the convex-lens text. The
	 * Myopia and Hypermetropia choices set 1 and 2.
	 */
	public int boxId = 0;

	/**
	 * Stays hidden until Myopia or Hypermetropia is picked. Picking Normal hides it again.
	 */
	public SliderActor sliderActor;

	/**
	 * Every texture created through loadTexture is added here so that dispose() can free them in
	 * one loop.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A fixed 960x540 world centred at (480,270). Every position in this class is in these
		// units, whatever the screen size.
		orthoCamera = new OrthographicCamera(960,540);
		orthoCamera.position.set(960/2,540/2,0);
		orthoCamera.update();
		bgColor = Color.valueOf("f5e4fd");

		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		// Must run before the button styles below, because they read bitmapFontBold16.
		loadFont();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// registers the tween accessors for Actor, Sprite, Group and Label
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new,
				Actor.class,actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new,
				Sprite.class,spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new,
				Group.class,groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		// All lenses share one position, so changing lenseTypeId only swaps which image appears in
		// the same place.
		lense1 = new Sprite(loadTexture("2_1_1a13"));
		lense1.setPosition(360,218);
		lense2 = new Sprite(loadTexture("2_1_1a12"));
		lense2.setPosition(360,218);
		lense3 = new Sprite(loadTexture("2_1_1a11"));
		lense3.setPosition(360,218);
		lense0 = new Sprite(loadTexture("2_1_1a07"));
		lense0.setPosition(360,218);
		lense4 = new Sprite(loadTexture("2_1_1a08"));
		lense4.setPosition(360,218);
		lense5 = new Sprite(loadTexture("2_1_1a09"));
		lense5.setPosition(360,218);
		lense6 = new Sprite(loadTexture("2_1_1a10"));
		lense6.setPosition(360,218);

		eyeSprite = new Sprite(loadTexture("2_1_1a01"));
		eyeSprite.setPosition(437, 190);

		birdSprite = new Sprite(loadTexture("2_1_1a06"));
		birdSprite.setPosition(37, 230);

		birdEyeSprite = new Sprite(loadTexture("2_1_1a05"));
		birdEyeSprite.setPosition(608, 264);

		birdEyeFadeSprite = new Sprite(loadTexture("2_1_1a04"));
		birdEyeFadeSprite.setPosition(608, 264);
		// The faded eye starts transparent, so the plain eye shows first.
		birdEyeFadeSprite.setAlpha(0);

		birdShadow = new Sprite(loadTexture("2_1_1a03a"));
		birdShadow.setPosition(712,0);

		birdSprite3 = new Sprite(loadTexture("2_1_1a03"));
		birdSprite3.setPosition(717,0);

		birdSprite2 = new Sprite(loadTexture("2_1_1a02"));
		birdSprite2.setPosition(717,0);
		// The birdSprite2 variants start fully transparent, so only birdSprite3 shows in the
		// starting state.
		birdSprite2.setAlpha(0f);

		birdSprite2a = new Sprite(loadTexture("2_1_1a02a"));
		birdSprite2a.setPosition(717,0);
		birdSprite2a.setAlpha(0f);

		birdSprite2b = new Sprite(loadTexture("2_1_1a02b"));
		birdSprite2b.setPosition(717,0);
		birdSprite2b.setAlpha(0f);

		sliderBoxSprite = new Sprite(loadTexture("2_1_1a17"));
		sliderBoxSprite.setPosition(114,120);

		boxSprite = new Sprite(TextureUtil.createTexture(672,90, Color.WHITE,1));
		boxSprite.setPosition(20,13);

		// The shadow is 2 units larger and offset 1 unit down and left, so a 1-unit border shows
		// on every side of the white box.
		boxShadowSprite = new Sprite(TextureUtil.createTexture(674,92, Color.valueOf("C4BAB7"),1));
		boxShadowSprite.setPosition(19,12);

		final TextButton.TextButtonStyle btnStyle = new TextButton.TextButtonStyle();
		btnStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("1abc9c"),1)));
		btnStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("006064"),1)));
		btnStyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("006064"),1)));
		btnStyle.font = bitmapFontBold16;

		// These are the Normal-state ray points. They re-set the field initializers and add x2,
		// x3, y2 and y3; x3 = 668 with y3 = y0.
		x0 = 100;
		x1 = 400;
		x2 = 500;
		x3 = 668;
		y0 = 317;
		y1 = 333;
		y2 = 343;
		y3 = y0;

		// The header button. Its label text is the current mode, and every listener reads it to
		// choose a branch.
		button = new TextButton("Normal",btnStyle);
		button.setPosition(30,436);

		final TextButton.TextButtonStyle bstyle = new TextButton.TextButtonStyle();
		bstyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("1abc9c"),1)));
		bstyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("ffffff"),1)));
		bstyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("006064"),1)));
		bstyle.over = new SpriteDrawable(new Sprite(TextureUtil.createTexture(128,37, Color.valueOf("1abc9c"),1)));
		bstyle.font = bitmapFontBold16;
		bstyle.fontColor = Color.valueOf("37474f");

		normalButton = new TextButton("Normal",bstyle);
		myopiaButton = ViewHelper.setPositionAndCreateButton(normalButton, 170, 436, "Myopia",bstyle);
		hyperButton = ViewHelper.setPositionAndCreateButton(myopiaButton, 170, 436, "Hypermetropia",bstyle);

		// Sets hyperButton's position explicitly after the ViewHelper calls. startRadioBtnTween
		// moves it later.
		hyperButton.setPosition(170,436);

		normalButton.setVisible(false);
		myopiaButton.setVisible(false);
		hyperButton.setVisible(false);

		// A libGDX ButtonGroup lets at most one button be checked and checks the first one added
		// by default. uncheckAll clears that.
		final ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(normalButton);
		buttonGroup.add(myopiaButton);
		buttonGroup.add(hyperButton);
		buttonGroup.uncheckAll();

		addListnerOnRadioBtn(normalButton);
		addListnerOnRadioBtn(myopiaButton);
		addListnerOnRadioBtn(hyperButton);

		sliderActor = new SliderActor(loadTexture("2_1_1a16"));
		sliderActor.setPosition(284,140);

		// No branch in render() matches 4, so no lens is drawn until a choice sets a value from -3
		// to 3.
		lenseTypeId = 4;

		sliderBoxSprite.setAlpha(0);
		sliderActor.setVisible(false);

		button.addListener(new InputListener(){

			// touchDown must return true for scene2d to deliver the matching touchUp to this
			// listener.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				normalButton.setVisible(true);
				myopiaButton.setVisible(true);
				hyperButton.setVisible(true);
				// Clears the previous check each time the choices reopen, so tapping the same mode
				// again still fires its listener.
				buttonGroup.uncheckAll();
				startRadioBtnTween();
			}
		});

		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l11_2_1_1a"));
		ResourceUtil.playMusic(startMusic,"cbse_g10_s02_l11_2_1_1a");
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				// Within this class this is the only place the stage becomes the input processor,
				// so taps do nothing until the narration completes.
				Gdx.input.setInputProcessor(stage);
			}
		});

		stage.addActor(button);
		stage.addActor(hyperButton);
		stage.addActor(myopiaButton);
		stage.addActor(normalButton);
		stage.addActor(sliderActor);

		// Stops the narration and releases the player when the screen is torn down by
		// ResourceUtil's listener.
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
	 * A single parameter object is reused for both fonts. Only its size changes, from 18 to 16,
	 * between the two generateFont calls.
	 */
	private void loadFont() {

		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		final FreeTypeFontGenerator steadyFontGeneratorThin = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		parameter.size = 18;
		bitmapFontRegular18 = steadyFontGeneratorThin.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("37474f"));
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		//Roboto-Bold

		final FreeTypeFontGenerator steadyFontGeneratorl = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

		parameter.size = 16;
		bitmapFontBold16 = steadyFontGeneratorl.generateFont(parameter);
		bitmapFontBold16.setColor(Color.WHITE);

		// The filter for the regular font was set directly above. The bold font's texture and both
		// generators are handed to ViewHelper here, and neither generator is used again.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, steadyFontGeneratorl, steadyFontGeneratorThin);
	}

	/**
	 * Pass only sprites whose textures are not in loadedTextures, since dispose() also frees that
	 * list and a texture must not be disposed twice.
	 */
	private void disposeSpriteTextures(Sprite... sprites) {
		for (Sprite sprite : sprites) {
			sprite.getTexture().dispose();
		}
	}

	/**
	 * Loads a PNG through ResourceUtil with linear filtering and records it in loadedTextures so
	 * that its owner is this class.
	 */
	private Texture loadTexture(String file) {
		final Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	@Override
	public void render() {
		// Tweens advance before drawing, so the choice buttons move on the same frame they are
		// drawn.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);

		// drawBg uses the ShapeRenderer and runs outside the batch. The two renderers are never
		// active at the same time.
		drawBg();

		batch.begin();
		// A target width of 960 with alignment 1 (centre) centres the title across the full view
		// at y = 520.
		bitmapFontBold16.draw(batch, "Correction of Vision", 0, 520, 960,1,false);
		birdSprite.draw(batch);
		eyeSprite.draw(batch);

		birdEyeSprite.draw(batch);
		birdEyeFadeSprite.draw(batch);

		sliderBoxSprite.draw(batch);

		// The box and its three-line text appear only after a Myopia or Hypermetropia choice.
		// Otherwise nothing is drawn here.
		if(boxId == 1) {
			boxShadowSprite.draw(batch);
			boxSprite.draw(batch);
			bitmapFontRegular18.draw(batch, "A concave lens is also called a diverging lens. They diverge the light before it \n" +
					"enters the eye. This light is then converged by the cornea and the lens to produce \n" +
					"an image on the retina.", 36, 85);
		}
		else if(boxId == 2) {
			boxShadowSprite.draw(batch);
			boxSprite.draw(batch);
			bitmapFontRegular18.draw(batch, "A convex lens is also called a converging lens. They refract the light before it \n" +
					"enters the eye, due to which the image distance decreases and the image gets \n" +
					"focused with more focusing power upon the retinal surface.", 36, 85);
		}

		batch.end();

		// The rays are drawn between the two batch passes. They land on top of the eye and the
		// first bird, but under the bird shadow, the bird images and the lens.
		drawLine();

		batch.begin();

		birdShadow.draw(batch);
		birdSprite3.draw(batch);

		birdSprite2b.draw(batch);
		birdSprite2.draw(batch);
		birdSprite2a.draw(batch);


		// lenseTypeId maps -3 to lense1, -2 to lense2, -1 to lense3, 0 to lense0, 1 to lense4, 2
		// to lense5 and 3 to lense6. Any other value draws no lens.
		if(lenseTypeId == -3)
			lense1.draw(batch);
		else if(lenseTypeId == -2)
			lense2.draw(batch);
		else if(lenseTypeId == -1)
			lense3.draw(batch);
		else if(lenseTypeId == 0)
			lense0.draw(batch);
		else if(lenseTypeId == 1)
			lense4.draw(batch);
		else if(lenseTypeId == 2)
			lense5.draw(batch);
		else if(lenseTypeId == 3)
			lense6.draw(batch);

		batch.end();

		// The stage is drawn last, so the buttons and slider sit on top. act() runs after draw(),
		// so actor changes show on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// The flag is cleared before posting, so one request queues exactly one screenshot. The
		// capture runs later on the render thread through postRunnable.
		if(ResourceUtil.speechEnabled==true) {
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
	 * Layers are filled in order: the full background, a 50-unit red header band from y = 490,
	 * then two 1-unit lines just below it.
	 */
	private void drawBg() {

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(Color.valueOf("d7ccc8"));
		shapeRenderer.rect(0,0,960,540);

		shapeRenderer.setColor(Color.valueOf("ef5350"));
		shapeRenderer.rect(0,490,960,50);

		shapeRenderer.setColor(Color.valueOf("C6BCB8"));
		shapeRenderer.rect(0,489,960, 1);

		shapeRenderer.setColor(Color.valueOf("CFC4C0"));
		shapeRenderer.rect(0,488,960, 1);

		shapeRenderer.end();
	}

	/**
	 * Draws the axis and two rays. The upper ray goes (x0,y0) to (x1,y1) to (x2,y2) to (x3,y3);
	 * the lower ray uses each y mirrored about y0.
	 */
	private void drawLine() {

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(Color.valueOf("42a5f5"));

		// The axis runs straight from x0 to the meeting point x3, so it shortens or lengthens
		// whenever x3 changes.
		shapeRenderer.rectLine(x0,y0,x3,y0,2);
		shapeRenderer.rectLine(x0,y0,x1,y1,2);
		// With y0 = 317 and y1 = 333, this ends at (400, 301), the mirror of the upper point.
		shapeRenderer.rectLine(x0,y0,x1,y0-(y1-y0),2);

		shapeRenderer.rectLine(x1,y1,x2,y2,2);
		// With y2 = 343, the lower point is 317 - 26 = 291. A larger y2 therefore spreads the two
		// rays further apart at x2 = 500.
		shapeRenderer.rectLine(x1,y0-(y1-y0),x2,y0-(y2-y0),2);
		shapeRenderer.rectLine(x2,y2,x3,y3,2);
		shapeRenderer.rectLine(x2,y0-(y2-y0),x3,y0-(y3-y0),2);

		shapeRenderer.end();
	}

	/**
	 * Attaches the same handler to each choice button. The button that was tapped is identified
	 * only through its label text.
	 */
	private void addListnerOnRadioBtn(final TextButton tBtn){
		tBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
				// The tapped text is copied onto the header first, because the branches below and
				// the slider's touchUp both compare the header's text.
				button.getLabel().setText(tBtn.getLabel().getText());

				// 0 shows lense0. The slider is reset to X = 284, which lies in the 265–305 slot
				// that also means lens 0, so the lens and the slider agree.
				lenseTypeId = 0;

				sliderBoxSprite.setAlpha(1);
				sliderActor.setVisible(true);
				sliderActor.setPosition(284,140);

				// Both choices return to X = 170 so that startRadioBtnTween starts from the same
				// place the next time they open.
				myopiaButton.setPosition(170,436);
				hyperButton.setPosition(170,436);

				normalButton.setVisible(false);
				myopiaButton.setVisible(false);
				hyperButton.setVisible(false);

				// Without a lens, Myopia puts the meeting point x3 at 638, short of the Normal
				// value 668, and Hypermetropia puts it at 713, beyond it.
				if(button.getLabel().getText().toString().equals("Myopia")) {
					boxId = 1;
					birdSprite2.setAlpha(1);
					birdSprite2a.setAlpha(0);
					birdSprite3.setAlpha(0);
					birdSprite2b.setAlpha(0);
					birdEyeFadeSprite.setAlpha(1);
					birdEyeSprite.setAlpha(0);

					x0 = 100;
					x1 = 400;
					x2 = 500;
					x3 = 638;
					y0 = 317;
					y1 = 333;
					y2 = 343;
				}
				else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
					boxId = 2;
					birdSprite2.setAlpha(1);
					birdSprite2a.setAlpha(0);
					birdSprite3.setAlpha(0);
					birdSprite2b.setAlpha(0);
					birdEyeFadeSprite.setAlpha(1);
					birdEyeSprite.setAlpha(0);

					x0 = 100;
					x1 = 400;
					x2 = 500;
					x3 = 713;
					y0 = 317;
					y1 = 333;
					y2 = 343;
				}
				else {
					boxId = 0;
					birdSprite2.setAlpha(0);
					birdSprite2a.setAlpha(0);
					birdSprite3.setAlpha(1);
					birdSprite2b.setAlpha(0);

					// Normal hides the slider and sets lenseTypeId to 4, so no lens is drawn.
					lenseTypeId = 4;

					sliderBoxSprite.setAlpha(0);
					sliderActor.setVisible(false);
					birdEyeFadeSprite.setAlpha(0);
					birdEyeSprite.setAlpha(1);

					x0 = 100;
					x1 = 400;
					x2 = 500;
					x3 = 668;
					y0 = 317;
					y1 = 333;
					y2 = 343;
				}
				// Runs after every branch, so the rays meet on the axis whichever mode was picked.
				y3 = y0;
			}

		});
	}

	/**
	 * Both ViewHelper tween pairs go into one parallel timeline started on tweenManager. render()
	 * advances it through tweenManager.update every frame.
	 */
	private void startRadioBtnTween(){

		final Timeline timeline = Timeline.createParallel();

		float dx1 = 399;
		float dx2 = 362;

		ViewHelper.addTweenPairOnly(myopiaButton, 1, .1f, 170f, dx1, timeline);
		ViewHelper.addTweenPairOnly(hyperButton, 1, .2f, 170f, dx2, timeline);

		timeline.start(tweenManager);
	}

	//slider
	public class SliderActor extends Image{

		/**
		 * region keeps the texture given to the constructor. lastX is the pointer x from
		 * touchDown, scaled to 960-wide units.
		 */
		public Texture region;
		public float lastX;
		public float lastY;

		/**
		 * The actor is sized to the full texture, so its whole image area receives touches.
		 */
		public SliderActor(Texture region) {
			super(region);
			this.region = region;
			setWidth(region.getWidth());
			setHeight(region.getHeight());

			addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Local x is scaled by 960 / screen width. On a 1920-pixel-wide screen, x =
					// 100 gives mx = 50.
					int mx = (int)(960f/Gdx.graphics.getWidth()*x), my = (int)(540f/Gdx.graphics.getHeight()*y);
					// Only the first pointer starts a drag. Other fingers get false, so they
					// receive no further events here.
					if(pointer != 0) return false;
					lastX = mx;
					return true;
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int mouseButton) {
					// On release, X snaps into one of seven slots: [170,189) to 170 as -3,
					// [189,227) to 208 as -2, [227,265) to 244 as -1, [265,305) to 288 as 0,
					// [305,344) to 325 as 1, [344,382) to 365 as 2, and any other X to 404 as 3.
					// For example, X = 300 snaps to 288 and shows lense0.
					if(getX()>=170f && getX() <189f){
						setX(170f);
						lenseTypeId = -3;

						// At slot -3 Myopia gets x3 = 668 and the same bird and eye alphas as
						// Normal. Each step right moves x3 10 units closer: 658, 648, 638, 628,
						// 618, 608.
						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2.setAlpha(0);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(1);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(0);
							birdEyeSprite.setAlpha(1);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							// y2 steps from 355 at slot -3 by 4 units a slot down to 331 at slot
							// 3, with 343 at slot 0. This is the same in both modes.
							y2 = 355;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							// For Hypermetropia x3 starts at 758 here and falls slot by slot
							// through 738, 718, 713, 698 and 683 to 668 at slot 3.
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(1);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 758;
							y0 = 317;
							y1 = 333;
							y2 = 355;
						}
						else {
							// Under Normal the slider is hidden, but this branch still restores
							// the Normal ray points if it runs.
							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						// Logs X after setX, so the value is the snapped slot position, not where
						// the finger was released.
						Gdx.app.log("arv", " XX :: "+getX());

					} else if(getX()>=189f && getX() <227f){
						setX(189f+19f);
						lenseTypeId = -2;

						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2b.setAlpha(1);
							birdSprite2.setAlpha(0);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 658;
							y0 = 317;
							y1 = 333;
							y2 = 351;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(.7f);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 738;
							y0 = 317;
							y1 = 333;
							y2 = 351;
						}
						else {
							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						Gdx.app.log("arv", " XX :: "+getX());
					}else if(getX()>=227f && getX() <265f){
						setX(227f+17f);
						lenseTypeId = -1;

						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2b.setAlpha(1);
							birdSprite2.setAlpha(.5f);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 648;
							y0 = 317;
							y1 = 333;
							y2 = 347;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(.4f);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 718;
							y0 = 317;
							y1 = 333;
							y2 = 347;
						}
						else {
							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						Gdx.app.log("arv", " XX :: "+getX());
					}else if(getX()>=265f && getX() <305f){
						setX(265f+23f);
						lenseTypeId = 0;

						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 638;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 713;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						else {
							// Unlike the other Normal branches, slot 0 also clears birdSprite2 and
							// 2a, but it leaves both eye sprites as they are.
							birdSprite2.setAlpha(0);
							birdSprite2a.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						Gdx.app.log("arv", " XX :: "+getX());
					}else if(getX()>=305f && getX() <344f){
						setX(305f+20f);
						lenseTypeId = 1;

						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(.4f);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 628;
							y0 = 317;
							y1 = 333;
							y2 = 339;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							birdSprite2b.setAlpha(1);
							birdSprite2.setAlpha(.5f);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 698;
							y0 = 317;
							y1 = 333;
							y2 = 339;
						}
						else {
							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						Gdx.app.log("arv", " XX :: "+getX());
					}else if(getX()>=344f && getX() <382f){
						setX(344f+21f);
						lenseTypeId = 2;

						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(.7f);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 618;
							y0 = 317;
							y1 = 333;
							y2 = 335;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							birdSprite2b.setAlpha(1);
							birdSprite2.setAlpha(0);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 683;
							y0 = 317;
							y1 = 333;
							y2 = 335;
						}
						else {
							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						Gdx.app.log("arv", " XX :: "+getX());
					}else{
						// This is the last slot, X = 404, which equals the drag limit. It also
						// catches any X outside the earlier ranges.
						setX(344f+22f+38f);
						lenseTypeId = 3;

						if(button.getLabel().getText().toString().equals("Myopia")) {
							birdSprite2.setAlpha(1);
							birdSprite2a.setAlpha(1);
							birdSprite3.setAlpha(0);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(1);
							birdEyeSprite.setAlpha(0);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 608;
							y0 = 317;
							y1 = 333;
							y2 = 331;
						}
						else if(button.getLabel().getText().toString().equals("Hypermetropia")) {
							// At slot 3 Hypermetropia gets x3 = 668 and the same bird and eye
							// alphas as Normal.
							birdSprite2.setAlpha(0);
							birdSprite2a.setAlpha(0);
							birdSprite3.setAlpha(1);
							birdSprite2b.setAlpha(0);
							birdEyeFadeSprite.setAlpha(0);
							birdEyeSprite.setAlpha(1);

							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 331;
						}
						else {
							x0 = 100;
							x1 = 400;
							x2 = 500;
							x3 = 668;
							y0 = 317;
							y1 = 333;
							y2 = 343;
						}
						y3 = y0;

						Gdx.app.log("arv", " XX :: "+getX());
					}
				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
					// The drag delta uses the same 960-wide scaling as touchDown, so mx and lastX
					// are in the same units.
					int mx = (int)(960f/Gdx.graphics.getWidth()*x), my = (int)(540f/Gdx.graphics.getHeight()*y);
					if(pointer != 0) return;
					// A move is refused whole if it would take X below 170 or above 404. The
					// slider therefore stays inside the snapping ranges.
					if(getX()+(mx-lastX)<170f) return;
					if(getX()+(mx-lastX)>404f) return;
					moveBy(mx - lastX, 0);
					lastX = mx - (mx-lastX);
				}
			});
		}
	}

	/**
	 * Frees the stage, batch, renderer, fonts and music, then the two TextureUtil box textures and
	 * every texture from loadTexture.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		disposeSpriteTextures(boxSprite, boxShadowSprite);
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// The list is cleared so that a second dispose() call does not free the same textures
		// again.
		loadedTextures.clear();
	}

}
