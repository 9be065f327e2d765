/*
 * Runs a one-minute sorting game as a libGDX application, in which the player drags 25 microbes
 * into five containers by kind. Touching a microbe sets the scanner, bucket swing and info card
 * going, which stop on release. Dropping it on its kind's row of containers hides and counts it; a
 * drop anywhere else tweens it back. Each frame, render draws the scene through a SpriteBatch at
 * the positions of the Brick actors, which hold the drag listeners in the Stage, and then lets the
 * stage draw its own actors. It then draws the result text and advances the countdown. Round state
 * lives in public fields shared by the listeners, the draw helpers and render, and initGame resets
 * it. The voice track's playback position switches on the container labels.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import aurelienribon.tweenengine.Tween;

public class Screen1 implements ApplicationListener {

	/**
	 * Bucket angle in degrees, passed as the rotation to batch.draw; being static, it is shared by
	 * all instances and keeps its value across a new create.
	 */
	public static float textRotation;
	public Sound TimeOutWorksound;
	public Brick algaeActor1;
	public boolean algaeActor1Flag;
	public Brick algaeActor2;
	public boolean algaeActor2Flag;
	public Brick algaeActor3;
	public boolean algaeActor3Flag;
	public Brick algaeActor4;
	public boolean algaeActor4Flag;
	public Brick algaeActor5;
	public boolean algaeActor5Flag;
	public TextureRegion algaeFrames;
	public Group algaeGroup;
	public boolean algaeTextFlag;
	public Texture algaeTexture;
	public Brick amoebaActor1;
	public boolean amoebaActor1Flag;
	public Brick amoebaActor2;
	public boolean amoebaActor2Flag;
	public Brick amoebaActor3;
	public boolean amoebaActor3Flag;
	public Brick amoebaActor4;
	public boolean amoebaActor4Flag;
	public Brick amoebaActor5;
	public boolean amoebaActor5Flag;
	public Animation amoebaAnimation;
	public TextureRegion amoebaFrames;
	public Group amoebaGroup;
	public boolean amoebaTextFlag;
	public Texture amoebaTexture;
	public Texture anim1;
	public Texture anim2;
	public Music backGroundMusic;
	public Image background;
	public TextureAtlas bacteria;
	public Brick bacteriaActor1;
	public boolean bacteriaActor1Flag;
	public Brick bacteriaActor2;
	public boolean bacteriaActor2Flag;
	public Brick bacteriaActor3;
	public boolean bacteriaActor3Flag;
	public Brick bacteriaActor4;
	public boolean bacteriaActor4Flag;
	public Brick bacteriaActor5;
	public boolean bacteriaActor5Flag;
	public Animation bacteriaAnimation;
	public TextureRegion bacteriaFrames;
	public Group bacteriaGroup;
	public boolean bacteriaTextFlag;
	public Texture bacteriaTexture;
	public Texture base;
	public SpriteBatch batch;
	public SpriteBatch batch1;
	public Texture bg;
	public TextureRegion bgRegion;
	public TextureRegion bucRegion;
	public Texture bucket;
	public OrthographicCamera camera;
	/**
	 * Whole seconds left in the round, shown padded to two digits; counterTimer keeps the last
	 * value, and half of it becomes the timer bar height in temp.
	 */
	public int counter;
	public BitmapFont counterFont;
	public int counterTimer;
	public float delta;
	public float deltaTime;
	public Texture finisfDialog_txt;
	public BitmapFont font;
	public BitmapFont font1;
	public BitmapFont font2;
	public BitmapFont fontCongrats;
	public Brick fungusActor1;
	public boolean fungusActor1Flag;
	public Brick fungusActor2;
	public boolean fungusActor2Flag;
	public Brick fungusActor3;
	public boolean fungusActor3Flag;
	public Brick fungusActor4;
	public boolean fungusActor4Flag;
	public Brick fungusActor5;
	public boolean fungusActor5Flag;
	public Animation fungusAnimation;
	public TextureRegion fungusFrames;
	public Group fungusGroup;
	public boolean fungusTextFlag;
	public Texture fungusTexture;
	public boolean gameStart;
	public Texture glassContainer1;
	public Texture glassContainer2;
	public Texture glassContainer3;
	public Texture glassContainer4;
	public Texture glassContainer5;
	public TextureRegion glassGate1;
	public TextureRegion glassGate2;
	public TextureRegion glassGate3;
	public TextureRegion glassGate4;
	public TextureRegion glassGate5;
	public Texture glassOpener1;
	public Texture glassOpener2;
	public Texture glassOpener3;
	public Texture glassOpener4;
	public Texture glassOpener5;
	public Texture glow;
	/**
	 * True from a microbe's touchDown until its dragStop; while it is set and the round is not
	 * over, the glow and scan ray are drawn.
	 */
	public boolean glowFlag;
	public Image glow_img;
	public TweenCallback iqbalCallback1;
	public TweenCallback iqbalCallback2;
	public TweenCallback iqbalCallback3;
	public TweenCallback iqbalCallback4;
	public TweenCallback iqbalCallback5;
	/**
	 * isGameOver blocks new drags and freezes the bucket; isWorkDone marks that all 25 were sorted
	 * in time and selects the congratulation text.
	 */
	public boolean isGameOver;
	public boolean isWorkDone;
	public Music mMusic;
	private boolean mMusicPaused;
	private boolean backGroundMusicPaused;
	public Texture machine;
	public Animation machineAnimation;
	public Texture machineTop;
	/**
	 * Microbes dropped on their own container; 25, five of each kind, completes the round.
	 */
	public int microCount;
	public Sound negSFX;
	public long negSFXId;
	public Image oncompleteDialog_img;
	public Sound posSFX;
	public long posSFXId;
	public Texture replay;
	public Image replayBtn;
	public Rectangle replay_rec;
	public BitmapFont replayfont;
	/**
	 * Swing direction of the bucket; rotationAngle is only tested for zero, as an idle/swinging
	 * switch.
	 */
	public boolean rotateClockwise;
	public float rotationAngle;
	public TextureAtlas scan;
	public Animation scanAnimation;
	public TextureRegion scanRayRegion;
	public Sound scannerSFX;
	public long scannerSFXId;
	public Stage stage;
	public Texture startButton;
	public Image startButton_img;
	/**
	 * Height in pixels of the two timer bar images: 30 at reset, then counterTimer / 2 each frame.
	 */
	public float temp;
	public Texture texture;
	/**
	 * Makes the timeout sound play once per round, since both gameOverDraw and render can trigger
	 * it.
	 */
	public boolean timeout;
	/**
	 * Start of the round in System.currentTimeMillis, reset by initGame; render measures the 60 s
	 * countdown from it.
	 */
	public long timer;
	public boolean touchReplay;
	public TextureAtlas tv;
	public Animation tvAnimation;
	public TextureRegion tvFrames;
	public TweenManager tweenManager;
	public Brick virusActor1;
	public boolean virusActor1Flag;
	public Brick virusActor2;
	public boolean virusActor2Flag;
	public Brick virusActor3;
	public boolean virusActor3Flag;
	public Brick virusActor4;
	public boolean virusActor4Flag;
	public Brick virusActor5;
	public boolean virusActor5Flag;
	public TextureRegion virusFrames;
	public Group virusGroup;
	public boolean virusTextFlag;
	public Texture virusTexture;
	public Sound wellDoneWorksound;
	/**
	 * Container label flags, set by render from the voice position; nothing in this class sets
	 * them back to false, so a shown label stays shown in later rounds.
	 */
	public boolean bactTxt = false;
	public boolean fungusTxt = false;
	public boolean protozoaTxt = false;
	public boolean algaeTxt = false;
	public boolean virusTxt = false;
	/**
	 * Padding added to each microbe actor's size so its touch area is larger than its sprite;
	 * algae gets five times this.
	 */
	public float ex_area = 20;
	/**
	 * Full-screen actor that draws nothing; it is made touchable only once the round is over, so
	 * it takes touches meant for the microbes beneath it.
	 */
	public Actor transLayer = new Actor();
	public float bound_x1 = 200;
	public float bound_x2 = 740;
	public float bound_y1 = -40;
	public float bound_y2 = 550;
	/**
	 * Elapsed times for animations: 1 to 3 for bacteria, amoeba and fungus, 5 for the TV and 6 for
	 * the scan ray.
	 */
	public float stateTime1 = 0;
	public float stateTime2 = 0;
	public float stateTime3 = 0;
	public float stateTime4 = 0;
	public float stateTime5 = 0;
	public float stateTime6 = 0;

	//labels
	public CharSequence charAnalysisJunction = "Analysis Junction";
	public CharSequence charBacteria = "Bacteria";
	public CharSequence charFungus = "Fungus";
	public CharSequence charProtozoa = "Protozoa";
	public CharSequence charAlgae = "Algae";
	public CharSequence charVirus = "Virus";

	/**
	 * Set by the start button; until then all three animated kinds show the still first frame
	 * taken in create.
	 */
	public boolean bacteriaAnimationFlag = false;
	/**
	 * render advances tweenManager only once this is set, which first happens on a wrong drop.
	 */
	public boolean isTweenWork = false;
	public int playCounter = 0;
	public CharSequence replayChar = "Replay";
	/**
	 * Result text under the dialog; initGame resets it, and gameOverDraw replaces it when the work
	 * is done.
	 */
	public CharSequence result = "TIME OUT!";
	public float time = 0;

	/**
	 * Builds the game: the analysis machine with its swinging bucket and scanner on the left, the 25
	 * microbes in the middle and the five labelled glass containers on the right, in a 1024 x 600
	 * world. A microbe that is touched is scanned (glow, scanner sound, its card on the TV); dropped
	 * on its own container it is counted, anywhere else it goes back. The start button starts the
	 * 60 s round, the replay button a new one.
	 */
	@Override
	public void create() {
		// The camera is centred on the 1024 x 600 world, so world (0,0) is the bottom-left corner.
		float w = 1024, h = 600;
		camera = new OrthographicCamera(w, h);
		camera.position.set(w * 0.5f, h * 0.5f, 0);
		batch = new SpriteBatch();
		batch1 = new SpriteBatch();
		stage = new Stage();
		// Stage and batch share one camera, so touch hits on a Brick line up with the sprite drawn
		// at its position.
		stage.getViewport().setCamera(camera);
		tweenManager = new TweenManager();
		// Lets Tween.to animate a Brick's X and Y, as dragStop does for a wrong drop.
		Tween.registerAccessor(Brick.class, new SpriteAccessor());

		bg = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_bg"));
		bgRegion = new TextureRegion(bg);
		machine = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_machine"));
		machineTop = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_machine_top"));
		base = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_timer_base"));
		anim1 = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_timer_1"));
		anim2 = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_timer_2"));
		glow = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_glow"));
		bucket = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_bucket"));
		bucRegion = new TextureRegion(bucket);
		texture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_scan"));
		// The sheet is split into four equal columns of one row, and [0] takes that row: four
		// frames of 0.1 s, 0.4 s in all.
		scanAnimation = new Animation<TextureRegion>(0.1f, TextureRegion.split(texture, texture.getWidth() / 4, texture.getHeight())[0]);
		Texture tvTexture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_tv"));
		// tvTexture stays local, so dispose reaches it through the animation's first frame.
		tvAnimation = new Animation<TextureRegion>(0.1f, TextureRegion.split(tvTexture, tvTexture.getWidth() / 4, tvTexture.getHeight())[0]);

		Texture[] containers = new Texture[5];
		Texture[] openers = new Texture[5];
		TextureRegion[] gates = new TextureRegion[5];
		// Loads container_1 to container_5 with their openers; for i = 0 and a 90 px tall
		// container the gate y is 420 + 90 = 510, the top of the first container.
		for (int i = 0; i < 5; i++) {
			containers[i] = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_container_" + (i + 1)));
			openers[i] = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_opener_" + (i + 1)));
			// The opener sits on top of its container; the gate region keeps where it is drawn.
			gates[i] = new TextureRegion(openers[i], 812, 420 - 100 * i + containers[i].getHeight(),
					openers[i].getWidth(), openers[i].getHeight());
		}
		glassContainer1 = containers[0]; glassContainer2 = containers[1]; glassContainer3 = containers[2];
		glassContainer4 = containers[3]; glassContainer5 = containers[4];
		glassOpener1 = openers[0]; glassOpener2 = openers[1]; glassOpener3 = openers[2];
		glassOpener4 = openers[3]; glassOpener5 = openers[4];
		glassGate1 = gates[0]; glassGate2 = gates[1]; glassGate3 = gates[2]; glassGate4 = gates[3]; glassGate5 = gates[4];

		bacteriaTexture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_bacteria"));
		amoebaTexture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_amoeba"));
		fungusTexture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_fungus"));
		algaeTexture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_algae"));
		virusTexture = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_virus"));
		// Two-frame sheets at 0.15 s per frame; the first frame is kept as a still until the start
		// button is pressed.
		bacteriaAnimation = new Animation<TextureRegion>(0.15f, TextureRegion.split(bacteriaTexture, bacteriaTexture.getWidth() / 2, bacteriaTexture.getHeight())[0]);
		amoebaAnimation = new Animation<TextureRegion>(0.15f, TextureRegion.split(amoebaTexture, amoebaTexture.getWidth() / 2, amoebaTexture.getHeight())[0]);
		fungusAnimation = new Animation<TextureRegion>(0.15f, TextureRegion.split(fungusTexture, fungusTexture.getWidth() / 2, fungusTexture.getHeight())[0]);
		bacteriaFrames = (TextureRegion) bacteriaAnimation.getKeyFrame(0);
		amoebaFrames = (TextureRegion) amoebaAnimation.getKeyFrame(0);
		fungusFrames = (TextureRegion) fungusAnimation.getKeyFrame(0);
		// Algae and virus are single, unanimated images.
		algaeFrames = new TextureRegion(algaeTexture);
		virusFrames = new TextureRegion(virusTexture);

		font = new BitmapFont();
		font1 = new BitmapFont();
		font2 = new BitmapFont();
		fontCongrats = new BitmapFont();
		fontCongrats.getData().setScale(2);
		counterFont = new BitmapFont();
		replayfont = new BitmapFont();

		// Containers from the top: bacteria, fungus, protozoa (amoeba), algae, virus, as labelled.
		bacteriaActor1 = microbe(0); bacteriaActor2 = microbe(0); bacteriaActor3 = microbe(0); bacteriaActor4 = microbe(0); bacteriaActor5 = microbe(0);
		fungusActor1 = microbe(1); fungusActor2 = microbe(1); fungusActor3 = microbe(1); fungusActor4 = microbe(1); fungusActor5 = microbe(1);
		amoebaActor1 = microbe(2); amoebaActor2 = microbe(2); amoebaActor3 = microbe(2); amoebaActor4 = microbe(2); amoebaActor5 = microbe(2);
		algaeActor1 = microbe(3); algaeActor2 = microbe(3); algaeActor3 = microbe(3); algaeActor4 = microbe(3); algaeActor5 = microbe(3);
		virusActor1 = microbe(4); virusActor2 = microbe(4); virusActor3 = microbe(4); virusActor4 = microbe(4); virusActor5 = microbe(4);
		// initGame needs the 25 actors and the frames built above, since it sizes and places each
		// actor from its region size.
		initGame();

		// Over everything once the round is over, so that only the replay button takes touches.
		transLayer.setBounds(0, 0, w, h);
		transLayer.setTouchable(Touchable.disabled);
		// Added after the microbes, so it is above them in hit order; the dialog and replay button
		// added later stay above it.
		stage.addActor(transLayer);
		finisfDialog_txt = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_dialog"));
		oncompleteDialog_img = new Image(finisfDialog_txt);
		oncompleteDialog_img.setPosition(350, 200);
		oncompleteDialog_img.setVisible(false);
		oncompleteDialog_img.setTouchable(Touchable.disabled);
		stage.addActor(oncompleteDialog_img);
		replay = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_replay"));
		replayBtn = new Image(replay);
		replayBtn.setPosition(470, 230);
		replay_rec = new Rectangle(470, 230, replay.getWidth(), replay.getHeight());
		replayBtn.setVisible(false);
		replayBtn.setTouchable(Touchable.disabled);
		// Fires only while the button is touchable, which render enables at the end of a round.
		replayBtn.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// replayGame resets only while touchReplay is set, so the flag is raised around
				// the call.
				touchReplay = true;
				replayGame();
				touchReplay = false;
				// dragStop hid each sorted microbe; making every Brick visible again lets them be
				// touched in the new round, after initGame moved them back.
				for (Actor actor : stage.getActors()) {
					if (actor instanceof Brick) actor.setVisible(true);
				}
				replayBtn.setVisible(false);
				replayBtn.setTouchable(Touchable.disabled);
				oncompleteDialog_img.setVisible(false);
				transLayer.setTouchable(Touchable.disabled);
				gameStart = true;
			}
		});
		stage.addActor(replayBtn);
		startButton = new Texture(ResourceUtil.getPngFileHandle("t01_sc01_start"));
		startButton_img = new Image(startButton);
		startButton_img.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				startButton_img.setVisible(false);
				bacteriaAnimationFlag = true;
				// Resetting here makes the countdown start at the click, not at create.
				initGame();
				gameStart = true;
			}
		});
		// Added last, so the start button is on top and takes the first touch.
		stage.addActor(startButton_img);

		loadDropSound("cbse_g08_s02_l02_t01_sc01_scanner", "cbse_g08_s02_l02_t01_sc01_positive",
				"cbse_g08_s02_l02_t01_sc01_negative");
		TimeOutWorksound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l02_t01_sc01_flyback"));
		wellDoneWorksound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l02_t01_sc01_success"));
		// The voice names the five groups in turn; render shows each container's label as it does.
		wellDoneSound("cbse_g08_s02_l02_t01_sc01_vo");
		// All touches go through the stage, so only the listeners on its actors see input.
		Gdx.input.setInputProcessor(stage);
		ResourceUtil.forceGcAndNotify();
	}

	/** One microbe of kind 0..4 (bacteria, fungus, amoeba, algae, virus), draggable to its container. */
	private Brick microbe(final int kind) {
		// Each call builds its own Brick and listener, and the listener keeps kind for the scan
		// card and the drop test.
		final Brick brick = new Brick();
		brick.addListener(new DragListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Returning false means the DragListener does not track this touch, so nothing can
				// be dragged before the start or after the end.
				if (!gameStart || isGameOver) return false;
				// The start position is saved so that a wrong drop can tween back to it.
				brick.setPreX(brick.getX());
				brick.setPreY(brick.getY());
				// Scanned: the bucket swings, the scanner glows and the TV shows this kind's card.
				glowFlag = true;
				rotationAngle = 1;
				// Exactly one card flag comes out true, chosen by kind, and drawText shows that
				// card.
				bacteriaTextFlag = kind == 0;
				fungusTextFlag = kind == 1;
				amoebaTextFlag = kind == 2;
				algaeTextFlag = kind == 3;
				virusTextFlag = kind == 4;
				createScannerSFX();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void drag(InputEvent event, float x, float y, int pointer) {
				// x and y are local to the brick; moving by their offset from the touch-down point
				// keeps the grabbed spot under the finger.
				brick.moveBy(x - getTouchDownX(), y - getTouchDownY());
			}

			@Override
			public void dragStop(InputEvent event, float x, float y, int pointer) {
				glowFlag = false;
				rotationAngle = 0;
				// The centre of the brick's bounds is tested, not the touch point.
				float cx = brick.getX() + brick.getWidth() / 2, cy = brick.getY() + brick.getHeight() / 2;
				// Row of kind k spans y 420-100k to 520-100k from x 812; fungus (1) with centre
				// (850, 350) gives bottom 320, and 320 <= 350 < 420, so it is accepted.
				float bottom = 420 - 100 * kind;
				if (cx >= 812 && cy >= bottom && cy < bottom + 100) {
					// A hidden actor is skipped by stage hit tests, so it can't be dragged again;
					// drawAnim1 still draws its sprite where it was dropped.
					brick.setVisible(false);
					microCount++;
					createPosSFX();
				} else {
					createNegSFX();
					// Turns on tween updates in render, or the two tweens below would never
					// advance.
					isTweenWork = true;
					Tween.to(brick, SpriteAccessor.X, 0.5f).target(brick.getPreX()).start(tweenManager);
					Tween.to(brick, SpriteAccessor.Y, 0.5f).target(brick.getPreY()).start(tweenManager);
				}
			}
		});
		stage.addActor(brick);
		return brick;
	}

	/**
	 * Loops at volume 0.8 through ResourceUtil; keeping it in backGroundMusic lets pause, resume
	 * and dispose reach it.
	 */
	public void backGroundSond(String soundFilePath) {
		this.backGroundMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(soundFilePath));
		this.backGroundMusic.setVolume(0.8f);
		this.backGroundMusic.setLooping(true);
		ResourceUtil.playMusic(backGroundMusic, soundFilePath);

	}

	/**
	 * Draws the whole scene between batch.begin and end, back to front: background, machine,
	 * timer, scan, microbes, containers, labels, bucket and title.
	 */
	private void drawAnim1() {
		delta = Gdx.graphics.getDeltaTime();
		batch.draw(bgRegion, 0, 0);
		batch.draw(machine, 0, 0);
		batch.draw(machineTop, 0, 283);
		batch.draw(base, 60, 500);
		// Both bar images are stretched to 96 wide and temp high, so the bar shrinks with time:
		// with 47 s left, temp is 23.
		batch.draw(anim1, 88, 510, 96, temp);
		batch.draw(anim2, 88, 510, 96, temp);
		// display the counter, padded to two digits
		String temp = Integer.toString(counter);
		if(counter < 10){
			// Pads one-digit values, so 7 is shown as "07".
			temp=ViewHelper.newBuilderWithString("0").append(Integer.toString(counter)).toString();
		}
		counterFont.draw(batch, temp, 116.736f, 537.35f);
		if(glowFlag && !isGameOver){
			batch.draw(glow, -20, 52);
			drawScan();
		}

		batch.draw(virusFrames, virusActor1.getX(), virusActor1.getY(), virusFrames.getRegionWidth(),
				virusFrames.getRegionHeight());
		batch.draw(virusFrames, virusActor2.getX(), virusActor2.getY(), virusFrames.getRegionWidth(),
				virusFrames.getRegionHeight());
		batch.draw(virusFrames, virusActor3.getX(), virusActor3.getY(), virusFrames.getRegionWidth(),
				virusFrames.getRegionHeight());
		batch.draw(virusFrames, virusActor4.getX(), virusActor4.getY(), virusFrames.getRegionWidth(),
				virusFrames.getRegionHeight());
		batch.draw(virusFrames, virusActor5.getX(), virusActor5.getY(), virusFrames.getRegionWidth(),
				virusFrames.getRegionHeight());

		// The algae actor is 100 px larger than its sprite, and this offset leaves a 40 px margin
		// left and below and 60 px right and above.
		batch.draw(algaeFrames, algaeActor1.getX() + ex_area * 2, algaeActor1.getY() + ex_area * 2,
				algaeFrames.getRegionWidth(), algaeFrames.getRegionHeight());
		batch.draw(algaeFrames, algaeActor2.getX() + ex_area * 2, algaeActor2.getY() + ex_area * 2,
				algaeFrames.getRegionWidth(), algaeFrames.getRegionHeight());
		batch.draw(algaeFrames, algaeActor3.getX() + ex_area * 2, algaeActor3.getY() + ex_area * 2,
				algaeFrames.getRegionWidth(), algaeFrames.getRegionHeight());
		batch.draw(algaeFrames, algaeActor4.getX() + ex_area * 2, algaeActor4.getY() + ex_area * 2,
				algaeFrames.getRegionWidth(), algaeFrames.getRegionHeight());
		batch.draw(algaeFrames, algaeActor5.getX() + ex_area * 2, algaeActor5.getY() + ex_area * 2,
				algaeFrames.getRegionWidth(), algaeFrames.getRegionHeight());

		// Frames come from the time since the start button only; until then the still frame from
		// create is drawn.
		if (bacteriaAnimationFlag) {
			stateTime1 += delta;
			bacteriaFrames = (TextureRegion) bacteriaAnimation.getKeyFrame(stateTime1, false);
			bacteriaAnimation.setPlayMode(Animation.PlayMode.LOOP);
		}

		batch.draw(bacteriaFrames, bacteriaActor1.getX(), bacteriaActor1.getY(), bacteriaFrames.getRegionWidth(),
				bacteriaFrames.getRegionHeight());
		batch.draw(bacteriaFrames, bacteriaActor2.getX(), bacteriaActor2.getY(), bacteriaFrames.getRegionWidth(),
				bacteriaFrames.getRegionHeight());
		batch.draw(bacteriaFrames, bacteriaActor3.getX(), bacteriaActor3.getY(), bacteriaFrames.getRegionWidth(),
				bacteriaFrames.getRegionHeight());
		batch.draw(bacteriaFrames, bacteriaActor4.getX(), bacteriaActor4.getY(), bacteriaFrames.getRegionWidth(),
				bacteriaFrames.getRegionHeight());
		batch.draw(bacteriaFrames, bacteriaActor5.getX(), bacteriaActor5.getY(), bacteriaFrames.getRegionWidth(),
				bacteriaFrames.getRegionHeight());

		if (bacteriaAnimationFlag) {
			stateTime2 += delta;
			amoebaFrames = (TextureRegion) amoebaAnimation.getKeyFrame(stateTime2, false);
			amoebaAnimation.setPlayMode(Animation.PlayMode.LOOP);
		}

		batch.draw(amoebaFrames, amoebaActor1.getX(), amoebaActor1.getY(), amoebaFrames.getRegionWidth(),
				amoebaFrames.getRegionHeight());
		batch.draw(amoebaFrames, amoebaActor2.getX(), amoebaActor2.getY(), amoebaFrames.getRegionWidth(),
				amoebaFrames.getRegionHeight());
		batch.draw(amoebaFrames, amoebaActor3.getX(), amoebaActor3.getY(), amoebaFrames.getRegionWidth(),
				amoebaFrames.getRegionHeight());
		batch.draw(amoebaFrames, amoebaActor4.getX(), amoebaActor4.getY(), amoebaFrames.getRegionWidth(),
				amoebaFrames.getRegionHeight());
		batch.draw(amoebaFrames, amoebaActor5.getX(), amoebaActor5.getY(), amoebaFrames.getRegionWidth(),
				amoebaFrames.getRegionHeight());

		if (bacteriaAnimationFlag) {
			stateTime3 += delta;
			fungusFrames = (TextureRegion) fungusAnimation.getKeyFrame(stateTime3, false);
			fungusAnimation.setPlayMode(Animation.PlayMode.LOOP);
		}

		batch.draw(fungusFrames, fungusActor1.getX(), fungusActor1.getY(), fungusFrames.getRegionWidth(),
				fungusFrames.getRegionHeight());
		batch.draw(fungusFrames, fungusActor2.getX(), fungusActor2.getY(), fungusFrames.getRegionWidth(),
				fungusFrames.getRegionHeight());
		batch.draw(fungusFrames, fungusActor3.getX(), fungusActor3.getY(), fungusFrames.getRegionWidth(),
				fungusFrames.getRegionHeight());
		batch.draw(fungusFrames, fungusActor4.getX(), fungusActor4.getY(), fungusFrames.getRegionWidth(),
				fungusFrames.getRegionHeight());
		batch.draw(fungusFrames, fungusActor5.getX(), fungusActor5.getY(), fungusFrames.getRegionWidth(),
				fungusFrames.getRegionHeight());

		// Containers are drawn after the microbes, so a sorted microbe left at its drop spot
		// appears behind the glass.
		batch.draw(glassContainer1, 812, 420);
		batch.draw(glassOpener1, glassGate1.getRegionX(), glassGate1.getRegionY());

		batch.draw(glassContainer2, 812, 320);
		batch.draw(glassOpener2, glassGate2.getRegionX(), glassGate2.getRegionY());

		batch.draw(glassContainer3, 812, 220);
		batch.draw(glassOpener3, glassGate3.getRegionX(), glassGate3.getRegionY());

		batch.draw(glassContainer4, 812, 120);
		batch.draw(glassOpener4, glassGate4.getRegionX(), glassGate4.getRegionY());

		batch.draw(glassContainer5, 812, 20);
		batch.draw(glassOpener5, glassGate5.getRegionX(), glassGate5.getRegionY());

		// Each label appears once render has set its flag from the voice position.
		if(bactTxt)
			font1.draw(batch, charBacteria, 888, 489);
		if(fungusTxt)
			font1.draw(batch, charFungus, 890, 389);
		if(protozoaTxt)
			font1.draw(batch, charProtozoa, 885, 289);
		if(algaeTxt)
			font1.draw(batch, charAlgae, 898, 189);
		if(virusTxt)
			font1.draw(batch, charVirus, 900, 89);

		// The start button is placed here each frame, and the stage draws it later in render.
		startButton_img.setX(401);
		startButton_img.setY(250);
		drawBucket();
		font.draw(batch, charAnalysisJunction, 42, 232);
	}

	/**
	 * At rest it resets the angle and the scan and TV times, so the next scan replays both from
	 * the start; while a microbe is held it swings the bucket.
	 */
	private void drawBucket() {
		if (rotationAngle == 0) {

			textRotation = rotationAngle;
			stateTime5 = 0;
			stateTime6 = 0;
		} else {
			if (!isGameOver) {
				// swing the bucket back and forth between -12 and 12 degrees
				if (textRotation < 12 && rotateClockwise) {
					textRotation += 0.6;
					if (textRotation >= 12) {
						rotateClockwise = false;
					}
				} else if (textRotation > -12) {
					textRotation -= 0.6;
					if (textRotation <= -12) {
						rotateClockwise = true;
					}
				}
			}
		}
		// The origin is (width/2, height+50), so the bucket pivots about a point 50 px above its
		// top centre and hangs like a pendulum.
		batch.draw(bucRegion, 68, 257, bucket.getWidth() / 2, bucket.getHeight() + 50, bucket.getWidth(),
				bucket.getHeight(), 1, 1, textRotation);
		if (!isGameOver) {

			// The TV starts once the scan has run a third of its 0.4 s, about 0.133 s.
			if (scanAnimation.getAnimationDuration() / 3 <= stateTime6) {
				drawtv();
			}

		}
	}

	private void drawScan() {
		// This local delta shadows the field; since the key frame is taken with looping false, the
		// ray holds its last frame.
		float delta = Gdx.graphics.getDeltaTime();
		stateTime6 += delta;
		scanRayRegion = (TextureRegion) scanAnimation.getKeyFrame(stateTime6, false);
		batch.draw(scanRayRegion, 10, 87, scanRayRegion.getRegionWidth(), scanRayRegion.getRegionHeight());
	}

	/**
	 * Draws the card of whichever kind touchDown flagged, inside the TV drawn at (256, 300).
	 */
	private void drawText() {
		if (bacteriaTextFlag) {
			font2.draw(batch, "NAME:  Escherichia coli ",320 , 465);
			font2.draw(batch, "SHAPE:  Rod-shaped",320 , 435);
			font2.draw(batch, "CHARACTERISTICS:  Helps digest food ",320 , 405);
			font2.draw(batch, "in the intestines and produces vitamin B",320 , 375);
			font2.draw(batch, "and K for the body", 320, 345);
		}
		if (fungusTextFlag) {
			font2.draw(batch, "NAME: Baker's yeast",335 , 450);
			font2.draw(batch, "SHAPE: Oval",335 , 420);
			font2.draw(batch, "CHARACTERISTICS: Single-celled",335 , 390);
			font2.draw(batch, "organism used to make bread rise", 335, 360);
		}
		if (amoebaTextFlag) {
			font2.draw(batch, "NAME:  Amoeba",335 , 450);
			font2.draw(batch, "SHAPE:  Ever-changing", 335,420);
			font2.draw(batch, "CHARACTERISTICS: Is unicellular and",335 , 390);
			font2.draw(batch, "can move independently",335 , 360);

		}
		if (algaeTextFlag) {
			font2.draw(batch, "NAME:  Spirogyra",340 , 450);
			font2.draw(batch, "SHAPE:  Filamentous",340 , 420);
			font2.draw(batch, "CHARACTERISTICS: Is unbranched,",340 , 390);
			font2.draw(batch, "with cells connected end to end", 340, 360);
		}
		if (virusTextFlag) {
			font2.draw(batch, "NAME:  Lyssavirus",340 , 440);
			font2.draw(batch, "SHAPE:  Bullet-shaped", 340, 410);
			font2.draw(batch, "CHARACTERISTICS: Causes rabies",340 , 380);
		}
	}

	private void drawtv() {
		float delta = Gdx.graphics.getDeltaTime();
		stateTime5 += delta;
		tvFrames = (TextureRegion) tvAnimation.getKeyFrame(stateTime5, false);
		batch.draw(tvFrames, 256, 300, tvFrames.getRegionWidth(), tvFrames.getRegionHeight());
		// The card text waits for the four-frame TV animation to finish, 0.4 s after it began.
		if (tvAnimation.isAnimationFinished(stateTime5)) {
			drawText();
		}
	}

	/**
	 * Called in a second batch pass after the stage draws, so the text lies over the dialog and
	 * replay image.
	 */
	private void gameOverDraw() {
		if (isGameOver) {
			// Guarded by timeout so the sound starts once per round even though this runs every
			// frame.
			if (microCount < 25 && !timeout) {
				timeout = true;
				timeOutWorkSound();

			}

			// Stops the scanner each frame while the round is over, in case a touch was still
			// scanning.
			scannerSFX.stop(scannerSFXId);
			replayfont.draw(batch, replayChar, 480, 255);

			if (isWorkDone) {
				result = "CONGRATULATIONS";
				fontCongrats.draw(batch, result, 403.456f, 316.25f);
			} else {
				// The shorter timeout string gets a larger x offset than the congratulation text.
				fontCongrats.draw(batch, result, 453.12f, 316.25f);
			}
		}

	}

	private void replayGame() {
		if (touchReplay) {
			initGame();
		}
	}

	public void createPosSFX()
	{
		// Stopping the instance id saved last time means quick drops restart the sound instead of
		// stacking it.
		posSFX.stop(posSFXId);
		posSFXId = ResourceUtil.playSound(posSFX, "", 1.0f);
	}

	public void createNegSFX()
	{
		negSFX.stop(negSFXId);
		negSFXId = ResourceUtil.playSound(negSFX, "", 1.0f);
	}

	

	public void createScannerSFX()
	{
		scannerSFX.stop(scannerSFXId);
		// Unlike the other two effects, the scanner is played directly with Sound.play, not
		// through ResourceUtil.
		scannerSFXId = scannerSFX.play(1f);
	}

	/**
	 * The resources loaded in create are disposed without null checks, so create must have run
	 * before the screen is disposed.
	 */
	@Override
	public void dispose()
	{
		batch.dispose();
		batch1.dispose();
		stage.dispose();
		// these may not have been created
		if (mMusic != null)
			mMusic.dispose();
		if (backGroundMusic != null)
			backGroundMusic.dispose();
		if (wellDoneWorksound != null)
			wellDoneWorksound.dispose();
		replay.dispose();
		bg.dispose();
		machine.dispose();
		machineTop.dispose();
		base.dispose();
		anim1.dispose();
		anim2.dispose();
		glow.dispose();
		bucket.dispose();
		texture.dispose();
		((TextureRegion) tvAnimation.getKeyFrame(0)).getTexture().dispose();
		glassContainer1.dispose();
		glassContainer2.dispose();
		glassContainer3.dispose();
		glassContainer4.dispose();
		glassContainer5.dispose();
		glassOpener1.dispose();
		glassOpener2.dispose();
		glassOpener3.dispose();
		glassOpener4.dispose();
		glassOpener5.dispose();
		bacteriaTexture.dispose();
		amoebaTexture.dispose();
		fungusTexture.dispose();
		algaeTexture.dispose();
		virusTexture.dispose();
		finisfDialog_txt.dispose();
		startButton.dispose();
		font.dispose();
		font1.dispose();
		font2.dispose();
		fontCongrats.dispose();
		counterFont.dispose();
		replayfont.dispose();
		scannerSFX.dispose();
		posSFX.dispose();
		negSFX.dispose();
		TimeOutWorksound.dispose();
	}

	/**
	 * Must run before any touch, since the listeners and gameOverDraw call stop on these sounds.
	 */
	public void loadDropSound(String scan, String pos, String neg)
	{
		scannerSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(scan));
		posSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(pos));
		negSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(neg));
	}

	/**
	 * Each track is paused and keeps its position, so that resume() can continue it.
	 */
	@Override
	public void pause()
	{
		if (mMusic != null)
		{
			mMusicPaused = mMusic.isPlaying();
			mMusic.pause();
		}

		if (backGroundMusic != null)
		{
			backGroundMusicPaused = backGroundMusic.isPlaying();
			backGroundMusic.pause();
		}

		if (wellDoneWorksound != null)
		{
			wellDoneWorksound.pause();
		}
	}

	@Override
	public void render()
	{
		
		deltaTime += Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        if(isTweenWork)
        	tweenManager.update(Gdx.graphics.getDeltaTime());
        
        batch.begin();
        drawAnim1();
        float postmp = mMusic.getPosition();
        // The voice position in seconds picks a label: 3.5 to 4.5 bacteria, 4.5 to 5.5 fungus, 5.5
        // to 7 protozoa, 7 to 8 algae, 8 to 9 virus; at 6.2 s, protozoa.
        if(postmp >=3.5 && postmp <4.5){
        	bactTxt = true;
        }
        else if(postmp >=4.5 && postmp <5.5){
        	fungusTxt =true;
        }else if(postmp >=5.5 && postmp <7){
        	protozoaTxt = true;
        }else if(postmp >=7 && postmp <8){
        	algaeTxt = true;
        }else if(postmp >=8 && postmp <9){
        	virusTxt = true;
        }
        batch.end();
        
        // The stage draws after the scene batch, so the dialog and buttons lie over it.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
		
        batch.begin();
        gameOverDraw();
        batch.end();
       
        if (gameStart)
        {
            // Runs while under 60000 ms have passed; at 12,300 ms, 60 - 12.3 = 47.7 truncates to
            // 47.
            if (temp > -1 && (System.currentTimeMillis() - timer) < 60000)
            {
            	
                counter = (int) (60 - ((System.currentTimeMillis() - timer) * .001));
                if (counter != counterTimer)
                {
                    counterTimer = counter;
                }
                ViewHelper.appendIntAndLog(ViewHelper.newBuilderWithString("counter left"), counter, Gdx.app, 
                		"devtag");
                // Integer division before the float store: 47 / 2 gives 23.0.
                temp = counterTimer / 2;
                ViewHelper.appendIntAndLog(ViewHelper.newBuilderWithString("temp left"), (int) temp, Gdx.app, 
                		"devtag");

            }
            else
            {
            	// Once time is up this branch runs every frame: it ends the round, lets transLayer
            	// block the microbes and shows the replay button and dialog.
            	if(microCount < 25 && !timeout){
                	timeout = true;
                    timeOutWorkSound();
            	}
                isGameOver = true;
                
                transLayer.setTouchable(Touchable.enabled);
                
                replayBtn.setVisible(true);
                replayBtn.setTouchable(Touchable.enabled);
                
                
                oncompleteDialog_img.setVisible(true);
                
            }
        }
        // All 25 sorted within 61000 ms ends the round as done; the isWorkDone test makes this run
        // once per round.
        if (microCount >= 25 && !isWorkDone && System.currentTimeMillis() - timer <= 61000)
        {
        	 isWorkDone = true;
        	 isGameOver = true;
        	 
        	 transLayer.setTouchable(Touchable.enabled);
        	 
        	 replayBtn.setVisible(true);
             replayBtn.setTouchable(Touchable.enabled);
        
             
             oncompleteDialog_img.setVisible(true);
        	 
        	 wellDoneWorkSound();
        	
        }

        if (ResourceUtil.speechEnabled)
		{
        	// The flag is cleared first so there is one capture per request; the capture is posted
        	// to run on the render thread after this frame.
        	ResourceUtil.speechEnabled = false;
        	Gdx.app.postRunnable(new Runnable()
			{
				@Override
				public void run()
				{	
					
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
					
				}
			});
			

		}
	
	}

	@Override
	public void resize(int arg0, int arg1)
	{		
	}

	/**
	 * Only tracks that were playing at pause are restarted, so a voice that had already finished
	 * doesn't play again.
	 */
	@Override
	public void resume()
	{
		if (mMusic != null && mMusicPaused)
		{
			mMusicPaused = false;
			mMusic.play();
		}
		if (backGroundMusic != null && backGroundMusicPaused)
		{
			backGroundMusicPaused = false;
			backGroundMusic.play();
		}
		if (wellDoneWorksound != null)
		{
			wellDoneWorksound.resume();
		}
	}

	/**
	 * Resets the round and puts all 25 microbes back at fixed start spots; it doesn't change their
	 * visibility or gameStart, which the callers handle.
	 */
	public void initGame()
	{
		deltaTime = 0;
		
		touchReplay = false;
		
		// 30 is 60 / 2, a full timer bar.
		temp = 30;
		counter = 60;

		microCount = 0;

		timer = System.currentTimeMillis();

		isGameOver = false;
		glowFlag = false;

		rotationAngle = 0.0f;
		
		isWorkDone = false;
		
		result = "TIME OUT!";
		
		timeout = false;

		bacteriaActor1Flag = true;
		bacteriaActor2Flag = true;
		bacteriaActor3Flag = true;
		bacteriaActor4Flag = true;
		bacteriaActor5Flag = true;

		virusActor1Flag = true;
		virusActor2Flag = true;
		virusActor3Flag = true;
		virusActor4Flag = true;
		virusActor5Flag = true;

		fungusActor1Flag = true;
		fungusActor2Flag = true;
		fungusActor3Flag = true;
		fungusActor4Flag = true;
		fungusActor5Flag = true;

		amoebaActor1Flag = true;
		amoebaActor2Flag = true;
		amoebaActor3Flag = true;
		amoebaActor4Flag = true;
		amoebaActor5Flag = true;
		
		algaeActor1Flag = true;
		algaeActor2Flag = true;
		algaeActor3Flag = true;
		algaeActor4Flag = true;
		algaeActor5Flag = true;
		
		bacteriaTextFlag = false;
		fungusTextFlag = false;
		amoebaTextFlag = false;
		algaeTextFlag = false;
		virusTextFlag = false;
		
		virusActor1.setX(270);
		virusActor1.setY(360);
		// Each actor is its sprite size plus 20, and the sprite is drawn at the actor's x and y,
		// so the extra touch area lies to the right and above.
		virusActor1.setWidth(virusFrames.getRegionWidth() + ex_area);
		virusActor1.setHeight(virusFrames.getRegionHeight() + ex_area);

		virusActor2.setX(533);
		virusActor2.setY(213);
		virusActor2.setWidth(virusFrames.getRegionWidth() + ex_area);
		virusActor2.setHeight(virusFrames.getRegionHeight() + ex_area);

		virusActor3.setX(600);
		virusActor3.setY(20);
		virusActor3.setWidth(virusFrames.getRegionWidth() + ex_area);
		virusActor3.setHeight(virusFrames.getRegionHeight() + ex_area);

		virusActor4.setX(556);
		virusActor4.setY(407);
		virusActor4.setWidth(virusFrames.getRegionWidth() + ex_area);
		virusActor4.setHeight(virusFrames.getRegionHeight() + ex_area);

		virusActor5.setX(400);
		virusActor5.setY(420);
		virusActor5.setWidth(virusFrames.getRegionWidth() + ex_area);
		virusActor5.setHeight(virusFrames.getRegionHeight() + ex_area);
		
		algaeActor1.setX(250);
		algaeActor1.setY(250);
		// Algae actors get 100 extra instead, matching the 40 px offset drawAnim1 uses when
		// drawing them.
		algaeActor1.setWidth(algaeFrames.getRegionWidth() + ex_area * 5);
		algaeActor1.setHeight(algaeFrames.getRegionHeight() + ex_area * 5);

		algaeActor2.setX(451);
		algaeActor2.setY(390);
		algaeActor2.setWidth(algaeFrames.getRegionWidth() + ex_area * 5);
		algaeActor2.setHeight(algaeFrames.getRegionHeight() + ex_area * 5);

		algaeActor3.setX(500);
		algaeActor3.setY(280);
		algaeActor3.setWidth(algaeFrames.getRegionWidth() + ex_area * 5);
		algaeActor3.setHeight(algaeFrames.getRegionHeight() + ex_area * 5);

		algaeActor4.setX(317);
		algaeActor4.setY(111);
		algaeActor4.setWidth(algaeFrames.getRegionWidth() + ex_area * 5);
		algaeActor4.setHeight(algaeFrames.getRegionHeight() + ex_area * 5);

		algaeActor5.setX(275);
		algaeActor5.setY(400);
		algaeActor5.setWidth(algaeFrames.getRegionWidth() + ex_area * 5);
		algaeActor5.setHeight(algaeFrames.getRegionHeight() + ex_area * 5);

		bacteriaActor1.setX(616);
		bacteriaActor1.setY(24);
		bacteriaActor1.setWidth(bacteriaFrames.getRegionWidth() + ex_area);
		bacteriaActor1.setHeight(bacteriaFrames.getRegionHeight() + ex_area);

		bacteriaActor2.setX(434);
		bacteriaActor2.setY(356);
		bacteriaActor2.setWidth(bacteriaFrames.getRegionWidth() + ex_area);
		bacteriaActor2.setHeight(bacteriaFrames.getRegionHeight() + ex_area);

		bacteriaActor3.setX(296);
		bacteriaActor3.setY(449);
		bacteriaActor3.setWidth(bacteriaFrames.getRegionWidth() + ex_area);
		bacteriaActor3.setHeight(bacteriaFrames.getRegionHeight() + ex_area);

		bacteriaActor4.setX(357);
		bacteriaActor4.setY(179);
		bacteriaActor4.setWidth(bacteriaFrames.getRegionWidth() + ex_area);
		bacteriaActor4.setHeight(bacteriaFrames.getRegionHeight() + ex_area);

		bacteriaActor5.setX(579);
		bacteriaActor5.setY(97);
		bacteriaActor5.setWidth(bacteriaFrames.getRegionWidth() + ex_area);
		bacteriaActor5.setHeight(bacteriaFrames.getRegionHeight() + ex_area);

		amoebaActor1.setX(260);
		amoebaActor1.setY(56);
		amoebaActor1.setWidth(amoebaFrames.getRegionWidth() + ex_area);
		amoebaActor1.setHeight(amoebaFrames.getRegionHeight() + ex_area);

		amoebaActor2.setX(300);
		amoebaActor2.setY(271);
		amoebaActor2.setWidth(amoebaFrames.getRegionWidth() + ex_area);
		amoebaActor2.setHeight(amoebaFrames.getRegionHeight() + ex_area);

		amoebaActor3.setX(415);
		amoebaActor3.setY(19);
		amoebaActor3.setWidth(amoebaFrames.getRegionWidth() + ex_area);
		amoebaActor3.setHeight(amoebaFrames.getRegionHeight() + ex_area);

		amoebaActor4.setX(300);
		amoebaActor4.setY(411);
		amoebaActor4.setWidth(amoebaFrames.getRegionWidth() + ex_area);
		amoebaActor4.setHeight(amoebaFrames.getRegionHeight() + ex_area);

		amoebaActor5.setX(612);
		amoebaActor5.setY(197);
		amoebaActor5.setWidth(amoebaFrames.getRegionWidth() + ex_area);
		amoebaActor5.setHeight(amoebaFrames.getRegionHeight() + ex_area);

		fungusActor1.setX(349);
		fungusActor1.setY(125);
		fungusActor1.setWidth(fungusFrames.getRegionWidth() + ex_area);
		fungusActor1.setHeight(fungusFrames.getRegionHeight() + ex_area);

		fungusActor2.setX(679);
		fungusActor2.setY(99);
		fungusActor2.setWidth(fungusFrames.getRegionWidth() + ex_area);
		fungusActor2.setHeight(fungusFrames.getRegionHeight() + ex_area);

		fungusActor3.setX(593);
		fungusActor3.setY(397);
		fungusActor3.setWidth(fungusFrames.getRegionWidth() + ex_area);
		fungusActor3.setHeight(fungusFrames.getRegionHeight() + ex_area);

		fungusActor4.setX(266);
		fungusActor4.setY(333);
		fungusActor4.setWidth(fungusFrames.getRegionWidth() + ex_area);
		fungusActor4.setHeight(fungusFrames.getRegionHeight() + ex_area);

		fungusActor5.setX(603);
		fungusActor5.setY(501);
		fungusActor5.setWidth(fungusFrames.getRegionWidth() + ex_area);
		fungusActor5.setHeight(fungusFrames.getRegionHeight() + ex_area);
		

		
	}

	public void timeOutWorkSound()
	{
		ResourceUtil.playSound(TimeOutWorksound, "cbse_g08_s02_l02_t01_sc01_flyback", 1.0f);
	}

	
	public void wellDoneWorkSound()
	{
		ResourceUtil.playSound(wellDoneWorksound, "cbse_g08_s02_l02_t01_sc01_success", 1.0f);
	}

	
	/**
	 * Replaces mMusic with the given track at volume 0.5; render reads mMusic's position every
	 * frame, so this must run before the first render.
	 */
	public void wellDoneSound(String path)
	{
		if (mMusic != null)
		{
			mMusic.pause();
			mMusic.stop();
			mMusic = null;
			System.gc();
		}
		mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(path));
		mMusic.setVolume(0.5f);
		ResourceUtil.playMusic(mMusic, path);
	}
}
