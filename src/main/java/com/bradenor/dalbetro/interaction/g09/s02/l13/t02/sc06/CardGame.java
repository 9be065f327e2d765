/*
 * Runs a five-step quiz screen. Each step shows a picture and a case description on the right
 * panel, then asks for a disease from four options and then for one of the two options labelled
 * Acute and Chronic. create builds every actor up front, hides all but step one, and wires
 * listeners that share the currentQues counter and the answer arrays; render advances tweens and
 * draws the background panels and the stage each frame. Within a step, a touch on the first group
 * records that answer and unlocks the second group; a touch on the second group records its answer
 * and shows done; done colors the chosen and correct options and reveals next; next and prev move
 * currentQues and swap which picture, label and groups are visible.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc06;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import app.gdx.helpers.ViewHelper;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class CardGame extends ApplicationAdapter {

	/**
	 * Paired with the 960x540 world set up in create; drawBg and the batch both take its combined
	 * matrix.
	 */
	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;

	public Image frontImage1, backImage1;
	public Label secondHeader, firstHeader;
	public Image verticalBar;

	/**
	 * Index i holds the picture for step i + 1; only index 0 is visible when create finishes.
	 */
	public Array<Image> imageArray = new Array<Image>();
	/**
	 * Indexed like imageArray: entry i is the description for step i + 1, so both arrays must keep
	 * five entries in step order.
	 */
	public Array<Label> imageTextArray = new Array<Label>();

	/**
	 * 1-based number of the step on screen. The next and prev guards keep it in 1..5, and every
	 * listener indexes the arrays with currentQues - 1.
	 */
	public int currentQues = 1;

	/**
	 * Option number of the first answer for each step, appended in answer order. The done listener
	 * reads entry currentQues - 1, which relies on exactly one entry per step. The first group is
	 * disabled after one touch-up, and next only appears after done, so steps are answered in
	 * order.
	 */
	public Array<Integer> quest1OptSeleArray = new Array<Integer>();
	/**
	 * Same as quest1OptSeleArray but for the second question; next compares its size with
	 * currentQues to tell whether a step was already answered.
	 */
	public Array<Integer> quest2OptSeleArray = new Array<Integer>();
	
	/**
	 * Expected option number per step at index step - 1, filled in create. For example, step 1
	 * expects option 3 for the first question and option 2 for the second.
	 */
	public Array<Integer> correctAns1Array = new Array<Integer>();
	public Array<Integer> correctAns2Array = new Array<Integer>();

	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFont18Bold;
	public BitmapFont bitmapFontRegular16;
	public BitmapFont bitmapFontRegular24;

	public TextButton duration11, duration12;
	
	public Stage stage;
	public TweenManager tweenManager;
	public SpriteBatch batch;

	public Color bgColorColor;
	public Color redColor, greenColor;
	public ImageButton prevButton;
	public ImageButton doneButton;
	public Music startMusic;
	public ButtonGrp2 buttonGrp2_1;
	public ButtonGrp2 buttonGrp2_2;
	public ButtonGrp2 buttonGrp2_3;
	public ButtonGrp2 buttonGrp2_4;
	public ButtonGrp2 buttonGrp2_5;

	/**
	 * Every texture made by loadTexture is collected here so that dispose can free it.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {

		// Centering the camera at (480, 270) puts world (0, 0) at the bottom-left, so all
		// positions below range over 0..960 by 0..540.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2, 540 / 2, 0);
		orthoCamera.update();
		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();

		// The fonts must exist before the button and label styles below take bitmapFontRegular18.
		loadFont();

		stage = new Stage();
		// Created after the stage because the helper is given the stage's viewport.
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		bgColorColor = Color.WHITE;
		redColor = Color.valueOf("f44336");
		greenColor = Color.valueOf("39b54a");

		// These two drawables are captured by the done listener, which swaps them into option
		// styles to mark answers.
		Drawable spriteDrawableRed = new TextureRegionDrawable(
				createPixmap(138, 200, Color.valueOf("f44336"), 1));
		Drawable spriteDrawableGreen = new TextureRegionDrawable(
				createPixmap(138, 200, Color.valueOf("39b54a"), 1));

		// Accessors are registered before any Tween.to runs, including the startHeaderTween call
		// at the end of create, so that sprites, labels, groups and actors can be animated.
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
		GroupAccessor grpAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
		Tween.registerAccessor(Group.class, grpAccessor);
		ActorAccessor actorAccessor = new ActorAccessor();
		Tween.registerAccessor(Actor.class, actorAccessor);

		// Answers are appended one pair per step, so append order fixes which step each key
		// belongs to: steps 1 to 5 expect (3,2), (2,1), (4,1), (4,2) and (2,1).
		correctAns1Array.add(3);
		correctAns2Array.add(2);

		correctAns1Array.add(2);
		correctAns2Array.add(1);

		correctAns1Array.add(4);
		correctAns2Array.add(1);

		correctAns1Array.add(4);
		correctAns2Array.add(2);

		correctAns1Array.add(2);
		correctAns2Array.add(1);

		TextureRegionDrawable font1 = new TextureRegionDrawable(
				createPixmap(138, 401, Color.valueOf("ffde80"), 1));
		TextureRegionDrawable spFont2 = new TextureRegionDrawable(
				createPixmap(138, 401, Color.valueOf("80deea"), 1));
		TextureRegionDrawable font1down = new TextureRegionDrawable(
				createPixmap(138, 401, Color.valueOf("80deea"), 1));
		// One style is shared by all five second-question groups and by the extra buttons built
		// from it.
		TextButton.TextButtonStyle styleFont1 = new TextButton.TextButtonStyle(
				font1, spFont2, font1down, bitmapFontRegular18);
		duration11 = new TextButton("Acute", styleFont1);
		duration11.setPosition(280, 0);
		duration11.getLabel().getColor().set(Color.BLACK);

		duration11.setDisabled(false);
		duration11.setColor(Color.RED);
		duration11.setTouchable(Touchable.disabled);

		duration12 = new TextButton("Chronic", styleFont1);
		duration12.setPosition(420, 0);
		duration12.getLabel().getColor().set(Color.BLACK);
		duration12.getColor().a = 0f;

		// The third argument is the step number. The listeners find options by a name made of
		// currentQues followed by the option number, for example "21" for step 2, option 1.
		buttonGrp2_1 = new ButtonGrp2("Acute", "Chronic", "1", styleFont1, 138, 401);
		// Also makes the group untouchable until the first answer of its step is recorded.
		addSecondQuesListener(buttonGrp2_1);

		buttonGrp2_2 = new ButtonGrp2("Acute", "Chronic", "2", styleFont1, 138, 401);
		addSecondQuesListener(buttonGrp2_2);

		buttonGrp2_3 = new ButtonGrp2("Acute", "Chronic", "3", styleFont1, 138, 401);
		addSecondQuesListener(buttonGrp2_3);

		buttonGrp2_4 = new ButtonGrp2("Acute", "Chronic", "4", styleFont1, 138, 401);
		addSecondQuesListener(buttonGrp2_4);

		buttonGrp2_5 = new ButtonGrp2("Acute", "Chronic", "5", styleFont1, 138, 401);
		addSecondQuesListener(buttonGrp2_5);

		TextureRegionDrawable font2 = new TextureRegionDrawable(
				createPixmap(138, 200, Color.valueOf("ffc774"), 1));
		TextureRegionDrawable spFont3 = new TextureRegionDrawable(
				createPixmap(138, 200, Color.valueOf("80deea"), 1));
		TextureRegionDrawable font2down = new TextureRegionDrawable(
				createPixmap(138, 200, Color.valueOf("80deea"), 1));
		TextButton.TextButtonStyle styleFont2 = new TextButton.TextButtonStyle(
				font2, spFont3, font2down, bitmapFontRegular18);
		// Each first-question group gets four options and its step number; addListener looks them
		// up as options 1 to the child count.
		ButtonGrp buttonGrp1 = new ButtonGrp("Jaundice", "Yellow nail \nsyndrome", "Anemia",
				"Dizziness", "1", styleFont2, 278, 200);
		addListener(buttonGrp1);

		ButtonGrp buttonGrp2 = new ButtonGrp("Malaria", "Influenza", "Dengue", "Pneumonia", "2",
				styleFont2, 278, 200);
		addListener(buttonGrp2);

		ButtonGrp buttonGrp3 = new ButtonGrp("Dengue", "Malaria", "Pneumonia", "Typhoid", "3",
				styleFont2, 278, 200);
		addListener(buttonGrp3);

		ButtonGrp buttonGrp4 = new ButtonGrp("Athlete foot", "Ankle injury", "Foot injury",
				"Elephantiasis", "4", styleFont2, 278, 200);
		addListener(buttonGrp4);

		ButtonGrp buttonGrp5 = new ButtonGrp("Gum infection", "Mumps", "Scurvy", "Goitre", "5",
				styleFont2, 278, 200);
		addListener(buttonGrp5);
		
		Sprite spPrev = new Sprite(loadTexture("t1_01_h"));
		Sprite spNext = new Sprite(loadTexture("t1_01_i"));
		
		// The copy constructor gives the next button its own sprites; the flipped copies below are
		// made from the same originals.
		Sprite spPrev1 = new Sprite(spPrev);
		Sprite spNext1 = new Sprite(spNext);
		
		Sprite spPrev2 = new Sprite(spPrev);
		// Flipping both axes turns the image by 180 degrees. The centered origin keeps it in place
		// when the prev button is scaled or rotated about its own center.
		spPrev2.flip(true, true);
		spPrev2.setOrigin(spPrev2.getWidth()/2, spPrev2.getHeight()/2);
		
		Sprite spNext2 = new Sprite(spNext);
		spNext2.flip(true, true);
		spNext2.setOrigin(spNext2.getWidth()/2, spNext2.getHeight()/2);
		
		// prev uses the flipped t1_01_h and t1_01_i images for up and down, while next below uses
		// the unflipped ones.
		prevButton = new ImageButton(new SpriteDrawable(spPrev2), new SpriteDrawable(spNext2));
		prevButton.setPosition(568, 8);
		prevButton.setOrigin(prevButton.getWidth()/2, prevButton.getHeight()/2);
		
		ImageButton nextButton = new ImageButton(new SpriteDrawable(spPrev1), new SpriteDrawable(spNext1));
		nextButton.setPosition(910, 8);

		Sprite doneUp = new Sprite(loadTexture("t1_01_f"));
		Sprite doneDown = new Sprite(loadTexture("t1_01_g"));
		doneButton = new ImageButton(new SpriteDrawable(doneUp),
				new SpriteDrawable(doneDown));
		doneButton.setPosition(700, 8);
		// Stays hidden until the second-question listener shows it after the step's second answer.
		doneButton.setVisible(false);
		
		Label.LabelStyle labelStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);

		firstHeader = new Label("The indicated \n   disease is", labelStyle);
		
		secondHeader = ViewHelper.setPositionAndCreateLabel(firstHeader, 224, 450,
				"Duration of the \n   condition is", labelStyle);
		// (504, 450) with zero alpha is the layout used before a step is answered. next restores
		// it, and startHeaderTween animates it to (360, 450) with full alpha.
		secondHeader.setPosition(504, 450);
		secondHeader.getColor().a = 0f;

		// A thin divider between the two headers. It starts hidden at x 422 and is shown at x 278
		// in the answered layout.
		verticalBar = new Image(createPixmap(2, 80, Color.valueOf("1f6fa7"), 1));
		verticalBar.setPosition(422, 430);
		verticalBar.getColor().a = 0f;

		TextButton name = ViewHelper.createButtonAt("player", styleFont1, 300, 38);
		Group grp = new Group();
		grp.addActor(name);
		grp.setScale(1.5f);
		
		TextButton submit = new TextButton("", styleFont1);
		submit.setPosition(810, 0);
		
		// Step 1's description sits at y 10 and is visible. The other descriptions start at y -40
		// with zero alpha, and the next tween lifts them to (560, 10).
		imageTextArray.add(new Label("A girl's face has turned pale; her nails and skin\n have turned yellow. One day she faints on her \nway to school.", labelStyle));
		imageTextArray.get(0).setBounds(560, 10, 400, 200);
		imageTextArray.get(0).setAlignment(Align.center);
		stage.addActor(imageTextArray.get(0));
		
		imageTextArray.add(new Label("A patient suffers from cough, cold, headache \nand fever for 3 days.", labelStyle));
		imageTextArray.add(new Label("A patient has high fever along with vomiting, \ndiarrhoea, fatigue, loss of appetite and headache \nfor several days.", labelStyle));
		imageTextArray.add(new Label("A patient has swollen feet for a long period of \ntime.", labelStyle));
		imageTextArray.add(new Label("A boy has fever,  headache and muscle ache. \nHe also has a swelling on one side of the neck \nand cheeks.", labelStyle));
		
		// Step 1's picture keeps scale 1 and full alpha. The later pictures start at scale 1.4
		// with zero alpha.
		imageArray.add(new Image(loadTexture("t1_01_a")));
		imageArray.get(0).setPosition(610, 170);
		ViewHelper.setActorOriginFromHeight(imageArray.get(0), 2,
				imageArray.get(0),
				imageArray.get(0).getWidth() / 2);
		stage.addActor(imageArray.get(0));
		
		imageArray.add(new Image(loadTexture("t1_01_b")));
		imageArray.add(new Image(loadTexture("t1_01_c")));
		imageArray.add(new Image(loadTexture("t1_01_d")));
		imageArray.add(new Image(loadTexture("t1_01_e")));
		
		// The loop starts at 1 because index 0 was placed and added above. Each picture and its
		// description are added together, so both arrays need the same length.
		for(int i = 1; i<imageArray.size; i++)
		{
			Image img = imageArray.get(i);
			img.setPosition(610, 170);
			img.getColor().a = 0;
			img.setScale(1.4f);
			img.setOrigin(img.getWidth()/2, img.getHeight()/2);
			
			Label lbl = imageTextArray.get(i);
			lbl.setBounds(560, -40, 400, 200);
			lbl.setAlignment(Align.center);
			lbl.getColor().a = 0;
			
			stage.addActor(img);
			stage.addActor(lbl);
		}
		
		
		frontImage1 = new Image(loadTexture("t1_01_c"));
		frontImage1.setPosition(610, 170);
		frontImage1.setOrigin(frontImage1.getWidth()/2, frontImage1.getHeight()/2);
		
		backImage1 = new Image(loadTexture("t1_01_d"));
		backImage1.setPosition(610, 170);
		backImage1.getColor().a = 0;
		backImage1.setScale(1.4f);
		ViewHelper.setActorOriginFromHeight(backImage1, 2,
				backImage1,
				backImage1.getWidth() / 2);
		
		// The prev listener jumps straight to the earlier step with no tween.
		prevButton.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				
				// The guard keeps currentQues at 1 or more. Leaving any later step re-enables
				// next, since the step just left was already answered.
				if(currentQues >= 2)
				{
					currentQues -= 1;
					nextButton.setVisible(true);
				}
				
				if(currentQues == 1)
				{
					prevButton.setVisible(false);
				}
				
				setQuestionVisibility(buttonGrp1, buttonGrp2, buttonGrp3, buttonGrp4, buttonGrp5);
				
				// After the decrement, index currentQues is the step just left and currentQues - 1
				// is the step now shown. Going back from step 3, for example, currentQues becomes
				// 2, imageArray[2] is hidden and imageArray[1] is shown.
				imageArray.get(currentQues).getColor().a = 0;
				imageArray.get(currentQues).setScale(0);
				
				imageArray.get(currentQues-1).getColor().a = 1;
				imageArray.get(currentQues-1).setScale(1);
				
				imageTextArray.get(currentQues).getColor().a = 0;
				imageTextArray.get(currentQues).setY(-40);
				
				imageTextArray.get(currentQues-1).getColor().a = 1;
				imageTextArray.get(currentQues-1).setY(10);
				
				// A step reached by prev always has both answers, so the answered layout is set at
				// once, using the same values that startHeaderTween animates to.
				firstHeader.setPosition(80, 450);
				secondHeader.setPosition(360, 450);
				secondHeader.getColor().a = 1;
				verticalBar.setPosition(278, 430);
				verticalBar.getColor().a = 1;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});

		nextButton.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// The guard stops at step 5 so the indices used below stay within 0..4.
				if(currentQues < 5)
				{
					// The pair is read before the increment. On step 2, for example, img1 is
					// imageArray[1] and img2 is imageArray[2].
					Image img1 = imageArray.get(currentQues-1);
					Image img2 = imageArray.get(currentQues);
					Label lbl1 = imageTextArray.get(currentQues-1);
					Label lbl2 = imageTextArray.get(currentQues);
					
					startBtnTweenOther(img1, img2, lbl1, lbl2);
					
					currentQues += 1;
					// next stays hidden until the new step is answered, unless the block below
					// finds an answer already recorded.
					nextButton.setVisible(false);
					prevButton.setVisible(true);
						
				}
				// The unanswered layout is applied every time, even when the guard skipped at step
				// 5; the check below may then override it.
				firstHeader.setPosition(224, 450);
				secondHeader.setPosition(504, 450);
				secondHeader.getColor().a = 0;
				verticalBar.setPosition(422, 430);
				verticalBar.getColor().a = 0;

				// If the new question has no second answer yet, next stays hidden and the headers
				// keep the unanswered layout. A question revisited after prev already has an answer,
				// so it gets the answered layout at once, and next too unless it is the last one.
				if (quest2OptSeleArray.size < currentQues)
				{
					
				}
				else
				{
					// For example, back on step 3 with four steps answered, a tap on next moves
					// currentQues to 4; the size 4 is not below 4, so the answered layout returns
					// and next shows because 4 < 5.
					nextButton.setVisible(currentQues < 5);
					firstHeader.setPosition(80, 450);
					secondHeader.setPosition(360, 450);
					secondHeader.getColor().a = 1;
					verticalBar.setPosition(278, 430);
					verticalBar.getColor().a = 1;
				}
				// Group visibility always follows the updated currentQues.
				setQuestionVisibility(buttonGrp1, buttonGrp2, buttonGrp3, buttonGrp4, buttonGrp5);
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		
		doneButton.addListener(new InputListener() {

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Hiding done right away means its feedback runs once per step answer.
				doneButton.setVisible(false);
				
				// The second-question listener hid prev; it is restored here except on step 1,
				// which has no earlier step.
				if(currentQues != 1)
				{
					prevButton.setVisible(true);	
				}
				
				// The recorded first answer is compared with the key. Option buttons are found by
				// the step number followed by the option number: on step 1 with key 3, the name is
				// "13".
				if (quest1OptSeleArray.get(currentQues - 1) == correctAns1Array.get(currentQues - 1)) {
					// On a match only the correct option's checked drawable changes. Steps 1 to 4
					// reveal next; step 5 is the last step and leaves it hidden.
					if (currentQues == 1) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp1.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 2) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp2.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 3) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp3.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 4) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp4.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 5) {
						((TextButton) buttonGrp5.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					}
				} else {
					// On a miss, the chosen option gets spriteDrawableRed as its checked drawable
					// and the correct option gets spriteDrawableGreen as its up drawable, so both
					// show. For example, on step 2 with key 2 and choice 4, "24" is marked red and
					// "22" green.
					if (currentQues == 1) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp1.findActor(new StringBuilder("").
								append(currentQues).append(quest1OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp1.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 2) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp2.findActor(new StringBuilder("").
								append(currentQues).append(quest1OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp2.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 3) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp3.findActor(new StringBuilder("").
								append(currentQues).append(quest1OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp3.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 4) {
						nextButton.setVisible(true);
						((TextButton) buttonGrp4.findActor(new StringBuilder("").
								append(currentQues).append(quest1OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp4.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 5) {
						((TextButton) buttonGrp5.findActor(new StringBuilder("").
								append(currentQues).append(quest1OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp5.findActor(new StringBuilder("").
								append(currentQues).append(correctAns1Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					}
				}
				
				// The second answer is judged the same way against correctAns2Array, using the
				// step's buttonGrp2_n; next was already handled by the first block.
				if (quest2OptSeleArray.get(currentQues - 1) == correctAns2Array.get(currentQues - 1)) {
					if (currentQues == 1) {
						((TextButton) buttonGrp2_1
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 2) {
						((TextButton) buttonGrp2_2
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 3) {
						((TextButton) buttonGrp2_3
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 4) {
						((TextButton) buttonGrp2_4
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					} else if (currentQues == 5) {
						((TextButton) buttonGrp2_5
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().checked = spriteDrawableGreen;
					}
				}
				else
				{
					// For example, on step 1 with key 2 and choice 1, "11" gets the red checked
					// drawable and "12" the green up drawable.
					if (currentQues == 1) {
						((TextButton) buttonGrp2_1
								.findActor(new StringBuilder("").append(currentQues).append(quest2OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp2_1
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 2) {
						((TextButton) buttonGrp2_2
								.findActor(new StringBuilder("").append(currentQues).append(quest2OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp2_2
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 3) {
						((TextButton) buttonGrp2_3
								.findActor(new StringBuilder("").append(currentQues).append(quest2OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp2_3
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 4) {
						((TextButton) buttonGrp2_4
								.findActor(new StringBuilder("").append(currentQues).append(quest2OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp2_4
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					} else if (currentQues == 5) {
						((TextButton) buttonGrp2_5
								.findActor(new StringBuilder("").append(currentQues).append(quest2OptSeleArray.get(currentQues -1)).toString())).getStyle().checked = spriteDrawableRed;
						((TextButton) buttonGrp2_5
								.findActor(new StringBuilder("").append(currentQues).append(correctAns2Array.get(currentQues-1)).toString())).getStyle().up = spriteDrawableGreen;
					}
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
		});
		
		// The intro audio starts as soon as create builds the scene.
		startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l13_T1_01"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l13_T1_01");
		// This is the only call that sets the input processor, so no stage touches are handled
		// until the intro audio finishes.
		startMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) 
			{	
				Gdx.input.setInputProcessor(stage);		
			}
		});
		
		// The stage draws in add order, so the headers and divider lie under the option groups and
		// the navigation buttons are drawn on top.
		stage.addActor(verticalBar);
		stage.addActor(firstHeader);
		stage.addActor(secondHeader);
		stage.addActor(buttonGrp2_1);
		stage.addActor(buttonGrp2_2);
		stage.addActor(buttonGrp2_3);
		stage.addActor(buttonGrp2_4);
		stage.addActor(buttonGrp2_5);

		// Start state: only step 1's groups are visible; every second group is already
		// untouchable.
		nextButton.setVisible(false);
		prevButton.setVisible(false);
		buttonGrp2_2.setVisible(false);
		buttonGrp2_3.setVisible(false);
		buttonGrp2_4.setVisible(false);
		buttonGrp2_5.setVisible(false);
		buttonGrp2.setVisible(false);
		buttonGrp3.setVisible(false);
		buttonGrp4.setVisible(false);
		buttonGrp5.setVisible(false);

		stage.addActor(buttonGrp1);
		stage.addActor(buttonGrp2);
		stage.addActor(buttonGrp3);
		stage.addActor(buttonGrp4);
		stage.addActor(buttonGrp5);
		stage.addActor(prevButton);
		stage.addActor(nextButton);
		stage.addActor(doneButton);
		
		Label.LabelStyle labStyle = new Label.LabelStyle(bitmapFontRegular18, Color.WHITE);
		
		// The title bar is placed at y 490 and, after the delay in startHeaderTween(Group),
		// tweened away.
		Group bar1 = getHeaderBar(Color.valueOf("f57c00"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), labStyle, "Acute and Chronic disease");
		bar1.setPosition(0, 490);
		stage.addActor(bar1);
		startHeaderTween(bar1);
		// When the screen is destroyed, the music is stopped and the shared media player is
		// released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() 
		{
			@Override
			public void onScreenDestroy() 
			{
				startMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Swaps the outgoing step for the incoming one. A single parallel block inside the sequence
	 * runs every tween together for 0.3 s: the old picture's type 3 and 5 values go to 0, the new
	 * picture's go to 1, the old label moves to (560, 50) and fades, and the new label moves to
	 * (560, 10) and fades in.
	 */
	private void startBtnTweenOther(Image img1, Image img2, Label lbl1, Label lbl2) 
	{
		Tween tween;
		final Timeline timeline = Timeline.createSequence();

		timeline.beginParallel();
		tween = Tween.to(img1, 3, 0.3f);
		tween.target(0f, 0f);
		timeline.push(tween);
		tween = Tween.to(img1, 5, 0.3f);
		tween.target(0f);
		timeline.push(tween);
		
		tween = Tween.to(img2, 3, 0.3f);
		// Only the incoming picture's type 3 tween eases with Quad.OUT; the others use the default
		// easing.
		tween.ease(Quad.OUT);
		tween.target(1f, 1f);
		timeline.push(tween);
		tween = Tween.to(img2, 5, 0.3f);
		tween.target(1f);
		timeline.push(tween);
		
		ViewHelper.addTweenPairOnly(lbl1, 1, 0.3f, 560, 50, timeline);
		tween = Tween.to(lbl1, 5, 0.3f);
		tween.target(0f);
		timeline.push(tween);
		
		tween = Tween.to(lbl2, 1, 0.3f);
		tween.target(560, 10);
		timeline.push(tween);
		ViewHelper.addTweenSingle(lbl2, 5, 0.3f, 1, timeline);

		// The tweens only advance when render calls tweenManager.update.
		timeline.start(tweenManager);
		
	}

	/**
	 * Handles the first question of a step. On touch-up it records the checked option, animates
	 * the answered layout, locks the group, and unlocks the same step's second group.
	 */
	private void addListener(final Group grp)
	{
		grp.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Options 1 to the child count are looked up by the step followed by the option,
				// for example "32" for step 3, option 2. The cast requires every matched child to
				// be a TextButton.
				for (int i = 1; i < grp.getChildren().size + 1; i++) {

					TextButton tb = (TextButton) grp.findActor	(new StringBuilder("").append(currentQues).append(i).toString());
					tb.setSize(138, 200);
					tb.setX(tb.getX()/2);

					// Every checked option is appended, so the one-entry-per-step indexing used by
					// done needs exactly one checked option here.
					if (tb.isChecked()) {
						quest1OptSeleArray.add(i);
					}
				}

				startHeaderTween();

				// Locking the group prevents a second touch-up from appending another entry for
				// this step.
				grp.setTouchable(Touchable.disabled);

				// Only the current step's second group is unlocked, and its two options get a type
				// 5 tween to 1.
				if (currentQues == 1)
				{
					buttonGrp2_1.setTouchable(Touchable.enabled);
					startTween(
							buttonGrp2_1.findActor(new StringBuilder("").append(currentQues).append(1).toString()),
							buttonGrp2_1.findActor(new StringBuilder("").append(currentQues).append(2).toString()));
				}
				else if (currentQues == 2)
				{
					buttonGrp2_2.setTouchable(Touchable.enabled);
					startTween(
							buttonGrp2_2.findActor(new StringBuilder("").append(currentQues).append(1).toString()),
							buttonGrp2_2.findActor(new StringBuilder("").append(currentQues).append(2).toString()));
				}
				else if (currentQues == 3)
				{
					buttonGrp2_3.setTouchable(Touchable.enabled);
					startTween(
							buttonGrp2_3.findActor(new StringBuilder("").append(currentQues).append(1).toString()),
							buttonGrp2_3.findActor(new StringBuilder("").append(currentQues).append(2).toString()));
				}
				else if (currentQues == 4)
				{
					buttonGrp2_4.setTouchable(Touchable.enabled);
					startTween(
							buttonGrp2_4.findActor(new StringBuilder("").append(currentQues).append(1).toString()),
							buttonGrp2_4.findActor(new StringBuilder("").append(currentQues).append(2).toString()));
				}
				else if (currentQues == 5)
				{
					buttonGrp2_5.setTouchable(Touchable.enabled);
					startTween(
							buttonGrp2_5.findActor(new StringBuilder("").append(currentQues).append(1).toString()),
							buttonGrp2_5.findActor(new StringBuilder("").append(currentQues).append(2).toString()));
				}
			}
		});
		
	}

	/**
	 * Handles the second question of a step: it records the checked option among 1 to the child
	 * count, then locks the group so only one entry is added per step.
	 */
	private void addSecondQuesListener(final Group grp) {

		// The group takes touches only after the first answer is chosen; addListener enables it.
		grp.setTouchable(Touchable.disabled);

		grp.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				for (int i = 1; i < grp.getChildren().size + 1; i++) {

					TextButton tb = (TextButton) grp
							.findActor(new StringBuilder("").append(currentQues).append(i).toString());
					if (tb.isChecked()) {
						quest2OptSeleArray.add(i);
					}
				}

				grp.setTouchable(Touchable.disabled);
				// Showing done and hiding prev means the step must be judged before the player can
				// go back.
				doneButton.setVisible(true);
				prevButton.setVisible(false);				
			}
		});
	}

	/**
	 * Builds a solid rectangle texture. The alpha argument replaces the color's own alpha. The
	 * pixmap is disposed once its pixels are uploaded into the Texture, and the returned region
	 * covers the whole texture.
	 */
	public static TextureRegion createPixmap(int width, int height, Color color, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		Texture pixmaptex = new Texture(pixmap);
		TextureRegion pixmapRegion = new TextureRegion(pixmaptex);
		pixmap.dispose();
		return pixmapRegion;
	}

	/**
	 * Blending is enabled so shape alpha takes effect. Two fixed panels are drawn: 558x137 at the
	 * top-left behind the headers, and 400x540 from x 560 behind the picture and description.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);

		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

		shapeRenderer.setColor(Color.valueOf("2196f3"));
		shapeRenderer.rect(0, 403, 558, 137);
		
		shapeRenderer.setColor(Color.valueOf("8d594f"));
		shapeRenderer.rect(560, 0, 400, 540);
		shapeRenderer.end();
	}

	/**
	 * Builds a 960x50 bar: a colored image raised by 2, a label filling the group with centered
	 * text, and a 960x16 divider image placed just below at y -14.
	 */
	private Group getHeaderBar(Color color, Texture texture, Label.LabelStyle style, String string) {
		Group grp = ViewHelper.createGroupWithSize(960, 50);
		Image bg = new Image(TextureUtil.createTexture(960, 50, color, 1));
		grp.addActor(bg);
		bg.setPosition(0, 2);

		Label TotalScoreText = new Label(string, style);
		TotalScoreText.setBounds(0, 0, 960, 50);
		Actor divider = ViewHelper.setLabelAlignmentAndAddImage(TotalScoreText, Align.center,
				grp, TotalScoreText, texture);
		divider.setSize(960, 16);
		divider.setPosition(0, -14);
		grp.addActor(divider);

		return grp;
	}

	/**
	 * One parameter object is reused, so its size must be set before each generateFont call. The
	 * regular fonts come out at 16, 18 and 24 with linear filtering, and both generators go to the
	 * final helper call only after all four fonts exist.
	 */
	private void loadFont() {

		FreeTypeFontGenerator generator, generator1;

		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();

		generator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 16;
		bitmapFontRegular16 = generator.generateFont(parameter);
		bitmapFontRegular16.setColor(Color.BLACK);
		bitmapFontRegular16.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 18;
		bitmapFontRegular18 = generator.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		parameter.size = 24;
		bitmapFontRegular24 = generator.generateFont(parameter);
		bitmapFontRegular24.setColor(Color.WHITE);
		bitmapFontRegular24.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		generator1 = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 18;
		bitmapFont18Bold = generator1.generateFont(parameter);
		ViewHelper.setFontColor(1, 1, 1, 1, bitmapFont18Bold);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFont18Bold
				.getRegion().getTexture(),
				Texture.TextureFilter.Linear, Texture.TextureFilter.Linear,
				generator, generator1);
	}

	/**
	 * Loads a PNG by name through ResourceUtil, applies linear filtering both ways, and records
	 * the texture for dispose.
	 */
	private Texture loadTexture(String file) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		Texture.TextureFilter filter = Texture.TextureFilter.Linear;
		texture.setFilter(filter, filter);
		loadedTextures.add(texture);
		return texture;
	}
	
	/**
	 * Shows the first-question group and the second-question group that match currentQues and
	 * hides the other eight. A value outside 1..5 changes nothing. The first-question groups are
	 * passed in because they are locals of create.
	 */
	private void setQuestionVisibility(Group grp1, Group grp2, Group grp3, Group grp4, Group grp5)
	{
		if (currentQues == 1) 
		{
			buttonGrp2_1.setVisible(true);
			buttonGrp2_2.setVisible(false);
			buttonGrp2_3.setVisible(false);
			buttonGrp2_4.setVisible(false);
			buttonGrp2_5.setVisible(false);

			grp1.setVisible(true);
			grp2.setVisible(false);
			grp3.setVisible(false);
			grp4.setVisible(false);
			grp5.setVisible(false);
		} 
		else if (currentQues == 2) 
		{
			buttonGrp2_1.setVisible(false);
			buttonGrp2_2.setVisible(true);
			buttonGrp2_3.setVisible(false);
			buttonGrp2_4.setVisible(false);
			buttonGrp2_5.setVisible(false);

			grp1.setVisible(false);
			grp2.setVisible(true);
			grp3.setVisible(false);
			grp4.setVisible(false);
			grp5.setVisible(false);
		} 
		else if (currentQues == 3) 
		{
			buttonGrp2_1.setVisible(false);
			buttonGrp2_2.setVisible(false);
			buttonGrp2_3.setVisible(true);
			buttonGrp2_4.setVisible(false);
			buttonGrp2_5.setVisible(false);
			
			grp1.setVisible(false);
			grp2.setVisible(false);
			grp3.setVisible(true);
			grp4.setVisible(false);
			grp5.setVisible(false);
		} 
		else if (currentQues == 4) 
		{
			buttonGrp2_1.setVisible(false);
			buttonGrp2_2.setVisible(false);
			buttonGrp2_3.setVisible(false);
			buttonGrp2_4.setVisible(true);
			buttonGrp2_5.setVisible(false);

			grp1.setVisible(false);
			grp2.setVisible(false);
			grp3.setVisible(false);
			grp4.setVisible(true);
			grp5.setVisible(false);
		} 
		else if (currentQues == 5) 
		{
			buttonGrp2_1.setVisible(false);
			buttonGrp2_2.setVisible(false);
			buttonGrp2_3.setVisible(false);
			buttonGrp2_4.setVisible(false);
			buttonGrp2_5.setVisible(true);
			
			grp1.setVisible(false);
			grp2.setVisible(false);
			grp3.setVisible(false);
			grp4.setVisible(false);
			grp5.setVisible(true);
		}
	}
	
	/**
	 * Moves to the answered layout in 0.3 s, all at once: the divider fades in at (278, 430), and
	 * the headers move to (80, 450) and (360, 450) while the second one fades in.
	 */
	private void startHeaderTween() {
		final Timeline timeline = Timeline.createParallel();

		ViewHelper.addTweenSingle(verticalBar, 5, 0.3f, 1f, timeline);
		ViewHelper.addTweenPairOnly(verticalBar, 1, 0.3f, 278, 430, timeline);

		ViewHelper.addTweenPairOnly(firstHeader, 1, 0.3f, 80, 450, timeline);
		ViewHelper.addTweenPairOnly(secondHeader, 1, 0.3f, 360, 450, timeline);
		ViewHelper.addTweenSingle(secondHeader, 5, 0.3f, 1f, timeline);

		timeline.start(tweenManager);
	}
	
	/**
	 * Waits 4 s, then tweens the group with type 1 to (0, 600) over 0.5 s. The delay is set before
	 * start, and the cast holds because createParallel returns a Timeline.
	 */
	private void startHeaderTween(Group grp) {
		
		final BaseTween delayed = Timeline.createParallel();
		delayed.delay(4f);
		final Timeline timeline = (Timeline) delayed;

		ViewHelper.addTweenPairOnly(grp, 1, 0.5f, 0, 600, timeline);

		timeline.start(tweenManager);
	}
	
	/**
	 * Fades both second-question options in together by tweening type 5 to 1 over 0.3 s.
	 */
	private void startTween(Actor tb1, Actor tb2) {
		final Timeline timeline = Timeline.createParallel();

		Tween tween;
		
		tween = Tween.to(tb1, 5, 0.3f);
		tween.target(1);
		timeline.push(tween);
		
		tween = Tween.to(tb2, 5, 0.3f);
		tween.target(1);
		timeline.push(tween);
		
		timeline.start(tweenManager);
	}
	@Override
	public void render() {

		// Tweens are updated first so the values they set are drawn in this same frame.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColorColor.r, bgColorColor.g, bgColorColor.b, bgColorColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		batch.end();

		// The panels are drawn before the stage so every actor appears on top of them.
		drawBg();

		// The stage draws before it acts, so action changes made this frame show up in the next
		// frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		batch.begin();
		batch.end();

		Gdx.input.isTouched();
		// The flag is consumed once per request. The capture is posted to run after the current
		// frame has rendered.
		if (ResourceUtil.speechEnabled) {
			ResourceUtil.speechEnabled = false;
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					// capture the screen after the current frame
					ResourceUtil.cachedBitmap = ScreenshotUtils.captureLibgdxScreenshot();
				}
			});
			
		}
	}

	@Override
	public void dispose() {
		// Frees the stage, batch, shape renderer, all four fonts and the music.
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular16.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular24.dispose();
		bitmapFont18Bold.dispose();
		startMusic.dispose();
		// Only textures loaded through loadTexture are in this list; clearing it afterwards stops
		// a second dispose call from freeing them again.
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
