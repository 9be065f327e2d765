/*
 * A sprite placed at the given corner and sized to its texture, carrying one on/off flag.
 */
package com.bradenor.dalbetro.interaction.g07.s02.l09.t01.sc03;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class GrassBlock extends Sprite{

	public boolean isActiv;
	
	public GrassBlock(Texture texture, int x, int y,boolean isActiv) {
		super(texture);
		setPosition(x, y);
		// setBounds sets both position and size, so the bounds always match the texture's pixel
		// size.
		setBounds(x, y, texture.getWidth(), texture.getHeight());
		setActiv(isActiv);
	}
	public boolean isActiv() {
		return isActiv;
	}

	public void setActiv(boolean isActiv) {
		this.isActiv = isActiv;
	}

}
