/*
 * Runs an interactive libGDX scene where the user picks one of two bodies, presses play, and then
 * applies 100, 200 or 300 N pushes while the body slides and two line graphs are plotted. create
 * builds every sprite, font, button and listener. The play listener starts updatePoint, a timer
 * task that appends graph points every 0.25 s. Each force button writes per-body step sizes into
 * shared fields and calls startTween, whose completion callback re-enables the force buttons.
 * render draws everything each frame and ends the run once a tick budget, the body's x or the
 * graph's x passes its limit; the replay listener restores the shared fields for a new run.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t03.sc03;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/**
 * Follows the ApplicationAdapter lifecycle: create runs once, render runs every frame, and dispose
 * frees the GL and audio resources built in create.
 */
public class SecondLawOfMotion extends ApplicationAdapter{


	public Color bgColor;
	public OrthographicCamera orthoCamera;
	public Stage stage;

	public ShapeRenderer shapeRenderer;
	/**
	 * Has 14 frames of 0.02 s each, so one push plays for 0.28 s; pushAnimationTime is reset to 0
	 * on every force press so each push replays it from the first frame.
	 */
	public Animation<TextureRegion>pushAnimation;
	public float pushAnimationTime = 0;
	public SpriteBatch batch;
	/**
	 * All four fonts are generated in loadFont and disposed in dispose.
	 */
	public BitmapFont bitmapFontRegular18,bitmapFontRegular18Black,bitmapFontBold18,bitmapFontBold16;
	public Music introMusic;


	/**
	 * Number of upcoming timer ticks that append a new displacement point instead of stretching
	 * the last one. A force press sets it to 3, replay sets it to 0, and updatePoint decrements it
	 * below zero.
	 */
	public int count;
	/**
	 * Same role as count, but for the acceleration graph.
	 */
	public int countAccl;
	/**
	 * 0 means no body chosen, 1 the body drawn by thinSprite with arrow50Group, and 2 fatSprite
	 * with arrow100Group; it selects the sprite, the arrows and the step sizes.
	 */
	public int bodyType = 0;
	/**
	 * Body x at the start of the current push. startTween refreshes it from the sprite, render
	 * draws the pusher at startX - 160 and ends the run at 810, and replay resets it to 154.
	 */
	public float startX = 154;
	/**
	 * changeInX is the x of the newest displacement point; changeInY and changeInYAccele hold a
	 * pending rise that updatePoint consumes on its next tick and then zeroes;
	 * changeInYAcceleNegat holds a one-tick dip of -20.
	 */
	public float changeInX,changeInY,changeInYAccele,changeInYAcceleNegat;
	public float changeInXAccele;
	/**
	 * Displacement polyline seeded at (534, 206); drawLine joins each consecutive pair of points.
	 */
	public ArrayList<Vector2> pointArrayList = new ArrayList<Vector2>();
	/**
	 * Acceleration polyline seeded at (534, 77).
	 */
	public ArrayList<Vector2> pointArrayListAccle = new ArrayList<Vector2>();
	/**
	 * currentPoint is the y for the next appended point and previousPoint the y used on the last
	 * tick; when they are equal and count is below 1, the line is stretched flat.
	 */
	public float currentPoint = 0,previousPoint = 0;
	public float currentPointAcce = 0,previousPointAcce = 0;
	/**
	 * timerCount counts ticks and massClickCount counts pushes; render ends the run when their
	 * difference reaches 77, so each push buys one more tick.
	 */
	public int timerCount =0;
	public int massClickCount;

	/**
	 * The force buttons are named "100", "200" and "300", and addForceListener branches on that
	 * name.
	 */
	public Button playButton,replayButton,force1Button, force2Button,force3Button;
	public TweenManager tweenManager;

	public Button fatManButton,thinManButton;

	public Sprite bgSprite, baseBoxSprite,pushSprite;
	public Sprite thinSprite,fatSprite,graphSprite;
	/**
	 * Children named LEFT, RIGHT and RIGHT_TXT are found by name with findActor, which returns
	 * null for an unknown name, so those names must not change.
	 */
	public Group arrow50Group,arrow100Group;
	public Color fatManColor,thinManColor,colorSelected;
	/**
	 * isGameOver makes the end block in render run once; isPushed lets render play the push
	 * animation; isNoAcceleration is set only for a 100 N push on body 2 and suppresses the dip
	 * and its restore.
	 */
	public boolean isGameOver,isPushed,isNoAcceleration;
	/**
	 * Distance and base time for the next tween; startTween multiplies the time by 3.3.
	 */
	public float translateX,translateTime;
	/**
	 * Keeps the two body buttons mutually exclusive.
	 */
	public ButtonGroup buttonGroup;

