/*
 * Stacks a 150 by 100 coloured block at x 150, the supplied content image and the name label into
 * one group that takes no touch.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc08;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class BodySegmentationFrame2a extends Group {

	public BodySegmentationFrame2a(Image contentImage, Label nameLabel, Color nameLabelColor) {
		Actor label = new Image(BodySegmentation2a.createPixmap(150, 100, nameLabelColor, 1));
		label.setPosition(150, 0);
		addActor(label);
		addActor(contentImage);
		// The label's bounds match the block exactly, so centred alignment puts the name in the
		// middle of the colour.
		nameLabel.setBounds(150, 0, 150, 100);
		nameLabel.setAlignment(Align.center);
		addActor(nameLabel);
		setOrigin(getWidth() / 2, getHeight() / 2);
		// Disabled touch stops hit detection for the group and every child.
		setTouchable(Touchable.disabled);
	}
}
