/*
 * Draws a 960x540 slide about inertia with libGDX. create builds the camera, fonts, two sprites, a
 * text panel and a header bar, starts their tween timelines and the narration music. render
 * advances those tweens each frame before drawing. Every texture made here goes into
 * loadedTextures so dispose can free them with the fonts, batch, stage and music. A screen destroy
 * listener stops the music, and render stores one screenshot in ResourceUtil.cachedBitmap whenever
 * ResourceUtil.speechEnabled is set.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t02.sc01;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class Inertia extends ApplicationAdapter {
	public SpriteBatch batch;
	public Stage stage;

	public OrthographicCamera orthoCamera;
	public Sprite firstSprite, secondSprite;

	public TweenManager tweenManager;

	public Color bgColor;

	public BitmapFont bitmapFontRobotoBold16,bitmapFontRegular18;

	public Music startMusic;


	/**
	 * Holds every Texture from loadTexture, getHeaderBar and the header background; dispose frees
	 * them all, so a new texture made here should be added too.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		// The camera covers world units 0 to 960 by 0 to 540. Centring it at (480, 270) puts the
		// origin at the bottom-left, which the setPosition calls below assume.
		float cameraWidth=960, cameraHeight=540, cameraX=cameraWidth/2, cameraY=cameraHeight/2;
		orthoCamera = new OrthographicCamera(cameraWidth, cameraHeight);		
		orthoCamera.position.set(cameraX, cameraY, 0f);
		orthoCamera.update();

		bgColor = Color.valueOf("f5e4fd");


		tweenManager =new TweenManager();
		stage = new Stage();

		// The stage draws through the same camera as the sprite batch, so actors and sprites share
		// one coordinate space.
		stage.getViewport().setCamera(orthoCamera);
		// Fonts must exist before the label styles below read them.
		loadFont();
		batch = new SpriteBatch();

		// Add your own accessors
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		// Both accessors are registered with the tween engine before startTween builds tweens on
		// Sprite and Group targets.
		Tween.registerAccessor(Group.class, new GroupAccessor());


		// fontScale is 1, so the multiplications by it leave sizes unchanged; for example, b9 is
		// 780 wide and starts at y 36.
		float fontScale=1f;


		Label.LabelStyle containerFontStyle = new Label.LabelStyle(bitmapFontRobotoBold16, bitmapFontRobotoBold16.getColor());


		firstSprite = new Sprite(loadTexture("t2_01a"));
		firstSprite.setPosition(140, 250);
		// Both sprites start fully transparent; only the tweens added in startTween change them
		// after this.
		firstSprite.setAlpha(0f);

		secondSprite = new Sprite(loadTexture("t2_01b"));
		secondSprite.setPosition(536, 250);
		secondSprite.setAlpha(0f);

		Group mainContainer = new Group();

		Image b8 = new Image(loadTexture("t2_01c"));
		mainContainer.addActor(b8);
		// Centres the container on x 480 using the image width, and places it at y -200, below the
		// visible area.
		mainContainer.setPosition(cameraX - b8.getWidth()/2, 0* fontScale-200);

		Label b9 = new Label("Inertia -> the tendency to be \n in a state of rest or of linear uniform motion \ntill an unbalanced force is applied"
				, containerFontStyle);

		// b9 and b10 share the same 780-unit width with centred text. b10 covers y 0 to 73 and b9
		// starts at y 36 inside the container.
		b9.setBounds(0, 36* fontScale, 780* fontScale, 133);
		b9.setAlignment(Align.center);
		mainContainer.addActor(b9);


		Label b10 = new Label("Mass of an object is a measure of its Inertia."
				, containerFontStyle);

		b10.setBounds(0, 0* fontScale, 780* fontScale, 73* fontScale);
		b10.setAlignment(Align.center);
		mainContainer.addActor(b10);


		stage.addActor(mainContainer);

		startTween(mainContainer);

		// The same asset name loads the music and is passed to ResourceUtil.playMusic.
		startMusic =Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_01"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l09_t2_01");


		///////////////////////////Add  Header /////////////////////////
		LabelStyle headerFontStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		Texture headerBackgroundTexture = new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png"));
		loadedTextures.add(headerBackgroundTexture);

		Group headerBar = getHeaderBar(Color.valueOf("c2185b"), headerBackgroundTexture,  headerFontStyle, "Inertia");
		// Top of the 540-high world minus the bar's 50 height, so the header fills the strip from
		// y 490 to 540.
		headerBar.setPosition(0, 540f-50f);
		stage.addActor(headerBar);
		startHeaderTween(headerBar);
		/////////////////////////// Add  Header /////////////////////////

		ResourceUtil.setScreenDestroyListener(							
				new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {

						// Runs when ResourceUtil reports the screen destroyed; it only stops
						// playback, and dispose frees the Music object.
						startMusic.stop();
						ResourceUtil.releaseMediaPlayer();


					}
				});

		ResourceUtil.forceGcAndNotify();

	}

	/**
	 * Builds a 960x50 group with a strip made from headerHaxColor, raised 2 units, and the centred
	 * header label. It also holds the actor returned by ViewHelper.setLabelAlignmentAndAddImage,
	 * sized 960x16 and placed at y -14 so it hangs below the bar. The colour texture joins
	 * loadedTextures for disposal.
	 */
	private Group getHeaderBar(Color headerHaxColor, Texture headerBackgroundTexture, LabelStyle headerFontStyle, String headerText) {

		Group  headerContainerFront = ViewHelper.createGroupWithSize(960f, 50f);

		Texture headerBgTexture = TextureUtil.createTexture(960, 50,  headerHaxColor, 1f);
		loadedTextures.add(headerBgTexture);
		Actor headerColorActor =new Image(headerBgTexture);
		headerContainerFront.addActor(headerColorActor);
		headerColorActor.setPosition(0f, 2f);

		Label headerText2 = new Label(headerText , headerFontStyle);
		headerText2.setBounds(0, 0* 1f, 960* 1f, 50* 1f);

		Actor quality=ViewHelper.setLabelAlignmentAndAddImage(headerText2,Align.center, headerContainerFront,  headerText2, headerBackgroundTexture);
		quality.setSize(960f, 16f);
		quality.setPosition(0f, -14f);
		headerContainerFront.addActor(quality);


		return headerContainerFront;

	}



	/**
	 * Generates both fonts from the same TTF with one reused parameter object. generateFont reads
	 * the size at call time, so bitmapFontRobotoBold16 comes out at 22 pixels and
	 * bitmapFontRegular18 at 18. Both generators are then passed to
	 * ViewHelper.setFilterAndDisposeGenerators with the second font's texture.
	 */
	private void loadFont(){

		FreeTypeFontParameter freeFontParam = new FreeTypeFontParameter();
		FreeTypeFontGenerator freeFontGen = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		freeFontParam.size = 22;
		bitmapFontRobotoBold16 = freeFontGen.generateFont(freeFontParam); 
		bitmapFontRobotoBold16.setColor(Color.WHITE);
		bitmapFontRobotoBold16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontGenerator freeFontGenRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		freeFontParam.size = 18;
		bitmapFontRegular18 = freeFontGenRegular.generateFont(freeFontParam); 
		bitmapFontRegular18.setColor(Color.WHITE);

		ViewHelper.setFilterAndDisposeGenerators(bitmapFontRegular18.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, freeFontGenRegular, freeFontGen);


	}


	/**
	 * Loads a PNG by asset name through ResourceUtil, sets linear filtering so scaled images stay
	 * smooth, and records the texture for dispose.
	 */
	private Texture loadTexture (String asset) {

		Texture texture =new Texture(ResourceUtil.getPngFileHandle(asset));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear); // set texture filtering to linear

		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * Runs the header tween in a parallel timeline held back by 4 seconds. Like every timeline
	 * here, it only progresses when render updates tweenManager.
	 */
	private void startHeaderTween(Group headerBar){

		float headerTextScale=600f ;

		BaseTween headerTween = Timeline.createParallel();
		headerTween.delay(4f);
		Timeline headerTimeline=(Timeline) headerTween;

		ViewHelper.addTweenPairOnly(headerBar, 1
				, 0.5f,0f, headerTextScale,headerTimeline);

		headerTimeline.start(tweenManager);

	}


	private  void startTween(Group mainContainer) {

		// One sequence waits 0.5 seconds and then opens a parallel block, so the sprite and
		// container tweens added below all start together.
		BaseTween tween = Timeline.createSequence();
		tween.delay(0.5f);
		Timeline timeline=(Timeline) tween;

		timeline.beginParallel();

		ViewHelper.addTweenSingle(firstSprite, 5, 0.2f, 1f,timeline );
		ViewHelper.addTweenPairCompleteEnd(firstSprite, 1,0.3f,140 , 260,timeline);


		ViewHelper.addTweenSingle(secondSprite, 5, 0.2f, 1f,timeline );
		ViewHelper.addTweenPairAndComplete(secondSprite, 1,0.3f,536 , 260,timeline);


		ViewHelper.addTweenPairOnly(mainContainer, 1,0.6f,90 , 50,timeline);


		timeline.start(tweenManager);


	}


	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();
		// Tweens advance before drawing so this frame shows their updated values.
		tweenManager.update(delta);
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b,
				bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);

		// Sprites go through the batch before stage.draw, so stage actors such as the header and
		// text panel appear above them.
		batch.begin();
		firstSprite.draw(batch);
		secondSprite.draw(batch);

		batch.end();

		stage.draw();
		// act runs after draw, so changes from stage actions show up on the next frame.
		stage.act(Gdx.graphics.getDeltaTime());

		if(ResourceUtil.speechEnabled){

			// The flag is cleared first so one request yields one capture. postRunnable moves the
			// capture to the render thread's runnable queue.
			ResourceUtil.speechEnabled=false;

			Gdx.app.postRunnable(new Runnable(){
				public void run(){

					ResourceUtil.cachedBitmap =ScreenshotUtils.captureLibgdxScreenshot();


				}
			});
		}


	}

	@Override
	public void dispose() {
		// Frees everything create allocated. The texture list is emptied afterwards so it keeps no
		// disposed textures.
		stage.dispose();
		batch.dispose();
		bitmapFontRobotoBold16.dispose();
		bitmapFontRegular18.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
