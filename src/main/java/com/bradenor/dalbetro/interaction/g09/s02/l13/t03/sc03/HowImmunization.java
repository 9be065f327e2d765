/*
 * Builds a scrollable list at a fixed position. Each label gets a 390x100 white row holding an
 * icon and centred text, and a divider image follows most rows.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t03.sc03;

import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class HowImmunization extends Group {
	
	public HowImmunization(final Array<Texture> immuneTexture, final Array<String> immuneLabel, Label.LabelStyle style1) {

		setPosition(407, 238);
		
		Table imgLabelTab = new Table(null);
		Table tab = new Table(null);
		ScrollPane sp = new ScrollPane(tab);
		imgLabelTab.setPosition(195,0);
		
		tab.align(Align.top);
		// The visible area is fixed at 390x355, so rows beyond that height are reached by
		// scrolling.
		imgLabelTab.add(sp).width(390).height(355);
		imgLabelTab.row();
		Image img;
		
		
		for(int i = 0 ; i < immuneLabel.size; i++){
			Group g = new Group();
			g.setBounds(0, 0, 390, 100);
			// white background behind each row
			g.addActor(new Image(TextureUtil.createTexture(390, 100, Color.valueOf("ffffff"), 1.0F)));
			
			// Label i uses texture i+8, so the array must reach index labelCount+7, as well as
			// index 15 for the divider.
			img = new Image(immuneTexture.get(i+8));
			// Centres the icon in the 100-pixel row, so a 40-high icon sits at y=30.
			img.setPosition(12, 50-img.getHeight()/2);
			g.addActor(img);
			
			Label immuneLabels = new Label(immuneLabel.get(i), style1);
			immuneLabels.setBounds(50+10,0,390,100);
			immuneLabels.setColor(Color.BLACK);
			immuneLabels.getColor().a = 0.80f;
			immuneLabels.setAlignment(Align.center);
			g.addActor(immuneLabels);
			tab.add(g).width(390);
			tab.row();
			
			// Skips the divider only after index 6, which with seven labels is the last row.
			if(i!=6){
				img = new Image(immuneTexture.get(15));
				img.setBounds(98, 0, 21, 16);
				tab.add(img).width(21);
				tab.row();
			}
		}
		
		addActor(imgLabelTab);
		
	}

}
