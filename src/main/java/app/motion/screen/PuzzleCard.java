/*
 * A 290 by 100 card for one of nine pictures, drawn in the order it is added: a tinted border, a
 * white 120-wide backing, the picture at x 10 and its wrapped caption.
 */
package app.motion.screen;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public final class PuzzleCard extends Group {
    public int slot;
    public Image borderImage;

    public PuzzleCard(Assets assets, int index) {
        this.setSize(290.0F, 100.0F);
        // three cards belong to each column
        this.slot = index / 3;
        Image border = new Image(assets.whiteTexture);
        border.setSize(290.0F, 100.0F);
        // With every child untouchable, stage.hit returns the card group itself, which
        // DragListener2 needs for its PuzzleCard check.
        border.setTouchable(Touchable.disabled);
        border.setColor(assets.borderColor);
        this.borderImage = border;
        this.addActor((Actor)this.borderImage);
        Image background = new Image(assets.whiteTexture);
        background.setTouchable(Touchable.disabled);
        background.setSize(120.0F, 100.0F);
        this.addActor((Actor)background);
        Image picture = new Image(assets.pictureTextures.get(index));
        picture.setTouchable(Touchable.disabled);
        picture.setX(10.0F);
        this.addActor((Actor)picture);
        Label caption = new Label(assets.captions.get(index), assets.labelStyle);
        caption.setWrap(true);
        caption.setTouchable(Touchable.disabled);
        caption.setAlignment(Align.center);
        caption.setSize(130.0F, 100.0F);
        // Align.center centres the 130-wide caption on (210, 55), so it spans x 145 to 275.
        caption.setPosition(210.0F, 55.0F, Align.center);
        this.addActor((Actor)caption);
    }
}
