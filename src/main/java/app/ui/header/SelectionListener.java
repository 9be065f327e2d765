/*
 * Turns touches on the stage into word guesses. touchDown and touchDragged add each LetterTile
 * under the pointer to the game's selectedTiles once, and touchUp joins their letters in touch
 * order and checks the result against targetWords. A match marks the tiles orange and counts the
 * word once, while a miss marks them pink and schedules ResetSelectionTask. Touches are refused
 * while a selection is pending or after every target word is found.
 */
package app.ui.header;

import app.core.ResourceUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.HashSet;
import java.util.Set;

public final class SelectionListener extends ClickListener {
    public final NutrientsGame game;
    /**
     * Holds the words already counted, so tracing the same word again still recolors its tiles but
     * does not raise matchedCount.
     */
    private final Set<String> foundWords = new HashSet<>();

    public SelectionListener(NutrientsGame game) {
        this.game = game;
    }

    @Override
    public boolean touchDown(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // A non-empty list here means a wrong word is still showing before its reset. Returning
        // false keeps scene2d from sending this touch's drag and up events to the listener.
        if (this.game.selectedTiles.size() > 0) {
            return false;
        }
        if (this.game.matchedCount == this.game.targetWords.size()) {
            return false;
        }
        // The listener sits on the stage, so x and y are stage coordinates, and since labels are
        // untouchable, hit reports the tile under the letter.
        final Actor hit = NutrientsGame.getStage(this.game).hit(x, y, true);
        // contains skips tiles already in this selection, so dragging back over a tile does not
        // repeat its letter. Tiles of found words can still be picked again, which lets words
        // share letters.
        if (hit instanceof LetterTile && !this.game.selectedTiles.contains(hit)) {
            this.game.selectedTiles.add((LetterTile) hit);
            final LetterTile tile = (LetterTile) hit;
            tile.setColor(this.game.getAssets().colorAqua);
        }
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void touchDragged(final InputEvent event, final float x, final float y, final int pointer) {
        final Actor hit = NutrientsGame.getStage(this.game).hit(x, y, true);
        if (hit instanceof LetterTile && !this.game.selectedTiles.contains(hit)) {
            this.game.selectedTiles.add((LetterTile) hit);
            final LetterTile tile = (LetterTile) hit;
            tile.setColor(this.game.getAssets().colorAqua);
        }
        super.touchDragged(event, x, y, pointer);
    }

    @Override
    public void touchUp(final InputEvent event, final float x, final float y, final int pointer, final int button) {
        // Build word from selected tiles
        String word = "";
        // For example, dragging over F, A, T gives "FAT", while dragging the same tiles in reverse
        // gives "TAF", which does not match.
        for (final LetterTile tile : this.game.selectedTiles) {
            final StringBuilder sb = ViewHelper.newBuilderWithString(word);
            sb.append(tile.letter);
            word = sb.toString();
        }

        // valid or not
        if (this.game.targetWords.contains(word)) {
            // Correct
            // A word counts once, also when it is traced again elsewhere in the grid.
            final boolean newWord = this.foundWords.add(word);
            // Flagged tiles return to orange when a later wrong selection through them is reset.
            for (final LetterTile tile2 : this.game.selectedTiles) {
                tile2.selected = true;
                tile2.setColor(this.game.getAssets().colorOrange);
            }
            // Clearing at once lets the next touch start without waiting.
            this.game.selectedTiles.clear();
            ResourceUtil.playSound(
                this.game.getAssets().positiveSound,
                "cbse_g07_s02_l01_positive_sfx1",
                0.0f
            );
            final NutrientsGame nutrientsGame = this.game;
            if (newWord) {
                ++nutrientsGame.matchedCount;
            }
            // This fires once, when the last new word brings the count to targetWords.size(),
            // which is six with the current list; the well-done sound follows after 1 s.
            if (newWord && this.game.matchedCount == this.game.targetWords.size()) {
                NutrientsGame.getStage(this.game).addAction(Actions.sequence(
                    Actions.delay(1.0f, Actions.run(new WinSoundRunnable(this)))));
            }
        } else {
            // Wrong
            boolean hadSelected = false;
            // hadSelected stays false when the touch hit no tile, so nothing is scheduled, but the
            // negative sound still plays for the empty word.
            for (final LetterTile wrongTile : this.game.selectedTiles) {
                hadSelected = true;
                wrongTile.setColor(this.game.getAssets().colorPink);
            }
            if (hadSelected) {
                this.game.resetSelection();
            }
            // play negative sound
            ResourceUtil.playSound(
                this.game.getAssets().negativeSound,
                "cbse_g07_s02_l01_negative_sfx",
                0.0f
            );
        }
        super.touchUp(event, x, y, pointer, button);
    }
}
