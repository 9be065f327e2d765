/*
 * A scene2d group for one labelled frame: a solid 145×80 block of the given colour at x 90, the
 * caller's image shrunk to 59% around its centre beside it, and the label laid over the block.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc05;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class BodySegmentationFrameT2a extends Group {
    public BodySegmentationFrameT2a(Image img, Label lbl, Color color) {

        Image temp = new Image(BodySegmentationT2a.createPixmap(
                145,
                80,
                color, 1.0f));
        temp.setPosition(90, 0);
        addActor(temp);

        img.setPosition(-18, -28);
        img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);
        img.setScale(0.59f);
        addActor(img);
        // The label's bounds match the coloured block exactly, so centre alignment puts the text
        // in the middle of the block.
        lbl.setBounds(90, 0, 145, 80);
        lbl.setAlignment(Align.center);
        addActor(lbl);

        setOrigin(getWidth() / 2, getHeight() / 2);
        // With touch disabled, neither the group nor its children are hit, so input goes to actors
        // below.
        setTouchable(Touchable.disabled);

    }

}
