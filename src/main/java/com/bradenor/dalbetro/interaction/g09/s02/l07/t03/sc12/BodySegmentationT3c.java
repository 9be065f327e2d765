/*
 * Runs a sorting quiz on a 960×540 libgdx stage. Twelve plant cards, each with an id from 1 to 6,
 * are shuffled and raised one at a time into the bottom band. The learner checks a card's button
 * and then taps one of six invisible column actors laid over the columns that drawBg paints. The
 * column handlers compare the card's id with the column number. A match leaves a copy of the card
 * in that column, drops the card from the queue and raises the next one; a mismatch shakes and
 * shrinks the copy and sends the card to the end of the queue through validationInvalid and
 * validationValid. propertiesItemList is the queue and is read at currentIndex during play, while
 * the column actors' touchability is the shared gate: every drop disables all six, a touch on a
 * card's button enables them again, and startTween shows the well-done label once the queue is
 * empty.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc12;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import aurelienribon.tweenengine.equations.Quad;

import app.gdx.helpers.ViewHelper;
import app.core.ResourceUtil;
import app.accessors.GroupAccessor;
import app.accessors.LabelAccessor;
import app.accessors.SpriteAccessor;
import app.accessors.TextureUtil;
import app.platform.ScreenshotUtils;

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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Fields are public and changed from anonymous listeners, actions and tween callbacks made in
 * create. All of these run on the render thread, through input processing, stage.act and
 * tweenManager.update.
 */
public class BodySegmentationT3c extends ApplicationAdapter {
  /**
   * Queue of cards still to place. addBellowItem fills it, create shuffles it once at the end, a
   * correct drop shrinks it and a wrong one rotates it, so an empty list is what ends the round in
   * startTween.
   */
  public ArrayList<ItemPropertiesT3c> propertiesItemList = new ArrayList<ItemPropertiesT3c>();
  /**
   * Static style with two fully transparent 130×100 textures for up and down and a 0.7-alpha tint
   * for checked; dispose releases its three textures.
   */
  public static ImageButtonStyle shortButtonStyle;
  public TweenManager tweenManager;
  public OrthographicCamera orthoCamera;
  public ShapeRenderer shapeRenderer;
  public BitmapFont bitmapFontRegular16Black;
  public BitmapFont bitmapFontRegular16;
  public BitmapFont bitmapFontLight40;
  public BitmapFont bitmapFontRegular18;
  public BitmapFont bitmapFontRegular18White;
  public Color bgColor;
  public SpriteBatch batch;
  public Stage stage;
  public Label wellDoneLabel;
  /**
   * Actors with no drawable, used only as 160×380 touch targets over the six columns; each gets
   * its own listener in create.
   */
  public Actor thallophytaButton;
  public Actor bryophytaButton;
  public Actor pteridophytaButton;
  public Actor gymnospermButton;
  public Actor angiospermMonocotButton;
  public Actor angiospermDicotButton;
  /**
   * Copies of cards left in the columns, one added per drop whether right or wrong.
   * validationInvalid reads and removes the last entry, so the newest frame is always at the end.
   */
  public ArrayList<Group> propertiesItemFrmList = new ArrayList<Group>();
  /**
   * currentIndex is never assigned after its initializer in this class, so every lookup reads the
   * head of the queue. Because a correct card is removed and a wrong one is moved to the end,
   * index 0 always holds the card on screen.
   */
  public int currentIndex = 0, currentFrmIndex = 0;
  public Sound positiveSound, negativeSound, wellDoneSound;
  public Music startMusic;
  /**
   * Per-column counters that shift frames down by 136 pixels. While a counter is 0, that column's
   * frames land at y 363; after one correct card they land at 363 − 136 = 227, because each
   * handler caps its counter at 1.
   */
  public int itemInThallophyta = 0;
  public int itemInBryophyta = 0;
  public int itemInPteridophyta = 0;
  public int itemInGymnosperm = 0;
  public int itemInAngiospermMonocot = 0;
  public int itemInAngiospermDicot = 0;
  /**
   * Every texture made by loadTexture is recorded here so dispose can release it.
   */
  private final Array<Texture> loadedTextures = new Array<>();

