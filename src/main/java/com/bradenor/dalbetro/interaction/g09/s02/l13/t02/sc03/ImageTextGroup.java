/*
 * Builds a scene2d group from a white backing image, a sprite at x ix centred vertically, and a
 * black label that spans the full frame from x ty; actors are added in that order, so the label
 * draws on top.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc03;

import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class ImageTextGroup extends Group 
{
	public ImageTextGroup(Sprite sprite, String text, Label.LabelStyle style, float ix, float ty, int fWidth, int fHeight, float uy) 
	{
		// The origin at the middle of the top edge is the pivot for any scale or rotation applied
		// to the group.
		setOrigin(fWidth/2, fHeight);
		
		Image base = new Image(TextureUtil.createTexture(fWidth, fHeight, Color.valueOf("ffffff"), uy));
		addActor(base);
		
		Image image = new Image(sprite);
		image.setPosition(ix, fHeight/2 - image.getHeight()/2);
		addActor(image);

		Label labelText = new Label(text, style);
		
		labelText.setBounds(ty, 0, fWidth, fHeight);
		labelText.setColor(Color.BLACK);
		labelText.getColor().a = 0.8f;
		
		// Centre alignment applies only when uy is non-zero; with uy 0 the label keeps its
		// existing alignment.
		if(uy!=0)
			labelText.setAlignment(Align.center);
		
		addActor(labelText);
		
	}
}
