/*
 * Runs a libGDX scene in which four vehicle sprites move right at different fixed pixel rates
 * while an on-screen stopwatch counts, driven by one START/STOP/RESET button. While isStart is
 * set, render advances the vehicles each frame. A STOP tap or the car passing x 904 ends the run:
 * the stopwatch text becomes seconds, and each distance, that time times the vehicle's rate, goes
 * into MotionConstants. render then draws those distances with double-headed arrows until RESET
 * restores the start positions.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l13.t01.sc02;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.ScrollPaneAccessor;
import app.accessors.SpriteAccessor;
import app.platform.ScreenshotUtils;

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
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class UnderstandingMotion extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public Sprite carSprite, truckSprite, cycleSprite, autoSprite, bgSprite, timerBoxSprite, leftArrSprite, rightArrSprite;
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold16;
	public boolean isStart, isGameOver;
	public TextButton startTxtBtn;
	public ShapeRenderer shapeRenderer;
	public TweenManager tweenManager;
	public Music introMusic;
	public Stage stage;
	
	/**
	 * Numerator of the per-frame motion: dividing by each vehicle's constant gives about 66.7 px/s
	 * for the car, 50 for the truck, 38.9 for the auto and 27.8 for the cycle. getDistance's
	 * parameter of the same name hides it.
	 */
	public float speedFactor = 7000;
	public long startTime = 0;
	/**
	 * The stopwatch is shown as travelTimeSec.travelTimePer100Sec, and calculateTravelDistance
	 * parses both back, so they must stay digit strings.
	 */
	public String travelTimeSec = "00";
	public String travelTimePer100Sec = "00";
	
	/**
	 * Pads to at least two digits, so 7 becomes "07".
	 */
	public NumberFormat decimalFormat = new DecimalFormat("00");
	public DecimalFormat twoDecimalPlace = new DecimalFormat("#.00");
	
	@Override
	public void create () {
		// A 960×540 view centred at (480, 270) puts the origin at the bottom-left, so all
		// positions below are in these units.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2, 540 / 2, 0);
		orthoCamera.update();
		
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();
		
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, new ActorAccessor());
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);
		Tween.registerAccessor(ScrollPane.class, new ScrollPaneAccessor());


		bgSprite = new Sprite(loadTexture("l13_t1_02_a_9"));

		timerBoxSprite = new Sprite(loadTexture("l13_t1_02_a_5"));
		timerBoxSprite.setPosition(42, 2);
		
		
		carSprite = new Sprite(loadTexture("l13_t1_02_a_1"));
		// reset repeats these start positions, so the two must change together.
		carSprite.setPosition(19, 388);
		
		truckSprite = new Sprite(loadTexture("l13_t1_02_a_2"));
		truckSprite.setPosition(15, 290);
		
		cycleSprite = new Sprite(loadTexture("l13_t1_02_a_4"));
		cycleSprite.setPosition(16, 198);
		
		autoSprite = new Sprite(loadTexture("l13_t1_02_a_3"));
		autoSprite.setPosition(16, 100);

		leftArrSprite = new Sprite(loadTexture("l13_t1_02_a_7"));
		// The copy shares the left arrow's texture and is flipped on both axes to point the other
		// way; dispose frees that texture once, through leftArrSprite.
		rightArrSprite = new Sprite(leftArrSprite);
		rightArrSprite.flip(true, true);
		
		SpriteDrawable normalNavBtnDrawble = getDrawable("l13_t1_02_a_6");//normal
		SpriteDrawable playBtnPressedDrawble = getDrawable("l13_t1_02_a_8");//press
		
		TextButton.TextButtonStyle startBtnStyle = new TextButton.TextButtonStyle(normalNavBtnDrawble, playBtnPressedDrawble, normalNavBtnDrawble, bitmapFontRegular18);//6,8
		startTxtBtn = new TextButton("START", startBtnStyle);
		startTxtBtn.setPosition(860, 12);
		
		// The button label holds the state: START begins timing, STOP ends the run, and any other
		// label (RESET) restores the start state.
		startTxtBtn.addListener(new InputListener() {
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (startTxtBtn.getText().toString().equals("START")) {
					isStart = true;
					startTxtBtn.setText("STOP");
					
					// TimeUtils.timeSinceMillis in updateVehicles reads this same wall clock.
					startTime = System.currentTimeMillis();
					
				} else if (startTxtBtn.getText().toString().equals("STOP")) {
					isStart = false;
					isGameOver = true;
					startTxtBtn.setText("RESET");
					
					// If no frame has run since START, the text is still "00", so the time and all
					// distances come out 0.
					calculateTravelDistance();
					
				} else {
					
					reset();
				}
			}
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, which scene2d requires before it sends touchUp
				// to this listener.
				return true;
			}
		});

		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l13_sc_t1_02_a"));
		stage.addActor(startTxtBtn);
		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l13_sc_t1_02_a");
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				// Input reaches the stage only from here, so button taps do nothing until the
				// intro music completes.
				Gdx.input.setInputProcessor(stage);
			}
		});
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Every field set during a run goes back to its pre-START value; the "00" strings keep the
	 * next parse valid.
	 */
	private void reset() {
		isStart = false;
		isGameOver = false;
		startTime = 0;
		travelTimeSec = "00";
		travelTimePer100Sec = "00";
		startTxtBtn.setText("START");
		
		carSprite.setPosition(19, 388);
		truckSprite.setPosition(15, 290);
		cycleSprite.setPosition(16, 198);
		autoSprite.setPosition(16, 100);
	}

	private void addListner(Button button, final String moduleName) {
		button.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});


	}


	/**
	 * Rebuilds the run time from the stopwatch text, e.g. "13" and "26" give 13 + 0.01 × 26 =
	 * 13.26 s. timeDuration is written first because getDistance reads it.
	 */
	private void calculateTravelDistance(){
		float secTemp = Float.valueOf(travelTimeSec);
		float milliSecTemp = Float.valueOf(travelTimePer100Sec);
		
		MotionConstants.timeDuration = secTemp + 0.01f*milliSecTemp ;
		MotionConstants.carX = getDistance(16.67f) ; 
		MotionConstants.cycleX = getDistance(6.94f);
		MotionConstants.truckX = getDistance(12.5f);
		MotionConstants.autX = getDistance(9.72f);
	}
	
	/**
	 * Draws a 3 px white bar in each lane from x 70 to just past the right arrowhead: width x + 34
	 * − 67 ends the car bar at x + 37, the others end at x + 41. For a car stopped at 905 the bar
	 * spans 70 to 942. It runs after batch.end, so the shape pass never overlaps the open
	 * SpriteBatch.
	 */
	private void drawArrow() {
		//arrow
		Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.WHITE);
		
		//car
		shapeRenderer.rect(70, 414, (carSprite.getX()+34-67), 3);
		
		//truck
		shapeRenderer.rect(70, 314, (truckSprite.getX()+38-67), 3);
		
		//cycle
		shapeRenderer.rect(70, 223, (cycleSprite.getX()+38-67), 3);

		//auto
		shapeRenderer.rect(70, 123, (autoSprite.getX()+38-67), 3);
		
		shapeRenderer.end();
	}
	
	/**
	 * Rounds time × rate to two places by formatting and re-parsing, e.g. 13.26 × 6.94 = 92.0244 →
	 * "92.02". Locale.ROOT fixes '.' as the separator so Float.valueOf can read the text.
	 */
	private float getDistance(float speedFactor){
		float point = 0.00f;
		point = MotionConstants.timeDuration * speedFactor;
		float floatVal = Float.valueOf(new DecimalFormat(twoDecimalPlace.toPattern(), DecimalFormatSymbols.getInstance(Locale.ROOT)).format(point));
		
		return floatVal;
		
	}

	private SpriteDrawable getDrawable(String strRegion) {
		return new SpriteDrawable(new Sprite(loadTexture(strRegion)));
	}

	/**
	 * One parameter object serves both fonts, size 18 then 16. The generators are disposed only
	 * after both fonts are generated, and the fonts themselves are freed in dispose.
	 */
	private void loadFont()
	{
		FreeTypeFontGenerator.FreeTypeFontParameter fontParameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		fontParameter.size = 18;
		bitmapFontRegular18 = freeTypeFontGenerator.generateFont(fontParameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);



		fontParameter.size = 16;
		FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));

		bitmapFontBold16 = boldFontGenerator.generateFont(fontParameter);
		bitmapFontBold16.setColor(Color.WHITE);
		bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


		boldFontGenerator.dispose();
		freeTypeFontGenerator.dispose();
	}

	private Texture loadTexture(final String textureFileName){
		Texture t  = new Texture(ResourceUtil.getPngFileHandle(textureFileName));
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return t;
	}

	@Override
	public void dispose() {
		stage.dispose();
		// batch may be the stage's own batch, which stage.dispose has already freed; this check
		// stops a second dispose.
		if (batch != stage.getBatch())
			batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold16.dispose();
		introMusic.dispose();
		bgSprite.getTexture().dispose();
		timerBoxSprite.getTexture().dispose();
		carSprite.getTexture().dispose();
		truckSprite.getTexture().dispose();
		cycleSprite.getTexture().dispose();
		autoSprite.getTexture().dispose();
		leftArrSprite.getTexture().dispose();
		// The up drawable also serves as checked, so freeing up and down covers every button
		// texture.
		TextButton.TextButtonStyle startBtnStyle = startTxtBtn.getStyle();
		((SpriteDrawable) startBtnStyle.up).getSprite().getTexture().dispose();
		((SpriteDrawable) startBtnStyle.down).getSprite().getTexture().dispose();
	}
	
	/**
	 * Motion scales by frame delta time, so speed does not depend on frame rate. The stopwatch
	 * uses integer division: 13267 ms gives 13267/1000 = 13 → "13" and 13267/10 − 1300 = 26 →
	 * "26", so the hundredths stay within 0–99.
	 */
	private void updateVehicles() {
		long elapsed = TimeUtils.timeSinceMillis(startTime);
		travelTimeSec = decimalFormat.format(elapsed/1000);
		travelTimePer100Sec = decimalFormat.format(elapsed/10 - (Integer.valueOf(travelTimeSec)*100));

		//car
		carSprite.setPosition(carSprite.getX() + ((speedFactor*Gdx.graphics.getDeltaTime())/105), carSprite.getY());

		//truck
		truckSprite.setPosition(truckSprite.getX() + ((speedFactor*Gdx.graphics.getDeltaTime())/140), truckSprite.getY());

		//cycle
		cycleSprite.setPosition(cycleSprite.getX() + ((speedFactor*Gdx.graphics.getDeltaTime())/252), cycleSprite.getY());

		//auto
		autoSprite.setPosition(autoSprite.getX() + ((speedFactor*Gdx.graphics.getDeltaTime())/180), autoSprite.getY());


		// Only the car is checked because it has the smallest divisor and so is always ahead. From
		// x 19 at about 66.7 px/s it passes 904 after roughly 13.3 s.
		if (carSprite.getX() > 904) {
			isStart = false;
			isGameOver = true;
			startTxtBtn.setText("RESET");

			calculateTravelDistance();
		}


	}

	@Override
	public void render () {

		if(isStart)
			updateVehicles();
		
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		bgSprite.draw(batch);
		timerBoxSprite.draw(batch);
		
		carSprite.draw(batch);
		cycleSprite.draw(batch);
		truckSprite.draw(batch);
		autoSprite.draw(batch);
		bitmapFontRegular18.draw(batch, "Slow or Fast", 0, 520, 960, Align.center, false);
		bitmapFontBold16.draw(batch, ViewHelper.newBuilderWithString("").append(travelTimeSec).append(".").append(travelTimePer100Sec).toString(), 57, 52);
		bitmapFontBold16.draw(batch, " s", 103, 52);
		
		// calculateTravelDistance always runs before isGameOver is set, so these fields hold the
		// finished run. Each label sits at half the vehicle's x plus 35, near the middle of its
		// bar.
		if (isGameOver) {
			bitmapFontBold16.draw(batch, ViewHelper.appendFloatString(ViewHelper.newBuilderWithString(""), MotionConstants.carX, " m"), (carSprite.getX() / 2) + 35, 442);
			batch.draw(leftArrSprite, 67, 407);
			batch.draw(rightArrSprite, (carSprite.getX()+34), 407);
			
			bitmapFontBold16.draw(batch, ViewHelper.appendFloatString(ViewHelper.newBuilderWithString(""), MotionConstants.truckX, " m"), (truckSprite.getX() / 2) + 35, 342);
			batch.draw(leftArrSprite, 67, 307);
			batch.draw(rightArrSprite, (truckSprite.getX()+38), 307);
			
			bitmapFontBold16.draw(batch, ViewHelper.appendFloatString(ViewHelper.newBuilderWithString(""), MotionConstants.cycleX, " m"), (cycleSprite.getX() / 2) + 35, 256);
			batch.draw(leftArrSprite, 67, 216);
			batch.draw(rightArrSprite, (cycleSprite.getX()+38), 216);
			
			bitmapFontBold16.draw(batch, ViewHelper.appendFloatString(ViewHelper.newBuilderWithString(""), MotionConstants.autX, " m"), (autoSprite.getX() / 2) + 35, 150);
			batch.draw(leftArrSprite, 67, 116);
			batch.draw(rightArrSprite, (autoSprite.getX()+38), 116);
		}
		batch.end();
		
		// The stage holding the button is drawn over the batch output, then advanced by the frame
		// time.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		//arrow drawing
		if(isGameOver)
		drawArrow();
		
		// The flag is cleared before posting, so each request yields one capture, taken later on
		// the render thread.
		if (ResourceUtil.speechEnabled) { 
			   ResourceUtil.speechEnabled = false;
			   Gdx.app.postRunnable(new Runnable() {
			 
			    @Override
			    public void run() {
			     ResourceUtil.cachedBitmap  = ScreenshotUtils.captureLibgdxScreenshot(); 
			    }
			   });
			  }
		
	}
}
