/*
 * Runs a four-question multiple-choice quiz on average speed as a libGDX application. create
 * builds the camera, fonts, question labels, four option grids and four explanation panels, and
 * render draws a background, the illustration for the current question, a right-hand panel and
 * then the stage. The shared int currentQuestion (1 to 4) selects which label, grid, sprite and
 * panel are live, and currentOptionSelected carries the chosen option from a grid listener to the
 * Submit listener. Touch input reaches the stage only after the intro music completes. For each
 * question the user picks an option to enable Submit, presses Submit to colour the answers and
 * slide in the explanation, then presses Next, which advances currentQuestion and animates the
 * question labels.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc03;

import aurelienribon.tweenengine.Timeline;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.core.ResourceUtil;

import app.gdx.helpers.ViewHelper;

import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class SpeedQuest extends ApplicationAdapter{

	public SpriteBatch batch;
	public OrthographicCamera orthoCamera;

	public Sprite bgSprite;
	
	public Stage stage;

	/**
	 * Single manager for every tween in this class; render advances it each frame and the Next
	 * listener kills all its tweens at once.
	 */
	public TweenManager tweenManager;

	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFont18Bold;
	public BitmapFont bitmapFont16Bold;
	public BitmapFont bitmapFontRegular24;

	public Sprite quest1Sprite;
	public Sprite quest2Sprite;
	public Sprite quest3Sprite;
	public Sprite quest4Sprite;

	public ShapeRenderer shapeRenderer;

	/**
	 * Clear colour for each frame; greenColor and redColor mark right and wrong answers and tint
	 * the verdict strip of the explanation panels.
	 */
	public Color bgColor;
	public Color greenColor;
	public Color redColor;

	/**
	 * 1-based number of the question on screen, from 1 to 4; render, the grid, Submit and Next
	 * listeners and both tween helpers branch on it, and only the Next listener changes it.
	 */
	public int currentQuestion = 1;
	/**
	 * Question texts, where index currentQuestion - 1 is the current question; all four labels
	 * stay on the stage and startLevelTween moves them in and out.
	 */
	public Array<Label> questionTextArray = new Array<Label>();

	/**
	 * Correct option per question, 1-based within its grid and indexed by question number minus
	 * one; the add calls in create must stay in the same order as the grids are built.
	 */
	public Array<Integer> correctAnsArray = new Array<Integer>();
	/**
	 * Option checked in the current grid, from 1 to the grid's child count, or 0 when none is
	 * checked; the grid listener writes it and the Submit listener compares it with
	 * correctAnsArray.
	 */
	public int currentOptionSelected = 0;

	public Label submitLabel;
	public ImageButton submitButton;

	public ImageButton nextButton;
	public Label nextLabel;

	public Music startMusic;


	/**
	 * Textures made through loadTexture, kept so dispose can free each one.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create(){

		// Fixed 960 by 540 world centred on its midpoint, so coordinates run from 0,0 at the
		// bottom left to 960,540; every position set in this class uses that space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();

		bgColor = Color.valueOf("CFD8DD");
		greenColor = Color.valueOf("43a047");
		redColor = Color.valueOf("f44336");

		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();
		loadFont();
		stage = new Stage();

		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// Register the tween accessors for the actor types animated on this screen
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		// This texture is not made through loadTexture, so dispose frees it separately through
		// bgSprite.
		bgSprite = new Sprite(new Texture(ResourceUtil.getImageFileHandle("t1_02_02_01a")));
		bgSprite.setPosition(0, 0);

		// One illustration per question; render draws only the sprite that matches
		// currentQuestion.
		quest1Sprite = new Sprite(loadTexture("t1_02_02_01b"));
		quest1Sprite.setPosition(240, 190);

		quest2Sprite = new Sprite(loadTexture("t1_02_02_01c"));
		quest2Sprite.setPosition(50, 190);

		quest3Sprite = new Sprite(loadTexture("t1_02_02_01d"));
		quest3Sprite.setPosition(80, 190);

		quest4Sprite = new Sprite(loadTexture("t1_02_02_01e"));
		quest4Sprite.setPosition(270, 190);

		// The only label style; labels that need another colour override it after construction.
		Label.LabelStyle labelStyle16Regular_White = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

		TextButton.TextButtonStyle optionButtonStyle;

		// The first question is placed at its resting spot and fully visible; its origin is set to
		// the centre of its 364 by 200 bounds.
		questionTextArray.add(new Label("A truck travels for 1080 km in a day. Its \naverage speed is:", labelStyle16Regular_White));
		questionTextArray.get(0).setBounds(615, 310, 364, 200);
		questionTextArray.get(0).setAlignment(Align.left);
		questionTextArray.get(0).setOrigin(182, 100);
		questionTextArray.get(0).setColor(Color.BLACK);
		stage.addActor(questionTextArray.get(0));

		// Questions 2 to 4 are positioned and added to the stage in the loop further down.
		questionTextArray.add(new Label("A bicycle rider can travel 66 km in 5 hours.\nHis average speed is:", labelStyle16Regular_White));
		questionTextArray.add(new Label("A skater skates 10 km in half an hour.\nHis average speed is:", labelStyle16Regular_White));
		questionTextArray.add(new Label("A racing car travels for 250 km in an hour.\nThen, it comes back the same distance in \none and a half hours. Its average speed is:", labelStyle16Regular_White));

		// One style for all four grids, with 138 by 200 fills for the up, down and checked looks
		// and the regular 18 font.
		optionButtonStyle = new TextButton.TextButtonStyle(
				new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, Color.valueOf("9e9d24"), 1f)), 
				new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, Color.valueOf("4B4B05"), 1f)),
				new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, Color.valueOf("4B4B05"), 1f)),
				bitmapFontRegular18);
		
		// Each grid gets four option texts, its question number as a string and the shared style;
		// the grid listener later looks its buttons up by question number followed by option
		// index.
		ButtonGrp qGrid1 = new ButtonGrp("64 km/hr", "42 km/hr", "54 km/hr", "45 km/hr", "1", optionButtonStyle, 178, 130);
		addListener(qGrid1);

		// Question 1: 1080 km / 24 hr = 45 km/hr, the fourth option, so 4.
		correctAnsArray.add(4);

		ButtonGrp qGrid2 = new ButtonGrp("13.2 km/hr", "12.8 km/hr", "10 km/hr", "18 km/hr", "2", optionButtonStyle, 178, 130);
		qGrid2.setVisible(false);
		qGrid2.setVisible(false);
		addListener(qGrid2);
		
		// Question 2: 66 km / 5 hr = 13.2 km/hr, the first option, so 1.
		correctAnsArray.add(1);

		ButtonGrp qGrid3 = new ButtonGrp("12.2 km/hr", "15 km/hr", "10 km/hr", "20 km/hr", "3", optionButtonStyle, 178, 130);
		qGrid3.setVisible(false);
		addListener(qGrid3);

		// Question 3: 10 km / 0.5 hr = 20 km/hr, the fourth option, so 4.
		correctAnsArray.add(4);

		ButtonGrp qGrid4 = new ButtonGrp("100 km/hr", "200 km/hr", "250 km/hr", "500 km/hr", "4", optionButtonStyle, 178, 130);
		qGrid4.setVisible(false);
		addListener(qGrid4);

		// Question 4: 500 km / 2.5 hr = 200 km/hr, the second option, so 2.
		correctAnsArray.add(2);
		
		// Each explanation panel is 596 wide, the area left of the divider drawn by drawBg, with a
		// 44-high verdict strip at y 140 above a 140-high hint; the strip and its label are named
		// BG and TEXT so the Submit listener can find them, and the label text is replaced on
		// submit.
		Group qNo1ExplanationGrp = new Group();
		Actor imgExplanation = new Image(TextureUtil.createTexture(596, 44, Color.WHITE, 1f));
		imgExplanation.setName("BG");
		imgExplanation.setPosition(0, 140);
		qNo1ExplanationGrp.addActor(imgExplanation);
		
		Label textExplanation = new Label("Alex", labelStyle16Regular_White);
		textExplanation.setName("TEXT");
		qNo1ExplanationGrp.addActor(textExplanation);
		textExplanation.setBounds(0, 140, 596, 44);
		textExplanation.setAlignment(Align.center);
		
		Image imgHint1 = new Image(TextureUtil.createTexture(596, 140, Color.valueOf("d7ccc8"), 1f));
		Actor hintText1 = ViewHelper.addActorAndCreateLabel(qNo1ExplanationGrp, imgHint1, "Average speed = Total distance travelled / total time taken\n" +
									"                              = 1080 km / 1 day\n" +
									"                              = 1080 km / 24 hr\n" +
									"                              = 45 km/hr", labelStyle16Regular_White);
		hintText1.setColor(Color.valueOf("37474f"));
		qNo1ExplanationGrp.addActor( hintText1);
		// Four-line hints such as this one sit at y 40, while the three-line hints of questions 2
		// and 3 sit at y 60.
		hintText1.setPosition(30, 40);
		// The panel starts at y -185, below the view, and only comes up once an answer is
		// submitted.
		qNo1ExplanationGrp.setPosition(0, -185);

		Group qNo2ExplanationGrp = new Group();
		Actor imgExplanation2 = new Image(TextureUtil.createTexture(596, 44, Color.WHITE, 1f));
		imgExplanation2.setName("BG");
		imgExplanation2.setPosition(0, 140);
		qNo2ExplanationGrp.addActor(imgExplanation2);
		
		Label textExplanation2 = new Label("Alex", labelStyle16Regular_White);
		textExplanation2.setName("TEXT");
		qNo2ExplanationGrp.addActor(textExplanation2);
		textExplanation2.setBounds(0, 140, 596, 44);
		textExplanation2.setAlignment(Align.center);
		
		Image imgHint2 = new Image(TextureUtil.createTexture(596, 140, Color.valueOf("d7ccc8"), 1f));
		Actor hintText2 = ViewHelper.addActorAndCreateLabel(qNo2ExplanationGrp, imgHint2, "Average speed = Total distance travelled / total time taken\n" +
									"                              = 66 km / 5 hr\n" +
									"                              = 13.2 km/hr", labelStyle16Regular_White);
		hintText2.setColor(Color.valueOf("37474f"));
		qNo2ExplanationGrp.addActor( hintText2);
		hintText2.setPosition(30, 60);
		qNo2ExplanationGrp.setPosition(0, -185);

		Group qNo3ExplanationGrp = new Group();
		Actor imgExplanation3 = new Image(TextureUtil.createTexture(596, 44, Color.WHITE, 1f));
		imgExplanation3.setName("BG");
		imgExplanation3.setPosition(0, 140);
		qNo3ExplanationGrp.addActor(imgExplanation3);
		
		Label textExplanation3 = new Label("Alex", labelStyle16Regular_White);
		textExplanation3.setName("TEXT");
		qNo3ExplanationGrp.addActor(textExplanation3);
		textExplanation3.setBounds(0, 140, 596, 44);
		textExplanation3.setAlignment(Align.center);
		
		Image imgHint3 = new Image(TextureUtil.createTexture(596, 140, Color.valueOf("d7ccc8"), 1f));
		Actor hintText3 = ViewHelper.addActorAndCreateLabel(qNo3ExplanationGrp, imgHint3, "Average speed = Total distance travelled / total time taken\n" +
									"                              = 10 km / 0.5 hr\n" +
									"                              = 20 km/hr", labelStyle16Regular_White);
		hintText3.setColor(Color.valueOf("37474f"));
		qNo3ExplanationGrp.addActor(hintText3);
		hintText3.setPosition(30, 60);
		qNo3ExplanationGrp.setPosition(0, -185);

		Group qNo4ExplanationGrp = new Group();
		Actor imgExplanation4 = new Image(TextureUtil.createTexture(596, 44, Color.WHITE, 1f));
		imgExplanation4.setName("BG");
		imgExplanation4.setPosition(0, 140);
		qNo4ExplanationGrp.addActor(imgExplanation4);
		
		Label textExplanation4 = new Label("Alex", labelStyle16Regular_White);
		textExplanation4.setName("TEXT");
		qNo4ExplanationGrp.addActor(textExplanation4);
		textExplanation4.setBounds(0, 140, 596, 44);
		textExplanation4.setAlignment(Align.center);
		
		Image imgHint4 = new Image(TextureUtil.createTexture(596, 140, Color.valueOf("d7ccc8"), 1f));
		Actor hintText4 = ViewHelper.addActorAndCreateLabel(qNo4ExplanationGrp, imgHint4, "Average speed = Total distance travelled / total time taken\n" +
				"                              = (250 + 250) km / (1 + 1.5) hr\n" +
									"                              = 500 km / 2.5 hr\n" +
									"                              = 200 km/hr", labelStyle16Regular_White);
		hintText4.setColor(Color.valueOf("37474f"));
		qNo4ExplanationGrp.addActor(hintText4);
		hintText4.setPosition(30, 40);
		qNo4ExplanationGrp.setPosition(0, -185);
		
		// Submit and Next share the same two textures for their up and down looks.
		submitButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_01_01b12"))), new SpriteDrawable(new Sprite(loadTexture("t1_01_01b13"))));
		submitButton.setPosition(712, 16);
		// Submit starts faded and untouchable; the grid listener enables it only once an option is
		// checked.
		submitButton.setTouchable(Touchable.disabled);
		submitButton.getColor().a = 0.5f;

		submitLabel = new Label("Submit", labelStyle16Regular_White);
		submitLabel.setPosition(750, 32);
		submitLabel.setTouchable(Touchable.disabled);
		submitLabel.getColor().a = 0.5f;

		nextButton = new ImageButton(new SpriteDrawable(new Sprite(loadTexture("t1_01_01b12"))), new SpriteDrawable(new Sprite(loadTexture("t1_01_01b13"))));
		// Next sits exactly over Submit and stays hidden until an explanation panel finishes its
		// tween.
		nextButton.setPosition(712, 16);
		nextButton.setVisible(false);

		nextLabel = new Label("Next", labelStyle16Regular_White);
		nextLabel.setPosition(758, 32);
		nextLabel.setTouchable(Touchable.disabled);
		nextLabel.setVisible(false);

		// Questions 2 to 4 start 50 units above the first question's spot with alpha 0;
		// startLevelTween brings each down to y 310 when it becomes current.
		for (int i = 1; i < questionTextArray.size; i++) {
			final Label questionLabel = questionTextArray.get(i);
			questionLabel.setBounds(615, 360, 364, 200);
			questionLabel.setAlignment(Align.left);
			questionLabel.setColor(Color.BLACK);
			questionLabel.getColor().a = 0.0f;
			stage.addActor(questionLabel);
		}

		submitButton.addListener(new InputListener(){

			// Returning true claims the touch, which scene2d requires before it delivers touchUp
			// to this listener.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {

				// Disabling Submit first stops a second press from marking the same question
				// again.
				submitButton.setTouchable(Touchable.disabled);
				submitButton.getColor().a = 0.5f;
				submitLabel.getColor().a = 0.5f;

				// The four branches differ only in the grid and panel they use. Right answer: the
				// chosen button's checked look turns green. Wrong answer: the chosen button's
				// checked look turns red and the correct button's up look turns green, so both
				// show; picking option 2 on question 1 marks 42 km/hr red and 45 km/hr green.
				if(currentQuestion == 1){
					ButtonGrp grpToLookin = null;
					if(correctAnsArray.get(currentQuestion - 1) == currentOptionSelected){
						grpToLookin = qGrid1;
						((TextButton) ViewHelper.findActorByIndex( ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));

						((Label)qNo1ExplanationGrp.findActor("TEXT")).setText("That's correct!");
						((Image)qNo1ExplanationGrp.findActor("BG")).setColor(greenColor);
					}
					else{
						grpToLookin = qGrid1;
						((TextButton)ViewHelper.findActorByIndex( ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1f));
						((TextButton)   ViewHelper.findActorByArrayIndex (currentQuestion, 1, correctAnsArray, ViewHelper.newBuilderWithString("").append(currentQuestion), qGrid1)).getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));

						((Label)qNo1ExplanationGrp.findActor("TEXT")).setText("That's incorrect! Let's see how.");
						((Image)qNo1ExplanationGrp.findActor("BG")).setColor(redColor);
					}

					// On questions 1 to 3 the end of this tween swaps Submit for Next.
					startDistanceDisplacmTween(qNo1ExplanationGrp);

					// The grid stops taking touches so the choice cannot change after marking.
					qGrid1.setTouchable(Touchable.disabled);
				}
				else if(currentQuestion == 2){
					ButtonGrp grpToLookin = null;
					if(correctAnsArray.get(currentQuestion - 1) == currentOptionSelected){
						grpToLookin = qGrid2;
						((TextButton)ViewHelper.findActorByIndex( ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));
						((Label)qNo2ExplanationGrp.findActor("TEXT")).setText("That's correct!");
						((Image)qNo2ExplanationGrp.findActor("BG")).setColor(greenColor);
					}
					else{
						grpToLookin = qGrid2;
						((TextButton)ViewHelper.findActorByIndex( ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1f));
						((TextButton)   ViewHelper.findActorByArrayIndex (currentQuestion, 1, correctAnsArray, ViewHelper.newBuilderWithString("").append(currentQuestion), qGrid2)).getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));

						((Label)qNo2ExplanationGrp.findActor("TEXT")).setText("That's incorrect! Let's see how.");
						((Image)qNo2ExplanationGrp.findActor("BG")).setColor(redColor);
					}

					startDistanceDisplacmTween(qNo2ExplanationGrp);

					qGrid2.setTouchable(Touchable.disabled);
				}
				else if(currentQuestion == 3){
					ButtonGrp grpToLookin = null;
					if(correctAnsArray.get(currentQuestion - 1) == currentOptionSelected){
						grpToLookin = qGrid3;
						((TextButton)ViewHelper.findActorByIndex(ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));
						((Label)qNo3ExplanationGrp.findActor("TEXT")).setText("That's correct!");
						((Image)qNo3ExplanationGrp.findActor("BG")).setColor(greenColor);
					}
					else{
						grpToLookin = qGrid3;
						((TextButton)ViewHelper.findActorByIndex( ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1f));
						((TextButton)   ViewHelper.findActorByArrayIndex (currentQuestion, 1, correctAnsArray, ViewHelper.newBuilderWithString("").append(currentQuestion), qGrid3)).getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));

						((Label)qNo3ExplanationGrp.findActor("TEXT")).setText("That's incorrect! Let's see how.");
						((Image)qNo3ExplanationGrp.findActor("BG")).setColor(redColor);
					}

					startDistanceDisplacmTween(qNo3ExplanationGrp);

					qGrid3.setTouchable(Touchable.disabled);
				}
				else if(currentQuestion == 4){
					ButtonGrp grpToLookin = null;
					if(correctAnsArray.get(currentQuestion - 1) == currentOptionSelected){
						grpToLookin = qGrid4;
						((TextButton)ViewHelper.findActorByIndex(ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));
						((Label)qNo4ExplanationGrp.findActor("TEXT")).setText("That's correct!");
						((Image)qNo4ExplanationGrp.findActor("BG")).setColor(greenColor);
					}
					else{
						grpToLookin = qGrid4;
						((TextButton)ViewHelper.findActorByIndex( ViewHelper.newBuilderWithString("").append(currentQuestion),
								currentOptionSelected, grpToLookin)).getStyle().checked = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, redColor, 1f));
						((TextButton)   ViewHelper.findActorByArrayIndex (currentQuestion, 1, correctAnsArray, ViewHelper.newBuilderWithString("").append(currentQuestion), qGrid4)).getStyle().up = new TextureRegionDrawable(TextureUtil.createTextureRegion(138, 200, greenColor, 1f));

						((Label)qNo4ExplanationGrp.findActor("TEXT")).setText("That's incorrect! Let's see how.");
						((Image)qNo4ExplanationGrp.findActor("BG")).setColor(redColor);
					}

					startDistanceDisplacmTween(qNo4ExplanationGrp);

					qGrid4.setTouchable(Touchable.disabled);
				}

			}

		});

		nextButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer,
					int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if(currentQuestion < 4){
					// Must be incremented before startLevelTween, which reads the outgoing
					// question at index currentQuestion - 2.
					currentQuestion++;
					// Kills every running tween, including the header tween if its 4-second delay
					// or slide is still running.
					tweenManager.killAll();

					startLevelTween();

					// The previous question's panel is the one raised, so all four return below
					// the view.
					qNo1ExplanationGrp.setPosition(0, -185);
					qNo2ExplanationGrp.setPosition(0, -185);
					qNo3ExplanationGrp.setPosition(0, -185);
					qNo4ExplanationGrp.setPosition(0, -185);

					// The new question needs a fresh pick, so Submit goes back to faded and
					// disabled.
					submitButton.setTouchable(Touchable.disabled);
					submitButton.getColor().a = 0.5f;
					submitLabel.getColor().a = 0.5f;

					submitButton.setVisible(true);
					submitLabel.setVisible(true);

					nextButton.setVisible(false);
					nextLabel.setVisible(false);

					// Hidden actors receive no touches in scene2d, so after this only the new
					// grid's listener can fire.
					setQuestionVisibility(qGrid1, qGrid2, qGrid3, qGrid4);
				}
				else{
					nextButton.setVisible(false);
					nextLabel.setVisible(false);
				}
			}

		});
		
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l08_t1_02_02_01"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l08_t1_02_02_01");
		
		// The stage becomes the input processor only here, so no button responds before the intro
		// audio finishes.
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
					Gdx.input.setInputProcessor(stage);
			}
			
		});

		// Actors added later draw on top, so the explanation panels draw over the grids and the
		// header is drawn last.
		stage.addActor(qGrid1);
		stage.addActor(qGrid2);
		stage.addActor(qGrid3);
		stage.addActor(qGrid4);
		stage.addActor(submitButton);
		stage.addActor(submitLabel);
		stage.addActor(nextButton);
		stage.addActor(nextLabel);

		stage.addActor(qNo1ExplanationGrp);
		stage.addActor(qNo2ExplanationGrp);
		stage.addActor(qNo3ExplanationGrp);
		stage.addActor(qNo4ExplanationGrp);

		Label.LabelStyle headerLabelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		final Group logoHeader = getHeaderBar(Color.valueOf("0d47a1"),
				new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), headerLabelStyle,
				"Speed");
		// The header spans the top 50 units, y 490 to 540.
		logoHeader.setPosition(0, 540-50);
		stage.addActor(logoHeader);
		startHeaderTween(logoHeader);
		
		// Stops the music and releases the media player when the host destroys the screen.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			
			@Override
			public void onScreenDestroy() {
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Attaches the listener that tracks which option is checked in grp and enables or disables
	 * Submit to match.
	 */
	private void addListener(final Group grp){
		grp.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				// Recomputed from scratch on every release: each option i from 1 to the child
				// count is looked up by the name made of currentQuestion followed by i, such as
				// "23" for option 3 of question 2, and if more than one is checked the highest
				// index wins. The result is cast to TextButton, so every child must be a
				// TextButton named that way.
				currentOptionSelected = 0;
				for (int i = 1; i < (grp.getChildren().size+1); i++) {
					if(((TextButton)(grp.findActor
							(ViewHelper.newBuilderWithString("").append(currentQuestion).append(i).toString()))).isChecked()){
						currentOptionSelected = i;
					}
				}

				// Nothing checked, for example after the chosen option is unchecked: Submit is
				// faded and disabled again.
				if(currentOptionSelected == 0){
					submitButton.setTouchable(Touchable.disabled);
					submitButton.getColor().a = 0.5f;
					submitLabel.getColor().a = 0.5f;
					return;
				}

				submitButton.setTouchable(Touchable.enabled);
				submitButton.getColor().a = 1;
				submitLabel.getColor().a = 1;
			}

		});
	}
	
	/**
	 * Tweens the explanation panel with type 1 toward 0,0 over 0.4 seconds; the panels rest at y
	 * -185, so this raises the panel into view.
	 */
	private void startDistanceDisplacmTween(Group expGrp){
		TweenCallback callBack = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				submitButton.setVisible(false);
				submitLabel.setVisible(false);
				nextButton.setVisible(true);
				nextLabel.setVisible(true);
			}
		};

		// Questions 1 to 3: the timeline's callback fires on completion and hides Submit while
		// showing Next.
		if(currentQuestion == 1 || currentQuestion == 2 || currentQuestion == 3){
			Timeline timeline = Timeline.createSequence();
			ViewHelper.addTweenPairOnly(expGrp, 1, 0.4f, 0, 0, timeline);
			timeline.setCallback(callBack);
			timeline.start(tweenManager);
		}
		else if(currentQuestion == 4){
			// Last question: no callback, so the Next button stays hidden
			Timeline timeline = Timeline.createSequence();
			ViewHelper.addTweenPairOnly(expGrp, 1, 0.4f, 0, 0, timeline);
			timeline.start(tweenManager);
		}
	}
	
	/**
	 * Runs five 0.6-second tweens in parallel: the new label at index currentQuestion - 1 tweens
	 * type 5 to 1 and type 1 to 615,310, while the previous label at index currentQuestion - 2
	 * tweens type 5 to 0 with Quad.OUT easing, type 3 to 1.2,1.2 and type 1 to 615,250. Moving to
	 * question 3, label 2 comes down from y 360 to 310 and label 1 drops from 310 to 250. It needs
	 * currentQuestion of at least 2.
	 */
	private void startLevelTween(){

		TweenCallback callBack = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
			}
		};
		
		Timeline timeline = Timeline.createParallel();
		Tween showQuestion = Tween.to(questionTextArray.get(currentQuestion - 1), 5, 0.6f);
		showQuestion.target(1);
		timeline.push(showQuestion);
		Tween moveQuestion = Tween.to(questionTextArray.get(currentQuestion - 1), 1, 0.6f);
		moveQuestion.target(615, 310);
		timeline.push(moveQuestion);
		Tween hidePrevious = Tween.to(questionTextArray.get(currentQuestion-2), 5, 0.6f);
		hidePrevious.ease(Quad.OUT);
		hidePrevious.target(0);
		timeline.push(hidePrevious);
		Tween scalePrevious = Tween.to(questionTextArray.get(currentQuestion-2), 3, 0.6f);
		scalePrevious.target(1.2f, 1.2f);
		timeline.push(scalePrevious);
		Tween movePrevious = Tween.to(questionTextArray.get(currentQuestion-2), 1, 0.6f);
		movePrevious.target(615, 250);
		timeline.push(movePrevious);
		timeline.setCallback(callBack);
		timeline.start(tweenManager);
	}

	/**
	 * Draws over the background sprite and under the stage: a two-unit divider at x 594 and 595, a
	 * light panel from x 596 to 960 above y 85 holding the question labels, and a 364 by 85 strip
	 * at the bottom behind Submit and Next. Blending is enabled so colour alpha is honoured.
	 */
	private void drawBg(){
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("BEC5CB"));
		shapeRenderer.rect(594, 0, 1, 540);

		shapeRenderer.setColor(Color.valueOf("B1B5B8"));
		shapeRenderer.rect(595, 0, 1, 540);

		shapeRenderer.setColor(Color.valueOf("efebe9"));
		shapeRenderer.rect(596, 85, 364, 540);

		shapeRenderer.setColor(Color.valueOf("0097a7"));
		shapeRenderer.rect(596, 0, 364, 85);
		shapeRenderer.end();
	}
	
	/**
	 * Builds a 960 by 50 group with a coloured strip raised 2 units, the title label centred
	 * across the full width, and a 960 by 16 image from backBtnTexture hanging 14 units below the
	 * group's bottom edge.
	 */
	private Group getHeaderBar(Color headerColor, Texture backBtnTexture, Label.LabelStyle headerLabelStyle, String headerLabelString){

		Group logoGrp  = ViewHelper.createGroupWithSize(960, 50);

		Actor headrTxtActor = new Image( TextureUtil.createTexture(960, 50, headerColor, 1f));
		logoGrp.addActor(headrTxtActor);
		headrTxtActor.setPosition(0, 2);


		Label label = new Label(headerLabelString, headerLabelStyle);
		label.setBounds(0, 0, 960, 50);
		Actor headerIconImage = ViewHelper.setLabelAlignmentAndAddImage(label, Align.center, logoGrp, label, backBtnTexture);
		headerIconImage.setSize(960, 16);
		headerIconImage.setPosition(0, -14);
		logoGrp.addActor(headerIconImage);

		return logoGrp;
	}

	/**
	 * Generates four fonts from two TrueType files, reusing one parameter object whose size is
	 * changed before each call: regular 18 and 24, then bold 18 and 16, each with linear
	 * filtering. The last call also receives both generators, so any font added later should be
	 * generated before it.
	 */
	private void loadFont(){
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 16;
		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 24;
		bitmapFontRegular24 = generator.generateFont(parameter);
		bitmapFontRegular24.setColor(Color.WHITE);
		bitmapFontRegular24.getRegion().getTexture().setFilter(
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 18;
		bitmapFont18Bold = generatorBold.generateFont(parameter);
		ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont18Bold);
		bitmapFont18Bold.getRegion().getTexture().setFilter(
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 16;
		bitmapFont16Bold = generatorBold.generateFont(parameter);
		ViewHelper.setFontColor(1, 1, 1, 0.8f , bitmapFont16Bold);
		Texture texture = bitmapFont16Bold.getRegion().getTexture();
		ViewHelper.setFilterAndDisposeGenerators(texture, Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, generator, generatorBold);
	}
	
	/**
	 * Loads a PNG with linear filtering and records it in loadedTextures so dispose frees it.
	 */
	private Texture loadTexture(String assetFilePath) {
	    Texture texture = new Texture(ResourceUtil.getPngFileHandle(assetFilePath));
	    texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	    loadedTextures.add(texture);
	    return texture;
	}
	
	/**
	 * Shows only the grid for currentQuestion and hides the other three; for question 1 nothing
	 * changes, since create already leaves only the first grid visible.
	 */
	private void setQuestionVisibility(Group qNo1, Group qNo2, Group qNo3, Group qNo4){
		if(currentQuestion == 2){
			qNo1.setVisible(false);
			qNo2.setVisible(true);
			qNo3.setVisible(false);
			qNo4.setVisible(false);
		}
		else if(currentQuestion == 3){
			qNo1.setVisible(false);
			qNo2.setVisible(false);
			qNo3.setVisible(true);
			qNo4.setVisible(false);
		}
		else if(currentQuestion == 4){
			qNo1.setVisible(false);
			qNo2.setVisible(false);
			qNo3.setVisible(false);
			qNo4.setVisible(true);
		}
	}

	/**
	 * After a 4-second delay, tweens the header with type 1 toward 0,600 over 0.5 seconds; y 600
	 * lies above the 540-high view.
	 */
	private void startHeaderTween(Group heading){
		BaseTween headerTween = Timeline.createParallel();
		headerTween.delay(4);
		Timeline timeline = (Timeline) headerTween;
		ViewHelper.addTweenPairOnly(heading, 1, 0.5f, 0, 600, timeline);
		timeline.start(tweenManager);
	}

	@Override
	public void render(){
		// Tweens advance first so this frame draws their latest values.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		bgSprite.draw(batch);
		// Only the illustration for the current question is drawn over the background.
		if(currentQuestion == 1){
			quest1Sprite.draw(batch);
		}
		else if(currentQuestion == 2){
			quest2Sprite.draw(batch);
		}
		else if(currentQuestion == 3){
			quest3Sprite.draw(batch);
		}
		else if(currentQuestion == 4){
			quest4Sprite.draw(batch);
		}
		batch.end();

		// Runs between batch.end and stage.draw so the panel lands above the background sprite and
		// below the stage actors.
		drawBg();
		
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// A capture request is a one-shot flag: it is cleared at once and the screenshot runs in a
		// posted runnable, which libGDX runs on the render thread before the next frame, storing
		// the result in ResourceUtil.cachedBitmap.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					ResourceUtil.cachedBitmap = ScreenshotUtils
					.captureLibgdxScreenshot();
				}
			});
		}
	}

	@Override
	public void dispose() {
		// Frees the GL and audio resources made in create; bgSprite's texture is freed on its own
		// at the end because loadTexture did not record it.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular24.dispose();
		bitmapFont18Bold.dispose();
		bitmapFont16Bold.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
		bgSprite.getTexture().dispose();
	}
	
}
