/*
 * A scene2d group for one item: a black 136×20 strip at y 10, the texture's image at y 12, a
 * header label at (160,116) and a second label at (160,72). An ImageButton with the shared
 * shortButtonStyle drawables sits at the image's position and, being added last, is drawn on top
 * and hit first. The IMAGE, HEADER and BUTTON names let other code find these children with
 * findActor.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t02.sc05;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ItemPropertiesT2a extends Group {
    public int id;
    public ItemPropertiesT2a(Texture texture, Label lbl, Label lbl2, int id) {

        Image temp = new Image(BodySegmentationT2a.createPixmap(
                136,
                20,
                Color.BLACK, 1.0f));
        temp.setPosition(0, 10);
        addActor(temp);

        Image img = new Image(texture);
        img.setPosition(0, 12);
        img.setName("IMAGE");
        addActor(img);
        lbl.setName("HEADER");
        lbl.setPosition(160, 116);
        addActor(lbl);
        lbl2.setPosition(160, 72);
        addActor(lbl2);

        ImageButton btn = new ImageButton(BodySegmentationT2a.shortButtonStyle.imageUp, BodySegmentationT2a.shortButtonStyle.imageDown, BodySegmentationT2a.shortButtonStyle.imageChecked);
        btn.setName("BUTTON");
        btn.setPosition(0, 12);
        addActor(btn);

        // id holds the caller's number for this item.
        this.id = id;

    }

}
