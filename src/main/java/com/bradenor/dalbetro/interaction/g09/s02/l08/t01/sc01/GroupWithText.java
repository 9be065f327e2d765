/*
 * Pairs a sprite image with a tinted label that shows the text followed by " m", placed at (x, y)
 * inside the group.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l08.t01.sc01;

import app.gdx.helpers.ViewHelper;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class GroupWithText extends Group{
	
	
	
	public GroupWithText(Sprite sprite, String text, float x, float y, Label.LabelStyle style, Color tint) {
		Image img = new Image(sprite);
		addActor(img);
		
		Label label = new Label(ViewHelper.concatStrings(text, " m"), style);
		label.setPosition(x, y);
		label.setColor(tint);
		addActor(label);
		
		// The group starts at scale 0, so it draws nothing until something scales it up.
		setScale(0.0f);
	    
	}
	
	
}
