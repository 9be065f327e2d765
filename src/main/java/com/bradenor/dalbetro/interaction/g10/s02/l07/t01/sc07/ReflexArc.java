/*
 * Runs a timed reflex arc diagram. create loads atlas sprites, fonts, six step buttons and labels,
 * then a libGDX timer starts one long tween timeline about a second later. Each render advances
 * two clocks and the shared TweenManager, then draws the hand animations, the spot sprites and
 * finally the stage on top. When the opening timeline completes, its callback enables step 1. Each
 * of steps 1 to 5 kills all running tweens, hides the overlays, enables the next button and starts
 * its own timeline, while step 6 only plays its own. The fields isGameOver, deltaTimeDown and
 * deltaTimeUp are shared between the handlers and render and decide which hand animation is drawn.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l07.t01.sc07;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.TweenPaths;

import aurelienribon.tweenengine.equations.Linear;

import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import com.badlogic.gdx.ApplicationAdapter;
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/**
 * As a libGDX ApplicationAdapter, create runs once before the first render, render runs every
 * frame, and dispose releases what create allocated.
 */
public class ReflexArc extends ApplicationAdapter {
	public OrthographicCamera orthoCamera;
	public BitmapFont bitmapFontRegular20, bitmapFontBold16, bitmapFontBold18;
	public Animation<TextureRegion> handDownAnimation, handUpAnimation, candleAnimation;
	public Sprite handDownSprite, handUpSprite, redSpotSprite;
	public ArrayList<Sprite> handDownList = new ArrayList<Sprite>();
	/**
	 * isGameOver picks the hand branch in render: false draws the lowering hand, true the raised
	 * hand. startAnimation stays false until the one-second timer fires, which holds deltaTimeDown
	 * at zero.
	 */
	public boolean isGameOver, startAnimation;
	/**
	 * Seconds since each hand animation was last restarted; the step handlers and the opening
	 * callback restart one by setting it to 0.
	 */
	public float deltaTimeDown, deltaTimeUp;
	public SpriteBatch batch;
	public Color bgColor;
	public ShapeRenderer shapeRenderer;
	public Sprite bodySprite ,greenSpot1Sprite, greenSpot2Sprite, blueSpotSprite, handSoptSprite,bodySpotSprite,
					lineSprite1,lineSprite2,lineSprite3,lineSprite4;
	public Stage stage;
	public Button step1Button, step2Button, step3Button, step4Button, step5Button, step6Button;
	public TweenManager tweenManager;
	public Label label, lineLabel1, lineLabel2, lineLabel3, lineLabel4;
	public Music startMusic, tapMusic;
	
	/**
	 * Kept as a field so dispose can free the atlas textures that every atlas sprite and region in
	 * this class shares.
	 */
	private TextureAtlas trialAtlas;

	@Override
	public void create () {
		// A 960 by 540 camera centred at (480, 270) makes world coordinates run from (0, 0) at
		// bottom left to (960, 540), the space every position below uses.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960/2, 540/2, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("2d3432");
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();
		loadFont();
		stage = new Stage();
		// render still sets the batch projection from orthoCamera.combined before drawing each
		// frame.
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		// Each helper registers the given accessor for its class and returns the next accessor
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class,
				actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class,
				spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class,
				groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);
		
		trialAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g10_s02_l07_reflexarc"));
		TextureRegion [] trialAnim = new TextureRegion [11];
		// Atlas indices run 1 to 11 while the array is zero-based, hence i-1.
		for(int i = 1; i <= 11; i++) {
			trialAnim[i-1] = trialAtlas.findRegion("t1_1_2_1", i);
			handDownList.add(trialAtlas.createSprite("t1_1_2_1", i));
		}
		// Frame 11 is the last frame of the lowering animation, so when render switches from the
		// animation to this sprite the hand stays where it ended; it starts at alpha 0 and render
		// raises it to 1 at that switch.
		handDownSprite = trialAtlas.createSprite("t1_1_2_1", 11);
		handDownSprite.setPosition(478, 134);
		handDownSprite.setAlpha(0);
		// 11 frames at 0.1 s make the lowering last 1.1 s of deltaTimeDown; render draws it
		// without looping.
		handDownAnimation = new Animation<TextureRegion>(0.1f, trialAnim);
		
