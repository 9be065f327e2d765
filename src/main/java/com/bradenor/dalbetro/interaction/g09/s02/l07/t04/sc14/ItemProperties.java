/*
 * Lays out one item card as a scene2d group: a black strip, the item image, a header, three or
 * four bullet rows to the right, and an exit button. Children are named so callers can find the
 * image, header and button, and id tells the cards apart.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l07.t04.sc14;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ItemProperties extends Group {
	public int id;

	public ItemProperties(Texture itemImg, Label header, Label itemP1,
			Label itemP2, Label itemP3, Label itemP4, int id) {

		Image shadow = new Image(BodySegmentation.createPixmap(150, 20,
				Color.BLACK, 1f));
		shadow.setPosition(0, 22);
		addActor(shadow);

		Image headerImage = new Image(itemImg);
		headerImage.setPosition(0, 24);
		headerImage.setName("IMAGE");
		addActor(headerImage);

		header.setName("HEADER");
		header.setPosition(190, 96);
		addActor(header);

		// Each bullet is a 6×6 square at x=190, with its label at x=208 and 6 px lower; rows step
		// down 19 px, e.g. bullets at 78, 59, 40 and 21.
		Image h3 = new Image(BodySegmentation.createPixmap(6, 6,
				Color.valueOf("fac030"), 1f));
		h3.setPosition(190, 78);
		itemP1.setPosition(208, 72);
		addActor(itemP1);
		addActor(h3);

		Image h4 = new Image(BodySegmentation.createPixmap(6, 6,
				Color.valueOf("fac030"), 1f));
		h4.setPosition(190, 59);
		itemP2.setPosition(208, 53);
		addActor(itemP2);
		addActor(h4);

		Image h5 = new Image(BodySegmentation.createPixmap(6, 6,
				Color.valueOf("fac030"), 1f));
		h5.setPosition(190, 40);
		itemP3.setPosition(208, 34);
		addActor(itemP3);
		addActor(h5);

		// A null fourth label leaves the card with three rows.
		if (itemP4 != null) {
			Image h6 = new Image(BodySegmentation.createPixmap(6, 6,
					Color.valueOf("fac030"), 1f));
			h6.setPosition(190, 21);
			itemP4.setPosition(208, 15);
			addActor(itemP4);
			addActor(h6);
		}

		Button exitButton = new ImageButton(
				BodySegmentation.shortButtonStyle.imageUp,
				BodySegmentation.shortButtonStyle.imageDown,
				BodySegmentation.shortButtonStyle.imageChecked);
		exitButton.setName("BUTTON");
		// The button sits at the image's position (0, 24) and, being added last, is drawn over it.
		exitButton.setPosition(0, 24);
		addActor(exitButton);
		this.id = id;
	}
}
