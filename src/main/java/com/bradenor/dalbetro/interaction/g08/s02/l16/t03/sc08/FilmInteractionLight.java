/*
 * Plays a timed scene of three walking figures, each looping the same 24 atlas frames at a
 * different rate (24, 8 and 16 frames per second), with a label box for each. create loads the
 * font, atlas, box texture and music, places the actors off screen, and queues two tween timelines
 * on one TweenManager. The second timeline is delayed until the first has finished. render
 * advances the tweens and a shared clock, lets the stage draw the boxes and labels, then draws
 * each walk frame at the position and scale the tweens gave its figure actor. pause and resume
 * hold and release the music and tweens together, and dispose frees the loaded resources.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc08;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class FilmInteractionLight implements ApplicationListener 
{

	public OrthographicCamera camera;
	public SpriteBatch batch;
	public Stage stage;
	public TweenManager tweenManager;
	public BitmapFont bitmapFont;
	/**
	 * The three walking-figure actors have no drawable. They only carry position, size, scale and
	 * rotation, which tweens change and render reads when it draws the walk frames itself.
	 */
	public MyActor midManWalkActor,leftManWalkActor,rightManWalkActor;
	public MyActor leftPopUpBox,rightPopUpBox,midPopUpBox;
	/**
	 * Each animation uses a subset of the 24 frames chosen so that one cycle lasts about a second:
	 * 8 × 0.125 s, 16 × 0.0625 s and 24 × 0.0417 s all come to about 1.0 s. The figures therefore
	 * stride at the same pace with different smoothness.
	 */
	public Animation<TextureRegion> walkAnimation24,walkAnimation16,walkAnimation8;
	/**
	 * Seconds since the first render, summed from frame deltas. The animations read it in looping
	 * mode, so it never needs resetting.
	 */
	public float deltaTime=0;
	/**
	 * Static, so it is shared by every instance. dispose sets it to null, which lets the null
	 * checks in pause and resume skip it afterwards.
	 */
	public static Music filmMusic; 
	/**
	 * Holds the main timeline's full duration in whole seconds; the cast drops any fraction.
	 */
	public long delayWalkAnimTime;
	public Color color;
	private TextureAtlas textureAtlas;
	private Texture boxTexture;
	/**
	 * Records at pause whether the music was audible, so resume restarts only music that was
	 * playing.
	 */
	private boolean musicWasPlaying;
	@Override
	public void create() {
		
		
		
		//setting up the camera,sprite batch and the stage to which will add the actors(img etc)
		color=new Color(47/255f,51/255f,59/255f, 0.75f);
		// A 1024 by 550 camera centred at (512, 275) makes world coordinates run from 0 to 1024
		// across and 0 to 550 up, with the origin at the bottom left.
		camera = new OrthographicCamera(1024,550);
		camera.position.set(512, 275, 0);
		batch  = ViewHelper.updateCameraAndCreateBatch(camera);
		
		stage = new Stage();
		// The stage shares the batch's camera, so stage actors and the directly drawn walk frames
		// use the same coordinates.
		stage.getViewport().setCamera(camera);
		
		Gdx.input.setInputProcessor(stage);
		
		tweenManager = new TweenManager();
		// The accessor must be registered before any Tween.to on a MyActor is built, because the
		// tween engine resolves the X, Y and SCALE codes through it.
		Tween.registerAccessor(MyActor.class,new SpriteAccessor());
		
		
		
		bitmapFont=new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l16_t03_sc08_framefont"), false);
		// Linear filtering keeps the glyphs smooth when drawn at non-integer positions.
		bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear,Texture.TextureFilter.Linear);
		
		
