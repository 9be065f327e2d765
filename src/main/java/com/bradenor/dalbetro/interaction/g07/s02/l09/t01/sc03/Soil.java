/*
 * Runs a libGDX scene on a 960x540 view in which a digging character breaks through a grass row
 * and then five soil rows, collecting coins and opening an information popup each time a row is
 * cleared. create builds every sprite, animation, button, popup group and listener. Button presses
 * pass through addListner to checkCollision, which schedules timed block removal and movement;
 * doAction or the popup tween callback later re-enables the buttons. render moves the player each
 * frame according to its state, advances the shared TweenManager, and draws world, banner, labels
 * and stage in that order. The fields layerNo, currentLayerActiveBlockCount and i carry dig
 * progress between timer tasks, listeners and frames.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03;

import aurelienribon.tweenengine.Timeline;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Quad;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Timer;

public class Soil  extends ApplicationAdapter {

	public Stage stage;
	public OrthographicCamera orthoCamera;
	public Color bgColor;
	public SpriteBatch batch;
	public ShapeRenderer shapeRenderer;

	public Sprite skySprite, treeSprite;
	public Array<GrassBlock> grassSpriteArray = new Array<>();
	/**
	 * Five soil rows by twelve 80-pixel columns: row 0 is the top row at y=280 and row 4 is the
	 * bottom at y=0, each row 70 pixels below the one above it.
	 */
	public LayerBlock soilBlokSprArray[][] = new LayerBlock[5][12];
	public Player player;
	public Button rightBtn, leftBtn, downBtn;

	public Animation<TextureRegion> playerAnimationLeft, playerAnimationRight, soilAnimation, blastAnimation;

	public Sprite playerLeftWalkSprite, playerRightWalkSprite;

	/**
	 * Seconds into the current key-frame loop; it is reset to 0 when a dig starts and each time a
	 * left dig loop finishes.
	 */
	public float stateTime;
	/**
	 * Counts finished loops of the left dig animation, which render uses to end the grass dig
	 * after two loops.
	 */
	public int animCount = 0;
	public float targetX, targetY, playerSpeed = 7;
	/**
	 * Gates drawing of the left dig frames in render; checkCollision sets it, and render clears it
	 * when the grass dig ends.
	 */
	public boolean animate = false;
	public Image transparentImage, transparentImageBox;
	public Group layerBox, wellDoneBox;
	/**
	 * Is -1 while the player is on the grass. It becomes 0 once a grass block is removed and rises
	 * by one with each row dug down into, so the player stands in row layerNo-1 and the next row
	 * down is layerNo. For example, after the grass and the first soil block, layerNo is 1 and
	 * side digs index soilBlokSprArray[0].
	 */
	public int layerNo = -1;
	public float rate = 0.0f;
	/**
	 * Lerp progress shared by moveObjectX and moveObjectY; checkCollision resets it to 0 before
	 * every walk or drop.
	 */
	public float i = 0;
	public Sound starSound;

	public Music introMusic;
	public TweenManager tweenManager;
	public Sprite coinSprite, coinBarSprite, coinBarFillSprite;
	/**
	 * Kept as a float so the fill ratio in startAnimation is a fractional division.
	 */
	public float totalCoinCount;
	/**
	 * Counts cleared blocks among the six middle columns (3 to 8) of the current row. It starts at
	 * 6 so that down is allowed from the grass, is set to 1 when the player digs into a new row,
	 * and opens that row's popup when it reaches 6 again.
	 */
	public int currentLayerActiveBlockCount = 6;
	/**
	 * One info button per soil row, indexed by row number and revealed once that row is cleared.
	 */
	public Array<Button> layerInfoBtnArray = new Array<>();
	public BitmapFont bitmapFontRegular18, bitmapFontRegular24, bitmapFontBold16, bitmapFontItalic24;
	/**
	 * Insertion index equals the soil row index; the key is the popup title and the value is its
	 * text, both read by index.
	 */
	public ArrayMap<String, String> layerInfoArrayMap= new ArrayMap<>();
	/**
	 * Every texture made through loadTexture, so dispose can free them together.
	 */
	private final Array<Texture> loadedTextures = new Array<>();
	
	@Override
	public void create () {
		
		//camera and screen configuration
		orthoCamera = new OrthographicCamera(960, 540);
		// Centring the camera on half the view makes world coordinates run from 0 to 960 and 0 to
		// 540, with the origin at the bottom-left.
		orthoCamera.position.set(960/2f, 540/2f, 0);
		orthoCamera.update();
		
		bgColor = Color.valueOf("272727");
		shapeRenderer = new ShapeRenderer();

		tweenManager = new TweenManager();
		// Fonts must exist before the label styles below are built from them.
		loadFont();

		//stage creation
		stage = new Stage();
		batch = ViewHelper.setViewportCameraBatch(stage.getViewport(), orthoCamera);

		//tween accessor registration
		ActorAccessor actorAccessor = new ActorAccessor();
		// Accessors are registered before any tween starts, because the tween engine looks up an
		// accessor by the target's class and fails when none is registered.
		SpriteAccessor spriteAccessor = ViewHelper.registerActorAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
		GroupAccessor groupAccessor = ViewHelper.registerSpriteAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
		LabelAccessor labelAccessor= ViewHelper.registerGroupAccessor(LabelAccessor::new, Group.class, groupAccessor);
		Tween.registerAccessor(Label.class, labelAccessor);

		//label style setup
		Label.LabelStyle infoHeaderLabelStyle = new Label.LabelStyle(bitmapFontRegular24, Color.valueOf("223138"));
		Label.LabelStyle infoTextLabelStyle = new Label.LabelStyle(bitmapFontBold16, Color.valueOf("223138"));
		
		Label.LabelStyle actualInfoHeaderLabelStyle = new Label.LabelStyle(bitmapFontItalic24, Color.valueOf("522e24"));
		Label.LabelStyle actualInfoTextLabelStyle = new Label.LabelStyle(bitmapFontBold16, Color.valueOf("522e24"));
		
		//layer info
		layerInfoArrayMap.insert(0, "Horizon O","This is the uppermost layer of the soil which is very thin and is made\n"
				+ " up of decomposed plants and leaves. It's very dark in colour and very \n"
				+ "rich in humus and is often called the organic layer.");
		layerInfoArrayMap.insert(1, "Horizon A",  "This is the top layer of the soil known as top soil. It is made up of \n"
				+ "decomposed organic matter and is rich in humus and minerals.\n"
				+ "This layer of soil is very fertile and provides nouirishment for plants \n"
				+ "to grow. It also supports living organisms such as worms, rodents and \n"
				 + "beetles. It is very dark in colour, soft, porous and retains more water.");
		layerInfoArrayMap.insert(2, "Horizon B",  "This is the middle layer of the soil which is known as the subsoil layer.\n"
				+ "This layer consists of clay and mineral deposits but is poor in humus \n"
				 + "content. This layer is harder and compact and lighter in colour \n"
				 + "than top soil.");
		layerInfoArrayMap.insert(3, "Horizon C",  "This is the fourth layer from the top. It is mainly made up of parent \n"
				+ "materials like weathered rock fragments, volcanic ash or sediments \n"
				+ "and little bits of organic matter. It has little or no plant or animal life.");
		layerInfoArrayMap.insert(4, "Horizon R", "This is the bottom layer of the soil. It contains unweathered parent \n"
				+ "material, also known as bedrock.");
		
		//adding background texture
		skySprite = new Sprite(loadTexture("t1_3a_i"));
		skySprite.setPosition(0, 360);

		treeSprite = new Sprite(loadTexture("t1_3a_h"));
		treeSprite.setPosition(0, 335);

//		ground spirte creation
		Texture texture = loadTexture("t1_3a_j");
		// Columns 0-2 and 9-11 get false and columns 3-8 get true; the six true columns match the
		// count of 6 used for a cleared row. Grass sits at y=360, 80 pixels above row 0.
		for (int i = 0; i < 12; i++) {
			GrassBlock grassBlock = null;
			if (i == 0 || i == 1 || i == 2 || i == 9 || i == 10 || i == 11)
				grassBlock=new GrassBlock(texture, i * 80, 360, false);
			else
				grassBlock=new GrassBlock(texture, i * 80, 360, true);
			
			grassSpriteArray.add(grassBlock);
		}

//		layer 1 sprite creation
		texture = loadTexture("t1_3a_k");
		
		// Row 0 follows the same column pattern with layer id 1, and the block id is set to the
		// column index.
		for (int i = 0; i < 12; i++) {
			LayerBlock soilBlock = null;
			if (i == 0 || i == 1 || i == 2 || i == 9 || i == 10 || i == 11)
				soilBlock = new LayerBlock(texture, i * 80, 280, 1, false);
			else
				soilBlock = new LayerBlock(texture, i * 80, 280, 1, true);
			
			soilBlock.setBlockId(i);
			soilBlokSprArray[0][i] = soilBlock;
		}

//		layer 2 sprite creation
		texture = loadTexture("t1_3a_l");
		// Rows 1 to 4 repeat the pattern, each 70 pixels lower, with layer ids 2 to 5.
		for (int i = 0; i < 12; i++) {
			LayerBlock soilBlock = null;
			if (i == 0 || i == 1 || i == 2 || i == 9 || i == 10 || i == 11)
				soilBlock = new LayerBlock(texture, i * 80, 210, 2, false);
			else
				soilBlock = new LayerBlock(texture, i * 80, 210, 2, true);
			
			soilBlock.setBlockId(i);
			soilBlokSprArray[1][i] = soilBlock;
		}

//		layer 3 sprite creation
		texture = loadTexture("t1_3a_m");
		for (int i = 0; i < 12; i++) {
			LayerBlock soilBlock = null;
			if (i == 0 || i == 1 || i == 2 || i == 9 || i == 10 || i == 11)
				soilBlock = new LayerBlock(texture, i * 80, 140, 3, false);
			else
				soilBlock = new LayerBlock(texture, i * 80, 140, 3, true);
			
			soilBlock.setBlockId(i);
			soilBlokSprArray[2][i] = soilBlock;
		}

//		layer 4 sprite creation
		texture = loadTexture("t1_3a_n");
		for (int i = 0; i < 12; i++) {
			LayerBlock soilBlock = null;
			if (i == 0 || i == 1 || i == 2 || i == 9 || i == 10 || i == 11)
				soilBlock = new LayerBlock(texture, i * 80, 70, 4, false);
			else
				soilBlock = new LayerBlock(texture, i * 80, 70, 4, true);
			
			soilBlock.setBlockId(i);
			soilBlokSprArray[3][i] = soilBlock;
		}

//		layer 5 sprite creation
		texture = loadTexture("t1_3a_o");
		for (int i = 0; i < 12; i++) {
			LayerBlock soilBlock = null;
			if (i == 0 || i == 1 || i == 2 || i == 9 || i == 10 || i == 11)
				soilBlock = new LayerBlock(texture, i * 80, 0, 5, false);
			else
				soilBlock = new LayerBlock(texture, i * 80, 0, 5, true);
			
			soilBlock.setBlockId(i);
			soilBlokSprArray[4][i] = soilBlock;
		}

//		player creation
		texture = loadTexture("t1_3a_c");
		// Start x=409 lies in column 5, since 409/80 = 5.1.
		player = new Player(texture, 409, 365);

//		animation creation
		TextureRegion animationRegion[] = new TextureRegion[4];
		animationRegion[0] = new Sprite(loadTexture("t1_3a_d"));
		animationRegion[1] = new Sprite(loadTexture("t1_3a_e"));
		animationRegion[2] = new Sprite(loadTexture("t1_3a_f"));
		animationRegion[3] = new Sprite(loadTexture("t1_3a_g"));
		// Four frames at 0.11 s make a 0.44 s loop, so the two loops that end a grass dig in
		// render take 0.88 s, which is just under the 1 s timer in checkCollision.
		playerAnimationLeft = new Animation<TextureRegion>(0.11f, animationRegion);
		
		TextureRegion flippedRegion[] = new TextureRegion[4];
		// The frames are copied before flipping so that the left animation's regions stay
		// unflipped.
		flippedRegion[0] = new Sprite(animationRegion[0]);
		flippedRegion[0].flip(true, false);
		flippedRegion[1] = new Sprite(animationRegion[1]);
		flippedRegion[1].flip(true, false);
		flippedRegion[2] = new Sprite(animationRegion[2]);
		flippedRegion[2].flip(true, false);
		flippedRegion[3] = new Sprite(animationRegion[3]);
		flippedRegion[3].flip(true, false);
		
//		animation region creation
		animationRegion = new TextureRegion[2];
		animationRegion[0] = new Sprite(loadTexture("t1_3a_z"));
		animationRegion[1] = new Sprite(loadTexture("t1_3a_z1"));
		soilAnimation = new Animation<TextureRegion>(0.11f, animationRegion);
		
		playerAnimationRight = new Animation<TextureRegion>(0.13f, flippedRegion);

		animationRegion = new TextureRegion[10];
		// The loop counts from 1 to 10 to build ten frame names; at 0.055 s per frame the blast
		// loop lasts 0.55 s.
		for (int i = 1; i <= animationRegion.length; i++) {
			animationRegion[i - 1] = new Sprite(loadTexture(ViewHelper.concatStringInt("t1_03_blust", i)));
		}
		
		blastAnimation = new Animation<TextureRegion>(0.055f, animationRegion);

		//player treading image
		playerLeftWalkSprite = new Sprite(loadTexture("t1_3a_c2"));
		// The right-facing walk image is a flipped copy, leaving the left sprite unchanged.
		playerRightWalkSprite = new Sprite(playerLeftWalkSprite);

		playerRightWalkSprite.flip(true, false);
		playerRightWalkSprite.setOriginCenter();

		Sprite leftArrow = new Sprite(loadTexture("t1_3a_x"));
		Sprite rightArrow = new Sprite(loadTexture("t1_3a_y"));

		Sprite disableLeftArrow = new Sprite(leftArrow);
		// This 40% alpha copy becomes the disabled image for all three movement buttons.
		disableLeftArrow.setAlpha(0.4f);

		leftBtn = new Button(getLeftButtonStyle(leftArrow, rightArrow, disableLeftArrow));
		leftBtn.setPosition(790, 14);
		// Ids -1, 0 and 1 select left, down and right in checkCollision.
		addListner(leftBtn, -1);

		downBtn = new Button(getDownButtonStyle(leftArrow, rightArrow, disableLeftArrow));
		downBtn.setPosition(845, 12);
		addListner(downBtn, 0);

		rightBtn = new Button(getRightButtonStyle(leftArrow, rightArrow, disableLeftArrow));
		rightBtn.setPosition(900, 14);
		addListner(rightBtn, 1);

		// Full-screen dim layer that blocks touches until it is tapped; transparentImageBox is a
		// second one that is shown behind the popups.
		transparentImage = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, 0.4f));
		transparentImageBox = new Image(TextureUtil.createTexture(960, 540, Color.BLACK, 0.4f));
		transparentImageBox.setVisible(false);
		SpriteDrawable close, closePressed;
		close = new SpriteDrawable(new Sprite(loadTexture("t1_3a_q")));
		closePressed = new SpriteDrawable(new Sprite(loadTexture("t1_3a_s")));
		
		Image image;
		
		Button.ButtonStyle buttonStyle = new Button.ButtonStyle(close, closePressed, close);
		layerBox = new Group();
		layerBox.setSize(747, 317);
		// Centred origin; the box starts at scale 0 a few steps below and is revealed by tweens.
		layerBox.setOrigin(layerBox.getWidth()/2, layerBox.getHeight()/2);
		image = new Image(loadTexture("t1_3a_p"));
		layerBox.addActor(image);

		Button closeBox = new Button(buttonStyle);
		closeBox.setPosition(630, 236);
		layerBox.addActor(closeBox);

		Label title = new Label(layerInfoArrayMap.getKeyAt(0), infoHeaderLabelStyle);
		title.setPosition(306, 210);
		title.setName("HEADER");
		layerBox.addActor(title);

		Label info = new Label(layerInfoArrayMap.getValueAt(0), infoTextLabelStyle);
		info.setBounds(117, 110, 513, 77);
		info.setAlignment(Align.center);
		info.setName("INFO");
		layerBox.addActor(info);
		// The box is centred horizontally, then shifted 50 pixels to the right.
		layerBox.setPosition(960/2f - layerBox.getWidth()/2 + 50, 540/2f - layerBox.getHeight()/2);
		layerBox.setScale(0);

		wellDoneBox = new Group();
		wellDoneBox.setSize(277, 208);
		wellDoneBox.setOrigin(wellDoneBox.getWidth()/2, wellDoneBox.getHeight()/2);
		image = new Image(loadTexture("t1_3a_v"));
		wellDoneBox.addActor(image);

		image = new Image(loadTexture("t1_3a_w"));
		image.setPosition(32, 110);
		wellDoneBox.addActor(image);

		// totalCoinCount is still 0 here; startWellDoneTween rewrites this text before the box is
		// shown.
		Label score = new Label(ViewHelper.newBuilderWithString("Coins Collected : ").append(totalCoinCount).toString(), actualInfoTextLabelStyle);
		score.setPosition(80, 100);
		score.setName("SCORE");
		Label welldBox = ViewHelper.addActorAndCreateLabel(wellDoneBox, score, "Welldone !", actualInfoHeaderLabelStyle);
		welldBox.setPosition(114, 68);
		wellDoneBox.addActor(welldBox);
		wellDoneBox.setPosition(ViewHelper.actorWidthRemainder(wellDoneBox, 2, 960/2f), 540/2f - wellDoneBox.getHeight()/2);
		wellDoneBox.setVisible(false);
		
		//movement buttons stay untouchable until the overlay is tapped
		leftBtn.setTouchable(Touchable.disabled);
		rightBtn.setTouchable(Touchable.disabled);
		downBtn.setTouchable(Touchable.disabled);
		
		//setting coin sprite position
		coinSprite = new Sprite(loadTexture("t1_3a_w"));
		coinSprite.setPosition(400, 300);
		ViewHelper.setSpriteOffsetTween(coinSprite, 2, coinSprite, coinSprite.getWidth()/2);
		// Scale 0 hides the coin until startAnimation grows it at a dug block.
		coinSprite.setScale(0);
		
		//coin bar
		coinBarSprite = new Sprite(loadTexture("t1_3a_a"));
		coinBarSprite.setPosition(780, 438);
		
		coinBarFillSprite = new Sprite(TextureUtil.createTexture(118, 26, Color.valueOf("ae800b"), 1));
		coinBarFillSprite.setPosition(826, 452);
		// With the origin on the left edge, scaling x fills the bar from the left; it starts empty
		// at scale 0.
		coinBarFillSprite.setOrigin(0, coinBarFillSprite.getHeight()/2);
		coinBarFillSprite.setScale(0, 1);
		
		introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l09_t1_3a"));
		starSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l09_success"));

		// The buttons look disabled until the intro music finishes.
		leftBtn.setDisabled(true);
		rightBtn.setDisabled(true);
		downBtn.setDisabled(true);
		
		//play music
		ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l09_t1_3a");
		// This is the only place the stage becomes the input processor, so no actor, not even the
		// dim overlay, receives touches before the music completes.
		introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
			
			@Override
			public void onCompletion(Music music) {
				Gdx.input.setInputProcessor(stage);
				leftBtn.setDisabled(false);
				rightBtn.setDisabled(false);
				downBtn.setDisabled(false);
			}
		});
		
		//listener
		closeBox.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// A count of 6 means the current row is cleared, so that row's info button (index
				// layerNo-1) is shown.
				if(currentLayerActiveBlockCount==6) {					
					layerInfoBtnArray.get(layerNo-1).setVisible(true);
				}
				// Setting scale 0 hides the popup again.
				layerBox.setScale(0);
				transparentImageBox.setVisible(false);
				//showing wellDonebox
				if(layerNo==5 && !wellDoneBox.isVisible() ) {
					if(currentLayerActiveBlockCount==6) {	
						wellDoneBox.setVisible(true);
						startWellDoneTween(wellDoneBox);
						transparentImageBox.setVisible(true);
					}
				}
			}
		});
	
		
		//layer information button
		SpriteDrawable layerInfoBtnup = new SpriteDrawable(new Sprite(loadTexture("t1_3a_z2")));
		SpriteDrawable layerInfoBtndown = new SpriteDrawable(new Sprite(loadTexture("t1_3a_z3")));
		
		Button.ButtonStyle layerInfoBtnStyle = new Button.ButtonStyle(layerInfoBtnup, layerInfoBtndown, layerInfoBtnup);
		// Buttons sit at x=120 with y = 302 - 70*i, in line with the rows; for example, i=2 gives
		// 162, and the bottom one is lowered 6 more pixels.
		for(int i=0; i<5; i++) {
			Button b = new Button(layerInfoBtnStyle);
			layerInfoBtnArray.add(b);
			if(i==4)
				b.setPosition(120, (302-(i*70)-6));
			else
				b.setPosition(120, (302-(i*70)));
			stage.addActor(layerInfoBtnArray.get(i));
			layerInfoBtnArray.get(i).setVisible(false);
			addInfoListner(layerInfoBtnArray.get(i), i);
		}
		
		// Tapping the overlay removes it for good and makes the movement buttons touchable.
		transparentImage.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				transparentImage.remove();
				leftBtn.setTouchable(Touchable.enabled);
				rightBtn.setTouchable(Touchable.enabled);
				downBtn.setTouchable(Touchable.enabled);
			}
		});
		
		
		// Stage order sets draw and hit order: the info buttons added earlier lie beneath the
		// overlay, and the second overlay sits under the two popups, which are added last.
		stage.addActor(transparentImage);
		stage.addActor(leftBtn);
		stage.addActor(rightBtn);
		stage.addActor(downBtn);
		stage.addActor(transparentImageBox);
		stage.addActor(layerBox);
		stage.addActor(wellDoneBox);
		
		// When the screen is destroyed, the music stops and the media player is released.
		ResourceUtil.setScreenListener(new ResourceUtil.ScreenDestroyListener()
		{
			@Override
			public void onScreenDestroy()
			{
				introMusic.stop();
				ResourceUtil.releaseMediaPlayer();
			}
		});
		
		ResourceUtil.forceGcAndNotify();
	}
	
	/**
	 * Fills the shared layerBox with row layerId's title and text, dims the scene, and after 0.1 s
	 * tweens the box toward 1,1 over 0.4 s.
	 */
	private void addInfoListner(final Button infoButton, final int layerId){
		infoButton.addListener(new InputListener()
		{
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// The origin becomes (0, y/2) of the pressed button; for example, row 0's button
				// at y=302 gives (0, 151).
				layerBox.setOrigin(0, infoButton.getY()-infoButton.getY()/2);

				((Label)layerBox.findActor("HEADER")).setText(layerInfoArrayMap.getKeyAt(layerId));
				((Label)layerBox.findActor("INFO")).setText(layerInfoArrayMap.getValueAt(layerId));
				
				transparentImageBox.setVisible(true);
				Timeline timeline = Timeline.createParallel();
				timeline.delay(0.1f);
				ViewHelper.addTweenPairOnly(layerBox, 3, 0.4f, 1, 1, timeline);
				timeline.start(tweenManager);
			}
		});
	}
	
	
	/**
	 * Routes each movement button's release to checkCollision with its id.
	 */
	private void addListner(final Button button, final int id) {
		button.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int keycode) {
				switch (id) {
				case 0:
					checkCollision(0);
					break;
				case -1:
					checkCollision(-1);
					break;
				case 1:
					checkCollision(1);
					stateTime = 0;
					break;
				}  
				// After any press all three buttons are disabled and untouchable, so a second move
				// cannot start during a running one; doAction or the popup callback turns them
				// back on.
				leftBtn.setDisabled(true); 
				leftBtn.setTouchable(Touchable.disabled);
				rightBtn.setDisabled(true);
				rightBtn.setTouchable(Touchable.disabled);
				downBtn.setDisabled(true);
				downBtn.setTouchable(Touchable.disabled);
				
			}
		});
	}

	/**
	 * Either starts a walk at once, when the target cell is grass-level or already dug, or plays a
	 * dig animation and schedules a 1 s task that clears the block, pays out a coin if it has a
	 * star, and then moves the player.
	 */
	private void checkCollision(int id){
		// Resets lerp progress for whichever walk or drop follows.
		i = 0;
		switch (id) {
		case -1:
			// Short-circuit evaluation stops layerNo -1 from indexing row -2. Left never runs at
			// layerNo 0 because doAction and the popup callback enable left and right only when
			// layerNo is not 0. For example, x=409 is column 5, so column 4 is checked.
			if (layerNo == -1 || !soilBlokSprArray[layerNo - 1][(int) (player.getX() / 80) - 1].isActive()) {
				player.state = Player.STATE.LEFT_WALK;
				// A walk always targets exactly one column, 80 pixels away.
				targetX = player.getX() - 80;
				doAction();
				return;
			} else {
				final LayerBlock layerBlock = soilBlokSprArray[layerNo - 1][(int) (player.getX() / 80) - 1];

				// After the 1 s dig, the block is hidden and deactivated and the walk starts. The
				// sixth cleared block opens the row popup instead of calling doAction, and the
				// popup's callback re-enables the buttons.
				Timer.schedule(new Timer.Task() {
					public void run() {
						if (layerBlock.isHaveStar()) {
							coinSprite.setPosition(layerBlock.getX(), layerBlock.getY() + 20);
							startAnimation();
						}
						layerBlock.setAlpha(0);
						layerBlock.setActive(false);
						player.state = Player.STATE.LEFT_WALK;
						targetX = player.getX() - 80;
						currentLayerActiveBlockCount++;
						
						if(currentLayerActiveBlockCount==6){
							startPopUpTween(layerBox);
						}else{
							doAction();
						}
					}
				}, 1);
			}
			// The dig animation state is shown during the 1 s wait; the scheduled task replaces it
			// with a walk.
			player.state = Player.STATE.LEFT;
			break;
		case 1:
			// This mirrors the left case: column (x/80)+1 is the block to the right.
			if (layerNo == -1 || !soilBlokSprArray[layerNo - 1][(int) (player.getX() / 80) + 1].isActive()) {
				player.state = Player.STATE.RIGHT_WALK;
				targetX = player.getX() + 80;
				doAction();
				return;
			} else {
				final LayerBlock layerBlock = soilBlokSprArray[layerNo - 1][(int) (player.getX() / 80) + 1];

				Timer.schedule(new Timer.Task() {
					public void run() {
						if (layerBlock.isHaveStar()) {
							coinSprite.setPosition(layerBlock.getX(), layerBlock.getY() + 20);
							startAnimation();
						}
						layerBlock.setAlpha(0);
						layerBlock.setActive(false);
						player.state = Player.STATE.RIGHT_WALK;
						targetX = player.getX() + 80;
						currentLayerActiveBlockCount++;
						
						if(currentLayerActiveBlockCount==6){
							startPopUpTween(layerBox);
						}else{
							doAction();
						}
					}
				}, 1);
			}
			player.state = Player.STATE.RIGHT;
			break;
		case 0:
			// On the grass, every grass block overlapping the player is scheduled for removal.
			if (layerNo == -1) {
				for (final GrassBlock grassBlock : grassSpriteArray) {
					if (player.getBoundingRectangle().overlaps(grassBlock.getBoundingRectangle())) {
						Timer.schedule(new Timer.Task() {
							public void run() {
								grassBlock.setAlpha(0);
								// The step from -1 to 0 marks the grass as gone. The player drops
								// only 8 pixels, and left and right stay off because doAction
								// skips them at layerNo 0.
								layerNo++;
								player.setPosition(player.getX(), player.getY() - 8);
								leftBtn.setDisabled(true);
								leftBtn.setTouchable(Touchable.disabled);
								rightBtn.setDisabled(true);
								rightBtn.setTouchable(Touchable.disabled);
								doAction();
							}
						}, 1);
					}
				}
			} else {
				// The block to dig is in the row below, which has index layerNo, in the player's
				// current column.
				final LayerBlock layerBlock = soilBlokSprArray[layerNo][(int) (player.getX() / 80)];
				if (player.getBoundingRectangle().overlaps(layerBlock.getBoundingRectangle())) {
					Timer.schedule(new Timer.Task() {
						public void run() {
							if (layerBlock.isHaveStar()) {
								coinSprite.setPosition(layerBlock.getX(), layerBlock.getY() + 20);
								startAnimation();
							}
							layerBlock.setActive(false);
							layerBlock.setAlpha(0);
							// The player enters the new row through one cleared column, so the
							// count restarts at 1 and five side digs bring it to 6.
							currentLayerActiveBlockCount=1;
							layerNo++;
							player.state = Player.STATE.DOWN;
							// The drop target is one row height, 70 pixels, lower.
							targetY = player.getY() - 70;
							doAction();
						}
					}, 1);
				}
			}
			// Both down paths show the left dig animation while the 1 s task is pending.
			player.state = Player.STATE.LEFT;
			break;
		default:
			return;
		}
		// Only dig paths reach this point, since walk paths return early.
		stateTime = 0;
		animate = true;
		animCount = 0;
	}
	

	//action to perform after checking collision
	private void doAction(){
		// After 0.51 s, the enable checks read the player's x at that moment. Left is enabled only
		// when the column is above 3 and right only when it is below 8, keeping the player within
		// columns 3 to 8. Down needs layerNo below 5 and a cleared row. For example, in column 3
		// only right and possibly down are re-enabled.
		Timer.schedule(new Timer.Task() {
			public void run() {
				if(layerNo!=0){
					if((int) (player.getX() / 80)>3){
						leftBtn.setDisabled(false);
						leftBtn.setTouchable(Touchable.enabled);
					}
					if((int) (player.getX() / 80)<8){
						rightBtn.setDisabled(false);
						rightBtn.setTouchable(Touchable.enabled);
					}
				}	
				if(layerNo<5 && currentLayerActiveBlockCount >= 6){
					downBtn.setDisabled(false);
					downBtn.setTouchable(Touchable.enabled);
				}
			}
		}, 0.51f);
	}
	

	@Override
	public void render () {
		// Movement is applied before drawing so the frame shows the updated position.
		updatePlayer();
		stateTime += Gdx.graphics.getDeltaTime();
		tweenManager.update(Gdx.graphics.getDeltaTime());
		Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.setProjectionMatrix(orthoCamera.combined);
		batch.begin();
		
		// Later draws cover earlier ones: sky, soil rows, tree, then grass on top.
		skySprite.draw(batch);

		for (LayerBlock[] blc : soilBlokSprArray) {
			for (LayerBlock lBlc : blc) {
				lBlc.draw(batch);
			}
		}
		
		treeSprite.draw(batch);
		
		for (GrassBlock gb : grassSpriteArray) {
			gb.draw(batch);
		}
		
		// The fill is drawn before the bar frame so the frame overlays it.
		coinBarFillSprite.draw(batch);
		coinBarSprite.draw(batch);
		coinSprite.draw(batch);
		
		switch (player.state) {
		case IDLE:
			player.draw(batch);
			break;
		case LEFT:
			// Each finished loop is counted; in the grass row (layerNo -1) the dig ends after two
			// loops and the player goes idle.
			if (playerAnimationLeft.isAnimationFinished(stateTime)) {
				animCount++;
				stateTime = 0;
				if (animCount >= 2 && layerNo == -1) {
					animate = false;
					player.state = Player.STATE.IDLE;
				}
			}
			if (animate) {
				batch.draw(playerAnimationLeft.getKeyFrame(stateTime, true), player.getX(), player.getY());
				// Soil debris and blast frames are drawn at fixed offsets to the left of the
				// player.
				batch.draw(soilAnimation.getKeyFrame(stateTime, true), player.getX() - 20, player.getY()+10);
				batch.draw(soilAnimation.getKeyFrame(stateTime, true), player.getX() - 30, player.getY()+10);
				batch.draw(soilAnimation.getKeyFrame(stateTime, true), player.getX() - 25, player.getY());
				
				batch.draw(blastAnimation.getKeyFrame(stateTime, true), player.getX()-35, player.getY()-35);
			}
			break;
		case RIGHT:
			// The right dig has no animate gate; it loops until the scheduled task changes the
			// state.
			batch.draw(playerAnimationRight.getKeyFrame(stateTime, true), player.getX(), player.getY());
			batch.draw(soilAnimation.getKeyFrame(stateTime, true), player.getX() + 60, player.getY()+10);
			batch.draw(soilAnimation.getKeyFrame(stateTime, true), player.getX() + 50, player.getY()+10);
			batch.draw(soilAnimation.getKeyFrame(stateTime, true), player.getX() + 55, player.getY());
			batch.draw(blastAnimation.getKeyFrame(stateTime, true), player.getX()+15, player.getY()-33);

			break;
		case LEFT_WALK:
			batch.draw(playerLeftWalkSprite, player.getX(), player.getY());
			break;
		case RIGHT_WALK:
			batch.draw(playerRightWalkSprite, player.getX(), player.getY());
			break;
		case DOWN:
			player.draw(batch);
			break;
		}
		
		batch.end();
		
		// The batch is ended first because the shape renderer draws the top banner in its own
		// begin/end pass.
		drawBg();
		batch.begin();

//		screen labels
		bitmapFontRegular18.draw(batch, "Layers of Soil", 0, 520, 960, 1, false);
		bitmapFontRegular24.draw(batch, "Horizon O", 0, 334, 120, 1, false);
		bitmapFontRegular24.draw(batch, "Horizon A", 0, 264, 120, 1, false);
		bitmapFontRegular24.draw(batch, "Horizon B", 0, 194, 120, 1, false);
		bitmapFontRegular24.draw(batch, "Horizon C", 0, 124, 120, 1, false);
		bitmapFontRegular24.draw(batch, "Horizon R", 0, 46, 120, 1, false);
		batch.end();
		
		// The stage is drawn last so overlays, buttons and popups cover the world.
		stage.draw();
		stage.act(Gdx.graphics.getDeltaTime());
		
		// The flag is consumed once, and the capture runs through postRunnable after the current
		// frame has been drawn.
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
	public void dispose() {
		stage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		introMusic.dispose();
		starSound.dispose();
		bitmapFontRegular18.dispose();
		bitmapFontRegular24.dispose();
		bitmapFontBold16.dispose();
		bitmapFontItalic24.dispose();
		// Frees every texture created through loadTexture.
		for (Texture t : loadedTextures) {
			t.dispose();
		}
		loadedTextures.clear();
	}

	/**
	 * Only the walk and drop states move the player; the dig and idle states keep it still.
	 */
	private void updatePlayer() {
		switch (player.state) {
		case IDLE:
			break;
		case LEFT_WALK:
		case RIGHT_WALK:
			moveObjectX(0.9f);
			break;
		case LEFT:
			break;
		case RIGHT:
			break;
		case DOWN:
			moveObjectY(0.9f);
			break;
		default:
			break;
		}
		// Clamping x to 249..649 keeps x/80 between 3 and 8 (249/80 = 3.1 and 649/80 = 8.1), which
		// the column checks rely on.
		player.setX(MathUtils.clamp(player.getX(), 249f, 649));
	}

	/**
	 * Lerps from the current x toward targetX by the growing progress i. Because the start point
	 * is the current position each frame, the move eases in, and it stops once i reaches 1 after
	 * about the given seconds. With 0.9 s, rate is about 1.11, so at 60 fps i rises by roughly
	 * 0.0185 per frame.
	 */
	public void moveObjectX(float seconds) {
		rate = 1 / seconds;
		if (i < 1f) {
			i += Gdx.graphics.getDeltaTime() * rate;
			player.setPosition(MathUtils.lerp(player.getX(), targetX, i), player.getY());
		}
	}

	/**
	 * Same progress scheme as moveObjectX, applied to y toward targetY.
	 */
	public void moveObjectY(float seconds){
		rate = 1/seconds;
		if(i<1f){
			i += Gdx.graphics.getDeltaTime() * rate;
			player.setPosition(player.getX(), MathUtils.lerp(player.getY(), targetY, i));
		}
	}
	
	/**
	 * The first sprite is the up image, the second the pressed image, and the dim copy the
	 * disabled image.
	 */
	private Button.ButtonStyle getLeftButtonStyle(Sprite leftArrow,Sprite rightArrow, Sprite disableLeftArrow) {
		Button.ButtonStyle buttonStyle = new Button.ButtonStyle();
		buttonStyle.up = new SpriteDrawable(leftArrow);
		buttonStyle.down = new SpriteDrawable(rightArrow);
		buttonStyle.disabled = new SpriteDrawable(disableLeftArrow);
		return buttonStyle;
	}

	/**
	 * Copies are flipped so that the sprites shared with the left button keep their orientation.
	 */
	private Button.ButtonStyle getRightButtonStyle(Sprite leftArrow, Sprite rightArrow, Sprite disableLeftArrow) {
		leftArrow = new Sprite(leftArrow);
		leftArrow.flip(true, false);
		rightArrow = new Sprite(rightArrow);
		rightArrow.flip(true, false);
		disableLeftArrow = new Sprite(disableLeftArrow);
		disableLeftArrow.flip(true, false);
		return getLeftButtonStyle(leftArrow, rightArrow, disableLeftArrow);
	}

	/**
	 * Each copy is turned a quarter turn counter-clockwise to make the down button.
	 */
	private Button.ButtonStyle getDownButtonStyle(Sprite leftArrow, Sprite rightArrow, Sprite disableLeftArrow) {
		leftArrow = new Sprite(leftArrow);
		leftArrow.rotate90(false);
		rightArrow = new Sprite(rightArrow);
		rightArrow.rotate90(false);
		disableLeftArrow = new Sprite(disableLeftArrow);
		disableLeftArrow.rotate90(false);
		return getLeftButtonStyle(leftArrow, rightArrow, disableLeftArrow);
	}

	/**
	 * The linear filter smooths scaled drawing; each texture is recorded for dispose.
	 */
	private Texture loadTexture(String s) {
		Texture texture = new Texture(ResourceUtil.getPngFileHandle(s));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		loadedTextures.add(texture);
		return texture;
	}

	/**
	 * Blending is enabled so the two 1-pixel shadow lines under the 48-pixel banner, at alpha 0.3
	 * and 0.1, mix with the scene.
	 */
	private void drawBg() {
		Gdx.gl.glEnable(GL20.GL_BLEND);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		shapeRenderer.setProjectionMatrix(orthoCamera.combined);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
		shapeRenderer.setColor(Color.valueOf("cc8300"));
		shapeRenderer.rect(0, 492, 960, 48);
		shapeRenderer.setColor(0, 0, 0, 0.3f);
		shapeRenderer.rect(0, 491, 960, 1);
		shapeRenderer.setColor(0, 0, 0, 0.1f);
		shapeRenderer.rect(0, 490, 960, 1);
		shapeRenderer.end();
	}

	/**
	 * Plays the coin sound and counts a coin, then runs a sequence: the coin grows to 1,1 in 0.2
	 * s, pauses 0.3 s, and then tweens in parallel toward 800,460 and to 0,0 while the bar fill is
	 * set.
	 */
	private void startAnimation(){
		ResourceUtil.playSound(starSound, "cbse_g07_s02_l09_success", 0);
		totalCoinCount += 1;
		
		Timeline timeline = Timeline.createSequence();
		Tween t = Tween.to(coinSprite, 3, 0.2f);
		t.ease(Quad.OUT);
		t.target(1.0f, 1.0f);
		timeline.push(t);
		timeline.pushPause(0.3f);
		timeline.beginParallel();
		
		ViewHelper.addTweenPairOnly(coinSprite, 1, 1.2f, 800, 460, timeline);
		ViewHelper.addTweenPairAndComplete(coinSprite, 3, 1.2f, 0, 0, timeline);
		Tween tween = Tween.to(coinBarFillSprite, 3, 0.05f);
		// The fill ratio is coins so far over LayerBlock.starCount; for example, 3 of 6 gives 0.5,
		// filling 59 of the 118 pixels.
		tween.target(totalCoinCount/LayerBlock.starCount,1);
		timeline.push(tween);
		
		timeline.start(tweenManager);
	}
	
	/**
	 * Dims the scene, shows row layerNo-1's title and text, and after 0.51 s grows the popup over
	 * 1 s with a quadratic ease.
	 */
	private void startPopUpTween(Group object){
		transparentImageBox.setVisible(true);
		ViewHelper.setActorOriginFromHeight(layerBox, 2, layerBox, layerBox.getWidth()/2);
		
		((Label)layerBox.findActor("HEADER")).setText(layerInfoArrayMap.getKeyAt(layerNo-1));
		((Label)layerBox.findActor("INFO")).setText(layerInfoArrayMap.getValueAt(layerNo-1));
		
		// When the tween completes, the callback repeats doAction's enable rules, since the sixth
		// dig skipped doAction.
		TweenCallback callback = new TweenCallback(){
			@Override
			public void onEvent(int type, BaseTween<?> source) {
				if(layerNo!=0){
					if((int) (player.getX() / 80)>3){
						leftBtn.setDisabled(false);
						leftBtn.setTouchable(Touchable.enabled);
					}
					if((int) (player.getX() / 80)<8){
						rightBtn.setDisabled(false);
						rightBtn.setTouchable(Touchable.enabled);
					}
				}	
				if(layerNo<5 && currentLayerActiveBlockCount >= 6){
					downBtn.setDisabled(false);
					downBtn.setTouchable(Touchable.enabled);
				}
			}
		};
		Timeline timeline = Timeline.createParallel();
		timeline.delay(0.51f);
		Tween t = Tween.to(object, 3, 1);
		t.ease(Quad.OUT);
		t.target(1.0f, 1.0f);
		timeline.push(t);
		
		timeline.setCallback(callback);
		timeline.start(tweenManager);
	}
	
	/**
	 * Writes LayerBlock.starCount into the score label, waits 4 s, tweens the box to 0,0 over 0.5
	 * s, and then hides the dim overlay.
	 */
	private void startWellDoneTween(Group object){
		((Label)object.findActor("SCORE")).setText(ViewHelper.newBuilderWithString("Coins Collected : ").append(LayerBlock.starCount).toString());
		TweenCallback callback = new TweenCallback(){
			@Override
			public void onEvent(int type, BaseTween<?> source) {				
				transparentImageBox.setVisible(false);
			}
		};
		Timeline timeline = Timeline.createParallel();
		timeline.delay(4);
		ViewHelper.addTweenPairOnly(object, 3, 0.5f, 0, 0, timeline);
		timeline.setCallback(callback);
		timeline.start(tweenManager);
	}
	
	
	
//	font generate
	private void loadFont() {
		// One parameter object is reused, with its size changed before each generateFont call.
		FreeTypeFontGenerator.FreeTypeFontParameter ftfp = new FreeTypeFontGenerator.FreeTypeFontParameter();
		FreeTypeFontGenerator freeTypeFontGenerator = new FreeTypeFontGenerator(
				Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
		ftfp.size = 18;
		bitmapFontRegular18 = freeTypeFontGenerator.generateFont(ftfp);
		bitmapFontRegular18.setColor(Color.WHITE);
		bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		ftfp.size = 24;
		bitmapFontRegular24 = freeTypeFontGenerator.generateFont(ftfp);
		bitmapFontRegular24.setColor(Color.WHITE);
		bitmapFontRegular24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator boldFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Bold.ttf"));
		ftfp.size = 16;
		bitmapFontBold16 = boldFontGenerator.generateFont(ftfp);
		bitmapFontBold16.setColor(Color.WHITE);
		bitmapFontBold16.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		
		FreeTypeFontGenerator italicFontGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Italic.ttf"));
		ftfp.size = 24;
		bitmapFontItalic24 = italicFontGenerator.generateFont(ftfp);
		bitmapFontItalic24.setColor(Color.valueOf("522e24"));
		
		// This sets the italic font's texture filter and passes the regular and bold generators to
		// the helper; the italic generator is disposed directly.
		ViewHelper.setTextureFilterAndDispose(bitmapFontItalic24.getRegion().getTexture(), Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, freeTypeFontGenerator, boldFontGenerator);
		italicFontGenerator.dispose();
	}
}