	private TextureAtlas atlasImg;
	/**
	 * Holds textures made outside the atlas so that dispose can free them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// Setup camera + tween manager

		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2f, 540 / 2f, 0);
		orthoCamera.update();

		tweenManager = new TweenManager();
		GroupAccessor groupAccessor = new GroupAccessor();
		// startTween tweens Sprites and Groups, so these accessors must be registered before any
		// tween starts.
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Sprite.class, spriteAccessor);
		shapeRenderer = new ShapeRenderer();

		// Seeding gives updatePoint a last point to read. previousPoint stays 0 while currentPoint
		// is 206, so the first tick takes the append branch and adds (539, 206) rather than
		// replacing the seed.
		pointArrayList.add(pointArrayList.size(),new Vector2(534, 206));
		pointArrayListAccle.add(pointArrayListAccle.size(),new Vector2(534, 77));
		currentPoint = 206;
		currentPointAcce = 77;


		bgColor = Color.valueOf("f5e4fd");
		fatManColor = Color.valueOf("b73930");
		thinManColor = Color.valueOf("c58a19");
		colorSelected = thinManColor;
		// Setup stage & batch
		stage = new Stage();
		Viewport viewport = stage.getViewport();
		batch = ViewHelper.setCameraAndCreateBatch(viewport, orthoCamera);

		loadFont();

		// This texture does not come from loadTexture, so it is added to loadedTextures by hand.
		bgSprite = new Sprite(new Texture(ResourceUtil.getImageFileHandle("t2_02_01_a05"))) ;
		loadedTextures.add(bgSprite.getTexture());
		atlasImg = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l09_secondlawofmotion"));

		graphSprite = new Sprite(loadTexture("t2_02_01_a14"));
		graphSprite.setPosition(360, 4);

		// Both body sprites start at (154, 334); render draws only the one that bodyType selects.
		thinSprite = atlasImg.createSprite("t2_02_01_a04", -1);
		thinSprite.setPosition(154,334);

		fatSprite = atlasImg.createSprite("t2_02_01_a03", -1);
		fatSprite.setPosition(154,334);

		baseBoxSprite = atlasImg.createSprite("t2_02_01_a06", -1);
		baseBoxSprite.setPosition(60,180);

		// This is the static pusher frame that render draws whenever the animation is not running.
		pushSprite = atlasImg.createSprite("push_02", 1);
		pushSprite.setPosition(-6,332);
		// Frames are fetched by atlas index 1 to 14.
		TextureRegion[] pushRegions = new TextureRegion[14];
		for (int i = 0; i < pushRegions.length; i++) {
			pushRegions[i] = atlasImg.createSprite("push_02", i+1);
		}
		pushAnimation = new Animation<TextureRegion>(0.02f, pushRegions);

		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontBold16, bitmapFontBold16.getColor());

		// Each arrow group holds top and bottom images plus named left and right arrows; only the
		// named children are shown or hidden one by one later.
		Group arrowRight50Group = new Group();
		Image arrowTopImg50 = new Image(atlasImg.createSprite("t2_02_01_a10", -1));
		arrowTopImg50.setPosition(40,110);
		arrowRight50Group.addActor(arrowTopImg50);

		Image arrowBtmImg50 = new Image(atlasImg.createSprite("t2_02_01_a09", -1));
		arrowBtmImg50.setPosition(40,-40);
		arrowRight50Group.addActor(arrowBtmImg50);

		Image arrowRight50Img = new Image(atlasImg.createSprite("t2_02_01_a11", -1));
		arrowRight50Img.setName("RIGHT");
		arrowRight50Img.setPosition(106,40);
		arrowRight50Group.addActor(arrowRight50Img);

		Image arrowLeft50Img = new Image(atlasImg.createSprite("t2_02_01_a12a", -1));
		arrowLeft50Img.setName("LEFT");
		arrowLeft50Img.setPosition(-56,40);
		arrowRight50Group.addActor(arrowLeft50Img);


		// The x offset of -27 from the body is kept by startTween's target; alpha 0 hides the
		// whole group until a body is chosen.
		arrowRight50Group.setPosition(startX-27,332);
		arrowRight50Group.getColor().a = 0f;

		arrow50Group = arrowRight50Group;

		Group arrowRightGroup = new Group();
		Image arrowTopImg = new Image(atlasImg.createSprite("t2_02_01_a10", -1));
		arrowTopImg.setPosition(40,110);
		arrowRightGroup.addActor(arrowTopImg);

		Image arrowBtmImg = new Image(atlasImg.createSprite("t2_02_01_a09", -1));
		arrowBtmImg.setPosition(40,-40);
		arrowRightGroup.addActor(arrowBtmImg);

		Image arrowRightImg = new Image(atlasImg.createSprite("t2_02_01_a11", -1));
		arrowRightImg.setName("RIGHT");
		arrowRightImg.setPosition(106,40);
		arrowRightGroup.addActor(arrowRightImg);

		Image arrowLeftImg = new Image(atlasImg.createSprite("t2_02_01_a12b", -1));
		arrowLeftImg.setPosition(-56,40);
		arrowLeftImg.setName("LEFT");

		// Later code casts the RIGHT_TXT child of both groups to Label, so these actors must be
		// Labels with that name.
		Actor actor1 = ViewHelper.addActorAndCreateLabel(arrowRightGroup, arrowLeftImg, "F = 000 N", labelStyle);
		actor1.setPosition(110,50);
		actor1.setName("RIGHT_TXT");

		Actor actor2 = ViewHelper.addActorAndCreateLabel(arrow50Group, actor1, "F = 000 N", labelStyle);
		actor2.setPosition(110,50);
		actor2.setName("RIGHT_TXT");

		arrowRightGroup.addActor(actor2);
		arrowRightGroup.setPosition(startX-27,332);
		arrowRightGroup.getColor().a = 0f;
		arrow100Group = arrowRightGroup;


		TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
		textButtonStyle.down = new SpriteDrawable(atlasImg.createSprite("t2_02_01_a07b", -1));
		textButtonStyle.up = new SpriteDrawable(atlasImg.createSprite("t2_02_01_a07a", -1));
		textButtonStyle.disabled = new SpriteDrawable(atlasImg.createSprite("t2_02_01_a07c", -1));
		// The three buttons share one style and start disabled and untouchable until play is
		// pressed.
		force1Button = new Button(textButtonStyle);
		force1Button.setPosition(80, 194);
		force1Button.setName("100");
		force1Button.setDisabled(true);
		force1Button.setTouchable(Touchable.disabled);
		addForceListener(force1Button);

		force2Button = new Button(textButtonStyle);
		force2Button.setPosition(164, 194);
		force2Button.setName("200");
		force2Button.setDisabled(true);
		force2Button.setTouchable(Touchable.disabled);
		addForceListener(force2Button);

		force3Button = new Button(textButtonStyle);
		force3Button.setPosition(246, 194);
		force3Button.setName("300");
		force3Button.setDisabled(true);
		force3Button.setTouchable(Touchable.disabled);
		addForceListener(force3Button);

		thinManButton = new Button(new SpriteDrawable(atlasImg.createSprite("t2_02_01_a02a", -1)),
				new SpriteDrawable(atlasImg.createSprite("t2_02_01_a02b", -1)),
				new SpriteDrawable(atlasImg.createSprite("t2_02_01_a02c", -1)));
		thinManButton.setPosition(186, 40);

		fatManButton = new Button(new SpriteDrawable(atlasImg.createSprite("t2_02_01_a01a", -1)),
				new SpriteDrawable(atlasImg.createSprite("t2_02_01_a01b", -1)),
				new SpriteDrawable(atlasImg.createSprite("t2_02_01_a01c", -1)));
		fatManButton.setPosition(280, 40);

		buttonGroup = new ButtonGroup();
		buttonGroup.add(thinManButton);
		buttonGroup.add(fatManButton);
		// No body is selected at start, so play stays disabled until a body button is released.
		buttonGroup.uncheckAll();

		TextButton.TextButtonStyle playTextButtonStyle = new TextButton.TextButtonStyle();
		playTextButtonStyle.down = 		new SpriteDrawable(new Sprite(loadTexture("01_play_tap")));
		playTextButtonStyle.up = 		new SpriteDrawable(new Sprite(loadTexture("01_play_normal")));
		playTextButtonStyle.disabled = 	new SpriteDrawable(new Sprite(loadTexture("01_play_disable")));
		playButton = new Button(playTextButtonStyle);
		playButton.setPosition(30, 24);
		playButton.setTouchable(Touchable.disabled);
		playButton.setDisabled(true);

		TextButton.TextButtonStyle replayTextButtonStyle = new TextButton.TextButtonStyle();
		replayTextButtonStyle.down = 		new SpriteDrawable(new Sprite(loadTexture("02_replay_tap")));
		replayTextButtonStyle.up = 			new SpriteDrawable(new Sprite(loadTexture("02_replay_normal")));
		replayTextButtonStyle.disabled = 	new SpriteDrawable(new Sprite(loadTexture("02_replay_disable")));
		replayButton = new Button(replayTextButtonStyle);
		// Replay sits where play sits, and the listeners keep exactly one of the two visible.
		replayButton.setPosition(30,24);
		replayButton.setVisible(false);
		addRefreshListener(replayButton);

		// Replay becomes visible but stays untouchable here; only render's game-over block enables
		// it, so a run can be restarted only after it has ended.
		playButton.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				replayButton.setTouchable(Touchable.disabled);
				replayButton.setDisabled(true);
				replayButton.setVisible(true);
				playButton.setVisible(false);
				thinManButton.setTouchable(Touchable.disabled);
				fatManButton.setTouchable(Touchable.disabled);

				force1Button.setDisabled(false);
				force1Button.setTouchable(Touchable.enabled);
				force2Button.setDisabled(false);
				force2Button.setTouchable(Touchable.enabled);
				force3Button.setDisabled(false);
				force3Button.setTouchable(Touchable.enabled);

				// The game-over block stops the shared Timer instance; without this start, ticks
				// scheduled for a second run would never fire.
				Timer.instance().start();
				updatePoint();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		// Child alpha is multiplied by the group alpha, so showing the group while hiding LEFT,
		// RIGHT and the label leaves only the top and bottom images visible until a push.
		thinManButton.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				playButton.setTouchable(Touchable.enabled);
				playButton.setDisabled(false);
				bodyType = 1;
				colorSelected = thinManColor;
				arrow50Group.getColor().a = 1f;
				arrow100Group.getColor().a = 0f;
				arrow50Group.findActor("LEFT").getColor().a = 0f;
				arrow50Group.findActor("RIGHT").getColor().a = 0f;
				arrow50Group.findActor("RIGHT_TXT").getColor().a = 0f;

			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		// Mirrors the thin-body listener for body 2, its colour and arrow100Group.
		fatManButton.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				playButton.setTouchable(Touchable.enabled);
				playButton.setDisabled(false);
				bodyType = 2;
				colorSelected = fatManColor;
				arrow50Group.getColor().a = 0f;
				arrow100Group.getColor().a = 1f;
				arrow100Group.findActor("LEFT").getColor().a = 0f;
				arrow100Group.findActor("RIGHT").getColor().a = 0f;
				arrow100Group.findActor("RIGHT_TXT").getColor().a = 0f;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l09_t2_02_01_a"));
		ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t2_02_01_a");
		// The stage becomes the input processor only when the intro music finishes, so no actor
		// receives touches before then.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});

		// Add actors to stage
		stage.addActor(playButton);
		stage.addActor(replayButton);
		stage.addActor(force1Button);
		stage.addActor(force2Button);
		stage.addActor(force3Button);
		stage.addActor(thinManButton);
		stage.addActor(fatManButton);
		stage.addActor(arrow50Group);
		stage.addActor(arrow100Group);

		Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		Group headerGroup = getHeaderBar(Color.valueOf("c2185b"),new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyle1, "Second Law of Motion");
		// Places the 50 px header bar along the top edge of the 540 px world.
		headerGroup.setPosition(0, 540 - 50);
		stage.addActor(headerGroup);

		startHeaderTween(headerGroup);

		// Register screen destroy listener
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
	 * Each release resets the push animation, sets count and countAccl to 3 so the next three
	 * ticks draw a pulse, and writes step values that depend on bodyType and the button name. All
	 * force buttons stay locked until startTween's callback runs. Trace for body 1 at 200 N from
	 * baseline 206: currentPoint becomes 266; the ticks append (x+5, 266), (x+5, 206) and (x+10,
	 * 206), and after that the line stays flat.
	 */
	private void addForceListener(final Button massButton){
		massButton.addListener(new InputListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				pushAnimationTime = 0;
				isPushed = true;
				isNoAcceleration = false;
				count = 3;
				countAccl = 3;
				// Raises the tick budget that render checks, so each push allows one more tick.
				massClickCount = massClickCount + 1;
				if(massButton.getName().equals("100")){
					float endX = 0;
					float moveY = 0;
					// For body 1 at 100 N: rise 20 on both graphs, travel 10, base time 0.2.
					if(bodyType ==1){
						moveY = 20;
						changeInY = moveY;
						currentPoint = previousPoint + changeInY;

						endX = 10;
						translateX = endX;
						translateTime = 0.2f;

						arrow50Group.findActor("LEFT").getColor().a = 1f;
						arrow50Group.findActor("RIGHT").getColor().a = 1f;
						arrow50Group.findActor("RIGHT_TXT").getColor().a = 1f;
						((Label)arrow50Group.findActor("RIGHT_TXT")).setText("F = 100 N");

						changeInYAccele = moveY;
						currentPointAcce = previousPointAcce + changeInYAccele;
					}else if(bodyType == 2){
						// For body 2 at 100 N the rise and travel are zero, and isNoAcceleration
						// skips the dip and the callback's +20 restore.
						moveY = 0;
						changeInY = moveY;
						currentPoint = previousPoint + changeInY;

						endX = 0;
						translateX = endX;
						translateTime = 0.2f;

						arrow100Group.findActor("LEFT").getColor().a = 1f;
						arrow100Group.findActor("RIGHT").getColor().a = 1f;
						arrow100Group.findActor("RIGHT_TXT").getColor().a = 1f;
						((Label)arrow100Group.findActor("RIGHT_TXT")).setText("F = 100 N");

						changeInYAccele = 0;
						currentPointAcce = previousPointAcce + changeInYAccele;

						isNoAcceleration = true;
					}
				}else if(massButton.getName().equals("200")){
					Gdx.app.log("arv", ViewHelper.newStringBuilder("200 :: ").append(timerCount - massClickCount).toString());

					float moveY = 0;
					// For body 1 at 200 N: rise 60 on both graphs, travel 60, base time 0.4.
					if(bodyType ==1){
						moveY = 60;
						changeInY = moveY;
						currentPoint = previousPoint + changeInY;

						float endX = 60;
						translateX = endX;
						translateTime = 0.4f;

						arrow50Group.findActor("LEFT").getColor().a = 1f;
						arrow50Group.findActor("RIGHT").getColor().a = 1f;
						arrow50Group.findActor("RIGHT_TXT").getColor().a = 1f;
						((Label)arrow50Group.findActor("RIGHT_TXT")).setText("F = 200 N");

						changeInYAccele = moveY;
						currentPointAcce = previousPointAcce + changeInYAccele;
					}else if(bodyType == 2){
						// For body 2 at 200 N: displacement rise 40, acceleration rise 20, travel
						// 10.
						moveY = 40;
						changeInY = moveY;
						currentPoint = previousPoint + changeInY;

						float endX = 10;
						translateX = endX;
						translateTime = 0.2f;

						arrow100Group.findActor("LEFT").getColor().a = 1f;
						arrow100Group.findActor("RIGHT").getColor().a = 1f;
						arrow100Group.findActor("RIGHT_TXT").getColor().a = 1f;
						((Label)arrow100Group.findActor("RIGHT_TXT")).setText("F = 200 N");

						moveY = 20;
						changeInYAccele = moveY;
						currentPointAcce = previousPointAcce + changeInYAccele;
					}

				}else if(massButton.getName().equals("300")){
					float moveY = 0;
					// For body 1 at 300 N: rise 100 on both graphs, travel 150, base time 0.6; for
					// body 2 the values are 80, 40 and 30 over 0.3.
					if(bodyType ==1){
						moveY = 100;
						changeInY = moveY;
						currentPoint = previousPoint + changeInY;

						float endX = 150;
						translateX = endX;
						translateTime = 0.6f;

						arrow50Group.findActor("LEFT").getColor().a = 1f;
						arrow50Group.findActor("RIGHT").getColor().a = 1f;
						arrow50Group.findActor("RIGHT_TXT").getColor().a = 1f;
						((Label)arrow50Group.findActor("RIGHT_TXT")).setText("F = 300 N");

						changeInYAccele = moveY;
						currentPointAcce = previousPointAcce + changeInYAccele;

					}else if(bodyType == 2){
						moveY = 80;
						changeInY = moveY;
						currentPoint = previousPoint + changeInY;

						float endX = 30;
						translateX = endX;
						translateTime = 0.3f;

						arrow100Group.findActor("LEFT").getColor().a = 1f;
						arrow100Group.findActor("RIGHT").getColor().a = 1f;
						arrow100Group.findActor("RIGHT_TXT").getColor().a = 1f;
						((Label)arrow100Group.findActor("RIGHT_TXT")).setText("F = 300 N");

						moveY = 40;
						changeInYAccele = moveY;
						currentPointAcce = previousPointAcce + changeInYAccele;
					}
				}

				// Locks the buttons so only one push runs at a time.
				force1Button.setDisabled(true);
				force1Button.setTouchable(Touchable.disabled);
				force2Button.setDisabled(true);
				force2Button.setTouchable(Touchable.disabled);
				force3Button.setDisabled(true);
				force3Button.setTouchable(Touchable.disabled);

				// Runs last because it reads the translateX and translateTime values set above.
				startTween();
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
	}

	/**
	 * Returns every shared field, list and sprite to its create-time value without restarting the
	 * Timer; the play listener does that.
	 */
	private void addRefreshListener(Button replayButton) {
		replayButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
								int button) {
				buttonGroup.uncheckAll();
				bodyType = 0;
				isPushed = false;
				startX = 154;
				translateX = 0;
				translateTime = 0;
				// Play comes back visible but disabled until a body button is released again.
				replayButton.setVisible(false);
				playButton.setVisible(true);
				playButton.setTouchable(Touchable.disabled);
				playButton.setDisabled(true);
				thinManButton.setTouchable(Touchable.enabled);
				fatManButton.setTouchable(Touchable.enabled);

				force1Button.setDisabled(true);
				force1Button.setTouchable(Touchable.disabled);
				force2Button.setDisabled(true);
				force2Button.setTouchable(Touchable.disabled);
				force3Button.setDisabled(true);
				force3Button.setTouchable(Touchable.disabled);

				count = 0 ;
				countAccl = 0;
				isNoAcceleration = false;
				timerCount = 0;
				massClickCount = 0;
				isGameOver = false;
				changeInX = changeInY = changeInYAccele = changeInXAccele = changeInYAcceleNegat = 0;

				arrow50Group.setPosition(startX-27,332);
				arrow50Group.getColor().a = 0f;
				arrow100Group.setPosition(startX-27,332);
				arrow100Group.getColor().a = 0f;

				// Each list is cleared and reseeded with its first point, as in create.
				pointArrayList.clear();
				pointArrayList.add(pointArrayList.size(),new Vector2(534, 206));
				pointArrayListAccle.clear();
				pointArrayListAccle.add(pointArrayListAccle.size(),new Vector2(534, 77));
				// Setting previousPoint to 0 before currentPoint is set back to 206 makes the
				// first tick of the next run append a point instead of replacing the seed,
				// matching create.
				previousPoint = currentPoint = 0;
				previousPointAcce = currentPointAcce = 0;
				currentPoint = 206;
				currentPointAcce = 77;

				thinSprite.setPosition(154, 334);
				fatSprite.setPosition(154, 334);
			}
		});
	}

	/**
	 * Blending is enabled so alpha in colorSelected takes effect. Both polylines use one colour
	 * and a width of 2, and a list with fewer than two points draws nothing.
	 */
	private void drawLine(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(colorSelected);
		for(int i = 1; i < pointArrayList.size(); i++){
			shapeRenderer.rectLine(pointArrayList.get(i-1).x, pointArrayList.get(i-1).y,pointArrayList.get(i).x, pointArrayList.get(i).y, 2);
		}
		for(int i = 1; i < pointArrayListAccle.size(); i++){
			shapeRenderer.rectLine(pointArrayListAccle.get(i-1).x, pointArrayListAccle.get(i-1).y,pointArrayListAccle.get(i).x, pointArrayListAccle.get(i).y, 2);
		}
		shapeRenderer.end();
	}

	/**
	 * The icon texture and the generated 960 x 50 bar texture both go into loadedTextures so
	 * dispose frees them.
	 */
	private Group getHeaderBar(Color color,Texture texture, Label.LabelStyle labelStyle, String title) {
		loadedTextures.add(texture);
		int intmaxWidth = 960;
		Group headerBar = ViewHelper.createGroupWithSize(intmaxWidth,50) ;

		Texture texture_grey_bg = TextureUtil.createTexture(intmaxWidth,50,color,1);
		loadedTextures.add(texture_grey_bg);
		Image imageTopBar = new Image(texture_grey_bg);
		headerBar.addActor(imageTopBar);
		// The bar image is placed 2 px up inside the 50 px group.
		imageTopBar.setPosition(0, 2);

		Label title_label = new Label(title,labelStyle);
		title_label.setBounds(0, 0, intmaxWidth, 50);
		Actor actor = ViewHelper.setLabelAlignmentAndAddImage(title_label, Align.center, headerBar, title_label, texture);
		actor.setSize(intmaxWidth, 16);
		actor.setPosition(0, -14);
		headerBar.addActor(actor);

		return headerBar;
	}

	/**
	 * One parameter object is reused, so its size is changed to 16 only after the three 18 pt
	 * fonts have been generated.
	 */
	private void loadFont(){
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

		param.size = 18;
		bitmapFontRegular18 = generator.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		// Linear filtering smooths the glyphs when the viewport scales them.
		bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);;

		bitmapFontRegular18Black = generator.generateFont(param);
		bitmapFontRegular18Black.setColor(Color.valueOf("273238"));
		bitmapFontRegular18Black.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);;

		FreeTypeFontGenerator generator1 = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFontBold18 = generator1.generateFont(param);
		bitmapFontBold18.setColor(Color.valueOf("37474f"));
		bitmapFontBold18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);;

		param.size = 16;
		bitmapFontBold16 = generator1.generateFont(param);
		bitmapFontBold16.setColor(Color.WHITE);

		// Both generators are handed over only after the last font has been generated from them.
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), TextureFilter.Linear, TextureFilter.Linear, generator, generator1);
	}

	/**
	 * Every texture loaded here is registered for disposal in dispose.
	 */
	private Texture loadTexture(String img){
		Texture texture = new Texture(ResourceUtil.getTextureFile(img));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * Starts the header timeline on tweenManager after a 4 s delay; it advances only because
	 * render updates tweenManager, and render's killAll stops it if it is still running.
	 */
	private void startHeaderTween(Group body) {
		BaseTween headerTween = Timeline.createParallel();
		headerTween.delay(4f);
		Timeline headerTL = (Timeline) headerTween;
		ViewHelper.addTweenPairOnly(body, 1, 0.5f, 0,600, headerTL);
		headerTL.start(tweenManager);
	}

	private void updatePoint(){
		// Uses delay 0, a 0.25 s interval and a repeat count of 120. libGDX Timer runs tasks on
		// the main loop thread, so these fields are never touched at the same moment as render.
		Timer.schedule(new Timer.Task() {

			@Override
			public void run() {
				if(previousPoint == currentPoint && count <1){
					// Flat case: the last point is replaced by one 5 px further right, so a flat
					// stretch stays one segment that grows instead of many points.
					changeInX = ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).x+5;
					pointArrayList.remove(pointArrayList.size()-1);
					pointArrayList.add(pointArrayList.size(),new Vector2(changeInX,currentPoint));
				}else{
					// On the tick where count is 2 the x is not advanced, which gives the vertical
					// drop of the pulse.
					changeInX = (count == 2)? ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).x : ((Vector2) ViewHelper.getListItemFromEnd(pointArrayList, 1)).x+5;
					pointArrayList.add(pointArrayList.size(),new Vector2(changeInX,currentPoint));
					count =  count -1;
				}


				if(previousPointAcce == currentPointAcce && countAccl <1){
					changeInXAccele = ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccle, 1)).x+5;
					pointArrayListAccle.remove(pointArrayListAccle.size()-1);
					pointArrayListAccle.add(pointArrayListAccle.size(),new Vector2(changeInXAccele,currentPointAcce));
				}else{
					changeInXAccele = (countAccl == 2)? ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccle, 1)).x : ((Vector2) ViewHelper.getListItemFromEnd(pointArrayListAccle, 1)).x+5;
					// Body 1 acceleration trace at 200 N from 77: tick 1 appends (x+5, 137), tick
					// 2 appends (x+5, 57) after this -20 dip, tick 3 appends (x+10, 57), and the
					// line then runs flat at 57 until the callback.
					if(countAccl == 2 && !isNoAcceleration)
						changeInYAcceleNegat = -20;
					pointArrayListAccle.add(pointArrayListAccle.size(),new Vector2(changeInXAccele,currentPointAcce+changeInYAcceleNegat));
					countAccl =  countAccl -1;
				}

				previousPoint =  currentPoint;
				// Subtracting the pending rise brings the next y back to the baseline, and the
				// field is zeroed so the rise is applied only once.
				currentPoint = currentPoint - changeInY;
				changeInY = 0;

				previousPointAcce =  currentPointAcce;
				// Adding the dip here makes the baseline after a pulse sit 20 below the one before
				// it.
				currentPointAcce = currentPointAcce - changeInYAccele + changeInYAcceleNegat;
				changeInYAccele = 0;
				changeInYAcceleNegat = 0;
				timerCount = timerCount+1;

			}

			// Cancelling this task is a no-op
			@Override
			public void cancel() {}
		}, 0, 0.25f, 120);
	}

	/**
	 * Each frame advances the time, draws the sprites and stage, then the graph lines, then checks
	 * the end conditions.
	 */
	@Override
	public void render() {
		pushAnimationTime += Gdx.graphics.getDeltaTime();
		// Tweens are advanced before drawing, so sprites show their positions for this frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		// Clear screen
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Draw Background
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		bgSprite.draw(batch);
		graphSprite.draw(batch);
		baseBoxSprite.draw(batch);
		bitmapFontRegular18.draw(batch, "Force applied", 130, 290);
		bitmapFontRegular18Black.draw(batch, "100 N", 74, 256);
		bitmapFontRegular18Black.draw(batch, "200 N", 158, 256);
		bitmapFontRegular18Black.draw(batch, "300 N", 240, 256);
		bitmapFontRegular18.draw(batch, "50 Kg", 177, 26);
		bitmapFontRegular18.draw(batch, "100 Kg", 281, 26);
		// The animation plays once per push for 0.28 s, then the static frame is drawn; both sit
		// 160 px left of the body's starting x.
		if(isPushed && !pushAnimation.isAnimationFinished(pushAnimationTime)){
			batch.draw(pushAnimation.getKeyFrame(pushAnimationTime, false), startX - 160, 332);
		}else
			batch.draw(pushSprite,startX-160,332);
         // With bodyType 0 no body is drawn.
         if(bodyType ==1)
			 thinSprite.draw(batch);
		 else if(bodyType == 2)
			 fatSprite.draw(batch);
		batch.end();

		// Draw stage (buttons, labels, images)
		stage.draw();
		// Actions applied by act become visible on the next frame.
		stage.act(Gdx.graphics.getDeltaTime());

		batch.begin();
		drawLine();
		batch.end();

		// Ends the run when the ticks left over after pushes reach 77, the body start x reaches
		// 810, or the displacement line's end x reaches 918; from 534 at 5 px per tick, that last
		// one takes about 77 advances.
		if((((timerCount - massClickCount) >= 77 || startX >= 810 || changeInX >= 918) && !isGameOver)){
			isGameOver = true;
			// Killing the tweens means their callback does not run, so the force buttons are
			// disabled here directly.
			Timer.instance().stop();
			Timer.instance().clear();
			tweenManager.killAll();

			// Only at this point does replay become touchable.
			replayButton.setTouchable(Touchable.enabled);
			replayButton.setDisabled(false);
			replayButton.setVisible(true);
			playButton.setVisible(false);

			force1Button.setDisabled(true);
			force1Button.setTouchable(Touchable.disabled);
			force2Button.setDisabled(true);
			force2Button.setTouchable(Touchable.disabled);
			force3Button.setDisabled(true);
			force3Button.setTouchable(Touchable.disabled);

			arrow100Group.findActor("LEFT").getColor().a = 0f;
			arrow100Group.findActor("RIGHT").getColor().a = 0f;
			arrow50Group.findActor("LEFT").getColor().a = 0f;
			arrow50Group.findActor("RIGHT").getColor().a = 0f;
		}
		// The flag is cleared first so each request gives one capture, and postRunnable defers the
		// capture until after this frame's render.
		if(ResourceUtil.speechEnabled) {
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
	 * The callback runs when the timeline completes. It restores the acceleration baseline,
	 * unlocks the force buttons and hides the arrows and force label of both groups.
	 */
	private void startTween(){
		Timeline timeline = null;
		TweenCallback callback = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				changeInYAcceleNegat = 0;
				if(!isNoAcceleration) {
					// Adding 20 undoes the dip. Two identical points are appended so the next flat
					// tick replaces only the second copy, which leaves the first as the corner of
					// a vertical rise; a single point would become a slanted segment.
					currentPointAcce = currentPointAcce + 20;
					previousPointAcce = currentPointAcce;
					pointArrayListAccle.add(pointArrayListAccle.size(), new Vector2(changeInXAccele, currentPointAcce + changeInYAcceleNegat));
					pointArrayListAccle.add(pointArrayListAccle.size(), new Vector2(changeInXAccele, currentPointAcce + changeInYAcceleNegat));
				}

				force1Button.setDisabled(false);
				force1Button.setTouchable(Touchable.enabled);
				force2Button.setDisabled(false);
				force2Button.setTouchable(Touchable.enabled);
				force3Button.setDisabled(false);
				force3Button.setTouchable(Touchable.enabled);

				arrow100Group.findActor("LEFT").getColor().a = 0f;
				arrow100Group.findActor("RIGHT").getColor().a = 0f;
				arrow50Group.findActor("LEFT").getColor().a = 0f;
				arrow50Group.findActor("RIGHT").getColor().a = 0f;

				arrow100Group.findActor("RIGHT_TXT").getColor().a = 0f;
				arrow50Group.findActor("RIGHT_TXT").getColor().a = 0f;
			}
		};

		// The else branch drives fatSprite and arrow100Group for any bodyType other than 1.
		if(bodyType ==1){

			// Reading the sprite's x makes each push start where the last one ended; for example,
			// body 1 at 300 N moves 154 to 304, then 304 to 454.
			startX = thinSprite.getX();
			BaseTween sequence = Timeline.createSequence();
			sequence.delay(0.1f);
			timeline=(Timeline)sequence;
			timeline.beginParallel();

			// The duration is translateTime times 3.3, for example 0.6 gives 1.98 s, after the
			// sequence's 0.1 s delay.
			Tween tween1 = Tween.to(thinSprite, 1, translateTime* 3.3f);
			tween1.target(startX+translateX, 334);
			timeline.push(tween1);


			// The arrow target keeps the group 27 px left of the body, as it was placed in create.
			Tween tween2 = Tween.to(arrow50Group, 1, translateTime * 3.3f);
			tween2.target(startX-27+translateX, 332);
			timeline.push(tween2);
			timeline.end();
		}else{
			startX = fatSprite.getX();
			BaseTween sequence = Timeline.createSequence();
			sequence.delay(0.1f);
			timeline=(Timeline)sequence;
			timeline.beginParallel();

			Tween tween1 = Tween.to(fatSprite, 1, translateTime* 3.3f);
			tween1.target(startX+translateX, 334);
			timeline.push(tween1);

			Tween tween2 = Tween.to(arrow100Group, 1, translateTime * 3.3f);
			tween2.target(startX-27+translateX, 332);
			timeline.push(tween2);
			timeline.end();

		}

		// The callback is attached before start so it is in place when the timeline completes.
		timeline.setCallback(callback);
		timeline.start(tweenManager);

	}

	/**
	 * Sprites created from the atlas share its textures and are freed by atlasImg.dispose; the
	 * loop frees every texture created outside the atlas.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		atlasImg.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular18Black.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		introMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
