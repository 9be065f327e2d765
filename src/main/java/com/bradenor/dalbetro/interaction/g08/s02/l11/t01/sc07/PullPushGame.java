/*
 * A libGDX scene in which a figure on the left and a figure on the right each push or pull a
 * central box, and the sum of their two forces is shown and animated. Each side has a pair of
 * toggle buttons that choose push or pull. Holding a button sweeps that side's red gauge arc back
 * and forth, which sets the side's magnitude (angle or angleRight). Each frame, render combines
 * both sides into finalAngle, derives resultantValue from it for the arrow bar, passes finalAngle
 * to DynamicGameObject, and chooses between moving and still frames. create must run before
 * render, and calculateResultantAngle must run before drawDesultant in each frame.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc07;

import app.platform.ScreenshotUtils;
import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

public class PullPushGame implements ApplicationListener {

	public OrthographicCamera camera;
	public ShapeRenderer shapeRenderer;
	public float resultantValue;
	public DynamicGameObject dynamicObject;
	public Color colorRed, colorArc;
	public SpriteBatch batch;
	public BitmapFont bitmapFont; 
	public boolean check, checkRight;
	public float angle = -100;
	public float angleRight = -100;
	public Stage stage;
	public ButtonGroup<Button> buttonGroupLeft;
	public ButtonGroup<Button> buttonGroupRight;
	public Button buttonLL, buttonLR, buttonRR, buttonRL;

	public Sprite girlPushSprite;

	public Sprite boyPushSprite;

	public Sprite boyPullSprite;

	public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> boyPushAnimation;

	public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> boyPullAnimation;

	public Sprite girlPullSprite;

	public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> girlPushAnimation;

	public com.badlogic.gdx.graphics.g2d.Animation<TextureRegion> girlPullAnimation;

	public float deltaTime;

	public Music bgMusic;

	public Sprite boxSprite;

	private TextureAtlas boyPushAtlas, pullPushAtlas;

	
	@Override
	public void create() {
		
		
		// The viewport is 1024 by 550 world units, and the batch camera is centred at 512, 275, so
		// x runs from 0 to 1024 and y from 0 to 550.
		camera=new OrthographicCamera(1024f, 550f);
		batch=ViewHelper.setVectorAndCreateBatch(camera.position, 512, 275, 0f);

		stage=new Stage();
		// The stage shares this camera so that button coordinates match the coordinates used for
		// the shapes and sprites.
		stage.getViewport().setCamera(camera);
		Gdx.input.setInputProcessor(stage);
		
		colorRed=new Color(1f,56f/255f,56f/255f,1);
		colorArc=new Color((131f/255f),(140f/255f),(152f/255f),1);
		shapeRenderer=new ShapeRenderer();
		
		loadFont();
		
		// trainAtlas is reassigned to the second atlas below; both atlases are also kept in fields
		// so that dispose can free each one.
		TextureAtlas trainAtlas = boyPushAtlas = new TextureAtlas(
				ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_boypush"));

		// The 19 frames come from regions named with the prefix followed by 1 through 19; the
		// index -1 selects regions that carry no atlas index.
		TextureRegion[] bframes = new TextureRegion[19];
		for (int i = 0; i < bframes.length; i++)
			bframes[i] = trainAtlas
					.findRegion(
							ViewHelper.newBuilderWithString("t1_05b_img")
									.append((i + 1)).toString(), -1);

		
		boyPushSprite = trainAtlas.createSprite("t1_05b_img9",-1);
		
		// With 0.0617 s per frame, a loop of 19 frames lasts about 1.17 s.
		boyPushAnimation = new com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(
				0.0617f, bframes);
		
		trainAtlas = pullPushAtlas = new TextureAtlas(
				ResourceUtil.getAtlasFileHandle("cbse_g08_s02_l11_pullpush"));
		
		bframes = new TextureRegion[19];
		for (int i = 0; i < bframes.length; i++)
			bframes[i] = trainAtlas
					.findRegion(
							ViewHelper.newBuilderWithString("t1_05a_img")
									.append((i + 1)).toString(), -1);

		
		
		boyPullSprite = trainAtlas.createSprite("t1_05a_img7",-1);
		
		boyPullAnimation = new com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(
				0.0617f, bframes);
		
		SpriteDrawable rupright,rdownright,roverright;
		rupright = new SpriteDrawable(
				trainAtlas.createSprite("t1_05h",-1));
		
		rdownright = new SpriteDrawable(
				trainAtlas.createSprite("t1_05g",-1));

	
		roverright = new SpriteDrawable(
				trainAtlas.createSprite("t1_05f",-1));

		
		SpriteDrawable rupleft,rdownleft,roverleft;
		rupleft = new SpriteDrawable(
				trainAtlas.createSprite("t1_05k",-1));
		
		rdownleft = new SpriteDrawable(
				trainAtlas.createSprite("t1_05j",-1));

	
		roverleft = new SpriteDrawable(
				trainAtlas.createSprite("t1_05i",-1));
		
		
		
		boxSprite = trainAtlas.createSprite("t1_05l",-1);
		// Centres the box horizontally at x = 512.
		boxSprite.setPosition(512-(boxSprite.getWidth()/2), 158);
		
		bframes = new TextureRegion[19];
		for (int i = 0; i < bframes.length; i++)
			bframes[i] = trainAtlas
					.findRegion(
							ViewHelper.newBuilderWithString("t1_05d_img")
									.append((i + 1)).toString(), -1);

		
		girlPushSprite=trainAtlas.createSprite("t1_05d_img12",-1);
		
		girlPushAnimation = new com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(
				0.0617f, bframes);
		
		bframes = new TextureRegion[19];
		for (int i = 0; i < bframes.length; i++)
			bframes[i] = trainAtlas
					.findRegion(
							ViewHelper.newBuilderWithString("t1_05c_img")
									.append((i + 1)).toString(), -1);

		
		girlPullSprite=trainAtlas.createSprite("t1_05c_img8",-1);
		
		girlPullAnimation = new com.badlogic.gdx.graphics.g2d.Animation<TextureRegion>(
				0.0617f, bframes);
		
		
		
		bgMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g08_s02_l11_t01_sc06"));
		// Starts playback of the music handle created on the previous line.
		ResourceUtil.playMusic(bgMusic,"cbse_g08_s02_l11_t01_sc06");
		
		
		
		buttonGroupLeft = new ButtonGroup<Button>();
		buttonGroupRight = new ButtonGroup<Button>();

		// DynamicGameObject receives the same batch, so drawDynamicObj must be called between
		// batch.begin and batch.end.
		dynamicObject = new DynamicGameObject(trainAtlas.createSprite(
				"t1_05_BG2b",-1), trainAtlas.createSprite("t1_05_BG2d",-1),
				trainAtlas.createSprite("t1_05_BG2e",-1),
				trainAtlas.createSprite("t1_05_BG3a",-1), batch,trainAtlas.createSprite("t1_05_BG4",-1),trainAtlas.createSprite("t1_05t",-1));
		
		Button.ButtonStyle styleleft = new Button.ButtonStyle(rupright, rdownright,
				roverright);
		Button.ButtonStyle styleright = new Button.ButtonStyle(rupleft, rdownleft,
				roverleft);
		buttonLL = new Button(styleleft);
		buttonLL.setX(244f);
		buttonLL.setY(0f);
		
		buttonLR = new Button(styleright);
		buttonLR.setX(320f);
		buttonLR.setY(0f);
		
		buttonRL = new Button(styleleft);
		buttonRL.setX(640f);
		buttonRL.setY(0f);
		
		buttonRR = new Button(styleright);
		buttonRR.setX(716f);
		buttonRR.setY(0f);


		// Each group keeps its two buttons mutually exclusive; with libGDX's default minimum of
		// one checked button, the first button added (buttonLL, buttonRR) starts checked.
		buttonGroupLeft.add(buttonLL);
		buttonGroupLeft.add(buttonLR);
		buttonGroupRight.add(buttonRR);
		buttonGroupRight.add(buttonRL);
	
		// The buttons are added as plain actors rather than cells, so they keep the absolute x and
		// y set above.
		Table table = new Table(null);
		table.addActor(buttonLL);
		table.addActor(buttonLR);
		table.addActor(buttonRL);
		table.addActor(buttonRR);
		
		table.setFillParent(true);
		stage.addActor(table);
		ResourceUtil.forceGcAndNotify();
		
	}
	
	/**
	 * Picks a sign for each side's angle according to which buttons are checked, then sums them;
	 * because the angles are negative, -angle is positive. Example: angle = -100, angleRight =
	 * -60, with LL and RL checked gives 100 + (-60) = 40. Any combination not matched, including
	 * the starting LL plus RR, takes the last branch.
	 */
	private void calculateResultantAngle(){
		float f;
		if(buttonLL.isChecked() && buttonRL.isChecked()){
			f = -angle+angleRight;
		}else if(buttonLR.isChecked() && buttonRL.isChecked()){
			f = angle+angleRight;
		}else if(buttonLR.isChecked() && buttonRR.isChecked()){
			f = angle-angleRight;
		}else{
			f = -angle-angleRight;
		}
		finalAngle= f;
	}

	
	/**
	 * Draws the sky gradient, a grey strip and the ground, then translucent white half-ring tracks
	 * behind both gauges (180° start, -184° sweep).
	 */
	private void drawBackground(){
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.rect(0, 195f, 1024f, 355f, new Color(184f/255f, 215f/255f, 1f, 1), new Color(184f/255f, 215f/255f, 1f, 1), new Color(156f/255f, 199f/255f, 1f, 1), new Color(156f/255f, 199f/255f, 1f, 1));
		 ViewHelper.setRendererColor((150f/255f), (154f/255f), (175f/255f), 1,shapeRenderer);
		shapeRenderer.rect(0, 134f, 1024f, 61f);
		shapeRenderer.setColor(colorArc);
		shapeRenderer.rect(0, 0f, 1024f, 134f);
		ViewHelper.setRendererColor(1, 1, 1, 0.5f,shapeRenderer);
		shapeRenderer.arc(709.5f, -3f, 113.5f, 180f, -184f,100);
		shapeRenderer.arc(313.8f, -5f, 113.5f, 180f, -184f,100);
		
		
		shapeRenderer.setColor(Color.RED);
		shapeRenderer.end();
	}
	
	/**
	 * Halves finalAngle and negates it to get the bar length in pixels from x = 512; a negative
	 * width draws the bar leftward. Example: finalAngle = 40 gives resultantValue = -20, a bar 20
	 * px to the left with an 8 px arrowhead.
	 */
	private void drawDesultant(){
		
					resultantValue = -finalAngle / 2f;
					shapeRenderer.setProjectionMatrix(camera.combined);
					shapeRenderer.begin(ShapeType.Filled);
					ViewHelper.setRendererColor(1, 0.4f, 0, 1,
							shapeRenderer);
					shapeRenderer.rect(512f, 500, resultantValue, 20);
					// Within ±0.5 no arrowhead is drawn; render uses the same dead zone to show
					// still frames.
					if (resultantValue > 0.5f)
						shapeRenderer
								.triangle(512f + resultantValue, 500,
										512f + resultantValue, 520f, 512f
												+ resultantValue + 8, 500f + 10f);
					else if (resultantValue < -0.5f) {
						shapeRenderer
								.triangle(512f + resultantValue, 500, 512f
										+ resultantValue, 520f, (512f
										+ resultantValue - 8), 500f + 10f);
					}
					shapeRenderer.end();

			
	}

	 /**
	  * Advances the left angle by 0.8 on each call, so the sweep speed follows the frame rate.
	  * Once the angle passes -184 the direction reverses, and once it passes 0 it reverses back,
	  * so the arc oscillates over the half circle.
	  */
	 private void drawShap(){
		
		 angle = (!check) ? angle-0.8f : angle+0.8f;
		 
		 shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(colorRed);
			// Sweeps clockwise from 180° by the negative angle; the smaller arc in the background
			// colour then covers the centre so that only a ring remains.
			shapeRenderer.arc(313.5f, -3f, 113.5f, 180f, angle,100);
			shapeRenderer.setColor(colorArc);
			shapeRenderer.arc(313.8f, -5f, 91.8f, 0f, 180f,100);
			shapeRenderer.end();
			// The flip is checked after drawing, so the angle can overshoot a limit by one 0.8
			// step.
			if(angle<-184)
				check = true;
			if(angle>0)
				check = false;
	}
	 
	 /**
	  * Redraws the left gauge at its stored angle without changing it.
	  */
	 private void drawShapAtAngle(){
		 shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(colorRed);
			shapeRenderer.arc(313.5f, -3f, 113.5f, 180f, angle,100);
			shapeRenderer.setColor(colorArc);
			shapeRenderer.arc(313.8f, -5f, 91.8f, 0f, 180f,100);
			shapeRenderer.end();
			
	 }
	 
	 /**
	  * Redraws the right gauge at its stored angleRight without changing it.
	  */
	 private void drawShapAtAngleRight(){
		 shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(colorRed);
			shapeRenderer.arc(709.5f, -3f, 113.5f, 180f, angleRight,100);
			shapeRenderer.setColor(colorArc);
			shapeRenderer.arc(709.8f, -5f, 91.8f, 0f, 180f,100);
			shapeRenderer.end();
	 }
	 
	 /**
	  * Works like drawShap, but for the right side's angleRight and checkRight, centred at x =
	  * 709.5.
	  */
	 private void drawShapRight(){
			
		 angleRight = (!checkRight) ? angleRight-0.8f : angleRight+0.8f;
		 
		 shapeRenderer.setProjectionMatrix(camera.combined);
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(colorRed);
			shapeRenderer.arc(709.5f, -3f, 113.5f, 180f, angleRight,100);
			shapeRenderer.setColor(colorArc);
			shapeRenderer.arc(709.8f, -5f, 91.8f, 0f, 180f,100);
			shapeRenderer.end();
			if(angleRight<-184)
				checkRight = true;
			if(angleRight>0)
				checkRight = false;
	}

	/**
	 * The signed sum set by calculateResultantAngle and read by drawDesultant and
	 * DynamicGameObject.
	 */
	public float finalAngle;
	 
	private void loadFont() {
		FreeTypeFontParameter param=new FreeTypeFontParameter();
		param.size=18;
		// Generates an 18 px font; the generator is disposed once the font has been built.
		FreeTypeFontGenerator generator=new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		bitmapFont=generator.generateFont(param);
		bitmapFont.setColor(Color.BLACK);
		// Linear filtering smooths the glyphs when the camera scales the view.
		bitmapFont.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		generator.dispose();
		
	}

	@Override
	public void dispose() {
		// Sprites and drawables taken from the two atlases become unusable after the atlases are
		// disposed.
		batch.dispose();
		stage.dispose();
		bgMusic.dispose();
		shapeRenderer.dispose();
		bitmapFont.dispose();
		boyPushAtlas.dispose();
		pullPushAtlas.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {
		// Accumulated time drives every animation's getKeyFrame, so all the looping animations
		// stay in step.
		deltaTime += Gdx.graphics.getDeltaTime();
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT); 
		
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		calculateResultantAngle();
		// Shapes are drawn before batch.begin because ShapeRenderer and SpriteBatch cannot be
		// active at the same time; the sprites then draw on top of the background and bar.
		drawBackground();
		drawDesultant();
		
		batch.begin();
		
		// Uses this frame's delta instead of the accumulated deltaTime.
		dynamicObject.updateDynamicObj(Gdx.graphics.getDeltaTime(),finalAngle);
		dynamicObject.drawDynamicObj();
		
		boxSprite.draw(batch);
		TextureRegion currentFrame;
		
		float x;
		
		// A checked buttonLR selects the push frames; otherwise the pull frames are used. Each
		// uses its own x offset so the figure stands at the box.
		if(buttonLR.isChecked()){
			
			// Only animates when the resultant lies outside the ±0.5 dead zone.
			if(resultantValue>0.5f || resultantValue<-0.5f){
				currentFrame = boyPushAnimation.getKeyFrame(deltaTime, true);
				
			}else{
				currentFrame = boyPushSprite;
			}
			x=186;
		}else{
			
			if(resultantValue>0.5f || resultantValue<-0.5f){
				currentFrame = boyPullAnimation.getKeyFrame(deltaTime, true);
				
			}else{
				currentFrame = boyPullSprite;
			}
			x=221;
		}
		batch.draw(currentFrame, x, 160);
		
		// The right figure uses buttonRR for push and stays at a fixed x of 674.
		if(buttonRR.isChecked()){
			if(resultantValue>0.5f || resultantValue<-0.5f){
				currentFrame = girlPushAnimation.getKeyFrame(deltaTime, true);
			}else{
				currentFrame = girlPushSprite;
			}
		}else{
			if(resultantValue>0.5f || resultantValue<-0.5f){
				currentFrame = girlPullAnimation.getKeyFrame(deltaTime, true);
			}else{
				currentFrame = girlPullSprite;
			}
		}
		batch.draw(currentFrame, 674, 160);
		bitmapFont.draw(batch, "Resultant Force", 456, 496);
		
		batch.end();
		
		// isPressed is true only while the button is held, so the gauge sweeps only during a
		// press. The checks are set by hand to keep the pair exclusive during the hold. A pressed
		// branch and an unpressed one can both draw the same gauge in one frame, but each branch
		// draws it, so the gauge always appears.
		if(buttonLL.isPressed()){
			if(buttonLR.isChecked())
				buttonLR.setChecked(false);
			
			if(!buttonLL.isChecked())
				buttonLL.setChecked(true);
			
			drawShap();
		}else {
			drawShapAtAngle();
		}
		
		if(buttonLR.isPressed()){
			if(buttonLL.isChecked())
				buttonLL.setChecked(false);
			
			if(!buttonLR.isChecked())
				buttonLR.setChecked(true);
			
			drawShap();
		}else {
			drawShapAtAngle();
		}
		
		if(buttonRL.isPressed()){
			if(buttonRR.isChecked())
				buttonRR.setChecked(false);
			
			if(!buttonRL.isChecked())
				buttonRL.setChecked(true);
			
			drawShapRight();
		}else {
			drawShapAtAngleRight();
		}
		
		if(buttonRR.isPressed()){
			if(buttonRL.isChecked())
				buttonRL.setChecked(false);
			
			if(!buttonRR.isChecked())
				buttonRR.setChecked(true);
			
			drawShapRight();
		}else {
			drawShapAtAngleRight();
		}
		
		// The stage is drawn last so that the buttons sit above the gauges.
		stage.draw();
		
		// The flag is cleared first, so only one screenshot is captured per request; postRunnable
		// runs the capture after the current frame.
		if(ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled=false;
			Gdx.app.postRunnable(new Runnable() {
				
				@Override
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

}
