/*
 * Builds a scene2d group stacking a 390x100 white backdrop, the given texture at (x, y) and a
 * centred black label, then flattens it to zero Y scale about origin (195, 100) so that raising
 * that scale unfolds it.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc03;

import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;

public class PreventingInfectionGrp extends Group {
	
	public PreventingInfectionGrp(Texture tx,float x, float y, LabelStyle labelStyle,String text) {
		Actor actor;
		Label label;
		
		actor = new Image(TextureUtil.createTexture(390, 100, Color.WHITE, 1.0f));
		addActor(actor);
		
		actor = new Image(tx);
		actor.setPosition(x, y);
		addActor(actor);
		
		label = new Label(text,labelStyle);
		// The label box starts 50 units right of the backdrop's left edge and is 390 wide, so its
		// text centres over x 50 to 440.
		label.setBounds(50, 0, 390, 100);
		label.setColor(Color.BLACK);
		label.getColor().a = 0.8f;
		label.setAlignment(Align.center);
		addActor(label);
		
		setScaleY(0);
		setOrigin(390/2,200/2);
	}
	
	
	

}
