/*
 * Tinted image for one grid cell, holding its letter and a solved flag that ClearSelectionTask
 * reads to restore the matched colour.
 */
package app.reproduction;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class WordTile extends Image {
  public String letter;
  public boolean solved;

  public WordTile(String string, Texture texture) {
    super(texture);
    letter = string;
  }
}
