/*
 * Animates a libGDX scene in which two characters push a box from opposite sides, with a
 * "Resultant Force" arrow above the box. create loads the camera, atlases, animations, font and
 * music, and starts a millisecond timer. For the first 13.2 seconds after that, render loops both
 * push animations and sets finalAngle to 60. After that it shows still frames and sets finalAngle
 * to 0, so the arrow collapses. Each frame interleaves ShapeRenderer and SpriteBatch passes,
 * ending one before beginning the other, so that shapes and sprites stack in a fixed order.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc09;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;

public class PullPushResultant implements ApplicationListener{
	public Sprite boxSprite, girlPushSprite,boyPushSprite,pullBtnSprite,pushBtnSprite,pullBtnSelectSprite,pushBtnSelectedSprite;
	public SpriteBatch	batch	;
	public OrthographicCamera	camera	;

	public Animation<TextureRegion> girlPushAnimation;
	public Animation<TextureRegion> boyPushAnimation;
	/**
	 * deltaTime is the total elapsed seconds, used as the animation state time; finalAngle drives
	 * both the arrow length and dynamicObject's update.
	 */
	public float deltaTime ,finalAngle;
	public ShapeRenderer shapeRenderer;
	/**
	 * Start stamp in milliseconds, compared against 13200 in render.
	 */
	public long timer;
	/**
	 * angle and angleRight are the sweep angles in degrees of the red arcs; angleRight changes to
	 * -80 once the timer expires.
	 */
	public float angle =-80,angleRight =-120, resultantValue;
	public DynamicGameObject dynamicObject;
	public BitmapFont bitmapFont;
	public Color colorRed, colorArc;
	public Music bgMusic;
	private TextureAtlas objAtlas, boyAtlas;
	
	@Override
	public void create () {
		camera = new OrthographicCamera(1024f,550f);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 512f, 275f , 0);
		// Channels are divided by 255 because libGDX Color takes values from 0 to 1.
		colorRed = new Color(255f/255f, 56f/255f, 56f/255f, 1f);
		colorArc = new Color(131f/255f,140f/255f,152f/255f,1f);
		shapeRenderer = new ShapeRenderer();
		loadFont();
		
		objAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pullpush"));
		boyAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_boypush"));
		// Regions are named with suffixes 1 to 19 (i+1); index -1 selects a region that has no
		// atlas index.
		TextureRegion frames[] = new TextureRegion[19];
		for(int i=0; i<frames.length ; i++)
			frames[i] = boyAtlas.findRegion(ViewHelper.newBuilderWithString("t1_05b_img").append(i+1).toString(), -1);

		boyPushSprite = boyAtlas.createSprite("t1_05b_img9", -1);
		// Each of the 19 frames lasts 0.0617 s, so one loop takes about 1.17 s.
		boyPushAnimation = new Animation<TextureRegion>(0.0617f,frames);

		pullBtnSprite = objAtlas.createSprite("t1_05h", -1);
		pullBtnSprite.setPosition(640f, 0);
		pullBtnSelectSprite = objAtlas.createSprite("t1_05h", -1);
		pullBtnSelectSprite.setPosition(244f, 0);
		pushBtnSprite = objAtlas.createSprite("t1_05i", -1);
		pushBtnSprite.setPosition(320, 0);
		pushBtnSelectedSprite = objAtlas.createSprite("t1_05i", -1);
		pushBtnSelectedSprite.setPosition(716, 0);
		
		boxSprite = objAtlas.createSprite("t1_05l", -1);
		// Centres the box horizontally: x = 512 - width/2.
		boxSprite.setPosition( 512f - boxSprite.getWidth() / 2f, 158f);

		TextureRegion frames1[] = new TextureRegion[19];
		for(int i=0; i<frames1.length ; i++)
			frames1[i] = objAtlas.findRegion(ViewHelper.newBuilderWithString("t1_05d_img").append(i+1).toString(), -1);

		girlPushSprite = objAtlas.createSprite("t1_05d_img12", -1);
		girlPushAnimation = new Animation<TextureRegion>(0.0617f,frames1);

		//Bckground Obj
		dynamicObject = new DynamicGameObject(objAtlas.createSprite("t1_05_BG2b",-1),objAtlas.createSprite("t1_05_BG2d",-1),
				objAtlas.createSprite("t1_05_BG2e",-1),objAtlas.createSprite("t1_05_BG3a",-1), batch, objAtlas.createSprite("t1_05_BG4",-1), objAtlas.createSprite("t1_05t",-1));

		
		timer = System.currentTimeMillis();
		dynamicObject = new DynamicGameObject(objAtlas.createSprite("t1_05_BG2b",-1),objAtlas.createSprite("t1_05_BG2d",-1),
				objAtlas.createSprite("t1_05_BG2e",-1),objAtlas.createSprite("t1_05_BG3a",-1), batch, objAtlas.createSprite("t1_05_BG4",-1), objAtlas.createSprite("t1_05t",-1));
		
		bgMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l11_t01_sc08"));
		ResourceUtil.playMusic(bgMusic, "cbse_g08_s02_l11_t01_sc08");
		
		// This later stamp replaces the one above, so the 13.2 s window starts after the music has
		// started.
		timer = System.currentTimeMillis();
		ResourceUtil.forceGcAndNotify();
	}

	private void calculateResultantAngle(){
		finalAngle = 60f;
	}
	
	private void drawBackground() {
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		// The sky spans y 195 to 550, lighter along the bottom corners and darker along the top
		// corners.
		shapeRenderer.rect(0, 195, 1024,355,new Color(184f/255f, 215f/255f, 1f, 1f),new Color(184f/255f, 215f/255f, 1f, 1f),
					new Color(156f/255f, 199f/255f, 1f, 1f),new Color(156f/255f, 199f/255f, 1f, 1f));
		ViewHelper.setRendererColor(150f/255f, 154f/255f, 175f/255f, 1f, shapeRenderer);
		shapeRenderer.rect(0, 134, 1024,61);
		
		shapeRenderer.setColor(colorArc);
		shapeRenderer.rect(0, 0, 1024,134);
		ViewHelper.setRendererColor(1f, 1f, 1f, 0.5f, shapeRenderer);
		// Half-transparent arcs of radius 113.5 run from 180 degrees clockwise across the top, one
		// under each button area.
		shapeRenderer.arc(709.5f, -3f, 113.5f,180,-184f,100);
		shapeRenderer.arc(313.8f, -5f, 113.5f,180,-184f,100);
		shapeRenderer.setColor(Color.RED);
		shapeRenderer.end();
	}
	
	private void drawDesultant(){
		// With finalAngle 60 this gives -30: the bar runs from x 512 to 482, and a head points
		// left to 474. With 0, nothing is visible.
		resultantValue = - finalAngle/2f ;
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		ViewHelper.setRendererColor(1f, 0.4f, 0f, 1f, shapeRenderer);
		shapeRenderer.rect(512f, 500f,resultantValue,20f);
		// The 0.5 threshold drops the arrow head when the bar has almost no length.
		if(resultantValue > 0.5f)
			shapeRenderer.triangle(512+resultantValue, 500f, 512+resultantValue, 520f, 520+resultantValue, 510f);
		else if(resultantValue < -0.5f)
			shapeRenderer.triangle(512+resultantValue, 500f, 512+resultantValue, 520f, 504+resultantValue, 510f);
		shapeRenderer.end();
	}
	
	private void drawShapAtAngle(){
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(colorRed);
		// A red sector sweeps angle degrees clockwise from 180. A smaller grey upper half-disc of
		// radius 91.8 then covers its centre, so only a red ring band remains.
		shapeRenderer.arc(313.5f, -3f, 113.5f, 180, angle,100);
		shapeRenderer.setColor(colorArc);
		shapeRenderer.arc(313.8f, -5f, 91.8f, 0, 180,100);
		shapeRenderer.end();
	}
	
	private void drawShapAtAngleRight(){
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(colorRed);
		// angleRight starts at -120 and becomes -80 after the timer, which shortens the right
		// band.
		shapeRenderer.arc(709.5f, -3f, 113.5f, 180,angleRight,100);
		shapeRenderer.setColor(colorArc);
		shapeRenderer.arc(709.8f, -5f, 91.8f, 0, 180,100);
		shapeRenderer.end();
	}
	
	private void loadFont(){
		FreeTypeFontParameter	param	= new FreeTypeFontParameter();
		param.size = 18;
		// The font is rasterised at 18 px. Disposing the generator afterwards leaves the generated
		// font usable.
		FreeTypeFontGenerator	generator	= new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFont = generator.generateFont(param);
		bitmapFont.setColor(Color.BLACK);
		bitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
	}
	
	@Override
	public void render() {
		deltaTime += Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		drawBackground();
		drawDesultant();
		batch.begin();
		// dynamicObject gets the per-frame delta, not the accumulated deltaTime.
		dynamicObject.updateDynamicObj(Gdx.graphics.getDeltaTime(), finalAngle);
		dynamicObject.drawDynamicObj();
		boxSprite.draw(batch);
		if(System.currentTimeMillis() - timer < 13200) {
			batch.draw(girlPushAnimation.getKeyFrame(deltaTime, true),674f, 160f);
			batch.draw(boyPushAnimation.getKeyFrame(deltaTime, true),186f, 160f);
			// The value is reassigned every frame while the window is open, so the arrow stays at
			// length 30.
			finalAngle = 60f;
		} else {
			// After 13.2 s the arrow collapses, and the still frames replace the looping
			// animations.
			angleRight = -80f; finalAngle = 0f;
			batch.draw(boyPushSprite,186f, 160f);
			batch.draw(girlPushSprite ,674f, 160f);
		}
		bitmapFont.draw(batch, "Resultant Force", 456f, 496f);
		// The batch must end before ShapeRenderer begins, because their drawing passes cannot
		// overlap.
		batch.end();
		drawShapAtAngle();
		drawShapAtAngle();
		drawShapAtAngleRight();
		drawShapAtAngleRight();
		// The buttons are drawn last so that they sit on top of the red bands.
		batch.begin();
		pullBtnSprite.draw(batch);
		pullBtnSelectSprite.draw(batch);
		pushBtnSprite.draw(batch);
		pushBtnSelectedSprite.draw(batch);
		batch.end();
		
		if(ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so a single request produces one capture;
			// postRunnable runs the capture on the render thread after this frame.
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
		// Releases every native resource created in create; the atlases also own the sprite
		// textures.
		batch.dispose();
		bgMusic.dispose();
		shapeRenderer.dispose();
		bitmapFont.dispose();
		objAtlas.dispose();
		boyAtlas.dispose();
	}
	
	@Override
	public void pause() {}

	@Override
	public void resize(int width, int height) {}

	@Override
	public void resume() {}
}
