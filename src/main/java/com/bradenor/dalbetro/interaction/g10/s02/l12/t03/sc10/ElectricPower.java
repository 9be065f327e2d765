/*
 * Runs a libGDX scene in which a fan sprite spins at a rate set by two choices: a potential
 * difference of 1 or 2 from two voltage buttons, and a regulator step from five buttons that also
 * turn a dial needle. create builds the camera, fonts, sprites and stage widgets. The button
 * listeners write volatgeValue, regulatorIndex and fanRotation, and render reads them each frame
 * to turn the fan and draw the scene in a fixed order. Stage input is set when the opening audio
 * ends, and dispose frees the renderers, stage, fonts, music and loaded textures.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc10;

import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ElectricPower extends ApplicationAdapter {

	public SpriteBatch batch;
	
	public BitmapFont bitmapFontRegCol18, bitmapFontBold16;
	public BitmapFont bitmapFontRegular18, bitmapFontRegular28;
	
	public ShapeRenderer shapeRenderer;
	
	public OrthographicCamera orthoCamera;
	
	public Stage stage;
	
	public Color bgColor;
	
	public Sprite circuitSprite;
	public Sprite voltageSprite;
	public Sprite regulatorSprite;
	public Sprite voltageIconSprite;
	public Sprite regulatorIconSprite;
	public Sprite regulatorNedSpotSprite;
	public Sprite regulatorNeddleSprite;
	public Sprite fanSprite;
	
	public Button onButton, offButton;
	
	/**
	 * Set to 1.0 or 2.0 by the voltage buttons; starts at 1.0, matching voltage1Btn, which its
	 * ButtonGroup checks when added.
	 */
	public float volatgeValue;
	/**
	 * Only used in create to give the needle its starting rotation of 0.
	 */
	public int regulaAngle;
	/**
	 * Stays 0 until a regulator button is released, then becomes 2, 4, 6, 8 or 10 for buttons 1 to
	 * 5.
	 */
	public int regulatorIndex;
	/**
	 * Degrees added to the fan each frame while onButton is visible, kept equal to -regulatorIndex
	 * * volatgeValue; negative values turn it clockwise. For example, regulator button 3 (index 6)
	 * at voltage 2 gives -12 degrees per frame.
	 */
	public float fanRotation;
	
	public Music startMusic;
	
	/**
	 * Every texture made by loadTexture, kept so dispose can free them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l12_5_a"));
			
		// A 960x540 view centred at (480, 270) puts world (0, 0) at the bottom-left corner, so
		// every position below is in that 960x540 space.
		orthoCamera = new OrthographicCamera (960f, 540f);
		
		orthoCamera.position.set (480f, 270f, 0);
		orthoCamera.update();
		
		bgColor = Color.valueOf("fff3e0");
		shapeRenderer = new ShapeRenderer();
		
		loadFont();
		
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		circuitSprite = new Sprite(loadTexture("t5_a01"));
		circuitSprite.setPosition(30f, 28f);
		
		voltageSprite = new Sprite(loadTexture("t5_a08"));
		voltageSprite.setPosition(736f, 376f);
		
		volatgeValue = 1.0f;
		
		regulatorSprite = new Sprite(loadTexture("t5_a10"));
		regulatorSprite.setPosition(736f, 270f);
		
		regulatorIndex = 0;
		
		voltageIconSprite = new Sprite(loadTexture("t5_a07"));
		voltageIconSprite.setPosition(736f, 446f);
		
		regulatorIconSprite = new Sprite(loadTexture("t5_a06"));
		regulatorIconSprite.setPosition(736f, 312f);
		
		regulatorNeddleSprite = new Sprite(loadTexture("t5_a05"));
		regulatorNeddleSprite.setPosition(182f, 218f);
		// Pivot sits at the horizontal centre, 5 units below the top edge, so each setRotation
		// swings the needle around that point.
		regulatorNeddleSprite.setOrigin(regulatorNeddleSprite.getWidth() / 2f, regulatorNeddleSprite.getHeight() - 5f);
		regulaAngle = 0;
		regulatorNeddleSprite.setRotation(regulaAngle);
		
		regulatorNedSpotSprite = new Sprite(loadTexture("t5_a04"));
		regulatorNedSpotSprite.setPosition(172f, 298f);
		
		fanSprite = new Sprite(loadTexture("t5_a15"));
		fanSprite.setPosition(444f, 323f);
		fanRotation = 0;
		
		onButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t3_01_a03"))));
		onButton.setPosition(617f, 215f);
		// onButton and offButton share one position and only one is visible at a time; the scene
		// starts with offButton showing.
		onButton.setVisible(false);

		offButton = new Button(new SpriteDrawable(new Sprite(loadTexture("t3_01_a02"))));
		offButton.setPosition(617f, 215f);
		
		ButtonStyle btnStyle = new ButtonStyle();
		btnStyle.down = new SpriteDrawable(new Sprite(loadTexture("t5_a16")));
		// All seven selector buttons share this style: one image while pressed, a 42x42 texture
		// generated in one colour when up, and another image once checked to mark the current
		// choice.
		btnStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(42, 42, Color.valueOf("263238"), 0f)));
		btnStyle.checked = new SpriteDrawable(new Sprite(loadTexture("t5_a09")));
		
		Button voltage1Btn = new Button(btnStyle);
		voltage1Btn.setPosition(733f, 373f);
		
		Button voltage2Btn = new Button(btnStyle);
		voltage2Btn.setPosition(898f, 373);
		
		// ButtonGroup keeps at most one button checked and, with its default minimum of one,
		// checks the first button added, so voltage1Btn starts selected.
		ButtonGroup voltageBtnGroup = new ButtonGroup();
		voltageBtnGroup.add(voltage1Btn);
		voltageBtnGroup.add(voltage2Btn);
		
		addListnerOnVoltageBtn(voltage1Btn, 1);
		addListnerOnVoltageBtn(voltage2Btn, 2);
		
		Button regulatorBtn1 = new Button(btnStyle);
		regulatorBtn1.setPosition(733f, 267f);
		
		Button regulatorBtn2 = new Button(btnStyle);
		regulatorBtn2.setPosition(774f, 267f);
		
		Button regulatorBtn3 = new Button(btnStyle);
		regulatorBtn3.setPosition(816f, 267f);
		
		Button regulatorBtn4 = new Button(btnStyle);
		regulatorBtn4.setPosition(857f, 267f);
		
		Button regulatorBtn5 = new Button(btnStyle);
		regulatorBtn5.setPosition(898f, 267f);
		
		ButtonGroup regulatorBtnGroup = new ButtonGroup();
		regulatorBtnGroup.add(regulatorBtn1);
		regulatorBtnGroup.add(regulatorBtn2);
		regulatorBtnGroup.add(regulatorBtn3);
		regulatorBtnGroup.add(regulatorBtn4);
		regulatorBtnGroup.add(regulatorBtn5);
		// Clears the automatic check on regulatorBtn1, so no regulator step shows as chosen while
		// regulatorIndex is still 0.
		regulatorBtnGroup.uncheckAll();
		
		addListnerOnBtn(regulatorBtn1, 1);
		addListnerOnBtn(regulatorBtn2, 2);
		addListnerOnBtn(regulatorBtn3, 3);
		addListnerOnBtn(regulatorBtn4, 4);
		addListnerOnBtn(regulatorBtn5, 5);
		
		// One style, in the dark green regular font, is shared by both subscript groups.
		LabelStyle labelStyle = new LabelStyle(bitmapFontRegCol18, bitmapFontRegCol18.getColor());
		
		Group vGroup1 = createSubScript("V", "1", labelStyle);
		stage.addActor(vGroup1);
		// The two groups flank the "<" that render draws at x 830, so the row reads as V1 < V2
		// with subscripts.
		vGroup1.setPosition(806f, 404f);
		
		Group vGroup2 = createSubScript("V", "2", labelStyle);
		stage.addActor(vGroup2);
		vGroup2.setPosition(844f, 404f);
		
		onButton.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch; libGDX only delivers touchUp to a listener
				// whose touchDown returned true.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Releasing onButton shows offButton and re-enables all seven selectors; the fan
				// stops, since render only turns it while onButton is visible.
				onButton.setVisible(false);
				offButton.setVisible(true);
				
				regulatorBtn1.setTouchable(Touchable.enabled);
				regulatorBtn2.setTouchable(Touchable.enabled);
				regulatorBtn3.setTouchable(Touchable.enabled);
				regulatorBtn4.setTouchable(Touchable.enabled);
				regulatorBtn5.setTouchable(Touchable.enabled);
				
				voltage1Btn.setTouchable(Touchable.enabled);
				voltage2Btn.setTouchable(Touchable.enabled);
			}
		});
	
		offButton.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Releasing offButton shows onButton, which makes render start turning the fan,
				// and disables all seven selectors so the speed stays fixed while it turns.
				onButton.setVisible(true);
				offButton.setVisible(false);
				
				regulatorBtn1.setTouchable(Touchable.disabled);
				regulatorBtn2.setTouchable(Touchable.disabled);
				regulatorBtn3.setTouchable(Touchable.disabled);
				regulatorBtn4.setTouchable(Touchable.disabled);
				regulatorBtn5.setTouchable(Touchable.disabled);
				
				voltage1Btn.setTouchable(Touchable.disabled);
				voltage2Btn.setTouchable(Touchable.disabled);
			}
		});
		
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l12_5_a");
		startMusic.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				// Stage input is set here, when the opening audio finishes.
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		// Stage actors draw in the order added: subscript groups, then the power pair, then the
		// voltage and regulator buttons.
		stage.addActor(onButton);
		stage.addActor(offButton);
		
		stage.addActor(voltage1Btn);
		stage.addActor(voltage2Btn);
		
		stage.addActor(regulatorBtn1);
		stage.addActor(regulatorBtn2);
		stage.addActor(regulatorBtn3);
		stage.addActor(regulatorBtn4);
		stage.addActor(regulatorBtn5);
		
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Wires a voltage button: index 1 sets volatgeValue to 1.0 and any other index sets it to 2.0.
	 * fanRotation is then recomputed with the current regulatorIndex, so regulatorIndex 4 switched
	 * to voltage 2 gives -8 degrees per frame from the next frame on.
	 */
	private void addListnerOnVoltageBtn(Button btn, final int index) {
		btn.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(index == 1) {
					volatgeValue = 1.0f;
					fanRotation = -regulatorIndex * volatgeValue;
				} else {
					volatgeValue = 2.0f;
					fanRotation = -regulatorIndex * volatgeValue;
				}
			}
		});
	}

	/**
	 * Wires a regulator button: indexes 1 to 4 set needle angles -54, -113, -180 and -247 and
	 * regulatorIndex 2, 4, 6 and 8. Any other index takes the last branch (-307, 10). fanRotation
	 * uses the current volatgeValue, so index 4 at voltage 2 gives -16 degrees per frame.
	 */
	private void addListnerOnBtn(Button btn, final int index) {
		btn.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(index == 1) {
					regulatorNeddleSprite.setRotation(-54);
					fanRotation = -2 * volatgeValue;
					regulatorIndex = 2;
				} else if(index == 2) {
					regulatorNeddleSprite.setRotation(-113);
					fanRotation = -4 * volatgeValue;
					regulatorIndex = 4;
				} else if(index == 3) {
					regulatorNeddleSprite.setRotation(-180);
					fanRotation = -6 * volatgeValue;
					regulatorIndex = 6;
				} else if(index == 4) {
					regulatorNeddleSprite.setRotation(-247);
					fanRotation = -8 * volatgeValue;
					regulatorIndex = 8;
				} else {
					regulatorNeddleSprite.setRotation(-307);
					fanRotation = -10 * volatgeValue;
					regulatorIndex = 10;
				}
			}
		});
	}
	
	/**
	 * Places a 0.7-scaled second label at the right edge of the first label and 4 units lower,
	 * giving a subscript such as V with 1. The first label starts at (0, 0) sized to its text, so
	 * its width sets the offset.
	 */
	private Group createSubScript(String first, String second, LabelStyle style) {
		Group group = new Group();
		
		Label valueV = new Label(first, style);
		group.addActor(valueV);
		
		Label value12 = new Label(second, style);
		value12.setFontScale(0.7f);
		value12.setPosition(valueV.getX() + valueV.getWidth(), valueV.getY() - 4f);
		group.addActor(value12);
		
		return group;
	}
	
	@Override
	public void render() {
		
		// The rotation is added once per rendered frame and is not scaled by delta time, so the
		// fan's turning speed follows the frame rate.
		if(onButton.isVisible()) {
			fanSprite.rotate(fanRotation);
		}
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		// Shapes are drawn before batch.begin, since ShapeRenderer and SpriteBatch must not be
		// active together; drawn first, they lie beneath every sprite.
		drawBg();
		
		batch.begin();
		
		circuitSprite.draw(batch);
		
		bitmapFontRegular18.draw(batch, "Electric Power", 0, 520, 960f, Align.center, false);
		
		voltageSprite.draw(batch);
		regulatorSprite.draw(batch);
		
		voltageIconSprite.draw(batch);
		regulatorIconSprite.draw(batch);
		
		regulatorNeddleSprite.draw(batch);
		// Drawn after the needle so the spot lies on top of it.
		regulatorNedSpotSprite.draw(batch);
		
		bitmapFontRegCol18.draw(batch, "Potential Difference", 790, 466);
		bitmapFontRegCol18.draw(batch, "Regulator", 790, 342);
		bitmapFontRegCol18.draw(batch, "<", 830, 424);
		
		fanSprite.draw(batch);
		
		batch.end();
		
		// The stage draws after batch.end, so its buttons and labels sit above the sprites; act
		// runs after draw, so this frame's action changes show on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// When requested, capture the current screen on the GL thread
		if(ResourceUtil.speechEnabled) {
			// Clearing the flag before posting means each request produces a single capture.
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
	 * Fills a title bar across the top 50 units and two 1-unit lines under it. It then fills green
	 * panels behind the voltage controls (y 366 to 486) and the regulator controls (y 260 to 360).
	 * Blending is enabled so colour alpha is honoured.
	 */
	private void drawBg() {
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		shapeRenderer.setColor(Color.valueOf("e43003"));
		shapeRenderer.rect(0f, 490f, 960f, 50f);
		
		shapeRenderer.setColor(Color.valueOf("787167"));
		shapeRenderer.rect(0f, 489f, 960f, 1);
		
		shapeRenderer.setColor(Color.valueOf("CBC2B3"));
		shapeRenderer.rect(0f, 488f, 960f, 1);
		
		shapeRenderer.setColor(Color.valueOf("00a651"));
		shapeRenderer.rect(716f, 366f, 240f, 120f);
		
		// Reuses the green set for the previous panel, since the colour holds until changed.
		shapeRenderer.rect(716f, 260f, 240f, 100f);
		
		shapeRenderer.end();
		
	}

	private void loadFont() {
		// One parameter object is reused, so the size is changed before each generateFont call;
		// the two size-18 fonts differ only in colour.
		final FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		bitmapFontRegCol18 = generator.generateFont(parameter);
		bitmapFontRegCol18.setColor(Color.valueOf("013e04"));
		bitmapFontRegCol18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		
		parameter.size = 28;
		bitmapFontRegular28 = generator.generateFont(parameter);
		bitmapFontRegular28.setColor(Color.WHITE);
		bitmapFontRegular28.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		 
		parameter.size = 16;
		bitmapFontBold16 = boldGenerator.generateFont(parameter);
		bitmapFontBold16.setColor(Color.WHITE);
		// Both generators are handed over here, after the last font has been generated, and
		// neither is used afterward.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, boldGenerator, generator);
	}

	private Texture loadTexture(String txtName) {
		// Each texture gets linear filtering and is recorded in loadedTextures, so anything loaded
		// through here is freed in dispose.
		Texture txtr = new Texture (ResourceUtil.getPngFileHandle (txtName));
	    txtr.setFilter (TextureFilter.Linear, TextureFilter.Linear);
	    loadedTextures.add(txtr);
	    return txtr;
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
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// Clearing the list after disposal leaves no references to freed textures.
		loadedTextures.clear();
	}
}
