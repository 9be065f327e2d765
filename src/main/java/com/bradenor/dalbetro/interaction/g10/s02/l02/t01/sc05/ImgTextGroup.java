/*
 * Places a picture at the given offset and a text image at fixed x 310 inside a 650 by 330 scene2d
 * group.
 */
package com.bradenor.dalbetro.interaction.g10.s02.l02.t01.sc05;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ImgTextGroup extends Group{
	
	public ImgTextGroup(Texture txt1, Texture txt2, float x, float y) {
		this.setSize(650,330);
		
		Actor img = new Image(txt1);
		img.setX(x);
		img.setY(y);
		addActor(img);
		
		// Text image is vertically centred on the picture
		Actor txtImg = new Image(txt2);
		txtImg.setX(310);
		txtImg.setY(img.getHeight()/2+y-txtImg.getHeight()/2);
		addActor(txtImg);
		
		// Disabled touch stops the group and both child images from receiving input events.
		this.setTouchable(Touchable.disabled);
	}

}