		TextureRegion[] handUp = new TextureRegion[2];
		handUp[0] = trialAtlas.findRegion("t1_1_2_1", 181);
		handUp[1] = trialAtlas.findRegion("t1_1_2_1", 182);
		handUpAnimation = new Animation<TextureRegion>(0.15f, handUp[0],handUp[1]);
		
		// Same point, (478, 134), as handDownSprite and both animation draws in render, so the
		// frames swap in place.
		handUpSprite = trialAtlas.createSprite("t1_1_2_1", 182);
		handUpSprite.setPosition(478, 134);
		bodySprite = trialAtlas.createSprite("t1_1_2_1", 183);
		bodySprite.setPosition(248, 140);
		
		// Every spot sprite starts at alpha 0 and becomes visible only through tweens; the step
		// handlers restore the starting points set here before each replay.
		redSpotSprite = trialAtlas.createSprite("t1__1_2_1b", 25);
		redSpotSprite.setPosition(790, 160);
		redSpotSprite.setAlpha(0);
		
		greenSpot1Sprite = trialAtlas.createSprite("t1__1_2_1b", 26);
		greenSpot1Sprite.setPosition(328, 317);
		greenSpot1Sprite.setAlpha(0);
		
		// Same region and starting point as greenSpot1Sprite; the green tweens later send the two
		// sprites from that shared point onto separate routes.
		greenSpot2Sprite = trialAtlas.createSprite("t1__1_2_1b", 26);
		greenSpot2Sprite.setPosition(328, 317);
		greenSpot2Sprite.setAlpha(0);
		
		blueSpotSprite = trialAtlas.createSprite("t1__1_2_1b", 27);
		blueSpotSprite.setPosition(332, 227);
		blueSpotSprite.setAlpha(0);
		
		// Index -1 matches only regions packed without an index number, as with the candle frames
		// below.
		handSoptSprite = trialAtlas.createSprite("Animation0028",-1);
		handSoptSprite.setPosition(772, 158);
		handSoptSprite.setAlpha(0);
		
		bodySpotSprite = trialAtlas.createSprite("Animation0177",-1);
		bodySpotSprite.setPosition(540, 183);
		bodySpotSprite.setAlpha(0);
		
		TextureRegion candleDown[] = new TextureRegion[6];
		for(int i = 1; i <= 6; i++) {
			candleDown[i-1] = trialAtlas.findRegion("Candle000"+i, -1);
		}
		// Six frames at 0.03 s give a 0.18 s cycle. render loops it on deltaTimeDown, so the flame
		// holds its first frame until the timer sets startAnimation and restarts whenever step 1
		// zeroes that clock.
		candleAnimation = new Animation<TextureRegion>(0.03f, candleDown);
		
	
		// For step n the four regions are n, n+6, n+12 and n+18, passed as up, checked, disabled
		// and down in that order.
		step1Button = new Button(getButtonStyle(trialAtlas.createSprite("t1__1_2_1b", 1), 
														trialAtlas.createSprite("t1__1_2_1b", 7), 
														trialAtlas.createSprite("t1__1_2_1b", 13),
														trialAtlas.createSprite("t1__1_2_1b", 19)));
		step1Button.setPosition(30,  403);
	
		
		step2Button = new Button(getButtonStyle(trialAtlas.createSprite("t1__1_2_1b", 2), 
														trialAtlas.createSprite("t1__1_2_1b", 8), 
														trialAtlas.createSprite("t1__1_2_1b", 14),
														trialAtlas.createSprite("t1__1_2_1b", 20)));
		step2Button.setPosition(30,  327);
		
		step3Button = new Button(getButtonStyle(trialAtlas.createSprite("t1__1_2_1b", 3), 
														trialAtlas.createSprite("t1__1_2_1b", 9), 
														trialAtlas.createSprite("t1__1_2_1b", 15),
														trialAtlas.createSprite("t1__1_2_1b", 21)));
		step3Button.setPosition(30,  251);
		
