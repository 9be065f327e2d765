/*
 * Builds a multiple-choice question panel as a scene2d group: a background image, the question
 * label near the top and four answer buttons in one row. The buttons are joined in a ButtonGroup,
 * so at most one answer is checked at a time.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc05;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

public class QuestionGroup extends Group {

	/**
	 * text needs at least five entries, with the question at index 0 and the answers at 1 to 4;
	 * fewer throws ArrayIndexOutOfBoundsException.
	 */
	public QuestionGroup(Texture textureBack, String[] text, Label.LabelStyle style, TextButtonStyle textButtonStyle) {

        Image boxImage = new Image(textureBack);
        addActor(boxImage);

        Label label = new Label(text[0], style);
        addActor(label);
        label.setPosition(17, 78);

        // Radio Button Group
        TextButton cw = new TextButton(text[1], new TextButtonStyle(textButtonStyle));
        cw.setPosition(17, 14);
        // Names "1" to "4" identify each answer; buttons sit 176 px apart, at x = 17, 193, 369 and
        // 545.
        cw.setName("1");
        addActor(cw);

        TextButton ccw = new TextButton(text[2], new TextButtonStyle(textButtonStyle));
        ccw.setPosition(193, 14);
        ccw.setName("2");
        addActor(ccw);

        TextButton cwF = new TextButton(text[3], new TextButtonStyle(textButtonStyle));
        cwF.setPosition(369, 14);
        cwF.setName("3");
        addActor(cwF);

        TextButton ccwF = new TextButton(text[4], new TextButtonStyle(textButtonStyle));
        ccwF.setPosition(545, 14);
        ccwF.setName("4");
        addActor(ccwF);

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(cw);
        buttonGroup.add(ccw);
        buttonGroup.add(cwF);
        buttonGroup.add(ccwF);
        // Adding buttons can leave one checked, so this clears them and no answer starts selected.
        buttonGroup.uncheckAll();
	}
}
