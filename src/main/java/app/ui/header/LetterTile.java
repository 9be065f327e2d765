/*
 * An Image tile that carries its grid letter and a selected flag marking that it belongs to a
 * found word.
 */
package app.ui.header;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class LetterTile extends Image {
    public String letter;
    public boolean selected;

    public LetterTile(String str, Texture texture) {
        super(texture);
        letter = str;
    }
}
