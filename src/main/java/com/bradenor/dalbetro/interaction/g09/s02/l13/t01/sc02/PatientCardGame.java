/*
 * Runs a card-sorting exercise on a 960x540 scene2d stage. Ten patient cards, each tagged with
 * zone id 1, 2 or 3, are shuffled and slid up one at a time; the player taps the card, then one of
 * three invisible zones. create builds the fonts, the cards, the hit zones and their listeners,
 * and input stays off until the opening music completes. A right zone drops a copy of the card
 * into that zone's column and removes the card; a wrong one shakes and shrinks the copy, counts a
 * mistake in score and sends the card to the back of the queue. When no cards remain, startTween
 * runs the ending, whose callback awards one to five stars from the mistake count, all animated
 * through the shared tweenManager.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t01.sc02;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Music.OnCompletionListener;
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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Extends ApplicationAdapter so that create, render and dispose follow the libGDX lifecycle; game
 * state sits in fields shared by the anonymous listeners and tween callbacks below.
 */
public class PatientCardGame extends ApplicationAdapter {

	public OrthographicCamera orthoCamera;
	public ShapeRenderer shapeRenderer;
	public Color bgColor;
	public TweenManager tweenManager;
	public Stage stage;
	public SpriteBatch batch;
	public BitmapFont bitmapFont16Bold, bitmapFont18Bold, bitmapFontLight40,
			bitmapFontRegular16, bitmapFontRegular18;
	public Sound positiveSound, negativeSound, wellDoneSound;
	public Music startMusic;

	public Sprite starSprite, fadStarSprite, fadStar1Sprite, fadStar2Sprite,
			fadStar3Sprite, fadStar4Sprite, fadStar5Sprite;
	public Image starImage1, starImage2, starImage3, starImage4, starImage5;
	public Label wellDoneLabel;

	/**
	 * Counts wrong placements and is raised only in validationInvalid; startPopUpTweenHow turns it
	 * into a star count, where fewer mistakes give more stars.
	 */
	public int score;

	public static ImageButtonStyle shortButtonStyle;
	/**
	 * Cards still waiting to be sorted, in play order; the card at currentIndex is the one on
	 * screen, and correct answers remove it while wrong ones move it to the end.
	 */
	public ArrayList<PatientProperties> propertiesItemList = new ArrayList<PatientProperties>();
	/**
	 * Copies of cards dropped into zones; each zone tap appends one, so the newest copy is the
	 * last element, which the zone listeners and validationInvalid address.
	 */
	public ArrayList<Group> propertiesItemFrmList = new ArrayList<Group>();
	/**
	 * Index of the card in play; it stays 0 in the code below, so the head of propertiesItemList
	 * is always the active card.
	 */
	public int currentIndex = 0;
	public int currentFrmIndex = 0;

	/**
	 * Plain Actors with no drawable that serve only as touch targets over the white boxes drawn in
	 * drawBg; they are enabled only between a card tap and a zone tap.
	 */
	public Actor poorEconomicButton, poorPhysicalButton, comunityBasedButton;

	/**
	 * Correct-card counts for the upper-left, lower-left and right zones, used to stack each new
	 * copy 51 units lower; capped at 2, 2 and 3, so the left columns use at most three rows and
	 * the right one four.
	 */
	public int itemInCoelanterate = 0;
	public int itemInPlatyhelminthes = 0;
	public int itemInNematoda = 0;

	public PatientCardGame() {
	}

	/**
	 * Textures made by loadTexture, kept so dispose can release them.
	 */
	private final Array<Texture> loadedTextures = new Array<>();

	@Override
	public void create() {
		// A 960x540 view centred at (480, 270) puts the world origin at the bottom-left, which is
		// why y values below are written as 540 minus a distance from the top.
		orthoCamera = new OrthographicCamera(960, 540);
		orthoCamera.position.set(960 / 2, 540 / 2, 0);
		orthoCamera.update();
		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();

		// Fonts must exist before the label styles below read them.
		this.loadFont();
		this.stage = new Stage();
		this.batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(),
				this.orthoCamera);

		this.bgColor = Color.valueOf("6d3b2f");

