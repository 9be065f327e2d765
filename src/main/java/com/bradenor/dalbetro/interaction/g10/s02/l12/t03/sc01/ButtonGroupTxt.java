/*
 * Builds a 200 by 60 scene2d group: a button at the origin, a centred text label over its left
 * part, and a coloured wire image to the right. The label and the wire do not take touches, so
 * input goes to the button.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc01;

import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ButtonGroupTxt extends Group {

    public ButtonGroupTxt(Button.ButtonStyle l_style, String title, Label.LabelStyle labelStyle, Color c) {
        super();

        this.setSize(200, 60);

        Button btn = new Button(l_style);
        btn.setPosition(0, 0);
        // The "Btn" and "Wire" names let callers fetch these children with findActor.
        btn.setName("Btn");
        addActor(btn);


        Label btnText = new Label(title, labelStyle);
        btnText.setBounds(0, 0, 120, 60);
        // Added after the button, so it sits on top; without this, taps on the text would not
        // reach the button.
        btnText.setTouchable(Touchable.disabled);
        btnText.setAlignment(Align.center);
        addActor(btnText);

        Image wire = new Image(TextureUtil.createTexture((67),(10),c,1));
        wire.setName("Wire");
        // Starts at x 120, where the 120-wide label area ends.
        wire.setPosition(120,25);
        wire.setTouchable(Touchable.disabled);
        addActor(wire);
    }


}
