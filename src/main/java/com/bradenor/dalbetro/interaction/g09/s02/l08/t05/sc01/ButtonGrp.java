/*
 * Lays out four text buttons as a 2x2 grid in one group and links them as one set of choices.
 * Buttons 1 and 2 form the top row at y 131, 3 and 4 the bottom row at y 0, with columns at x 0
 * and 180, and the whole group sits at (599, 88).
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t05.sc01;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ButtonGrp extends Group{

    public ButtonGrp(final String strTxt1, final String strTxt2, final String strTxt3, final String strTxt4, final String btnName, TextButton.TextButtonStyle style, int width , int height){

        // Each button gets its own copy of the style, so changing one button's style does not
        // affect the others.
        final TextButton  button1 = new TextButton(strTxt1, new TextButton.TextButtonStyle(style));
        button1.setPosition(0f, 131f);
        button1.setSize(width, height);
        // Names run from btnName1 to btnName4, so callers can look a button up with findActor.
        button1.setName(btnName + "1");
        this.addActor(button1);
        final TextButton  button2 = new TextButton(strTxt2, new TextButton.TextButtonStyle(style));
        button2.setPosition(180f, 131f);
        button2.setSize(width, height);
        button2.setName(btnName + "2");
        this.addActor(button2);
        final TextButton  button3 = new TextButton(strTxt3, new TextButton.TextButtonStyle(style));
        button3.setPosition(0f, 0f);
        button3.setSize(width, height);
        button3.setName(btnName+"3");
        this.addActor(button3);
        final TextButton  button4= new TextButton(strTxt4, new TextButton.TextButtonStyle(style));
        button4.setPosition(180f, 0f);
        button4.setSize(width, height);
        button4.setName(btnName + "4");

        this.addActor(button4);

        ButtonGroup  btnGroup= new ButtonGroup();
        btnGroup.add(button1,button2,button3,button4);
        // Clears any check the group set while buttons were added, so the set starts with no
        // choice made.
        btnGroup.uncheckAll();

        this.setPosition(599f, 88f);
    }

}
