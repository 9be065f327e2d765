/*
 * Animates a Richter-scale graph as a libGDX application. create builds the camera, fonts,
 * solid-colour and image sprites and labels, then starts a tween timeline and two-part audio
 * narration. After that, sprites and labels change only through the tweens queued in startTween,
 * which render advances through the shared tweenManager before drawing every element in a fixed
 * layer order. render also captures one screenshot whenever ResourceUtil.speechEnabled is set.
 * dispose frees the batch, shape renderer, both fonts and each sprite's texture.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc12;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

import aurelienribon.tweenengine.Timeline;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.core.ResourceUtil.ScreenDestroyListener;
import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.LabelAccessors;
import com.bradenor.dalbetro.interaction.g08.s02.l15.t01.sc05.SpriteAccessors;

public class EarthquakeGraph extends ApplicationAdapter{
	/**
	 * Once create centres it, the camera covers a 960×540 world with its origin at the
	 * bottom-left, so every setPosition below is in these units.
	 */
	public OrthographicCamera orthoCamera;
	public Color bgColor;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public BitmapFont bitmapFontRegu18, bitmapFontRegu18Blak;
	/**
	 * Each sprite gets its own texture in create, which lets dispose free them one by one.
	 */
	public Sprite graphSprite, earthQuakeTxtSprite, mapSprite, trasparentBgSprite, boxSprite;
	public Sprite lineSprite1, lineSprite2, lineSprite3, lineSprite4, horizLineSprite1, horizLineSprite2, horizLineSprite3,
	horizLineSprite4, circBigGreSprite, circSmaGreSprite, arrowBigSprite, arrowSmallSprite, circSprite1,
	circSprite3, circBigRedSprite, circSmaRedSprite, horizontal3LineSprite, horizontal1LineSprite;
	public Label label10000, label1000, label100, label10, boxTextLabel;
	@Override
	public void create() {
		
		orthoCamera= new OrthographicCamera(960f, 540f);
		// Centring at (480, 270) makes the visible area run from x 0 to 960 and y 0 to 540,
		// instead of being centred on the origin.
		orthoCamera.position.set(960f/2f, 540f/2f, 0f);
		orthoCamera.update();

		
		bgColor=new Color(240f/255f, 240f/255f, 225f/255f, 1f);
		batch= new SpriteBatch();
		shapeRenderer= new ShapeRenderer();
		tweenManager= new TweenManager();
		
		// Fonts must exist before the label styles below read bitmapFontRegu18 and
		// bitmapFontRegu18Blak.
		loadFont();

		SpriteAccessors spriteAccessors = new SpriteAccessors();
		// The tween engine needs an accessor registered for Sprite and Label before startTween
		// builds tweens on those types.
		Tween.registerAccessor(Sprite.class, spriteAccessors);
		
		LabelAccessors labelAccessors= new LabelAccessors();
		Tween.registerAccessor(Label.class, labelAccessors);
		
		mapSprite = new Sprite(loadTexture("t1_12_02"));
		mapSprite.setPosition(80f, 190f);
		mapSprite.setOrigin(mapSprite.getWidth()/2f, mapSprite.getHeight()/2f);
		
		trasparentBgSprite = new Sprite(createPixmap(960, 540, Color.BLACK, 0.3f));
		trasparentBgSprite.setOrigin(trasparentBgSprite.getWidth()/2f, trasparentBgSprite.getHeight()/2f);
		
		graphSprite = new Sprite(loadTexture("t1_12_09"));
		graphSprite.setPosition(224, 99f);
		
		earthQuakeTxtSprite = new Sprite(loadTexture("t1_12_10"));
		earthQuakeTxtSprite.setPosition(90f, 214f);
		
		// The 0.3-alpha overlay texture is freed here before the field is replaced with an
		// 0.85-alpha one. dispose only reaches whatever texture the field holds at the end.
		trasparentBgSprite.getTexture().dispose();
		trasparentBgSprite = new Sprite(createPixmap(960, 540, Color.BLACK, 0.85f));
		trasparentBgSprite.setOrigin(trasparentBgSprite.getWidth()/2f, trasparentBgSprite.getHeight()/2f);
		
		boxSprite = new Sprite(createPixmap(534, 96, new Color(183f/255f, 28f/255f, 28f/255f, 1f), 1f));
		boxSprite.setPosition(213, 40f);
		// The box starts fully transparent, so it shows only once the timeline changes it.
		boxSprite.setAlpha(0f);
		
		horizontal3LineSprite = new Sprite(createPixmap(481, 4, new Color(243f/255f, 98f/255f, 33f/255f, 1f), 1f));
		horizontal3LineSprite.setPosition(226f, 114f);
		horizontal3LineSprite.setScale(0f, 1f);
		// An x-scale of 0 hides the bar at first. With the origin one pixel from its left end,
		// later scaling keeps that end fixed near x 226 and the bar grows to the right.
		horizontal3LineSprite.setOrigin(1f, 0f);
		
		horizontal1LineSprite = new Sprite(createPixmap(159, 4, new Color(105f/255f, 157f/255f, 57f/255f, 1f), 1f));
		horizontal1LineSprite.setPosition(226f, 110f);
		horizontal1LineSprite.setScale(0f, 1f);
		horizontal1LineSprite.setOrigin(1f, 0f);
		
		arrowBigSprite = new Sprite(loadTexture("t1_12_03"));
		arrowBigSprite.setPosition(196f, 150f);
		arrowBigSprite.setAlpha(0f);
		arrowBigSprite.setScale(0f);
		// The origin sits at the bottom centre, so the arrow scales up from its base rather than
		// from its middle.
		arrowBigSprite.setOrigin(arrowBigSprite.getWidth()/2f, 1f);
		
		arrowSmallSprite = new Sprite(loadTexture("t1_12_04"));
		arrowSmallSprite.setPosition(196f, 117f);
		arrowSmallSprite.setAlpha(0f);
		arrowSmallSprite.setScale(0f);
		arrowSmallSprite.setOrigin(arrowSmallSprite.getWidth()/2f, 1f);

		circSprite1 = new Sprite(loadTexture("t1_12_07"));
		circSprite1.setPosition(368f,  58f);
		circSprite1.setAlpha(0f);
		
		circSprite3 = new Sprite(loadTexture("t1_12_08"));
		circSprite3.setPosition(689f,  58f);
		circSprite3.setAlpha(0f);
		
		// The four 1-pixel-wide vertical lines all start at y 116 and are spaced 160 apart (386,
		// 546, 706, 866). That spacing matches the tick numbers drawn at 381, 540, 700 and 860 in
		// render.
		lineSprite1 = new Sprite(createPixmap(1, 34, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		lineSprite1.setPosition(386f, 116f);
		
		lineSprite2 = new Sprite(createPixmap(1, 92, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		lineSprite2.setPosition(546f, 116f);

		lineSprite3 = new Sprite(createPixmap(1, 186, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		lineSprite3.setPosition(706f, 116f);
		
		lineSprite4 = new Sprite(createPixmap(1, 353, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		lineSprite4.setPosition(866f, 116f);
		
		// Each 736-wide line sits near the top of one vertical line: lineSprite1 ends at 116 + 34
		// = 150, the y of this line, and lineSprite4 ends at 116 + 353 = 469, beside
		// horizLineSprite4 at 468.
		horizLineSprite1 = new Sprite(createPixmap(736, 1, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		horizLineSprite1.setPosition(225f, 150f);
		
		horizLineSprite2 = new Sprite(createPixmap(736, 1, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		horizLineSprite2.setPosition(225f, 208f);
		
		horizLineSprite3 = new Sprite(createPixmap(736, 1, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		horizLineSprite3.setPosition(225f, 300f);
		
		horizLineSprite4 = new Sprite(createPixmap(736, 1, new Color(51f/255f, 105f/255f, 30f/255f, 1f), 1f));
		horizLineSprite4.setPosition(225f, 468f);
		
		circBigGreSprite = new Sprite(loadTexture("t1_12_06"));
		circBigGreSprite.setPosition(362f,  127f);
		circBigGreSprite.setScale(0f);
		// A centred origin with scale 0 means that any later scaling grows the circle outward from
		// its centre.
		circBigGreSprite.setOrigin(circBigGreSprite.getWidth()/2f,circBigGreSprite.getHeight()/2f);
		
		circSmaGreSprite = new Sprite(loadTexture("t1_12_05"));
		circSmaGreSprite.setPosition(380f,  145f);
		circSmaGreSprite.setAlpha(0f);
		
		circBigRedSprite = new Sprite(loadTexture("t1_12_13"));
		circBigRedSprite.setPosition(682f,  276f);
		circBigRedSprite.setScale(0f);
		circBigRedSprite.setOrigin(circBigRedSprite.getWidth()/2f,circBigRedSprite.getHeight()/2f);
		
		circSmaRedSprite = new Sprite(loadTexture("t1_12_12"));
		circSmaRedSprite.setPosition(700f,  294f);
		circSmaRedSprite.setAlpha(0f);
		
		// This style uses the white 18px font made in loadFont, for text shown on the red box.
		Label.LabelStyle greenStyle = new Label.LabelStyle(bitmapFontRegu18,
				bitmapFontRegu18.getColor());
		// The embedded newline splits the box text into two lines.
		String boxTxt= "The quake intensity indicated by a seismograph \n" +
				"is measured against a scale called Richter scale.";
		boxTextLabel= new Label(boxTxt, greenStyle);
		boxTextLabel.setPosition(275f, 70f);
		
		Label.LabelStyle blackStyle=new Label.LabelStyle(bitmapFontRegu18Blak, bitmapFontRegu18Blak.getColor());
		label10000 = new Label("x10000", blackStyle); 
		label1000 = ViewHelper.setPositionAndCreateLabel(label10000, 140f, 456f, "x1000", blackStyle);
		label100 = ViewHelper.setPositionAndCreateLabel(label1000, 150f, 288f, "x100", blackStyle); 
		label10 = ViewHelper.setPositionAndCreateLabel(label100, 153f, 196f, "x10", blackStyle); 
		label10.setPosition(158f, 140f);
		// The timeline refers to the sprites and labels above, so it can only be built once they
		// all exist.
		startTween();
		
		// Clip a plays first. Its completion callback starts clip b, so the two parts of the
		// narration play in order.
		ResourceUtil.playAudio("cbse_g08_s02_l15_12a", new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				ResourceUtil.playAudio("cbse_g08_s02_l15_12b");
				
			}
		});
		
		// The media player is released when the screen is destroyed.
		ResourceUtil.setScreenDestroyListener(new ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				ResourceUtil.releaseMediaPlayer();
				
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds a solid-colour texture of the given size. Only the r, g and b of color are used, and
	 * alpha replaces its a, so Color.BLACK with 0.85f gives a black fill that is 85% opaque. The
	 * pixmap goes to ViewHelper.createTextureAndDispose and is not touched again here; the caller
	 * owns the returned texture.
	 */
	public static Texture createPixmap(int width, int height, Color color, float alpha) {
	    Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
	    pixmap.setColor(color.r, color.g, color.b, alpha);
	    pixmap.fillRectangle(0, 0, width, height);
	    Texture pixmapTexture = ViewHelper.createTextureAndDispose(pixmap);
	    return pixmapTexture;
	}
	
	private void drawGraph(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		// The shape renderer uses the same camera matrix as the batch, so shape coordinates line
		// up with sprite positions.
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Line);
		shapeRenderer.setColor(96f/255f, 125f/255f, 139f/255f, 1f);
		shapeRenderer.end();
	}	
	
	/**
	 * Makes two 18px fonts from one TTF generator; the generator is disposed only after both have
	 * been generated.
	 */
	private void loadFont() {
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		
		parameter.size = 18;
		bitmapFontRegu18 = generator.generateFont(parameter);
		bitmapFontRegu18.setColor(Color.WHITE);
		bitmapFontRegu18.getRegion().getTexture()
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		parameter.size = 18;
		bitmapFontRegu18Blak = generator.generateFont(parameter);
		// The dark font gets its colour through ViewHelper, while the white font is coloured with
		// setColor directly.
		ViewHelper.setFontColor(38f/255f, 50f/255f, 56f/255f, 1f, bitmapFontRegu18Blak);
		bitmapFontRegu18Blak.getRegion().getTexture()
		.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// The generated fonts keep their own glyph textures, so freeing the generator here leaves
		// both fonts usable until dispose.
		generator.dispose();
	}
	
	@Override
	public void dispose() {
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegu18.dispose();
		bitmapFontRegu18Blak.dispose();
		// Covers all 23 sprite fields. Labels hold no textures of their own; their glyphs live in
		// the two font textures freed above.
		for (Sprite sprite : new Sprite[] {graphSprite, earthQuakeTxtSprite, mapSprite, trasparentBgSprite, boxSprite,
				lineSprite1, lineSprite2, lineSprite3, lineSprite4, horizLineSprite1, horizLineSprite2, horizLineSprite3,
				horizLineSprite4, circBigGreSprite, circSmaGreSprite, arrowBigSprite, arrowSmallSprite, circSprite1,
				circSprite3, circBigRedSprite, circSmaRedSprite, horizontal3LineSprite, horizontal1LineSprite}) {
			sprite.getTexture().dispose();
		}
	}
	/**
	 * Linear filtering on both minification and magnification keeps images smooth when tweens draw
	 * them at scales other than 1.
	 */
	private Texture loadTexture(String fileName){
		Texture myTexture= new Texture(ResourceUtil.getPngFileHandle(fileName));
		myTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return myTexture;
	}
	
	@Override
	public void render() {
		// Tweens are advanced first, so this frame draws the current animated values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g,
				bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		
		// Draw order sets layering: each draw covers what came before it. Graph parts go first,
		// then the overlay, then the map, box and box text on top.
		graphSprite.draw(batch);
		bitmapFontRegu18Blak.draw(batch, "Richter scale", 540f, 40f);
		bitmapFontRegu18Blak.draw(batch, "0", 220f, 84f);
		bitmapFontRegu18Blak.draw(batch, "1", 381f, 84f);
		bitmapFontRegu18Blak.draw(batch, "2", 540f, 84f);
		bitmapFontRegu18Blak.draw(batch, "3", 700f, 84f);
		bitmapFontRegu18Blak.draw(batch, "4", 860f, 84f);
		earthQuakeTxtSprite.draw(batch);
		lineSprite1.draw(batch);
		lineSprite2.draw(batch);
		lineSprite3.draw(batch);
		lineSprite4.draw(batch);
		horizLineSprite1.draw(batch);
		horizLineSprite2.draw(batch);
		horizLineSprite3.draw(batch);
		horizLineSprite4.draw(batch);
		label10000.draw(batch, 1f);
		label1000.draw(batch, 1f);
		label100.draw(batch, 1f);
		label10.draw(batch, 1f);
		arrowBigSprite.draw(batch);
		arrowSmallSprite.draw(batch);
		circSprite1.draw(batch);
		circSprite3.draw(batch);
		circBigGreSprite.draw(batch);
		circSmaGreSprite.draw(batch);
		circBigRedSprite.draw(batch);
		circSmaRedSprite.draw(batch);
		horizontal3LineSprite.draw(batch);
		horizontal1LineSprite.draw(batch);
		// Drawn after all graph elements, the 0.85-alpha overlay dims them while the map, box and
		// text drawn after it stay at full brightness.
		trasparentBgSprite.draw(batch);
		mapSprite.draw(batch);
		boxSprite.draw(batch);
		boxTextLabel.draw(batch, 1f);
		
		batch.end();
		// drawGraph runs only after batch.end, because a ShapeRenderer and a SpriteBatch cannot
		// both be active at once.
		drawGraph();
		
		// capture the rendered frame on the GL thread when requested
		if(ResourceUtil.speechEnabled){
			// The flag is cleared before posting, so one request produces one capture instead of
			// one per frame.
			ResourceUtil.speechEnabled=false;
			// The capture is posted to run on the rendering thread, where the GL context is
			// current for reading the frame.
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
				public void run() {
					ResourceUtil.cachedBitmap= ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}

	}
	/**
	 * Builds one timeline from ViewHelper helper calls plus two hand-built tweens, then starts it
	 * on tweenManager. Nothing animates until render begins advancing that manager.
	 */
	private void startTween() {
		Timeline timeline= Timeline.createSequence();
		timeline.beginParallel();
		
		ViewHelper.addTweenSingle(boxTextLabel, 5, .6f, 1f, timeline);
		ViewHelper.addTweenSingleCompleteDelayEnd(boxSprite, 5, .6f, 1f, timeline, 6f);
		
		ViewHelper.addTweenPairOnly(mapSprite, 3, .6f, 0f, 0f, timeline);
		ViewHelper.addTweenPairOnly(trasparentBgSprite, 3, .6f, 0f, 0f, timeline);
		
		ViewHelper.addTweenSingle(boxTextLabel, 5, .6f, 0f, timeline);
		// boxTextLabel and boxSprite appear in several steps with different targets, so their
		// values change more than once during the timeline.
		ViewHelper.addTweenPairOnly(boxTextLabel, 1, .4f, 275f, -80f, timeline);
		
		ViewHelper.addTweenSingle(boxSprite, 5, .6f, 0f, timeline);
		ViewHelper.addTweenPairDelayOnly(boxSprite, 1, .4f, 213f, -110f, timeline, 8.0f);
		
		ViewHelper.addTweenSingle(circSprite3, 5, .6f, 1f, timeline);
		ViewHelper.addTweenSingle(circSmaRedSprite, 5, .6f, 1f, timeline);
		ViewHelper.addTweenSingle(arrowBigSprite, 5, .6f, 1f, timeline);
		ViewHelper.addTweenPairOnly(arrowBigSprite, 3, .6f, 1f, 1f, timeline);
		
		// This tween is built by hand so it can use Quad.OUT easing, which slows the change as it
		// nears its targets (1, 1) over 0.6 seconds.
		Tween circBigRedTw= Tween.to(circBigRedSprite, 3, .6f);
		circBigRedTw.ease(Quad.OUT);
		circBigRedTw.target(1f, 1f);
		timeline.push(circBigRedTw);
		ViewHelper.addTweenPairDelayOnly(horizontal3LineSprite, 3, .6f, 1f, 1f, timeline, 4.5f);
		
		ViewHelper.addTweenSingle(circSprite1, 5, .6f, 1f, timeline);
		ViewHelper.addTweenSingle(circSmaGreSprite, 5, .6f, 1f, timeline);
		ViewHelper.addTweenSingle(arrowSmallSprite, 5, .6f, 1f, timeline);
		ViewHelper.addTweenPairOnly(arrowSmallSprite, 3, .6f, 1f, 1f, timeline);
		
		// Same hand-built pattern as the red circle above, applied to the green circle.
		Tween circBigGreTw= Tween.to(circBigGreSprite, 3, .6f);
		circBigGreTw.ease(Quad.OUT);
		circBigGreTw.target(1f, 1f);
		timeline.push(circBigGreTw);
		ViewHelper.addTweenPairAndComplete(horizontal1LineSprite, 3, .6f, 1f, 1f, timeline);
		
		// The timeline runs only through tweenManager, so its timing depends on render being
		// called every frame.
		timeline.start(tweenManager);
	}
}
