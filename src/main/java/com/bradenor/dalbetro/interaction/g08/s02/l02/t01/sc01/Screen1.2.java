package com.bradenor.dalbetro.interaction.g08.s02.l02.t01.sc01;

import app.core.AssetUtils;
import app.gdx.helpers.Assets;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Draws one frame of the analysis-junction scene. The draw helpers assume batch has begun and
 * every texture, region, animation, font and actor is already set.
 */
public class Screen1 implements ApplicationListener {

	// a SpriteBatch is a series of images that are drawn all at once
	public SpriteBatch batch;

	// textures
	public Texture machine;
	public Texture machineTop;
	public Texture glow;
	public int counter;
	public Texture base;
	public Texture anim1;
	public Texture anim2;
	public Texture glassContainer1, glassContainer2, glassContainer3, glassContainer4, glassContainer5;
	public Texture glassOpener1, glassOpener2, glassOpener3, glassOpener4, glassOpener5;
	public float temp;
	public TextureRegion virusFrames;
	public TextureRegion algaeFrames;
	public TextureRegion bucRegion;
	public TextureRegion bacteriaFrames;
	public TextureRegion amoebaFrames;
	public TextureRegion fungusFrames;
	public boolean glowFlag;

	// elements
	public TextureRegion bgRegion;
	public Image startButton_img;
	public TextureRegion glassGate1, glassGate2, glassGate3, glassGate4, glassGate5;
	public Texture bucket;
	public TextureRegion scanRayRegion;
	public TextureRegion tvFrames;
	public Animation scanAnimation;
	public Animation tvAnimation;

	public float rotationAngle;
	public float stateTime5 = 0, stateTime6 = 0;
	public boolean rotateClockwise;

	/**
	 * Static, so the bucket angle is shared by all instances and kept between them.
	 */
	public static float textRotation;

	// variables for analysis junction
	public BitmapFont font, font1;
	public BitmapFont font2;
	public CharSequence charAnalysisJunction = "Analysis Junction";
	public CharSequence charBacteria = "Bacteria";
	public CharSequence charFungus = "Fungus";
	public CharSequence charProtozoa = "Protozoa";
	public CharSequence charAlgae = "Algae";
	public CharSequence charVirus = "Virus";
	public CharSequence replayChar = "Replay";

	public boolean bactTxt = false, fungusTxt = false, protozoaTxt = false, algaeTxt = false, virusTxt = false;

	public int microCount;
	public BitmapFont counterFont;
	public Animation bacteriaAnimation;
	public Animation amoebaAnimation;
	public Animation fungusAnimation;

	public Brick bacteriaActor1;
	public Brick bacteriaActor2;
	public Brick bacteriaActor3;
	public Brick bacteriaActor4;
	public Brick bacteriaActor5;

	public Brick amoebaActor1;
	public Brick amoebaActor2;
	public Brick amoebaActor3;
	public Brick amoebaActor4;
	public Brick amoebaActor5;

	public Brick fungusActor1;
	public Brick fungusActor2;
	public Brick fungusActor3;
	public Brick fungusActor4;
	public Brick fungusActor5;

	public Brick virusActor1;
	public Brick virusActor2;
	public Brick virusActor3;
	public Brick virusActor4;
	public Brick virusActor5;

	public Brick algaeActor1;
	public Brick algaeActor2;
	public Brick algaeActor3;
	public Brick algaeActor4;
	public Brick algaeActor5;

	public boolean bacteriaTextFlag;
	public boolean virusTextFlag;
	public boolean amoebaTextFlag;
	public boolean fungusTextFlag;
	public boolean algaeTextFlag;

	public float ex_area = 20;
	public float stateTime1 = 0;
	public float stateTime2 = 0;
	public float stateTime3 = 0;

	public float delta;

	public boolean isWorkDone;
	public boolean isGameOver;
	public Sound scannerSFX;
	public CharSequence result = "TIME OUT!";
	public BitmapFont replayfont;
	public boolean touchReplay;
	public BitmapFont fontCongrats;
	public long scannerSFXId;
	public boolean bacteriaAnimationFlag = false;
	public boolean timeout;

	// ------------- background music ------
	public Music backGroundMusic;

	/**
	 * Each call creates a new looping Music at 0.8 volume and stores it in backGroundMusic.
	 */
	public void backGroundSond(String soundFilePath) {
		this.backGroundMusic = Gdx.audio.newMusic(AssetUtils.getAudioFileHandle(soundFilePath));
		this.backGroundMusic.setVolume(0.8f);
		this.backGroundMusic.setLooping(true);
		AssetUtils.playMusic(backGroundMusic, soundFilePath);

	}

