/*
 * A timer task that runs after a wrong word. It recolors each selected tile orange if it already
 * belongs to a found word, otherwise black for a space or colorDarkIndigo, then clears the
 * selection so touches are accepted again.
 */
package app.ui.header;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Timer;

public final class ResetSelectionTask extends Timer.Task {
    public final NutrientsGame game;

    public ResetSelectionTask(NutrientsGame game) {
        this.game = game;
    }

    @Override
    public void run() {
        for (final LetterTile tile : this.game.selectedTiles) {
            tile.setColor(tile.selected ? this.game.getAssets().colorOrange
                : " ".equals(tile.letter) ? Color.BLACK : this.game.getAssets().colorDarkIndigo);
        }
        this.game.selectedTiles.clear();
    }
}