		step4Button = new Button(getButtonStyle(trialAtlas.createSprite("t1__1_2_1b", 4), 
														trialAtlas.createSprite("t1__1_2_1b", 10), 
														trialAtlas.createSprite("t1__1_2_1b", 16),
														trialAtlas.createSprite("t1__1_2_1b", 22)));
		step4Button.setPosition(30, 175);
		
		step5Button = new Button(getButtonStyle(trialAtlas.createSprite("t1__1_2_1b", 5), 
														trialAtlas.createSprite("t1__1_2_1b", 11), 
														trialAtlas.createSprite("t1__1_2_1b", 17),
														trialAtlas.createSprite("t1__1_2_1b", 23)));
		step5Button.setPosition(30,  99);
		
		step6Button = new Button(getButtonStyle(trialAtlas.createSprite("t1__1_2_1b", 6), 
														trialAtlas.createSprite("t1__1_2_1b", 12), 
														trialAtlas.createSprite("t1__1_2_1b", 18),
														trialAtlas.createSprite("t1__1_2_1b", 24)));
		step6Button.setPosition(30,  23);

		
		// The group makes the six buttons act as radio buttons, so checking one unchecks the
		// previous one; uncheckAll leaves none checked at start.
		ButtonGroup group = new ButtonGroup();
		group.add(step1Button);
		group.add(step2Button);
		group.add(step3Button);
		group.add(step4Button);
		group.add(step5Button);
		group.add(step6Button);
		group.uncheckAll();
		
		// setDisabled switches to the disabled drawable, and Touchable.disabled also keeps touches
		// from reaching the step listener, so each button is locked on both counts until its
		// predecessor unlocks it.
		step1Button.setDisabled(true);
		step1Button.setTouchable(Touchable.disabled);
		step2Button.setDisabled(true);
		step2Button.setTouchable(Touchable.disabled);
		step3Button.setDisabled(true);
		step3Button.setTouchable(Touchable.disabled);
		step4Button.setDisabled(true);
		step4Button.setTouchable(Touchable.disabled);
		step5Button.setDisabled(true);
		step5Button.setTouchable(Touchable.disabled);
		step6Button.setDisabled(true);
		step6Button.setTouchable(Touchable.disabled);
		
