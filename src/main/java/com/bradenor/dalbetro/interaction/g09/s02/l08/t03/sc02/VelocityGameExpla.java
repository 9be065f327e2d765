/*
 * Plays a narration track while animating an explanatory screen: a header bar, two definition
 * labels that start transparent, and three graph sprites that start below the view. create builds
 * the camera, font, stage and actors, then starts two timelines on tweenManager. render advances
 * those tweens before drawing and draws in layers: clear colour, panel rectangles, sprites through
 * batch, then the stage. dispose frees what create made, including every texture recorded by
 * loadTexture.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t03.sc02;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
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
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

public class VelocityGameExpla extends ApplicationAdapter {

	public SpriteBatch batch;
	public Color bgColor ;
	public ShapeRenderer shapeRenderer ;

	public Stage stage;
	public OrthographicCamera orthoCamera;

	public BitmapFont bitmapFontRegular18;

	public TweenManager tweenManager;

	public Sprite firstGraph,secondGraph,thiredGraph;
	
	public Music startMusic;

	private Texture headerDivider;

	/**
	 * Holds every texture made by loadTexture so dispose can free them in one loop; headerDivider
	 * is created directly and freed on its own.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A 960 by 540 view centred at (480, 270) covers world x 0 to 960 and y 0 to 540, with the
		// origin at the bottom left.
		orthoCamera = new OrthographicCamera(960f,
				540f);
		orthoCamera.position.set(480f,
				270f, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("CFD8DD");
		shapeRenderer = new ShapeRenderer();
		
	     tweenManager = new TweenManager();
	    	
	     loadFont();

			stage = new Stage();
			batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);
			
			SpriteAccessor spriteAccessor = new SpriteAccessor();
			LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class,
					spriteAccessor);
			Tween.registerAccessor(Label.class, labelAccessor);

			Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
			
			firstGraph = new Sprite(loadTexture("t1_03_01bg01"));
			// Each sprite's bottom edge starts 324 units below the view's bottom; startTween later
			// passes targets (20, 24), (340, 24) and (650, 24) for the three sprites.
			firstGraph.setPosition(20f, -324);
			secondGraph = new Sprite(loadTexture("t1_03_01bg02"));
			secondGraph.setPosition(340f, -324);
			thiredGraph = new Sprite(loadTexture("t1_03_01bg03"));
			thiredGraph.setPosition(650f, -324);
			
			Label firstLabel = new Label("Uniform velocity : When a moving \nobject travels equal distance in the \nsame direction in each unit of time ", labelStyle);
			firstLabel.setPosition(15f, 480);
			// Alpha 0 makes the label fully transparent, so it stays invisible until its alpha is
			// changed.
			firstLabel.getColor().a = 0f;
			
			Label secondeLabel = ViewHelper.createLabelAt("Non-uniform velocity : When the distance travelled or direction of a moving \nobject changes with respect to time", labelStyle, 350, 480);
			secondeLabel.getColor().a = 0f;
			
			
			startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_03_01_b"));
			ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_03_01_b");
			
			stage.addActor(firstLabel);
			stage.addActor(secondeLabel);
			
			Label.LabelStyle labelHeaderStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
			headerDivider = new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png"));
			Group headerGrp = getHeaderBar(Color.valueOf("0d47a1"),headerDivider,
					labelHeaderStyle, "Uniform and Non-uniform Velocity");
			headerGrp.setPosition(0, 490);
			stage.addActor(headerGrp);
			startHeaderTween(headerGrp); 
			startTween(firstLabel,secondeLabel);
			  
			// When the screen is destroyed, the narration stops and the media player is released.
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
	 * Paints two panels split by a 3-unit strip at x 323 to 326 where the clear colour shows. The
	 * dark fill runs from y 0 to 331, and the light fill from 331 up to 622, past the view's top
	 * at 540.
	 */
	private void drawBg(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("7a5a50"));
		shapeRenderer.rect(0, 0, 323, 331);
		shapeRenderer.rect(326, 0, 634, 331);
		shapeRenderer.setColor(Color.valueOf("ebe6e4"));
		shapeRenderer.rect(0, 331, 323, 291);
		shapeRenderer.rect(326, 331, 634, 291);
		shapeRenderer.end();
		
	}
	
	/**
	 * The bar sits at y 2 in a 960 by 50 group, and the divider, sized 960 by 16 at y -14, ends
	 * where the bar begins. With the group at y 490, the bar covers world y 492 to 542 and the
	 * divider 476 to 492.
	 */
	private Group getHeaderBar(Color color,Texture divider, Label.LabelStyle labelStyle,String heading){
		Group group = ViewHelper.createGroupWithSize(960, 50);

		Image bar = new Image(TextureUtil.createTexture(960, 50,
				color, 1f));
		group.addActor(bar);
		bar.setPosition(0, 2);

		Label label = new Label(heading, labelStyle);
		label.setBounds(0, 0, 960, 50);

		// divider
		Actor im = ViewHelper.setLabelAlignmentAndAddImage(label,1,group,label,divider);
		im.setSize(960, 16);
		im.setPosition(0, -14);
		group.addActor(im);

		return group;
	}

	
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("2a373e"));
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// The generated font keeps its own glyph texture, so the generator can be disposed once
		// generation is done.
		generator.dispose();
	}
	
	
	/**
	 * Loads a PNG through ResourceUtil with linear filtering and records it for disposal.
	 */
	private Texture loadTexture(String fileName) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(fileName));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	
	private void startHeaderTween(Group group) {

		// Runs after a 4 second delay, driving the header group with tween type 1 toward (0, 600)
		// over 0.5 seconds.
		BaseTween timeline = Timeline.createParallel();
		timeline.delay(4f);

		ViewHelper.addTweenPairOnly(group, 1,
				0.5f, 0, 600, ((Timeline)timeline));

		((Timeline) timeline).start(tweenManager);

	}


	private void startTween(Label firstLabel,Label secondeLabel) {

		// A sequence that waits 0.5 seconds; beginParallel opens a parallel block that the pushes
		// which follow join.
		BaseTween timeline = Timeline.createSequence();
		timeline.delay(0.5f);

		((Timeline) timeline).beginParallel();

		Tween t = Tween.to(firstLabel, 1, 0.4f);
		t.target(15f, 400f);
	 
		((Timeline)timeline).push(t);
	 
		
		ViewHelper.addTweenSingle(firstLabel, 5,0.4f, 1, (Timeline)timeline);
		ViewHelper.addTweenPairCompleteEnd(firstGraph, 1,0.6f, 20, 24.0f, (Timeline)timeline);
		
		 
		ViewHelper.addTweenPairOnly(secondeLabel, 1,0.4f, 350, 420f, ((Timeline)timeline));
		ViewHelper.addTweenSingle(secondeLabel, 5,0.4f, 1,(Timeline)timeline);
		ViewHelper.addTweenPairAndComplete(secondGraph, 1,0.6f, 340, 24, ((Timeline)timeline));
		
		ViewHelper.addTweenPairOnly(thiredGraph, 1,
				0.4f, 650, 24,((Timeline)timeline));
	 

		((Timeline) timeline).start(tweenManager);

	}
	 

	@Override
	public void render() {
		// Tweens advance before anything is drawn, so this frame shows their updated values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		// Panels are drawn before the sprite batch begins, so the graph sprites appear on top of
		// them.
		drawBg();
		
		batch.begin();
		
		firstGraph.draw(batch);
		secondGraph.draw(batch);
		thiredGraph.draw(batch);
		
		batch.end();
		
		
		// The stage draws last, above the sprites; it draws before act, so actions advanced here
		// show only on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so each request gives one capture; postRunnable
			// runs the capture on the render thread at a later frame.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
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
		loadedTextures.clear();
		headerDivider.dispose();
	}
	
	
}
