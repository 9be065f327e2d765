/*
 * Runs an interactive physics scene with two modes: a pulley whose two hanging weights are set by
 * sliders, and a seesaw where a girl and a boy sit on a balance bar. Dragging a slider knob moves
 * a PullyLeftActor, whose draw clamps it to its track and copies its x into a shared field. Play
 * compares the two fields of the active mode and either leaves everything level or tweens the
 * pulley groups (or tilts the seesaw). render draws sprites and text first, then the slider tracks
 * through ShapeRenderer, then the Stage. Input stays off until the intro narration ends.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t01.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;

import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.gdx.helpers.ViewHelper;

import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class BalanceUnbalanceForce extends ApplicationAdapter {
	
	public OrthographicCamera orthoCamera;
	public SpriteBatch batch;
	public Stage stage;
	public Color bgColor;
	public Sprite firstGraph, pullyVertBar, girlBoyBalBar, pullyLeftBoxSprite, pullyRighttBoxSprite, 
	pullySprite, balanceLeftBoxSprite, balanceRighttBoxSprite, shadowSprite, girlBoySprite, bgThreadBaseSprite;
	public ShapeRenderer shapeRenderer;
	public PullyLeftActor pullyLeftActor, pullyRightActor, balLeftActor, balRightActor;
	public PullyGroup pullyforce1Grp;
	public PullyGroup pullyforce2Grp;
	/**
	 * Resting y of both hanging groups; startTween moves them 125 units above or below it, and
	 * render compares each group's y with 260 to choose the sign between F1 and F2.
	 */
	public float pullyY = 260;
	/**
	 * isShowPully picks which mode render, drawBg, the knob clamping and the Play/Replay listener
	 * act on; isBalancedClicked turns true once the second narration has finished, so later
	 * balance clicks no longer block input or replay it.
	 */
	public boolean isShowPully = true,  isBalancedClicked;
	public TweenManager tweenManager;
	public Music introMusic, secondIntroMusic;
	/**
	 * Each BarX field mirrors one knob's x, written by PullyLeftActor.draw after clamping and by
	 * the reset paths, and read by drawBg for fill width and by the Play comparison.
	 */
	public float pullRightBarX, pullLeftBarX, balLeftBarX, balRightBarX, thraedConstant;

	/**
	 * Starts the unbalanced pulley animation: 1 means force 1 is larger, 2 means force 2 is
	 * larger, and any other value returns without starting anything.
	 */
	private void startTween(final int i){
		// Replay stays disabled while the tweens run and is switched back on only when the whole
		// timeline completes.
		TweenCallback callback = new TweenCallback() {
			
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				
				replayButton.setDisabled(false);
				replayButton.setTouchable(Touchable.enabled);
			}
		};
		Timeline mainTimeline;
		// With i == 1, group 1 goes to y 135 (260 - 125) and group 2 to y 385, so the heavier side
		// drops.
		if(i == 1){
			mainTimeline = Timeline.createSequence();
			mainTimeline.beginParallel();
			// add to main timeline
			Tween tw = Tween.to(pullyforce1Grp, 1, 0.4f);
			tw.target(425f, pullyY - 125f);
			mainTimeline.push(tw);
			
			tw = Tween.to(pullyforce2Grp, 1, 0.4f);
			tw.target(485f, pullyY + 125f);
			mainTimeline.push(tw);

			// The pulley wheel gets a single tween of type 4 toward 300 in this branch and -300 in
			// the other, so the two cases mirror each other.
			ViewHelper.addTweenSingleAndComplete(pullySprite, 4, 0.4f, 300, mainTimeline);

			ViewHelper.addTweenSingle(pullyforce2Grp, 4, 0.05f, 10, mainTimeline);
			
		}else if(i == 2){
			mainTimeline = Timeline.createSequence();
			mainTimeline.beginParallel();
			// add to main timeline
			Tween tw = Tween.to(pullyforce1Grp, 1, 0.4f);
			tw.target(425f, pullyY + 125f);
			mainTimeline.push(tw);
			
			tw = Tween.to(pullyforce2Grp, 1, 0.4f);
			tw.target(485f, pullyY - 125f);
			mainTimeline.push(tw);
			
			ViewHelper.addTweenSingleAndComplete(pullySprite, 4, 0.4f, -300, mainTimeline);
			
			ViewHelper.addTweenSingle(pullyforce1Grp, 4, 0.05f, -10, mainTimeline);
		}else{
			return;
		}
		
		// Both branches share this callback and start on the shared manager, which render advances
		// every frame.
		mainTimeline.setCallback(callback);
		mainTimeline.start(tweenManager);
	}
	public Button playButton, replayButton;
	/**
	 * Every texture made through loadTexture or getHeaderBar is collected here so dispose can
	 * release them together.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create () {
		// The 960 by 540 viewport is centred at (480, 270), so world coordinates run from 0 to 960
		// and 0 to 540, and every hard-coded position below uses that space.
		orthoCamera = new OrthographicCamera(960f, 540f);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		
		bgColor = Color.valueOf("f5e4fd");
		
		shapeRenderer = new ShapeRenderer();
		
		tweenManager = new TweenManager();
		SpriteAccessor sp = new SpriteAccessor();
		// Accessors must be registered before any Tween.to on a Sprite or Group, so this comes
		// ahead of every tween in the class.
		GroupAccessor wg = ViewHelper.registerAccessor(
				GroupAccessor::new, Sprite.class, sp);
		Tween.registerAccessor(Group.class, wg);
		
		// Fonts are generated before the header Label style, which uses bitmapFontRegular18.
		loadFont();
		
		stage = new Stage();
		// The Stage is created first because the batch helper takes its viewport.
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
		
		firstGraph = new Sprite(loadTexture("t1_01_a03"));
		firstGraph.setPosition(20, -324);
		
		pullyLeftBoxSprite = new Sprite(loadTexture("t1_01_a14"));
		pullyLeftBoxSprite.setPosition(80, 8);
		
		pullyRighttBoxSprite = new Sprite(loadTexture("t1_01_a14"));
		pullyRighttBoxSprite.setPosition(540, 8);
		
		pullyVertBar = new Sprite(loadTexture("t1_01_a03"));
		pullyVertBar.setPosition(ViewHelper
				.spriteWidthRemainder(pullyVertBar, 2, 480f), 
				540f-pullyVertBar.getHeight()+20);
		
		pullySprite = new Sprite(loadTexture("t1_01_a04"));
		pullySprite.setPosition(444, 404);
		pullySprite.setOrigin(pullySprite.getWidth() / 2, (pullySprite.getHeight()/2));
		
		Sprite hangerSprite = new Sprite(loadTexture("t1_01_a07"));
		// Both groups share one hanger Sprite instance; only their base textures and x positions
		// (425 and 485) differ.
		pullyforce1Grp = new PullyGroup(loadTexture("t1_01_a05"), hangerSprite, 425, pullyY);
		pullyforce1Grp.setOrigin(pullyforce1Grp.getWidth()/2, 1);
		
		pullyforce2Grp = new PullyGroup(loadTexture("t1_01_a06"), hangerSprite, 485, pullyY);
		pullyforce2Grp.setOrigin(pullyforce2Grp.getWidth()/2, 1);
		
		pullyLeftActor = new PullyLeftActor(loadTexture("t1_01_a11"), 0);
		pullyLeftActor.setPosition(88, 36);
		// The field is seeded with the same x as the knob so the track fill and Play comparison
		// are correct before the first draw.
		pullLeftBarX = 88;
		
		pullyRightActor = new PullyLeftActor(loadTexture("t1_01_a11"), 1);
		// 538 is below this knob's 548 floor, so the first draw snaps it to 548 and the field
		// follows; the reset in the pulley listener relies on the same snap.
		pullyRightActor.setPosition(538, 36);
		pullRightBarX = 538;
		
		// Ids 3 and 4 mark the seesaw knobs; draw uses the id to choose the clamping range and the
		// field to update.
		balLeftActor = new PullyLeftActor(loadTexture("t1_01_a11"), 3);
		balLeftActor.setPosition(118, 36);
		balLeftBarX = 118;
		
		balRightActor = new PullyLeftActor(loadTexture("t1_01_a11"), 4);
		balRightActor.setPosition(528, 36);
		balRightBarX = 528;
		
		// The scene opens in pulley mode, so the seesaw knobs start hidden.
		balLeftActor.setVisible(false);
		balRightActor.setVisible(false);
		
		// Drawn after both pulley groups in the first pass, this background-coloured 80 by 100
		// block covers them inside x 440 to 520, y 450 to 550.
		bgThreadBaseSprite = new Sprite(TextureUtil.createTexture(80,100,
				bgColor, 1f));
		bgThreadBaseSprite.setPosition(440,450);
		
		Sprite balanceBoxSpritSprite = new Sprite(loadTexture("t1_01_a12"));
		
		balanceLeftBoxSprite = new Sprite(balanceBoxSpritSprite);
		// The left scale-pan box is the shared texture mirrored horizontally.
		balanceLeftBoxSprite.setFlip(true, false);
		balanceLeftBoxSprite.setPosition(40, 8);
		
		balanceRighttBoxSprite = new Sprite(balanceBoxSpritSprite);
		balanceRighttBoxSprite.setPosition(518, 8);
			
		girlBoySprite = new Sprite(loadTexture("t1_01_a10"));
		girlBoySprite.setPosition(480f
						- girlBoySprite.getWidth() / 2
						, 176);
		// The pivot sits 60 units up from the sprite's base, so the ±20 degree tilt set by Play
		// turns around that point.
		girlBoySprite.setOrigin(girlBoySprite.getWidth()/2, 60);
		
		shadowSprite = new Sprite(loadTexture("t1_01_a08"));
		shadowSprite.setPosition(480f
						- shadowSprite.getWidth() / 2
						, 60);
		
		girlBoyBalBar = new Sprite(loadTexture("t1_01_a09"));
		girlBoyBalBar.setPosition(480f
				- girlBoyBalBar.getWidth() / 2, 145);
		
		SpriteDrawable down = new SpriteDrawable(new Sprite(TextureUtil
				.createTexture(75, 48, Color.valueOf("f06292"), 0f)));
		SpriteDrawable checked = new SpriteDrawable(new Sprite(TextureUtil
				.createTexture(75, 48, Color.valueOf("7d8c93"), 1f)));
		SpriteDrawable check = new SpriteDrawable( new Sprite(TextureUtil
				.createTexture(75, 48, Color.valueOf("f06292"), 1f)));
		final Button pullyButton = new Button(down, checked, check);
		pullyButton.setPosition(700, 467);
		
		Button balanceButton = new Button(new SpriteDrawable(new Sprite(TextureUtil
				.createTexture(75, 48, Color.valueOf("f06292"), 0f))),
				new SpriteDrawable(new Sprite(TextureUtil
				.createTexture(75, 48, Color.valueOf("7d8c93"), 1f))),
				new SpriteDrawable(new Sprite(TextureUtil
				.createTexture(75, 48, Color.valueOf("f06292"), 1f))));
		balanceButton.setPosition(775, 467);
		
		// Both icons ignore touches so presses reach the mode buttons under them; their alpha (1
		// or 0.5) marks the active mode.
		final Image pullyImage = new Image(loadTexture("t1_01_a01"));
		pullyImage.setPosition(720, 475);
		pullyImage.setTouchable(Touchable.disabled);
		
		final Image balImage = new Image(loadTexture("t1_01_a02"));
		balImage.setPosition(791, 478);
		balImage.setTouchable(Touchable.disabled);
		balImage.getColor().a = 0.5f;
		
		// Grouping the two mode buttons keeps only one of them checked at a time.
		ButtonGroup<Button> buttonGroup = new ButtonGroup<Button>();
		buttonGroup.add(pullyButton);
		buttonGroup.add(balanceButton);
		
		Button.ButtonStyle playStyle = new Button.ButtonStyle();
		playStyle.down = new SpriteDrawable(new Sprite(loadTexture("01_play_tap_70")));
		playStyle.up = new SpriteDrawable(new Sprite(loadTexture("01_play_normal_70")));
		playStyle.disabled= new SpriteDrawable(new Sprite(loadTexture("01_play_disable_70")));
		playButton = new Button(playStyle);
		playButton.setPosition(445, 20);
		// Play stays disabled until the intro narration's completion listener enables it.
		playButton.setDisabled(true);
		addListnerOnBtn(playButton, 1);
		
		Button.ButtonStyle replayStyle = new Button.ButtonStyle();
		replayStyle.down = new SpriteDrawable(new Sprite(loadTexture("02_replay_tap_70")));
		replayStyle.up = new SpriteDrawable(new Sprite(loadTexture("02_replay_normal_70")));
		replayStyle.disabled = new SpriteDrawable(new Sprite(loadTexture("02_replay_disable_70")));
		replayButton = new Button(replayStyle);
		// Replay shares Play's position; Play is added to the stage later, so it covers Replay
		// until Play is hidden.
		replayButton.setPosition(445, 20);
		addListnerOnBtn(replayButton, 2);
		
		// touchDown must return true, otherwise libGDX never delivers touchUp to this listener.
		pullyButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				pullyImage.getColor().a = 1f;
				balImage.getColor().a = 0.5f;
				
				isShowPully = true;

				// Switching to pulley mode puts both groups, the wheel and the knobs back to their
				// resting state and reopens the sliders and Play.
				pullyforce1Grp.setRotation(0);
				pullyforce1Grp.setY(pullyY);
				
				pullyforce2Grp.setRotation(0);
				pullyforce2Grp.setY(pullyY);
				
				pullySprite.setRotation(0);
				
				pullLeftBarX = 88f;
				pullRightBarX = 538f;
				pullyY = 260f;
				thraedConstant = 0;
				pullyLeftActor.setPosition(pullLeftBarX, 36);
				pullyRightActor.setPosition(pullRightBarX, 36);
				
				pullyLeftActor.setVisible(true);
				pullyRightActor.setVisible(true);
				balLeftActor.setVisible(false);
				balRightActor.setVisible(false);
				playButton.setVisible(true);
				playButton.setDisabled(false);
				playButton.setTouchable(Touchable.enabled);
				
				pullyLeftActor.setTouchable(Touchable.enabled);
				pullyRightActor.setTouchable(Touchable.enabled);
			}
		});
		
		balanceButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// On the first switch to balance mode, input is removed from the stage until the
				// second narration finishes.
				if(!isBalancedClicked){
					Gdx.input.setInputProcessor(null);
					ResourceUtil.playMusic(secondIntroMusic, "cbse_g09_s02_l09_t1_01_a2");
				}
				pullyImage.getColor().a = 0.5f;
				balImage.getColor().a  = 1f;;
				
				isShowPully = false;

				balLeftActor.setPosition(118, 36);
				balLeftBarX = 118f;
				
				balRightActor.setPosition(528, 36);
				balRightBarX = 528f;
				
				girlBoySprite.setRotation(0);
				
				pullyLeftActor.setVisible(false);
				pullyRightActor.setVisible(false);
				balLeftActor.setVisible(true);
				balRightActor.setVisible(true);
				
				playButton.setVisible(true);
				playButton.setDisabled(false);
				playButton.setTouchable(Touchable.enabled);
				
				balLeftActor.setTouchable(Touchable.enabled);
				balRightActor.setTouchable(Touchable.enabled);
			}
		});
		
		// The intro narration starts at once; its completion listener is the only place in create
		// that hands input to the stage.
		introMusic = (Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l09_t1_01_a")));
		ResourceUtil.playMusic(introMusic, "cbse_g09_s02_l09_t1_01_a");
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(final Music music) {
				Gdx.input.setInputProcessor(stage);
				playButton.setDisabled(false);
			}
		});
		
		secondIntroMusic = (Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l09_t1_01_a2")));
		secondIntroMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(final Music music) {
				// Marking the flag here, not on the click, means the narration repeats if the user
				// leaves before it ends.
				isBalancedClicked = true;
				Gdx.input.setInputProcessor(stage);
			}
		});
		
		stage.addActor(pullyButton);
		stage.addActor(balanceButton);
		
		stage.addActor(pullyLeftActor);
		stage.addActor(pullyRightActor);
		
		stage.addActor(balLeftActor);
		stage.addActor(balRightActor);
		
		stage.addActor(balImage);
		stage.addActor(pullyImage);
		
		stage.addActor(replayButton);
		// Order here sets both draw order and hit order, so the last added actors are on top.
		stage.addActor(playButton);
		
		Label.LabelStyle style = new Label.LabelStyle(
				bitmapFontRegular18, Color.WHITE);
		Group headerBar = getHeaderBar(Color.valueOf("c2185b"), new Texture(Gdx.files
				.internal("libgdx-editor/t_01_06.png")),
				style, "Balanced and Unbalanced Forces");
		headerBar.setPosition(0, 490);
		
		stage.addActor(headerBar);
		// After a 4 second delay the header gets a type 1 tween toward (0, 600), a y beyond the
		// 540-unit view height.
		startHeaderTween(headerBar);
		
		// Leaving the screen stops both narrations and releases the player held by ResourceUtil.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				introMusic.stop();
				secondIntroMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Adds the Play (i == 1) or Replay (i == 2) behaviour; each branch checks the current mode
	 * first, so one listener serves both the pulley and the seesaw.
	 */
	private void addListnerOnBtn(final Button btn, final int i){
		btn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Pulley mode: Play freezes the knobs, hides itself and keeps Replay locked until
				// startTween's callback or the balanced branch unlocks it.
				if(isShowPully){
					if(i==1){
						
						pullyLeftActor.setTouchable(Touchable.disabled);
						pullyRightActor.setTouchable(Touchable.disabled);
						
						playButton.setVisible(false);
						
						replayButton.setDisabled(true);
						replayButton.setTouchable(Touchable.disabled);
						
						// forces within tolerance count as balanced
						if(pullLeftBarX + 460 - pullRightBarX < 8 && 
								pullLeftBarX + 460 - pullRightBarX >-8){
							
							replayButton.setDisabled(false);
							replayButton.setTouchable(Touchable.enabled);
							return;
						}
						// Exactly one of the two remaining comparisons holds here, so exactly one
						// tween starts.
						if(pullLeftBarX + 460 > pullRightBarX){
							startTween(1);
							return;
						}
						if(pullLeftBarX + 460 < pullRightBarX){
							startTween(2);
						}
						return;
					}

					// Pulley-mode Replay: same reset as the pulley mode button, leaving Replay
					// hidden behind Play again.
					pullyLeftActor.setTouchable(Touchable.enabled);
					pullyRightActor.setTouchable(Touchable.enabled);
					
					pullyforce1Grp.setRotation(0);
					pullyY = 260f;
					pullyforce1Grp.setY(pullyY);
					
					pullyforce2Grp.setRotation(0);
					pullyforce2Grp.setY(pullyY);
					
					pullySprite.setRotation(0);
					
					pullLeftBarX = 88f;
					pullRightBarX = 538f;
					
					pullyLeftActor.setPosition(pullLeftBarX, 36);
					pullyRightActor.setPosition(pullRightBarX, 36);
					
					playButton.setVisible(true);
					playButton.setDisabled(false);
					
					playButton.setTouchable(Touchable.enabled);
					return;
				}
				if(i==1){
					
					balLeftActor.setTouchable(Touchable.disabled);
					balRightActor.setTouchable(Touchable.disabled);
					
					playButton.setVisible(false);
					
					replayButton.setDisabled(true);
					replayButton.setTouchable(Touchable.disabled);
					
					// Zero when the left knob is at 118 and the right at 538; for example 200 and
					// 600 give 200 + 420 - 600 = 20, so the seesaw tilts to +20 degrees.
					if(balLeftBarX + 420 - balRightBarX <= 8 && 
							balLeftBarX + 420 - balRightBarX >= -8){
						
						replayButton.setDisabled(false);
						replayButton.setTouchable(Touchable.enabled);
					}else{
						if(balLeftBarX + 420 > balRightBarX){
							girlBoySprite.setRotation(20);
						}else if(balLeftBarX + 420 < balRightBarX){
							girlBoySprite.setRotation(-20);
						}
					}
					// Seesaw mode has no animation to wait for, so Replay is unlocked straight
					// away in every case.
					replayButton.setDisabled(false);
					replayButton.setTouchable(Touchable.enabled);
					return;
				}

				// Seesaw-mode Replay: level the bar and return both knobs and their fields to
				// their start positions.
				girlBoySprite.setRotation(0);

				balLeftActor.setPosition(118, 36);
				balLeftBarX = 118;
				
				balRightActor.setPosition(528, 36);
				balRightBarX = 528;

				balLeftActor.setTouchable(Touchable.enabled);
				balRightActor.setTouchable(Touchable.enabled);
				
				playButton.setVisible(true);
				playButton.setDisabled(false);
				
				playButton.setTouchable(Touchable.enabled);

			}
		});
	}
	
	/**
	 * Draws the dark slider tracks and the teal fills over them; blending is enabled so
	 * translucent colours mix with the frame already drawn.
	 */
	private void drawBg(){
		
		Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		
		shapeRenderer.setColor(Color.valueOf("455a64"));
		shapeRenderer.rect(700, 466, 150, 49);
		
		if(isShowPully){
			shapeRenderer.setColor(Color.valueOf("3e2723"));
			shapeRenderer.rect(114, 56, 275, 10);
			
			shapeRenderer.rect(574, 56, 275, 10);

			shapeRenderer.setColor(Color.valueOf("009688"));
			// Fill widths run from 0 to 275 as each knob moves from its floor (88 or 548) to its
			// ceiling (363 or 823), so the fill matches the 275-wide track.
			shapeRenderer.rect(114, 56, pullLeftBarX - 88, 10);
			shapeRenderer.rect(574, 56, pullRightBarX-548, 10);
		}else{
			shapeRenderer.setColor(Color.valueOf("3e2723"));
			shapeRenderer.rect(134, 56, 275, 10);
			
			shapeRenderer.rect(554, 56, 275, 10);

			shapeRenderer.setColor(Color.valueOf("009688"));
			// Seesaw fills start at the 108 and 538 floors; the right one tops out at 265 because
			// that knob's ceiling is 803.
			shapeRenderer.rect(134, 56, balLeftBarX-108, 10);
			shapeRenderer.rect(554, 56, balRightBarX-538, 10);
		}
		shapeRenderer.end();
	}
	
	/**
	 * Loads a PNG through ResourceUtil with linear filtering and records it for disposal.
	 */
	private Texture loadTexture (String file) {
	    Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
	    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    loadedTextures.add(texture);
	    return texture;
	}
	
	/**
	 * Builds a 960 by 50 header group with a coloured background, a centred title and a 16-unit
	 * shadow strip hanging below it; both textures are recorded for disposal.
	 */
	private Group getHeaderBar(Color color, Texture img, Label.LabelStyle style, String text){
		loadedTextures.add(img);
		Group grp = ViewHelper.createGroupWithSize(960, 50);
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, 
				color, 1f);
		loadedTextures.add(headerBgTexture);
		Actor bgActor = new Image(headerBgTexture);
		
		grp.addActor(bgActor);
		bgActor.setPosition(0, 2);
		
		Label label = new Label(text, style);
		label.setBounds(0, 0, 960, 50);
		
		Actor shadowActor = ViewHelper.setLabelAlignmentAndAddImage(label
				, Align.center, grp, label, img);
		shadowActor.setSize(960, 16);
		shadowActor.setPosition(0, -14);
		grp.addActor(shadowActor);
		
		return grp;
	}
	
	private void startHeaderTween(Group grp){

		// A parallel timeline holding one tween, started on the shared manager after a 4 second
		// delay.
		Timeline headerTimeline = Timeline.createParallel();
    	headerTimeline.delay(4f);
    	
    	ViewHelper.addTweenPairOnly(grp, 1, 0.5f, 0, 600f, headerTimeline);
		
    	headerTimeline.start(tweenManager);
	}
	
	private void loadFont(){
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		// One parameter object is reused, so each size must be set right before its generateFont
		// call.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.valueOf("37474f"));
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		parameter.size = 30;
		bitmapFontRegular30 = generator.generateFont(parameter);
		bitmapFontRegular30.setColor(Color.valueOf("37474f"));
		bitmapFontRegular30.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		parameter.size = 22;
		bitmapFontRegular22White = generator.generateFont(parameter);
		bitmapFontRegular22White.setColor(Color.WHITE);
		bitmapFontRegular22White.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator boldGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 16;
		bitmapFontBold16 = boldGenerator.generateFont(parameter);
		bitmapFontBold16.setColor(Color.valueOf("37474f"));
		bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		// Generators are released once all fonts exist; the fonts themselves live until dispose.
		generator.dispose();
		boldGenerator.dispose();
	}
	
	public BitmapFont bitmapFontRegular18, bitmapFontRegular22White, 
	bitmapFontRegular30, bitmapFontBold16;
	@Override
	public void render () {
		// Tweens advance before drawing so this frame shows their updated positions.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, 
				bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.setProjectionMatrix(orthoCamera.combined);
		
		batch.begin();
		
		// The first pass draws the hanging groups and the covering block; the second draws the
		// wheel, boxes and labels over them.
		if(isShowPully){
			pullyforce1Grp.draw(batch, 1);
			pullyforce2Grp.draw(batch, 1);
			bgThreadBaseSprite.draw(batch);
		}
		batch.end();
		
		batch.begin();
		
		if(isShowPully){

			pullySprite.draw(batch);
			pullyVertBar.draw(batch);
			
			pullyLeftBoxSprite.draw(batch);
			pullyRighttBoxSprite.draw(batch);
			
			bitmapFontBold16.draw(batch, "Decrease", 104, 92);
			bitmapFontBold16.draw(batch, "Increase", 347, 92);
			
			bitmapFontBold16.draw(batch, "Decrease", 560, 92);
			bitmapFontBold16.draw(batch, "Increase", 807, 92);
			
			bitmapFontRegular18.draw(batch, "Force 1", 224, 40);
			bitmapFontRegular18.draw(batch, "Force 2", 686, 40);
			
			// The size-30 font is rescaled to 1 for the main letters and 0.7 for subscripts, so it
			// must be set back to 1 before each frame's large text.
			bitmapFontRegular30.getData().setScale(1f);
			// A raised group 2 means startTween(1) ran, so F1 > F2 is shown; a raised group 1
			// means F1 < F2.
			if(pullyforce2Grp.getY()>260){
				bitmapFontRegular30.draw(batch, ">", 371, 430);
			}else if(pullyforce1Grp.getY()>260){
				bitmapFontRegular30.draw(batch, "<", 371, 430);
			}else {
				bitmapFontRegular30.draw(batch, "=", 371, 430);
			}
			bitmapFontRegular30.draw(batch, "F", 344, 430);
			bitmapFontRegular30.draw(batch, "F", 392, 430);
			bitmapFontRegular30.getData().setScale(0.7f);
			bitmapFontRegular30.draw(batch, "1", 356, 419);
			bitmapFontRegular30.draw(batch, "2", 406, 419);
			
		}else{
			bitmapFontRegular30.getData().setScale(1f);

			// Play only sets 20, -20 or 0 degrees, so these thresholds separate the three states.
			if(girlBoySprite.getRotation() >= 1){
				bitmapFontRegular30.draw(batch, ">", 471, 330);
			}else if(girlBoySprite.getRotation() < -1.5 ){
				bitmapFontRegular30.draw(batch, "<", 471, 330);
			}else{
				bitmapFontRegular30.draw(batch, "=", 471, 330);
			}
			
			bitmapFontRegular30.draw(batch, "F", 444, 330);
			bitmapFontRegular30.draw(batch, "F", 492, 330);
			bitmapFontRegular30.getData().setScale(0.7f);
			bitmapFontRegular30.draw(batch, "G", 456, 319);
			bitmapFontRegular30.draw(batch, "B", 506, 319);
			
			shadowSprite.draw(batch);
			girlBoySprite.draw(batch);
			girlBoyBalBar.draw(batch);
			
			balanceLeftBoxSprite.draw(batch);
			balanceRighttBoxSprite.draw(batch);
			
			bitmapFontBold16.draw(batch, "Decrease", 122, 92);
			bitmapFontBold16.draw(batch, "Increase", 347, 92);
			
			bitmapFontBold16.draw(batch, "Decrease", 554, 92);
			bitmapFontBold16.draw(batch, "Increase", 767, 92);
			
			bitmapFontRegular18.draw(batch, "Girl", 256, 40);
			bitmapFontRegular18.draw(batch, "Boy", 677, 40);
			
			bitmapFontRegular22White.draw(batch, "Mass", 46, 70);
			bitmapFontRegular22White.draw(batch, "Mass", 858, 70);

		}
		
		batch.end();
		
		// Shapes are drawn after batch.end because SpriteBatch and ShapeRenderer cannot both be
		// active at once.
		drawBg();
		
		// The Stage draws last, so buttons and knobs sit above the tracks and sprites.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// A pending speech request is consumed once, and the screen is captured in a runnable that
		// runs after this frame has been drawn.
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
	 * Draggable slider knob; id 0 and 1 are the pulley's left and right knobs, 3 and 4 the
	 * seesaw's.
	 */
	public class PullyLeftActor extends Actor{
		public Texture region;
		public float lastX, lastY;
		public int id;
		
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// keep each slider knob within the limits of its bar
			if(isShowPully){

				// Clamping runs each draw, only for knobs of the active mode; for example x = 400
				// on id 0 becomes 363, and the shared field then holds the clamped value.
				if(id== 0){
					if(getX()> 88 && getX() < 363){
						setX(getX());
					}else{
						if(getX() >= 363){
							setX(363);
						}else{
							setX(88);
						}
					}
					pullLeftBarX = getX();
				}else if(id == 1){
					if(getX()> 548 && getX() < 823){
						setX(getX());
					}else{
						if(getX() >= 823){
							setX(823);
						}else{
							setX(548);
						}
					}
					pullRightBarX = getX();
				}
				
			}else{
				if(id == 3){
					if(getX()> 108 && getX() < 383){
						setX(getX());
					}else{
						if(getX() >= 383){
							setX(383);
						}else{
							setX(108);
						}
					}
					balLeftBarX = getX();
				}else if(id == 4){
					if(getX()> 538 && getX() < 803){
						setX(getX());
					}else{
						if(getX() >= 803){
							setX(803);
						}else{
							setX(538);
						}
					}
					balRightBarX = getX();
				}
			}
			
			batch.draw(region, getX(), getY());
		}
		
		/**
		 * Size follows the texture so the whole image accepts touches.
		 */
		public PullyLeftActor(Texture region, final int id) {
			this.region = region;
			this.id = id;
			
			setWidth(region.getWidth());
			setHeight(region.getHeight());

			this.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// The touch x is rescaled from screen width to the 960-unit world width before
					// it is used as a drag reference.
					int xValue = (int ) (960f / Gdx.graphics.getWidth() * x)  ,
							
							yValue = (int) (540f/ Gdx.graphics.getHeight()* y);
					
					// Only the first pointer may start a drag.
					if (pointer != 0) {
				        return false;
				    }
					lastX = xValue;
					
					return true;
				}
				
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer ) {
					int xValue = (int ) (960f / Gdx.graphics.getWidth() * x)  ,
							
							yValue = (int) (540f/ Gdx.graphics.getHeight()* y);
					
					if (pointer != 0) {
				        return;
				    }
					
					// Drag steps larger than these limits are ignored rather than applied.
					if(id == 0 && xValue - lastX > 383){
						return;
					}
					if(id == 1 && xValue - lastX > 843){
						return;
					}
					if(id == 3 && xValue - lastX > 403){
						return;
					}
					if(id == 4 && xValue - lastX > 823){
						return;
					}
					moveBy( xValue - lastX, 0);
					// The expression reduces to lastX itself, so the grab point stays fixed;
					// because the event x is relative to the moving knob, each delta is how far
					// the pointer has drifted from that point.
					lastX = xValue - (xValue - lastX);
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				}
			});
		}
	}

	@Override
	public void dispose() {
		// Releases the stage, batch, renderer, the four fonts, both narrations and every recorded
		// texture.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular30.dispose();
		bitmapFontRegular22White.dispose();
		bitmapFontBold16.dispose();
		introMusic.dispose();
		secondIntroMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}
}
