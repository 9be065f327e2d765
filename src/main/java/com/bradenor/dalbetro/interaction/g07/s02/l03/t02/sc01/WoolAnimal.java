/*
 * Runs a single-screen quiz in which animal pictures slide through three slots and the player taps
 * the centre one when it is an animal that gives wool. create builds every sprite, style, sound
 * and listener, deals the first three animals from a shuffled queue and plays the narration; only
 * after the narration completes does the stage receive input, and tapping the instruction overlay
 * calls start. start and its timeline callback form a loop: each pass fades the three sprites,
 * shifts them one slot, deals the next animal and calls start again, while validate, fired by the
 * centre button, judges the centre animal in between. Animals not answered correctly return to the
 * end of the queue. The loop stops at five wrong answers or eight correct ones, and the replay
 * button calls reset to reshuffle and restart.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l03.t02.sc01;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;

import app.core.ResourceUtil;

import app.gdx.helpers.ViewHelper;

import app.platform.ScreenshotUtils;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

/**
 * Game: tap the animals that give us wool.
 */
public class WoolAnimal extends ApplicationAdapter

{

	public SpriteBatch batch;
	/**
	 * currentIndex is never changed in the shown code, so every currentIndex-1 lookup reads index
	 * 0, the front of the animal queue; animalCount counts correct picks and is handed to each new
	 * ScrollChildGrp.
	 */
	public int currentIndex = 1, animalCount=0, score = 0;
	public OrthographicCamera orthoCamera;
	public Color bgColor;
	public ShapeRenderer shapeRenderer;
	public Stage stage;
	public BitmapFont bitmapFontRegular18, bitmapFontRegular40, bitmapFontBold16;
	public TextButton textButton2;
	/**
	 * sprite1, sprite2 and sprite3 are the left, centre and right slots; only sprite2 is judged,
	 * sprite1 is the incoming animal and sprite3 the one leaving.
	 */
	public Sprite sprite1, sprite2, sprite3, woolTexture,scoreSprite, batterySprite, batteryPartSprite, instruBtnSprite, circleInstSprite, handInstSprite;
	
	public Texture texture;
	public Array<Vector2> arrayVecPostion;
	/**
	 * arrayMapSprite is the queue still to be shown, consumed from index 0 and refilled at its
	 * end; arrayMapSpriteActual keeps all 24 animals for reset and dispose.
	 */
	public ArrayMap<Sprite, String> arrayMapSprite, arrayMapSpriteActual;
	/**
	 * Names of the animals in sprite1, sprite2 and sprite3 respectively; currentAnimal is the one
	 * validate checks.
	 */
	public String currentAnimal, previousAnimal, removeAnimal;
	public SpriteDrawable wrongDrawable, rightDrawable, normalDrawable;
	public Group scrollChildContainerGrp;
	public ScrollPane scrollPane;
	public Image gameOverBlkImage, instructionImage;
	public Label gameOverLabel, scoreLabel, instruionLabel;
	/**
	 * Wrong answers so far; five ends the game, and the battery shows 5 minus this many bars.
	 */
	public int wrongCount = 0;
	public LabelStyle labeStyle16Bold;
	public Button gameOverBtn;
	/**
	 * isWrightClicked is set by validate and read, then cleared, by the next start; isWellDone
	 * hides the slot shadows; isStructionDone switches render from the instruction hint to the
	 * score display.
	 */
	public boolean isWrightClicked, isWellDone, isStructionDone;
	public TweenManager tweenManager;

	public Music introMusic;
	public Sound positiveSound;
	public Sound wellDoneSound;
	public Sound negativeSound;

	@Override

