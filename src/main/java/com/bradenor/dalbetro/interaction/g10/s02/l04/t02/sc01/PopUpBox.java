/*
 * A pop-up made of an arrow image and a 430 by 60 coloured panel that holds centred text. Both
 * start collapsed: the panel has x scale 0 and the arrow has scale 0. The flag picks the panel's
 * scale origin, so growing the scale opens it from its left or right edge. The children are named
 * ARROW, GRP and label2, so other code can look them up by name.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l04.t02.sc01;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class PopUpBox extends Group {
	

	public PopUpBox(Sprite arrowSprite, float arowx, boolean isArrowDirActorRight, float grpx,
			Label.LabelStyle headerlabstl, Label.LabelStyle infolabstl, String headtext, String infotext) {

		setSize(442, 60);
		setOrigin(0, getHeight()/2);
		Group grp = new Group();
		grp.setSize(430, 60);
		grp.setName("GRP");
		Texture textture = CommonClass.createTexture(430,60, Color.valueOf("a5d6a7"), 1);
		Image image = new Image(textture);
		grp.addActor(image);
		
		Actor arrowactor = new Image(arrowSprite);
		arrowactor.setName("ARROW");
		addActor(arrowactor);
		Label label = new Label(headtext, headerlabstl);
		// With integer division the header sits at (13, 29).
		label.setPosition(430/33, 60/2-1);
		label.setAlignment(Align.center);
		// The header label and the info text go through the helper together with the panel; the
		// returned label then fills the whole panel, centred.
		Label infoLabel = ViewHelper.addActorAndCreateLabel(grp, label, infotext, infolabstl);
		infoLabel.setPosition(0,0);
		infoLabel.setBounds(0,0, 430, 60);
		infoLabel.setName("label2");
		infoLabel.setAlignment(Align.center);
		grp.addActor(infoLabel);
		
		if (isArrowDirActorRight){
			grp.setPosition(grpx, 0);
			// An x scale of 0 with a y scale of 1 keeps the panel invisible until it is tweened
			// wider.
			grp.setScale(0,1);
			
			arrowactor.setPosition(arowx,32);
			arrowactor.setName("ARROW");
			arrowactor.setScale(0, 0);
			arrowactor.setOrigin(0, 0);
			// A left-edge origin makes the panel open rightward from grpx.
			grp.setOrigin(0, grp.getHeight()/2);
			
		}
		else
			{
			grp.setPosition(grpx, 0);
			grp.setScale(0,1);
			
			arrowactor.setPosition(arowx,32);
			arrowactor.setName("ARROW");
			arrowactor.setScale(0, 0);
			arrowactor.setOrigin(0, 1);
			// A right-edge origin at x 430 makes the panel open leftward instead.
			grp.setOrigin(grp.getWidth(), grp.getHeight()/2);
			}
		// Added after the arrow, so the panel is drawn on top of it.
		addActor(grp);

	}
	
}
