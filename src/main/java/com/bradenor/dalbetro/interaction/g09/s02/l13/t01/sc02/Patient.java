/*
 * Builds a non-touchable bar with a name label centred over an image, both 48 high. An id of 1
 * gives a 294-wide bar and any other id gives 450.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t01.sc02;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class Patient extends Group {
	

	public Patient (Image i,Label patientname,int id){
		float dim;
		
		if(id==1){
			dim=294;
		}
		else{
			dim=450;
		}
		
		
		i.setSize(dim,48);
		this.addActor(i);
		
		
		patientname.setBounds(0, 0, dim,48);
		patientname.setAlignment(Align.center);
		this.addActor(patientname);
		
		
		// The group itself is never sized here, so getWidth and getHeight are 0 and the origin is
		// 0,0.
		this.setOrigin(getWidth()/2, getHeight()/2);
		this.setTouchable(Touchable.disabled);
		
		
	}

}
