/*
 * Runs a single physics mini-game screen in which the player flings a striker at coloured coin
 * items in a zero-gravity Box2D world, with pooled items and tween-driven intro, countdown and
 * result popups. The constructor builds the world and starts in READY; the play button runs the
 * intro-close timeline, whose callback calls startGame to enter RUNNING (PAUSE is entered and left
 * by touches). Each frame, update steps physics and drives a timed turn: create a hidden item,
 * reset the striker and show a countdown, then launch the item with a short window in which walls
 * do not block it. The callback object passed to ContactCallbacks queues bodies for destruction
 * and frees them to the pool, and destroyBodies removes them after the world step. render draws by
 * state, and after game over it shows stars and a message chosen by the score thresholds 200 and
 * 900.
 */
package com.bradenor.dalbetro.interaction.g08.s02.l11.t01.sc01;

import aurelienribon.tweenengine.Timeline;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Linear;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;
import app.platform.ScreenshotUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactFilter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

public class Gamescreen extends Screen<PhysicsGame> {

	public boolean animation;
	public boolean goBack;
	public boolean startClicked;
	/**
	 * Static, so one value is shared by every Gamescreen instance. update skips all physics and
	 * turn logic while it is false. Pause, the back key and the exit close callback clear it; the
	 * constructor and the resume touch set it.
	 */
	public static boolean canUpdate;
	public float transparency = 0;
	/**
	 * In the camera's world units: it spans x 11.5 to 14.5 and y 12.5 to 15.5, so it runs past the
	 * 13.75-high view's top edge. A touch inside it pauses only while RUNNING.
	 */
	public Rectangle pauseBounds = new Rectangle(11.5f,12.5f,3,3);
	public boolean showBonusText;
	public boolean bonus;
	public boolean popupapperanceplay = false;
	/**
	 * While true, contactFilter stops hit items from colliding with the wall. It is set at launch
	 * and cleared after 0.5 s, or as soon as an item/striker pair is tested.
	 */
	public boolean setSensor;
	public float setSensorStateTime;
	public boolean startsetSensortime;
	/**
	 * Makes the striker reset and countdown start once per turn; it is cleared when the item is
	 * launched.
	 */
	public boolean strikerreset;
	public enum State {
		READY, RUNNING, Transition,PAUSE
	}

	public static final float Constant = 40;
	public static final float animationstarttime = 6.5f;
	/**
	 * Changed at each launch (see update). It is also passed to incrementScore when an item lands
	 * in a pocket.
	 */
	public HitChancesLeft currentChances;
	public State state;
	public World world;
	/**
	 * Contact callbacks only queue bodies here. destroyBodies removes them after world.step,
	 * because Box2D does not allow bodies to be destroyed while the world is stepping, which is
	 * when contact callbacks run.
	 */
	public ArrayList<BaseBox2DObjects> bodiesToDestroy = new ArrayList<BaseBox2DObjects>();
	public Striker striker;
	public SpriteBatch batch;
	public Wall wall;
	public int life = 3;
	public int score = 0;
	public boolean decrementLifeStriker = false;
	public boolean decrementLifeItem = false;
	/**
	 * Counts turns whose chance is FIRST when the item is created. incrementNoOfChances keeps the
	 * count to one per turn, and update ends the game once the count passes 3.
	 */
	public boolean incrementNoOfChances;
	public int noOfChances;
	public boolean canCreateObject;
	/**
	 * Seconds since a new turn was allowed. startGame seeds it with 6.5, so on the first turn the
	 * striker reset (needs more than 5) happens on the first frame and the shutter condition (more
	 * than 6.5) is already met.
	 */
	public float canCreateStatetime;
	/**
	 * newObject reads the world field when it runs, so it depends on the constructor having
	 * assigned world. render draws the list this pool exposes, updateList steps it, and update
	 * launches its first entry.
	 */
	public MyPool<HitItems> itemPool = new MyPool<HitItems>(5, 20) {
		@Override
		public HitItems newObject() {
			return new HitItems(world);
		}
	};
	/**
	 * Passed to the striker and to every reused item. decrementLife lowers life and clears the
	 * strikerHit flag in a single call.
	 */
	public lifeDecrementer dec = new lifeDecrementer() {
		public boolean strikerHit = false;

		@Override
		public void decrementLife() {
			life--;
			setStrikerHit(false);
		}

		@Override
		public boolean isStrikerHit() {
			return strikerHit;
		}

		@Override
		public void setStrikerHit(boolean strikerHit) {
			this.strikerHit = strikerHit;
		}
	};
	public boolean gameover;
	public static boolean restartApp;
	public static boolean firstTime;
	public HitObjectType currentType;
	public boolean itemcreated;
	public TweenCallback callback;
	public boolean showCowndown;
	public float cowndownstateTime;
	public float startclickstatetime;
	public TweenManager manager = new TweenManager();
	public float gameoverStateTime;
	public HitTargets targets[] = new HitTargets[3];
	public static final String scoreSt = "highscore";

	/**
	 * Set when an item reaches the correct pocket. It is read, and possibly cleared, at the next
	 * launch to choose the next chance.
	 */
	public boolean isHitSuccessfull;

