/*
 * Runs a side-scrolling quiz game: a runner crosses 25 obstacles, each labelled with a disease
 * name, and the player jumps over the infectious ones and runs into the non-infectious ones.
 * create builds all sprites, animations, fonts, sounds and stage actors and opens an instruction
 * popup. Tapping its start image calls endtPopUpTweenHow, whose tween callback resets every
 * counter and switches the shared static state to RUNNING. From then on render advances the world,
 * scrolls the parallax layers, spawns obstacles on a timer, checks collisions, scores passes and
 * draws the frame. A round ends after the last obstacle, the nineteenth jump or an empty health
 * bar; setTimer then shows a result popup whose replay label restarts the round through the same
 * reset callback.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import android.app.Activity;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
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
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;

/**
 * libGDX calls create once, then render once per frame, and dispose when the application closes.
 */
public class IllInfextionGame extends ApplicationAdapter {

	/**
	 * Static, so it is shared by every instance of the class. It selects which animation render
	 * draws; IDLE and GAMEOVER stop the world update, the scrolling and obstacle spawning.
	 */
	public static STATE state;
	/**
	 * Saved by checkCollision just before an infectious hit switches to HURT, and restored by
	 * render once the hurt animation has finished.
	 */
	public static STATE prviousState;
	/**
	 * Its update runs only outside IDLE and GAMEOVER; its golden member supplies the runner's
	 * drawing position and the bounds used for collisions.
	 */
	public World world;
	public enum STATE {
		IDLE, RUNNING, JUMP, FALL, HURT, GAMEOVER
	}


	public OrthographicCamera orthoCamera;
	/**
	 * Always holds 18 platforms spaced 60 px apart: updatePlateform appends one at the right for
	 * each one it drops on the left.
	 */
	public ArrayList<Plateform> plateformArrayList = new ArrayList<Plateform>(18);
	public Sprite plateformSprite;
	public float upperLayerX = 960;
	public Sprite cloudSprite;
	public Sprite cloudSprite2;
	public Sprite homeSprite;
	public Sprite homeSprite2;

	public Drawable gameOverDrawable;
	public Drawable congratulationDrawable;
	public Image starImage1,starImage2,starImage3,starImage4,starImage5;
	 public Sprite star1Sprite,star2Sprite,star3Sprite,star4Sprite,star5Sprite;
	 public Sprite starSprite;
	 
	 /**
	  * Holds all 25 diseases (15 infectious, 10 non-infectious), reshuffled at the start of every
	  * round; currentIndex selects the current obstacle.
	  */
	 public ArrayList<DiseaseName> diseaseLabelGroupList=new ArrayList<DiseaseName>();
	

	/**
	 * Feeds the result table at game over: touching an obstacle appends "Non-infectious", and
	 * letting one pass the runner appends "Infectious". It is cleared at the start of each round.
	 */
	public ArrayList<String> userChoiceArrayList=new ArrayList<String>();
	public int platefrmMoveCount;
	public Sprite obstacleSprite;
	/**
	 * Looping state time for the idle and run animations; wrapped back to 0 after 2 seconds.
	 */
	public float deltaTime;
	/**
	 * Frame counter; during HURT the hurt frames are drawn only on even values, so the runner
	 * flickers.
	 */
	public int blink;

	public Animation<TextureRegion> idleAnimation;
	public Animation<TextureRegion> runAnimation;
	public Animation<TextureRegion> jumpAnimation1;
	public Animation<TextureRegion> jumpAnimation2;
	public Animation<TextureRegion> hurtAnimation;
	public Animation<TextureRegion> blastAnimation;
    public Animation<TextureRegion> blastAnimation2;


	/**
	 * State time of the rising jump animation; reset to 0 on every tap.
	 */
	public float jumpDetaTime;
	/**
	 * State time of the falling animation; held at 0 while in JUMP, so the fall always starts from
	 * its first frame.
	 */
	public float jumpDetaTime2;
	public float hurtDeltaTime;
	/**
	 * Reset to 0 on an infectious hit so the blast plays from its first frame.
	 */
	public float blastDeltaTime;
	public float blastDeltaTime1;


	public Sprite healthSprite;
	public Sprite energySprite;
	public Sprite nonInfectiousLabelSprite;


	public Rectangle goldenRectangle;
	public Rectangle obstacleRectangle;
	public DiseaseLabelGroup diseaseLabelGroup;
	public DiseaseLabelGroup diseaseLabelGroupTop;
	public Label scoreLabel;
	public DiseaseLabelGroup scoreLabelGroupTop;

	public Color bgColor;
	public Color frontColor;
	public Color bakColor;
	public TweenManager tweenManager;

	public Activity activity;

	public Sprite idleSprite;



	public Group gameOvPopUpGroup;
	/**
	 * Increases by 20 for each infectious obstacle that passes the runner.
	 */
	public int score = 0;
	public Sprite fectiousLabelSprite;
	/**
	 * Set when the runner touches an infectious obstacle; blocks further collisions with it and
	 * makes it sink. Cleared when the next obstacle spawns.
	 */
	public boolean isInfectious;
	/**
	 * Stops updateScore from counting the same infectious obstacle on later frames.
	 */
	public boolean isScoreIncrease;
	/**
	 * Starts at 195, exactly five hits of 39, so the fifth infectious hit brings it to 0 and ends
	 * the round.
	 */
	public float healthBarHight = 195;
	/**
	 * Starts at 122; each of the first 18 jumps removes 6.7777, leaving about 0.0014 when the
	 * nineteenth jump ends the round.
	 */
	public float energyBarWidth = 122;
	/**
	 * Counts taps that start a jump in the current round; reaching 19 ends the round.
	 */
	public int jumpCount;
	 public ShapeRenderer shapeRenderer;
	 /**
	  * Set when the runner touches a non-infectious obstacle; it blocks further collisions with it
	  * and makes it sink, like isInfectious.
	  */
	 public boolean isNonInfectious;
	 public SpriteBatch batch;
	 public Stage stage;
	 public TableContainer tableContainer;
	 /**
	  * Is -1 just before a round starts, 0..24 while obstacles run, and 25 once the last one has
	  * passed, which ends the round.
	  */
	 public int currentIndex=0;
	 /**
	  * Time in milliseconds when the current obstacle was spawned. The next one spawns once
	  * randomNumber + 4000 ms have elapsed.
	  */
	 public long startTime;
	  /**
	   * Random value from 2000 to 4000, so obstacles spawn 6 to 8 seconds apart.
	   */
	  public int randomNumber;
	  /**
	   * Ensures the jump and health game-over check in render schedules setTimer only once per
	   * round.
	   */
	  public boolean isGameOverBoxShown;
	  public BitmapFont bitmapFontBold18;
	  public BitmapFont bitmapFontRegular18;
	  public BitmapFont bitmapFontBold36;
	  public BitmapFont bitmapFontRegular16;
	  public Music bgMusic;

