/*
 * Builds a 160 by 50 wire-choice control from three stacked actors: a button at the origin, a text
 * label over the left half, and a 67 by 10 colored strip starting at the horizontal middle. The
 * button and strip are named "Btn" and "Wire" so callers can fetch them with findActor to add
 * listeners, group them or restyle the strip.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc05;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01.CommonClass;

public class ButtonGroupTxtFactor extends Group {

	public ButtonGroupTxtFactor(Button.ButtonStyle buttonStyle, String txt, Label.LabelStyle labelStyle, Color c) {
		setSize(160, 50);

		Button btn = new Button(buttonStyle);
		btn.setPosition(0, 0);
		btn.setName("Btn");
		this.addActor(btn);

		Label txtLabel = new Label(txt, labelStyle);
		txtLabel.setBounds(0, 0, 160 / 2, 50);
		// Taps fall through the label to the button underneath, so the whole left half still
		// selects the button.
		txtLabel.setTouchable(Touchable.disabled);
		txtLabel.setAlignment(Align.center);
		this.addActor(txtLabel);

		Image wireImage = new Image(CommonClass.createTexture(67, 10,c, 1));
		wireImage.setName("Wire");
		// x = 80 starts the strip at the midpoint; y = 25 - 5 = 20 centers the 10-pixel strip
		// vertically in the 50-pixel group.
		wireImage.setPosition(160 / 2, 50 / 2 - 10 / 2);
		wireImage.setTouchable(Touchable.disabled);
		this.addActor(wireImage);

	}

}
