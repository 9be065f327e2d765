/*
 * Runs a timed mini-game on a fixed 1024 by 550 camera. Each wave spawns three drops that rise
 * from the bottom toward a fruit, a leaf and a stem, and the player drags a bar to catch the one
 * drop whose type matches its column. create loads every asset and wires a gesture detector ahead
 * of the stage; render both advances and draws the game; the inner CameraController turns taps
 * into flags that render reads. Shared fields such as counter, saveCount, attackCount, rand and
 * the drop arrays carry state between frames, and initGame resets them for a new round.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l02.t03.sc10;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implements ApplicationListener directly, so the host calls create once, render every frame and
 * dispose at the end; resize, pause and resume do nothing.
 */
public class Topic3Screen10 implements ApplicationListener{

	public OrthographicCamera camera;
	public SpriteBatch batch;
	/**
	 * Score and end-dialog fonts; font and font1 have their alpha lowered to 0.3 before the start
	 * and after game over, and set back to 1 at the end of each playing frame.
	 */
	public BitmapFont font,font1,fontCongrats,fontyourScore,finalScore,replayfont,scoreFont;
	/**
	 * counter counts spawned waves and drives both the wave limit and the left-hand number;
	 * saveCount rises once per caught drop, and attackCount once per drop that reaches a part.
	 */
	public int counter = 0, attackCount = 0, saveCount = 0;
	public CharSequence SaveTitle = "Save",saveDisplay="00",replayChar=(CharSequence) "Replay",
				 attackTile = "Attack",ten="+1",
				 totalSave="Total saved",totalAttack="Total attack",attackDisplay = "00";
	public CharSequence countDowndisplay="00";
	public Texture bg,fruit,stem,leaf,fruitDetail,stemDetail,leafDetail,fruitMicroImg,stemMicroImg,leafMicroImg,slider_txt,
			replay,affectedFruit,affectedLeaf,affectedStem,finisfDialog_txt,startButton;
	public Sprite fruitSprite, leafSprite, stemSprite,bgSprite,replaySprite,affectedFruitSprite,affectedLeafSprite,affectedStemSprite;
	public Rectangle fruit_rec,stem_rec,leaf_rec,slider_rec,replay_rec;
	public boolean leafFlag, stemFlag,fruitFlag,touchfruit,touchStem,touchLeaf,sliderMove,isGameOver,touchReplay;
 	public boolean touchAffectedFruit,touchAffectedLeaf,touchAffectedStem;

 	public Stage stage;
 	public BitmapFont font2,fontleaf,fontStem;
 	public Actor tenActor,leafTen,stemTen;
 	public TweenManager labelManager ;
	public HashMap<Actor, BitmapFont> actionMap;
	public Image startButton_img,oncompleteDialog_img;

	/**
	 * Column layout of the most recent spawn, from 1 to 3; it also decides which array's drops the
	 * slider can catch, so drops still in flight are judged by the latest wave's value.
	 */
	public int rand;
	/**
	 * Live drops per image type, kept as rectangles in world units; each spawn adds one to every
	 * array, and gameOverDraw replaces all three with empty arrays.
	 */
	public Array<Rectangle> fruitMicrodrops,stemMicrodrops,leafMicrodrops; 
	public CharSequence congrats;
	/**
	 * lastDropTime holds the wall-clock millis of the last spawn; render waits 3000 ms after it
	 * before the next wave.
	 */
	public long timer,lastDropTime;
	public long timer1; 
	