	  public Sound starSound;
	  public Sound jumpSound;
	  public Sound hurtSound;
	  /**
	   * Counts non-infectious obstacles that passed the runner this round; reset when the round
	   * starts.
	   */
	  public int noOfNonInfectJumpCount;
	  public Music startMusic;
	  /**
	   * Stops updateScore from recording the same non-infectious obstacle more than once.
	   */
	  public boolean isNonInfetAddedToListWhileJump;
	  /**
	   * Increases by one for each correct choice (infectious passed or non-infectious touched). It
	   * picks how many result stars appear, and 2 or more turns the result into "Congratulations".
	   */
	  public int starScore;

	/**
	 * The activity is kept so create can cast it to CompletionCallback when the start music cannot
	 * be loaded.
	 */
	public IllInfextionGame(Activity activity2) {
	    activity = activity2;
  }

	/**
	 * Supplies every runner and blast animation frame.
	 */
	private TextureAtlas atlas;
	/**
	 * Every texture created through loadTexture or getHeaderBar is collected here so dispose can
	 * release them all at once.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

  /**
   * Builds the whole scene. Everything except the screen-destroy listener is built only if the
   * start music loads; otherwise it falls back to the activity's update check.
   */
  @Override
	public void create() {
		goldenRectangle = new Rectangle();
		obstacleRectangle = new Rectangle();

		state = STATE.IDLE;
		// A 960x540 camera centred at (480, 270) makes world coordinates run from 0 to 960 across
		// and 0 to 540 up.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2f, 540 / 2f, 0);
		orthoCamera.update();

		
		shapeRenderer = new ShapeRenderer();
	    tweenManager = new TweenManager();
		
		// Registers the tween accessors for Actor, Sprite, Label and Group.
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
	    Tween.registerAccessor(Group.class, groupAccessor);


	     stage = new Stage();


		 // The batch returned by the helper is disposed a few lines below and replaced by a plain
		 // SpriteBatch, which all drawing uses.
		 batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),orthoCamera);
	    bgColor=Color.valueOf("8BC6FE");
	    bakColor=Color.valueOf("D17953");
	    frontColor=Color.valueOf("381904");

		batch.dispose();
		batch = new SpriteBatch();
		// Loaded first because the guard below depends on it.
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_t1_03"));
		// Builds the label sprites with alpha 0, so they stay invisible until startLavelTween
		// fades them in.
		fectiousLabelSprite = new Sprite(loadTexture("t1_03_q"));
		if(fectiousLabelSprite!=null && startMusic!=null){
		fectiousLabelSprite.setAlpha(0f);
		nonInfectiousLabelSprite=new Sprite(loadTexture("t1_03_p"));
		nonInfectiousLabelSprite.setAlpha(0f);
		plateformSprite=new Sprite(loadTexture("t1_03_m"));
		cloudSprite = new Sprite(loadTexture("t1_03_o"));
		// Each background layer is two copies placed 960 px apart, one screen width, so the scroll
		// methods can tile them without a gap.
		cloudSprite2=new Sprite(cloudSprite);
		cloudSprite2.setPosition(cloudSprite.getX()+960, 0);
		homeSprite=new Sprite(loadTexture("t1_03_n"));
		homeSprite2=new Sprite(homeSprite);
		homeSprite2.setPosition(homeSprite.getX()+960, 0);
		// Initial platforms sit at x = -10, 50, …, 1010, so they cover the whole 960 px width.
		for(int i=0;i<18;i++){
			plateformArrayList.add(new Plateform(plateformSprite, i*60-10));
		}
		obstacleSprite = new Sprite(loadTexture("t1_03_j"));
		// The obstacle starts at x = 1136, past the right edge. At 220 px/s it reaches x = 60
		// after (1136 - 60) / 220 ≈ 4.9 s, inside the 6–8 s spawn gap.
		obstacleSprite.setPosition(1136, 60);

		 
		world = new World();

		atlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g09_s02_l13_fallillgame"));
		
		TextureRegion[] frames = new TextureRegion[18];
		for (int i = 1; i <= frames.length; i++) {
			frames[i - 1] = atlas.findRegion("t1_03_boy_idle" + i, -1);
		}
		idleAnimation = new Animation<TextureRegion>(0.15f, frames);
		
		TextureRegion[] frames2 = new TextureRegion[12];
		for (int i = 1; i <= frames2.length; i++) {
			frames2[i - 1] = atlas.findRegion("t1_03_boy_run" + i, -1);
		}
		// 12 frames of 0.055 s, so one run cycle lasts 0.66 s.
		runAnimation = new Animation<TextureRegion>(0.055f, frames2);

		TextureRegion[] frames3 = new TextureRegion[12];
		for (int i = 1; i <= frames3.length; i++) {
			frames3[i - 1] = atlas.findRegion("t1_03_boy_jump" + i, -1);

		}
		jumpAnimation1 = new Animation<TextureRegion>(0.074f, frames3);

		// Atlas frames 13–19 form the falling animation; frames 1–12 form the rise.
		TextureRegion[] frames4 = new TextureRegion[7];
		for (int i = 13; i <= 19; i++) {
			frames4[i - 13] = atlas.findRegion("t1_03_boy_jump" + i, -1);
		}
		jumpAnimation2 = new Animation<TextureRegion>(0.084f, frames4);
		

		 TextureRegion[] frames5=new TextureRegion[12];
	     for(int i=1;i<=frames5.length;i++){
	    	 frames5[i-1]=atlas.findRegion("t1_03_boy_run_red"+i,-1);
	     }
	     // Lasts 12 × 0.055 = 0.66 s; render leaves HURT when it finishes.
	     hurtAnimation=new Animation<TextureRegion>(0.055f, frames5);
	     
	     // The same ten blast frames back two animations that render draws at two offsets around
	     // the obstacle.
	     TextureRegion[] frames6=new TextureRegion[10];
	     for(int i=1;i<=frames6.length;i++){
	    	 frames6[i-1]=atlas.findRegion("t1_03_blust"+i,-1);
	     }
	     blastAnimation=new Animation<TextureRegion>(0.055f, frames6);
	     blastAnimation2=new Animation<TextureRegion>(0.055f, frames6);

	     
		// The health and energy images are drawn over the bars that createHealthBar fills.
		healthSprite = new Sprite(loadTexture("t1_03_c"));
		healthSprite.setPosition(12, 22);
		energySprite = new Sprite(loadTexture("t1_03_d"));
		energySprite.setPosition(12, 436);

		
		starSprite = new Sprite(loadTexture("t1_03_g"));
		// All five stars start invisible at (200, 100); startStarTween animates them out and back
		// to these same values.
		star1Sprite = new Sprite(starSprite);
		star1Sprite.setAlpha(0);
		star1Sprite.setPosition(200, 100);

		star2Sprite = new Sprite(starSprite);
		star2Sprite.setAlpha(0);
		star2Sprite.setPosition(200, 100);


		star3Sprite = new Sprite(starSprite);
		star3Sprite.setAlpha(0);
		star3Sprite.setPosition(200, 100);


		star4Sprite = new Sprite(starSprite);
		star4Sprite.setAlpha(0);
		star4Sprite.setPosition(200, 100);


		star5Sprite = new Sprite(starSprite);
		star5Sprite.setAlpha(0);
		star5Sprite.setPosition(200, 100);


		// 15 infectious entries followed by 10 non-infectious ones, 25 in all, which matches the
		// currentIndex limit that ends a round.
		ViewHelper.addDiseaseToList("Chikungunya", "Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Cholera", "Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Conjunctivitis", "Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Cough and cold", "Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Dengue","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Diarrhoea","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Dysentery","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Foot and nail infection","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Gastroenteritis","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Hepatitis","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Malaria","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Mumps","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Plague","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Pneumonia","Infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Tuberculosis","Infectious", diseaseLabelGroupList);

		ViewHelper.addDiseaseToList("Anemia","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Arthritis","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Asthma","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Cancer","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Diabetes","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Gastric","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Hemophilia","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("High blood pressure","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Migraine","Non-infectious", diseaseLabelGroupList);
		ViewHelper.addDiseaseToList("Spondylitis","Non-infectious", diseaseLabelGroupList);
		
		loadFont();
		
		Label.LabelStyle labelStyleupperLayer18= new Label.LabelStyle(bitmapFontBold18,bitmapFontBold18.getColor());
		
		Label.LabelStyle labelStyleupperLayer16= new Label.LabelStyle(bitmapFontRegular16,bitmapFontRegular16.getColor());
		
		// This label group moves with the obstacle; createInfection puts the current disease name
		// into it.
		Label diseaseLabel = new Label("", labelStyleupperLayer18);
		diseaseLabel.setBounds(0, 0, 193, 33);
		diseaseLabel.setAlignment(Align.center);
		diseaseLabelGroup = new DiseaseLabelGroup(diseaseLabel,bakColor,  frontColor, 193, 31, 189, 29);
		Label label2 = ViewHelper.setPositionAndCreateLabel(diseaseLabelGroup, 1070, 24, "", labelStyleupperLayer18);
		label2.setBounds(0, 0, 193, 33);
		label2.setAlignment(Align.center);
		// The copy in the top bar, shown under the "Upcoming" heading.
		diseaseLabelGroupTop = new DiseaseLabelGroup(label2, Color.valueOf("FFC06F"),  Color.valueOf("381904"), 193, 33, 189, 29);
		diseaseLabelGroupTop.setPosition(666, 498);

		Label.LabelStyle labelStyle48 = new Label.LabelStyle(bitmapFontRegular18,bitmapFontRegular18.getColor());

		// The score in the top bar; updateScore and the round reset rewrite it.
		scoreLabel = new Label(new StringBuilder().append(score).toString(), labelStyleupperLayer18);
		scoreLabel.setBounds(0, 0, 104, 33);
		scoreLabel.setAlignment(Align.center);
		scoreLabelGroupTop = new DiseaseLabelGroup(scoreLabel, Color.valueOf("FFC06F"),  Color.valueOf("381904"), 104, 33, 100, 29);
		scoreLabelGroupTop.setPosition(150, 498);

		final Label scoreHeadingLabel = ViewHelper.createLabelAt("Score", labelStyle48,96, 504);


		final Label upcomingLabel = ViewHelper.createLabelAt("Upcoming", labelStyle48,576, 504);



		// Builds the result popup. Its named children are found again by setTimer and the reset
		// callback.
		Texture texturePopUpGameOver = loadTexture("t1_03_i");
		{
			Image gameOvererImage = new Image(texturePopUpGameOver);


			gameOverDrawable = new SpriteDrawable(new Sprite(loadTexture("t1_03_f")));
			final Image imageLabel = new Image(gameOverDrawable);
			// The GAME_END image is switched between the game-over and congratulation drawables.
			imageLabel.setName("GAME_END");

			congratulationDrawable = new SpriteDrawable(new Sprite(loadTexture("t1_03_e")));

			gameOvPopUpGroup=new Group();
			gameOvPopUpGroup.addActor(gameOvererImage);
			gameOvPopUpGroup.addActor(imageLabel);
			imageLabel.setPosition(-50,180);
			gameOvPopUpGroup.setPosition(219, 107);
			// Created at scale 0 so it stays hidden until startPopUpTweenHow runs.
			gameOvPopUpGroup.setScale(0);
			gameOvPopUpGroup.setOrigin(250, 160);


			final Label replayButtTextLabel = new Label("Replay", labelStyleupperLayer18);
			replayButtTextLabel.setBounds(0, 0, 80, 40);
			replayButtTextLabel.setAlignment(Align.center);
			replayButtTextLabel.setColor(Color.valueOf("EC9231"));
			replayButtTextLabel.setPosition(426, 280);
			gameOvPopUpGroup.addActor(replayButtTextLabel);
			Label.LabelStyle labelStyleupperLayer27 = new Label.LabelStyle(bitmapFontBold36,bitmapFontBold36.getColor());
			final Label levelLabel = new Label("Game over", labelStyleupperLayer27);
			levelLabel.setBounds(0, 284, 560, 0);
			levelLabel.setName("GAME_END_LEVEL");
			gameOvPopUpGroup.addActor(levelLabel);
			levelLabel.setAlignment(Align.center);

			// This local label shadows the scoreLabel field; setTimer finds it through its name to
			// write the final score.
			final Label scoreLabel = new Label(new StringBuilder().append(score).toString(), labelStyle48);
			scoreLabel.setBounds(300, 179, 100, 40);
			scoreLabel.setName("GAME_END_SCORE_LEVEL");
			gameOvPopUpGroup.addActor(scoreLabel);
			scoreLabel.setAlignment(Align.center);
			
			// Five result stars, 34 px apart and at scale 0; the popup callback reveals between
			// one and five of them.
			starImage1=new Image(starSprite);
			starImage1.setPosition(195, 219);
			starImage1.setScale(0);

			starImage2=new Image(starSprite);
			starImage2.setPosition(195+34, 219);
			starImage2.setScale(0);

			starImage3=new Image(starSprite);
			starImage3.setPosition(195+68, 219);
			starImage3.setScale(0);

			starImage4=new Image(starSprite);
			starImage4.setPosition(195+102, 219);
			starImage4.setScale(0);

			starImage5=new Image(starSprite);
			starImage5.setPosition(195+136, 219);
			starImage5.setScale(0);


			gameOvPopUpGroup.addActor(starImage1);
			gameOvPopUpGroup.addActor(starImage2);
			gameOvPopUpGroup.addActor(starImage3);
			gameOvPopUpGroup.addActor(starImage4);
			gameOvPopUpGroup.addActor(starImage5);


			// Builds the scrolling result table that setTimer adds to the popup.
			tableContainer = new TableContainer(labelStyleupperLayer16);
		/*
		*
		* Music
		* */

		bgMusic=Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_Mood"));
			// The background loop starts only when the start or replay control is released.
			bgMusic.setLooping(true);
			bgMusic.setVolume(0.2f);
			jumpSound=Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_jump"));

			hurtSound=Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_haaa"));
			starSound=Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_success"));


	   // Actors added later draw on top, so the popups and the header cover the top-bar labels.
	   stage.addActor(scoreHeadingLabel);
			stage.addActor(upcomingLabel);
	   stage.addActor(scoreLabelGroupTop);
	   stage.addActor(diseaseLabelGroupTop);
	   stage.addActor(gameOvPopUpGroup);

	   /*
	   * Pop up
	   * */
			Texture starHowToPlyTexture = loadTexture("t1_03_b");
			starHowToPlyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			final Image startImage = new Image(starHowToPlyTexture);
			startImage.setPosition(452, 250);
			startImage.setOrigin(startImage.getWidth() / 2, startImage.getHeight() / 2);

			Texture texture = loadTexture("t1_03_a");
			Image image = new Image(texture);
			final Group howToPlyGrp = new Group();
			howToPlyGrp.addActor(image);
			howToPlyGrp.addActor(startImage);
			howToPlyGrp.setPosition(219, 107);
			howToPlyGrp.setScale(0);
			howToPlyGrp.setOrigin(250, 160);
			stage.addActor(howToPlyGrp);
			// At launch starScore is 0, so the popup's callback returns without revealing any
			// stars.
			startPopUpTweenHow(howToPlyGrp);

			// Releasing the start button shrinks the popup; its callback then resets the round and
			// switches to RUNNING.
			startImage.addListener(new InputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					endtPopUpTweenHow(howToPlyGrp);

					ResourceUtil.playMusic(bgMusic,"cbse_g09_s02_l13_Mood");
				}

				// scene2d delivers touchUp only to a listener whose touchDown returned true.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
						return true;
					}
				});

			// Replay runs the same shrink-and-reset path as the start button.
			replayButtTextLabel.addListener(new InputListener(){
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

					endtPopUpTweenHow(gameOvPopUpGroup);
					ResourceUtil.playMusic(bgMusic,"cbse_g09_s02_l13_Mood");
				}

				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					return true;
				}
			});

			ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l13_t1_03");


			
			
			// The stage becomes the input processor only when the intro audio ends, so the start
			// button cannot react before then.
			startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
				@Override
				public void onCompletion(Music music) {
					Gdx.input.setInputProcessor(stage);
				}
			});
			Label.LabelStyle labelStyleCenteredWhite18 = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
			// This texture is made directly rather than through loadTexture; getHeaderBar adds it
			// to loadedTextures.
			Group headerGroup = getHeaderBar(Color.valueOf("f57c00"),
					new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labelStyleCenteredWhite18, "Infectious and Non-infectious disease");
			headerGroup.setPosition(0, 490);
			stage.addActor(headerGroup);
			startHeaderTween(headerGroup);
		}
		}  else {

        // Reached only when the start music is null; the activity must implement
        // CompletionCallback or the cast throws.
        CompletionCallback completionCallback = (CompletionCallback) activity;

        new UpdatePrompter(completionCallback).checkForUpdate(activity);
    }
	
	  // Stops the audio when the screen is destroyed. bgMusic is checked because it is null when
	  // create took the fallback branch.
	  ResourceUtil.setScreenDestroyListener(new ResourceUtil.OnScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				if(bgMusic!=null) {
					bgMusic.stop();
					jumpSound.stop();
					hurtSound.stop();
					starSound.stop();
					startMusic.stop();
				}
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		 ResourceUtil.forceGcAndNotify();
	}


	 /**
	  * Makes two bold sizes (18, 36) and two regular sizes (18, 16). The shared parameter object
	  * is resized between calls, and each generator is disposed once its fonts exist, since the
	  * generated fonts do not need it.
	  */
	 private void loadFont(){

		 FreeTypeFontGenerator.FreeTypeFontParameter params = new FreeTypeFontGenerator.FreeTypeFontParameter();
		 FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		 params.size = 18;
		 bitmapFontBold18 = generatorBold.generateFont(params);
		 ViewHelper.setFontColor(1, 1, 1, 1, bitmapFontBold18);
		 bitmapFontBold18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,  Texture.TextureFilter.Linear);

		 params.size = 36;
		 bitmapFontBold36 = generatorBold.generateFont(params);
		 ViewHelper.setFontColor(1, 1, 1, 1, bitmapFontBold36);
		 bitmapFontBold36.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,  Texture.TextureFilter.Linear);
		 generatorBold.dispose();

		 FreeTypeFontGenerator generatorRegular = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		 params.size = 18;
		 bitmapFontRegular18 = generatorRegular.generateFont(params);
		 ViewHelper.setFontColor(1, 1, 1, 1, bitmapFontRegular18);
		 bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,  Texture.TextureFilter.Linear);

		 params.size = 16;
		 bitmapFontRegular16 = generatorRegular.generateFont(params);
		 ViewHelper.setFontColor(1, 1, 1, 1, bitmapFontRegular16);
		 bitmapFontRegular16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,  Texture.TextureFilter.Linear);
		 generatorRegular.dispose();
	}




	/**
	 * Every texture goes through here so it is tracked for dispose and smoothed with linear
	 * filtering.
	 */
	private Texture loadTexture(String file) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}
	
	/**
	 * Outlines the two hitboxes from checkCollision: the runner in black and the obstacle in
	 * green.
	 */
	private void drawBoundary(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(Color.BLACK);

		shapeRenderer.rect(goldenRectangle.x, goldenRectangle.y, goldenRectangle.width, goldenRectangle.height);
		shapeRenderer.setColor(Color.GREEN);
		shapeRenderer.rect(obstacleRectangle.x, obstacleRectangle.y, obstacleRectangle.width, obstacleRectangle.height);
		shapeRenderer.end();
	}
	/**
	 * The red strip is the full 122 px energy track, and the green strip over it is the remaining
	 * energy. The vertical green bar shows healthBarHight.
	 */
	private void createHealthBar(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.RED);
		shapeRenderer.rect(15,444,122,20);
		shapeRenderer.setColor(Color.GREEN);
		shapeRenderer.rect(15,444,energyBarWidth,20);
		shapeRenderer.rect(40,56,28,healthBarHight);

		shapeRenderer.end();
	}

	/**
	 * Runs once per frame. It registers at most one hit per obstacle, because the two flags stay
	 * set until createInfection spawns the next obstacle.
	 */
	private void checkCollision() {

		// Both boxes are inset from the full bounds, so an overlap needs visible contact rather
		// than touching transparent margins.
		goldenRectangle.set(world.golden.bounds.x + 12, world.golden.bounds.y + 18, world.golden.bounds.width - 30, world.golden.bounds.height - 54);
		obstacleRectangle.set(obstacleSprite.getX() + 10, obstacleSprite.getY(), obstacleSprite.getWidth() - 16, obstacleSprite.getHeight());
		// Hits are ignored while already hurt or after this obstacle was touched.
		if (goldenRectangle.overlaps(obstacleRectangle) && IllInfextionGame.state != STATE.HURT && !isInfectious && !isNonInfectious) {
			prviousState = state;
			// Touching an infectious obstacle is the wrong choice: the runner is hurt, the blast
			// starts and 39 health is lost.
			if(diseaseLabelGroupList.get(currentIndex).diseasetype.equals("Infectious")) {
					IllInfextionGame.state = STATE.HURT;
					ResourceUtil.playSound(hurtSound, "cbse_g09_s02_l13_haaa", 0);
					Gdx.input.vibrate(300);
					blastDeltaTime = 0;
					startLavelTween(fectiousLabelSprite);
					isInfectious = true;
				userChoiceArrayList.add("Non-infectious");
					// Health is only reduced while at least 39 remains, so the bar never goes
					// negative.
					if (healthBarHight >= 39) {
						healthBarHight -= 39;
					}

			}else{

				// Touching a non-infectious obstacle is the right choice: stars fly out and
				// starScore increases.
				if(!isNonInfectious){
					isNonInfectious=true;
					startLavelTween(nonInfectiousLabelSprite);
					startStarTween();
					userChoiceArrayList.add("Non-infectious");
					starScore+=1;

				}
			}
			// With blink = 1, render's increment makes the next frame even, so the first hurt
			// frame is drawn.
			hurtDeltaTime = 0;
			blink = 1;
		}
	}
	

	/**
	 * Per frame: advance the timers, update the world and scrolling when running, update tweens,
	 * draw, check collisions, draw the stage, take jump input, then check for game over.
	 */
	public void render() {
		blink++;
		deltaTime += Gdx.graphics.getDeltaTime();
		if (deltaTime > 2) {
			deltaTime = 0;
		}
		jumpDetaTime += Gdx.graphics.getDeltaTime();
		jumpDetaTime2 += Gdx.graphics.getDeltaTime();
		hurtDeltaTime += Gdx.graphics.getDeltaTime();
		blastDeltaTime += Gdx.graphics.getDeltaTime();
		blastDeltaTime1 +=Gdx.graphics.getDeltaTime();
		// Physics, scrolling, spawning and scoring all pause before the first start and after game
		// over.
		if (IllInfextionGame.state !=STATE.IDLE&&IllInfextionGame.state !=STATE.GAMEOVER){
			world.update(Gdx.graphics.getDeltaTime());

			updatePlateform();
			updateHomeLayer();
			updateCloudLayer();

			updateInfection();
		}
		// Tweens update in every state, so popups and stars still animate when the game is idle or
		// over.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);


		if(fectiousLabelSprite!=null){
		batch.begin();
		cloudSprite.draw(batch);
		cloudSprite2.draw(batch);


		homeSprite.draw(batch);
		homeSprite2.draw(batch);
		if (state == STATE.IDLE||IllInfextionGame.state ==STATE.GAMEOVER) {
			batch.draw(idleAnimation.getKeyFrame(deltaTime, true), world.golden.position.x, world.golden.position.y);
		}
		if (IllInfextionGame.state ==STATE.RUNNING) {

			batch.draw(runAnimation.getKeyFrame(deltaTime, true), world.golden.position.x, world.golden.position.y);
		}
		if(IllInfextionGame.state ==  STATE.HURT){


			// Hurt frames appear on alternate frames only; the blast is drawn every frame.
			if (blink % 2 == 0) {
				batch.draw(hurtAnimation.getKeyFrame(hurtDeltaTime, false), world.golden.position.x, world.golden.position.y);
			}
			// Non-looping, so it finishes after 0.66 s and the runner goes back to the state it
			// had before the hit.
			if (hurtAnimation.isAnimationFinished(hurtDeltaTime)) {
				state = prviousState;
			}

			batch.draw(blastAnimation.getKeyFrame(blastDeltaTime, false),
					obstacleSprite.getX(),100);
			batch.draw(blastAnimation2.getKeyFrame(blastDeltaTime, false),
					obstacleSprite.getX()-10,50);
      
		}
		// Adds +220 px/s in x, which cancels updateInfection's -220 px/s, so a touched obstacle
		// and its label sink straight down at 400 px/s.
		if(isInfectious ){
			
			obstacleSprite.setPosition(obstacleSprite.getX()+Gdx.graphics.getDeltaTime() * 220,obstacleSprite.getY() - 400*Gdx.graphics.getDeltaTime());
			diseaseLabelGroup.setPosition(diseaseLabelGroup.getX()+Gdx.graphics.getDeltaTime() * 220,diseaseLabelGroup.getY() - 400*Gdx.graphics.getDeltaTime());
			fectiousLabelSprite.setPosition(obstacleSprite.getX()+66, 100);
			fectiousLabelSprite.draw(batch);
		}

		if(isNonInfectious){
			obstacleSprite.setPosition(obstacleSprite.getX()+Gdx.graphics.getDeltaTime() * 220,obstacleSprite.getY() - 400*Gdx.graphics.getDeltaTime());
			diseaseLabelGroup.setPosition(diseaseLabelGroup.getX()+Gdx.graphics.getDeltaTime() * 220,diseaseLabelGroup.getY() - 400*Gdx.graphics.getDeltaTime());
			nonInfectiousLabelSprite.setPosition(obstacleSprite.getX()+60, 100);
			nonInfectiousLabelSprite.draw(batch);
		}
		// JUMP and FALL use separate timers; holding jumpDetaTime2 at 0 means the fall starts from
		// its first frame.
		if (state == STATE.JUMP) {
			batch.draw(jumpAnimation1.getKeyFrame(jumpDetaTime, false), world.golden.position.x, world.golden.position.y);
			jumpDetaTime2 = 0;
		} else if (state == STATE.FALL) {

			batch.draw(jumpAnimation2.getKeyFrame(jumpDetaTime2, false), world.golden.position.x, world.golden.position.y);
		}

		star1Sprite.draw(batch);
		star2Sprite.draw(batch);
		star3Sprite.draw(batch);
		star4Sprite.draw(batch);
		star5Sprite.draw(batch);

		obstacleSprite.draw(batch);
		// Platforms are drawn last in this batch, so they cover the bottom of the runner and the
		// obstacle.
		for (int i = 0; i < plateformArrayList.size(); i++) {
			batch.draw(plateformArrayList.get(i).sprite, plateformArrayList.get(i).x, 0);
		}
		// The batch must end before drawTopBar and createHealthBar, because their ShapeRenderer
		// passes cannot run while a SpriteBatch is drawing.
		batch.end();
		drawTopBar();
		 
		createHealthBar();
		batch.begin();
		diseaseLabelGroup.draw(batch, 1);

		healthSprite.draw(batch);
		
		energySprite.draw(batch);
		// Runs after this frame's movement, so the hitboxes use current positions.
		checkCollision();
		batch.end();
		


		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());



		if((Gdx.input.justTouched())) {
			// Jumps are allowed from RUNNING, FALL and HURT, but not during a jump, before the
			// start or after game over.
			if (state != STATE.JUMP && state != STATE.IDLE && state != STATE.GAMEOVER ) {
				world.gravity.y = 1000;
				world.state = 1;
				jumpDetaTime = 0;
				jumpDetaTime2 = 0;
				state = STATE.JUMP;
				ResourceUtil.playSound(jumpSound, "cbse_g09_s02_l13_jump", 0);
				Golden.state = 1;
				jumpCount++;
				// Only the first 18 jumps drain energy; the nineteenth ends the round below.
				if(jumpCount<19) {
					energyBarWidth -= 6.7777f;
				}
			}   
		}

		// Example: five infectious hits take health from 195 to 0, which is at most 1, and the
		// round ends.
		if (jumpCount == 19||healthBarHight<=1) {
			if (!isGameOverBoxShown) {
				setTimer();
				isGameOverBoxShown = true;
			}
		}
		}
		// The screenshot is posted to run on the next frame, after this frame has finished
		// drawing.
		if ( ResourceUtil.speechEnabled ) {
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
	 * Runs the game-over sequence one second later. It kills all tweens before starting the popup
	 * tween, so the popup's own tween is not killed with the others.
	 */
	private void setTimer() {
			   Timer.schedule(new Timer.Task() {
				@Override
				public void run() {
					// A new result table is built from the shuffled diseases and the recorded
					// choices.
					gameOvPopUpGroup.addActor(tableContainer.getScrolContainer(diseaseLabelGroupList, userChoiceArrayList));

					Label scoreLabel= (Label) (gameOvPopUpGroup.findActor("GAME_END_SCORE_LEVEL"));
					scoreLabel.setText(new StringBuilder().append(score).toString());
					if(starScore>=2){
						Image gameOverImage= (Image) (gameOvPopUpGroup.findActor("GAME_END"));
					      gameOverImage.setDrawable(congratulationDrawable);
					      Label levelLabel=(Label)(gameOvPopUpGroup.findActor("GAME_END_LEVEL"));
					      levelLabel.setText("Congratulations");
					}
					state=STATE.GAMEOVER;
					tweenManager.killAll();
					fectiousLabelSprite.setAlpha(0f);
					nonInfectiousLabelSprite.setAlpha(0f);
					startPopUpTweenHow(gameOvPopUpGroup);
					bgMusic.stop();

				}
		}, 1);
	 }


	/**
	 * Scrolls at 70 px/s, slower than the houses and platforms, for parallax. Once the first copy
	 * has moved a full 960 px it jumps back to 0, and the second copy follows 960 px behind it.
	 */
	private void updateCloudLayer() {
		cloudSprite.setX(cloudSprite.getX() - 70 * Gdx.graphics.getDeltaTime());
		cloudSprite2.setPosition(cloudSprite.getX()+960, 0);
		if (cloudSprite.getX() <= -960) {
			cloudSprite.setX(0);
	   	}

	}
	/**
	 * Scrolls the houses at 90 px/s and, while obstacles remain, also drives spawning and scoring.
	 */
	private void updateHomeLayer() {
		homeSprite.setX(homeSprite.getX() - 90 * Gdx.graphics.getDeltaTime());
		homeSprite2.setPosition(homeSprite.getX()+960, 0);
		if (homeSprite.getX() <= -960) {
			homeSprite.setX(0);
		}
		createInfection();
		if(currentIndex<25){
		updateScore();
	   }	
	}
	/**
	 * Spawns the next obstacle once its gap has elapsed. Example: with randomNumber 3000, it fires
	 * after 7000 ms. It clears the per-obstacle flags, advances currentIndex and either schedules
	 * the game over at 25 or puts the obstacle back at x = 1136.
	 */
	private void createInfection() {
	 
		if (System.currentTimeMillis()-startTime>randomNumber+4000) {
			if(currentIndex<25){
			isNonInfectious=false;
		    isInfectious=false;
		    isNonInfetAddedToListWhileJump=false;
			currentIndex++;
			
			if(currentIndex==25){
				setTimer();
				
			}else{
				startTime=System.currentTimeMillis();
				randomNumber = MathUtils.random(2000, 4000);
				obstacleSprite.setPosition(1136,60);
				isScoreIncrease=false;
				if(currentIndex <25){				
				// This relies on DiseaseLabelGroup exposing its label under the name DISEAS;
				// otherwise the cast result is null and setText throws.
				final Label label=  (Label) (diseaseLabelGroup.findActor("DISEAS"));
				label.setText(diseaseLabelGroupList.get(currentIndex).diseaseName);
				diseaseLabelGroup.setPosition(1070, 24);
				((Label) (diseaseLabelGroupTop.findActor("DISEAS"))).setText(diseaseLabelGroupList.get(currentIndex).diseaseName);
				}
					}
		    }
		 }
	}
	
	
	
	 /**
	  * Draws the 50 px top bar from y = 490, with two 1 px shaded lines just below it.
	  */
	 private void drawTopBar () {
		 	Gdx.gl.glEnable(GL20.GL_BLEND);
			Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			shapeRenderer.setProjectionMatrix(orthoCamera.combined);
			shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			shapeRenderer.setColor(236/255f, 146/255f, 49/255f, 1);
			shapeRenderer.rect(0, 540 - 50, 960, 50);
			shapeRenderer.setColor(185/255f, 98/255f, 55/255f, 1);
			shapeRenderer.rect(0, 540 - 51, 960, 1);
			shapeRenderer.setColor(217/255f, 137/255f, 74/255f, 1);
			shapeRenderer.rect(0, 540 - 52, 960, 1);
			shapeRenderer.end();
		}
	/**
	 * Runs the header's tween, built by ViewHelper.addTweenPairOnly, after a 4-second delay.
	 */
	private void startHeaderTween(final Group groupRef) {
		BaseTween delayedTween = Timeline.createParallel();
		delayedTween.delay(4);
		Timeline t = (Timeline) delayedTween;
		ViewHelper.addTweenPairOnly(groupRef, 1, 0.5f, 0, 600, t);
		t.start(tweenManager);
	}

	/**
	 * Plays the success sound, animates the five star sprites outward, then returns each one to
	 * alpha 0 at (200, 100), the values it was created with, so the next call starts from the same
	 * state.
	 */
	private void startStarTween() {
		ResourceUtil.playSound(starSound, "cbse_g09_s02_l13_success", 0);
		Timeline	t = Timeline.createSequence();
		t.beginParallel();
		ViewHelper.addTweenSingle(star3Sprite, 5, 0.4f, 1, t);
		ViewHelper.addTweenPairOnly(star3Sprite, 1, 1, 60, 380, t);
		ViewHelper.addTweenSingle(star2Sprite, 5, 0.4f, 1, t);
		ViewHelper.addTweenPairOnly(star2Sprite, 1, 1, 100, 390, t);
		ViewHelper.addTweenSingle(star1Sprite, 5, 0.4f, 1, t);
		ViewHelper.addTweenPairOnly(star1Sprite, 1, 1, 150, 400, t);
		ViewHelper.addTweenSingle(star4Sprite, 5, 0.4f, 1, t);
		ViewHelper.addTweenPairOnly(star4Sprite, 1, 1, 200, 390, t);
		ViewHelper.addTweenSingle(star5Sprite, 5, 0.4f, 1, t);
		ViewHelper.addTweenPairCompleteEnd(star5Sprite, 1, 1, 230, 380, t);

		ViewHelper.addTweenSingle(star1Sprite, 5, 0, 0, t);
		ViewHelper.addTweenPairOnly(star1Sprite, 1, 0, 200, 100, t);
		ViewHelper.addTweenSingle(star2Sprite, 5, 0, 0, t);
		ViewHelper.addTweenPairOnly(star2Sprite, 1, 0, 200, 100, t);
		ViewHelper.addTweenSingle(star3Sprite, 5, 0, 0, t);
		ViewHelper.addTweenPairOnly(star3Sprite, 1, 0, 200, 100, t);
		ViewHelper.addTweenSingle(star4Sprite, 5, 0, 0, t);
		ViewHelper.addTweenPairOnly(star4Sprite, 1, 0, 200, 100, t);
		ViewHelper.addTweenSingle(star5Sprite, 5, 0, 0, t);
		ViewHelper.addTweenPairAndComplete(star5Sprite, 1, 0, 200, 100, t);
				
		t.start(tweenManager);			
	}
	/**
	 * Tweens the group with type 3 toward (1, 1) after a 0.3 s pause. When that finishes, the
	 * callback reveals result stars one after another according to starScore.
	 */
	private void startPopUpTweenHow(final Group groupRef) {
		TweenCallback tc = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {

				Timeline t;
				 // 1–4 points show one star, 5–9 show two, 10–14 three, 15–19 four and 20 or more
				 // five; 0 shows none and returns.
				 if(starScore>=1 && starScore < 5) {
					 t = Timeline.createSequence();
					 t.pushPause(0.2f);
					 Tween star1Tween = Tween.to(starImage1, 3, 0.3f);
					 star1Tween.ease(Quad.OUT);
					 star1Tween.target(1, 1);
					 t.push(star1Tween);
				  }
				  else if(starScore>=5 && starScore < 10){
					t = Timeline.createSequence();
					t.pushPause(0.2f);
					Tween star1Tween = Tween.to(starImage1, 3, 0.3f);
					star1Tween.ease(Quad.OUT);
					star1Tween.target(1, 1);
					t.push(star1Tween);
					Tween star2Tween = Tween.to(starImage2, 3, 0.3f);
					star2Tween.ease(Quad.OUT);
					star2Tween.target(1, 1);
					t.push(star2Tween);
					 } else if(starScore >= 10 && starScore < 15){
					t = Timeline.createSequence();
					t.pushPause(0.2f);
					Tween star1Tween = Tween.to(starImage1, 3, 0.3f);
					star1Tween.ease(Quad.OUT);
					star1Tween.target(1, 1);
					t.push(star1Tween);
					Tween star2Tween = Tween.to(starImage2, 3, 0.3f);
					star2Tween.ease(Quad.OUT);
					star2Tween.target(1, 1);
					t.push(star2Tween);
					Tween star3Tween = Tween.to(starImage3, 3, 0.3f);
					star3Tween.ease(Quad.OUT);
					star3Tween.target(1, 1);
					t.push(star3Tween);
				} else if(starScore >= 15 && starScore < 20){
					t = Timeline.createSequence();
					t.pushPause(0.2f);
					Tween star1Tween = Tween.to(starImage1, 3, 0.3f);
					star1Tween.ease(Quad.OUT);
					star1Tween.target(1, 1);
					t.push(star1Tween);
					Tween star2Tween = Tween.to(starImage2, 3, 0.3f);
					star2Tween.ease(Quad.OUT);
					star2Tween.target(1, 1);
					t.push(star2Tween);
					Tween star3Tween = Tween.to(starImage3, 3, 0.3f);
					star3Tween.ease(Quad.OUT);
					star3Tween.target(1, 1);
					t.push(star3Tween);
					Tween star4Tween = Tween.to(starImage4, 3, 0.3f);
					star4Tween.ease(Quad.OUT);
					star4Tween.target(1, 1);
					t.push(star4Tween);
					} else if(starScore >= 20){
					t = Timeline.createSequence();
					t.pushPause(0.2f);
					Tween star1Tween = Tween.to(starImage1, 3, 0.3f);
					star1Tween.ease(Quad.OUT);
					star1Tween.target(1, 1);
					t.push(star1Tween);
					Tween star2Tween = Tween.to(starImage2, 3, 0.3f);
					star2Tween.ease(Quad.OUT);
					star2Tween.target(1, 1);
					t.push(star2Tween);
					Tween star3Tween = Tween.to(starImage3, 3, 0.3f);
					star3Tween.ease(Quad.OUT);
					star3Tween.target(1, 1);
					t.push(star3Tween);
					Tween star4Tween = Tween.to(starImage4, 3, 0.3f);
					star4Tween.ease(Quad.OUT);
					star4Tween.target(1, 1);
					t.push(star4Tween);
					Tween star5Tween = Tween.to(starImage5, 3, 0.3f);
					star5Tween.ease(Quad.OUT);
					star5Tween.target(1, 1);
					t.push(star5Tween);
				} else{
					return;
				}
				t.start(tweenManager);
			}
		};
		Timeline t = Timeline.createSequence();
		t.pushPause(0.3f);
		Tween scaleTween = Tween.to(groupRef, 3, 0.6f);
		scaleTween.ease(Quad.OUT);
		scaleTween.target(1, 1);
		t.push(scaleTween);
		
		t.setCallback(tc);
		t.start(tweenManager);
	}
	/**
	 * Tweens the popup back toward (0, 0). Its completion callback performs the full round reset
	 * and sets RUNNING, so play resumes only after the popup has closed.
	 */
	private void endtPopUpTweenHow(final Group groupRef) {
		TweenCallback tc = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {

						state = STATE.RUNNING;
						// Puts startTime 8000 ms back. The threshold randomNumber + 4000 is at
						// most 8000, so it is already reached and the createInfection call below
						// can advance currentIndex from -1 to 0.
						startTime =System.currentTimeMillis()-8000;
						randomNumber= MathUtils.random(2000, 4000);
						currentIndex=-1;
						score=0;
						starScore=0;
						scoreLabel.setText(new StringBuilder().append(score).toString());
						jumpCount=0;
						healthBarHight=195;
						energyBarWidth=122;
						isNonInfectious=false;
						isInfectious=false;
						isScoreIncrease=false;
						isGameOverBoxShown=false;
						// The list is shuffled before createInfection, so the first obstacle shown
						// comes from the new order.
						Collections.shuffle(diseaseLabelGroupList);
						createInfection();
						world.golden.position.x = 106;
						world.golden.position.y = 47;
						userChoiceArrayList.clear();
						noOfNonInfectJumpCount=0;
						isNonInfetAddedToListWhileJump=false;
						((Image) (gameOvPopUpGroup.findActor("GAME_END"))).setDrawable(gameOverDrawable);
						((Label)(gameOvPopUpGroup.findActor("GAME_END_LEVEL"))).setText("Game over");
						starImage1.setScale(0);
						starImage2.setScale(0);
						starImage3.setScale(0);
						starImage4.setScale(0);
						starImage5.setScale(0);
					}
		};
		Timeline t = Timeline.createParallel();
		Tween scaleTween = Tween.to(groupRef, 3, 0.6f);
		scaleTween.ease(Quad.IN);
		scaleTween.target(0, 0);
		t.push(scaleTween);
		t.setCallback(tc);
		t.start(tweenManager);


	}
	/**
	 * Moves every platform left at 220 px/s, the obstacle's speed. When one reaches x ≤ -70, a new
	 * one is added after the last and the first is removed, so the count stays 18.
	 */
	private void updatePlateform() {
		

		for (int i = 0; i < plateformArrayList.size(); i++) {
			plateformArrayList.get(i).setX(plateformArrayList.get(i).getX() - 220 * Gdx.graphics.getDeltaTime());
			if (plateformArrayList.get(i).x <= -70) {
				addPlatform();
				removePlatform();

			}
			
		}
	}
	/**
	 * Moves the obstacle and its label left together at 220 px/s while the game is running.
	 */
	private void updateInfection() {
		obstacleSprite.setX(obstacleSprite.getX() - 220 * Gdx.graphics.getDeltaTime());
		diseaseLabelGroup.setPosition(diseaseLabelGroup.getX() - 220 * Gdx.graphics.getDeltaTime(), diseaseLabelGroup.getY());
		
	}
	/**
	 * Credits an obstacle once its x falls below 60. An infectious one adds 20 points and a star
	 * point and records "Infectious"; a non-infectious one records "Infectious" too, which is the
	 * wrong choice, and earns nothing.
	 */
	private void updateScore() {
		if(!isScoreIncrease&&obstacleSprite.getX()<60
				&& diseaseLabelGroupList.get(currentIndex).diseasetype.equals("Infectious")){
				score+=20;

			scoreLabel.setText(new StringBuilder().append(score).toString());
			isScoreIncrease=true;
				userChoiceArrayList.add("Infectious");
				starScore+=1;

		}else if(!isNonInfetAddedToListWhileJump &&obstacleSprite.getX()<60
				&& diseaseLabelGroupList.get(currentIndex).diseasetype.equals("Non-infectious")){
				userChoiceArrayList.add("Infectious");
				noOfNonInfectJumpCount++;
				isNonInfetAddedToListWhileJump=true;
		}
	}

	private void starApperanceEffect(int currentIndex){
		
	}

		/**
		 * Builds the header bar: a colored background, the heading label and
		 * the given texture placed just below the bar.
		 *
		 * @param bgColor
		 *            Background color.
		 * @param crossIconTexture
		 *            Texture drawn below the bar.
		 * @param labelStyle
		 *            Style of the heading label.
		 * @param heading
		 *            Heading of the activity.
		 * @return The header bar Group.
		 */

		private Group getHeaderBar(Color bgColor, Texture crossIconTexture, Label.LabelStyle labelStyle, String heading) {

			Image backColorImage;

			Texture colorTexture = TextureUtil.createTexture(960, 50, bgColor, 1f);
			// Both textures are tracked so dispose releases them.
			loadedTextures.addAll(colorTexture, crossIconTexture);
			backColorImage = new Image(colorTexture);

			final Group headerBarGroup = ViewHelper.createGroupWithSize(960, 50);

			headerBarGroup.addActor(backColorImage);
			// Raising the background by 2 px leaves room for the strip placed below the bar.
			backColorImage.setPosition(0, 2);

			Label headerLabel = new Label(heading, labelStyle);
			headerLabel.setBounds(0, 0, 960, 50);
			Actor crossIconImage = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, Align.center, headerBarGroup, headerLabel,
					crossIconTexture);
			crossIconImage.setSize(960, 16);
			// The given texture becomes a 960x16 strip just under the bar's bottom edge.
			crossIconImage.setPosition(0, -14);
			headerBarGroup.addActor(crossIconImage);

		return headerBarGroup;
	}

	/**
	 * Index 17 is the last entry, since the list holds 18 platforms before this add.
	 */
	private void addPlatform() {
		plateformArrayList.add(new Plateform(plateformSprite, plateformArrayList.get(17).x + 60));
	}
	/**
	 * Called right after addPlatform, so the oldest platform on the left is removed.
	 */
	private void removePlatform() {
		plateformArrayList.remove(0);
	}



	/**
	 * Runs tween type 5 to 1 over 0.4 s with the helper's delay argument of 2, then back to 0 over
	 * 0.4 s, on one of the alpha-0 label sprites.
	 */
	private void startLavelTween(final Sprite sprite) {

		Timeline tRects = Timeline.createSequence();
				 ViewHelper.addTweenSingleDelay(sprite, 5, 0.4f, 1, tRects,2);
				 ViewHelper.addTweenSingle(sprite, 5, 0.4f, 0, tRects);
		tRects.start(tweenManager);
	}

	/**
	 * Fills a width × height RGBA8888 pixmap with the colour at the given alpha and turns it into
	 * a texture through ViewHelper.
	 */
	public static Texture createPixmap(int width, int height, Color c, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(c.r, c.g, c.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);

	}

	/**
	 * Frees the graphics and audio resources, then every tracked texture.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		atlas.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold36.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular16.dispose();
		startMusic.dispose();
		bgMusic.dispose();
		jumpSound.dispose();
		hurtSound.dispose();
		starSound.dispose();
		// The textures owned by the result table and the three label groups are added to the
		// tracked list, so the loop below disposes them too.
		loadedTextures.addAll(tableContainer.textures);
		for (DiseaseLabelGroup group : new DiseaseLabelGroup[] {diseaseLabelGroup, diseaseLabelGroupTop, scoreLabelGroupTop}) loadedTextures.addAll(group.textures);
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
