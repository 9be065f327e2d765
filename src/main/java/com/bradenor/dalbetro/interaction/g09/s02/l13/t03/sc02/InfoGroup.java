/*
 * Builds a fixed info card at (384, 290) that lists three numbered drawbacks of a treatment
 * method. Children are drawn in the order they are added, so later actors paint over earlier ones.
 * All coordinates are local to the group, with y growing upward from the card's bottom edge.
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

public class InfoGroup extends Group {
    public InfoGroup(Texture tex, Label.LabelStyle whitePara, Label.LabelStyle style) {
        setPosition(384, 290);

        // A faint 454x195 black rectangle sits under a 450x191 white one at (2, 2), leaving a
        // 2-unit border on every side.
        Actor a = new Image(TextureUtil.createTexture(454, 195, Color.BLACK, 0.05f));
        a.setPosition(0,0);
        addActor(a);

        a = new Image(TextureUtil.createTexture(450, 191, Color.WHITE, 1f));
        a.setPosition(2, 2);
        addActor(a);

        a = new Image(TextureUtil.createTexture(450, 40, Color.valueOf("f8bbd0"), 1f));
        // 195-40-2 = 153 puts the top of the 40-high header strip 2 units below the card's top,
        // inside the border.
        a.setPosition(2, 195-40-2);
        addActor(a);

        a = new Label("Demerit of treatment method", whitePara);
        a.getColor().a = 0.6f;
        a.setPosition(8+110+2, 162);
        addActor(a);

        a = new Image(TextureUtil.createTexture(26, 26, Color.valueOf("f06292"), 1f));
        // Badge rows step down by 50: 195-50-26-6 = 113 for 01, then 63 and 13. Each number label
        // copies its badge's bounds, so centring places the number in the middle of the square.
        a.setPosition(2, 195-50-26-6);
        addActor(a);
        a = new Label("01", style);
        a.setBounds(2, 195-50-26-6, 26, 26);
        ((Label) a).setAlignment(Align.center);
        addActor(a);

        a = new Image(TextureUtil.createTexture(26, 26, Color.valueOf("f06292"), 1f));
        a.setPosition(2, 195-50-26-6-50);
        addActor(a);
        a = new Label("02", style);
        a.setBounds(2, 195-50-26-6-50, 26, 26);
        ((Label) a).setAlignment(Align.center);
        addActor(a);

        a = new Image(TextureUtil.createTexture(26, 26, Color.valueOf("f06292"), 1f));
        a.setPosition(2, 195-50-26-6-50-50);
        addActor(a);
        a = new Label("03", style);
        a.setBounds(2, 195-50-26-6-50-50, 26, 26);

        // The "03" label and tex go through the helper, and the actor it returns is moved to (52,
        // 100).
        a= ViewHelper.setLabelAlignmentAndAddImage((Label) a, Align.center, this, (Label) a, tex);
        a.setPosition(52, 100);
        addActor(a);

        a = new Image(tex);
        a.setPosition(52, 46);
        addActor(a);

        //info
        a = ViewHelper.createLabelAt("The patient has to suffer till he is treated or recovers.", style, 8+50, 195-50-26-6);
        // Setting BLACK resets alpha to 1, so the 0.7 alpha must be applied after it.
        a.getColor().set(Color.BLACK); a.getColor().a = 0.7f;
        // a becomes the actor the helper returns, which is then placed and tinted; the final one
        // is added explicitly at the end.
        a = ViewHelper.addActorAndCreateLabel(this, a, "The body functions are damaged, sometimes to the\nextent that they become irreparable.", style);
        a.setPosition(8+50, 53);
        a.getColor().set(Color.BLACK); a.getColor().a = 0.7f;
        a = ViewHelper.addActorAndCreateLabel(this, a, "The patient can spread the infection to others.", style);
        a.setPosition(8+50, 16);
        a.getColor().set(Color.BLACK); a.getColor().a = 0.7f;
        addActor(a);
    }
}
