/*
 * Builds a scene2d group of four text buttons in a two-by-two grid, with columns at x 0 and 280
 * and rows at y 201 and 0, each sized x by y. Every button gets black label text and the name
 * buttonName plus its index 1 to 4, so other code can look it up by name. The group itself is
 * placed at the origin.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc06;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ButtonGrp extends Group {

	public ButtonGrp(String s1, String s2, String s3, String s4, String buttonName,
					 TextButton.TextButtonStyle textButtonStyle1, int x, int y) {

		super();

		// Each button takes its own copy of the style, so the four buttons and the caller never
		// share one style object.
		TextButton button1 = new TextButton(s1, new TextButton.TextButtonStyle(textButtonStyle1));
		button1.setPosition(0, 201);
		button1.getLabel().getColor().set(Color.BLACK);
		button1.setSize(x, y);
		button1.setName(buttonName+"1");
		addActor(button1);

		//for button 2
		TextButton button2 = new TextButton(s2, new TextButton.TextButtonStyle(textButtonStyle1));
		button2.setPosition(280, 201);
		button2.getLabel().getColor().set(Color.BLACK);
		button2.setSize(x, y);
		button2.setName(buttonName+"2");
		addActor(button2);

		TextButton button3 = new TextButton(s3, new TextButton.TextButtonStyle(textButtonStyle1));
		button3.setPosition(0, 0);
		button3.getLabel().getColor().set(Color.BLACK);
		button3.setSize(x, y);
		button3.setName(buttonName+"3");
		addActor(button3);

		TextButton button4 = new TextButton(s4, new TextButton.TextButtonStyle(textButtonStyle1));
		button4.setPosition(280, 0);
		button4.getLabel().getColor().set(Color.BLACK);
		button4.setSize(x, y);
		button4.setName(buttonName+"4");
		addActor(button4);

		setPosition(0,0);
	}

}
