/*
 * Runs an interactive electromagnetic induction screen: the learner drags a bar magnet sideways
 * toward a coil, and each frame the galvanometer needle and bulb glow are set from the static
 * dragValue that MagnetBar writes during the drag. create builds the camera, fonts, sprites,
 * buttons and stage, starts the narration and hands input to the stage only when that audio
 * completes. render first sets needle and glow from the magnet's x position, the chosen coil and
 * the magnet's polarity, then draws the background, the stage actors and the overlay sprites in a
 * fixed order. Button listeners switch the coil length, flip the polarity and toggle the field
 * lines, and dispose frees what create allocated.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l13.t03.sc01;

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
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ElectromagneticInduction extends ApplicationAdapter {

	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public Sprite bulbSprite, circuitSprite, needleSprite,shortCoilSprite,lowerCapSprite,
	lowerCapSpriteLeft,upperCapSprite,longCoilSprite,shortBtnCoilSprite,longBtnCoilSprite, glowSprite,
	fieldBtnSprite,magnetDirBtnSprite,barSprite;
	public Image fieldImage;

	public Color bgColor;
	public ShapeRenderer shapeRenderer;
	public BitmapFont bitmapFontRegular18, bitmapFontBold16, bitmapFontRegCol18,bitmapFontRegular28;
	public Stage stage;
	public Button shortCoilButton,longCoilbButton;
	public MagnetBar magnetBar;
	/**
	 * Signed horizontal distance of the latest drag step, written by MagnetBar, clamped there to
	 * -50..50 and reset to 0 on release; static so the actor can reach it without a reference to
	 * this screen.
	 */
	public static float dragValue = 0;
	public Music startMusic;
	public SpriteDrawable magnetBarSpriteDrNS;
	public SpriteDrawable magnetBarSpriteDrSN;
	public SpriteDrawable magnetFieldSpriteDrNS;
	public SpriteDrawable magnetFieldSpriteDrSN;
	/**
	 * False means the NS drawables are shown; the flag also flips the sign of the needle
	 * deflection in render.
	 */
	public boolean isSNMagnetBar;
	public boolean isFieldActive;

	/**
	 * Every texture made through loadTexture is kept here so dispose can free them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		// Reset because a static field keeps its value from an earlier instance of this screen.
		dragValue = 0;
		// tweak below to suit your screen requirements
		float playAreaW = 960;
		float playAreaH = 540;
		// A 960x540 camera centred at (480,270) makes world coordinates run from (0,0) at bottom
		// left to (960,540), which every setPosition below assumes.
		orthoCamera = new OrthographicCamera(playAreaW, playAreaH);
		orthoCamera.position.set(480f, 270f, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("e8f5e9");
		shapeRenderer = new ShapeRenderer();

		// fonts
		loadFont();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// sprites, textures
		// circuit t2_03_a01
		Texture circuitTexture = loadTexture("t2_03_a01");
		circuitSprite = new Sprite(circuitTexture);
		circuitSprite.setPosition(10, 10);

		// short coil t2_03_a16
		Texture shortCoilTexture = loadTexture("t2_03_a16");
		shortCoilSprite = new Sprite(shortCoilTexture);
		shortCoilSprite.setPosition(366f, 112f);
		
		// long coil t2_03_a17
		Texture longCoilTexture = loadTexture("t2_03_a17");
		longCoilSprite = new Sprite(longCoilTexture);
		longCoilSprite.setPosition(366f, 112f);
		// The long coil starts hidden; the coil buttons swap the alphas of the two coil sprites,
		// which share one position.
		longCoilSprite.setAlpha(0);
		
		// upper cap t2_03_a18
		Texture upperCapTexture = loadTexture("t2_03_a18");
		upperCapSprite = new Sprite(upperCapTexture);
		upperCapSprite.setPosition(464f, 112f);
		// lower cap t2_03_a19
		Texture lowerCapTexture = loadTexture("t2_03_a19");
		lowerCapSprite = new Sprite(lowerCapTexture);
		lowerCapSprite.setPosition(480f, 112f);
		// lower cap t2_03_a20
		Texture lowerCapTextureLeft = loadTexture("t2_03_a20");
		lowerCapSpriteLeft = new Sprite(lowerCapTextureLeft);
		lowerCapSpriteLeft.setPosition(382f, 112f);
		// bulb t2_03_a02
		Texture t2_2_a02 = loadTexture("t2_03_a02");
		bulbSprite = new Sprite(t2_2_a02);
		bulbSprite.setPosition(92f, 284f);

		// glow t2_03_a21
		Texture t2_2_a21 = loadTexture("t2_03_a21");
		glowSprite = new Sprite(t2_2_a21);
		glowSprite.setPosition(82f, 220f);
		// The origin is at the centre so setScale in render grows the glow around its middle
		// rather than from a corner.
		glowSprite.setOrigin(glowSprite.getWidth()/2, glowSprite.getHeight()/2);

		// buttons
		// button t2_03_a09
		Texture t2_2_a09 = loadTexture("t2_03_a09");
		SpriteDrawable shortCoilBtnSpriteDr = new SpriteDrawable(new Sprite(t2_2_a09));
		// button t2_03_a10
		Texture t2_2_a10 = loadTexture("t2_03_a10");
		SpriteDrawable shortCoilBtnPressedSpriteDr = new SpriteDrawable(new Sprite(t2_2_a10));
		// button t2_03_a11
		Texture t2_2_a11 = loadTexture("t2_03_a11");
		SpriteDrawable shortCoilBtnOverSpriteDr = new SpriteDrawable(new Sprite(t2_2_a11));

		Button.ButtonStyle imageButtonStyle1 = new Button.ButtonStyle(shortCoilBtnSpriteDr, shortCoilBtnPressedSpriteDr, shortCoilBtnOverSpriteDr);
		shortCoilButton = new Button(imageButtonStyle1);
		shortCoilButton.setPosition(830, 414);

		longCoilbButton = new Button(imageButtonStyle1);
		longCoilbButton.setPosition(890, 414);

		// The group makes the two coil buttons exclusive, and with its default minimum of one
		// checked button the first one added, the short coil, starts checked; render reads
		// shortCoilButton.isChecked() to pick the coil.
		ButtonGroup cbButtonGroup = new ButtonGroup();
		cbButtonGroup.add(shortCoilButton);
		cbButtonGroup.add(longCoilbButton);

		// The numbers select the branch in the listener's switch: 1 short coil, 2 long coil, 3
		// polarity, 4 field lines.
		addListnerOnBtn(shortCoilButton, 1);
		addListnerOnBtn(longCoilbButton, 2);

		// magnet direction button 
		Button magnetDirectionButton = new Button(shortCoilBtnOverSpriteDr, shortCoilBtnPressedSpriteDr);
		magnetDirectionButton.setPosition(890, 336);
		addListnerOnBtn(magnetDirectionButton, 3);
		
		// magnetic field button
		Button fieldButton = new Button(shortCoilBtnOverSpriteDr, shortCoilBtnPressedSpriteDr);
		fieldButton.setPosition(890, 259);
		addListnerOnBtn(fieldButton, 4);
		
		// coil button sprites

		// short t2_03_a15
		Texture t2_2_a15 = loadTexture("t2_03_a15");
		shortBtnCoilSprite = new Sprite(t2_2_a15);
		shortBtnCoilSprite.setPosition(846, 433);

		// long t2_03_a14
		Texture t2_2_a14 = loadTexture("t2_03_a14");
		longBtnCoilSprite = new Sprite(t2_2_a14);
		longBtnCoilSprite.setPosition(900, 433);

		// field image button sprite t2_03_a12
		Texture t2_2_a12 = loadTexture("t2_03_a12");
		fieldBtnSprite = new Sprite(t2_2_a12);
		fieldBtnSprite.setPosition(901, 270);

		// magnetic direction button sprite t2_03_a13
		Texture t2_2_a13 = loadTexture("t2_03_a13");
		magnetDirBtnSprite = new Sprite(t2_2_a13);
		magnetDirBtnSprite.setPosition(899, 352);
		
		// gauge sprites t2_03_a03
		Texture t2_2_a03 = loadTexture("t2_03_a03");
		needleSprite = new Sprite(t2_2_a03);
		needleSprite.setPosition(104, 147);
		// The pivot is 10 units above the needle's bottom centre, so setRotation in render swings
		// it about its base.
		needleSprite.setOrigin(needleSprite.getWidth()/2, 10);

		// separator line
        barSprite = new Sprite(TextureUtil.createTexture(172, 2, Color.valueOf("cad1cb"), 1.0f));
        
        // magnet bar
        magnetBar = new MagnetBar(loadTexture("t2_03_a06"));
        // The start x of 660 is the right limit MagnetBar allows, so the first drag can only move
        // the bar left.
        magnetBar.setPosition(660, 150);
        
        // magnetic field image
   		Group imageGr = new Group();
   		magnetFieldSpriteDrNS = new SpriteDrawable(new Sprite(loadTexture("t2_03_a04")));
   		magnetFieldSpriteDrSN = new SpriteDrawable(new Sprite(loadTexture("t2_03_a05")));
   		fieldImage = new Image(magnetFieldSpriteDrNS);
   		imageGr.addActor(fieldImage);
   		imageGr.addActor(magnetBar);
   		// These fixed offsets place the field picture relative to the bar; render repeats them
   		// every frame so the picture follows drags.
   		fieldImage.setPosition(magnetBar.getX()-108, magnetBar.getY()-93);
   		fieldImage.setVisible(false);
   		
   		magnetBarSpriteDrNS = new SpriteDrawable(new Sprite(loadTexture("t2_03_a06")));
   		magnetBarSpriteDrSN = new SpriteDrawable(new Sprite(loadTexture("t2_03_a07")));
   		// MagnetBar starts with no drawable and is only sized from its texture, so this call is
   		// what makes it visible.
   		magnetBar.setDrawable(magnetBarSpriteDrNS);
		
		// audio

		// start
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l13_2_03_a"));
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l13_2_03_a");

		// The stage receives touches only after the narration finishes, so no control responds
		// before that.
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion (Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		stage.addActor(shortCoilButton);
		stage.addActor(longCoilbButton);
		stage.addActor(magnetDirectionButton);
		stage.addActor(fieldButton);
		stage.addActor(imageGr);

		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy () {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	@Override
	public void render () {
		// Needle and bulb are updated before drawing. With NS polarity the needle turns by
		// dragValue while the bar is left of the coil (x < 360) and by -dragValue right of it; the
		// SN branch below uses the opposite signs.
		if(isSNMagnetBar==false){
			if(shortCoilButton.isChecked()){
				// The short coil spans bar x 360..420; inside that span the needle rests at 0 and
				// the bulb and glow are hidden.
				if(magnetBar.getX()<360){
					needleSprite.setRotation(dragValue);					
				}else if(magnetBar.getX()>420){
					needleSprite.setRotation(-dragValue);
				}else{
					needleSprite.setRotation(0);
					bulbSprite.setAlpha(0f);
					glowSprite.setAlpha(0f);
					glowSprite.setScale(0f);
				}
			}else{
				// The long coil spans bar x 360..530 and doubles the deflection, so a 12-unit drag
				// step turns the needle 24 degrees instead of 12.
				if(magnetBar.getX()<360){
					needleSprite.setRotation(dragValue*2);
				}else if(magnetBar.getX()>530){
					needleSprite.setRotation(-dragValue*2);
				}else{
					needleSprite.setRotation(0);
					bulbSprite.setAlpha(0f);
					glowSprite.setAlpha(0f);
					glowSprite.setScale(0f);
				}
			}
			// bulb glow follows the drag speed while the magnet is outside the coil
			if(shortCoilButton.isChecked()){
				// Outside the coil the brightness is |dragValue|/40: a 12-unit step gives alpha
				// and scale 0.3, and at the clamp of 50 the alpha caps at 1 while the scale
				// reaches 1.25.
				if(magnetBar.getX()<360 || magnetBar.getX()>420){
					bulbSprite.setAlpha(Math.min(1f, Math.abs(dragValue/40)));
					glowSprite.setAlpha(Math.min(1f, Math.abs(dragValue/40)));
					glowSprite.setScale(Math.abs(dragValue/40));
				}
			}else if(magnetBar.getX()<360 || magnetBar.getX()>530){
				// The long coil divides by 20, so the same 12-unit step gives 0.6 and a 50-unit
				// step gives scale 2.5 with alpha capped at 1.
				bulbSprite.setAlpha(Math.min(1f, Math.abs(dragValue/20)));
				glowSprite.setAlpha(Math.min(1f, Math.abs(dragValue/20)));
				glowSprite.setScale(Math.abs(dragValue/20));
			}
		}else{
			// SN polarity uses the same coil spans and brightness, with the needle sign reversed.
			if(shortCoilButton.isChecked()){
				if(magnetBar.getX()<360){
					needleSprite.setRotation(-dragValue);					
				}else if(magnetBar.getX()>420){
					needleSprite.setRotation(dragValue);
				}else{
					needleSprite.setRotation(0);
					bulbSprite.setAlpha(0f);
					glowSprite.setAlpha(0f);
					glowSprite.setScale(0f);
				}
			}else{
				if(magnetBar.getX()<360){
					needleSprite.setRotation(-dragValue*2);
				}else if(magnetBar.getX()>530){
					needleSprite.setRotation(dragValue*2);
				}else{
					needleSprite.setRotation(0);
					bulbSprite.setAlpha(0f);
					glowSprite.setAlpha(0f);
					glowSprite.setScale(0f);
				}
			}
			// bulb glow follows the drag speed while the magnet is outside the coil
			if(shortCoilButton.isChecked()){
				if(magnetBar.getX()<360 || magnetBar.getX()>420){
					bulbSprite.setAlpha(Math.min(1f, Math.abs(dragValue/40)));
					glowSprite.setAlpha(Math.min(1f, Math.abs(dragValue/40)));
					glowSprite.setScale(Math.abs(dragValue/40));
				}
			}else if(magnetBar.getX()<360 || magnetBar.getX()>530){
				bulbSprite.setAlpha(Math.min(1f, Math.abs(dragValue/20)));
				glowSprite.setAlpha(Math.min(1f, Math.abs(dragValue/20)));
				glowSprite.setScale(Math.abs(dragValue/20));
			}
		}
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);

		// The header band is drawn with the shape renderer before batch.begin, since a
		// ShapeRenderer and a SpriteBatch must not be active at the same time.
		drawBg();

		// First pass: glow under the circuit, then the needle, the bulb and the lower coil caps,
		// all of which sit behind the stage actors.
		batch.begin();
		glowSprite.draw(batch);
		circuitSprite.draw(batch);
		needleSprite.draw(batch);
		bulbSprite.draw(batch);
		lowerCapSprite.draw(batch);
		lowerCapSpriteLeft.draw(batch);
		// touchpad regions
		batch.draw(barSprite, 788, 256);
		batch.draw(barSprite, 788, 333);
		batch.draw(barSprite, 788, 410);

		// text
		bitmapFontBold16.draw(batch, "Field lines", 788, 275);
		bitmapFontBold16.draw(batch, "Bar magnet", 788, 352);
		bitmapFontBold16.draw(batch, "Coil", 788, 429);

		bitmapFontRegular18.draw(batch, "Electromagnetic Induction", 0, 520, 960, Align.center,
			false);
		batch.end();

		// The stage draws the buttons, field image and magnet between the two batch passes; act
		// runs after draw, so its updates show on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// Second pass over the stage: icons on top of the buttons, and the coil and upper cap over
		// the magnet so the bar looks as if it slides into the coil.
		batch.begin();
		// draw toggle images over
		
		shortBtnCoilSprite.draw(batch);
		longBtnCoilSprite.draw(batch);
		fieldBtnSprite.draw(batch);
		magnetDirBtnSprite.draw(batch);
		shortCoilSprite.draw(batch);
		longCoilSprite.draw(batch);
		upperCapSprite.draw(batch);
		// Keeps the field image at the same offsets from the bar as set in create.
		fieldImage.setPosition(magnetBar.getX()-108, magnetBar.getY()-93);
		
		batch.end();

		// One-shot request: the flag is cleared at once and the screenshot is taken in a runnable
		// on the render thread, with the result stored in ResourceUtil.cachedBitmap.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run () {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	/**
	 * Fills the top band from y 490 to 540 across the full width, plus a one-unit line just below
	 * it; render draws the title text inside this band.
	 */
	private void drawBg () {
		float x=0f;
		float y=490f; 
		float w=960,h=50;
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("795548"));
		shapeRenderer.rect(x, y, w, h);
		shapeRenderer.setColor(Color.valueOf("B9C5BB"));
		shapeRenderer.rect(x, y-1, w, 1);
		shapeRenderer.end();
	}

	/**
	 * One FreeTypeFontParameter is reused, so each size must be set before its generateFont call;
	 * the 18 and 28 fonts come from the regular face and the 16 font from the bold face.
	 */
	private void loadFont () {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
			Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bitmapFontRegCol18 = generator.generateFont(parameter);
		bitmapFontRegCol18.setColor(Color.valueOf("013e04"));
		bitmapFontRegCol18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 28;
		bitmapFontRegular28 = generator.generateFont(parameter);
		bitmapFontRegular28.setColor(Color.WHITE);
		bitmapFontRegular28.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 16;
		bitmapFontBold16 = generator1.generateFont(parameter);
		bitmapFontBold16.setColor(Color.valueOf("9ea79f"));
		// The generators are handed over only after the last font has been generated.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(),
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, generator1, generator);
	}

	/**
	 * Linear filtering is applied, and the texture is recorded in loadedTextures so dispose frees
	 * it.
	 */
	private Texture loadTexture (String imageName) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(imageName));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	private void addListnerOnBtn (final Button button, int buttonNo) {

		final int index = buttonNo;

		button.addListener(new InputListener() {

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch so this listener gets touchUp, where each action
				// fires on release.
				return true;
			}

			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				switch (index) {
				case 1:	// short coil button
					shortCoilSprite.setAlpha(1);
					longCoilSprite.setAlpha(0);
					upperCapSprite.setPosition(464f, 112f);
					lowerCapSprite.setPosition(480f, 112f);
					break;
				case 2:	// long coil button
					shortCoilSprite.setAlpha(0);
					longCoilSprite.setAlpha(1);
					// The caps move 90 units right, to the end of the longer coil.
					upperCapSprite.setPosition(554f, 112f);
					lowerCapSprite.setPosition(570f, 112f);
					break;
				case 3: // toggle magnet bar
					if(isSNMagnetBar){
						isSNMagnetBar = false;
						magnetBar.setDrawable(magnetBarSpriteDrNS);
						fieldImage.setDrawable(magnetFieldSpriteDrNS);
					}else{
						isSNMagnetBar = true;
						magnetBar.setDrawable(magnetBarSpriteDrSN);
						fieldImage.setDrawable(magnetFieldSpriteDrSN);						
					}
					// Each flip puts the magnet back at its start position, which lies outside
					// both coil spans.
					magnetBar.setPosition(660f, 150f);
					break;
				case 4: // toggle fields
					// Field visibility toggles on its own; the field picture's drawable is swapped
					// in case 3.
					if(isFieldActive){
						isFieldActive = false;
						fieldImage.setVisible(false);
					}else{
						isFieldActive = true;
						fieldImage.setVisible(true);
					}
					break;
				default:
					break;
				}
			}
		});

	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegCol18.dispose();
		bitmapFontRegular28.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		// Textures are freed last, after the stage and the batch that drew them, and the list is
		// cleared afterward.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
