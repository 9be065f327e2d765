/*
 * Runs an interactive solar-system screen as a libGDX ApplicationListener. create loads the
 * sprites and builds nine disabled buttons down the left edge, plus an info tab. It then starts
 * music, and the music's completion unlocks all input. A button press stores a planet number in
 * currentValue, which render uses to pick the large sprite and which drawText and drawTextBullet
 * use to pick fact lines and bullets. Tapping the info tab calls shiftPlanet, which alternates
 * between opening and closing a side panel with one parallel Timeline; render advances that
 * Timeline through tweenManager. currentValue and infoState are the shared state that decides what
 * each frame draws.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l17.t01.sc17;

import app.accessors.LabelAccessor;
import com.bradenor.dalbetro.interaction.g08.s02.l17.t02.sc06.SpriteAccessors;
import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.ApplicationListener;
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
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class SolarSystemPlanets implements ApplicationListener {

	public Texture texture, mercury, sun, jupiter, mars, neptune, uranus, saturn,
			venus, earth;

	public Image infoBigBack, infosmallBack;

	/**
	 * Holds the nine large sprites, loaded in the order of images; render draws
	 * spritesArray[currentValue - 1], so currentValue 1 draws index 0 and currentValue 9 draws
	 * index 8.
	 */
	public Sprite spritesArray[] = new Sprite[9];

	public SpriteBatch batch;
	public Stage stage;
	public Music music;
	/**
	 * Becomes true as soon as shiftPlanet starts opening the panel and false when shiftPlanet or
	 * hideInfo closes it; drawText and drawTextBullet draw nothing while it is false, so the facts
	 * appear at the start of the open animation, not its end.
	 */
	public boolean infoState;

	public BitmapFont font;
	/**
	 * Set by every planet button's touchUp; until a planet has been chosen the info tab ignores
	 * taps.
	 */
	public boolean showInfo;
	/**
	 * Selected planet number: 0 means none and 1 to 9 are set by the buttons, from sunButton as 1
	 * to uranusButton as 9, with neptuneButton as 8. The same number picks the large sprite in
	 * render and the fact group in drawText.
	 */
	public int currentValue = 0;

	public Sprite splash;
	public Sprite upBtnSprite, downBtnSprite, selectedBtnSprite;
	public ShapeRenderer shapeRenderer;
	public OrthographicCamera camera;

	public Label infoTextLabel;

	public Button mercuryButton, uranusButton, saturnButton, jupiterButton,
			marsButton, earthButton, venusButton, neptuneButton, sunButton;

	public Button.ButtonStyle buttonStyle;

	public TweenManager tweenManager;

	public String images[] = { "t1_16a_15", "t1_16a_14", "t1_16a_18", "t1_16a_11",
			"t1_16a_13", "t1_16a_12", "t1_16a_19", "t1_16a_16", "t1_16a_17" };
	public int lineWidth = 3;
	public Sprite informationBack;

	public int show = 0;

	/**
	 * Stays false until the music's completion listener runs; every touch handler checks it, so
	 * nothing reacts to touches while the track plays.
	 */
	public boolean enable;
	/**
	 * Toggle for shiftPlanet: 1 means the next tap on the info tab opens the panel, 2 means it
	 * closes it. shiftPlanet flips it each call and hideInfo forces it back to 1.
	 */
	public int infoStateValue=1;
	public int shiftPosition = 0;

	/**
	 * Read by fixed index in drawText: entries 0-1 belong to currentValue 1, 2-5 to 2, 6-10 to 3,
	 * 11-15 to 4, 16-18 to 5, 19-22 to 6, 23-26 to 7, 27-31 to 8 and 32-33 to 9. Inserting or
	 * removing an entry shifts every later group.
	 */
	public String information[] = {
			"Considered as the nearest star",
			"Source of heat and light for all the planets",
			"Nearest planet to Sun",
			"Smallest planet of the solar system",
			"Can be seen before sunrise or just after sunset near the horizon",
			"Has no satellite",
			"Second planet from the Sun",
			"Brightest planet in the night sky",
			"Can be seen before sunrise or just after sunset and called a morning star or an evening star",
			"Has no satellite",
			"Rotates from east to west direction",
			"Third planet from the Sun",
			"Has the right temperature, presence of water, atmosphere and a blanket of ozone, for the existence of life",
			"Appears blue green in colour from the space due to the reflection of light from water",
			"Axis of rotation is not perpendicular, it is tilted",
			"Has one satellite called Moon",
			"Fourth planet from the Sun",
			"Appears red in colour due to the dusty color of its soil, which is comprised of iron-rich minerals",
			"Has two natural satellites",
			"Fifth and largest planet of the solar system",
			"Has mass 318 times greater than Earth",
			"Rotates very rapidly on its axis",
			"Has 63 natural satellites",
			"Sixth planet of the solar system",
			"Consists of multiple rings surrounding it",
			"Has the least density among all planets",
			"Has 60 natural satellites",
			"Seventh planet of the solar system",
			"Rotates from east to west",
			"Appears blue green in colour",
			"Has highly tilted rotational axis which makes it appear like rolling on its side",
			"Has 27 natural satellites",
			"Farthest and the coldest planet of the solar system",
			"Has 13 natural satellites", };

	/**
	 * In this class it is read only inside create, to decide whether a preset currentValue checks
	 * its button; each planet touchUp sets it to false.
	 */
	public boolean transition = true;
	public int first = 1;

	public SolarSystemPlanets() {

	}

	@Override
	public void create() {
		/*
		 * Setting up screen for different device
		 */
		camera = new OrthographicCamera(960, 540);
		// Centring the 960x540 camera at (480, 270) puts world (0, 0) at the bottom-left corner,
		// so every hard-coded coordinate below lives in this fixed 960x540 space.
		camera.position.set(960 / 2, 540 / 2, 0);
		batch = ViewHelper.updateCameraAndCreateBatch(camera);
		stage = new Stage();
		// The stage shares the batch's camera so actor positions and batch drawing use the same
		// coordinates.
		stage.getViewport().setCamera(camera);
		// The stage has to be the input processor for the button and info-tab listeners to receive
		// any touches.
		Gdx.input.setInputProcessor(stage);

		shapeRenderer = new ShapeRenderer();

		/**
		 * Loading the enlarged planet images
		 */

		Texture temporaryTexture;

		// Each large sprite rests at (320, 40) except index 6, the one saturnButton selects, which
		// rests at (260, 86). These are the same resting spots later handed to setToOriginal and
		// shiftPlanet.
		for (int ii = 0; ii < 9; ii++) {
			temporaryTexture = new Texture(ResourceUtil.getPngFileHandle(images[ii]));
			Sprite sprite = ViewHelper.setTextureFilterSprite(temporaryTexture, Texture.TextureFilter.Linear,
					Texture.TextureFilter.Linear, temporaryTexture);
			spritesArray[ii] = sprite;

			spritesArray[ii].setPosition(320, 40);
			if (ii == 6) {
				spritesArray[ii].setPosition(260, 86);
			}
		}

		/**
		 * Loading background and planet images required
		 */
		this.texture = new Texture(ResourceUtil.getImageFileHandle("t1_16a_10"));
		this.texture.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.sun = new Texture(ResourceUtil.getPngFileHandle("t1_16a_01"));
		this.sun.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.mercury = new Texture(ResourceUtil.getPngFileHandle("t1_16a_02"));
		this.mercury.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.venus = new Texture(ResourceUtil.getPngFileHandle("t1_16a_03"));
		this.venus.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.earth = new Texture(ResourceUtil.getPngFileHandle("t1_16a_04"));
		this.earth.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.mars = new Texture(ResourceUtil.getPngFileHandle("t1_16a_05"));
		this.mars.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.jupiter = new Texture(ResourceUtil.getPngFileHandle("t1_16a_06"));
		this.jupiter.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.saturn = new Texture(ResourceUtil.getPngFileHandle("t1_16a_07"));
		this.saturn.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.uranus = new Texture(ResourceUtil.getPngFileHandle("t1_16a_08"));
		this.uranus.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.neptune = new Texture(ResourceUtil.getPngFileHandle("t1_16a_09"));
		this.neptune.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);

		/**
		 * Setting up tweens for all the planets
		 */
		tweenManager = new TweenManager();
		// Accessor registration is global to the tween engine and has to happen before shiftPlanet
		// or hideInfo build tweens on Sprite and Actor targets.
		Tween.registerAccessor(Sprite.class, new SpriteAccessors());
		Tween.registerAccessor(Actor.class, new LabelAccessor());

		// Three 147x61 fills give the buttons their up, pressed and checked looks; createPixmap
		// takes its alpha from the separate argument, not from the Color, though here both are
		// equal.
		Texture upTexture = createPixmap(147, 61, new Color(0.30196078f,
				0.81568627f, 0.88235294f, 0.11f), 0.11f);
		upBtnSprite = ViewHelper.setTextureFilterSprite(upTexture, Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear, upTexture);
		Texture downTexture = createPixmap(147, 61, new Color(0.00f, 1.00f,
				1.00f, 0.35f), 0.35f);
		downBtnSprite = ViewHelper.setTextureFilterSprite(downTexture, Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear, downTexture);
		Texture selectedTexture = createPixmap(147, 61, new Color(0.94509804f,
				0.94901961f, 0.78431373f, 0.40f), 0.4f);
		selectedBtnSprite = ViewHelper.setTextureFilterSprite(selectedTexture, Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear, selectedTexture);
		// upSprite (100x62) becomes the visible info tab and checkedSprite (1x62) the panel image
		// behind it, through the two Image actors built below.
		Sprite upSprite = new Sprite(createPixmap(100, 62, Color.valueOf("00cbcf"),
				0.4f));
		Sprite checkedSprite = new Sprite(createPixmap(1, 62,
				Color.valueOf("Ffdc39"), 0.4f));
		Sprite downSprite = new Sprite(createPixmap(100, 62, Color.valueOf("3BB9FF"),
				0.4f));

		buttonStyle = new Button.ButtonStyle();
		buttonStyle.up = new TextureRegionDrawable(upBtnSprite);
		buttonStyle.down = new TextureRegionDrawable(downBtnSprite);
		buttonStyle.checked = new TextureRegionDrawable(selectedBtnSprite);
		new TextureRegionDrawable(upSprite);
		new TextureRegionDrawable(downSprite);

		/**
		 * Setting up Text
		 */
		font = new BitmapFont();
		font.setColor(0.0f, 0.819607843f, 0.886274509f, 1.0f);
		font.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		/**
		 * Setting up Labels and Images
		 */
		this.infosmallBack = new Image(upSprite);
		this.infoBigBack = new Image(checkedSprite);

		Label.LabelStyle labelStyle = new Label.LabelStyle();
		// A second font is used for the label so its red colour does not change the cyan font that
		// draws planet names and facts.
		BitmapFont bitmapFont = new BitmapFont();
		bitmapFont.setColor(Color.RED);
		labelStyle.font = bitmapFont;

		this.infoTextLabel = new Label("INFO", labelStyle);
		// The label starts at (900, 510); shiftPlanet moves it to (800, 510) when the panel opens
		// and back to (900, 510) when it closes.
		this.infoTextLabel.setPosition(900, 510);

		ViewHelper.setActorOriginFromHeight(infoBigBack, 2, infoBigBack, infoBigBack.getWidth() / 2);

		ViewHelper.setActorOriginFromHeight(infosmallBack, 2, infosmallBack,
				infosmallBack.getWidth() / 2);
		infoBigBack.setX(960);
		infoBigBack.setY(498);
		infosmallBack.setX(860);
		infosmallBack.setY(498);

		/**
		 * Setting up linear menubuttons for all planets
		 */
		sunButton = new Button(buttonStyle);
		// Buttons stack down the left edge 60 units apart, from y 480 for sunButton to y 0 for
		// uranusButton, each sized by the 147x61 style, in line with the planet icons and names
		// render draws at x 10 and x 65.
		sunButton.setX(0);
		sunButton.setY(480);
		// With the default currentValue of 0 every button starts unchecked; a value set before
		// create, for example through setSelectedPlanet, checks the matching button.
		if (currentValue == 1 && transition) {
			sunButton.setChecked(true);
		} else {
			sunButton.setChecked(false);
		}

		mercuryButton = new Button(buttonStyle);
		mercuryButton.setX(0);
		mercuryButton.setY(420);
		mercuryButton.setChecked(false);
		if (currentValue == 2 && transition) {
			mercuryButton.setChecked(true);
		} else {
			mercuryButton.setChecked(false);
		}

		venusButton = new Button(buttonStyle);
		venusButton.setX(0);
		venusButton.setY(360);
		if (currentValue == 3 && transition) {
			venusButton.setChecked(true);
		} else {
			venusButton.setChecked(false);
		}

		earthButton = new Button(buttonStyle);
		earthButton.setX(0);
		earthButton.setY(300);
		if (currentValue == 4 && transition) {
			earthButton.setChecked(true);
		} else {
			earthButton.setChecked(false);
		}

		marsButton = new Button(buttonStyle);
		marsButton.setX(0);
		marsButton.setY(240);
		if (currentValue == 5 && transition) {
			marsButton.setChecked(true);
		} else {
			marsButton.setChecked(false);
		}

		jupiterButton = new Button(buttonStyle);
		jupiterButton.setX(0);
		jupiterButton.setY(180);
		if (currentValue == 6) {
			jupiterButton.setChecked(true);
		} else {
			jupiterButton.setChecked(false);
		}

		saturnButton = new Button(buttonStyle);
		saturnButton.setX(0);
		saturnButton.setY(120);
		if (currentValue == 7 && transition) {
			saturnButton.setChecked(true);
		} else {
			saturnButton.setChecked(false);
		}

		neptuneButton = new Button(buttonStyle);
		neptuneButton.setX(0);
		neptuneButton.setY(60);
		if (currentValue == 8) {
			neptuneButton.setChecked(true);
		} else {
			neptuneButton.setChecked(false);
		}

		uranusButton = new Button(buttonStyle);
		uranusButton.setX(0);
		uranusButton.setY(0);
		if (currentValue == 9 && transition) {
			uranusButton.setChecked(true);
		} else {
			uranusButton.setChecked(false);
		}

		/**
		 * Adding all buttons and labels to the stage
		 */
		stage.addActor(infoBigBack);
		stage.addActor(infoTextLabel);
		stage.addActor(infosmallBack);
		stage.addActor(uranusButton);
		stage.addActor(mercuryButton);
		stage.addActor(sunButton);
		stage.addActor(venusButton);
		stage.addActor(earthButton);
		stage.addActor(marsButton);
		stage.addActor(jupiterButton);
		stage.addActor(saturnButton);
		stage.addActor(neptuneButton);
		stage.addActor(uranusButton);

		// setDisabled does not stop the InputListeners added below from firing, which is why each
		// of those handlers also checks enable before acting.
		mercuryButton.setDisabled(true);
		sunButton.setDisabled(true);
		venusButton.setDisabled(true);
		earthButton.setDisabled(true);
		marsButton.setDisabled(true);
		jupiterButton.setDisabled(true);
		saturnButton.setDisabled(true);
		neptuneButton.setDisabled(true);
		uranusButton.setDisabled(true);

		/**
		 * Adding listeners to all the planet buttons
		 */
		sunButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 1;
					// hideInfo's tweens leave the planet sprite alone, so this call is what puts
					// the newly chosen sprite back at scale 1 and its resting spot after an
					// earlier shiftPlanet tween changed it.
					setToOriginal(spritesArray[0], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		mercuryButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 2;
					setToOriginal(spritesArray[1], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		venusButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 3;
					setToOriginal(spritesArray[2], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		earthButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 4;
					setToOriginal(spritesArray[3], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		marsButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 5;
					setToOriginal(spritesArray[4], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		jupiterButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 6;
					setToOriginal(spritesArray[5], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		saturnButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 7;
					// Sprite index 6 rests at (260, 86) rather than (320, 40), matching the
					// special position given in the loading loop.
					setToOriginal(spritesArray[6], 260, 86);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		uranusButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					// uranusButton selects 9 and index 8 while neptuneButton below selects 8 and
					// index 7, so the number follows sprite order, not the order the listeners are
					// added in.
					currentValue = 9;
					setToOriginal(spritesArray[8], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});
		neptuneButton.addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				if (enable) {
					showInfo = true;
					currentValue = 8;
					setToOriginal(spritesArray[7], 320, 40);
					hideInfo();
					transition = false;
				}
			}

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (enable) {
					uncheckButton();
					ResourceUtil.playSfxSound();
				}
				return true;
			}
		});

		// A 300x1 strip; with its origin set to the top centre (150, 1) just below, any vertical
		// scale grows it downward from y 540 toward the bottom of the view.
		Texture infoBackTexture = createPixmap(300, 1,
				Color.valueOf("013e45"), 0.8f);
		this.informationBack = new Sprite(infoBackTexture);

		this.informationBack.setPosition(660, 540);

		informationBack.setOrigin(informationBack.getWidth() / 2,
				informationBack.getHeight());
		// This replaces the x of 960 set earlier, leaving the 1x62 panel image past the right edge
		// of the 960-wide view until shiftPlanet moves it to x 810.
		infoBigBack.setX(1300);
		/**
		 * Setting up listeners to show and hide the information tab
		 */

		infosmallBack.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Taps on the tab count only once the music has finished and a planet has been
				// chosen.
				if (enable && showInfo) {
					ResourceUtil.playSfxSound();
				}
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (enable && showInfo) {

					// Each branch passes the selected sprite with two target pairs: (184, 50) for
					// opening and the sprite's resting spot (320, 40) for closing, except
					// currentValue 7, which uses (140, 86) and (260, 86) and sets shiftPosition to
					// 1. currentValue 0 is handled like the sun.
					if (currentValue == 0 || currentValue == 1) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[0], 184, 50, 320, 40);
					}
					if (currentValue == 2) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[1], 184, 50, 320, 40);
					}
					if (currentValue == 3) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[2], 184, 50, 320, 40);
					}
					if (currentValue == 4) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[3], 184, 50, 320, 40);
					}
					if (currentValue == 5) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[4], 184, 50, 320, 40);
					}
					if (currentValue == 6) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[5], 184, 50, 320, 40);
					}
					if (currentValue == 7) {
						shiftPosition = 1;
						shiftPlanet(spritesArray[6], 140, 86, 260, 86);
					}
					if (currentValue == 8) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[7], 184, 50, 320, 40);
					}
					if (currentValue == 9) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[8], 184, 50, 320, 40);
					}
					if (currentValue == 10) {
						shiftPosition = 0;
						shiftPlanet(spritesArray[9], 184, 50, 320, 40);
					}

				}
			}
		});




		/**
		 * Adding background music to the whole scene
		 */
		music=Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g08_s02_l17_t01_f17"));
		ResourceUtil.playMusic(music,"cbse_g08_s02_l17_t01_f17");
		// The completion listener sets enable and turns on all nine buttons, and nothing in this
		// class disables them again, so input is locked only until the track first completes.
		music.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music music) {
				enable = true;
				mercuryButton.setDisabled(false);
				sunButton.setDisabled(false);
				venusButton.setDisabled(false);
				earthButton.setDisabled(false);
				marsButton.setDisabled(false);
				jupiterButton.setDisabled(false);
				saturnButton.setDisabled(false);
				neptuneButton.setDisabled(false);
				uranusButton.setDisabled(false);
			}
		});


		ResourceUtil.forceGcAndNotify();
	}

	/**
	 * Opens the information panel and moves the planet aside (state 1),
	 * or closes the panel and moves the planet back (state 2).
	 */
	public void shiftPlanet(final Sprite sprite, final float initialScale, final float initialX, final float endX, final float endY) {
		// Each call flips between the two cases, so successive taps open, then close, then open.
		// Both cases build one parallel Timeline of 0.3 s tweens, so the panel image, tab, label,
		// strip and planet move together while tweenManager.update in render drives them. An
		// infoStateValue other than 1 or 2 makes this a no-op.
		switch(infoStateValue) {
			case 1: {
				Gdx.app.log("eva", ViewHelper.newBuilderWithString("info clicked1:  ").append(infoStateValue).toString());
				Timeline localTimeInfo = Timeline.createParallel();
				ViewHelper.addTweenPairOnly(infoBigBack, 3, .3f, 300f,
						1.0f, localTimeInfo);
				ViewHelper.addTweenPairOnly(infoBigBack, 1, .3f, 810, 498, localTimeInfo);
				ViewHelper.addTweenPairOnly(infosmallBack, 1, .3f, 760, 498, localTimeInfo);
				ViewHelper.addTweenPairOnly(infosmallBack, 3, .3f, 3.0f,
						1.0f, localTimeInfo);
				ViewHelper.addTweenPairOnly(infoTextLabel, 1, .3f, 800, 510, localTimeInfo);
				ViewHelper.addTweenPairOnly(informationBack, 3, .3f, 1.0f,
						540.0f, localTimeInfo);
				ViewHelper.addTweenPairOnly(informationBack, 1, .3f, 660, 540, localTimeInfo);
				ViewHelper.addTweenPairOnly(sprite, 3, .3f, .6f, .6f, localTimeInfo);
				// Filling the array from getTargetValues sets this tween's two targets directly,
				// the same as calling target(a, b). Here they are initialScale and initialX; in
				// case 2 they are endX and endY.
				Tween positionTween = Tween.to(sprite, 1, .3f);
				float[] targetValues = positionTween.getTargetValues();
				targetValues[0] = initialScale;
				targetValues[1] = initialX;
				localTimeInfo.push(positionTween);
				// infoStateValue and infoState change as soon as the timeline starts, so drawText
				// shows the facts during the opening animation and a quick second tap already
				// takes the closing branch.
				localTimeInfo.start(tweenManager);
				infoStateValue=2;
				infoState=true;
				ViewHelper.appendIntAndLog(new StringBuilder().append("info clicked1:: "),infoStateValue,Gdx.app,"eva");
				break;
			}
			case 2: {
				Gdx.app.log("eva", ViewHelper.newBuilderWithString("info clicked2: ").append(infoStateValue).toString());
				Timeline localTimeInfo = Timeline.createParallel();
				// Closing puts infoBigBack at x 961, the tab back at (860, 498), the label at
				// (900, 510) and the strip at (660, 0), the same targets hideInfo uses, and sends
				// the planet to its resting spot.
				ViewHelper.addTweenPairOnly(infoBigBack, 3, .3f, 1.0f, 1.0f, localTimeInfo);
				ViewHelper.addTweenPairOnly(infoBigBack, 1, .3f, 961, 498, localTimeInfo);
				ViewHelper.addTweenPairOnly(infosmallBack, 1, .3f, 860, 498, localTimeInfo);
				ViewHelper.addTweenPairOnly(infosmallBack, 3, .3f, 1, 1, localTimeInfo);
				ViewHelper.addTweenPairOnly(infoTextLabel, 1, .3f, 900, 510, localTimeInfo);
				ViewHelper.addTweenPairOnly(informationBack, 3, .3f, 1.0f, 1.0f, localTimeInfo);
				ViewHelper.addTweenPairOnly(informationBack, 1, .3f, 660, 0.0f, localTimeInfo);
				ViewHelper.addTweenPairOnly(sprite, 3, .3f, 1.0f, 1.0f, localTimeInfo);
				Tween positionTween = Tween.to(sprite, 1, .3f);
				float[] targetValues = positionTween.getTargetValues();
				targetValues[0] = endX;
				targetValues[1] = endY;
				localTimeInfo.push(positionTween);
				localTimeInfo.start(tweenManager);
				infoStateValue=1;
				infoState = false;
				ViewHelper.appendIntAndLog(new StringBuilder().append("info clicked2:: "),infoStateValue,Gdx.app,"eva");
				break;
			}
		}

	}

	/**
	 * Builds a solid width x height RGBA8888 texture from the colour's RGB and the alpha argument,
	 * ignoring color.a; for example, createPixmap(300, 1, c, 0.8f) gives the 300x1 panel strip at
	 * 80% opacity. dispose frees the textures stored in the button and panel sprites.
	 */
	public static Texture createPixmap(int width, int height, Color color, float alpha) {
		Pixmap pixmap = new Pixmap(width, height, Pixmap.Format.RGBA8888);
		pixmap.setColor(color.r, color.g, color.b, alpha);
		pixmap.fillRectangle(0, 0, width, height);
		return ViewHelper.createTextureAndDispose(pixmap);
	}

	/**
	 * Draw information text for each planet
	 * */
	private void drawText() {

		// Must run between batch.begin and batch.end. Each block draws its facts at x 716 from y
		// 457 downward, most inside a 200-wide wrap box where halign 8 is Align.left. The y steps
		// allow for wrapped lines: for currentValue 4 the long second fact gets 90 units (417 to
		// 327) while the others get 60 to 70. Changing a fact's text may mean moving its y values
		// and the matching bullets.
		if (currentValue == 1 && infoState) {
			font.draw(batch, information[0], 716, 457);
			font.draw(batch, information[1], 716, 417, 200, 8, true);
		}
		if (currentValue == 2 && infoState) {
			font.draw(batch, information[2], 716, 457);
			font.draw(batch, information[3], 716, 417, 200, 8, true);
			font.draw(batch, information[4], 716, 357, 200, 8, true);
			font.draw(batch, information[5], 716, 287, 200, 8, true);
		}
		if (currentValue == 3 && infoState) {
			font.draw(batch, information[6], 716, 457);
			font.draw(batch, information[7], 716, 417, 200, 8, true);
			font.draw(batch, information[8], 716, 377, 200, 8, true);
			font.draw(batch, information[9], 716, 297, 200, 8, true);
			font.draw(batch, information[10], 716, 257, 200, 8, true);
		}
		if (currentValue == 4 && infoState) {
			font.draw(batch, information[11], 716, 457);
			font.draw(batch, information[12], 716, 417, 200, 8, true);
			font.draw(batch, information[13], 716, 327, 200, 8, true);
			font.draw(batch, information[14], 716, 257, 200, 8, true);
			font.draw(batch, information[15], 716, 197, 200, 8, true);
		}
		if (currentValue == 5 && infoState) {
			font.draw(batch, information[16], 716, 457);
			font.draw(batch, information[17], 716, 417, 200, 8, true);
			font.draw(batch, information[18], 716, 322, 200, 8, true);
		}
		if (currentValue == 6 && infoState) {
			font.draw(batch, information[19], 716, 457, 200, 8, true);
			font.draw(batch, information[20], 716, 397, 200, 8, true);
			font.draw(batch, information[21], 716, 337, 200, 8, true);
			font.draw(batch, information[22], 716, 297, 200, 8, true);
		}
		if (currentValue == 7 && infoState) {
			font.draw(batch, information[23], 716, 457, 200, 8, true);
			font.draw(batch, information[24], 716, 417, 200, 8, true);
			font.draw(batch, information[25], 716, 357, 200, 8, true);
			font.draw(batch, information[26], 716, 297, 200, 8, true);
		}
		if (currentValue == 8 && infoState) {
			font.draw(batch, information[27], 716, 457, 200, 8, true);
			font.draw(batch, information[28], 716, 397, 200, 8, true);
			font.draw(batch, information[29], 716, 357, 200, 8, true);
			font.draw(batch, information[30], 716, 317, 200, 8, true);
			font.draw(batch, information[31], 716, 237, 200, 8, true);
		}
		if (currentValue == 9 && infoState) {
			font.draw(batch, information[32], 716, 457, 200, 8, true);
			font.draw(batch, information[33], 716, 397, 200, 8, true);
		}
	}

	/**
	 * Draw bullet points for each text
	 * */
	private void drawTextBullet() {
		// Must run between shapeRenderer.begin with the Filled type and shapeRenderer.end, as
		// render does. Each bullet is a radius-5 circle at x 700, 7 units below the y of its
		// drawText line, so text at 457 gets a bullet at 450.
		if ((currentValue == 0 || currentValue == 1) && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 410, 5);
		}
		if (currentValue == 2 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 410, 5);
			shapeRenderer.circle(700, 350, 5);
			shapeRenderer.circle(700, 280, 5);

		}
		if (currentValue == 3 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 410, 5);
			shapeRenderer.circle(700, 370, 5);

			shapeRenderer.circle(700, 290, 5);
			shapeRenderer.circle(700, 250, 5);

		}
		if (currentValue == 4 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 410, 5);
			shapeRenderer.circle(700, 320, 5);
			shapeRenderer.circle(700, 250, 5);
			shapeRenderer.circle(700, 190, 5);

		}
		if (currentValue == 5 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 410, 5);
			shapeRenderer.circle(700, 315, 5);

		}
		if (currentValue == 6 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 390, 5);
			shapeRenderer.circle(700, 330, 5);
			shapeRenderer.circle(700, 290, 5);

		}
		if (currentValue == 7 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 410, 5);
			shapeRenderer.circle(700, 350, 5);
			shapeRenderer.circle(700, 290, 5);

		}
		if (currentValue == 8 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 390, 5);
			shapeRenderer.circle(700, 350, 5);
			shapeRenderer.circle(700, 310, 5);
			shapeRenderer.circle(700, 230, 5);
		}
		if (currentValue == 9 && infoState) {
			shapeRenderer.circle(700, 450, 5);
			shapeRenderer.circle(700, 390, 5);

		}
	}

	@Override
	public void dispose() {
		// Assumes create has run, since every field freed here is set there. The loop frees the
		// textures of the large sprites, and the last four lines free the filled textures held by
		// the button and panel sprites.
		batch.dispose();
		stage.dispose();
		shapeRenderer.dispose();
		font.dispose();
		music.dispose();
		texture.dispose();
		sun.dispose();
		mercury.dispose();
		venus.dispose();
		earth.dispose();
		mars.dispose();
		jupiter.dispose();
		saturn.dispose();
		uranus.dispose();
		neptune.dispose();
		for (Sprite sprite : spritesArray) {
			sprite.getTexture().dispose();
		}
		upBtnSprite.getTexture().dispose();
		downBtnSprite.getTexture().dispose();
		selectedBtnSprite.getTexture().dispose();
		informationBack.getTexture().dispose();
	}

	public void hide() {

	}

	public void hideInfo() {
		// Closes the panel with the same targets as case 2 of shiftPlanet, but leaves the planet
		// sprite where it is and resets infoStateValue to 1. It does nothing if the panel is
		// already closed.
		if (infoState) {

			infoState = false;
			infoStateValue = 1;
			Timeline localTimeInfo = Timeline.createParallel();
			ViewHelper
					.addTweenPairOnly(infoBigBack, 3, .3f, 1, 1, localTimeInfo);
			ViewHelper.addTweenPairOnly(infoBigBack, 1, .3f, 961, 498, localTimeInfo);
			ViewHelper.addTweenPairOnly(infosmallBack, 1, .3f, 860, 498, localTimeInfo);
			ViewHelper.addTweenPairOnly(infosmallBack, 3, .3f, 1, 1, localTimeInfo);

			ViewHelper.addTweenPairOnly(infoTextLabel, 1, .3f, 900, 510, localTimeInfo);

			ViewHelper.addTweenPairOnly(informationBack, 3, .3f, 1, 1, localTimeInfo);
			ViewHelper.addTweenPairOnly(informationBack, 1, .3f, 660, 0, localTimeInfo);

			localTimeInfo.start(tweenManager);
		}
	}

	@Override
	public void pause() {

	}

	@Override
	public void render() {

		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(camera.combined);
		camera.update();

		// Tweens advance before anything is drawn, so this frame shows the updated positions of
		// the panel and planet.
		tweenManager.update(Gdx.graphics.getDeltaTime());

		batch.begin();

		// Drawing goes back to front: background, the small icons beside the buttons, the chosen
		// large sprite, the panel strip over it, then names and facts. stage.draw afterwards puts
		// the translucent buttons and tab on top.
		batch.draw(this.texture, 0, 0);
		batch.draw(this.sun, 10, 488);
		batch.draw(this.mercury, 10, 426);
		batch.draw(this.venus, 10, 368);
		batch.draw(this.earth, 10, 307);
		batch.draw(this.mars, 10, 248);
		batch.draw(this.jupiter, 10, 187);
		batch.draw(this.saturn, 10, 134);
		batch.draw(this.uranus, 10, 66);
		batch.draw(this.neptune, 10, 7);

		// Only one large sprite is drawn, picked by currentValue; 0 draws none.
		if (currentValue == 1) {
			this.spritesArray[0].draw(batch);
		}
		if (currentValue == 2) {
			this.spritesArray[1].draw(batch);
		}
		if (currentValue == 3) {
			this.spritesArray[2].draw(batch);
		}
		if (currentValue == 4) {
			this.spritesArray[3].draw(batch);
		}
		if (currentValue == 5) {
			this.spritesArray[4].draw(batch);
		}
		if (currentValue == 6) {
			this.spritesArray[5].draw(batch);
		}
		if (currentValue == 7) {
			this.spritesArray[6].draw(batch);
		}
		if (currentValue == 8) {
			this.spritesArray[7].draw(batch);
		}
		if (currentValue == 9) {
			this.spritesArray[8].draw(batch);
		}
		this.informationBack.draw(batch);
		font.draw(batch, "SUN", 65, 515);
		font.draw(batch, "MERCURY", 65, 456);
		font.draw(batch, "VENUS", 65, 396);
		font.draw(batch, "EARTH", 65, 335);
		font.draw(batch, "MARS", 65, 276);
		font.draw(batch, "JUPITER", 65, 215);
		font.draw(batch, "SATURN", 65, 155);
		font.draw(batch, "URANUS", 65, 96);
		font.draw(batch, "NEPTUNE", 65, 35);

		drawText();
		batch.end();
		stage.draw();
		// The stage draws before it acts, so actor changes made in act show on the next frame.
		stage.act(Gdx.graphics.getDeltaTime());

		// Bullets are drawn last, after the stage, so they sit above the panel image and the
		// buttons.
		shapeRenderer.setProjectionMatrix(camera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("00cbcf"));

		drawTextBullet();

		shapeRenderer.end();
		// speechEnabled works as a one-shot request: it is cleared here, and Gdx.app.postRunnable
		// runs the capture on the render thread before a later frame, storing the result in
		// ResourceUtil.cachedBitmap.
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

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void resume() {

	}

	public void setSelectedPlanet(int message) {
		// Changes only currentValue, which render and drawText read on the next frame. Unlike a
		// button touch, it does not reset sprites, check buttons or close the panel.
		this.currentValue = message;
		Gdx.app.log("index", "messag" + message);
	}

	public void setToOriginal(Sprite cobwebItem, float x, float y) {
		// Scale 1 and the given position restore the resting state the loading loop set, undoing
		// whatever scale or position earlier tweens or calls left on the sprite.
		cobwebItem.setScale(1.0f);
		cobwebItem.setPosition(x, y);
	}

	public void uncheckButton() {
		// Called from every planet touchDown; clearing all nine before release lets the Button's
		// own click handling check only the pressed one, so at most one button shows the checked
		// look.
		sunButton.setChecked(false);
		mercuryButton.setChecked(false);
		venusButton.setChecked(false);
		earthButton.setChecked(false);
		marsButton.setChecked(false);
		jupiterButton.setChecked(false);
		saturnButton.setChecked(false);
		uranusButton.setChecked(false);
		neptuneButton.setChecked(false);
	}

}