	public TweenManager gameOverManager = new TweenManager();
	public TweenManager cownDownManager = new TweenManager();
	public Sprite cowndownSprite;
	/**
	 * Every path queues the body, returns it to itemPool and sets canCreateObject so update starts
	 * the next turn. A correct pocket adds score through the item's type and marks it hit. A wall
	 * or wrong pocket only calls updateIncrementScore and plays a puff at the body's position.
	 */
	public ContactCallbacks.MyCallBackInterface contactCallBackInterface = new ContactCallbacks.MyCallBackInterface() {
		@Override
		public void removeHitItem(HitItems body) {
			bodiesToDestroy.add(body);
			itemPool.free(body);
			ResourceUtil.playMusic(Assets.Coin_enterin_correct_pocket,"cbse_g08_s02_l11_t01_sc01_Coin_enterin_correct_pocket");
			body.getType().incrementScore(currentChances,Gamescreen.this);
			body.getType().setHit(true);
			isHitSuccessfull = true;
			canCreateObject = true;
		}

		@Override
		public void removeHitItemWall(HitItems body) {
			bodiesToDestroy.add(body);
			itemPool.free(body);
			body.getType().updateIncrementScore();
			// Box2D angles are in radians; the animation pool is given degrees.
			animationPool.addAnimationToList(body.getBody().getPosition().x,body.getBody().getPosition().y,body.getBody().getAngle()*MathUtils.radiansToDegrees,Assets.puffAnimation);
			ResourceUtil.playMusic(Assets.Striker_missing_coin,"cbse_g08_s02_l11_t01_sc01_Striker_missing_coin");
			canCreateObject = true;
			score += 0;
		}

		@Override
		public void removeWrongGutterHit(HitItems body) {
			bodiesToDestroy.add(body);
			animationPool.addAnimationToList(body.getBody().getPosition().x,body.getBody().getPosition().y,body.getBody().getAngle()*MathUtils.radiansToDegrees,Assets.puffAnimation);
			itemPool.free(body);
			body.getType().updateIncrementScore();
			ResourceUtil.playMusic(Assets.Coin_entering_wrong_pocket,"cbse_g08_s02_l11_t01_sc01_Coin_entering_wrong_pocket");
			canCreateObject = true;
			score += 0;
		}
	};
	public ContactCallbacks collisionFilter;
	/**
	 * False from item creation until the countdown starts. During that time render hides pool
	 * items and adds one back to the current type's attempt count.
	 */
	public boolean canShowCoin = true;
	public PuffAnimationPool animationPool = new PuffAnimationPool();
	/**
	 * Once the close tween has started, further replay taps do not restart it.
	 */
	public boolean overCloseTween;
	public boolean overTweenStated = false;
	public boolean isVOSoundPlaying = true;
	public boolean canPassBall = false;

	public Gamescreen(PhysicsGame physicsGame) {
		super(physicsGame);
		// The flag is static, so an earlier instance may have left it false.
		canUpdate = true;
		state = State.READY;
		Assets.popup_zoom_in.setLooping(false);
		Assets.popup_zoom_out.setLooping(false);
		// Attached by overTween to the popup scale-in. render draws the stars, message and buttons
		// only after this has fired.
		callback = new TweenCallback() {

			@Override
			public void onEvent(int type, BaseTween<?> source) {
				isOverTweenCompleted = true;
			}
		};

		// Enum constants are shared for the whole process, so their attempt state carries over
		// between screens unless it is reset here.
		for (int i = 0; i < HitObjectType.values().length; i++) {
			HitObjectType.values()[i].reset();
		}
		popupapperanceplay = false;
		score = 0;
		// On a first construction the intro voice-over plays and the screen waits in READY for the
		// play button. The flag is then cleared, so later instances (replay, restartApp) call
		// startGame at once.
		if(firstTime) {
			ResourceUtil.playMusic(Assets.VO01,"cbse_g08_s02_l11_t01_sc01_VO01");
		}

		currentChances = HitChancesLeft.THIRD;

		// Zero gravity; the second argument lets resting bodies sleep.
		world = new World(new Vector2(0, 0), true);
		collisionFilter = new ContactCallbacks(contactCallBackInterface);
		world.setContactListener(collisionFilter);
		// Viewport of 25.6 x 13.75 world units. It is centred at (12.8, 6.875) below, so the
		// visible area spans (0,0) to (25.6,13.75).
		camera = new OrthographicCamera(25.6f, 13.75f);
		striker = new Striker(world, new Vector2(12.8f, 1.6f), camera, Assets.striker, dec, camera);
		batch = physicsGame.getSpriteBatch();
		wall = new Wall(world, new Vector2(0, 0), null);

		camera.position.set(12.8f, 6.875f, 0);
		camera.update();
		// Builds one target each for the first three HitObjectType constants, all at the origin.
		for (int i = 0; i < 3; i++) {
			HitObjectType type = HitObjectType.values()[i];
			targets[i] = new HitTargets(world, new Vector2(0, 0), type.getTargetSprite(), type);
		}
		addToList(striker);
        
        // contactFilter is a field initialiser. Java runs all field initialisers before the
        // constructor body, whatever their textual order, so it is non-null here.
        world.setContactFilter(contactFilter);


		if (!firstTime) {
			startGame();
			ResourceUtil.playMusic(Assets.Game_bg,"Game_bg");
		} else
			firstTime = false;
	}