	public GestureDetector gestureDetector;
	public CameraController controller;
	public Music mMusic;
	public boolean gameStart = false;
	/**
	 * Seconds the hit image has been shown, one value shared by all three affected flags.
	 */
	public float affectedTime;
	public long lastAffectedTime;
	/**
	 * Builds everything in a fixed order: camera and batch, stage, tween accessor, the three +1
	 * actors, the start button, textures and hit rectangles, fonts, drop arrays, input, then the
	 * intro clip. The completion listener must be attached after wellDoneSound, because mMusic is
	 * null until that call creates it.
	 */
	@Override 
	public void create() {
		camera = new OrthographicCamera(1024, 550);
		// Centres the camera on the 1024 by 550 world so world (0,0) is the bottom-left corner,
		// which all the hard-coded positions below assume.
		camera.position.set(1024 / 2, 550 / 2, 0);
		
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		stage = new Stage();
        stage.getViewport().setCamera(camera);
        labelManager = new TweenManager();
        SpriteAccessor spriteAccessor = new SpriteAccessor();
        // Registers the accessor for Actor so the tweens built in pop10 can drive the +1 actors.
        Tween.registerAccessor(Actor.class, spriteAccessor);
        /**
         * font for +1
         */
        font2 = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_t3sc10_ten"),false);
        fontleaf = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_t3sc10_ten"),false);
        fontStem = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_t3sc10_ten"),false);
        font2.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fontleaf.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        fontStem.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
        
        // All three start at y 0, which pop10 and drawTen treat as the idle marker, so an actor is
        // free for reuse exactly while its y is 0.
        tenActor = new Actor();
        tenActor.setX(0f);
        tenActor.setY(0f);
        
        leafTen = new Actor();
        leafTen.setX(0f);
        leafTen.setY(0f);
        
        stemTen = new Actor();
        stemTen.setX(0f);
        stemTen.setY(0f);
		
        /**
         * Maps each +1 actor to the font it is drawn with
         */
        actionMap = new HashMap<Actor, BitmapFont>();
		actionMap.put(tenActor, font2);
		actionMap.put(leafTen, fontleaf);
		actionMap.put(stemTen, fontStem);
		startButton = new Texture((ResourceUtil.getPngFileHandle("t3_08_img_13")));
		startButton_img = new Image(startButton);
		startButton_img.setX(409.6f);
		startButton_img.setY(220);
		startButton_img.setWidth(startButton.getWidth());
		startButton_img.setHeight(startButton.getHeight());
	
		// Stays disabled until the intro clip finishes, when the completion listener below enables
		// it.
		startButton_img.setTouchable(Touchable.disabled);	
		startButton_img.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Setting gameStart switches render from the part preview to the play view, and
				// removing the image keeps it from catching further touches.
				gameStart = true;
				startButton_img.remove();
				wellDoneSound("cbse_g08_s02_l02_t03_sc01_audio35a");
				return true;
			}
		});
		initGame();
		
		/*** all texture loading ****/
		
		fruitMicroImg = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_10"));
		leafMicroImg = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_12"));
		stemMicroImg = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_11"));
		slider_txt = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_06"));
		
		fruit = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_03"));
		leaf = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_04"));
		stem = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_05"));
		bg = new Texture(ResourceUtil.getImageFileHandle("t01_bg"));
		affectedFruit = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_03a"));
		affectedLeaf = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_04a"));
		affectedStem = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_05a"));
		
		bgSprite = new Sprite(new TextureRegion(bg));
		fruitSprite = new Sprite(new TextureRegion(fruit));
		leafSprite = new Sprite(new TextureRegion(leaf));
		stemSprite = new Sprite(new TextureRegion(stem));
		affectedFruitSprite = new Sprite(new TextureRegion(affectedFruit));
		affectedLeafSprite = new Sprite(new TextureRegion(affectedLeaf));
		affectedStemSprite = new Sprite(new TextureRegion(affectedStem));
		
		finisfDialog_txt = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_14"));
		oncompleteDialog_img = new Image(finisfDialog_txt);
		oncompleteDialog_img.setX(512 - finisfDialog_txt.getWidth() / 2);
		oncompleteDialog_img.setY(165);
		oncompleteDialog_img.setWidth(finisfDialog_txt.getWidth());
		oncompleteDialog_img.setHeight(finisfDialog_txt.getHeight());
				
		replay = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_15"));
		replaySprite = new Sprite(new TextureRegion(replay));
		
		bgSprite.setPosition(0, 0);
		
		fruitDetail = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_07"));
		leafDetail = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_09"));
		stemDetail = new Texture(ResourceUtil.getPngFileHandle("t3_08_img_08"));
		
		
		/*** initialing fruit,leaf,stem rectangle ****/
		
		fruit_rec = new Rectangle();
		// The parts sit side by side at the same height, y 277; drops start at y 0 and rise into
		// these rectangles after crossing the slider band at y 220.
		fruit_rec.x = 202;
		fruit_rec.y = 250 + 27;
		fruit_rec.width = fruit.getWidth();
		fruit_rec.height = fruit.getHeight();

		leaf_rec = new Rectangle();
		leaf_rec.x = 422;
		leaf_rec.y = 250 + 27;
		leaf_rec.width = leaf.getWidth();
		leaf_rec.height = leaf.getHeight();

		stem_rec = new Rectangle();
		stem_rec.x = 637;
		stem_rec.y = 250 + 27;
		stem_rec.width = stem.getWidth();
		stem_rec.height = stem.getHeight();

		replay_rec = new Rectangle();
		// Centred on x 512 with a 7 unit nudge; the sprite below adds 1 back, and tap tests this
		// rectangle rather than the sprite.
		replay_rec.x = 512 - replay.getWidth() / 2 - 7;
		replay_rec.y = 187;
		replay_rec.width = replay.getWidth();
		replay_rec.height = replay.getHeight();

		slider_rec = new Rectangle();
		slider_rec.x = 256;
		slider_rec.y = 220;
		slider_rec.width = slider_txt.getWidth();
		slider_rec.height = slider_txt.getHeight();
		
		fruitSprite.setBounds(fruit_rec.x, fruit_rec.y, fruit_rec.width,
				fruit_rec.height);
		leafSprite.setBounds(leaf_rec.x, leaf_rec.y, leaf_rec.width,
				leaf_rec.height);
		stemSprite.setBounds(stem_rec.x, stem_rec.y, stem_rec.width,
				stem_rec.height);
		replaySprite.setBounds(replay_rec.x + 1, replay_rec.y, replay_rec.width,
				replay_rec.height);

		// Hit sprites share the bounds of the normal ones, so render can draw one in place of the
		// other.
		affectedFruitSprite.setBounds(fruit_rec.x, fruit_rec.y,
				fruit_rec.width, fruit_rec.height);
		affectedLeafSprite.setBounds(leaf_rec.x, leaf_rec.y, leaf_rec.width,
				leaf_rec.height);
		affectedStemSprite.setBounds(stem_rec.x, stem_rec.y, stem_rec.width,
				stem_rec.height);
		
		
		batch.dispose();
		batch = new SpriteBatch();
		font = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_t03sc10_scoretitle"),false);
		font1 =  new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_t03sc10displayscore"),false);
		fontCongrats = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_topic3congrats"),false);
    	fontyourScore = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_yourScore"),false);
    	finalScore = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_finalScore"),false);
		replayfont = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l02_replay"),false);
		font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		font1.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	fontCongrats.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	fontyourScore.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	finalScore.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	replayfont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    	// The arrays must exist before any spawn, because spawnRaindrop adds to them.
    	fruitMicrodrops = new Array<Rectangle>();
    	leafMicrodrops = new Array<Rectangle>();
    	stemMicrodrops = new Array<Rectangle>();

		timer1 = System.currentTimeMillis();
		
		if (System.currentTimeMillis() - timer1 > 1000) {
			spawnRaindrop();
		}
    	controller = new CameraController();
	    // The listener returns false from every callback, so touches still reach the stage after
	    // the gesture detector sees them.
	    gestureDetector = new GestureDetector(20, 0.5f, 2, 0.15f, controller);

	    stage.addActor(startButton_img);
	    
	    // Gesture detector first, stage second, so taps update the part and replay flags before
	    // the start button's ClickListener is checked.
	    InputMultiplexer multiplexer = new InputMultiplexer();
	    multiplexer.addProcessor(gestureDetector);
	    multiplexer.addProcessor(stage);
	    
	    Gdx.input.setInputProcessor(multiplexer);
		ResourceUtil.forceGcAndNotify();
		wellDoneSound("cbse_g08_s02_l02_t03_sc01_audio35");
		// Only the intro clip gets this listener; later calls to wellDoneSound create a new Music
		// without it.
		mMusic.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				startButton_img.setTouchable(Touchable.enabled);
			}
		});

	}

	/**
	 * Releases the textures, fonts, stage, batch and current clip created in create; the sprites
	 * and images only wrap these textures.
	 */
	@Override
	public void dispose() {
		batch.dispose();
		fruit.dispose();
		leaf.dispose();
		stem.dispose();
		leafDetail.dispose();
		fruitDetail.dispose();
		stemDetail.dispose();
		fruitMicroImg.dispose();
		leafMicroImg.dispose();
		stemMicroImg.dispose();
		slider_txt.dispose();
		replay.dispose();
		affectedFruit.dispose();
		affectedLeaf.dispose();
		affectedStem.dispose();
		mMusic.dispose();
		stage.dispose();
		font.dispose();
		font1.dispose();
		fontCongrats.dispose();
		fontyourScore.dispose();
		finalScore.dispose();
		replayfont.dispose();
		font2.dispose();
		fontleaf.dispose();
		fontStem.dispose();
		bg.dispose();
		startButton.dispose();
		finisfDialog_txt.dispose();
	}

	/**
	 * Each frame clears the screen, draws the opaque background, then runs either the play branch
	 * or the preview branch depending on gameStart. It always finishes with the stage, the +1
	 * label, the tween update and the end dialog. In the play branch, movement, collision and
	 * scoring happen inside the draw code, so the game's speed follows frame delta time.
	 */
	@Override
	public void render() {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(camera.combined);
		// The background fully covers the screen, so it is drawn with blending off; blending is
		// turned back on for the sprites and text that use alpha.
		batch.disableBlending();
		batch.begin();
		bgSprite.draw(batch,1);
		batch.end();		
		batch.enableBlending();
		
		if(gameStart){
			batch.begin();
			// While a part's hit flag is set, its normal sprite is skipped and the hit sprite is
			// drawn later in this frame instead.
			if (!touchAffectedFruit){
				fruitSprite.draw(batch,1);
			}
			if(!touchAffectedLeaf){
				leafSprite.draw(batch,1);
			}
			if(!touchAffectedStem){
				stemSprite.draw(batch,1);
			}
			font.draw(batch, SaveTitle, 875.52f, 550-17);
			font.draw(batch, attackTile, 76.8f, 550-17);
			batch.draw(slider_txt, slider_rec.x, slider_rec.y, slider_rec.width, slider_rec.height);
		
		
				for(Rectangle raindrop:fruitMicrodrops){
					batch.draw(fruitMicroImg, raindrop.x,raindrop.y);
				}
				for(Rectangle raindrop:leafMicrodrops){
					batch.draw(leafMicroImg, raindrop.x,raindrop.y);
				}
				for(Rectangle raindrop:stemMicrodrops){
					batch.draw(stemMicroImg, raindrop.x,raindrop.y);
				}
			
			batch.end();			
			
			if(touchAffectedFruit){
				batch.begin();
				affectedFruitSprite.draw(batch,1);
				batch.end();
				// Frame time accumulates until one second has passed, then the hit image is
				// dropped. Because affectedTime is shared, two parts hit together both add to it
				// each frame, and whichever check passes 1 first resets it for the other.
				affectedTime += Gdx.app.getGraphics().getDeltaTime();
		        if(affectedTime >= 1){
		            touchAffectedFruit = false;
		            Gdx.app.log("timer ", "after 1 sec :>");
		            affectedTime = 0;
		        }
			}	
			
			if(touchAffectedLeaf){
			
				batch.begin();
				affectedLeafSprite.draw(batch,1);
				batch.end();
				affectedTime += Gdx.app.getGraphics().getDeltaTime();
		        if(affectedTime >= 1){
		            touchAffectedLeaf = false;
		            Gdx.app.log("timer ", "after 1 sec :>");
		            affectedTime = 0;
		        }
			}
			
			if(touchAffectedStem){
				
				batch.begin();
				affectedStemSprite.draw(batch,1);
				batch.end();
				affectedTime += Gdx.app.getGraphics().getDeltaTime();
		        if(affectedTime >= 1){
		            touchAffectedStem = false;
		            Gdx.app.log("timer ", "after 1 sec :>");
		            affectedTime = 0;
		        }
			}
			
			// sliderMove is true from initGame until gameOverDraw, so dragging and spawning stop
			// once the round ends.
			if(sliderMove){
			if(Gdx.input.isTouched()) {
			    
			    Vector3 touchPos = new Vector3();
			    touchPos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
			    // Converts the screen touch point into world units so it can be compared with
			    // slider_rec.
			    camera.unproject(touchPos);
			    // The bar follows the touch only while the touch is inside its vertical band; the
			    // 109 offset positions the bar relative to the finger, so a touch at x 500 puts
			    // its left edge at 391.
			    if (touchPos.y >= slider_rec.y && touchPos.y < slider_rec.y + slider_rec.height) {
			    	slider_rec.x = touchPos.x - 50 - 59;
				}
			}
				// New waves come at least 3 seconds apart. The first comes at once, because
				// lastDropTime starts at 0.
				if (counter<11 && System.currentTimeMillis() - lastDropTime > 3000f) {
						spawnRaindrop();
				}
			
			// The eleventh spawn sets counter to 11, so this same frame marks the game over.
			// gameOverDraw, later in the frame, puts counter back to 10 and discards every drop,
			// including the three just spawned. The parts are drawn again at 0.3 alpha over the
			// scene.
			if (counter == 11) {
				isGameOver = true;
				batch.begin();
				fruitSprite.draw(batch,0.3f);
				leafSprite.draw(batch,0.3f);
				stemSprite.draw(batch,0.3f);
				batch.end();
			}
		}
		
		// Keeps the bar's left edge between 0 and 806 world units.
		if (slider_rec.x < 0)
			slider_rec.x = 0;
		if(slider_rec.x > 806)
			slider_rec.x = 806;
		

		Iterator<Rectangle> iter = fruitMicrodrops.iterator();
		while (iter.hasNext()) {
			Rectangle rain = iter.next();
			// Drops rise 100 world units per second of frame time, so one spawned at y 0 needs
			// about 2.2 seconds to reach the slider at 220.
			rain.y += 100 * Gdx.graphics.getDeltaTime();
			if (rain.y > 550-55) {
				Gdx.app.log("iter", "remove1 fruitMicrodrop"+fruitMicrodrops.size);
				iter.remove();
				Gdx.app.log("iter", "remove1 fruitMicrodrop"+fruitMicrodrops.size);
			}

			// Only drops from the array that matches rand can be caught; others overlapping the
			// bar keep rising. A catch counts a save and starts a +1 just above the bar at the
			// drop's x.
			if (rain.overlaps(slider_rec) && (rand == 1)) {
				iter.remove();
				saveCount++;
				pop10(rain.getX(), slider_rec.y+slider_rec.height+20);
			}
			// Any drop reaching the fruit rectangle counts an attack and turns on the hit image;
			// lastAffectedTime records when.
			if(rain.overlaps(fruit_rec)) {
				touchAffectedFruit = true;
				attackCount++;
				lastAffectedTime = System.currentTimeMillis();
				iter.remove();
			}
		}
		
		//leafMicrodrops
		
		Iterator<Rectangle> iter1 = leafMicrodrops.iterator();
		while(iter1.hasNext()){
			Rectangle rain1 = iter1.next();
			rain1.y += 100 * Gdx.graphics.getDeltaTime();
			if (rain1.y > 550-55) {
				Gdx.app.log("iter", "remove1 leaf micro"+leafMicrodrops.size);
				iter1.remove();
				Gdx.app.log("iter", "remove2v leaf micro"+leafMicrodrops.size);
			}

			if (rain1.overlaps(slider_rec) && (rand == 2 )) {
				iter1.remove();
				pop10(rain1.getX(), slider_rec.y+slider_rec.height+20);
				saveCount++;
			}
			
			if(rain1.overlaps(leaf_rec)) {
				touchAffectedLeaf = true;
				attackCount++;
				lastAffectedTime = System.currentTimeMillis();
				iter1.remove();
			}
		}
		
		Iterator<Rectangle> iter2 = stemMicrodrops.iterator();
		while(iter2.hasNext()){
			Rectangle rain2 = iter2.next();
			rain2.y += 100 * Gdx.graphics.getDeltaTime();
			if (rain2.y > 550-55) {
				Gdx.app.log("iter", "remove1 stemMicrodrops"+stemMicrodrops.size);
				iter2.remove();
				Gdx.app.log("iter", "remove1 stemMicrodrops"+stemMicrodrops.size);
			}

			if (rain2.overlaps(slider_rec) && (rand == 3 )) {
				iter2.remove();
				saveCount++;
				pop10(rain2.getX(), slider_rec.y+slider_rec.height+20);
			}
			
			if(rain2.overlaps(stem_rec)) {
				touchAffectedStem = true;
				attackCount++;
				lastAffectedTime = System.currentTimeMillis();
				iter2.remove();
			}
		}
		
		// Pads values below 10 to two digits: 7 shows as "07" and 10 as "10".
		saveDisplay = (saveCount == 10 ? Integer.toString(saveCount) : "0"+ Integer.toString(saveCount));
		attackDisplay = (attackCount == 10 ? Integer.toString(attackCount) : "0"+ Integer.toString(attackCount));
		batch.begin();
		countDowndisplay = (counter==10 ? Integer.toString(counter) : "0"+ Integer.toString(counter)) ;
		font1.draw(batch, saveDisplay, 874.496f, 550-45);
		font1.draw(batch, countDowndisplay, 78.848f, 550-45);
		batch.end();
		
		// Colours set here only affect the next frame's draws; gameOverDraw later in this frame
		// lowers them again while the round is over, so the labels stay dim behind the dialog.
		font1.setColor(1, 1, 1, 1);
		font.setColor(1, 1, 1, 1);
		
	}
	// The stage draws the start button or the end dialog over the game layer, before the +1 label
	// and the dialog text.
	stage.draw();
		
		// Before the first start, the parts show at 0.7 alpha with dimmed score labels, and a
		// tapped part shows its detail panel.
		if(!gameStart){
			batch.begin();
			timer = System.currentTimeMillis();

			fruitSprite.draw(batch,0.7f);
			leafSprite.draw(batch,0.7f);
			stemSprite.draw(batch,0.7f);
			
			font.draw(batch, SaveTitle, 875.52f, 550-17);
			font.draw(batch, attackTile, 76.8f, 550-17);
			
			countDowndisplay = counter == 10 ? Integer.toString(counter) : "0"+ Integer.toString(counter);
			font1.draw(batch, saveDisplay, 874.496f, 550-45);
			font1.draw(batch, countDowndisplay, 78.848f, 550-45);
			
			font1.setColor(1, 1, 1, 0.3f);
			font.setColor(1, 1, 1, 0.3f);
			
			batch.end();
			if (touchfruit) {
				batch.begin();
				fruitSprite.draw(batch,0.7f);
				leafSprite.draw(batch,0.7f);
				stemSprite.draw(batch,0.7f);
				// Drawing the background at 0.7 over the parts fades the scene behind the detail
				// image placed at (204,110).
				bgSprite.draw(batch,0.7f);
				batch.draw(fruitDetail, 204,110);
				batch.end();
			}

			if (touchLeaf) {
				batch.begin();
				fruitSprite.draw(batch,0.7f);
				leafSprite.draw(batch,0.7f);
				stemSprite.draw(batch,0.7f);
				bgSprite.draw(batch,0.7f);
				batch.draw(leafDetail,204,110);
				batch.end();
			}
			if (touchStem) {
				batch.begin();
				fruitSprite.draw(batch,0.7f);
				leafSprite.draw(batch,0.7f);
				stemSprite.draw(batch,0.7f);
				bgSprite.draw(batch,0.7f);
				batch.draw(stemDetail,204,110);
				batch.end();
			}
			
		}
		// drawTen and the tween update run in both branches, so a +1 keeps animating and fading
		// while the dialog is up.
		drawTen();
		labelManager.update(Gdx.graphics.getDeltaTime());
		gameOverDraw();
	
		// The flag is cleared first so one request leads to one capture; postRunnable runs the
		// capture on the render thread at the next frame.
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
	 * Runs every frame. While isGameOver is set, it pins counter at 10, stops the slider, dims the
	 * labels, shows the dialog with its text and empties the drop arrays; otherwise it takes the
	 * dialog actor off the stage. Stage.addActor first removes an actor from its current parent,
	 * so adding the dialog each frame keeps a single copy.
	 */
	private void gameOverDraw() {
		if (isGameOver) {
			batch.begin();
			counter =10;
			sliderMove = false;
			font1.setColor(1, 1, 1, 0.3f);
			font.setColor(1, 1, 1, 0.3f);
			countDowndisplay =  (counter==10 ? Integer.toString(counter) : "0"+ Integer.toString(counter)) ;
			font1.draw(batch, saveDisplay, 874.496f, 550-45);
			font1.draw(batch, countDowndisplay, 78.848f, 550-45);
			timer = 100;

				stage.addActor(oncompleteDialog_img);
				replaySprite.draw(batch,1);
		
				// Any attack at all replaces the congratulation text set by initGame with "TRY
				// AGAIN", drawn 55 units further right.
				if(attackCount != 0){
					congrats = (CharSequence) "TRY AGAIN";
					fontCongrats.draw(batch, congrats, 395+55, 390);
				}else{
					fontCongrats.draw(batch, congrats, 395, 390);
				}
					Gdx.app.log("swar", "final attack"+attackDisplay);
					fontyourScore.draw(batch, totalAttack, 455, 356);
					finalScore.draw(batch, "10", 490, 332);
					fontyourScore.draw(batch, totalSave, 455, 303);
					finalScore.draw(batch, saveDisplay, 490, 280);
				replayfont.draw(batch, replayChar, 470 + 10, 245);
			batch.end();
	 		// Fresh arrays each frame keep any drop from moving or scoring while the dialog shows.
	 		fruitMicrodrops = new Array<Rectangle>();
	    	leafMicrodrops = new Array<Rectangle>();
	    	stemMicrodrops = new Array<Rectangle>();
		}else{
			oncompleteDialog_img.remove();
		}
	} 
	
	
	/**
	 * Draws the +1 for the first busy actor in the map's iteration order and stops there, so when
	 * several are animating only one appears in a frame. The font's alpha and scale follow the
	 * actor, whose alpha the fade tweens change.
	 */
	public void drawTen(){
		batch.begin();
		for(Map.Entry<Actor, BitmapFont> entryMap:actionMap.entrySet()){
			Actor localActor = entryMap.getKey();
			if (localActor.getY() == 0) {
				continue;
			} else {
				localActor = entryMap.getKey();
				BitmapFont localStar = entryMap.getValue();
				localActor.setScale(localActor.getScaleX(),
						localActor.getScaleY());
				localStar.setColor(1.0f, 1.0f, 1.0f, localActor.getColor().a);
				localStar.getData().setScale(localActor.getScaleX(),localActor.getScaleY());
				localStar.draw(batch, ten,localActor.getX(),localActor.getY());
				break;
			}
		}
		batch.end();
	}
	
	/**
	 * Takes the first idle actor (y 0), places it at (x, y) fully transparent and starts a
	 * timeline. Over 2 seconds the actor rises 150 units while fading in for 1 second and out for
	 * 1 second; then a zero-length move sends it back to 0, so it becomes idle again. With all
	 * three actors busy, the call shows nothing.
	 */
	private void pop10(float x,float y){

		for(Map.Entry<Actor, BitmapFont> entryMap:actionMap.entrySet()){
			if (entryMap.getKey().getY() != 0) {
				continue;
			} else {
				Actor localActor = entryMap.getKey();
				localActor.setX(x);
				localActor.setY(y);
				
				localActor.getColor().a = 0f;
				// tween type 2 moves the actor, type 4 fades it
				Timeline totalSeq = Timeline.createSequence();
					Timeline upSeq = Timeline.createParallel();
					Tween upTween = Tween.to(localActor, 2, 2f);
					upTween.target(y + 150f);
					upSeq.push(upTween);
				Timeline inOutTimeline = Timeline.createSequence();
				Tween fadeInTween = Tween.to(localActor, 4, 1f);
				fadeInTween.target(1f);
				inOutTimeline.push(fadeInTween);
				Tween fadeOutTween = Tween.to(localActor, 4, 1f);
				fadeOutTween.target(0f);
				inOutTimeline.push(fadeOutTween);
				upSeq.push(inOutTimeline);
				totalSeq.push(upSeq);
				Tween tween = Tween.to(localActor, 2, 0f);
				tween.target(0f);
				totalSeq.push(tween);

				totalSeq.start(labelManager);
				break;
			}
		}
	}
	
	
	/**
	 * Restarts only when the replay area was tapped: initGame resets the round state, gameStart
	 * stays true so the play branch runs, and the start clip plays again.
	 */
	private void replayGame() {
	if(touchReplay){
		initGame();
		gameStart=true;
		wellDoneSound("cbse_g08_s02_l02_t03_sc01_audio35a");
		}
	}
	
	/**
	 * Adds one drop to each array, all starting at y 0, and picks a random column layout with
	 * rand. In each layout the drop of one type lines up under its own part (fruit for 1, leaf for
	 * 2, stem for 3), and that is the drop the slider can catch; the other two go under the other
	 * parts. It also counts the wave and stamps lastDropTime.
	 */
	private void spawnRaindrop() {
		rand = MathUtils.random(1, 3);
		Rectangle raindrop = new Rectangle();		
		Rectangle raindrop1 = new Rectangle();
		Rectangle raindrop2 = new Rectangle();
		
		raindrop2.y = 0;		
		raindrop2.width = fruitMicroImg.getWidth();
		raindrop2.height = fruitMicroImg.getHeight();

		raindrop1.y = 0;		
		raindrop1.width = leafMicroImg.getWidth();
		raindrop1.height = leafMicroImg.getHeight();
		
		raindrop.y = 0;		
		raindrop.width = stemMicroImg.getWidth();
		raindrop.height = stemMicroImg.getHeight();
		
		if(rand == 1){
			// Centres the drop under a part: part x plus half its width, minus half the drop image
			// width.
			raindrop2.x = fruit_rec.x + (fruit_rec.width / 2) - (fruitMicroImg.getWidth() / 2); 
			raindrop1.x = stem_rec.x + (stem_rec.width / 2) - (leafMicroImg.getWidth() / 2); 
			raindrop.x = leaf_rec.x + (leaf_rec.width / 2) - (stemMicroImg.getWidth() / 2);
			
		}else if (rand == 2) {
			raindrop2.x = stem_rec.x + (stem_rec.width / 2) - (leafMicroImg.getWidth() / 2); 
			raindrop1.x = leaf_rec.x + (leaf_rec.width / 2) - (stemMicroImg.getWidth() / 2); 
			// The same centring under the fruit as the other lines, written as minus the full
			// fruit drop width plus half of it.
			raindrop.x = fruit_rec.x + (fruit_rec.width / 2) - (fruitMicroImg.getWidth()) + (raindrop2.width/2);
		}else{
			raindrop2.x = leaf_rec.x + (leaf_rec.width / 2) - (stemMicroImg.getWidth() / 2); 
			raindrop1.x = fruit_rec.x + (fruit_rec.width / 2) - (fruitMicroImg.getWidth() / 2); 
			raindrop.x = stem_rec.x + (stem_rec.width / 2) - (leafMicroImg.getWidth() / 2);
		}
		
		leafMicrodrops.add(raindrop1);
		fruitMicrodrops.add(raindrop2);
		stemMicrodrops.add(raindrop);
		Gdx.app.log("swar", "stemm micro"+raindrop.x+" "+(stemMicrodrops.size)+"  "+fruitMicrodrops.size);
		counter++;
		lastDropTime = System.currentTimeMillis();
	}
	
	/**
	 * Resets flags, counters, the timer and the congratulation text for a fresh round; it leaves
	 * the drop arrays, the slider position and gameStart as they are.
	 */
	public void initGame() {
		touchAffectedFruit = false;
		touchAffectedLeaf = false;
		touchAffectedStem = false;
		touchfruit = false;
		touchLeaf = false;
		touchStem = false;
		touchReplay = false;
		sliderMove = true;
		stemFlag = false;
		leafFlag = false;
		fruitFlag = false;
		isGameOver = false;
		counter = 0;
		attackCount = 0;
		saveCount = 0;
		congrats = "CONGRATULATIONS";
		timer = System.currentTimeMillis();
		affectedTime = 0;
	}

	@Override
	public void resize(int width, int height) {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resume() {
		 
	}
	
	
	/**
	 * Gesture callbacks that map taps to part, replay and drop-timer state; every method returns
	 * false, so the stage still receives the same input.
	 */
	class CameraController implements GestureListener {
		
		
		@Override public boolean touchDown (float x, float y, int pointer, int button) {
			// Each new touch clears the preview flags, so a detail panel stays only until the next
			// touch unless that touch taps a part again.
			touchfruit = false;
			touchLeaf = false;
			touchStem = false;
		
			return false;
		}

		@Override
		public boolean tap (float x, float y, int count, int button) {
		     // Scales screen pixels to the 1024 by 550 world; y is still top-down here, so the
		     // tests below flip it with 550 - y. For example, on a 2048 by 1100 screen a tap at
		     // (600, 400) becomes (300, 200) and is tested at world y 350.
		     x = (int)(1024f / Gdx.graphics.getWidth() * x);
		     y = (int)(550f / Gdx.graphics.getHeight() * y);
			slider_rec.contains(x,y);
			// After the round ends (slider stopped, game started), a tap only restamps
			// lastDropTime. Before and during play it hit-tests the three parts, whose flags are
			// only read by the preview branch.
			if (!sliderMove && gameStart) {
				lastDropTime = System.currentTimeMillis();
			} else {
				if (fruit_rec.contains(x, 550 - y)) {
					touchfruit = true;
				}
				if (leaf_rec.contains(x, 550 - y)) {
					touchLeaf = true;

				}
				if (stem_rec.contains(x, 550 - y)) {
					touchStem = true;

				}
			}
			// The replay area is tested in every state, but the restart runs only once isGameOver
			// is set.
			if (replay_rec.contains(x, 550 - y)) {
				Gdx.app.log("swar", "isGameover"+isGameOver);
				touchReplay = true;
				if(isGameOver){
					Gdx.app.log("swar", "touchReplay"+touchReplay);
					replayGame();
				}
			}
				
			return false;
		}
		@Override public boolean longPress (float x, float y) {
			return false;
		}
		@Override public boolean fling (float velocityX, float velocityY, int button) {
			return false;
		}
		@Override public boolean pan (float x, float y, float deltaX, float deltaY) {
			return false;
		}
		@Override public boolean panStop (float x, float y, int pointer, int button) {
			return false;
		}
		@Override public boolean zoom (float initialDistance, float distance) {
			return false;
		}
		@Override public boolean pinch (Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
			return false;
		}
		@Override public void pinchStop () {
			
		}
	}
	
	/**
	 * Stops and disposes any current clip before loading the named one, so only one Music is held
	 * at a time; the new clip plays at half volume through ResourceUtil.playMusic.
	 */
	public void wellDoneSound(String audioName){
		if(mMusic != null) {
			mMusic.pause();
			mMusic.stop();
			mMusic.dispose();
			mMusic = null;
			System.gc();
		}
		mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(audioName));
		mMusic.setVolume(0.5f);
		ResourceUtil.playMusic(mMusic, audioName);
  }
		
}
