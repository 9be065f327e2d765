/*
 * Runs a timed touch game scene: create loads textures, sounds, fonts and twelve PlasticImage
 * actors onto a Stage, then render drives a four-state machine (READY, RUNNING, GAMEOVER,
 * GAMECOMPLETED) each frame. In RUNNING, updateTimer counts down 25 seconds from wall-clock time
 * and moves to GAMEOVER at zero, or to GAMECOMPLETED once the static score reaches 12. The end
 * states grow a dialog with a shared TweenManager, and its button plays the dialog back out, whose
 * timeline completion calls reset to start a fresh round. Score, state, tween manager and several
 * sounds and sprites are static, so dispose resets score and state for the next instance.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l03.t02.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.bradenor.dalbetro.util.MSConstants;

public class PlasticGame implements ApplicationListener{

	
	
	/**
	 * Static so they can be reached without a PlasticGame reference; they are created in create
	 * and disposed in dispose, so they are only valid in between.
	 */
	public static Sound positiveSound, negativeSound;
	
	/**
	 * Static, so it outlives an instance; create, reset and dispose each set it back to 0.
	 */
	public static int score = 0;
	public Sprite scoreSprite, timerSprite;
	
	public PlasticImage plasticImage1, plasticImage2, plasticImage3, plasticImage4, plasticImage5, plasticImage6, plasticImage7,
						 plasticImage8, plasticImage9, plasticImage10, plasticImage11, plasticImage12;

	public static Sprite shadow1Sprite, shadow2Sprite;
	
	public static Sound  clickSound;
	/**
	 * Wall-clock start of the current round in milliseconds, from System.currentTimeMillis;
	 * updateTimer subtracts it from the current time.
	 */
	public double timer;
	/**
	 * Seconds left as drawn in the HUD, starting at 25; updateTimer only recomputes it while it is
	 * positive.
	 */
	public int timerShown = 25;
	
	/**
	 * Frames to wait in GAMECOMPLETED before the well-done dialog appears; it counts frames, not
	 * seconds, so the real delay depends on frame rate.
	 */
	public int delayCount = 60;
	
	public Group popUpBoxWellDoneGroup, popUpBoxTryAgainGroup;
	public ImageButton playAgainBtnImage, tryAgainBtnImage;
	
	public Music wellDoneMusic, introMusic, notDoneMusic;
	
	public SpriteBatch batch;
	public Stage stage;
	public OrthographicCamera camera;
	public Texture textureBg;
	public Texture transparentBg;
	private TextureAtlas plasticGameAtlas;
	private Texture goalTex, wellDoneTex, tyrAgainTex;
	
	public BitmapFont fontScore32, fontScore18;
	
	public Image transparentBgImage, popUpBoxWellDoneImage, popUpBoxTryAgainImage;
	
	/**
	 * Each flag makes its dialog start once per entry into its state instead of starting a new
	 * tween every frame; reset clears the two end-of-round flags.
	 */
	public boolean isWellDoneDialDrawn = false;
	public boolean isTryAgainDialDrawn = false;
	public boolean isIntroFinished = false;
	public boolean isReadyDialogeDrawn = false;
	
	public Sprite readyDialSprite;
	
	/**
	 * Shared by all instances because it is static; dispose kills every tween in it so tweens from
	 * an earlier scene do not keep running.
	 */
	public static TweenManager tweenManager = new TweenManager();
	
	/**
	 * READY waits for a touch after the intro audio, RUNNING counts down, GAMEOVER and
	 * GAMECOMPLETED show their dialogs until reset returns to RUNNING.
	 */
	public static enum STATE {
		
		READY,
		RUNNING,
		GAMEOVER,
		GAMECOMPLETED
		
	}
	
	public static STATE state;

	@Override
	public void create() {
		
		MSConstants.va = true;
		
		// score is static, so a value left by an earlier instance would otherwise carry over.
		score = 0;
		
		// The stage uses this camera too, so batch drawing and stage actors share one coordinate
		// space.
		camera = new OrthographicCamera(1024, 550);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position, 480,270,0);
		
		stage = new Stage();
		stage.getViewport().setCamera(camera);
		
		camera.update();
		
		// Translucent black full-layout overlay used behind dialogs; see createPixmap.
		transparentBg = createPixmap(960, 540);
		
		// tween
		ImageAccessor imageAcc = new ImageAccessor();
		// The accessors must be registered before any Tween.to on an Image, Group or Sprite, which
		// happens later in drawGoalDialog and the dialog methods.
		Tween.registerAccessor(Image.class, imageAcc);
		
		GroupAccessor groupAcc = new GroupAccessor();
		Tween.registerAccessor(Group.class, groupAcc);
		
		SpriteAccessor spriteAcc = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, spriteAcc);
		// end
		
		goalTex = new Texture(ResourceUtil.getPngFileHandle( "t2_01_23"));
		readyDialSprite = ViewHelper.setTextureFilterSprite(goalTex,
				TextureFilter.Linear, TextureFilter.Linear, goalTex);
		ViewHelper.setSpriteOriginFromHeight(readyDialSprite, 2, readyDialSprite,
				readyDialSprite.getWidth() / 2);
		// Starts invisible at scale 0; drawGoalDialog tweens it up when render first sees READY.
		readyDialSprite.setScale(0);
		// Vertically the sprite's middle sits at y=270, half of the 540 overlay height.
		readyDialSprite.setPosition(ViewHelper.spriteWidthOffset(
				readyDialSprite, 2, 480), 270
				- readyDialSprite.getHeight() / 2);
		
		plasticGameAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle( "cbse_g08_s02_l03_t01_plastic"));
		
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t03_sc01"));
		
		wellDoneMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t03_sc01_welldone"));
		notDoneMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t03_sc01_no"));
		
		clickSound =  Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t01_sc01_button_tap"));
		positiveSound	=	Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t02_sc01_positive_sfx_02_01"));
		negativeSound	=	Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l03_t02_sc01_negative_sfx_02_01"));
		
		// Both HUD plates use the same atlas region; render writes the score and time text over
		// them.
		scoreSprite = plasticGameAtlas.createSprite("t2_01", 30);
		scoreSprite.setPosition(20, 468);
		
		timerSprite = plasticGameAtlas.createSprite("t2_01", 30);
		timerSprite.setPosition(790, 468);
		
		// Images 1 to 7 form a row near y=268.8 at increasing x; each origin is its centre, so
		// scaling or rotating around the origin stays in place.
		plasticImage1 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 16));
		plasticImage1.setPosition(380, 268.8f);
		plasticImage1.setOrigin(plasticImage1.getWidth() / 2, plasticImage1.getHeight() / 2);
		
		plasticImage2 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 17));
		plasticImage2.setPosition(444, 268.8f);
		plasticImage2.setOrigin(plasticImage2.getWidth() / 2, plasticImage2.getHeight() / 2);
		
		plasticImage3 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 18));
		plasticImage3.setPosition(520, 268.8f);
		plasticImage3.setOrigin(plasticImage3.getWidth() / 2, plasticImage3.getHeight() / 2);
		
		plasticImage4 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 19));
		plasticImage4.setPosition(592, 268.8f);
		plasticImage4.setOrigin(plasticImage4.getWidth() / 2, plasticImage4.getHeight() / 2);
		
		plasticImage5 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 20));
		plasticImage5.setPosition(694, 268.8f);
		plasticImage5.setOrigin(plasticImage5.getWidth() / 2, plasticImage5.getHeight() / 2);
		
		plasticImage6 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 21));
		plasticImage6.setPosition(774, 270);
		plasticImage6.setOrigin(plasticImage6.getWidth() / 2, plasticImage6.getHeight() / 2);
		
		plasticImage7 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 22));
		plasticImage7.setPosition(858, 269);
		plasticImage7.setOrigin(plasticImage7.getWidth() / 2, plasticImage7.getHeight() / 2);
		
		// Images 8 to 12 are placed without a centred origin except 8 and 9.
		plasticImage8 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 15));
		plasticImage8.setPosition(224, 0);
		plasticImage8.setOrigin(plasticImage8.getWidth() / 2, plasticImage8.getHeight() / 2);
		
		plasticImage9 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 13));
		plasticImage9.setPosition(64, 34);
		plasticImage9.setOrigin(plasticImage9.getWidth() / 2, plasticImage9.getHeight() / 2);
		
		plasticImage10 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 9));
		plasticImage10.setPosition(129, 321);
		
		// The shadow origins are taken from the sizes of plasticImage10 and plasticImage12, not
		// from the shadow sprites themselves.
		shadow1Sprite = plasticGameAtlas.createSprite("t2_01", 12);
		shadow1Sprite.setPosition(4, 94);
		shadow1Sprite.setOrigin(ViewHelper.actorWidthOffset(plasticImage10, 2, 100), plasticImage10.getHeight() / 2);
		
		plasticImage11 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 14));
		plasticImage11.setPosition(159, 210);
		
		plasticImage12 = new PlasticImage(plasticGameAtlas.createSprite("t2_01", 11));
		plasticImage12.setPosition(51, 122);
		
		shadow2Sprite = plasticGameAtlas.createSprite("t2_01", 10);
		shadow2Sprite.setPosition(0, 224);
		shadow2Sprite.setOrigin(plasticImage12.getWidth() / 2, plasticImage12.getHeight() / 2);
		
		// Images with no drawable act only as invisible hit areas, reacting to touches at those
		// rectangles.
		Image touchLeft = new Image();
		touchLeft.setBounds(886, 197, 60, 70);
		
		Image touchRight = new Image();
		touchRight.setBounds(275, 257, 60, 60);
		
		// Stage draw order follows add order, so these images lie beneath the overlay and dialog
		// groups that createDialoge adds next.
		stage.addActor(plasticImage1);
		stage.addActor(plasticImage2);
		stage.addActor(plasticImage3);
		stage.addActor(plasticImage4);
		stage.addActor(plasticImage5);
		stage.addActor(plasticImage6);
		stage.addActor(plasticImage7);
		stage.addActor(plasticImage8);
		stage.addActor(plasticImage9);
		stage.addActor(plasticImage10);
		stage.addActor(plasticImage11);
		stage.addActor(plasticImage12);
		
		createDialoge(plasticGameAtlas);
		
		// Added last, so scene2d hit testing, which checks later children first, reaches these
		// zones before the actors under them.
		stage.addActor(touchLeft);
		stage.addActor(touchRight);
		
		textureBg = new Texture(ResourceUtil.getImageFileHandle("t2_01_01"));
		
		// Touches in READY only start the round after this flag is set, so the intro audio must
		// finish first.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener()
		{
			@Override
			public void onCompletion(Music music)
			{
				isIntroFinished = true;
			}
		});
		
		touchLeft.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				float width = Gdx.graphics.getWidth();
				float height = Gdx.graphics.getHeight();
				
				// A sound plays only during a running round; touches in other states are still
				// claimed by the return below.
				if(state == STATE.RUNNING) {
					ResourceUtil.playSound(negativeSound, "cbse_g08_s02_l03_t02_sc01_negative_sfx_02_01",0);
				}

				// Claims the touch only for the first pointer, so other fingers pass through to
				// actors beneath.
				return pointer == 0;
			}
		});
		
		touchRight.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				float width = Gdx.graphics.getWidth();
				float height = Gdx.graphics.getHeight();
				
				if(state == STATE.RUNNING) {
					ResourceUtil.playSound(negativeSound, "cbse_g08_s02_l03_t02_sc01_positive_sfx_02_01",0);
				}
				
				return pointer == 0;
			}
		});
		
		loadFont();
		
		// Without this the stage listeners receive no input.
		Gdx.input.setInputProcessor(stage);
		state = STATE.READY;		
		
		ResourceUtil.forceGcAndNotify();
		ResourceUtil.playMusic( introMusic, "cbse_g08_s02_l03_t03_sc01");
	}

	/**
	 * Builds the overlay and the two end-of-round dialogs; each dialog is a Group holding a box
	 * image and a button, hidden at scale 0 with the button at alpha 0 until a draw method tweens
	 * them in.
	 */
	private void createDialoge(TextureAtlas plasticGameAtlas) {
		
		transparentBgImage = new Image(transparentBg);
		stage.addActor(transparentBgImage);

		//Well Done part
		wellDoneTex = new Texture(ResourceUtil.getPngFileHandle( "t2_01_27"));
		wellDoneTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		popUpBoxWellDoneImage = new Image(wellDoneTex);
		
		Sprite playAgainBtn = new Sprite(plasticGameAtlas.createSprite("t2_01", 28));
		Sprite playAgainBtnDown = new Sprite(plasticGameAtlas.createSprite("t2_01", 29));
		
		Drawable playAgainDraw = new TextureRegionDrawable(playAgainBtn);
		Drawable playAgainDrawDown = new TextureRegionDrawable(playAgainBtnDown); 
		playAgainBtnImage = new ImageButton(playAgainDraw, playAgainDrawDown);
		playAgainBtnImage.setPosition(170, 20);
		// Keeps the RGB tint and sets alpha 0, so the button is invisible until drawWellDoneDialog
		// fades it in.
		playAgainBtnImage.setColor(playAgainBtnImage.getColor().r, playAgainBtnImage.getColor().g, playAgainBtnImage.getColor().b, 0);
		
		// end
		popUpBoxWellDoneGroup = new Group();
		// Positions the group so its middle sits at y=270; the origin set next is used when the
		// group is scaled.
		popUpBoxWellDoneGroup.setPosition(ViewHelper.actorWidthOffset(popUpBoxWellDoneImage, 2, 480),270-popUpBoxWellDoneImage.getHeight() / 2);
		
		ViewHelper.setActorOriginFromHeight(popUpBoxWellDoneImage, 2, popUpBoxWellDoneGroup, popUpBoxWellDoneImage.getWidth() / 2);
		
		popUpBoxWellDoneGroup.addActor(popUpBoxWellDoneImage);
		popUpBoxWellDoneGroup.addActor(playAgainBtnImage);
		popUpBoxWellDoneGroup.setScale(0);
					
		stage.addActor(popUpBoxWellDoneGroup);
		
		// touchDown must return true for scene2d to deliver the matching touchUp, where the dialog
		// closes.
		playAgainBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				clickSound.play();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Stops the well-done track before the dialog shrinks and reset starts the next
				// round.
				wellDoneMusic.stop();
				startPopUpTweenBack();
			}
		});
		
		//Try Again
		tyrAgainTex = new Texture(ResourceUtil.getPngFileHandle( "t2_01_26"));
		tyrAgainTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		popUpBoxTryAgainImage = new Image(tyrAgainTex);
		
		Sprite tryAgainBtn = new Sprite(plasticGameAtlas.createSprite("t2_01", 24));
		Sprite tryAgainBtnDown = new Sprite(plasticGameAtlas.createSprite("t2_01", 25));
		
		Drawable tryAgainDraw = new TextureRegionDrawable(tryAgainBtn);
		Drawable tryAgainDrawDown = new TextureRegionDrawable(tryAgainBtnDown); 
		tryAgainBtnImage = new ImageButton(tryAgainDraw, tryAgainDrawDown);
		tryAgainBtnImage.setColor(tryAgainBtnImage.getColor().r, tryAgainBtnImage.getColor().g, tryAgainBtnImage.getColor().b, 0);
		tryAgainBtnImage.setPosition(170, 20);
		// end
				
		popUpBoxTryAgainGroup = new Group();
		popUpBoxTryAgainGroup.setPosition(ViewHelper.actorWidthOffset(popUpBoxTryAgainImage, 2, 480),270-popUpBoxTryAgainImage.getHeight() / 2);
						
		ViewHelper.setActorOriginFromHeight(popUpBoxTryAgainImage, 2, popUpBoxTryAgainGroup, popUpBoxTryAgainImage.getWidth() / 2);
						
		popUpBoxTryAgainGroup.addActor(popUpBoxTryAgainImage);
		popUpBoxTryAgainGroup.addActor(tryAgainBtnImage);
		popUpBoxTryAgainGroup.setScale(0);
						
		stage.addActor(popUpBoxTryAgainGroup);
		
		// Same pattern as the well-done button; there is no music stop here, the try-again track
		// is left as is.
		tryAgainBtnImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				clickSound.play();
				return true;
			}
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				startPopUpTweenBackTryAgain();
			}
		});
	}
	
	/**
	 * Shrinks the well-done dialog and, when the whole timeline completes, restarts the round
	 * through reset.
	 */
	private void startPopUpTweenBack() {
		
		TweenCallback onComplete = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				reset();			
				
			}
		};
		
		Timeline tl1 = Timeline.createSequence();
		// The parallel block is left open, so the box tween pushed below runs together with the
		// button tweens rather than after them.
		tl1.beginParallel();
		
		ViewHelper.addTweenPairOnly(playAgainBtnImage, 1, 0.2f, 170, 20, tl1);
		ViewHelper.addTweenSingle(playAgainBtnImage, 5, 0.2f, 0, tl1);
		
		Tween tween = Tween.to(popUpBoxWellDoneGroup, 3, 0.6f);
		tween.ease(Back.OUT);
		tween.target(0, 0);
		tl1.push(tween);
		
		// A TweenCallback set without explicit triggers fires on COMPLETE, so reset runs after the
		// 0.6 s shrink and button tweens finish.
		tl1.setCallback(onComplete);
		
		tl1.start(tweenManager);
	}
	
	/**
	 * Same as startPopUpTweenBack for the try-again dialog, with a 0.15 s button move instead of
	 * 0.2 s.
	 */
	private void startPopUpTweenBackTryAgain() {
		
		TweenCallback onComplete = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				reset();			
				
			}
		};
		
		Timeline tl1 = Timeline.createSequence();
		tl1.beginParallel();
		
		ViewHelper.addTweenPairOnly(tryAgainBtnImage, 1, 0.15f, 170, 20, tl1);
		ViewHelper.addTweenSingle(tryAgainBtnImage, 5, 0.2f, 0, tl1);
		
		Tween tween = Tween.to(popUpBoxTryAgainGroup, 3, 0.6f);
		tween.ease(Back.OUT);
		tween.target(0, 0);
		tl1.push(tween);
		
		tl1.setCallback(onComplete);
		
		tl1.start(tweenManager);
	}
	
	/**
	 * Grows the ready sprite from scale 0 with a Back.OUT ease, which overshoots slightly before
	 * settling, over 0.6 s.
	 */
	private void drawGoalDialog() {
		
        Timeline tl1 = Timeline.createParallel();
        Tween tween = Tween.to(readyDialSprite, 3, 0.6f);
        tween.ease(Back.OUT);
        tween.target(1, 1);
        tl1.push(tween);
        tl1.start(tweenManager);
    }
	
	private void drawTryAgainDialog() {
		
		// Sequence order makes the box grow first; the parallel block opened after it holds the
		// button tweens, so the button moves and fades in once the box has grown.
		Timeline tl1 = Timeline.createSequence();
		Tween tween = Tween.to(popUpBoxTryAgainGroup, 3, 0.6f);
		tween.ease(Back.OUT);
		tween.target(1, 1);
		tl1.push(tween);
		tl1.beginParallel();
		
		// The button goes to (170, 80) while the well-done button goes to (170, 60); closing moves
		// both back to (170, 20).
		ViewHelper.addTweenPairOnly(tryAgainBtnImage, 1, 0.15f, 170, 80, tl1);
		ViewHelper.addTweenSingle(tryAgainBtnImage, 5, 0.2f, 1, tl1);
		tl1.start(tweenManager);
	}
	
	private void drawWellDoneDialog() {
		
		// Same sequence as drawTryAgainDialog for the well-done group and its button.
		Timeline tl1 = Timeline.createSequence();
		Tween tween = Tween.to(popUpBoxWellDoneGroup, 3, 0.6f);
		tween.ease(Back.OUT);
		tween.target(1, 1);
		tl1.push(tween);
		tl1.beginParallel();
		
		ViewHelper.addTweenPairOnly(playAgainBtnImage, 1, 0.2f, 170, 60, tl1);
		ViewHelper.addTweenSingle(playAgainBtnImage, 5, 0.2f, 1, tl1);
		tl1.start(tweenManager);
	}
	
	/**
	 * Fills a width by height RGBA8888 pixmap with black at 0.85 alpha and hands it to ViewHelper
	 * to become a texture; the caller owns the texture and disposes it.
	 */
	public static Texture createPixmap(int width, int height) {
		Pixmap pix = new Pixmap(width, height, Format.RGBA8888);
		pix.setColor(0, 0, 0, 0.85f);
		pix.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pix);
	}
	
	/**
	 * Public and static so callers can add to the score without a PlasticGame reference;
	 * updateTimer ends the round at 12.
	 */
	public static void increaseScore() {
		score++;
	}

	@Override
	public void dispose() {
		// Resets the static score and state so a later instance starts clean.
		score = 0;
		state = STATE.READY;
		batch.dispose();
		textureBg.dispose();
		transparentBg.dispose();
		
		// Killing tweens before the stage is disposed keeps the shared manager from updating
		// actors of a disposed stage.
		tweenManager.killAll();
		stage.dispose();
		
		wellDoneMusic.dispose();
		introMusic.dispose();
		notDoneMusic.dispose();
		clickSound.dispose();
		
		plasticGameAtlas.dispose();
		goalTex.dispose();
		wellDoneTex.dispose();
		tyrAgainTex.dispose();
		fontScore32.dispose();
		fontScore18.dispose();
		
		positiveSound.dispose();
		negativeSound.dispose();
	}

	/**
	 * Per frame: advance the countdown, step tweens, draw background and HUD, draw stage actors,
	 * then draw the ready sprite and run state transitions in a second batch pass.
	 */
	@Override
	public void render() {
		
		// The countdown only advances in RUNNING, but it reads wall-clock time, so time spent in
		// other states is not paused; reset and the READY touch set a new start.
		if(state == STATE.RUNNING) {
			updateTimer();
		}
		
		// Steps tweens by the frame delta before drawing, so scale and alpha changes show in this
		// frame; tween callbacks such as reset also run here.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(0.96862745f, 0.9372549f, 0.99215686f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Drawn first so the shadows, HUD and stage actors appear on top.
		batch.draw(textureBg, 0, 0);
		
		shadow1Sprite.draw(batch);
		shadow2Sprite.draw(batch);
		
		scoreSprite.draw(batch);
		timerSprite.draw(batch);
		
		fontScore18.draw(batch, "Items:", 60, 498);
		// Both branches of the condition give the same string, so the score is drawn as plain
		// decimal.
		fontScore32.draw(batch, score <= 9 ? ""+score : ""+score, 112, 506);
		
		fontScore18.draw(batch, "Time:", 810, 498);
		// Pads one-digit values with a leading zero, for example 7 is drawn as "07" and 12 as
		// "12".
		fontScore32.draw(batch, (timerShown >= 10 ? "" : "0")+timerShown, 856, 506);
		fontScore18.draw(batch, "sec", 896, 498);
		
		batch.end();
		
		// Stage actors are drawn after the HUD batch ends, so the overlay can cover the HUD when
		// visible.
		stage.act();
		stage.draw();
		
		// Second batch pass after the stage, so readyDialSprite is drawn above the overlay and all
		// actors.
		batch.begin();
		if(state == STATE.READY) {
			readyDialSprite.draw(batch);
			// The first READY frame shows the overlay and starts the grow tween; the flag keeps
			// later frames from starting it again.
			if(isReadyDialogeDrawn == false) {
				transparentBgImage.setVisible(true);
				drawGoalDialog();
				isReadyDialogeDrawn = true;
			}
			// Polls touch state instead of using a listener; a touch before the intro finishes is
			// ignored and the game stays in READY.
			if(Gdx.input.isTouched()) {
				if(isIntroFinished == true) {
					transparentBgImage.setVisible(false);
					state = STATE.RUNNING;
					timer = System.currentTimeMillis();
				}
			}
		}
		
		
		// Shows the overlay, starts the try-again dialog and its audio once; the flag stays set
		// until reset clears it.
		if(state == STATE.GAMEOVER) {
			if(isTryAgainDialDrawn == false) {
				transparentBgImage.setVisible(true);
				drawTryAgainDialog();
				isTryAgainDialDrawn = true;
				ResourceUtil.playMusic(notDoneMusic,"cbse_g08_s02_l03_t03_sc01_no");
			}
		}

		if(state == STATE.GAMECOMPLETED) {
			// Trace: from 60 the counter drops one per frame until it reaches -1 after 61 frames,
			// and on the next frame the else branch shows the dialog.
			if(delayCount >= 0) {
				delayCount--;
			}
			
			else if(isWellDoneDialDrawn == false) {
				transparentBgImage.setVisible(true);
				ResourceUtil.playMusic(wellDoneMusic,"cbse_g08_s02_l03_t03_sc01_welldone");
				drawWellDoneDialog();
				isWellDoneDialDrawn = true;
	        }
			
		}
		batch.end();
		
		Gdx.app.log("getSnap", "render called ");
		// Consumes the flag so only one capture is requested, and posts it so the capture runs on
		// the render thread after this frame.
		if(ResourceUtil.speechEnabled){
			ResourceUtil.speechEnabled=false;
			
			Gdx.app.postRunnable(
			new Runnable(){
				public void run(){
					Gdx.app.log("getSnap", "render called run");
			ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
		}
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void pause() {
		
	}

	/**
	 * Generates 32 and 18 point white fonts from one TTF with linear filtering so scaled text
	 * stays smooth.
	 */
	private void loadFont() {
		FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		
		param.size = 32;
	
		fontScore32 = gen.generateFont(param);
		fontScore32.setColor(1, 1, 1, 1);
		
		fontScore32.getRegion().getTexture().setFilter(
				TextureFilter.Linear, TextureFilter.Linear);
		
		FreeTypeFontParameter param1 = new FreeTypeFontParameter();
		param1.size = 18;
		
		fontScore18 = gen.generateFont(param1);
		fontScore18.setColor(1, 1, 1, 1);
		
		fontScore18.getRegion().getTexture().setFilter(
				TextureFilter.Linear, TextureFilter.Linear);
		
		// The generator is no longer needed once both fonts are generated; the fonts themselves
		// are disposed in dispose.
		gen.dispose();
	}
	
	/**
	 * Called from the dialog close timelines; it skips READY and goes straight to RUNNING with a
	 * new start time, clearing the dialog flags and counters.
	 */
	private void reset() {
		transparentBgImage.setVisible(false);
		state = STATE.RUNNING;
		
		timer = System.currentTimeMillis();
		
		isWellDoneDialDrawn = false;
		isTryAgainDialDrawn = false;
		
		score = 0;
		// Any positive value lets the next updateTimer recompute the countdown from the new start
		// instead of ending the round.
		timerShown = 1;
		delayCount = 60;
		
		// Brings both shadows back to full alpha, and every image back to an opaque white tint and
		// touchable, for the new round.
		shadow1Sprite.setAlpha(1);
		shadow2Sprite.setAlpha(1);

		plasticImage1.setColor(1,1,1,1);
		plasticImage2.setColor(1,1,1,1);
		plasticImage3.setColor(1,1,1,1);
		plasticImage4.setColor(1,1,1,1);
		plasticImage5.setColor(1,1,1,1);
		plasticImage6.setColor(1,1,1,1);
		plasticImage7.setColor(1,1,1,1);
		plasticImage8.setColor(1,1,1,1);
		plasticImage9.setColor(1,1,1,1);
		plasticImage10.setColor(1,1,1,1);
		plasticImage11.setColor(1,1,1,1);
		plasticImage12.setColor(1,1,1,1);
		
		plasticImage1.setTouchable(Touchable.enabled);
		plasticImage2.setTouchable(Touchable.enabled);
		plasticImage3.setTouchable(Touchable.enabled);
		plasticImage4.setTouchable(Touchable.enabled);
		plasticImage5.setTouchable(Touchable.enabled);
		plasticImage6.setTouchable(Touchable.enabled);
		plasticImage7.setTouchable(Touchable.enabled);
		plasticImage8.setTouchable(Touchable.enabled);
		plasticImage9.setTouchable(Touchable.enabled);
		plasticImage10.setTouchable(Touchable.enabled);
		plasticImage11.setTouchable(Touchable.enabled);
		plasticImage12.setTouchable(Touchable.enabled);
	}
	
	/**
	 * Trace: 7,400 ms after the start, 7,400 / 1000 = 7.4 truncates to 7, so timerShown becomes
	 * 18; at 25,000 ms it becomes 0, and the next call sees it is not positive and sets GAMEOVER.
	 */
	private void updateTimer() {
		if(timerShown > 0) {
			timerShown = 25 - (int) (((System.currentTimeMillis() - timer) / 1000));
		}else {
			state = STATE.GAMEOVER;
		}
		
		// Checked after the timer, so reaching 12 in the same frame as the time running out still
		// ends in GAMECOMPLETED; 12 equals the number of plasticImage fields.
		if(score == 12) {
			state = STATE.GAMECOMPLETED;
		}
	}

	
}