	public void create()
	{
		// A 960 by 540 camera centred at (480, 270) puts the world origin at the bottom-left, so
		// every position below is in a 960 by 540 space.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(480, 270, 0);
		orthoCamera.update();
		bgColor = Color.valueOf("ffffff");

		shapeRenderer = new ShapeRenderer();
		tweenManager = new TweenManager();

		loadFont();
		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

		// Accessors must be registered before any tween on these types is built, including the one
		// from startInstructionTween at the end of create.
		Tween.registerAccessor(Actor.class, new ActorAccessor());
		Tween.registerAccessor(Sprite.class, new SpriteAccessor());
		Tween.registerAccessor(Group.class, new GroupAccessor());
		Tween.registerAccessor(Label.class, new LabelAccessor());

		LabelStyle labelStyleRegular40 = new LabelStyle(bitmapFontRegular40, Color.WHITE);
		labeStyle16Bold = new LabelStyle(bitmapFontBold16, Color.WHITE);

		LabelStyle labelStyleRegular18 = new LabelStyle(bitmapFontRegular18, Color.YELLOW);
		// The +10 label starts invisible and at zero scale; startScoreAnimation animates it toward
		// the score box and its callback restores this state.
		scoreLabel = new Label("+10", labelStyleRegular18);
		scoreLabel.setPosition(460, 154);
		scoreLabel.setTouchable(Touchable.disabled);
		scoreLabel.getColor().a = 0;
		scoreLabel.setScale(0);

		TextButtonStyle textButtonStyle = new TextButtonStyle();
		textButtonStyle.font = bitmapFontBold16;
		textButtonStyle.up = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 137, Color.RED, 0.0f)));
		textButtonStyle.down = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 137, Color.valueOf("3bb9ff"), 0.7f)));
		
		rightDrawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 137, Color.valueOf("08ad0f"), 0.7f)));
		wrongDrawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 137, Color.valueOf("ff0000"), 0.7f)));
		
		// normalDrawable is restored on textButton2 each cycle, while rightDrawable and
		// wrongDrawable replace its up image after an answer; all three are shared objects, which
		// dispose relies on.
		normalDrawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(200, 137, Color.RED, 0.0f)));

		gameOverBlkImage = new Image(TextureUtil.createTexture(960, 344, Color.BLACK, 0.8f));
		gameOverBlkImage.getColor().a = 0;
		gameOverBlkImage.setVisible(false);
		gameOverLabel = ViewHelper.setTouchableAndCreateLabel(gameOverBlkImage, Touchable.disabled, "Game Over", labelStyleRegular40);
		gameOverLabel.setPosition(380, 220);
		// The label starts fully transparent; startGameOverTween brings it in and moves it from y
		// 220 to 200.
		gameOverLabel.getColor().a = 0;
		gameOverLabel.setTouchable(Touchable.disabled);
		
		// The replay button starts hidden and transparent; start shows it when the game ends, and
		// its touchUp listener calls reset.
		gameOverBtn = new Button(new SpriteDrawable(new Sprite(loadTexture("replay"))), new SpriteDrawable(new Sprite(loadTexture("replay_tuch"))));
		gameOverBtn.setPosition(446, 100);
		gameOverBtn.getColor().a = 0;
		gameOverBtn.setVisible(false);
		
		instructionImage = new Image(TextureUtil.createTexture(960, 488, Color.BLACK, 0.8f));
		
		instruBtnSprite = new Sprite(TextureUtil.createTexture(200, 137, Color.valueOf("3bb9ff"), 0.8f));
		instruBtnSprite.setPosition(378, 99);
		instruBtnSprite.setScale(.4f,.1f);
		instruBtnSprite.setAlpha(0);
		
		handInstSprite = new Sprite(loadTexture("t2_02e"));
		handInstSprite.setPosition(458,69);
		
		circleInstSprite = new Sprite(loadTexture("t2_02d"));
		circleInstSprite.setPosition(458,139);
		circleInstSprite.setScale(0f);
		
		instruionLabel = new Label("Tap to select the wool \n       giving animals.", labeStyle16Bold);
		instruionLabel.setTouchable(Touchable.disabled);
		instruionLabel.setPosition(402, 20);
		instruionLabel.getColor().a = 0;
		
		// textButton2 is the tap target laid over the centre slot at (378, 99), the same point as
		// the middle entry of arrayVecPostion.
		textButton2 = new TextButton("", textButtonStyle);
		textButton2.setPosition(378, 99);

		// Three slot positions 204 units apart: left (174, 99), centre (378, 99) and right (582,
		// 99).
		arrayVecPostion = new Array<Vector2>();
		ViewHelper.addVector2ToArray(174, 99, arrayVecPostion);
		ViewHelper.addVector2ToArray(378, 99, arrayVecPostion);
		arrayVecPostion.add(new Vector2(582, 99));

			
		woolTexture = new Sprite(loadTexture("wool_texture"));
		woolTexture.setAlpha(0.4f);	

		// The 24 animals are inserted in fixed order; their names must match the literals that
		// validate compares against.
		arrayMapSprite = new ArrayMap<Sprite, String>();
		arrayMapSprite.insert(0, new Sprite(loadTexture("alpacas")), "Alpaca");
		arrayMapSprite.insert(1, new Sprite(loadTexture("buffalo")), "Buffalo");
		arrayMapSprite.insert(2, new Sprite(loadTexture("camel")), "Camel");
		arrayMapSprite.insert(3, new Sprite(loadTexture("cat")), "Cat");
		arrayMapSprite.insert(4, new Sprite(loadTexture("chimpanzee")), "Chimpanzee");
		arrayMapSprite.insert(5, new Sprite(loadTexture("cow")), "Cow");
		arrayMapSprite.insert(6, new Sprite(loadTexture("deer")), "Deer");
		arrayMapSprite.insert(7, new Sprite(loadTexture("dog")), "Dog");
		arrayMapSprite.insert(8, new Sprite(loadTexture("elephant")), "Elephant");
		arrayMapSprite.insert(9, new Sprite(loadTexture("giraffe")), "Giraffe");
		arrayMapSprite.insert(10, new Sprite(loadTexture("goat")), "Goat");
		arrayMapSprite.insert(11, new Sprite(loadTexture("gorilla")), "Gorilla");
		arrayMapSprite.insert(12, new Sprite(loadTexture("horse")), "Horse");
		arrayMapSprite.insert(13, new Sprite(loadTexture("kangaroo")), "Kangaroo");
		arrayMapSprite.insert(14, new Sprite(loadTexture("lama")), "Llama");
		arrayMapSprite.insert(15, new Sprite(loadTexture("lion")), "Lion");
		arrayMapSprite.insert(16, new Sprite(loadTexture("muskox")), "Muskox");
		arrayMapSprite.insert(17, new Sprite(loadTexture("panda")), "Panda");
		arrayMapSprite.insert(18, new Sprite(loadTexture("polar_bear")), "Polar bear");
		arrayMapSprite.insert(19, new Sprite(loadTexture("rabbit")), "Rabbit");
		arrayMapSprite.insert(20, new Sprite(loadTexture("rat")), "Rat");
		arrayMapSprite.insert(21, new Sprite(loadTexture("sheep")), "Sheep");
		arrayMapSprite.insert(22, new Sprite(loadTexture("squirrel")), "Squirrel");
		arrayMapSprite.insert(23, new Sprite(loadTexture("yak")), "Yak");

		// The copy is taken before shuffling so the full set survives the queue being consumed;
		// reset reshuffles this copy back into the queue.
		arrayMapSpriteActual = new ArrayMap<Sprite, String>();
		arrayMapSpriteActual.putAll(arrayMapSprite);
		Gdx.app.log("arv", "arrayMapSpriteActual0 :"+arrayMapSpriteActual.size);
		arrayMapSprite.shuffle();
		
		scoreSprite = new Sprite(loadTexture("Score"));
		scoreSprite.setPosition(870, 420);
		
		batterySprite = new Sprite(loadTexture("Battry"));
		batterySprite.setPosition(877, 390);

		batteryPartSprite = new Sprite(loadTexture("Battry_iner_part"));

		texture = TextureUtil.createTexture(200, 24, Color.BLACK, 0.6f);

		// Correctly chosen animals collect in this group inside a scroll pane over the dark band
		// at the top; validate widens the group as it grows.
		scrollChildContainerGrp = new Group();
		scrollPane = new ScrollPane(scrollChildContainerGrp);
		scrollPane.setPosition(4, 349);
		scrollPane.setSize(956, 137);
		scrollPane.layout();
		
		stage.addActor(scrollPane);
		stage.addActor(textButton2);
		
		
		// Deal the first three animals from the queue front; after these three removals the
		// shuffled queue of 24 holds 21.
		sprite1 = arrayMapSprite.getKeyAt(currentIndex-1);
		sprite1.setAlpha(0.1f);
		previousAnimal = arrayMapSprite.getValueAt(currentIndex-1);
		sprite1.setPosition(arrayVecPostion.get(0).x, arrayVecPostion.get(0).y);
		sprite1.setScale(0.8f);
		arrayMapSprite.removeIndex(0);
		
		sprite2 = arrayMapSprite.getKeyAt(currentIndex-1);
		sprite2.setAlpha(1f);
		currentAnimal = arrayMapSprite.getValueAt(currentIndex-1);
		sprite2.setPosition(arrayVecPostion.get(1).x, arrayVecPostion.get(1).y);
		arrayMapSprite.removeIndex(0);

		sprite3 = arrayMapSprite.getKeyAt(currentIndex-1);
		sprite3.setPosition(arrayVecPostion.get(2).x, arrayVecPostion.get(2).y);
		removeAnimal = arrayMapSprite.getValueAt(currentIndex-1);
		sprite3.setAlpha(0.8f);
		sprite3.setScale(0.8f);
		arrayMapSprite.removeIndex(0);

		// Holding the button pauses every running tween, so the slide stops while the finger is
		// down; release resumes them and judges the centre animal.
		textButton2.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				tweenManager.pause();
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				tweenManager.resume();
				WoolAnimal.this.validate();
			}
			
		});

		// Releasing the replay button restarts the game through reset; the button can only be hit
		// once start has made it visible.
		gameOverBtn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				
				reset();
			}
			
		});
		
		// On release the overlay hides itself and the label, switches render to the score display
		// and starts the first cycle.
		instructionImage.addListener(new InputListener()
		{
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,int button)
			{
				isStructionDone = true;
				instructionImage.setVisible(false);
				instruionLabel.setVisible(false);
				start();
			}
		});

		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l03_t2_01"));
		negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l03_flyback"));
		positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l03_success"));
		wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l03_welldone"));

		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l03_t2_01");

		stage.addActor(gameOverBlkImage);
		stage.addActor(gameOverLabel);
		stage.addActor(gameOverBtn);
		stage.addActor(scoreLabel);
		stage.addActor(instructionImage);
		stage.addActor(instruionLabel);

		// Input is enabled only once the intro narration has finished
		introMusic.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(Music arg0) {
				Gdx.input.setInputProcessor(stage);
			}
		});

		startInstructionTween();

		// When the host destroys the screen, every sound and the narration are stopped before the
		// media player is released.
		ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
			@Override
			public void onScreenDestroy() {
				negativeSound.stop();
				positiveSound.stop();
				wellDoneSound.stop();
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});

		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Draws the flat background with blending on, so the translucent shadows mix with what lies
	 * below: a header strip (y 492 to 540), a dark band behind the scroll pane (y 343 to 492) and
	 * five slot boxes 204 units apart starting at x 4, matching the scroll pane's position.
	 */
	private void drawBg()
	{
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("43a047"));
		shapeRenderer.rect(0, 492, 960, 48);
		shapeRenderer.setColor(Color.valueOf("1F1F1F"));
		shapeRenderer.rect(0, 343, 960, 149);
		shapeRenderer.setColor(Color.valueOf("393939"));
		shapeRenderer.rect(4, 349, 200, 137);
		shapeRenderer.rect(208, 349, 200, 137);
		shapeRenderer.rect(412, 349, 200, 137);
		shapeRenderer.rect(616, 349, 200, 137);
		shapeRenderer.rect(820, 349, 200, 137);

		// Until the game is won, translucent shadows sit behind the side slots and a black frame
		// outlines the centre slot; (376, 97) with size 204 by 141 surrounds textButton2's (378,
		// 99) with size 200 by 137 by two units on each side.
		shapeRenderer.setColor(0, 0, 0, 0.2f);
		if(!isWellDone)
		{
			shapeRenderer.rect(194, 112, 160, 110);
			shapeRenderer.rect(602, 112, 160, 110);
			shapeRenderer.setColor(Color.BLACK);
			shapeRenderer.rect(376, 97, 204, 141);
		}
		shapeRenderer.end();
	}
	
	private ButtonStyle getButtonStyle(Drawable up, Drawable down, Drawable checked, Drawable disabledUp) {
		ButtonStyle buttonStyle = new ButtonStyle(up, down, checked);
		buttonStyle.disabled = disabledUp;

		return buttonStyle;
	}

	private SpriteDrawable getDrawable(String imageName) {
		return new SpriteDrawable(new Sprite(loadTexture(imageName)));
	}

	private void loadFont()
	{
		// One parameter object serves all three fonts, its size changed before each generateFont
		// call; both generators are disposed at the end, once the fonts they produced exist.
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator fontGeneratorItalic = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 18;

		bitmapFontRegular18 = fontGeneratorItalic.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		parameter.size = 40;

		bitmapFontRegular40 = fontGeneratorItalic.generateFont(parameter);
		bitmapFontRegular40.setColor(Color.WHITE);
		bitmapFontRegular40.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontGenerator fontGeneratorBold = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 16;

		bitmapFontBold16 = fontGeneratorBold.generateFont(parameter);
		bitmapFontBold16.setColor(Color.valueOf("263238"));
		bitmapFontBold16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);

		fontGeneratorBold.dispose();
		fontGeneratorItalic.dispose();
	}

	/**
	 * Each call creates a new Texture, so separately loaded sprites never share one, and dispose
	 * frees each texture through its own sprite.
	 */
	private Texture loadTexture(String file)
	{
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		return texture;
	}

	/**
	 * Runs one step of the slide loop: first re-queues the animal leaving the right slot unless it
	 * was answered correctly, then either ends the game or starts a parallel timeline whose
	 * callback shifts the slots and calls start again. Trace: when sprite2 is judged wrong, the
	 * callback moves it to sprite3, and the following start appends it to the queue's end so it
	 * returns later. On the very first call sprite3 is the third dealt animal, which was never
	 * centred, so it is appended as well.
	 */
	private void start()
	{
		// After the fade, every animal moves one slot along and the next one enters
		TweenCallback tweenCallback = new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				sprite3 = sprite2;
				sprite3.setAlpha(0.8f);

				sprite2 = sprite1;
				removeAnimal = currentAnimal;
				currentAnimal = previousAnimal;
				sprite2.setAlpha(1f);

				// The new incoming animal comes from the queue front. Of 24 animals, three are on
				// screen and at most eight leave the rotation, so the queue keeps at least 13
				// entries here.
				sprite1 = arrayMapSprite.getKeyAt(currentIndex-1);
				sprite1.setAlpha(0.1f);
				previousAnimal = arrayMapSprite.getValueAt(currentIndex-1);
				arrayMapSprite.removeIndex(0);
				
				
				// Re-enable the button, blank its text and restore the plain image that validate
				// replaced, so the new centre animal can be answered once.
				textButton2.setDisabled(false);
				textButton2.setText("");
				textButton2.setTouchable(Touchable.enabled);
				textButton2.getStyle().up = normalDrawable;

				sprite1.setPosition(arrayVecPostion.get(0).x, arrayVecPostion.get(0).y);
				sprite2.setPosition(arrayVecPostion.get(1).x, arrayVecPostion.get(1).y);
				sprite3.setPosition(arrayVecPostion.get(2).x, arrayVecPostion.get(2).y);
				
				sprite1.setScale(0.8f);
				sprite2.setScale(1f);
				sprite3.setScale(0.8f);
				
				// Calling start from the callback keeps the loop going; each call only schedules a
				// timeline and returns, so the stack does not grow across cycles.
				start();
			}
		};
		
		// An animal that was not correctly picked goes back to the end of the queue
		if(!isWrightClicked)
		{
			arrayMapSprite.insert(arrayMapSprite.size, sprite3, removeAnimal);
		}
		// Clearing here means an animal counts as correct only if validate marked it during the
		// timeline that just ended.
		isWrightClicked = false;

		// Five wrong answers stop the loop: no new timeline is started, killAll cancels any score
		// popup, and the overlay with the replay button is brought in.
		if(wrongCount >= 5)
		{
			gameOverBlkImage.setVisible(true);
			gameOverBlkImage.setTouchable(Touchable.enabled);
			gameOverBtn.setVisible(true);
			tweenManager.killAll();
			startGameOverTween();
		}
		else
		{
			Timeline timeline = Timeline.createParallel();
			ViewHelper.addTweenSingle(sprite1, 5, 2.5f, 0.6f, timeline);
			ViewHelper.addTweenSingle(sprite2, 5, 2.5f, 1f, timeline);
			ViewHelper.addTweenSingle(sprite3, 5, 2.5f, 0f, timeline);
			timeline.setCallback(tweenCallback);
			timeline.start(tweenManager);
		}
		// Eight collected animals win the game. This check runs after the else branch may have
		// started a timeline, which killAll then cancels. score is set to 80, eight times ten,
		// because killing the tweens can drop a pending +10 callback.
		if(scrollChildContainerGrp.getChildren().size >= 8)
		{
			isWellDone = true;
			gameOverBlkImage.setVisible(true);
			gameOverLabel.setText(" Well Done");
			gameOverBlkImage.setTouchable(Touchable.enabled);
			gameOverBtn.setVisible(true);
			score = 80;
			scoreLabel.getColor().a = 0;
			tweenManager.killAll();
			startGameOverTween();
			sprite1.setAlpha(0);
			sprite2.setAlpha(0);
			sprite3.setAlpha(0);
			textButton2.setVisible(false);
			ResourceUtil.playSound(wellDoneSound, "cbse_g07_s02_l03_welldone", 0);
		}
	}
	
	/**
	 * Plays the +10 popup as a sequence of tweens ending at (866, 424) near the score box. The
	 * completion callback restores the label's hidden start state and only then adds 10, so the
	 * displayed total rises after the popup finishes.
	 */
	private void startScoreAnimation()
	{
		TweenCallback tweenCallback = new TweenCallback() {
			@Override
			public void onEvent(int arg0, BaseTween<?> arg1) {
				scoreLabel.setPosition(460, 154);
				scoreLabel.getColor().a = 0;
				scoreLabel.setScale(0);
				score += 10;
			}
		};
		
		Timeline timeline = Timeline.createSequence();
		timeline.beginParallel();
		ViewHelper.addTweenSingle(scoreLabel, 5, 1f, 1, timeline);
		ViewHelper.addTweenPairOnly(scoreLabel, 3, 1f, 1, 1, timeline);
		ViewHelper.addTweenPairDelayOnly(scoreLabel, 1, 1f, 866, 464, timeline,0.5f);
		ViewHelper.addTweenSingle(scoreLabel, 5, 0.5f, 0, timeline);
		ViewHelper.addTweenPairAndComplete(scoreLabel, 1, 0.5f, 866, 424, timeline);
		
		timeline.setCallback(tweenCallback);
		timeline.start(tweenManager);
	}
	
	/**
	 * Restores a fresh game without rebuilding assets: flags and counters go to zero, the queue is
	 * refilled from the reshuffled full set, three animals are dealt as in create, collected
	 * pictures are cleared, the game-over overlay is hidden again, and start runs a new loop.
	 * isStructionDone stays true, so the instructions are not shown again.
	 */
	private void reset()
	{
		isWrightClicked = false;
		textButton2.setVisible(true);
		scoreLabel.setPosition(460, 154);
		scoreLabel.getColor().a = 0;
		scoreLabel.setScale(0);
		score = 0;
		isWellDone = false;
		animalCount = 0;
		wrongCount = 0;
		// The queue is emptied and refilled from all 24 animals, so animals removed by correct
		// picks come back.
		arrayMapSprite.clear();
		arrayMapSpriteActual.shuffle();
		arrayMapSprite.putAll(arrayMapSpriteActual);
		sprite1 = arrayMapSprite.getKeyAt(currentIndex-1);
		sprite1.setAlpha(0.1f);
		sprite1.setScale(0.8f);
		previousAnimal = arrayMapSprite.getValueAt(currentIndex-1);
		sprite1.setPosition(arrayVecPostion.get(0).x, arrayVecPostion.get(0).y);
		arrayMapSprite.removeIndex(0);
		
		sprite2 = arrayMapSprite.getKeyAt(currentIndex-1);
		sprite2.setAlpha(1f);
		// Sprites are reused between games, so sprite2 gets scale 1 explicitly in case it last sat
		// in a side slot at 0.8.
		sprite2.setScale(1);
		currentAnimal = arrayMapSprite.getValueAt(currentIndex-1);
		sprite2.setPosition(arrayVecPostion.get(1).x, arrayVecPostion.get(1).y);
		arrayMapSprite.removeIndex(0);

		sprite3 = arrayMapSprite.getKeyAt(currentIndex-1);
		sprite3.setPosition(arrayVecPostion.get(2).x, arrayVecPostion.get(2).y);
		removeAnimal = arrayMapSprite.getValueAt(currentIndex-1);
		sprite3.setAlpha(0.8f);
		sprite3.setScale(0.8f);
		arrayMapSprite.removeIndex(0);
		
		// The group stays detached from the pane until the next correct pick, when validate sets
		// it as the widget again.
		scrollPane.removeActor(scrollChildContainerGrp);
		scrollChildContainerGrp.clear();
		gameOverBlkImage.getColor().a = 0;
		gameOverBlkImage.setVisible(false);
		gameOverBlkImage.setTouchable(Touchable.disabled);
		gameOverLabel.setPosition(380, 220);
		gameOverLabel.getColor().a = 0;
		gameOverLabel.setText("Game Over");
		gameOverLabel.setTouchable(Touchable.disabled);
		gameOverBtn.setPosition(446, 100);
		gameOverBtn.getColor().a = 0;
		gameOverBtn.setVisible(false);
		// Killing tweens before start drops the game-over animation and any leftover cycle, so
		// only the new loop runs.
		tweenManager.killAll();
		start();
	}
	
	/**
	 * Brings in the overlay, then the label ending at (380, 200), then the replay button ending at
	 * (446, 120), one after another; reset puts them back to their start positions and zero alpha.
	 */
	private void startGameOverTween()
	{
		Timeline timeline = Timeline.createSequence();
		ViewHelper.addTweenSingleAndEnd(gameOverBlkImage, 5, 0.5f, 1f, timeline);
		ViewHelper.addTweenSingle(gameOverLabel, 5, 0.5f, 1f, timeline);
		ViewHelper.addTweenPairOnly(gameOverLabel, 1, 0.5f, 380, 200, timeline);
		ViewHelper.addTweenSingle(gameOverBtn, 5, 0.5f, 1f, timeline);
		ViewHelper.addTweenPairAndComplete(gameOverBtn, 1, 0.5f, 446, 120, timeline);
		timeline.start(tweenManager);
	}
	
	/**
	 * Animates the instruction hint: first the hand, ending at (458, 89), then the label, ending
	 * at (402, 40), together with the circle and button sprites, which create left at zero scale
	 * and zero alpha.
	 */
	private void startInstructionTween()
	{
		Timeline timeline = Timeline.createSequence();
		timeline.beginParallel();
		ViewHelper.addTweenSingle(handInstSprite, 5, 0.3f, 1, timeline);
		ViewHelper.addTweenPairCompleteEnd(handInstSprite, 1, 0.3f, 458, 89, timeline);
		
		// The label, circle and button come in together; addTweenPairAndComplete ends this group.
		timeline.beginParallel();
		ViewHelper.addTweenSingle(instruionLabel, 5, 0.3f, 1, timeline);
		ViewHelper.addTweenPairOnly(instruionLabel, 1, 0.3f, 402, 40, timeline);
		ViewHelper.addTweenPairOnly(circleInstSprite, 3, 0.3f, 1, 1, timeline);
		ViewHelper.addTweenPairAndComplete(instruBtnSprite, 3, 0.3f, 1, 1, timeline);
		ViewHelper.addTweenSingle(instruBtnSprite, 5, 0.3f, 1, timeline);
		timeline.start(tweenManager);
	}

	/**
	 * Each frame advances tweens first so sprites are drawn at their updated values. It then draws
	 * the background shapes, the title and the three animal sprites in one batch, the stage on top
	 * (button, scroll pane, overlays), and finally the score display or instruction hint in a
	 * second batch so it appears above the stage.
	 */
	@Override
	public void render()
	{
		tweenManager.update(Gdx.graphics.getDeltaTime());

		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);

		drawBg();
		
		batch.begin();
		woolTexture.draw(batch);
		bitmapFontRegular18.draw(batch, "Animals that Give Us Wool", 0, 520, 960, Align.center, false);
		sprite1.draw(batch);
		sprite2.draw(batch);
		sprite3.draw(batch);
		batch.end();

		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		batch.begin();

		if(isStructionDone)
		{
			batterySprite.draw(batch);
			scoreSprite.draw(batch);
			bitmapFontBold16.draw(batch, new StringBuilder("").append(score).toString(), 886, 448);
			
			// One battery bar per remaining wrong answer
			for(int i = 0; i< 5-wrongCount; i++)
			{
				// Bars sit 11 units apart from x 881: with wrongCount 2 the loop draws three bars,
				// at 881, 892 and 903.
				batch.draw(batteryPartSprite, 881+(1*i)+(i*10), 395);
			}
		}
		else
		{
			instruBtnSprite.draw(batch);
			handInstSprite.draw(batch);
			circleInstSprite.draw(batch);
		}
		
		batch.end();
		
		// A host request for a screenshot is served once: the flag is cleared first, and the
		// capture is posted to run on the render thread's next pass.
		if(ResourceUtil.speechEnabled)
		{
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

	/**
	 * Frees each texture once. The 24 animal textures are reached through arrayMapSpriteActual
	 * because the queue no longer holds all of them.
	 */
	@Override
	public void dispose()
	{
		introMusic.dispose();
		positiveSound.dispose();
		wellDoneSound.dispose();
		negativeSound.dispose();
		for (int i = 0; i < arrayMapSpriteActual.size; i++)
			arrayMapSpriteActual.getKeyAt(i).getTexture().dispose();
		woolTexture.getTexture().dispose();
		scoreSprite.getTexture().dispose();
		batterySprite.getTexture().dispose();
		batteryPartSprite.getTexture().dispose();
		instruBtnSprite.getTexture().dispose();
		handInstSprite.getTexture().dispose();
		circleInstSprite.getTexture().dispose();
		texture.dispose();
		// Once any answer has been given, textButton2's up image is one of the three shared
		// drawables, which are disposed below; the original up texture is freed only while it is
		// still in place, so no texture is disposed twice.
		Drawable up = textButton2.getStyle().up;
		if (up != normalDrawable && up != rightDrawable && up != wrongDrawable)
			((SpriteDrawable) up).getSprite().getTexture().dispose();
		((SpriteDrawable) textButton2.getStyle().down).getSprite().getTexture().dispose();
		rightDrawable.getSprite().getTexture().dispose();
		wrongDrawable.getSprite().getTexture().dispose();
		normalDrawable.getSprite().getTexture().dispose();
		((TextureRegionDrawable) gameOverBlkImage.getDrawable()).getRegion().getTexture().dispose();
		((TextureRegionDrawable) instructionImage.getDrawable()).getRegion().getTexture().dispose();
		((SpriteDrawable) gameOverBtn.getStyle().up).getSprite().getTexture().dispose();
		((SpriteDrawable) gameOverBtn.getStyle().down).getSprite().getTexture().dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular40.dispose();
		bitmapFontBold16.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		stage.dispose();
	}

	/**
	 * Judges the centre animal by name against the eight wool-giving animals. A right answer adds
	 * sprite2 to the collected strip, starts the +10 popup and marks the cycle correct so that
	 * start will not re-queue it; a wrong answer costs a battery bar. Either way the button stays
	 * disabled until the cycle callback re-enables it.
	 */
	public void validate()
	{
		// The wool-giving animals
		if(currentAnimal == "Sheep" ||
				currentAnimal == "Goat" ||
				currentAnimal == "Yak" ||
				currentAnimal == "Muskox" ||
				currentAnimal == "Camel" ||
				currentAnimal == "Alpaca" ||
				currentAnimal == "Llama" ||
				currentAnimal == "Rabbit")
		{
			isWrightClicked = true;
			scoreLabel.remove();
			// The group is detached, extended and set as the widget again with width equal to
			// children times 204, so the pane recomputes its scroll range; with three entries the
			// width is 612. Re-adding scrollPane and then scoreLabel moves them to the end of the
			// stage's children, so the popup draws above the pane.
			scrollPane.removeActor(scrollChildContainerGrp);
			scrollChildContainerGrp.addActor(new ScrollChildGrp(sprite2, texture, currentAnimal, labeStyle16Bold, animalCount));
			scrollPane.setWidget(scrollChildContainerGrp);
			scrollChildContainerGrp.setSize(scrollChildContainerGrp.getChildren().size*204, 137);
			stage.addActor(scrollPane);
			stage.addActor(scoreLabel);
			startScoreAnimation();
			animalCount++;
			textButton2.setDisabled(true);
			textButton2.setTouchable(Touchable.disabled);
			textButton2.getStyle().up = rightDrawable;
			textButton2.setText("That's correct.");
			ResourceUtil.playSound(positiveSound, "cbse_g07_s02_l03_success", 0);
		}
		else
		{
			// wrongCount rises only here, and start reads it after the current cycle ends, so the
			// game ends as soon as the cycle with the fifth miss finishes.
			wrongCount++;
			Gdx.input.vibrate(300);
			ResourceUtil.playSound(negativeSound, "cbse_g07_s02_l03_flyback", 0);
			isWrightClicked = false;
			textButton2.setDisabled(true);
			textButton2.setTouchable(Touchable.disabled);
			textButton2.getStyle().up = wrongDrawable;
			textButton2.setText("That's incorrect.");
		}
	}
}