		// The number selects the branch of the touch-up handler. Buttons unlock one after another,
		// starting with step 1 once the opening timeline completes.
		addListnerOnRadioBtn(step1Button,1);
		addListnerOnRadioBtn(step2Button,2);
		addListnerOnRadioBtn(step3Button,3);
		addListnerOnRadioBtn(step4Button,4);
		addListnerOnRadioBtn(step5Button,5);
		addListnerOnRadioBtn(step6Button,6);
		
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular20, Color.WHITE);
		label = new Label("", labelStyle);
		// The label spans x 300 to 700 and y 60 to 90 with centred text; it stays empty until a
		// step handler sets it.
		label.setBounds(300, 60, 400, 30);
		label.setAlignment(Align.center);
		
		// Each line is a solid texture built at run time rather than taken from the atlas, which
		// is why dispose frees these textures one by one.
		lineSprite1 = new Sprite(TextureUtil.createTexture(3, 100, Color.WHITE, 1));
		lineSprite1.setPosition(500, 274);
		lineSprite1.setAlpha(0);
		
		lineSprite2 = new Sprite(TextureUtil.createTexture(80, 3, Color.WHITE, 1));
		lineSprite2.setPosition(298, 414);
		lineSprite2.setAlpha(0);
		
		lineSprite3 = new Sprite(TextureUtil.createTexture(3, 120, Color.WHITE, 1));
		lineSprite3.setPosition(500, 142);
		lineSprite3.setAlpha(0);
		
		lineSprite4 = new Sprite(TextureUtil.createTexture(3, 110, Color.WHITE, 1));
		lineSprite4.setPosition(570, 190);
		lineSprite4.setAlpha(0);
		
		// All four captions share one style and start at alpha 0; every step touch sets them back
		// to 0 before the chosen step fades its own caption in.
		Label.LabelStyle labelStyle1 = new Label.LabelStyle(bitmapFontBold16, bitmapFontBold16.getColor());
		lineLabel1 = new Label("Sensory neuron", labelStyle1);
		lineLabel1.setPosition(510, 360);
		lineLabel1.getColor().a = 0f;
		
		lineLabel2 = new Label("Relay neuron", labelStyle1);
		lineLabel2.setPosition(388, 404);
		lineLabel2.getColor().a = 0f;
		
		lineLabel3 = new Label("Motor neuron", labelStyle1);
		lineLabel3.setPosition(510, 120);
		lineLabel3.getColor().a = 0f;
		
		lineLabel4 = new Label("Effector muscle", labelStyle1);
		lineLabel4.setPosition(580, 285);
		lineLabel4.getColor().a = 0f;
		
		// Captions and buttons are stage actors, drawn by stage.draw after the sprite batch, so
		// they appear above every sprite.
		stage.addActor(lineLabel1);
		stage.addActor(lineLabel2);
		stage.addActor(lineLabel3);
		stage.addActor(lineLabel4);
		stage.addActor(step1Button);
		stage.addActor(step2Button);
		stage.addActor(step3Button);
		stage.addActor(step4Button);
		stage.addActor(step5Button);
		stage.addActor(step6Button);
		stage.addActor(label);
		
		// The start track plays at once, while the tap track is only loaded here and first played
		// by the opening timeline's callback.
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l07_1_1_2_1_1_a"));
		ResourceUtil.playMusic(startMusic, "cbse_g10_s02_l07_1_1_2_1_1_a");
		tapMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g10_s02_l07_1_1_2_1_1_b"));
		
		// With the stage as input processor, touches reach the button listeners.
		Gdx.input.setInputProcessor(stage);
		
		// These limits are static engine settings and must be raised before any waypoint tween is
		// built; the longest route here has seven waypoints plus a target, within the limit of
		// eight.
		Tween.setCombinedAttributesLimit(8);
		Tween.setWaypointsLimit(8);
		
		// libGDX Timer runs this task on the render thread after one second. startFinalAnimation
		// queues the opening timeline, whose two-second delay starts counting, and startAnimation
		// starts deltaTimeDown so the hand begins lowering at the same moment.
		Timer.schedule(new Timer.Task() {
			
			@Override
			public void run() {
				startFinalAnimation();
				startAnimation = true;
				
			}
		}, 1);
		
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				tapMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * btnNum is captured by the anonymous listener and chooses which step the touch-up plays.
	 */
	private void addListnerOnRadioBtn(Button btn, final int btnNum) {
		btn.addListener(new InputListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning true claims the touch, which scene2d requires before it will send this
				// listener the matching touchUp.
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// killAll stops any earlier step's timeline mid-way, and the alpha resets that
				// follow hide what it had shown. handSoptSprite is not reset here; only steps 1
				// and 6 hide it, so it stays as left from step 2 through step 5.
				tweenManager.killAll();
				redSpotSprite.setAlpha(0);
				greenSpot1Sprite.setAlpha(0);
				greenSpot2Sprite.setAlpha(0);
				blueSpotSprite.setAlpha(0);
				bodySpotSprite.setAlpha(0);
				
				lineSprite1.setAlpha(0);
				lineLabel1.getColor().a = 0f;
				lineSprite2.setAlpha(0);
				lineLabel2.getColor().a = 0f;
				lineSprite3.setAlpha(0);
				lineLabel3.getColor().a = 0f;
				lineSprite4.setAlpha(0);
				lineLabel4.getColor().a = 0f;
				
				// Each of steps 1 to 5 unlocks the next button and sets isGameOver false; unlocked
				// buttons are never locked again, so earlier steps can be replayed in any order.
				if(btnNum == 1) {
					step2Button.setDisabled(false);
					step2Button.setTouchable(Touchable.enabled);
					// Zeroing deltaTimeDown replays the 1.1 s hand lowering and restarts the
					// candle loop from its first frame.
					deltaTimeDown = 0;
					handSoptSprite.setAlpha(0);
					isGameOver = false;
					label.setText("Stimulus gets heated.");
				} else if(btnNum == 2) {
					step3Button.setDisabled(false);
					step3Button.setTouchable(Touchable.enabled);
					isGameOver = false;
					startHandSpotTween();
					label.setText("The pain receptor gets stimulated.");
				} else if(btnNum == 3) {
					step4Button.setDisabled(false);
					step4Button.setTouchable(Touchable.enabled);
					isGameOver = false;
					// The starting point from create is restored because killAll may have stopped
					// the sprite part way along its route.
					redSpotSprite.setPosition(790, 160);
					startRedTween();
					label.setText("Sensory neurons carry the signal to the spinal cord.");
				} else if(btnNum == 4) {
					step5Button.setDisabled(false);
					step5Button.setTouchable(Touchable.enabled);
					isGameOver = false;
					// Both green sprites restart from their shared point before startGreenTween
					// sends them apart.
					greenSpot1Sprite.setPosition(328, 317);
					greenSpot2Sprite.setPosition(328, 317);
					startGreenTween();
					label.setText("The signal is passed through the relay neuron to the brain.");
				} else if(btnNum == 5) {
					step6Button.setDisabled(false);
					step6Button.setTouchable(Touchable.enabled);
					isGameOver = false;
					blueSpotSprite.setPosition(332, 227);
					startRedBlueTween();
					label.setText("A response signal is sent through the motor neuron.");
				} else if(btnNum == 6) {
					// Step 6 switches render to the raised-hand branch and zeroes deltaTimeUp so
					// the two-frame raise replays; there is no later button to unlock.
					startBodySpotTween();
					isGameOver = true;
					deltaTimeUp = 0;
					handSoptSprite.setAlpha(0);
					label.setText("The effector muscle contracts to retract the \nhand and protect it from burning.");
				}
			}
		});
		
	}
	
	/**
	 * Drawn with the ShapeRenderer before batch.begin in render. The header band fills y 500 to
	 * 540 across the full width, with one-pixel lines at y 499 and 498 beneath it.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("ff1744"));
		shapeRenderer.rect(0, 500, 960, 40);
		shapeRenderer.setColor(Color.valueOf("161817"));
		shapeRenderer.rect(0, 499, 960, 1);
		shapeRenderer.setColor(Color.valueOf("242A28"));
		shapeRenderer.rect(0, 498, 960, 1);
		shapeRenderer.end();
	}
	
	/**
	 * Wraps each sprite in its own SpriteDrawable; every button gets a separate style object.
	 */
	private Button.ButtonStyle getButtonStyle(final Sprite upSprite, final Sprite checkedSprite,final Sprite disableSprite, final Sprite downSprite) {
		Button.ButtonStyle style = new Button.ButtonStyle();
		style.down = new SpriteDrawable(downSprite);
		style.up = new SpriteDrawable(upSprite);
		style.checked = new SpriteDrawable(checkedSprite);
		style.disabled = new SpriteDrawable(disableSprite);
		return style;
	}
	
	/**
	 * One FreeTypeFontParameter is reused, so its size is set before each generateFont: 20 for the
	 * regular font, then 18 and 16 for two fonts from the same bold generator, which must stay
	 * open until both are made.
	 */
	private void loadFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter fontParam = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator fontGen = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		fontParam.size = 20;
		bitmapFontRegular20 = fontGen.generateFont(fontParam);
		bitmapFontRegular20.setColor(Color.valueOf("37474f"));
		bitmapFontRegular20.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontParam.size = 18;
		FreeTypeFontGenerator fontGenBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		bitmapFontBold18 = fontGenBold.generateFont(fontParam);
		bitmapFontBold18.setColor(1, 1, 1, 1);
		bitmapFontBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		fontParam.size = 16;
		bitmapFontBold16 = fontGenBold.generateFont(fontParam);
		bitmapFontBold16.setColor(Color.valueOf("d5d6d6"));
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion().getTexture(), Texture.TextureFilter.Linear, 
				Texture.TextureFilter.Linear, fontGenBold, fontGen);
	}
	
	/**
	 * A one-tween timeline on handSoptSprite, run by the shared manager so the next step's killAll
	 * stops it.
	 */
	private void startHandSpotTween() {
		Timeline seq2 = Timeline.createSequence();
		ViewHelper.addTweenSingle(handSoptSprite, 5, 2, 1.0f, seq2);
		seq2.start(tweenManager);
	}
	
	/**
	 * The whole reflex plays here in one sequence after a 2 s delay: hand spot, red route, both
	 * green routes, blue route, then the body spot. The same waypoints appear in startRedTween,
	 * startGreenTween and startRedBlueTween, and the step buttons retrace this route only while
	 * those lists stay identical.
	 */
	private void startFinalAnimation() {
		// Re-enables the first step once the whole reflex animation has played
		TweenCallback tn = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				ResourceUtil.playMusic(tapMusic, "cbse_g10_s02_l07_1_1_2_1_1_b");
				deltaTimeUp = 0;
				isGameOver = true;
				step1Button.setDisabled(false);
				step1Button.setTouchable(Touchable.enabled);
			}
		};
		Timeline seq3 = Timeline.createSequence();
		seq3.delay(2.0f);
		ViewHelper.addTweenSingleAndEnd(handSoptSprite, 5, 2, 1.0f, seq3);
		ViewHelper.addTweenSingle(handSoptSprite, 5, 0.4f, 0.0f, seq3);
		
		ViewHelper.addTweenSingleAndComplete(redSpotSprite, 5, 0.4f, 1f, seq3);
		// Four seconds through seven waypoints to the target; Linear.INOUT with TweenPaths.linear
		// gives even progress over the whole tween along straight segments between the points.
		Tween tween3 = Tween.to(redSpotSprite, 2, 4);
		tween3.waypoint(750, 180);
		tween3.waypoint(640, 198);
		tween3.waypoint(550, 249);
		tween3.waypoint(450, 282);
		tween3.waypoint(430, 332);
		tween3.waypoint(400, 366);
		tween3.waypoint(348, 346);
		tween3.target(340, 336);
		tween3.ease(Linear.INOUT);
		tween3.path(TweenPaths.linear);
		seq3.push(tween3);
		
		ViewHelper.addTweenSingleAndEnd(redSpotSprite, 5, 0.1f, 0f, seq3);
		ViewHelper.addTweenSingle(greenSpot1Sprite, 5, 0.3f, 1.0f, seq3);
		Tween tween4 = Tween.to(greenSpot2Sprite, 5, 0.3f);
		tween4.target(1.0f);
		seq3.push(tween4);
		// beginSequence opens a nested sequence whose tweens run one after another until the
		// matching end.
		seq3.beginSequence();
		
		Tween tween6 = Tween.to(greenSpot1Sprite, 2, 3);
		tween6.waypoint(305, 287);
		tween6.target(295, 420);
		tween6.ease(Linear.INOUT);
		tween6.path(TweenPaths.linear);
		seq3.push(tween6);
		
		Tween tween5 = Tween.to(greenSpot1Sprite, 5, 0.1f);
		tween5.target(0f);
		seq3.push(tween5);
		
		seq3.end();
		seq3.beginSequence();
		
		Tween tween9 = Tween.to(greenSpot2Sprite, 2, 2);
		tween9.waypoint(325, 287);
		tween9.target(332, 246);
		tween9.ease(Linear.INOUT);
		tween9.path(TweenPaths.linear);
		seq3.push(tween9);

		Tween tween10 = Tween.to(greenSpot2Sprite, 5, 0.1f);
		tween10.target(0f);
		seq3.push(tween10);
		seq3.end();
		seq3.end();
		
		// Each tween pushed onto the outer sequence starts only when the tween or block before it
		// has finished.
		ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.3f, 1.0f, seq3);
		Tween tween7 = Tween.to(blueSpotSprite, 2, 3);
		tween7.waypoint(364, 209);
		tween7.waypoint(394, 209);
		tween7.waypoint(432, 239);
		tween7.waypoint(462, 264);
		tween7.waypoint(530, 254);
		tween7.waypoint(560, 226);
		tween7.target(560, 218);
		tween7.ease(Linear.INOUT);
		tween7.path(TweenPaths.linear);
		seq3.push(tween7);
		
		ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.1f, 0, seq3);
		ViewHelper.addTweenSingle(bodySpotSprite, 5, 2f, 1f, seq3);
		
		// A callback set without explicit triggers fires on COMPLETE, so tn runs once after the
		// last tween of the whole timeline.
		seq3.setCallback(tn);
		seq3.start(tweenManager);
	}
	
	/**
	 * Every tween goes into one sequence: redSpotSprite, handSoptSprite, lineSprite1 and
	 * lineLabel1 in turn, then the 4 s route and a final tween on redSpotSprite.
	 */
	private void startRedTween() {
		Timeline seq = Timeline.createSequence();
		ViewHelper.addTweenSingle(redSpotSprite, 5, 0.3f, 1.0f, seq);
		ViewHelper.addTweenSingle(handSoptSprite, 5, 0.3f, 1.0f, seq);
		ViewHelper.addTweenSingle(lineSprite1, 5, 0f, 1.0f, seq);
		ViewHelper.addTweenSingle(lineLabel1, 5, 0.3f, 1.0f, seq);
		Tween tween1 = Tween.to(redSpotSprite, 2, 4);
		tween1.waypoint(750, 180);
		tween1.waypoint(640, 198);
		tween1.waypoint(550, 249);
		tween1.waypoint(450, 282);
		tween1.waypoint(430, 332);
		tween1.waypoint(400, 366);
		tween1.waypoint(348, 346);
		tween1.target(340, 336);
		tween1.ease(Linear.INOUT);
		tween1.path(TweenPaths.linear);
		seq.push(tween1);
		ViewHelper.addTweenSingle(redSpotSprite, 5, 0.5f, 0f, seq);
		seq.start(tweenManager);
	}
	
	/**
	 * A parallel timeline starts the four opening tweens and both nested sequences together;
	 * greenSpot1Sprite takes a 3 s route and greenSpot2Sprite a 2 s route at the same time.
	 */
	private void startGreenTween() {
		Timeline seq1 = Timeline.createParallel();
		ViewHelper.addTweenSingle(greenSpot1Sprite, 5, 0.3f, 1.0f, seq1);
		ViewHelper.addTweenSingle(greenSpot2Sprite, 5, 0.3f, 1.0f, seq1);
		ViewHelper.addTweenSingle(lineSprite2, 5, 0f, 1.0f, seq1);
		Tween textTween = Tween.to(lineLabel2, 5, 0.3f);
		textTween.target(1.0f);
		seq1.push(textTween);
		// Inside this nested sequence the route and then the closing tween on greenSpot1Sprite run
		// in order, while the parent runs everything else alongside.
		seq1.beginSequence();
		
		Tween tween2 = Tween.to(greenSpot1Sprite, 2, 3);
		tween2.waypoint(305, 287);
		tween2.target(295, 420);
		tween2.ease(Linear.INOUT);
		tween2.path(TweenPaths.linear);
		seq1.push(tween2);
		
		Tween tween2_2 = Tween.to(greenSpot1Sprite, 5, 0.5f);
		tween2_2.target(0);
		seq1.push(tween2_2);
		
		seq1.end();
		seq1.beginSequence();
		
		Tween tween2_3 = Tween.to(greenSpot2Sprite, 2, 2);
		tween2_3.waypoint(325, 287);
		tween2_3.target(332, 246);
		tween2_3.ease(Linear.INOUT);
		tween2_3.path(TweenPaths.linear);
		seq1.push(tween2_3);
		ViewHelper.addTweenSingleAndComplete(greenSpot2Sprite, 5, 0.5f, 0f, seq1);
		
		seq1.start(tweenManager);
	}
	
	/**
	 * One sequence: blueSpotSprite, lineSprite3, lineLabel3, then the 3 s route through six
	 * waypoints and a final tween on blueSpotSprite.
	 */
	private void startRedBlueTween() {
		Timeline seq2 = Timeline.createSequence();
		ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.3f, 1.0f, seq2);
		ViewHelper.addTweenSingle(lineSprite3, 5, 0f, 1.0f, seq2);
		ViewHelper.addTweenSingle(lineLabel3, 5, 0.3f, 1.0f, seq2);
		Tween tween6 = Tween.to(blueSpotSprite, 2, 3);
		tween6.waypoint(364, 209);
		tween6.waypoint(394, 209);
		tween6.waypoint(432, 239);
		tween6.waypoint(462, 264);
		tween6.waypoint(530, 254);
		tween6.waypoint(560, 226);
		tween6.target(560, 218);
		tween6.ease(Linear.INOUT);
		tween6.path(TweenPaths.linear);
		seq2.push(tween6);
		ViewHelper.addTweenSingle(blueSpotSprite, 5, 0.5f, 0, seq2);
		seq2.start(tweenManager);
	}
	
	/**
	 * One sequence covering bodySpotSprite, lineSprite4 and lineLabel4 in that order.
	 */
	private void startBodySpotTween() {
		Timeline seq2 = Timeline.createSequence();
		ViewHelper.addTweenSingle(bodySpotSprite, 5, 0.5f, 1.0f, seq2);
		ViewHelper.addTweenSingle(lineSprite4, 5, 0f, 1.0f, seq2);
		ViewHelper.addTweenSingle(lineLabel4, 5, 0.3f, 1.0f, seq2);
		seq2.start(tweenManager);
	}
	
	
	@Override
	public void render () {
		// deltaTimeDown waits for startAnimation, so the hand frames and the candle hold their
		// first frame for the opening second. deltaTimeUp always runs but only counts for drawing
		// after a handler or the callback zeroes it.
		if(startAnimation) {
			deltaTimeDown += Gdx.graphics.getDeltaTime();
		}
		deltaTimeUp += Gdx.graphics.getDeltaTime();
			
		// Tweens advance before anything is drawn, so this frame shows the values they just set.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		drawBg();
		batch.begin();
		// The title is centred across the full 960 width at y 525, inside the header band drawn by
		// drawBg.
		bitmapFontBold18.draw(batch, "Reflex Arc", 0, 500 + 25,  960, Align.center, false);
		bitmapFontBold16.draw(batch, "   Spinal cord\n(Cross section)", 126 ,290);
		if(!isGameOver) {
			// Frames come from the animation for the first 1.1 s after deltaTimeDown was zeroed,
			// and for the whole opening second while that clock is held at 0. After that the
			// static last frame is drawn at full alpha.
			if(!handDownAnimation.isAnimationFinished(deltaTimeDown)) {
				batch.draw(handDownAnimation.getKeyFrame(deltaTimeDown, false), 478, 134);
			} else {
				handDownSprite.setAlpha(1);
				handDownSprite.draw(batch);
			}
		} else {
			// Two frames at 0.15 s finish 0.3 s after deltaTimeUp was last zeroed. From then on
			// the hand spot is hidden every frame while the raised hand is shown. Region 182
			// is the last frame of that animation.
			if(!handUpAnimation.isAnimationFinished(deltaTimeUp)) {
				batch.draw(handUpAnimation.getKeyFrame(deltaTimeUp, false), 478, 134);
			} else {
				handSoptSprite.setAlpha(0);
				handUpSprite.draw(batch);
			}
		}
		// Later draws cover earlier ones: the body sprite goes over the hand and candle, the spots
		// over the body, and the lines last.
		batch.draw(candleAnimation.getKeyFrame(deltaTimeDown, true), 738, 24);
		bodySprite.draw(batch);
		redSpotSprite.draw(batch);
		greenSpot1Sprite.draw(batch);
		greenSpot2Sprite.draw(batch);
		blueSpotSprite.draw(batch);
		handSoptSprite.draw(batch);
		bodySpotSprite.draw(batch);
		lineSprite1.draw(batch);
		lineSprite2.draw(batch);
		lineSprite3.draw(batch);
		lineSprite4.draw(batch);
		batch.end();
		
		// Drawn after batch.end so the buttons and captions sit above every sprite.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// The flag is cleared first so each time it is set queues exactly one capture.
		// postRunnable runs the capture on the render thread after this render call, and the
		// result is stored in ResourceUtil.cachedBitmap.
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

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		// Freeing the atlas releases every region and atlas sprite. The line textures come from
		// outside the atlas, so each is freed directly below.
		trialAtlas.dispose();
		lineSprite1.getTexture().dispose();
		lineSprite2.getTexture().dispose();
		lineSprite3.getTexture().dispose();
		lineSprite4.getTexture().dispose();
		bitmapFontRegular20.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		tapMusic.dispose();
	}
}
