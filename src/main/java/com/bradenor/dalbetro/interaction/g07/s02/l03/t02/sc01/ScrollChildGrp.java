package com.bradenor.dalbetro.interaction.g07.s02.l03.t02.sc01;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;

/**
 * One card of the strip of wool-giving animals found so far: the animal's picture on a 200 x 137
 * card, a dark band across its foot with the animal's name, placed at the strip's 204 px pitch.
 */
public class ScrollChildGrp extends Group {
	public ScrollChildGrp(Sprite sprite, Texture band, String name, LabelStyle style, int index) {
		setBounds(index * 204, 0, 200, 137);
		Image picture = new Image(new SpriteDrawable(new Sprite(sprite)));
		picture.setBounds(0, 0, 200, 137);
		addActor(picture);
		addActor(new Image(band));
		Label label = new Label(name, style);
		label.setBounds(0, 0, 200, band.getHeight());
		label.setAlignment(Align.center);
		addActor(label);
	}
}
