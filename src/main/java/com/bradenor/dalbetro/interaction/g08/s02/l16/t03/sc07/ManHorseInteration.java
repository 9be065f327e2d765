/*
 * Runs a libGDX screen where a 30-frame looping animation plays at one of six speeds, picked with
 * a group of six buttons. create loads the font, atlas, animations and sounds, places the buttons
 * in a right-hand column, disables them and starts the narration; when the narration ends, its
 * completion listener checks the first button, enables all six and sets isAudioFinish. render
 * draws the background, then either the still first frame under a translucent panel or the
 * animation of the checked button, then the stage and the text labels. dispose frees what create
 * made, so it may only follow create.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l16.t03.sc07;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class ManHorseInteration implements ApplicationListener {
	/**
	 * The ButtonGroup allows one checked button at a time, so render draws at most one animation.
	 */
	public ButtonGroup<Button> buttonGroup;
	public  Button oneButton,oneBy2Button,oneBy4Button,
			oneBy8Button,oneBy16Button,oneBy32Button;
	public Color color;
	public Animation<TextureRegion> horseManOneAnimation,horseManOneBy2Animation,
	horseManOneBy4Animation,horseManOneBy8Animation,
	horseManOneBy16Animation,horseManOneBy32Animation;
	/**
	 * Seconds since the first render, shared by all six animations, so switching speeds keeps the
	 * running clock.
	 */
	public float deltaTime;
	 public Texture bgTexture,bgTransparent;
	 public Stage stage;
	 public Music horseMusic,clickSound;
	 public boolean isAudioFinish = false;
	public TextureRegion horseTextureRegion, topBarTextureRegion;
	 public SpriteBatch batch;
	 public OrthographicCamera camera;
	public BitmapFont bitmapFont;
	private TextureAtlas chartTextureAtlas;

	public ManHorseInteration() {
		
	}

	@Override
	public void create() 
	{
		color = new Color(47f / 255f, 51f / 255f, 59f / 255f, 0.75f);
		camera = new OrthographicCamera(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT);
		batch = ViewHelper.setVectorAndCreateBatch(camera.position,Constant.SCREEN_WIDTH/2,Constant.SCREEN_HIGHT/2,0f);
		
		stage = new Stage();
		// The stage shares the batch's camera, so button positions and batch drawing use the same
		// 1024 by 550 space.
		stage.getViewport().setCamera(camera);
		Gdx.input.setInputProcessor(stage);
		
		bitmapFont = new BitmapFont(ResourceUtil.getBitmapFontHandle("cbse_g08_s02_l16_t03_sc06_roboto_regu_white_18"),false);
		bitmapFont.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		bgTexture = createPixmap(0.75f,1024,550);
		bgTransparent = createPixmap(0.3f,262,550);
		
		chartTextureAtlas = new TextureAtlas(ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l16_t03_sc06_horse"));
		topBarTextureRegion = chartTextureAtlas.createSprite("t3_07_img",1);
		// Frames come from regions light1 to light30; index -1 picks the region stored without an
		// index.
		TextureRegion[] horseTexRgns = new TextureRegion[30];
        for (int i = 0 ;i < horseTexRgns.length; i++)
        	horseTexRgns[i] = chartTextureAtlas.findRegion("light"+(i+1), -1);
        horseTextureRegion = chartTextureAtlas.findRegion("light1", -1);
        
        // Frame durations set the loop length over 30 frames: 0.05 gives 1.5 s, 0.03 gives 0.9 s,
        // down to 0.005 giving 0.15 s.
        horseManOneAnimation = new Animation<>(0.05f, horseTexRgns);
        horseManOneBy2Animation = new Animation<>(0.03f, horseTexRgns);
        horseManOneBy4Animation = new Animation<>(0.02f, horseTexRgns);
        horseManOneBy8Animation = new Animation<>(0.01f, horseTexRgns);
        horseManOneBy16Animation = new Animation<>(0.007f, horseTexRgns);
        horseManOneBy32Animation = new Animation<>(0.005f, horseTexRgns);
		//---------------------ui elements--------------------//
		SpriteDrawable oneButtonSpriteDrawableUnPress = new SpriteDrawable(chartTextureAtlas.createSprite("t3_07_img", 4));
		SpriteDrawable oneButtonSpriteDrawableChecked = new SpriteDrawable(chartTextureAtlas.createSprite("t3_07_img", 5));
		SpriteDrawable oneButtonSpriteDrawableDisable = new SpriteDrawable(chartTextureAtlas.createSprite("t3_07_img", 5));

		SpriteDrawable oneBy2ButtonSpriteDrawableUnPress = new SpriteDrawable(chartTextureAtlas.createSprite("t3_07_img", 2));
		SpriteDrawable oneBy2ButtonSpriteDrawableChecked = new SpriteDrawable(chartTextureAtlas.createSprite("t3_07_img", 3));
		SpriteDrawable oneBy2ButtonSpriteDrawableDisable = new SpriteDrawable(chartTextureAtlas.createSprite("t3_07_img", 3));
		
		buttonGroup = new ButtonGroup<Button>();
		// ButtonStyle takes up, down and checked drawables, so oneButton shows image 2 when up and
		// image 3 when pressed or checked, while the other five buttons share images 4 and 5.
		Button.ButtonStyle forwardButtonStyle = new Button.ButtonStyle(oneBy2ButtonSpriteDrawableUnPress, oneBy2ButtonSpriteDrawableChecked, oneBy2ButtonSpriteDrawableDisable);
		Button.ButtonStyle pauseButtonStyle = new Button.ButtonStyle(oneButtonSpriteDrawableUnPress, oneButtonSpriteDrawableChecked, oneButtonSpriteDrawableDisable); 
		
		
		
		oneButton = new Button(forwardButtonStyle); 
		// Buttons stand in one column at x 762, 79 units apart from y 395 down to 0; the labels in
		// render use the same step.
		oneButton.setX(762);
		oneButton.setY(395);
		
		oneBy2Button = new Button(pauseButtonStyle); 
		oneBy2Button.setX(762);
		oneBy2Button.setY(316);
		
		oneBy4Button = new Button(pauseButtonStyle); 
		oneBy4Button.setX(762);
		oneBy4Button.setY(237);
		
		oneBy8Button = new Button(pauseButtonStyle); 
		oneBy8Button.setX(762);
		oneBy8Button.setY(158);
		
		oneBy16Button = new Button(pauseButtonStyle); 
		oneBy16Button.setX(762);
		oneBy16Button.setY(79);
		
		oneBy32Button = new Button(pauseButtonStyle); 
		oneBy32Button.setX(762);
		oneBy32Button.setY(0);
		

		buttonGroup.add(oneButton);
		buttonGroup.add(oneBy2Button);
		buttonGroup.add(oneBy4Button);
		buttonGroup.add(oneBy8Button);
		buttonGroup.add(oneBy16Button);
		buttonGroup.add(oneBy32Button);

		

		// The table only groups the buttons so that one listener hears the clicks that bubble up
		// from them; the actors keep their absolute positions.
		Table uiTable = new Table(null);
		uiTable.addActor(oneButton);
		uiTable.addActor(oneBy2Button);
		uiTable.addActor(oneBy4Button);
		uiTable.addActor(oneBy8Button);
		uiTable.addActor(oneBy16Button);
		uiTable.addActor(oneBy32Button);
		
		uiTable.setFillParent(true);;
		stage.addActor(uiTable);
		
		
		// Adding the first button to a group that needs one checked button checks it, so this
		// clears that state and no animation plays during the narration.
		buttonGroup.uncheckAll();
		oneButton.setDisabled(true);
		oneBy2Button.setDisabled(true);
		oneBy4Button.setDisabled(true);
		oneBy8Button.setDisabled(true);
		oneBy16Button.setDisabled(true);
		oneBy32Button.setDisabled(true);
		
		clickSound = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t03_sc010_button_click"));
		horseMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l16_t03_f07"));
		ResourceUtil.playMusic(horseMusic, "cbse_g08_s02_l16_t03_f07");
		// Fires when the narration ends; this is the only place the buttons are enabled and
		// isAudioFinish is set.
		horseMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				
				oneButton.setChecked(true);
				
				oneButton.setDisabled(false);
				oneBy2Button.setDisabled(false);
				oneBy4Button.setDisabled(false);
				oneBy8Button.setDisabled(false);
				oneBy16Button.setDisabled(false);
				oneBy32Button.setDisabled(false);
				isAudioFinish = true;
				
			}
		});
		// Clicks still bubble here while the buttons are disabled, so playClickSound checks
		// isAudioFinish before playing.
		uiTable.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				
				playClickSound();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
		
	}
	
	@Override
	public void dispose() 
	{
		// Regions, sprites and animation frames come from the atlas and are freed with it, so only
		// their owners are disposed here.
		batch.dispose();
		bgTexture.dispose();
		bgTransparent.dispose();
		horseMusic.dispose();
		clickSound.dispose();
		bitmapFont.dispose();
		stage.dispose();
		chartTextureAtlas.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render()
	{
		// Adds this frame's time; getKeyFrame with looping maps it onto the frame list, e.g. 1.0 s
		// at 0.05 s per frame gives frame 20.
		deltaTime += Gdx.graphics.getDeltaTime();
    	Gdx.gl.glClearColor(color.r, color.g, color.b, color.a);
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    	//orthogonal view
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		batch.begin();
		batch.draw(bgTexture, 0,0);
		
		batch.draw(topBarTextureRegion, 762, 474);
		// Until the narration ends, the button column is dimmed and the still first frame is
		// shown, since no button is checked yet.
		if(!isAudioFinish)
		{
			//Transparent View
			batch.draw(bgTransparent, 762, 0);
			
			batch.draw(horseTextureRegion, 0, 50, 796, 450);
		}
		
		//OneRepetation.
		if(oneButton.isChecked()){
			TextureRegion keyHorseMan = horseManOneAnimation.getKeyFrame(deltaTime, true);
			batch.draw(keyHorseMan, 0, 50, 796, 450);
		}
			
				
		//TwoRepetation.
		if(oneBy2Button.isChecked()){
			TextureRegion keyHorseMan = horseManOneBy2Animation.getKeyFrame(deltaTime, true);
			batch.draw(keyHorseMan, 0, 50, 796, 450);
		}
		
		
		//FourRepetation.
		if(oneBy4Button.isChecked()){
			TextureRegion keyHorseMan = horseManOneBy4Animation.getKeyFrame(deltaTime, true);
			batch.draw(keyHorseMan, 0, 50, 796, 450);
		}
		
		
		//EightRepetation.
		if(oneBy8Button.isChecked()){
			TextureRegion keyHorseMan = horseManOneBy8Animation.getKeyFrame(deltaTime, true);
			batch.draw(keyHorseMan, 0, 50, 796, 450);
		}
			
		//SixtenRepetation.
		if(oneBy16Button.isChecked()){
			TextureRegion keyHorseMan = horseManOneBy16Animation.getKeyFrame(deltaTime, true);
			batch.draw(keyHorseMan, 0, 50, 796, 450);
		}
			
				
		if(oneBy32Button.isChecked())
		{
			TextureRegion keyHorseMan = horseManOneBy32Animation.getKeyFrame(deltaTime, true);
			batch.draw(keyHorseMan, 0, 50, 796, 450);
		}
		// The batch is ended before stage.draw, which draws the buttons with the stage's own
		// batch, and restarted so the labels sit on top of the buttons.
		batch.end();
		stage.draw();
		batch.begin();
		bitmapFont.draw(batch, "Time taken for one complete", 782, 536);
		bitmapFont.draw(batch, "flip", 882, 516);
		bitmapFont.draw(batch, "(in seconds)", 847, 499);
		
		
		// Each speed label is 45 units above its button's y, e.g. 440 for the button at 395.
		bitmapFont.draw(batch, "1", 892, 440);
		bitmapFont.draw(batch, "1/2", 882, 361);
		bitmapFont.draw(batch, "1/4", 882, 282);
		bitmapFont.draw(batch, "1/8", 882, 203);
		bitmapFont.draw(batch, "1/16", 882, 124);
		bitmapFont.draw(batch, "1/32", 882, 45);
		batch.end();
		
		// The flag is cleared first so one request causes one capture; postRunnable runs the
		// screenshot later on the render thread.
		if(ResourceUtil.speechEnabled)
		{
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				public void run() {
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
	/**
	 * The pixmap is always the full screen size and only its top-left width by height rectangle is
	 * filled, so bgTransparent, 262 wide and drawn at x 762, covers the right-hand column.
	 */
	public static Texture createPixmap(float a,int width, int height){
		Texture texture;
		Pixmap pixmap = new Pixmap(Constant.SCREEN_WIDTH, Constant.SCREEN_HIGHT,
				Pixmap.Format.RGBA8888);
		pixmap.setColor(47f / 255f, 51f / 255f, 59f / 255f, a);
		pixmap.fillRectangle(0, 0, width, height);
		texture = ViewHelper.createTextureAndDispose(pixmap);
		return texture;
	}
	private void playClickSound()
	{
		
		// Plays only after the narration and when the click sound is not already playing, so quick
		// repeated clicks do not restart it.
		if(!clickSound.isPlaying() && isAudioFinish)
			ResourceUtil.playMusic(clickSound, "cbse_g08_s02_l16_t03_sc010_button_click");
			
	}
}
