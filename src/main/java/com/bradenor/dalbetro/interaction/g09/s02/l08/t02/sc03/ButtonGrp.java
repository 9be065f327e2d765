/*
 * Builds a scene2d group of four text buttons in a two-by-two grid (columns at x 0 and 180, rows
 * at y 131 and 0) and puts them in one ButtonGroup, so at most one is checked at a time. Captions
 * go top-left to bottom-right as texture2, texture1, texture3, texture4, and the buttons are named
 * name plus 1 to 4.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t02.sc03;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ButtonGrp extends Group {

    public ButtonGrp(String texture2, String texture1, String texture3, String texture4, String name, TextButton.TextButtonStyle buttStyle, int width, int height) {

        // Each button gets its own copy of the style, so later changes to one button's style
        // fields leave the other three alone.
        TextButton tb1 = new TextButton(texture2, new TextButton.TextButtonStyle(buttStyle));
        tb1.setPosition(0f, 131f);
        tb1.setSize(width, height);
        tb1.setName(name + "1");
        addActor(tb1);

        TextButton tb2 = new TextButton(texture1, new TextButton.TextButtonStyle(buttStyle));
        tb2.setPosition(180f, 131f);
        tb2.setSize(width, height);
        tb2.setName(name + "2");
        addActor(tb2);

        TextButton tb3 = new TextButton(texture3, new TextButton.TextButtonStyle(buttStyle));
        tb3.setPosition(0f, 0f);
        tb3.setSize(width, height);
        tb3.setName(name + "3");
        addActor(tb3);

        TextButton tb4 = new TextButton(texture4, new TextButton.TextButtonStyle(buttStyle));
        tb4.setPosition(180f, 0f);
        tb4.setSize(width, height);
        tb4.setName(name + "4");
        addActor(tb4);

        ButtonGroup buttGrp = new ButtonGroup<>();
        buttGrp.add(tb1);
        buttGrp.add(tb2);
        buttGrp.add(tb3);
        buttGrp.add(tb4);
        // Adding the first button checks it to meet the group's default minimum of one checked, so
        // uncheckAll is needed for the grid to start with nothing selected.
        buttGrp.uncheckAll();

        setPosition(599f, 88);

    }

}
