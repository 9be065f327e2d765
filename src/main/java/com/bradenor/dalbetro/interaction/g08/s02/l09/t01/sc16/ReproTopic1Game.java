/*
 * Runs a libGDX tilt game in which ten animals fall one at a time and the player tilts the device
 * to slide a train, whose two catch zones ovi_rec and vivi_rec move with it, under each animal;
 * every landing is scored against the animal's AnimalEnum type, and after ten drops a dialog lists
 * each animal with a tick or cross. create() loads assets and calls initGame(), which fills two
 * index-aligned lists of textures and Animal records. Each render() frame draws the scene, shows
 * the instructions for 12 s after timer1, then calls moveTrain(), AnimalFall() and gameOverDraw().
 * These steps share count, score, scale, isGameOver and the two per-drop result lists, and
 * initGame() and ms_resize() must run before anything reads ovi_rec or viewport.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l09.t01.sc16;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Random;

public class ReproTopic1Game implements ApplicationListener {
	public OrthographicCamera camera;
	/**
	 * Static so the static helpers pop10 and drawTen can draw with it.
	 */
	public static SpriteBatch batch;
	public Stage stage;
	public Texture fallingAnimalImg, train, bg, scoreBox, rectTexture, trackTexture, finisfDialog_txt, wellDoneTexture, replayTexture;
	public long lastDropTime;
	public Image animalImage, bgImage, trackImage, replayImg;
	/**
	 * ovi_rec and vivi_rec are the 287x38 catch zones in world units that the falling animal's
	 * rectangle is tested against; animalRect is the rectangle of the animal currently falling.
	 */
	public Rectangle animalRect, ovi_rec, vivi_rec;

	public float acclX, acclY, h;
	public long timer;
	public BitmapFont font, fontInstrucDetail, fontScore, fontTen, fontReplay, fontOvi, fontVivi;

	public float train_x;
	public float train_y;
	public float parousY,resultY,replayY;
	/**
	 * count is the number of animals spawned so far; score grows by 100 for each correct landing,
	 * so ten correct gives 1000.
	 */
	public int count = 0, score;
	public Music mMusic;
	public float oviRayX, viviRayX, ray_Y;
	public int bg_x, bg_y;
	public Texture wrongCoach, rightCoach, wrongSymbolTexture, rightSymbolTexture;
	public Image wrongCoachImage, correctCoachImage, oncompleteDialog_img, wellDone_img;
	/**
	 * Scale of the highlighted coach image, reset to 0.3 and grown by drawRays while an animal
	 * overlaps a zone.
	 */
	public float scale;
	public boolean isGameOver;
	public boolean isGameStart;

	public static CharSequence ten = "+100";
	public Actor stemTen;
	/**
	 * Maps each label actor to the font that draws it; an actor whose y is 0 counts as idle for
	 * pop10 and drawTen.
	 */
	public static HashMap<Actor, BitmapFont> actionMap;
	public static TweenManager labelManager;
	public String currentAnimal;

	public CharSequence ScoreTitle = "SCORE";
	public CharSequence scoreDisplay = "0000";

	public CharSequence Instruction = "INSTRUCTION";
	public CharSequence instrutDetail1 = "Tilt your device to catch the animals in the right bogey. Good luck!";
	public CharSequence oviparous = "OVIPAROUS";
	public CharSequence viviparous = "VIVIPAROUS";

	/**
	 * Kept index-aligned with textureArray: entry i of each describes the same animal, and
	 * spawnRaindrop removes the same index from both.
	 */
	public ArrayList<Animal> animalArray = new ArrayList<Animal>();
	public Array<Texture> textureArray = new Array<Texture>();
	public ArrayList <String>  oviArray = new ArrayList<String>();
	public ArrayList <String>  viviArray = new ArrayList<String>();
	public ArrayList<Boolean>  oviArrayBol = new ArrayList<Boolean>();
	public ArrayList<Boolean>  viviArrayBol = new ArrayList<Boolean>();
	/**
	 * One rectangle per spawned animal; only the last one is moved and drawn.
	 */
	public ArrayList<Rectangle> animalRectsArray;
	public int index;
	public Random random;
	public boolean isWellDonePlayed;
	public ArrayList<Animal> animalDropArray = new ArrayList<Animal>();
	/**
	 * Holds one result per landed animal, in spawn order; while its size equals count-1 the
	 * current drop has not been scored yet.
	 */
	public ArrayList<Boolean> dropResultArray = new ArrayList<Boolean>(10);
	public Animal currentIndex;
	public Animal animal;
	/**
	 * Lower and upper bounds for the background image's x, derived from viewport.x in create.
	 */
	public int xCheckPos1,xCheckPos2;
	public int[] dimension;
	public Rectangle viewport;
	public Vector2 vector2;

	public Sound negSFX;

	public Sound posSFX;

	public Sound wellDoneWorksound;

	/**
	 * Inclusive x range in which new animals appear.
	 */
	public int START=353;
	public int END=509;





	public ReproTopic1Game() {
		// ms_resize reads index 0 as the width and index 1 as the height of the centred play area.
		dimension =ResourceUtil.getDpAsPerResolutionXY(960,540);

	}

	@Override
	public void create() {
		// Must run first: it creates ovi_rec, which createPixmap reads below, and fills the lists
		// that the random pick below indexes.
		initGame();
		h = Gdx.graphics.getHeight();
		camera = new OrthographicCamera(1024, 550);
		// Integer division places the camera centre at (480, 270).
		camera.position.set(960 / 2, 540 / 2, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		stage = new Stage();
		stage.getViewport().setCamera(camera);

		random=new Random();

		labelManager = new TweenManager();

		finisfDialog_txt = new Texture(ResourceUtil.getPngFileHandle("t1_16_17"));
		finisfDialog_txt.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		oncompleteDialog_img = new Image(finisfDialog_txt);
		oncompleteDialog_img.setWidth(finisfDialog_txt.getWidth());
		oncompleteDialog_img.setHeight(finisfDialog_txt.getHeight());

		wellDoneTexture = new Texture(ResourceUtil.getPngFileHandle("t1_16_21"));
		wellDoneTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		wellDone_img = new Image(wellDoneTexture);
		wellDone_img.setWidth(wellDoneTexture.getWidth());
		wellDone_img.setHeight(wellDoneTexture.getHeight());

		replayTexture = new Texture(ResourceUtil.getPngFileHandle("t1_16_22"));
		replayTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		// Built with no drawable, so the image only acts as the touch area; gameOverDraw draws
		// replayTexture at its position.
		replayImg = new Image((Drawable)null);
		replayImg.setWidth(replayTexture.getWidth());
		replayImg.setHeight(replayTexture.getHeight());

		/** Initializing Tween accessor Start **/
		Tween.registerAccessor(Actor.class, new SpriteAccessor());

		fontTen = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_t3sc10_ten"), false);

		// Starting at y 0 marks the label as idle.
		stemTen = new Actor();
		stemTen.setX(0);
		stemTen.setY(0);

		actionMap = new HashMap<Actor, BitmapFont>();
		actionMap.put(stemTen, fontTen);

		/** Initializing Tween accessor END **/

		bg = new Texture(ResourceUtil.getImageFileHandle("t1_16_01"));
		bgImage = new Image(bg);

		trackTexture = new Texture(ResourceUtil.getPngFileHandle("t1_16_23"));

		train = new Texture(ResourceUtil.getPngFileHandle("t1_16_03"));
		scoreBox = new Texture(ResourceUtil.getPngFileHandle("t1_16_02"));

		wrongCoach = new Texture((ResourceUtil.getPngFileHandle("t1_16_16")));
		rightCoach = new Texture(ResourceUtil.getPngFileHandle("t1_16_15"));

		wrongCoachImage = new Image(wrongCoach);
		correctCoachImage = new Image(rightCoach);
		// initGame has already set scale to 0.3; the origin at the bottom centre makes the coach
		// grow upward from its base.
		correctCoachImage.setScale(scale);
		correctCoachImage.setOrigin(correctCoachImage.getWidth() / 2, 0);

		wrongCoachImage.setScale(scale);
		wrongCoachImage.setOrigin(wrongCoachImage.getWidth() / 2, 0);

		rightSymbolTexture = new Texture(ResourceUtil.getPngFileHandle("t1_16_20"));

		wrongSymbolTexture = new Texture(ResourceUtil.getPngFileHandle("t1_16_19"));

		font = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_robotoB18"), false);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontInstrucDetail = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_robotoR20"), false);
		fontInstrucDetail.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontScore = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_robotoB42"), false);
		fontScore.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontReplay = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_roboto20Names"), false);
		fontReplay.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontOvi = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_robotoBold34A69"), false);
		fontOvi.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fontVivi = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l09_robotoBold34A69"), false);
		fontVivi.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		animalRectsArray = new ArrayList<Rectangle>();
		if(animalArray.size()>0) {
			// MathUtils.random is inclusive at both ends, so the pick covers every index.
			index = MathUtils.random(0, animalArray.size() - 1);
			fallingAnimalImg = textureArray.get(index);
		}
		animalImage = new Image(fallingAnimalImg);

		// Start time for both delays: render shows instructions for 12000 ms and AnimalFall waits
		// 6500 ms for the first drop, so the first animal spawns on the first playing frame.
		timer1 = System.currentTimeMillis();
		// A filled rectangle the size of ovi_rec, drawn under both zones, which share that size.
		rectTexture = createPixmap((int)ovi_rec.width, (int)ovi_rec.height);

		// Touching replay resets the round; returning true claims the touch.
		replayImg.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) 
			{
				initGame();
				isGameOver = false;
				return true;
			}
		});
		// replayImg receives touches only while gameOverDraw has it added to the stage.
		Gdx.input.setInputProcessor(stage);

		// Computes viewport, which the placement below reads.
		ms_resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// With viewport.x of 40 the background x is held between -80 and -40.
		xCheckPos1=(int) (-2*viewport.x);
		xCheckPos2=(int) (-1*viewport.x);
		bgImage.setX(-2*viewport.x);
		bgImage.setSize(Gdx.graphics.getWidth()+(2*viewport.x), bgImage.getHeight());
		oncompleteDialog_img.setX(237-viewport.x/2);
		// All three y values lie above the dialog's bottom at 150; a dialog 300 high gives 435,
		// 210 and 162.
		parousY = 150 + oncompleteDialog_img.getHeight()*0.95f;
		resultY = 150 + oncompleteDialog_img.getHeight()*0.2f;
		replayY = 150 + oncompleteDialog_img.getHeight()*0.04f;
		oncompleteDialog_img.setY(150);
		wellDone_img.setX(430-viewport.x/2);
		wellDone_img.setY(resultY);
		replayImg.setX(440-viewport.x/2);
		replayImg.setY(replayY);

		ResourceUtil.forceGcAndNotify();
		// The first clip becomes wellDoneWorksound; the other two are the right and wrong landing
		// effects.
		loadDropSound("cbse_g08_s02_l09_t01_sc16_vo16d", "cbse_g08_s02_l09_positive_sfx", "cbse_g08_s02_l09_negative_sfx");
		wellDoneSound("cbse_g08_s02_l09_t01_sc16_vo16a");

		// The listener belongs to this first Music object only; wellDoneSound replaces mMusic with
		// a new object, so when vo16b finishes nothing else starts.
		mMusic.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(Music music) 
			{
				wellDoneSound("cbse_g08_s02_l09_t01_sc16_vo16b");
			}
		});
	}


	/**
	 * Resets per-round state and refills both index-aligned lists; called from create and from the
	 * replay touch, by which time a full round has emptied the lists.
	 */
	private void initGame() {
		isWellDonePlayed = false;
		// Starts inside the -388 to -2 range that moveTrain enforces.
		train_x = -210;
		train_y = 40;
		acclY = 0;
		score = 0;
		count = 0;
		ray_Y = 110;

		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_04")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_05")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_06")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_07")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_08")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_09")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_10")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_11")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_12")));
		textureArray.add(new Texture(ResourceUtil.getPngFileHandle("t1_16_14")));

		animalArray.add(new Animal("Octopus", AnimalEnum.Ovi));
		animalArray.add(new Animal("Bat", AnimalEnum.Vivi));
		animalArray.add(new Animal("Lizard", AnimalEnum.Ovi));
		animalArray.add(new Animal("Platypus", AnimalEnum.Ovi));
		animalArray.add(new Animal("Seal", AnimalEnum.Vivi));	
		animalArray.add(new Animal("Rattlesnake", AnimalEnum.Vivi));
		animalArray.add(new Animal("Penguin", AnimalEnum.Ovi));
		animalArray.add(new Animal("Elephant", AnimalEnum.Vivi));
		animalArray.add(new Animal("Dog", AnimalEnum.Vivi));
		animalArray.add(new Animal("Butterfly", AnimalEnum.Ovi));

		/***
		 * TRAIN REFVIEWPORT PLACEMENT
		 */
		ovi_rec = new Rectangle();
		// The two zones begin 388 units apart and are moved together with the train, so their
		// spacing never changes.
		ovi_rec.x = 145.0f;
		ovi_rec.y = 100.0f;
		ovi_rec.width = 287;
		ovi_rec.height = 38;

		vivi_rec = new Rectangle();
		vivi_rec.x = 533.0f;
		vivi_rec.y = 100.0f;
		vivi_rec.width = 287;
		vivi_rec.height = 38;

		timer = System.currentTimeMillis();
		isGameOver = false;
		isGameStart = false;
		scale = 0.3f;
		// Emptying both lists makes the size equal to count minus one check start from zero again.
		animalDropArray.clear();
		dropResultArray.clear();

	}

	/**
	 * Spawns the next animal when due, then moves only the latest animal down and tests it for a
	 * landing.
	 */
	private void AnimalFall() {
		if(!animalArray.isEmpty()){
			// The first drop waits 6500 ms after timer1 and later ones 4000 ms after the previous
			// spawn; spawning stops once all ten entries are removed.
			if(count==0){
				if (System.currentTimeMillis() - timer1 > 6500) 
					spawnRaindrop();

			}else if (System.currentTimeMillis() - lastDropTime > 4000) 
				spawnRaindrop();
		}

		if (animalDropArray.size() > 0 && animalRectsArray.size() > 0  && animalArray.size()!= -1) {

			animalRect = ViewHelper.getListItemOffset(animalRectsArray, -1);

			animal = ViewHelper.getListItemOffset(animalDropArray, -1);

			// From y 449 at 100 units per second an animal reaches 105 in about 3.44 s, before the
			// next spawn 4 s later, and then stops being drawn.
			if (animalRect.y > 105) {

				batch.draw(fallingAnimalImg, animalRect.x, animalRect.y);

				// Scaling by frame time keeps the fall speed the same at any frame rate.
				animalRect.y -= 100 * Gdx.graphics.getDeltaTime();
				animalResult(animalRect, animal);

			}

		}

	}
	/**
	 * Scores a drop once it has fallen to y 120 or lower. The first frame that moves it to 120 or
	 * below always began above 105, so every drop reaches this test. The highlight is drawn on
	 * each such frame, but the result, sound and score are recorded only on the first, because
	 * adding to dropResultArray makes its size equal to count.
	 */
	private void animalResult(Rectangle animalRect_result,Animal animal_result) 
	{	boolean resultBoolean =false;
		if(animalRect_result!=null&&animal_result!=null){
			if (animalRect_result.y <= 120) 
			{

				if( animal_result.getType()==AnimalEnum.Ovi)
				{
					// The wrong zone is tested first, so an animal touching both zones counts as
					// wrong.
					if (animalRect_result.overlaps(vivi_rec)) 
					{	
						if(dropResultArray.size() == count-1)
							createNegSFX();
						drawRays(viviRayX,ray_Y,wrongCoachImage);
						resultBoolean = false;	
					}else if (animalRect_result.overlaps(ovi_rec)) 
					{
						resultBoolean =true;	
						drawRays(oviRayX,ray_Y,correctCoachImage);
						if(dropResultArray.size() == count-1)
							createPosSFX();

					}
					else
					{
						// With no overlap the highlight restarts from its smallest size.
						scale =0.3f;
					}
				}else if(animal_result.getType()==AnimalEnum.Vivi)
				{
					if (animalRect_result.overlaps(ovi_rec)) 
					{
						if(dropResultArray.size() == count-1)
							createNegSFX();
						drawRays(oviRayX,ray_Y,wrongCoachImage);
						resultBoolean =false;	
					}else if (animalRect_result.overlaps(vivi_rec)) 
					{
						resultBoolean =true;	
						drawRays(viviRayX,ray_Y,correctCoachImage);
						if(dropResultArray.size() == count-1)
							createPosSFX();
					}
					else
					{
						scale =0.3f;
					}
				}
				//SuccessCheck
				if(dropResultArray.size() == count-1){
					dropResultArray.add(resultBoolean);	
					if(resultBoolean){
						score += 100;
					}
					// The tenth recorded result ends the game.
					if(count==10){
						isGameOver = true;
					}
				}

			}  
		}
	}
	/**
	 * Moves one random animal out of the two aligned lists and into the drop lists, and gives it a
	 * rectangle at y 449.
	 */
	private void spawnRaindrop() {


		Rectangle raindrop1 ;
		count++;
		// Disposes the previous animal's texture once it is no longer in textureArray; the
		// identity comparison finds the exact object.
		if(fallingAnimalImg!=null && !textureArray.contains(fallingAnimalImg, true))
			fallingAnimalImg.dispose();
		if(animalArray.size()>0) {
			index = MathUtils.random(0, animalArray.size() - 1);
			fallingAnimalImg = textureArray.get(index);
		}
		raindrop1 = new Rectangle();
		raindrop1.y = 449;
		raindrop1.width =fallingAnimalImg.getWidth();
		raindrop1.height = fallingAnimalImg.getHeight();
		// Gives an integer x from 353 to 509.
		raindrop1.x = (int)showRandomInteger(START,END,random);
		animalRectsArray.add(raindrop1);
		animalDropArray.add(animalArray.get(index));
		// Removing the same index from both lists keeps them aligned.
		textureArray.removeIndex(index);
		animalArray.remove(index);
		lastDropTime = System.currentTimeMillis();

	}
	/**
	 * Grows the coach by 0.05 per frame until scale passes 1: from 0.3 that takes about fifteen
	 * frames. Must be called between batch.begin and end.
	 */
	private void drawRays(float viviX,float ViviY,Image coach_image) {
		if(scale <= 1)
		scale += 0.05;
		coach_image.setScale(scale);
		coach_image.setPosition(viviX,ViviY);
		coach_image.draw(batch, 1);

	}

	/**
	 * The first argument becomes the pixmap width and the second its height; create passes
	 * ovi_rec's width and then its height.
	 */
	public static Texture createPixmap(int ysize, int xsize) {
	       Pixmap pixmap = new Pixmap(ysize, xsize, Format.RGBA8888);
	       pixmap.fillRectangle(0, 0, ysize, xsize);
	   return ViewHelper.createTextureAndDispose(pixmap);
	   }

	/**
	 * Starts the label animation on the first idle actor and returns. The sequence ends with a
	 * zero-length tween back to y 0, which marks the actor idle again. With no idle actor it draws
	 * the running label and advances labelManager instead.
	 */
	public static void pop10(float x,float y){
		for (Entry<Actor, BitmapFont> entry : actionMap.entrySet())
		{
			if(entry.getKey().getY()==0){
				Actor img = entry.getKey();
				img.setX(x);
				img.setY(y);

				img.getColor().a = 0;

				// rise and fade in/out together, then reset the label
				Timeline timeline = Timeline.createSequence();
				Timeline innerTimeline = Timeline.createParallel();
				Tween riseTween = Tween.to(img, 2, 2f);
				riseTween.target(y+150);
				innerTimeline.push(riseTween);
				Timeline fadeTimeline = Timeline.createSequence();
				Tween fadeInTween = Tween.to(img, 4, 1f);
				fadeInTween.target(1f);
				fadeTimeline.push(fadeInTween);
				Tween fadeOutTween = Tween.to(img, 4, 1f);
				fadeOutTween.target(0f);
				fadeTimeline.push(fadeOutTween);
				innerTimeline.push(fadeTimeline);
				timeline.push(innerTimeline);
				Tween resetTween = Tween.to(img, 2, 0f);
				resetTween.target(0f);
				timeline.push(resetTween);
				timeline.start(labelManager);
				return;

			}
		}
		drawTen();
		labelManager.update(Gdx.graphics.getDeltaTime());
	}

	/**
	 * A uniform integer in the inclusive range: for 353 to 509 the range is 157, so fraction runs
	 * from 0 to 156.
	 */
	public static float showRandomInteger(int aStart, int aEnd, Random aRandom){
		//get the range, casting to long to avoid overflow problems
		long range = (long)aEnd - (long)aStart + 1;
		// compute a fraction of the range, 0 <= frac < range
		long fraction = (long)(range * aRandom.nextDouble());
		float randomNumber =  (int)(fraction + aStart);    
		return randomNumber;
	}

	/**
	 * Draws "+100" for the first actor that is not idle, using the actor's alpha and scale; the
	 * break limits it to one label per call.
	 */
	public static void drawTen(){
		for (Entry<Actor, BitmapFont> entry : actionMap.entrySet())
		{
			if(entry.getKey().getY()==0)
				continue;
			else{
				Actor img = entry.getKey();
				BitmapFont font = entry.getValue();
				img.setScale(img.getScaleX(), img.getScaleY());
				font.setColor(1, 1, 1, img.getColor().a);
				font.getData().setScale(img.getScaleX(), img.getScaleY());
				font.draw(batch, ten, img.getX(), img.getY());
				break;
			}
		}
	}

	/**
	 * While the game is over, draws the result dialog each frame; otherwise it takes the dialog
	 * images off the stage so they neither show nor take touches during play.
	 */
	private void gameOverDraw ()
	{
		if(isGameOver) {
				 
			batch.setColor(1, 1, 1, 0.2f);
			batch.begin();
			oncompleteDialog_img.draw(batch, 1);
			// A score of 1000 means all ten landings were correct; only then is replay hidden.
			if (score == 1000) {
				wellDone_img.draw(batch, 1);
				replayImg.remove();
				// The flag makes the sound start once per round; initGame clears it.
				if(!isWellDonePlayed)
					wellDoneWorkSound();

			} else {
				stage.addActor(replayImg);
				batch.draw(replayTexture, replayImg.getX(), replayImg.getY());
				}

			fontOvi.draw(batch, oviparous,((265)-viewport.x/2), parousY);
			fontVivi.draw(batch, viviparous, ((565)-viewport.x/2), parousY);

				// Each column starts at these heights and moves 40 units down per row: the third
				// ovi name is drawn at y 300.
				int OVI_STARt_Y = 380;
				int VIVI_STARt_Y = 380;
				int OVI_RESULT_Y = 355;
				int VIVI_RESULT_Y = 355;

				// Index i in both lists is the same drop, since results are added in spawn order;
				// at game over each holds ten entries.
				for(int i = 0; i<animalDropArray.size();i++)
				{
					Animal animal = animalDropArray.get(i);
					boolean resultBol = dropResultArray.get(i);
					if(animal.getType() == AnimalEnum.Ovi){	
						fontReplay.draw(batch, animal.getImageName(),((280)),OVI_STARt_Y);
						if (resultBol) 

						{	
							batch.draw(rightSymbolTexture,((370)),OVI_RESULT_Y);
						}
						else
						{
							batch.draw(wrongSymbolTexture,((370)),OVI_RESULT_Y);						
						}
						OVI_STARt_Y  -= 40; 
						OVI_RESULT_Y -= 40;

					}else if(animal.getType() == AnimalEnum.Vivi){
						fontReplay.draw(batch, animal.getImageName(), ((590)),VIVI_STARt_Y);
						if (resultBol) 
						{	
							batch.draw(rightSymbolTexture,((705)),VIVI_RESULT_Y);

						}
						else
						{
							batch.draw(wrongSymbolTexture,((705)),VIVI_RESULT_Y);
						}					
						VIVI_STARt_Y -=40;
						VIVI_RESULT_Y -=40;

					}
				}

				batch.end();
		}else
		{
			oncompleteDialog_img.remove();
			wellDone_img.remove();
			replayImg.remove();

		}
	}

	/**
	 * Moves the train and both zones by the accelerometer's y reading each frame. Clamping uses
	 * last frame's positions before this frame's tilt is added, so a value can sit up to one
	 * reading past its bound until the next frame.
	 */
	private void moveTrain() {
		acclX = Gdx.input.getAccelerometerX();
		acclY = Gdx.input.getAccelerometerY();
		float bg_x=bgImage.getX();	
		Gdx.app.log("train x","bg xx==="+bgImage.getImageX());
		
		// Readings between -1 and 1 are treated as no tilt.
		if (acclY > -1 && acclY < 1) {
			acclY = 0;
		}
		if(bg_x<=xCheckPos1)
			bg_x=xCheckPos1;
		if(bg_x>=xCheckPos2)
			bg_x=xCheckPos2;
		// The train's clamp range spans 386 units, and each zone's range spans the same 386 units.
		if (train_x <= -388)
			train_x = -388;

		if (train_x >= -2)
			train_x = -2;

		if (ovi_rec.x <= -33)
			ovi_rec.x = -33;

		if (ovi_rec.x >= 353)
			ovi_rec.x = 353;

		if (vivi_rec.x <= 355)
			vivi_rec.x = 355;

		if (vivi_rec.x >= 741)
			vivi_rec.x = 741;
		/**
		 * Modify Here For Left Right Tilt 
		 */



		train_x = train_x + (acclY * 1);
		ovi_rec.x = ovi_rec.x + acclY;
		vivi_rec.x = vivi_rec.x + acclY;
		// The background shifts one tenth as far as the train.
		bgImage.setX(bg_x+(0.1f*acclY)); 
		// The coach highlight sits 287/14, about 20.5 units, inside each zone's left edge.
		oviRayX = (ovi_rec.x+(ovi_rec.width/14));
		viviRayX = (vivi_rec.x+(vivi_rec.width/14));

	}



	@Override
	public void dispose() {

		batch.dispose();
		stage.dispose();
		mMusic.dispose();

		fallingAnimalImg.dispose();
		posSFX.dispose();
		negSFX.dispose();
		wellDoneWorksound.dispose();

		for (Texture t : textureArray)
			t.dispose();
		bg.dispose();
		trackTexture.dispose();
		train.dispose();
		scoreBox.dispose();
		rectTexture.dispose();
		finisfDialog_txt.dispose();
		wellDoneTexture.dispose();
		replayTexture.dispose();
		wrongCoach.dispose();
		rightCoach.dispose();
		rightSymbolTexture.dispose();
		wrongSymbolTexture.dispose();
		font.dispose();
		fontInstrucDetail.dispose();
		fontScore.dispose();
		fontTen.dispose();
		fontReplay.dispose();
		fontOvi.dispose();
		fontVivi.dispose();

	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		// Limits drawing to the centred area that ms_resize computed.
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y,(int) viewport.width, (int) viewport.height);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		stage.getBatch().setProjectionMatrix(camera.combined);

		stage.act(Gdx.graphics.getDeltaTime());


		/** BACKGROUND **/
		batch.begin();
		batch.draw(bg,-33,0);
		batch.draw(trackTexture,-32,0,1024,trackTexture.getHeight());
		batch.end();

		/** INSTRUCTION DRAWING ***/
		batch.begin();
		if(!isGameStart){ 
			batch.setColor(1, 1, 1, 0.2f);
			font.setColor(0, 0, 0, 0.8f);
			font.draw(batch,Instruction,420,400);
			fontInstrucDetail.draw(batch,instrutDetail1,200,365);
		}
		batch.end();

		// After 12000 ms the instructions stop and play begins; movement halts once isGameOver is
		// set.
		if(System.currentTimeMillis()-timer1>12000){
			isGameStart = true;
			if(!isGameOver){
				if(isGameStart ){
					moveTrain();	  

				}
			}
			font.setColor(1, 1, 1, 0.8f);


			batch.setColor(1, 1, 1, 1);	
			batch.begin();

			batch.draw(scoreBox,30,465);

			// Pads the score to four digits: 0 becomes 0000, 300 becomes 0300 and 1000 stays 1000.
			scoreDisplay	= Integer.toString(score);
			if(score == 0 )
				scoreDisplay	= "000"+Integer.toString(score);
			if(score>=100 && score<1000){
				scoreDisplay = "0"+Integer.toString(score);
			}
			font.draw(batch,ScoreTitle,38,496);
			fontScore.draw(batch,scoreDisplay,117,505);

			batch.draw(rectTexture, ovi_rec.x, ovi_rec.y);
			batch.draw(rectTexture, vivi_rec.x, vivi_rec.y);
			// Called between begin and end because it draws the animal and coach highlight.
			AnimalFall();          		
			batch.end();
		}

		batch.begin();
		batch.draw(train,train_x,train_y,train.getWidth(),train.getHeight());
		batch.end();
		stage.draw();

		// Drawn last so the dialog sits over the scene.
		gameOverDraw();

		// A one-shot request: the flag is cleared, and postRunnable runs the capture after this
		// render call returns.
		if (ResourceUtil.speechEnabled) {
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
	 * Centres a play area of the size in dimension inside the w by h screen: a 1280-wide screen
	 * and a 960-wide area give xPOS 160.
	 */
	public void ms_resize(int w, int h) {

		float wHalf = w / 2f;
		float wHalf1 = dimension[0] / 2f;
		float hHalf = h / 2f;
		float hHalf1 = dimension[1] / 2f;
		Gdx.app.log("ratio", " wHalf :" + wHalf + "  wHalf1:" + wHalf1);
		Gdx.app.log("ratio", " dimension :" + dimension[0] + " "
				+ dimension[1]);

		int xPOS = (int) (wHalf - wHalf1);
		Gdx.app.log("ratio", " xpos:" + xPOS);
		float yPOS = (int) (hHalf - hHalf1);
		vector2 = new Vector2((int) (-1 * wHalf + xPOS),
				(int) (-1 * hHalf + yPOS));

		Gdx.app.log("ratio", " xpos:" + xPOS);
		viewport = new Rectangle(xPOS, (int) yPOS, dimension[0],
				dimension[1]);

	}
	
	
	
	
	



	public  void createPosSFX()
	{
		posSFX.play(1.0f);
	}

	public void createNegSFX()
	{
		negSFX.play(1.0f);
	}

	/**
	 * The first clip becomes wellDoneWorksound, which wellDoneWorkSound plays later.
	 */
	public void loadDropSound(String vo,String posSfx,String negSfx)
	{
		wellDoneWorksound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(vo));
		posSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(posSfx));
		negSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(negSfx));

	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Pairs an animal's display name, drawn in the result list, with the type it is scored
	 * against.
	 */
	class Animal{

		public String imgName;
		public AnimalEnum type;
		public Animal(String name, AnimalEnum type) {
			this.imgName	= name;
			this.type		= type;
		}
		public String getImageName()
		{
			return imgName;
		}
		public AnimalEnum getType()
		{
			return type;
		}
		public void setImageName(String name)
		{
			this.imgName	= name;
		}
		public void setType(AnimalEnum type)
		{
			this.type = type;
		}

	}






	@Override
	public void resume() {
	}

	/**
	 * Set only in create; render and AnimalFall measure their start delays from it.
	 */
	public long timer1;

	/**
	 * Stops and disposes any current Music before loading the named clip and playing it at half
	 * volume.
	 */
	public void wellDoneSound(String string)
	{	
		if(mMusic!=null)
		{
			mMusic.pause();
			mMusic.stop();
			mMusic.dispose();
			mMusic = null;
			System.gc();
		}	
		mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(string));
		mMusic.setVolume(0.5f);
		ResourceUtil.playMusic(mMusic, string);
	}
	public void wellDoneWorkSound()
	{
		isWellDonePlayed = true;
		ResourceUtil.playSound(wellDoneWorksound, "cbse_g08_s02_l09_t01_sc16_vo16d", 1.0f);
	}
}
