/*
 * Builds a non-touchable scene2d Group that stacks a caller-supplied image on a 130x30 coloured
 * band, with a caller-supplied label centred inside that band.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc12;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class BodySegmentationFrameT3c extends Group {

	public BodySegmentationFrameT3c( Image image, Label label, Color color) {
		Image image_bg = new Image(BodySegmentationT3c.createPixmap(130, 30, color, 1.0f));
		// The band spans y -58 to -28, and the image set at -28 sits directly on its top edge.
		image_bg.setPosition(0, -58);
		addActor(image_bg);
		
		image.setPosition(0, -28);
		image.setOrigin(image.getWidth()/2.0f, image.getHeight()/2.0f);
		addActor(image);
		
		// The label uses the band's exact bounds, so centred alignment puts the text in the middle
		// of the band.
		label.setBounds(0, -58, 130, 30);
		label.setAlignment(Align.center);
		addActor(label);
		
		// The group's own size is never set here, so this origin resolves to (0,0).
		setOrigin(getWidth()/2.0f, getHeight()/2.0f);
		
		setTouchable(Touchable.disabled);
	}
}
