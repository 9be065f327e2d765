/*
 * Lays out one property row. A 200-wide header (a black 20-high strip at y 32 under a light
 * 48-high box at y 34) carries the centred prefix label and a button over it. The suffix label
 * sits to the right at x 218, spanning 740 by 100.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t01.sc02;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

public class PatientProperties extends Group{
	
	public int id;
	
	public PatientProperties (Label preFix,Label suFix,int x){
		
		Image i=new Image(PatientCardGame.createPixmap(200, 20, Color.BLACK, 1));
		i.setPosition(0,32);
		this.addActor(i);
	   
		Image i1=new Image(PatientCardGame.createPixmap(200, 48, Color.valueOf("ede5fb"), 1));
		i1.setPosition(0,34);
		// The children are named IMAGE, HEADER and BUTTON so they can be found by name with
		// findActor.
		i1.setName("IMAGE");
		this.addActor(i1);
		
		preFix.setName("HEADER");
		preFix.setBounds(0, 34, 200, 48);
		preFix.setAlignment(Align.center);
		this.addActor(preFix);
		
	
		suFix.setBounds(218, 8, 740, 100);
		suFix.setAlignment(Align.left);
		this.addActor(suFix);
		
		// The button reuses the up, down and checked drawables of the shared
		// PatientCardGame.shortButtonStyle.
		ImageButton.ImageButtonStyle style=PatientCardGame.shortButtonStyle;
		ImageButton button=new ImageButton(style.imageUp, style.imageDown, style.imageChecked);
		button.setName("BUTTON");
		button.setPosition(0,34);
		this.addActor(button);
		
		
		
		// x is only stored as the id; it does not position anything.
		this.id=x;
		
	}

}
