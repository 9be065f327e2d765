/*
 * Runs a three-question multiple-choice quiz about a cannon's recoil as a libGDX application.
 * create() builds the camera, fonts, textures, a question label, three option buttons in one
 * ButtonGroup, and the Submit and Next buttons; render() then draws the background sprites under
 * the stage each frame. Picking an option records currentOptionSelected and enables Submit. Submit
 * locks the options, compares the pick with rightOptionArray and recolours the buttons. Next
 * advances currentQuesIndex, swaps in the new question text and restores the option styles.
 * Touches reach the stage only after the intro audio ends, and every texture kept in
 * loadedTextures is freed by dispose().
 */
package com.bradenor.dalbetro.interaction.g09.s02.l09.t04.sc02;

import aurelienribon.tweenengine.Timeline;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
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
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class ThirdLawOfMotionQues extends ApplicationAdapter {

	public OrthographicCamera orthoCamera;
	public BitmapFont bitmapFontRegular22;
	public BitmapFont bitmapFontRegular18;
	public BitmapFont bitmapFontBold18;
	public BitmapFont bitmapFontBold16;
	public SpriteBatch batch;
	public Sprite bgSprite;
	public Sprite quesBoxSprite;
	public Stage stage;
	public TweenManager tweenManager;
	public Music startMusic;
	public SpriteDrawable wrongDrSprite, rightDrSprite;
	/**
	 * currentQuesIndex is 1-based, running from 1 to 3, and reads rightOptionArray at
	 * currentQuesIndex-1. currentOptionSelected holds 1 to 3 for the last option released while
	 * checked, and 0 before the first pick.
	 */
	public int currentQuesIndex = 1, currentOptionSelected = 0;
	/**
	 * Holds the correct option number for each question, 1-based and in question order.
	 */
	public Array<Integer> rightOptionArray = new Array<Integer>();
	public TextButton submitButton, nextButton;

	/**
	 * Collects textures from loadTexture and getHeaderBar so dispose() can free them all.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// The camera covers 960x540 world units centred at (480, 270), so (0, 0) is the
		// bottom-left corner that all hard-coded positions assume.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 * .5f, 540 * .5f, 0);
		orthoCamera.update();

		tweenManager = new TweenManager();
		// tween accessors for Actor, Sprite and Group
		ActorAccessor actorAccessor = new ActorAccessor();
		SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		// Accessors must be registered before startHeaderTween starts a timeline on the header
		// group.
		Tween.registerAccessor(Group.class, groupAccessor);

		// With these entries, question 1's answer is option 2 and questions 2 and 3 have option 1.
		rightOptionArray.add(2);
		rightOptionArray.add(1);
		rightOptionArray.add(1);

		stage = new Stage();
		batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				orthoCamera);

		loadFont();

		//bg
		bgSprite = new Sprite(
				loadTexture("t2_03_a24"));
		quesBoxSprite = new Sprite(loadTexture("t2_03_a14"));
		ViewHelper.setSpriteOriginFromHeight(quesBoxSprite, 2, quesBoxSprite,
				quesBoxSprite.getWidth() / 2.0f);
		quesBoxSprite.setPosition(30, 220);
		// Question 1 narrows the box to 80% width; Next restores full scale for the longer later
		// questions.
		quesBoxSprite.setScale(.80f, 1);

		LabelStyle labelStyle = new LabelStyle(bitmapFontRegular22,
				bitmapFontRegular22.getColor());


		SpriteDrawable wrongAns = new SpriteDrawable(new Sprite(loadTexture("t2_03_a15")));
		
		SpriteDrawable rightAns = new SpriteDrawable(new Sprite(loadTexture("t2_03_a16")));
		
		SpriteDrawable ansBtn = new SpriteDrawable(new Sprite(loadTexture("t2_03_a17")));
		
		wrongDrSprite=new SpriteDrawable(new Sprite(loadTexture("t2_03_a18")));
		rightDrSprite=new SpriteDrawable(new Sprite(loadTexture("t2_03_a19")));
		
		// The constructor order is up, down, checked. So wrongAns is the idle look, rightAns the
		// pressed look and ansBtn the selected look, and Next restores exactly these three.
		TextButtonStyle textStyle = new TextButtonStyle(wrongAns,rightAns,ansBtn,bitmapFontBold18);
		textStyle.fontColor = Color.valueOf("37474f");
		textStyle.checkedFontColor=Color.WHITE;
		textStyle.downFontColor=Color.valueOf("37474f");

		final Label quesLabel = new Label("Whenever a cannonball was fired, the cannon _______________.", labelStyle);
		quesLabel.setBounds(90, 223, 790, 58);
		quesLabel.setAlignment(Align.center);
		
		// Each option gets its own style copy, so Submit can change one button's drawables and
		// colour without touching the others.
		final TextButton opt1TextButton = new TextButton("moved forward", new TextButtonStyle(textStyle));
		opt1TextButton.setPosition(145, 140);
		
		final TextButton opt2TextButton = new TextButton("moved backward", new TextButtonStyle(textStyle));
		opt2TextButton.setPosition(380, 140);
		
		final TextButton opt3TextButton = new TextButton("did not move", new TextButtonStyle(textStyle));
		opt3TextButton.setPosition(615, 140);
		
		// ButtonGroup keeps at most one option checked. uncheckAll clears any check the group made
		// while the buttons were added, so nothing starts selected.
		final ButtonGroup grp = new ButtonGroup();
		grp.add(opt1TextButton);
		grp.add(opt2TextButton);
		grp.add(opt3TextButton);
		grp.uncheckAll();
		
		TextButtonStyle submitStyle = new TextButtonStyle(new SpriteDrawable(new Sprite(loadTexture("t2_03_a20"))),new SpriteDrawable(new Sprite(loadTexture("t2_03_a21"))),new SpriteDrawable(new Sprite(loadTexture("t2_03_a20"))),bitmapFontBold16);
		Sprite disabledSprite = new Sprite(loadTexture("t2_03_a20"));
		disabledSprite.setAlpha(.7f);
		submitStyle.disabled = new SpriteDrawable(disabledSprite);
		submitStyle.disabledFontColor = new Color(1,1,1,.7f);
		submitStyle.fontColor = Color.WHITE;
		submitButton = new TextButton("Submit",submitStyle);
		submitButton.setPosition(960*.5f - submitButton.getWidth()/2, 30);
		// Submit stays disabled and untouchable until an option listener enables it.
		submitButton.setDisabled(true);
		submitButton.setTouchable(Touchable.disabled);
		
		TextButtonStyle nextStyle = new TextButtonStyle(new SpriteDrawable(new Sprite(loadTexture("t2_03_a22"))),new SpriteDrawable(new Sprite(loadTexture("t2_03_a23"))),new SpriteDrawable(new Sprite(loadTexture("t2_03_a22"))),bitmapFontBold16);
		Sprite disabledSprite1 = new Sprite(loadTexture("t2_03_a22"));
		disabledSprite.setAlpha(.7f);
		nextStyle.disabled = new SpriteDrawable(disabledSprite1);
		nextStyle.disabledFontColor = new Color(1,1,1,.7f);
		nextStyle.fontColor = Color.valueOf("ec407a");
		nextButton = new TextButton("Next",nextStyle);
		nextButton.setPosition(960*.5f - nextButton.getWidth()/2, 30);
		// Next sits where Submit does, and the listeners keep only one of the two visible at a
		// time.
		nextButton.setVisible(false);
		
		// touchDown must return true for touchUp to arrive. The button's own click handling was
		// attached first, so isChecked already reflects this tap, and the guard skips a release
		// that left it unchecked, such as a drag off the button.
		opt1TextButton.addListener(new InputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!opt1TextButton.isChecked()) return;
				submitButton.setDisabled(false);
				submitButton.setTouchable(Touchable.enabled);
				// These 1-based values match the entries in rightOptionArray.
				currentOptionSelected = 1;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
		
		opt2TextButton.addListener(new InputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!opt2TextButton.isChecked()) return;
				submitButton.setDisabled(false);
				submitButton.setTouchable(Touchable.enabled);
				currentOptionSelected = 2;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
		
		opt3TextButton.addListener(new InputListener(){

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!opt3TextButton.isChecked()) return;
				submitButton.setDisabled(false);
				submitButton.setTouchable(Touchable.enabled);
				currentOptionSelected = 3;
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}
			
		});
		
		submitButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Options are locked so the answer cannot change after Submit; Next makes them
				// touchable again.
				opt1TextButton.setTouchable(Touchable.disabled);
				opt2TextButton.setTouchable(Touchable.disabled);
				opt3TextButton.setTouchable(Touchable.disabled);
				submitButton.setVisible(false);
				// On question 3 Next stays hidden, so the quiz ends with both buttons gone.
				if(currentQuesIndex!=3)
					nextButton.setVisible(true);
				if(currentQuesIndex<=3){
				// For example, question 1 expects 2. Picking "moved backward" (2) gives the
				// checked button the right drawable. Picking 1 gives it the wrong drawable, and
				// option 2 then gets the right drawable with white text to reveal the answer.
				if(rightOptionArray.get(currentQuesIndex-1)==currentOptionSelected){
					// Only the checked button's own style copy changes.
					grp.getChecked().getStyle().checked=rightDrSprite;
				}else{
					grp.getChecked().getStyle().checked=wrongDrSprite;
					if(rightOptionArray.get(currentQuesIndex-1)==1){
						opt1TextButton.getStyle().up=rightDrSprite;
						opt1TextButton.getStyle().fontColor=Color.WHITE;
					}else if(rightOptionArray.get(currentQuesIndex-1)==2){
						opt2TextButton.getStyle().up=rightDrSprite;
						opt2TextButton.getStyle().fontColor=Color.WHITE;
					}else if(rightOptionArray.get(currentQuesIndex-1)==3){
						opt3TextButton.getStyle().up=rightDrSprite;
						opt3TextButton.getStyle().fontColor=Color.WHITE;
					}
				}
				}
			}
		});
		
		nextButton.addListener(new InputListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Submit goes back to disabled. currentOptionSelected keeps its old value until an
				// option's touchUp overwrites it, and that touchUp also re-enables Submit.
				nextButton.setVisible(false);
				submitButton.setVisible(true);
				submitButton.setDisabled(true);
				submitButton.setTouchable(Touchable.disabled);
				quesBoxSprite.setScale(1,1);
				// The index goes from 1 to 2 to 3. Next is never shown on question 3, so no case
				// beyond 3 is needed.
				currentQuesIndex++;
				switch (currentQuesIndex) {
				case 2:
					quesLabel.setText("When the mass of the cannonball increased, the recoil velocity of the cannon________.");
					opt1TextButton.setText("increased");
					opt2TextButton.setText("decreased");
					opt3TextButton.setText("did not change");
					break;
					
				case 3:
					quesLabel.setText("When the force on the cannonball increased, the recoil velocity of the cannon_________.");
					opt1TextButton.setText("increased");
					opt2TextButton.setText("decreased");
					opt3TextButton.setText("did not change");
					break;
				}
				// This undoes whatever Submit changed on any option, both the drawables and the
				// font colour, so the new question starts neutral.
				grp.uncheckAll();
				opt1TextButton.getStyle().up=wrongAns;
				opt1TextButton.getStyle().down=rightAns;
				opt1TextButton.getStyle().checked=ansBtn;
				opt2TextButton.getStyle().up=wrongAns;
				opt2TextButton.getStyle().down=rightAns;
				opt2TextButton.getStyle().checked=ansBtn;
				opt3TextButton.getStyle().up=wrongAns;
				opt3TextButton.getStyle().down=rightAns;
				opt3TextButton.getStyle().checked=ansBtn;
				opt1TextButton.getStyle().fontColor=Color.valueOf("37474f");
				opt2TextButton.getStyle().fontColor=Color.valueOf("37474f");
				opt3TextButton.getStyle().fontColor=Color.valueOf("37474f");
				opt1TextButton.setTouchable(Touchable.enabled);
				opt2TextButton.setTouchable(Touchable.enabled);
				opt3TextButton.setTouchable(Touchable.enabled);
			}
			
		});
		
		startMusic = Gdx.audio
				.newMusic(ResourceUtil
						.getAudioFileHandle("cbse_g09_s02_l09_t2_03_a1"));
		ResourceUtil.playMusic(startMusic,
				"cbse_g09_s02_l09_t2_03_a1");
		// The input processor is set only here, so touches are ignored while the intro audio
		// plays.
		startMusic.setOnCompletionListener(new OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
			}
		});

		stage.addActor(quesLabel);
		stage.addActor(opt1TextButton);
		stage.addActor(opt2TextButton);
		stage.addActor(opt3TextButton);
		stage.addActor(submitButton);
		stage.addActor(nextButton);
		// The header's strip texture is created inline, and getHeaderBar adds it to loadedTextures
		// for disposal.
		Group headerGroup = getHeaderBar(
				Color.valueOf("c2185b"),
				new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")), new LabelStyle(bitmapFontRegular18,Color.WHITE),"Third Law of Motion");
		headerGroup.setPosition(0, 490);
		stage.addActor(headerGroup);
		startHeaderTween(headerGroup);

		// Stops the audio and releases the media player when the screen is destroyed.
		ResourceUtil
				.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {

					@Override
					public void onScreenDestroy() {
						startMusic.stop();
						ResourceUtil.releaseMediaPlayer();
					}
				});

		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Builds a 960x50 group with a solid-colour background texture raised 2 units, a full-width
	 * centred label, and the given texture as a 960x16 strip hanging 14 units below the bar. Both
	 * textures are added to loadedTextures.
	 */
	private Group getHeaderBar(Color solidColor, Texture texture,
			LabelStyle headerStyle, String text) {
		loadedTextures.add(texture);
		Group groupWithSize = ViewHelper.createGroupWithSize(960, 50);
		Texture headerBgTexture = TextureUtil.createTexture(960, 50, solidColor,
				1);
		loadedTextures.add(headerBgTexture);
		Image bgImage = new Image(headerBgTexture);
		groupWithSize.addActor(bgImage);
		bgImage.setPosition(0, 2);

		Label headerLabel = new Label(text, headerStyle);
		headerLabel.setBounds(0, 0, 960, 50);
		Actor textureActor = ViewHelper.setLabelAlignmentAndAddImage(headerLabel, Align.center,
				groupWithSize, headerLabel, texture);
		textureActor.setSize(960, 16);
		textureActor.setPosition(0, -14);
		groupWithSize.addActor(textureActor);
		return groupWithSize;
	}

	/**
	 * Builds four fonts from two TTF generators with one shared parameter object. Its size is set
	 * before each generateFont call, so the order of assignments matters. Linear filtering is set
	 * on every font texture, the last one through ViewHelper, which is also given both generators.
	 */
	private void loadFont() {
		FreeTypeFontParameter param = new FreeTypeFontParameter();
		FreeTypeFontGenerator g = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		param.size = 22;
		bitmapFontRegular22 = g.generateFont(param);
		bitmapFontRegular22.setColor(Color.WHITE);
		bitmapFontRegular22.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		param.size = 18;
		bitmapFontRegular18 = g.generateFont(param);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		FreeTypeFontGenerator g1 = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		param.size = 18;
		bitmapFontBold18 = g1.generateFont(param);
		bitmapFontBold18.setColor(Color.valueOf("37474f"));
		bitmapFontBold18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		param.size = 16;
		bitmapFontBold16 = g1.generateFont(param);
		bitmapFontBold16.setColor(Color.WHITE);
		
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontBold16.getRegion()
				.getTexture(), TextureFilter.Linear, TextureFilter.Linear, g,
				g1);
	}

	/**
	 * Loads a PNG by resource name, applies linear filtering and records the texture for
	 * dispose().
	 */
	private Texture loadTexture(String str) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(str));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * Creates a parallel timeline delayed 4 seconds that holds the header tweens added by
	 * ViewHelper. The timeline advances only because render() updates tweenManager.
	 */
	private void startHeaderTween(Group headerGroup) {
		BaseTween sequence = Timeline.createParallel();
		sequence.delay(4f);
		Timeline timeline = (Timeline) sequence;
		ViewHelper.addTweenPairOnly(headerGroup,
				1, 0.5f, 0, 600, timeline);
		timeline.start(tweenManager);
	}

	@Override
	public void render() {
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		bgSprite.draw(batch);
		quesBoxSprite.draw(batch);
		batch.end();
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());

		// The flag is cleared at once so only one capture is queued per request. postRunnable runs
		// the capture after this frame, and the result is stored in ResourceUtil.cachedBitmap.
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
		stage.dispose();
		batch.dispose();
		bitmapFontRegular22.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontBold18.dispose();
		bitmapFontBold16.dispose();
		startMusic.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
