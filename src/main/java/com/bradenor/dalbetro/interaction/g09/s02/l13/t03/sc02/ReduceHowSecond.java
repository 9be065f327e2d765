/*
 * Builds a 390x202 card at (15, 8), headed by badge 02, that lists five symptoms medicines lessen.
 * Children are drawn in the order they are added. Coordinates are local, with y growing upward
 * from the card's bottom.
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

public class ReduceHowSecond extends Group {
    public ReduceHowSecond(Texture tex, Label.LabelStyle whitePara, Label.LabelStyle style) {
        setPosition(7+8, 8);

        addActor(new Image(TextureUtil.createTexture(390, 202, Color.valueOf("fffde7"), 1f)));

        // A white 390x169 rectangle laid over the yellow one leaves a 33-unit yellow band along
        // the top.
        addActor(new Image(TextureUtil.createTexture(390, 202-33, Color.WHITE, 1f)));

        Actor a = new Image(TextureUtil.createTexture(40, 40, Color.valueOf("ff80ab"), 1f));
        a.setPosition(8-8, 62);
        addActor(a);
        Label l = new Label("02", whitePara);
        // The number label shares the badge's bounds, so centred text lands in the middle of the
        // 40x40 square.
        l.setBounds(8-8, 62, 40, 40);
        (l).setAlignment(Align.center);
        addActor(l);

        l = new Label("Medicines reduce the severity of symptoms like:", style);
        // With bounds from y 86 and the card's full height, the centred heading's midpoint falls
        // at 86+101 = 187, inside the top band.
        l.setBounds(0, 86, 390, 202);
        (l).setColor(Color.BLACK); (l).getColor().a = 0.8f;
        (l).setAlignment(Align.center);
        addActor(l);

        // Symptom labels run down from y 140 to y 4, with each x set by hand for its word. tex is
        // drawn at x 56, a few units below each of the first four labels.
        a = ViewHelper.createLabelAt("Vomiting", style, 170, 140);
        (a).setColor(Color.BLACK); (a).getColor().a = 0.8f;
        addActor(a);

        a = new Image(tex);
        a.setPosition(104-48, 134);
        addActor(a);

        a = ViewHelper.createLabelAt("Fever", style, 182, 108);
        (a).setColor(Color.BLACK); (a).getColor().a = 0.8f;
        addActor(a);

        a = new Image(tex);
        a.setPosition(104-48, 100);
        addActor(a);

        a = ViewHelper.createLabelAt("Pain", style, 183, 72);
        (a).setColor(Color.BLACK); (a).getColor().a = 0.8f;
        addActor(a);

        a = new Image(tex);
        a.setPosition(104-48, 66);
        addActor(a);

        a = ViewHelper.createLabelAt("Rashes", style, 172, 38);
        (a).setColor(Color.BLACK); (a).getColor().a = 0.8f;
        addActor(a);

        a = new Image(tex);
        a.setPosition(104-48, 32);
        addActor(a);

        a = ViewHelper.createLabelAt("Inflammation", style, 148, 4);
        (a).setColor(Color.BLACK); (a).getColor().a = 0.8f;
        addActor(a);
    }
}
