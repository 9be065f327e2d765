/*
 * Builds one fixed 946x74 row for a scrolling list. A dark 693-wide panel on the left carries the
 * first text. A white strip on the right holds an icon, a button and a light box with the second
 * text. Children are named so callers can find and change them later.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l04.t04.sc12;

import app.accessors.TextureUtil;
import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

public class ScrollViewItemGrp extends Group {

	public ScrollViewItemGrp(LabelStyle labelStyle1, String txt1, Sprite icon, ButtonStyle buttonStyle, LabelStyle labelStyle2, String txt2) {
		
		setSize(946, 74);
		
		Image bg = new Image(TextureUtil.createTexture(693, 74, Color.valueOf("465A65"), 1));
		
		Label label = ViewHelper.addActorAndCreateLabel(this, bg, txt1, labelStyle1);
		label.setBounds(0, 0, 693, 74);
		label.setName("Label1");
		label.setAlignment(Align.center);
		addActor(label);
		
		// The strip starts at x 693, and 693 + 253 = 946, so it fills the rest of the row width.
		Image line = new Image(TextureUtil.createTexture(253, 74, Color.WHITE, 1));
		line.setPosition(693, 0);
		addActor(line);
		
		Image correct = new Image(icon);
		correct.setPosition(715, 23);
		correct.setName("Correct");
		addActor(correct);
		
		// The button is added after the icon, so it draws on top of it where they overlap.
		Button button = new Button(buttonStyle);
		button.setPosition(700, 7);
		button.setName("Button");
		addActor(button);
		
		// Box at x 762 and 177 wide ends at 939, leaving a 7 px right margin that matches the 7 px
		// top and bottom margins (7 + 60 + 7 = 74).
		bg = new Image(TextureUtil.createTexture(177, 60, Color.valueOf("cfd8dc"), 1));
		bg.setPosition(762, 7);
		bg.setName("LabelBox");
		addActor(bg);
		
		// Label bounds equal the box's, so centred text sits in the middle of the light box.
		label = new Label(txt2, labelStyle2);
		label.setBounds(762, 7, 177, 60);
		label.setName("Label2");
		label.setAlignment(Align.center);
		addActor(label);
	}

	

}
