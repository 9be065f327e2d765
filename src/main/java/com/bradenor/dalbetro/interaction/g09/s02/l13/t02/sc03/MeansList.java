/*
 * Builds a vertical scrolling list of cards from imageList and lengthListText for indices start up
 * to size - 1. A lengthListSprite image is inserted between consecutive cards. The inner table
 * sits in a ScrollPane named "Scroll", which gets a 300 by 460 cell in an outer table added to
 * this group. Both arrays must hold at least size entries.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc03;

import app.accessors.TextureUtil;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class MeansList extends Group 
{
	public MeansList(Array<Sprite> imageList, Array<String> lengthListText, Label.LabelStyle style, Sprite lengthListSprite, int start, int size) 
	{	
		Table alltable = new Table();
		
		Table table = new Table();
		
		ScrollPane scrollPane = new ScrollPane(table);
		scrollPane.setName("Scroll");
		// Top alignment keeps a short list at the top of the pane instead of centring it
		// vertically.
		table.align(Align.top);
		alltable.add(scrollPane).width(300).height(460);
		
		alltable.row();
		
		for(int i=start; i<size; i++){
			Group g = new Group();
			g.setBounds(0, 0, 300, 140); // Does nothing.
			
			Image base = new Image(TextureUtil.createTexture(300, 140, Color.valueOf("ffffff"), 1f));
			g.addActor(base);
			
			Image image = new Image(imageList.get(i));
			// Vertical centring on the 140 high card: a 40 high image lands at y 70 - 20 = 50.
			image.setPosition(12, 70 - image.getHeight()/2);
			g.addActor(image);

			Label labelText = new Label(lengthListText.get(i), style);
			// The label starts 80 units in, to the right of the image, and centres its text within
			// a 300 by 140 box.
			labelText.setBounds(80, 0, 300, 140);
			labelText.setColor(Color.BLACK);
			labelText.getColor().a = 0.8f;
			labelText.setAlignment(Align.center);

			g.addActor(labelText);
			
			table.add(g).width(300);
			table.row();
			 // No separator follows the last card: with start 0 and size 3, separators follow
			 // cards 0 and 1 only.
			 if(i!=size-1){
				 Image imageExp = new Image(lengthListSprite);
				 // The table lays out its cell actors itself, so the cell width of 21 below is
				 // what sizes the separator.
				 imageExp.setBounds(98, 0, 21, 16);
			 table.add(imageExp).width(21);
				 table.row();
				}
			
			
		}
		
		
		
		addActor(alltable);
	}
}
