/*
 * Turns a press, drag and release over the grid into a guessed word. Tiles are appended to the
 * game's selectedTiles as the pointer enters them, and on release their letters are joined and
 * checked against the game's word list. A match locks the tiles as solved; a miss paints them red
 * and schedules ClearSelectionTask, and touchDown refuses new touches until that task empties the
 * list.
 */
package app.reproduction;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.HashSet;
import java.util.Set;

public final class TileSelectionListener extends ClickListener {
  @Override
  public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
    // A pending wrong selection blocks new input; returning false means scene2d sends no drag or
    // release for this touch.
    if (game.selectedTiles.size() > 0) {
      return false;
    }
    Actor touched = this.game.getStage().hit(x, y, true);
    if (touched instanceof WordTile && !this.game.selectedTiles.contains(touched)) {
      this.game.selectedTiles.add((WordTile) touched);
      ((WordTile) touched).setColor(this.game.getAssets().selectedColor);
      System.out.println(((WordTile) touched).letter);
    }
    return super.touchDown(inputEvent, x, y, pointer, button);
  }

  @Override
  public void touchDragged(InputEvent inputEvent, float x, float y, int pointer) {
    // Tiles are added in the order they are entered with no adjacency check, so the word is read
    // in visiting order.
    Actor touched = this.game.getStage().hit(x, y, true);
    if (touched instanceof WordTile && !this.game.selectedTiles.contains(touched)) {
      game.selectedTiles.add((WordTile) touched);
      System.out.println(((WordTile) touched).letter);
      ((WordTile) touched).setColor(this.game.getAssets().selectedColor);
    }
    super.touchDragged(inputEvent, x, y, pointer);
  }

  @Override
  public void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
    // Letters are joined in selection order, e.g. B, U, D, D, I, N, G gives "BUDDING"; a reversed
    // drag gives a string that is not in the list.
    String str = "";
    for (WordTile wordTile : game.selectedTiles) {
      str = ViewHelper.newBuilderWithString(str).append(wordTile.letter).toString();
    }
    // An empty selection gives "" and falls to the else branch, plays the sound call and schedules
    // no reset.
    if (game.words.contains(str)) {
      for (WordTile wordTile : this.game.selectedTiles) {
        wordTile.solved = true; wordTile.setColor(this.game.getAssets().matchedColor);
      }
      game.selectedTiles.clear();
      ResourceUtil.playSound(this.game.getAssets().positiveSound, "cbse_g07_s02_l12_positive_sfx1", 0.0f);
      // Solved tiles can be dragged again; the set stops a repeated word from counting twice
      // towards completion.
      if (matchedWords.add(str)) {
        game.matchedCount++;
        // With five words, the well-done sound plays on the fifth distinct match.
        if (game.matchedCount == game.words.size()) {
          ResourceUtil.playSound(this.game.getAssets().positiveSound, "cbse_g07_s02_l12_welldone", 0.0f);
        }
      }
    } else {
      boolean selectionCleared = false;
      for (WordTile wordTile : this.game.selectedTiles) {
        wordTile.setColor(this.game.getAssets().wrongColor);
        selectionCleared = true;
      }
      if (selectionCleared) {
        this.game.scheduleReset();
      }
      ResourceUtil.playSound(this.game.getAssets().positiveSound, "cbse_g07_s02_l12_negative_sfx", 0.0f);
    }
    super.touchUp(inputEvent, x, y, pointer, button);
  }

  public final PuzzleGame game;

  /**
   * Words already counted towards matchedCount.
   */
  private final Set<String> matchedWords = new HashSet<String>();

  public TileSelectionListener(PuzzleGame game) {
    this.game = game;
  }
}