		// register the tween accessors for the animated actor types
		SpriteAccessor spriteAccessor = new SpriteAccessor();
		// The Sprite, Label, Group and Actor accessors must be registered before any Tween.to call
		// on those types, or the tween engine cannot animate them; tween types 1, 3 and 5 below
		// are interpreted by these accessors.
		LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new,
				Sprite.class, spriteAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new,
				Label.class, labelAccessor);
		Tween.registerAccessor(Group.class, groupAccessor);
		ActorAccessor actorAccessor = new ActorAccessor();
		Tween.registerAccessor(Actor.class, actorAccessor);

		// labelStyle16Bold is also captured by the zone listeners to style the header text of each
		// dropped copy.
		LabelStyle labelStyle16Bold = new LabelStyle(bitmapFont16Bold,
				Color.BLACK);
		LabelStyle labelStyle16Regular = new LabelStyle(bitmapFontRegular16,
				bitmapFontRegular16.getColor());
		LabelStyle labelStyle40 = new LabelStyle(bitmapFontLight40,
				bitmapFontLight40.getColor());

		wellDoneLabel = new Label("Well Done!", labelStyle40);
		wellDoneLabel.setPosition(270, 40);
		// A near-zero font scale keeps the label unseen until the ending tween in startTween
		// targets it with (1, 1).
		wellDoneLabel.setFontScale(0.0001f);

		shortButtonStyle = new ImageButtonStyle();
		// Up and down images are fully transparent 200x48 textures, so only the checked state, a
		// 0.7-alpha blue, is visible.
		shortButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(
				this.createPixmap(200, 48, Color.BLACK, 0.0f)));
		shortButtonStyle.imageDown = new TextureRegionDrawable(
				new TextureRegion(this.createPixmap(200, 48, Color.BLACK, 0.0f)));
		shortButtonStyle.imageChecked = new TextureRegionDrawable(
				new TextureRegion(this.createPixmap(200, 48,
						Color.valueOf("3BB9FF"), 0.7f)));

		// Builds the ten cards here so the loop further down can add them to the stage and wire
		// their buttons.
		this.addBellowItem(labelStyle16Regular, labelStyle16Bold);

		starSprite = new Sprite(this.loadTexture("t1_03_g"));
		fadStarSprite = new Sprite(this.loadTexture("t1_03_h"));

		// Five faded stars share one texture, spaced 40 units apart from x 474 (474, 514, 554,
		// 594, 634) and hidden at alpha 0 until the ending fades them in.
		fadStar1Sprite = new Sprite(fadStarSprite);
		fadStar1Sprite.setAlpha(0);
		fadStar1Sprite.setPosition(474, 44);

		fadStar2Sprite = new Sprite(fadStarSprite);
		fadStar2Sprite.setAlpha(0);
		fadStar2Sprite.setPosition(474 + 40, 44);

		fadStar3Sprite = new Sprite(fadStarSprite);
		fadStar3Sprite.setAlpha(0);
		fadStar3Sprite.setPosition(474 + 40 * 2, 44);

		fadStar4Sprite = new Sprite(fadStarSprite);
		fadStar4Sprite.setAlpha(0);
		fadStar4Sprite.setPosition(474 + 40 * 3, 44);

		fadStar5Sprite = new Sprite(fadStarSprite);
		fadStar5Sprite.setAlpha(0);
		fadStar5Sprite.setPosition(474 + 40 * 4, 44);

		// Filled stars sit exactly over the faded ones at scale 0; startPopUpTweenHow scales some
		// of them up to show the result.
		starImage1 = new Image(starSprite);
		starImage1.setPosition(474, 44);
		starImage1.setScale(0);

		starImage2 = new Image(starSprite);
		starImage2.setPosition(474 + 40, 44);
		starImage2.setScale(0);

		starImage3 = new Image(starSprite);
		starImage3.setPosition(474 + 40 * 2, 44);
		starImage3.setScale(0);

		starImage4 = new Image(starSprite);
		starImage4.setPosition(474 + 40 * 3, 44);
		starImage4.setScale(0);

		starImage5 = new Image(starSprite);
		starImage5.setPosition(474 + 40 * 4, 44);
		starImage5.setScale(0);

		stage.addActor(starImage1);
		stage.addActor(starImage2);
		stage.addActor(starImage3);
		stage.addActor(starImage4);
		stage.addActor(starImage5);

		startMusic = Gdx.audio.newMusic(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l13_T2_b"));
		ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l13_T2_b");

		// Input goes to the stage only when the opening music finishes, so no card or zone can be
		// touched while it plays.
		startMusic.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage); // enabling input events
			}
		});

		negativeSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l13_flyback"));
		positiveSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l13_success"));
		wellDoneSound = Gdx.audio.newSound(ResourceUtil
				.getAudioFileHandle("cbse_g09_s02_l13_welldone"));

		// Bounds match the white boxes in drawBg: upper-left at (9, 306), lower-left at (9, 140),
		// both 460x162, and the right box at (491, 140), 328 high.
		poorPhysicalButton = new Actor();
		poorPhysicalButton.setBounds(9, 540 - 234, 460, 162);
		poorEconomicButton = new Actor();
		poorEconomicButton.setBounds(9, 540 - 400, 460, 162);
		comunityBasedButton = new Actor();
		comunityBasedButton.setBounds(491, 540 - 400, 460, 540 - 212);

		poorPhysicalButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Returning true claims the touch so scene2d delivers the matching touchUp to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Acts only when the card in play has been tapped and its button is checked;
				// otherwise the tap does nothing. Unchecking it and disabling all three zones
				// first keeps a second zone tap from being judged before this one is handled.
				if (((ImageButton) propertiesItemList.get(currentIndex)
						.findActor("BUTTON")).isChecked()) {
					((ImageButton) propertiesItemList.get(currentIndex)
							.findActor("BUTTON")).setChecked(false);
					poorPhysicalButton.setTouchable(Touchable.disabled);
					poorEconomicButton.setTouchable(Touchable.disabled);
					comunityBasedButton.setTouchable(Touchable.disabled);

					// The copy, built from the card's IMAGE drawable and HEADER text, is added
					// whether or not the answer is right; it goes in the column's next row, for
					// example y 414 - 51 = 363 when one card is already there.
					propertiesItemFrmList
							.add(new Patient(new Image(
									((Image) propertiesItemList
											.get(currentIndex).findActor(
													"IMAGE")).getDrawable()),
									new Label(
											((Label) propertiesItemList.get(
													currentIndex).findActor(
													"HEADER")).getText(),
											labelStyle16Bold), 1));
					((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1))
							.setPosition(169,
									(540 - 126) - itemInCoelanterate * 51);
					((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1))
							.setOrigin(147, 24);
					stage.addActor((Actor) ViewHelper.getListItemFromEnd(
							propertiesItemFrmList, 1));

					// The card goes back to its parking spot below the screen either way.
					propertiesItemList.get(currentIndex).setPosition(100, -150);

					// Id 1 marks this zone's cards. On a match the card leaves the list for good,
					// and the next card, now at the same index, slides in.
					if (propertiesItemList.get(currentIndex).id == 1) {
						itemInCoelanterate++;
						if (itemInCoelanterate >= 2) {
							itemInCoelanterate = 2;
						}

						propertiesItemList.remove(currentIndex);
						startTween(currentIndex);
						ResourceUtil.playSound(positiveSound,
								"cbse_g09_s02_l13_success", 0f);
					} else {
						// On a mismatch the card stays in the list; validationInvalid shakes and
						// shrinks the copy just added and requeues the card.
						validationInvalid();
					}

				}
			}

		});

		poorEconomicButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Same flow as the upper zone, for cards with id 2, stacking down from y 248.
				if (((ImageButton) propertiesItemList.get(currentIndex)
						.findActor("BUTTON")).isChecked()) {
					((ImageButton) propertiesItemList.get(currentIndex)
							.findActor("BUTTON")).setChecked(false);
					poorPhysicalButton.setTouchable(Touchable.disabled);
					poorEconomicButton.setTouchable(Touchable.disabled);
					comunityBasedButton.setTouchable(Touchable.disabled);
					propertiesItemFrmList
							.add(new Patient(new Image(
									((Image) propertiesItemList
											.get(currentIndex).findActor(
													"IMAGE")).getDrawable()),
									new Label(
											((Label) propertiesItemList.get(
													currentIndex).findActor(
													"HEADER")).getText(),
											labelStyle16Bold), 1));
					((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1))
							.setPosition(169,
									(540 - 292) - itemInPlatyhelminthes * 51);
					((Group) ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1))
							.setOrigin(147, 24);
					stage.addActor((Actor) ViewHelper.getListItemFromEnd(
							propertiesItemFrmList, 1));

					propertiesItemList.get(currentIndex).setPosition(100, -150);

					// Id 2 matches this zone; its count is capped at 2 like the upper zone, giving
					// rows at 248, 197 and 146.
					if (propertiesItemList.get(currentIndex).id == 2) {
						itemInPlatyhelminthes++;
						if (itemInPlatyhelminthes >= 2) {
							itemInPlatyhelminthes = 2;
						}
						propertiesItemList.remove(currentIndex);
						startTween(currentIndex);
						ResourceUtil.playSound(positiveSound,
								"cbse_g09_s02_l13_success", 0f);
					} else {
						validationInvalid();
					}
				}
			}
		});

		comunityBasedButton.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Same flow for the right zone and id 3, but the copy goes at x 496 with a wider
				// origin of (225, 24), and rows run 414, 363, 312, 261 for its four cards.
				if (((ImageButton) propertiesItemList.get(currentIndex)
						.findActor("BUTTON")).isChecked()) {
					((ImageButton) propertiesItemList.get(currentIndex)
							.findActor("BUTTON")).setChecked(false);
					poorPhysicalButton.setTouchable(Touchable.disabled);
					poorEconomicButton.setTouchable(Touchable.disabled);
					comunityBasedButton.setTouchable(Touchable.disabled);
					propertiesItemFrmList
							.add(new Patient(new Image(
									((Image) propertiesItemList
											.get(currentIndex).findActor(
													"IMAGE")).getDrawable()),
									new Label(
											((Label) propertiesItemList.get(
													currentIndex).findActor(
													"HEADER")).getText(),
											labelStyle16Bold), 2));
					ViewHelper.getListItemOffset(propertiesItemFrmList, -1)
							.setPosition(496, (540 - 126) - itemInNematoda * 51);
					ViewHelper.getListItemOffset(propertiesItemFrmList, -1)
							.setOrigin(225, 24);
					stage.addActor((Actor) ViewHelper.getListItemOffset(
							propertiesItemFrmList, -1));

					propertiesItemList.get(currentIndex).setPosition(100, -150);

					if (propertiesItemList.get(currentIndex).id == 3) {
						itemInNematoda++;
						if (itemInNematoda >= 3) {
							itemInNematoda = 3;
						}
						propertiesItemList.remove(currentIndex);
						startTween(currentIndex);
						ResourceUtil.playSound(positiveSound,
								"cbse_g09_s02_l13_success", 0f);
					} else {
						validationInvalid();
					}
				}
			}
		});

		// Zones start disabled; only releasing a card's button enables them.
		poorPhysicalButton.setTouchable(Touchable.disabled);
		poorEconomicButton.setTouchable(Touchable.disabled);
		comunityBasedButton.setTouchable(Touchable.disabled);

		stage.addActor(wellDoneLabel);

		// Each card joins the stage in the order it was built; its BUTTON listener enables the
		// zones on release, which is what lets the following zone tap be judged.
		for (int i = 0; i < this.propertiesItemList.size(); i++) {
			stage.addActor(this.propertiesItemList.get(i));
			this.propertiesItemList.get(i)
					.findActor("BUTTON")
					.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x,
								float y, int pointer, int button) {
							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x,
								float y, int pointer, int button) {
							poorPhysicalButton.setTouchable(Touchable.enabled);
							poorEconomicButton.setTouchable(Touchable.enabled);
							comunityBasedButton.setTouchable(Touchable.enabled);
						}
					});
		}
		// Zones are added after the cards, so they sit above them in the stage's draw and hit
		// order and receive taps over the boxes.
		stage.addActor(poorPhysicalButton);
		stage.addActor(poorEconomicButton);
		stage.addActor(comunityBasedButton);

		LabelStyle headerFontStyle = new LabelStyle(bitmapFontRegular18,
				Color.WHITE);
		Group labelGroub = getHeaderBar(Color.valueOf("f57c00"), new Texture(
				Gdx.files.internal("libgdx-editor/t_01_06.png")),
				headerFontStyle, "Reasons for Falling Ill");

		// y 490 places the 50-high bar at the top of the 540 world, over the green strip drawn in
		// drawBg.
		labelGroub.setPosition(0, 540 - 50);
		stage.addActor(labelGroub);
		startHeaderTween(labelGroub);

		// Shuffling only the list, after the actors are already on the stage, randomises the order
		// in which cards come up without changing draw order.
		Collections.shuffle(this.propertiesItemList);

        // Stops every sound and the music when the screen is torn down, separately from dispose.
        ResourceUtil.setScreenDestroyListener(new ResourceUtil.ScreenDestroyListener() {
            @Override
            public void onScreenDestroy() {

                startMusic.stop();
                negativeSound.stop();
                positiveSound.stop();
                wellDoneSound.stop();
                ResourceUtil.releaseMediaPlayer();
            }
        });
		
		ResourceUtil.forceGcAndNotify();
		// Slides the first card of the shuffled list in after a one-second pause.
		this.startTween(0);
	}

	/**
	 * At the call, headerStyle receives the regular 16 style and bodyStyle the bold one, so
	 * patient names are bold and descriptions regular. Each card's last argument is its zone id: 1
	 * for B, F and H; 2 for C, D and J; 3 for A, E, G and I, giving three, three and four cards.
	 */
	private void addBellowItem(LabelStyle headerStyle, LabelStyle bodyStyle) {

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient A",
								bodyStyle),
						new Label(
								"Suffering from  more than 102\u00b0F fever for the last three days. As it is rainy season, you \nthink it could be dengue, malaria or chikungunya.",
								headerStyle), 3));
		// Every card is parked at (100, -150), below the visible area, until startTween slides it
		// up.
		propertiesItemList.get(0).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient B",
								bodyStyle),
						new Label(
								"A middle-aged overweight woman is sweating profusely, complaining of shortness of \nbreath and dizziness. You find she has high blood pressure.",
								headerStyle), 1));
		propertiesItemList.get(1).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient C",
								bodyStyle),
						new Label(
								"A three year old child is unable to see in the dark. You identify this as night blindness \ncaused due to vitamin A deficiency.",
								headerStyle), 2));
		propertiesItemList.get(2).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient D",
								bodyStyle),
						new Label(
								"A two year old child has very thin limbs but large belly. You think it is due to kwashiorkor, \na disease caused due to protein deficient food.",
								headerStyle), 2));
		propertiesItemList.get(3).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient E",
								bodyStyle),
						new Label(
								"A man who was rescued from a flood area is suffering from diarrhoea.",
								headerStyle), 3));
		propertiesItemList.get(4).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient F",
								bodyStyle),
						new Label(
								"A thirty-five year old woman came with a fractured arm. On further diagnosis, you realise \nthat she has osteoporosis, a condition marked by low-bone density.",
								headerStyle), 1));
		propertiesItemList.get(5).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient G",
								bodyStyle),
						new Label(
								"A child complains of abdominal pain, headaches and fatigue. His father says that they \nlive near a factory that produces lead batteries. You immediately recognise this as \nlead-poisoning.",
								headerStyle), 3));
		propertiesItemList.get(6).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient H",
								bodyStyle),
						new Label(
								"A man in his fifties gets tired easily. He always craves for food. He has a tendency \nto urinate frequently. His blood test report shows he has diabetes.",
								headerStyle), 1));
		propertiesItemList.get(7).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient I",
								bodyStyle),
						new Label(
								"A teenager has yellow eyes, pale skin, loss of appetite and weight-loss. You diagnose the \ndisease as Jaundice caused from infection through water.",
								headerStyle), 3));
		propertiesItemList.get(8).setPosition(100, -150);

		propertiesItemList
				.add(new PatientProperties(
						new Label(
								"Patient J",
								bodyStyle),
						new Label(
								"A child has swollen lower legs. He feels shortness of breath even while walking and rapid \nheart beat. You diagnose the disease as beriberi, caused by deficiency of vitamin B1 or \nthiamine.",
								headerStyle), 2));
		propertiesItemList.get(9).setPosition(100, -150);

	}

	/**
	 * Fills a width x height texture with the colour's RGB and the given alpha instead of the
	 * colour's own.
	 */
	public static Texture createPixmap(int width, int height, Color color,
			float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	@Override
	public void render() {
		// Tweens advance before drawing so the frame shows their latest values.
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		this.batch.setProjectionMatrix(this.orthoCamera.combined);

		// Shapes go first, then batch text and faded stars, then the stage, so cards, copies and
		// filled stars appear above the layout.
		this.drawBg();

		this.batch.begin();
		// Column titles are centred (align 1) in 480-wide spans over each half.
		this.bitmapFont18Bold.draw(this.batch, "Personal Reasons", 0,
				540 - 20, 480, 1, false);
		this.bitmapFont18Bold.draw(this.batch, "Community Based Reasons", 481,
				540 - 20, 480, 1, false);

		// These labels are centred in the 150-wide green squares drawn at x 14.
		this.bitmapFont16Bold.draw(this.batch, "Poor Physical \nCondition", 14,
				540 - 136, 150, 1, false);
		this.bitmapFont16Bold.draw(this.batch, "Poor Economic \nCondition", 14,
				540 - 298, 150, 1, false);

		this.fadStar1Sprite.draw(this.batch);
		this.fadStar2Sprite.draw(this.batch);
		this.fadStar3Sprite.draw(this.batch);
		this.fadStar4Sprite.draw(this.batch);
		this.fadStar5Sprite.draw(this.batch);
		this.batch.end();

		// The stage is drawn before it acts, so action changes show from the next frame.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		// A pending speech request clears the flag first, so only one screenshot is taken, then
		// captures it in a runnable posted to the render thread.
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

	/**
	 * Either slides the card at tagid up after a one-second pause or, when no cards remain, runs
	 * the ending. The ending disables the zones, scales the well-done label to (1, 1) with a quad
	 * ease-out, then fades in all five faded stars together; when that sequence completes, the
	 * callback pops the stars and plays the well-done sound.
	 */
	private void startTween(int tagid) {
		Timeline timeline;
		if (propertiesItemList.size() > 0) {
			timeline = Timeline.createSequence();
			timeline.pushPause(1F);

			// Type 1 with target (100, 0) raises the card from its parked y of -150 over 0.6 s.
			Tween tween = Tween.to(propertiesItemList.get(tagid), 1, 0.6F);
			tween.target(100, 0);

			timeline.push(tween);

		} else {
			poorPhysicalButton.setTouchable(Touchable.disabled);
			poorEconomicButton.setTouchable(Touchable.disabled);
			comunityBasedButton.setTouchable(Touchable.disabled);
			TweenCallback callback = new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					startPopUpTweenHow();
					ResourceUtil.playSound(wellDoneSound,
							"cbse_g09_s02_l13_welldone", 0.0f);
				}
			};
			timeline = Timeline.createSequence();
			Tween tween = Tween.to(wellDoneLabel, 3, 0.6F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);
			timeline.beginParallel();
			ViewHelper.addTweenSingle(fadStar1Sprite, 5, 0F, 1F, timeline);
			ViewHelper.addTweenSingle(fadStar2Sprite, 5, 0F, 1F, timeline);
			ViewHelper.addTweenSingle(fadStar3Sprite, 5, 0F, 1F, timeline);
			ViewHelper.addTweenSingle(fadStar4Sprite, 5, 0F, 1F, timeline);
			ViewHelper.addTweenSingleAndComplete(fadStar5Sprite, 5, 0F, 1F,
					timeline);

			// Timeline callbacks fire on completion by default, so the stars pop only after the
			// fade ends.
			timeline.setCallback(callback);

		}
		timeline.start(tweenManager);
	}

	/**
	 * Handles a wrong zone: counts a mistake, vibrates for 300 ms, plays the fly-back sound and
	 * shakes the newest copy six times, 8 units right and back (0.36 s after a 0.1 s delay). After
	 * a one-second pause the copy is tweened to (0, 0) on type 3 over 0.3 s. On completion the
	 * card goes to the back of the queue, the copy is dropped from propertiesItemFrmList and the
	 * next card comes in.
	 */
	private void validationInvalid() {
		score++;
		Gdx.input.vibrate(300);
		ResourceUtil.playSound(negativeSound, "cbse_g09_s02_l13_flyback", 0.0f);

		ViewHelper.getListItemOffset(propertiesItemFrmList, -1).addAction(
				Actions.delay(0.1F, Actions.repeat(6, Actions.sequence(Actions.moveBy(8,
						0, 0.03F), Actions.moveBy(-8, 0, 0.03F)))));

		TweenCallback callback = new TweenCallback() {
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				validationValid();
				// The copy leaves the list, but it remains a stage child because it was added to
				// the stage in the zone listener.
				propertiesItemFrmList.remove(propertiesItemFrmList.size() - 1);
				startTween(currentIndex);
			}
		};
		Timeline timeline = Timeline.createSequence();
		timeline.pushPause(1F);

		Tween tween = Tween.to(
				propertiesItemFrmList.get(propertiesItemFrmList.size() - 1),
				3, 0.3F);
		tween.target(0, 0);

		timeline.push(tween);
		timeline.setCallback(callback);

		timeline.start(tweenManager);

	}

	/**
	 * Requeues the card in play rather than accepting it: the card at currentIndex moves to the
	 * end, so the rest come up first. With four cards left, a wrong A in [A, B, C, D] gives [B, C,
	 * D, A].
	 */
	private void validationValid() {
		PatientProperties patientProperties;
		patientProperties = this.propertiesItemList.get(this.currentIndex);
		this.propertiesItemList.remove(this.currentIndex);
		this.propertiesItemList.add(patientProperties);

	}

	/**
	 * Enables alpha blending, then lays out two pale panels, a dark baseline under each at y 126,
	 * the green title strip with a two-tone divider at x 479-480, and white boxes with green
	 * squares matching the zone bounds.
	 */
	private void drawBg() {

		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

		this.shapeRenderer.setProjectionMatrix(this.orthoCamera.combined);
		shapeRenderer.begin(ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("FEF3A3"));
		shapeRenderer.rect(0, 128, 478, 350);

		shapeRenderer.setColor(Color.valueOf("FEF3A3"));
		shapeRenderer.rect(482, 128, 478, 350);

		shapeRenderer.setColor(Color.valueOf("231314"));
		shapeRenderer.rect(0, 126, 478, 2);
		shapeRenderer.rect(482, 126, 478, 2);

		shapeRenderer.setColor(Color.valueOf("378E3D"));
		shapeRenderer.rect(0, 540 - 60, 960, 60);

		shapeRenderer.setColor(Color.valueOf("225524"));
		shapeRenderer.rect(479, 540 - 54, 1, 48);
		shapeRenderer.setColor(Color.valueOf("54d65a"));
		shapeRenderer.rect(480, 540 - 54, 1, 48);

		shapeRenderer.setColor(Color.valueOf("ffffff"));
		shapeRenderer.rect(9, 540 - 234, 460, 162);
		shapeRenderer.setColor(Color.valueOf("66BB6A"));
		shapeRenderer.rect(14, 540 - 228, 150, 150);

		shapeRenderer.setColor(Color.valueOf("ffffff"));
		shapeRenderer.rect(9, 540 - 400, 460, 162);
		shapeRenderer.setColor(Color.valueOf("66BB6A"));
		shapeRenderer.rect(14, 540 - 394, 150, 150);

		shapeRenderer.setColor(Color.valueOf("ffffff"));
		shapeRenderer.rect(491, 540 - 400, 460, 540 - 212);

		shapeRenderer.end();

	}

	/**
	 * Builds a 960x50 group holding a solid bar of barColor raised 2 units, a label filling the
	 * group, and a 16-high strip from setLabelAlignmentAndAddImage placed 14 below the group's
	 * bottom edge.
	 */
	private Group getHeaderBar(Color barColor, Texture image,
			LabelStyle headerLabelStyle, String headerLabel) {
		Group labelGroub;
		labelGroub = ViewHelper.createGroupWithSize(960, 50);
		Actor topBgActor = new Image(TextureUtil.createTexture(960, 50,
				barColor, 1));
		labelGroub.addActor(topBgActor);
		topBgActor.setPosition(0, 2);
		Label topHeaderActor = new Label(headerLabel, headerLabelStyle);
		topHeaderActor.setBounds(0, 0, 960, 50);
		Actor topActor = ViewHelper.setLabelAlignmentAndAddImage(topHeaderActor, 1,
				labelGroub, topHeaderActor, image);
		topActor.setSize(960, 16);
		topActor.setPosition(0, -14);
		labelGroub.addActor(topActor);
		return labelGroub;
	}

	private void loadFont() {
		// One FreeTypeFontParameter is reused, so its size must be set before each generateFont
		// call; every font texture gets linear filtering so scaled text stays smooth.
		FreeTypeFontParameter parameter = new FreeTypeFontParameter();
		FreeTypeFontGenerator generatorRegular = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		parameter.size = 16;
		bitmapFontRegular16 = generatorRegular.generateFont(parameter);
		bitmapFontRegular16.setColor(Color.WHITE);
		bitmapFontRegular16.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear); // linear

		parameter.size = 18;
		bitmapFontRegular18 = generatorRegular.generateFont(parameter);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear); // linear

		FreeTypeFontGenerator generatorBold = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Bold.ttf"));
		parameter.size = 18;
		bitmapFont18Bold = generatorBold.generateFont(parameter);
		ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFont18Bold);
		bitmapFont18Bold.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear); // linear

		parameter.size = 16;
		bitmapFont16Bold = generatorBold.generateFont(parameter);
		ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFont16Bold);
		bitmapFont16Bold.getRegion().getTexture()
				.setFilter(TextureFilter.Linear, TextureFilter.Linear); // linear

		FreeTypeFontGenerator generatorLite = new FreeTypeFontGenerator(
				Gdx.files.internal("font/Roboto-Light.ttf"));
		parameter.size = 40;
		bitmapFontLight40 = generatorLite.generateFont(parameter);
		ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFontLight40);
		ViewHelper.setFilterAndDisposeGenerators(bitmapFontLight40.getRegion()
				.getTexture(), TextureFilter.Linear, TextureFilter.Linear,
				generatorRegular, generatorLite);

		// The bold generator is disposed here; the regular and light generators were passed to
		// ViewHelper above, along with the last font's texture.
		generatorBold.dispose();

	}

	private void startHeaderTween(Group labelGroup) {
		// The parallel timeline waits 4 s before its tween on the header group runs.
		BaseTween<?> tweenManage = Timeline.createParallel();
		tweenManage.delay(4.0F);
		Timeline timeline = (Timeline) tweenManage;
		ViewHelper.addTweenPairOnly(labelGroup, 1, 0.5F, 0F, 600, timeline);
		timeline.start(tweenManager);

	}

	/**
	 * Loads a PNG through ResourceUtil with linear filtering and records it so dispose frees it.
	 */
	private Texture loadTexture(String resource) {
		Texture result = new Texture(ResourceUtil.getPngFileHandle(resource));
		result.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		loadedTextures.add(result);
		return result;
	}

	/**
	 * Maps the mistake count to stars that pop in one after another: 0 mistakes give five, 1-3
	 * give four, 4-6 three, 7-8 two and more than 8 one. For example, two wrong taps pop stars one
	 * to four, 0.3 s each, after a 0.2 s pause.
	 */
	private void startPopUpTweenHow() {
		Timeline timeline;
		Tween tween;
		if (score > 8) {
			timeline = Timeline.createSequence();
			timeline.pushPause(0.2F);
			tween = Tween.to(starImage1, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

		}

		else if (score > 6 && score <= 8) {
			timeline = Timeline.createSequence();
			timeline.pushPause(0.2F);
			tween = Tween.to(starImage1, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage2, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);
		}

		else if (score > 3 && score <= 6) {
			timeline = Timeline.createSequence();
			timeline.pushPause(0.2F);
			tween = Tween.to(starImage1, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage2, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage3, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);
			timeline.push(tween);

		}

		else if (score > 0 && score <= 3) {
			timeline = Timeline.createSequence();
			timeline.pushPause(0.2F);
			tween = Tween.to(starImage1, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage2, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage3, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);
			timeline.push(tween);

			tween = Tween.to(starImage4, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);
			timeline.push(tween);

		}

		else if (score > 0) {
			return;
		} else {
			timeline = Timeline.createSequence();
			timeline.pushPause(0.2F);
			tween = Tween.to(starImage1, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage2, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);

			timeline.push(tween);

			tween = Tween.to(starImage3, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);
			timeline.push(tween);

			tween = Tween.to(starImage4, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);
			timeline.push(tween);

			tween = Tween.to(starImage5, 3, 0.3F);
			tween.ease(Quad.OUT);
			tween.target(1F, 1F);
			timeline.push(tween);

		}

		timeline.start(tweenManager);

	}

	/**
	 * Frees the GL and audio resources made in create, then the tracked textures, clearing the
	 * list so none is freed twice.
	 */
	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		bitmapFontRegular16.dispose();
		bitmapFontRegular18.dispose();
		bitmapFont18Bold.dispose();
		bitmapFont16Bold.dispose();
		bitmapFontLight40.dispose();
		startMusic.dispose();
		negativeSound.dispose();
		positiveSound.dispose();
		wellDoneSound.dispose();
		for (Texture texture : loadedTextures) {
			texture.dispose();
		}
		loadedTextures.clear();
	}

}
