/*
 * Builds one item card as a group: a black strip, the item image, a header label, three to five
 * bulleted lines, and an image button laid over the image.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc08;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ItemProperties2a extends Group {

	/**
	 * An ID given to this item by its creator.
	 */
	public int id;

	public ItemProperties2a(Texture itemImage, Label itemLabel1, Label itemLabel2, Label itemLabel3, Label itemLabel4,
			Label itemLabel5, Label itemLabel6, int id) {
		// Children draw in the order added, so the image, added next at y 24, covers the strip
		// where they overlap.
		Image label = new Image(BodySegmentation2a.createPixmap(150, 20, Color.BLACK, 1));
		label.setPosition(0, 22);
		addActor(label);

		Image image = new Image(itemImage);
		image.setPosition(0, 24);
		image.setName("IMAGE");
		addActor(image);

		itemLabel1.setName("HEADER");
		itemLabel1.setPosition(190, 116);
		addActor(itemLabel1);
		
		// Bullet rows step down 19 pixels (98, 79, 60, 41, 22), and each label sits 6 pixels below
		// its bullet at x 208; a null second, third or fourth label fails at setPosition.
		Image bullet = new Image(BodySegmentation2a.createPixmap(6, 6, Color.valueOf("fac030"), 1));
		bullet.setPosition(190, 98);
		itemLabel2.setPosition(208, 92);
		addActor(itemLabel2);
		addActor(bullet);

		bullet = new Image(BodySegmentation2a.createPixmap(6, 6, Color.valueOf("fac030"), 1));
		bullet.setPosition(190, 79);
		itemLabel3.setPosition(208, 73);
		addActor(itemLabel3);
		addActor(bullet);

		bullet = new Image(BodySegmentation2a.createPixmap(6, 6, Color.valueOf("fac030"), 1));
		bullet.setPosition(190, 60);
		itemLabel4.setPosition(208, 54);
		addActor(itemLabel4);
		addActor(bullet);
		
		// Only the fifth and sixth lines may be null; a null one leaves its row empty.
		if(itemLabel5 != null) {
			bullet = new Image(BodySegmentation2a.createPixmap(6, 6, Color.valueOf("fac030"), 1));
			bullet.setPosition(190, 41);
			itemLabel5.setPosition(208, 35);
			addActor(itemLabel5);
			addActor(bullet);
		}

		if(itemLabel6 != null) {
			bullet = new Image(BodySegmentation2a.createPixmap(6, 6, Color.valueOf("fac030"), 1));
			bullet.setPosition(190, 22);
			itemLabel6.setPosition(208, 16);
			addActor(itemLabel6);
			addActor(bullet);
		}

		// Added last at the image's position, the button draws on top and is hit first; the set
		// names let callers find children with findActor.
		ImageButton button = new ImageButton(BodySegmentation2a.shortButtonStyle.imageUp,
				BodySegmentation2a.shortButtonStyle.imageDown, BodySegmentation2a.shortButtonStyle.imageChecked);
		button.setName("BUTTON");
		button.setPosition(0, 24);
		addActor(button);

		this.id = id;
	}
}
