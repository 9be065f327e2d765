/*
 * Runs an interactive distance-time exercise on a 960×540 orthographic camera. The Increase and
 * Decrease buttons step a velocity between 0 and 5, and a libGDX Timer task samples that velocity
 * every 0.25 s into a list of graph points. render draws those points as a green polyline over a
 * reference path, while two bush layers scroll and a speedometer needle turns with the velocity.
 * The first Increase tap starts sampling, and a run ends when the plotted line rises past a height
 * limit or 21 s of samples accumulate, which shows a dimmed overlay and a result popup. Retry
 * replays the current path, Next advances pathNo through four reference graphs and updates the
 * numbered step tabs, and the stage receives input only after the intro audio finishes.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc01;

import android.app.Activity;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import aurelienribon.tweenengine.equations.Quad;

import app.callbacks.CompletionCallback;

import app.core.ResourceUtil;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.dialogs.UpdatePrompter;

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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Timer.Task;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class SpeedGame extends ApplicationAdapter{

	public Activity activity;

	public Music startMusic;

	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;
	public BitmapFont bitmapFont16Bold, bitmapFont48Bold, bitmapFontRegular18;

	//Sprites
	public Sprite spedometerSprite, barSprite, carSprite, greenBushSprite,greenBushSprite2,blueBushSprite,blueBushSprite2,firstGraph,thiredGraph,fourthGraph;

	/**
	 * Origin of the plotted graph in world coordinates; every point in pointArrayList is an offset
	 * from here, and the pink reference lines in drawBg also start here.
	 */
	public float startX = 478,
		  startY = 86;
	public float rotation;

	public ShapeRenderer shapeRenderer;
	public Color lineColor;
	/**
	 * Vertices of the drawn line, with x = count·19 and y in pixels relative to (startX, startY);
	 * it is always seeded with (0,0) because the button handlers and the timer read its last
	 * element.
	 */
	public ArrayList<Vector2> pointArrayList = new ArrayList<Vector2>();

	/**
	 * velocity is the current speed step, 0 to 5 in steps of 0.5; previousVelocity is the value
	 * seen at the previous timer tick and decides whether a tick extends the last segment or
	 * starts a new one.
	 */
	public float velocity =0,previousVelocity = 0;
	/**
	 * count is elapsed sampling time in seconds (0.25 per tick); subtractor is the y offset that
	 * makes the current segment start where the previous one ended.
	 */
	public float count=0,subtractor=0, subtractPointSum = 0;
	/**
	 * Set once the sampling task has been scheduled, so later Increase taps do not schedule a
	 * second task.
	 */
	public boolean isClicked;
	/**
	 * Set when a run ends; it freezes scrolling and the end-of-run check in render.
	 */
	public boolean isStop = false;
	public Image transparentImage;
	public Group popUpBox;

	/**
	 * Current exercise, 1 to 4; it picks the pink reference path in drawBg and which graph sprite
	 * is opaque.
	 */
	public int pathNo =1;
	public Stage stage;

	//Buttons
	public ImageButton reTryButton,nextButton;
	public Label decremnetLabel;
	public ImageButton decrementButton;

	public SpeedGame(Activity activity) {
		this.activity = activity;
	}

	public TweenManager tweenManager;

	/**
	 * Every texture created through loadTexture, kept so that dispose can free them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		// The camera is centred at (480,270), so (0,0) is the bottom-left corner of the 960×540
		// world and all hard-coded positions below are in that space.
		orthoCamera = new OrthographicCamera(960f,540f);
		orthoCamera.position.set(480f, 270f, 0f);
		orthoCamera.update();
		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();

		loadFont();

		stage = new Stage();

		// The stage shares the camera, so actors and batch sprites use the same coordinates.
		stage.getViewport().setCamera(orthoCamera);
		batch = new SpriteBatch();

		// These accessors must be registered before any Tween.to call on these types, such as the
		// header and popup tweens.
		Tween.registerAccessor( Actor.class,   new ActorAccessor() );
		Tween.registerAccessor( Sprite.class,   new SpriteAccessor() );
		Tween.registerAccessor( Group.class,   new GroupAccessor() );
		Tween.registerAccessor( Label.class,   new LabelAccessor() );

		// Seeds the graph with its starting vertex (0,0), since count and velocity are both still
		// 0.
		pointArrayList.add(pointArrayList.size(), new Vector2(count*.5f, velocity * count *.5f ));

		lineColor = Color.valueOf("81ff00");

		Label.LabelStyle labelStyle16Bold = new Label.LabelStyle( bitmapFont16Bold, Color.WHITE );
		Label.LabelStyle labelStyle48Bold = new Label.LabelStyle( bitmapFont48Bold, Color.WHITE );

		spedometerSprite = new Sprite(loadTexture("t1_02_01_a3"));

		if(spedometerSprite != null){

			spedometerSprite.setPosition(90, 120);

			barSprite = new Sprite(loadTexture("t1_02_01_a4"));
			barSprite.setPosition(178, 130);
			// Pivots the needle at its horizontal centre, 6.5 px above its base, so the rotation
			// set in render swings it around that point.
			barSprite.setOrigin(barSprite.getWidth()/2, 6.5f);

			// Full-screen half-transparent black image used to dim the scene behind the popup; it
			// stays hidden until a run ends.
			transparentImage = new Image(TextureUtil.createTexture(960, 540,Color.BLACK,0.5f));
			transparentImage.setVisible(false);

			
			// All three graph sprites share one position; only firstGraph starts opaque, and Next
			// swaps the alpha values at paths 3 and 4.
			firstGraph = new Sprite(loadTexture("t1_02_01_a_g05"));
			firstGraph.setPosition(420, 40);
			
			fourthGraph = new Sprite(loadTexture("t1_02_01_a_g04"));
			fourthGraph.setPosition(420, 40);
			
			fourthGraph.setAlpha(0f);
			
			thiredGraph = new Sprite(loadTexture("t1_02_01_a_g03"));
			thiredGraph.setPosition(420, 40);
			
			thiredGraph.setAlpha(0f);
			
			greenBushSprite = new Sprite(loadTexture("t1_02_01_a1"));
			greenBushSprite.setPosition(0,321);
			
			// The copy sits one screen width to the right, so the pair tiles without a gap while
			// the update methods scroll and wrap them.
			greenBushSprite2 = new Sprite(greenBushSprite);
			greenBushSprite2.setPosition(greenBushSprite.getX()+960f,321);
			
			blueBushSprite = new Sprite(loadTexture("t1_02_01_a2"));
			blueBushSprite.setPosition(0,321);
			
			blueBushSprite2 = new Sprite(blueBushSprite);
			blueBushSprite2.setPosition(blueBushSprite.getX()+960f,321);
			
			carSprite = new Sprite(loadTexture("t1_02_01_a7"));
			carSprite.setPosition(120, 318);
			
			popUpBox = new Group();
			Image popUpImage = new Image(loadTexture("t1_02_01_a18"));
			popUpBox.addActor(popUpImage);
			Actor headerTextActor = new Label("Good attempt!", labelStyle48Bold);
			popUpBox.addActor(headerTextActor);
			headerTextActor.setPosition(92, 150);

			reTryButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_02_01_a14"))),
					  new SpriteDrawable(new Sprite(loadTexture("t1_02_01_a15"))));
			reTryButton.setPosition(77, 100);
			popUpBox.addActor(reTryButton);
			
			nextButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_02_01_a16"))),
					  new SpriteDrawable(new Sprite(loadTexture("t1_02_01_a17"))));
			nextButton.setPosition(257, 100);
			popUpBox.addActor(nextButton);
			
			// Centres the popup on the screen and puts its origin at its middle; it starts at
			// scale 0 and is reset to 0 by Retry and Next.
			popUpBox.setPosition(480f - popUpImage.getWidth()/2f,270f - popUpImage.getHeight()/2);
			popUpBox.setOrigin(popUpImage.getWidth()/2, popUpImage.getHeight()/2);
			popUpBox.setScale(0);
			
			Sprite decreaseButtonSprite = new Sprite(loadTexture("t1_02_01_a6"));
			Sprite increaseButton_Pressed_sprite = new Sprite(loadTexture("t1_02_01_a5"));


			// Both buttons share the same up and down sprites; only their text labels tell them
			// apart.
			ImageButton increaseButton = new ImageButton(new SpriteDrawable(decreaseButtonSprite),
					new SpriteDrawable(increaseButton_Pressed_sprite));

			increaseButton.setPosition(840,12);
			Actor increaseLabel = new Label("Increase",labelStyle16Bold);
			increaseLabel.setPosition(857,20);
			// The labels are added to the stage after their buttons, so they sit on top; disabling
			// touch lets taps pass through to the buttons.
			increaseLabel.setTouchable(Touchable.disabled);

			
			decrementButton = new ImageButton(new SpriteDrawable(decreaseButtonSprite),
					new SpriteDrawable(increaseButton_Pressed_sprite));
			
			decrementButton.setPosition(22,12);
			decremnetLabel = new Label("Decrease",labelStyle16Bold);
			decremnetLabel.setPosition(39,20);
			decremnetLabel.setTouchable(Touchable.disabled);


			SpriteDrawable Spritecheck = new SpriteDrawable(new Sprite(loadTexture("t1_03_01_a03")));
			SpriteDrawable Spritedown = new SpriteDrawable(new Sprite(loadTexture("t1_03_01_a02")));
			SpriteDrawable Spritedisabled = new SpriteDrawable(new Sprite(loadTexture("t1_03_01_a01")));

			// Shared base style for the step tabs: the checked image marks finished steps, the
			// down image marks the current step and the disabled image greys out later steps.
			TextButtonStyle tabBtnStyle = new TextButtonStyle();

			tabBtnStyle.checked = Spritecheck;
			tabBtnStyle.down = Spritedown;
			tabBtnStyle.up = Spritedown;
			tabBtnStyle.disabled = Spritedisabled;

			tabBtnStyle.font = bitmapFont16Bold;
			tabBtnStyle.fontColor = Color.valueOf("5d68a2");
			tabBtnStyle.disabledFontColor = Color.valueOf("81939b");

			// Each tab gets its own copy of the style, so reassigning getStyle().up on one tab
			// leaves the others unchanged; the tabs are untouchable step indicators, not controls.
			final TextButton textbtn1 = new TextButton("1", new TextButtonStyle(tabBtnStyle) );
			textbtn1.setTouchable(Touchable.disabled);
			textbtn1.setPosition(417,500);
			
			final TextButton textbtn2 = new TextButton("2", new TextButtonStyle(tabBtnStyle) );
			textbtn2.setDisabled(true);
			textbtn2.setTouchable(Touchable.disabled);
			textbtn2.setPosition(451,500);
			textbtn2.getStyle().up = Spritecheck;
			
			final TextButton textbtn3 = new TextButton("3", new TextButtonStyle(tabBtnStyle) );
			textbtn3.setDisabled(true);
			textbtn3.setTouchable(Touchable.disabled);
			textbtn3.setPosition(485,500);
			
			final TextButton textbtn4 = new TextButton("4", new TextButtonStyle(tabBtnStyle) );
			textbtn4.setDisabled(true);
			textbtn4.setTouchable(Touchable.disabled);
			textbtn4.setPosition(519,500);

			increaseButton.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {

					return true;
				}

				// subtractor is picked so the appended point keeps the previous y at the current
				// x, because v·count·19 − (v·count·19 − previousValue) equals previousValue; later
				// ticks then grow y from there with the new slope. For example, if v changes from
				// 0.5 to 1 at count 2 with a previous y of 19, subtractor is 19 and the new point
				// is (38,19); the next tick at count 2.25 gives 42.75 − 19 = 23.75.
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					
					float previousValue = pointArrayList.get(pointArrayList.size() - 1).y;
					
					// Velocity is capped at 5; at the cap the tap still appends a point, at an
					// unchanged y.
					if(velocity<5f){
						velocity+=.5f;
					}


					subtractor = (velocity * count *19) - previousValue;

					pointArrayList.add(pointArrayList.size(), new Vector2(count*19f,(velocity * count *19f)-subtractor));
					
					// Only the first Increase tap after a reset starts sampling; Decrease never
					// starts the timer.
					if(!isClicked){
						updatePoint();
						isClicked = true;
					}

				};
			});
			
			decrementButton.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {

					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					
					float previousValue = pointArrayList.get(pointArrayList.size() - 1).y;
					
					
					// Keeps velocity at 0 or above; at 0 the tap only appends a point at the same
					// y.
					if(velocity>=.5){
						velocity-=.5f;
					}
	
					subtractor = (velocity * count *19) - previousValue;

					pointArrayList.add(pointArrayList.size(), new Vector2(count*19f,(velocity * count *19f)-subtractor));
					
					

				};
			});
			
			reTryButton.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {

					return true;
				}

				// Resets the run but keeps pathNo. Timer.clear drops the sampling task and
				// Timer.start resumes the timer that the end-of-run check stopped, so the next
				// Increase tap can schedule a fresh task.
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
					transparentImage.setVisible(false);
					popUpBox.setScale(0);
					count = 0f;
					
					int currentPathNo =pathNo;
					
					pathNo = currentPathNo;
					
					isClicked = false;
					subtractor = 0f;
					isStop = false;
					
					velocity = 0f;previousVelocity = 0f;
					pointArrayList.clear();
					Timer.instance().clear();
					Timer.instance().start();

					// Seeds the graph again with (0,0), since the handlers and the timer need a
					// last element.
					pointArrayList.add(pointArrayList.size(), new Vector2(count*.5f, velocity * count * .5f ));

				};
			});

			nextButton.addListener(new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
										 int pointer, int button) {

					return true;
				}

				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
					transparentImage.setVisible(false);
					popUpBox.setScale(0);
					count = 0f;
										
					// pathNo stops at 4; at 4 the Next button is hidden, so it can't be pressed
					// again.
					if(pathNo <=3)
					pathNo +=1;
					
					// Path 2 keeps firstGraph and relies on the pink lines in drawBg; paths 3 and
					// 4 switch to their own graph sprite.
					if(pathNo == 3){
						thiredGraph.setAlpha(1f);
						firstGraph.setAlpha(0f);
					}
					
					else if(pathNo == 4){
						fourthGraph.setAlpha(1f);
						thiredGraph.setAlpha(0f);
						
						// On the last path only Retry remains, so it moves to the spot between the
						// two button positions.
						reTryButton.setPosition(167, 60);
						nextButton.setVisible(false);
						textbtn4.setDisabled(false);
						
						textbtn3.getStyle().up = Spritecheck;
						textbtn4.getStyle().up = Spritedown;
					}
					
					isClicked = false;
					subtractor = 0f;
					isStop = false;
					velocity = 0f;previousVelocity = 0f;
					pointArrayList.clear();
					Timer.instance().clear();
					Timer.instance().start();

					pointArrayList.add(pointArrayList.size(), new Vector2(count*.5f, velocity * count * .5f ));

					// Tab styling runs after the reset: the tab for the finished step gets the
					// checked image and the new current tab gets the down image.
					if(pathNo ==2){
						textbtn2.setDisabled(false);
						textbtn1.getStyle().up = Spritecheck;
						textbtn2.getStyle().up = Spritedown;
						
						
					}else if(pathNo ==3){
						
						textbtn3.setDisabled(false);
						textbtn2.getStyle().up = Spritecheck;
						textbtn3.getStyle().up = Spritedown;
					
					}
					
					

				};
			});

			// The order of adding sets the draw order: the overlay and popup cover the Increase
			// and Decrease controls, while the tabs and header added later stay drawn above the
			// overlay.
			stage.addActor(increaseButton);
			stage.addActor(increaseLabel);
			stage.addActor(decrementButton);
			stage.addActor(decremnetLabel);
			stage.addActor(transparentImage);
			stage.addActor(popUpBox);
			stage.addActor(textbtn1);
			stage.addActor(textbtn2);
			stage.addActor(textbtn3);
			stage.addActor(textbtn4);
			

			Label.LabelStyle labelStyle18 = new Label.LabelStyle( bitmapFontRegular18, Color.WHITE);
			// The header bar sits at the top of the screen, at y 490, with its 50 px height.
			Group headerContainer = getHeaderBar(Color.valueOf("0d47a1"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),labelStyle18,"Uniform and Non-uniform Motion");
			headerContainer.setPosition(0, 490f);
			stage.addActor(headerContainer);
			startHeaderTween(headerContainer);

			// The stage becomes the input processor only when the intro audio completes, so
			// nothing can be tapped before that.
			startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_02_01_a"));
			ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_02_01_a");
			startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
				@Override
				public void onCompletion(Music music) {
					Gdx.input.setInputProcessor(stage);
				}
			});

		} else {
			new UpdatePrompter((CompletionCallback) activity).checkForUpdate(activity);
		}

		// When the screen is destroyed, the intro audio is stopped and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				if(startMusic != null){
					startMusic.stop();
				}
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();

	}
	/**
	 * Enables alpha blending and uses a ShapeRenderer with its own batch, so render calls it
	 * before batch.begin. It draws four filled background bands, the pink reference path and then
	 * the green line of samples.
	 */
	private void drawBg(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);


		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(Color.valueOf("452e29"));
		shapeRenderer.rect(0f, 0f, 382f, 305f);

		shapeRenderer.setColor(Color.valueOf("593b32"));
		shapeRenderer.rect(382f, 0f, 578f, 305f);

		shapeRenderer.setColor(Color.valueOf("333333"));
		shapeRenderer.rect(0f, 305f, 960f, 17f);

		shapeRenderer.setColor(Color.valueOf("CFD8DD"));
		shapeRenderer.rect(0f, 322f, 960f, 218f);

		shapeRenderer.setColor(Color.valueOf("f09afd"));
		// Paths 3 and 4 draw no pink line; their reference comes from the graph sprites instead.
		if(pathNo ==1){
			
			shapeRenderer.rectLine(startX, startY, 878f,288f,2);
		
		}else if(pathNo ==2){
		
			shapeRenderer.rectLine(startX, startY, 559f,240f,2);
			shapeRenderer.rectLine(559f, 240f,878f,240f,2);
		}
	
		shapeRenderer.setColor(lineColor);
		// Starting at 1 joins each vertex to the one before it, so a list holding only the seed
		// point draws nothing.
		for(int i=1; i<pointArrayList.size(); i++) {

			shapeRenderer.rectLine(startX +pointArrayList.get(i-1).x,startY +pointArrayList.get(i-1).y,startX +pointArrayList.get(i).x,startY +pointArrayList.get(i).y,2);
		}

		shapeRenderer.end();

	}

	/**
	 * Builds a 960×50 group with a solid colour background, a centred label and a gradient strip
	 * 16 px tall that hangs 14 px below the bar.
	 */
	private Group getHeaderBar(Color color, Texture texture, Label.LabelStyle labelStyle, String txt){

		Group topBar = new Group();
		topBar.setSize(960f, 50f);
		Actor bg = new Image(TextureUtil.createTexture(960, 50, color, 1f));
		topBar.addActor(bg);
		bg.setPosition(0, 2f);
		Label label = new Label(txt, labelStyle);
		label.setBounds(0, 0, 960f, 50f);
		label.setAlignment(Align.center);
		topBar.addActor(label);
		Actor gradient = new Image(texture);
		gradient.setSize(960f, 16f);
		gradient.setPosition(0, -14f);
		topBar.addActor(gradient);

		return topBar;
	}
	//Fonts
	private void loadFont(){

		// One parameter object is reused and its size is set before each generateFont call; the
		// generators are disposed once all three fonts have been generated.
		FreeTypeFontGenerator.FreeTypeFontParameter font_parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		font_parameter.size = 16;
		font_parameter.size = 18;
		bitmapFontRegular18 = freeTypeFontGenerator.generateFont(font_parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator freeTypeFontGenerator2 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		font_parameter.size = 48;
		bitmapFont48Bold = freeTypeFontGenerator2.generateFont(font_parameter);
		bitmapFont48Bold.setColor(Color.WHITE);
		bitmapFont48Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		font_parameter.size = 16;
		bitmapFont16Bold = freeTypeFontGenerator2.generateFont(font_parameter);
		bitmapFont16Bold.setColor(1f, 1f, 1f, 0.8f);
		bitmapFont16Bold.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		freeTypeFontGenerator.dispose();
		freeTypeFontGenerator2.dispose();
	}
	/**
	 * Every texture gets linear filtering and is recorded in loadedTextures for dispose.
	 */
	private Texture loadTexture (String file) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}


	/**
	 * After a 4 s delay, drives tween type 1 of the group accessor to (0, 600) over 0.5 s; it
	 * advances only because render updates tweenManager each frame.
	 */
	private void startHeaderTween(Group topBar) {

		Timeline timeline = Timeline.createParallel();
		timeline.delay(4f);

		Tween tween = Tween.to(topBar, 1, 0.5f);
		tween.target(0f, 600f);
		timeline.push(tween);
		timeline.start(tweenManager);
	}
	
	
	/**
	 * After a 1.5 s delay, drives tween type 3 of the group accessor to (1, 1) over 0.4 s with
	 * quadratic ease-out.
	 */
	private void startPopUpTween(Group popUpbox) {

		Timeline timeline = Timeline.createSequence();
		timeline.delay(1.5f);

		Tween tween = Tween.to(popUpbox, 3, 0.4f);
		tween.ease(Quad.OUT);
		tween.target(1f, 1f);
		timeline.push(tween);
		timeline.start(tweenManager);
	}

	/**
	 * Scrolls left by velocity·70 px per second, for example 350 px/s at velocity 5. The second
	 * copy follows 960 px behind, and once the first copy has moved a full width off screen it
	 * jumps back to 0, so the pair loops.
	 */
	private void updateBlueLayer(){

		blueBushSprite.setX(blueBushSprite.getX() - velocity * 70 * Gdx.graphics.getDeltaTime());
		blueBushSprite2.setPosition(blueBushSprite.getX()+960f,321);
		
		if(blueBushSprite.getX()<=-960f){
			blueBushSprite.setX(0);
		}
	}
	/**
	 * The same wrap as the blue layer, but at velocity·90 px/s, or 450 px/s at velocity 5; this
	 * method also performs the end-of-run check.
	 */
	private void updateGreenLayer(){
		greenBushSprite.setX(greenBushSprite.getX() - velocity * 90 * Gdx.graphics.getDeltaTime());
		greenBushSprite2.setPosition(greenBushSprite.getX()+960f,321);
		
		if(greenBushSprite.getX()<=-960f){
			greenBushSprite.setX(0);
		}
		
		// A run ends when the last vertex goes above world y 290, an offset of more than 204 from
		// startY, or when count reaches 21. The equality is exact because 0.25 steps are exact in
		// float and the 84 timer runs add up to 84 × 0.25 = 21. isStop then keeps this block from
		// running again.
		if(startY+pointArrayList.get(pointArrayList.size() - 1).y >290 || count ==21f){
			Timer.instance().stop();
			
			velocity = 0f;
			isStop = true;
			transparentImage.setVisible(true);
			startPopUpTween(popUpBox);
		}
	}
	/**
	 * Starts sampling the velocity into pointArrayList; the task runs on the shared Timer
	 * instance, which Retry, Next and the end-of-run check stop or clear.
	 */
	private void updatePoint(){
	// Runs at once, then every 0.25 s, with 83 repeats, for 84 runs in total.
	Timer.schedule(new Task(){
		@Override
		public void run() {

			count+=.25f;
			
		// Comparing with the previous tick's velocity keeps one vertex per velocity change: the
		// point appended by a tap and the first tick after a change both stay, while later ticks
		// only move the end of the segment.
		if(previousVelocity == velocity){
			
			// unchanged velocity: the last point is replaced instead of adding a new one
			pointArrayList.remove(pointArrayList.size()-1);
			pointArrayList.add(pointArrayList.size(), new Vector2(count*19f,(velocity * count*19f)-subtractor));
			
			
		}else
			pointArrayList.add(pointArrayList.size(), new Vector2(count*19f,(velocity * count*19f)-subtractor));
			
			previousVelocity = velocity;

		}

		@Override
		public void cancel() {
		}
	}, 0, 0.25f,83);

}

	@Override
	public void render () {


		if(barSprite != null) {
			// The needle angle is 68 − 10·velocity, so it rests at 68° and reaches 18° at velocity
			// 5.
			barSprite.setRotation(68 + (velocity * -10));
			
			if(!isStop){
			updateBlueLayer();
			updateGreenLayer();
			}

			// Tweens advance before drawing, so header and popup changes appear in this frame.
			tweenManager.update(Gdx.graphics.getDeltaTime());

			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			batch.setProjectionMatrix(orthoCamera.combined);

			// Shapes are drawn first, then the sprites over them, and then the stage on top of
			// both.
			drawBg();


			batch.begin();
			firstGraph.draw(batch);
			thiredGraph.draw(batch);
			fourthGraph.draw(batch);
			blueBushSprite.draw(batch);
			blueBushSprite2.draw(batch);
			greenBushSprite.draw(batch);
			greenBushSprite2.draw(batch);
			carSprite.draw(batch);
			spedometerSprite.draw(batch);
			barSprite.draw(batch);

			batch.end();

			stage.draw();
			// act runs after draw, so changes made by actor actions show on the next frame.
			stage.act(Gdx.graphics.getDeltaTime());
		}


		// The flag is consumed once: it is cleared at once and a screenshot is captured in a
		// posted runnable, which libGDX runs on the render thread before the next render call.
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

	/**
	 * Frees the stage, batch, shape renderer, the three fonts, the intro audio and every texture
	 * recorded by loadTexture.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFont48Bold.dispose();
		bitmapFont16Bold.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
