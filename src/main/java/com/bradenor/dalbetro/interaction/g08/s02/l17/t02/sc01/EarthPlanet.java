/*
 * Plays a narrated solar-system animation on a 960x540 orthographic stage. create loads sprites,
 * fonts and three music tracks and starts two delayed tweens. render moves the moon along an
 * elliptical orbit each frame and draws the scene. It shows planet names and moon counts once set
 * wall-clock times after create have passed. The tracks are chained through completion listeners.
 * The first listener sets isShownSecondBgTxt, which makes the caption scroll back up, and the
 * second starts the bottom-line tween.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc01;

import com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06.SpriteAccessors;
import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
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
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Align;

public class EarthPlanet  extends ApplicationAdapter {
	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	
	public Sprite firstBgSprite, sunSprite, earthSprite, moonSprite;
	public Sprite bottomLineSprite, topLineSprite, secondBgSprite;
	
	public TweenManager tweenManager;
	/**
	 * moonAngle is in degrees, and moonX/moonY are the point on the orbit for that angle,
	 * recomputed by updateMoon.
	 */
	public float moonAngle = 90, moonX, moonY;

	public BitmapFont bitmapFont22, bitmapFont16, bitmapFont18;
	public BitmapFont bitmapThinFont22;
	
	public boolean isShowMoon;
	/**
	 * This is the caption's top y. At 660 it sits above the 540-high stage; after 7 s it slides
	 * down 2 px per frame, 80 frames from 660 to exactly 500, and it rises again once
	 * isShownSecondBgTxt is set.
	 */
	public float celestial_bodyiesTxtY = 660;
	public boolean isShownSecondBgTxt;
	public Music music1, music2, music3;
	
	/**
	 * Holds wall-clock milliseconds; all label timings in render are measured from this value, not
	 * from tween time.
	 */
	public double startTime;
	
	@SuppressWarnings("deprecation")
	@Override
	public void create () 
	{
		orthoCamera = new OrthographicCamera(960, 540);
		// Centring the camera at (480, 270) maps world coordinates 0..960 by 0..540 with the
		// origin at the bottom-left.
		orthoCamera.position.set(960/2, 540/2, 0f);
		batch = ViewHelper.updateCameraAndCreateBatch(orthoCamera);
		
		shapeRenderer = new ShapeRenderer();
		
		firstBgSprite = new Sprite(createPixmap(960, 540, Color.BLACK, 1f));
		firstBgSprite.setPosition(0, 0);
		
		sunSprite = new Sprite(loadTexture("t2_01_02"));
		sunSprite.setPosition(0, 0);
		
		earthSprite = new Sprite(new Texture(ResourceUtil.getTextureFile("t2_01_03")));
		earthSprite.setPosition(ViewHelper.spriteWidthRemainder(earthSprite, 2, 960/2), 270-(earthSprite.getHeight()/2));
		
		moonSprite = new Sprite(loadTexture("t2_01_04"));
		moonSprite.setOrigin(156, 214);
		
		secondBgSprite = new Sprite(loadTextureJPEG("t2_01_01"));
		secondBgSprite.setPosition(0, 0);
		// Starts fully transparent, so it stays hidden until the timeline started in
		// startMoonLebelTween animates it.
		secondBgSprite.setAlpha(0.0f);
		
		bottomLineSprite = new Sprite(createBottomLine(960, 540, Color.BLACK, 1f));
		bottomLineSprite.setAlpha(0.0f);
		// Pixmap drawing coordinates run top-down, so pixmap y 424 lands at world y 540-424=116;
		// the extra 30 px shift puts the line drawn at pixmap x 80 at screen x 110.
		bottomLineSprite.setPosition(30, 0);
		
		topLineSprite = new Sprite(createTopLine(960, 540, Color.BLACK, 1f));
		topLineSprite.setAlpha(0.0f);
		
		tweenManager = new TweenManager();
		SpriteAccessors spriteAccessors = new SpriteAccessors();
		// Registration is global to the tween engine and must precede any Sprite tween, including
		// those started a few lines below.
		Tween.registerAccessor(Sprite.class, spriteAccessors);
		
		loadFont();
		
		music1= loadMusic("cbse_g08_s02_l17_02_sc01_1a");
		music2 = loadMusic("cbse_g08_s02_l17_02_sc01_1b");
		music3 = loadMusic("cbse_g08_s02_l17_02_sc01_1c");
		
		 // When the first narration ends, the caption starts scrolling back up and the second
		 // track plays.
		 music1.setOnCompletionListener(new	Music.OnCompletionListener(){

			@Override
			public void onCompletion(Music music) {
				isShownSecondBgTxt = true;
				ResourceUtil.playMusic(music2, "cbse_g08_s02_l17_02_sc01_1b");
			}
			 
		 });
		 
		 // When the second narration ends, the bottom bracket animates in and the third track
		 // plays.
		 music2.setOnCompletionListener(new	Music.OnCompletionListener(){

				@Override
				public void onCompletion(Music music) {
					startInnerTwwen();
					ResourceUtil.playMusic(music3, "cbse_g08_s02_l17_02_sc01_1c");
				}
				 
			 });
		 
		 // Places the moon at 91.5 degrees before any frame is drawn; render keeps advancing it
		 // from there.
		 updateMoon();
		// These delays count in tween time, which advances only through render's
		// tweenManager.update, unlike the wall-clock label timings.
		startMoonLebelTween();
		
		ResourceUtil.forceGcAndNotify();
		startTime = System.currentTimeMillis();
	}

	public static Texture createPixmap(int width, int height, Color color, float alpha) {

		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		
		return ViewHelper.createTextureAndDispose(pixmap);
	}
	/**
	 * Draws a three-segment bracket in translucent cyan: (80,424) up to (80,150), (80,424) across
	 * to (342,424), and (342,424) up to (342,284), all in top-down pixmap coordinates.
	 */
	public static Texture createBottomLine(int width, int height, Color color, float alpha) {

		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(0.0f, 1.0f, 0.9647059f, 0.5f);
		pixmap.drawLine(110-30, 424, 110-30, 150);
		pixmap.drawLine(110-30, 424, 110+232, 424);
		pixmap.drawLine(110+232, 424, 110+232, 284);
		
		return ViewHelper.createTextureAndDispose(pixmap);
	}
	/**
	 * Draws a bracket from (480,244) up to (480,100), across to (860,100) and down to (860,360);
	 * with the sprite at 0,0 these are world heights 296, 440 and 180.
	 */
	public static Texture createTopLine(int width, int height, Color color, float alpha) {

		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(0.0f, 1.0f, 0.9647059f, 0.5f);
		
		pixmap.drawLine(480, 244, 480, 100);
		pixmap.drawLine(480, 100, 480+380, 100);
		pixmap.drawLine(480+380, 100, 480+380, 360);
		
		return ViewHelper.createTextureAndDispose(pixmap);
	}
	public ShapeRenderer shapeRenderer;
	/**
	 * Blending is switched on so the 0.5 alpha shows and switched off afterwards. The ellipse's
	 * x,y are its bounding box's lower-left corner, so the centre is (156+318, 214+100) = (474,
	 * 314) with radii 318 and 100, the same path updateMoon follows.
	 */
	private void drawCircularShapeRenderer()
	{
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA); 

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(0.0f, 1.0f, 0.9647059f, 0.5f);
		
		shapeRenderer.ellipse(156, 214, 318*2, 100*2, 800);
		shapeRenderer.end();
		
		Gdx.gl.glDisable(GL20.GL_BLEND);
	}
	
	/**
	 * Reuses one parameter object for sizes 22, 16 and 18 from the regular face. The generators
	 * are disposed only after every font is generated, and the generated fonts stay usable
	 * afterwards.
	 */
	private void loadFont()
	{
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		
		parameter.size = 22;
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFont22 = generator.generateFont(parameter);
		bitmapFont22.setColor(0, 1, 1, 1);
		
		bitmapFont22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		parameter.size = 16;
		bitmapFont16 = generator.generateFont(parameter);
		bitmapFont16.setColor(0.68235296f, 0.91764706f, 0, 1);
		
		bitmapFont16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		parameter.size = 18;
		bitmapFont18 = generator.generateFont(parameter);
		bitmapFont18.setColor(0, 1, 1, 1);
		bitmapFont18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator.FreeTypeFontParameter thinParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		
		thinParameter.size = 22;
		FreeTypeFontGenerator thinFontGen = new FreeTypeFontGenerator(
				Gdx.files.internal("font/RobotoThin.ttf"));
		bitmapThinFont22 = thinFontGen.generateFont(thinParameter);
		bitmapThinFont22.setColor(0, 1, 1, 1);
		
		bitmapThinFont22.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		generator.dispose();
		thinFontGen.dispose();
	}
	
	private Music loadMusic(String name) {
		return Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(name));
	}
	
	private Texture loadTexture(String name)
	{
		Texture tex = new Texture(ResourceUtil.getTextureFile(name));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return tex;
	}
	
	private Texture loadTextureJPEG(String name)
	{
		Texture tex = new Texture(ResourceUtil.getJpegTextureFile(name));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return tex;
	}
	
	/**
	 * A single-tween sequence on the bottom bracket, started from the second track's completion
	 * listener.
	 */
	private void startInnerTwwen()
	{
		Timeline t2 = Timeline.createSequence();
		ViewHelper.addTweenSingle(bottomLineSprite, 5, 1.5f, 1.0f, t2);
		
		t2.start(tweenManager);
	}

	private void startMoonLebelTween()
	{
		// the delay is set through the base tween type before the timeline is used
		BaseTween delayed3 = Timeline.createParallel();
		delayed3.delay(8.1f);
		Timeline t3 = (Timeline) delayed3;
		ViewHelper.addTweenSingle(secondBgSprite, 5, 1.5f, 1.0f, t3);
		t3.start(tweenManager);
		
		BaseTween delayed4 = Timeline.createSequence();
		delayed4.delay(15.9f);
		Timeline t4 = (Timeline) delayed4;
		ViewHelper.addTweenSingle(topLineSprite, 5, 1.5f, 1.0f, t4);
		t4.start(tweenManager);
		
	}
	
	
	/**
	 * Steps 1.5 degrees per call, counter-clockwise from the top of the ellipse. At 90 the moon is
	 * at (474, 414), at 180 at (156, 314) and at 270 at (474, 214). Past 360 it clamps to 360, at
	 * (792, 314); it stays there because every later step clamps again, and it sets isShowMoon.
	 */
	private void updateMoon()
	{
		moonAngle = moonAngle+1.5f;
		if(moonAngle>360)
		{
			moonAngle=360;
			isShowMoon=true;
		}
		moonX = (float)(474 + 318*Math.cos(Math.toRadians(moonAngle)));
		moonY = (float)(314 + 100*Math.sin(Math.toRadians(moonAngle)));
		// Offsets the sprite's lower-left corner 21 px left and down from the path point.
		moonSprite.setPosition(moonX-21, moonY -21);
	}
	
	/**
	 * Makes the first track start on the first rendered frame rather than in create.
	 */
	public boolean isLoaded;
	
	@Override
	public void render () {
		if(!isLoaded)
		{
			isLoaded=true;
			ResourceUtil.playMusic(music1, "cbse_g08_s02_l17_02_sc01_1a");
		}
		updateMoon();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		// The black full-screen sprite covers this white clear on every frame.
		Gdx.gl.glClearColor(1f, 1f, 1f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		
		batch.begin();
		firstBgSprite.draw(batch);
		sunSprite.draw(batch);
		earthSprite.draw(batch);
		moonSprite.draw(batch);
		if(isShowMoon)
			bitmapFont18.draw(batch, "MOON", 820f, 322);
		batch.end();
		 
		// The ellipse is drawn between the two batches because a ShapeRenderer cannot run inside
		// an open SpriteBatch. The moon is drawn again afterwards so it sits above the orbit line.
		drawCircularShapeRenderer();
		
		batch.begin();
		moonSprite.draw(batch);
		// This sprite is drawn after the moon, so as it gains alpha it covers everything drawn
		// before it.
		secondBgSprite.draw(batch);
		// The caption wraps within a 600-px box starting at x 300, centred in that box.
		bitmapFont22.draw(batch, "Celestial bodies that revolve around planets are called natural satellites or their moons.", 300, celestial_bodyiesTxtY, 600, Align.center, true);
		
		
		double currentTime1 = System.currentTimeMillis();
		double deltatime1 = currentTime1 - startTime;
		// Scrolling moves a fixed 2 px per frame, so its speed follows the frame rate.
		if(deltatime1 > (7000))
		{
			if(!isShownSecondBgTxt)
			{
				if(celestial_bodyiesTxtY>500)
					celestial_bodyiesTxtY-=2;
			}
			else
			{
				celestial_bodyiesTxtY+=2;
			}
			
			
		bitmapFont18.draw(batch, "MERCURY", 68, 414);
		bitmapFont18.draw(batch, "VENUS", 162, 440);
		bitmapFont18.draw(batch, "EARTH", 248, 300);
		bitmapFont18.draw(batch, "MARS", 350, 360);
		bitmapFont18.draw(batch, "JUPITER", 444, 166);
		bitmapFont18.draw(batch, "SATURN", 594, 256);
		bitmapFont18.draw(batch, "URANUS", 718, 82);
		bitmapFont18.draw(batch, "NEPTUNE", 826, 148);
		
		}

		bottomLineSprite.draw(batch);
		topLineSprite.draw(batch);
		
		
		double currentTime = System.currentTimeMillis();
		double deltatime = currentTime-startTime;
		// Each later threshold (14.4 s, 17.3 s, 31 s, 35.1 s) rereads the clock independently;
		// once a threshold passes it stays passed, so the labels accumulate.
		if (deltatime > (14400))
		{
			bitmapFont22.draw(batch, "OUTER PLANETS", 582, 464);
		}
		deltatime = System.currentTimeMillis()-startTime;
		if (deltatime > (17300))
		{
		bitmapFont16.draw(batch, "67 moons", 444, 146);
		bitmapFont16.draw(batch, "62 moons", 592, 236);
		bitmapFont16.draw(batch, "8 moons", 720, 62);
		bitmapFont16.draw(batch, "13 moons", 826, 128);
		}
		deltatime = System.currentTimeMillis()-startTime;
		if (deltatime > (31000))
		{
		bitmapFont22.draw(batch, "INNER PLANETS", 160, 106);
		}
		deltatime = System.currentTimeMillis()-startTime;
		if (deltatime > (35100))
		{
		bitmapFont16.draw(batch, "1 moon", 248, 280);
		bitmapFont16.draw(batch, "2 moons", 342, 340);
		}
		
		
		batch.end();	
		
		
		
		// Clearing the flag first means each request captures one screenshot. The capture is
		// posted to the render thread and stored in ResourceUtil.cachedBitmap.
		if(ResourceUtil.speechEnabled)
		{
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
		batch.dispose();
		shapeRenderer.dispose();
		// Textures are released through the sprites that hold them.
		for (Sprite sprite : new Sprite[]{firstBgSprite, sunSprite, earthSprite, moonSprite, secondBgSprite, bottomLineSprite, topLineSprite}) {
			sprite.getTexture().dispose();
		}
		bitmapFont22.dispose();
		bitmapFont16.dispose();
		bitmapFont18.dispose();
		bitmapThinFont22.dispose();
		music1.dispose();
		music2.dispose();
		music3.dispose();
	}

}
