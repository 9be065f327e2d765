/*
 * Runs a libGDX corrosion activity where the user picks a metal (silver, copper or iron) and then
 * a test-tube condition from a drop-down, and the screen draws the matching metal sprite, tube
 * contents and result sentence. create builds the camera, fonts, sprites, button styles and stage
 * actors, and starts the intro music. The metal buttons stay disabled, and no input processor is
 * set, until that music completes. Button listeners write two int fields, radioBtnId and
 * dropDownBtnId, and render chooses what to draw from them each frame. dispose frees the style
 * textures, fonts, music and every texture recorded by loadTexture.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t05.sc01;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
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
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Corrosion extends ApplicationAdapter {
	public Stage stage;
	public BitmapFont bitmapFontRegular20; 
	public BitmapFont bitmapFontRegular18Black;
	public BitmapFont bitmapFontBold16;
	
	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public Color bgColor;
	
	public Sprite testTubeSprite;
	public Sprite copperBtnSprite;
	public Sprite ironBtnSprite;
	public Sprite silverBtnSprite;
	public Sprite airWaterSprite;
	public Sprite silver1Sprite;
	public Sprite silver2Sprite; 
	public Sprite silver3Sprite;
	public Sprite copper1Sprite;
	public Sprite copper2Sprite;
	public Sprite iron1Sprite; 
	public Sprite iron2Sprite; 
	public Sprite waterSprite;
	
	public TextButton waterAirButton;
	public TextButton waterButton;
	public TextButton airButton;
	public TextButton button;
	
	/**
	 * Condition chosen in the drop-down: 1 air and water, 2 water without dissolved air, 3 dry
	 * air, matching the ids given at registration; the metal listener resets it to 0, which render
	 * treats as no condition.
	 */
	public int dropDownBtnId;
	/**
	 * Metal chosen: 1 silver, 2 copper, 3 iron; it starts at the int default 0, so render draws no
	 * metal or result until a metal is picked.
	 */
	public int radioBtnId;
	
	public Music startMusic;
	
	/**
	 * Only textures created through loadTexture are recorded here for dispose; textures behind the
	 * button styles are freed through disposeStyle instead.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		// A 960x540 view centred at half its size puts world (0,0) at bottom-left and (960,540) at
		// top-right, the space every hard-coded position below assumes.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 * .5f, 540 * .5f, 0);
		orthoCamera.update();

		bgColor = Color.valueOf("f5e4fd");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		
		// Must run before the button styles are built, because they read bitmapFontRegular20 and
		// bitmapFontBold16, which would still be null otherwise.
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		// Accessors are set up here, before any touch can reach startRadioBtnTween, because the
		// Tween Engine needs an accessor for a target's class when a tween on it is built.
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		GroupAccessor grpAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, grpAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);
		
		// Each metal's variant sprites share one position (silver at 120,120, copper at 176,135,
		// iron at 172,124), so render swaps one for another in place; the two liquid sprites share
		// 621,192 inside the tube at 606,186.
		silverBtnSprite = new Sprite(loadTexture("t3_3e"));
		silverBtnSprite.setPosition(762, 324);
		copperBtnSprite = new Sprite(loadTexture("t3_3d"));
		copperBtnSprite.setPosition(757, 220);
		ironBtnSprite = new Sprite(loadTexture("t3_3g"));
		ironBtnSprite.setPosition(758, 110);
		testTubeSprite = new Sprite(loadTexture("t3_3c"));
		testTubeSprite.setPosition(606, 186);
		silver1Sprite = new Sprite(loadTexture("t3_3m"));
		silver1Sprite.setPosition(120, 120);
		silver2Sprite = new Sprite(loadTexture("t3_3n"));
		silver2Sprite.setPosition(120, 120);
		silver3Sprite = new Sprite(loadTexture("t3_3l"));
		silver3Sprite.setPosition(120, 120);
		copper1Sprite = new Sprite(loadTexture("t3_3j"));
		copper1Sprite.setPosition(176, 135);
		copper2Sprite = new Sprite(loadTexture("t3_3k"));
		copper2Sprite.setPosition(176, 135);
		iron1Sprite = new Sprite(loadTexture("t3_3f"));
		iron1Sprite.setPosition(172, 124);
		iron2Sprite = new Sprite(loadTexture("t3_3i"));
		iron2Sprite.setPosition(172, 124);
		waterSprite = new Sprite(loadTexture("t3_3a"));
		waterSprite.setPosition(621, 192);
		airWaterSprite = new Sprite(loadTexture("t3_3b"));
		airWaterSprite.setPosition(621, 192);
		
		// One style is shared by all three metal buttons; its checked colour marks the currently
		// selected metal.
		TextButtonStyle buttonStyle = new TextButtonStyle();
		buttonStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(84, 108, Color.valueOf("3BB9FF"), 1)));
		buttonStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(84, 108, Color.valueOf("1da799"), 1)));
		buttonStyle.disabled = new SpriteDrawable(new Sprite(TextureUtil.createTexture(84, 108, Color.valueOf("a9c5c2"), 1)));
		buttonStyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(84, 108, Color.valueOf("d21b6d"), 1)));
		buttonStyle.font = bitmapFontRegular20;
		
		// Metal buttons start disabled and untouchable; only the intro music's completion listener
		// enables them.
		final TextButton silverButton = new TextButton("Silver", buttonStyle);
		silverButton.setPosition(836, 309);
		silverButton.setDisabled(true);
		silverButton.setTouchable(Touchable.disabled);
		// Silver and iron get explicit heights of 110 and 109, while copper keeps its default
		// height.
		silverButton.setHeight(110);
		addListnerOnRadioBtn(silverButton, 1);
		
		final TextButton copperButton = new TextButton("Copper", buttonStyle);
		copperButton.setPosition(836, 200);
		copperButton.setDisabled(true);
		copperButton.setTouchable(Touchable.disabled);
		addListnerOnRadioBtn(copperButton, 2);
		
		final TextButton ironButton = new TextButton("Iron", buttonStyle);
		ironButton.setPosition(836, 90);
		ironButton.setHeight(109);
		ironButton.setDisabled(true);
		ironButton.setTouchable(Touchable.disabled);
		addListnerOnRadioBtn(ironButton, 3);
		
		// ButtonGroup keeps one checked button at most; add checks the first button to meet the
		// group's default minimum of one, so uncheckAll is needed for the screen to start with no
		// metal highlighted.
		ButtonGroup radioBtns = new ButtonGroup();
		radioBtns.add(silverButton);
		radioBtns.add(copperButton);
		radioBtns.add(ironButton);
		radioBtns.uncheckAll();
		
		// The disabled font colour greys out the Select label until a metal is chosen.
		TextButtonStyle dropDownSelectBtnStyle = new TextButtonStyle();
		dropDownSelectBtnStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 62, Color.valueOf("3BB9FF"), 1)));
		dropDownSelectBtnStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 62, Color.WHITE, 1)));
		dropDownSelectBtnStyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 62, Color.WHITE, 1)));
		dropDownSelectBtnStyle.disabled = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 62, Color.WHITE, 1)));
		dropDownSelectBtnStyle.font = bitmapFontBold16;
		dropDownSelectBtnStyle.fontColor = Color.valueOf("3e434d");
		dropDownSelectBtnStyle.disabledFontColor = Color.valueOf("d2d2d4");
		// The Select button is shared by both listener methods: a metal pick enables it and resets
		// its text, and an option pick overwrites its text.
		button = new TextButton("Select", dropDownSelectBtnStyle);
		button.setPosition(548, 99);
		button.setDisabled(true);
		button.setTouchable(Touchable.disabled);
		
		TextButtonStyle dropDownbtnStyle = new TextButtonStyle();
		dropDownbtnStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 43, Color.valueOf("1abc9c"), 1)));
		dropDownbtnStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 43, Color.valueOf("ffffff"), 1)));
		dropDownbtnStyle.checked = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 43, Color.valueOf("006064"), 1)));
		dropDownbtnStyle.over = new SpriteDrawable(new Sprite(TextureUtil.createTexture(189, 43, Color.valueOf("1abc9c"), 1)));
		dropDownbtnStyle.font = bitmapFontBold16;
		dropDownbtnStyle.fontColor = Color.valueOf("37474f");
		
		// All three options end up at 548,118; with a height of 43 they span y 118 to 161, the
		// same top edge as Select (99 plus 62), so the closed list sits stacked over Select's
		// upper part.
		waterAirButton = new TextButton("Contains air and \nwater", dropDownbtnStyle);
		
		waterButton = ViewHelper.setPositionAndCreateButton(waterAirButton, 548f, 118, "Contains water with \nno air dissolved", dropDownbtnStyle);
		airButton = ViewHelper.setPositionAndCreateButton(waterButton, 548f, 118, "Contains dry air", dropDownbtnStyle);
		airButton.setPosition(548, 118);
		// Options are hidden until Select is released, and hidden again on any metal or option
		// pick.
		waterAirButton.setVisible(false);
		waterButton.setVisible(false);
		airButton.setVisible(false);
		// Declared final because the Select listener captures it to clear the previous choice each
		// time the list opens.
		final ButtonGroup dropDownBtns = new ButtonGroup();
		dropDownBtns.add(waterAirButton);
		dropDownBtns.add(waterButton);
		dropDownBtns.add(airButton);
		dropDownBtns.uncheckAll();
		// Ids 1 to 3 here are the dropDownBtnId values that render's inner branches test.
		addListnerOnDropDwnBtn(waterAirButton , 1);
		addListnerOnDropDwnBtn(waterButton , 2);
		addListnerOnDropDwnBtn(airButton , 3);
		
		startMusic =	Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l03_3_3"));
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l03_3_3");
		
		// Enables the metal buttons and makes the stage the input processor; until this runs,
		// touches are not routed to any actor created here.
		startMusic.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				silverButton.setDisabled(false);
				silverButton.setTouchable(Touchable.enabled);
				copperButton.setDisabled(false);
				copperButton.setTouchable(Touchable.enabled);
				ironButton.setDisabled(false);
				ironButton.setTouchable(Touchable.enabled);
				Gdx.input.setInputProcessor(stage);
			}
		}); 
		
		// touchDown must return true so the stage keeps delivering this pointer's events and
		// touchUp fires; returning false would make the button ignore releases.
		button.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	// Opening shows all three stacked options, then the tween passes targets 548,75
            	// and 548,32 for water and air, leaving air-and-water at 118: rows 43 apart (118,
            	// 75, 32) to match the 43-pixel option height.
            	waterAirButton.setVisible(true);
            	waterButton.setVisible(true);
            	airButton.setVisible(true);
            	// Clears the checked colour left on the last chosen option so the reopened list
            	// starts with none highlighted.
            	dropDownBtns.uncheckAll();
            	startRadioBtnTween();             	
            }
        });
		
		// Add order is draw order and the reverse of hit order, so waterAirButton, added last, is
		// drawn on top and gets touches first while the options are stacked; dispose also relies
		// on silverButton being the first actor.
		stage.addActor(silverButton);
		stage.addActor(copperButton);
		stage.addActor(ironButton);
		stage.addActor(button);
		stage.addActor(airButton);
		stage.addActor(waterButton);
		stage.addActor(waterAirButton);
		
		// On screen teardown the music is stopped and the shared media player released.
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
	 * On release, the option's label text is copied into Select, the two moved options return to
	 * 548,118 so the next opening tweens from the stacked spot again, the list is hidden, and the
	 * option id is stored.
	 */
	private void addListnerOnDropDwnBtn(final TextButton textButton, final int id) {
		 textButton.addListener(new InputListener() {
	            @Override
	            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	                return true;
	            }
	            @Override
	            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
	            	// Corrosion.this is required because the int parameter named button shadows
	            	// the field inside this method.
	            	Corrosion.this.button.getLabel().setText(textButton.getLabel().getText());
	            	waterButton.setPosition(548, 118);
	            	airButton.setPosition(548, 118);
	            	waterAirButton.setVisible(false);
	            	waterButton.setVisible(false);
	            	airButton.setVisible(false);
	            	dropDownBtnId = id;
	            }
	        });
	}
	/**
	 * On release, Select is enabled and reset to its prompt, the list is closed and restacked, and
	 * the metal id is stored; dropDownBtnId goes back to 0 so render shows the bare metal until a
	 * new condition is picked.
	 */
	private void addListnerOnRadioBtn(TextButton textButton , final int id) {
		textButton.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            	Corrosion.this.button.setDisabled(false);
            	Corrosion.this.button.setTouchable(Touchable.enabled);
            	Corrosion.this.button.getLabel().setText("Select");
            	waterButton.setPosition(548, 118);
            	airButton.setPosition(548, 118);
            	waterAirButton.setVisible(false);
            	waterButton.setVisible(false);
            	airButton.setVisible(false);
            	radioBtnId = id;
            	dropDownBtnId = 0;
            }
        });
	}
    /**
     * Shape drawing runs in its own begin/end before batch.begin in render, because ShapeRenderer
     * and SpriteBatch must not be active at the same time.
     */
    private void drawBg() {
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); 
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        
        shapeRenderer.setColor(Color.valueOf("f8d9c1"));
        shapeRenderer.rect(0, 0, 960, 540);
        // Title bar across the top 50 pixels (490 to 540), with a 1-pixel rule under it at 489.
        shapeRenderer.setColor(Color.valueOf("5c6bc0"));
        shapeRenderer.rect(0, 490, 960, 50);
        shapeRenderer.setColor(Color.valueOf("63574d"));
        shapeRenderer.rect(0, 489, 960, 1);
        shapeRenderer.setColor(Color.valueOf("c54248"));
        // Left panel from x 40 to 538 holding the white drawing area inset at 70,126.
        shapeRenderer.rect(40, 90, 498, 329);
        shapeRenderer.setColor(Color.valueOf("88786B"));
        shapeRenderer.rect(40, 89, 880, 1);
        shapeRenderer.setColor(Color.WHITE);
        shapeRenderer.rect(70, 126, 438, 277);
        
        // Middle column from 538 to 746 with 1-pixel edges; it holds the tube and the Select
        // control.
        shapeRenderer.setColor(Color.valueOf("00645C"));
        shapeRenderer.rect(538, 90, 1, 329);
        shapeRenderer.setColor(Color.valueOf("00645C"));
        shapeRenderer.rect(539, 90, 206, 329);
        shapeRenderer.setColor(Color.valueOf("00645C"));
        shapeRenderer.rect(745, 90, 1, 329);
        // Metal-button strip from 746 to 836; white rules at y 308 and 199 split 90..419 into
        // three rows matching the buttons at 309, 200 and 90.
        shapeRenderer.setColor(Color.valueOf("065d54"));
        shapeRenderer.rect(746, 90, 90, 329);
        shapeRenderer.setColor(Color.WHITE);
        shapeRenderer.rect(746, 308, 175, 1);
        shapeRenderer.setColor(Color.WHITE);
        shapeRenderer.rect(746, 199, 175, 1);
        shapeRenderer.setColor(Color.valueOf("02332F"));
        shapeRenderer.rect(746, 309, 1, 109);
        shapeRenderer.setColor(Color.valueOf("02332F"));
        shapeRenderer.rect(746, 200, 1, 108);
        shapeRenderer.setColor(Color.valueOf("02332F"));
        shapeRenderer.rect(746, 90, 1, 108);
        shapeRenderer.setColor(Color.valueOf("045046"));
        shapeRenderer.rect(747, 309, 1, 109);
        shapeRenderer.setColor(Color.valueOf("045046"));
        shapeRenderer.rect(747, 200, 1, 108);
        shapeRenderer.setColor(Color.valueOf("045046"));
        shapeRenderer.rect(747, 90, 1, 108);
        shapeRenderer.setColor(Color.valueOf("00645C"));
        shapeRenderer.rect(920, 90, 1, 329);
        shapeRenderer.end();
    }
	
    private void loadFont() {
		// One parameter object is reused, so each size must be set before its generateFont call.
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator fontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		parameter.size = 18;
		bitmapFontRegular18Black = fontGenerator.generateFont(parameter);
		bitmapFontRegular18Black.setColor(Color.valueOf("3e434d"));
		bitmapFontRegular18Black.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		parameter.size = 20;
		bitmapFontRegular20 = fontGenerator.generateFont(parameter);
		bitmapFontRegular20.setColor(Color.WHITE);
		bitmapFontRegular20.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		FreeTypeFontGenerator fontGeneratorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		
		parameter.size = 16;
		bitmapFontBold16= fontGeneratorBold.generateFont(parameter);
		bitmapFontBold16.setColor(Color.valueOf("3e434d"));
		// Both generators are handed to the helper only after all three fonts are generated from
		// them.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, fontGeneratorBold, fontGenerator);
    }
    private Texture loadTexture(String imageName) {
    	// Linear filtering keeps sprites smooth when the viewport scales the 960x540 world.
    	Texture texture = new Texture(ResourceUtil.getPngFileHandle(imageName));
    	texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    	loadedTextures.add(texture);
    	return texture;
    }
	private void startRadioBtnTween() {
		// A parallel timeline starts both option tweens together instead of one after the other.
		Timeline tl = Timeline.createParallel();
		ViewHelper.addTweenPairOnly(waterButton, 1, .1f, 548, 75, tl);
		ViewHelper.addTweenPairOnly(airButton, 1, .2f, 548, 32, tl);
		tl.start(tweenManager);
	}
	@Override
	public void render () {
		// Tweens advance before drawing so this frame already shows the options' new positions.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	    batch.setProjectionMatrix(orthoCamera.combined);
	    
		drawBg();
		batch.begin();
		bitmapFontRegular20.draw(batch, "Corrosion of Metals", 0, 521, 960, Align.center, false);
		bitmapFontRegular20.draw(batch, "Reaction", 252, 115);
		
		silverBtnSprite.draw(batch);
		copperBtnSprite.draw(batch);
		ironBtnSprite.draw(batch);
		testTubeSprite.draw(batch);
		
		// The outer branch picks the metal and the inner one the condition; for example copper (2)
		// with dry air (3) draws copper1Sprite and the dry-air sentence with no liquid sprite,
		// while condition 0 draws only the metal's base sprite.
		if(radioBtnId == 1) {
			if(dropDownBtnId == 1) {
				silver1Sprite.draw(batch);
				airWaterSprite.draw(batch);
				// Result text is centred across the full 960-pixel width at y 50, below the
				// panels' bottom edge at 89.
				bitmapFontRegular18Black.draw(batch, "Ring becomes black due to the reaction of silver with sulphur present in the air, forming silver sulphide.", 0, 50, 960, Align.center, false);
			}
			else if(dropDownBtnId == 2) {
				silver3Sprite.draw(batch);
				waterSprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, " No black patches are formed.", 0, 50, 960, Align.center, false);
			}
			else if(dropDownBtnId == 3) {
				silver2Sprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "Slight black patches are formed due to a small amount of sulphur present in the air.", 0, 50, 960, Align.center, false);
			}
			else {
				silver3Sprite.draw(batch);
			}
		}
		else if(radioBtnId == 2) {
			if(dropDownBtnId == 1) {
				copper2Sprite.draw(batch);
				airWaterSprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "Copper reacts with moist carbon dioxide in the air, slowly loses its shiny brown surface and gains a green coat.", 0, 50, 960, Align.center, false);
			}
			else if(dropDownBtnId == 2) {
				copper1Sprite.draw(batch);
				waterSprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "No green patches are formed.", 0, 50, 960, Align.center, false);
			}
			else if(dropDownBtnId == 3) {
				copper1Sprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "No green patches are formed, as there is no moist air present.", 0, 50, 960, Align.center, false);
			}
			else {
				copper1Sprite.draw(batch);
			}
		}
		else if(radioBtnId == 3) {
			if(dropDownBtnId == 1) {
				iron2Sprite.draw(batch);
				airWaterSprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "Iron reacts with air to form iron oxide. This process is called rusting.", 0, 50, 960, Align.center, false);
			}
			else if(dropDownBtnId == 2) {
				iron1Sprite.draw(batch);
				waterSprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "Little or no rust is formed, as air-free water does not have much effect on the iron nail.", 0, 50, 960, Align.center, false);
			}
			else if(dropDownBtnId == 3) {
				iron1Sprite.draw(batch);
				bitmapFontRegular18Black.draw(batch, "No rust is formed, as the tube contains calcium chloride which absorbs moisture to dry the air.", 0, 50, 960, Align.center, false);
			}
			else {
				iron1Sprite.draw(batch);
			}
		}
		
		batch.end();
		// The stage draws after batch.end, so the buttons appear above the sprites and text.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// The flag is cleared before posting so that only one capture is scheduled per request;
		// postRunnable runs it on the render thread at a later frame, after this frame's drawing.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable(){
				@Override
				public void run(){
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void dispose() {
		// The first actor is silverButton, whose style is shared by the three metal buttons.
		disposeStyle(((TextButton) stage.getActors().first()).getStyle());
		disposeStyle(button.getStyle());
		// waterAirButton's style is shared by all three options, so this one call covers them.
		disposeStyle(waterAirButton.getStyle());
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18Black.dispose();
		bitmapFontRegular20.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		// Frees each sprite texture recorded by loadTexture; clearing the list drops the
		// references to the disposed textures.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
	private void disposeStyle(TextButtonStyle style) {
		// Unset slots are null and fail instanceof, so they are skipped: the metal style and the
		// Select style have no over drawable, and the option style has no disabled one.
		for (Drawable drawable : new Drawable[] {style.up, style.down, style.checked, style.disabled, style.over}) {
			if (drawable instanceof SpriteDrawable) {
				((SpriteDrawable) drawable).getSprite().getTexture().dispose();
			}
		}
	}
}
