/*
 * Animates a two-panel scene contrasting uniform and non-uniform acceleration in a 960 by 540
 * world. create loads the font and the graph textures, builds two invisible labels and a header
 * bar, starts narration music, and queues two timelines on the shared TweenManager. render
 * advances that manager each frame before drawing, so tweened values appear in the same frame.
 * Every texture loaded through loadTexture, plus the header texture, is recorded in loadedTextures
 * so that dispose can free it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc05;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class UniAndNonUniAcceleration extends ApplicationAdapter {
	
	public TweenManager tweenManager;
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public Stage stage;
	public SpriteBatch batch;
	public BitmapFont bitmapFontRegular18;
	public Color bgColor;
	public Sprite firstGraph;
	public Sprite secondGraph;
	public Sprite thiredGraph;
	public Music startMusic;
	
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		// With the camera centred at (480, 270), its view spans x 0 to 960 and y 0 to 540, with
		// the origin at the bottom-left.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0); 
		orthoCamera.update();
		
		bgColor = Color.valueOf("CFD8DD");
		
		shapeRenderer = new ShapeRenderer();
		
		tweenManager = new TweenManager();
		
		// The font must exist before the label styles below read the font and its colour.
		loadFont();
		
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		// Tween accessors for sprites, groups and labels
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		
		// Label's accessor is registered with the tween engine directly, so Tween.to on label1 in
		// startTween can find it.
		Tween.registerAccessor(Label.class, labelAccessor);
		
		LabelStyle style = new LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
		
		// All three graphs start at y = -324, below the view's bottom edge at y = 0; startTween
		// later passes each the pair (x, 24).
		firstGraph = new Sprite(loadTexture("t1_03_01_02_01g01")); 
		
		firstGraph.setPosition(20, -324);
		
		secondGraph = new Sprite(loadTexture("t1_03_01_02_01g02"));
		
		secondGraph.setPosition(326, -324);
		
		thiredGraph = new Sprite(loadTexture("t1_03_01_02_01g03"));
		thiredGraph.setPosition(648, -324);
		
		Label label1 = new Label("Uniform Acceleration: When  velocity of an object travelling in a straight \nline increases or decreases by equal amount in each unit of time", style); 
		label1.setPosition(15, 470);
		// Both labels start with alpha 0 and stay invisible until startTween's tweens change them.
		label1.getColor().a=0;
	
		Label label2 = ViewHelper.createLabelAt("Non-uniform Acceleration: When the \nincrease or decrease in velocity of an \nobject moving in a straight line is not \nequal in each unit of time",
				style, 650, 420);
		
		label2.getColor().a=0;
		
		stage.addActor(label1);
		stage.addActor(label2);
		Label.LabelStyle headerStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		Texture ptexture = new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png"));
		loadedTextures.add(ptexture);
		Color c = Color.valueOf("0d47a1");
		Group headerBar = getHeaderBar(c, ptexture, headerStyle, "Uniform and Non-uniform Acceleration");
		// At y = 490 the 50-unit-high bar reaches the top edge of the view at 540.
		headerBar.setPosition(0, 490);
		
		
		stage.addActor(headerBar);

		startHeaderTween(headerBar);
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_03_01_02_01"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_03_01_02_01");
		// The listener is set after startMusic is assigned, so on screen destruction it can stop
		// that music before the media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		Gdx.input.setInputProcessor(stage);
		startTween(label1, label2);
		ResourceUtil.forceGcAndNotify();
	}
	
	@Override
	public void render () {
		
		// Advancing the tweens before drawing lets this frame show the values for the current
		// delta time.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		// Drawing order sets the layering: background rectangles first, then the graph sprites,
		// then the stage actors on top.
		drawBg();
		batch.begin();
		firstGraph.draw(batch);
		secondGraph.draw(batch);
		thiredGraph.draw(batch);
		batch.end(); 
	stage.draw();
	// act runs after draw, so changes made by actions show from the next frame.
	stage.act(Gdx.graphics.getDeltaTime());
		// Capture the screen on the GL thread when requested
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared first, so one request queues only one capture; the runnable runs
			// on the render thread before the next render call.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
	
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("7a5a50"));
		// The 3-unit gap between x = 634 and x = 637 leaves bgColor showing as a divider between
		// the panels; the lower panels span y 0 to 331.
		shapeRenderer.rect(637, 0, 323, 331);
		shapeRenderer.rect(0, 0, 634, 331);
		shapeRenderer.setColor(Color.valueOf("ebe6e4"));
		// The upper panels run from y 331 to 622, past the view's top at 540, so their top 82
		// units fall outside the camera.
		shapeRenderer.rect(637, 331, 323, 291);
		shapeRenderer.rect(0, 331, 634, 291);
		shapeRenderer.end();
	}
	
	private Group getHeaderBar(Color color, Texture texture, LabelStyle style, String title){
		Group headerBar = ViewHelper.createGroupWithSize(960, 50);
		Image background = new Image(TextureUtil.createTexture(960, 50, color, 1));
		headerBar.addActor(background);
		background.setPosition(0, 2);
		
		Label title1 = new Label(title, style);
		title1.setBounds(0, 0, 960, 50);
		Actor titleBack = ViewHelper.setLabelAlignmentAndAddImage(title1, Align.center, headerBar, title1, texture);
		// Sized 960 by 16 at y = -14, the strip covers y -14 to 2 inside the bar, hanging below
		// its bottom edge and meeting the background that starts at y = 2.
		titleBack.setSize(960, 16);
		titleBack.setPosition(0, -14);
		headerBar.addActor(titleBack);
		
		return headerBar;
	}
	
	private void loadFont() {
		FreeTypeFontParameter freeParams = new FreeTypeFontParameter();
		FreeTypeFontGenerator freeGen;

		freeGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		freeParams.size = 18;
		bitmapFontRegular18 = freeGen.generateFont(freeParams);
		bitmapFontRegular18.setColor(Color.valueOf("2a373e"));
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// The generated font keeps its own texture, so the generator can be freed at once.
		freeGen.dispose();
	}
	
	private Texture loadTexture (String file) {	
		Texture t = new Texture(ResourceUtil.getPngFileHandle(file));
		t.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Textures are recorded here so that dispose frees them; textures made outside this method
		// must be added by hand, as ptexture is in create.
		loadedTextures.add(t);
		return t;
	}
	
	private void startHeaderTween(Group headerBar) {
		BaseTween tween;
		tween = Timeline.createParallel();
		// The parallel timeline waits 4 seconds before its header tween starts.
		tween.delay(4.0F);
		ViewHelper.addTweenPairOnly(headerBar, 1, 0.5F, 0.0F, 600.0F, (Timeline)tween);
		tween.start(tweenManager);
		
		
	}
	private void startTween(Label label1, Label label2) {
		BaseTween tween;
		tween = Timeline.createSequence();
		tween.delay(0.5F);
		
		((Timeline)tween).beginParallel();

		Tween labelTween = Tween.to(label1, 1, 0.4F);
		// (15, 420) is the end value for tween type 1, reached over 0.4 seconds.
		labelTween.target(15, 420);
		((Timeline)tween).push(labelTween);
		ViewHelper.addTweenSingle(label1, 5, 0.4F, 1.0F, (Timeline)tween);
		
		ViewHelper.addTweenPairOnly(firstGraph, 1, 0.4f, 20.0F, 24.0F, (Timeline)tween);
		ViewHelper.addTweenPairCompleteEnd(secondGraph, 1, 0.6F, 326.0F, 24, (Timeline)tween);
		ViewHelper.addTweenPairOnly(label2, 1, 0.4f, 650F, 380F, (Timeline)tween);
		ViewHelper.addTweenSingle(label2, 5, 0.4F, 1.0f, (Timeline)tween);
		
		ViewHelper.addTweenPairAndComplete(thiredGraph, 1, 0.6f, 648f, 24f, (Timeline)tween);
		
		((Timeline)tween).start(tweenManager);
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		// Clearing the list stops a second dispose call from freeing the same textures again.
		loadedTextures.clear();
	}
}