  @Override
  public void create() {
    // Fixed 960×540 world with (0, 0) at the bottom-left corner. Every hard-coded coordinate
    // below, from the column bounds to drawBg's rectangles, assumes this size.
    orthoCamera = new OrthographicCamera(960,540);
    orthoCamera.position.set(960/2f, 540/2f, 0);
    orthoCamera.update();
    shapeRenderer = new ShapeRenderer();
    tweenManager = new TweenManager();
    loadFont();
    
    stage = new Stage();
    // ViewHelper ties the batch to the stage viewport and this camera; render still sets the
    // camera's combined matrix on the batch each frame before drawing the column titles.
    batch = ViewHelper.setCameraAndCreateBatch(stage.getViewport(), orthoCamera);
    
    bgColor = Color.valueOf("003664");
    
    // register the tween accessors for sprites, labels and groups
    SpriteAccessor spriteAccessor = new SpriteAccessor();
    // Accessors must be registered before any Tween.to runs, and the first tweens start at the end
    // of this method through startHeaderTween and startTween.
    LabelAccessor labelAccessor = ViewHelper.registerAccessor(LabelAccessor::new, Sprite.class, spriteAccessor);
    GroupAccessor groupAccessor = ViewHelper.registerAccessor(GroupAccessor::new, Label.class, labelAccessor);
    Tween.registerAccessor(Group.class, groupAccessor);
    
    
    // The 18-pixel header style becomes the card name style in addBellowItem, and the black
    // 16-pixel style below is used for the names on column frames.
    LabelStyle headerLabelStyle = new LabelStyle(bitmapFontRegular18, bitmapFontRegular18.getColor());
    LabelStyle NameLabelStyleBlack = new LabelStyle(bitmapFontRegular16Black, bitmapFontRegular16Black.getColor());
    LabelStyle DesciptionLabelStyle = new LabelStyle(bitmapFontRegular16, bitmapFontRegular16.getColor());
    LabelStyle labelStyle = new LabelStyle(bitmapFontLight40, bitmapFontLight40.getColor());
    wellDoneLabel = new Label("Well Done!", labelStyle);
    wellDoneLabel.setBounds(0, 0, 960, 160); 
    wellDoneLabel.setAlignment(Align.center);
    // The label starts at font scale 0.0001 and stays hidden in the bottom band until startTween's
    // closing tween targets it after the last card.
    wellDoneLabel.setFontScale(0.0001f);
    
    
    shortButtonStyle = new ImageButtonStyle();
    shortButtonStyle.imageUp = new TextureRegionDrawable(new TextureRegion(
        createPixmap(130, 100,Color.BLACK,0f)));
    shortButtonStyle.imageDown = new TextureRegionDrawable(new TextureRegion(
        createPixmap(130, 100,Color.BLACK,0f)));
    // Only the checked image has any opacity, so a card's button shows a 0.7-alpha tint while
    // selected and nothing otherwise.
    shortButtonStyle.imageChecked = new TextureRegionDrawable(new TextureRegion(
      createPixmap(130, 100,Color.valueOf("3BB9FF"),.7f)));
    
    // The cards must exist before the loop near the end of this method adds them to the stage and
    // attaches their button listeners.
    addBellowItem(DesciptionLabelStyle, headerLabelStyle);
    
    startMusic = Gdx.audio.newMusic(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_3_02_c_53"));
    ResourceUtil.playMusic(startMusic, "cbse_g09_s02_l07_3_02_c_53");
    // The stage gets no input processor until the opening narration completes, so neither card
    // buttons nor columns respond before then; this listener is the only place in this class that
    // installs it.
    startMusic.setOnCompletionListener(new OnCompletionListener() {
      @Override
      public void onCompletion(Music music) {
        Gdx.input.setInputProcessor(stage);
      }
    });
    
    negativeSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_flyback"));
    positiveSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t01_sc01_success"));
    wellDoneSound = Gdx.audio.newSound(ResourceUtil.getAudioFileHandle("cbse_g09_s02_l07_t03_sc07_welldone"));
    
    // Six 160-wide strips run from y 160 to the top edge at 540, covering both the title strip and
    // the body of each column drawn in drawBg.
    thallophytaButton = new Actor();
    thallophytaButton.setBounds(0, 160, 160, 380);
    bryophytaButton = new Actor();
    bryophytaButton.setBounds(160+1, 160, 160, 380);
    pteridophytaButton = new Actor();
    pteridophytaButton.setBounds(320, 160, 160, 380);
    gymnospermButton = new Actor();
    gymnospermButton.setBounds(480, 160, 160, 380);
    angiospermMonocotButton = new Actor();
    angiospermMonocotButton.setBounds(640, 160, 160, 380);
    angiospermDicotButton = new Actor();
    angiospermDicotButton.setBounds(800, 160, 160, 380);
    
    
    // touchDown must return true so the stage delivers the matching touchUp to this actor.
    thallophytaButton.addListener(new InputListener(){
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer,
          int button) {
        return true;
      }
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer,
          int button) {
          // Acts only if the current card's button is checked, which an ImageButton toggles on
          // each tap. Unchecking it at once means a second column tap does nothing until the card
          // is selected again.
          if(((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
            ((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
            // All columns are locked while the drop is resolved; only the card-button listener
            // added near the end of create unlocks them.
            thallophytaButton.setTouchable(Touchable.disabled);
            bryophytaButton.setTouchable(Touchable.disabled);
            pteridophytaButton.setTouchable(Touchable.disabled);
            gymnospermButton.setTouchable(Touchable.disabled);
            angiospermMonocotButton.setTouchable(Touchable.disabled);
            angiospermDicotButton.setTouchable(Touchable.disabled);
            
            // The frame gets a new Image and Label holding the card's drawable and name text in
            // the black style, plus this column's tint. It is placed 16 pixels in from the
            // column's left edge at y 363 − 136 × itemInThallophyta: 363 before this column's
            // first correct card, 227 after.
            propertiesItemFrmList.add(new BodySegmentationFrameT3c(
                new Image(((Image)propertiesItemList.get(currentIndex).findActor("IMAGE"))
                    .getDrawable()), new Label(
                        ((Label)propertiesItemList.get(currentIndex)
                            .findActor("HEADER")).getText(), NameLabelStyleBlack), Color.valueOf("D3EBD3")));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(16, 363-(itemInThallophyta*136));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(65, 65);
            stage.addActor((Actor)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));
            // The card returns to its parking spot at (340, -160), below the bottom band, whether
            // or not the answer is right; on a wrong answer validationInvalid later moves it to
            // the end of the queue so it can rise again.
            propertiesItemList.get(currentIndex).setPosition(340, -160);
            // This column accepts only id 1, which addBellowItem gives to Ulothrix and Ulva.
            if(propertiesItemList.get(currentIndex).id == 1) {
              itemInThallophyta++;
              // The cap holds the counter at 1, so later correct frames in this column share y 227
              // and do not stack further down.
              if(itemInThallophyta >= 1) {
                itemInThallophyta = 1;
              }
              // Removing index 0 shifts the next shuffled card into index 0, so
              // startTween(currentIndex) raises it. If this was the last card, the list is empty
              // and startTween takes its well-done branch.
              propertiesItemList.remove(currentIndex);
              startTween(currentIndex);
              ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0);
            }else {
              // validationInvalid shakes and shrinks the frame just added and re-queues the card;
              // the columns stay locked until a card button is touched again.
              validationInvalid();
            }
          }
      }
    });
    
    bryophytaButton.addListener(new InputListener(){
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer,
          int button) {
        return true;
      }
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer,
          int button) {
          // Same steps as the first column; across the six handlers only the tint, frame x,
          // counter and accepted id differ.
          if(((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
            ((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
            thallophytaButton.setTouchable(Touchable.disabled);
            bryophytaButton.setTouchable(Touchable.disabled);
            pteridophytaButton.setTouchable(Touchable.disabled);
            gymnospermButton.setTouchable(Touchable.disabled);
            angiospermMonocotButton.setTouchable(Touchable.disabled);
            angiospermDicotButton.setTouchable(Touchable.disabled);
            
            propertiesItemFrmList.add(new BodySegmentationFrameT3c(
                new Image(((Image)propertiesItemList.get(currentIndex).findActor("IMAGE"))
                    .getDrawable()), new Label(
                        ((Label)propertiesItemList.get(currentIndex)
                            .findActor("HEADER")).getText(), NameLabelStyleBlack), Color.valueOf("FEFACD")));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(160+16, 363-(itemInBryophyta*136));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(65, 65);
            
            stage.addActor((Actor)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));
            propertiesItemList.get(currentIndex).setPosition(340, -160);
            // Id 2 belongs to Funaria and Riccia; frames here sit at x 160 + 16 = 176.
            if(propertiesItemList.get(currentIndex).id == 2) {
              itemInBryophyta++;
              if(itemInBryophyta >= 1) {
                itemInBryophyta = 1;
              }
              propertiesItemList.remove(currentIndex);
              startTween(currentIndex);
              ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0);
            }else {
              validationInvalid();
            }
          }
      }
    });
    pteridophytaButton.addListener(new InputListener(){
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer,
          int button) {
        return true;
      }
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer,
          int button) {
          // Odd-numbered columns use tint D3EBD3 and even ones FEFACD, matching the alternating
          // body colors in drawBg.
          if(((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
            ((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
            thallophytaButton.setTouchable(Touchable.disabled);
            bryophytaButton.setTouchable(Touchable.disabled);
            pteridophytaButton.setTouchable(Touchable.disabled);
            gymnospermButton.setTouchable(Touchable.disabled);
            angiospermMonocotButton.setTouchable(Touchable.disabled);
            angiospermDicotButton.setTouchable(Touchable.disabled);
            
            propertiesItemFrmList.add(new BodySegmentationFrameT3c(
                new Image(((Image)propertiesItemList.get(currentIndex).findActor("IMAGE"))
                    .getDrawable()), new Label(
                        ((Label)propertiesItemList.get(currentIndex)
                            .findActor("HEADER")).getText(), NameLabelStyleBlack), Color.valueOf("D3EBD3")));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(336, 363-(itemInPteridophyta*136));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(65, 65);
            stage.addActor((Actor)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));
            propertiesItemList.get(currentIndex).setPosition(340, -160);
            // Id 3 belongs to Fern and Horsetail; frames sit at x 320 + 16 = 336.
            if(propertiesItemList.get(currentIndex).id == 3) {
              itemInPteridophyta++;
              if(itemInPteridophyta >= 1) {
                itemInPteridophyta = 1;
              }
              propertiesItemList.remove(currentIndex);
              startTween(currentIndex);
              ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0);
            }else { 
              validationInvalid();
            }
          }
      }
    });
    gymnospermButton.addListener(new InputListener(){
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer,
          int button) {
        return true;
      }
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer,
          int button) {
          if(((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
            ((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
            thallophytaButton.setTouchable(Touchable.disabled);
            bryophytaButton.setTouchable(Touchable.disabled);
            pteridophytaButton.setTouchable(Touchable.disabled);
            gymnospermButton.setTouchable(Touchable.disabled);
            angiospermMonocotButton.setTouchable(Touchable.disabled);
            angiospermDicotButton.setTouchable(Touchable.disabled);
            
            propertiesItemFrmList.add(new BodySegmentationFrameT3c(
                new Image(((Image)propertiesItemList.get(currentIndex).findActor("IMAGE"))
                    .getDrawable()), new Label(
                        ((Label)propertiesItemList.get(currentIndex)
                            .findActor("HEADER")).getText(), NameLabelStyleBlack), Color.valueOf("FEFACD")));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(480+16, 363-(itemInGymnosperm*136));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(65, 65);
            stage.addActor((Actor)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));
            propertiesItemList.get(currentIndex).setPosition(340, -160);
            // Id 4 belongs to Cycus and Pinus; frames sit at x 496.
            if(propertiesItemList.get(currentIndex).id == 4) {
              itemInGymnosperm++;
              if(itemInGymnosperm >= 1) {
                itemInGymnosperm = 1;
              }
              propertiesItemList.remove(currentIndex);
              startTween(currentIndex);
              ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0);
            }else {
              validationInvalid();
            }
        }
      }
    });
    angiospermMonocotButton.addListener(new InputListener(){
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer,
          int button) {
        return true;
      }
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer,
          int button) {
          if(((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
            ((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
            thallophytaButton.setTouchable(Touchable.disabled);
            bryophytaButton.setTouchable(Touchable.disabled);
            pteridophytaButton.setTouchable(Touchable.disabled);
            gymnospermButton.setTouchable(Touchable.disabled);
            angiospermMonocotButton.setTouchable(Touchable.disabled);
            angiospermDicotButton.setTouchable(Touchable.disabled);
            
            propertiesItemFrmList.add(new BodySegmentationFrameT3c(
                new Image(((Image)propertiesItemList.get(currentIndex).findActor("IMAGE"))
                    .getDrawable()), new Label(
                        ((Label)propertiesItemList.get(currentIndex)
                            .findActor("HEADER")).getText(), NameLabelStyleBlack), Color.valueOf("D3EBD3")));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(656, 363-(itemInAngiospermMonocot*136));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(65, 65);
            stage.addActor((Actor)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));
            propertiesItemList.get(currentIndex).setPosition(340, -160);
            // Id 5 belongs to Maize and Paphiopedilum; frames sit at x 656.
            if(propertiesItemList.get(currentIndex).id == 5) {
              itemInAngiospermMonocot++;
              if(itemInAngiospermMonocot >= 1) {
                itemInAngiospermMonocot = 1;
              }
              propertiesItemList.remove(currentIndex);
              startTween(currentIndex);
              ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0);
            }else {
              validationInvalid();
            }
          }
      }
    });
    angiospermDicotButton.addListener(new InputListener(){
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer,
          int button) {
        return true;
      }
      @Override
      public void touchUp(InputEvent event, float x, float y, int pointer,
          int button) {
          if(((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).isChecked()) {
            ((ImageButton)propertiesItemList.get(currentIndex).findActor("BUTTON")).setChecked(false);
            thallophytaButton.setTouchable(Touchable.disabled);
            bryophytaButton.setTouchable(Touchable.disabled);
            pteridophytaButton.setTouchable(Touchable.disabled);
            gymnospermButton.setTouchable(Touchable.disabled);
            angiospermMonocotButton.setTouchable(Touchable.disabled);
            angiospermDicotButton.setTouchable(Touchable.disabled);
            
            propertiesItemFrmList.add(new BodySegmentationFrameT3c(
                new Image(((Image)propertiesItemList.get(currentIndex).findActor("IMAGE"))
                    .getDrawable()), new Label(
                        ((Label)propertiesItemList.get(currentIndex)
                            .findActor("HEADER")).getText(), NameLabelStyleBlack), Color.valueOf("FEFACD")));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setPosition(816, 363-(itemInAngiospermDicot*136));
            ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).setOrigin(65, 65);
            stage.addActor((Actor)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1));
            propertiesItemList.get(currentIndex).setPosition(340, -160);
            // Id 6 belongs to Ipomoea and Ruellia; frames sit at x 816.
            if(propertiesItemList.get(currentIndex).id == 6) {
              itemInAngiospermDicot++;
              if(itemInAngiospermDicot >= 1) {
                itemInAngiospermDicot = 1;
              }
              propertiesItemList.remove(currentIndex);
              startTween(currentIndex);
              ResourceUtil.playSound(positiveSound, "cbse_g09_s02_l07_t01_sc01_success", 0);
            }else {
              validationInvalid();
            }
          }
      }
    });
    