	private void drawAnim1() {
		delta = Gdx.graphics.getDeltaTime();
		batch.draw(bgRegion, 0, 0);
		batch.draw(machine, 0, 0);
		batch.draw(machineTop, 0, 283);
		batch.draw(base, 60, 500);
		// Both layers use the float field temp as their drawn height. The String declared below
		// shadows that field for the rest of this method.
		batch.draw(anim1, 88, 510, 96, temp);
		batch.draw(anim2, 88, 510, 96, temp);
		// display the counter, padded to two digits
		String temp = Integer.toString(counter);
		// Single-digit counts get a leading zero, so 7 shows as "07" and 12 stays "12".
		if(counter < 10){
			temp=Assets.newBuilderWithString("0").append(Integer.toString(counter)).toString();
		}
		counterFont.draw(batch, temp, 116.736f, 537.35f);
		// drawScan is the only place stateTime6 advances, so the TV in drawBucket can only appear
		// while the glow is shown and the game is running.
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

		// Algae are drawn ex_area * 2 (40 with the default of 20) pixels up and right of their
		// actor's position.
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

		// The three state times advance only while this flag is set. Otherwise the last stored
		// frame is redrawn, frozen, so bacteriaFrames, amoebaFrames and fungusFrames must already
		// hold a region.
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

		// Containers sit in a column at x 812, 100 pixels apart from y 420 down to 20. Each opener
		// is drawn at its gate region's X/Y, used here as screen coordinates.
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

		// Each label sits 69 pixels above the bottom of its container.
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

		startButton_img.setX(401);
		startButton_img.setY(250);
		drawBucket();
		font.draw(batch, charAnalysisJunction, 42, 232);
	}

	private void drawBucket() {
		// A zero angle puts the bucket back upright and rewinds the scan and TV, so both replay
		// from the start when the swing resumes.
		if (rotationAngle == 0) {

			textRotation = rotationAngle;
			stateTime5 = 0;
			stateTime6 = 0;
		} else {
			// After game over the bucket stays at whatever angle it has reached.
			if (!isGameOver) {
				// swing the bucket back and forth between -12 and 12 degrees
				if (textRotation < 12 && rotateClockwise) {
					textRotation += (double) 0.6;
					if (textRotation >= 12) {
						rotateClockwise = false;
					}
				} else if (textRotation > -12) {
					textRotation -= (double) 0.6;
					if (textRotation <= -12) {
						rotateClockwise = true;
					}
				}
			}
		}
		// The origin is half the bucket's width across and 50 pixels above its top, so the bucket
		// pivots from a point above it like a hanging load.
		batch.draw(bucRegion, 68, 257, bucket.getWidth() / 2, bucket.getHeight() + 50, bucket.getWidth(),
				bucket.getHeight(), 1, 1, textRotation);
		if (!isGameOver) {

			// The TV starts once the scan has run for a third of its length. For example, a
			// 3-second scan brings up the TV after 1 second.
			if (scanAnimation.getAnimationDuration() / 3 <= stateTime6) {
				drawtv();
			}

		}
	}

	private void drawScan() {
		float delta = Gdx.graphics.getDeltaTime();
		stateTime6 += delta;
		scanRayRegion = (TextureRegion) scanAnimation.getKeyFrame(stateTime6, false);
		batch.draw(scanRayRegion, 10, 87, scanRayRegion.getRegionWidth(), scanRayRegion.getRegionHeight());
	}

	private void drawText() {
		// The flags are checked independently and the blocks share positions, so two set flags
		// draw overlapping text.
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
		// The description text appears only after the non-looping TV animation has finished.
		if (tvAnimation.isAnimationFinished(stateTime5)) {
			drawText();
		}
	}

	private void gameOverDraw() {
		if (isGameOver) {
			// The timeout flag latches, so the time-out sound plays once per game over and only
			// when fewer than 25 were counted.
			if (microCount < 25 && !timeout) {
				timeout = true;
				timeOutWorkSound();

			}

			// This stops the scanner sound on every frame while the game is over.
			scannerSFX.stop(scannerSFXId);
			replayfont.draw(batch, replayChar, 480, 255);

			if (isWorkDone) {
				result = "CONGRATULATIONS";
				// Each message has its own x position because "CONGRATULATIONS" and "TIME OUT!"
				// differ in width.
				fontCongrats.draw(batch, result, 403.456f, 316.25f);
			} else {
				fontCongrats.draw(batch, result, 453.12f, 316.25f);
			}
		}

	}

	private void replayGame() {
		// initGame runs on every frame while touchReplay stays set.
		if (touchReplay) {
			initGame();
		}
	}

}
