/*
 * Draws an animated recycling scene: a two-tone background with stripes, eight sprite pairs
 * sliding right along a belt, six rotating cog copies, a centred sprite, a looping three-frame
 * animation and text labels. create() builds the camera, batch and shape renderer, loads the atlas
 * sprites and fonts, and starts the music; render() then runs every frame, drawing shapes first
 * and then the batch inside a scissor. Sprite positions and roationAngle change by a fixed step
 * per frame rather than by elapsed time, so their speed follows the frame rate. Only the animation
 * uses deltaTime. dispose() releases what create() built.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc11;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;

public class RecycleScreen implements ApplicationListener {

	public OrthographicCamera camera;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	public Sprite sprite1, sprite2, sprite3, sprite4, sprite5, sprite6, sprite7, sprite8, sprite9, sprite10, sprite11;
	public Sprite sprite12, sprite13, sprite14, sprite15, sprite16, sprite18, sprite19, sprite20, sprite21;

	public TextureRegion textureRegion17;
	public	float deltaTime;
	public Animation<TextureRegion> animation;
	public Music music;
	private TextureAtlas textureAtlas;
	public BitmapFont fontScore18, fontScoreBold18;

	public Rectangle scissor = new Rectangle();
    /**
     * World-space clip area covering the 960x540 scene; render turns it into the scissor so
     * sprites wrapping past either edge are cut off.
     */
    public Rectangle clipBounds = new Rectangle(0, 0, 960, 540);
    /**
     * Shared by all six cog draws; each getRotation() call lowers it by 1, so it falls by 6 per
     * frame.
     */
    public float roationAngle = 360f;

	@Override
	public void create() {

		// The 1024x550 viewport is wider than the 960x540 scene; centring on (480, 270) leaves a
		// margin of 32 units left and right and 5 above and below.
		camera = new OrthographicCamera(1024, 550);
		camera.position.set(480, 270, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		shapeRenderer = new ShapeRenderer();

		loadSprite();
		loadFont();
		ResourceUtil.forceGcAndNotify();
		music = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t02_sc11"));
		ResourceUtil.playMusic(music, "cbse_g08_s02_l03_t02_sc11");
	}

	/**
	 * Called from render before batch.begin, because a ShapeRenderer and a SpriteBatch cannot both
	 * be between begin and end. It draws the left and right halves, then a dark 6-unit band at
	 * y=202 with white bands at 208 and 268.
	 */
	private void drawBoundary(){
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(0.14509804f, 0.78431373f, 1f, 1f);
		shapeRenderer.rect(0, 0, 480, 540);

		shapeRenderer.setColor(0.0078431374f, 0.70588236f, 0.94117647f, 1f);
		shapeRenderer.rect(480, 0, 480, 540);

		shapeRenderer.setColor(19f/255f, 78f/255f, 96f/255f, 1f);
		shapeRenderer.rect(0, 202, 960, 6);
		
		shapeRenderer.setColor(1f, 1f, 1f, 1f);
		shapeRenderer.rect(0, 208, 960, 6);
		shapeRenderer.rect(0, 268, 960, 6);

		shapeRenderer.end();
	}

	/**
	 * Font Loading
	 */
	private void loadFont() {

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		// The same parameter object serves both generators, so the regular and bold fonts are both
		// size 18.
		parameter.size = 18;

		fontScore18 = generator.generateFont(parameter);
		fontScore18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		
		fontScoreBold18 = gen.generateFont(parameter);
		fontScoreBold18.setColor(17f / 255f, 17f / 255f, 17f / 255f, .8f);
		// The helper also disposes both generators; they must stay alive until both generateFont
		// calls are done.
		ViewHelper.setFilterAndDisposeGenerators(fontScoreBold18.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, gen, generator);
	}

	/**
	 * Sprite Loading
	 */
	private void loadSprite() {

		textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l03_t01_recyclePlastic"));
		// Each odd/even pair shares a start x, with pairs 136 apart from 0 to 952;
		// spriteUpdateDraw moves both together and draws only one of them.
		sprite1 = textureAtlas.createSprite("t2_10", 1);
		sprite1.setPosition(0, 288);
		sprite2 = textureAtlas.createSprite("t2_10", 2);
		sprite2.setPosition(0, 288);
		sprite3 = textureAtlas.createSprite("t2_10", 3);
		sprite3.setPosition(136,  288);
		sprite4 = textureAtlas.createSprite("t2_10", 4);
		sprite4.setPosition(136,  288);
		sprite5 = textureAtlas.createSprite("t2_10", 5);
		sprite5.setPosition(272,  288);
		sprite6 = textureAtlas.createSprite("t2_10", 6);
		sprite6.setPosition(272,  288);
		sprite7 = textureAtlas.createSprite("t2_10", 7);
		sprite7.setPosition(408,  288);
		sprite8 = textureAtlas.createSprite("t2_10", 8);
		sprite8.setPosition(408,  288);
		sprite9 = textureAtlas.createSprite("t2_10", 9);
		sprite9.setPosition(544,  288);
		sprite10 = textureAtlas.createSprite("t2_10", 10);
		sprite10.setPosition(544,  288);
		sprite11 = textureAtlas.createSprite("t2_10", 11);
		sprite11.setPosition(680,  288);
		sprite12 = textureAtlas.createSprite("t2_10", 12);
		sprite12.setPosition(680,  288);
		sprite13 = textureAtlas.createSprite("t2_10", 13);
		sprite13.setPosition(816,  288);
		sprite14 = textureAtlas.createSprite("t2_10", 14);
		sprite14.setPosition(816,  288);
		sprite15 = textureAtlas.createSprite("t2_10", 15);
		sprite15.setPosition(952,  288);
		sprite16 = textureAtlas.createSprite("t2_10", 16);
		sprite16.setPosition(952,  288);

		// Kept as a plain region so batch.draw can rotate it about its centre and draw it several
		// times per frame.
		textureRegion17 = textureAtlas.createSprite("t2_10", 17);

		sprite18 = textureAtlas.createSprite("t2_10", 18);
		// Centred on x = 480, the middle of the 960-wide scene.
		sprite18.setPosition(480 - sprite18.getWidth() / 2, 110); 

		sprite19 = textureAtlas.createSprite("t2_10", 19);
		sprite20 = textureAtlas.createSprite("t2_10", 20);
		sprite21 = textureAtlas.createSprite("t2_10", 21);
		// At 0.3 s per frame, the looped cycle lasts 0.9 s.
		animation = new Animation<TextureRegion>(0.3f, sprite19, sprite20, sprite21);

	}
	/**
	 * Moves a sprite pair along the belt, wrapping both back together, and draws one of them
	 */
	private void spriteUpdateDraw(Sprite sprite, Sprite spriteImage){
		// Trace: at x = 1030 the test fails and x becomes 1031; on the next call both sprites jump
		// to -80. Because both move by 1 each time, the pair stays aligned.
		if(sprite.getX() > 1030){
			sprite.setX(-80);
			spriteImage.setX(-80);
		}
		else {
			sprite.setX(sprite.getX() + 1);
			spriteImage.setX(spriteImage.getX() + 1);
		}

		// The image switches as the item crosses x = 500, just right of the 480 divider. For
		// example, at 499 the second sprite is drawn, and after one step to 500 the first is
		// drawn.
		if(sprite.getX() >= 500)
			sprite.draw(batch);
		else spriteImage.draw(batch);
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void render() {

		// Accumulated since create() and read only by the animation.
		deltaTime += Gdx.graphics.getDeltaTime();

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		drawBoundary();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Converts clipBounds from world units to window pixels using the camera and the current
		// window size; pushScissors then turns on GL clipping.
		ScissorStack.calculateScissors(camera, 0, 0,  Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), batch.getTransformMatrix(), clipBounds, scissor);
       	ScissorStack.pushScissors(scissor);

		/**
		 * paper Draw
		 */
       	spriteUpdateDraw(sprite1, sprite2);
		spriteUpdateDraw(sprite3, sprite4);
		spriteUpdateDraw(sprite5, sprite6);
		spriteUpdateDraw(sprite7, sprite8);
		spriteUpdateDraw(sprite9, sprite10);
		spriteUpdateDraw(sprite11, sprite12);
		spriteUpdateDraw(sprite13, sprite14);
		spriteUpdateDraw(sprite15, sprite16);

		/**
		 * Cog wheel Draw
		 */
		batch.draw(textureRegion17, 30, 216, textureRegion17.getRegionWidth() / 2, textureRegion17.getRegionHeight() / 2, textureRegion17.getRegionWidth(),
				textureRegion17.getRegionHeight(), 1f, 1f, getRotation(), true);

		batch.draw(textureRegion17, 155, 216, textureRegion17.getRegionWidth() / 2, textureRegion17.getRegionHeight() / 2, textureRegion17.getRegionWidth(),
				textureRegion17.getRegionHeight(), 1f, 1f, getRotation(), true);

		batch.draw(textureRegion17, 290, 216, textureRegion17.getRegionWidth() / 2, textureRegion17.getRegionHeight() / 2, textureRegion17.getRegionWidth(),
				textureRegion17.getRegionHeight(), 1f, 1f, getRotation(), true);

		batch.draw(textureRegion17, 620, 216, textureRegion17.getRegionWidth() / 2, textureRegion17.getRegionHeight() / 2, textureRegion17.getRegionWidth(),
				textureRegion17.getRegionHeight(), 1f, 1f, getRotation(), true);

		batch.draw(textureRegion17, 755, 216, textureRegion17.getRegionWidth() / 2, textureRegion17.getRegionHeight() / 2, textureRegion17.getRegionWidth(),
				textureRegion17.getRegionHeight(), 1f, 1f, getRotation(), true);
	
		batch.draw(textureRegion17, 880, 216, textureRegion17.getRegionWidth() / 2, textureRegion17.getRegionHeight() / 2, textureRegion17.getRegionWidth(),
				textureRegion17.getRegionHeight(), 1f, 1f, getRotation(), true);
		
		sprite18.draw(batch);
		
		// Looping wraps deltaTime over the 0.9 s cycle.
		batch.draw(animation.getKeyFrame(deltaTime, true), 426, 260);

		fontScoreBold18.draw(batch, "Non-biodegradable waste", 120, 460);
		fontScoreBold18.draw(batch, "Re-cycled products", 670, 460);
		
		// The font colour persists between draws and frames, so it is set again before each text
		// group.
		fontScore18.setColor(Color.valueOf("EDEDED"));
		fontScore18.draw(batch, "Recycling process", 408, 226);
		
		fontScore18.setColor(Color.valueOf("111111"));
		fontScore18.draw(batch, "Recycling units turn the non-biodegradable", 310, 70);
		fontScore18.draw(batch, "waste into new products for our use.", 340, 50);
		// Flushing before popScissors renders the buffered sprites while clipping is still on;
		// otherwise batch.end() would draw them unclipped.
		batch.flush();
		ScissorStack.popScissors();

		batch.end();
		
		// The flag is cleared first so each request gives one capture; postRunnable runs the
		// capture on the render thread after this render call returns.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}

	private float getRotation(){
		// Trace: 0 gives -1; the next call sees -1 < 0 and gives 360. So the returned values run
		// from 359 down to -1, then restart at 360.
		return (roationAngle = roationAngle < 0 ? 360 : roationAngle - 1);
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Releases the native resources created in create(); disposing the atlas frees the
		// textures behind every sprite and region taken from it.
		batch.dispose();
		music.dispose();
		textureAtlas.dispose();
		shapeRenderer.dispose();
		fontScore18.dispose();
		fontScoreBold18.dispose();
	}

}
