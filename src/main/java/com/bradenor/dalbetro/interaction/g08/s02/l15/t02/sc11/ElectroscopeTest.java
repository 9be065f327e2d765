/*
 * Runs a timed, narrated scene on a 960 by 540 stage. The labelled parts of an electroscope are
 * animated in first; then two electroscopes stand side by side while one charged object is brought
 * near and another made to touch, ending with result captions and a pop-up. create builds every
 * sprite and label in its hidden starting state, builds one tween timeline and starts a chain of
 * five audio clips. render advances that timeline by the frame time and draws everything in a
 * fixed order, so values changed by tweens show on the next frame. dispose frees the batch,
 * renderer, fonts and sprite textures.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t02.sc11;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class ElectroscopeTest extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public Color bgColor;
	public ShapeRenderer shapeRenderer;
	public SpriteBatch batch;
	public TweenManager tweenManager;
	/**
	 * These are Roboto Regular at 18 and 16 pixels, built by loadFont; the 18 pixel font styles
	 * the title label and the 16 pixel font styles every other label.
	 */
	public BitmapFont bitmapFontRegu18,bitmapFontRegu16;
	public Label glassJarLabel,metalRodLabel,metalFoilLabele,metalTerminalLabel,electroscope,goldLabel,
	chargedObj1Label,chargedObj2Label, leavesCollaLabel, leavesDontCollaLabel;
	/**
	 * Each sprite gets its own Texture from loadTexture or createPixmap, so no texture is shared
	 * between sprites.
	 */
	public Sprite metalRodSprite,metalTerminalSprite,metalFoilSprite,glassJarSprite,
	electroscopeSprite1,electroscopeSprite2,baseBoxSprite,verticalSprite,
	electroscopeSprite11,electroscopeSprite22,chargedObj1Sprite,chargedObj2Sprite,circleSprite1,circleSprite2,
	popUpSprite;
	@Override
	public void create() {
		// The viewport is 960 by 540 world units, and centring it at (480, 270) puts (0, 0) at the
		// bottom-left corner, so every position below is measured from that corner.
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(480f, 270f, 0);
		orthoCamera.update();
		// Each component is divided by 255 because libGDX colours run from 0 to 1; for example
		// 240/255 is about 0.94.
		bgColor = new Color(240f/255f, 240f/255f, 225f/255f, 1);
		batch = new SpriteBatch();
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		// The fonts must exist before the label styles below read them.
		loadFont();
		SpriteAccessors spriteAccessor = new SpriteAccessors();
		// The accessors are registered before startTween builds any tween on a Sprite or Label,
		// because the tween engine looks up the accessor by the target's class.
		Tween.registerAccessor(Sprite.class, spriteAccessor);
		LabelAccessors labelAccessor = new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessor);
		// Two copies start stacked at (400, 70), so they look like one image; the timeline later
		// moves them to x = 160 and x = 640, where the t2_11_04 copies sit.
		electroscopeSprite1 = new Sprite(loadTexture("t2_11_01"));
		electroscopeSprite1.setPosition(400f, 70f);
		electroscopeSprite2 = new Sprite(loadTexture("t2_11_01"));
		electroscopeSprite2.setPosition(400f, 70f);
		electroscopeSprite11 = new Sprite(loadTexture("t2_11_04"));
		electroscopeSprite11.setPosition(160f, 70f);
		electroscopeSprite11.setAlpha(0);
		electroscopeSprite22 = new Sprite(loadTexture("t2_11_04"));
		electroscopeSprite22.setPosition(640f, 70f);
		electroscopeSprite22.setAlpha(0);
		metalRodSprite = new Sprite(loadTexture("t2_11_02"));
		metalRodSprite.setPosition(480f, 280f);
		metalFoilSprite = new Sprite(loadTexture("t2_11_02"));
		metalFoilSprite.setPosition(490f, 160f);
		metalTerminalSprite = new Sprite(loadTexture("t2_11_02"));
		metalTerminalSprite.setPosition(490f, 400f);
		// This sprite uses only the 70 by 6 pixel area at the texture's origin, while the three
		// strips above use the whole texture.
		TextureRegion textureRegion = new TextureRegion(loadTexture("t2_11_02"), 0, 0, 70, 6);
		glassJarSprite = new Sprite(textureRegion);
		glassJarSprite.setPosition(526f, 200f);
		chargedObj1Sprite = new Sprite(loadTexture("t2_11_03"));
		chargedObj1Sprite.setPosition(315f, 420f);
		chargedObj1Sprite.setAlpha(0);
		chargedObj2Sprite = new Sprite(loadTexture("t2_11_03"));
		chargedObj2Sprite.setPosition(795f, 420f);
		chargedObj2Sprite.setAlpha(0);
		circleSprite1 = new Sprite(loadTexture("t2_11_06"));
		circleSprite1.setPosition(160f, 92f);
		circleSprite1.setAlpha(0);
		circleSprite2 = new Sprite(loadTexture("t2_11_06"));
		circleSprite2.setPosition(640f, 92f);
		circleSprite2.setAlpha(0);
		popUpSprite=new Sprite(loadTexture("t2_11_05"));
		popUpSprite.setPosition(420f, 10f);
		ViewHelper.setSpriteOriginFromHeight(popUpSprite, 2, popUpSprite, popUpSprite.getWidth()/2);
		// Scale 0 keeps the pop-up hidden until the final tween in startTween targets (1, 1).
		popUpSprite.setScale(0);
		// The style takes its colour from the font, which loadFont set to black.
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegu18, bitmapFontRegu18.getColor());
		electroscope=new Label("Electroscope", labelStyle);
		electroscope.setPosition(430f, 490f);
		Label.LabelStyle labelStyle2 = new Label.LabelStyle(bitmapFontRegu16, bitmapFontRegu16.getColor());
		metalRodLabel=new Label("Thin metal rod", labelStyle2);
		metalRodLabel.setPosition(590f, 273f);
		// A label's alpha lives in its actor colour, which draw applies, so zero here hides the
		// label at first.
		metalRodLabel.getColor().a = 0;
		metalFoilLabele=new Label("Metal foils or leaves", labelStyle2);
		metalFoilLabele.setPosition(602f, 153f);
		metalFoilLabele.getColor().a = 0;
		metalTerminalLabel=new Label("Metal terminal", labelStyle2);
		metalTerminalLabel.setPosition(600f, 394f);
		metalTerminalLabel.getColor().a = 0;
		glassJarLabel=new Label("Glass jar", labelStyle2);
		glassJarLabel.setPosition(605f, 193f);
		glassJarLabel.getColor().a = 0;
		goldLabel=new Label("(Gold or aluminium)", labelStyle2);
		goldLabel.setPosition(602f, 111f);
		goldLabel.getColor().a = 0;
		chargedObj1Label=new Label("Charged object brought near", labelStyle2);
		chargedObj1Label.setPosition(140f, 490f);
		chargedObj1Label.getColor().a = 0;
		chargedObj2Label=new Label("Charged object made to touch", labelStyle2);
		chargedObj2Label.setPosition(610f, 490f);
		chargedObj2Label.getColor().a = 0;
		leavesDontCollaLabel=new Label("The leaves don't collapse", labelStyle2);
		leavesDontCollaLabel.setPosition(632f, 24f);
		leavesDontCollaLabel.getColor().a = 0;
		leavesCollaLabel=new Label("The leaves collapse", labelStyle2);
		leavesCollaLabel.setPosition(166f, 24f);
		leavesCollaLabel.getColor().a = 0;
		// These positions repeat the ones set above. A scale of (0, 1) with origin (0, 0) shrinks
		// each strip to zero width, anchored at its left edge, so raising the x scale grows the
		// strip rightwards from that point.
		metalRodSprite.setPosition(480f, 280f);
		metalRodSprite.setScale(0,1);
		metalRodSprite.setOrigin(0,0);
		metalFoilSprite.setPosition(490f, 160f);
		metalFoilSprite.setScale(0,1);
		metalFoilSprite.setOrigin(0,0);
		metalTerminalSprite.setPosition(490f, 400f);
		metalTerminalSprite.setScale(0,1);
		metalTerminalSprite.setOrigin(0,0);
		glassJarSprite.setPosition(526f, 200f);
		glassJarSprite.setScale(0,1);
		glassJarSprite.setOrigin(0,0);
		baseBoxSprite = new Sprite(createPixmap(960, 96, new Color(207f / 255f, 216f / 255f, 221f / 255f, 1), 1));
		baseBoxSprite.setPosition(0, -100);
		// This is a 1 pixel wide bar of full height at x = 479, next to the stage's centre line at
		// x = 480. It starts transparent and later divides the two electroscope halves.
		verticalSprite=new Sprite(createPixmap(1, 540, new Color(215f / 255f, 204f / 255f, 200f / 255f, 1), 1));
		verticalSprite.setPosition(479f, 0f);
		verticalSprite.setAlpha(0);
		// The timeline is built only after every target object exists and the accessors are
		// registered.
		startTween();
		// Each clip starts from the previous clip's completion callback, so clips 11a to 11e play
		// strictly one after another. The timeline runs on its own clock and is not tied to the
		// clips.
		ResourceUtil.playAudio("cbse_g08_s02_l15_t02_11a",new OnCompletionListener() {		
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_t02_11b",new OnCompletionListener() {		
					@Override
					public void onCompletion(MediaPlayer mediaPlayer) {
						ResourceUtil.playAudio("cbse_g08_s02_l15_t02_11c",new OnCompletionListener() {		
							@Override
							public void onCompletion(MediaPlayer mediaPlayer) {
								ResourceUtil.playAudio("cbse_g08_s02_l15_t02_11d",new OnCompletionListener() {		
									@Override
									public void onCompletion(MediaPlayer mediaPlayer) {
										ResourceUtil.playAudio("cbse_g08_s02_l15_t02_11e");
									}
								});
							}
						});
					}
				});
			}
		});
		// This registers cleanup so that the media player used for the clips is released when the
		// screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Builds one sequence timeline: its children run back to back, while each beginParallel group
	 * runs its children together and counts as one step until its matching end. The timeline's
	 * clock is the manager that render ticks, so nothing moves before the first frame.
	 */
	private void startTween() {
		Timeline tl = Timeline.createSequence();
		// For the first 8 seconds, only the title and the stacked electroscope images are visible.
		tl.pushPause(8f);
		ViewHelper.addTweenPairOnly(metalRodSprite, 3, 0.6f, 1, 1, tl);
		ViewHelper.addTweenSingleDelay(metalRodLabel, 5, 0.2f, 1, tl, 2f);
		ViewHelper.addTweenPairOnly(metalFoilSprite, 3, 0.6f, 1, 1, tl);
		ViewHelper.addTweenSingleDelay(metalFoilLabele, 5, 0.2f, 1, tl, 2f);
		ViewHelper.addTweenPairOnly(metalTerminalSprite, 3, 0.6f, 1, 1, tl);
		ViewHelper.addTweenSingleDelay(metalTerminalLabel, 5, 0.2f, 1, tl, 4.4f);
		ViewHelper.addTweenPairOnly(glassJarSprite, 3, 0.6f, 1, 1, tl);
		// This tween is pushed directly rather than through a helper, so no helper delay is added;
		// 4.5 seconds then pass before the parallel group starts.
		Tween tw1 = Tween.to(glassJarLabel, 5, 0.2f);
		tw1.target(1f);
		tl.push(tw1);
		tl.pushPause(4.5f);
		// This group lasts until the tl.end() after tw2. Inside it the gold caption moves from its
		// start of (602, 111) up 20 units to (602, 131), the electroscopes move to x = 160 and
		// 640, chargedObj1 moves from x 315 to 284, and chargedObj2 moves from x 795 to 716.
		tl.beginParallel();
		ViewHelper.addTweenPairOnly(goldLabel, 1, 0.4f, 602f, 131f, tl);
		ViewHelper.addTweenSingleCompleteDelayEnd(goldLabel, 5, 0.4f, 1, tl, 4f);
		ViewHelper.addTweenSingle(goldLabel, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(glassJarSprite, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(glassJarLabel, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(metalRodSprite, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(metalRodLabel, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(metalFoilSprite, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(metalFoilLabele, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(metalTerminalSprite, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(metalTerminalLabel, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(glassJarSprite, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingle(glassJarLabel, 5, 0.2f, 0, tl);
		ViewHelper.addTweenSingleCompleteEnd(electroscope, 5, 0.2f, 0, tl);
		ViewHelper.addTweenPairOnly(electroscopeSprite1, 1, 0.4f, 160f, 70f, tl);
		ViewHelper.addTweenPairOnly(electroscopeSprite2, 1, 0.4f, 640f, 70f, tl);
		ViewHelper.addTweenSingleCompleteEnd(verticalSprite, 5, 0.4f, 1, tl);
		ViewHelper.addTweenSingle(chargedObj1Sprite, 5, 0.4f, 1, tl);
		ViewHelper.addTweenSingle(chargedObj2Sprite, 5, 0.4f, 1, tl);
		ViewHelper.addTweenSingle(chargedObj1Label, 5, 0.4f, 1, tl);
		ViewHelper.addTweenSingleCompleteDelayEnd(chargedObj2Label, 5, 0.4f,1,tl,4.5f);
		ViewHelper.addTweenPairOnly(chargedObj1Sprite, 1, 0.6f, 284f, 420f, tl);
		ViewHelper.addTweenPairCompleteEnd(chargedObj2Sprite, 1, 0.6f, 716f, 420f, tl);
		// Zero-duration tweens make each switch between an electroscope image and the t2_11_04
		// copy at the same spot instant.
		ViewHelper.addTweenSingle(electroscopeSprite1, 5, 0f, 0f, tl);
		ViewHelper.addTweenSingle(electroscopeSprite11, 5, 0f, 1f, tl);
		ViewHelper.addTweenSingle(electroscopeSprite2, 5, 0f, 0f, tl);
		Tween tw2 = Tween.to(electroscopeSprite22, 5, 0f);
		tw2.target(1f);
		tl.push(tw2);
		tl.end();
		// After a 9 second hold, chargedObj2 returns to its starting x of 795, which is 79 units
		// right of the 716 it was moved to.
		tl.pushPause(9f);
		Tween tw3 = Tween.to(chargedObj2Sprite, 1, 0.6f);
		tw3.target(795f,420f);
		tl.push(tw3);
		tl.beginParallel();
		ViewHelper.addTweenSingle(circleSprite2, 5, 0f, 1f, tl);
		Tween tw4 = Tween.to(leavesDontCollaLabel, 5, 0f);
		tw4.target(1f);
		tl.push(tw4);
		tl.end();
		tl.pushPause(2f);
		// In the same way, chargedObj1 returns from 284 to its starting x of 315, and then its
		// electroscope images switch back.
		Tween tw5 = Tween.to(chargedObj1Sprite, 1, 0.6f);
		tw5.target(315f,420f);
		tl.push(tw5);
		tl.beginParallel();
		ViewHelper.addTweenSingle(electroscopeSprite1, 5, 0f, 1f, tl);
		ViewHelper.addTweenSingleCompleteEnd(electroscopeSprite11, 5, 0f, 0f, tl);
		ViewHelper.addTweenSingle(circleSprite1, 5, 0.4f, 1f, tl);
		Tween tw6 = Tween.to(leavesCollaLabel, 5, 0.4f);
		tw6.target(1f);
		tl.push(tw6);
		tl.end();
		tl.pushPause(3f);
		Tween tw7 = Tween.to(popUpSprite, 3, 0.6f);
		// Quad.OUT makes the pop-up grow fast at first and slow down toward full size, starting
		// from the scale 0 set in create.
		tw7.ease(Quad.OUT);
		tw7.target(1,1);
		tl.push(tw7);
		// Adding the timeline to the manager starts its clock; no repeat is set, so it plays once.
		tl.start(tweenManager);				
	}
	
	/**
	 * One generator produces both sizes by reusing the parameter object and changing only its
	 * size. It is disposed after the second font, and the fonts it generated stay usable. Linear
	 * filtering smooths the glyph textures when text is scaled.
	 */
	private void loadFont(){
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FileHandle fileHandle = Gdx.files.internal("font/ROBOTO-REGULAR.TTF");
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(fileHandle);
		parameter.size = 18;
		bitmapFontRegu18 = generator.generateFont(parameter);
		bitmapFontRegu18.setColor(Color.BLACK);
		bitmapFontRegu18.getRegion().getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear,
				com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
		
		parameter.size = 16;
		bitmapFontRegu16 = generator.generateFont(parameter);
		bitmapFontRegu16.setColor(Color.BLACK);
		bitmapFontRegu16.getRegion().getTexture().setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear,
				com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
		
		generator.dispose();
	}
	
	/**
	 * Only the sprite textures are freed in the loop; label text is drawn from the two fonts,
	 * which free their own glyph textures.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu18.dispose();
		bitmapFontRegu16.dispose();
		for (Sprite sprite : new Sprite[] {metalRodSprite, metalTerminalSprite, metalFoilSprite, glassJarSprite,
				electroscopeSprite1, electroscopeSprite2, baseBoxSprite, verticalSprite,
				electroscopeSprite11, electroscopeSprite22, chargedObj1Sprite, chargedObj2Sprite, circleSprite1, circleSprite2,
				popUpSprite}) {
			sprite.getTexture().dispose();
		}
	}
	
	/**
	 * Each call creates a new Texture that the caller owns and must dispose. Linear filtering for
	 * both shrinking and enlarging keeps the scale animations smooth.
	 */
	private Texture loadTexture(String fileName) {
		FileHandle file;
		file = ResourceUtil.getPngFileHandle(fileName);
		Texture tex = new Texture(file);
		tex.setFilter(TextureFilter.Linear,TextureFilter.Linear);
		return tex;
	}
	
	/**
	 * The tweens advance first so that this frame draws their latest values. After clearing to
	 * bgColor, later draws layer over earlier ones, so the pop-up, drawn last, covers everything
	 * else.
	 */
	@Override
	public void render() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		// A parentAlpha of 1 leaves each label's own colour alpha in control of whether it shows.
		electroscope.draw(batch, 1);
		electroscopeSprite1.draw(batch);
		electroscopeSprite2.draw(batch);
		electroscopeSprite11.draw(batch);
		electroscopeSprite22.draw(batch);
		metalRodSprite.draw(batch);
		metalFoilSprite.draw(batch);
		metalTerminalSprite.draw(batch);
		glassJarSprite.draw(batch);
		metalRodLabel.draw(batch,1);
		metalFoilLabele.draw(batch,1);
		metalTerminalLabel.draw(batch,1);
		glassJarLabel.draw(batch, 1);
		goldLabel.draw(batch, 1);
		verticalSprite.draw(batch);
		chargedObj1Label.draw(batch,1);
		chargedObj2Label.draw(batch,1);
		chargedObj1Sprite.draw(batch);
		chargedObj2Sprite.draw(batch);
		circleSprite1.draw(batch);
		circleSprite2.draw(batch);
		leavesDontCollaLabel.draw(batch,1);
		leavesCollaLabel.draw(batch,1);
		popUpSprite.draw(batch);
		batch.end();
		// When requested, capture the rendered screen on the GL thread
		if (ResourceUtil.speechEnabled) {
			// The flag is cleared before posting, so each request queues only one capture; the
			// runnable runs on a later loop pass rather than inside this call.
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
	 * The alpha argument replaces the colour's own alpha. For example, baseBoxSprite and
	 * verticalSprite both pass 1, which gives opaque fills of the requested width and height.
	 */
	public static Texture createPixmap(int width, int height, Color color, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}
	
	private void drawGraph() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(96f/255f, 125f/255f, 139f/255f, 1);
		shapeRenderer.end();
	}
}
