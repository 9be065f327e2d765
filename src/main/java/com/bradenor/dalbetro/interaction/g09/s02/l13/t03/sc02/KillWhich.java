/*
 * Builds a 390x406 panel at (407, 8) that states which kinds of infection this method treats, with
 * one row per organism. texs needs at least six textures. Indices 1 to 5 are the organism
 * pictures, and index 0 is drawn over the first four rows. A shorter Array makes get throw
 * IndexOutOfBoundsException.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc02;

import app.gdx.helpers.ViewHelper;
import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class KillWhich extends Group {
    public KillWhich(Array<Texture> texs, Label.LabelStyle style) {
        setPosition(7+200+200, 8);


        Label la = (ViewHelper.addActorAndCreateLabel(this, new Image(TextureUtil.createTexture(390, 406, Color.valueOf("fffde7"), 1f)),
                "This method is used to treat \nall kinds of infection. With recent developments, \neven treatment of viral infection is possible.",style));
        // The label the helper returns gets the panel's full size, lifted by 167, so its centred
        // text sits in the upper part.
        la.setBounds(0, 167, 390, 406);

        // setColor copies BLACK into the label's own color, so changing alpha afterwards leaves
        // the shared Color.BLACK constant unchanged.
        la.setColor(Color.BLACK); la.getColor().a = 0.8f;
        la.setAlignment(Align.center);
        addActor(la);

        Actor a = new Image(texs.get(1));
        // Row pictures sit at x 14 with y 280, 216, 162 and 106. Each label's x is tuned by hand
        // to its word's length.
        a.setPosition(6+8, 280);
        addActor(a);


        a = ViewHelper.createLabelAt("Bacteria", style, 190, 288);
        a.setColor(Color.BLACK); a.getColor().a = 0.8f;
        addActor(a);

        // Because it is added after the row picture, texs.get(0) draws on top of it, 16 units
        // right and 10 lower.
        a = new Image(texs.get(0));
        a.setPosition(30, 270);
        addActor(a);

        a = new Image(texs.get(2));
        a.setPosition(6+8, 216);
        addActor(a);


        a = ViewHelper.createLabelAt("Protozoa", style, 186, 230);
        a.setColor(Color.BLACK); a.getColor().a = 0.8f;
        addActor(a);

        a = new Image(texs.get(0));
        a.setPosition(30, 210);
        addActor(a);

        a = new Image(texs.get(3));
        a.setPosition(6+8, 162);
        addActor(a);


        a = ViewHelper.createLabelAt("Fungus", style, 188, 170);
        a.setColor(Color.BLACK); a.getColor().a = 0.8f;
        addActor(a);

        a = new Image(texs.get(0));
        a.setPosition(30, 150);
        addActor(a);


        a = new Image(texs.get(4));
        a.setPosition(6+8, 106);
        addActor(a);


        a = ViewHelper.createLabelAt("Worm", style, 192, 110);
        a.setColor(Color.BLACK); a.getColor().a = 0.8f;
        addActor(a);

        a = new Image(texs.get(0));
        a.setPosition(30, 90);
        addActor(a);


        a = new Image(texs.get(5));
        a.setPosition(6+8, 8+8+10);
        addActor(a);


        a = new Label("Virus \n(after recent researches e.g. AIDS virus)", style);
        // The two-line virus caption spans almost the full width from x 25 and is centred as one
        // block.
        a.setBounds(17+8, 20, 384-4, 60);
        a.setColor(Color.BLACK); a.getColor().a = 0.8f;
        ((Label) a).setAlignment(Align.center);
        addActor(a);
    }
}
