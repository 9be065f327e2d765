/*
 * Builds a scene2d group of two text buttons side by side at x 0 and 140, each sized x by y, with
 * its own style copy, black label text and the names buttonName1 and buttonName2. The group itself
 * is placed at (280, 0).
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc06;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ButtonGrp2 extends Group {

	public ButtonGrp2(String s1, String s2, String buttonName,
					 TextButton.TextButtonStyle textButtonStyle1, int x, int y) {

		super();

		TextButton button1 = new TextButton(s1, new TextButton.TextButtonStyle(textButtonStyle1));
		button1.setPosition(0, 0);
		button1.getLabel().getColor().set(Color.BLACK);
		button1.setSize(x, y);
		button1.setName(buttonName+"1");
		// Alpha 0 makes the button fully transparent when it is added.
		button1.getColor().a=0;
		addActor(button1);

		//for button 2
		TextButton button2 = new TextButton(s2, new TextButton.TextButtonStyle(textButtonStyle1));
		button2.setPosition(140, 0);
		button2.getLabel().getColor().set(Color.BLACK);
		button2.setSize(x, y);
		button2.setName(buttonName+"2");
		button2.getColor().a=0;
		addActor(button2);

		setPosition(280,0);
	}

}
