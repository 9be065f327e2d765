package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Every field is public and non-final, so any other class can change this screen's state directly.
 * Field initializers run at construction, before libGDX calls any lifecycle method.
 */
public class Screen1 implements ApplicationListener {

	/**
	 * Static, so one value is shared by every Screen1 instance and outlives any single instance.
	 */
	public static float textRotation;
	/**
	 * In libGDX, Texture, TextureAtlas, SpriteBatch, BitmapFont, Sound and Music objects hold
	 * native memory that garbage collection does not free. Each one assigned to these fields must
	 * be disposed.
	 */
	public Sound TimeOutWorksound;
	/**
	 * Each organism has five Brick slots, and each slot is paired with the boolean that follows it
	 * under the same name plus Flag.
	 */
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
	public boolean glowFlag;
	public Image glow_img;
	public TweenCallback iqbalCallback1;
	public TweenCallback iqbalCallback2;
	public TweenCallback iqbalCallback3;
	public TweenCallback iqbalCallback4;
	public TweenCallback iqbalCallback5;
	public boolean isGameOver;
	public boolean isWorkDone;
	public Music mMusic;
	public Texture machine;
	public Animation machineAnimation;
	public Texture machineTop;
	public int microCount;
	public Sound negSFX;
	/**
	 * Kept as long to match the instance id that libGDX Sound.play returns. That id is what stops
	 * or adjusts one particular playback.
	 */
	public long negSFXId;
	public Image oncompleteDialog_img;
	public Sound posSFX;
	public long posSFXId;
	public Texture replay;
	public Image replayBtn;
	public Rectangle replay_rec;
	public BitmapFont replayfont;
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
	public float temp;
	public Texture texture;
	public boolean timeout;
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
	public boolean bactTxt = false;
	public boolean fungusTxt = false;
	public boolean protozoaTxt = false;
	public boolean algaeTxt = false;
	public boolean virusTxt = false;
	public float ex_area = 20;
	/**
	 * Built at construction time. A bare Actor draws nothing of its own, so creating it needs no
	 * graphics context.
	 */
	public Actor transLayer = new Actor();
	/**
	 * These four values describe a box from (200, -40) to (740, 550), which is 540 units wide and
	 * 590 high. bound_y1 is negative, so the box reaches below y = 0.
	 */
	public float bound_x1 = 200;
	public float bound_x2 = 740;
	public float bound_y1 = -40;
	public float bound_y2 = 550;
	/**
	 * Six separate float timers, all starting at 0.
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

	public boolean bacteriaAnimationFlag = false;
	public boolean isTweenWork = false;
	public int playCounter = 0;
	public CharSequence replayChar = "Replay";
	/**
	 * Starts as the timeout message. It is non-final, so other text can replace it.
	 */
	public CharSequence result = "TIME OUT!";
	public float time = 0;
}