//creating the walk texture regions to put them into the animations
		textureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l16_t03_sc08_walk"));
     	// Array slot n holds the "img" region with index 10001 + n, giving the walk cycle in
     	// order.
     	TextureRegion[] images=new TextureRegion[]{
				    textureAtlas .createSprite("img",10001),textureAtlas .createSprite("img",10002),textureAtlas .createSprite("img",10003),textureAtlas .createSprite("img",10004),
					textureAtlas .createSprite("img",10005),textureAtlas .createSprite("img",10006),textureAtlas .createSprite("img",10007),textureAtlas .createSprite("img",10008),
					textureAtlas .createSprite("img",10009),textureAtlas .createSprite("img",10010),textureAtlas .createSprite("img",10011),textureAtlas .createSprite("img",10012),
					textureAtlas .createSprite("img",10013),textureAtlas .createSprite("img",10014),textureAtlas .createSprite("img",10015),textureAtlas .createSprite("img",10016),
					textureAtlas .createSprite("img",10017),textureAtlas .createSprite("img",10018),textureAtlas .createSprite("img",10019),textureAtlas .createSprite("img",10020),
					textureAtlas .createSprite("img",10021),textureAtlas .createSprite("img",10022),textureAtlas .createSprite("img",10023),textureAtlas .createSprite("img",10024),
				};
		
        filmMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t03_f08"));
        ResourceUtil.playMusic(filmMusic, "cbse_g08_s02_l16_t03_f08");

		 // The 8-frame loop takes slots 0, 3, 6, 10, 14, 17, 20 and 23, which is roughly every
		 // third frame across the whole cycle.
		 walkAnimation8  = new Animation<TextureRegion>(0.125f,images[0],images[3],images[6],images[10],images[14],images[17],images[20],images[23]);
	     walkAnimation24 = new Animation<TextureRegion>(0.0417f,images);
	     // The 16-frame loop keeps the first four and last four slots consecutive and takes every
	     // second slot in between.
	     walkAnimation16  = new Animation<TextureRegion>(0.0625f,images[0],images[1],images[2],images[3],images[5],images[7],images[9],
               images[11],images[13],images[15],images[17],images[19],images[20],images[21],images[22],images[23]);
	  	
		
	    // Index -1 selects regions packed without a numeric index.
	    TextureRegion popUpRegion =                 textureAtlas .createSprite("text-frame",-1);  
	    TextureRegion middleRegion =                 textureAtlas .createSprite("text-vision",-1);  
	    TextureRegion tvBox =                 textureAtlas .createSprite("frame-box",-1);  
	    // The box texture is loaded on its own and wrapped in one region that the three box actors
	    // share; dispose frees it.
	    boxTexture = new Texture(ResourceUtil.getTextureFile("cbse_g08_s02_l16_t03_sc08_box"));
	    TextureRegion boxThreed =new TextureRegion(boxTexture);
	    
		MyActor boxActor  =new MyActor(popUpRegion);
		// Centres the frame horizontally (x = 512 − width/2) and starts it below the bottom edge
		// so the first tween can slide it up into view.
		boxActor.setX(512-popUpRegion.getRegionWidth()/2);
		boxActor.setY(-187);
		boxActor.setWidth(popUpRegion.getRegionWidth());
		boxActor.setHeight(popUpRegion.getRegionHeight());
		
		
		MyActor midTextActor  =new MyActor(middleRegion);
		midTextActor.setX(512-middleRegion.getRegionWidth()/2);
		// 652 − 750 = −98, which is below the screen.
		midTextActor.setY(652-750);
		midTextActor.setWidth(middleRegion.getRegionWidth());
		midTextActor.setHeight(middleRegion.getRegionHeight());
		
		
		MyActor midBoxActor  =new MyActor(boxThreed);
		// A y of 650 − 95 = 555 is just above the 550-high view, so the box is hidden until it
		// drops to 69.
		midBoxActor.setX(120*2 +102);//342
		midBoxActor.setY(650-95);
		midBoxActor.setWidth(boxThreed.getRegionWidth());
		midBoxActor.setHeight(boxThreed.getRegionHeight());
		
		 midManWalkActor  =new MyActor();
		 midManWalkActor.setX(440);
		 // Starts above the top edge and drops to 160 together with the middle box.
		 midManWalkActor.setY(650-5);
		 midManWalkActor.setWidth(131);
		 midManWalkActor.setHeight(222);
		 
		 midPopUpBox  =new MyActor(tvBox);
		 midPopUpBox.setX(386);
		 // The three label boxes start at y −100, below the screen, and rise only in the second
		 // timeline.
		 midPopUpBox.setY(-100);
		 midPopUpBox.setWidth(tvBox.getRegionWidth());
		 midPopUpBox.setHeight(tvBox.getRegionHeight());
		
		 MyActor lefttBoxActor  =new MyActor(boxThreed);
		 // Starts fully left of the screen and slides in to x 1.
		 lefttBoxActor.setX(-342);
		 lefttBoxActor.setY(70);
		 lefttBoxActor.setWidth(boxThreed.getRegionWidth());
		 lefttBoxActor.setHeight(boxThreed.getRegionHeight());
		
		 leftManWalkActor  =new MyActor();
		 leftManWalkActor.setX(-222);
		 leftManWalkActor.setY(160);
		 leftManWalkActor.setWidth(131);
		 leftManWalkActor.setHeight(222);
		 
		 leftPopUpBox  =new MyActor(tvBox);
		 leftPopUpBox.setX(35);
		 leftPopUpBox.setY(-100);
		 leftPopUpBox.setWidth(tvBox.getRegionWidth());
		 leftPopUpBox.setHeight(tvBox.getRegionHeight());
		
		 MyActor rightBoxActor  =new MyActor(boxThreed);
		 // Starts at the right edge and slides in to x 683, while its figure moves from 1132 to
		 // 790.
		 rightBoxActor.setX(1024);
		 rightBoxActor.setY(70);
		 rightBoxActor.setWidth(boxThreed.getRegionWidth());
		 rightBoxActor.setHeight(boxThreed.getRegionHeight());
		 
		 rightManWalkActor  =new MyActor();
		 rightManWalkActor.setX(1132);
		 rightManWalkActor.setY(160);
		 rightManWalkActor.setWidth(131);
		 rightManWalkActor.setHeight(222);
		 
		 rightPopUpBox  =new MyActor(tvBox);
		 rightPopUpBox.setX(730);
		 rightPopUpBox.setY(-100);
		 rightPopUpBox.setWidth(tvBox.getRegionWidth());
		 rightPopUpBox.setHeight(tvBox.getRegionHeight());
		 
		 // The main sequence waits 3 s, raises the frame box to 200 over 1 s, waits 2 s and lifts
		 // it to 550. It then centres the text, holds it 2 s and lifts it away, and finally runs
		 // three 1 s parallel groups: the middle pair drops in, then the left pair slides in, then
		 // the right pair. Total: 4 + 3 + 1 + 3 + 3 = 14 s.
		 Timeline timeline = Timeline.createSequence();
		 timeline.beginSequence();  
		 timeline.push(Tween.to(boxActor, SpriteAccessor.Y, 1).delay(3).target(200));
		 timeline.push(Tween.to(boxActor, SpriteAccessor.Y, 1).delay(2).target(550));
		 // 275 − height/2 centres the text vertically in the 550-high view.
		 timeline.push(Tween.to(midTextActor, SpriteAccessor.Y, 1).target(275 - middleRegion.getRegionHeight()/2));
		 timeline.push(Tween.to(midTextActor, SpriteAccessor.Y, 1).delay(2).target(550));
		 
		 timeline.beginParallel();  
		 ViewHelper.addTweenSingle(midBoxActor, SpriteAccessor.Y, 1, 69, timeline);
		 timeline.push(Tween.to(midManWalkActor, SpriteAccessor.Y, 1).target(160));
		 timeline.end();
         timeline.beginParallel();
         timeline.push(Tween.to(lefttBoxActor, SpriteAccessor.X, 1).target(1));
         timeline.push(Tween.to(leftManWalkActor, SpriteAccessor.X, 1).target(100));
         timeline.end();
         timeline.beginParallel();
         timeline.push(Tween.to(rightBoxActor, SpriteAccessor.X, 1).target(683));
         timeline.push(Tween.to(rightManWalkActor, SpriteAccessor.X, 1).target(790));
         timeline.end();
         timeline.end();
         
         timeline.start(tweenManager);
         
         // getFullDuration includes the delays, so for the sequence above this is 14.
         delayWalkAnimTime=(long)timeline.getFullDuration();
         
		 // The 14 s delay equals the main sequence's length, so the zoom starts only after all
		 // three figures are in place. The two timelines run independently, so changing one
		 // sequence's timing means updating this delay.
		 Timeline lol=Timeline.createSequence().delay(14);
		 lol.beginSequence(); 
		 lol.beginParallel();
		 // Over 2 s the middle box grows to 1.1 and its figure to 1.08 while both shift slightly
		 // down and left, so the pair appears to step forward.
		 lol.push(Tween.to(midBoxActor, SpriteAccessor.SCALE_X, 2).target(1.1f));
		 lol.push(Tween.to(midBoxActor, SpriteAccessor.SCALE_Y, 2).target(1.1f));
		 
		 ViewHelper.addTweenSingle(midManWalkActor, SpriteAccessor.SCALE_X, 2, 1.08f, lol);
		 lol.push(Tween.to(midManWalkActor, SpriteAccessor.SCALE_Y, 2).target(1.08f));////set scale
		 
		 
		 lol.push(Tween.to(midBoxActor, SpriteAccessor.X, 2).target(325));
		 ViewHelper.addTweenSingle(midBoxActor, SpriteAccessor.Y, 2, 50, lol);
		 
		 ViewHelper.addTweenSingle(midManWalkActor, SpriteAccessor.X, 2, 435, lol);
		 lol.push(Tween.to(midManWalkActor, SpriteAccessor.Y, 2).target(154));
		 lol.end();
		 // After a 1 s pause the middle label rises over 2 s; after another 1 s pause both side
		 // labels rise together. The whole sequence ends at 14 + 2 + 1 + 2 + 1 + 2 = 22 s.
		 lol.pushPause(1);
		 lol.push(Tween.to(midPopUpBox, SpriteAccessor.Y, 2).target(60));
		 lol.pushPause(1);
		 lol.beginParallel();
		 ViewHelper.addTweenSingle(leftPopUpBox, SpriteAccessor.Y, 2, 70, lol);
		 
		 lol.push(Tween.to(rightPopUpBox, SpriteAccessor.Y, 2).target(70));
         lol.end();
         lol.end();
         lol.start(tweenManager);
         
		
		//adding all the actors to the stage
         stage.addActor(boxActor);
         stage.addActor(midTextActor);
         stage.addActor(lefttBoxActor);
         stage.addActor(rightBoxActor);
         stage.addActor(midBoxActor);
         stage.addActor(midPopUpBox);
         stage.addActor(leftPopUpBox);
         stage.addActor(rightPopUpBox);
         
         
         ResourceUtil.forceGcAndNotify();
         
         
	}

	@Override
	public void pause() {
		// filmMusic is static, so pausing it here affects every instance. resume restarts it.
		if(filmMusic != null){
			// Saving the state before pausing keeps resume from starting music that had already
			// stopped.
			musicWasPlaying = filmMusic.isPlaying();
			filmMusic.pause();
		}
		if (tweenManager != null) {
			tweenManager.pause();
			
		}
		System.gc();
	}

	@Override
	public void resume() {
		if (filmMusic != null && musicWasPlaying) {
			filmMusic.play();
		}
		if (tweenManager != null) {
			tweenManager.resume();
		}
	}

	@Override
	public void dispose() {
		// Tweens are killed first so none of them writes to an actor while the resources are being
		// released.
		tweenManager.killAll();
		if (filmMusic != null) {
			filmMusic.stop();
			filmMusic.dispose();
			filmMusic = null;
		}
		batch.dispose();
		stage.dispose();
		bitmapFont.dispose();
		textureAtlas.dispose();
		boxTexture.dispose();
	}

	@Override
	public void render() {
		// The tweens are advanced before drawing, so this frame shows the newest positions and
		// scales.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		deltaTime += Gdx.graphics.getDeltaTime();
		// Clears the screen with the background colour built in create.
		Gdx.gl.glClearColor(color.r,color.g,color.b,color.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		batch.setProjectionMatrix(camera.combined); 
		batch.begin();
		
		batch.end();
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());//distance between two frames
		stage.draw();
		batch.end();
		
	    batch.begin();
	  // The walk frame takes every transform value from its figure actor, so the X, Y and SCALE
	  // tweens on that actor move and enlarge the drawn frame. Actor origins default to 0,0, so
	  // scaling grows from the bottom-left corner.
	  batch.draw(walkAnimation24.getKeyFrame(deltaTime, true),midManWalkActor.getX(),midManWalkActor.getY(),midManWalkActor.getOriginX(),midManWalkActor.getOriginY(),midManWalkActor.getWidth(),midManWalkActor.getHeight(),midManWalkActor.getScaleX(),midManWalkActor.getScaleY(),midManWalkActor.getRotation());
	  // With looping on, the frame index wraps: at 2.3 s the 8-frame loop computes (int)(2.3 /
	  // 0.125) = 18, and 18 % 8 = 2 gives slot images[6].
	  batch.draw(walkAnimation8.getKeyFrame(deltaTime, true),leftManWalkActor.getX(),leftManWalkActor.getY(),leftManWalkActor.getOriginX(),leftManWalkActor.getOriginY(),leftManWalkActor.getWidth(),leftManWalkActor.getHeight(),leftManWalkActor.getScaleX(),leftManWalkActor.getScaleY(),leftManWalkActor.getRotation());
	  batch.draw(walkAnimation16.getKeyFrame(deltaTime, true),rightManWalkActor.getX(),rightManWalkActor.getY(),rightManWalkActor.getOriginX(),rightManWalkActor.getOriginY(),rightManWalkActor.getWidth(),rightManWalkActor.getHeight(),rightManWalkActor.getScaleX(),rightManWalkActor.getScaleY(),rightManWalkActor.getRotation());
	  
	  // Each label is drawn at a fixed offset from its box's current position, so the text rises
	  // with its box.
	  bitmapFont.setColor(Color.BLACK);
	  bitmapFont.draw(batch, "24 frames per second",midPopUpBox.getX()+40,midPopUpBox.getY()+36);
	  bitmapFont.draw(batch, "8 frames per second",leftPopUpBox.getX()+40,leftPopUpBox.getY()+36);
	  bitmapFont.draw(batch, "16 frames per second",rightPopUpBox.getX()+40,rightPopUpBox.getY()+36);
	  
	  batch.end();
	  
	            // The flag is a one-shot request: clearing it first means only one screenshot is
	            // taken per request. The capture runs in a runnable posted to the rendering
	            // thread.
	            if(ResourceUtil.speechEnabled) 
	            {
	                ResourceUtil.speechEnabled = false;
	                Gdx.app.postRunnable(new Runnable() {
	                    @Override
	                    public void run() 
	                    {
	                    	ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
	                    }
	                }); 
	            }
		
	}

	/**
	 * Nothing adapts to a new surface size; the camera keeps its 1024 by 550 world.
	 */
	@Override
	public void resize(int width, int height) {
		
	}

}
