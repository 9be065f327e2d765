/*
 * Runs an interactive screen where the user pours one of two liquids into a beaker and then tests
 * it with one of five indicators, which shows a colour result. create builds the sprites, buttons,
 * colour tables and audio, and the stage gets input only after the intro music finishes. Each
 * button's touchUp swaps the active sprites and starts a pour animation through startTween. When
 * that animation completes, its callback sets currentIndex, isClicked and aboutColStr and enables
 * the indicator buttons again. render reads that shared state every frame: drawBg fills the beaker
 * from the colour tables, and the result text is drawn beside it.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t02.sc02;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IndicatorsAcidsBases extends ApplicationAdapter {

	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public Stage stage;

	// Drives every pour animation. It is advanced once per frame at the top of render, and killAll
	// is called when a liquid button resets the scene.
	public TweenManager tweenManager;

	// The left tube sprites show the chosen liquid. The material sprite starts hidden (alpha 0)
	// and the flow sprite starts with zero height until a liquid button pours it.
	public Sprite leftTubeMatSprite;
	public Sprite leftTubeMatFlowSprite;
	public Sprite leftTstTubeSprite;
	
	// rightTubeMatSprite and rightTubeMatFlowSprite are reassigned to entries of the two arrays
	// below whenever an indicator is picked, so after the first pick they point at the active
	// indicator's sprites.
	public Sprite rightTubeMatSprite;
	public Sprite rightTubeMatFlowSprite;
	public Sprite rightTstTubeSprite;
	
	public Color bgColor;
	
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontRegular18While;
	public BitmapFont bitmapFontRoBold18;
	public BitmapFont bitmapFontRoBold116;
	
	public Sprite beakerSprite;
	
	// These arrays follow the order of the five indicator buttons: button index n (1 to 5) uses
	// element n - 1 of each array.
	public Array<Sprite> rightTubeMatSpriteArray;
	public Array<Sprite> rightTubeMatFlowSpriteArray;
	
	public TextButton turmaricBtn;
	public TextButton blueLitmusBtn;
	public TextButton redLitmusBtn;
	public TextButton chinaRoseBtn;
	public TextButton redCabbageBtn;
	
	public ButtonGroup indicatorBtnGroup;
	
	// Selects the beaker colours in drawBg, from 0 (liquid only) to 5 (fifth indicator). It is
	// reset to 0 on every touchDown and set by the tween callback.
	public int currentIndex = 0;
	// Becomes true once any pour has finished; until then drawBg draws no liquid in the beaker.
	public boolean isClicked = false;
	// Chooses which beaker colour table and which result rule are used.
	public boolean isCitricAcid = true;
	
	// Each table holds twelve colours. Entries 0 to 5 colour the beaker's top ellipse and entries
	// 6 to 11 colour its body, both indexed by currentIndex.
	public Array<Color> bekarColorWithCitricArray;
	public Array<Color> bekarColorWithSodaArray;
	
	// Result text drawn beside the beaker; it is emptied whenever a liquid is chosen.
	public String aboutColStr = "";
	
	public Music introMusic;
	
	// Every texture created on this screen, whether loaded from a file or generated, is added here
	// so dispose can release them together.
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
				
		// A 960 by 540 world whose camera centre at (480, 270) puts the origin at the bottom-left
		// corner, matching the pixel coordinates used below.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();		
		
		bgColor = Color.valueOf("012229");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		
		// The fonts must exist before the buttons below, which take bitmapFontRoBold18 in their
		// styles.
		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// tween accessors
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		leftTubeMatSprite = new Sprite(loadTexture("l5_t2_02_10"));
		leftTubeMatSprite.setPosition(118, 356);
		leftTubeMatSprite.setAlpha(0);
		
		leftTstTubeSprite = new Sprite(loadTexture("l5_t2_02_3"));
		leftTstTubeSprite.setPosition(115, 360);
		
		leftTubeMatFlowSprite = new Sprite(TextureUtil.createTexture(5, 298, Color.valueOf("7B8D91"), 1));
		loadedTextures.add(leftTubeMatFlowSprite.getTexture());
		leftTubeMatFlowSprite.setPosition(279,118);
		// The origin at the top centre and the Y scale of 0 make the stream invisible at first. As
		// it is scaled up, it grows downward from its top edge at y = 118 + 298 = 416.
		leftTubeMatFlowSprite.setOrigin( leftTubeMatFlowSprite.getWidth()/2f,  leftTubeMatFlowSprite.getHeight());
		leftTubeMatFlowSprite.setScale(1,0);
		
		rightTstTubeSprite = new Sprite(loadTexture("l5_t2_02_2"));
		rightTstTubeSprite.setPosition(415, 360);
		
		rightTubeMatSprite = new Sprite();
		rightTubeMatSprite.setPosition(385, 356);
		
		rightTubeMatFlowSprite = new Sprite(TextureUtil.createTexture(4, 240, Color.valueOf("f8ae00"), 1));
		loadedTextures.add(rightTubeMatFlowSprite.getTexture());
		rightTubeMatFlowSprite.setPosition(400,118);
		rightTubeMatFlowSprite.setOrigin( rightTubeMatFlowSprite.getWidth()/2f,  rightTubeMatFlowSprite.getHeight());
		rightTubeMatFlowSprite.setScale(1,0);
		
			rightTubeMatFlowSpriteArray = new Array<Sprite>();
				rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("f8ae00")));
				rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("7a6ecf")));
				rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("ef6a81")));
				rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("f38fca")));
				rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("340e5b")));
			
			rightTubeMatSpriteArray = new Array<Sprite>();
				rightTubeMatSpriteArray.add(getRightMaterialSprite("l5_t2_02_11"));
				rightTubeMatSpriteArray.add(getRightMaterialSprite("l5_t2_02_12"));
				rightTubeMatSpriteArray.add(getRightMaterialSprite("l5_t2_02_13"));
				rightTubeMatSpriteArray.add(getRightMaterialSprite("l5_t2_02_14"));
				rightTubeMatSpriteArray.add(getRightMaterialSprite("l5_t2_02_15"));
			
		// button drawable declare
		SpriteDrawable acidDrawable =  new SpriteDrawable(new Sprite(loadTexture("l5_t2_02_16")));
		
		// Replaces the empty sprite made above with the first indicator's material, hidden until
		// an indicator is picked; the placeholder's position is not carried over.
		rightTubeMatSprite = rightTubeMatSpriteArray.get(0);
		rightTubeMatSprite.setAlpha(0);

		// The indicator buttons sit in the right column at x = 831, stacked 90 pixels apart from y
		// = 360 down to 0. The number passed to addListner picks the case in touchUp.
		turmaricBtn = new TextButton("Turmeric", getTxtButtonStyle(getDrawable(130, 89, Color.valueOf("ffa608")), 
				new SpriteDrawable(new Sprite(loadTexture("l5_t2_02_17"))), bitmapFontRoBold18));
			turmaricBtn.setPosition(831, 360);
			addListner(turmaricBtn, 1);
	    
		blueLitmusBtn = new TextButton("Blue litmus", getTxtButtonStyle(getDrawable(130, 89, Color.valueOf("7a6ecf")), 
				new SpriteDrawable(new Sprite(loadTexture("l5_t2_02_18"))), bitmapFontRoBold18));
			blueLitmusBtn.setPosition(831, 270);
			addListner(blueLitmusBtn, 2);
		
		redLitmusBtn = new TextButton("Red litmus", getTxtButtonStyle(getDrawable(130, 89, Color.valueOf("ef6a81")), 
				new SpriteDrawable(new Sprite(loadTexture("l5_t2_02_19"))), bitmapFontRoBold18));
			redLitmusBtn.setPosition(831, 180);
			addListner(redLitmusBtn, 3);
			
		chinaRoseBtn = new TextButton("China rose", getTxtButtonStyle(getDrawable(130, 89, Color.valueOf("f364b8")), 
				new SpriteDrawable(new Sprite(loadTexture("l5_t2_02_20"))), bitmapFontRoBold18));
			chinaRoseBtn.setPosition(831, 90);
			addListner(chinaRoseBtn, 4);
			
		redCabbageBtn = new TextButton("Red cabbage", getTxtButtonStyle(getDrawable(130, 89, Color.valueOf("340e5b")), 
				new SpriteDrawable(new Sprite(loadTexture("l5_t2_02_21"))), bitmapFontRoBold18));
			redCabbageBtn.setPosition(831, 0);
			addListner(redCabbageBtn, 5);
	
		// The indicators stay disabled until a liquid has been poured; the callback in startTween
		// enables them.
		disableAllIndicatorBtn();
		
		// Entries are written in pairs but drawBg reads the table as two halves. For example, with
		// citric acid and currentIndex 2, the top ellipse uses entry 2 and the body uses entry 8.
		bekarColorWithCitricArray = new Array<Color>(); 
		
			bekarColorWithCitricArray.add(Color.valueOf("829193"));
			bekarColorWithCitricArray.add(Color.valueOf("e59506"));

			bekarColorWithCitricArray.add(Color.valueOf("d82e2e"));
			bekarColorWithCitricArray.add(Color.valueOf("e94965"));

			bekarColorWithCitricArray.add(Color.valueOf("fc4700"));
			bekarColorWithCitricArray.add(Color.valueOf("b0240d"));

			bekarColorWithCitricArray.add(Color.valueOf("62767a"));
			bekarColorWithCitricArray.add(Color.valueOf("ff9608"));

			bekarColorWithCitricArray.add(Color.valueOf("ff2525"));
			bekarColorWithCitricArray.add(Color.valueOf("ef6a81"));

			bekarColorWithCitricArray.add(Color.valueOf("fc6600"));
			bekarColorWithCitricArray.add(Color.valueOf("dd3a1f"));
			
		bekarColorWithSodaArray = new Array<Color>(); 
			
			bekarColorWithSodaArray.add(Color.valueOf("829193"));
			bekarColorWithSodaArray.add(Color.valueOf("a22103"));
			
			bekarColorWithSodaArray.add(Color.valueOf("503fca"));
			bekarColorWithSodaArray.add(Color.valueOf("0f5fbf"));
			
			bekarColorWithSodaArray.add(Color.valueOf("91c22c"));
			bekarColorWithSodaArray.add(Color.valueOf("0f5fbf"));
			
			bekarColorWithSodaArray.add(Color.valueOf("62767a"));
			bekarColorWithSodaArray.add(Color.valueOf("f93204"));
			
			bekarColorWithSodaArray.add(Color.valueOf("7a6ecf"));
			bekarColorWithSodaArray.add(Color.valueOf("206dc9"));
			
			bekarColorWithSodaArray.add(Color.valueOf("b1d36a"));
			bekarColorWithSodaArray.add(Color.valueOf("206dc9"));
			
		// The liquid buttons are 130 by 224 and fill the left half of the right panel, one above
		// and one below the divider drawn at y = 224. Index 6 means citric acid and index 7 means
		// baking soda.
		TextButton citricAcidBtn = new TextButton("Citric acid", getTxtButtonStyle(getDrawable(130, 224, Color.valueOf("ffffff")), 
				acidDrawable, bitmapFontRoBold18));
			citricAcidBtn.setPosition(700, 225);
			// Each button gets its own style object from getTxtButtonStyle, so changing the font
			// colours here affects only this button.
			citricAcidBtn.getStyle().fontColor = Color.valueOf("333333");
			citricAcidBtn.getStyle().downFontColor = Color.WHITE;
			addListner(citricAcidBtn, 6);
		
		TextButton bakingSodaBtn= new TextButton("Baking Soda \nsolution", getTxtButtonStyle(getDrawable(130, 224, Color.valueOf("ffffff")), 
				acidDrawable, bitmapFontRoBold18));
			bakingSodaBtn.setPosition(700, 0);
			bakingSodaBtn.getStyle().fontColor = Color.valueOf("333333");
			bakingSodaBtn.getStyle().downFontColor = Color.WHITE;
			addListner(bakingSodaBtn, 7);
			
			beakerSprite = new Sprite(loadTexture("l5_t2_02_1"));
			beakerSprite.setPosition(237, 16);
			
			// ButtonGroup lets one button be checked at a time by default; uncheckAll leaves none
			// checked at the start.
			indicatorBtnGroup = new ButtonGroup();
			indicatorBtnGroup.add(turmaricBtn);
			indicatorBtnGroup.add(blueLitmusBtn);
			indicatorBtnGroup.add(redLitmusBtn);
			indicatorBtnGroup.add(chinaRoseBtn);
			indicatorBtnGroup.add(redCabbageBtn);
			indicatorBtnGroup.uncheckAll();
		
			ButtonGroup  acidBtnGroup = new ButtonGroup();
			acidBtnGroup.add( citricAcidBtn );
			acidBtnGroup.add( bakingSodaBtn );
			acidBtnGroup.uncheckAll();

			stage.addActor( turmaricBtn );
			stage.addActor( blueLitmusBtn );
			stage.addActor( redLitmusBtn );
			stage.addActor( chinaRoseBtn );
			stage.addActor( redCabbageBtn );
			stage.addActor( citricAcidBtn );
			stage.addActor( bakingSodaBtn );
						
		String audioName = "cbse_g07_s02_l05_2_02";
		
		// The stage receives input only in the completion listener below, so no button responds
		// until this intro audio finishes playing.
		introMusic =  Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(audioName));
		
		ResourceUtil.playMusic(introMusic, audioName);
		
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		// Stops the intro audio when ResourceUtil reports that the screen is being destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

			@Override
			public void onScreenDestroy() {

				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	// Attaches the single listener used by all seven buttons. Indices 1 to 5 are indicators and 6
	// or 7 are liquids.
	private void addListner(final TextButton textButton, final int index) {

		textButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Because of this reset, drawBg falls back to the liquid-only colours (entries 0
				// and 6) while a new pour runs, if isClicked is still true. The previous indicator
				// stream also disappears.
				currentIndex = 0;
				rightTubeMatFlowSprite.setScale(1, 0);
				
				// Returning true claims the touch so that touchUp is delivered to this listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

				switch (index) {

				case 1:
					// Makes the material sprite referenced before the swap visible again, since
					// picking a liquid sets it to alpha 0. It then points both right-tube fields
					// at this indicator's sprites.
					rightTubeMatSprite.setAlpha(1);
					rightTubeMatFlowSprite.setScale(1, 0);
					rightTubeMatFlowSprite = rightTubeMatFlowSpriteArray.get(0);
					rightTubeMatSprite = rightTubeMatSpriteArray.get(0);
					startTween(rightTubeMatFlowSprite, 1);
					break;
				case 2:
					rightTubeMatSprite.setAlpha(1);
					rightTubeMatFlowSprite.setScale(1, 0);
					rightTubeMatFlowSprite = rightTubeMatFlowSpriteArray.get(1);
					rightTubeMatSprite = rightTubeMatSpriteArray.get(1);
					startTween(rightTubeMatFlowSprite, 2);
					break;
				case 3:
					rightTubeMatSprite.setAlpha(1);
					rightTubeMatFlowSprite.setScale(1, 0);
					rightTubeMatFlowSprite = rightTubeMatFlowSpriteArray.get(2);
					rightTubeMatSprite = rightTubeMatSpriteArray.get(2);
					startTween(rightTubeMatFlowSprite, 3);
					break;
				case 4:
					rightTubeMatSprite.setAlpha(1);
					rightTubeMatFlowSprite.setScale(1, 0);
					rightTubeMatFlowSprite = rightTubeMatFlowSpriteArray.get(3);
					rightTubeMatSprite = rightTubeMatSpriteArray.get(3);
					startTween(rightTubeMatFlowSprite, 4);
					break;
				case 5:
					rightTubeMatSprite.setAlpha(1);
					rightTubeMatFlowSprite.setScale(1, 0);
					rightTubeMatFlowSprite = rightTubeMatFlowSpriteArray.get(4);
					rightTubeMatSprite = rightTubeMatSpriteArray.get(4);
					startTween(rightTubeMatFlowSprite, 5);
					break;
				case 6:
					
					isClicked = false;
					isCitricAcid = true;
					// Stops any pour still in progress before the scene is reset for the new
					// liquid.
					tweenManager.killAll();
					aboutColStr = "";
					disableAllIndicatorBtn();
					
					rightTubeMatSprite.setAlpha(0);
					rightTubeMatFlowSprite.setScale(1, 0);
					indicatorBtnGroup.uncheckAll();
										
					leftTubeMatSprite.setAlpha(1);
					leftTubeMatFlowSprite.setScale(1, 0);
					// Puts the left tube back at its starting position.
					leftTstTubeSprite.setPosition(115, 360);
					
					// Index 0 marks a liquid pour. Its callback leaves aboutColStr empty and sets
					// currentIndex to 0, so the beaker shows only the liquid's colours.
					startTween(leftTubeMatFlowSprite, 0);
					break;
				case 7:
					
					isClicked = false;
					// Same reset as case 6, but this selects the baking soda colour table and
					// result rule.
					isCitricAcid = false;
					tweenManager.killAll();
					aboutColStr = "";
					disableAllIndicatorBtn();
					
					rightTubeMatSprite.setAlpha(0);
					rightTubeMatFlowSprite.setScale(1, 0);
					indicatorBtnGroup.uncheckAll();
										
					leftTubeMatSprite.setAlpha(1);
					leftTubeMatFlowSprite.setScale(1, 0);
					leftTstTubeSprite.setPosition(115, 360);
					
					startTween(leftTubeMatFlowSprite, 0);
					break;
				}

			}
		});
	}
	
	// Builds a solid colour block of the given size for button backgrounds. Each call makes a new
	// texture and registers it for disposal.
	private SpriteDrawable getDrawable(int width, int height, Color color) {
		
		SpriteDrawable drawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(width, height, color, 1)));
		loadedTextures.add(drawable.getSprite().getTexture());
		return drawable;
	}
	
	// Makes a 5 by 306 stream for the right tube at (411, 118), anchored at the top with zero
	// height like the left stream. Scaling Y to 1 extends it from y = 424 down to 118.
	private Sprite getRightFlowMaterialSprite(Color color) {
		
		Sprite sprite = new Sprite(TextureUtil.createTexture(5, 306, color, 1));
		loadedTextures.add(sprite.getTexture());
		sprite.setPosition(411, 118);
		sprite.setOrigin(sprite.getWidth()/2, sprite.getHeight());
		sprite.setScale(1,0);
		return sprite;
	}
	
	// Loads a material image placed on the right test tube at (411, 356).
	private Sprite getRightMaterialSprite(String tName) {
		
		Sprite sprite = new Sprite(loadTexture(tName));
		sprite.setPosition(411, 356);
		return sprite;
	}
	
	// The up state uses the given colour, the down state is always a light blue block, and the
	// checked state uses the given drawable. A grey block with light grey text shows when the
	// button is disabled.
	private TextButton.TextButtonStyle getTxtButtonStyle(Drawable up, Drawable check, BitmapFont bitmapFont) {
		
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle(up,
				getDrawable(130, 89, Color.valueOf("3BB9FF")), check, bitmapFont);
		buttonStyle.disabled = getDrawable(130, 89, Color.valueOf("7f7d7b"));
		buttonStyle.disabledFontColor = Color.valueOf("c5c4c4");
		buttonStyle.fontColor = Color.WHITE;
		
		return buttonStyle;
	}
	
	// Runs one pour animation on the given sprite through the shared tween manager. Index 0 is a
	// liquid pour and 1 to 5 is an indicator pour.
	private void startTween(final Sprite sprite, final int index) {

		// Runs when the timeline completes, which is the default callback trigger, and publishes
		// the result that render and drawBg read.
		TweenCallback callback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {

				isClicked = true;
				currentIndex = index;
				// With citric acid, indicators 2, 4 and 5 report a change and 1 and 3 report none.
				// With baking soda, 1, 3, 4 and 5 change and 2 does not. For index 0 the text is
				// left as it is.
				if (isCitricAcid) {
					aboutColStr = index == 2 || index == 4 || index == 5 ? "Colour changed" : index != 0 ? "No change in colour" : aboutColStr;
				}else {
					aboutColStr = index == 1 || index == 3 || index == 4 || index == 5  ? "Colour changed" : index != 0 ? "No change in colour" : aboutColStr;
				}
				enableAllIndicatorBtn();
			}
		};

		Timeline timeline = Timeline.createSequence();
		ViewHelper.addTweenPairOnly(sprite, 3, 0.5f, 1f, 1f, timeline);
		timeline.setCallback(callback);
		timeline.start(tweenManager);
	}
	
	// The custom InputListener does not check the disabled flag, so Touchable.disabled is what
	// stops touches; setDisabled switches the button to the grey disabled style.
	private void disableAllIndicatorBtn() {

		turmaricBtn.setDisabled(true);turmaricBtn.setTouchable(Touchable.disabled);
		blueLitmusBtn.setDisabled(true);blueLitmusBtn.setTouchable(Touchable.disabled);
		redLitmusBtn.setDisabled(true);redLitmusBtn.setTouchable(Touchable.disabled);
		chinaRoseBtn.setDisabled(true);chinaRoseBtn.setTouchable(Touchable.disabled);
		redCabbageBtn.setDisabled(true);redCabbageBtn.setTouchable(Touchable.disabled);
	}
	
	// Called from the pour callback and undoes disableAllIndicatorBtn.
	private void enableAllIndicatorBtn() {
		
		turmaricBtn.setDisabled(false);turmaricBtn.setTouchable(Touchable.enabled);
		blueLitmusBtn.setDisabled(false);blueLitmusBtn.setTouchable(Touchable.enabled);
		redLitmusBtn.setDisabled(false);redLitmusBtn.setTouchable(Touchable.enabled);
		chinaRoseBtn.setDisabled(false);chinaRoseBtn.setTouchable(Touchable.enabled);
		redCabbageBtn.setDisabled(false);redCabbageBtn.setTouchable(Touchable.enabled);
	}
	
	// Draws the filled panels and the beaker liquid. Blending is enabled so the divider lines at
	// alpha 0.5 and 0.2 mix with what is beneath them.
	private void drawBg() {

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		//Header Bg
		shapeRenderer.setColor(Color.valueOf("fbc02d"));
		shapeRenderer.rect(0, 492, 960, 48);
		
		//Right panel
		shapeRenderer.setColor(1,1,1,1);
			
			shapeRenderer.rect(700, 0, 260, 492);
			
			//column header boxes
			shapeRenderer.setColor(Color.valueOf("c1043e"));
			shapeRenderer.rect(700, 449, 130, 43);
			shapeRenderer.rect(831, 449, 130, 43);
			
			//bottom line dark
			shapeRenderer.setColor(0, 0, 0, 0.5f);
			shapeRenderer.rect(0, 491, 960, 1);
			shapeRenderer.rect(700, 224, 130, 1);
			
			//bottom line light
			shapeRenderer.setColor(0, 0, 0, 0.2f);
			shapeRenderer.rect(0, 490, 960, 1);
			
		// The liquid body is a bottom ellipse plus a rectangle from y = 42 to 112, in colour
		// currentIndex + 6. It is topped by an ellipse at y = 96 in colour currentIndex, so for
		// currentIndex 0 the entries used are 0 and 6.
		if (isClicked) {
			if (isCitricAcid) {
				shapeRenderer.setColor(bekarColorWithCitricArray.get(currentIndex+6));
				shapeRenderer.ellipse(252, 22, 200, 35);
				shapeRenderer.rect(252, 42, 200, 70);
				
				shapeRenderer.setColor(bekarColorWithCitricArray.get(currentIndex));
				shapeRenderer.ellipse(252, 96, 200, 35);
			}else {
				shapeRenderer.setColor(bekarColorWithSodaArray.get(currentIndex+6));
				shapeRenderer.ellipse(252, 22, 200, 35);
				shapeRenderer.rect(252, 42, 200, 70);
				
				shapeRenderer.setColor(bekarColorWithSodaArray.get(currentIndex));
				shapeRenderer.ellipse(252, 96, 200, 35);
			}
		}
		
		shapeRenderer.end();
	}	
	
	// Both regular fonts are size 18 and differ only in colour. The shared parameter's size is set
	// before each generation, and the generators are disposed only after all the fonts exist.
	private void loadFont() {

		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator;
		// 18 Regular 
		
		generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("333333"));
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		bitmapFontRegular18While = generator.generateFont(parameter);
		bitmapFontRegular18While.setColor(Color.WHITE);
		bitmapFontRegular18While.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

	
			// 18 Bold 
			parameter.size = 18;
			bitmapFontRoBold18 = boldGenerator.generateFont(parameter);
			bitmapFontRoBold18.setColor(Color.WHITE);
			bitmapFontRoBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
			
			// 16 Bold 
			parameter.size = 16;
			bitmapFontRoBold116 = boldGenerator.generateFont(parameter);
			bitmapFontRoBold116.setColor(Color.WHITE);
			bitmapFontRoBold116.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		generator.dispose();
		boldGenerator.dispose();
	}

	// Loads a PNG through ResourceUtil with linear filtering and registers it for disposal.
	private Texture loadTexture(String file) {
		
		Texture tex = new Texture(ResourceUtil.getPngFileHandle(file));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(tex);
		return tex;
	}

	@Override
	public void render() {
		
		// Advancing the tweens first lets this frame draw the newest stream heights and any state
		// set by a callback that just completed.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		
		batch.begin();
		batch.end();
		// Drawn outside any batch session so that the panels and beaker liquid lie under the
		// sprites and text drawn next.
		drawBg();

		batch.begin();

		//texts
		bitmapFontRoBold116.draw(batch, "Liquid", 100, 340);
		bitmapFontRoBold116.draw(batch, "Indicator", 530, 340);
		
		//sprites
		leftTubeMatSprite.draw(batch);
		leftTstTubeSprite.draw(batch);
		leftTubeMatFlowSprite.draw(batch);

		rightTubeMatSprite.draw(batch);
		rightTstTubeSprite.draw(batch);
		rightTubeMatFlowSprite.draw(batch);
		
		beakerSprite.draw(batch);
		
	//Title, column headers and result text
		bitmapFontRegular18.draw(batch, "Indicators in Acids and Bases", 0, 520, 960,Align.center, false);
		bitmapFontRegular18While.draw(batch, "Liquid", 700,  477,  130, Align.center,false);
		bitmapFontRegular18While.draw(batch, "Indicator", 831,  477,  130, Align.center,false);
		// The result text is centred in the 250-pixel-wide strip left of the beaker, at y = 90.
		bitmapFontRoBold18.draw(batch, ViewHelper.newBuilderWithString("").append(aboutColStr).toString(), 0, 90,  250, Align.center,false);

		batch.end();
		// The stage is drawn after everything else so the buttons sit on top; act then updates
		// them for the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// The flag is cleared first so that one request yields one screenshot, which is taken
		// later through postRunnable.
		if (ResourceUtil.speechEnabled) 
		{
			ResourceUtil.speechEnabled = false;
			
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() 
				{
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot(); 
				}
			});
		}
	}

	@Override
	public void dispose() {
		// Releases the fonts, the music and every registered texture. The generated fonts own
		// their textures, so those textures are not in loadedTextures.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular18While.dispose();
		bitmapFontRoBold18.dispose();
		bitmapFontRoBold116.dispose();
		introMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
