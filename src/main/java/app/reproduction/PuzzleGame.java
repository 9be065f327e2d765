/*
 * Runs a word-search puzzle on a scene2d stage. create() loads Assets, stacks the background,
 * board panel, title bar and a 12 by 24 grid of WordTile actors with centred labels, then adds a
 * TileSelectionListener and starts the music. The listener and the timer task share selectedTiles
 * and matchedCount through this object. render() draws the stage each frame and, when
 * ResourceUtil.speechEnabled is set, posts one screenshot capture.
 */
package app.reproduction;

import app.core.ResourceUtil;

import kotlin.collections.CollectionsKt;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Timer;

import java.util.ArrayList;
import java.util.List;

public final class PuzzleGame extends ApplicationAdapter {

  public Assets assets;

  public Stage stage;
  /**
   * Count of distinct words found; TileSelectionListener compares it with words.size() to detect
   * completion.
   */
  public int matchedCount;

  public Stage getStage() { return this.stage; }

  /**
   * Twelve rows of 24 characters; a space is a blank cell drawn black. Row 0 is drawn at the
   * bottom of the board because y grows upward.
   */
  public final ArrayList<String> gridRows = CollectionsKt.arrayListOf("TATIVETMATIONKJSGMKTON X", "Y MHMREKNQDTWQSDXKOHSAMB", "OZHMSAWHE FRAGMENTATIONZ",
      "MRAX KTONQWTZHMSOMS KOHS", "SVEGETATIVE PROPAGATIONK", "GKXDFFRQMHMATNQXKHQGXTBS", "KQAYESPORE FORMATIONNKJW", "HSASEXUAL REPRODUCTION B",
      "K ELHAYNQBTWSYNQDTWDSWHO", "XEBSDXKJWGMQJTMAGHODMHZN", "MANSA NDSY HMTONQ TUREKQ", "FDKJASYNBWNAREKNQDTBHMKT");

  /**
   * Answers are matched exactly against the letters of a drag, spaces included, so each multi-word
   * answer must pass through a blank tile.
   */
  public final ArrayList<String> words = CollectionsKt.arrayListOf("VEGETATIVE PROPAGATION", "SPORE FORMATION", "ASEXUAL REPRODUCTION", "BUDDING", "FRAGMENTATION");

  /**
   * Tiles in the order the drag entered them; that order forms the guessed word.
   */
  public List<WordTile> selectedTiles = new ArrayList<>();

  @Override
  public void create() {
    this.assets = new Assets();
    this.stage = new Stage(GameViewport.VIEWPORT);
    this.matchedCount = 0;
    { // layer: background
      Image image = new Image(this.assets.pixelTexture);
      image.setSize(GameViewport.VIEWPORT.getWorldWidth(), GameViewport.VIEWPORT.getWorldHeight());
      image.setColor(this.assets.backgroundColor);
      image.setTouchable(Touchable.disabled);
      getStage().addActor(image);
    }
    { // layer: board
      Image image = new Image(this.assets.pixelTexture);
      // The panel is inset 12 units on each side and leaves 50 units for the title bar: 936 by
      // 466, reaching from y=12 to y=478.
      image.setSize(GameViewport.VIEWPORT.getWorldWidth() - 24, GameViewport.VIEWPORT.getWorldHeight() - 24 - 50);
      image.setColor(this.assets.panelColor);
      image.setTouchable(Touchable.disabled);
      image.setPosition(12f, 12f);
      getStage().addActor(image);
    }
    { // add title
      Actor actor = new BannerBar(
          "Asexual Reproduction Puzzle",
          this.assets.correctColor,
          this.assets.font,
          GameViewport.VIEWPORT.getWorldWidth(),
          50f, // short height
          Color.WHITE, false);
      actor.setPosition(
          0f,
          GameViewport.VIEWPORT.getWorldHeight() - actor.getHeight());
      getStage().addActor(actor);
    }
    Label.LabelStyle labelStyle = new Label.LabelStyle(this.assets.font, Color.WHITE);
    // vs and x1, like hs and y2, always move together; one indexes the layout and the other the
    // string.
    for (int vs = 0, x1 = 0; vs <= 11; x1++, vs++) {
      // layer: tiles
      for (int hs = 0, y2 = 0; hs <= 23; hs++, y2++) {
        String letter = String.valueOf(gridRows.get(x1).charAt(y2));
        WordTile wordTile = new WordTile(letter, this.assets.pixelTexture);
        wordTile.setColor(!letter.equals(" ") ? assets.tileColor : Color.BLACK);
        wordTile.setSize(37f, 37f);
        // Each cell steps 39 units, a 37-unit tile plus a 2-unit gap; for hs=23 and vs=11 the tile
        // spans x 910 to 947 and y 441 to 478, inside the panel's edges at 948 and 478.
        wordTile.setPosition(13 + 39f * hs, 12 + 39f * vs);
        getStage().addActor(wordTile);

        // text layer, centred on the tile
        Actor actor = new Label(letter, labelStyle);
        // Labels ignore touches so Stage.hit returns the tile underneath.
        actor.setTouchable(Touchable.disabled);
        // Offsets of 18 and 18.5 put the label's centre near the middle of its 37-unit tile.
        actor.setPosition(
            13 + 39f * hs + 18,
            12 + 39f * vs + 18.5f,
            Align.center);
        getStage().addActor(actor);
      }
    }
    // Added to the stage, so the listener receives stage coordinates that Stage.hit can use
    // directly.
    getStage().addListener(new TileSelectionListener(this));
    this.assets.music.setOnCompletionListener(new MusicCompletionListener(this));
    { // play audio
      ResourceUtil.playMusic(this.assets.music, "cbse_g07_s02_l12_t2_6");
      ResourceUtil.setScreenDestroyListener(new ScreenDestroyHandler(this));
      ResourceUtil.forceGcAndNotify();
    }
  }

  /**
   * The 0.5 second delay keeps wrong tiles red long enough to be seen before ClearSelectionTask
   * resets them.
   */
  public void scheduleReset() {
    Timer.schedule(new ClearSelectionTask(this), 0.5f);
  }

  public final Assets getAssets() {
    return this.assets;
  }

  @Override
  public void render() {
    Gdx.gl.glClearColor(1, 0, 0, 1);
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    getStage().act();
    getStage().draw();

    // The flag is cleared before posting, so each time it is set yields one capture, run on the
    // render thread before the next frame.
    if (ResourceUtil.speechEnabled) {
      ResourceUtil.speechEnabled = false;
      Gdx.app.postRunnable(ApplyDataRunnable.INSTANCE);
    }
  }

  @Override
  public void resize(int width, int height) {
    // Passing true recentres the camera so the 960 by 540 world fills the new window.
    getStage().getViewport().update(width, height, true);
  }

  @Override
  public void dispose() {
    getStage().dispose();
    this.assets.font.dispose();
    this.assets.backgroundTexture.dispose();
    this.assets.pixelTexture.dispose();
    this.assets.positiveSound.dispose();
    this.assets.music.dispose();
  }

}
