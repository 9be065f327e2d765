/*
 * Runs a libGDX Yes/No quiz on eight elements. create builds fonts, textures, a 48-cell grid
 * inside a scroll pane and a submit button, then starts the audio and a scroll tween. render draws
 * the fixed bands and heading texts, then the stage. Each SelectionGroup records its answer as a
 * marker position. The static submitButton, enabled by any cell tap, compares those answers with
 * correctAnsArray, recolours every cell and locks the grid. Textures made here are gathered in
 * loadedTextures so that dispose can free them.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l03.t01.sc01;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.ScrollPaneAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

public class PhysicalProperties extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public BitmapFont bitmapFontRegular18, bitmapFontRegular20, bitmapFontBold16;
	public SpriteBatch batch;
	/**
	 * Static so each SelectionGroup can enable it without a reference to this object. create
	 * replaces it, so only the latest instance is reachable this way.
	 */
	public static TextButton submitButton;
	public ShapeRenderer shapeRenderer;
	public Color bgColor;

	public Texture selectionNormalTxt;
	public Sprite barSprite;
	public SpriteDrawable btnTipSpriteAlfa0Dr;

	public ScrollPane scrollPane;

	/**
	 * The 48 cells, row by row: index i+j*6 is column i of row j.
	 */
	public Array<SelectionGroup> array=new Array<SelectionGroup>();
	/**
	 * The expected answer per cell, with the same indexing as array; true means Yes is correct.
	 */
	public Array<Boolean> correctAnsArray=new Array<Boolean>();

	public Stage stage;
	public TweenManager tweenManager;
	public Music startMusic;
	
	/**
	 * Holds every texture passed through track; dispose frees them all and empties the list.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	public void create() {
		// A 960 by 540 view centred at (480, 270) puts the world origin at the bottom-left corner,
		// which all drawing coordinates here assume.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2, 540 / 2, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("f8d9c1");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		
		loadFont();

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);
		
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		// Accessors are registered with the tween engine before startBtnTween builds its tweens on scrollPane.
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);
		ScrollPaneAccessor scrollPaneAccessor = new ScrollPaneAccessor();
		Tween.registerAccessor(ScrollPane.class, scrollPaneAccessor);
		
		barSprite = new Sprite(loadTexture("t1a_1"));
		Sprite barSpriteOn = new Sprite(loadTexture("t1a"));
		Sprite btnTipSprite = new Sprite(loadTexture("t1a"));
		btnTipSprite.setAlpha(0);
		btnTipSpriteAlfa0Dr = new SpriteDrawable(btnTipSprite);
		
		// All 48 cells share this as their starting background. Submit swaps each cell's drawable
		// and leaves this texture untouched.
		selectionNormalTxt = track(TextureUtil.createTexture(128, 85, Color.valueOf("7c4dff"), 1));
		SpriteDrawable selectionWrongTxt = new SpriteDrawable(new Sprite(track(TextureUtil.createTexture(128, 85, Color.valueOf("e53935"), 1))));
		SpriteDrawable selectionWrightTxt = new SpriteDrawable(new Sprite(track(TextureUtil.createTexture(128, 85, Color.valueOf("09a732"), 1))));
		
		TextButtonStyle buttonStyle = new TextButtonStyle();
		buttonStyle.down = new SpriteDrawable(new Sprite(track(TextureUtil.createTexture(150, 54, Color.valueOf("3BB9FF"), 1))));
		buttonStyle.up = new SpriteDrawable(new Sprite(track(TextureUtil.createTexture(150, 54, Color.valueOf("00796A"), 1))));
		buttonStyle.disabled = new SpriteDrawable(new Sprite(track(TextureUtil.createTexture(150, 54, Color.valueOf("66AFA6"), 1))));
		buttonStyle.font = bitmapFontRegular20;
		// Starts disabled and untouchable; a tap on any cell's Yes or No area enables it.
		submitButton = new TextButton("SUBMIT", buttonStyle);
		submitButton.setPosition(809,1);
		submitButton.setDisabled(true);
		submitButton.setTouchable(Touchable.disabled);
		
		LabelStyle selectionStyle = new LabelStyle(bitmapFontBold16, Color.WHITE);
		for (int i = 0; i < 48; i++)
			array.add(new SelectionGroup(ViewHelper.concatStringInt("", i),selectionNormalTxt,barSprite,barSpriteOn,btnTipSpriteAlfa0Dr,selectionStyle));
		
		// Answers follow the grid rows of six. Rows 0, 2, 3 and 5 (Iron, Zinc, Copper, Aluminium)
		// are all Yes, and rows 1, 4, 6 and 7 (Sulphur, Phosphorus, Carbon, Bromine) are all No.
		// For example, index 14 is in row 2, so it is true.
		for (int i = 0; i <6; i++)
			correctAnsArray.add(true);
		for (int i = 6; i <12; i++)
			correctAnsArray.add(false);
		for (int i = 12; i <24; i++)
			correctAnsArray.add(true);
		for (int i = 24; i <30; i++)
			correctAnsArray.add(false);
		for (int i = 30; i <36; i++)
			correctAnsArray.add(true);
		for (int i = 36; i <48; i++)
			correctAnsArray.add(false);
		
		GroupContainer groupContainer = new GroupContainer(new LabelStyle(bitmapFontRegular18, Color.valueOf("3e4865")));
		groupContainer.setName("BOX");
		
		for (int j = 0; j < 8; j++) {
			for (int i = 0; i < 6; i++)
			{
				// Column i sits right of the 128-pixel heading column in 129-pixel steps, and row
				// j steps down from 688 by 86 pixels. So i=0, j=0 lands at (129, 602) and i=5, j=7
				// at (774, 0).
				array.get(i+j*6).setPosition(129+129*i, 688-86*(j+1) );
				groupContainer.addActor(array.get(i+j*6));
			}
		}
		
		scrollPane = new ScrollPane(groupContainer);
		scrollPane.getStyle().background = new SpriteDrawable(new Sprite(track(TextureUtil.createTexture(902, 391, Color.valueOf("ffffff"), 1))));
		scrollPane.setSize(902, 391);
		// The pane's top edge, 57+391=448, meets the one-pixel line that drawBg draws at y 448.
		scrollPane.setPosition( 29,57);
		
		scrollPane.setOverscroll(true, true);
		scrollPane.invalidate();
		scrollPane.invalidateHierarchy();
		scrollPane.layout();
		
		submitButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,int pointer, int button) {
				for (int i = 0; i < 48; i++) {
					// A cell is right when Yes meets a true entry or No meets a false one. For
					// example, cell 6 (Sulphur, first column) left on Yes gets selectionWrongTxt.
					if(((Image)array.get(i).findActor("CLICK")).getX()==14)//YES==14
					{
						if(correctAnsArray.get(i))
							((Image)array.get(i).findActor("BG")).setDrawable(selectionWrightTxt);
						else
							((Image)array.get(i).findActor("BG")).setDrawable(selectionWrongTxt);
					}
					else
					{
						if(!correctAnsArray.get(i))
							((Image)array.get(i).findActor("BG")).setDrawable(selectionWrightTxt);
						else
							((Image)array.get(i).findActor("BG")).setDrawable(selectionWrongTxt);
					}
					// Each cell is locked once graded, so its answer can no longer change; the
					// submit button is turned off again on every pass.
					array.get(i).setTouchable(Touchable.disabled);
					submitButton.setDisabled(true);
					submitButton.setTouchable(Touchable.disabled);
				}
			}
		});

		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l03_1a"));
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l03_1a");
		// This class hands input to the stage only when this audio finishes, so nothing can be
		// tapped while it plays.
		startMusic.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
	
		stage.addActor(scrollPane);
		stage.addActor(submitButton);
		
		startBtnTween();
		
		// On screen teardown, the audio is stopped and ResourceUtil.releaseMediaPlayer is called;
		// GL resources are left to dispose.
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
	 * Draws the fixed bands with blending on: a title band at y 500, and a heading strip at y 449
	 * with seven 128-wide cells that step by 129 from x 29 to match the grid columns. It also
	 * draws a footer band below y 56, which holds the submit button.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("5c6bc0"));
		shapeRenderer.rect(0, 540 - 40, 960, 40);
		shapeRenderer.setColor(Color.valueOf("63574d"));
		shapeRenderer.rect(0, 540 - 41, 960, 1);
		
		shapeRenderer.setColor(Color.valueOf("ffffff"));
		shapeRenderer.rect(29, 449, 960-29*2-6, 50);
		shapeRenderer.setColor(Color.valueOf("666666"));
		shapeRenderer.rect(29, 448, 960-29*2, 1);
		
		shapeRenderer.setColor(Color.valueOf("ff4081"));
		shapeRenderer.rect(29, 449, 128, 50);
		shapeRenderer.rect(158, 449, 128, 50);
		shapeRenderer.rect(287, 449, 128, 50);
		shapeRenderer.rect(416, 449, 128, 50);
		shapeRenderer.rect(545, 449, 128, 50);
		shapeRenderer.rect(674, 449, 128, 50);
		shapeRenderer.rect(803, 449, 128, 50);
		
		shapeRenderer.setColor(Color.valueOf("4e342e"));
		shapeRenderer.rect(0, 0, 960, 56);
		shapeRenderer.setColor(Color.valueOf("63574d"));
		shapeRenderer.rect(0, 56, 960, 1);
		shapeRenderer.end();
	}

	/**
	 * One parameter object is reused, so each size must be set right before its generateFont call.
	 */
	private void loadFont() {
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 20;
		bitmapFontRegular20 = generator.generateFont(parameter);
		bitmapFontRegular20.setColor(Color.WHITE);
		bitmapFontRegular20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 16;
		bitmapFontBold16 = boldGenerator.generateFont(parameter);
		bitmapFontBold16.setColor(Color.WHITE);
		
		// The bold font's filter is set through ViewHelper, which also receives both generators
		// once all three fonts exist.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, boldGenerator, generator);
	}

	/**
	 * Loads a PNG by name through ResourceUtil, applies linear filtering and registers the texture
	 * for disposal.
	 */
	private Texture loadTexture(String str) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(str));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return track(texture);
	}

	private Texture track(Texture texture) {
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * After a one-second delay, the two ViewHelper tween pairs on scrollPane run one after the
	 * other. The timeline plays through tweenManager, which render advances each frame, and relies
	 * on the accessors registered in create.
	 */
	private void startBtnTween() {
		BaseTween sequence = Timeline.createSequence();
		sequence.delay(1);
		Timeline timeline = (Timeline) sequence;
		ViewHelper.addTweenPairDelayOnly(scrollPane,
						1, 1.5f,
						29, 296, timeline, 0.5f);
		ViewHelper.addTweenPairOnly(scrollPane,
						1, 1.5f,
						29, 0, timeline);
		timeline.start(tweenManager);
	}

	/**
	 * Each frame advances the tweens, clears to bgColor, draws the shape bands, then the title and
	 * heading texts, and finally draws the stage on top and acts on it.
	 */
	public void render() {
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Heading texts use the same x positions and widths as the strip cells in drawBg, and are
		// centred by the align value 1.
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		
		batch.begin();
    	bitmapFontRegular18.draw(batch, "Physical Properties of Metals and Non-Metals",0 ,526,960,1,false);
		
		bitmapFontRegular18.draw(batch, "Elements",29 ,481,128,1,false);
		bitmapFontRegular18.draw(batch, "Hardness",158 ,481,128,1,false);
		bitmapFontRegular18.draw(batch, "Malleability",287 ,481,128,1,false);
		bitmapFontRegular18.draw(batch, "Ductility",416 ,481,128,1,false);
		bitmapFontRegular18.draw(batch, "Conductivity",545 ,481,128,1,false);
		bitmapFontRegular18.draw(batch, "Sonority",674 ,481,128,1,false);
		bitmapFontRegular18.draw(batch, "Lustre",803 ,481,128,1,false);
		batch.end();
		
		stage.draw();

		// Because act runs after draw, changes made during act first show on the next frame.
		stage.act(Gdx.graphics.getDeltaTime());
		
		// capture the rendered frame once when requested
        if(ResourceUtil.speechEnabled) {
        	// The flag is cleared before posting, so one request queues exactly one screenshot,
        	// taken on the rendering thread.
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
	 * Button textures are generated inside SelectionGroup and are never tracked, so they are freed
	 * by walking each cell's Button children before the tracked textures.
	 */
	@Override
	public void dispose() {
		// Each cell's two hit buttons have a generated texture of their own.
		for (SelectionGroup group : array)
			for (Actor actor : group.getChildren())
				if (actor instanceof Button) ((SpriteDrawable) ((Button) actor).getStyle().up).getSprite().getTexture().dispose();
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular20.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