	/**
	 * Chooses a type that differs from the previous item's type and still has attempts left,
	 * reuses a pooled item with it, and spends one attempt. If all three types are exhausted it
	 * sets gameover and stops searching.
	 */
	private void createHitItem(Vector2 position, HitObjectType type,HitChancesLeft chance) {
		HitItems item = itemPool.obtain();
		// MathUtils.random(3000) returns 0 to 3000 inclusive, and %3 maps that to an index from 0
		// to 2.
		int brandIndex = MathUtils.random(3000) % 3;
		HitObjectType innerType = HitObjectType.values()[brandIndex];
		// Rerolls with random(2), which is also 0 to 2 inclusive, until the type differs from
		// currentType.
		while (currentType == innerType) {
			int r = MathUtils.random(2);
			innerType = HitObjectType.values()[r];
		}
		if (innerType.attempsLeft() <= 0) {
			// Example: the last type was RED and GREEN has no attempts left. If GREEN is drawn,
			// this loop rerolls until it gets a type that still has attempts.
			while (innerType.attempsLeft() <= 0) {
				if(HitObjectType.BLUE.attempsLeft() <=0 && HitObjectType.GREEN.attempsLeft() <=0 && HitObjectType.RED.attempsLeft() <=0) {
					gameover = true;
					break;
				}
				brandIndex = MathUtils.random(3000) % 3;
				innerType = HitObjectType.values()[brandIndex];
				int prevCount = 0;
				while (innerType == currentType) {
					prevCount += 1;
					// After five rerolls that keep matching currentType, the inner loop gives up,
					// so the same type may be chosen twice in a row.
					if (prevCount == 5) {
						prevCount = 0;
						break;
					}
					int r = MathUtils.random(3000) % 3;
					innerType = HitObjectType.values()[r];

				}
			}
		}
		currentType = innerType;
		// The attempt count is passed before the decrement. Example: with 3 left the item gets 3
		// and the type drops to 2, and update later launches it with a force of 2 + 1 = 3.
		item.reuseObject(position, innerType.getItemSprite(), innerType, dec,
				innerType.attempsLeft());
		innerType.decrementAttemptLeft();
	}

	private void destroyBodies() {
		// Drains the queue from the front, destroying each body once.
		while (bodiesToDestroy.size() > 0) {
			bodiesToDestroy.remove(0).destroyBody();
		}
	}

	/**
	 * Draws three icons 0.5 apart, filled from the right. Slot i sits at x + (3 - i) * 0.5 and
	 * uses spr1 when attemps >= i, otherwise spr2. Example: attemps 2 at x 1.8 gives filled icons
	 * at 2.8 and 2.3 and an empty one at 1.8.
	 */
	private void renderAttemps(Sprite spr1, Sprite spr2, float x, float y, int attemps, SpriteBatch batch) {
		int count = 3;
		for (int i = 1; i <= count; i++) {
			if(attemps < i) {
				spr2.setPosition(x + (count - i) * 0.5f, y);
				spr2.draw(batch);
			}
			else {
				spr1.setPosition(x + (count - i) * 0.5f, y);
				spr1.draw(batch);
			}
		}
	}

	/**
	 * Also clears the contact listener's V03played flag and sets strikerreset, so update starts
	 * the countdown only once per turn.
	 */
	private void resetStriker() {
		striker.reset();
		collisionFilter.V03played = false;
		strikerreset = true;
	}

	/**
	 * Reached from the constructor (not on a first run) or from the intro-close timeline's
	 * callback.
	 */
	private void startGame() {
		state = State.RUNNING;
		currentChances = HitChancesLeft.FIRST;
		canCreateObject = true;
		canCreateStatetime = 6.5f;
		isVOSoundPlaying = false;
	}

	public interface lifeDecrementer {
		public void decrementLife();

		public void setStrikerHit(boolean b);

		public boolean isStrikerHit();
	}

	
	public enum HitChancesLeft {
		FIRST,SECOND,THIRD;

		/**
		 * Uses the argument, not this. It cycles FIRST to THIRD, THIRD to SECOND and SECOND to
		 * FIRST. A null argument throws NullPointerException at the switch, and no constant
		 * reaches the final return.
		 */
		public HitChancesLeft getNextHitChance(HitChancesLeft currentChances) {
			switch (currentChances) {
			case FIRST:
				return HitChancesLeft.THIRD;

			case SECOND:
				return HitChancesLeft.FIRST;
				
			case THIRD:
				return HitChancesLeft.SECOND;
				
			}
			
			return null;
		}
		
	}
	/**
	 * Same queue-and-free as the contact callbacks, but with no score, sound or animation.
	 * updateList calls it for launched items that have come to rest.
	 */
	public void clearHitItem(HitItems item) {
		bodiesToDestroy.add(item);
		itemPool.free(item);
		canCreateObject = true;
	}

	@Override
	public void onBackKeyPressed() {
		// Stops only update's logic; render keeps drawing.
		canUpdate = false;
	}

