/*
 * Builds a 1024x552 drag-and-match scene with libGDX scene2d and the Universal Tween Engine.
 * create() lays out a backdrop, a gray panel, two farmers, two bags, and their dialog and answer
 * views, attaches touch listeners, and starts the intro timeline. Tapping farmers reveals their
 * dialogs, and the shared tapCount unlocks both bags on the second tap. Dropping a bag on the
 * matching farmer swaps in the answer view and plays a clip; any other drop tweens the bag back
 * home. render() steps the stage and tweenManager each frame, and dispose() frees the stage, the
 * collected textures and skins, and the audio.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l01.t03.sc07;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.core.XmlUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Linear;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class GdxScreen1 implements ApplicationListener{
	public Stage stage;
	public TweenManager tweenManager;
	public OrthographicCamera camera;
	public Texture brickTexture;
	/**
	 * Written only by the fertiliser listener and read only in its log lines.
	 */
	public float touchGapX,touchGapY;
	public CustomImage mManure,mFertiliser;
	
	/**
	 * Home positions computed in create(); both bags share xBag, and the return tweens on a failed
	 * drop target these values.
	 */
	public float xBag,yFertiliser,yManure;
	/**
	 * Shared by both farmer listeners, so any two taps count, even two on the same farmer. Only
	 * the change from 1 to 2 unlocks the bags; later taps keep counting but match no branch.
	 */
	public int tapCount=0;
	/**
	 * Holds at most one clip. wellDoneSound() releases the previous one before loading the next,
	 * and pause() and dispose() leave it null.
	 */
	public Music mMusic;
	
	/**
	 * Null until the first click; afterwards it is the id of the last click instance, so
	 * clickSound() can stop it.
	 */
	public Long soundId;
	public Sound sound;
	/**
	 * Filled at the end of create() and emptied by dispose().
	 */
	private final Array<Disposable> disposables = new Array<Disposable>();
	/**
	 * Stops the previous click before starting a new one, so overlapping taps never stack clicks.
	 * sound is assigned near the end of create(), and this runs only from farmer taps, which
	 * arrive after create() returns.
	 */
	public void clickSound(){	
		
		  if(soundId!=null)
			 	sound.stop(soundId);
			 soundId=sound.play(ResourceUtil.streamVolume);

		}
	@Override
	public void create() {
		// World size. With the camera centred at (512,276), every setX/setY below uses coordinates
		// from 0 to 1024 across and 0 to 552 up.
		int w = 1024;
		int h = 552;
		camera = new OrthographicCamera(w, h);
		
		camera.position.set(w/2,h/2,0);
		camera.update();
		
		stage = new Stage();
		// Input and drawing both go through this camera, so listener coordinates use the same
		// frame.
		stage.getViewport().setCamera(camera);
		
		//create Texture
		Texture mScene = new Texture(ResourceUtil.getImageFileHandle("t3_06_img_01"));
		mScene.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		Image mSceneImg =  new Image(mScene);
		mSceneImg.setHeight(552);
		mSceneImg.setWidth(1024);
		
		//create grayPanel
		Pixmap mPixmap = createGrayPanel(249);
		
		Texture  mPanel= new Texture(mPixmap);
		mPixmap.dispose();
		mPanel.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		Image mPanelImg =  new Image(mPanel);
		mPanelImg.setHeight(552);
		// Only the height is set, so the width stays 249 and panelX = 512 - 124.5 = 387.5, the x
		// that centres the panel. The panel starts at x 512, y 552 with scaleX 0, and the intro
		// timeline moves it to y 0 and x panelX.
		float panelX =w/2-mPanelImg.getWidth()/2;
		mPanelImg.setX(w/2);
		mPanelImg.setY(552);
		mPanelImg.setScaleX(0);
		mPanelImg.getColor().a = 0.7f;
		
		//create left Man
		Sprite[] spriteLeftHuman = new Sprite[2];
		Texture mLeftMarkUnPressTexture = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_02"));
		spriteLeftHuman[0] = ViewHelper.setTextureFilterSprite(mLeftMarkUnPressTexture, TextureFilter.Linear, TextureFilter.Linear, mLeftMarkUnPressTexture);
		
		Texture mLeftMarkPressTexture = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_03"));
		spriteLeftHuman[1] = ViewHelper.setTextureFilterSprite(mLeftMarkPressTexture, TextureFilter.Linear, TextureFilter.Linear, mLeftMarkPressTexture);
		
		final CustomImage mLeftMan = new CustomImage(spriteLeftHuman, 0x01);
	

		Texture mRightMarkTexture = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_05"));
		mRightMarkTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		Sprite[] spriteRightHuman = new Sprite[2];
		
		spriteRightHuman[0] = new Sprite(mRightMarkTexture);
		
		Texture mHumanTexture = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_06"));
		spriteRightHuman[1] = ViewHelper.setTextureFilterSprite(mHumanTexture, TextureFilter.Linear, TextureFilter.Linear, mHumanTexture);
		
		final CustomImage mRightMan = new CustomImage(spriteRightHuman, 0x02);
		
		//createPlainImage
		Texture mLeftMarkPlain = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_03"));
		mLeftMarkPlain.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		final Image mLeftMarkPlainImg = new Image(mLeftMarkPlain);
		
		Texture mRightMarkPlain = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_06"));
		mRightMarkPlain.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		final Image mRightMarkPlainImg= new Image(mRightMarkPlain);
		
		// panelMiddleW = 193.75 is the centre of the strip left of the panel. The right strip's
		// centre is panelX + 249 + 193.75 = 830.25. Farmers, dialog boxes and labels are centred
		// on these two values.
		float panelMiddleW= panelX/2;
		float leftManX = ViewHelper.actorWidthRemainder(mLeftMan, 2, panelMiddleW);
		float rightManX = (panelX+mPanelImg.getWidth()+panelMiddleW) - mRightMan.getWidth()/2;
		// The farmers start off screen at x 1324 and -300, and the intro timeline slides them to
		// rightManX and leftManX.
		mRightMan.setX(1324);
		mRightMan.setY(0);
		
		mLeftMan.setX(-300);
		mLeftMan.setY(0);
		
		// The plain images sit at the farmers' final spots and stay hidden until a correct drop
		// replaces the farmer.
		float leftPlainManX = ViewHelper.actorWidthRemainder(mLeftMarkPlainImg, 2, panelMiddleW);
		float rightPlainManX = (panelX+mPanelImg.getWidth()+panelMiddleW) - mRightMarkPlainImg.getWidth()/2;
		mRightMarkPlainImg.setX(rightPlainManX);
		mRightMarkPlainImg.setY(0);
		mLeftMarkPlainImg.setX(leftPlainManX);
		mLeftMarkPlainImg.setY(0);
		
		mLeftMarkPlainImg.setVisible(false);
		mRightMarkPlainImg.setVisible(false);
		
		// drop areas of the two farmers, checked when a bag is released
		final float xLeftMan = leftManX;
		final float xLeftMan1 = leftManX+mLeftMan.getWidth();
		final float xRightMan = rightManX;
		final float xRightMan1 =rightManX+ mRightMan.getWidth();
		// Upper bound of both drop areas, taken from the left farmer's height. A release counts
		// only when its y lies strictly between 0 and this value.
		final float yMan = mLeftMan.getHeight() ;
		
		//create Fertiliser
		Sprite[] spriteFertiliser = new Sprite[2];
		Texture mFertiliserTexture = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_08"));
		spriteFertiliser[0] = ViewHelper.setTextureFilterSprite(mFertiliserTexture, TextureFilter.Linear, TextureFilter.Linear, mFertiliserTexture);
		
		// Each bag's two sprites share one texture, so disposables holds it only once.
		spriteFertiliser[1] =  new Sprite(mFertiliserTexture) ;
		mFertiliser = new CustomImage(spriteFertiliser, 0x03);
		
	   	//create Manure
		Texture mManureTex = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_09"));
		mManureTex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		
		
		Sprite[] spriteManure = new Sprite[2];
		spriteManure[0] = new Sprite(mManureTex);
		spriteManure[1] = new Sprite(mManureTex);
		
		mManure = new CustomImage(spriteManure, 0x03);
		
		float bagPanelX = ViewHelper.actorWidthOffset(mPanelImg, 2, panelX);
		 xBag =  ViewHelper.actorWidthRemainder(mFertiliser, 2, bagPanelX );
		
		// 0.38 * 552 = 209.76 is the band the bags are centred in. The fertiliser adds 0.13 * 552
		// = 71.76, and the manure subtracts 0.21 * 552 = 115.92, stacking manure below fertiliser
		// at the same x.
		float bagPanelHieght = 0.38f*mSceneImg.getHeight();
		yFertiliser = 0.13f*mSceneImg.getHeight() + ViewHelper.actorHeightRemainder(mFertiliser, 2, bagPanelHieght );
		yManure =  ViewHelper.actorHeightRemainder(mManure, 2, bagPanelHieght )  -0.21f*mSceneImg.getHeight() ;
		
		Skin mSkin = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l01_sc36skin"));
		BitmapFont font = mSkin.get("default-font", BitmapFont.class);
		// The linear filter is applied only when the skin defines default-font; otherwise the
		// label keeps the font's own filtering.
		if(font!=null) {
			TextureRegion fontRegion = font.getRegion();
			fontRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear); 
		}
		// Starts hidden, although the intro timeline still fades its alpha up. It appears only
		// when the second farmer tap sets it visible, and the first touch on either bag hides it
		// again.
		Label mInstructionLabel = new Label("Drag each bag to\nthe farmer who\nneeds it.", mSkin, "default");
		float instructionX = ViewHelper.actorWidthRemainder(mInstructionLabel, 2 ,512);
		// 552 * 0.7 = 386.4, shared by the hint label so the two texts occupy the same spot.
		float instructionY = mSceneImg.getHeight()*0.7f;
		
		mInstructionLabel.setVisible(false);
		mInstructionLabel.setX(instructionX);
		mInstructionLabel.setY(instructionY);
		
		Label mHintLabel = new Label("Tap on the farmers\nto find out what\nthey need.", mSkin, "default");
		// Visible but transparent; hintTimeline fades it in after a 3 s delay, and the second
		// farmer tap hides it.
		mHintLabel.getColor().a = 0;
		mHintLabel.setX(instructionX );
		mHintLabel.setY(instructionY);

	
		mFertiliser.setX(xBag);
		mFertiliser.setY(yFertiliser);
		
		mManure.setX(xBag);
		mManure.setY(yManure);
		
		// Both bags are transparent until the intro fades them in, and untouchable until the
		// second tap.
		mFertiliser.getColor().a = 0;
		mManure.getColor().a = 0;
		
		//Dialog box
		
		Texture mDialogLeftBoxTex = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_10"));
		Texture mDialogRightBoxTex = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_11"));
		
		Image mDialogLeftBox = new Image(mDialogLeftBoxTex);
		Image mDialogRightBox = new Image(mDialogRightBoxTex);
		
		float xBoxLeft = ViewHelper.actorWidthRemainder(mDialogLeftBox, 2, panelMiddleW);
		float xBoxRight = ViewHelper.actorWidthRemainder(mDialogRightBox, 2, (panelX+mPanelImg.getWidth()+panelMiddleW));
		// 15 + the plain image's height. Both tap timelines move their dialog box's y to this
		// value, and the dialog labels sit 43 above it.
		float yBoxLeft = 15+mLeftMarkPlainImg.getHeight();  
		float yBoxRight = ViewHelper.actorHeightRemainder(mDialogRightBox, 2, 20+mLeftMarkPlainImg.getHeight()); 
		 
		final float yBoxLeftF=yBoxLeft;
		final float xBoxLeftF=xBoxLeft;
		
		// The left box starts one box width right of its resting x with scale 0. A left tap tweens
		// it back to xBoxLeftF while scaling up. The right box starts at its resting x and only
		// scales and moves in y.
		mDialogLeftBox.setX(xBoxLeft+mDialogLeftBox.getWidth()  );
		mDialogLeftBox.setY(yBoxRight);
		mDialogRightBox.setX(xBoxRight);
		mDialogRightBox.setY(yBoxRight); 
		mDialogRightBox.setScale(0,0); 
		mDialogLeftBox.setScale(0,0); 
		
		
		
		// A second copy of the dialog image backs the answer boxes. The right one uses a
		// horizontally flipped region; both are squashed to 0.8 in y and stay hidden until a
		// correct drop.
		Texture mDialogLeftBoxTex1 = new Texture(ResourceUtil.getPngFileHandle("t3_06_img_10"));
		
		Image mDialogLeftBox1 = new Image(mDialogLeftBoxTex1);
		mDialogLeftBox1.setScaleY(0.8f);
		
		TextureRegion scrollerRegion = new TextureRegion(mDialogLeftBoxTex1);
		scrollerRegion.flip(true, false);
		Image mDialogRightBox1 = new Image(scrollerRegion);
		mDialogRightBox1.setScaleY(0.8f);

		float xBoxLeft1 = ViewHelper.actorWidthRemainder(mDialogLeftBox1, 2, panelMiddleW);
		float xBoxRight1 = ViewHelper.actorWidthRemainder(mDialogRightBox1, 2, (panelX+mPanelImg.getWidth()+panelMiddleW));		
		float yBoxLeft1 = 30+mLeftMarkPlainImg.getHeight();
		mDialogLeftBox1.setX(xBoxLeft1);
		mDialogLeftBox1.setY(yBoxLeft1);
		mDialogRightBox1.setX(xBoxRight1);
		mDialogRightBox1.setY(yBoxLeft1);
		mDialogLeftBox1.setVisible(false);
		mDialogRightBox1.setVisible(false);
		
		
		
		Skin mLabelSkin = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l01_skin"));
		BitmapFont dialogFont =  mLabelSkin.get("default-font", BitmapFont.class);
		if(dialogFont!=null) {
			TextureRegion fontRegion = dialogFont.getRegion();
			fontRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear); 
		}
		
		// The left farmer's text is read from the lesson XML under the key fertility; the right
		// farmer's text is fixed.
		String mTextLeft = XmlUtil.readXmlString(ResourceUtil.getAssetFileHandle(ResourceUtil.lessonPrefix, "", 0x0B).file(), "fertility");
		Label mDialogLabelLeft= new Label(mTextLeft, mLabelSkin, "default");
		Label mDialogLabelRight= new Label("My land is small and reasonably\nfertile. I would like to maintain\nits fertility.", mLabelSkin, "default");
		
		float xDialogLabelLeft = ViewHelper.actorWidthRemainder(mDialogLabelLeft, 2, panelMiddleW);
		float xDialogLabelRight = ViewHelper.actorWidthRemainder(mDialogLabelRight, 2, (panelX+mPanelImg.getWidth()+panelMiddleW ));
		float yDialogLabel = yBoxLeft + 43 ;

		//left man Text
		mDialogLabelLeft.setX(xDialogLabelLeft); 
		mDialogLabelLeft.setY(yDialogLabel);
		//right man Text
		mDialogLabelRight.setX(xDialogLabelRight);
		mDialogLabelRight.setY(yDialogLabel);
		// Both labels start transparent, and the tap timelines scale and fade them in.
		mDialogLabelRight.getColor().a = 0;
		mDialogLabelLeft.getColor().a = 0;
		
		//left Man event
		
		final  Image 	mDialogBoxLeft 	= mDialogLeftBox;
		final 	Label 	mDiLeft			= mDialogLabelLeft;
		//right man Event
		final  Image 	mDialogBoxRight = mDialogRightBox;
		final 	Label 	mDiRight		= mDialogLabelRight;
		
		mRightMan.addListener(new DragListener() {

			@Override
			public  boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					tapCount++;
					// A new timeline on each tap: a parallel group scales box and label and moves
					// the box's y to yBoxLeftF, then ViewHelper adds a label tween. Repeated taps
					// replay it from the current values.
					Timeline timeline = Timeline.createSequence();
					timeline.beginParallel();
					ViewHelper.addTweenSingle(mDialogBoxRight, 5, 0.5f, 1, timeline);
					ViewHelper.addTweenSingle(mDialogBoxRight, 6, 0.5f, 1, timeline);
					ViewHelper.addTweenSingle(mDiRight, 5, 0.5f, 1, timeline);
					ViewHelper.addTweenSingle(mDiRight, 6, 0.5f, 1, timeline);
					Tween moveYTween = Tween.to(mDialogBoxRight, 0, 0.5f);
					moveYTween.target(yBoxLeftF);
					timeline.push(moveYTween);
					timeline.end();
					timeline.beginSequence();
					ViewHelper.addTweenSingleAndComplete(mDiRight, 4, 0.5f, 1, timeline);
					timeline.start(tweenManager);
					// Runs once, when the combined tap count across both farmers first reaches 2;
					// this is what makes the bags draggable.
					if(tapCount==2){
						mFertiliser.setTouchable(Touchable.enabled);
						mManure.setTouchable(Touchable.enabled);
						mHintLabel.setVisible(false);
						mInstructionLabel.setVisible(true);
						
					}
					mRightMan.setPressImage();
					clickSound();
					// Returning true claims the touch, so this listener also receives the rest of
					// the gesture.
					return true;
			}
		});
		
		mLeftMan.addListener(new DragListener() {

			@Override
			public  boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					tapCount++;
					Timeline timeline = Timeline.createSequence();
					timeline.beginParallel();
					ViewHelper.addTweenSingle(mDialogBoxLeft, 5, 0.5f, 1, timeline);
					ViewHelper.addTweenSingle(mDialogBoxLeft, 6, 0.5f, 1, timeline);
	
					ViewHelper.addTweenSingle(mDiLeft, 5, 0.5f, 1, timeline);
					ViewHelper.addTweenSingle(mDiLeft, 6, 0.5f, 1, timeline);
		
					Tween moveYTween = Tween.to(mDialogBoxLeft, 0, 0.5f);
					moveYTween.target(yBoxLeftF);
					timeline.push(moveYTween);
					
					// Unlike the right box, the left box also slides in x from its offset start to
					// xBoxLeftF.
					Tween moveXTween = Tween.to(mDialogBoxLeft, 1, 0.5f);
					moveXTween.target(xBoxLeftF);
					timeline.push(moveXTween);
					
					timeline.end();
					timeline.beginSequence();
					ViewHelper.addTweenSingleAndComplete(mDiLeft, 4, 0.5f, 1, timeline);
					timeline.start(tweenManager);
					if(tapCount==2){
						mFertiliser.setTouchable(Touchable.enabled);
						mManure.setTouchable(Touchable.enabled);
						mHintLabel.setVisible(false);
						mInstructionLabel.setVisible(true);
					}
					mLeftMan.setPressImage();
					clickSound();
					return true;
			}
		});
		
		Skin mAnswerSkin = new Skin(ResourceUtil.getStyleFileHandle("cbse_g08_s02_l01_skin"));
		BitmapFont AnswerFont =  mAnswerSkin.get("default-font", BitmapFont.class);
		if(AnswerFont!=null) {
			TextureRegion fontRegion = AnswerFont.getRegion();
			fontRegion.getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear); 
		}
		Label mLeftAnswerLabel = new Label("Thank you. This is just what I need.", mAnswerSkin, "default");
		Label mRightAnswerLabel  = new Label("Thank you. This is just what I need.", mAnswerSkin, "default");
		float leftAnswerx =  ViewHelper.actorWidthRemainder(mLeftAnswerLabel, 2, panelMiddleW);
		float rightAnswerx =  ViewHelper.actorWidthRemainder(mRightAnswerLabel, 2, (panelX+mPanelImg.getWidth()+panelMiddleW ));
		
		// The answer text sits 61 above the answer boxes' y, inside the squashed box image.
		float answerY = yBoxLeft1 + 61;
		mLeftAnswerLabel.setX(leftAnswerx);
		mLeftAnswerLabel.setY(answerY);
		mRightAnswerLabel.setX(rightAnswerx );
		mRightAnswerLabel.setY(answerY);
		
		mRightAnswerLabel.setVisible(false);
		mLeftAnswerLabel.setVisible(false);
		
		// Stage order is draw order. The bags are drawn over the farmers, and the dialogs and
		// labels added later are drawn over everything.
		stage.addActor(mSceneImg);
		stage.addActor(mPanelImg);
		stage.addActor(mLeftMan);
		stage.addActor(mRightMan);
		stage.addActor(mFertiliser);
		stage.addActor(mManure);
		stage.addActor(mLeftMarkPlainImg);
		stage.addActor(mRightMarkPlainImg);
		
		
		mFertiliser.addListener(new DragListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				
				mInstructionLabel.setVisible(false);
				// The bag's x as a percentage of the 1024 width, subtracted from the local touch
				// x. For example, bag x 512 gives 50, so a touch at x 60 stores 10. The y value
				// uses 552 the same way.
				touchGapX = x-( (mFertiliser.getX()/w*100));
				touchGapY= y-( (mFertiliser.getY()/h*100));
				
				// Offsets from ViewHelper, built from the local touch point and half the bag's
				// size. The new x is getX() + dx, and dy goes to setDragPosition with it, so the
				// bag follows the finger.
				float dx =ViewHelper.actorWidthProductOffset(mFertiliser, 0.5f, x);
				float dy =  ViewHelper.actorHeightOffset(mFertiliser, 0.5f, y);
				
				mFertiliser.setOrigin(mFertiliser.getX(), mFertiliser.getY());
				float translation_x = mFertiliser.getX()+dx;
				ViewHelper.setDragPosition(mFertiliser, dy, mFertiliser, translation_x);
				mFertiliser.setPressImage();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				
				touchGapX = x-( (mFertiliser.getX()/w*100));
				touchGapY= y-( (mFertiliser.getY()/h*100));
				
				float dx =ViewHelper.actorWidthProductOffset(mFertiliser, 0.5f, x);
				float dy =  ViewHelper.actorHeightOffset(mFertiliser, 0.5f, y);
				
				mFertiliser.setOrigin(mFertiliser.getX(), mFertiliser.getY());
				Gdx.app.log("devlog","y:"+y+"   touchGapY:"+(mFertiliser.getY()/h*100));
				Gdx.app.log("devlogdown","x:"+x+"  touchGapX:"+(mFertiliser.getX()/w*100));
				Gdx.app.log("devlog","dy:"+dy+"   touchGapY:"+touchGapY);
				Gdx.app.log("devlogdown","dx:"+dx+"  touchGapX:"+touchGapX);
				mFertiliser.setOrigin(mFertiliser.getX(), mFertiliser.getY());
				float translation_x = mFertiliser.getX()+dx;
				ViewHelper.setDragPosition(mFertiliser, dy, mFertiliser, translation_x);
			}

			
			

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Release point in world space: bag x + local touch x - half width. For example,
				// bag x 300, width 120 and touch x 70 give 310, which is tested against the
				// farmers' x ranges below.
				float fertX = mFertiliser.getX()+ x-mFertiliser.getWidth()*0.5f;
				float fertY = mFertiliser.getY()+ y-mFertiliser.getHeight()*0.5f;
				System.out.println("touchUpii ---> X="+x+"  , Y="+y);
				// A correct drop on the left farmer swaps the farmer for the plain image and the
				// dialog for the answer box, then hides the bag. Returning early skips the return
				// tweens, so the bag stays hidden where it was dropped.
				if(fertX> xLeftMan && fertX < xLeftMan1 && fertY>0 && fertY< yMan) {
					
					mDialogBoxLeft.setVisible(false);
					mDiLeft.setVisible(false);
					mDialogLeftBox1.setVisible(true);
					mLeftAnswerLabel.setVisible(true);
					mLeftMan.setVisible(false);
					mLeftMarkPlainImg.setVisible(true);
					mFertiliser.setVisible(false);
					wellDoneSound("cbse_g08_s02_l01_t03_sc06_audio2");
					return;
					
				}else if(fertX> xRightMan && fertX < xRightMan1 && fertY>0 && fertY< yMan) {
					
					wellDoneSound("cbse_g08_s02_l01_t03_sc06_audio4");
				}
				
				// Separate y and x tweens, both 0.5 s linear and started together, bring the bag
				// back to (xBag, yFertiliser).
				Tween returnYTween = Tween.to(mFertiliser, 0, 0.5f);
		    	returnYTween.ease(Linear.INOUT);
				returnYTween.target(yFertiliser);
				returnYTween.start(tweenManager);
				
				Tween returnXTween= Tween.to(mFertiliser, 1, 0.5f);
				returnXTween.ease(Linear.INOUT);
				returnXTween.target(xBag);
				returnXTween.start(tweenManager);
				mFertiliser.setUnpressImage();
			}
			
		});
		
		// Mirrors the fertiliser listener, except that the manure matches the right farmer, audio3
		// marks a wrong drop, and no touchGap values are kept.
		mManure.addListener(new DragListener() {

			
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				mInstructionLabel.setVisible(false);
				System.out.println("touchDown--> X="+x+"  , Y="+y);
				float dx =ViewHelper.actorWidthProductOffset(mManure, 0.5f, x);
				float dy =  ViewHelper.actorHeightOffset(mManure, 0.5f, y);
				mManure.setOrigin(mManure.getX(), mManure.getY());
				float translation_x = mManure.getX()+dx;
				ViewHelper.setDragPosition(mManure, dy, mManure, translation_x);
				mManure.setPressImage();
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float dx =ViewHelper.actorWidthProductOffset(mManure, 0.5f, x);
				float dy =  ViewHelper.actorHeightOffset(mManure, 0.5f, y);
				float translation_x = mManure.getX()+dx;
				ViewHelper.setDragPosition(mManure, dy, mManure, translation_x);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				float mannX = mManure.getX()+ x-mManure.getWidth()*0.5f;
				float mannY = mManure.getY()+ y-mManure.getHeight()*0.5f;
				
				if(mannX> xRightMan && mannX < xRightMan1 && mannY>0 && mannY< yMan) {
					mDialogBoxRight.setVisible(false);
					mDiRight.setVisible(false);
					mDialogRightBox1.setVisible(true);
					mRightAnswerLabel.setVisible(true);
					mRightMan.setVisible(false);
					mRightMarkPlainImg.setVisible(true);
					mManure.setVisible(false);
					wellDoneSound("cbse_g08_s02_l01_t03_sc06_audio2");
					return;
					
				}else if(mannX> xLeftMan && mannX < xLeftMan1 && mannY>0 && mannY< yMan) {
				
					wellDoneSound("cbse_g08_s02_l01_t03_sc06_audio3");
				}

				
				Tween returnYTween = Tween.to(mManure, 0, 0.5f);
		    	returnYTween.ease(Linear.INOUT);
				returnYTween.target(yManure);
				returnYTween.start(tweenManager);
				
				Tween returnXTween= Tween.to(mManure, 1, 0.5f);
				returnXTween.ease(Linear.INOUT);
				returnXTween.target(xBag);
				returnXTween.start(tweenManager);
				mManure.setUnpressImage();
			}
			
		});
		//Final Dialog
		
		stage.addActor(mDialogLeftBox);
		stage.addActor(mDialogRightBox);
		stage.addActor(mDialogLeftBox1);
		stage.addActor(mDialogRightBox1);
		stage.addActor(mDialogLabelLeft);
		stage.addActor(mDialogLabelRight);
		stage.addActor(mLeftAnswerLabel);
		stage.addActor(mRightAnswerLabel);
		stage.addActor(mInstructionLabel);
		stage.addActor(mHintLabel);
		
		// Both bags ignore touches until the second farmer tap enables them.
		mFertiliser.setTouchable(Touchable.disabled);
		mManure.setTouchable(Touchable.disabled);
		// Input is enabled before tweenManager exists. Listeners use tweenManager only on input
		// events, and those are handled in later frames, after create() has finished.
		Gdx.input.setInputProcessor(stage);
		
		tweenManager = new TweenManager();
		// The accessor must be registered before any Actor tween starts. The numeric tween types
		// used throughout are interpreted by ActorAccessor.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		// After a 2 s delay, the farmers slide in while the panel drops to y 0, then scales up and
		// moves to panelX, and the bags and instruction label fade in.
		Timeline timeLine = Timeline.createSequence();
		
		timeLine.delay(2f);
		timeLine.beginParallel();
		
		Tween leftManTween = Tween.to(mLeftMan, 1, 0.5f);
		leftManTween.target(leftManX);
		timeLine.push(leftManTween);
		
	  	Tween rightManTween = Tween.to(mRightMan, 1, 0.5f);
	  	rightManTween.target(rightManX);
		timeLine.push(rightManTween);
		timeLine.beginSequence();
		
		Tween panelYTween = Tween.to(mPanelImg, 0, 0.5f);
		panelYTween.target(0f);
		timeLine.push(panelYTween);
		
		

		timeLine.beginParallel();
		//Panel
		Tween panelScaleTween = Tween.to(mPanelImg, 5, 0.5f);
		panelScaleTween.target(1f);
		timeLine.push(panelScaleTween);
		ViewHelper.addTweenSingleCompleteEnd(mPanelImg, 1, (float)0.5, panelX, timeLine);
		
		
		 Tween fertiliserFadeTween = Tween.to(mFertiliser, 4, 0.5f);
	    	fertiliserFadeTween.ease(Linear.INOUT);
	    	fertiliserFadeTween.target(1f);
			timeLine.push(fertiliserFadeTween);
			
			Tween instructionFadeTween = Tween.to(mInstructionLabel, 4, 0.5f);
	    	instructionFadeTween.ease(Linear.INOUT);
			instructionFadeTween.target(1f);
			timeLine.push(instructionFadeTween);
			
			Tween manureFadeTween = Tween.to(mManure, 4, 0.5f);
	    	manureFadeTween.ease(Linear.INOUT);
			manureFadeTween.target(1f);
			timeLine.push(manureFadeTween);
		
		
		
		timeLine.end();
		timeLine.start(tweenManager);
		
		// The intro clip starts at once, without waiting for the timeline's 2 s delay.
		wellDoneSound("cbse_g08_s02_l01_t03_sc06_audio1");
	
		// Loaded after the listeners are built but before any tap can call clickSound().
		sound = Gdx.audio.newSound(Gdx.files.internal("sfx/btn_click.ogg"));
		
		Timeline hintTimeline = Timeline.createSequence();
		hintTimeline.beginSequence();
		Tween hintFadeTween = Tween.to(mHintLabel, 4, 0.5f);
		hintFadeTween.target(1f);
		hintFadeTween.delay(3f);
		hintTimeline.push(hintFadeTween);
		hintTimeline.end();
		hintTimeline.start(tweenManager);
		
		// Every texture and skin from create() is collected here; the pixmap was already disposed.
		// Font textures belong to their skins.
		disposables.addAll(mScene, mPanel, mLeftMarkUnPressTexture, mLeftMarkPressTexture, mRightMarkTexture, mHumanTexture, mLeftMarkPlain, mRightMarkPlain, mFertiliserTexture, mManureTex, mDialogLeftBoxTex, mDialogRightBoxTex, mDialogLeftBoxTex1, mSkin, mLabelSkin, mAnswerSkin);
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Stops and disposes any current clip before loading sound_name, so only one Music object
	 * stays open. Volume is set from ResourceUtil.streamVolume before ResourceUtil.playMusic
	 * starts it.
	 */
	public void wellDoneSound(String sound_name) {
		
		if(mMusic!=null) {
			mMusic.pause();
			mMusic.stop();
			mMusic.dispose();
			mMusic= null;
			System.gc();
		}
		 mMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle(sound_name) );
		
		 mMusic.setVolume(ResourceUtil.streamVolume);
		 ResourceUtil.playMusic(mMusic, sound_name);
	
		  
	}
	/**
	 * Returns a size x size RGBA pixmap filled with 4C4C4C. The caller owns it and must dispose
	 * it.
	 */
	private Pixmap createGrayPanel(int size) {
		Pixmap mPixmap = new Pixmap(size, size, Format.RGBA8888);
		mPixmap.setColor(Color.valueOf("4C4C4C") );
		mPixmap.fillRectangle(0,0, size, size);
		
		return mPixmap;
	}
	
	/**
	 * Creates a new AssetManager on each call. finishLoading() blocks until the load ends, then
	 * the loaded Music is returned, or null if the file is not loaded.
	 */
	public Music AssetManager(String filePathName){
	    final AssetManager assetManager=new AssetManager();
	    assetManager.load(filePathName,Music.class);
	    assetManager.finishLoading();
	    if(assetManager.isLoaded(filePathName))
	        return assetManager.get(filePathName,Music.class);
	    return null;
	}

	@Override
	public void dispose() {
		// The stage goes first, then the collected resources. Clearing the array means a second
		// call disposes nothing from it again.
		stage.dispose();
		for (Disposable d : disposables) d.dispose();
		disposables.clear();
		if(sound!=null) sound.dispose();
		if(mMusic!=null) {
			mMusic.dispose();
			mMusic= null;
		}
	}

	@Override
	public void pause() {
		
			// Stops playback and drops the reference, so the next wellDoneSound() call loads a
			// fresh clip and dispose() skips Music.
			if(mMusic!=null) {
				mMusic.pause();
				mMusic.stop();
				mMusic= null;
				System.gc();
			}
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0.2f, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		camera.update();
	    // Tweens update after the draw, so their changes appear on the next frame.
	    stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		
		// A one-shot flag: it is cleared here, so each time it is set yields one capture.
		// postRunnable runs the capture on the render thread before a later frame.
		if(ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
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
