/*
 * A scene2d Group that pairs a background image with centred text. The constructor only stores
 * values. getGroupLabel builds the actors and returns the group, hidden at zero scale and ignoring
 * touches.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l11.t02.sc01;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class GroupLabel extends Group {
	public Texture texture;
	public float originX, originY;
	public String text;
	public Label.LabelStyle style;

	public GroupLabel(float originX ,float originY ,String text,Texture texture,Label.LabelStyle style) {
		this.originX = originX;
		this.originY = originY;
		this.text = text;
		this.texture = texture;
		this.style = style;
	}

	/**
	 * Each call adds another image and label, so it should be called once per instance.
	 */
	public Group getGroupLabel() {
		addActor(new Image(texture));
		// Label attribution
		Label labelAttribution = new Label(text,
				style);
		// The label box is fixed at 459 by 60 from the group's corner, whatever the texture's
		// size.
		labelAttribution.setBounds(0, 0, 459, 60);
		labelAttribution.setAlignment(Align.center);
		addActor(labelAttribution);
		setOrigin(originX,originY);
		setTouchable(Touchable.disabled);
		// Zero scale hides the group until it is scaled up. The scaling is about the origin set
		// above.
		setScale(0);
		return this;
	}

}
