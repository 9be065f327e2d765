/*
 * Builds a scene2d group of a 390x50 white strip under a centred, 80%-opaque black caption,
 * flattened to zero Y scale about origin (195, 50) until its Y scale is raised.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc03;

import app.gdx.helpers.ViewHelper;
import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

public class WhichImmunization extends Group {

	public WhichImmunization(LabelStyle labelStyle,String text) {
		Image actor;
		
		actor = new Image(TextureUtil.createTexture(390, 50, Color.WHITE, 1.0f));
		Label label = ViewHelper.addActorAndCreateLabel(this, actor, text,labelStyle);
		
		// The label returned by ViewHelper is resized to cover the whole strip.
		label.setBounds(0, 0, 390, 50);
		label.setColor(Color.BLACK);
		label.getColor().a = 0.8f;
		label.setAlignment(Align.center);
		addActor(label);
		
		setScaleY(0);
		setOrigin(390/2,100/2);
		
	}

}
