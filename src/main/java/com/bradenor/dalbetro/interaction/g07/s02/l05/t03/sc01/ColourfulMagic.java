/*
 * Animates pouring acid or base into a beaker whose liquid rises and changes colour with each
 * press of the Acid or Base button, and a Reset button restores the start state. create builds the
 * camera, fonts, sprites, colour table and buttons, and gives input to the stage only once the
 * intro music finishes. A press lowers that side's count at once and starts a tween timeline on
 * tweenManager. The timeline's completion callback raises hightInBekar and shifts currentIndex,
 * which drawBg reads every frame to size and colour the liquid. render advances the tweens, then
 * draws the streams, the shapes, the sprites and text, and finally the stage buttons, in that
 * layering order.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l05.t03.sc01;

import aurelienribon.tweenengine.Timeline;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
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
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ColourfulMagic extends ApplicationAdapter {

	public Stage stage;
	public Color bgColor;
	public BitmapFont bitmapFontRegular18, bitmapFontRoBold18, bitmapFontRoBold116;
	public OrthographicCamera orthoCamera;
	public TweenManager tweenManager;
	public ShapeRenderer shapeRenderer;
	public SpriteBatch batch;
	public Sprite leftTubeMatSprite, leftTstTubeSprite, leftTubeMatFlowSprite, leftTubeMatFlowSprite2, beakerSprite, rightTstTubeSprite, rightTubeMatSprite, rightTubeMatFlowSprite, rightTubeMatFlowSprite2,
	leftMeasureSprite, rightMeasureSprite, leftArrSprite, rightArrSprite;
	public Array<Sprite> rightTubeMatFlowSpriteArray;
	/**
	 * Twenty-two colours in two blocks of eleven. drawBg uses entry currentIndex for the liquid
	 * surface and currentIndex + 11 for the body, so currentIndex must stay within 0..10.
	 */
	public Array<Color> bekarColorArray;
	/**
	 * currentIndex starts in the middle of 0..10. Each completed acid pour subtracts one and each
	 * base pour adds one, and each count allows five presses before its button disables, so the
	 * index stays in 0..10 until reset. hightInBekar is the liquid body height and grows by 10 per
	 * pour. measureHight times a count gives a gauge bar height, 60 × 5 = 300 px when full.
	 */
	public int currentIndex=5, hightInBekar = 70, measureHight = 60, baseCount=5, acidCount=5;
	public TextButton acidBtn, baseBtn;
	public Music introMusic;

	@Override
	public void create() {

		// A 960x540 view centred on its middle, so world coordinates run from (0,0) at the bottom
		// left to (960,540), and every position below is in these units.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("012229");

		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();

		// ---------------------stage------------------------------------
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// each helper registers the given accessor and hands back the next one
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);

		Tween.registerAccessor(Label.class, labelAccessor);

		//init sprite
		leftTubeMatSprite = new Sprite(loadTexture("l5_t2_02_4"));
		leftTubeMatSprite.setPosition(196, 361);
		leftTstTubeSprite = new Sprite(loadTexture("l5_t2_02_3"));
		leftTstTubeSprite.setPosition(193, 360);

		leftTubeMatFlowSprite = new Sprite(TextureUtil.createTexture(5, 301, Color.valueOf("7B8D91"), 1));
		leftTubeMatFlowSprite.setPosition(354, 130);
		// With the origin on the top edge and y-scale 0, scaling y to 1 makes the stream grow
		// downward from the tube mouth toward the beaker.
		leftTubeMatFlowSprite.setOrigin(leftTubeMatFlowSprite.getWidth()/2, leftTubeMatFlowSprite.getHeight());
		leftTubeMatFlowSprite.setScale(1, 0);

		leftTubeMatFlowSprite2 = new Sprite(TextureUtil.createTexture(5, 301, Color.valueOf("7B8D91"), 1));
		leftTubeMatFlowSprite2.setPosition(354, 130);
		// The twin has its origin at the bottom and starts invisible. It takes over once the first
		// is full, so shrinking its y-scale pulls the stream's top down into the beaker.
		leftTubeMatFlowSprite2.setOrigin(leftTubeMatFlowSprite2.getWidth()/2, 0);
		leftTubeMatFlowSprite2.setAlpha(0);

		rightTstTubeSprite = new Sprite(loadTexture("l5_t2_02_2"));
		rightTstTubeSprite.setPosition(493, 360);

		rightTubeMatSprite = new Sprite(loadTexture("l5_t2_02_4"));
		// Flipped so the same texture as the left tube faces the other way.
		rightTubeMatSprite.flip(true, false);
		rightTubeMatSprite.setPosition(493, 362);

		rightTubeMatFlowSprite = new Sprite(TextureUtil.createTexture(5, 313, Color.valueOf("7B8D91"), 1));
		rightTubeMatFlowSprite.setPosition(493, 118);
		rightTubeMatFlowSprite.setOrigin(rightTubeMatFlowSprite.getWidth()/2, rightTubeMatFlowSprite.getHeight());
		rightTubeMatFlowSprite.setScale(1, 0);

		rightTubeMatFlowSprite2 = new Sprite(TextureUtil.createTexture(5, 313, Color.valueOf("7B8D91"), 1));
		rightTubeMatFlowSprite2.setPosition(492, 118);
		rightTubeMatFlowSprite2.setOrigin(rightTubeMatFlowSprite2.getWidth()/2, 0);
		rightTubeMatFlowSprite2.setAlpha(0);


		leftMeasureSprite = new Sprite(loadTexture("t3_01_1"));
		leftMeasureSprite.setPosition(107, 30);
		rightMeasureSprite = new Sprite(loadTexture("t3_01_1"));
		rightMeasureSprite.flip(true, true);
		rightMeasureSprite.setPosition(700, 30);

		leftArrSprite = new Sprite(loadTexture("t3_01_2"));
		leftArrSprite.setPosition(124, 424);
		rightArrSprite = new Sprite(loadTexture("t3_01_2"));
		rightArrSprite.flip(true, false);
		rightArrSprite.setPosition(564, 424);

		rightTubeMatFlowSpriteArray = new Array<Sprite>();
		rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("f8ae00")));
		rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("7a6ecf")));
		rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("ef6a81")));
		rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("f38fca")));
		rightTubeMatFlowSpriteArray.add(getRightFlowMaterialSprite(Color.valueOf("340e5b")));

		bekarColorArray = new Array<Color>();
		bekarColorArray.add(Color.valueOf("d1293d"));
		bekarColorArray.add(Color.valueOf("d93385"));
		bekarColorArray.add(Color.valueOf("db458f"));
		bekarColorArray.add(Color.valueOf("b14a9a"));
		bekarColorArray.add(Color.valueOf("a867ba"));
		bekarColorArray.add(Color.valueOf("4a58b5"));
		bekarColorArray.add(Color.valueOf("3979ad"));
		bekarColorArray.add(Color.valueOf("3fa59f"));
		bekarColorArray.add(Color.valueOf("27a199"));
		bekarColorArray.add(Color.valueOf("85920f"));
		bekarColorArray.add(Color.valueOf("8da706"));

		bekarColorArray.add(Color.valueOf("f26273"));
		bekarColorArray.add(Color.valueOf("e65798"));
		bekarColorArray.add(Color.valueOf("ee7baf"));
		bekarColorArray.add(Color.valueOf("b260a0"));
		bekarColorArray.add(Color.valueOf("b77ac8"));
		bekarColorArray.add(Color.valueOf("6672c3"));
		bekarColorArray.add(Color.valueOf("5e9cce"));
		bekarColorArray.add(Color.valueOf("5ac0cc"));
		bekarColorArray.add(Color.valueOf("3fa59f"));
		bekarColorArray.add(Color.valueOf("a9ab36"));
		bekarColorArray.add(Color.valueOf("b6cc00"));


		// addActor
		acidBtn = new TextButton("Acid", getTxtButtonStyle(getDrawable(99, 219, Color.valueOf("512da8")), 99, 219, bitmapFontRoBold18));
		acidBtn.setPosition(861, 271);
		acidBtn.getStyle().downFontColor = Color.WHITE;
		// The ids 1, 2 and 3 select the acid, base and reset branches in the listener.
		addListner(acidBtn, 1);

		baseBtn = new TextButton("Base", getTxtButtonStyle(getDrawable(99, 219, Color.valueOf("512da8")), 99, 219, bitmapFontRoBold18));
		baseBtn.setPosition(861, 50);
		baseBtn.getStyle().downFontColor = Color.WHITE;
		addListner(baseBtn,2);

		TextButton resetBtn = new TextButton("Reset", getTxtButtonStyle(getDrawable(99, 50, Color.valueOf("ff1744")), 99, 50, bitmapFontRoBold18));
		resetBtn.setPosition(861, 0);
		resetBtn.getStyle().downFontColor = Color.WHITE;
		addListner(resetBtn, 3);

		beakerSprite = new Sprite(loadTexture("l5_t2_02_1"));
		beakerSprite.setPosition(315, 28);

		stage.addActor(baseBtn);
		stage.addActor(acidBtn);
		stage.addActor(resetBtn);

		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l05_3_01"));
		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l05_3_01");
		// Input reaches the stage only after the intro finishes, so no button responds while it
		// plays.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});
		// When the screen is destroyed, stops the intro and releases the media player.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}

	private void addListner(final TextButton btn, final int id){
		btn.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// The count drops on release, before the pour animates. The gauge bar in drawBg
				// therefore shrinks at once, while the beaker rises only when the timeline
				// completes.
				if(id==1){
					acidCount--;
					startTween(leftTubeMatFlowSprite, leftTubeMatFlowSprite2, 1);
				}else if(id==2){
					baseCount--;
					startTween(rightTubeMatFlowSprite, rightTubeMatFlowSprite2, 2);
				}else{
					reset();
				}

				// Checked after every release. After a reset the counts are back at 5 and nothing
				// changes. At zero the button switches to the style's grey disabled look and stops
				// getting touches.
				if(baseCount<=0){
					baseBtn.setDisabled(true);
					baseBtn.setTouchable(Touchable.disabled);
				}
				if(acidCount<=0){
					acidBtn.setDisabled(true);
					acidBtn.setTouchable(Touchable.disabled);
				}
			}
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch, which scene2d needs before this listener can
				// receive the matching touchUp.
				return true;
			}
		});
	}

	// Lets the flow grow, swaps it for the second flow sprite and shrinks that one;
	// when done the beaker level rises and its colour moves one step.
	private void startTween(final Sprite sprite1, Sprite sprite2, final int index) {

		// Runs once the whole timeline completes, which is the callback's default trigger. For
		// index 1 (acid), currentIndex goes from 5 to 4 and hightInBekar from 70 to 80.
		TweenCallback tweenCallback = new TweenCallback() {

			@Override
			public void onEvent(int event, BaseTween<?> source) {
				hightInBekar += 10;
				currentIndex = ( index == 1)? (currentIndex - 1): currentIndex + 1;
				// A tube is hidden only after the pour finishes, not on the press that brought its
				// count to zero.
				if(baseCount<=0){
					rightTubeMatSprite.setAlpha(0);
				}
				if(acidCount<=0){
					leftTubeMatSprite.setAlpha(0);
				}

				// Puts the flow sprites of both sides back to their start state, as reset does, so
				// the next press on either side starts from an empty stream.
				leftTubeMatFlowSprite.setScale(1, 0);
				leftTubeMatFlowSprite2.setAlpha(0);
				leftTubeMatFlowSprite2.setScale(1, 1);

				rightTubeMatFlowSprite.setScale(1, 0);
				rightTubeMatFlowSprite2.setAlpha(0);
				rightTubeMatFlowSprite2.setScale(1, 1);

				leftTubeMatFlowSprite.setAlpha(1);
				rightTubeMatFlowSprite.setAlpha(1);
			}
		};

		// The steps run in order: grow sprite1 over 0.5 s, then in one parallel block hide sprite1
		// and show sprite2 instantly, then play the 0.25 s tween on sprite2 that ViewHelper
		// appends.
		Timeline  timeline = Timeline.createSequence();

		Tween scaleTween = Tween.to(sprite1, 3, 0.5f);
		scaleTween.target(1, 1);
		timeline.push(scaleTween);
		timeline.beginParallel();
		Tween hideTween = Tween.to(sprite1, 5, 0f);
		hideTween.target(0f);
		timeline.push(hideTween);
		Tween showTween = Tween.to(sprite2, 5, 0f);
		showTween.target(1f);
		timeline.push(showTween);
		timeline.end();

		ViewHelper.addTweenPairOnly(sprite2, 3, 0.25f, 1, 0, timeline);
		timeline.setCallback(tweenCallback);
		// The timeline runs on tweenManager, which render updates every frame. A second press
		// before it ends starts another timeline on the same sprites, and each completion still
		// raises the level once.
		timeline.start(tweenManager);
	}

	private void drawBg(){
		// Blending lets the black line at 0.2 alpha show as a shadow under the header band.
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("fbc02d"));
		// A header band 48 px high along the top, from y 492 to 540.
		shapeRenderer.rect(0, 492, 960, 48);
		shapeRenderer.setColor(0, 0, 0, 0.2f);
		shapeRenderer.rect(0, 490, 960, 1);

		shapeRenderer.setColor(Color.WHITE);
		// A white panel behind the column of buttons at x 861.
		shapeRenderer.rect(861, 0, 99, 400);

		shapeRenderer.setColor(Color.valueOf("7B8D91"));
		// Gauge bars get 60 px per remaining count, so four acid presses left give 240 px and a
		// count of zero gives zero height.
		shapeRenderer.rect(141, 32, 10, measureHight*acidCount);
		shapeRenderer.rect(703, 32, 10, measureHight*baseCount);

		// beaker liquid: bottom and body, then the surface on top
		shapeRenderer.setColor(bekarColorArray.get(currentIndex + 11));
		shapeRenderer.ellipse(331, 34, 200, 35);
		shapeRenderer.rect(331, 54, 200, hightInBekar);

		shapeRenderer.setColor(bekarColorArray.get(currentIndex));
		shapeRenderer.ellipse(331, hightInBekar + 38, 200, 35);
		shapeRenderer.end();
	}


	/**
	 * Wraps a one-colour rectangle texture of the given size as a drawable for button states.
	 */
	private SpriteDrawable getDrawable(int width, int height, Color color){
		SpriteDrawable rightSpriteDrawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(width, height, color, 1)));
		return rightSpriteDrawable;
	}

	/**
	 * Same setup as rightTubeMatFlowSprite, but at x 411, 306 px high and in the given colour.
	 */
	private Sprite getRightFlowMaterialSprite(Color color){
		Sprite rightFlowMaterialSprite = new Sprite(TextureUtil.createTexture(5, 306, color, 1));
		rightFlowMaterialSprite.setPosition(411, 118);
		rightFlowMaterialSprite.setOrigin(rightFlowMaterialSprite.getWidth()/2, rightFlowMaterialSprite.getHeight());
		rightFlowMaterialSprite.setScale(1, 0);
		return rightFlowMaterialSprite;

	}

	private TextButton.TextButtonStyle getTxtButtonStyle(Drawable up, int leftTxtWidth, int leftTxtHeight, BitmapFont btnBitmapFont){
		// Up and checked use the given drawable, and down is a blue rectangle of the given size.
		// The disabled drawable is always 99×219, whatever size is passed.
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle(up, getDrawable(leftTxtWidth, leftTxtHeight, Color.valueOf("3BB9FF")), up, btnBitmapFont);
		style.disabled = getDrawable(99, 219, Color.valueOf("7f7d7b"));
		style.disabledFontColor = Color.valueOf("c5c4c4");
		style.fontColor = Color.WHITE;
		return style;
	}

	private void loadFont() {
		// One parameter object is reused, so size must be set before each generateFont call.
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		parameter.size = 18;
		bitmapFontRegular18 = freeTypeFontGenerator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("333333"));
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

		parameter.size = 18;
		bitmapFontRoBold18 = boldFontGenerator.generateFont(parameter);
		bitmapFontRoBold18.setColor(Color.WHITE);
		bitmapFontRoBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 16;
		bitmapFontRoBold116 = boldFontGenerator.generateFont(parameter);
		bitmapFontRoBold116.setColor(Color.WHITE);
		bitmapFontRoBold116.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// The generators are disposed only after all three fonts are made. The fonts keep their
		// own textures, which dispose frees.
		freeTypeFontGenerator.dispose();
		boldFontGenerator.dispose();
	}

	/**
	 * Linear filtering smooths sprites when the viewport scales the 960x540 world.
	 */
	private Texture loadTexture(String fileName) {
		Texture texture =  new Texture(ResourceUtil.getPngFileHandle(fileName));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return texture;
	}

	@Override
	public void dispose() {
		introMusic.stop();
		introMusic.dispose();
		// Each sprite here got its own texture from loadTexture or TextureUtil, so every dispose
		// call frees a separate texture.
		for (Sprite sprite : new Sprite[]{leftTubeMatSprite, leftTstTubeSprite, leftTubeMatFlowSprite, leftTubeMatFlowSprite2, beakerSprite, rightTstTubeSprite, rightTubeMatSprite, rightTubeMatFlowSprite, rightTubeMatFlowSprite2,
				leftMeasureSprite, rightMeasureSprite, leftArrSprite, rightArrSprite}) {
			sprite.getTexture().dispose();
		}
		for (Sprite sprite : rightTubeMatFlowSpriteArray) {
			sprite.getTexture().dispose();
		}
		batch.dispose();
		shapeRenderer.dispose();
		stage.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRoBold18.dispose();
		bitmapFontRoBold116.dispose();
	}

	private void reset(){
		// Killing all tweens first stops any timeline in flight from completing later and raising
		// the level or shifting the colour after the values below are restored.
		tweenManager.killAll();
		leftTubeMatFlowSprite.setScale(1, 0);
		leftTubeMatFlowSprite2.setAlpha(0);
		leftTubeMatFlowSprite2.setScale(1, 1);

		rightTubeMatFlowSprite.setScale(1, 0);
		rightTubeMatFlowSprite2.setAlpha(0);
		rightTubeMatFlowSprite2.setScale(1, 1);

		leftTubeMatFlowSprite.setAlpha(1);
		rightTubeMatFlowSprite.setAlpha(1);
		// The same values that create starts from.
		currentIndex=5; hightInBekar = 70; baseCount=5; acidCount=5;

		baseBtn.setDisabled(false);
		baseBtn.setTouchable(Touchable.enabled);
		acidBtn.setDisabled(false);
		acidBtn.setTouchable(Touchable.enabled);

		measureHight = 60;

		rightTubeMatSprite.setAlpha(1);
		leftTubeMatSprite.setAlpha(1);
	}

	@Override
	public void render() {
		// Tweens advance before drawing, so this frame shows the updated scales and alphas.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		// The streams are drawn first so that drawBg's shapes, including the beaker liquid, paint
		// over their lower ends.
		rightTubeMatFlowSprite.draw(batch);
		rightTubeMatFlowSprite2.draw(batch);

		leftTubeMatFlowSprite.draw(batch);
		leftTubeMatFlowSprite2.draw(batch);
		batch.end();

		drawBg();

		// The second batch pass draws the tubes, beaker glass, labels, gauges and arrows over the
		// shapes.
		batch.begin();
		bitmapFontRoBold116.draw(batch, "Acid", 108, 410);
		bitmapFontRoBold116.draw(batch, "Base", 708, 410);

		leftTubeMatSprite.draw(batch);
		leftTstTubeSprite.draw(batch);

		rightTubeMatSprite.draw(batch);
		rightTstTubeSprite.draw(batch);

		beakerSprite.draw(batch);
		bitmapFontRoBold116.draw(batch, "Red cabbage \nindicator", 546, 100);
		bitmapFontRegular18.draw(batch, "Colourful Magic", 0, 520, 960, Align.center, false);

		leftMeasureSprite.draw(batch);
		rightMeasureSprite.draw(batch);

		leftArrSprite.draw(batch);
		rightArrSprite.draw(batch);
		batch.end();

		// The stage is drawn last so the buttons sit on top. It acts after drawing, so changes to
		// actors show on the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		/* take a screenshot on the next frame when requested */
		if (ResourceUtil.speechEnabled) {
			// Clearing the flag first turns one request into one capture. The runnable runs on the
			// render thread after this frame.
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
	}
}
