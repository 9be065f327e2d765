/*
 * Builds a fixed 960 by 65 scene2d group: a white panel with a centred heading on the left, a
 * black panel from x 365 on the right, and three named labels on that panel.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l18.t01.sc01;

import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class WaterAmountGroup extends Group {

	public WaterAmountGroup(Label.LabelStyle ls, Label.LabelStyle la) {
		Label.LabelStyle headingStyle = ls;
		Label.LabelStyle answerStyle = la;
		
		Actor act = null;

		setSize(960f, 65f);
		// Disabling touch on the group also keeps its children from receiving input.
		setTouchable(Touchable.disabled);

		// The 365 width matches the heading label's bounds and the x offset of the right panel.
		act = new Image(TextureUtil.createTexture(365, 65, Color.WHITE, .7f));
		addActor(act);

		act = new Label("The water wastage per object", headingStyle);
		addActor(act);
		act.setColor(Color.valueOf("37474f"));
		((Label) act).setAlignment(Align.center);
		act.setBounds(0, 0, 365f, 65f);
		
		act = new Image(TextureUtil.createTexture(595, 65, Color.BLACK, .6f));
		addActor(act);
		act.setPosition(365f, 0);
		

		act = new Label("Washing machine", headingStyle);
		// The names object, extra and amount allow lookup through the group's findActor.
		act.setName("object");
		act.setBounds(365f, 0, 200f, 65f);
		((Label) act).setAlignment(Align.center);
		addActor(act);
		
		act = new Label("(depending upon the \nmodel of the washer)", headingStyle);
		act.setName("extra");
		act.setPosition(750f, 10f);
		addActor(act);
		
		act = new Label("10-50 gallons", answerStyle);
		act.setName("amount");
		((Label) act).setAlignment(Align.center);
		act.setBounds(565f, 0, 200f, 65f);
		
		addActor(act);
	}

}
