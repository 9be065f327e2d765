/*
 * Builds a fixed 152x201 group from a background image, a button named "Btn" and a centred label
 * named "Volt" that starts at "0". The names let callers find the children with findActor. The
 * image and label are untouchable, so touches reach only the button.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l12.t03.sc07;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class VoltageBoxGroup extends Group {

	public VoltageBoxGroup(Button.ButtonStyle buttonStyle, Label.LabelStyle style, Sprite resistanceBoxSprite) {
		super();
		
		setSize(152f, 201f);
		
		Image back = new Image(resistanceBoxSprite);
		back.setTouchable(Touchable.disabled); 
		addActor(back);
		
		Button button = new Button(buttonStyle);
		button.setName("Btn");
		button.setTouchable(Touchable.enabled);
		addActor(button);
		
		// The label text is only "0" here; any other value has to be set through the "Volt" child
		// later.
		Label value = new Label("0", style);
		value.setName("Volt");
		value.setBounds(25f, 76f, 100f, 50f);
		value.setTouchable(Touchable.disabled);
		value.setAlignment(Align.center);
		addActor(value);
	}

}
