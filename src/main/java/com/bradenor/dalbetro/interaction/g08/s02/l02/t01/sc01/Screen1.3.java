package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import b.a.k_2;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class Screen1 implements ApplicationListener
{
	public OrthographicCamera camera;
	public SpriteBatch batch;

	public Stage stage;
	public Music mMusic, backGroundMusic;
	public Texture replay;
	public Image replayBtn;

	// timer
	public int counter = 0, microCount = 0, counterTimer;
	public boolean isGameOver, glowFlag, isWorkDone;
	public TextureRegion amoebaFrames, bacteriaFrames, algaeFrames, virusFrames, fungusFrames;
	public Brick virusActor1, virusActor2, virusActor3, virusActor4, virusActor5, algaeActor1, algaeActor2, algaeActor3,
			algaeActor4, algaeActor5, fungusActor1, fungusActor2, fungusActor3, fungusActor4, fungusActor5,
			bacteriaActor1, bacteriaActor2, bacteriaActor3, bacteriaActor4, bacteriaActor5, amoebaActor1, amoebaActor2,
			amoebaActor3, amoebaActor4, amoebaActor5;
	public boolean virusActor1Flag, virusActor2Flag, virusActor3Flag, virusActor4Flag, virusActor5Flag,
			algaeActor1Flag, algaeActor2Flag, algaeActor3Flag, algaeActor4Flag, algaeActor5Flag, fungusActor1Flag,
			fungusActor2Flag, fungusActor3Flag, fungusActor4Flag, fungusActor5Flag, bacteriaActor1Flag,
			bacteriaActor2Flag, bacteriaActor3Flag, bacteriaActor4Flag, bacteriaActor5Flag, amoebaActor1Flag,
			amoebaActor2Flag, amoebaActor3Flag, amoebaActor4Flag, amoebaActor5Flag;
	public boolean bacteriaTextFlag, algaeTextFlag, fungusTextFlag, virusTextFlag, amoebaTextFlag;
	public float deltaTime;
	public long scannerSFXId, negSFXId, posSFXId, timer;
	public Sound scannerSFX, posSFX, negSFX, wellDoneWorksound;
	public Sound TimeOutWorksound;
	public float rotationAngle;
	
	public float temp;
	
	public boolean bactTxt = false, fungusTxt = false,protozoaTxt = false;
	public boolean algaeTxt = false, virusTxt = false;
	

	public float ex_area = 20;
	public boolean gameStart, timeout;
	public Actor transLayer = new Actor();
	
	public boolean  isTweenWork = false;
	public k_2 tweenManager;
	
	public boolean touchReplay;
	
	
	public Image oncompleteDialog_img;
	
	
	public CharSequence result = "TIME OUT!";

	public void createPosSFX()
	{
		// The previous instance is stopped by its id before replaying, so rapid repeats do not
		// stack on top of each other.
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
		// Unlike the other two effects, this one plays directly and not through
		// ResourceUtil.playSound.
		scannerSFX.stop(scannerSFXId);
		scannerSFXId = scannerSFX.play(1f);
	}

	/**
	 * batch, stage and replay are disposed without null checks, so they must have been created
	 * before the screen is disposed.
	 */
	@Override
	public void dispose()
	{
		batch.dispose();
		stage.dispose();
		// pause() may already have released these
		if (mMusic != null)
			mMusic.dispose();
		if (backGroundMusic != null)
			backGroundMusic.dispose();
		if (wellDoneWorksound != null)
			wellDoneWorksound.dispose();
		replay.dispose();
	}

	/**
	 * All three effects must be loaded before any of the create*SFX methods run, because those
	 * methods dereference the Sound fields.
	 */
	public void loadDropSound(String scan, String pos, String neg)
	{
		scannerSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(scan));
		posSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(pos));
		negSFX = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle(neg));
	}

	/**
	 * Each track is stopped and its field nulled, so that dispose() and wellDoneSound() skip it
	 * afterwards.
	 */
	@Override
	public void pause()
	{
		if (mMusic != null)
		{
			mMusic.pause();
			mMusic.stop();
			mMusic = null;
			System.gc();
		}

		if (backGroundMusic != null)
		{
			backGroundMusic.pause();
			backGroundMusic.stop();
			backGroundMusic = null;
			System.gc();
		}

		if (wellDoneWorksound != null)
		{
			wellDoneWorksound.pause();
			wellDoneWorksound.stop();
			wellDoneWorksound = null;
			System.gc();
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

        // The tween manager is advanced by this frame's delta, not by the accumulated deltaTime,
        // and only while isTweenWork is set.
        if(isTweenWork)
        	tweenManager.a(Gdx.graphics.getDeltaTime());
        
        batch.begin();
        drawAnim1();
        // mMusic must already be loaded when render runs, because its playback position is read
        // with no null check.
        float postmp = mMusic.getPosition();
        // The windows are half-open in seconds: [3.5,4.5), [4.5,5.5), [5.5,7), [7,8) and [8,9). A
        // flag that has been set stays true, because this class never sets these flags back to
        // false.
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
        // The batch is ended here because stage.draw() renders on its own. gameOverDraw then draws
        // in a second batch pass, on top of the stage actors.
        batch.end();
        
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
		
        batch.begin();
        gameOverDraw();
        batch.end();
       
        if (gameStart)
        {
            // Within the first 60 s, counterTimer stays at 0 or above, so temp stays above -1 and
            // the elapsed-time test is what ends the countdown.
            if (temp > -1 && (System.currentTimeMillis() - timer) < 60000)
            {
            	
                // Whole seconds left, truncated toward zero. For example, 12,500 ms elapsed gives
                // 60 - 12.5 = 47.5, stored as 47.
                counter = (int) (60 - ((System.currentTimeMillis() - timer) * .001));
                if (counter != counterTimer)
                {
                    counterTimer = counter;
                }
                ViewHelper.logValue(ViewHelper.newBuilderWithString("counter left"), counter, Gdx.app, 
                		"devtag");
                // This is integer division, done before the value is widened to float, so a
                // counterTimer of 47 gives temp = 23, not 23.5.
                temp = counterTimer / 2;
                ViewHelper.logValue(ViewHelper.newBuilderWithString("temp left"), (int) temp, Gdx.app, 
                		"devtag");

            }
            else
            {
            	// This branch runs on every frame after 60 s. The timeout flag makes the time-out
            	// sound play only once, and only when fewer than all 25 items were counted.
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
        // The window is 61,000 ms, one second longer than the countdown, so reaching 25 just as
        // time runs out still counts. isWorkDone makes this block run once per round.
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
        	// The flag is cleared before posting, so each request produces one capture. The
        	// capture is deferred to the render thread through postRunnable rather than taken
        	// inside this render call.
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

	@Override
	public void resume()
	{
	}

	/**
	 * This resets a round and restarts the 60 s clock. The five TextureRegions and all 25 actors
	 * must exist before it is called.
	 */
	public void initGame()
	{
		deltaTime = 0;
		
		touchReplay = false;
		
		// temp starts at 30, which is counter / 2 with counter at 60, matching what render
		// computes at zero elapsed time.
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

		// All 25 flags start true and the text flags start false. The 25 actors match the
		// microCount target of 25 checked in render.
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
		// The touch area is the frame size plus ex_area on each axis. A 40x40 region becomes
		// 60x60.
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
		// Algae get five times the padding. A 40x40 region becomes 140x140.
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
	
	public void wellDoneSound(String path)
	{
		// The previous track is stopped and dropped before being replaced, so two narrations never
		// play at once through mMusic.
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