    // Columns start locked, so a tap before any card is selected cannot reach the handlers above,
    // which read the current card's button.
    thallophytaButton.setTouchable(Touchable.disabled);
    bryophytaButton.setTouchable(Touchable.disabled);
    pteridophytaButton.setTouchable(Touchable.disabled);
    gymnospermButton.setTouchable(Touchable.disabled);
    angiospermMonocotButton.setTouchable(Touchable.disabled);
    angiospermDicotButton.setTouchable(Touchable.disabled);
    
    stage.addActor(wellDoneLabel);
    // Cards are added before the column actors, so where the two overlap, the columns are drawn
    // and hit-tested above them.
    for(int i = 0; i < propertiesItemList.size(); i++) { 
      stage.addActor(propertiesItemList.get(i));
      // Every card gets the same listener, found through the child actor named BUTTON.
      propertiesItemList.get(i).findActor("BUTTON").addListener(new InputListener(){
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
            int pointer, int button) {
          return true;
        }
        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
            int button) {
          Gdx.app.log("lee","BUTTON");
          // Unlocking happens on the button's touchUp whether the tap checked or unchecked it; the
          // column handlers then test isChecked, so a column tap after unchecking does nothing.
          thallophytaButton.setTouchable(Touchable.enabled);
          bryophytaButton.setTouchable(Touchable.enabled);
          pteridophytaButton.setTouchable(Touchable.enabled);
          gymnospermButton.setTouchable(Touchable.enabled);
          angiospermMonocotButton.setTouchable(Touchable.enabled);
          angiospermDicotButton.setTouchable(Touchable.enabled);
        }
      });
    }
    stage.addActor(thallophytaButton);
    stage.addActor(bryophytaButton);
    stage.addActor(pteridophytaButton);
    stage.addActor(gymnospermButton);
    stage.addActor(angiospermMonocotButton);
    stage.addActor(angiospermDicotButton);
    LabelStyle headerLabelStyle2 = new LabelStyle(bitmapFontRegular18, Color.WHITE);
    // Builds the 960×50 title bar and places it at y 490, filling the top 50 pixels of the
    // 540-high world.
    Group headerGroup = getHeaderBar(Color.valueOf("795547"), new Texture(Gdx.files.internal("libgdx-editor/t_01_06.png")),
        headerLabelStyle2, "Identifying Phylum of Plants");
    headerGroup.setPosition(0, 490);
    stage.addActor(headerGroup);  
    startHeaderTween(headerGroup);
   
    ResourceUtil.forceGcAndNotify();
    // Shuffling happens after the cards were added to the stage, so it changes only the queue
    // order; all cards wait at the same parking spot until one rises.
    Collections.shuffle(propertiesItemList);
    // Raises the head of the shuffled queue after startTween's 1-second pause.
    startTween(currentIndex);
  }

  /**
   * Builds the twelve cards, two for each column id from 1 to 6, each with an image, a name label,
   * a description label and its id. Each is parked at (340, -160), where startTween later lifts it
   * from.
   */
  private void addBellowItem(LabelStyle labelStyle, LabelStyle labelStyle2) {
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_01"), 
        new Label("Cycus", labelStyle2), new Label("Bears naked seed", labelStyle),4));
    // Indices 0 to 11 follow the add order here, before the shuffle in create.
    propertiesItemList.get(0).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_02"), 
        new Label("Fern", labelStyle2), new Label("Has root, leaves and stem but no seed", labelStyle),3));
    propertiesItemList.get(1).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_03"), 
        new Label("Funaria", labelStyle2), new Label("Has leaves and stem but no roots", labelStyle),2));
    propertiesItemList.get(2).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_04"), 
        new Label("Horsetail", labelStyle2), new Label("Has root, stem and leaves but no seed", labelStyle),3));
    propertiesItemList.get(3).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_05"), 
        new Label("Ipomoea", labelStyle2), new Label("Seed has two embryo", labelStyle),6));
    propertiesItemList.get(4).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_06"), 
        new Label("Maize", labelStyle2), new Label("Seed has one cotyledon", labelStyle),5));
    propertiesItemList.get(5).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_07"), 
        new Label("Paphiopedilum", labelStyle2), new Label("Seed has one cotyledon", labelStyle),5));
    propertiesItemList.get(6).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_08"), 
        new Label("Pinus", labelStyle2), new Label("Bears naked seeds", labelStyle),4));
    propertiesItemList.get(7).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_09"), 
        new Label("Riccia", labelStyle2), new Label("Leaves and stem but no root", labelStyle),2));
    propertiesItemList.get(8).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_10"), 
        new Label("Ruellia", labelStyle2), new Label("Two embryo in the seed", labelStyle),6));
    propertiesItemList.get(9).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_11"), 
        new Label("Ulothrix", labelStyle2), new Label("Body not differentiated into leaves, stem or roots", labelStyle),1));
    propertiesItemList.get(10).setPosition(340, -160);
    propertiesItemList.add(new ItemPropertiesT3c(loadTexture("t3_02_c_12"), 
        new Label("Ulva", labelStyle2), new Label("Body not well differentiated", labelStyle),1));
    propertiesItemList.get(11).setPosition(340, -160);
  }
  
  /**
   * Makes a solid width×height texture of one color, with the given alpha replacing the color's
   * own alpha. ViewHelper turns the pixmap into the returned texture, and the caller owns it;
   * shortButtonStyle's three are released in dispose.
   */
  public static Texture createPixmap(int width, int height, Color color,
      float alpha) {
    Pixmap pix = new Pixmap(width, height, Format.RGBA8888);
    pix.setColor(color.r, color.g, color.b, alpha);
    pix.fillRectangle(0, 0, width, height);
    return ViewHelper.createTextureAndDispose(pix);

  }
  
  /**
   * Either raises the card at index or, once the queue is empty, plays the closing animation. Both
   * branches build a timeline started on tweenManager, which render advances each frame.
   */
  private void startTween(final int index) {
    final TweenCallback seqTweenCallback;
    final Timeline seq;
    if(propertiesItemList.size() > 0) { 
      // bring the next item up after a short pause
      seq = Timeline.createSequence();
      seq.pushPause(1.0f);
      // Type 1 on the card targets (340, 0) over 0.6 seconds, lifting it from the -160 parking y
      // into the bottom band under the columns.
      Tween itemTween = Tween.to(propertiesItemList.get(index), 1, 0.6f);
      itemTween.target(340,0);
      seq.push(itemTween);
    } else {
      // Only the first two columns are locked here. This branch is reached only after a column
      // handler removed the last card, and that handler has already locked all six.
      thallophytaButton.setTouchable(Touchable.disabled);
      bryophytaButton.setTouchable(Touchable.disabled);
      // Timeline callbacks fire on completion by default, so the well-done sound plays when the
      // label's 0.6-second tween ends, not when it starts.
      seqTweenCallback = new TweenCallback() {
        @Override
        public void onEvent(int type, BaseTween<?> source) {
          ResourceUtil.playSound(wellDoneSound, "cbse_g09_s02_l07_t03_sc07_welldone", 0);
        }
      };
      seq = Timeline.createSequence();
      // Targets accessor type 3 of the label at (1, 1) with a quadratic ease-out; this is the step
      // that brings the label out of the 0.0001 font scale set in create.
      Tween wellDoneTween = Tween.to(wellDoneLabel, 3, 0.6f);
      wellDoneTween.ease(Quad.OUT);
      wellDoneTween.target(1,1);
      seq.push(wellDoneTween);
      seq.setCallback(seqTweenCallback);
    }
    seq.start(tweenManager);
    
  }
  /**
   * Paints the static board in world coordinates: 1-pixel shade rows at y 158 to 160, then for
   * each 160-wide column a 94-high title strip from y 446 and a 286-high body from y 160, with
   * colors alternating per column, then translucent dividers.
   */
  private void drawBg() {
    // Blending must be on for the translucent rectangles below (alpha 0.2 to 0.5), because
    // ShapeRenderer does not enable it itself.
    Gdx.gl.glEnable(GL20.GL_BLEND);
    Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    shapeRenderer.setProjectionMatrix(orthoCamera.combined);
    shapeRenderer.begin(ShapeType.Filled); 
    shapeRenderer.setColor(Color.valueOf("042B54"));
    shapeRenderer.rect(0, 158, 960, 1);
    shapeRenderer.setColor(Color.valueOf("001733"));
    shapeRenderer.rect(0, 159, 960, 1);
    shapeRenderer.setColor(Color.valueOf("001310"));
    shapeRenderer.rect(0, 160, 960, 1);
    
    shapeRenderer.setColor(Color.valueOf("004D3F"));
    shapeRenderer.rect(0, 446, 160, 94);
    shapeRenderer.setColor(Color.valueOf("817B00"));
    shapeRenderer.rect(160, 446, 160, 94);
    
    shapeRenderer.setColor(Color.valueOf("004D3F"));
    shapeRenderer.rect(320, 446, 160, 94);
    shapeRenderer.setColor(Color.valueOf("817B00"));
    shapeRenderer.rect(480, 446, 160, 94);
    
    shapeRenderer.setColor(Color.valueOf("004D3F"));
    shapeRenderer.rect(640, 446, 160, 94);
    shapeRenderer.setColor(Color.valueOf("817B00"));
    shapeRenderer.rect(800, 446, 160, 94);
    
    
    shapeRenderer.setColor(Color.valueOf("A5D4AA"));
    // 160 + 286 = 446, so each body meets its title strip exactly.
    shapeRenderer.rect(0, 160, 160, 286);
    shapeRenderer.setColor(Color.valueOf("FFF59E"));
    shapeRenderer.rect(160, 160, 160, 286);
    
    shapeRenderer.setColor(Color.valueOf("A5D4AA"));
    shapeRenderer.rect(320, 160, 160, 286);
    shapeRenderer.setColor(Color.valueOf("FFF59E"));
    shapeRenderer.rect(480, 160, 160, 286);
    
    shapeRenderer.setColor(Color.valueOf("A5D4AA"));
    shapeRenderer.rect(640, 160, 160, 286);
    shapeRenderer.setColor(Color.valueOf("FFF59E"));
    shapeRenderer.rect(800, 160, 160, 286);
    
    shapeRenderer.setColor(0, 0, 0,0.2f);
    // Vertical 20%-black lines mark the five inner column borders at x 160, 320, 480, 640 and 800.
    shapeRenderer.rect(160, 160, 1, 380);
    
    shapeRenderer.setColor(0, 0, 0,0.2f);
    shapeRenderer.rect(320, 160, 1, 380);
    
    shapeRenderer.setColor(0, 0, 0,0.2f);
    shapeRenderer.rect(480, 160, 1, 380);
    
    shapeRenderer.setColor(0, 0, 0,0.2f);
    shapeRenderer.rect(640, 160, 1, 380);
    
    shapeRenderer.setColor(0, 0, 0,0.2f);
    shapeRenderer.rect(800, 160, 1, 380);
    
    shapeRenderer.setColor(0, 0, 0,0.3f);
    // Three rows at y 444 to 446, with alpha rising 0.3, 0.4, 0.5, shade the border between the
    // bodies and the title strips.
    shapeRenderer.rect(0, 444, 960, 1);
    shapeRenderer.setColor(0, 0, 0,0.4f);
    shapeRenderer.rect(0, 445, 960, 1);
    shapeRenderer.setColor(0, 0, 0,0.5f);
    shapeRenderer.rect(0, 446, 960, 1);
    
    shapeRenderer.end();
   
  
  }
  
  @Override
  public void render() {
    tweenManager.update(Gdx.graphics.getDeltaTime());
    Gdx.gl.glClearColor(bgColor.r, bgColor.g, bgColor.b, bgColor.a);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    batch.setProjectionMatrix(orthoCamera.combined);
    drawBg();
    batch.begin();
    
    // Each title is centered (alignment 1 is the center flag) in a 160-wide box at its column's x,
    // with y 474 placing it inside the 446 to 540 title strip.
    bitmapFontRegular18White.draw(batch, "Thallophyta", 0, 474, 160, 1, false);
    bitmapFontRegular18White.draw(batch, "Bryophyta", 0+160, 474, 160, 1, false);
    bitmapFontRegular18White.draw(batch, "Pteridophyta", 0+320, 474, 160, 1, false);
    bitmapFontRegular18White.draw(batch, "Gymnosperm", 0+480, 474, 160, 1, false);
    // Two-line titles start 12 pixels higher, at 486, so both lines stay inside the strip.
    bitmapFontRegular18White.draw(batch, "Angiosperm\nMonocot", 0+640, 474+12, 160, 1, false);
    bitmapFontRegular18White.draw(batch, "Angiosperm\nDicot", 0+800, 474+12, 160, 1, false);
    
    batch.end();
    stage.draw();
    
    // Actions, including the wrong-drop shake, advance here after drawing, so their effect shows
    // on the next frame.
    stage.act(Gdx.graphics.getDeltaTime());
    
    // When ResourceUtil.speechEnabled is set, it is cleared here so only one capture is queued.
    // The posted runnable runs on the render thread before the next frame's render and stores the
    // screenshot in ResourceUtil.cachedBitmap.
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
  
  /**
   * Builds a 960×50 group with a colored full-width background raised 2 pixels, a label spanning
   * the bar for the title, and the icon actor that ViewHelper returns. That actor is resized to a
   * 960×16 strip covering y -14 to 2, just under the raised background.
   */
  private Group getHeaderBar(Color headerColor, Texture iconTexture,
      LabelStyle labelStyle, String string) {

    Group headerGroup = ViewHelper.createGroupWithSize(960, 50);
    
    Actor headerActor = new Image(TextureUtil.createTexture(960, 50,
        headerColor, 1));
    headerGroup.addActor(headerActor);
    headerActor.setPosition(0, 2);
    
    Label headerNameLabel = new Label(string, labelStyle);
    headerNameLabel.setBounds(0f, 0f, 960f, 50f);
    
    Actor iconActor = ViewHelper.setLabelAlignmentAndAddImage(headerNameLabel,
        Align.center, headerGroup, headerNameLabel, iconTexture);
    iconActor.setSize(960,16);
    iconActor.setPosition(0f, -14f);
    headerGroup.addActor(iconActor);
    return headerGroup;
  }
  
  /**
   * One FreeType generator makes all four regular fonts, reusing one parameter object whose size
   * changes between calls: 16 pixels for the white description font and black frame font, 18 for
   * the header and column-title fonts. Linear filtering keeps the scaled text smooth.
   */
  private void loadFont() {
    FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    FreeTypeFontGenerator regularFont = new FreeTypeFontGenerator(Gdx.files.internal("font/ROBOTO-REGULAR.TTF"));
    parameter.size = 16;
    bitmapFontRegular16 = regularFont.generateFont(parameter);
    bitmapFontRegular16.setColor(Color.WHITE);
    bitmapFontRegular16.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    
    bitmapFontRegular16Black = regularFont.generateFont(parameter);
    bitmapFontRegular16Black.setColor(Color.BLACK);
    bitmapFontRegular16Black.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    
    parameter.size = 18;
    bitmapFontRegular18 = regularFont.generateFont(parameter);
    bitmapFontRegular18.setColor(Color.valueOf("ffe500"));
    bitmapFontRegular18.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    
    bitmapFontRegular18White = regularFont.generateFont(parameter);
    bitmapFontRegular18White.setColor(Color.WHITE);
    bitmapFontRegular18White.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    
    
    // The light 40-pixel font is used only for the well-done label. Its texture filter and both
    // generators go to ViewHelper in the last call, and neither generator is used after that.
    final FreeTypeFontGenerator lightFont = new FreeTypeFontGenerator(Gdx.files.internal("font/Roboto-Light.ttf"));
    parameter.size = 40;
    bitmapFontLight40 = lightFont.generateFont(parameter);
    ViewHelper.setFontColor(1f, 1f, 1f, 1f, bitmapFontLight40);
    TextureFilter filter = TextureFilter.Linear;
    ViewHelper.setFilterAndDisposeGenerators(bitmapFontLight40.getRegion().getTexture(), filter, filter, regularFont, lightFont);
  }
  
   /**
    * Loads a PNG by base name through ResourceUtil, sets linear filtering, and records the texture
    * in loadedTextures so dispose releases it.
    */
   private Texture loadTexture(String file) {
    Texture texture = new Texture(ResourceUtil.getPngFileHandle(file));
    texture.setFilter(TextureFilter.Linear, TextureFilter.Linear); 
    loadedTextures.add(texture);
    return texture;
  }
   
   /**
    * Wraps ViewHelper's tweens for the header (type 1, 0.5 seconds, values 0 and 600) in a
    * parallel timeline delayed by 4 seconds; createParallel returns a Timeline, which is why the
    * cast holds.
    */
   private void startHeaderTween(Group headerGroup) {
     BaseTween<?> parallel = Timeline.createParallel();
     parallel.delay(4);
     Timeline seq = (Timeline) parallel;
     ViewHelper.addTweenPairOnly(headerGroup, 1, 0.5f, 0, 600, seq);
     seq.start(tweenManager);
     
   }
   
   // moves the current item to the end of the list so it comes back later
   private void validationValid() {
     // Because currentIndex is 0, the card that moves into the head of the queue is the next
     // shuffled one, and the startTween call in validationInvalid's callback raises it.
     ItemPropertiesT3c item = propertiesItemList.get(currentIndex);
     propertiesItemList.remove(currentIndex);
     propertiesItemList.add(item);
     
   }
   
   /**
    * Handles a wrong drop: the vibration and negative sound start at once, the newest frame
    * shakes, and a timeline with a 1-second pause then shrinks that frame and re-queues the card.
    * Only the column handlers call it, right after adding that frame.
    */
   private void validationInvalid() {
     final TweenCallback seqCallback;
     Gdx.input.vibrate(300);
     ResourceUtil.playSound(negativeSound, "cbse_g09_s02_l07_t01_sc01_flyback", 0);
     // shake the wrongly placed frame before it shrinks away
     ((Group)ViewHelper.getListItemFromEnd(propertiesItemFrmList, 1)).addAction(Actions.delay(0.1f, Actions.repeat(6, 
         Actions.sequence(Actions.moveBy(8,0, 0.03f), Actions.moveBy(-8,0, 0.03f)))));
     
          // The shake takes 0.1 + 6 × (0.03 + 0.03) = 0.46 seconds, so it ends within the 1-second
          // pause before the frame tween. The callback runs when the timeline completes: it
          // re-queues the card, removes the frame's list entry (the actor stays on the stage) and
          // raises the next card.
          seqCallback = new TweenCallback() {
           @Override
           public void onEvent(int type, BaseTween<?> source) {
             validationValid();
             propertiesItemFrmList.remove(propertiesItemFrmList.size()-1);
             startTween(currentIndex);
           }
         };
         final Timeline seq = Timeline.createSequence();
         seq.pushPause(1.0f);
         // Targets type 3 of the newest frame at (0, 0) over 0.3 seconds; the column handler set
         // that frame's origin to (65, 65) when it created it.
         Tween frameTween = Tween.to(propertiesItemFrmList.get(propertiesItemFrmList.size()-1), 3, 0.3f);
         frameTween.target(0,0);
         seq.push(frameTween);
         seq.setCallback(seqCallback);
         seq.start(tweenManager);
         
         
   }

  /**
   * Releases the stage, batch, shape renderer, five fonts, the music, three sounds, the textures
   * from loadTexture and the three button-style textures.
   */
  @Override
  public void dispose() {
    stage.dispose();
    batch.dispose();
    shapeRenderer.dispose();
    bitmapFontRegular16.dispose();
    bitmapFontRegular16Black.dispose();
    bitmapFontRegular18.dispose();
    bitmapFontRegular18White.dispose();
    bitmapFontLight40.dispose();
    startMusic.dispose();
    negativeSound.dispose();
    positiveSound.dispose();
    wellDoneSound.dispose();
    for (Texture texture : loadedTextures) {
      texture.dispose();
    }
    // Clearing the list after the loop leaves no released texture referenced from it.
    loadedTextures.clear();
    ((TextureRegionDrawable) shortButtonStyle.imageUp).getRegion().getTexture().dispose();
    ((TextureRegionDrawable) shortButtonStyle.imageDown).getRegion().getTexture().dispose();
    ((TextureRegionDrawable) shortButtonStyle.imageChecked).getRegion().getTexture().dispose();
  }
}
