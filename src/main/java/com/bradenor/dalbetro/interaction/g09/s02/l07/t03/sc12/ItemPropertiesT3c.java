/*
 * Builds one item as a scene2d Group. It holds a black 130x20 strip, a texture image, two labels
 * placed to the right and an ImageButton styled from the shared
 * BodySegmentationT3c.shortButtonStyle. The image, header label and button get the names IMAGE,
 * HEADER and BUTTON, so callers can fetch them by name. The second label is unnamed.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t03.sc12;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ItemPropertiesT3c extends Group {

	public int id;
	
	public ItemPropertiesT3c(Texture texture,Label label1,Label label2,int id) {
		Image image_bg = new Image(BodySegmentationT3c.createPixmap(130, 20, Color.BLACK, 1.0f));
		// The strip spans y 25 to 45, and the image and button both start at y 27, inside it.
		image_bg.setPosition(0, 25);
		addActor(image_bg);
		
		Image image = new Image(texture);
		image.setPosition(0, 27);
		image.setName("IMAGE");
		addActor(image);
		
		label1.setName("HEADER");
		label1.setPosition(154, 106);
		addActor(label1);
		
		label2.setPosition(154, 72);
		addActor(label2);
		
		// The static style is read at construction; it must be assigned before any item is built,
		// or reading imageUp throws.
		ImageButton.ImageButtonStyle shortButtonStyle = BodySegmentationT3c.shortButtonStyle;
		ImageButton button = new ImageButton(shortButtonStyle.imageUp, shortButtonStyle.imageDown, shortButtonStyle.imageChecked);
		button.setName("BUTTON");
		// Placed at the image's exact position and added after it, the button draws over the image
		// and receives touches first.
		button.setPosition(0, 27);
		addActor(button);
		
		// The caller-chosen id lets a handler tell items apart.
		this.id = id;
	}
}
