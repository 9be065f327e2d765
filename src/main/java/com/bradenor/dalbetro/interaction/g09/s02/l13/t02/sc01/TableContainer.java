/*
 * Builds a scrolling results table. getScrolContainer drops the previous rows and frees their
 * textures. It then adds one row per selected answer, with three cells: the disease name, its
 * correct type, and the chosen type. The chosen type sits on green when it matches the correct
 * type and on red otherwise. Rows alternate between two brown shades, and the method returns this
 * table placed at 255,80.
 */
package com.bradenor.dalbetro.interaction.g09.s02.l13.t02.sc01;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class TableContainer extends Table {
	
	public Table table;
	public ScrollPane scroll;
	public Label.LabelStyle labeStyle;
	public Color redColor ;
	public Color greenColor ;
	public Color color1;
	public Color color2;
	public Color color3;
	public Color color4;
	/** The colour textures of the rows shown: released when the rows are built again, the last ones by the game's dispose. */
	public Array<Texture> textures = new Array<>();
	
	public TableContainer(Label.LabelStyle labeStyle){
		table=new Table();
		scroll=new ScrollPane(table);
		this.labeStyle=labeStyle;
		
		redColor = Color.valueOf("CC0000");
		greenColor = Color.valueOf("339933");
		color1=Color.valueOf("775246");
		color2=Color.valueOf("835C4F");
		color3=Color.valueOf("5B3C33");
		color4=Color.valueOf("74534A");
	
	}
	
	
	public Table getScrolContainer(ArrayList<DiseaseName> tableKeysegmenets,ArrayList<String> selectedKeysegmenets){
		this.clear();
		table.clear();
		// Frees the textures from the last build before making new ones, so repeated calls do not
		// pile them up.
		for (Texture texture : textures) texture.dispose();
		textures.clear();
		
		this.setPosition(255,80);
		
	
		table.align(Align.top);
		
		
		
		
		// The pane is 513 wide and the row is 169 + 157 + 169 = 495 wide, so each row fits across
		// it.
		add(this.scroll).width(513f).height(128f);
		this.row();
		Label label=null;
		Label label1=null;
		Label label2=null;
		Image im2=null;
	// The loop follows selectedKeysegmenets, so tableKeysegmenets needs at least as many entries,
	// paired by index i. An empty selection leaves only the empty scroll pane.
	for(int i=0;i<selectedKeysegmenets.size();i++){
		
		Image im1,im;
		// Even rows use color1 and color2, and odd rows use color3 and color4.
		if(i%2==0){
			 im = new Image(IllInfextionGame.createPixmap(169, 22, color1, 1));
			 im1 = new Image(IllInfextionGame.createPixmap(157, 22, color2, 1));
		}
		else{
			 im = new Image(IllInfextionGame.createPixmap(169, 22, color3, 1));
			 im1 = new Image(IllInfextionGame.createPixmap(157, 22, color4, 1));
		}
		// The match is exact and case-sensitive: a type of Bacterial against a choice of bacterial
		// shows red.
		if(tableKeysegmenets.get(i).diseasetype.equals(selectedKeysegmenets.get(i))){
			 im2=new Image(IllInfextionGame.createPixmap(169, 22, greenColor, 1));
		}
		else{
			 im2=new Image(IllInfextionGame.createPixmap(169, 22, redColor, 1));
		}
		// Each row adds three textures, which the next rebuild or the game's dispose frees.
		for (Image image : new Image[] {im, im1, im2}) textures.add(((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture());
		Group group=new Group();
		label=new Label(tableKeysegmenets.get(i).diseaseName,labeStyle);
		label.setBounds(0, 0, 169, 22);
		
		
		group.addActor(im);
		group.addActor(label);
		group.setBounds(0, 0, 169, 22);
		
		
		
		Group group1=new Group();
		label1=new Label(tableKeysegmenets.get(i).diseasetype,labeStyle);
		label1.setBounds(0, 0, 157, 22);
		
		
		group1.addActor(im1);
		group1.addActor(label1);
		group1.setBounds(0, 0, 157, 22);

		Group group2=new Group();
		label2=new Label(selectedKeysegmenets.get(i),labeStyle);
		label2.setBounds(0, 0, 169, 22);
		
		
		group2.addActor(im2);
		group2.addActor(label2);
		group2.setBounds(0, 0, 169, 22);
		
		
		table.add(group).width(169);
		table.add(group1).width(157);
		table.add(group2).width(169);
		
		label.setAlignment(Align.center);
		label1.setAlignment(Align.center);
		label2.setAlignment(Align.center);
		// Ends the row; the next row's cells get 2 pixels of top padding, so the first row gets
		// none.
		table.row().pad(2f, 0, 0, 0);
	}
		return this;
		
	}

}
