/*
 * Runs an interactive libGDX screen that shows light refracting from air into a chosen medium. The
 * user drags a torch around a circle of radius 214 centred at (307,245), and the drag sets the
 * incident angle in currentAngle. pointOnCircle then applies Snell's law with
 * CURRENT_REFRECTIVE_INDEX to get the refracted angle and the end point of the refracted ray. A
 * toggle button reveals three medium choices, and picking one sets boxId and the index, then
 * recomputes the ray. render reads this shared state every frame to draw the medium, both rays,
 * the angle labels and the sin i / sin r ratio, and the stage becomes the input processor once the
 * narration music completes.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l10.t02.sc03;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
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
import com.badlogic.gdx.graphics.g2d.Batch;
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
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RefractiveIndex extends ApplicationAdapter {
	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public BitmapFont bitmapFontRegular18;
	public Stage stage;
	public Color bgColor;
	public Sprite glassSprite, waterSprite, diamondSprite, dottedLineSprite;
	public ShapeRenderer shapeRenderer;
	public Sprite mediumSprite, angleDevideBar, angleDevideBar2;
	public TextButton button;
	public TextButton glassButton;
	public TextButton diamondButton;
	public com.badlogic.gdx.utils.StringBuilder  secondMedium;
			public TextButton waterButton;
	public TweenManager tweenManager;
	public TorchActor torchImage;
	/**
	 * End point of the refracted ray, on the radius-214 circle around (307,245); pointOnCircle
	 * writes it and drawLine draws to it.
	 */
	public float reflectX, reflectY;
	public double touchRadiusX;
	public double touchRadiusY;
	public double angleInDegrees;
	/**
	 * boxId picks the medium sprite in render: 0 is water, 1 is glass and any other value is
	 * diamond. rotatingX and rotatingY hold the torch's truncated point on the circle.
	 */
	public int boxId = 0,rotatingX,rotatingY;
	/**
	 * Starts at 1.33 to match the initial Water label and boxId 0; the medium choices set it to
	 * 1.5, 1.33 or 2.4.
	 */
	public float CURRENT_REFRECTIVE_INDEX = 1.33f;
	/**
	 * currentAngle is the incident angle in degrees from the normal and is negative when the torch
	 * is right of it; refrectiveAngle is in degrees once pointOnCircle returns.
	 */
	public float currentAngle, refrectiveAngle;
	public BitmapFont bitmapFontRegular24Black, bitmapFontBold16;
	public BitmapFont bitmapFontRegular18Black;
	public Music startMusic;
	public float lastX;
	/**
	 * Rounds to at most two decimals, and US symbols force a '.' separator so that Float.valueOf
	 * can parse the output whatever the device locale.
	 */
	public DecimalFormat df = new DecimalFormat("###.##", DecimalFormatSymbols.getInstance(Locale.US));
	
	/**
	 * Only textures made by loadTexture are recorded here and released in dispose.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {	
		// A 960x540 world centred on its midpoint, so coordinates run from (0,0) to (960,540);
		// every hard-coded position in this class uses that space.
		orthoCamera = new OrthographicCamera(960,540);
		orthoCamera.position.set(960 / 2,540 / 2,0);
		orthoCamera.update();
		bgColor = Color.valueOf("f5e4fd");
		shapeRenderer = new ShapeRenderer();
		
		tweenManager = new TweenManager();
		
		loadFont();
        
        stage = new Stage();
        
        
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		SpriteAccessor obj = new SpriteAccessor();
		GroupAccessor labelAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, obj);
		LabelAccessor gaob = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, labelAccessor);
		// Label targets get their accessor here, before startRadioBtnTween starts any tween on the
		// buttons.
		Tween.registerAccessor(Label.class,gaob);
		
		// The three medium sprites share one position, and render draws only the one chosen by
		// boxId.
		glassSprite = new Sprite(loadTexture("t2_2_1b"));   
		glassSprite.setPosition(91, 30);
		
		waterSprite = new Sprite(loadTexture("t2_2_1c"));   
		waterSprite.setPosition(91, 30);
		
		diamondSprite = new Sprite(loadTexture("t2_2_1a"));   
		diamondSprite.setPosition(91, 30);
		
		dottedLineSprite = new Sprite(loadTexture("t2_2_1m"));   
		dottedLineSprite.setPosition(306,12);
		
		
		angleDevideBar = new Sprite(TextureUtil.createTexture(73, 4, Color.valueOf("37474f"), 1.0f));   
		angleDevideBar.setPosition(630,224);
		
		angleDevideBar2 = new Sprite(TextureUtil.createTexture(140, 4, Color.valueOf("37474f"), 1.0f));   
		angleDevideBar2.setPosition(744,224);
		
		mediumSprite = new Sprite(loadTexture("t2_2_1e"));  
		
		TextButtonStyle textBtnStyle = new TextButtonStyle();
		textBtnStyle.down = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("1abc9c"), 1.0f)));
		textBtnStyle.up = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("006064"), 1.0f)));
		textBtnStyle.checked = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("006064"), 1.0f)));
		textBtnStyle.font = bitmapFontBold16;
	
		// Starting end point of the refracted ray; the pointOnCircle call further down replaces it
		// before the first frame.
		reflectX = 307;
				reflectY = 245;
		torchImage =  new TorchActor(new Sprite(loadTexture("t2_2_1d")));  
		torchImage.setPosition(284,408);
		torchImage.setTransform(true);
		torchImage.setOrigin(20,-164);
		// The main button shows the current medium and opens the choices; its label text also
		// decides the medium in addListnerOnRadioBtn.
		button = new TextButton("Water",textBtnStyle);
		button.setPosition(804 , 540-120);
		
		TextButtonStyle textBtnStyle2 = new TextButtonStyle();
		textBtnStyle2.down = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("3BB9FF"), 1.0f)));
		textBtnStyle2.up = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("ffffff"), 1.0f)));
		textBtnStyle2.checked = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("006064"), 1.0f)));
		textBtnStyle2.over = new  SpriteDrawable(new Sprite(TextureUtil.createTexture(128, 37, Color.valueOf("1abc9c"), 1.0f)));
		textBtnStyle2.font = bitmapFontBold16;
		textBtnStyle2.fontColor = Color.valueOf("37474f");
		
		
		glassButton = new TextButton("Glass", textBtnStyle2);
		waterButton = ViewHelper.setPositionAndCreateButton(glassButton, 960-295 , 540-109, "Water", textBtnStyle2);
		diamondButton = ViewHelper.setPositionAndCreateButton(waterButton ,960-295 , 540-109 , "Diamond", textBtnStyle2);
		
		// All three choices sit stacked at (665,431) and hidden until the main button opens them.
		diamondButton.setPosition(960-295 ,540-109);
		
		glassButton.setVisible(false);
		waterButton.setVisible(false);
		diamondButton.setVisible(false);
		

		// Matches the main button's starting label and is printed under Medium 2 in render.
		secondMedium = new com.badlogic.gdx.utils.StringBuilder("Water");
		
		//--Button Group---//
		
		final ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(glassButton);
		buttonGroup.add(waterButton);
		buttonGroup.add(diamondButton);
		buttonGroup.uncheckAll();
		
		 addListnerOnRadioBtn(glassButton);
		 addListnerOnRadioBtn(waterButton);
		 addListnerOnRadioBtn(diamondButton);
		
		button.addListener(new InputListener(){
			@Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
            }
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				glassButton.setVisible(true);
				waterButton.setVisible(true);
				diamondButton.setVisible(true);
				buttonGroup.uncheckAll();
				startRadioBtnTween();
				
			}
		});
		
		// Computes the ray for the starting angle 0, where asin(0) is 0, so the refracted ray
		// points straight down to (307,31).
		pointOnCircle();
		
		 //--Stage Add Actors--//
		
        stage.addActor(button);
        stage.addActor(diamondButton);
        stage.addActor(waterButton);
        stage.addActor(glassButton);
        stage.addActor(torchImage);
        
        //-------Music Part-----//
        
        startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l10_2_2_1"));
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l10_2_2_1");
        startMusic.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				// The buttons and torch get input only from this point, after the narration track
				// completes.
				Gdx.input.setInputProcessor(stage);
			}
		});
        // Stops the narration and releases the player when the hosting screen is destroyed.
        ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			@Override
			public void onScreenDestroy(){
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
        ResourceUtil.forceGcAndNotify();
       }
	
	/**
	 * Gives one medium choice its behaviour: it copies its text to the main button, restacks and
	 * hides the choices, sets boxId and the index from that text, then recomputes the refracted
	 * ray.
	 */
	private void addListnerOnRadioBtn(final TextButton textButton) {
		textButton.addListener(new InputListener(){
			@Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
            }
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				RefractiveIndex.this.button.getLabel().setText(textButton.getLabel().getText());
				// secondMedium now refers to the text builder returned by the chosen label, which
				// render prints under Medium 2.
				secondMedium = textButton.getLabel().getText();
				// Moving water and diamond back to the closed spot means the next opening tween
				// starts from the same place.
				waterButton.setPosition(960-295 , 540-109);
				diamondButton.setPosition(960-295 , 540-109);
				glassButton.setVisible(false);
				waterButton.setVisible(false);
				diamondButton.setVisible(false);
				// Compares the text just copied in: "Glass" gives boxId 1 and index 1.5, "Water"
				// gives 0 and 1.33, and anything else, such as "Diamond", gives 2 and 2.4.
				if(RefractiveIndex.this.button.getLabel().getText().toString().equals("Glass")){
					boxId = 1;
					CURRENT_REFRECTIVE_INDEX = 1.5f;
				}else if(RefractiveIndex.this.button.getLabel().getText().toString().equals("Water")){
					boxId = 0;
					CURRENT_REFRECTIVE_INDEX = 1.33f;
				}else{
					boxId = 2;
					CURRENT_REFRECTIVE_INDEX = 2.4f;
				}
				// Recomputes with the new index, so the ray and labels update without the torch
				// moving.
				pointOnCircle();
			}
		});
	}
	
		/**
		 * Places the torch on the radius-214 circle at the given polar angle in degrees. At 90°
		 * the point is (307,459), and subtracting 22 and 37.5 sets the actor at (285,421.5), so
		 * its draw origin (22,37.5) lands on that point.
		 */
		private void calculateMovingMoonCoordinate(double currentAngle) {
				rotatingX = (int) (307 + 214 * Math.cos(Math.toRadians(currentAngle)));
				rotatingY = (int) (245 + 214 * Math.sin(Math.toRadians(currentAngle)));
				torchImage.setPosition(rotatingX-22,rotatingY-(75/2f));
	}
	/**
	 * The grey fill covers the whole view and hides the bgColor clear, then a header bar fills the
	 * top 50 pixels with a one-pixel line at y 489.
	 */
	private void drawBg(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("e0e0e0"));
        shapeRenderer.rect(0, 0,960, 540);
        shapeRenderer.setColor(Color.valueOf("283593"));
        shapeRenderer.rect(0, 540-50, 960, 50);
        shapeRenderer.setColor(Color.valueOf("7E8889"));
        shapeRenderer.rect(0, 489, 960, 1);
        shapeRenderer.end();
	}
	
	/**
	 * Draws the incident ray from the centre (307,245) towards the torch and the refracted ray to
	 * (reflectX,reflectY), 4 pixels thick; it must run outside batch.begin and batch.end because a
	 * ShapeRenderer and a SpriteBatch cannot both be drawing.
	 */
	private void drawLine(){
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("D1E754"));
		shapeRenderer.rectLine(307,245,ViewHelper.actorWidthOffset(torchImage, 2, torchImage.getX()),ViewHelper.centerY(torchImage, 2, torchImage.getY()),4);
		shapeRenderer.rectLine(307,245,reflectX,reflectY,4);
		shapeRenderer.end();
		
	}
	
	private void loadFont() {
		
//------------------To create fonts of differrent sizes for differrent text---------------------------------//

		FreeTypeFontParameter par = new FreeTypeFontParameter();
		FreeTypeFontGenerator defaultFontGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		par.size =18;
		bitmapFontRegular18 = defaultFontGen.generateFont(par);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		bitmapFontRegular18Black = defaultFontGen.generateFont(par);
		bitmapFontRegular18Black.setColor(Color.valueOf("37474f"));
		bitmapFontRegular18Black.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		par.size =24;
		bitmapFontRegular24Black = defaultFontGen.generateFont(par);
		bitmapFontRegular24Black.setColor(Color.valueOf("37474f"));
		bitmapFontRegular24Black.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
				
		FreeTypeFontGenerator defaultFontGen2 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		par.size =16;
		bitmapFontBold16 = defaultFontGen2.generateFont(par);
		bitmapFontBold16.setColor(Color.WHITE);
		// Both generators are handed over after the last font is generated, so any new font must
		// be generated above this line.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, defaultFontGen2, defaultFontGen);
	}
	
	/**
	 * Loads a PNG by resource name with linear filtering and records it for dispose.
	 */
	private Texture loadTexture (String file ) {
		Texture tex =  new Texture( ResourceUtil.getPngFileHandle(file));
		tex.setFilter(TextureFilter.Linear,  TextureFilter.Linear);
		loadedTextures.add(tex);
		return tex;
	}

	/**
	 * Runs both moves in parallel: water goes to y 394 and diamond to y 357, 37 pixels apart to
	 * match the button height, while glass stays at 431.
	 */
	private void startRadioBtnTween() {
		Timeline timeline = Timeline.createParallel();
		ViewHelper.addTweenPairOnly(waterButton, 1,0.1f, 960-295 , 540-146,timeline );
		ViewHelper.addTweenPairOnly(diamondButton, 1,0.2f, 960-295 , 540-183,timeline );
		timeline.start(tweenManager);
	}

	
	
	/**
	 * Applies Snell's law, sin r = sin i / n, only for incident angles strictly between -89 and
	 * 89; outside that range the refracted angle equals the incident one. The end point lies on
	 * the radius-214 circle at r − 90°, measured from straight down. For example, i = 30 and n =
	 * 1.5 give asin(0.3333) = 19.47°, an end point near (378.3, 43.2), and refrectiveAngle 19.47.
	 */
	public void pointOnCircle(){
		float angle = currentAngle;
       	double refractiveCurrentAngle;
        if(angle > -89f && angle < 89f){
        	refractiveCurrentAngle = Math.asin(Math.sin(Math.toRadians(angle))/(CURRENT_REFRECTIVE_INDEX));
        }else{
        	refractiveCurrentAngle = Math.toRadians(currentAngle);
        }
        // Holds radians until the last line converts it to rounded degrees.
        refrectiveAngle = (float) refractiveCurrentAngle;
        reflectX=  307 + (float) (214 * Math.cos(refrectiveAngle-(Math.PI/2)));
		reflectY =  245 + (float) (214 * Math.sin(refrectiveAngle-(Math.PI/2)));
		refrectiveAngle =  Float.valueOf(df.format(Math.toDegrees(refrectiveAngle)));
		}
	

	@Override
	public void render() {
		//f5e4fd
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		// Shapes are drawn before batch.begin, so the background sits under every sprite and text.
		drawBg();
		
		batch.begin();
		
		bitmapFontRegular18.draw(batch, "Refractive Index", 0, 540-20, 960, 1, false);
		bitmapFontRegular18Black.draw(batch, "Refractive index of Air = 1.0",24,540-60);
		bitmapFontRegular18Black.draw(batch, "Normal",312,20);
		bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("Incident angle = ").append(currentAngle).toString(), 500, 540 - 90);
		bitmapFontRegular18Black.draw(batch, ViewHelper.newBuilderWithString("Refractive angle = ").append(refrectiveAngle).toString(), 60, 540 - 514);
		bitmapFontRegular18Black.draw(batch, "Refractive index of Medium 2 w.r.t Medium 1 =",564, 540 - 240);
		
		 
		// The angles are equal at normal incidence, where both are 0 and the ratio would be sin 0
		// over sin 0, and whenever pointOnCircle copies the incident angle; in those cases only
		// the symbolic sin i over sin r is shown.
		if(currentAngle==refrectiveAngle){
			bitmapFontRegular24Black.draw(batch, "Sin i",644,540-290);
			bitmapFontRegular24Black.draw(batch, "Sin r",644,540-325);
			angleDevideBar.draw(batch);
		}else{
			bitmapFontRegular24Black.draw(batch, "Sin i",644,540-290);
			bitmapFontRegular24Black.draw(batch, "Sin r",644,540-325);
			angleDevideBar.draw(batch);
			bitmapFontRegular24Black.draw(batch, "=",718,540-305);
			angleDevideBar2.draw(batch);
			bitmapFontRegular24Black.draw(batch, "Sin ",960-210,540-290);
			bitmapFontRegular24Black.draw(batch, "Sin ",960-210,540-325);
			bitmapFontRegular24Black.draw(batch, ViewHelper.appendFloatString(ViewHelper.newBuilderWithString("("), currentAngle, ")"),960-164,540-290);
			bitmapFontRegular24Black.draw(batch, ViewHelper.appendFloatString(ViewHelper.newBuilderWithString("("), refrectiveAngle, ")"),960-164,540-325);
			bitmapFontRegular24Black.draw(batch, ViewHelper.newBuilderWithString("= ").append(CURRENT_REFRECTIVE_INDEX).toString(),718,540-380);
		}
		
		switch (boxId) {
		case 0:
			waterSprite.draw(batch);
			break;
		case 1:
			glassSprite.draw(batch);
			break;
		default:
			diamondSprite.draw(batch);
			break;
		}
		dottedLineSprite.draw(batch);
		// One label-box sprite backs both medium captions.
		batch.draw(mediumSprite, 40,410);
		batch.draw(mediumSprite, 20,80);
		bitmapFontRegular18.draw(batch, "Medium 1:\nAir", 40,450,100, 1, false);
		bitmapFontRegular18.draw(batch, ViewHelper.newBuilderWithString("Medium 2:\n")
											.append((Object) secondMedium).toString(), 20, 120, 100, 1, false);
		
		batch.end();
		
		// The rays are drawn after the batch ends, so they appear over the medium sprite.
		drawLine();
		
		batch.begin();
		batch.end();
		
		// The stage goes last, so the buttons and torch are on top; act runs after draw, so actor
		// changes show on the next frame.
		stage.draw();         // draw it
        stage.act(Gdx.graphics.getDeltaTime());
		
        // This is a one-shot request: the flag is cleared at once and the capture is posted to run
        // on the render thread after this frame.
        if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.cachedBitmap=ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
	/**
	 * A draggable torch button whose drag sets the incident angle and moves the torch around the
	 * circle.
	 */
	public class TorchActor extends Button{

		public Sprite region;
		public float lastX;
		public float lastY;
		public  TorchActor(Sprite region) {
			 this.region = region;
	            setWidth(region.getWidth());
	            setHeight(region.getHeight());
	            
	            addListener(new InputListener() {
	                @Override
	                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	                	// Scales the touch by 960 or 540 over the screen size and truncates it to
	                	// whole numbers.
	                	x = (int) (x * (960f / Gdx.graphics.getWidth()));
					y = (int) (y * (540f / Gdx.graphics.getHeight()));
					lastX = x;
					lastY = y;
	                    return true;
	                }

					@Override
					public void touchDragged(InputEvent event, float x, 	float y, int pointer) {
						x = (int) (x * (960f / Gdx.graphics.getWidth()));
						y = (int) (y * (540f / Gdx.graphics.getHeight()));
						// Adds the actor's position to get the touch relative to the circle centre
						// (307,245).
						RefractiveIndex.this.touchRadiusX = (x + getX()) - 307;
						RefractiveIndex.this.touchRadiusY = (y + getY()) - 245;
				    	angleInDegrees = Math.atan2(touchRadiusY,touchRadiusX) *180/Math.PI;
				    	// Only positions above the centre count, where atan2 lies in (0,180].
				    	// Subtracting 90 measures from the vertical normal: straight up gives 0,
				    	// and up-right at 45° gives −45.
				    	if(angleInDegrees <= 180 && angleInDegrees > 0){
				    			currentAngle =  Float.valueOf(df.format(angleInDegrees-90));
					    	RefractiveIndex.this.calculateMovingMoonCoordinate(angleInDegrees);
						pointOnCircle();
				    	}
				    	
						
					}

					@Override
					public void touchUp(InputEvent event, float x, 	float y, int pointer, int button) {
						int screenHx = Gdx.graphics.getWidth();
						int screenHight = Gdx.graphics.getHeight();
					}
	            });
		}
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Draws the torch rotated by currentAngle around (22,37.5), the point that
			// calculateMovingMoonCoordinate puts on the circle.
			batch.draw(region,getX(), getY(), 22, 37.5f, region.getWidth(), region.getHeight(),1, 1, currentAngle);
		}
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular18Black.dispose();
		bitmapFontRegular24Black.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
