/*
 * Builds a drag-free quiz screen on libGDX where fourteen shuffled everyday examples of heat
 * transfer are listed in a vertical scroll pane, each with a button that opens a four-option
 * drop-down. create lays out the camera, fonts, textures, list rows and drop-down, then wires
 * listeners; row buttons check themselves and animate the drop-down open through tweens, and
 * option buttons grade every checked row against the shared answer map. render resets the
 * drop-down whenever the list scrolls, advances tweens and draws a header band, title and stage.
 * dispose releases the generated and loaded textures, fonts and audio.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc12;

import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import app.core.ResourceUtil;
import app.accessors.ActorAccessor;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.ScrollPaneAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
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
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;

public class TransferOfHeat extends ApplicationAdapter{

	public SpriteBatch batch;
    public OrthographicCamera orthoCamera;
    public ShapeRenderer shapeRenderer;
    public Stage stage;
    public BitmapFont bitmapFontRegular18, bitmapFontLight24;
    public Music introMusic;
    public Color bgColor;
    public TweenManager tweenManager;

    /**
     * Maps each example text to its correct category; after shuffle the index i gives both the
     * text shown in row i and the answer that row is graded against.
     */
    public ArrayMap<String, String> arryMap = new ArrayMap<String, String>();
    public ScrollPane scrollPane;
    public Group dropDownGrp;
    public Button scrolButton;
    /**
     * Counts rows answered correctly; a correct row hides its button, so it can't be counted
     * twice.
     */
    public int correctCounter;
    /**
     * Row box fills swapped in after grading: red for a wrong pick, green for a right one, both
     * 177x60 like the option buttons.
     */
    public SpriteDrawable wrongDrawable, rightDrawable;
    public Image wrongTxtImage;
    /**
     * Last scroll offset seen by render, used to spot any scroll movement between frames.
     */
    public float prevScroolY = 0.0f;
    public Sound wellDoneSound;
    /**
     * Every texture made by loadTexture or loadTextureJPG, so dispose can release them together.
     */
    private final Array<Texture> loadedTextures = new Array<Texture>();
    
    @Override
	public void create () {
        // A 960x540 viewport centred at (480, 270) puts world coordinates from (0, 0) to (960,
        // 540), which all the hard-coded positions below rely on.
        orthoCamera = new OrthographicCamera(960.0f, 540.0f);
        orthoCamera.position.set(480.0f, 270.0f, 0);
        orthoCamera.update();

        bgColor = Color.valueOf("36474F");

        shapeRenderer = new ShapeRenderer();

        tweenManager = new TweenManager();

        loadFont();

        stage = new Stage();

        batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);

        ActorAccessor actorAccessor = new ActorAccessor();
        // Each registerAccessor call returns the next accessor, chained from the previous one,
        // before Label and ScrollPane are registered with Tween directly.
        SpriteAccessor spriteAccessor = ViewHelper.registerAccessor(SpriteAccessor::new, Actor.class, actorAccessor);
        GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Sprite.class, spriteAccessor);
        LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Group.class, groupAccessor);
        Tween.registerAccessor(Label.class, labelAccessor);
        Tween.registerAccessor(ScrollPane.class, new ScrollPaneAccessor());

        LabelStyle labelRegularStyle = new LabelStyle(bitmapFontRegular18, Color.WHITE);
        LabelStyle labelLightStyle = new LabelStyle(bitmapFontLight24, Color.WHITE);

        wrongTxtImage = new Image(loadTexture("t4_10c"));
        wrongTxtImage.setTouchable(Touchable.disabled);
        wrongTxtImage.setVisible(false);

        wrongDrawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(177, 60, Color.valueOf("ff0000"), 1)));
        rightDrawable = new SpriteDrawable(new Sprite(TextureUtil.createTexture(177, 60, Color.valueOf("2e7d32"), 1)));

        dropDownGrp = new Group();
        dropDownGrp.setPosition(50.0f, 100.0f);

        // Drop-down shadow and white box start at vertical scale 0 with their origin at the top
        // edge, so growing the scale opens them downward from the top.
        Image dropDownShadowImg = new Image(TextureUtil.createTexture(183, 249, Color.BLACK, 0.1f));
        dropDownGrp.addActor(dropDownShadowImg);
        dropDownShadowImg.setName("shadow");
        dropDownShadowImg.setScale(1,0);
        dropDownShadowImg.setOrigin(dropDownShadowImg.getWidth()/2, dropDownShadowImg.getHeight());

        Image dropDownBgImg = new Image(TextureUtil.createTexture(179, 245, Color.WHITE, 1));
        dropDownBgImg.setPosition(2, 2);
        dropDownGrp.addActor(dropDownBgImg);
        dropDownBgImg.setName("box");
        dropDownBgImg.setOrigin(dropDownBgImg.getWidth()/2, dropDownBgImg.getHeight());
        dropDownBgImg.setScale(1,0);

        // Gray is used for both up and checked states and blue for pressed, so dispose frees only
        // the up and down sprites.
        SpriteDrawable DrawableGray = new SpriteDrawable(new Sprite(TextureUtil.createTexture(177, 60, Color.valueOf("cfd8dc"), 1)));;
        SpriteDrawable DrawableBlue = new SpriteDrawable(new Sprite(TextureUtil.createTexture(177, 60, Color.valueOf("3bb9ff"), 1)));;
        TextButtonStyle textButtonStyle = new TextButtonStyle(DrawableGray, DrawableBlue, DrawableGray, bitmapFontRegular18);
        textButtonStyle.fontColor = Color.valueOf("3f3d3d");

        // All four options start stacked at (3, 186); since Air is added last it is drawn on top,
        // and startDropDownTween spreads the other three below it.
        final TextButton convectionAir = new TextButton("Convection in Air", textButtonStyle);
        convectionAir.setPosition(3, 186);
        convectionAir.setName("Air");
        addListner(convectionAir, "Convection in Air");
        
        final TextButton convectionWater = new TextButton("Convection in Water", textButtonStyle);
        convectionWater.setPosition(3, 186);
        convectionWater.setName("Water");
        addListner(convectionWater, "Convection in Water");

        final TextButton radiation = new TextButton("Radiation", textButtonStyle);
        radiation.setPosition(3, 186);
        radiation.setName("Radiation");
        addListner(radiation, "Radiation");
        
        final TextButton conduction = new TextButton("Conduction", textButtonStyle);
        conduction.setPosition(3, 186);
        conduction.setName("Conduction");
        addListner(conduction, "Conduction");
        
        dropDownGrp.addActor(conduction);
        dropDownGrp.addActor(radiation);
        dropDownGrp.addActor(convectionWater);
        dropDownGrp.addActor(convectionAir);
        
        arryMap.put("Heat from the sun", "Radiation");
        arryMap.put("Cool breeze during daytime", "Convection in Air");
        arryMap.put("Spoon in hot water", "Conduction");
        arryMap.put("Room heater", "Radiation");
        arryMap.put("Ocean current", "Convection in Water");
        arryMap.put("Heating of metals", "Conduction");
        arryMap.put("Heating food in microwave", "Radiation");
        arryMap.put("Vacuum flask", "Radiation");
        arryMap.put("Melting of ice in hand", "Conduction");
        arryMap.put("Engine of a car", "Conduction");
        arryMap.put("Hot air balloon", "Convection in Air");
        arryMap.put("Steaming cup of hot tea", "Convection in Air");
        arryMap.put("Heat from a fire", "Radiation");
        arryMap.put("Heat from light bulb", "Radiation");
        // Shuffling an ArrayMap moves keys and values together, so each example keeps its correct
        // answer while the row order changes per run.
        arryMap.shuffle();

        ButtonStyle buttonStyle = new ButtonStyle(getDrawableJPG("t4_10b1"),getDrawableJPG("t4_10b2"), getDrawableJPG("t4_10b3"));

        Sprite imageSprite = new Sprite(loadTexture("t4_10a"));
        Group scrollGrp = new Group();

        // Rows are 74 high with a 6 gap, so row count sits at count*80; for example count 3 lands
        // at y 240 and the last row (13) at 1040, which with its 74 height gives the 1114 group
        // height set below.
        for (int count = 0; count < 14; count++) {
            ScrollViewItemGrp scrollViewItemGrp = new ScrollViewItemGrp(labelLightStyle, arryMap.getKeyAt(count), imageSprite, buttonStyle, labelRegularStyle, "");
            scrollViewItemGrp.setPosition(7.0f, count * 6 + count * 74);
            scrollGrp.addActor(scrollViewItemGrp);
        }

        scrollGrp.setSize(946.0f, 1114.0f);

        scrollPane = new ScrollPane(scrollGrp);
        scrollPane.setBounds(0, 3.0f, 960.0f, 480.0f);
        // Horizontal scrolling is turned off; only the 1114-high list scrolls vertically inside
        // the 480-high pane.
        scrollPane.setScrollingDisabled(true, false);
        dropDownGrp.setVisible(false);

        scrolButton = new Button(getDrawable("t1_4_j"),getDrawable("t1_4_k"));
        scrolButton.setPosition(480.0f - scrolButton.getWidth() / 2, 3.0f);

        // Pressing the scroll hint hides itself and tweens the list scroll; touchDown must return
        // true or touchUp is never delivered.
        scrolButton.addListener(new InputListener() {
            @Override
            public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                scrolButton.setVisible(false);
                startScrolTween();
            }

            @Override
            public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                return true;
            }
        });

        stage.addActor(scrollPane);
        stage.addActor(dropDownGrp);
        stage.addActor(wrongTxtImage);
        stage.addActor(scrolButton);

        // Children of the scroll group are read back by index, which matches count because rows
        // were added in loop order; each listener keeps its own row group and button as final
        // locals.
        for (final int[] i = {0}; i[0] < 14; i[0]++) {

            final Group listItemGrp = (Group) ((Group) scrollPane.getActor()).getChildren().get(i[0]);
            final Button btn = (Button)listItemGrp.findActor("Button");
            btn.addListener(new InputListener() {
                @Override
                public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                    // Unchecks every row, checks this one, and collapses the drop-down so the new
                    // opening animation starts from scale 0.
                    resetDropDown(btn);
                    float cordY = listItemGrp.localToStageCoordinates(new Vector2()).y;
                    // Rows high enough on stage get the drop-down placed 180 below their stage y,
                    // e.g. cordY 400 gives y 220; lower rows pin it at y -11.
                    if(cordY>=169.0f) {
                        dropDownGrp.setPosition(767.0f, cordY-180.0f);
                    }else{
                    	dropDownGrp.setPosition(767.0f, -11.0f);
                    }
                    dropDownGrp.setVisible(true);
                    startDropDownTween();
                }

                @Override
                public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                    return true;
                }
            });
        }

        // Input is handed to the stage only from the intro music's completion listener, so taps
        // are ignored while the intro plays.
        wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l04_welldone"));
        introMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g07_s02_l04_4_10"));
        ResourceUtil.playMusic(introMusic, "cbse_g07_s02_l04_4_10");
        introMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                Gdx.input.setInputProcessor(stage);
            }
        });

        ResourceUtil.forceGcAndNotify();
    }

	  /**
	   * Attaches the grading handler to one option button; value is the category text that option
	   * stands for.
	   */
	  private void addListner(final Button button, final String value)
      {
          button.addListener(new InputListener() {
              @Override
              public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                  dropDownGrp.setVisible(false);

                  // Scans all fourteen rows; only rows whose button is checked get the chosen
                  // value, and every button is then unchecked so the next selection starts clear.
                  for(int count = 0; count<14; count++){

                      final Group listItemGrp = (Group)((Group) scrollPane.getActor()).getChildren().get(count);
                      Button btnIndex = (Button) listItemGrp.findActor("Button");

                      if (btnIndex.isChecked()) {
                          ((Label) listItemGrp.findActor("Label2")).setText(value);
                          // The shown text is compared with the answer stored at the same index; a
                          // match turns the box green and hides the row button, a mismatch turns
                          // it red and places the wrong-answer image 20 above the row's stage y.
                          if (value.equals(arryMap.getValueAt(count))) {
                              ((Image) listItemGrp.findActor("LabelBox")).setDrawable(rightDrawable);
                              btnIndex.setVisible(false);
                              correctCounter++;
                          } else {
                              ((Image) listItemGrp.findActor("LabelBox")).setDrawable(wrongDrawable);
                              wrongTxtImage.setPosition(595.0f,
                                      listItemGrp.localToStageCoordinates(new Vector2()).y + 20.0f);
                              wrongTxtImage.setVisible(true);
                          }
                      }
                      btnIndex.setChecked(false);
                  }

                  // Only when all fourteen rows have been answered correctly does the well-done
                  // sound play.
                  if(correctCounter == 14) {
                      ResourceUtil.playSound(wellDoneSound, "cbse_g07_s02_l04_welldone", 0);
                  }
              }

              @Override
              public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
                  return true;
              }
          });
      }
	
    /**
     * Draws the header band from y 492 to 540 with two 1-pixel translucent black strips just below
     * it; blending is enabled so those alpha values take effect.
     */
    private void drawBg() {

        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        shapeRenderer.setProjectionMatrix(orthoCamera.combined);
        shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
        shapeRenderer.setColor(Color.valueOf("d84315"));
        shapeRenderer.rect(0, 492.0f, 960.0f, 48.0f);
        shapeRenderer.setColor(0, 0, 0, 0.3f);
        shapeRenderer.rect(0, 491.0f, 960.0f, 1.0f);
        shapeRenderer.setColor(0, 0, 0, 0.1f);
        shapeRenderer.rect(0, 490.0f, 960.0f, 1.0f);
        shapeRenderer.end();
    }

    private SpriteDrawable getDrawable(String imageName){
        return new SpriteDrawable(new Sprite(loadTexture(imageName)));
    }
    
    private SpriteDrawable getDrawableJPG(String imageName){
        return new SpriteDrawable(new Sprite(loadTextureJPG(imageName)));
    }

    private void loadFont() {

        // One parameter object is reused; its size is changed to 24 before the second font is
        // generated, and both generators are disposed once their fonts exist.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));

        parameter.size = 18;
        bitmapFontRegular18 = generator.generateFont(parameter);
        bitmapFontRegular18.setColor(Color.WHITE);
        bitmapFontRegular18.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        parameter.size = 24;
        FreeTypeFontGenerator lightGenerator = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Light.ttf"));
        bitmapFontLight24 = lightGenerator.generateFont(parameter);
        bitmapFontLight24.setColor(Color.WHITE);
        bitmapFontLight24.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        generator.dispose();
        lightGenerator.dispose();
    }

    /**
     * Loads a PNG through the resource helper with linear filtering and records it so dispose
     * frees it.
     */
    private Texture loadTexture(final String file) {
        Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);

        return texture;
    }
    
    /**
     * Same as loadTexture but resolves the file as a general image, as used for the row button
     * states.
     */
    private Texture loadTextureJPG(final String file) {
        Texture texture = new Texture(ResourceUtil.getImageFileHandle(file));
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        loadedTextures.add(texture);

        return texture;
    }

    /**
     * Puts every row and the drop-down back to the closed state; a null button means the call came
     * from a scroll, which also hides the scroll hint instead of checking a row.
     */
    private void resetDropDown(Button button) {
        for(int count = 0; count<14; count++){
            ((Button) ((Group) ((Group) scrollPane.getWidget()).getChildren().get(count)).findActor("Button")).setChecked(false);
        }
        wrongTxtImage.setVisible(false);
        if(button != null){
            button.setChecked(true);
        } else {
            scrolButton.setVisible(false);
        }
        dropDownGrp.setVisible(false);
        // Scales and option positions must match the start values in create, since
        // startDropDownTween animates from whatever values are current.
        dropDownGrp.findActor("shadow").setScale(1,0);
        dropDownGrp.findActor("box").setScale(1,0);

        dropDownGrp.findActor("Air").setPosition(3, 186);
        dropDownGrp.findActor("Water").setPosition(3, 186);
        dropDownGrp.findActor("Radiation").setPosition(3, 186);
        dropDownGrp.findActor("Conduction").setPosition(3, 186);
    }

    /**
     * Runs all tweens in parallel over 0.1 to 0.3 seconds, moving Water, Radiation and Conduction
     * to y 125, 64 and 3 while the shadow and box grow to full scale.
     */
    private void startDropDownTween() {
        Timeline timeline = Timeline.createParallel();

        Tween tweenWater = Tween.to(dropDownGrp.findActor("Water"), 1, 0.1f);
        tweenWater.target(3.0f, 125.0f);
        timeline.push(tweenWater);

        Tween tweenAir = Tween.to(dropDownGrp.findActor("Radiation"), 1, 0.2f);
        tweenAir.target(3.0f, 64.0f);
        timeline.push(tweenAir);

        Tween tweenConduction = Tween.to(dropDownGrp.findActor("Conduction"), 1, 0.3f);
        tweenConduction.target(3.0f, 3.0f);
        timeline.push(tweenConduction);

        Tween tweenShadow = Tween.to(dropDownGrp.findActor("shadow"), 3, 0.3f);
        tweenShadow.target(1, 1);
        timeline.push(tweenShadow);

        Tween tweenBox = Tween.to(dropDownGrp.findActor("box"), 3, 0.3f);
        tweenBox.target(1, 1);
        timeline.push(tweenBox);

        timeline.start(tweenManager);
    }

    /**
     * Queues a 0.4 second tween on the scroll pane toward (0, 482) into a parallel timeline and
     * starts it.
     */
    private void startScrolTween() {
        Timeline timeline = Timeline.createParallel();
        ViewHelper.addTweenPairOnly(scrollPane, 1, 0.4f, 0, 482.0f, timeline);
        timeline.start(tweenManager);
    }

    @Override
    public void dispose () {
        // Shadow and box textures came from TextureUtil rather than loadTexture, so they are
        // reached through their Image drawables and freed here.
        for (String name : new String[]{"shadow", "box"}) {
            ((TextureRegionDrawable) ((Image) dropDownGrp.findActor(name)).getDrawable()).getRegion().getTexture().dispose();
        }
        // All four option buttons share one style, so reading it from the Air button covers every
        // option.
        TextButtonStyle optionStyle = ((TextButton) dropDownGrp.findActor("Air")).getStyle();
        ((SpriteDrawable) optionStyle.up).getSprite().getTexture().dispose();
        ((SpriteDrawable) optionStyle.down).getSprite().getTexture().dispose();
        wrongDrawable.getSprite().getTexture().dispose();
        rightDrawable.getSprite().getTexture().dispose();
        for (Texture texture : loadedTextures) {
            texture.dispose();
        }
        loadedTextures.clear();
        stage.dispose();
        batch.dispose();
        shapeRenderer.dispose();
        bitmapFontRegular18.dispose();
        bitmapFontLight24.dispose();
        introMusic.dispose();
        wellDoneSound.dispose();
    }

    @Override
    public void render () {

        // Any change in scroll offset since the last frame closes the drop-down and clears row
        // selections.
        if(prevScroolY != scrollPane.getScrollY()) {
            prevScroolY = scrollPane.getScrollY();
            resetDropDown(null);
        }

        // Tweens advance before drawing so the drop-down and scroll animations show their current
        // values this frame.
        tweenManager.update(Gdx.graphics.getDeltaTime());

        Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.setProjectionMatrix(orthoCamera.combined);

        drawBg();

        batch.begin();
        // Title is drawn centred across the full 960 width at y 520, inside the header band
        // painted by drawBg.
        bitmapFontRegular18.draw(batch, "Check Your Understanding", 0, 520.0f, 960.0f,  1, false);
        batch.end();

        // Stage is drawn after the header band and title, so its actors appear above them.
        stage.draw();
        stage.act(Gdx.graphics.getDeltaTime());

        // The flag is cleared before posting, so only one screenshot is captured each time it is
        // set; the capture runs on the next frame through postRunnable.
        if (ResourceUtil.speechEnabled) {
            ResourceUtil.speechEnabled = false;
            Gdx.app.postRunnable(new Runnable() {

                @Override
                public void run() {
                    ResourceUtil.cachedBitmap =  ScreenshotUtils.captureLibgdxScreenshot();
                }
            });

        }
    }	
}
