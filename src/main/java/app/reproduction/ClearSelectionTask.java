/*
 * Timer task that restores each selected tile's colour after a wrong selection (matched colour if
 * solved, black for a blank letter, tile colour otherwise).
 */
package app.reproduction;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Timer;

public final class ClearSelectionTask extends Timer.Task {
  @Override
  public void run() {
    for (WordTile wordTile : game.selectedTiles) {
      WordTile wordTile2 = wordTile;
      wordTile2.setColor(wordTile2.solved ? game.getAssets().matchedColor : (" ".equals(wordTile2.letter) ? Color.BLACK : game.getAssets().tileColor));
    }
    // An empty list lets TileSelectionListener.touchDown accept a new selection again.
    game.selectedTiles.clear();
  }

  public final PuzzleGame game;

  public ClearSelectionTask(PuzzleGame game) {
    this.game = game;
  }
}
