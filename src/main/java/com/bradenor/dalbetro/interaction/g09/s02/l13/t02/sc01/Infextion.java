/*
 * A Sprite subclass built as a copy of the given sprite, adding nothing.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Infextion extends Sprite{


	
public Infextion(Sprite f){
		
		super(f);
		
		
	}
}