	/**
	 * Draws every layer inside one batch begin/end. Playfield first, then the intro overlay, the
	 * result popup, the countdown, the tint overlay and the pause panel, so each later layer
	 * covers the earlier ones.
	 */
	@Override
	public void render(float delta) {
		Assets.font.setColor(Color.WHITE);
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		switch (state) {
		case RUNNING:
		case Transition:
			Assets.bg.draw(batch);
			if(!Assets.Game_bg.isPlaying() && gameover == false) {
				ResourceUtil.playMusic(Assets.Game_bg,"Game_bg");
			}
			// The shutter moves 0.06 units per frame, not per second. With goBack set it slides
			// left until x < -2 (about 34 frames), then slides right and clamps at 0, which ends
			// the animation.
			if(animation) {
				float shutterX = Assets.shutter.getX();
				float shutterY = Assets.shutter.getY();
				float shutterUpY = Assets.shutterup.getY();
				if(goBack) {
					shutterX -= 0.06f;
					if(shutterX<-2) {
						goBack = false;
					}
				} else {
					shutterX += 0.06f;
					if(shutterX >= 0) {
						animation = false;
						shutterX = 0;
					}
				}
				Assets.shutter.setPosition(shutterX,shutterY);
				Assets.shutterup.setPosition(shutterX,shutterUpY);
			}
			if (!gameover && canShowCoin)
				renderList(itemPool.getList(), delta, batch);
			striker.render(delta, batch);
			Assets.shutter.draw(batch);
			Assets.shutterup.draw(batch);

			for(TextTween tween:tweenPool.getList()) {
				tween.draw(batch);
			}

			animationPool.render(batch);

			// These scales turn pixel-sized font metrics into world units for this camera.
			Assets.font1.getData().setScale(0.025f,0.025f);
			Assets.font.getData().setScale(0.05f,0.05f);
			Assets.font.setColor(Color.BLACK);

			int redAttemps = HitObjectType.RED.attempsLeft();
			int blueAttemps = HitObjectType.BLUE.attempsLeft();
			int greenAttemps = HitObjectType.GREEN.attempsLeft();

			// while the coin is hidden its attempt is already counted, so show it as still remaining
			if(canShowCoin == false) {
				// currentType is assigned by createHitItem before canShowCoin is first set false,
				// so it is non-null here.
				switch (currentType) {
					case RED:
						redAttemps += 1;
						break;
					case GREEN:
						greenAttemps += 1;
						break;
					case BLUE:
						blueAttemps += 1;
						break;
				}
			}
			// Rows for red, green and blue at y 13.3, 12.8 and 12.3, all starting at x 1.8.
			renderAttemps(Assets.remianingAttempt,Assets.usedAttempts,1.8f,13.3f,redAttemps,batch);
			renderAttemps(Assets.greenAtt,Assets.greenAttBase,1.8f,12.8f,greenAttemps,batch);
			renderAttemps(Assets.blueAtt,Assets.blueAttBase,1.8f,12.3f,blueAttemps,batch);


			Assets.font1.draw(batch,ViewHelper.newBuilderWithString("").append(score).toString(),23f,12.9f);

			break;
		case READY:
			break;
		default:
			Assets.bg.draw(batch);
			break;
		}

		// The intro timeline is built on the first READY or Transition frame. Its delta is capped
		// at 0.2 s so a long stall cannot skip the animation.
		if(state == State.READY || state == State.Transition) {
			if(!introAnimationPlayed) {
				introScreenAnimation();
				introAnimationPlayed = true;
			}

			if(introAnimationPlayed) {
				float deltaTime = delta > 0.2f?0.2f:delta;
				intro_manager.update(deltaTime);
			}

			Assets.intro_screen_base.draw(batch);
			Assets.intro_play.draw(batch);
		}

		// The popup appears only 3 s after game over; update advances gameoverStateTime. Example:
		// a score of 500 draws star1 and star3 with try_again_msg2; a score of 200 or less draws
		// no stars and try_again_msg; 900 or more adds star2, congrats_msg and the bonus plate.
		if (gameover && gameoverStateTime > 3) {
			gameOverManager.update(delta);
			Assets.font1.getData().setScale(0.05f,0.05f);
			Assets.font1.setColor(Color.WHITE);

			Assets.bg.draw(batch);
			// Centres the popup at (12.75, 7). The stars sit 1.875 lower at x 11, 14.5 and 12.75
			// (star1, star2, star3).
			Assets.final_popup_base.setPosition(12f-(Assets.final_popup_base.getWidth()/2)+0.75f,6f-(Assets.final_popup_base.getHeight()/2)+1);
			Assets.star1.setPosition(12f-(Assets.star1.getWidth()/2)-1.75f+0.75f,6f-(Assets.star1.getHeight()/2)-1.875f+1);
			Assets.star2.setPosition(12f-(Assets.star2.getWidth()/2)+1.75f+0.75f,6f-(Assets.star2.getHeight()/2)-1.875f+1);
			Assets.star3.setPosition(12f-(Assets.star3.getWidth()/2)+0.75f,6f-(Assets.star3.getHeight()/2)-1.875f+1);
			Assets.bonus_points_100_popupg.setPosition(12f-(Assets.bonus_points_100_popupg.getWidth()/2)+0.75f,6f-(Assets.bonus_points_100_popupg.getHeight()/2)+1);
			Assets.final_popup_base.draw(batch);

			Assets.try_again_msg.setPosition(12.75f-(Assets.try_again_msg.getWidth()/2),9.25f);
			Assets.try_again_msg2.setPosition(12.75f-(Assets.try_again_msg2.getWidth()/2),9.25f);
			Assets.congrats_msg.setPosition(12.75f-(Assets.congrats_msg.getWidth()/2),9.25f);
			// Works out to a centre at (12.68, 3).
			Assets.replay_btn_default.setPosition(12f-(Assets.replay_btn_default.getWidth()/2)+4.25f+0.75f-4.32f,6f-(Assets.replay_btn_default.getHeight()/2)-4+1);
			if(isOverTweenCompleted) {
				if (score >= 900)
					Assets.star2.draw(batch);


				if (score > 200) {
					Assets.star3.draw(batch);
					Assets.star1.draw(batch);
				}

				int score1 = score;
				if(score1 >= 900) {
					Assets.congrats_msg.draw(batch);
				} else if(score1 <= 200) {
					Assets.try_again_msg.draw(batch);
				} else {
					Assets.try_again_msg2.draw(batch);
				}

				Assets.replay_btn_default.draw(batch);
				Assets.fontLarge1.getData().setScale(0.022222223f);
				// Centre-aligned and wrapped within a 25.6-wide box that starts at x 1.75.
				Assets.fontLarge1.draw(batch,ViewHelper.newBuilderWithString("").append(score).toString(),1.75f,8.5f,25.6f,1,true);
				if (score >= 900)
					Assets.bonus_points_100_popupg.draw(batch);
			}
		}

		// Shows 3, 2, 1 as 4 - (int)(t + 1): t from 0 to 0.99 gives 3, 1 to 1.99 gives 2, and 2 to
		// 2.99 gives 1. The text appears only after the scale-in callback sets cowndownShow. At 3
		// s cownDownOver clears that flag, so the shrink starts once.
		if(cowndownSprite != null) {
			cowndownSprite.setPosition(12f - (cowndownSprite.getWidth()/2) + (0.5f) , 7f -  (cowndownSprite.getHeight()/2));
			cowndownSprite.draw(batch);
			if(cowndownShow) {
				if(cowndownstateTime < 3) {
					String text = ViewHelper.newBuilderWithString("").append((4 - (int)(cowndownstateTime  + 1))).toString();
					Assets.fontLarge.getData().setScale(0.025f);
					Assets.fontLarge.draw(batch,text,0f,8.4f,25f,1,true);

				} else  {
					cownDownOver();
				}
			}
			cownDownManager.update(delta);
		}

		// Full-screen black overlay whose alpha comes from transparency.
		Assets.bgTemp.setColor(0,0,0,transparency);
		Assets.bgTemp.draw(batch);

		if(state == State.PAUSE) {
			Assets.intro_screen_base.setScale(1f);
			Assets.resume_btn_default.setPosition(18.3f,3f);
			Assets.intro_screen_base.draw(batch);
			Assets.resume_btn_default.draw(batch);

		}

		batch.end();

		// A one-shot request. The screenshot is captured in a runnable posted to the render
		// thread, after this frame's batch has ended, and stored in ResourceUtil.cachedBitmap.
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

	public void renderList(List<?> itemList, float delta, SpriteBatch batch) {
		// Unchecked cast: every element must be a GameObjects or the loop throws
		// ClassCastException.
		for (GameObjects obj : (List<GameObjects>) itemList) {
			obj.render(delta, batch);
		}
	}

	public void stopMusic() {
		Assets.VO01.stop();
	}

	public Vector3 touchpoint = new Vector3();

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		super.touchDown(x, y, pointer, button);
		// Converts screen pixels into the camera's world units before any hit test.
		camera.unproject(touchpoint.set(x, y, 0));
		if(state == State.RUNNING) {
			if(pauseBounds.contains(touchpoint.x,touchpoint.y)) {
				canUpdate = false;
				state = State.PAUSE;
				Assets.Game_bg.stop();
			}
		}

		// Checked whatever the state, using the resume sprite's current bounds.
		if(Assets.resume_btn_default.getBoundingRectangle().contains(touchpoint.x, touchpoint.y)) {
			canUpdate = true;
			state = State.RUNNING;
			ResourceUtil.playMusic(Assets.Game_bg,"cbse_g08_s02_l11_t01_sc01_Game_bg");
		}

		// Replay closes the popup with exit false, so OverCloseCallback swaps in a fresh
		// Gamescreen.
		if (gameover) {
			if(Assets.replay_btn_default.getBoundingRectangle().contains(touchpoint.x, touchpoint.y)) {
				if(overCloseTween == false) {
					overCloseTween(false);
				}
				Assets.popup_zoom_in.stop();
				ResourceUtil.playMusic(Assets.button_tap,"cbse_g08_s02_l11_t01_sc01_button_tap");
				Gdx.app.log("dev", "game over if");
			}

		}

		// Tapping the sprite after 3 s does what cownDownOver's callback does: it enables the
		// fling, sets startClicked and removes the sprite.
		if(showCowndown) {
			if (cowndownstateTime > 3) {
				if (cowndownSprite != null && cowndownSprite.getBoundingRectangle().contains(touchpoint.x,touchpoint.y)) {
					startClicked = true;
					striker.flingEnabled = true;
					cowndownSprite = null;
				}
			}
		}

		// Stops the voice-over, loops the background music and enters Transition. The intro-close
		// timeline then calls startGame through introEndCallback.
		if(state == State.READY) {
			if(Assets.intro_play.getBoundingRectangle().contains(touchpoint.x, touchpoint.y)) {
				stopMusic();
				Assets.Game_bg.setLooping(true);
				ResourceUtil.playMusic(Assets.Game_bg,"cbse_g08_s02_l11_t01_sc01_Game_bg");
				state = State.Transition;
				introScreenOverAnimation();

			}
		}

		return false;
	}

