/*
 * Draws a framed box: an outer d1 by d2 block of c1 at 0,0, and an inner d3 by d4 block of c2
 * inset 2 pixels, with the label named DISEAS centred on top. For example, 200 by 48 outside with
 * 196 by 44 inside leaves a 2-pixel border all round.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class DiseaseLabelGroup extends Group {

	/** The two colour textures of the boxes, released by the game's dispose. */
	public Array<Texture> textures = new Array<>();

	public DiseaseLabelGroup(Label preFix,Color c1,Color c2,int d1,int d2,int d3,int d4){
		
       
		Image i1=new Image(IllInfextionGame.createPixmap(d1,d2,c1,1));
		i1.setPosition(0,0);
		this.addActor(i1);
	    
		Image i=new Image(IllInfextionGame.createPixmap(d3,d4,c2,1));
		i.setPosition(2,2);
		this.addActor(i);
		// Keeps each image's backing texture so the game's dispose can free both; the cast relies
		// on each image holding a TextureRegionDrawable.
		for (Image image : new Image[] {i1, i}) textures.add(((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture());
		
		
		
		preFix.setName("DISEAS");
		preFix.setAlignment(Align.center);
		this.addActor(preFix);
		
		// The group is not sized here, so the origin is 0,0, and the label's bounds are left to
		// the caller.
		this.setOrigin(getWidth()/2, getHeight()/2);
		
		
}


	
}