	public TweenManager intro_manager = new TweenManager();
	public boolean canShowPlay = false;
	public TweenCallback introEndCallback = new TweenCallback() {
		@Override
		public void onEvent(int i, BaseTween<?> baseTween) {
			startGame();
		}
	};

	public ContactFilter contactFilter = new ContactFilter() {
		@Override
		public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
			Object obA,obB;

			 obA = fixtureA.getBody().getUserData();
			 obB = fixtureB.getBody().getUserData();

			// while setSensor is on, hit items pass through walls; touching the striker turns it off

			if((obA instanceof  HitItems && obB instanceof Striker) || (obB instanceof HitItems && obA instanceof Striker)) {
				setSensor = false;
			}

			// Returning false stops this item/wall pair from colliding while the flag is on. Every
			// other pair collides.
			if(obA instanceof HitItems && obB instanceof Wall) {
				if (setSensor && obB instanceof Wall && obA instanceof HitItems) {
					return false;
				}
			} else if(obB instanceof HitItems && obA instanceof Wall) {
				if (setSensor && obA instanceof Wall && obB instanceof HitItems) {
					return false;
				}
			}

			return true;
		}


	};



    @Override
	public void update(float delta) {
		if(isVOSoundPlaying) {
			Gdx.input.justTouched();
		}

		// Static request, consumed once: it replaces this screen with a new GAMESCREEN.
		if(restartApp) {
			game.setScreen(PhysicsGame.ScreenEnum.GAMESCREEN);
			restartApp = false;
		}

		if(gameover)
		gameoverStateTime += delta;

		// At 3 s after game over the music stops and overTween is built once (overTweenStated).
		// This is the same threshold render uses to show the popup.
		if(gameoverStateTime >= 3) {

			Assets.Game_bg.stop();

			if(overTweenStated == false) {
				overTweenStated = true;
				overTween();
			}



		}

		if(canUpdate) {
			if (state == State.RUNNING || state == State.Transition) {
				animationPool.update(delta);
				if (noOfChances <= 3) {
					// Fixed 1/60 s step with 8 velocity and 3 position iterations, whatever delta
					// is. It is skipped while VO01 is playing.
					if(!Assets.VO01.isPlaying())
						world.step(1 / 60f, 8, 3);
					striker.update(delta);
					updateList(itemPool.getList(), delta);
					// Runs after the step, so bodies queued by contact callbacks during the step
					// are removed outside it.
					destroyBodies();
					manager.update(delta);
					// Turn timing example: at 5 s the striker resets and the countdown starts,
					// scaling in over 0.5 s. The countdown reaches 3 s at about 8 s and its shrink
					// callback sets startClicked at about 8.5 s. cowndownstateTime passes 4 at
					// about 9 s, the shutter opens at about 10 s and the item launches at about
					// 10.1 s.
					if (canCreateObject && !gameover) {
						cowndownstateTime += delta;
						if (!itemcreated) {
							createHitItem(new Vector2(0, 0), null, currentChances);
							canShowCoin = false;
							itemcreated = true;
						}
						if (!incrementNoOfChances && currentChances == HitChancesLeft.FIRST) {
								noOfChances = noOfChances + 1;
								incrementNoOfChances = true;
						}

						canCreateStatetime = canCreateStatetime + delta;
						if(canCreateStatetime > 5 && !strikerreset) {
							resetStriker();
							cowndownstateTime = 0;
							showCowndown = true;
							cowndownSprite = currentType.getCowndownSprite();
							cownDownAnimation(cowndownSprite,cownDownManager,cowndownCallback);
							canShowCoin = true;
						}

						if(cowndownstateTime > 4 && startClicked) {
							startclickstatetime = startclickstatetime + delta;

							if(startclickstatetime > 1 && canCreateStatetime > 6.5f) {
								if(animation == false) {
									animation = true;
									goBack = true;
									ResourceUtil.playMusic(Assets.shutter_open,"shutter_open");
								}
							}
							if(startclickstatetime > 1.1) {
								itemcreated = false;
								// Launches the list's first entry, which must be the item
								// createHitItem obtained for this turn.
								HitItems item = itemPool.getList().get(0);
								item.applyForce(currentType.attempsLeft() + 1);
								strikerreset = false;
								setSensorStateTime = 0;
								setSensor = true;
								startsetSensortime = true;
								// A miss steps THIRD to SECOND to FIRST. A successful hit, or a
								// launch made on FIRST, returns to THIRD and clears the hit flag.
								if (!isHitSuccessfull && currentChances != HitChancesLeft.FIRST)
									currentChances = currentChances.getNextHitChance(currentChances);
								else {
									currentChances = HitChancesLeft.THIRD;
									isHitSuccessfull = false;
								}
								canCreateStatetime = 0;
								incrementNoOfChances = false;
								canCreateObject = false;
								startclickstatetime = 0;
								startClicked = false;
								cowndownstateTime = 0;

							}
						}
					}

					// Wall pass-through lasts 0.5 s from launch.
					if(setSensor && startsetSensortime) {
						setSensorStateTime = setSensorStateTime + delta;
						if(setSensorStateTime > 0.5f) {
							setSensorStateTime = 0;
							setSensor = false;
							startsetSensortime = false;
						}
					}
				} else {
					// Reached once noOfChances passes 3.
					gameover = true;
				}

			}
		}


	}
	
	  /**
	   * A launched item whose velocity components both lie within ±0.1 is cleared. The decrement
	   * expects free to have removed it, so the next element shifts into slot i; the cleared item
	   * still gets this frame's update.
	   */
	  public void updateList(List<?> itemList, float delta) {
	        for (int i = 0; i < itemList.size(); i++) {
	            GameObjects obj = (GameObjects) itemList.get(i);
	            if(obj instanceof HitItems) {
	            	HitItems b = (HitItems) obj;
	            	Body ss = b.getBody();
	            	if(ss.getLinearVelocity().x < 0.1f  && ss.getLinearVelocity().x > -0.1f && ss.getLinearVelocity().y < 0.1f && ss.getLinearVelocity().y > -0.1f
	            			&& ((HitItems)ss.getUserData()).forceApplied == true) {
	            		
	            			clearHitItem(b);
	            			i--;
	            		
	            	}
	            }
	          obj.update(delta);  
	        }
	    }

	public MyPool<TextTween> tweenPool = new MyPool<TextTween>(10,10) {
		@Override
		public TextTween newObject() {
			return new TextTween();
		}
	};

	/**
	 * The label starts above the current type's position (BLUE x 5, RED x 12, GREEN x 19, all at y
	 * 12) and rises 4 units over 2 s on manager, which update advances only while the game is
	 * running.
	 */
	public void createTween(String str) {
		TextTween tween = tweenPool.obtain();
		tween.setMessage(str, Assets.tweenFont);
		float x = 0;
		float y = 0;
		switch (currentType) {
			case RED:
				x = 12f;
				y = 12f;
				break;
			case BLUE:
				x = 5f;
				y = 12f;
				break;
			case GREEN:
				x = 19f;
				y = 12f;
				break;
		}

		Timeline tween1 = Timeline.createSequence();
		Tween pos = Tween.set(tween,1);
		pos.target(x,y);
		tween1.push(pos);

		Tween initPos = Tween.to(tween,1,2);
		initPos.ease(Linear.INOUT);
		initPos.target(x,y + 4);
		tween1.push(initPos);

		tween1.start(manager);

	}

	/**
	 * Sets the sprite's type-3 values to 0.1, then tweens them to 1 over 0.5 s. The callback fires
	 * at the end; render passes cowndownCallback here, which makes the countdown text appear.
	 */
	public void cownDownAnimation(Sprite spr,TweenManager manager,TweenCallback callback) {
		Timeline tween = Timeline.createSequence();
		Tween scale = Tween.set(spr,3);
		scale.target(0.1f,0.1f);
		tween.push(scale);

		tween.beginSequence();
		Tween initScale = Tween.to(spr,3,0.5f);
		initScale.ease(Quad.OUT);
		initScale.target(1,1);
		initScale.setCallback(callback);
		tween.push(initScale);
		tween.start(manager);
	}

	/**
	 * Clears cowndownShow first so render does not call this again. It then tweens the type-3
	 * values from 1 to 0.01 over 0.5 s, and the callback enables the fling, marks the turn as
	 * started and drops the sprite.
	 */
	public void cownDownOver() {
		cowndownShow = false;
		Timeline tween = Timeline.createSequence();
		Tween scale = Tween.set(cowndownSprite,3);
		scale.target(1,1);
		tween.push(scale);

		tween.beginSequence();
		Tween initScale = Tween.to(cowndownSprite,3,0.5f);
		initScale.ease(Quad.OUT);
		initScale.target(0.01f,0.01f);
		initScale.setCallback(new TweenCallback() {
			@Override
			public void onEvent(int i, BaseTween<?> baseTween) {
				startClicked = true;
				striker.flingEnabled = true;
				cowndownSprite = null;
				System.out.println("Cowndown Timer stopped");
			}
		});
		tween.push(initScale);
		tween.start(cownDownManager);
	}

	/**
	 * With exit true the game logic freezes; otherwise a fresh screen replaces this one. The popup
	 * scale is restored to 1 either way because Assets sprites are static and outlive this screen.
	 */
	class OverCloseCallback implements TweenCallback {

		public boolean exit;

		public OverCloseCallback(boolean exit) {
			this.exit = exit;
		}

		@Override
		public void onEvent(int type,BaseTween<?> source) {
			if(exit) {
				canUpdate = false;
			} else {
				game.setScreen(PhysicsGame.ScreenEnum.GAMESCREEN);
			}
			Assets.final_popup_base.setScale(1);
		}
	}

	public boolean cowndownShow = false;
	public TweenCallback cowndownCallback = new TweenCallback() {
		@Override
		public void onEvent(int i, BaseTween<?> baseTween) {
			cowndownShow = true;
		}
	};

	/**
	 * Resets the base's type-3 values to 0.1 and type-4 values to 0, tweens them to (1,1) and 0 in
	 * parallel over 1 s, then moves intro_play's type-1 values from (30,3) to (18.3,3).
	 */
	public void introScreenAnimation() {
		Timeline tween = Timeline.createSequence();
		Tween scale = Tween.set(Assets.intro_screen_base,3);
		scale.target(0.1f,0.1f);
		tween.push(scale);

		Tween a = Tween.set(Assets.intro_screen_base, 4);
		a.target(0);
		tween.push(a);

		Tween playInit = Tween.set(Assets.intro_play,1);
		playInit.target(30,3);
		tween.push(playInit);



		tween.beginParallel();

		Tween initScale = Tween.to(Assets.intro_screen_base,3,1f);
		initScale.ease(Quad.OUT);
		initScale.target(1,1);
		tween.push(initScale);

		Tween alpha = Tween.to(Assets.intro_screen_base,4,1f);
		alpha.ease(Quad.OUT);
		alpha.target(0);
		tween.push(alpha);
		tween.end();

		tween.beginSequence();

		Tween playEndPos = Tween.to(Assets.intro_play,1,1f);
		playEndPos.ease(Quad.OUT);
		playEndPos.target(18.3f,3f);
		tween.push(playEndPos);
		tween.end();


		tween.start(intro_manager);



	}

	/**
	 * Moves intro_play's type-1 values back to (30,3), runs the base pair and type-4 tween in
	 * parallel, then moves intro_play to (31,3). introEndCallback fires when the whole timeline
	 * completes.
	 */
	public void introScreenOverAnimation() {
		Timeline tween = Timeline.createSequence();
		Tween scale = Tween.set(Assets.intro_screen_base,3);
		scale.target(1,1);
		tween.push(scale);

		Tween a = Tween.set(Assets.intro_screen_base, 4);
		a.target(0);
		tween.push(a);

		Tween playInit = Tween.set(Assets.intro_play,1);
		playInit.target(18.3f,3f);
		tween.push(playInit);

		tween.beginSequence();

		Tween playEndPos = Tween.to(Assets.intro_play,1,1f);
		playEndPos.ease(Quad.OUT);
		playEndPos.target(30,3);
		tween.push(playEndPos);
		tween.end();

		tween.beginParallel();

		ViewHelper.addTweenPairOnly(Assets.intro_screen_base,3,1f,0,0,tween);

		Tween alpha = Tween.to(Assets.intro_screen_base,4,1);
		alpha.target(0);
		tween.push(alpha);
		tween.end();

		tween.beginSequence();

		Tween playEndPos1 = Tween.to(Assets.intro_play,1,1f);
		playEndPos1.ease(Quad.OUT);
		playEndPos1.target(31,3);
		tween.push(playEndPos1);

		tween.setCallback(introEndCallback);

		tween.end();

		tween.start(intro_manager);



	}

	/**
	 * Resets every popup element to 0, then scales the popup in over 0.5 s; its callback sets
	 * isOverTweenCompleted. Next the stars, message and buttons go from 0 to 1 in parallel over 1
	 * s, chosen by the score thresholds. For 900 or more the bonus plate then scales in over 1 s,
	 * holds for 2 s and shrinks over 0.5 s.
	 */
	public void overTween() {

		if(!Assets.popup_zoom_in.isPlaying()) {
			ResourceUtil.playMusic(Assets.popup_zoom_in, "popup_zoom_in");
		}

		Timeline tween = Timeline.createSequence();

		Tween goldPlate = Tween.set(Assets.bonus_points_100_popupg,3);
		goldPlate.target(0,0);
		tween.push(goldPlate);

		Tween popup = Tween.set(Assets.final_popup_base,3);
		popup.target(0,0);
		tween.push(popup);

		Tween star1 = Tween.set(Assets.star3,5);
		star1.target(0);
		tween.push(star1);

		Tween star2 = Tween.set(Assets.star2,5);
		star2.target(0);
		tween.push(star2);

		Tween star3 = Tween.set(Assets.star1,5);
		star3.target(0);
		tween.push(star3);

		Tween congratsMsg = Tween.set(Assets.congrats_msg,5);
		congratsMsg.target(0);
		tween.push(congratsMsg);

		Tween tryAgain = Tween.set(Assets.try_again_msg,5);
		tryAgain.target(0);
		tween.push(tryAgain);

		Tween tryAgain2 = Tween.set(Assets.try_again_msg2,5);
		tryAgain2.target(0);
		tween.push(tryAgain2);

		Tween replayBtn = Tween.set(Assets.replay_btn_default,5);
		replayBtn.target(0);
		tween.push(replayBtn);

		Tween nextPageBtn = Tween.set(Assets.nextpage_btn_default,5);
		nextPageBtn.target(0);
		tween.push(nextPageBtn);

		tween.beginSequence();

		Tween initScale = Tween.to(Assets.final_popup_base,3,0.5f);
		initScale.ease(Quad.OUT);
		initScale.target(1,1);
		initScale.setCallback(callback);
		tween.push(initScale);

		tween.beginParallel();

		if(score >= 900) {
			Tween starInit2 = Tween.to(Assets.star2, 5, 1);
			starInit2.ease(Quad.OUT);
			starInit2.target(1);
			tween.push(starInit2);

		}

		if (score > 200) {
			Tween starInit3 = Tween.to(Assets.star3, 5, 1);
			starInit3.ease(Quad.OUT);
			starInit3.target(1);
			tween.push(starInit3);

			Tween starInit1 = Tween.to(Assets.star1, 5, 1);
			starInit1.ease(Quad.OUT);
			starInit1.target(1);
			tween.push(starInit1);

		}

		int score1 = score;
		Tween msg;

		if(score1 >= 900) {
			msg = Tween.to(Assets.congrats_msg,5,1);
			msg.ease(Quad.OUT);
			msg.target(1);
			tween.push(msg);
		} else if(score1 <= 200) {
			msg = Tween.to(Assets.try_again_msg,5,1);
			msg.ease(Quad.OUT);
			msg.target(1);
			tween.push(msg);
		} else {
			msg= Tween.to(Assets.try_again_msg2,5,1);
			msg.ease(Quad.OUT);
			msg.target(1);
			tween.push(msg);
		}

		Tween replayBtnInit = Tween.to(Assets.replay_btn_default,5,1);
		replayBtnInit.ease(Quad.OUT);
		replayBtnInit.target(1);
		tween.push(replayBtnInit);

		Tween nextPageBtnInit = Tween.to(Assets.nextpage_btn_default,5,1);
		nextPageBtnInit.ease(Quad.OUT);
		nextPageBtnInit.target(1);
		tween.push(nextPageBtnInit);

		tween.end();


		tween.beginSequence();

		if(score >= 900) {
			Tween goldPlateInit = Tween.to(Assets.bonus_points_100_popupg, 3, 1);
			goldPlateInit.ease(Quad.OUT);
			goldPlateInit.target(1, 1);

			goldPlateInit.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int i, BaseTween<?> baseTween) {
					showBonusText = true;
					// Any qualifying score, for example 920, is replaced by 1000 once the plate
					// has scaled in.
					score = 1000;
				}
			});
			tween.push(goldPlateInit);

			Tween goldPlateEnd = Tween.to(Assets.bonus_points_100_popupg, 3, 2);
			goldPlateEnd.ease(Quad.OUT);
			goldPlateEnd.target(1, 1);
			goldPlateEnd.setCallback(new TweenCallback() {
				@Override
				public void onEvent(int i, BaseTween<?> baseTween) {
					showBonusText = false;
					score = 1000;
				}
			});
			tween.push(goldPlateEnd);

			Tween goldPlateEndScale = Tween.to(Assets.bonus_points_100_popupg, 3, 0.5f);
			goldPlateEndScale.ease(Linear.INOUT);
			goldPlateEndScale.target(0, 0);
			tween.push(goldPlateEndScale);

		}


		tween.start(gameOverManager);

	}

	/**
	 * Hides the popup contents by clearing isOverTweenCompleted, then shrinks the popup from 1 to
	 * 0.01 over 0.5 s before OverCloseCallback runs.
	 */
	public void overCloseTween(final boolean exit) {
		overCloseTween = true;
		isOverTweenCompleted = false;
		if(!Assets.popup_zoom_out.isPlaying()) {
			ResourceUtil.playMusic(Assets.popup_zoom_out, "cbse_g08_s02_l11_t01_sc01_popup_zoom_out");
		}

		Timeline tween = Timeline.createSequence();
		Tween scale = Tween.set(Assets.final_popup_base,3);
		scale.target(1,1);
		tween.push(scale);

		tween.beginSequence();
		Tween initScale = Tween.to(Assets.final_popup_base,3,0.5f);
		initScale.ease(Quad.OUT);
		initScale.target(0.01f,0.01f);
		tween.push(initScale);
		tween.setCallback(new OverCloseCallback(exit));
		tween.start(gameOverManager);
	}

	public boolean isOverTweenCompleted;
	public boolean introAnimationPlayed;

}
